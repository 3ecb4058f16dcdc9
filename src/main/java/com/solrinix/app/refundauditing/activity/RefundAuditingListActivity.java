package com.solrinix.app.refundauditing.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinix.app.BaseActivity;

/**
 * 退货审批: a plain screen the menus open, whose real content this code lacks; it shows the caller's
 * title (extra menuTitle) and no content of its own.
 */
public class RefundAuditingListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("menuTitle");
        mTextViewTitle.setText(title == null ? "退货审批" : title);
        mRadioGroup.setVisibility(View.GONE);
    }
}
