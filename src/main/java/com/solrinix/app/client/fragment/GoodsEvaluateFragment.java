package com.solrinix.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

/**
 * The goods page's evaluation tab for one goods of one company (the caller's): shows the tab's title.
 */
public class GoodsEvaluateFragment extends BaseFragment {

    public static GoodsEvaluateFragment getInstance(String goodsId, String comId) {
        return new GoodsEvaluateFragment();
    }

    @Override
    public String getFragmentName() {
        return "GoodsEvaluateFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_tab, container, false);
        ((TextView) view.findViewById(R.id.tv_tab_title)).setText("商品评价");
        return view;
    }
}
