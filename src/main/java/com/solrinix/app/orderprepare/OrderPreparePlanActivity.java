/*
 * Shows the stock-picking plan for one order or one car assignment. It reads an id and a type from
 * the starting Intent and posts one request to an endpoint chosen by type. The response listener
 * flattens the reply into title and content rows in listDatas, which the multi-type adapter
 * displays. Types 2 and 3 also fill a top panel with the car date, number, tag and driver taken
 * from Intent extras. Any exception while handling a reply is treated as an expired login and
 * offers to close all activities.
 */
package com.solrinix.app.orderprepare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 配货方案明细 Activity
 */
public class OrderPreparePlanActivity extends BaseActivity {
    // 获取数据
    private final int GET_DATA = 1;
    /**
     * Set to this activity in onCreate; the listener uses it for messages.
     */
    private Context mContext;
    private String id;
    /**
     * Intent extra "type", 0 when absent. Types 1 and 3 load one order's plan, type 2 loads a
     * car's plan, and types 2 and 3 show the car panel.
     */
    private int type;
    /**
     * Shared with mAdapter, so rows added here appear only after notifyDataSetChanged.
     */
    private List<MultipleOrderPreparePlanItemBean> listDatas = new ArrayList<>();
    private MultipleOrderPreparePlanAdapter mAdapter;

    @ViewInject(R.id.ib_baseactivity_back)
    private ImageButton ib_baseactivity_back;
    @ViewInject(R.id.ll_top)
    private LinearLayout ll_top;
    @ViewInject(R.id.tv_assignCarDates)
    private TextView tv_assignCarDates;
    @ViewInject(R.id.tv_assignCarNumber)
    private TextView tv_assignCarNumber;
    @ViewInject(R.id.tv_driver)
    private TextView tv_driver;
    @ViewInject(R.id.tv_cattag)
    private TextView tv_cattag;
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_prepare_plan);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Injection needs the content view set first, and it must run before initData, which uses
        // the injected views.
        ViewUtils.inject(this);
        mContext = this;
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        // Registered before getDataFromNet sends the request, so the reply reaches this listener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

        ib_baseactivity_back.setOnClickListener(this);
        mAdapter = new MultipleOrderPreparePlanAdapter(listDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The panel is shown only for these types; for the others it keeps the visibility set in
        // the layout.
        if(type==2 || type==3) {
            ll_top.setVisibility(View.VISIBLE);
            tv_assignCarDates.setText(intent.getStringExtra("assignCarDates"));
            tv_assignCarNumber.setText(intent.getStringExtra("assignCarNumber"));
            tv_cattag.setText(intent.getStringExtra("cattag"));
            tv_driver.setText(intent.getStringExtra("driver"));
        }
        getDataFromNet();
    }

    /**
     * Besides the back button, this handles the buttons of the base activity's alert dialog; OK
     * closes every activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            default:
                break;
        }
    }

    private void getDataFromNet() {
        // Stored in condition so that onResponseSucceed knows which request a reply belongs to.
        condition = GET_DATA;
        // Dismissed in either listener callback unless the activity is finishing.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("id", id);
        // Types 1 and 3 ask for one order's plan and type 2 for a car's plan; any other type posts
        // nothing.
        if(type==1 || type==3) {
            netUtil.getNetPostRequest(base_url + "/PhoneOutStoreOrderChoiceAction.do?method=choicePlan4Order", params);
        }else if(type==2){
            netUtil.getNetPostRequest(base_url + "/PhoneOutStoreOrderChoiceAction.do?method=choicePlan4AssignCar", params);
        }
    }

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseFailure(String failuremsg, String failureCode) {
            // The reply can arrive after the user has left, and returning here keeps dialogs and
            // messages off a finishing activity.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Failures are matched on message text: timeouts and refused connections get their own
            // prompts, and anything else is shown as it is.
            if (failuremsg.contains("timed out") || failuremsg.contains("TimeoutException")) {//判断超时异常
                ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
            } else if (failuremsg.contains("refused")) {
                ZCUtils.showMsg(mContext, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mContext, failuremsg);
            }
        }

        @Override
        public void onResponseSucceed(String succeedmsg, String msg) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                if (condition == GET_DATA) {
                    // A single-order reply gives one title row and then one content row per
                    // detail, so with 3 details listDatas grows by 4.
                    if(type==1 || type==3) {
                        OrderPreparePlanBean bean = new Gson().fromJson(succeedmsg, OrderPreparePlanBean.class);
                        // State "1" marks success; any other state shows the server message and
                        // adds no rows.
                        if (bean.getState().equals("1")) {
                            MultipleOrderPreparePlanItemBean titleBean = new MultipleOrderPreparePlanItemBean(
                                    MultipleOrderPreparePlanItemBean.TITLE, 1);
                            titleBean.setComName(bean.getComName());
                            titleBean.setDates(bean.getDates());
                            titleBean.setNumber(bean.getNumber());
                            titleBean.setClientName(bean.getClientName());
                            titleBean.setSumNum(bean.getSumNum());
                            // Rows are appended after whatever listDatas already holds, and the
                            // list is not cleared here.
                            listDatas.add(titleBean);
                            List<OrderPreparePlanBean.DetailsBean> details = bean.getDetails();
                            for(int j=0; j<details.size(); j++) {
                                MultipleOrderPreparePlanItemBean contengBean = new MultipleOrderPreparePlanItemBean(
                                        MultipleOrderPreparePlanItemBean.CONTENT, 1);
                                contengBean.setChoiceOperator(details.get(j).getChoiceOperator());
                                contengBean.setChoiceNum(details.get(j).getChoiceNum());
                                contengBean.setChoiceSign(details.get(j).getChoiceSign());
                                listDatas.add(contengBean);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ZCUtils.showMsg(mContext, bean.getMessage());
                        }
                    }else if(type==2) {
                        // In a car reply each result gets its own title row followed by its detail
                        // rows, so results with 3 and 1 details give T,C,C,C,T,C, six rows in all.
                        OrderPrepareLoadPlanBean bean = new Gson().fromJson(succeedmsg, OrderPrepareLoadPlanBean.class);
                        if (bean.getState().equals("1")) {
                            List<OrderPrepareLoadPlanBean.ResultBean> result = bean.getResult();
                            for(int i=0; i<result.size(); i++) {
                                MultipleOrderPreparePlanItemBean titleBean = new MultipleOrderPreparePlanItemBean(
                                        MultipleOrderPreparePlanItemBean.TITLE, 1);
                                titleBean.setComName(result.get(i).getComName());
                                titleBean.setDates(result.get(i).getDates());
                                titleBean.setNumber(result.get(i).getNumber());
                                titleBean.setClientName(result.get(i).getClientName());
                                titleBean.setSumNum(result.get(i).getSumNum());
                                listDatas.add(titleBean);
                                List<OrderPrepareLoadPlanBean.ResultBean.DetailsBean> details = bean.getResult().get(i).getDetails();
                                for (int j = 0; j < details.size(); j++) {
                                    MultipleOrderPreparePlanItemBean contengBean = new MultipleOrderPreparePlanItemBean(
                                            MultipleOrderPreparePlanItemBean.CONTENT, 1);
                                    contengBean.setChoiceOperator(details.get(j).getChoiceOperator());
                                    contengBean.setChoiceNum(details.get(j).getChoiceNum());
                                    contengBean.setChoiceSign(details.get(j).getChoiceSign());
                                    listDatas.add(contengBean);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ZCUtils.showMsg(mContext, bean.getMessage());
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception here, such as a reply that does not parse into the bean or a null
                // details list, shows a one-button "log in again" dialog; the null check means the
                // dialog is built only the first time.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    // OK closes every activity, not only the dialog.
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityManager.finishAllActivity();
                        }
                    });
                }

            }
        }
    };
}
