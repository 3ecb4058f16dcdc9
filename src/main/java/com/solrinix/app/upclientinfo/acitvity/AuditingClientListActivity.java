/*
 * Shows a paged, filterable list of client-info change and new-client applications, and lets the
 * user open, delete, submit or start a visit from a row. Filter state lives in fields for company,
 * client, check, finish and apply type, and getAuditingList sends all of them with every list
 * request. The popup windows and the search button reset the page counter and reload, while the
 * company and client pickers only change the fields. List, delete and submit requests all go
 * through the shared netUtil, so condition is set before each one and MyOnResponseListener
 * branches on it to parse the reply.
 */
package com.solrinix.app.upclientinfo.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.FindSaleBackBackBean;
import com.solrinix.app.bean.SuccessBackBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.supportsale.WorkerVisitActivity;
import com.solrinix.app.upclientinfo.adapter.AuditingClientAdapter;
import com.solrinix.app.upclientinfo.bean.AuditingListBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Contents;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.AuditingWindow;
import com.solrinix.app.window.SingleButtonWindow;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 客户信息审核列表
 */

public class AuditingClientListActivity extends BaseActivity {
    /* 审核客户列表 */
    private PullToRefreshListView mLvClientInfo;
    /* 公司选择 */
    private TextView mTvComSelect;
    /* 清除公司选择 */
    private ImageView mIvClearCom;
    /* 客户选择 */
    private TextView mTvClientSelect;
    /* 清除客户选择 */
    private ImageView mIvClearClient;
    /* 查询按钮 */
    private Button mBtnSearch;
    private ImageButton mIbBack;
    /* 申请新增 */
    private TextView mTvAddApply;
    /* 添加客户信息 */
    private TextView mTvAddClientInfo;
    /* 是否提交选择 */
    private TextView mTvSubmit;
    /* 是否审核选择 */
    private TextView mTvAudited;
    /* 申请类型选择 */
    private TextView mTvApplyType;
    private LinearLayout mLlMenu;

    private AuditingClientAdapter mAdapter;

    //接口
    private MyOnResponseListener myOnResponseListener;
    /**
     * Values stored in condition before a request, so the shared response listener knows whether
     * the reply is a list page, a delete result or a submit result.
     */
    private final int AUDITING_LIST = 1;
    private final int AUDITING_DELETE = 2;
    private final int AUDITING_SUBMIT = 3;

    /**
     * 分页
     */
    private int mPageNo = 0;

    /* 当前选择的公司ID */
    private String mComId;
    /* 前要选择的公司的ID */
    private String mBeforeComId;
    /* 当前选择的客户ID */
    private String mClientId;

    //审核标志
    private String mCheckSign = "0";

    //提交
    private String mfinishSign = "1";

    //申请类型 0 客户信息修改申请 ,1 新增客户申请
    private String mApplyType = "";

    private String mAuditingListUrl;
    private String mAuditingDeleteUrl;
    private String mAuditingSubmitUrl;


    /**
     * Popup for the submitted/not-submitted filter; mSingleButtonWindow is a second popup used for
     * the apply-type filter.
     */
    private SingleButtonWindow mSubmintWindow;

    private SingleButtonWindow mSingleButtonWindow;
    private AuditingWindow mAuditingWindow;

    /**
     * Maps the chosen apply-type label to the applyType parameter: "全部" sends an empty value,
     * "新增申请" sends "1", and anything else sends "0". It then reloads from page 1.
     */
    private SingleButtonWindow.OnClickItemListener mOnClickItemListener = new SingleButtonWindow.OnClickItemListener() {
        @Override
        public void onClick(View v, int position) {
            if ("全部".equals(mSingleButtonWindow.getSelectCondition())) {
                mApplyType = "";
            } else if ("新增申请".equals(mSingleButtonWindow.getSelectCondition())) {
                mApplyType = "1";
            } else {
                mApplyType = "0";
            }
            mTvApplyType.setText(mSingleButtonWindow.getSelectCondition());
            myProgressDialog.show();
            mPageNo = 0;
            getAuditingList();
        }
    };

    /**
     * Copies the audited flag from the popup into mCheckSign and labels it "0" as 未审核, "1" as 已审核,
     * and any other value as 审核未通过. It then reloads from page 1.
     */
    private AuditingWindow.OnClickSearchListener mOnClickSearchListener = new AuditingWindow.OnClickSearchListener() {
        @Override
        public void onClick(View v) {
            mCheckSign = mAuditingWindow.getAuditedFlag();
            if ("0".equals(mCheckSign)) {
                mTvAudited.setText("未审核");
            } else if ("1".equals(mCheckSign)) {
                mTvAudited.setText("已审核");
            } else {
                mTvAudited.setText("审核未通过");
            }
            myProgressDialog.show();
            mPageNo = 0;
            getAuditingList();
        }
    };

    /**
     * "未提交" sets finishSign to "0" and any other choice sets "1". It then reloads from page 1.
     */
    private SingleButtonWindow.OnClickItemListener mOnClickSelectListener = new SingleButtonWindow.OnClickItemListener() {
        @Override
        public void onClick(View v, int position) {
            myProgressDialog.show();
            mTvSubmit.setText(mSubmintWindow.getSelectCondition());
            if ("未提交".equals(mSubmintWindow.getSelectCondition())) {
                mfinishSign = "0";
            } else {
                mfinishSign = "1";
            }
            mPageNo = 0;
            getAuditingList();
        }
    };

    /**
     * Row actions. Every handler reads the row's entity from the adapter by its current position.
     */
    private AuditingClientAdapter.OnItemClickListener mOnItemClickListener = new AuditingClientAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            Intent intent;
            // One specific login constant value opens AuditingApplyActivity2; every other login
            // opens AuditingApplyActivity. The same choice is made when adding an application.
            if (Contents.LOGINPARMASCONSTANT.equals("comzcsoftzhichengsoft_hylt001")) {
                intent = new Intent(AuditingClientListActivity.this, AuditingApplyActivity2.class);
            } else {
                intent = new Intent(AuditingClientListActivity.this, AuditingApplyActivity.class);
            }
            intent.putExtra("title", "客户申请详情");
            intent.putExtra("id", ((AuditingListBean.ResultEntity) mAdapter.getItem(position)).getId());
            intent.putExtra("showOldImg", true);
            // An application with checkSign 1 is opened with reviseInfo false; every other state
            // is opened with reviseInfo true.
            if (((AuditingListBean.ResultEntity) mAdapter.getItem(position)).getCheckSign() == 1) {
                intent.putExtra("reviseInfo", false);
            } else {
                intent.putExtra("reviseInfo", true);
            }
            intent.putExtra("applyType", ((AuditingListBean.ResultEntity) mAdapter.getItem(position)).getApplyType());
            // Request code 3 lets onActivityResult reload the list when the detail screen returns
            // result code 1.
            startActivityForResult(intent, 3);
        }

        @Override
        public void onDelete(View v, int position) {
            // The row is removed from the adapter right away, without waiting for the delete
            // response. The response only shows a message.
            deleteApply(((AuditingListBean.ResultEntity) mAdapter.getItem(position)).getId());
            mAdapter.remove(position);
        }

        @Override
        public void onSubmit(View v, int position) {
            submit(((AuditingListBean.ResultEntity) mAdapter.getItem(position)).getId());
        }

        @Override
        public void onVisit(View v, int position) {
            judgeVisit(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditing_client_list);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        initView();
        // Must run after initView, because it attaches the adapter to the list view found there.
        // initListener must come after it, because it registers listeners on the adapter and the
        // windows created here.
        initDate();
        initListener();
        myProgressDialog.show();
        // The first load: mPageNo is still 0, so this requests page 1.
        getAuditingList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the company picker, 2 is the client picker, and 3 is the application
        // screen. The pickers report a selection with result code 2.
        if (requestCode == 1 && resultCode == 2) {
            mComId = data.getStringExtra("Id");
            // The client choice is cleared only when the company actually changes. The client
            // picker is filtered by mComId, so an old client could belong to the previous company.
            // Picking the same company again keeps the client.
            if (!mComId.equals(mBeforeComId)) {
                mBeforeComId = mComId;
                mTvComSelect.setText(data.getStringExtra("Name"));
                mIvClearCom.setVisibility(View.VISIBLE);
                mClientId = "";
                mTvClientSelect.setText("");
                mIvClearClient.setVisibility(View.GONE);
            }
        } else if (requestCode == 2 && resultCode == 2) {
            mClientId = data.getStringExtra("Id");
            mTvClientSelect.setText(data.getStringExtra("Name"));
            mIvClearClient.setVisibility(View.VISIBLE);
        } else if (requestCode == 3 && resultCode == 1) {
            // The application screen returned result 1, so the list is reloaded from the first
            // page.
            myProgressDialog.show();
            mPageNo = 0;
            getAuditingList();
        }
    }

    private void initView() {
        mLvClientInfo = (PullToRefreshListView) findViewById(R.id.lvClientInfo);
        mTvAddApply = (TextView) findViewById(R.id.tvAddApply);
        mTvAddClientInfo = (TextView) findViewById(R.id.tvAddClientInfo);
        mTvSubmit = (TextView) findViewById(R.id.tvSubmitFlag);
        mTvAudited = (TextView) findViewById(R.id.tvAuditedFlag);
        mTvApplyType = (TextView) findViewById(R.id.tvApplyType);
        mTvComSelect = (TextView) findViewById(R.id.tv_selectCom);
        mIvClearCom = (ImageView) findViewById(R.id.iv_search_clear);
        mTvClientSelect = (TextView) findViewById(R.id.tv_selectClinet);
        mIvClearClient = (ImageView) findViewById(R.id.iv_search_clearClient);
        mBtnSearch = (Button) findViewById(R.id.btn_search);
        mIbBack = (ImageButton) findViewById(R.id.ib_back);
        mLlMenu = (LinearLayout) findViewById(R.id.llMenu);
    }

    private void initDate() {
        mAdapter = new AuditingClientAdapter(this);
        mLvClientInfo.setAdapter(mAdapter);
        myOnResponseListener = new MyOnResponseListener();
        // PULL_FROM_END enables only pull-up, which the refresh listener treats as "load next
        // page". There is no pull-down refresh.
        mLvClientInfo.setMode(PullToRefreshBase.Mode.PULL_FROM_END); //上拉加载模式
        mAuditingWindow = new AuditingWindow(this);

        mSubmintWindow = new SingleButtonWindow(this);
        mSubmintWindow.setCondition(new String[]{"未提交", "已提交"});
        // Index 1 is "已提交", which matches the initial mfinishSign of "1".
        mSubmintWindow.setSelectCondition(1);

        mSingleButtonWindow = new SingleButtonWindow(this);
        // No initial selection is set here. mApplyType starts empty, which is the same as "全部".
        mSingleButtonWindow.setCondition(new String[]{"全部", "新增申请", "修改申请"});
    }


    private void initListener() {
        mIbBack.setOnClickListener(this);
        mTvComSelect.setOnClickListener(this);
        mIvClearCom.setOnClickListener(this);
        mTvClientSelect.setOnClickListener(this);
        mIvClearClient.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mTvAddApply.setOnClickListener(this);
        mTvAddClientInfo.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
        mTvAudited.setOnClickListener(this);
        mTvApplyType.setOnClickListener(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        // netUtil is shared, so this one listener receives the response of every getNetPostRequest
        // made here: list, delete and submit.
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);
        mLvClientInfo.setOnRefreshListener(new MyOnRefreshListener());

        mAuditingWindow.setOnClickSearchListener(mOnClickSearchListener);
        mSubmintWindow.setOnClickItemListener(mOnClickSelectListener);
        mSingleButtonWindow.setOnClickItemListener(mOnClickItemListener);
    }

    /**
     * Increments mPageNo before building the request. Callers that want a fresh list set mPageNo
     * to 0 first, so the request asks for page 1; a pull-up from page 3 asks for page 4.
     */
    private void getAuditingList() {
        mPageNo++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when no default shop company is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("pageNo", "" + mPageNo);
        params.addBodyParameter("clientId", mClientId);
        params.addBodyParameter("comId", mComId);
        params.addBodyParameter("checkSign", mCheckSign);
        params.addBodyParameter("finishSign", mfinishSign);
        params.addBodyParameter("applyType", mApplyType);
        // Must be set before the request is sent, because the shared listener reads condition when
        // the reply arrives.
        condition = AUDITING_LIST;
        mAuditingListUrl = base_url + "/MobilePhoneClientAction.do?method=phonePageQuery4ClientModify";
        netUtil.getNetPostRequest(mAuditingListUrl, params);
    }

    /**
     * Posts the application id to the delete endpoint. The reply only produces a success or error
     * message and does not reload the list.
     */
    private void deleteApply(String applyId) {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", applyId);
        condition = AUDITING_DELETE;
        mAuditingDeleteUrl = base_url + "/MobilePhoneClientAction.do?method=delete4AppForClientModify";
        netUtil.getNetPostRequest(mAuditingDeleteUrl, params);
    }

    /**
     * Posts the application id to the finish endpoint. The reply, whatever its state, schedules a
     * reload of page 1.
     */
    private void submit(String applyId) {
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", applyId);
        condition = AUDITING_SUBMIT;
        mAuditingSubmitUrl = base_url + "/MobilePhoneClientAction.do?method=finish4AppForClientModify";
        netUtil.getNetPostRequest(mAuditingSubmitUrl, params);
    }

    /**
     * Resets all three filter labels to black so that only the label just tapped is highlighted.
     */
    private void clearSelect() {
        mTvSubmit.setTextColor(getResources().getColor(R.color.black));
        mTvAudited.setTextColor(getResources().getColor(R.color.black));
        mTvApplyType.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.tvAddApply) {
            Intent i;
            if (Contents.LOGINPARMASCONSTANT.equals("comzcsoftzhichengsoft_hylt001")) {
                i = new Intent(AuditingClientListActivity.this, AuditingApplyActivity2.class);
            } else {
                i = new Intent(AuditingClientListActivity.this, AuditingApplyActivity.class);
            }
            i.putExtra("title", "客户信息修改申请");
            i.putExtra("showOldImg", false);
            i.putExtra("reviseInfo", true);
            i.putExtra("isAdd", true);
            i.putExtra("applyType", "0");//0 客户信息修改申请 ,1 新增客户申请
            // Both add entries use request code 3, so a result of 1 from the new application
            // reloads the list. This entry passes applyType "0" and the next passes "1".
            startActivityForResult(i, 3);
        } else if (id == R.id.tvAddClientInfo) {
            Intent intent;
            if (Contents.LOGINPARMASCONSTANT.equals("comzcsoftzhichengsoft_hylt001")) {
                intent = new Intent(AuditingClientListActivity.this, AuditingApplyActivity2.class);
            } else {
                intent = new Intent(AuditingClientListActivity.this, AuditingApplyActivity.class);
            }
            intent.putExtra("title", "添加客户信息申请");
            intent.putExtra("showOldImg", false);
            intent.putExtra("reviseInfo", true);
            intent.putExtra("isAdd", true);
            intent.putExtra("applyType", "1");//0 客户信息修改申请 ,1 新增客户申请
            startActivityForResult(intent, 3);
        } else if (id == R.id.tvSubmitFlag) {
            clearSelect();
            mTvSubmit.setTextColor(getResources().getColor(R.color.wathet_blue));
            // All three filter popups are anchored to the menu bar with the same offsets.
            mSubmintWindow.show(mLlMenu, 0, 2);
        } else if (id == R.id.tvApplyType) {
            clearSelect();
            mTvApplyType.setTextColor(getResources().getColor(R.color.wathet_blue));
            mSingleButtonWindow.show(mLlMenu, 0, 2);
        } else if (id == R.id.tvAuditedFlag) {
            clearSelect();
            mTvAudited.setTextColor(getResources().getColor(R.color.wathet_blue));
            mAuditingWindow.show(mLlMenu, 0, 2);
        } else if (id == R.id.tv_selectCom) {
            // The company picker gets no company id; the client picker below passes mComId so it
            // can filter by the chosen company.
            Intent Comintent = new Intent(AuditingClientListActivity.this, ClientInfoQueryActivity.class);
            Comintent.putExtra("QUERYACTIVITY", true);
            Comintent.putExtra("QUERYTITLE", "公司");
            startActivityForResult(Comintent, 1);
        } else if (id == R.id.iv_search_clear) {
            // Clearing resets mBeforeComId too, so picking the same company again counts as a
            // change. It does not clear the client or reload the list.
            mTvComSelect.setText("");
            mComId = "";
            mBeforeComId = "";
            mIvClearCom.setVisibility(View.GONE);
        } else if (id == R.id.tv_selectClinet) {
            Intent clientIntent = new Intent(AuditingClientListActivity.this, ClientInfoQueryActivity.class);
            clientIntent.putExtra("comId", mComId);
            clientIntent.putExtra("TITLE1", "客户信息");
            clientIntent.putExtra("QUERYACTIVITY", true);
            clientIntent.putExtra("QUERYTITLE", "客户");
            startActivityForResult(clientIntent, 2);
        } else if (id == R.id.iv_search_clearClient) {
            mTvClientSelect.setText("");
            mClientId = "";
            mIvClearClient.setVisibility(View.GONE);
        } else if (id == R.id.btn_search) {
            // Only the search button applies the company and client choices: it resets to page 1
            // and reloads with the current filters.
            myProgressDialog.show();
            mPageNo = 0;
            getAuditingList();
        }
    }

    //跳转到拜访界面
    private void judgeVisit(final int position) {
        // Asks the server about the current operator. Only when the reply qualifies does the visit
        // screen receive the personnel and client details.
        String url = base_url + "/MobilePhoneAction.do?method=getInfoAboutOperator";
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        netUtil.httpUtilsPostRequest(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Skips the UI work when the activity is already closing by the time the response
                // arrives.
                if (isFinishing()) return;
                ZCUtils.showMsg(AuditingClientListActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) return;
                try {
                    FindSaleBackBackBean backBackBean = ParseUtils.parseJson(response, FindSaleBackBackBean.class);
                    // The row is looked up by position only when the reply arrives, not when the
                    // visit button is tapped.
                    AuditingListBean.ResultEntity item = (AuditingListBean.ResultEntity) mAdapter.getItem(position);
                    Intent intent = new Intent(AuditingClientListActivity.this, WorkerVisitActivity.class);
                    // The personnel and client extras are sent only when state is 2 and a
                    // personnel id is present. In every other case the visit screen opens with
                    // isComPersonnel false and no client data.
                    if (backBackBean.getState() == 2 && backBackBean.getComPersonnelId() != null) {
                        String comPersonnelId = backBackBean.getComPersonnelId();
                        String comPersonnelName = backBackBean.getComPersonnelName();
                        intent.putExtra("isComPersonnel", true);
                        intent.putExtra("comPersonnelId", comPersonnelId);
                        intent.putExtra("comPersonnelName", comPersonnelName);
                        intent.putExtra("clientId", item.getClientId());
                        intent.putExtra("clientName", item.getName());
                        intent.putExtra("developeSign", item.getDevelopeSign());
                    } else {
                        intent.putExtra("isComPersonnel", false);
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    ZCUtils.showMsg(AuditingClientListActivity.this, e.getMessage());
                }
            }
        });
    }

    /**
     * Handles every netUtil POST from this screen. Which branch runs depends on the condition
     * value set by the most recent request.
     */
    public class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String result, String uRL) {
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            try {
                if (condition == AUDITING_LIST) {
                    // Stops the pull-up spinner before parsing, so it also stops when the state is
                    // not 1.
                    mLvClientInfo.onRefreshComplete();
                    AuditingListBean auditingListBean = ParseUtils.parseJson(result, AuditingListBean.class);
                    // Any state other than 1 leaves the current list as it is. Page 1 replaces the
                    // list and a later page is appended to it.
                    if (auditingListBean.getState() == 1) {
                        if (mPageNo == 1) {
                            mAdapter.setDataList(auditingListBean.getResult());
                        } else {
                            mAdapter.addDataList(auditingListBean.getResult());
                        }
                    }
                } else if (condition == AUDITING_DELETE) {
                    // Delete replies are parsed as BaseBean with an int state, while submit
                    // replies use SuccessBackBean with a string state of "1".
                    BaseBean baseBean = ParseUtils.parseJson(result, BaseBean.class);
                    if (baseBean.getState() == 1) {
                        ZCUtils.showMsg(AuditingClientListActivity.this, "删除成功");
                    } else {
                        ZCUtils.showMsg(AuditingClientListActivity.this, baseBean.getMessage());
                    }
                } else if (condition == AUDITING_SUBMIT) {
                    SuccessBackBean successBackBean = ParseUtils.parseJson(result, SuccessBackBean.class);
                    if ("1".equals(successBackBean.getState())) {
                        ToastUtil.showShortToast("提交成功!");
                    } else {
                        ZCUtils.showMsg(AuditingClientListActivity.this, successBackBean.getMessage());
                    }
                    // Reloads page 1 after a one-second delay, once the success or error message
                    // has been shown.
                    mLvClientInfo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPageNo = 0;
                            myProgressDialog.show();
                            getAuditingList();
                        }
                    }, 1000);
                }
            } catch (Exception ex) {
                // Any parse or handling exception in these branches is reported as a login timeout
                // in the alert dialog.
                showAlertDialog();
                mTextViewMsg.setText("登录超时请重新登录");
            }
        }

        @Override
        public void onResponseFailure(String result, String uRL) {
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            mLvClientInfo.onRefreshComplete();
            // Undoes the increment from getAuditingList, so the next attempt asks for the same
            // page again. If page 2 fails, mPageNo goes back to 1 and the next pull requests page
            // 2 again.
            if (condition == AUDITING_LIST) mPageNo--;
            // Timeout and refused-connection texts get fixed messages; any other failure text is
            // shown as received.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(AuditingClientListActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(AuditingClientListActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AuditingClientListActivity.this, result);
            }
        }
    }

    /**
     * Runs on pull-up and loads the page after the last one loaded.
     */
    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // getAuditingList advances the page itself
            getAuditingList();
        }
    }
}
