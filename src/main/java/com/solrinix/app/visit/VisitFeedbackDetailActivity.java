package com.solrinix.app.visit;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 拜访反馈明细: a plain screen that shows its title.
 */
public class VisitFeedbackDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("拜访反馈明细");
    }
}
