package com.solrinix.app.client;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * The client's delivery addresses, opened from the order screen with the chosen address id ("firstId"); the order screen reloads the addresses when it answers TO_ADDADDRESS_SHOPORDER1 and takes the "adressEntity" extra with TO_ADDADDRESS_SHOPORDER2: shows its title.
 */
public class AddAdressActivity extends BaseActivity {
    public static final int TO_ADDADDRESS_SHOPORDER1 = 11;
    public static final int TO_ADDADDRESS_SHOPORDER2 = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("收货地址");
        initContentView(R.layout.activity_client_plain);
    }
}
