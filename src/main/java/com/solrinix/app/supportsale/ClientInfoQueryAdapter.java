/*
 * Binds a list of client results to ListView rows: getView reuses a recycled row or inflates
 * item_clientinfo_query, then writes the result's name and send points into it. One flag, set
 * through setShowSendPoints, decides for every row whether the send points line shows.
 */
package com.solrinix.app.supportsale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.ClientListBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 单客户专页面的适配器: one row per result, its name, and its send points when asked for.
 */
public class ClientInfoQueryAdapter extends BaseAdapter {
    private Context mContext;
    private List<ClientListBean.ResultEntity> mData;
    /**
     * Starts false, so the send points line stays hidden until a caller turns it on.
     */
    private boolean showSendPoints;

    public ClientInfoQueryAdapter(Context context, List<ClientListBean.ResultEntity> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Only stores the flag; it does not call notifyDataSetChanged, so rows already on screen keep
     * their old visibility until they are bound again.
     */
    public void setShowSendPoints(boolean showSendPoints) {
        this.showSendPoints = showSendPoints;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public ClientListBean.ResultEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_clientinfo_query, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getName());
        TextView tvSendPoints = (TextView) convertView.findViewById(R.id.tv_send_points);
        // Set on every bind, not only on inflate, because a recycled row still carries the
        // visibility it was last given.
        tvSendPoints.setVisibility(showSendPoints ? View.VISIBLE : View.GONE);
        tvSendPoints.setText(getItem(position).getSendPoints());
        return convertView;
    }
}
