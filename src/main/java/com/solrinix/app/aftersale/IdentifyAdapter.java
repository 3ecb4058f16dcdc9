/*
 * Adapter for a list of identification results; each row shows a date, an order number and a
 * client, plus a nested non-scrolling list of that result's detail items. For every bind, getView
 * builds a new IdentifyChildAdapter over the row's details. It forwards that adapter's clicks to
 * the registered OnClickChildItemListener together with the outer row position, so one listener
 * receives both indices. The list given to the constructor is stored by reference, so the caller
 * changes rows by editing that list and notifying the adapter.
 */
package com.solrinix.app.aftersale;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.adapter.IdentifyChildAdapter;
import com.solrinix.app.bean.IdentifyBackBean;
import com.solrinix.app.utils.NoScrollListView;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class IdentifyAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<IdentifyBackBean.ResultEntity> identifyInfoList;

    /**
     * getCount treats a null list as empty, but getItem and getView index it directly.
     */
    public IdentifyAdapter(Activity mActivity, ArrayList<IdentifyBackBean.ResultEntity> identifyInfoList) {
        this.mActivity = mActivity;
        this.identifyInfoList = identifyInfoList;
    }

    @Override
    public int getCount() {
        return identifyInfoList != null ? identifyInfoList.size() : 0;
    }

    @Override
    public IdentifyBackBean.ResultEntity getItem(int position) {
        return identifyInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflates the row only when there is no recycled view, and caches its four child views in
        // the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // 获得ViewHolder对象
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_comidentify, null);
            holder.tvDate = (TextView) convertView.findViewById(R.id.item_tvDate);
            holder.tvOrderNumber = (TextView) convertView.findViewById(R.id.item_tvOrderNumber);
            holder.tvClient = (TextView) convertView.findViewById(R.id.item_tvClient);
            holder.lvGoods = (NoScrollListView) convertView.findViewById(R.id.item_lvGoods);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvDate.setText(identifyInfoList.get(position).getDates());
        holder.tvOrderNumber.setText(identifyInfoList.get(position).getNumber());
        holder.tvClient.setText(identifyInfoList.get(position).getClientName());

        // A new child adapter replaces the previous one on every bind. With empty or null details
        // the nested list is cleared, so a recycled row never shows another result's goods.
        if (identifyInfoList.get(position).getDetails() != null && identifyInfoList.get(position).getDetails().size() != 0) {
            IdentifyChildAdapter adapter = new IdentifyChildAdapter(mActivity, identifyInfoList.get(position).getDetails());
            holder.lvGoods.setAdapter(adapter);

            adapter.setOnClickItemListener(new IdentifyChildAdapter.OnClickItemListener() {
                @Override
                public void OnClickItem(int childPosition, View view) {
                    // The listener is read when the click happens, so one set after the rows are
                    // bound still receives clicks; while none is set, child clicks are ignored.
                    if (mOnClickChildItemListener != null){
                        mOnClickChildItemListener.onClickchildItem(position,childPosition,view);
                    }
                }
            });
        } else {
            holder.lvGoods.setAdapter(null);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvDate;
        TextView tvOrderNumber;
        TextView tvClient;
        NoScrollListView lvGoods;

    }

    /**
     * position is the outer row index; childPosition is the index within that row's detail list.
     */
    public interface OnClickChildItemListener {
        void onClickchildItem(int position,int childPosition,View view);
    }

    /**
     * Set through the setter below and read on each child click.
     */
    private OnClickChildItemListener mOnClickChildItemListener = null;

    public OnClickChildItemListener getOnClickChildItemListener() {
        return mOnClickChildItemListener;
    }

    public void setOnClickChildItemListener(OnClickChildItemListener onClickChildItemListener) {
        mOnClickChildItemListener = onClickChildItemListener;
    }

}
