/*
 * Scan-box pixel size shared with CaptureFragment; the 360 x 200 dp default means barcode mode.
 */
package com.solrinix.app.client.scan;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 扫描框尺寸
 */
public final class CameraManager {

    //默认为条形码
    public static int FRAME_WIDTH = ConvertUtils.dp2px(360);
    public static int FRAME_HEIGHT = ConvertUtils.dp2px(200);

}
