package com.solrinix.app.attendance;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * The monthly attendance menu screen; it shows the menu title the home screen passes.
 */
public class AttendanceMonthlyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
    }
}
