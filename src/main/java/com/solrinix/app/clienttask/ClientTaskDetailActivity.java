/*
 * Shows the progress of one client task. The task's descriptive fields come from the launching
 * intent. A header holds totals and completion rates for quantity, sales amount and returned
 * amount, and the list below places client rows under group rows. onCreate binds the views, builds
 * two popups and the compound condition window, fills the screen from the intent, then posts the
 * first query. Each choice made in the type popup, the sort popup or the condition window updates
 * shared fields, clears retailStoreList and calls sendRequests, and the response listener then
 * rebuilds the header and the list.
 */
package com.solrinix.app.clienttask;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.utils.CalculateUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desciption: 客户任务进度展示
 */

public class ClientTaskDetailActivity extends BaseActivity {
    ImageButton ibBack;
    TextView tvTitle;
    TextView tv_company;
    TextView tv_task_name;
    TextView tv_task_type;
    TextView tv_task_circle;
    TextView tv_task_remark;
    TextView tv_query;
    TextView tv_type;
    TextView tv_orderType;
    private TextView tv_sumNum, tv_sumNumFinish, tv_sumNumFinishRate;
    private TextView tv_sumMoney, tv_sumMoneyFinish, tv_sumMoneyFinishRate;
    private TextView tv_sumReturnMoney, tv_sumReturnMoneyFinish, tv_sumReturnMoneyFinishRate;
    RecyclerView mRecyclerView;
    LinearLayout ll_shaixuan;
    View view_reserve_query;

    private ClientTaskDetailAdapter clientTaskAdapter;

    /**
     * Backing list of the adapter. onResponseSucceed only appends to it, so every caller clears it
     * before sendRequests to avoid duplicate rows.
     */
    private List<MultipleTaskItemBean> retailStoreList = new ArrayList<>();
    private PopupWindow popupFilterWindow, popupFilterWindow2;
    private Button btn_11, btn_1, btn_2, btn_3;
    /**
     * Current task type: 1 for quantity, 2 for sales amount, 3 for returned amount. It picks which
     * figures fill the client rows and which popup button is highlighted.
     */
    private int checkedpaixu = 1;
    /**
     * The filter ids start out empty and are filled by the condition window's onEnter. They are
     * sent unchanged with every request.
     */
    String comDepartmentId = "";
    String comPersonnelId = "";
    String tagIds = "";
    String classId = "";
    String mouthSizeIds = "";
    String orderType = "";
    String standardIds = "";
    /**
     * Task fields read from the launching intent. Taskid is sent as the request's id parameter.
     */
    private String Taskid, TaskName, TaskType, Playcycle, remak, company;
    private CompoundConditionWindow mCompoundConditionWindow;
    /**
     * Column option sent with each request. The type popup sets it to the quantity-plus-sales
     * value for its first two buttons and to the returned-amount value for the third.
     */
    String optionColumn = "数量+销售金额";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_task_detail);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must come before initData, which writes to the bound text views and the
        // RecyclerView.
        ButterKnife.bind(this);
        // Both popups are built before any click can reach onViewClicked, which shows them and
        // styles their buttons.
        initpopupFilterWindow();
        initpopupFilterWindow2();
        // initData reads Taskid and registers the response listener. The request sent on the next
        // line needs both.
        initData();
        sendRequests();
    }

    private void initData() {
        Intent intent = getIntent();

        Taskid = intent.getStringExtra("Taskid");
        company = intent.getStringExtra("company");
        TaskName = intent.getStringExtra("TaskName");
        TaskType = intent.getStringExtra("TaskType");
        Playcycle = intent.getStringExtra("Playcycle");
        remak = intent.getStringExtra("remak");
        // Concatenating an empty string makes a missing TaskName show the word null, while the
        // other setText calls receive the raw extra.
        tv_task_name.setText(TaskName + "");
        tv_task_type.setText(TaskType);
        tv_task_circle.setText(Playcycle);
        tv_task_remark.setText(remak);
        tv_company.setText(company);
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // Left-hand condition labels. onEnter later reads ids by the bare names, without the
        // bracketed suffix.
        mCompoundConditionWindow.setLeftCondition(new String[]{"部门(2)", "职员(1)", "品牌(4)", "规格(6)", "口寸(4)", "分类"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setSingleCondition(new String[]{"部门", "职员", "分类"});
        clientTaskAdapter = new ClientTaskDetailAdapter(retailStoreList);
        // The span for each position is read from the entry at that position in retailStoreList.
        clientTaskAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return retailStoreList.get(position).getSpanSize();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header carries the nine summary text views. They are looked up here because the
        // binder only covers views in the activity layout.
        View headerView = View.inflate(this, R.layout.header_client_task_detail, null);
        tv_sumNum = (TextView) headerView.findViewById(R.id.tv_sumNum);
        tv_sumNumFinish = (TextView) headerView.findViewById(R.id.tv_sumNumFinish);
        tv_sumNumFinishRate = (TextView) headerView.findViewById(R.id.tv_sumNumFinishRate);
        tv_sumMoney = (TextView) headerView.findViewById(R.id.tv_sumMoney);
        tv_sumMoneyFinish = (TextView) headerView.findViewById(R.id.tv_sumMoneyFinish);
        tv_sumMoneyFinishRate = (TextView) headerView.findViewById(R.id.tv_sumMoneyFinishRate);
        tv_sumReturnMoney = (TextView) headerView.findViewById(R.id.tv_sumReturnMoney);
        tv_sumReturnMoneyFinish = (TextView) headerView.findViewById(R.id.tv_sumReturnMoneyFinish);
        tv_sumReturnMoneyFinishRate = (TextView) headerView.findViewById(R.id.tv_sumReturnMoneyFinishRate);
        // Added before setAdapter so the header sits above the data rows. Its summary views stay
        // empty until a successful response fills them.
        clientTaskAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(clientTaskAdapter);
        //筛选条件窗口
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        // Registers the callbacks that fill the screen. onCreate calls sendRequests only after
        // this point.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 任务类型选择弹窗
     */
    private void initpopupFilterWindow() {
        // The null check means the popup is built only once, while the alpha reset at the end of
        // the method runs on every call.
        if (popupFilterWindow == null) {
            View contentView = View.inflate(this, R.layout.pop_order, null);
            LinearLayout mLinearLayoutPop = (LinearLayout) contentView.findViewById(R.id.mLinearLayoutPop);
            btn_1 = (Button) contentView.findViewById(R.id.btn_1);
            btn_2 = (Button) contentView.findViewById(R.id.btn_2);
            btn_3 = (Button) contentView.findViewById(R.id.btn_3);
            /** 显示筛选框 **/
            popupFilterWindow = new PopupWindow(this);
            popupFilterWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupFilterWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupFilterWindow.setContentView(contentView);
            popupFilterWindow.setOutsideTouchable(true);
            popupFilterWindow.setFocusable(true);
            popupFilterWindow.update();
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupFilterWindow.setBackgroundDrawable(dw);
            /** 绑定点击事件 **/
            popupFilterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    //恢复透明度
                    backgroundAlpha(1f);
                    btn_1.setTextColor(Color.parseColor("#535353"));
                    btn_1.setBackgroundResource(R.drawable.message_filter_normal);
                    btn_2.setTextColor(Color.parseColor("#535353"));
                    btn_2.setBackgroundResource(R.drawable.message_filter_normal);
                    btn_3.setTextColor(Color.parseColor("#535353"));
                    btn_3.setBackgroundResource(R.drawable.message_filter_normal);
                }
            });
            // Each of the three buttons sets the type label, the column option and checkedpaixu.
            // It then clears the list, requeries and closes the popup if it is showing.
            btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_type.setText("数量");
                    optionColumn = "数量+销售金额";
                    retailStoreList.clear();
                    sendRequests();//获取到屏幕上
                    if (popupFilterWindow.isShowing()) {
                        popupFilterWindow.dismiss();
                    }
                    checkedpaixu = 1;
                }
            });

            btn_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optionColumn = "数量+销售金额";
                    tv_type.setText("销售金额");
                    retailStoreList.clear();
                    sendRequests();//获取到屏幕上
                    if (popupFilterWindow.isShowing()) {
                        popupFilterWindow.dismiss();
                    }
                    checkedpaixu = 2;
                }
            });

            btn_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optionColumn = "回款金额";
                    tv_type.setText("回款金额");
                    retailStoreList.clear();
                    sendRequests();//获取到屏幕上
                    if (popupFilterWindow.isShowing()) {
                        popupFilterWindow.dismiss();
                    }
                    checkedpaixu = 3;
                }
            });
            // The root layout fills the screen, so a tap anywhere outside the buttons closes the
            // popup.
            mLinearLayoutPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupFilterWindow.dismiss();
                }
            });
        }
        backgroundAlpha(1f);

    }

    /***
     * 排序方式弹窗
     */
    private void initpopupFilterWindow2() {
        // Built only once, like the type popup. Its single button reruns the query with the
        // current filters.
        if (popupFilterWindow2 == null) {
            View contentView = View.inflate(this, R.layout.pop_order2, null);
            LinearLayout mLinearLayoutPop = (LinearLayout) contentView.findViewById(R.id.mLinearLayoutPop);
            // Uses the same btn_1 id as the type popup, but it is looked up inside the pop_order2
            // view, so it is a separate button.
            btn_11 = (Button) contentView.findViewById(R.id.btn_1);
            /** 显示筛选框 **/
            popupFilterWindow2 = new PopupWindow(this);
            popupFilterWindow2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupFilterWindow2.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupFilterWindow2.setContentView(contentView);
            popupFilterWindow2.setOutsideTouchable(true);
            popupFilterWindow2.setFocusable(true);
            popupFilterWindow2.update();
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupFilterWindow2.setBackgroundDrawable(dw);
            /** 绑定点击事件 **/
            popupFilterWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    //恢复透明度
                    backgroundAlpha(1f);
                }
            });
            btn_11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared first because the response listener appends rows rather than
                    // replacing them.
                    retailStoreList.clear();
                    sendRequests();//获取到屏幕上
                    if (popupFilterWindow2.isShowing()) {
                        popupFilterWindow2.dismiss();
                    }
                }
            });
            mLinearLayoutPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupFilterWindow2.dismiss();
                }
            });
        }
        backgroundAlpha(1f);
    }

    /**
     * 发送网络请求，请求数据
     */
    private void sendRequests() {
        // Shown here and dismissed by the response callbacks, unless the activity is finishing by
        // then.
        myProgressDialog.show();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("tokenId", tokenId);
        // null2Length0 sends an empty string when the default shop id is null.
        requestParams.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // 客户任务进度id
        requestParams.addBodyParameter("id", Taskid);
        // The sort option is the trimmed text currently shown in tv_orderType.
        requestParams.addBodyParameter("option", tv_orderType.getText().toString().trim());
        // 【数量、销售金额、回款金额】
        requestParams.addBodyParameter("optionColumn", optionColumn);
        // 部门
        requestParams.addBodyParameter("comDepartmentId", comDepartmentId);
        // 职员
        requestParams.addBodyParameter("comPersonnelId", comPersonnelId);
        // 品牌
        requestParams.addBodyParameter("tagIds", tagIds);
        // 分类	classId
        requestParams.addBodyParameter("classId", classId);
        // 口寸	mouthSizeIds
        requestParams.addBodyParameter("mouthSizeIds", mouthSizeIds);
        //规格
        requestParams.addBodyParameter("standardIds", standardIds);
        requestParams.addBodyParameter("orderType", orderType);

        // Posts the form to the client-task analysis method under base_url. The listener
        // registered in initData handles the result.
        netUtil.getNetPostRequest(base_url + "/PhoneMissionRateAction.do?method=analyseClientMission", requestParams);
    }

    /**
     * 请求结果的监听者
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String t, String tag) {
            // Once the activity is finishing, all UI work is skipped, including dismissing the
            // progress dialog.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                // Any exception thrown while parsing or filling the screen, for example from a
                // null bean or a null data list, goes to the catch below.
                ClientTaskDetailBean clientTaskDetailBean = ParseUtils.parseJson(t, ClientTaskDetailBean.class);
                // State 1 counts as success. Any other state shows the bean's message and leaves
                // the list unchanged.
                if (clientTaskDetailBean.getState().equals("1")) {
                    //设置一级父标题数据
                    tv_sumNum.setText(clientTaskDetailBean.getSumNum());
                    tv_sumNumFinish.setText(clientTaskDetailBean.getSumNumFinish());
                    // Completion rate is finished divided by target, and string2double turns null
                    // or unparsable text into 0. A quotient of 0.25 is scaled to 25, rounded to
                    // two places, and shown with a percent sign appended.
                    double sumNumFinishRate = CalculateUtil.div(string2double(clientTaskDetailBean.getSumNumFinish()), string2double(clientTaskDetailBean.getSumNum())).doubleValue();
                    tv_sumNumFinishRate.setText(CalculateUtil.round(sumNumFinishRate * 100.0, 2) + "%");

                    tv_sumMoney.setText(clientTaskDetailBean.getSumMoney());
                    tv_sumMoneyFinish.setText(clientTaskDetailBean.getSumMoneyFinish());
                    // The same rate calculation, applied to the sales amount pair.
                    double sumMoneyFinishRate = CalculateUtil.div(string2double(clientTaskDetailBean.getSumMoneyFinish()), string2double(clientTaskDetailBean.getSumMoney())).doubleValue();
                    tv_sumMoneyFinishRate.setText(CalculateUtil.round(sumMoneyFinishRate * 100.0, 2) + "%");

                    tv_sumReturnMoney.setText(clientTaskDetailBean.getSumReturnMoney());
                    tv_sumReturnMoneyFinish.setText(clientTaskDetailBean.getSumReturnMoneyFinish());
                    // The same rate calculation, applied to the returned-amount pair.
                    double sumReturnMoneyFinishRate = CalculateUtil.div(string2double(clientTaskDetailBean.getSumReturnMoneyFinish()), string2double(clientTaskDetailBean.getSumReturnMoney())).doubleValue();
                    tv_sumReturnMoneyFinishRate.setText(CalculateUtil.round(sumReturnMoneyFinishRate * 100.0, 2) + "%");
                    //设置adapter数据
                    for (int i = 0; i < clientTaskDetailBean.getData().size(); i++) {
                        /** 一级标题 **/
                        MultipleTaskItemBean type1 = new MultipleTaskItemBean(1, 1);
                        // Each data item adds one group entry holding the person and group name,
                        // followed by one entry per client detail.
                        type1.setPersName(clientTaskDetailBean.getData().get(i).getPersName());
                        type1.setType1Name(clientTaskDetailBean.getData().get(i).getType1Name());
                        retailStoreList.add(type1);

                        List<ClientTaskDetailBean.DataBean.DetailsBean> detailsBeanList = clientTaskDetailBean.getData().get(i).getDetails();
                        for (int j = 0; j < detailsBeanList.size(); j++) {
                            // The client entry copies the figure pair chosen by checkedpaixu: num
                            // for 1, money for 2, returnMoney for 3. Any other value leaves both
                            // figures unset.
                            MultipleTaskItemBean type2 = new MultipleTaskItemBean(2, 1);
                            type2.setClientName(detailsBeanList.get(j).getClientName());
                            type2.setCheckedpaixu(checkedpaixu);
                            if (checkedpaixu == 1) {
                                type2.setNum(detailsBeanList.get(j).getNum());
                                type2.setNum4Finish(detailsBeanList.get(j).getNum4Finish());
                            } else if (checkedpaixu == 2) {
                                type2.setNum(detailsBeanList.get(j).getMoney());
                                type2.setNum4Finish(detailsBeanList.get(j).getMoney4Finish());
                            } else if (checkedpaixu == 3) {
                                type2.setNum(detailsBeanList.get(j).getReturnMoney());
                                type2.setNum4Finish(detailsBeanList.get(j).getReturnMoney4Finish());
                            }
                            retailStoreList.add(type2);
                        }
                    }
                    // One full refresh after all entries have been appended.
                    clientTaskAdapter.notifyDataSetChanged();
                } else {
                    ZCUtils.showMsg(ClientTaskDetailActivity.this, clientTaskDetailBean.getMessage());
                }
            } catch (Exception e) {
                // Any failure above is reported as a login timeout. The dialog is shown only when
                // alertDialog is still null, and its OK button finishes all activities through
                // activityManager.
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
        public void onResponseFailure(String e, String tag) {
            if (isFinishing()) {
                return;
            }
            // The null check guards the dismiss call here, whereas the success path calls it
            // without a check.
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // The message is chosen by substring. Timeout texts get a retry hint, and a text such
            // as "Connection refused" gets the check-the-server hint. Anything else is shown
            // exactly as received.
            if (e.contains("timed out") || e.contains("TimeoutException")) {
                ZCUtils.showMsg(ClientTaskDetailActivity.this, "连接超时，请稍候重试！");
            } else if (e.contains("refused")) {
                ZCUtils.showMsg(ClientTaskDetailActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ClientTaskDetailActivity.this, e);
            }

        }
    };

    /**
     * Receives the binder's click listeners and branches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_orderType:  //选择排序方式
                // The sort popup is shown only when it is not already visible, dropped down from
                // view_reserve_query.
                if (!popupFilterWindow2.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupFilterWindow2, view_reserve_query, 0, 0);
                }
                break;
            case R.id.tv_query:  //筛选条件
                // The condition window drops down from the same anchor. Its onEnter callback is
                // what actually reruns the query.
                mCompoundConditionWindow.show(view_reserve_query, 0, 5);

                break;
            case R.id.tv_type:  //选择任务类型，数量，回款金额或者销售金额
                // 显示筛选框
                if (!popupFilterWindow.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupFilterWindow, view_reserve_query, 0, 0);
                }
                // Dimming and highlighting run even when the popup was already showing. The
                // dismiss listener undoes both.
                backgroundAlpha(0.5f);
                switch (checkedpaixu) {
                    case 1:
                        btn_1.setTextColor(Color.WHITE);
                        btn_1.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 2:
                        btn_2.setTextColor(Color.WHITE);
                        btn_2.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 3:
                        btn_3.setTextColor(Color.WHITE);
                        btn_3.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                }
                break;
        }

    }

    /**
     * 查询条件点击事件
     **/

    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {

        @Override
        public void onSearch(View v) {

        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void onEnter(View view) {
            // Closes the window and copies each condition's ids into the shared filter fields. It
            // then clears the list and requeries with the new filters.
            mCompoundConditionWindow.dismiss();
            comDepartmentId = mCompoundConditionWindow.getConditionIds("部门");
            comPersonnelId = mCompoundConditionWindow.getConditionIds("职员");
            tagIds = mCompoundConditionWindow.getConditionIds("品牌");
            classId = mCompoundConditionWindow.getConditionIds("分类");
            mouthSizeIds = mCompoundConditionWindow.getConditionIds("口寸");
            standardIds = mCompoundConditionWindow.getConditionIds("规格");

            retailStoreList.clear();
            sendRequests();

        }

        @Override
        public void onClear(View view) {

        }
    };


    /**
     * Parses a numeric string for the rate maths. Null or unparsable input gives 0 because every
     * exception is caught: "12.5" gives 12.5 and "abc" gives 0.0.
     */
    public double string2double(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {

            return 0d;

        }
    }
}
