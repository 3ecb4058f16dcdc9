package com.solrinix.app.threepacksidentify;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * The three-guarantees identification screen of the staff menu: shows its title.
 */
public class ThreePacksIdentifyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("三包鉴定");
        initContentView(R.layout.activity_client_plain);
    }
}
