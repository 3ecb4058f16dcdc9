/*
 * Feeds a list view with one row per SalesPolicyBean, showing its name and price type. The screen
 * hands the rows in through setDataList, which swaps the list and redraws it.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.SalesPolicyBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销政策: the name and price type of each policy applied to the goods.
 */
public class SalesPolicyAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts as an empty list so getCount returns 0 and the list view can be bound before any data
     * arrives.
     */
    private List<SalesPolicyBean> mData = new ArrayList<>();

    public SalesPolicyAdapter(Context context) {
        this.mContext = context;
    }

    public void setDataList(List<SalesPolicyBean> datas) {
        // Keeps the caller's list object itself, not a copy of its entries, then redraws at once.
        this.mData = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public SalesPolicyBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is, and both texts are set again on every call, so no
            // text from an earlier row is left behind.
            convertView = View.inflate(mContext, R.layout.item_check_shenhe, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getName());
        ((TextView) convertView.findViewById(R.id.tv_outcome)).setText(getItem(position).getPriceType());
        return convertView;
    }
}
