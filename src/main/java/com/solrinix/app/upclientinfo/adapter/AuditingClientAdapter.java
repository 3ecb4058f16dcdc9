/*
 * Feeds a ListView with audit applications. Each row shows the name, the apply type ("1" is a new
 * application, anything else a change) and the audit state (checkSign 1 means audited). One click
 * listener per row sends taps on the delete, submit and visit views to their own callbacks, and
 * taps elsewhere on the row to onItemClick, each with the row position. The data list is held by
 * reference, and every change calls notifyDataSetChanged.
 */
package com.solrinix.app.upclientinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.upclientinfo.bean.AuditingListBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户信息审核列表: each application with its delete, submit and visit buttons.
 */
public class AuditingClientAdapter extends BaseAdapter {
    private Context mContext;
    private List<AuditingListBean.ResultEntity> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public AuditingClientAdapter(Context context) {
        this.mContext = context;
    }

    public void setDataList(List<AuditingListBean.ResultEntity> datas) {
        // Keeps the caller's list itself rather than a copy; datas must not be null, since
        // getCount calls size on it.
        this.mData = datas;
        notifyDataSetChanged();
    }

    public void addDataList(List<AuditingListBean.ResultEntity> datas) {
        // Appends after the current rows into whatever list setDataList last passed, so that list
        // must allow adding.
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Removes by index and shifts later rows up by one; position must be in range.
        mData.remove(position);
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
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; the three texts and all four listeners are set again
        // below, so no data from its earlier row remains.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_auditing_client, null);
        }
        AuditingListBean.ResultEntity item = mData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.tv_apply_type)).setText("1".equals(item.getApplyType()) ? "新增申请" : "修改申请");
        ((TextView) convertView.findViewById(R.id.tv_check_sign)).setText(item.getCheckSign() == 1 ? "已审核" : "未审核");
        // A new listener is made on each bind and captures this row's position, so a recycled view
        // reports the row it now shows.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (mOnItemClickListener == null) {
                    return;
                }
                if (v.getId() == R.id.tv_delete) {
                    mOnItemClickListener.onDelete(v, position);
                } else if (v.getId() == R.id.tv_submit) {
                    mOnItemClickListener.onSubmit(v, position);
                } else if (v.getId() == R.id.tv_visit) {
                    mOnItemClickListener.onVisit(v, position);
                } else {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        };
        // The row and its three buttons share one listener; the id checks above tell them apart.
        convertView.setOnClickListener(listener);
        convertView.findViewById(R.id.tv_delete).setOnClickListener(listener);
        convertView.findViewById(R.id.tv_submit).setOnClickListener(listener);
        convertView.findViewById(R.id.tv_visit).setOnClickListener(listener);
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onDelete(View v, int position);

        void onSubmit(View v, int position);

        void onVisit(View v, int position);
    }
}
