/*
 * Wraps a caller-owned list of promotions for a list view, using the position as the id. Each row
 * reuses a recycled view when one is offered and shows the title and a period made of the start
 * and stop dates joined by a wave dash.
 */
package com.solrinix.app.client.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.client.bean.SalesBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The promotions of the discover tab: title and period of each.
 */
public class SaleAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<SalesBean.SalesDetailBean> mDataList;

    public SaleAdapter(Activity activity, List<SalesBean.SalesDetailBean> dataList) {
        mActivity = activity;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public SalesBean.SalesDetailBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.item_sale, parent, false);
        SalesBean.SalesDetailBean item = mDataList.get(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tv_dates)).setText(item.getStartDate() + "～" + item.getStopDate());
        return view;
    }
}
