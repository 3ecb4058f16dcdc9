// Stand-in for the PictureSelector LocalMedia: one picked picture: where it came from (path), the
// file it was copied to (realPath, also androidQToPath and originalPath) and, when compression is
// on, the compressed copy. Nothing is cropped, so cutPath stays null.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String realPath;
    private final String compressPath;

    public LocalMedia(String path, String realPath, String compressPath) {
        this.path = path;
        this.realPath = realPath;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getAndroidQToPath() {
        return realPath;
    }

    public String getOriginalPath() {
        return realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return null;
    }
}
