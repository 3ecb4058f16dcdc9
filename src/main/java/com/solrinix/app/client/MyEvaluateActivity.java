/*
 * Sets the title bar text, which is available right after super.onCreate, and then inflates the
 * plain client layout; it adds no other behaviour.
 */
package com.solrinix.app.client;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * The client's own evaluations: shows its title.
 */
public class MyEvaluateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("我的评价");
        initContentView(R.layout.activity_client_plain);
    }
}
