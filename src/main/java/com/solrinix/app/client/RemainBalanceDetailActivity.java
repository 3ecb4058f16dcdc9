/*
 * Shows one remaining-balance detail record: the "id" from the intent is posted with the token and
 * shop company id to findClientBalanceCSDetail, and the JSON reply fills five text views. onCreate
 * sets the layout, adds the watermark, binds views, then calls initData before getdetail so the id
 * and the reply listener are in place before the request goes out. Replies arrive through the
 * netUtil shared with BaseActivity, and the condition field set just before the request tells the
 * success handler which reply it is. A reply that cannot be parsed is handled as a login timeout,
 * with a dialog whose OK closes all activities.
 */
package com.solrinix.app.client;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.bean.RemainBalanceDetailBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

public class RemainBalanceDetailActivity extends BaseActivity {


    private Context mContext;

    private String id;
    /**
     * Stored in condition before the request; the success handler only fills the views when
     * condition still holds this value.
     */
    private final int GET_DATA = 1;//获取详细信息

    @BindView(R.id.tv_dates)
    TextView tv_dates;
    @BindView(R.id.tv_numbers)
    TextView tv_numbers;
    @BindView(R.id.tv_unbalanceTypeName)
    TextView tv_unbalanceTypeName;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remainbalance_detail);

        mContext = this;
        Watermark.getInstance().show(this, Constant.WATERMARK);//设置当前Activity水印
        // Binding must happen before getdetail, because the reply handler writes to these text
        // views.
        ButterKnife.bind(this);
        initData();
        getdetail();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        // From here on, replies from netUtil reach mOnResponseNetFinishListener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String which) {
            // A reply arriving while the screen is closing is dropped without touching the dialog
            // or the views.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            if (condition == GET_DATA) {
                try {
                    RemainBalanceDetailBean remainBalanceDetailBean = ParseUtils.parseJson(result, RemainBalanceDetailBean.class);
                    // State "1" means success; any other state shows the server message instead. A
                    // null state throws here and ends in the catch below.
                    if (remainBalanceDetailBean.getState().equals("1")) {
                        tv_dates.setText(remainBalanceDetailBean.getDates());
                        tv_numbers.setText(remainBalanceDetailBean.getNumbers());
                        tv_unbalanceTypeName.setText(remainBalanceDetailBean.getUnBalanceTypeName());
                        tv_money.setText(remainBalanceDetailBean.getMoney());
                        tv_remark.setText(remainBalanceDetailBean.getRemark());
                    } else {
                        ZCUtils.showMsg(mContext, remainBalanceDetailBean.getMessage());
                    }
                } catch (Exception e) {
                    // The null check keeps a second alert from being built while one already
                    // exists.
                    if (alertDialog == null) {
                        showAlertDialog();
                        // The cancel button is hidden so the only way out is OK, which closes all
                        // activities.
                        mButtonNO.setVisibility(View.GONE);
                        mTextViewMsg.setText("登录超时请重新登录");
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activityManager.finishAllActivity();
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String which) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // The failure text is sorted by substring: "timed out" or "TimeoutException" gives the
            // timeout notice, "refused" (as in "Connection refused") gives the server notice, and
            // anything else is shown raw.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mContext, result);
            }
        }
    };

    public void getdetail() {
        // condition must be set before the request so the reply is routed to the detail branch.
        condition = GET_DATA;
        // The progress dialog is dismissed in both the success and the failure callback.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when no default shop company id is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        String url = base_url + "/MobilePhoneAction.do?method=findClientBalanceCSDetail";
        netUtil.getNetPostRequest(url, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.ib_baseactivity_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
        }
    }

}
