/*
 * Shows a company's daily attendance counts, with one earlier and one current value per category,
 * and lets the user switch company or open details for some categories. onCreate binds the views
 * and registers the network listener. It then reads the stored company id and calls getDataList.
 * That call tags the request with condition and posts it. The listener then fills the text views
 * or reports an error. Picking a company on the query screen comes back through onActivityResult,
 * which swaps comId and fetches again. Tapping a category row opens AttendanceDailyDetailActivity
 * with that category's label and the current comId.
 */
package com.solrinix.app.attendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

public class AttendanceDailyActivity extends BaseActivity{
    /**
     * Same object as this; it serves as the Context when building detail intents.
     */
    private Context mContext;
    /**
     * Request tag with value 1. It is written into condition before the request so the response
     * handler knows which request it is answering.
     */
    private static int REFUND_LIST = 1;
    /**
     * Starts as the stored "company_id" (empty when none is stored) and is replaced by the company
     * picker's result. It is sent with each request and passed to every detail screen.
     */
    private String comId;

    /**
     * Fields are package-private so the binder class can assign them during ButterKnife.bind in
     * onCreate.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_company)
    TextView tvSelectCompany;
    //全部
    @BindView(R.id.tv_num_all)
    TextView tvNumAll;
    //正常
    @BindView(R.id.tv_normal_last)
    TextView tvNormalLast;
    @BindView(R.id.tv_normal_this)
    TextView tvNormalThis;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    //场内打卡
    @BindView(R.id.tv_withinCom_last)
    TextView tvWithinComLast;
    @BindView(R.id.tv_withinCom_this)
    TextView tvWithinComThis;
    @BindView(R.id.ll_withinCom)
    LinearLayout llWithinCom;
    //场外出差
    @BindView(R.id.tv_goOut_last)
    TextView tvGoOutLast;
    @BindView(R.id.tv_goOut_this)
    TextView tvGoOutThis;
    @BindView(R.id.ll_goOut)
    LinearLayout llGoOut;
    //请假
    @BindView(R.id.tv_rest_last)
    TextView tvRestLast;
    @BindView(R.id.tv_rest_this)
    TextView tvRestThis;
    @BindView(R.id.ll_rest)
    LinearLayout llRest;
    //缺卡
    @BindView(R.id.tv_missing_last)
    TextView tvMissingLast;
    @BindView(R.id.tv_missing_this)
    TextView tvMissingThis;
    @BindView(R.id.ll_missing)
    LinearLayout llMissing;
    //迟到
    @BindView(R.id.tv_late_last)
    TextView tvLateLast;
    @BindView(R.id.tv_late_this)
    TextView tvLateThis;
    @BindView(R.id.ll_late)
    LinearLayout llLate;
    //早退
    @BindView(R.id.tv_early_last)
    TextView tvEarlyLast;
    @BindView(R.id.tv_early_this)
    TextView tvEarlyThis;
    @BindView(R.id.ll_early)
    LinearLayout llEarly;
    //加班
    @BindView(R.id.tv_overtime_last)
    TextView tvOvertimeLast;
    @BindView(R.id.tv_overtime_this)
    TextView tvOvertimeThis;
    @BindView(R.id.ll_overtime)
    LinearLayout llOvertime;
    //有小结
    @BindView(R.id.tv_summary_last)
    TextView tvSummaryLast;
    @BindView(R.id.tv_summary_this)
    TextView tvSummaryThis;
    @BindView(R.id.ll_summary)
    LinearLayout llSummary;
    //未小结
    @BindView(R.id.tv_noSummary_last)
    TextView tvNoSummaryLast;
    @BindView(R.id.tv_noSummary_this)
    TextView tvNoSummaryThis;
    @BindView(R.id.ll_noSummary)
    LinearLayout llNoSummary;


    // 刷新数据
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        // Runs when a request succeeds. A closing activity is skipped so no views are touched.
        // Only a response tagged REFUND_LIST is handled. With state "1", 21 text views are filled:
        // the total, then an earlier/current pair for each of ten categories.
        @Override
        public void onResponseSucceed(String response, String action) {
            if(AttendanceDailyActivity.this.isFinishing())
                return;
            myProgressDialog.dismiss();
            // 刷新数据
            try {
                // condition is set by getDataList; a response tagged with any other value is
                // ignored, apart from closing the progress dialog.
                if(condition == REFUND_LIST) {
                    AttendanceDailyBean bean =   ParseUtils.parseJson(response, AttendanceDailyBean.class);
                    // Any state other than "1" shows the server's message and leaves the previous
                    // numbers on screen.
                    if(bean.getState().equals("1")) {
                        tvNumAll.setText(bean.getPersonnelSum());
                        // Earlier values come from the yesterday part of the response and current
                        // values from the today part; the Last and This views follow that split.
                        AttendanceDailyBean.YesterdayInfoBean yesterdayInfoBean =bean.getYesterdayInfo();
                        AttendanceDailyBean.TodayInfoBean todayInfoBean = bean.getTodayInfo();
                        tvNormalLast.setText(yesterdayInfoBean.getNormal());
                        tvNormalThis.setText(todayInfoBean.getNormal());
                        tvWithinComLast.setText(yesterdayInfoBean.getWithinCom());
                        tvWithinComThis.setText(todayInfoBean.getWithinCom());
                        tvGoOutLast.setText(yesterdayInfoBean.getGoOut());
                        tvGoOutThis.setText(todayInfoBean.getGoOut());
                        tvRestLast.setText(yesterdayInfoBean.getRest());
                        tvRestThis.setText(todayInfoBean.getRest());
                        tvMissingLast.setText(yesterdayInfoBean.getMissing());
                        tvMissingThis.setText(todayInfoBean.getMissing());
                        tvLateLast.setText(yesterdayInfoBean.getLate());
                        tvLateThis.setText(todayInfoBean.getLate());
                        tvEarlyLast.setText(yesterdayInfoBean.getEarly());
                        tvEarlyThis.setText(todayInfoBean.getEarly());
                        tvOvertimeLast.setText(yesterdayInfoBean.getOvertime());
                        tvOvertimeThis.setText(todayInfoBean.getOvertime());
                        tvSummaryLast.setText(yesterdayInfoBean.getSummary());
                        tvSummaryThis.setText(todayInfoBean.getSummary());
                        tvNoSummaryLast.setText(yesterdayInfoBean.getNoSummary());
                        tvNoSummaryThis.setText(todayInfoBean.getNoSummary());
                    } else {
                        ZCUtils.showMsg(AttendanceDailyActivity.this,bean.getMessage());
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or filling views, such as an unparsable body or a
                // missing part, lands here. It shows a one-button dialog saying the login timed
                // out and asking the user to log in again. The null check keeps a second failure
                // from opening another dialog.
                if(alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirming closes every activity tracked by activityManager instead
                            // of only this screen.
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        // Runs when a request fails. It maps the error text to a message: text containing "timed
        // out" or "TimeoutException" gives a try-again-later notice, "refused" asks the user to
        // check that the server is running, and anything else is shown as is. Matching is by
        // case-sensitive substring, checked in that order.
        @Override
        public void onResponseFailure(String errorMsg, String action) {
            if(AttendanceDailyActivity.this.isFinishing())
                return;
            if(myProgressDialog != null)
                myProgressDialog.dismiss();
            if(errorMsg.contains("timed out") || errorMsg.contains("TimeoutException")) {
                ZCUtils.showMsg(AttendanceDailyActivity.this, "连接超时，请稍候重试！");
            } else if(errorMsg.contains("refused")) {
                ZCUtils.showMsg(AttendanceDailyActivity.this,"检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AttendanceDailyActivity.this, errorMsg);

            }
        }
    };

    /**
     * The order matters. The layout must be set before ButterKnife.bind can find views, and the
     * listener must be registered before getDataList so the first response reaches it.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendancedaily);
        // Draws the watermark from Constant.WATERMARK over this screen.
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ButterKnife.bind(this);
        mContext=this;
        // An optional title from the launching intent; a null or empty extra keeps the layout's
        // own title.
        String strTitle = getIntent().getStringExtra("menuTitle");
        if(!TextUtils.isEmpty(strTitle)) {
            tvTitle.setText(strTitle);
        }
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        comId= SpUtils.getInstance(this).getString("company_id","");
        getDataList();

    }

    /**
     * 获取考勤日报数据
     *
     */
    public void getDataList() {
        // The tag is set before posting so the shared listener can recognise the reply. The
        // progress dialog shown here is dismissed by whichever callback runs. Parameters sent:
        // tokenId, shopComId (null turned into "" by null2Length0), and the current comId.
        condition = REFUND_LIST;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId",tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("comId",comId);

        netUtil.getNetPostRequest( base_url + "/"+ "PhoneComPersonnelAttenceAction.do?method=getAttendanceDaily", params);
    }

    /**
     * Handles the alert's OK button by closing the dialog and every tracked activity; any other id
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;

            default:
                break;
        }
    }
    /**
     * One handler for the seven views wired by the binder, chosen by view id. The five rows differ
     * only in the label put into "state" (leave, missing punch, late, early leave, overtime),
     * which goes to the detail screen together with the current comId.
     */
    @OnClick({R.id.ib_back, R.id.tv_select_company, R.id.ll_rest, R.id.ll_missing, R.id.ll_late, R.id.ll_early,R.id.ll_overtime})
    public void onViewClicked(View view) {
        Intent intent =new Intent();
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // Opens the client query screen in its query mode, titled "company". Request code 1
            // must match the check in onActivityResult.
            case R.id.tv_select_company:
                intent.setClass(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_rest://请假
                intent.setClass(mContext, AttendanceDailyDetailActivity.class);
                intent.putExtra("state", "请假");
                intent.putExtra("comId", comId);
                startActivity(intent);
                break;
            case R.id.ll_missing://缺卡
                intent.setClass(mContext, AttendanceDailyDetailActivity.class);
                intent.putExtra("state", "缺卡");
                intent.putExtra("comId", comId);
                startActivity(intent);
                break;
            case R.id.ll_late://迟到
                intent.setClass(mContext, AttendanceDailyDetailActivity.class);
                intent.putExtra("state", "迟到");
                intent.putExtra("comId", comId);
                startActivity(intent);
                break;
            case R.id.ll_early://早退
                intent.setClass(mContext, AttendanceDailyDetailActivity.class);
                intent.putExtra("state", "早退");
                intent.putExtra("comId", comId);
                startActivity(intent);
                break;
            case R.id.ll_overtime://加班
                intent.setClass(mContext, AttendanceDailyDetailActivity.class);
                intent.putExtra("state", "加班");
                intent.putExtra("comId", comId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Acts only on request code 1 with a non-null result; the result code is not checked. If the
     * user leaves without a result, data is null and the company and numbers stay as they were.
     * For example, a result with Id "88" and Name "North" sets comId to "88", shows "North" on the
     * selector, and fetches the counts for that company.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {// 用户带回数据
            if (null != data) {// 选择公司返回
                comId=data.getStringExtra("Id");
                String comName= data.getStringExtra("Name");
                tvSelectCompany.setText(comName);
                getDataList();
            }
        }
    }

}
