/*
 * Builds the client's own tab from one layout. The stored user name goes into the header, and each
 * of four text rows gets a click that opens its own screen. Nothing reloads when the tab shows
 * again, so the name stays as it was read when the view was made.
 */
package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrinix.app.client.MyOrderActivity;
import com.solrinix.app.client.RemainBalanceActivity;
import com.solrinix.app.client.UserLookJifenActivity;
import com.solrinix.app.client.WalletActivity;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

/**
 * The client's own tab: the user name, then orders, wallet, balance and points.
 */
public class MineFragment extends BaseFragment {

    @Override
    public String getFragmentName() {
        return "MineFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_mine, container, false);
        ((TextView) view.findViewById(R.id.tv_mine_name)).setText(SpUtils.getInstance(mActivity).getString("user_name", ""));
        open(view, R.id.tv_mine_orders, MyOrderActivity.class);
        open(view, R.id.tv_mine_wallet, WalletActivity.class);
        open(view, R.id.tv_mine_balance, RemainBalanceActivity.class);
        open(view, R.id.tv_mine_points, UserLookJifenActivity.class);
        return view;
    }

    /**
     * Binds one row: a tap starts screen from mActivity with a bare Intent that carries no extras.
     */
    private void open(View root, int id, final Class<?> screen) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, screen));
            }
        });
    }
}
