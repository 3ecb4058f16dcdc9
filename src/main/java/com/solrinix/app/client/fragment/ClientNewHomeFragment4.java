/*
 * Shows the client home tab, where four entries each start a screen and two ask the host, through
 * TableSelectListener, to switch to tab 1 (goods) or tab 3 (cart). The red-pack entry is both a
 * screen link and a view the host can show or hide with showOrGoneRedPickBt. That call works only
 * after onCreateView has stored the view.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrinix.app.client.ClinetGoodsHistoryActivity;
import com.solrinix.app.client.LimitedPromotionActivity;
import com.solrinix.app.client.QuickOrderActivity;
import com.solrinix.app.client.RedPickCenterActivity;
import com.solrinix.zhichengsoft.R;

/**
 * The client home tab: goods search, quick order, flash sale, the coupon centre, and shortcuts to
 * the goods and cart tabs. The red-pack button shows while the shop has coupons to hand out.
 */
public class ClientNewHomeFragment4 extends BaseFragment {
    /** Which view the goods tab opens with next (-1 to 3); 0 when nothing is pending. */
    public static int isChange = 0;
    private TableSelectListener tableSelectListener;
    /**
     * Kept so that showOrGoneRedPickBt can toggle it; null until onCreateView runs.
     */
    private View redPackButton;

    @Override
    public String getFragmentName() {
        return "ClientNewHomeFragment4";
    }

    public void setTableSelectListener(TableSelectListener tableSelectListener) {
        this.tableSelectListener = tableSelectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_new_home4, container, false);
        redPackButton = view.findViewById(R.id.tv_home_redpack);
        open(view, R.id.tv_home_search, ClinetGoodsHistoryActivity.class);
        open(view, R.id.tv_home_quick_order, QuickOrderActivity.class);
        open(view, R.id.tv_home_promotion, LimitedPromotionActivity.class);
        open(view, R.id.tv_home_redpack, RedPickCenterActivity.class);
        // The index is the host's tab position: 1 for goods and 3 for cart.
        tab(view, R.id.tv_home_goods, 1);
        tab(view, R.id.tv_home_cart, 3);
        return view;
    }

    private void open(View root, int id, final Class<?> screen) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, screen));
            }
        });
    }

    /**
     * Wires a view to report a fixed tab index to the host; with no listener set, the tap does
     * nothing.
     */
    private void tab(View root, int id, final int index) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tableSelectListener != null) tableSelectListener.tableSelect(index);
            }
        });
    }

    public void showOrGoneRedPickBt(boolean isShow) {
        // Calls made before the view exists are ignored rather than remembered, so the host must
        // repeat them once the view is created.
        if (redPackButton != null) redPackButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public interface TableSelectListener {
        void tableSelect(int index);
    }
}
