package com.solrinix.app.client.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrinix.app.utils.Constant;

/**
 * The client home's bottom bar: five tabs (home, goods, discover, cart, mine); a tap selects one
 * and tells the listener its index.
 */
public class MyTabWidget extends LinearLayout {
    private static final String[] LABELS = {"首页", "商品", "发现", "购物车", "我的"};
    private final TextView[] tabs = new TextView[LABELS.length];
    private OnTabSelectedListener listener;
    private int selectedColor = Color.parseColor("#E8453C");

    public MyTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(LABELS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabsDisplay(getContext(), index);
                    if (listener != null) listener.onTabSelected(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs[i] = tab;
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows tab index as the selected one. */
    public void setTabsDisplay(Context context, int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? selectedColor : Color.DKGRAY);
        }
    }

    /** Takes the theme colour again, for when the shop's colour was loaded after the bar. */
    public void setmDrawableIds() {
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            selectedColor = Color.parseColor(Constant.DIY_THEMECOLOR);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }
}
