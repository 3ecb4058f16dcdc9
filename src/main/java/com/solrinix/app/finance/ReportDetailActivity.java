package com.solrinix.app.finance;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * The rows behind one figure of the operating report ("type", "date", "comId", "depId", "queryFor" and the title "name" from the caller).
 */
public class ReportDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("name"));
    }
}
