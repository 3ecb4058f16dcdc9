package com.solrinix.app.more;

import android.os.Bundle;
import android.view.View;

import com.solrinix.app.BaseActivity;

/**
 * 系统消息: a plain screen the menus open, whose real content this code lacks; it shows the caller's
 * title (extra menuTitle) and no content of its own.
 */
public class SystemMsgActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("menuTitle");
        mTextViewTitle.setText(title == null ? "系统消息" : title);
        mRadioGroup.setVisibility(View.GONE);
    }
}
