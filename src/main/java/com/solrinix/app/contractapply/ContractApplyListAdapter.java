/*
 * Fills one contract application list row with company, date, number, client, template, class and
 * task count. It also colors the status text according to its value.
 */
package com.solrinix.app.contractapply;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ContractApplyListAdapter extends BaseQuickAdapter<ContractApplyListBean.DetailBean, BaseViewHolder> {

    public ContractApplyListAdapter(List<ContractApplyListBean.DetailBean> data) {
        super(R.layout.item_contractapply_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractApplyListBean.DetailBean item) {

        helper.setText(R.id.tv_com, item.getComName());
        helper.setText(R.id.tv_date, item.getDates());
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_client, item.getClientName());
        helper.setText(R.id.tv_template, item.getContractSet());
        helper.setText(R.id.tv_class, item.getClassName());
        helper.setText(R.id.tv_count, item.getTaskCount());
        TextView mTvStatus = helper.getView(R.id.tv_status);
        String s = item.getStatus();
        mTvStatus.setText(s);
        // Four fixed status strings select red, blue, cc_new and purple. Calling equals on the
        // constant keeps a null status from throwing.
        if ("未提交".equals(s)) {
            mTvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if ("未审核".equals(s)) {
            mTvStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else if ("未发布".equals(s)) {
            mTvStatus.setTextColor(mContext.getResources().getColor(R.color.cc_new));
        } else if ("未签约".equals(s)) {
            mTvStatus.setTextColor(mContext.getResources().getColor(R.color.purple));
        } else {
            mTvStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        }

    }
}
