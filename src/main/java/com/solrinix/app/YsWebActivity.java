/*
 * Shows the text from the content extra, read as HTML, in a scroll view under the title from the
 * title extra. The view is added straight to the base content frame.
 */
package com.solrinix.app;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 服务协议 / 隐私政策: shows the text the server gave (extras title and content, HTML or plain).
 */
public class YsWebActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("title"));
        mRadioGroup.setVisibility(View.GONE);
        String content = getIntent().getStringExtra("content");
        TextView text = new TextView(this);
        // 16 dp turned into pixels: at density 2.0 the padding is 32 px on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        // A missing content extra gives an empty text.
        text.setText(content == null ? "" : Html.fromHtml(content));
        // Added to the frame without clearing it first, unlike initContentView.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        ((android.view.ViewGroup) findViewById(com.solrinix.zhichengsoft.R.id.fl_base_content)).addView(scroll);
    }
}
