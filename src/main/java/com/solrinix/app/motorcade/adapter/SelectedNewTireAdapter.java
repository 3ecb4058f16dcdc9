package com.solrinix.app.motorcade.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.motorcade.bean.SelectNewTireBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The new tires chosen for a construction order, with the quantity used. The use cell and the
 * delete cell go to the item child click listener.
 */
public class SelectedNewTireAdapter extends BaseQuickAdapter<SelectNewTireBean.DataBean, BaseViewHolder> {

    public SelectedNewTireAdapter(List<SelectNewTireBean.DataBean> data) {
        super(R.layout.item_selected_new_tire, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectNewTireBean.DataBean item) {
        helper.setText(R.id.tv_goodsName, item.getGoodsName());
        helper.setText(R.id.tv_warehouse, item.getComWarehouseName());
        helper.setText(R.id.tv_use, item.getInputNum());
        helper.addOnClickListener(R.id.tv_use);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
