/*
 * Fills each row with one review record. getView reuses a recycled row or inflates
 * item_check_shenhe, then writes the reviewer's name, the date, the outcome and the comment. The
 * data list is held by reference and may be null, which shows as an empty list.
 */
package com.solrinix.app.supportsale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.XiaDandetailsLvShenHeBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 审核记录: who checked, when, the outcome and the comment.
 */
public class OrdersCheckDetailsLvShenHeAdapter extends BaseAdapter {
    private Context mContext;
    private List<XiaDandetailsLvShenHeBean.DataBean> mData;

    public OrdersCheckDetailsLvShenHeAdapter(Context context, List<XiaDandetailsLvShenHeBean.DataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public XiaDandetailsLvShenHeBean.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the list view supplies the layout parameters when it
            // attaches the row.
            convertView = View.inflate(mContext, R.layout.item_check_shenhe, null);
        }
        // All four text fields are overwritten on every bind, so a recycled row never keeps text
        // from the record it showed before.
        XiaDandetailsLvShenHeBean.DataBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getComPersonnelName());
        ((TextView) convertView.findViewById(R.id.tv_dates)).setText(item.getDates());
        ((TextView) convertView.findViewById(R.id.tv_outcome)).setText(item.getOutcome());
        ((TextView) convertView.findViewById(R.id.tv_comment)).setText(item.getComment());
        return convertView;
    }
}
