package com.solrinix.app.qianzhicang.fahuodetail;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 发货单明细: the home menu opens it; it shows the menu's title.
 */
public class FahuoDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
    }
}
