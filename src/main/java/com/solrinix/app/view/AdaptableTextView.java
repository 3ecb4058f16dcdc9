/*
 * Refits the text on each measure pass: it goes back to the size set at creation, then shrinks by
 * one pixel while the laid-out text has more lines than allowed, stopping at half that size, e.g.
 * 40 px down to 20 px at the least.
 */
package com.solrinix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text size until the text fits in its maximum lines.
 */
public class AdaptableTextView extends TextView {

    private final float mDefaultSize;

    public AdaptableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Starting again from the full size lets text that got shorter grow back instead of
        // keeping an earlier smaller size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float minSize = mDefaultSize / 2;
        while (getLayout() != null && getLayout().getLineCount() > getMaxLines() && getTextSize() > minSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
