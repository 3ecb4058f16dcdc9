/*
 * Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif). The served package's
 * decoder is native code that can't load on the JVM under Robolectric. An ImageView whose
 * android:src GIF becomes a GifDrawable.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) {
            try {
                setImageDrawable(new GifDrawable(context.getResources(), src));
            } catch (IOException | RuntimeException e) {
                // not a GIF: the plain src stays
            }
        }
    }
}
