/*
 * Backs a list view with the tyre numbers of one order, one row per TyreNumBean.DetailArrayBean
 * showing its goods name and tyre number. setDataList keeps the caller's list itself and redraws;
 * the list must not be null, since getCount calls size() on it.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.client.bean.TyreNumBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tyre numbers of one order: goods name and tyre number of each.
 */
public class TyreNumAdapter extends BaseAdapter {
    private final Context mContext;
    private List<TyreNumBean.DetailArrayBean> mDataList = new ArrayList<>();

    public TyreNumAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<TyreNumBean.DetailArrayBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public TyreNumBean.DetailArrayBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when given and inflates item_client_tyre_num only otherwise; both
        // text views are rewritten on each call, so a reused row never shows an earlier item.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_client_tyre_num, parent, false);
        TyreNumBean.DetailArrayBean item = mDataList.get(position);
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(item.getGoodsName());
        ((TextView) view.findViewById(R.id.tv_tyre_num)).setText(item.getTyreNum());
        return view;
    }
}
