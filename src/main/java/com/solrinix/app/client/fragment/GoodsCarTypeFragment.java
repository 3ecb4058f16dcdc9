package com.solrinix.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

/**
 * The goods page's tab of the car types one goods fits (the goods id is the caller's): shows the tab's title.
 */
public class GoodsCarTypeFragment extends BaseFragment {
    public GoodsCarTypeFragment() {
    }

    public GoodsCarTypeFragment(String goodsId) {
    }

    @Override
    public String getFragmentName() {
        return "GoodsCarTypeFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_tab, container, false);
        ((TextView) view.findViewById(R.id.tv_tab_title)).setText("适用车型");
        return view;
    }
}
