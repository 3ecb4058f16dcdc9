/*
 * Shows the repair-claim progress for one tyre record passed in the launching intent, as a list of
 * five stage rows fetched from the server. onCreate binds the views, puts the record into the
 * header, creates the list adapter, and wires the back button, row clicks and the network
 * callback. Only when isConnected is true after judgeNetWork does it show the progress dialog and
 * post the request. The reply arrives in mOnResponseNetFinishListener, which appends one row per
 * stage; tapping a row opens a dialog built from that stage's non-empty fields.
 */
package com.solrinix.app.client.repaire;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.adapter.ThreePackDetailAdapter;
import com.solrinix.app.client.bean.ThreePackBean;
import com.solrinix.app.client.bean.ThreePackDetaiBean;
import com.solrinix.app.client.bean.ThreePackDetaiPojo;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyListview;
import com.solrinix.zhichengsoft.R;

public class RepairePackDetailActivity extends BaseActivity {

    private TextView mTvTire;
    private TextView mTvGoodName;
    private MyListview mLvDetail;
    private ImageButton mIbBack;
    /**
     * Record read from the "details" intent extra; it supplies the header texts and the modelId
     * sent in getDetails, so it must be set before the request is posted.
     */
    private ThreePackBean.ResultEntity mResultEntity;
    /**
     * Created in initDate; rows are appended only by the response callback.
     */
    private ThreePackDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repaire_pack_detail);
        // Order matters: initView must run before initDate, which writes into the text views, and
        // initDate must run before setListener, which registers the item listener on the mAdapter
        // created there.
        initView();

        initDate();

        setListener();

        judgeNetWork();

        // Without a connection no request is sent and the list stays empty; this method shows no
        // message for that case.
        if (isConnected) {
            myProgressDialog.show();

            getDetails();
        }

    }

    private void initView() {
        mIbBack = (ImageButton) findViewById(R.id.ibBack);
        mTvTire = (TextView) findViewById(R.id.tvTire);
        mTvGoodName = (TextView) findViewById(R.id.tvGoodName);
        mLvDetail = (MyListview) findViewById(R.id.lvDetail);
    }

    private void initDate() {
        // The caller must put a ThreePackBean.ResultEntity under "details"; if it is absent,
        // mResultEntity is null and the next line throws.
        mResultEntity = (ThreePackBean.ResultEntity) getIntent().getSerializableExtra("details");

        mTvTire.setText(mResultEntity.getTyreNum());

        mTvGoodName.setText(mResultEntity.getGoodName());

        mAdapter = new ThreePackDetailAdapter(this);
        mLvDetail.setAdapter(mAdapter);
    }

    private void setListener() {
        mIbBack.setOnClickListener(this);

        mAdapter.setOnItemClickListener(mOnItemClickListener);

        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    private void getDetails() {
        RequestParams params = new RequestParams();

        params.addBodyParameter("modelId", mResultEntity.getModelId());

        params.addBodyParameter("tokenId", tokenId);

        // null2Length0 sends an empty string instead of null when no default shop id is
        // configured.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

        // The reply comes back asynchronously through mOnResponseNetFinishListener, which
        // setListener registered on netUtil; requestType is not checked there, so this is the only
        // request the screen expects.
        final String path = base_url + "/MobilePhoneRepairApplyAction.do?method=getJudgeResult";

        netUtil.getNetPostRequest(path, params);
    }

    @Override
    public void onClick(View v) {

        // Only the back button is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;

        }
    }

    /**
     * item点击监听器
     */
    private ThreePackDetailAdapter.OnItemClickListener mOnItemClickListener = new ThreePackDetailAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            // Each present field adds a line that starts with a newline, so the message itself
            // begins with one; with only pathogeny and dates set, for example, it holds the cause
            // line followed by the time line.
            ThreePackDetaiPojo item = mAdapter.getItem(position);

            String message = "";

            if (!TextUtils.isEmpty(item.getComPersonnelIdDtl())) {
                message += "\n质  检  员：" + item.getComPersonnelIdDtl();
            }

            if (!TextUtils.isEmpty(item.getPathogeny())) {
                message += "\n病        因：" + item.getPathogeny();
            }

            if (!TextUtils.isEmpty(item.getJudgeResult())) {
                message += "\n鉴定结果：" + item.getJudgeResult();
            }

            if (!TextUtils.isEmpty(item.getDiscountMoney())) {
                message += "\n折款金额：" + item.getDiscountMoney();
            }

            if (!TextUtils.isEmpty(item.getAbrasionMoney())) {
                message += "\n磨  损  费：" + item.getAbrasionMoney();
            }

            if (!TextUtils.isEmpty(item.getPayForWay())) {
                message += "\n处理方式：" + item.getPayForWay();
            }

            // The time is added only when another field produced text, so a placeholder row with
            // every detail field empty opens no dialog.
            if (!TextUtils.isEmpty(message)) {

                if (!TextUtils.isEmpty(item.getDates())) {
                    message += "\n时        间：" + item.getDates();
                }

                new AlertDialog.Builder(RepairePackDetailActivity.this).setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }
    };

    /**
     * 网络请求回调监听器
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String requestType) {
            // The reply can arrive after the user has pressed back; returning early keeps a
            // finishing activity's dialog and adapter untouched.
            if (isFinishing()) {
                return;
            }

            myProgressDialog.dismiss();

            try {
                myProgressDialog.dismiss();

                ThreePackDetaiBean packDetaiBean = ParseUtils.parseJson(result, ThreePackDetaiBean.class);

                // State 1 means success and the five stages are appended in a fixed order that is
                // also the display order; any other state shows the server's message and adds no
                // rows.
                if (packDetaiBean.getState() == 1) {

                    //大流程进度
                    if (packDetaiBean.getResult().getFinishResult() == null) {
                        // A stage the server left empty still gets a row: a new placeholder with
                        // only its label and state "0", so the list keeps all five positions.
                        ThreePackDetaiPojo pojo = new ThreePackDetaiPojo();
                        pojo.setStateInfo("受理中");
                        pojo.setState("0");

                        mAdapter.addItem(pojo);
                    } else {
                        // A stage the server filled is reused as the row itself, after its label
                        // is set and it is marked state "1".
                        packDetaiBean.getResult().getFinishResult().setStateInfo("受理中");
                        packDetaiBean.getResult().getFinishResult().setState("1");

                        mAdapter.addItem(packDetaiBean.getResult().getFinishResult());
                    }

                    // checkResult is the second row, labelled as accepted.
                    if (packDetaiBean.getResult().getCheckResult() == null) {
                        ThreePackDetaiPojo pojo = new ThreePackDetaiPojo();
                        pojo.setStateInfo("已受理");
                        pojo.setState("0");

                        mAdapter.addItem(pojo);
                    } else {
                        packDetaiBean.getResult().getCheckResult().setStateInfo("已受理");
                        packDetaiBean.getResult().getCheckResult().setState("1");

                        mAdapter.addItem(packDetaiBean.getResult().getCheckResult());
                    }

                    if (packDetaiBean.getResult().getBuildResult() == null) {
                        ThreePackDetaiPojo pojo = new ThreePackDetaiPojo();
                        pojo.setStateInfo("已鉴定");
                        pojo.setState("0");

                        mAdapter.addItem(pojo);
                    } else {
                        packDetaiBean.getResult().getBuildResult().setStateInfo("已鉴定");
                        packDetaiBean.getResult().getBuildResult().setState("1");

                        mAdapter.addItem(packDetaiBean.getResult().getBuildResult());
                    }

                    // judgeResult is the fourth row, labelled as appraisal reviewed; payForResult
                    // follows as the fifth.
                    if (packDetaiBean.getResult().getJudgeResult() == null) {
                        ThreePackDetaiPojo pojo = new ThreePackDetaiPojo();
                        pojo.setStateInfo("鉴定单已审核");
                        pojo.setState("0");

                        mAdapter.addItem(pojo);
                    } else {
                        packDetaiBean.getResult().getJudgeResult().setStateInfo("鉴定单已审核");
                        packDetaiBean.getResult().getJudgeResult().setState("1");

                        mAdapter.addItem(packDetaiBean.getResult().getJudgeResult());
                    }

                    if (packDetaiBean.getResult().getPayForResult() == null) {
                        ThreePackDetaiPojo pojo = new ThreePackDetaiPojo();
                        pojo.setStateInfo("鉴定单已处理");
                        pojo.setState("0");

                        mAdapter.addItem(pojo);
                    } else {
                        packDetaiBean.getResult().getPayForResult().setStateInfo("鉴定单已处理");
                        packDetaiBean.getResult().getPayForResult().setState("1");

                        mAdapter.addItem(packDetaiBean.getResult().getPayForResult());
                    }
                } else {
                    ZCUtils.showMsg(RepairePackDetailActivity.this, packDetaiBean.getMessage());
                }
            } catch (Exception e) {
                if (null == alertDialog) {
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
        public void onResponseFailure(String message, String requestType) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // The failure text is matched by substring: a timeout gives a retry hint, a refused
            // connection asks the user to check the server, and anything else is shown as is.
            if (message.contains("timed out") || message.contains("TimeoutException")) {
                ZCUtils.showMsg(RepairePackDetailActivity.this, "连接超时，请稍候重试！");
            } else if (message.contains("refused")) {
                ZCUtils.showMsg(RepairePackDetailActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(RepairePackDetailActivity.this, message);
            }
        }
    };
}
