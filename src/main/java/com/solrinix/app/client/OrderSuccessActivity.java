package com.solrinix.app.client;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * Shown after an order is placed ("totalMoney" and "ids" extras): shows its title.
 */
public class OrderSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("下单成功");
        initContentView(R.layout.activity_client_plain);
    }
}
