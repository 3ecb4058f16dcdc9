package com.solrinix.app.supportsale;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 结算合同: a plain screen that shows its title.
 */
public class ContractListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("结算合同");
    }
}
