/*
 * Shows a fixed sign-in layout in a styled dialog and forwards the click on its single button to
 * an optional listener. The listener also receives the dialog, so it can dismiss it.
 */
package com.solrinix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.solrinix.zhichengsoft.R;

/** The home screen's reminder to sign in at the store; its button goes to the listener. */
public class SignInDialog extends Dialog {
    private OnDialogClickListener listener;

    public SignInDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_sign_in);
        findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing. This code never dismisses the dialog, so
                // closing it is left to the listener.
                if (listener != null) {
                    listener.onClickListener(SignInDialog.this, v);
                }
            }
        });
    }

    /**
     * The listener can be set before or after show(), because the click handler reads this field
     * at tap time.
     */
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onClickListener(SignInDialog dialog, View v);
    }
}
