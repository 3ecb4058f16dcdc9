/*
 * Shows the goods of a claim search as one text row per ClaimGoodsBean.ClaimGoodBean, reading its
 * name. The list is the one passed in, so the screen refills it and notifies the adapter to show
 * new results.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.ClaimGoodsBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The goods found by the search on ClaimGoodsActivity, one name a row.
 */
public class ClaimAddGoodsAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Final reference to the caller's list; getCount and getView read it again on each call.
     */
    private final List<ClaimGoodsBean.ClaimGoodBean> list;

    public ClaimAddGoodsAdapter(Context context, List<ClaimGoodsBean.ClaimGoodBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ClaimGoodsBean.ClaimGoodBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the list without attaching; a recycled row is reused and only its
            // text is reset.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_textview, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_filter)).setText(list.get(position).getName());
        return convertView;
    }
}
