package com.solrinix.app.adapter;

import android.content.Context;

import com.solrinix.app.bean.MarketCollectBean;

import java.util.List;

/**
 * 订单汇总: the grouped total rows of StockDetaiAdapter. Each page's rows are appended; a new query
 * clears them first.
 */
public class OrderSummaryAdapter extends StockDetaiAdapter {

    public OrderSummaryAdapter(Context context) {
        super(context);
    }

    public void setDataLis(List<MarketCollectBean.MarketCollectDetail> beans) {
        addData(beans);
    }
}
