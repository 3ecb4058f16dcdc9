/*
 * Fills each item_service_cost row with the company, date, quantity, source and service charge of
 * one ResultBean.
 */
package com.solrinix.app.qianzhicang.servicecost;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ServiceCostListAdapter extends BaseQuickAdapter<ServiceCostListBean.ResultBean, BaseViewHolder> {

    public ServiceCostListAdapter(List<ServiceCostListBean.ResultBean> data) {

        super(R.layout.item_service_cost, data);
    }

    /**
     * Called for each shown row; each getter's value goes straight into its text view without
     * formatting.
     */
    @Override
    protected void convert(BaseViewHolder holder, ServiceCostListBean.ResultBean item) {
        holder.setText(R.id.tv_com,item.getComName());
        holder.setText(R.id.tv_date,item.getDates());
        holder.setText(R.id.tv_number,item.getNumbers());
        holder.setText(R.id.tv_from,item.getSource());
        holder.setText(R.id.tv_money,item.getServiceCharge());
    }
}
