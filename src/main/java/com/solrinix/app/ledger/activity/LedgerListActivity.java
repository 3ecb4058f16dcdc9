package com.solrinix.app.ledger.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinix.app.BaseActivity;

/**
 * 往来流水账: a plain screen the menus open, whose real content this code lacks; it shows the caller's
 * title (extra menuTitle) and no content of its own.
 */
public class LedgerListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("menuTitle");
        mTextViewTitle.setText(title == null ? "往来流水账" : title);
        mRadioGroup.setVisibility(View.GONE);
    }
}
