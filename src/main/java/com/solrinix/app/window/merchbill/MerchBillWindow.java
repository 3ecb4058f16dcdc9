/*
 * Builds one row per goods item in a scrolling vertical list inside a focusable, outside-touchable
 * PopupWindow. The - and + buttons write the new quantity straight into the item objects, so the
 * list given to setDataList is edited in place and getDataList returns that same list. A caller
 * typically reads it from the dismiss callback, which is forwarded from the PopupWindow each time
 * it closes.
 */
package com.solrinix.app.window.merchbill;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solrinix.app.client.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The shopping list of the quick order: each picked goods with its quantity, which - and + change
 * (not below 0). On dismiss the listener reads the edited list back.
 */
public class MerchBillWindow {

    private final Context mContext;
    private final PopupWindow mWindow;
    private final LinearLayout mRows;
    /**
     * The list last passed to setDataList, kept by reference; its items are what the buttons
     * change.
     */
    private List<GoodsBean.GoodBean> mDataList = new ArrayList<>();
    private OnDismissListener mOnDismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public MerchBillWindow(Context context) {
        mContext = context;
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        mRows.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(mRows);
        mWindow = new PopupWindow(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Looked up when the window closes, so a listener set after construction is still
                // called; without one, closing does nothing extra.
                if (mOnDismissListener != null) mOnDismissListener.onDismiss();
            }
        });
    }

    public void show(View anchor, int xOff, int yOff) {
        // xOff is negated, so a positive value shifts the list left of the anchor.
        mWindow.showAsDropDown(anchor, -xOff, yOff);
    }

    public void setDataList(List<GoodsBean.GoodBean> dataList) {
        mDataList = dataList;
        // Drops the rows of an earlier call so repeated calls don't stack duplicate rows.
        mRows.removeAllViews();
        for (final GoodsBean.GoodBean item : dataList) {
            LinearLayout row = new LinearLayout(mContext);
            TextView name = new TextView(mContext);
            name.setText(item.getGoodsName());
            // Zero width with weight 1 gives the name all space the buttons leave free, pushing
            // the buttons to the right edge.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            final TextView number = new TextView(mContext);
            number.setText(String.valueOf(item.getBuyNumber()));
            Button minus = new Button(mContext);
            minus.setText("-");
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clamped at zero: from 1 a tap gives 0, and further taps leave it at 0.
                    item.setBuyNumber(Math.max(0, item.getBuyNumber() - 1));
                    // The label is refreshed from the item, so it shows the stored value after
                    // clamping.
                    number.setText(String.valueOf(item.getBuyNumber()));
                }
            });
            Button plus = new Button(mContext);
            plus.setText("+");
            plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper bound; each tap adds exactly one.
                    item.setBuyNumber(item.getBuyNumber() + 1);
                    number.setText(String.valueOf(item.getBuyNumber()));
                }
            });
            row.addView(minus);
            row.addView(number);
            row.addView(plus);
            mRows.addView(row);
        }
    }

    public List<GoodsBean.GoodBean> getDataList() {
        return mDataList;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }
}
