package com.solrinix.app.stock.activity;

import android.os.Bundle;
import android.view.View;

import com.solrinix.app.BaseActivity;

/**
 * 商品库存查询: a plain screen the menus open, whose real content this code lacks; it shows the caller's
 * title (extra menuTitle) and no content of its own.
 */
public class StockActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("menuTitle");
        mTextViewTitle.setText(title == null ? "商品库存查询" : title);
        mRadioGroup.setVisibility(View.GONE);
    }
}
