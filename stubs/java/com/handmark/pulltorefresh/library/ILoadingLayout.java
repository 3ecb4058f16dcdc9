// Stand-in for the com.handmark.pulltorefresh ILoadingLayout: the label shown at a pulled end.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);
}
