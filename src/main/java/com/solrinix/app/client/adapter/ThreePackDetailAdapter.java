/*
 * Builds its stage list one item at a time: each addItem appends to an adapter-owned list and
 * refreshes, so stages show in the order they were added. Each row shows the stage text, coloured
 * by its state, and the date. A tap reports the row position to the listener if one is set.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.client.bean.ThreePackDetaiPojo;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The stages of one repair claim: stage name and date; a reached stage (state "1") is green, a
 * pending one grey. A tap on a row goes to the listener.
 */
public class ThreePackDetailAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ThreePackDetaiPojo> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ThreePackDetailAdapter(Context context) {
        mContext = context;
    }

    public void addItem(ThreePackDetaiPojo item) {
        // There is no duplicate check, so adding the same item twice shows it twice.
        mDataList.add(item);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public ThreePackDetaiPojo getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_three_pack_detail, parent, false);
        ThreePackDetaiPojo item = mDataList.get(position);
        TextView state = view.findViewById(R.id.tv_state_info);
        state.setText(item.getStateInfo());
        // Only the exact string "1" counts as reached; null, "0" or " 1" all give grey. The hex
        // colour is parsed again on every bind.
        state.setTextColor("1".equals(item.getState()) ? Color.parseColor("#2E9B4E") : Color.GRAY);
        ((TextView) view.findViewById(R.id.tv_dates)).setText(item.getDates());
        // Reset on each bind so a recycled row reports its current position; with no listener set,
        // the tap does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onClick(v, position);
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
