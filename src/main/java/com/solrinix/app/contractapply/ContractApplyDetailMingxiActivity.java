/*
 * Shows a contract application's cycle detail for the id passed in the intent. onCreate sets the
 * layout and watermark, binds the views, configures the list, and then sends a single POST
 * request. The response listener parses the reply into a total text and a list of quarter rows. A
 * failed state shows the server message, and any exception during parsing opens a dialog asking
 * the user to log in again. The condition field inherited from the base activity marks which
 * request is pending, so the shared response callback knows how to read the reply.
 */
package com.solrinix.app.contractapply;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class ContractApplyDetailMingxiActivity extends BaseActivity {
    RecyclerView mRecyclerView;
    TextView tv_all;
    /**
     * Request tag: getDetail writes it into condition, and the success callback handles only
     * replies whose condition still equals it.
     */
    private final int GET_DATA = 1;

    private String id;


    private ContractApplyDetailMingxiAdapter mAdapter;
    /**
     * The response handler appends rows to this same list and then tells the adapter to refresh,
     * so the list must stay the one passed to the adapter.
     */
    private List<ContractApplyDetailMingxiBean.DetailBean> listDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contractapply_mingxi);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must come before initData, which uses mRecyclerView immediately and would hit a
        // null field if the order were reversed.
        ButterKnife.bind(this);
        initData();
        // The request goes out only after initData has read the id and registered the response
        // listener, so the reply has a handler and the request carries the id.
        getDetail();
    }

    private void initData() {
        // If the intent has no "id" extra this is null, and the null is passed on as the request's
        // id parameter.
        id = getIntent().getStringExtra("id");
        mRecyclerView.setNestedScrollingEnabled(false);// 禁止滚动
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContractApplyDetailMingxiAdapter(listDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
            }
        });
        // Every reply to a netUtil request in this activity goes to the single listener registered
        // here.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * 获取合同申请周期明细
     */
    public void getDetail() {
        condition = GET_DATA;
        // The progress dialog is dismissed in the success callback and in the failure callback.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null shop company id into an empty string, so this parameter is
        // never null.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/PhoneSellContractApplyAction.do?method=getContractApplyCycleDetail", params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirming the alert closes every activity tracked by activityManager, not just this
            // screen.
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

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String jsonStr, String url) {
            // A reply that arrives after the activity has begun finishing is ignored, so no views
            // of a closing screen are updated.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Any exception in this block lands in the catch and is shown as a login timeout. That
            // includes malformed JSON and a missing state, because getState().equals fails on
            // null.
            try {
                if (condition == GET_DATA) {
                    ContractApplyDetailMingxiBean bean = ParseUtils.parseJson(jsonStr, ContractApplyDetailMingxiBean.class);
                    // "1" is the only success state; for any other value the server's message is
                    // shown instead.
                    if (bean.getState().equals("1")) {
                        tv_all.setText(bean.getAll());
                        List<ContractApplyDetailMingxiBean.DetailBean> detail = bean.getDetail();
                        // Rows are appended rather than replaced, so the list holds one copy of
                        // the data only because getDetail runs once, from onCreate.
                        listDatas.addAll(detail);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ZCUtils.showMsg(ContractApplyDetailMingxiActivity.this, bean.getMessage());
                    }
                }
            } catch (Exception e) {
                // The alertDialog null check makes the timeout dialog appear at most once. The No
                // button is hidden, so the only choice is OK, which closes all activities.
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
        public void onResponseFailure(String errMsg, String errCode) {
            if (isFinishing())
                return;
            if (null != myProgressDialog) {
                myProgressDialog.dismiss();
            }
            // The error is matched by substring: timeout texts get a retry hint, "refused" gets a
            // hint to check the server, and anything else is shown as is.
            if (errMsg.contains("timed out")
                    || errMsg.contains("TimeoutException")) {
                ZCUtils.showMsg(ContractApplyDetailMingxiActivity.this, "连接超时，请稍候重试！");
            } else if (errMsg.contains("refused"))
                ZCUtils.showMsg(ContractApplyDetailMingxiActivity.this, "检查服务器是否开启");
            else {
                ZCUtils.showMsg(ContractApplyDetailMingxiActivity.this, errMsg);
            }
        }
    };

    /**
     * Only the back button is handled here; it finishes this screen alone.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }

    }
}
