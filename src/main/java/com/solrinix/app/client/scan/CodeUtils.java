/*
 * Holds one callback type: a decoder reports either the image with its decoded text or a bare
 * failure.
 */
package com.solrinix.app.client.scan;

import android.graphics.Bitmap;

/**
 * Scan result callbacks of CaptureFragment.
 */
public class CodeUtils {

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
