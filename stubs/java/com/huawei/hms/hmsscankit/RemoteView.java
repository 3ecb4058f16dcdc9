// Stand-in for Huawei Scan Kit's RemoteView (a camera scanner view, not rebuilt here): a plain
// view; while started and not paused it receives the codes ScanUtil.deliver hands on.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    static RemoteView live;
    private OnResultCallback callback;
    private boolean paused;

    RemoteView(Activity context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    boolean deliver(String code) {
        if (paused || callback == null) return false;
        callback.onResult(new HmsScan[]{new HmsScan(code)});
        return true;
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        live = this;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        if (live == this) live = null;
    }

    public void onDestroy() {
        onStop();
    }

    public static class Builder {
        private Activity context;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /** The stand-in reads no camera frame, so the box only bounds nothing. */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
