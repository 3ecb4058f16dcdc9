/*
 * Binds each detail row to item_inout_gather_detail, one value per TextView; the activity fills
 * the same list it passed in and then calls notifyDataSetChanged.
 */
package com.solrinix.app.inoutgather;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class InOutGatherDetailAdapter extends
        BaseQuickAdapter<InOutGatherDetailBean.ResultBean.DetailsBean, BaseViewHolder> {
    public InOutGatherDetailAdapter(List<InOutGatherDetailBean.ResultBean.DetailsBean> data) {
        super(R.layout.item_inout_gather_detail, data);
    }

    /**
     * Runs for each row as it is shown; values are displayed exactly as given, so any formatting
     * has to happen before a row reaches the list.
     */
    @Override
    protected void convert(BaseViewHolder helper, InOutGatherDetailBean.ResultBean.DetailsBean item) {
        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_type, item.getType());
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_increaseNumber, item.getIncreaseNumber());
        helper.setText(R.id.tv_reduceNumber, item.getReduceNumber());
        helper.setText(R.id.tv_oppositeTarget, item.getOppositeTarget());
    }
}
