/*
 * Lists tyre numbers for a single record whose id and source label come from the intent. The label
 * is mapped to a numeric source code, and the request is posted once at creation when a connection
 * exists. Results go through TyreNumAdapter into a ListView. The only click handled is the back
 * button.
 */
package com.solrinix.app.client;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.adapter.TyreNumAdapter;
import com.solrinix.app.client.bean.TyreNumBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

public class ClientTyreNumActivity extends BaseActivity {

    private ImageButton mIbBack;
    private ListView mLvTyreNum;
    private TyreNumAdapter mAdapter;
    /**
     * Record id from the intent, sent unchanged as the id parameter.
     */
    private String mId;
    /**
     * Source label from the intent; getTyreNum maps it to the numeric code the server expects.
     */
    private String mSource;
    private String mTyreNumUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_tyre_num);

        initView();
        initData();
        setListener();

        if (isConnected) {
            myProgressDialog.show();
            getTyreNum();
        }
    }

    /**
     * Must run before initData, which attaches the adapter to mLvTyreNum.
     */
    private void initView() {
        mIbBack = (ImageButton) findViewById(R.id.ibBack);
        mLvTyreNum = (ListView) findViewById(R.id.lvTyreNum);
    }

    private void initData() {
        mTyreNumUrl = base_url + "/PhoneClientOrderQueryAction.do?method=phoneSearchTyreNumByOrder";
        mId = getIntent().getStringExtra("id");
        mSource = getIntent().getStringExtra("source");

        mAdapter = new TyreNumAdapter(this);
        mLvTyreNum.setAdapter(mAdapter);
    }

    private void setListener() {
        mIbBack.setOnClickListener(this);

        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * Maps the label to a code: "客户下单" gives "1", "销售订单" gives "2", and anything else, including a
     * missing extra, gives "0".
     */
    private void getTyreNum() {
        String source = "";
        if ("客户下单".equals(mSource)) {
            source = "1";
        } else if ("销售订单".equals(mSource)) {
            source = "2";
        } else {
            source = "0";
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", mId);
        params.addBodyParameter("source", source);
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

        netUtil.getNetPostRequest(mTyreNumUrl, params);
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String Result) {
            if (isFinishing()) {     //防止activity isFinishing 状态下更新UI造成的空指针异常
                return;
            }
            myProgressDialog.dismiss();
            try {
                TyreNumBean bean = ParseUtils.parseJson(result, TyreNumBean.class);
                // State is compared as a number here; any value other than 1 shows the server
                // message instead.
                if (bean.getState() == 1) {
                    // An empty array shows a message and returns before setDataList, so the list
                    // stays as it was.
                    if (bean.getDetailArray().size() == 0) {
                        ZCUtils.showMsg(ClientTyreNumActivity.this, "暂无数据");
                        return;
                    }
                    mAdapter.setDataList(bean.getDetailArray());
                } else {
                    ZCUtils.showMsg(ClientTyreNumActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                // Any parse or display exception shows a single dialog whose OK button finishes
                // all activities.
                if (alertDialog == null) {
                    showAlertDialog();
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

        @Override
        public void onResponseFailure(String result, String Result) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Failure text is matched by substring to pick a timeout or refused-connection
            // message; otherwise it is shown as it is.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(ClientTyreNumActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(ClientTyreNumActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ClientTyreNumActivity.this, result);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so every other view id is
        // ignored.
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
        }
    }
}
