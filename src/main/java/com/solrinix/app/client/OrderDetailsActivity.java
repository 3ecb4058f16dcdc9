/*
 * Sets the base class's title view after super.onCreate, then hands a plain client layout to
 * initContentView; no intent extras are read.
 */
package com.solrinix.app.client;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * One order's details: shows its title.
 */
public class OrderDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("订单详情");
        initContentView(R.layout.activity_client_plain);
    }
}
