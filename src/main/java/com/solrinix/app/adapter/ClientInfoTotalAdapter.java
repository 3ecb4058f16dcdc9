/*
 * Feeds region entries to an AdapterView, one name per row, and reports row taps by position.
 * Callers append pages with addDataList and empty the list with clear, and both redraw the list at
 * once. The click listener can be set before or after data arrive, because it is read only when a
 * tap happens.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.FilterConditionBackBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户统计的地区列表: one row per province, city or county.
 */
public class ClientInfoTotalAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Rows are only ever appended. A new query must call clear first, or the old regions stay
     * above the new ones.
     */
    private List<FilterConditionBackBean.FilterResultEntity> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ClientInfoTotalAdapter(Context context) {
        this.mContext = context;
    }

    public void addDataList(List<FilterConditionBackBean.FilterResultEntity> datas) {
        // A null list throws from addAll. An empty list changes nothing, but the list still
        // redraws.
        mData.addAll(datas);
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
    public FilterConditionBackBean.FilterResultEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is; a row is inflated only when convertView is null.
            convertView = View.inflate(mContext, R.layout.item_client_info_total, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getName());
        // The listener is set again on every bind because a recycled row now stands for another
        // position. The final position is captured for this bind.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
