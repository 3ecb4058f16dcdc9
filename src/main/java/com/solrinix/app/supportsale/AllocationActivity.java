package com.solrinix.app.supportsale;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 调拨申请: a plain screen that shows its title.
 */
public class AllocationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("调拨申请");
    }
}
