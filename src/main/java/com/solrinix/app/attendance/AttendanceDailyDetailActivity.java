package com.solrinix.app.attendance;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * Attendance rows of one state (the caller passes it as "state", with "comId").
 */
public class AttendanceDailyDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("state"));
    }
}
