/*
 * Binds a fixed list of SalesTaskBean.DataBean entries to a list view, one row per task showing
 * its name, type, company name and plan cycle. The list is taken at construction and read on every
 * call, so the screen changes it in place and then notifies the adapter to show the changes.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.SalesTaskBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The client tasks: name, type, company and plan cycle of each.
 */
public class SalesTaskAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Held by reference and final: the adapter never swaps it, so updates have to go into this
     * same list.
     */
    private final List<SalesTaskBean.DataBean> mDataList;

    public SalesTaskAdapter(Context context, List<SalesTaskBean.DataBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public SalesTaskBean.DataBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates against the parent without attaching, so the row takes the layout params of the
        // list; a recycled row skips inflation.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_sales_task, parent, false);
        // The cycle joins start and end with a full-width tilde, so start A and end B give A～B; a
        // null date shows as the word null, as string joining does.
        SalesTaskBean.DataBean item = mDataList.get(position);
        ((TextView) view.findViewById(R.id.tv_task_name)).setText(item.getName());
        ((TextView) view.findViewById(R.id.tv_task_type)).setText(item.getType());
        ((TextView) view.findViewById(R.id.tv_company)).setText(item.getComName());
        ((TextView) view.findViewById(R.id.tv_cycle)).setText(item.getPlanCycleStartDates() + "～" + item.getPlanCycleEndDates());
        return view;
    }
}
