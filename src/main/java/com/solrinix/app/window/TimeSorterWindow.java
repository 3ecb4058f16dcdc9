/*
 * Inflates a layout with start and end EditTexts and a confirm view, and wraps it in a focusable
 * full-width PopupWindow placed at coordinates from ScreenUtils. Callers prefill the fields with
 * setStartEndTime, read the edited range with getTimeInterval, usually from the confirm callback,
 * and can react to closing through setOnDissmissListener.
 */
package com.solrinix.app.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.solrinix.app.utils.ScreenUtils;
import com.solrinix.zhichengsoft.R;

/**
 * Popup for a custom date range. Dates are typed as yyyy.mm.dd and come back joined as
 * "start-end"; the confirm button tells the listener.
 */
public class TimeSorterWindow {
    private View mView;
    private PopupWindow mWindow;
    private EditText mEtStart;
    private EditText mEtEnd;
    private OnClickSelectListener mOnClickSelectListener;

    public interface OnClickSelectListener {
        void onClick(View v);
    }

    public interface OnDissmissListener {
        void onDissmiss();
    }

    public TimeSorterWindow(Context context) {
        mView = View.inflate(context, R.layout.window_time_sorter, null);
        mEtStart = (EditText) mView.findViewById(R.id.et_start);
        mEtEnd = (EditText) mView.findViewById(R.id.et_end);
        mWindow = new PopupWindow(context);
        mWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mWindow.setContentView(mView);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable so the EditTexts inside the popup can take keyboard input.
        mWindow.setFocusable(true);
        mView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSelectListener != null) {
                    mOnClickSelectListener.onClick(v);
                }
            }
        });
    }

    public void setStartEndTime(String startEndTime) {
        // Splits on every "-": "a-b" fills start with "a" and end with "b", a text without "-"
        // puts the same value in both fields, and parts after a second "-" are ignored.
        String[] times = startEndTime.split("-");
        mEtStart.setText(times[0]);
        mEtEnd.setText(times.length > 1 ? times[1] : times[0]);
    }

    public String getTimeInterval() {
        // Rejoins both fields exactly as typed, so an empty end field gives a result such as "a-"
        // with nothing after the dash.
        return mEtStart.getText().toString() + "-" + mEtEnd.getText().toString();
    }

    public void setOnClickSelectListener(OnClickSelectListener listener) {
        this.mOnClickSelectListener = listener;
    }

    public void setOnDissmissListener(final OnDissmissListener listener) {
        // Installs a new PopupWindow dismiss callback, replacing one set by an earlier call; it
        // runs whenever the window is dismissed.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDissmiss();
            }
        });
    }

    public void show(View view, int xOff, int yOff) {
        int[] position = ScreenUtils.calculatePopWindowPos(view, mView);
        // ScreenUtils gives an absolute position for this anchor and content; xOff is subtracted
        // and yOff added, so a computed (100, 400) with offsets 10 and 5 shows at (90, 405).
        mWindow.showAtLocation(view, Gravity.NO_GRAVITY, position[0] - xOff, position[1] + yOff);
    }

    public void dismiss() {
        mWindow.dismiss();
    }
}
