/*
 * Lists promotion policy entries by name. One click listener serves both the row and its formula
 * view and tells them apart by view id. Data are appended with addDataList and dropped with clear,
 * and each call redraws the list.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.PromotionPolicyDetailBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销政策的政策信息列表: a row opens the policy, its formula button shows the formula.
 */
public class PromotionPolicyDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<PromotionPolicyDetailBean.DataBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public PromotionPolicyDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void addDataList(List<PromotionPolicyDetailBean.DataBean> datas) {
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
    public PromotionPolicyDetailBean.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row keeps its views; a row is inflated only when convertView is null.
            convertView = View.inflate(mContext, R.layout.item_promotion_policy_detail, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getName());
        // A new listener on each bind captures this bind's position, so a recycled row reports its
        // current item.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, both kinds of tap are ignored.
                if (mOnItemClickListener == null) {
                    return;
                }
                // The formula view has its own click listener, so its tap is handled there and
                // reported as a formula click, not a row click.
                if (v.getId() == R.id.tv_formula) {
                    mOnItemClickListener.onFormulaClick(v, position);
                } else {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        };
        convertView.setOnClickListener(listener);
        convertView.findViewById(R.id.tv_formula).setOnClickListener(listener);
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onFormulaClick(View view, int position);
    }
}
