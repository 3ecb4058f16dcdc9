// Stand-in for Huawei Scan Kit's HmsBuildBitmapOption (a device scanner not rebuilt here): the
// margin and colours ScanUtil.buildBitmap draws with.
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {
    public int margin = 1;
    public int color = Color.BLACK;
    public int backgroundColor = Color.WHITE;

    public static class Creator {
        private final HmsBuildBitmapOption option = new HmsBuildBitmapOption();

        public Creator setBitmapMargin(int margin) {
            option.margin = margin;
            return this;
        }

        public Creator setBitmapColor(int color) {
            option.color = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color) {
            option.backgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return option;
        }
    }
}
