/*
 * Two fixed fragments sit in a ViewPager under two text tabs: tapping a tab moves the pager, and
 * each page change recolours the tabs, so the tab colours follow the pager. The fragments are
 * created once with the activity and handed out by index from the pages array.
 */
package com.solrinix.app.client;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.fragment.OrderAllFragment;
import com.solrinix.app.client.fragment.OrderUnPayFragment;
import com.solrinix.zhichengsoft.R;

/**
 * The client's orders: all orders and the unpaid ones, as two pages. The "position" extra 1 opens
 * the unpaid page, any other value all orders.
 */
public class MyOrderActivity extends BaseActivity {
    /**
     * Order matters: index 0 must match tv_order_all and index 1 tv_order_unpay in tabs.
     */
    private final Fragment[] pages = {new OrderAllFragment(), new OrderUnPayFragment()};
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("我的订单");
        initContentView(R.layout.activity_my_order);
        tabs = new TextView[]{findViewById(R.id.tv_order_all), findViewById(R.id.tv_order_unpay)};
        final ViewPager pager = findViewById(R.id.vp_my_order);
        // FragmentPagerAdapter keeps the fragments it has added in the fragment manager, so
        // getItem is only asked for a page the first time it is needed.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
        }
        // Normalises the extra to 0 or 1 so it always indexes pages; for example 5 gives 0.
        int page = getIntent().getIntExtra("position", 0) == 1 ? 1 : 0;
        pager.setCurrentItem(page);
        // Called directly because moving to the page already shown, such as 0 at start, fires no
        // onPageSelected, and the tabs would otherwise stay uncoloured.
        showTab(page);
    }

    private void showTab(int page) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab turns red (#E8453C) and every other tab dark grey.
            tabs[i].setTextColor(i == page ? Color.parseColor("#E8453C") : Color.DKGRAY);
        }
    }
}
