/*
 * Lists the task cycles one text row each, showing each DataBean's name. getItem returns the bean
 * at a position, so a click handler can read the chosen cycle.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.ChoosCycleBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * Lists the task cycles to pick from, one name a row.
 */
public class ChooseCycleAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept as given, so later changes to this list show only after notifyDataSetChanged.
     */
    private final List<ChoosCycleBean.DataBean> list;

    public ChooseCycleAdapter(Context context, List<ChoosCycleBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ChoosCycleBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with a cycle when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent but not attached, so the layout's parameters apply and the
            // ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_textview, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_filter)).setText(list.get(position).getName());
        return convertView;
    }
}
