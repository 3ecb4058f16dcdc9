/*
 * Keeps its own list, starting empty, and appends each loaded page to it, so rows build up across
 * pages and are never cleared here. Rows reuse item_home_goods and show the name, the price and a
 * picture from the saved base URL plus the image path. A click reports the row position.
 */
package com.solrinix.app.client.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended goods under a goods page, loaded page by page: picture, name and price; with
 * the false-price flag the price shows as "***".
 */
public class RecommendGoodsAdapter extends BaseAdapter {
    private final Activity mActivity;
    /**
     * Owned by the adapter: addDataList copies each page's items in, so later adds or removes on
     * the caller's list do not show here.
     */
    private final List<GoodsBean.GoodBean> mDataList = new ArrayList<>();
    private boolean mFalsePriceFlag;
    private OnItemClickListener mOnItemClickListener;

    public RecommendGoodsAdapter(Activity activity) {
        mActivity = activity;
    }

    public void addDataList(List<GoodsBean.GoodBean> dataList) {
        // Appends after the existing rows: two pages of 10 give 20 rows, with the second page at
        // positions 10 to 19.
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Does not refresh on its own; the new flag appears only on rows bound after this call.
     */
    public void setFalsePriceFlag(boolean falsePriceFlag) {
        mFalsePriceFlag = falsePriceFlag;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public GoodsBean.GoodBean getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mActivity).inflate(R.layout.item_home_goods, parent, false);
        GoodsBean.GoodBean item = mDataList.get(position);
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(item.getGoodsName());
        ((TextView) view.findViewById(R.id.tv_goods_price)).setText(mFalsePriceFlag ? "***" : "￥" + item.getPrice());
        String baseUrl = SpUtils.getInstance(mActivity).getString("base_url", "");
        Glide.with(mActivity).load(baseUrl + item.getImgSrc()).into((ImageView) view.findViewById(R.id.iv_goods));
        // Rebound on every bind so a recycled row reports its current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
