package com.solrinix.app.qianzhicang.storesearch;

import android.os.Bundle;

import com.solrinix.app.BaseActivity;

/**
 * 库存明细: the stock list opens it for one goods row (goodsId, comId and the list's filters).
 */
public class StoreSearchDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("库存明细");
    }
}
