package com.solrinix.app.supportsale;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 添加经营标签: a plain screen that shows its title.
 */
public class ClientInfoManageTagAddActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("添加经营标签");
    }
}
