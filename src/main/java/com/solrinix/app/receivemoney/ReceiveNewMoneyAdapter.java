/*
 * Shows each detail entry of a new receive-money record as a department label and its money in an
 * item_receive_new_money row.
 */
package com.solrinix.app.receivemoney;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ReceiveNewMoneyAdapter extends BaseQuickAdapter<ReceiveNewMoneyBean.DetailsBean,BaseViewHolder> {


    public ReceiveNewMoneyAdapter(List<ReceiveNewMoneyBean.DetailsBean> list) {
        super(R.layout.item_receive_new_money,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveNewMoneyBean.DetailsBean item) {
        // A full-width colon is appended so the name reads as a caption; a null name shows as
        // "null：" through string concatenation.
        helper.setText(R.id.tv_comDepartmentName,item.getComDepartmentName()+"：");
        helper.setText(R.id.tv_money,item.getMoney());

    }
}
