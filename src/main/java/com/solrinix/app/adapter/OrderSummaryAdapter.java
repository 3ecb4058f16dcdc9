package com.solrinix.app.adapter;

import android.content.Context;

import com.solrinix.app.bean.MarketCollectBean;

import java.util.List;

/**
 * 订单汇总: the grouped total rows of StockDetaiAdapter, replaced as a whole by each answer.
 */
public class OrderSummaryAdapter extends StockDetaiAdapter {

    public OrderSummaryAdapter(Context context) {
        super(context);
    }

    public void setDataLis(List<MarketCollectBean.MarketCollectDetail> beans) {
        clear();
        addData(beans);
    }
}
