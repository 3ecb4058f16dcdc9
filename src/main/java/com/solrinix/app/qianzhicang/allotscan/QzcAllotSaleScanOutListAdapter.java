/*
 * Each row's count text and progress ring both come from the same scanned count, num minus
 * leaveNum. The count's colour follows the mall flag.
 */
package com.solrinix.app.qianzhicang.allotscan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * One row per bill: date, number, and the scanned count over the total, also as a ring.
 */
public class QzcAllotSaleScanOutListAdapter extends BaseQuickAdapter<QzcAllotSaleOutScanBackBean.ResultBean, BaseViewHolder> {
    private boolean mall;

    public QzcAllotSaleScanOutListAdapter(List<QzcAllotSaleOutScanBackBean.ResultBean> data) {
        super(R.layout.item_salescanout, data);
    }

    /**
     * Rows already bound keep their old colour until they are bound again.
     */
    public void setMall(boolean mall) {
        this.mall = mall;
    }

    @Override
    protected void convert(BaseViewHolder helper, QzcAllotSaleOutScanBackBean.ResultBean bean) {
        // For example, num 10 and leaveNum 4 give sent 6, so the text reads "6/10" and the ring
        // shows 6 out of 10.
        int sent = bean.getNum() - bean.getLeaveNum();
        helper.setText(R.id.dateTv, "日期：" + bean.getDates());
        helper.setText(R.id.orderTv, "单号：" + bean.getNumber());
        helper.setText(R.id.allNumTv, sent + "/" + bean.getNum());
        helper.setTextColor(R.id.allNumTv, mContext.getResources().getColor(mall ? R.color.home_orange : R.color.blue));
        CircleProgressBar circleProgressBar = helper.getView(R.id.circleProgress);
        // The maximum and progress are set on every bind because recycled rows still carry the
        // previous bill's values.
        circleProgressBar.setMax(bean.getNum());
        circleProgressBar.setProgress(sent);
    }
}
