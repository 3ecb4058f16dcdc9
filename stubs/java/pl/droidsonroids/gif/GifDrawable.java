/*
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), whose native decoder
 * can't load on the JVM under Robolectric. It shows the GIF's first frame and reads the frame
 * delays from the file's blocks, so getDuration is the animation's real length.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {
    private final int duration;

    public GifDrawable(Resources res, int id) throws IOException {
        this(res, read(res.openRawResource(id)));
    }

    private GifDrawable(Resources res, byte[] gif) throws IOException {
        super(res, BitmapFactory.decodeByteArray(gif, 0, gif.length));
        duration = durationOf(gif);
    }

    /** The sum of the frame delays, in milliseconds. */
    public int getDuration() {
        return duration;
    }

    /** One frame is shown, so how often the animation loops changes nothing here. */
    public void setLoopCount(int loopCount) {
    }

    public void recycle() {
        Bitmap bitmap = getBitmap();
        if (bitmap != null) bitmap.recycle();
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }

    /** Walks the GIF's blocks and adds up the graphic control extensions' delays (1/100 s each). */
    private static int durationOf(byte[] g) throws IOException {
        if (g.length < 13 || g[0] != 'G' || g[1] != 'I' || g[2] != 'F') throw new IOException("not a GIF");
        int p = 13 + colorTable(g[10]);
        int delay = 0;
        while (p < g.length) {
            int block = g[p++] & 0xff;
            if (block == 0x21) {
                int label = g[p++] & 0xff;
                if (label == 0xf9 && p + 3 < g.length) delay += (g[p + 2] & 0xff) | (g[p + 3] & 0xff) << 8;
                p = skipSubBlocks(g, p);
            } else if (block == 0x2c) {
                p += 9 + colorTable(g[p + 8]) + 1;
                p = skipSubBlocks(g, p);
            } else {
                break;
            }
        }
        return delay * 10;
    }

    private static int colorTable(byte flags) {
        return (flags & 0x80) == 0 ? 0 : 3 << ((flags & 7) + 1);
    }

    private static int skipSubBlocks(byte[] g, int p) {
        while (p < g.length && g[p] != 0) p += (g[p] & 0xff) + 1;
        return p + 1;
    }
}
