/*
 * Binds each IOU to one layout, copying six text fields straight into their views. There is no
 * formatting or state logic here; the status texts arrive ready-made in the data.
 */
package com.solrinix.app.ioumanager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One IOU per row: number, date, client, money, signing state and repayment state.
 */
public class IouManagerAdapter extends BaseQuickAdapter<IouManagerBean.DataBean, BaseViewHolder> {

    public IouManagerAdapter(List<IouManagerBean.DataBean> data) {
        super(R.layout.item_iou_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IouManagerBean.DataBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_dates, item.getDates());
        helper.setText(R.id.tv_client, item.getClientName());
        helper.setText(R.id.tv_money, item.getMoney());
        // Both state columns show the server's own strings, so no mapping from code to label
        // happens here.
        helper.setText(R.id.tv_qysState, item.getQysStateStr());
        helper.setText(R.id.tv_repayState, item.getRepayStateStr());
    }
}
