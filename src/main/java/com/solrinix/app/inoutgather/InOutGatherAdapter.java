/*
 * Binds each goods detail row's name and four quantity texts to the item layout; the list it
 * displays is the activity's listDatas, so new rows appear after the activity calls
 * notifyDataSetChanged.
 */
package com.solrinix.app.inoutgather;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class InOutGatherAdapter extends BaseQuickAdapter<InOutGatherBean.ResultBean.DetailsBean, BaseViewHolder> {

    public InOutGatherAdapter(List<InOutGatherBean.ResultBean.DetailsBean> items) {
        super(R.layout.item_inout_gather, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, InOutGatherBean.ResultBean.DetailsBean item) {
        // Each value is placed in the row view whose id matches that quantity's column.
        helper.setText(R.id.tv_goodsName, item.getGoodsName());
        helper.setText(R.id.tv_originalNumber, item.getOriginalNumber());
        helper.setText(R.id.tv_increaseNumber, item.getIncreaseNumber());
        helper.setText(R.id.tv_reduceNumber, item.getReduceNumber());
        helper.setText(R.id.tv_finalNumber, item.getFinalNumber());
    }
}
