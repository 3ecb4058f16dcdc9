// Stand-in for the PictureSelector PictureSelectionModel: the picker's settings, then forResult
// starts the PictureSelectorActivity, whose result comes back to the activity's
// onActivityResult under that request code.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;

public class PictureSelectionModel {
    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.CAMERA, camera)
                .putExtra(PictureSelectorActivity.MODE, PictureConfig.SINGLE);
    }

    /** The system pickers load their own thumbnails, so the engine is not needed. */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        intent.putExtra(PictureSelectorActivity.COMPRESS, compress);
        return this;
    }

    public PictureSelectionModel compressSavePath(String dir) {
        intent.putExtra(PictureSelectorActivity.COMPRESS_DIR, dir);
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String dir) {
        intent.putExtra(PictureSelectorActivity.OUTPUT_DIR, dir);
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra(PictureSelectorActivity.MODE, mode);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(PictureSelectorActivity.MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        intent.putExtra(PictureSelectorActivity.MIN, min);
        return this;
    }

    /** The system gallery has no grid of its own to size. */
    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    /** The system gallery shows no camera tile. */
    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
