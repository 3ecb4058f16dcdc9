package com.solrinix.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * Dialog showing a given view in a given style; a width or height above 0 sizes its window.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (width > 0) params.width = width;
        if (height > 0) params.height = height;
        getWindow().setAttributes(params);
    }
}
