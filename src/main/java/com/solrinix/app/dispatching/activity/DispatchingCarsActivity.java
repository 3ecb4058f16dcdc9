package com.solrinix.app.dispatching.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinix.app.BaseActivity;

/**
 * 调车管理: a plain screen the menus open, whose real content this code lacks; it shows the caller's
 * title (extra menuTitle) and no content of its own.
 */
public class DispatchingCarsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("menuTitle");
        mTextViewTitle.setText(title == null ? "调车管理" : title);
        mRadioGroup.setVisibility(View.GONE);
    }
}
