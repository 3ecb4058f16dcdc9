/*
 * Binds each PayListBean.ResultBean to one item_pay_list row, copying five text fields straight
 * across and deriving a status label from two flags.
 */
package com.solrinix.app.pay;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One payment order per row: number, date, company, supplier, money and state.
 */
public class PayListAdapter extends BaseQuickAdapter<PayListBean.ResultBean, BaseViewHolder> {

    public PayListAdapter(List<PayListBean.ResultBean> data) {
        super(R.layout.item_pay_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListBean.ResultBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_dates, item.getDates());
        helper.setText(R.id.tv_comName, item.getComName());
        helper.setText(R.id.tv_supplier, item.getSupplierName());
        helper.setText(R.id.tv_money, item.getMoney());
        // finishSign is checked first: any value but "1", including null, gives "未提交" whatever
        // checkSign holds. With finishSign "1", a checkSign of "1" gives "已审核" and anything else
        // gives "未审核". For example, finishSign "1" and checkSign "0" shows "未审核".
        helper.setText(R.id.tv_status, !"1".equals(item.getFinishSign()) ? "未提交"
                : "1".equals(item.getCheckSign()) ? "已审核" : "未审核");
    }
}
