/*
 * Binds each detail row of a contract application to a list item, showing its 1-based row number
 * with its tag name, mouth size name and quantity.
 */
package com.solrinix.app.contractapply;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ContractApplyDetailAdapter extends BaseQuickAdapter<ContractApplyDetailBean.DetailBean, BaseViewHolder> {

    public ContractApplyDetailAdapter(
            List<ContractApplyDetailBean.DetailBean> data) {
        super(R.layout.item_contractapply_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           ContractApplyDetailBean.DetailBean item) {

        // Adding 1 to the adapter position makes the first row show "1", and prefixing "" turns
        // the number into a String, so setText uses its text overload instead of treating the int
        // as a resource id.
        helper.setText(R.id.tv_number, "" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_tag, item.getTagName());
        helper.setText(R.id.tv_mouth, item.getMouthSizeName());
        helper.setText(R.id.tv_num, item.getNum());
    }
}
