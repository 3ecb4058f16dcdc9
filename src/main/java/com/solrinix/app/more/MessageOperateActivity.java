/*
 * Loads one online message record by the "id" extra, shows its company, author, date, client and
 * content, and lets the user post a reply when the record allows it. A shared condition field
 * decides both which URL getDataToNet posts to and how MyOnResponseListener parses the answer. It
 * must therefore be set before each request and left alone until that response arrives. After a
 * successful reply the listener sets condition back to the detail load and requests again, so the
 * screen redraws with the reply section filled in.
 */
package com.solrinix.app.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.MessageOperateBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

public class MessageOperateActivity extends BaseActivity {

    private static final String TAG = MessageOperateActivity.class.getSimpleName();
    /**
     * Values stored in condition: 1 loads the record, 2 submits a reply.
     */
    private static final int MESSAGELEAVESEARCHONE = 1;
    private static final int MESSAGEREPLY = 2;

    /**
     * Both URLs stay null until getUrl runs; onCreate calls it before initView, whose first
     * request needs the detail URL.
     */
    private String messageLeaveSearchOneUrl, messafeReplyUrl;

    /**
     * Record id from the "id" extra, sent as the id body parameter on both the detail load and the
     * reply.
     */
    private String messageId;
    @ViewInject(R.id.tv_message_reply_date)
    private TextView tvMessageReplyDate;
    @ViewInject(R.id.tv_message_reply_ren)
    private TextView tvMessageReplyRen;
    @ViewInject(R.id.tv_message_reply_content)
    private TextView tvMessageReplyContent;
    @ViewInject(R.id.tv_message_operator_date)
    private TextView tvMessageOperatorDate;
    @ViewInject(R.id.tv_message_client_name)
    private TextView tvMessageClientName;
    @ViewInject(R.id.tv_message_content)
    private TextView tvMessageContent;
    @ViewInject(R.id.tv_message_operator_ren)
    private TextView tvOperatorRen;

    @ViewInject(R.id.rl_message_reply)
    private RelativeLayout rlMessageReply;
    @ViewInject(R.id.tv_com_name)
    private TextView tvComName;
    @ViewInject(R.id.et_message_reply)
    private EditText etMessageReply;
    @ViewInject(R.id.rl_message_to_reply)
    private RelativeLayout rlMessageToReply;
    @ViewInject(R.id.rl_message_leave)
    private RelativeLayout rlMessageLeave;

    private Intent intent;
    /**
     * Read from the "powerId" extra, 0 when absent; only 3 and 4 take the branch in initView that
     * shows the operate view.
     */
    private int powerId=0;

    MyOnResponseListener myOnResponseListener=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_message_operate);
        ViewUtils.inject(this);

        getUrl();
        initView();
    }

    private void initView() {
        intent = getIntent();
        messageId = intent.getStringExtra("id");
        powerId=intent.getIntExtra("powerId",0);//拿到页面权限id

        myOnResponseListener=new MyOnResponseListener();
        // Registering here routes the shared net util's responses to this activity's listener, so
        // it has to happen before the first getDataToNet.
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);

        // All three sections start hidden; a detail response reveals the message section and then
        // either the reply input or the existing reply.
        rlMessageReply.setVisibility(View.GONE);
        rlMessageToReply.setVisibility(View.GONE);
        rlMessageLeave.setVisibility(View.GONE);

        mTextViewTitle.setText("留言详情");

        if (powerId==3||powerId==4){
            mTextViewOperate.setVisibility(View.VISIBLE);
            mTextViewOperate.setText("回复留言");
        }else {
            mTextViewOperate.setVisibility(View.GONE);
        }

        mRadioGroup.setVisibility(View.GONE);
        // Whatever the powerId branch chose, the operate view is hidden at this point; it becomes
        // visible only when a detail response reports backSignForLeave "0" and isCanBack true.
        mTextViewOperate.setVisibility(View.GONE);
        // The first request is always the detail load.
        condition=MESSAGELEAVESEARCHONE;
        getDataToNet();
    }

    @Override
    protected void onDestroy() {
        myOnResponseListener=null;
        super.onDestroy();
    }

    private void getUrl() {
        messageLeaveSearchOneUrl = base_url + "/LeaveWordOnLineAction.do?method=searchOneRecord4App";
        messafeReplyUrl = base_url + "/LeaveWordOnLineAction.do?method=update4App";
    }

    @Override
    public void onClick(View v) {
        // Taps that ZCUtils.isFastClick reports as a rapid repeat are dropped, so a double tap
        // does not submit the reply twice.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.tv_baseactivity_operate:
                // This view is shown only when the loaded record accepts a reply, so a tap here
                // submits the typed text.
                condition=MESSAGEREPLY;//提交回复
                getDataToNet();
                break;
            default:
                break;
        }

    }

    private void getDataToNet() {
        // Both requests carry the same id, token and shop company id; null2Length0 sends an empty
        // string instead of null when no default shop id is set.
        RequestParams params=new RequestParams();
        params.addBodyParameter("id",messageId);//留言id
        params.addBodyParameter("tokenId",tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

        // 留言回复
        if (condition== MESSAGEREPLY){
            //空判断
            if (TextUtils.isEmpty(etMessageReply.getText().toString())){
                // An empty reply stops here before the progress dialog opens, and condition stays
                // 2, so the next tap retries the submit.
                ZCUtils.showMsg(this,"请输入您想要添加的 留言回复信息");
                return;
            }
            myProgressDialog.show();
            // Only the reply request adds backContent, sent as typed; text of only spaces passes
            // the empty check above.
            params.addBodyParameter("backContent",etMessageReply.getText().toString());//回复内容
            netUtil.getNetPostRequest(messafeReplyUrl, params);
        }

        // A separate if rather than else: on a reply it is skipped because condition is still 2
        // here; the listener resets it to 1 only after the reply succeeds.
        if (condition==MESSAGELEAVESEARCHONE){
            myProgressDialog.show();
            netUtil.getNetPostRequest(messageLeaveSearchOneUrl,params);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener{

        @Override
        public void onResponseSucceed(String response,String  requestTag) {
            // Responses that arrive after the screen started finishing are ignored, so no view or
            // dialog is touched.
            if(isFinishing()) return;
            myProgressDialog.dismiss();
            // Shown on every successful response, including reply submissions.
            rlMessageLeave.setVisibility(View.VISIBLE);
            try {
                // Dispatches on the current condition, not on requestTag, so a response is read
                // according to the request sent last.
                switch (condition){
                    //留言详情
                    case MESSAGELEAVESEARCHONE:
                        MessageOperateBean dataEntity= ParseUtils.parseJson(response,MessageOperateBean.class);
                        // State 1 marks a valid record; any other state only shows the server's
                        // message.
                        if (dataEntity.getState()==1){
                            tvComName.setText(dataEntity.getComName());//单位名称
                            tvOperatorRen.setText(dataEntity.getLeaveOperator());//操作人
                            tvMessageOperatorDate.setText(dataEntity.getLeaveDate());//留言时间
                            tvMessageClientName.setText(dataEntity.getClientName());//客户名称
                            tvMessageContent.setText(dataEntity.getLeaveContent());//留言内容
                            // backSignForLeave "0" means not yet replied and "1" means replied;
                            // any other value leaves both reply sections hidden.
                            if (dataEntity.getBackSignForLeave().equals("0")){
                                //可回复   判断是否有权限  能否显示回复按钮
                                if (dataEntity.getIsCanBack()){
                                    // The input and submit button appear only when the server also
                                    // reports that this user may reply.
                                    rlMessageToReply.setVisibility(View.VISIBLE);
                                    mTextViewOperate.setVisibility(View.VISIBLE);
                                    mTextViewOperate.setText("提交回复");
                                }
                            }else {
                                //已回复
                                if (dataEntity.getBackSignForLeave().equals("1")){
                                    //已回复   获取回复数据  显示出来  不可回复
                                    rlMessageReply.setVisibility(View.VISIBLE);
                                    tvMessageReplyRen.setText(dataEntity.getBackOperator());
                                    tvMessageReplyDate.setText(dataEntity.getBackDate());
                                    tvMessageReplyContent.setText(dataEntity.getBackContent());
                                }
                            }

                        }else {
                            ZCUtils.showMsg(MessageOperateActivity.this,dataEntity.getMessage());
                        }
                        break;

                    //留言回复
                    case MESSAGEREPLY:
                        MessageOperateBean dataEntity2= ParseUtils.parseJson(response,MessageOperateBean.class);
                        if (dataEntity2.getState()==1){
                            // Result code 1 tells the caller that a reply was saved.
                            setResult(1);
                            ZCUtils.showMsg(MessageOperateActivity.this,"回复留言成功");
                            // Hiding the input and the operate view keeps a second tap from
                            // posting the same reply again.
                            rlMessageToReply.setVisibility(View.GONE);
                            mTextViewOperate.setVisibility(View.GONE);
                            // Resetting condition before the request makes the reload parse as a
                            // detail record, which now shows the saved reply.
                            condition=MESSAGELEAVESEARCHONE;
                            //然后重新进入请求刷新界面数据
                            getDataToNet();
                        }else {
                            // Only state 0 shows the server message; other failure states stay
                            // silent.
                            if (dataEntity2.getState()==0){
                                ZCUtils.showMsg(MessageOperateActivity.this,dataEntity2.getMessage());
                            }
                        }
                        break;
                }

            } catch (Exception e) {
                // Any exception while parsing or filling views, such as an unparseable body, is
                // treated as an expired login; the alert is built only when alertDialog is still
                // null, so repeated failures do not stack dialogs.
                if(alertDialog==null){
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // OK closes every tracked activity rather than just this screen.
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String errormsg,String  requestTag) {
            if(isFinishing()) return;
            myProgressDialog.dismiss();
            Log.e(TAG,"失败的原因------"+errormsg);
            // Failure text is matched by substring: for example "SocketTimeoutException: timed
            // out" gives the retry-later message, "Connection refused" asks to check the server,
            // and anything else is shown unchanged.
            if (errormsg.contains("timed out")||errormsg.contains("TimeoutException")){
                ZCUtils.showMsg(MessageOperateActivity.this,"连接超时，请稍候重试！");
            }else {
                if (errormsg.contains("refused")){
                    ZCUtils.showMsg(MessageOperateActivity.this,"检查服务器是否开启");
                }else {
                    ZCUtils.showMsg(MessageOperateActivity.this,errormsg);
                }
            }
        }
    }


}
