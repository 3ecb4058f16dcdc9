/*
 * Shows the goods saved on an order in the same row layout the editable picked tire list uses, but
 * read only.
 */
package com.solrinix.app.motorcade.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.motorcade.bean.CarDetailBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * The tire goods saved on a client car, read only: name, warehouse and quantity.
 */
public class SelectedNewTireAdapter3 extends BaseQuickAdapter<CarDetailBean.GoodsBean, BaseViewHolder> {

    public SelectedNewTireAdapter3(List<CarDetailBean.GoodsBean> data) {
        super(R.layout.item_selected_new_tire, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDetailBean.GoodsBean item) {
        helper.setText(R.id.tv_goodsName, item.getGoodsName());
        helper.setText(R.id.tv_warehouse, item.getComWarehouseName());
        // The saved num sits where the editable list shows the entered quantity.
        helper.setText(R.id.tv_use, item.getNum());
        // The delete cell is hidden and no child clicks are registered, so rows cannot be changed
        // here.
        helper.setVisible(R.id.tv_delete, false);
    }
}
