package com.solrinix.app.utils;

import android.widget.Toast;

/** Toasts through the application context, for code that holds no screen. */
public class ToastUtil {
    public static void showShortToast(String msg) {
        Toast.makeText(ZcApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(ZcApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
