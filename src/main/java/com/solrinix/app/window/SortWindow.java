/*
 * Builds a drop-down panel in code with one CheckBox per entry of ROWS and a confirm button below
 * them. The boxes are kept in mBoxes in ROWS order, and getSelectState reports states in that same
 * order, so a caller usually reads the states inside its confirm callback. The PopupWindow is
 * focusable and touchable outside, and show and dismiss only forward to it.
 */
package com.solrinix.app.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods sort panel: sales, history sales and new goods, each "1" when ticked and "2" when not
 * (all "2" at first). The confirm button notifies the listener, which reads the three states.
 */
public class SortWindow {

    private static final String[] ROWS = {"按销量", "按历史销量", "新品优先"};

    private final PopupWindow mWindow;
    /**
     * Filled once in the constructor in ROWS order; getSelectState relies on that order for its
     * indexes.
     */
    private final List<CheckBox> mBoxes = new ArrayList<>();
    private OnClickSearchListener mOnClickSearchListener;

    public interface OnClickSearchListener {
        void onClick(View view);
    }

    public SortWindow(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        for (String row : ROWS) {
            CheckBox box = new CheckBox(context);
            box.setText(row);
            panel.addView(box);
            mBoxes.add(box);
        }
        Button enter = new Button(context);
        enter.setText("确定");
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so it may be set after construction;
                // with none set a tap does nothing.
                if (mOnClickSearchListener != null) mOnClickSearchListener.onClick(v);
            }
        });
        panel.addView(enter);

        mWindow = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
    }

    public void show(View anchor, int xOff, int yOff) {
        // xOff is negated, so a positive value moves the panel left of the anchor's left edge;
        // xOff 20 places it 20 pixels to the left.
        mWindow.showAsDropDown(anchor, -xOff, yOff);
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    /** The three states by index: 0 sales, 1 history sales, 2 new goods. */
    public List<String> getSelectState() {
        List<String> states = new ArrayList<>();
        for (CheckBox box : mBoxes) {
            states.add(box.isChecked() ? "1" : "2");
        }
        return states;
    }

    public void setOnClickSearchListener(OnClickSearchListener listener) {
        mOnClickSearchListener = listener;
    }
}
