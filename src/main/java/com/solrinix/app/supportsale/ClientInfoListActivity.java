package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.qianzhicang.clientinfo.QzcClientInfoDetailActivity;

/**
 * 客户信息: a plain screen that shows its title. Its callers grant adding with addBttag "1" (an
 * add button); the front warehouse's list (isQzc) adds through QzcClientInfoDetailActivity.
 */
public class ClientInfoListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("TITLE1") == null ? "客户信息" : getIntent().getStringExtra("TITLE1"));
        if ("1".equals(getIntent().getStringExtra("addBttag"))) {
            mTextViewOperate.setText("添加");
            mTextViewOperate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTextViewOperate && getIntent().getBooleanExtra("isQzc", false)) {
            // a new client: no clientId
            startActivity(new Intent(this, QzcClientInfoDetailActivity.class));
        } else {
            super.onClick(v);
        }
    }
}
