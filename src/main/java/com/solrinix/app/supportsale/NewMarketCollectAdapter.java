/*
 * Turns summary detail records into ListView rows that show a name line and a count. The name line
 * depends on the adapter-wide tag: with tag 2 it joins both grouping values, and with any other
 * tag it shows only the second value.
 */
package com.solrinix.app.supportsale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.MarketCollectBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 汇总查询的结果行. Tag 2 rows name both grouping values, tag 1 rows only the second.
 */
public class NewMarketCollectAdapter extends BaseAdapter {
    private List<MarketCollectBean.MarketCollectDetail> mData;
    private Context mContext;
    /**
     * Defaults to 1, so rows show only value2 until setTag(2) is called.
     */
    private int tag = 1;

    public NewMarketCollectAdapter(List<MarketCollectBean.MarketCollectDetail> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    /**
     * Stores the mode without redrawing; call notifyDataSetChanged afterwards for visible rows to
     * change.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int getCount() {
        // The list must not be null; unlike the other adapters, a null list is not treated as zero
        // rows.
        return mData.size();
    }

    @Override
    public MarketCollectBean.MarketCollectDetail getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_new_market_collect, null);
        }
        // With tag 2, value1 "A" and value2 "B" give "A B". With tag 1, or any tag other than 2,
        // the row shows "B".
        MarketCollectBean.MarketCollectDetail item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(tag == 2 ? item.getValue1() + " " + item.getValue2() : item.getValue2());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(item.getNum());
        return convertView;
    }
}
