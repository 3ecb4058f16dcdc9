// Stand-in for the PictureSelector PictureMimeType: which kind of media the picker offers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
