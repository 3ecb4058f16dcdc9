/*
 * Collects a user name and password, requires both to be non-empty, and saves them to preferences
 * under registerName and registerPsw before closing. Only the register button is handled here.
 */
package com.solrinix.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * 注册 (shown only for an app-store install): keeps a user name and password on the phone; the login
 * screen takes them for the demonstration account.
 */
public class RegisterActivity extends BaseActivity {
    private EditText etName;
    private EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_register);
        mTextViewTitle.setText("注册");
        mRadioGroup.setVisibility(View.GONE);
        etName = findViewById(R.id.et_register_name);
        etPwd = findViewById(R.id.et_register_pwd);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every view, and only a click on the register button goes
        // further.
        super.onClick(v);
        if (v.getId() != R.id.btn_register) {
            return;
        }
        // The name is trimmed, so a name of only spaces counts as empty. The password is kept
        // exactly as typed, spaces included.
        String name = etName.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            ZCUtils.showMsg(this, "用户名和密码不能为空");
            return;
        }
        // Each save overwrites the previous pair, so only one registration is kept.
        SpUtils.getInstance(this).putString("registerName", name);
        SpUtils.getInstance(this).putString("registerPsw", pwd);
        ZCUtils.showMsg(this, "注册成功");
        finish();
    }
}
