package com.solrinix.app.qianzhicang.orderfahuodetail;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 订单发货明细: the home menu opens it; it shows the menu's title.
 */
public class OrderFahuoDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
    }
}
