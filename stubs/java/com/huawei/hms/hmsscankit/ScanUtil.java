// Stand-in for Huawei Scan Kit's ScanUtil (a camera scanner, not rebuilt here): starts the
// stand-in scanning screen; deliver() hands it, or a started RemoteView, a code typed in by the start.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
    }

    /**
     * Hands code to the started, unpaused RemoteView's callback; else ends the open scanning
     * screen with it as its result. Returns false when no scanner is waiting.
     */
    public static boolean deliver(String code) {
        if (RemoteView.live != null && RemoteView.live.deliver(code)) return true;
        return ScanKitActivity.current != null && ScanKitActivity.current.deliver(code);
    }

    /** A plain picture: the background with one square of the code colour inside the margin. */
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option) throws WriterException {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            throw new WriterException("nothing to encode");
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(option.backgroundColor);
        Paint paint = new Paint();
        paint.setColor(option.color);
        int inset = option.margin * Math.min(width, height) / 25;
        new Canvas(bitmap).drawRect(inset, inset, width - inset, height - inset, paint);
        return bitmap;
    }
}
