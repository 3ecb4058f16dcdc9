package com.solrinix.app.upclientinfo.acitvity;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 客户申请: a plain screen that shows its title.
 */
public class AuditingApplyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("title"));
    }
}
