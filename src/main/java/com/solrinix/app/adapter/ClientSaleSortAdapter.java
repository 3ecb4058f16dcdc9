/*
 * Lists per-client sales rows, each showing money, order and goods counts, and that client's
 * percentage of a total set by the caller.
 */
package com.solrinix.app.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.app.bean.AnalysisRegionBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class ClientSaleSortAdapter extends BaseQuickAdapter<AnalysisRegionBean.DetailResult, BaseViewHolder> {
    /**
     * Total money used as the divisor for every row's percentage. Call setSumMoney before rows are
     * bound.
     */
    private String mSumMoney;

    public ClientSaleSortAdapter(List<AnalysisRegionBean.DetailResult> data) {
        super(R.layout.item_order_info, data);
    }

    public void setSumMoney(String sumMoney) {
        mSumMoney = sumMoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnalysisRegionBean.DetailResult item) {
        helper.setText(R.id.item_tvClient, item.getClientName());

        // A null amount becomes an empty string, and thousands separators are stripped so Arith
        // receives a plain number. For example, "1,250.00" becomes "1250.00".
        String s = StringUtils.null2Length0(item.getMoney()).replaceAll(",", "");
        //百分比
        helper.setText(R.id.item_tvPercent, Arith.div(Arith.mul(s, "100") + "", mSumMoney, 2) + "%");
        helper.setText(R.id.item_tvMoney, s);

        helper.setText(R.id.item_tvInfo, item.getOrderNum() + "笔/" + item.getNum() + "(商品)");
    }

}
