/*
 * The constructor inflates the layout and wires four buttons. Minus and plus read the text through
 * getMsg, convert it with Mutils.string2int and write the new number back. Cancel dismisses, while
 * affirm only calls OnEnterClick, so closing on affirm is the callback's job. The field holds
 * whatever is typed, so getMsg may return text other than the buttons' numbers.
 */
package com.solrinix.app.window;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.solrinix.app.utils.Mutils;
import com.solrinix.zhichengsoft.R;

/**
 * Asks for a quantity: minus and plus buttons (never below zero) around the number. The affirm
 * button goes to the OnEnterClick, which reads the number with getMsg and closes the dialog;
 * cancel closes it.
 */
public class EditNumberDialog extends Dialog {
    /**
     * Final and found once, so the button listeners and getMsg all work on the same field.
     */
    private final EditText etNum;
    private OnEnterClick onEnterClick;

    public EditNumberDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_editnum, null);
        setContentView(view);
        etNum = view.findViewById(R.id.alert_etgoodsNum);
        ImageButton subtract = view.findViewById(R.id.ib_subtractAmount);
        ImageButton add = view.findViewById(R.id.ib_addAmount);
        Button cancel = view.findViewById(R.id.alert_btnCancle);
        Button affirm = view.findViewById(R.id.alert_btnAffirm);
        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is parsed twice, once to test and once to decrement; at 0 nothing is
                // written, so "1" becomes "0" and a second tap leaves "0".
                if (Mutils.string2int(getMsg()) > 0) {
                    etNum.setText((Mutils.string2int(getMsg()) - 1) + "");
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one to whatever string2int gives for the current text; there is no upper
                // limit here.
                etNum.setText((Mutils.string2int(getMsg()) + 1) + "");
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Does nothing when no callback is set, and the dialog then stays open.
        affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEnterClick != null) {
                    onEnterClick.onEnterClick(v);
                }
            }
        });
    }

    /**
     * Trimmed so spaces around a typed number reach neither the parsing nor the callback.
     */
    public String getMsg() {
        return etNum.getText().toString().trim();
    }

    public void setOnEnterClick(OnEnterClick onEnterClick) {
        this.onEnterClick = onEnterClick;
    }

    public interface OnEnterClick {
        void onEnterClick(View view);
    }
}
