/*
 * Builds a version notice in code rather than from a layout file. A Builder collects the title,
 * the message, two button texts with their listeners, and a color flag. create() reads those
 * fields once and assembles a white vertical panel holding the two texts and a row of two
 * equal-width buttons. Each button passes the dialog and its own standard button constant to its
 * listener. Setter calls made after create() do not change a dialog already built.
 */
package com.solrinix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

/**
 * Notice of a new version: title, message and two buttons. The client shop's dialog
 * (setBackground(true)) has orange buttons, the staff's blue ones.
 */
public class VersionInfoDialog extends Dialog {

    public VersionInfoDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * Every setter returns the builder so calls can be chained. All fields are optional; an unset
     * one stays null or false.
     */
    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private boolean mClient;
        private String mNegativeText;
        private String mPositiveText;
        private DialogInterface.OnClickListener mNegativeListener;
        private DialogInterface.OnClickListener mPositiveListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setBackground(boolean client) {
            mClient = client;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public VersionInfoDialog create() {
            final VersionInfoDialog dialog = new VersionInfoDialog(mContext);
            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            // Converts 16 dp to pixels. At density 2.0 the padding is 32 px; at 1.5 it is 24 px.
            // The cast truncates any fraction.
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextColor(Color.BLACK);
            // setTextSize(float) takes scaled pixels, so 18 follows the user's font-scale setting.
            title.setTextSize(18);
            content.addView(title);
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setTextColor(Color.DKGRAY);
            content.addView(message);
            LinearLayout buttons = new LinearLayout(mContext);
            // Each button gets width 0 and weight 1, so the two share the row equally whatever
            // their texts. The negative button is always added first, on the left.
            buttons.addView(button(dialog, mNegativeText, mNegativeListener, DialogInterface.BUTTON_NEGATIVE, Color.LTGRAY),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // Only the positive button changes color with the client flag; the negative one stays
            // light gray.
            buttons.addView(button(dialog, mPositiveText, mPositiveListener, DialogInterface.BUTTON_POSITIVE,
                    Color.parseColor(mClient ? "#FB8C00" : "#1E88E5")),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            content.addView(buttons);
            dialog.setContentView(content);
            return dialog;
        }

        /**
         * The which value is passed to the listener and also picks the text color: white on the
         * positive button, black on any other.
         */
        private Button button(final VersionInfoDialog dialog, String text, final DialogInterface.OnClickListener listener,
                              final int which, int color) {
            Button button = new Button(mContext);
            button.setText(text);
            button.setBackgroundColor(color);
            button.setTextColor(which == DialogInterface.BUTTON_POSITIVE ? Color.WHITE : Color.BLACK);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener leaves the button inert. The button does not dismiss the
                    // dialog itself, so a listener that wants the dialog closed must call
                    // dismiss().
                    if (listener != null) listener.onClick(dialog, which);
                }
            });
            return button;
        }
    }
}
