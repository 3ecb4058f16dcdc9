package com.solrinix.app.attendance;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * One person's monthly attendance (the caller passes "comPersonnelId").
 */
public class AttendanceMonthlyDetailActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("考勤明细");
    }
}
