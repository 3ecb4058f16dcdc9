/*
 * Renders one sale-out order row: date, order number, client, and a sent/total count, with a
 * circular progress bar whose maximum is the total and whose progress is the sent count, so 3 sent
 * of 8 shows "3/8" with the bar three-eighths full.
 */
package com.solrinix.app.tirescan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class SaleScanOutListAdapter extends BaseQuickAdapter<SaleOutScanBackBean.ResultBean, BaseViewHolder> {

    /**
     * The adapter keeps the passed list itself, so the activity's appends appear after
     * notifyDataSetChanged.
     */
    public SaleScanOutListAdapter(List<SaleOutScanBackBean.ResultBean> listData) {
        super(R.layout.item_salescanout, listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleOutScanBackBean.ResultBean bean) {
        helper.setText(R.id.dateTv,"日期："+bean.getDates());
        helper.setText(R.id.orderTv,"单号："+bean.getNumber());
        helper.setText(R.id.clientTv,"客户："+bean.getClientName());
        helper.setText(R.id.allNumTv, bean.getSendNum() + "/" + bean.getNum());

        CircleProgressBar circleProgressBar = (CircleProgressBar) helper.getView(R.id.circleProgress);
        circleProgressBar.setMax(bean.getNum());
        circleProgressBar.setProgress(bean.getSendNum());
    }
}
