/*
 * Fills five text fields from the AddVisitGoodsBean passed in the intent, if there is one. On
 * confirm it copies their text back into that bean, or into a new one, and returns it. All values
 * are stored exactly as typed, empty strings included, and nothing checks them.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.AddVisitGoodsBean;
import com.solrinix.zhichengsoft.R;

/**
 * 添加明细: edits one goods row of a visit and hands it back as "addVisitGoodsBean", with result
 * code 88 when a row was passed in to edit and 66 for a new row.
 */
public class AddVisitGoodsActivity extends BaseActivity {
    /**
     * Stays null until confirm when the screen opens for a new row, and whether it is null decides
     * the result code.
     */
    private AddVisitGoodsBean bean;
    private EditText etTypeName;
    private EditText etNum;
    private EditText etMoney;
    private EditText etStoreNum;
    private EditText etStoreMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_add_visit_goods);
        mTextViewTitle.setText("添加明细");
        etTypeName = (EditText) findViewById(R.id.et_type_name);
        etNum = (EditText) findViewById(R.id.et_num);
        etMoney = (EditText) findViewById(R.id.et_money);
        etStoreNum = (EditText) findViewById(R.id.et_store_num);
        etStoreMoney = (EditText) findViewById(R.id.et_store_money);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        bean = (AddVisitGoodsBean) getIntent().getSerializableExtra("addVisitGoodsBean");
        if (bean != null) {
            etTypeName.setText(bean.getTypeName());
            etNum.setText(bean.getNum());
            etMoney.setText(bean.getMoney());
            etStoreNum.setText(bean.getStoreNum());
            etStoreMoney.setText(bean.getStoreMoney());
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view go to BaseActivity's handler.
        if (v.getId() != R.id.btn_confirm) {
            super.onClick(v);
            return;
        }
        // The code is chosen before the null bean is replaced below; afterwards bean is never
        // null, so every save would report 88.
        int resultCode = bean == null ? 66 : 88;
        if (bean == null) {
            bean = new AddVisitGoodsBean();
        }
        bean.setTypeName(etTypeName.getText().toString());
        bean.setNum(etNum.getText().toString());
        bean.setMoney(etMoney.getText().toString());
        bean.setStoreNum(etStoreNum.getText().toString());
        bean.setStoreMoney(etStoreMoney.getText().toString());
        // Returns the edited bean under the same key the row came in under.
        setResult(resultCode, new Intent().putExtra("addVisitGoodsBean", bean));
        finish();
    }
}
