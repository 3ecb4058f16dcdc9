/*
 * setCondition rebuilds the RadioGroup with one RadioButton per string, giving button i the id i+1
 * so that a position can be checked by id. mSelect holds the chosen position, set by a tap or by
 * setSelectCondition, and getSelectCondition turns it back into its string. A tap stores its
 * position, dismisses the popup, then passes the view and position to the listener.
 */
package com.solrinix.app.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solrinix.app.utils.ScreenUtils;
import com.solrinix.zhichengsoft.R;

/**
 * Popup with one button per condition; a tap selects that condition, closes the popup and tells
 * the listener.
 */
public class SingleButtonWindow {
    private Context mContext;
    private View mView;
    private PopupWindow mWindow;
    private RadioGroup mRgCondition;
    /**
     * Starts empty, so getSelectCondition returns "" before any conditions are set.
     */
    private String[] mConditions = new String[0];
    private int mSelect = 0;
    private OnClickItemListener mOnClickItemListener;

    public interface OnClickItemListener {
        void onClick(View v, int position);
    }

    public SingleButtonWindow(Context context) {
        this.mContext = context;
        mView = View.inflate(mContext, R.layout.window_single_button, null);
        mRgCondition = (RadioGroup) mView.findViewById(R.id.rg_condition);
        mWindow = new PopupWindow(mContext);
        mWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mWindow.setContentView(mView);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
    }

    public void setCondition(String[] conditions) {
        this.mConditions = conditions;
        // Old buttons are removed first, so calling this again replaces the list instead of
        // appending to it.
        mRgCondition.removeAllViews();
        for (int i = 0; i < conditions.length; i++) {
            final int position = i;
            RadioButton button = new RadioButton(mContext);
            button.setText(conditions[i]);
            // Offset by one, so position 0 is id 1; setSelectCondition uses the same offset to
            // find the button.
            button.setId(i + 1);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the dismiss and the callback, so a listener calling
                    // getSelectCondition already sees the tapped item.
                    mSelect = position;
                    mWindow.dismiss();
                    if (mOnClickItemListener != null) {
                        mOnClickItemListener.onClick(v, position);
                    }
                }
            });
            mRgCondition.addView(button);
        }
        // Keeps the earlier choice if it is still in range, else falls back to 0: with position 4
        // chosen and a new 3-item list, the first item is checked. With an empty list 0 is stored
        // and check(1) finds no button.
        setSelectCondition(mSelect < conditions.length ? mSelect : 0);
    }

    /**
     * position should lie within the current conditions, since getSelectCondition indexes the
     * array with it.
     */
    public void setSelectCondition(int position) {
        this.mSelect = position;
        mRgCondition.check(position + 1);
    }

    public String getSelectCondition() {
        // An empty list gives "" instead of indexing the array.
        return mConditions.length == 0 ? "" : mConditions[mSelect];
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.mOnClickItemListener = listener;
    }

    public void show(View view, int xOff, int yOff) {
        int[] position = ScreenUtils.calculatePopWindowPos(view, mView);
        // Positive xOff moves the popup left and positive yOff down from the point ScreenUtils
        // computes.
        mWindow.showAtLocation(view, Gravity.NO_GRAVITY, position[0] - xOff, position[1] + yOff);
    }
}
