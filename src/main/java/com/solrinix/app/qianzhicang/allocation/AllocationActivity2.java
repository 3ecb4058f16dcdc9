package com.solrinix.app.qianzhicang.allocation;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 调拨申请: the home menu opens it; it shows the menu's title.
 */
public class AllocationActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
    }
}
