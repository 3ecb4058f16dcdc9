package com.solrinix.app.supportsale;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 客户信息: a plain screen that shows its title.
 */
public class ClientInfoListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("TITLE1") == null ? "客户信息" : getIntent().getStringExtra("TITLE1"));
    }
}
