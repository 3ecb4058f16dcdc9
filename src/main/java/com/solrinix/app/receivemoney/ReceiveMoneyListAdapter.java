/*
 * Fills each item_receive_money row of the receive-money list from one result entry: company,
 * dates, number, client, department, personnel, money and income state, each copied as text into
 * its own view. The adapter keeps no state beyond the list given to its constructor and registers
 * no click targets, so any row handling belongs to the host.
 */
package com.solrinix.app.receivemoney;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ReceiveMoneyListAdapter extends BaseQuickAdapter<ReceiveMoneyListBean.ResultBean, BaseViewHolder> {


    public ReceiveMoneyListAdapter(List<ReceiveMoneyListBean.ResultBean> list) {
        super(R.layout.item_receive_money,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReceiveMoneyListBean.ResultBean resultBean) {
        baseViewHolder.setText(R.id.tv_comName,resultBean.getComName());
        baseViewHolder.setText(R.id.tv_dates,resultBean.getDates());
        baseViewHolder.setText(R.id.tv_number,resultBean.getNumber());
        baseViewHolder.setText(R.id.tv_client,resultBean.getClientName());
        baseViewHolder.setText(R.id.tv_comDepartmentName,resultBean.getComDepartmentName());
        baseViewHolder.setText(R.id.tv_comPersonnelName,resultBean.getComPersonnelName());
        baseViewHolder.setText(R.id.tv_money,resultBean.getMoney());
        baseViewHolder.setText(R.id.tv_incomeNewState,resultBean.getIncomeNewState());
    }

}
