package com.solrinix.app;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrinix.zhichengsoft.R;

/**
 * A web page inside the app, such as an online pay page: the "url" extra under the "title"
 * extra.
 */
public class WebviewCustomerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText(getIntent().getStringExtra("title"));
        initContentView(R.layout.activity_webview_customer);
        WebView webView = findViewById(R.id.wv_customer);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
