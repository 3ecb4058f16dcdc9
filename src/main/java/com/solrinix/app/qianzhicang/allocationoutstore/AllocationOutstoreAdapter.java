package com.solrinix.app.qianzhicang.allocationoutstore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One row per allot-out bill: number, date, company, warehouse, the count still to send and the
 * state ("0" not sent, "2" partly sent, "1" sent), coloured in the theme colour while open.
 */
public class AllocationOutstoreAdapter extends BaseQuickAdapter<AllocationOutstoreBean.ArrBean, BaseViewHolder> {
    private boolean mall;

    public AllocationOutstoreAdapter(List<AllocationOutstoreBean.ArrBean> data) {
        super(R.layout.item_qzc_bill, data);
    }

    public void setMall(boolean mall) {
        this.mall = mall;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllocationOutstoreBean.ArrBean item) {
        helper.setText(R.id.tv_number, "单号：" + item.getNumbers());
        helper.setText(R.id.tv_date, "日期：" + item.getDates());
        helper.setText(R.id.tv_com_name, "公司：" + item.getComName());
        helper.setText(R.id.tv_from, "仓库：" + item.getWarehouseName());
        helper.setText(R.id.tv_num, "待出库：" + item.getRemainNum());
        String state = "1".equals(item.getState_()) ? "已出库" : "2".equals(item.getState_()) ? "部分出库" : "未出库";
        helper.setText(R.id.tv_state, state);
        int open = mall ? R.color.home_orange : R.color.blue;
        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor("1".equals(item.getState_()) ? R.color.green : open));
    }
}
