package com.solrinix.app.arrears;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * The arrears list of the staff menu ("欠款收集", or "欠款审批" with the "isCheck" extra): shows
 * the menu's title; the home screen refreshes its badges when it returns.
 */
public class ArrearsListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("menuTitle");
        mTextViewTitle.setText(title != null ? title : "欠款收集");
        initContentView(R.layout.activity_client_plain);
    }
}
