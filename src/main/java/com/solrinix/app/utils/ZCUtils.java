package com.solrinix.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;

public class ZCUtils {
    private static long lastClickTime;

    /** 提示信息 */
    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** 居中的提示信息 */
    public static void showMsg2(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** True for a tap that comes within 500 ms of the last one. */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /** Two decimals, e.g. 1234.5 gives "1234.50". */
    public static String numberFormat2(double number) {
        return new DecimalFormat("0.00").format(number);
    }

    /**
     * Compares version names part by part as numbers, after any leading letters: "MT3-10.0.0" is
     * above "MT3-4.0.1-2.3", and "1.0" or "" below it. Negative, zero or positive.
     */
    public static int compareVersion(String a, String b) {
        String[] pa = a.replaceFirst("^\\D+", "").split("\\D+");
        String[] pb = b.replaceFirst("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].replaceFirst("^0+", "") : "";
            String y = i < pb.length ? pb[i].replaceFirst("^0+", "") : "";
            if (x.length() != y.length()) return x.length() - y.length();
            int c = x.compareTo(y);
            if (c != 0) return c;
        }
        return 0;
    }

    /** 密码编码后提交 */
    public static String encode(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8");
    }
}
