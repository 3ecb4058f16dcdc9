/*
 * Shows one row per visit record, with the client name, the visitor's name and the date, in the
 * item_visit_log layout. getView reuses a recycled row or inflates a new one, and it rewrites all
 * three fields on every bind.
 */
package com.solrinix.app.supportsale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.VisitLogEntity;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 拜访日志列表: client, visitor and date of each visit.
 */
public class VisitLogAdapter extends BaseAdapter {
    private List<VisitLogEntity.VisitEntity> mData;
    private Context mContext;

    public VisitLogAdapter(List<VisitLogEntity.VisitEntity> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The list must not be null, or getCount throws.
        return mData.size();
    }

    @Override
    public VisitLogEntity.VisitEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation happens only when there is no recycled row to reuse.
            convertView = View.inflate(mContext, R.layout.item_visit_log, null);
        }
        // Read once, then used for all three fields.
        VisitLogEntity.VisitEntity item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_client_name)).setText(item.getClientName());
        ((TextView) convertView.findViewById(R.id.tv_personnel_name)).setText(item.getComPersonnelName());
        ((TextView) convertView.findViewById(R.id.tv_dates)).setText(item.getDates());
        return convertView;
    }
}
