package com.solrinix.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

/**
 * The goods page's after-sale tab for one goods (the goods id is the caller's): shows the tab's title.
 */
public class GoodsAfterSaleFragment extends BaseFragment {
    public GoodsAfterSaleFragment() {
    }

    public GoodsAfterSaleFragment(String goodsId) {
    }

    @Override
    public String getFragmentName() {
        return "GoodsAfterSaleFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_tab, container, false);
        ((TextView) view.findViewById(R.id.tv_tab_title)).setText("售后服务");
        return view;
    }
}
