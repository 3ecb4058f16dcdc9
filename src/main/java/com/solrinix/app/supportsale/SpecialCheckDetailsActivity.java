/*
 * Shows one special-price application for review and sends the reviewer's decision back to the
 * server. onCreate reads the application id, builds the note popup, posts a detail request and
 * wires the views. Every response arrives in MyOnResponseListener, which reads the inherited
 * condition field, set just before each request, to choose how to parse it. A detail response
 * fills the header and list, may chain a request for the workflow review history, and lays out
 * either a single check/cancel button or one button per workflow outcome. Decisions pass through a
 * confirmation dialog and carry the note text in beizhu as workflowComment; a successful check,
 * cancel or reject finishes the screen with result code 3.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.SpecialCheckDetailsLvAdapter;
import com.solrinix.app.bean.CheckBackBean;
import com.solrinix.app.bean.SpecialPriceCheckDetailBean;
import com.solrinix.app.bean.XiaDandetailsLvShenHeBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 审核特价单详情
 */
public class SpecialCheckDetailsActivity extends BaseActivity {
    /**
     * Application id taken from the "outStorageId" extra and sent as "id" in every request; in
     * workflow mode the detail response replaces it with the application's applyId.
     */
    String id;

    /**
     * Review state label: "1" in checkSign shows reviewed and "0" shows unreviewed; any other
     * value leaves the text as the layout has it.
     */
    @ViewInject(R.id.txt_state)
    private TextView txt_state;
    @ViewInject(R.id.txt_allnumber)
    private TextView txt_allnumber;    // 款数
    @ViewInject(R.id.txt_allmoney)
    private TextView txt_allmoney;    // 总计
    @ViewInject(R.id.txt_applypeople)
    private TextView txt_applypeople;  // 申请人
    @ViewInject(R.id.txt_pizhu)
    private EditText txt_pizhu;  // 批注
    @ViewInject(R.id.txt_liuchengtu)
    private TextView txt_liuchengtu;
    @ViewInject(R.id.tv_remark)
    private TextView tvRemark;
    @ViewInject(R.id.tv_client_name)
    private TextView tv_client_name;
    @ViewInject(R.id.tv_com_name)
    private TextView tv_com_name;
    @ViewInject(R.id.tv_orders_date)
    private TextView tv_orders_date;
    @ViewInject(R.id.tv_orders_number)
    private TextView tv_orders_number;
    @ViewInject(R.id.tv_remark)
    private TextView tv_remark;
    @ViewInject(R.id.lv_detail)
    private ListView mListView;
    @ViewInject(R.id.btn_revocationorders)
    private Button mButtonRevocation;
    @ViewInject(R.id.btn_reject)
    private Button btn_reject;
    /**
     * Request tags stored in condition before each post so the shared response listener knows
     * which branch to run; only one tag is current at a time.
     */
    private final int GETDETAIL = 1;
    private final int CHECKORDERS = 2;
    private final int NOCHECKORDERS = 3;
    private final int LOOKCHECKED = 4;
    private final int LOOKIMG = 5;
    private final int REJECT = 6;
    @ViewInject(R.id.ll_workFlow)
    private LinearLayout llWorkFlow;
    @ViewInject(R.id.view)
    private View view;
    /**
     * Note-entry popup with its views; built once in initPopupAddView and shown from the "add
     * note" operate button.
     */
    private PopupWindow popMessageAdd;
    private View messageAddView;
    private EditText etMessageAddContent;
    private TextView tvAdd;
    private TextView tvNo;
    private String orderDetail_url;
    private String orderCheckorders_url;
    private String orderCancelCheckorders_url;
    /**
     * Kept in a field so the same listener instance is the one handed to netUtil in initView.
     */
    MyOnResponseListener myOnResponseListener = null;
    /**
     * Review note sent as workflowComment with check, cancel, reject and workflow-outcome
     * requests; empty string means no note.
     */
    private String beizhu = "";
    @ViewInject(R.id.lv_shenhe)
    private ListView lv_shenhe;
    @ViewInject(R.id.ll_shenhemingxi)
    private LinearLayout ll_shenhemingxi;
    private String pagedQuery4Common1JSON_url;
    /**
     * Workflow process id from the detail response; stays null unless the server returns a
     * non-empty value, and gates the flow-chart link, the review-history list and the reject
     * button.
     */
    private String processInstanceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The popup is built before initView because initView attaches click listeners to tvAdd
        // and tvNo, which are null until initPopupAddView has run.
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_special_checkdetails);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ViewUtils.inject(this);
        initData();
        initPopupAddView();
        getData();
        initView();
    }

    private void initData() {
        // If the extra is absent, id is null and the detail request is sent with a null id.
        id = getIntent().getStringExtra("outStorageId");
        Log.e("-------------", "initData: " + id);
        mTextViewTitle.setText("特价审核详情");
        // All endpoints hang off the inherited base_url; the reject endpoint is built inline in
        // onClick instead.
        orderDetail_url = base_url + "/PhoneSpecialPriceApplyCheckAction.do?method=searchOneApplyInfo";
        pagedQuery4Common1JSON_url = base_url + "/WorkflowCommonAction.do?method=pagedQuery4Common1JSON";
        orderCheckorders_url = base_url + "/PhoneSpecialPriceApplyCheckAction.do?method=check";
        orderCancelCheckorders_url = base_url + "/PhoneSpecialPriceApplyCheckAction.do?method=cancelCheck";
    }

    private void initView() {
        // The detail list gets a header view, and ViewUtils.inject(this, head) binds the annotated
        // fields whose views live in that header layout, so they can be filled when the detail
        // response arrives.
        View head = View.inflate(this, R.layout.head_special_check_detail, null);
        ViewUtils.inject(this, head);
        mListView.addHeaderView(head);
        // The inherited radio group is not used on this screen, so it is hidden.
        mRadioGroup.setVisibility(View.GONE);
        mButtonRevocation.setOnClickListener(this);
        btn_reject.setOnClickListener(this);
        myOnResponseListener = new MyOnResponseListener();
        // Every later network result for this activity goes through this listener, including the
        // request already posted by getData.
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);
        tvAdd.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        txt_liuchengtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // processInstanceId is only set by a detail response, so before it arrives, or
                // when the application has no workflow, the tap just shows a "no flow chart"
                // toast.
                if (TextUtils.isEmpty(processInstanceId)) {
                    ToastUtil.showShortToast("暂无流程图");
                } else {
                    Intent intent = new Intent(SpecialCheckDetailsActivity.this, WebViewActivity.class);
                    intent.putExtra("processInstanceId", processInstanceId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops this activity's reference to the listener before the base teardown runs.
        myOnResponseListener = null;
        super.onDestroy();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // With no connection nothing is sent and no message is shown, so the screen stays empty.
        if (isConnected) {
            myProgressDialog.show();
            condition = GETDETAIL;
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            // null2Length0 turns a null shop id into an empty string, so the parameter is always
            // present.
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            params.addBodyParameter("id", id);
            netUtil.getNetPostRequest(orderDetail_url, params);
        }
    }

    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {

        @Override
        public void onResponseSucceed(String result, String method) {
            // Responses arriving after the activity has started finishing are ignored, so no views
            // of a closing screen are touched.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Any exception in the branches below, such as a parse failure or a null result
            // object, lands in the outer catch, which treats it as an expired login.
            try {
                switch (condition) {
                    // Review-history response; it has its own try so a bad payload only shows a
                    // "data error" toast instead of the login-timeout dialog.
                    case LOOKCHECKED:
                        try {
                            XiaDandetailsLvShenHeBean xiaDandetailsLvShenHeBean = ParseUtils.parseJson(result, XiaDandetailsLvShenHeBean.class);
                            // State is compared as the string "1"; any other value shows the
                            // server message and leaves the history list unset.
                            if ("1".equals(xiaDandetailsLvShenHeBean.getState())){
                                List<XiaDandetailsLvShenHeBean.DataBean> data = xiaDandetailsLvShenHeBean.getData();
                                OrdersCheckDetailsLvShenHeAdapter ordersCheckDetailsLvShenHeAdapter = new OrdersCheckDetailsLvShenHeAdapter(SpecialCheckDetailsActivity.this, data);
                                lv_shenhe.setAdapter(ordersCheckDetailsLvShenHeAdapter);
                            }else {
                                ToastUtil.showShortToast(xiaDandetailsLvShenHeBean.getMessage());
                            }


                        } catch (Exception e) {
                            ToastUtil.showShortToast("数据错误,请稍后再试!");
                        }
                        break;
                    case NOCHECKORDERS:
                    case CHECKORDERS:
                    case REJECT:
                        // All three decision requests share this reply format, whose state is an
                        // int, unlike the string state of the detail and history replies.
                        CheckBackBean ckBack = ParseUtils.parseJson(result, com.solrinix.app.bean.CheckBackBean.class);
                        // On success the result code 3 is set and the screen finishes; the server
                        // message is still shown in both cases.
                        if(ckBack.getState() == 1){
                            setResult(3);
                            finish();
                        }
                        ZCUtils.showMsg(SpecialCheckDetailsActivity.this, ckBack.getMessage());

                        break;
                    case GETDETAIL:
                        Log.e("------", "onResponseSucceed:获取订单详情 "+result );
                        // Detail response: fills the header and item list, then chooses the button
                        // layout from workflowOutcome.
                        final SpecialPriceCheckDetailBean specialCheckDetailBean = ParseUtils.parseJson(result, SpecialPriceCheckDetailBean.class);
                        if ("1".equals(specialCheckDetailBean.getState())) {
                            // A non-empty process id makes the history section visible and
                            // immediately posts the history request, switching condition to
                            // LOOKCHECKED so its reply runs the branch above; the rest of this
                            // branch still finishes filling the screen.
                            if (!TextUtils.isEmpty(specialCheckDetailBean.getResult().getProcessInstanceId())) {
                                processInstanceId = specialCheckDetailBean.getResult().getProcessInstanceId();
                                lv_shenhe.setVisibility(View.VISIBLE);
                                ll_shenhemingxi.setVisibility(View.VISIBLE);
                                condition = LOOKCHECKED;
                                RequestParams params = new RequestParams();
                                params.addBodyParameter("processInstanceId", processInstanceId);
                                params.addBodyParameter("tokenId", tokenId);
                                params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                                netUtil.getNetPostRequest(pagedQuery4Common1JSON_url, params);
                            }
                            tv_com_name.setText(specialCheckDetailBean.getResult().getComName());
                            tv_client_name.setText(specialCheckDetailBean.getResult().getClientName());
                            tv_orders_date.setText(specialCheckDetailBean.getResult().getDates());
                            tv_orders_number.setText(specialCheckDetailBean.getResult().getNumber());
                            txt_applypeople.setText(specialCheckDetailBean.getResult().getComPersonnelName());
                            if ("1".equals(specialCheckDetailBean.getResult().getCheckSign())) {
                                txt_state.setText("已审核");
                            } else if ("0".equals(specialCheckDetailBean.getResult().getCheckSign())) {
                                txt_state.setText("未审核");
                            }
                            txt_allnumber.setText(specialCheckDetailBean.getResult().getSumNum());
                            tv_remark.setText(specialCheckDetailBean.getResult().getRemark());
                            txt_allmoney.setText(specialCheckDetailBean.getResult().getSumMoney());
                            // The item rows go to the adapter as parsed; the header inflated in
                            // initView stays above them.
                            List<SpecialPriceCheckDetailBean.ResultBean.DetailBean> detail = specialCheckDetailBean.getResult().getDetail();
                            SpecialCheckDetailsLvAdapter adapter = new SpecialCheckDetailsLvAdapter(SpecialCheckDetailsActivity.this, detail);
                            mListView.setAdapter(adapter);
                            List<String> workflowOutcome = specialCheckDetailBean.getResult().getWorkflowOutcome();
                            // Null outcomes mean a plain check flow: one button whose text,
                            // "cancel check" for checked or "check" otherwise, later decides which
                            // prompt and request onClick uses.
                            if (workflowOutcome == null) {
                                llWorkFlow.setVisibility(View.GONE);
                                mTextViewOperate.setVisibility(View.GONE);
                                mButtonRevocation.setVisibility(View.VISIBLE);
                                if ("1".equals(specialCheckDetailBean.getResult().getCheckSign())) {
                                    mButtonRevocation.setText("取消审核");
                                } else {
                                    mButtonRevocation.setText("审核");
                                    // The reject button and note entry appear only for an
                                    // unchecked application with no workflow process id.
                                    if(TextUtils.isEmpty(processInstanceId)){
                                        btn_reject.setVisibility(View.VISIBLE);
                                        mTextViewOperate.setVisibility(View.VISIBLE);
                                        mTextViewOperate.setText("添加批注");
                                        mTextViewOperate.setOnClickListener(SpecialCheckDetailsActivity.this);
                                    }
                                }
                            } else if (workflowOutcome.size() > 0) {
                                mTextViewOperate.setVisibility(View.VISIBLE);
                                mTextViewOperate.setText("添加批注");
                                mTextViewOperate.setOnClickListener(SpecialCheckDetailsActivity.this);
                                id = specialCheckDetailBean.getResult().getApplyId();
                                mButtonRevocation.setVisibility(View.GONE);
                                llWorkFlow.setVisibility(View.VISIBLE);
                                // Each button gets weight 1 with zero width so they share the row
                                // evenly, and every button after the first gets a 10px left
                                // margin; for outcomes ["Agree", "Disagree"] this gives ids 2000
                                // and 2001, each half the row.
                                for (int i = 0; i < workflowOutcome.size(); i++) {
                                    Button btn = new Button(getApplicationContext());
                                    btn.setId(2000 + i);
                                    btn.setBackgroundResource(R.drawable.btn_selector);
                                    btn.setText(workflowOutcome.get(i));
                                    btn.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
                                    btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            getResources().getDimensionPixelSize(R.dimen.normal_textsize));
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
                                    if (i != 0) {
                                        params.setMargins(10, 0, 0, 0);
                                    }
                                    btn.setLayoutParams(params);
                                    llWorkFlow.addView(btn);
                                }
                                // Listeners are attached in a second pass over every child of
                                // llWorkFlow, each cast to Button.
                                for (int i = 0; i < llWorkFlow.getChildCount(); i++) {
                                    Button btn = (Button) llWorkFlow.getChildAt(i);
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View v) {
                                            showAlertDialog();
                                            // The prompt is "是否" plus the button label plus "?";
                                            // it matches none of the texts onClick compares
                                            // against, so the OK listener set here does the
                                            // posting itself.
                                            mTextViewMsg.setText("是否" + ((Button) v).getText().toString() + "?");
                                            // This listener replaces whatever mButtonOK had
                                            // before, so the request goes straight to the check
                                            // endpoint with the tapped label as workflowOutcome
                                            // and the current beizhu as comment.
                                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    myProgressDialog.show();
                                                    RequestParams params = new RequestParams();
                                                    params.addBodyParameter("id", id);
                                                    params.addBodyParameter("tokenId", tokenId);
                                                    params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                                                    params.addBodyParameter("workflowOutcome", ((Button) v).getText().toString());
                                                    params.addBodyParameter("workflowComment", beizhu);
                                                    condition = CHECKORDERS;
                                                    netUtil.getNetPostRequest(orderCheckorders_url, params);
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
                                llWorkFlow.setVisibility(View.GONE);
                                mTextViewOperate.setVisibility(View.GONE);
                                mButtonRevocation.setVisibility(View.VISIBLE);
                                if ("1".equals(specialCheckDetailBean.getResult().getCheckSign())) {
                                    mButtonRevocation.setText("取消审核");
                                } else {
                                    mButtonRevocation.setText("审核");
                                    if(TextUtils.isEmpty(processInstanceId)){
                                        btn_reject.setVisibility(View.VISIBLE);
                                        mTextViewOperate.setVisibility(View.VISIBLE);
                                        mTextViewOperate.setText("添加批注");
                                        mTextViewOperate.setOnClickListener(SpecialCheckDetailsActivity.this);
                                    }
                                }
                            }
                        } else {
                            ZCUtils.showMsg(SpecialCheckDetailsActivity.this, specialCheckDetailBean.getMessage());
                        }
                        break;
                }
            } catch (Exception e) {
                Log.e("------", "onResponseSucceed: ", e);
                // Any failure above is reported as an expired login. With no dialog created yet, a
                // one-button dialog is shown whose OK closes every activity; otherwise only a
                // message is shown.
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
                } else {
                    ZCUtils.showMsg(SpecialCheckDetailsActivity.this, "登录超时请重新登录");
                }
            }
        }

        @Override
        public void onResponseFailure(String result, String method) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Failures are sorted by substrings of the error text: timeouts and refused
            // connections get fixed messages, anything else shows the raw text; a null result
            // would throw here.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(SpecialCheckDetailsActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(SpecialCheckDetailsActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(SpecialCheckDetailsActivity.this, result);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too fast after the previous one are dropped, which keeps double taps from
        // posting a request twice.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.tv_baseactivity_operate:
                // The popup is anchored under the view field and prefilled with the current note,
                // with null turned into an empty string first.
                if (!popMessageAdd.isShowing()) {
                    popMessageAdd.showAsDropDown(view, 0, 0);
                    if (beizhu == null) {
                        beizhu = "";
                    }
                    etMessageAddContent.setText(beizhu + "");
                }
                break;
            // "Clear" empties both the field and beizhu but leaves the popup open.
            case R.id.tv_message_add_no:
                etMessageAddContent.setText("");
                etMessageAddContent.setHint("请输入备注内容");
                beizhu = "";
                break;
            case R.id.tv_message_add_ok:
                // Saves the trimmed text; the dismiss listener set in initPopupAddView then saves
                // the same text again.
                beizhu = etMessageAddContent.getText().toString().trim();
                popMessageAdd.dismiss();
                break;
            case R.id.btn_revocationorders:
                showAlertDialog();
                // The prompt is chosen from the button's current text; these exact strings, with
                // the full-width question mark, are what the btn_alert_ok case compares against.
                if ("审核".equals(mButtonRevocation.getText().toString())) {
                    mTextViewMsg.setText("是否审核？");
                } else {
                    mTextViewMsg.setText("是否取消审核？");
                }
                mButtonNO.setText("否");
                mButtonOK.setText("是");
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                // OK dispatches on the dialog's message text: the login-timeout text closes every
                // activity, and each of the three decision prompts picks its own tag and endpoint
                // while sharing the same id, token, shop and comment parameters.
                if ("登录超时请重新登录".equals(mTextViewMsg.getText())) {
                    activityManager.finishAllActivity();
                } else {
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("id", id);
                    params.addBodyParameter("tokenId", tokenId);
                    params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                    params.addBodyParameter("workflowComment", beizhu);
                    myProgressDialog.show();
                    // A message text other than these three matched prompts shows the progress
                    // dialog without posting any request.
                    if ("是否审核？".equals(mTextViewMsg.getText())) {
                        condition = CHECKORDERS;
                        netUtil.getNetPostRequest(orderCheckorders_url, params);
                    } else if ("是否取消审核？".equals(mTextViewMsg.getText())) {
                        condition = NOCHECKORDERS;
                        netUtil.getNetPostRequest(orderCancelCheckorders_url, params);
                    } else if ("是否驳回？".equals(mTextViewMsg.getText())){
                        condition = REJECT;
                        String url = base_url + "/PhoneSpecialPriceApplyCheckAction.do?method=reject";
                        netUtil.getNetPostRequest(url, params);
                    }
                }
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.btn_reject:
                // Sets up the reject prompt, which the btn_alert_ok case maps to the reject
                // endpoint and the REJECT tag.
                showAlertDialog();
                mTextViewMsg.setText("是否驳回？");
                mButtonNO.setText("否");
                mButtonOK.setText("是");
                break;
        }
    }

    private void initPopupAddView() {
        // The null check means the popup and its views are built only once, even if this method
        // runs again.
        if (popMessageAdd == null) {
            messageAddView = View.inflate(this, R.layout.pop_message_add, null);
            LinearLayout llCom = (LinearLayout) messageAddView.findViewById(R.id.ll_com);
            // The ll_com section of the shared popup layout is hidden, leaving only the text field
            // and the two buttons.
            llCom.setVisibility(View.GONE);
            etMessageAddContent = (EditText) messageAddView.findViewById(R.id.et_message_add_content);
            etMessageAddContent.setHint("请输入备注内容");
            tvAdd = (TextView) messageAddView.findViewById(R.id.tv_message_add_ok);
            tvNo = (TextView) messageAddView.findViewById(R.id.tv_message_add_no);
            tvAdd.setText("确定");
            tvNo.setText("清空");
            popMessageAdd = new PopupWindow(this);
            popMessageAdd.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popMessageAdd.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popMessageAdd.setContentView(messageAddView);
            // Outside-touchable and focusable let a tap outside close the popup and let the field
            // take focus; INPUT_METHOD_NEEDED allows the soft keyboard to show with it.
            popMessageAdd.setOutsideTouchable(true);
            popMessageAdd.setFocusable(true);
            popMessageAdd.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popMessageAdd.update();
            // A background drawable is set, here a transparent one, so the full-screen popup shows
            // no visible background of its own.
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popMessageAdd.setBackgroundDrawable(dw);
            // Any dismissal, including a tap outside, saves the trimmed text as the note, so typed
            // text is kept even without pressing confirm.
            popMessageAdd.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    beizhu = etMessageAddContent.getText().toString().trim();
                }
            });
        }
        // Calls the inherited backgroundAlpha with 1f each time this method runs.
        backgroundAlpha(1f);
    }
}
