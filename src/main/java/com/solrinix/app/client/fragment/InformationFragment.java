package com.solrinix.app.client.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrinix.zhichengsoft.R;

/**
 * The discover tab's news page: shows the page's title; the discover tab refreshes it when it shows again.
 */
public class InformationFragment extends BaseFragment {
    private TextView title;

    @Override
    public String getFragmentName() {
        return "InformationFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_tab, container, false);
        title = view.findViewById(R.id.tv_tab_title);
        refreshData();
        return view;
    }

    public void refreshData() {
        if (title != null) title.setText("资讯");
    }
}
