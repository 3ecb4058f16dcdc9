/*
 * Shows each item as a name with a checkbox whose state comes only from whether the item's id is
 * in the checked list; the adapter never changes that list, so a caller updates it and passes it
 * through setChecked.
 */
package com.solrinix.app.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrinix.app.bean.ChoosBandkBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌/部门/规格的多选列表: a row is checked while its id is in the checked list.
 */
public class ChooseBandAdapter extends BaseAdapter {
    private Context mContext;
    private List<ChoosBandkBean.ResultBean> mData;
    /**
     * Empty at first, so every row shows unchecked until setChecked is called.
     */
    private ArrayList<String> mChecked = new ArrayList<>();

    public ChooseBandAdapter(Context context, List<ChoosBandkBean.ResultBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setChecked(ArrayList<String> checkedIds) {
        // Keeps the caller's list itself, not a copy, so later changes the caller makes show on
        // the next redraw.
        this.mChecked = checkedIds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ChoosBandkBean.ResultBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused while scrolling, which is why the name and checkbox are set on every
            // call, not only when a row is inflated.
            convertView = View.inflate(mContext, R.layout.item_condition_selection, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getName());
        ((CheckBox) convertView.findViewById(R.id.cb_check)).setChecked(mChecked.contains(getItem(position).getId()));
        return convertView;
    }
}
