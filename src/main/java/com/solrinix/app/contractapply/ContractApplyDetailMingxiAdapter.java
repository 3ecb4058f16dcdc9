/*
 * Renders one row per quarter: the quarter name, index and count for each of three months, the
 * quarter total, and an optional summary block.
 */
package com.solrinix.app.contractapply;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ContractApplyDetailMingxiAdapter extends BaseQuickAdapter<ContractApplyDetailMingxiBean.DetailBean, BaseViewHolder> {

    public ContractApplyDetailMingxiAdapter(
            List<ContractApplyDetailMingxiBean.DetailBean> data) {
        super(R.layout.item_contractapply_detail_mingxi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           ContractApplyDetailMingxiBean.DetailBean item) {

        helper.setText(R.id.tv_quarter, item.getName());
        // Each item must provide all three month objects, since their getters are called without
        // null checks.
        helper.setText(R.id.tv_month1, item.getMouth1().getIndex());
        helper.setText(R.id.tv_num1, item.getMouth1().getNum());
        helper.setText(R.id.tv_month2, item.getMouth2().getIndex());
        helper.setText(R.id.tv_num2, item.getMouth2().getNum());
        helper.setText(R.id.tv_month3, item.getMouth3().getIndex());
        helper.setText(R.id.tv_num3, item.getMouth3().getNum());
        helper.setText(R.id.tv_total, item.getTotal());
        LinearLayout ll_sum = helper.getView(R.id.ll_sum);
        // TextUtils.isEmpty is true for both null and "", so either value hides the summary block.
        if (!TextUtils.isEmpty(item.getSumTitle())) {
            ll_sum.setVisibility(View.VISIBLE);
        } else {
            ll_sum.setVisibility(View.GONE);
        }
        // The summary texts are set even when the block is hidden, so a recycled row always gets
        // this item's values instead of keeping those from an earlier item.
        helper.setText(R.id.tv_sum_title, item.getSumTitle());
        helper.setText(R.id.tv_sum, item.getSumTotal());
    }
}
