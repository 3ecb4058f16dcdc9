/*
 * Shows the wallet balance and its list of records from one POST request made when the screen
 * opens. The reply comes back through mOnResponseNetFinishListener, which is registered on netUtil
 * before the request is sent. On state "1" it writes the balance text and appends the records to
 * walletListDatas, the list given to WalletListAdapter. A reply that cannot be handled is treated
 * as an expired login.
 */
package com.solrinix.app.client;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.WalletListBean;
import com.solrinix.app.client.adapter.WalletListAdapter;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity {
    private RecyclerView recyclerview;
    /**
     * Filled only by appending, and there is no reload path, so each screen instance loads it
     * once.
     */
    private List<WalletListBean.ResultBean.DataBean> walletListDatas = new ArrayList<WalletListBean.ResultBean.DataBean>();
    private WalletListAdapter walletListAdapter;
    private ImageView backIv;
    private TextView tv_wallet_balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        tv_wallet_balance=(TextView)findViewById(R.id.tv_wallet_balance);
        recyclerview =(RecyclerView)findViewById(R.id.recyclerview);
        backIv = (ImageView) findViewById(R.id.backIv);
        //LinearLayoutManager
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        walletListAdapter = new WalletListAdapter(walletListDatas);
        recyclerview.setAdapter(walletListAdapter);

        // Must be registered before getDataList runs, or the reply would have no handler on this
        // screen.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        backIv.setOnClickListener(this);
        getDataList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIv:
                finish();
                break;
            // Handles the OK button of the base alert dialog: it closes the dialog and finishes
            // every tracked activity.
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            default:
                break;
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String jsonData, String url) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                WalletListBean walletListBean = ParseUtils.parseJson(jsonData, WalletListBean.class);
                // The balance is shown as sent, and the records are appended before the adapter is
                // notified.
                if (walletListBean.getState().equals("1")) {
                    List<WalletListBean.ResultBean.DataBean> datas = walletListBean.getResult().getData();
                    String sumMoney=walletListBean.getResult().getSumMoney();
                    tv_wallet_balance.setText(sumMoney);
                    walletListDatas.addAll(datas);
                    walletListAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(WalletActivity.this, walletListBean.getMessage());
                }
            } catch (Exception e) {
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    // Replaces the OK handler, so this dialog finishes all activities without
                    // dismissing itself first.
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
        public void onResponseFailure(String error, String url) {
            if (isFinishing()) {
                return;
            }
            // The progress dialog is null-checked here, though the success path dismisses it
            // without a check.
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // Matches substrings of the error text: timeouts and refused connections get fixed
            // messages, and anything else shows the raw error.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(WalletActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(WalletActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(WalletActivity.this, error);
            }
        }
    };

    /**
     * Shows the progress dialog, which one of the listener callbacks dismisses. It posts the token
     * and a shop id, with a null default id sent as an empty string.
     */
    public void getDataList(){
        myProgressDialog.show();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("tokenId", tokenId);
        requestParams.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(base_url + "/PhoneClientWalletAction.do?method=phonePageQuery", requestParams);
    }
}
