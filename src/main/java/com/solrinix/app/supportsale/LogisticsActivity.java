package com.solrinix.app.supportsale;

import android.os.Bundle;
import android.widget.TextView;

import com.solrinix.app.BaseActivity;
import com.solrinix.zhichengsoft.R;

/**
 * 物流信息: shows the order whose logistics its caller opens (its id, and source "3" for an
 * out-store order).
 */
public class LogisticsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_plain_info);
        mTextViewTitle.setText("物流信息");
        String source = "3".equals(getIntent().getStringExtra("source")) ? "出库单" : "销售订单";
        ((TextView) findViewById(R.id.tv_info)).setText(source + "：" + getIntent().getStringExtra("id"));
    }
}
