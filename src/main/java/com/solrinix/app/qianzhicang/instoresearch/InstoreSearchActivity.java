package com.solrinix.app.qianzhicang.instoresearch;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 入库查询: the home menu opens it; it shows the menu's title.
 */
public class InstoreSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
    }
}
