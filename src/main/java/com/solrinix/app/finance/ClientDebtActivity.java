package com.solrinix.app.finance;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * The clients' debts menu screen; it shows the menu title the home screen passes.
 */
public class ClientDebtActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
    }
}
