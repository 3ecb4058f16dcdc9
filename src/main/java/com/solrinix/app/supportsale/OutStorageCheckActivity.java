/*
 * Shows one sales-order or outbound-stock record for review and lets the user approve it, cancel
 * the approval, choose a workflow outcome, or push it with or without prices. onCreate reads the
 * record id, check status and mode from the Intent, builds the endpoint URLs and posts a detail
 * request. Each request first stores its kind in the shared condition field, and
 * MyOnResponseListener switches on that field to decide how to read the reply. The detail reply
 * fills the header views and the item list, then sets up either workflow outcome buttons or a
 * single approve/cancel button. Approval, cancel and push replies with state 1 set result code 3
 * and close the screen.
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
import com.solrinix.app.bean.CheckBackBean;
import com.solrinix.app.bean.OrderDetailBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.List;

/**
 * 出库审核详情activity
 */
public class OutStorageCheckActivity extends BaseActivity {


    /**
     * Filled by ViewUtils.inject; initView injects again against the list header view, so fields
     * whose ids sit in that header layout are bound by that second call.
     */
    @ViewInject(R.id.tv_dep_name)
    private TextView mTextViewDep;//单位部门

    @ViewInject(R.id.tv_cus_name)
    private TextView mTextViewCus;//往来单位

    @ViewInject(R.id.tv_orders_date)
    private TextView mTextViewOrdersDate;//业务日期

    @ViewInject(R.id.tv_orders_ticket)
    private TextView mTextViewOrderTicket;//开单票据

    @ViewInject(R.id.tv_orders_amount)
    private TextView mTextViewAmount;//总数量

    @ViewInject(R.id.tv_orders_money)
    private TextView mTextViewMoney;//总金额

    @ViewInject(R.id.tv_com_name)
    private TextView mTextViewCom;//分公司

    @ViewInject(R.id.tv_remark)
    private TextView tvRemark;//备注

    @ViewInject(R.id.tv_receivable_money)
    private TextView tvReceivableMoney;//欠款

    @ViewInject(R.id.tv_operator)
    private TextView mTextViewOperator;//经办人

    @ViewInject(R.id.tv_debtMoney)
    private TextView mTextViewDebtMoney;//透支额度

    @ViewInject(R.id.btn_revocationorders)
    private Button mButtonRevocation;//审核、取消审核

    @ViewInject(R.id.lv_detail)
    private ListView mListView;

    @ViewInject(R.id.view)
    private View view;

    @ViewInject(R.id.ll_workFlow)
    private LinearLayout llWorkFlow;



    /**
     * Request kinds written to condition just before a post; the response listener switches on
     * them to pick the parser and the follow-up action.
     */
    private final int GETDETAIL = 1;//请求列表
    private final int CHECKORDERS = 2;
    private final int NOCHECKORDERS = 3;//取消审核
    private final int LOOKCHECKED = 4;//查看审核人
    private final int TOSEND = 5;
    private final int CHECKORDERSSend = 6;
    private final int CHECKORDERSSend1 = 7;
    /**
     * Built in initData from base_url, with the action path chosen by tag.
     */
    private String orderDetail_url;//获取列表
    /**
     * Assigned only when tag is 1 and otherwise left null; the detail handler checks for null
     * before asking for workflow data.
     */
    private String pagedQuery4Common1JSON_url;//获取流程
    private String orderCheckorders_url;//审核订单
    private String orderCancelCheckorders_url;//取消审核
    /**
     * Starts as the Intent's outStorageId and is sent with the detail, check, cancel and push
     * requests; when the record has workflow outcomes, the detail handler replaces it with the id
     * from the reply.
     */
    String id;
    String checkSign;//状态
    /**
     * Read with a default of 0, so an Intent without this extra selects the outbound-stock
     * endpoints.
     */
    int tag;//1为订单审核，否则为出库审核






    /**
     * Price push buttons; initSendType sets their visibility, and shenheSucess reads it to decide
     * whether to close after approval.
     */
    @ViewInject(R.id.btn_sendOrder)
    private Button btn_sendOrder;
    @ViewInject(R.id.btn_sendOrder_1)
    private Button btn_sendOrder_1;

    /**
     * initData must run before getData because it sets id, checkSign and orderDetail_url for the
     * request; initPopupAddView must run before initView because initView attaches listeners to
     * tvAdd and tvNo, which the popup creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_orders_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ViewUtils.inject(this);
        initData();
        initPopupAddView();
        getData();
        initView();
    }

    /**
     * Example: tag 1 sets the order-review title and PhoneOutStoreOrderCheckAction URLs plus the
     * workflow query URL; any other tag sets the PhoneOutStoreCheckAction URLs and no workflow
     * URL.
     */
    private void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("outStorageId");
        checkSign = intent.getStringExtra("checkSign");
        tag = intent.getIntExtra("tag", 0);
        if (tag == 1) {
            mTextViewTitle.setText("订单审核详情");
            orderDetail_url = base_url + "/PhoneOutStoreOrderCheckAction.do?method=phoneSearchOneRecord";
            pagedQuery4Common1JSON_url = base_url + "/WorkflowCommonAction.do?method=pagedQuery4Common1JSON";
            orderCheckorders_url = base_url + "/PhoneOutStoreOrderCheckAction.do?method=check";
            orderCancelCheckorders_url = base_url + "/PhoneOutStoreOrderCheckAction.do?method=cancelCheck";
        } else {
            mTextViewTitle.setText("出库审核详情");
            orderDetail_url = base_url + "/PhoneOutStoreCheckAction.do?method=phoneSearchOneRecord";
            orderCheckorders_url = base_url + "/PhoneOutStoreCheckAction.do?method=check";
            orderCancelCheckorders_url = base_url + "/PhoneOutStoreCheckAction.do?method=cancelCheck";
        }
    }

    /**
     * The header is added here, before the detail reply calls setAdapter, which keeps it above the
     * item rows as older ListView versions require.
     */
    private void initView() {
        View listHeadView = View.inflate(this, R.layout.head_orders_detail, null);
        ViewUtils.inject(this, listHeadView);
        mListView.addHeaderView(listHeadView);

        mRadioGroup.setVisibility(View.GONE);
        mButtonRevocation.setOnClickListener(this);

        // Registers the one listener on the shared netUtil, so every later reply on this screen
        // goes through MyOnResponseListener.
        myOnResponseListener = new MyOnResponseListener();
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);
        tvAdd.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        btn_sendOrder.setOnClickListener(this);
        btn_sendOrder_1.setOnClickListener(this);
    }

    /**
     * Handles every reply on this screen. The isFinishing guard stops it from touching views or
     * dialogs after the screen has started closing.
     */
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String result, String method) {
            if (isFinishing()) return;
            myProgressDialog.dismiss();
            // 按当前请求类型解析服务器返回的数据
            try {
                // Because condition is a single field, the reply is read as the kind of the most
                // recently sent request.
                switch (condition) {
                    case GETDETAIL://订单详情
                        Log.i("订单详情", result);
                        OrderDetailBean orderDetailBean = ParseUtils.parseJson(result, OrderDetailBean.class);
                        if (orderDetailBean.getState() == 1) {//访问数据ok
                            // Follow-up workflow query, sent only in order-review mode and only
                            // when the record carries a non-empty process instance id; condition
                            // changes to LOOKCHECKED before the post.
                            if (!TextUtils.isEmpty(orderDetailBean.getProcessInstanceId()) && pagedQuery4Common1JSON_url != null) {//是走流程就要请求审核人
                                condition = LOOKCHECKED;
                                RequestParams params = new RequestParams();
                                params.addBodyParameter("processInstanceId", orderDetailBean.getProcessInstanceId());
                                netUtil.getNetPostRequest(pagedQuery4Common1JSON_url, params);
                            }


                            mTextViewDep.setText(orderDetailBean.getComDepartment());
                            mTextViewCus.setText(orderDetailBean.getClient());
                            mTextViewOrdersDate.setText(orderDetailBean.getDates());
                            mTextViewOrderTicket.setText(orderDetailBean.getNumber());
                            mTextViewAmount.setText(orderDetailBean.getSumNum());
                            mTextViewCom.setText(orderDetailBean.getCom());
                            mTextViewMoney.setText(orderDetailBean.getSumMoney());
                            // A blank remark or the literal text "null" from the server is shown
                            // as an empty field.
                            if (TextUtils.isEmpty(orderDetailBean.getRemark())||"null".equals( orderDetailBean.getRemark())) {
                                tvRemark.setText("");
                            } else {
                                tvRemark.setText(orderDetailBean.getRemark());
                            }
                            tvReceivableMoney.setText(orderDetailBean.getLeaveArrearageMoney());
                            mTextViewOperator.setText(orderDetailBean.getComPersonnel());
                            mTextViewDebtMoney.setText(orderDetailBean.getOverdraftquota());
                            List<OrderDetailBean.ResultEntity> listData = orderDetailBean.getResult();
                            OutStorageCheckAdapter outStorageCheckAdapter = new OutStorageCheckAdapter(OutStorageCheckActivity.this, listData);
                            mListView.setAdapter(outStorageCheckAdapter);
                            // Workflow records get outcome buttons and a remark entry instead of
                            // the single approve/cancel button; if the outcome list is empty, no
                            // controls in this branch are changed.
                            if (orderDetailBean.isUseWorkFlow()) {
                                List<String> data = orderDetailBean.getWorkflowOutcome();
                                if (data.size() > 0) {
                                    mTextViewOperate.setVisibility(View.VISIBLE);
                                    mTextViewOperate.setText("添加备注");
                                    mTextViewOperate.setOnClickListener(OutStorageCheckActivity.this);

                                    // From here on, approval requests send the id from the reply
                                    // rather than the one from the Intent.
                                    id = orderDetailBean.getId();//走流程 审核用
                                    mButtonRevocation.setVisibility(View.GONE);
                                    llWorkFlow.setVisibility(View.VISIBLE);
                                    // Each outcome gets a button with width 0 and weight 1, so the
                                    // row is split evenly; ids run from 2000 upward, and every
                                    // button after the first gets a 10 px left margin. Example:
                                    // three outcomes produce ids 2000, 2001 and 2002 in equal
                                    // thirds.
                                    for (int i = 0; i < data.size(); i++) {
                                        Button button = new Button(getApplicationContext());
                                        button.setId(i + 2000);
                                        button.setBackgroundResource(R.drawable.btn_selector);
                                        button.setText(data.get(i));
                                        button.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
                                        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.normal_textsize));
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
                                        if (i != 0) {
                                            params.setMargins(10, 0, 0, 0);
                                        }
                                        button.setLayoutParams(params);
                                        llWorkFlow.addView(button);
                                    }
                                    // Walks every child of llWorkFlow and casts it to Button, so
                                    // this container must hold only buttons.
                                    for (int i = 0; i < llWorkFlow.getChildCount(); i++) {
                                        Button btn = (Button) llWorkFlow.getChildAt(i);
                                        btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Sends the button's own label as workflowOutcome
                                                // and the popup's remark text as workflowComment;
                                                // condition CHECKORDERS routes the reply to
                                                // shenheSucess.
                                                myProgressDialog.show();
                                                RequestParams params = new RequestParams();
                                                params.addBodyParameter("id", id);
                                                params.addBodyParameter("tokenId", tokenId);
                                                params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                                                params.addBodyParameter("workflowOutcome", ((Button) v).getText().toString());
                                                params.addBodyParameter("workflowComment", etMessageAddContent.getText().toString());
                                                condition = CHECKORDERS;
                                                netUtil.getNetPostRequest(orderCheckorders_url, params);// 根据url，参数从服务器获取数据
                                            }
                                        });
                                    }

                                }
                            } else {
                                llWorkFlow.setVisibility(View.GONE);
                                mTextViewOperate.setVisibility(View.GONE);
                                mButtonRevocation.setVisibility(View.VISIBLE);
                                // checkSign "1" marks an approved record, so the button offers to
                                // cancel; onClick later reads this label to choose which prompt to
                                // show.
                                if ("1".equals(orderDetailBean.getCheckSign())) {//已审核、按钮显示取消审核
                                    mButtonRevocation.setText("取消审核");
                                } else {
                                    mButtonRevocation.setText("审核");
                                }
                            }
                            // Runs for both workflow and plain records, so the push buttons are
                            // updated after every successful detail reply.
                            initSendType(orderDetailBean);
                        } else {
                            // A state other than 1 leaves the views unfilled and only shows the
                            // server message.
                            ZCUtils.showMsg(OutStorageCheckActivity.this, orderDetailBean.getMessage());
                        }
                        break;
                    case CHECKORDERS://审核
                        shenheSucess(result);
                        break;
                    case NOCHECKORDERS://取消审核
                        // On state 1 the screen closes with result code 3; the message is shown
                        // either way, and the button disabled on click is enabled again.
                        CheckBackBean checkBackBean = ParseUtils.parseJson(result, CheckBackBean.class);
                        if (checkBackBean.getState() == 1) {
                            setResult(3);
                            finish();
                        }
                        ZCUtils.showMsg(OutStorageCheckActivity.this, checkBackBean.getMessage());
                        mButtonRevocation.setEnabled(true);
                        break;
                    case TOSEND:
                        Log.i("审核推送", result);
                        toSendResult(result);
                        break;
                    case CHECKORDERSSend:
                        toRequestSend(0);
                        break;
                    case CHECKORDERSSend1:
                        toRequestSend(1);
                        break;
                }
            } catch (Exception e) {
                // Any exception thrown while handling a reply, such as a parse failure, is treated
                // as an expired login. The first time, it builds an alert whose only button closes
                // all activities; if an alert already exists, only a toast is shown.
                mButtonRevocation.setEnabled(true);
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);//把否隐藏，显示确认按钮
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityManager.finishAllActivity();
                        }
                    });
                } else {
                    ZCUtils.showMsg(OutStorageCheckActivity.this, "登录超时请重新登录");
                }

            }

        }

        @Override
        public void onResponseFailure(String error, String method) {
            if (isFinishing()) return;
            mButtonRevocation.setEnabled(true);
            myProgressDialog.dismiss();
            // The error text is matched on substrings: timeouts and refused connections get fixed
            // messages, and any other error text is shown as it is.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(OutStorageCheckActivity.this, "连接超时，请稍候重试！");

            } else if (error.contains("refused")) {
                ZCUtils.showMsg(OutStorageCheckActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(OutStorageCheckActivity.this, error);
            }
        }
    }

    /**
     * Dropped in onDestroy; the field is the only reference this class keeps to the listener.
     */
    MyOnResponseListener myOnResponseListener = null;

    @Override
    protected void onDestroy() {
        myOnResponseListener = null;
        super.onDestroy();
    }

    /**
     * Does nothing when isConnected is false, so no progress dialog is shown and the views stay
     * empty.
     */
    private void getData() {
        if (isConnected) {
            myProgressDialog.show();
            condition = GETDETAIL;
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            params.addBodyParameter("checkSign", checkSign);
            params.addBodyParameter("id", id);
            netUtil.getNetPostRequest(orderDetail_url, params);
            Log.e("---------", "getData: id"+id );
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            // The OK button's action depends on the prompt text currently shown. Example:
            // "是否有价格推送？" contains "有价格", so it calls toRequestSend(0); "是否无价格推送？" does not contain
            // "有价格" and reaches the "无价格" branch, which calls toRequestSend(1).
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                if ("登录超时请重新登录".equals(mTextViewMsg.getText())) {
                    activityManager.finishAllActivity();
                } else {
                    // Check and cancel requests carry only id, token and shop id; no workflow
                    // outcome or comment is sent.
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("id", id);
                    params.addBodyParameter("tokenId", tokenId);
                    params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                    myProgressDialog.show();
                    if ("是否审核？".equals(mTextViewMsg.getText())) {
                        condition = CHECKORDERS;
                        netUtil.getNetPostRequest(orderCheckorders_url, params);
                    } else if ("是否取消审核？".equals(mTextViewMsg.getText())) {
                        condition = NOCHECKORDERS;
                        netUtil.getNetPostRequest(orderCancelCheckorders_url, params);
                    } else if (mTextViewMsg.getText().toString().contains("有价格")) {
                        toRequestSend(0);
                    } else if (mTextViewMsg.getText().toString().contains("无价格")) {
                        toRequestSend(1);
                    }
                }
                break;
            case R.id.btn_alert_no:
                // Enables the approve button again, since it was disabled when the prompt opened.
                mButtonRevocation.setEnabled(true);
                alertDialog.dismiss();
                break;
            // Opens the remark popup under the anchor view; the text typed there is later sent as
            // workflowComment by the outcome buttons.
            case R.id.tv_baseactivity_operate:
                // 使用isShowing()检查PopupWindow是否显示
                if (!popMessageAdd.isShowing()) {
                    // 以下拉方式显示popupwindow
                    popMessageAdd.showAsDropDown(view, 0, 0);
                }
                break;
            // The button stays disabled until the user answers "否" or a reply or failure arrives,
            // which prevents a second submission. setCancelable(false) means the dialog can close
            // only through its buttons.
            case R.id.btn_revocationorders:   //审核
                mButtonRevocation.setEnabled(false);
                showAlertDialog();
                if ("审核".equals(mButtonRevocation.getText().toString())) {
                    mTextViewMsg.setText("是否审核？");
                } else {
                    mTextViewMsg.setText("是否取消审核？");
                }
                alertDialog.setCancelable(false);
                mButtonNO.setText("否");
                mButtonOK.setText("是");
                break;
            // The push prompts do not disable any button; the OK handler recognises them by the
            // "有价格" and "无价格" text.
            case R.id.btn_sendOrder://有价格
                showAlertDialog();
                mTextViewMsg.setText("是否有价格推送？");
                mButtonNO.setText("否");
                mButtonOK.setText("是");
                break;
            case R.id.btn_sendOrder_1://无价格
                showAlertDialog();
                mTextViewMsg.setText("是否无价格推送？");
                mButtonNO.setText("否");
                mButtonOK.setText("是");
                break;
            // Clears the remark, and with it the comment the next outcome button will send.
            case R.id.tv_message_add_no:
                etMessageAddContent.setText("");
                etMessageAddContent.setHint("请输入备注内容");
                break;
            case R.id.tv_message_add_ok:
                popMessageAdd.dismiss();
                break;
        }
    }

    /**
     * sendOutStoreJKSign is 0 for a push with prices and 1 for one without; condition TOSEND
     * routes the reply to toSendResult. It does not show the progress dialog itself; the OK
     * handler does that before calling it.
     */
    private void toRequestSend(int sendOutStoreJKSign) {
        condition = TOSEND;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("sendOutStoreJKSign", sendOutStoreJKSign + "");
        params.addBodyParameter("id", id);
        netUtil.getNetPostRequest(base_url + "/SellOutStoreAction.do?method=batchSendOutStoreMoney", params);
    }

    private View messageAddView;
    private EditText etMessageAddContent;
    private TextView tvNo, tvAdd;
    private PopupWindow popMessageAdd;

    /**
     * Builds the popup only once. It fills the screen and is focusable with INPUT_METHOD_NEEDED so
     * the EditText can take keyboard input; the transparent background drawable is what lets
     * outside touches dismiss it.
     */
    private void initPopupAddView() {
        if (popMessageAdd == null) {
            messageAddView = View.inflate(this, R.layout.pop_message_add, null);
            LinearLayout ll_com_remark = (LinearLayout) messageAddView.findViewById(R.id.ll_com);
            ll_com_remark.setVisibility(View.GONE);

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
            popMessageAdd.setOutsideTouchable(true);
            popMessageAdd.setFocusable(true);
            popMessageAdd.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popMessageAdd.update();
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popMessageAdd.setBackgroundDrawable(dw);
        }
        backgroundAlpha(1f);
    }

    /**
     * On state 1, closes with result code 3 only when at least one push button is hidden. When
     * both are visible, the screen stays open after approval so the user can still push; the
     * message is shown and the button enabled in every case.
     */
    private void shenheSucess(String result) {
        CheckBackBean checkBackBean = ParseUtils.parseJson(result, CheckBackBean.class);
        if ((btn_sendOrder.getVisibility() == View.GONE || btn_sendOrder_1.getVisibility() == View.GONE) && checkBackBean.getState() == 1) {
            setResult(3);
            finish();
        }
        ZCUtils.showMsg(OutStorageCheckActivity.this, checkBackBean.getMessage());
        mButtonRevocation.setEnabled(true);
    }

    /**
     * Closes with result code 3 on state 1; the server message is shown whether or not the push
     * succeeded.
     */
    private void toSendResult(String result) {
        CheckBackBean checkBackBean = ParseUtils.parseJson(result, CheckBackBean.class);
        if (checkBackBean.getState() == 1) {
            setResult(3);
            finish();
        }
        ZCUtils.showMsg(OutStorageCheckActivity.this, checkBackBean.getMessage());
    }

    private void initSendType(OrderDetailBean checkBackBean) {
        //diy_id 为 2019110001 且 sendType 为 0 时显示有价格、无价格推送按钮，否则都隐藏
        String diy_id = SpUtils.getInstance(this).getString("diy_id", "");
        // sendType comes from the launching Intent, not from the detail reply, so it stays the
        // same across reloads.
        final String sendType = getIntent().getStringExtra("sendType");

        if (diy_id.equals("2019110001")) {
            if (!TextUtils.isEmpty(sendType) && sendType.equals("0")) {
                 btn_sendOrder.setVisibility(View.VISIBLE);
                 btn_sendOrder_1.setVisibility(View.VISIBLE);
                 btn_sendOrder.setText("有价格推送");
                 btn_sendOrder_1.setText("无价格推送");
            } else {
                btn_sendOrder.setVisibility(View.GONE);
                btn_sendOrder_1.setVisibility(View.GONE);
            }
        } else {
            btn_sendOrder.setVisibility(View.GONE);
            btn_sendOrder_1.setVisibility(View.GONE);
        }
    }


}
