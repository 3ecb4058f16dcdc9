/*
 * The constructor builds the panel in code: for each of three rows, a caption and a horizontal
 * RadioGroup of three buttons, then a confirm button, all in a focusable popup shown below the
 * anchor. Each button's listener writes its 1-based order into its row's slot of mSortBy when it
 * becomes checked, so the array follows the checked buttons and the getters read it. Confirm does
 * not dismiss the popup; the caller does that through dismiss.
 */
package com.solrinix.app.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Stock sort panel: company, goods and quantity each sort 1 ascending, 2 descending or 3 not at
 * all (defaults 1, 1, 3). The confirm button notifies the listener, which reads the three keys.
 */
public class SortStockWindow {

    private static final String[] ROWS = {"公司", "商品", "数量"};
    private static final String[] ORDERS = {"升序", "降序", "不排序"};

    private final PopupWindow mWindow;
    /**
     * Indexed by row, in ROWS order; each value is an ORDERS index plus one.
     */
    private final int[] mSortBy = {1, 1, 3};
    private OnClickSearchListener mOnClickSearchListener;

    public interface OnClickSearchListener {
        void onClick(View v);
    }

    public SortStockWindow(Context context) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        for (int row = 0; row < ROWS.length; row++) {
            TextView title = new TextView(context);
            title.setText(ROWS[row]);
            title.setTextColor(Color.DKGRAY);
            panel.addView(title);
            RadioGroup group = new RadioGroup(context);
            group.setOrientation(LinearLayout.HORIZONTAL);
            for (int order = 1; order <= ORDERS.length; order++) {
                RadioButton button = new RadioButton(context);
                button.setText(ORDERS[order - 1]);
                // Distinct ids let the RadioGroup tell its buttons apart when one is checked.
                button.setId(View.generateViewId());
                group.addView(button);
                // Copies of the loop variables, which the anonymous listener needs as final
                // values.
                final int r = row;
                final int o = order;
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton b, boolean isChecked) {
                        // Unchecked events are ignored; the newly checked sibling's own event
                        // writes the new value.
                        if (isChecked) mSortBy[r] = o;
                    }
                });
                // Runs after addView and after the listener is set, so the group records the
                // checked button and the listener writes the same default back; row 2 (数量) checks
                // its third button, 不排序.
                button.setChecked(order == mSortBy[row]);
            }
            panel.addView(group);
        }
        Button enter = new Button(context);
        enter.setText("确定");
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickSearchListener != null) mOnClickSearchListener.onClick(v);
            }
        });
        panel.addView(enter);

        // The last argument makes the popup focusable, and with outside touches enabled a tap
        // elsewhere closes it.
        mWindow = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
    }

    public void show(View anchor, int xOff, int yOff) {
        // -xOff makes a positive offset move the popup left, matching the other popups' show
        // methods.
        mWindow.showAsDropDown(anchor, -xOff, yOff);
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    /**
     * The values change as soon as a button is checked, so after a dismiss without confirm the
     * getters still return the last picks.
     */
    public int getSortByOne() {
        return mSortBy[0];
    }

    public int getSortByTwo() {
        return mSortBy[1];
    }

    public int getSortByThree() {
        return mSortBy[2];
    }

    public void setOnClickSearchListener(OnClickSearchListener listener) {
        mOnClickSearchListener = listener;
    }
}
