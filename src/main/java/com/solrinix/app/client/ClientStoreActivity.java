package com.solrinix.app.client;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * The shop of one company ("comId" extra): shows its title.
 */
public class ClientStoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("店铺");
        initContentView(R.layout.activity_client_plain);
    }
}
