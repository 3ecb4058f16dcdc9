/*
 * Binds each in-store record to the bill row layout, turning the source code into a label and
 * colouring the state text by whether it reads 已收货.
 */
package com.solrinix.app.qianzhicang.instoreconfirm;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One row per in-store record: number, date, company, source ("1" in-store, "2" allot), count and
 * receive state; a state still to receive shows in the theme colour.
 */
public class InstoreConfirmListAdapter extends BaseQuickAdapter<InstoreConfirmListBean.DataBean, BaseViewHolder> {
    /**
     * Picks the open-state colour: orange when true, blue when false, which is the default.
     */
    private boolean mall;

    public InstoreConfirmListAdapter(List<InstoreConfirmListBean.DataBean> data) {
        super(R.layout.item_qzc_bill, data);
    }

    public void setMall(boolean mall) {
        this.mall = mall;
    }

    @Override
    protected void convert(BaseViewHolder helper, InstoreConfirmListBean.DataBean item) {
        helper.setText(R.id.tv_number, "单号：" + item.getNumber());
        helper.setText(R.id.tv_date, "日期：" + item.getDates());
        helper.setText(R.id.tv_com_name, "公司：" + item.getComName());
        // Only "2" reads as 调拨; "1", any other value and null all read as 入库.
        helper.setText(R.id.tv_from, "来源：" + ("2".equals(item.getSource()) ? "调拨" : "入库"));
        helper.setText(R.id.tv_num, "数量：" + item.getNum());
        helper.setText(R.id.tv_state, item.getState());
        int open = mall ? R.color.home_orange : R.color.blue;
        // A state of 已收货 is green; any other state, null included, takes the open colour chosen
        // above.
        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor("已收货".equals(item.getState()) ? R.color.green : open));
    }
}
