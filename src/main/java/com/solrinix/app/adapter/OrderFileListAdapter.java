/*
 * Binds image beans to grid cells, loading each image URL into its cell through GlideLoader with
 * the loading_big drawable passed along. No clicks are wired here.
 */
package com.solrinix.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.motorcade.bean.ImageBean;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 订单附件的图片格子.
 */
public class OrderFileListAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public OrderFileListAdapter(List<ImageBean> data) {
        super(R.layout.item_order_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        GlideLoader.getInstance().loadImage(ivImg, item.getImgUrl(), R.drawable.loading_big);
    }
}
