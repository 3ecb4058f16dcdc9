/*
 * A client screen with two modes, chosen by the isadd extra. Add mode shows an editable name and a
 * save action that posts it to save4App. View mode posts clientId to getClientInfo4App straight
 * away and shows the reply as plain text. One response listener serves both calls and tells them
 * apart by whether the URL contains save4App. A successful save opens an alert whose two buttons
 * decide how the screen closes.
 */
package com.solrinix.app.supportsale;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.ClientDetailInfo;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

/**
 * 客户详情: with isadd, a new client (its name, clientName when handed on) is saved, and after
 * "continue adding" the caller gets result 1 (result 2 otherwise); without it, the client of
 * clientId is shown.
 */
public class ClientInfoDetailNewActivity extends BaseActivity {
    /**
     * Shown as the alert's message after a successful save.
     */
    private static final String SAVE_OK = "保存成功,是否继续添加？";
    private EditText etName;
    private TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_plain_info);
        etName = findViewById(R.id.et_name);
        tvInfo = findViewById(R.id.tv_info);
        // The listener is set before any request is sent, so the getClientInfo4App reply below is
        // sure to reach it.
        netUtil.setmOnResponseNetFinishListener(new MyOnResponseListener());
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // Add mode sends nothing when the screen opens; the first request goes out when save is
        // tapped.
        if (getIntent().getBooleanExtra("isadd", false)) {
            mTextViewTitle.setText("新增客户");
            etName.setVisibility(View.VISIBLE);
            etName.setText(getIntent().getStringExtra("clientName"));
            mTextViewOperate.setText("保存");
            mTextViewOperate.setVisibility(View.VISIBLE);
            mTextViewOperate.setOnClickListener(this);
        } else {
            mTextViewTitle.setText("客户详情");
            params.addBodyParameter("clientId", getIntent().getStringExtra("clientId"));
            // Either listener callback closes the progress dialog opened here.
            myProgressDialog.show();
            netUtil.getNetPostRequest(base_url + "/MobilePhoneClientAction.do?method=getClientInfo4App", params);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_baseactivity_operate) {
            // The name is trimmed first, so a name made only of spaces counts as empty and nothing
            // is sent.
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                ZCUtils.showMsg(this, "请输入客户名称");
                return;
            }
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            // The same trimmed name is saved; for example, "  A1 " is sent as "A1".
            params.addBodyParameter("name", etName.getText().toString().trim());
            myProgressDialog.show();
            netUtil.getNetPostRequest(base_url + "/MobilePhoneClientAction.do?method=save4App", params);
        } else if (v.getId() == R.id.btn_alert_ok) {
            // Result 1 replaces the 2 that was set when the save succeeded.
            alertDialog.dismiss();
            setResult(1);
            finish();
        } else if (v.getId() == R.id.btn_alert_no) {
            // Leaves the result 2 from the save in place.
            alertDialog.dismiss();
            finish();
        } else {
            super.onClick(v);
        }
    }

    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String result, String url) {
            // A reply that arrives after the screen has started finishing is ignored, so no dialog
            // or text is touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Only the save call's URL contains this text, so every other reply is handled as
            // getClientInfo4App.
            if (url.contains("save4App")) {
                BaseBean bean = ParseUtils.parseJson(result, BaseBean.class);
                if (bean.getState() == 1) {
                    // Result 2 is set before the alert appears, so any close other than through
                    // the alert's OK button still reports the save.
                    setResult(2);
                    showAlertDialog();
                    mTextViewMsg.setText(SAVE_OK);
                } else {
                    ZCUtils.showMsg(ClientInfoDetailNewActivity.this, bean.getMessage());
                }
                return;
            }
            ClientDetailInfo detailInfo = ParseUtils.parseJson(result, ClientDetailInfo.class);
            // Any state other than 1 shows the server's message and leaves tvInfo unchanged.
            if (detailInfo.getState() != 1) {
                ZCUtils.showMsg(ClientInfoDetailNewActivity.this, detailInfo.getMessage());
                return;
            }
            ClientDetailInfo.ClientBean client = detailInfo.getClient();
            // Each value is concatenated as it is, so a null field shows as the text "null".
            tvInfo.setText("客户：" + client.getName() + "\n公司：" + client.getCom() + "\n联系人：" + client.getLinkPersonnel()
                    + "\n电话：" + client.getMobileTel1() + "\n地址：" + client.getAddress1() + "\n类型：" + client.getType());
        }

        @Override
        public void onResponseFailure(String s, String url) {
            // Failures of either call land here, and the text s is shown as it is.
            myProgressDialog.dismiss();
            ZCUtils.showMsg(ClientInfoDetailNewActivity.this, s);
        }
    }
}
