package com.solrinix.app.client;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * The red packs the order can use ("goodsID" and "couponsReceiveInfoId" extras): shows its title.
 */
public class SeletRedPacketActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("选择红包");
        initContentView(R.layout.activity_client_plain);
    }
}
