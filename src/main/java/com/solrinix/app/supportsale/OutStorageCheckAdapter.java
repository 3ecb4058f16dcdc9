package com.solrinix.app.supportsale;

import android.app.Activity;

import com.solrinix.app.bean.OrderDetailBean;

import java.util.List;

/**
 * 出库审核详情的明细行: the same order detail rows the order check screens show.
 */
public class OutStorageCheckAdapter extends OrdersRevocationAndCheckAdapter {

    public OutStorageCheckAdapter(Activity activity, List<OrderDetailBean.ResultEntity> orderDetailList) {
        super(activity, orderDetailList);
    }
}
