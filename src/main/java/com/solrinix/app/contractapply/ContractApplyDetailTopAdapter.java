/*
 * Shows each top parameter as a title and value pair on one list row.
 */
package com.solrinix.app.contractapply;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ContractApplyDetailTopAdapter extends BaseQuickAdapter<ContractApplyDetailBean.ParamBean, BaseViewHolder> {

    public ContractApplyDetailTopAdapter(
            List<ContractApplyDetailBean.ParamBean> data) {
        super(R.layout.item_contractapply_detail_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           ContractApplyDetailBean.ParamBean item) {

        // The name gets ": " appended, so "Client" becomes "Client: ". A null name shows as "null:
        // ".
        helper.setText(R.id.tv_title, item.getName() + ": ");
        helper.setText(R.id.tv_value, item.getValue());
    }
}
