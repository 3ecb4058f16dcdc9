/*
 * Builds and shows a system alert dialog in one call: the positive button runs the caller's ok
 * action, while the negative button has no listener and only closes.
 */
package com.solrinix.app.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirmation dialog: OK runs the given action, cancel only closes.
 */
public class Dialog {

    public interface onOk {
        void ok();
    }

    public static void show(Context context, String title, String message, boolean cancelable, final onOk onOk) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // onOk is called without a null check; with cancelable true, back or an
                        // outside tap closes the dialog without calling it.
                        onOk.ok();
                    }
                })
                .show();
    }
}
