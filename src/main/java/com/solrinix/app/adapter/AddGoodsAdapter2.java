/*
 * Fills the search results of goods to add. Each row shows a name and, unless isItem is "1", the
 * stock count. Its add button passes the row's position to the CarSelectListener the screen set.
 */
package com.solrinix.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrinix.app.bean.TeJiaGoodsListInfo;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 添加特价商品的搜索结果. Item rows ("1") show the item name and no stock count. The add button
 * reports the row to the screen through CarSelectListener.
 */
public class AddGoodsAdapter2 extends BaseAdapter {
    private Context mContext;
    private List<TeJiaGoodsListInfo.ResultBean> mData;
    private CarSelectListener mCarSelectListener;
    /**
     * "0" shows goods rows. "1" takes the name from getName and hides the count. Changing it does
     * not refresh the list by itself.
     */
    private String isItem = "0";

    public AddGoodsAdapter2(Context context, List<TeJiaGoodsListInfo.ResultBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setCarSelectListener(CarSelectListener listener) {
        this.mCarSelectListener = listener;
    }

    public void setIsItem(String isItem) {
        this.isItem = isItem;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TeJiaGoodsListInfo.ResultBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused, so every field below is set again on each call, including the add
            // button's listener.
            convertView = View.inflate(mContext, R.layout.item_add_goods, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText("1".equals(isItem) ? getItem(position).getName() : getItem(position).getGoodsName());
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_num);
        tvNum.setVisibility(!"1".equals(isItem) ? View.VISIBLE : View.GONE);
        // The count is set even when its view is hidden.
        tvNum.setText(getItem(position).getGoodsNum());
        // A new listener on each bind captures this row's position. With no listener set, a tap
        // does nothing.
        convertView.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCarSelectListener != null) {
                    mCarSelectListener.carSelect(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the list position of the row whose add button was tapped.
     */
    public interface CarSelectListener {
        void carSelect(int position);
    }
}
