/*
 * Shows a paged list of client tasks and lets the user narrow it by task name, plan cycle, a date
 * range, company, task type and sort order. Every filter change goes through initRequest, which
 * empties the list and resets the page counter, and then sendRequest, which posts the next page
 * number with all current filters. mOnResponseNetFinishListener appends each returned page and
 * decides whether pulling up may load another one. Two popups pick the task type and the sort
 * order: the type popup's button labels come from a server call, and the fields checked and
 * checkedpaixu remember which button to highlight when each popup opens again.
 */
package com.solrinix.app.clienttask;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.SalesTaskAdapter;
import com.solrinix.app.aftersale.ChooseCycleActivity;
import com.solrinix.app.bean.SalesTaskBean;
import com.solrinix.app.bean.TaskTypeBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ClientTaskActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageButton mIbBaseactivityBack;
    private EditText mEtTaskname;
    /**
     * Anchor below which the type popup, the sort popup and the compound condition window are
     * dropped down.
     */
    private View view;
    private Button mBtnSearch;
    private TextView mTxtCycle, mBeginTime, mEndTime, mQueryBt, mTxtTasktype, mTxtSort;
    private ImageView mIvRevocationOrdersClear;
    /**
     * Only pulling up from the end is enabled on this list, so its refresh callback only ever
     * loads the next page.
     */
    private PullToRefreshListView mMListView;
    /**
     * Adapter over beanList; rows are added only in the success listener and removed only in
     * initRequest.
     */
    private SalesTaskAdapter myListAdapter;
    private Button btn_jiangxu;
    private Button btn_shengxu;
    private Button btn_bupai;
    private Button mBtnBand;
    private Button mBtnType;
    private Button mBtnKoucun;
    private Button mBtnBandandtype;
    private Button mBtnBandandkoucun;
    private Button mBtnBandandguige;
    private Button btn_7;
    private Button btn_8;
    private Button btn_9;
    private Button btn_10;
    private Button btn_11;
    private Button btn_12;
    private View popContentViewType;
    private PopupWindow popupWindowType;
    private PopupWindow popupWindowPaiXu;
    /**
     * Supplies the company ids sent as comId; its enter button triggers a reload through
     * mOnClickWindowListener.
     */
    private CompoundConditionWindow mCompoundConditionWindow;
    private LinearLayout mMLinearLayoutPop;
    /**
     * Number from 1 to 12 of the highlighted type button, matching position checked - 1 in
     * buttons. The default 2 highlights mBtnType, even though type itself stays "" until a type
     * button is tapped.
     */
    private int checked = 2;
    /**
     * The twelve type buttons in popup order, so the type-list response can label or hide them by
     * index.
     */
    ArrayList<Button> buttons = new ArrayList<>();
    /**
     * Highlighted sort button: 1 for no sort, 2 for ascending, 3 for descending. The default 3
     * matches the initial orderType "desc".
     */
    private int checkedpaixu = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the setup in dependency order: views are bound before initData uses them, the
        // condition window exists before setListener registers on it, and the network listener is
        // in place before initRequest sends the first page.
        setContentView(R.layout.activity_client_task);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        initView();
        initData();
        setListener();
        initPopWindowType();
        initPopWindowPaiXu();
        initRequest();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, such as when the cycle screen is left with back, keeps the current cycle
        // and skips the reload.
        if (data == null) return;
        switch (requestCode) {
            // Request code 1 is the one the plan cycle label uses to start ChooseCycleActivity.
            case 1:
                // Missing extras become "" so sendRequest never posts a null planCycleId.
                planCycleId = data.getStringExtra("cycleId") == null ? "" : data.getStringExtra("cycleId");
                String cycleName = data.getStringExtra("cycleName") == null ? "" : data.getStringExtra("cycleName");
                mTxtCycle.setText(cycleName);

                // A new cycle changes the result set, so the list restarts from page 1.
                initRequest();
                break;
        }
    }

    private TextView tv_title;

    private void initView() {
        mIbBaseactivityBack = (ImageButton) findViewById(R.id.ib_baseactivity_back);
        mEtTaskname = (EditText) findViewById(R.id.et_taskname);
        view = findViewById(R.id.view_rmc);
        mBtnSearch = (Button) findViewById(R.id.btn_search);
        mTxtCycle = (TextView) findViewById(R.id.txt_cycle);
        mBeginTime = (TextView) findViewById(R.id.beginTime);
        mEndTime = (TextView) findViewById(R.id.endTime);

        mIvRevocationOrdersClear = (ImageView) findViewById(R.id.iv_revocation_orders_clear);
        mQueryBt = (TextView) findViewById(R.id.queryBt);
        mTxtTasktype = (TextView) findViewById(R.id.txt_tasktype);
        mTxtSort = (TextView) findViewById(R.id.txt_sort);

        mMListView = (PullToRefreshListView) findViewById(R.id.mListView);
        tv_title = (TextView) findViewById(R.id.tv_title);
        Intent intent = getIntent();
        // The title passed by the caller replaces the layout title only when it is non-empty.
        String menuTitle = intent.getStringExtra("menuTitle");
        if (!TextUtils.isEmpty(menuTitle))
            tv_title.setText(menuTitle);
    }

    private void initData() {
        // The start date defaults to whatever Mutils.getY() returns followed by "-01-01", and the
        // end date starts blank; both texts are posted as is by sendRequest.
        mBeginTime.setText(Mutils.getY() + "-01-01");
        mEndTime.setText("");
        myListAdapter = new SalesTaskAdapter(this, beanList);
        mMListView.setAdapter(myListAdapter);
        // Pull-up label only; the pull-down proxy is left untouched because that mode is not
        // enabled.
        mMListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mMListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");

        mCompoundConditionWindow = new CompoundConditionWindow(this);

        // The single left condition is the company group; sendRequest reads its selection with the
        // same key "公司".
        mCompoundConditionWindow.setLeftCondition(new String[]{"公司(1)"});
    }

    private void setListener() {
        mIbBaseactivityBack.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mTxtCycle.setOnClickListener(this);
        mBeginTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        mQueryBt.setOnClickListener(this);
        mTxtTasktype.setOnClickListener(this);
        mTxtSort.setOnClickListener(this);
        mIvRevocationOrdersClear.setOnClickListener(this);
        mMListView.setOnItemClickListener(this);
        // Pull-up goes to mOnRefreshListener, while taps on rows, labels and popup buttons all
        // share the onClick switch.
        mMListView.setOnRefreshListener(mOnRefreshListener);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);

        // Results of sendRequest's POST arrive in mOnResponseNetFinishListener; the type list uses
        // its own callback instead.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * Only onEnter does anything: it closes the condition window and reloads with the chosen
     * company ids.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onSearch(View view) {

        }

        @Override
        public void onClear(View view) {

        }

        @Override
        public void onEnter(View view) {
            mCompoundConditionWindow.dismiss();
            initRequest();
        }

        @Override
        public void onClick(View view) {

        }
    };


    private void initRequest() {
        // Resetting to 0 makes sendRequest's pre-increment ask for page 1.
        pagerNo = 0;
        // The list is emptied before the network check, so when offline the screen shows no rows
        // rather than results of the previous filters.
        beanList.clear();
        myListAdapter.notifyDataSetChanged();

        // judgeNetWork updates isConnected; when it is false no request is sent and the list stays
        // empty until the next filter change.
        judgeNetWork();
        if (isConnected) {
            sendRequest();
        }
    }


    private void initPopWindowPaiXu() {
        // The null check keeps the sort popup from being built twice; views and listeners are
        // created once and reused.
        if (popupWindowPaiXu == null) {
            // popContentViewType and mMLinearLayoutPop are also assigned by initPopWindowType;
            // each container gets its own dismiss listener before the field is reassigned, so each
            // popup still closes itself.
            popContentViewType = View.inflate(this, R.layout.pop_paixu_type, null);

            btn_bupai = (Button) popContentViewType.findViewById(R.id.btn_bupai);
            btn_shengxu = (Button) popContentViewType.findViewById(R.id.btn_shengxu);
            btn_jiangxu = (Button) popContentViewType.findViewById(R.id.btn_jiangxu);
            mMLinearLayoutPop = (LinearLayout) popContentViewType.findViewById(R.id.mLinearLayoutPop);

            btn_bupai.setOnClickListener(this);
            btn_jiangxu.setOnClickListener(this);
            btn_shengxu.setOnClickListener(this);

            popupWindowPaiXu = new PopupWindow(ClientTaskActivity.this);

            popupWindowPaiXu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowPaiXu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowPaiXu.setContentView(popContentViewType);
            popupWindowPaiXu.setOutsideTouchable(true);
            // Focusable plus outside-touchable with a background lets a tap outside the popup
            // close it.
            popupWindowPaiXu.setFocusable(true);
            popupWindowPaiXu.update();

            // 实例化一个完全透明的ColorDrawable
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            // 设置弹出窗体的背景
            popupWindowPaiXu.setBackgroundDrawable(dw);

            // Restores full opacity and draws all three sort buttons unselected; the selected one
            // is highlighted again from checkedpaixu the next time the popup opens.
            popupWindowPaiXu.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                    btn_bupai.setTextColor(Color.parseColor("#535353"));
                    btn_bupai.setBackgroundResource(R.drawable.message_filter_normal);
                    btn_shengxu.setTextColor(Color.parseColor("#535353"));
                    btn_shengxu.setBackgroundResource(R.drawable.message_filter_normal);
                    btn_jiangxu.setTextColor(Color.parseColor("#535353"));
                    btn_jiangxu.setBackgroundResource(R.drawable.message_filter_normal);
                }
            });

        }
        // Tapping the container around the buttons closes the popup.
        mMLinearLayoutPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPaiXu.dismiss();
            }
        });

        // Starts the window at full opacity; onClick dims it to 0.5 while a popup is open and the
        // dismiss listeners set it back to 1.
        backgroundAlpha(1f);
    }

    private void initPopWindowType() {
        // Built once like the sort popup; onCreate calls this before initPopWindowPaiXu, so
        // mMLinearLayoutPop ends up pointing at the sort popup's container.
        if (popupWindowType == null) {
            popContentViewType = View.inflate(this, R.layout.pop_task_type, null);

            mBtnBand = (Button) popContentViewType.findViewById(R.id.btn_band);
            mBtnBand.setOnClickListener(this);
            mBtnType = (Button) popContentViewType.findViewById(R.id.btn_type);
            mBtnType.setOnClickListener(this);
            mBtnKoucun = (Button) popContentViewType.findViewById(R.id.btn_koucun);
            mBtnKoucun.setOnClickListener(this);
            mBtnBandandtype = (Button) popContentViewType.findViewById(R.id.btn_bandandtype);
            mBtnBandandtype.setOnClickListener(this);
            mBtnBandandkoucun = (Button) popContentViewType.findViewById(R.id.btn_bandandkoucun);
            mBtnBandandkoucun.setOnClickListener(this);
            mBtnBandandguige = (Button) popContentViewType.findViewById(R.id.btn_bandandguige);
            mBtnBandandguige.setOnClickListener(this);
            btn_7 = (Button) popContentViewType.findViewById(R.id.btn_7);
            btn_7.setOnClickListener(this);
            btn_8 = (Button) popContentViewType.findViewById(R.id.btn_8);
            btn_8.setOnClickListener(this);
            btn_9 = (Button) popContentViewType.findViewById(R.id.btn_9);
            btn_9.setOnClickListener(this);
            btn_10 = (Button) popContentViewType.findViewById(R.id.btn_10);
            btn_10.setOnClickListener(this);
            btn_11 = (Button) popContentViewType.findViewById(R.id.btn_11);
            btn_11.setOnClickListener(this);
            btn_12 = (Button) popContentViewType.findViewById(R.id.btn_12);
            btn_12.setOnClickListener(this);
            //初始化按钮数组
            buttons.add(mBtnBand);
            buttons.add(mBtnType);
            buttons.add(mBtnKoucun);
            buttons.add(mBtnBandandtype);
            buttons.add(mBtnBandandkoucun);
            buttons.add(mBtnBandandguige);
            buttons.add(btn_7);
            buttons.add(btn_8);
            buttons.add(btn_9);
            buttons.add(btn_10);
            buttons.add(btn_11);
            buttons.add(btn_12);

            // This container's close listener is attached below before initPopWindowPaiXu
            // reassigns the field.
            mMLinearLayoutPop = (LinearLayout) popContentViewType.findViewById(R.id.mLinearLayoutPop);

            popupWindowType = new PopupWindow(ClientTaskActivity.this);

            popupWindowType.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowType.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowType.setContentView(popContentViewType);
            popupWindowType.setOutsideTouchable(true);
            popupWindowType.setFocusable(true);
            popupWindowType.update();

            // 实例化一个完全透明的ColorDrawable
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            // 设置弹出窗体的背景
            popupWindowType.setBackgroundDrawable(dw);

            // Resets all twelve type buttons to the unselected style; onClick reapplies the
            // highlight from checked when the popup opens again.
            popupWindowType.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                    mBtnBand.setBackgroundResource(R.drawable.message_filter_normal);
                    mBtnBand.setTextColor(Color.parseColor("#535353"));
                    mBtnType.setBackgroundResource(R.drawable.message_filter_normal);
                    mBtnType.setTextColor(Color.parseColor("#535353"));
                    mBtnKoucun.setBackgroundResource(R.drawable.message_filter_normal);
                    mBtnKoucun.setTextColor(Color.parseColor("#535353"));
                    mBtnBandandtype.setBackgroundResource(R.drawable.message_filter_normal);
                    mBtnBandandtype.setTextColor(Color.parseColor("#535353"));
                    mBtnBandandkoucun.setBackgroundResource(R.drawable.message_filter_normal);
                    mBtnBandandkoucun.setTextColor(Color.parseColor("#535353"));
                    mBtnBandandguige.setBackgroundResource(R.drawable.message_filter_normal);
                    mBtnBandandguige.setTextColor(Color.parseColor("#535353"));
                    btn_7.setBackgroundResource(R.drawable.message_filter_normal);
                    btn_7.setTextColor(Color.parseColor("#535353"));
                    btn_8.setBackgroundResource(R.drawable.message_filter_normal);
                    btn_8.setTextColor(Color.parseColor("#535353"));
                    btn_9.setBackgroundResource(R.drawable.message_filter_normal);
                    btn_9.setTextColor(Color.parseColor("#535353"));
                    btn_10.setBackgroundResource(R.drawable.message_filter_normal);
                    btn_10.setTextColor(Color.parseColor("#535353"));
                    btn_11.setBackgroundResource(R.drawable.message_filter_normal);
                    btn_11.setTextColor(Color.parseColor("#535353"));
                    btn_12.setBackgroundResource(R.drawable.message_filter_normal);
                    btn_12.setTextColor(Color.parseColor("#535353"));

                }
            });

        }
        mMLinearLayoutPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowType.dismiss();
            }
        });

        backgroundAlpha(1f);
    }


    /**
     * Last page number requested; sendRequest increments it before posting and the failure paths
     * decrement it so the same page is retried.
     */
    private int pagerNo = 0;

    private PullToRefreshBase.OnRefreshListener mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // While more pages exist the next one is requested, and the response listener stops
            // the indicator.
            if (filterHasMoreData) {
                sendRequest();
            } else {
                // With no more pages, the indicator is stopped after a second along with a "no
                // more data" toast, so the pull does not stay stuck in its loading state.
                mMListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast("无更多数据");
                        mMListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    };

    /**
     * Task type sent to the server; it is the text of the chosen type button, or "" before any
     * choice.
     */
    private String type = "";
    private List<SalesTaskBean.DataBean> beanList = new ArrayList<>();
    /**
     * Plan cycle id from ChooseCycleActivity; "" until one is chosen.
     */
    private String planCycleId = "";
    /**
     * Sort order posted as is: "asc", "desc", or "" for no sort.
     */
    private String orderType = "desc";

    private void sendRequest() {
        // Pre-increment: after initRequest this posts pageNo 1, the first pull-up posts 2, and if
        // that fails the counter drops back to 1 so the next pull asks for 2 again.
        pagerNo++;

        // Dismissed by either callback of the response listener unless the activity is finishing.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", pagerNo + "");
        params.addBodyParameter("tokenId", tokenId);
        // Company ids come from the condition window at the moment of sending, so a selection
        // changed and then left without pressing enter still applies to the next page or reload.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

        //公司
        params.addBodyParameter("comId", mCompoundConditionWindow.getConditionIds("公司"));
        params.addBodyParameter("planCycleId", planCycleId);
        // The name filter is trimmed, so whitespace alone acts like an empty name.
        params.addBodyParameter("name", mEtTaskname.getText().toString().trim());
        params.addBodyParameter("type", type);
        // The date texts go out unchanged; after the clear icon is tapped both are "".
        params.addBodyParameter("dates1", "" + mBeginTime.getText().toString());
        params.addBodyParameter("dates2", "" + mEndTime.getText().toString());
        params.addBodyParameter("orderType", orderType);
        // The response is parsed by mOnResponseNetFinishListener, which was registered on netUtil
        // in setListener.
        netUtil.getNetPostRequest(base_url + "/PhoneMissionRateAction.do?method=makePageQuery4ClientMisson", params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_baseactivity_back://返回键
                finish();
                break;
            case R.id.btn_search://搜索
                initRequest();
                break;
            case R.id.txt_tasktype://类型
            {
                // The type popup is dropped below the anchor view only if it is not already open;
                // the dim below is applied either way.
                if (!popupWindowType.isShowing()) {
                    popupWindowType.showAsDropDown(view, 0, 0);
                }
                backgroundAlpha(0.5f);
                Map<String, String> map = new HashMap<>();
                map.put("tokenId", tokenId);
                // The type names are fetched again each time the popup opens, and the buttons are
                // relabeled when the answer arrives.
                netUtil.httpUtilsPostRequest(Murl.getMissionType(this), map, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortToast("联网失败!");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Once the activity is finishing, the late answer is ignored instead of
                        // touching its views.
                        if (isFinishing()) return;
                        TaskTypeBean typeBean = new Gson().fromJson(response, TaskTypeBean.class);

                        if ("1".equals(typeBean.getState())) {
                            // Button i shows the i-th type name while data lasts and is hidden
                            // after that. With 5 types, indices 0 to 4 are labeled and 5 to 11 are
                            // gone. With more than 12 types only the first 12 appear.
                            for (int i = 0; i < buttons.size(); i++) {

                                if (i < typeBean.getData().size()) {
                                    buttons.get(i).setVisibility(View.VISIBLE);
                                    buttons.get(i).setText(typeBean.getData().get(i).getName());
                                } else
                                    buttons.get(i).setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showShortToast(typeBean.getMessage());
                        }

                    }
                });


                // This runs right after the request is queued, before its answer arrives, so the
                // highlight goes onto the button at position checked with whatever label it has at
                // that moment.
                switch (checked) {
                    case 1:
                        mBtnBand.setTextColor(Color.WHITE);
                        mBtnBand.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 2:
                        mBtnType.setTextColor(Color.WHITE);
                        mBtnType.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 3:
                        mBtnKoucun.setTextColor(Color.WHITE);
                        mBtnKoucun.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 4:
                        mBtnBandandtype.setTextColor(Color.WHITE);
                        mBtnBandandtype.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 5:
                        mBtnBandandkoucun.setTextColor(Color.WHITE);
                        mBtnBandandkoucun.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 6:
                        mBtnBandandguige.setTextColor(Color.WHITE);
                        mBtnBandandguige.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 7:
                        btn_7.setTextColor(Color.WHITE);
                        btn_7.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 8:
                        btn_8.setTextColor(Color.WHITE);
                        btn_8.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 9:
                        btn_9.setTextColor(Color.WHITE);
                        btn_9.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 10:
                        btn_10.setTextColor(Color.WHITE);
                        btn_10.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 11:
                        btn_11.setTextColor(Color.WHITE);
                        btn_11.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 12:
                        btn_12.setTextColor(Color.WHITE);
                        btn_12.setBackgroundResource(R.drawable.message_filter_press);
                        break;


                }
            }
            break;
            case R.id.txt_sort://排序
            {
                if (!popupWindowPaiXu.isShowing()) {
                    popupWindowPaiXu.showAsDropDown(view, 0, 0);
                }
                backgroundAlpha(0.5f);
                // Highlights the sort button matching the current orderType: 1 no sort, 2
                // ascending, 3 descending.
                switch (checkedpaixu) {
                    case 1:
                        btn_bupai.setTextColor(Color.WHITE);
                        btn_bupai.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 2:
                        btn_shengxu.setTextColor(Color.WHITE);
                        btn_shengxu.setBackgroundResource(R.drawable.message_filter_press);
                        break;
                    case 3:
                        btn_jiangxu.setTextColor(Color.WHITE);
                        btn_jiangxu.setBackgroundResource(R.drawable.message_filter_press);
                        break;

                }

            }
            break;

            case R.id.beginTime://开始时间
                // The picker is seeded with the label's current text and gets the clear icon along
                // with the target label.
                DateTimePickDialogUtil mDateTimePickerDialog = new DateTimePickDialogUtil(ClientTaskActivity.this, mBeginTime.getText().toString());
                mDateTimePickerDialog.dateTimePicKDialog(mBeginTime, mIvRevocationOrdersClear);
                break;

            case R.id.endTime://结束时间
                DateTimePickDialogUtil mDateTimePickerDialogOne = new DateTimePickDialogUtil(ClientTaskActivity.this, mEndTime.getText().toString());
                mDateTimePickerDialogOne.dateTimePicKDialog(mEndTime, mIvRevocationOrdersClear);
                break;
            case R.id.queryBt://查询
                // Opening the condition window does not reload; only its enter button does,
                // through onEnter.
                mCompoundConditionWindow.show(view, 0, 0);
                break;
            case R.id.txt_cycle://计划周期

                Intent intentCycle = new Intent(this, ChooseCycleActivity.class);
                // The answer comes back through onActivityResult with request code 1.
                startActivityForResult(intentCycle, 1);
                break;

            case R.id.iv_revocation_orders_clear:
                // Clears both dates and hides the icon but does not reload; the next search or
                // filter change sends the empty dates.
                mIvRevocationOrdersClear.setVisibility(View.GONE);
                mBeginTime.setText("");
                mEndTime.setText("");
                break;

            case R.id.btn_band:
                // Each type button follows the same steps: record its index for the next
                // highlight, close the popup (whose dismiss listener resets the styles), send its
                // displayed label as type, show the label, and reload from page 1.
                checked = 1;
                if (popupWindowType.isShowing()) {
                    popupWindowType.dismiss();
                }
                // The server receives the button's text, so type is the name from the type-list
                // response, not an id.
                type = mBtnBand.getText().toString();
                mTxtTasktype.setText("" + type);
                initRequest();
                break;
            case R.id.btn_type:
                checked = 2;
                if (popupWindowType.isShowing()) {
                    popupWindowType.dismiss();
                }
                type = mBtnType.getText().toString();
                mTxtTasktype.setText("" + type);
                initRequest();
                break;
            case R.id.btn_koucun:


                checked = 3;
                if (popupWindowType.isShowing()) {
                    popupWindowType.dismiss();
                }
                type = mBtnKoucun.getText().toString();
                mTxtTasktype.setText("" + type);
                initRequest();
                break;
            case R.id.btn_bandandtype:

                checked = 4;
                if (popupWindowType.isShowing()) {
                    popupWindowType.dismiss();
                }
                type = mBtnBandandtype.getText().toString();
                mTxtTasktype.setText("" + type);
                initRequest();
                break;
            case R.id.btn_bandandkoucun:
                checked = 5;
                if (popupWindowType.isShowing()) {
                    popupWindowType.dismiss();
                }
                type = mBtnBandandkoucun.getText().toString();
                mTxtTasktype.setText("" + type);
                initRequest();
                break;
            case R.id.btn_bandandguige:
                checked = 6;
                if (popupWindowType.isShowing()) {
                    popupWindowType.dismiss();
                }
                type = mBtnBandandguige.getText().toString();
                mTxtTasktype.setText("" + type);
                initRequest();
                break;
            case R.id.btn_7:
                checked = 7;
                if (popupWindowType.isShowing()) {
                    popupWindowType.dismiss();
                }
                type = btn_7.getText().toString();
                mTxtTasktype.setText("" + type);
                initRequest();
                break;
            case R.id.btn_8:
                checked = 8;
                if (popupWindowType.isShowing()) {
                    popupWindowType.dismiss();
                }
                type = btn_8.getText().toString();
                mTxtTasktype.setText("" + type);
                initRequest();
                break;
            case R.id.btn_9:
                checked = 9;
                if (popupWindowType.isShowing()) {
                    popupWindowType.dismiss();
                }
                type = btn_9.getText().toString();
                mTxtTasktype.setText("" + type);
                initRequest();
                break;
            case R.id.btn_10:
                checked = 10;
                if (popupWindowType.isShowing()) {
                    popupWindowType.dismiss();
                }
                type = btn_10.getText().toString();
                mTxtTasktype.setText("" + type);
                initRequest();
                break;
            case R.id.btn_11:
                checked = 11;
                if (popupWindowType.isShowing()) {
                    popupWindowType.dismiss();
                }
                type = btn_11.getText().toString();
                mTxtTasktype.setText("" + type);
                initRequest();
                break;
            case R.id.btn_12:
                checked = 12;
                if (popupWindowType.isShowing()) {
                    popupWindowType.dismiss();
                }
                type = btn_12.getText().toString();
                mTxtTasktype.setText("" + type);
                initRequest();
                break;
            case R.id.btn_shengxu://升序

                // The sort buttons follow the same steps as the type buttons, with checkedpaixu
                // and orderType in place of checked and type.
                checkedpaixu = 2;
                if (popupWindowPaiXu.isShowing()) {
                    popupWindowPaiXu.dismiss();
                }
                orderType = "asc";
                mTxtSort.setText("升序");
                initRequest();
                break;
            case R.id.btn_jiangxu://降序

                checkedpaixu = 3;
                if (popupWindowPaiXu.isShowing()) {
                    popupWindowPaiXu.dismiss();
                }
                orderType = "desc";
                mTxtSort.setText("降序");
                initRequest();
                break;
            case R.id.btn_bupai://不排序

                checkedpaixu = 1;
                if (popupWindowPaiXu.isShowing()) {
                    popupWindowPaiXu.dismiss();
                }
                // An empty orderType still goes out as a parameter, as "".
                orderType = "";
                mTxtSort.setText("不排序");
                initRequest();
                break;

        }
        Log.e("------", "onClick:checkedchecked " + checked);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The item is read through the adapter view rather than from beanList, so the position
        // maps to the right bean even if the pull-to-refresh list has header rows.
        SalesTaskBean.DataBean taskBean = (SalesTaskBean.DataBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(ClientTaskActivity.this, ClientTaskDetailActivity.class);
        intent.putExtra("Taskid", taskBean.getId());
        intent.putExtra("company", taskBean.getComName());
        intent.putExtra("TaskName", taskBean.getName());
        intent.putExtra("TaskType", taskBean.getType());
        // The detail screen gets the plan cycle as one text joining start and end dates with "～".
        intent.putExtra("Playcycle", taskBean.getPlanCycleStartDates() + "～" + taskBean.getPlanCycleEndDates());
        intent.putExtra("remak", taskBean.getRemark());
        startActivity(intent);

    }

    /**
     * Set only by the success listener; it stays false until a page reports that more pages
     * follow.
     */
    private boolean filterHasMoreData;

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String response, String descreption) {
            // A response that arrives after the screen began finishing is dropped, together with
            // the dialog dismissal and list update.
            if (isFinishing()) return;

            myProgressDialog.dismiss();
            try {
                SalesTaskBean salesTaskBean = ParseUtils.parseJson(response, SalesTaskBean.class);
                // A state of "1" means the page was served; any other state rolls back the page
                // counter and shows the server's message.
                if (TextUtils.equals("1", salesTaskBean.getState())) {
                    // An empty or missing page ends paging, but pagerNo keeps its value, so a
                    // later filter change is needed to start over.
                    if (salesTaskBean.getData() == null || salesTaskBean.getData().size() == 0) {
                        ToastUtil.showShortToast("暂无数据");
                        filterHasMoreData = false;
                    } else {
                        // Paging stops when the served page is the last one. For example, with
                        // totalPage 3, the answer to pageNo 3 sets false, while the answers to 1
                        // and 2 set true.
                        if (salesTaskBean.getTotalPage() == salesTaskBean.getPageNo()) {
                            filterHasMoreData = false;
                        } else {
                            filterHasMoreData = true;
                        }
                        // Pages are appended, so the list grows across pull-ups until initRequest
                        // clears it.
                        beanList.addAll(salesTaskBean.getData());
                        myListAdapter.notifyDataSetChanged();
                    }
                    // This stops the pull-up indicator when state is "1".
                    mMListView.onRefreshComplete();
                } else {
                    // Decrementing undoes sendRequest's increment, so the next pull asks for the
                    // same page.
                    pagerNo--;
                    mMListView.onRefreshComplete();
                    ZCUtils.showMsg(ClientTaskActivity.this, salesTaskBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception while parsing or reading the response is treated as an expired
                // login; the check on alertDialog keeps the dialog from being shown a second time.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming closes every activity tracked by activityManager, not
                            // only this one.
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String errormsg, String descreption) {
            if (isFinishing()) return;

            myProgressDialog.dismiss();
            // As with a bad state, the counter is rolled back and the indicator stopped, so a
            // later pull retries the same page.
            pagerNo--;
            mMListView.onRefreshComplete();
            // The error text is matched by substring: timeouts get a retry message, a refused
            // connection gets a server check message, and anything else is shown as it came.
            if (errormsg.contains("timed out") || errormsg.contains("TimeoutException")) {
                ZCUtils.showMsg(ClientTaskActivity.this, "连接超时，请稍候重试！");
            } else if (errormsg.contains("refused")) {
                ZCUtils.showMsg(ClientTaskActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ClientTaskActivity.this, errormsg);
            }
        }
    };


}
