/*
 * Confirms receipt of one in-store record through a single POST. onCreate titles the screen, shows
 * the operate button and registers the response listener on the base activity's netUtil. A tap on
 * that button then sends the caller's mainId and source with the token and shop id. A parsed state
 * of 1 returns result code 2 and closes the screen; anything else leaves it open with a message.
 */
package com.solrinix.app.qianzhicang.instoreconfirm;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;

/**
 * 入库确认: confirms the receipt of the in-store record its caller passes (mainId, source). On
 * success it answers result code 2, so the list reloads.
 */
public class InstoreConfirmDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextViewTitle.setText("入库确认");
        mTextViewOperate.setText("确认收货");
        mTextViewOperate.setVisibility(View.VISIBLE);
        // Clicks on the operate button reach onClick below; every other view is passed on to the
        // base activity.
        mTextViewOperate.setOnClickListener(this);
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String url) {
                // The dialog is shown before each request, so both outcomes dismiss it.
                myProgressDialog.dismiss();
                BaseBean bean = ParseUtils.parseJson(result, BaseBean.class);
                if (bean != null && bean.getState() == 1) {
                    setResult(2);
                    finish();
                } else {
                    // When the body does not parse, bean is null and the raw response text is
                    // shown instead of a message.
                    ZCUtils.showMsg(InstoreConfirmDetailActivity.this, bean == null ? result : bean.getMessage());
                }
            }

            @Override
            public void onResponseFailure(String result, String url) {
                myProgressDialog.dismiss();
                ZCUtils.showMsg(InstoreConfirmDetailActivity.this, result);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mTextViewOperate) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            // A null default shop id becomes an empty string, so the parameter is sent either way.
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            params.addBodyParameter("mainId", getIntent().getStringExtra("mainId"));
            params.addBodyParameter("source", getIntent().getStringExtra("source"));
            myProgressDialog.show();
            netUtil.getNetPostRequest(base_url + "/PhoneBeforeComWarehouseInStoreAction.do?method=confirmInStore", params);
        } else {
            super.onClick(v);
        }
    }
}
