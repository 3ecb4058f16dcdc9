/*
 * Binds each construction order summary to one row of item_construction_list, one text view per
 * field.
 */
package com.solrinix.app.motorcade.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.motorcade.bean.ConstructionListBean;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One construction order per row: number, date, plate, client and whether it is finished.
 */
public class ConstructionListAdapter extends BaseQuickAdapter<ConstructionListBean.DataBean, BaseViewHolder> {

    /**
     * The list is held by reference, so its owner changes it and then notifies the adapter.
     */
    public ConstructionListAdapter(List<ConstructionListBean.DataBean> data) {
        super(R.layout.item_construction_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConstructionListBean.DataBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_date, item.getDates());
        helper.setText(R.id.tv_cartag, item.getRegistrationMark());
        helper.setText(R.id.tv_client, item.getClientName());
        // finishSign "1" reads 已完成; any other value, null included, reads 未完成.
        helper.setText(R.id.tv_status, "1".equals(item.getFinishSign()) ? "已完成" : "未完成");
    }
}
