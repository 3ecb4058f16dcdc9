/*
 * Fills each sale order list row from a ResultBean, coloring the status and print-state labels red
 * or green by their text. The print button is shown only when checkSign is "1", and the cost and
 * gross-profit block only while isFenddu is set. The print button and status area are registered
 * as child-click targets, so the adapter's owner receives their clicks.
 */
package com.solrinix.app.saleorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class SaleOrderListAdapter extends BaseQuickAdapter<SaleOuderListBean.ResultBean, BaseViewHolder> {
    /**
     * Read on every convert. setFenddu does not refresh the list, so rows change only when they
     * are next bound.
     */
    private boolean isFenddu;

    public SaleOrderListAdapter(List<SaleOuderListBean.ResultBean> listDatas) {
        super(R.layout.item_saleorder_list, listDatas);
    }

    public void setFenddu(boolean fenddu) {
        isFenddu = fenddu;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleOuderListBean.ResultBean item) {

        helper.setText(R.id.tv_com, item.getComName());
        helper.setText(R.id.tv_date, item.getDates());
        helper.setText(R.id.tv_number, item.getNumber());
        helper.setText(R.id.tv_client, item.getClientName());
        helper.setText(R.id.tv_num, item.getNum());
        helper.setText(R.id.tv_money, item.getTotal());//订单金额=总金额
        helper.setText(R.id.tv_sellCostTotal, item.getSellCostTotal());//销售成本
        helper.setText(R.id.tv_maoli, item.getMaoli()); //毛利额

        TextView tvStatus = helper.getView(R.id.tv_status);
        String res = item.getStatus();
        tvStatus.setText(res);
        // Red marks the two pending statuses, and any other value, null included, is green.
        if ("未提交".equals(res) || "未审核".equals(res)) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        // 如果checkSign=1,显示打印按钮
        TextView tv_print = helper.getView(R.id.tv_print);
        TextView tv_isPrintSign = helper.getView(R.id.tv_isPrintSign);
        // Every branch here sets visibility explicitly, because a recycled holder keeps the state
        // from the row it showed before.
        if ("1".equals(item.getCheckSign())) {
            tv_print.setVisibility(View.VISIBLE);
        } else {
            tv_print.setVisibility(View.GONE);
        }
        // A null or empty print sign hides the label. Otherwise it is wrapped in parentheses, for
        // example "(已打印)" in green, and any other text is shown in red.
        if (!TextUtils.isEmpty(item.getIsPrintSign())) {
            tv_isPrintSign.setVisibility(View.VISIBLE);
            tv_isPrintSign.setText("(" + item.getIsPrintSign() + ")");
            if ("已打印".equals(item.getIsPrintSign())) {
                tv_isPrintSign.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                tv_isPrintSign.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        } else {
            tv_isPrintSign.setVisibility(View.GONE);
        }
        LinearLayout ll_cost_maoli = helper.getView(R.id.ll_cost_maoli);
        if (isFenddu) {
            ll_cost_maoli.setVisibility(View.VISIBLE);
        } else {
            ll_cost_maoli.setVisibility(View.GONE);
        }
        // Clicks on these two ids go to the adapter's child-click listener rather than its
        // item-click listener.
        helper.addOnClickListener(R.id.tv_print, R.id.ll_status);
    }
}
