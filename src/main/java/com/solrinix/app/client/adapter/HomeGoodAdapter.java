/*
 * Wraps a caller-owned list of goods for a grid: count and item come straight from it, and the
 * position serves as the id. Each row reuses the recycled view when one is given, then fills the
 * name, the price after a yuan sign, and a picture loaded by Glide.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;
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

import java.util.List;

/**
 * The goods of one sales policy in a grid: picture, name and price.
 */
public class HomeGoodAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GoodsBean.GoodBean> mDataList;

    public HomeGoodAdapter(Context context, List<GoodsBean.GoodBean> dataList) {
        mContext = context;
        mDataList = dataList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates item_home_goods only when no recycled view is offered; the parent supplies
        // layout params without the view being attached to it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_home_goods, parent, false);
        GoodsBean.GoodBean item = mDataList.get(position);
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(item.getGoodsName());
        ((TextView) view.findViewById(R.id.tv_goods_price)).setText("￥" + item.getPrice());
        // Picture paths are relative, so the base URL saved under "base_url" is put in front: base
        // "B/" and imgSrc "p.jpg" give "B/p.jpg"; with nothing saved, the bare path is loaded.
        String baseUrl = SpUtils.getInstance(mContext).getString("base_url", "");
        Glide.with(mContext).load(baseUrl + item.getImgSrc()).into((ImageView) view.findViewById(R.id.iv_goods));
        return view;
    }
}
