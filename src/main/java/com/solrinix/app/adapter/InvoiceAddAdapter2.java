package com.solrinix.app.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.InvoiceAddBean2;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 发票来源明细: each source row with its check box; the box is a child click the screen handles
 * and the screen keeps the totals in the two views it hands in.
 */
public class InvoiceAddAdapter2 extends BaseQuickAdapter<InvoiceAddBean2.DataBean, BaseViewHolder> {
    public InvoiceAddAdapter2(List<InvoiceAddBean2.DataBean> data, TextView tvSumMoney, TextView tvSumSingleMoney) {
        super(R.layout.item_invoice_add2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceAddBean2.DataBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        helper.setText(R.id.tv_num, item.getNum());
        helper.setText(R.id.tv_price, item.getPrice());
        helper.setText(R.id.tv_money, item.getMoney());
        ((CheckBox) helper.getView(R.id.cb_check)).setChecked(item.isCheck());
        helper.addOnClickListener(R.id.cb_check);
    }
}
