package com.solrinix.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.fragment.app.FragmentActivity;

import com.solrinix.app.utils.NetUtil;

/** Base of the screens that lay themselves out whole: it gives them a NetUtil and the scan buzz. */
public class BaseSingleActivity extends FragmentActivity {
    protected NetUtil netUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        netUtil = new NetUtil();
    }

    /** 扫码震动 */
    protected void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }
}
