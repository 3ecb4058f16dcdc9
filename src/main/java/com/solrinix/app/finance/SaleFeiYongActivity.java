package com.solrinix.app.finance;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * The sales costs behind the operating report ("type", "date", "comId" and the title "name" from the caller).
 */
public class SaleFeiYongActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("name"));
    }
}
