/*
 * Shows a plain text summary of the statement its caller picked. The title comes from the
 * menuTitle extra, with a fixed fallback when that is empty, and each labelled line comes from one
 * intent extra.
 */
package com.solrinix.app.client;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * 对账单: shows the statement its caller opens (client, company and statement cycle).
 */
public class StateMentOfAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_plain_info);
        String menuTitle = getIntent().getStringExtra("menuTitle");
        mTextViewTitle.setText(TextUtils.isEmpty(menuTitle) ? "对账单" : menuTitle);
        StringBuilder info = new StringBuilder();
        append(info, "客户：", getIntent().getStringExtra("clientId"));
        append(info, "公司：", getIntent().getStringExtra("comId"));
        append(info, "对账周期：", getIntent().getStringExtra("clientDuiZhangCycleDetailId"));
        ((TextView) findViewById(R.id.tv_info)).setText(info);
    }

    /**
     * Adds a label and value line only for a non-empty value, so missing extras leave no blank
     * rows; if all three are empty, the text view shows nothing.
     */
    private static void append(StringBuilder info, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            info.append(label).append(value).append('\n');
        }
    }
}
