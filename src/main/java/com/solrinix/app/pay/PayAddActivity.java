package com.solrinix.app.pay;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * A new payment order, or an unfinished one ("id", with "isAdd" false) to edit.
 */
public class PayAddActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getBooleanExtra("isAdd", true) ? "新增付款单" : "修改付款单");
    }
}
