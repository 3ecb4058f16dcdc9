package com.solrinix.app.client;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * One branch's shop home, for the "comId" extra: shows its title.
 */
public class ClientHomeFendDuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("分店首页");
        initContentView(R.layout.activity_client_plain);
    }
}
