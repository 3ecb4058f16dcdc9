package com.solrinix.app.finance;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * A client user's own debt menu screen; it shows the menu title the home screen passes.
 */
public class ClientDebtDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
    }
}
