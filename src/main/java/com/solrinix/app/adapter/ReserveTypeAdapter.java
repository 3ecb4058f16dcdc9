/*
 * Fills a grid of category totals added one at a time through addItem, and each add redraws the
 * grid. Null items are allowed and bind with an empty name and number. Every cell, padding cells
 * included, reports taps with its position, so the listener must check getItem for null.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.ReserveTypePojo;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存查询的分类合计格子. A null item is a blank padding cell.
 */
public class ReserveTypeAdapter extends BaseAdapter {
    private Context mContext;
    private List<ReserveTypePojo> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ReserveTypeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null item is accepted here and becomes a blank cell.
     */
    public void addItem(ReserveTypePojo item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ReserveTypePojo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_reserve_type, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_num);
        ReserveTypePojo item = getItem(position);
        // Both texts are cleared for a null item, so a recycled cell does not keep the previous
        // category's text.
        tvName.setText(item == null ? "" : item.getName());
        tvNum.setText(item == null ? "" : item.getNum());
        // Rebound on every bind so the tap reports the position this cell now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v, position);
                }
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
