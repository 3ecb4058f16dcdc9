/*
 * Binds each wallet entry to an item_wallet row showing the company name and four money amounts.
 * The amounts are placed as the bean's strings, with no formatting or arithmetic.
 */
package com.solrinix.app.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.WalletListBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class WalletListAdapter extends BaseQuickAdapter<WalletListBean.ResultBean.DataBean,BaseViewHolder> {

    public WalletListAdapter(List<WalletListBean.ResultBean.DataBean> data) {
        super(R.layout.item_wallet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletListBean.ResultBean.DataBean item) {
        helper.setText(R.id.tv_comName,item.getComName());
        LinearLayout llDepartment = helper.getView(R.id.ll_comDepartmentName);
        // Both branches set visibility because rows are recycled. The department text is written
        // only when the row is shown, so a hidden row may keep stale text it never displays.
        if(TextUtils.isEmpty(item.getComDepartmentName())) {
            llDepartment.setVisibility(View.GONE);
        } else {
            llDepartment.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_comDepartmentName,item.getComDepartmentName());
        }
        // The bean's amounts go straight into the views, so any formatting must already be present
        // in those strings.
        helper.setText(R.id.tv_quotaMoney,item.getQuotaMoney());
        helper.setText(R.id.tv_arrearsMoney,item.getArrearsMoney());
        helper.setText(R.id.tv_occupyMoney,item.getOccupyMoney());
        helper.setText(R.id.tv_money,item.getMoney());
    }
}
