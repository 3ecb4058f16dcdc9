package com.solrinix.app.client;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * The logistics of one order ("id" and "clientInStoreOrderId" extras): shows its title.
 */
public class ClientLogisticsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("物流信息");
        initContentView(R.layout.activity_client_plain);
    }
}
