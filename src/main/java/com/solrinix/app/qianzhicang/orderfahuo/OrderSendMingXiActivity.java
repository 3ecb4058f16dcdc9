package com.solrinix.app.qianzhicang.orderfahuo;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 订单发货明细: the order list opens it for one order (mainId, state, comid).
 */
public class OrderSendMingXiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("订单发货明细");
    }
}
