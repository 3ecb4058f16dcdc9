/*
 * Shows the goods lines of a visit, one row each with type name, quantity and amount. Taps on a
 * row's delete button go to the screen through OnDelteInterface with that row's position. The
 * screen owns the list: it sets the list with setDataList, can reach it again with getDataList,
 * and decides what a delete does.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.AddVisitGoodsBean;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访明细列表: one goods row each, with a delete button that asks the screen to confirm.
 */
public class VisitGoodsListAdapter extends BaseAdapter {
    private Context mContext;
    private List<AddVisitGoodsBean> mDataList = new ArrayList<>();
    private OnDelteInterface mOnDelteInterface;

    public VisitGoodsListAdapter(Context context) {
        this.mContext = context;
    }

    public void setDataList(List<AddVisitGoodsBean> dataList) {
        // Swaps the list without redrawing; the rows change on screen only once
        // notifyDataSetChanged is called.
        this.mDataList = dataList;
    }

    public List<AddVisitGoodsBean> getDataList() {
        // Returns the live list, not a copy, so removing an entry here removes it from this
        // adapter as well.
        return mDataList;
    }

    public void setOnDelteItem(OnDelteInterface onDelteInterface) {
        this.mOnDelteInterface = onDelteInterface;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public AddVisitGoodsBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_visit_goods, null);
        }
        AddVisitGoodsBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_type_name)).setText(item.getTypeName());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(item.getNum());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(item.getMoney());
        // Set again on every bind so that a recycled row reports its current position, captured in
        // the final parameter, and not the position it first showed.
        convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on delete does nothing.
                if (mOnDelteInterface != null) {
                    mOnDelteInterface.onDelteItem(position);
                }
            }
        });
        return convertView;
    }

    public interface OnDelteInterface {
        void onDelteItem(int postion);
    }
}
