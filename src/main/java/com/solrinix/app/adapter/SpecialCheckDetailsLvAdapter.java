/*
 * Lists the goods lines of a special price order, one row each with goods name, quantity, price
 * and amount, read from the list given at construction.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.SpecialPriceCheckDetailBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 特价单详情的商品明细.
 */
public class SpecialCheckDetailsLvAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * May be null; getCount then reports no rows, so the list view never asks getView for an item.
     */
    private List<SpecialPriceCheckDetailBean.ResultBean.DetailBean> mData;

    public SpecialCheckDetailsLvAdapter(Context context, List<SpecialPriceCheckDetailBean.ResultBean.DetailBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public SpecialPriceCheckDetailBean.ResultBean.DetailBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent; a recycled row skips this step and gets all four texts
            // set again below.
            convertView = View.inflate(mContext, R.layout.item_special_check_detail, null);
        }
        // Fetched once and reused for all four fields instead of being looked up for each field.
        SpecialPriceCheckDetailBean.ResultBean.DetailBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(item.getGoodsName());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(item.getNum());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(item.getPrice());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(item.getMoney());
        return convertView;
    }
}
