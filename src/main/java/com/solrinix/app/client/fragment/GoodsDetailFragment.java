package com.solrinix.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

/**
 * The goods page's detail tab for one goods (the goods id is the caller's): shows the tab's title.
 */
public class GoodsDetailFragment extends BaseFragment {
    public GoodsDetailFragment() {
    }

    public GoodsDetailFragment(String goodsId) {
    }

    @Override
    public String getFragmentName() {
        return "GoodsDetailFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_tab, container, false);
        ((TextView) view.findViewById(R.id.tv_tab_title)).setText("商品详情");
        return view;
    }
}
