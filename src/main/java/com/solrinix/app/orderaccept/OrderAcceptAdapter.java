/*
 * Binds each OrderAcceptBean.ResultBean to one row of the item_order_accept layout, using the list
 * handed to BaseQuickAdapter.
 */
package com.solrinix.app.orderaccept;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One row per order waiting to be accepted: number, date, client, quantity and amount.
 */
public class OrderAcceptAdapter extends BaseQuickAdapter<OrderAcceptBean.ResultBean, BaseViewHolder> {

    public OrderAcceptAdapter(List<OrderAcceptBean.ResultBean> data) {
        super(R.layout.item_order_accept, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAcceptBean.ResultBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_dates, item.getDates());
        helper.setText(R.id.tv_clientName, item.getClientName());
        helper.setText(R.id.tv_sumNum, item.getSumNum());
        helper.setText(R.id.tv_total, item.getTotal());
    }
}
