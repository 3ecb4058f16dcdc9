package com.solrinix.app.supportsale;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 车型品牌: a plain screen that shows its title.
 */
public class ChooseCarBandActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("carTypeName"));
    }
}
