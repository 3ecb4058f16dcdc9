package com.solrinix.app.pay;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * A finished payment order ("id" and "checkSign" from the caller).
 */
public class PayDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("付款单详情");
    }
}
