/*
 * Binds each car-type search result to an item_client_text row, putting its car-type name into
 * tv_text; BaseQuickAdapter handles the list and view recycling.
 */
package com.solrinix.app.client.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.client.bean.CartypeTagBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The car series found by the car-type search, one name a row.
 */
public class CartypeSearchAdapter extends BaseQuickAdapter<CartypeTagBean.ResultBean, BaseViewHolder> {

    public CartypeSearchAdapter(Context context, List<CartypeTagBean.ResultBean> data) {
        super(R.layout.item_client_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartypeTagBean.ResultBean item) {
        helper.setText(R.id.tv_text, item.getCarTypeName());
    }
}
