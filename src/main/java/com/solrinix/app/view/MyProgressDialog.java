/*
 * Built only through createDialog, which applies the style, makes a ProgressBar the whole content
 * and stops touches outside from closing the dialog.
 */
package com.solrinix.app.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.solrinix.zhichengsoft.R;

/**
 * Loading dialog: a spinning progress bar in the CustomProgressDialog style.
 */
public class MyProgressDialog extends Dialog {

    /**
     * Private so that every instance is made by createDialog and gets its content and cancel rule.
     */
    private MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static MyProgressDialog createDialog(Context context) {
        MyProgressDialog dialog = new MyProgressDialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
