/*
 * Shows one contract application, fetched by id, and lets the user submit it or act on its review.
 * onCreate binds the views, reads the id and status flags from the launching intent, sets up two
 * lists and the remark popup, and then requests the detail. Every request goes through the shared
 * netUtil, and a single listener tells replies apart by the inherited condition field, which each
 * request method sets just before sending. The detail reply fills the views, may chain a request
 * for the review history and, in review mode, builds one button per workflow outcome. Replies to
 * submit, check and cancel close the screen with result 2 on success.
 */
package com.solrinix.app.contractapply;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.CheckBackBean;
import com.solrinix.app.bean.XiaDandetailsLvShenHeBean;
import com.solrinix.app.supportsale.OrdersCheckDetailsLvShenHeAdapter;
import com.solrinix.app.supportsale.WebViewActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyListview;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses inherited members not declared here: netUtil, condition, tokenId, base_url, the progress
 * dialog, the alert dialog parts and activityManager.
 */
public class ContractApplyDetailActivity extends BaseActivity {


    //标题
    @BindView(R.id.tv_title)
    TextView tv_title;
    //法人公司
    @BindView(R.id.tv_com)
    TextView tv_com;
    //客户名称
    @BindView(R.id.tv_client)
    TextView tv_client;
    //合同模式
    @BindView(R.id.tv_template)
    TextView tv_template;
    //合同年限
    @BindView(R.id.tv_year)
    TextView tv_year;
    //合同次数
    @BindView(R.id.tv_count)
    TextView tv_count;
    //顶部参数列表
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    //底部列表
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    //列表提交按钮
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tv_workflowComment)
    TextView tv_workflowComment;
    @BindView(R.id.ll_workFlow)
    LinearLayout llWorkFlow;
    @BindView(R.id.ll_shenhemingxi)
    LinearLayout ll_shenhemingxi;
    @BindView(R.id.lv_shenhe)
    MyListview lv_shenhe;
    @BindView(R.id.txt_liuchengtu)
    TextView txt_liuchengtu;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_reward_title)
    TextView tv_reward_title;
    @BindView(R.id.tv_other_title)
    TextView tv_other_title;
    @BindView(R.id.tv_other)
    TextView tv_other;
    /**
     * Request codes stored in condition; the response listener compares against them to tell which
     * request a reply belongs to. condition holds one code at a time, so it always names the
     * request sent last.
     */
    private final int GET_DATA = 1;
    private final int COMMIT = 2;
    private final int CHECKACTION = 3;
    private final int CHECKCANCEL = 4;
    private final int LOOKCHECKED = 5;
    //传递过来的id
    private String id;
    //传递过来的提交状态 0待提交
    private String finishSign;
    //传递过来的审核状态 1已审核
    private String checkSign;
    //是否为审核页面
    private boolean isCheck;

    private ContractApplyDetailAdapter mAdapter;
    //盛放数据集合
    private List<ContractApplyDetailBean.DetailBean> listDatas = new ArrayList<>();
    /**
     * Cells for the two-column grid at the top; the listener adds a class-name cell first, then
     * the server's params.
     */
    private List<ContractApplyDetailBean.ParamBean> topDatas = new ArrayList<>();
    private ContractApplyDetailTopAdapter topAdapter;
    /**
     * Set from the detail reply; when it is non-empty it triggers the review history request, and
     * it is passed on to the flow chart page.
     */
    private String processInstanceId;
    /**
     * Review remark typed in the popup. It stays null until the popup is confirmed, cleared or
     * dismissed, and it is sent with both the check and the cancel requests.
     */
    private String workflowComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife.bind, and bind must run
        // before initData touches the bound views and getDetail sends the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contractapply_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        initData();
        getDetail();
    }

    private void initData() {
        // The popup is built before the intent is read, because it does not depend on the flags.
        initPopupAddView();

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        finishSign = intent.getStringExtra("finishSign");
        checkSign = intent.getStringExtra("checkSign");
        // isCheck defaults to false, so a launch without this extra opens the plain detail view.
        isCheck = intent.getBooleanExtra("isCheck", false);
        if (isCheck) {
            tv_title.setText("合同审核");
        } else {
            //根据提交状态显示按钮
            tv_title.setText("合同详情");
            // In detail mode the submit button shows only when finishSign is "0"; null or any
            // other value hides it. In review mode this method leaves its visibility alone, and
            // the detail reply sets it.
            if ("0".equals(finishSign)) {
                btnSubmit.setVisibility(View.VISIBLE);
            } else {
                btnSubmit.setVisibility(View.GONE);
            }
        }

        rv_top.setNestedScrollingEnabled(false);
        rv_top.setHasFixedSize(true);
        // A span count of 2 lays the cells out two per row, so five entries fill three rows with
        // one cell in the last.
        rv_top.setLayoutManager(new GridLayoutManager(this, 2));
        topAdapter = new ContractApplyDetailTopAdapter(topDatas);
        rv_top.setAdapter(topAdapter);

        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ContractApplyDetailAdapter(listDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping an item opens the item detail page with that row's id. position indexes
        // listDatas, the same list the adapter was built on.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ContractApplyDetailActivity.this, ContractApplyDetailMingxiActivity.class);
                intent.putExtra("id", listDatas.get(position).getId());
                startActivity(intent);
            }
        });

        // The listener is registered before getDetail sends anything, so the first reply already
        // has a handler.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * 用于处理请求到得数据
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String successMsg, String url) {

            // A reply can arrive after the user has left; returning early keeps a finishing
            // activity's views untouched.
            if (ContractApplyDetailActivity.this.isFinishing()) {
                return;
            }
            // The dialog is dismissed before parsing, so it closes even when parsing throws and
            // the catch shows its prompt.
            myProgressDialog.dismiss();
            try {
                // condition names the last request sent. The detail branch switches it to
                // LOOKCHECKED before chaining the history request, so that request's reply lands
                // in the next branch.
                if (condition == GET_DATA) {
                    ContractApplyDetailBean bean = ParseUtils.parseJson(successMsg, ContractApplyDetailBean.class);
                    // Only state "1" fills the page; any other state shows the server's message
                    // and leaves the views as laid out.
                    if (bean.getState().equals("1")) {
                        tv_com.setText(bean.getComName());
                        tv_client.setText(bean.getClientName());
                        tv_template.setText(bean.getContractSet());
                        tv_year.setText(bean.getCycle());
                        tv_count.setText(bean.getTaskCount());
                        processInstanceId = bean.getProcessInstanceId();

                        // The reward and other-terms sections are shown only when their text is
                        // non-empty; otherwise they keep their layout visibility.
                        if (!TextUtils.isEmpty(bean.getRewardscheme())) {
                            tv_reward_title.setVisibility(View.VISIBLE);
                            tv_reward.setVisibility(View.VISIBLE);
                            tv_reward.setText(bean.getRewardscheme());
                        }
                        if (!TextUtils.isEmpty(bean.getOtherterms())) {
                            tv_other_title.setVisibility(View.VISIBLE);
                            tv_other.setVisibility(View.VISIBLE);
                            tv_other.setText(bean.getOtherterms());
                        }

                        List<ContractApplyDetailBean.ParamBean> param = bean.getParam();
                        // An extra first cell pairs a fixed label with the class name, so the grid
                        // has at least one entry even when param is null. For example, two server
                        // params give three cells spread over two rows.
                        ContractApplyDetailBean.ParamBean paramBean = new ContractApplyDetailBean.ParamBean();
                        paramBean.setName("分类");
                        paramBean.setValue(bean.getClassName());
                        topDatas.add(paramBean);
                        if (param != null) {
                            topDatas.addAll(param);
                        }
                        topAdapter.notifyDataSetChanged();

                        List<ContractApplyDetailBean.DetailBean> detail = bean.getDetail();
                        // The lists are appended to, not replaced; in this class getDetail runs
                        // only from onCreate, so they start empty.
                        listDatas.addAll(detail);
                        mAdapter.notifyDataSetChanged();

                        //显示审核明细
                        if (!TextUtils.isEmpty(processInstanceId)) {
                            lv_shenhe.setVisibility(View.VISIBLE);
                            ll_shenhemingxi.setVisibility(View.VISIBLE);
                            // Switching condition before sending routes the history reply to the
                            // LOOKCHECKED branch.
                            condition = LOOKCHECKED;
                            RequestParams params = new RequestParams();
                            params.addBodyParameter("processInstanceId", processInstanceId);
                            params.addBodyParameter("tokenId", tokenId);
                            params.addBodyParameter("shopComId", com.blankj.utilcode.util.StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                            netUtil.getNetPostRequest(base_url + "/WorkflowCommonAction.do?method=pagedQuery4Common1JSON", params);
                        }

                        // Outcome buttons and review actions apply only in review mode, and only
                        // when finishSign is not the pending-submit value "0".
                        if (!"0".equals(finishSign) && isCheck) {
                            //用于显示动态按钮:如果有审核之后的返回值那么就根据返回值个数来创造按钮
                            List<String> workflowOutcome = bean.getWorkflowOutcome();
                            // When outcomes exist, one button per outcome replaces the single
                            // submit button; when there are none, the submit button is relabelled
                            // according to checkSign.
                            if (workflowOutcome != null && workflowOutcome.size() > 0) {
                                tv_workflowComment.setVisibility(View.VISIBLE);
                                btnSubmit.setVisibility(View.GONE);
                                llWorkFlow.setVisibility(View.VISIBLE);
                                for (int i = 0; i < workflowOutcome.size(); i++) {
                                    Button button = new Button(getApplicationContext());
                                    // Ids start at 2000 and rise with the index: three outcomes
                                    // get 2000, 2001 and 2002.
                                    button.setId(2000 + i);
                                    button.setBackgroundResource(R.drawable.btn_selector);
                                    button.setText(workflowOutcome.get(i));
                                    button.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));

                                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_textsize));
                                    // A width of 0 with weight 1 splits llWorkFlow's width evenly.
                                    // Each button after the first gets a 10 px left margin, so
                                    // three buttons share the width less 20 px.
                                    LinearLayout.LayoutParams layoutParams =
                                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                                    if (i != 0)
                                        layoutParams.setMargins(10, 0, 0, 0);
                                    button.setLayoutParams(layoutParams);
                                    llWorkFlow.addView(button);
                                }
                                // Listeners are attached in a second pass over all of llWorkFlow's
                                // children, so every child must be a Button for the cast to hold.
                                for (int i = 0; i < llWorkFlow.getChildCount(); i++) {
                                    Button button = (Button) llWorkFlow.getChildAt(i);
                                    button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View v) {
                                            // The confirmation reuses the base alert dialog. Its
                                            // OK listener is replaced on each tap, so it sends the
                                            // text of the button tapped last as workflowOutcome.
                                            showAlertDialog();
                                            mTextViewMsg.setText("是否" + ((Button) v).getText().toString() + "?");
                                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    checkAction(((Button) v).getText().toString());
                                                    alertDialog.dismiss();
                                                }
                                            });
                                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                                }
                            } else {
                                //判断是否初始审核没审核的
                                if ("1".equals(checkSign)) {
                                    // When checkSign is "1" the button offers to cancel the check;
                                    // onViewClicked reads this label back to choose the dialog
                                    // message.
                                    btnSubmit.setText("取消审核");
                                    btnSubmit.setVisibility(View.VISIBLE);
                                } else {
                                    // The remark entry is shown for a fresh check only, not for
                                    // cancelling.
                                    btnSubmit.setText("审核");
                                    btnSubmit.setVisibility(View.VISIBLE);
                                    tv_workflowComment.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else
                        ZCUtils.showMsg(ContractApplyDetailActivity.this, bean.getMessage());
                } else if (condition == LOOKCHECKED || (url != null && url.contains("/WorkflowCommonAction.do?method=pagedQuery4Common1JSON"))) {
                    XiaDandetailsLvShenHeBean bean = ParseUtils.parseJson(successMsg, XiaDandetailsLvShenHeBean.class);
                    if ("1".equals(bean.getState())) {
                        List<XiaDandetailsLvShenHeBean.DataBean> data = bean.getData();
                        // A new adapter is set on each reply, replacing any rows shown before.
                        OrdersCheckDetailsLvShenHeAdapter adapter = new OrdersCheckDetailsLvShenHeAdapter(ContractApplyDetailActivity.this, data);
                        lv_shenhe.setAdapter(adapter);
                    } else {
                        ToastUtil.showShortToast(bean.getMessage());
                    }
                } else if (condition == COMMIT || condition == CHECKACTION) {
                    CheckBackBean bean = ParseUtils.parseJson(successMsg, CheckBackBean.class);
                    // State 1 closes the screen with result 2 after 500 ms. The message is shown
                    // at once in every case, so the user sees it before the page goes.
                    if (bean.getState() == 1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(2);
                                finish();
                            }
                        }, 500);
                    }
                    ZCUtils.showMsg(ContractApplyDetailActivity.this, bean.getMessage());
                } else if (condition == CHECKCANCEL) {

                    CheckBackBean bean = ParseUtils.parseJson(successMsg, CheckBackBean.class);
                    // Cancel treats state 2 as done too: state 2 closes the page just like state
                    // 1, while state 0 only shows the message.
                    if (bean.getState() == 1 || bean.getState() == 2) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(2);
                                finish();
                            }
                        }, 500);
                    }
                    ZCUtils.showMsg(ContractApplyDetailActivity.this, bean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while handling a response shows the relogin prompt. The prompt
                // appears only if no alert dialog is showing. OK then closes every activity.
                if (alertDialog == null || !alertDialog.isShowing()) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String errorMsg, String url) {

            if (ContractApplyDetailActivity.this.isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // Failures are told apart by substrings of the error text. Timeouts and refused
            // connections get fixed messages, and any other text is shown as received.
            if (errorMsg.contains("timed out") || errorMsg.contains("TimeoutException")) {
                ZCUtils.showMsg(ContractApplyDetailActivity.this, "连接超时，请稍候重试！");
            } else if (errorMsg.contains("refused")) {
                ZCUtils.showMsg(ContractApplyDetailActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ContractApplyDetailActivity.this, errorMsg);
            }
        }
    };

    public void getDetail() {

        // condition is set before sending so that the shared listener routes the reply to the
        // detail branch.
        condition = GET_DATA;
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/PhoneSellContractApplyAction.do?method=getContractApplyDetail", params);

    }

    /**
     * Submits the application; condition COMMIT makes a successful reply close the page with
     * result 2.
     */
    public void commit() {

        condition = COMMIT;
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/PhoneSellContractApplyAction.do?method=finishContractApply", params);

    }

    /**
     * Sends the chosen outcome text together with the current remark. It is called from the
     * dynamic outcome buttons and, with a fixed outcome, from onClick.
     */
    public void checkAction(String workflowOutcome) {
        condition = CHECKACTION;
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        params.addBodyParameter("workflowComment", workflowComment);
        params.addBodyParameter("workflowOutcome", workflowOutcome);
        netUtil.getNetPostRequest(base_url + "/PhoneSellContractApplyCheckAction.do?method=check", params);
    }

    /**
     * Cancels the existing check and sends the remark; its reply treats state 1 or 2 as success.
     */
    public void checkCancel() {
        condition = CHECKCANCEL;
        myProgressDialog.show();

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        params.addBodyParameter("workflowComment", workflowComment);
        netUtil.getNetPostRequest(base_url + "/PhoneSellContractApplyCheckAction.do?method=cancelcheck", params);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                // The OK branch picks its action from the dialog message that onViewClicked set;
                // any other message, such as the relogin prompt, closes every activity.
                if ("是否审核？".equals(mTextViewMsg.getText())) {//审核
                    checkAction("审核通过");
                } else if ("是否取消审核？".equals(mTextViewMsg.getText())) {//取消审核
                    checkCancel();
                } else {//登录超时，退出登录操作
                    activityManager.finishAllActivity();
                }
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btnSubmit, R.id.ib_back, R.id.tv_workflowComment, R.id.txt_liuchengtu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // When the label equals "提交", the application is submitted at once. The two review
                // labels set after loading open a confirmation instead, and onClick later matches
                // its message.
                if (btnSubmit.getText().toString().equals("提交")) {
                    commit();
                } else {
                    showAlertDialog();
                    if (btnSubmit.getText().toString().equals("审核")) {
                        mTextViewMsg.setText("是否审核？");
                    } else if (btnSubmit.getText().toString().equals("取消审核")) {
                        mTextViewMsg.setText("是否取消审核？");
                    }

                    mButtonNO.setText("否");
                    mButtonOK.setText("是");
                }
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_workflowComment:
                // The popup is seeded with the saved remark. A null remark becomes empty first,
                // because "" + null would put the word null into the field.
                if (!popMessageAdd.isShowing()) {
                    popMessageAdd.showAsDropDown(view, 0, 0);
                    if (workflowComment == null) {
                        workflowComment = "";
                    }
                    etMessageAddContent.setText("" + workflowComment);
                }
                break;
            case R.id.txt_liuchengtu:
                // Without a process instance there is no chart to open, so a toast is shown
                // instead of the page.
                if (TextUtils.isEmpty(processInstanceId)) {
                    ToastUtil.showShortToast("暂无流程图");
                    break;
                }
                Intent intent = new Intent(ContractApplyDetailActivity.this, WebViewActivity.class);
                intent.putExtra("processInstanceId", processInstanceId);
                startActivity(intent);
                break;
        }
    }

    //审核备注输入用的view
    private View messageAddView;
    private TextView tvAdd, tvNo;
    private EditText etMessageAddContent;
    private PopupWindow popMessageAdd;

    /**
     * 初始化审核备注输入窗体
     */
    private void initPopupAddView() {
        // The popup is built only once; every call still ends with backgroundAlpha(1f).
        if (popMessageAdd == null) {
            messageAddView = View.inflate(this, R.layout.pop_message_add, null);
            LinearLayout ll_com = messageAddView.findViewById(R.id.ll_com);
            ll_com.setVisibility(View.GONE);
            etMessageAddContent = (EditText) messageAddView.findViewById(R.id.et_message_add_content);
            etMessageAddContent.setHint("请输入备注内容");
            tvAdd = (TextView) messageAddView.findViewById(R.id.tv_message_add_ok);
            tvNo = (TextView) messageAddView.findViewById(R.id.tv_message_add_no);
            tvAdd.setText("确定");
            tvNo.setText("清空");
            // Confirm stores the trimmed text and closes the popup; dismissal stores it as well,
            // so a tap outside also keeps the typed remark.
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    workflowComment = etMessageAddContent.getText().toString().trim();
                    popMessageAdd.dismiss();
                }
            });

            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear empties both the field and the saved remark but leaves the popup open.
                    etMessageAddContent.setText("");
                    etMessageAddContent.setHint("请输入备注内容");
                    workflowComment = "";
                }
            });

            popMessageAdd = new PopupWindow(this);
            popMessageAdd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popMessageAdd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popMessageAdd.setContentView(messageAddView);
            // The popup is outside-touchable and focusable, so its EditText can take input and a
            // tap outside can dismiss it.
            popMessageAdd.setOutsideTouchable(true);
            popMessageAdd.setFocusable(true);
            popMessageAdd.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popMessageAdd.update();
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popMessageAdd.setBackgroundDrawable(dw);
            // Every dismissal, whether by confirm or by an outside tap, copies the trimmed text
            // into workflowComment.
            popMessageAdd.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    workflowComment = etMessageAddContent.getText().toString().trim();
                }
            });
        }
        backgroundAlpha(1f);
    }
}
