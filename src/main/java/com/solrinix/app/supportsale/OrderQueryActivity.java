/*
 * Shows a paged, filterable list of orders, fetched by POST requests to one query endpoint. Every
 * search path (first load, search button, source popup, status window, compound condition window,
 * pull-up) resets or keeps the shared paging state and then calls getOrdersList. That method
 * builds the request from the activity's filter fields. Results come back through
 * MyOnResponseListener, which appends rows to findOrdersBackList, updates the totals and decides
 * whether more pages exist. The chosen source is saved to SpUtils on every request and restored in
 * onCreate.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.bean.RevocationOrdersBackBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.PopRvWindow;
import com.solrinix.app.window.SearchWindow;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Receives its own view clicks through onClick, which setListener registers on each control, and
 * list row taps through onItemClick.
 */
public class OrderQueryActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public static final String TAG = OrderQueryActivity.class.getSimpleName();
    /**
     * Value stored in the inherited condition field before a request; the response listener
     * handles a reply only while condition holds this value.
     */
    private final int FINDORDERS = 0X01;
    @ViewInject(R.id.tv_order_query_amount)
    private TextView tvAmount;
    @ViewInject(R.id.tv_order_query_money)
    private TextView tvMoney;
    @ViewInject(R.id.btn_search)
    private Button btnOrderQuerySearch;
    @ViewInject(R.id.tv_date_start)
    private TextView mTextViewStartDate;
    @ViewInject(R.id.tv_date_end)
    private TextView mTextViewEndDate;
    @ViewInject(R.id.iv_query_orders_clear)
    private ImageView mImageViewClear;
    @ViewInject(R.id.tv_selectClinet)
    private TextView mTvSelectClinet;
    @ViewInject(R.id.iv_search_clear)
    private ImageView ivOrderQueryClear;
    @ViewInject(R.id.tv_selectBranch)
    private TextView mTvSelectBranch;
    @ViewInject(R.id.iv_search_clearBranch)
    private ImageView ivOrderQueryClearBranch;
    @ViewInject(R.id.lv_query_orders)
    private PullToRefreshListView mRefreshListView;//刷新
    private OrderQueryAdapter findOrdersAdapter;
    /**
     * Number of the last page requested. getOrdersList pre-increments it, so resetting to 0 makes
     * the next request ask for page 1, and the failure paths decrement it so the same page is
     * asked for again.
     */
    private int pageNo = 0;
    private String startDate = "";
    private String endDate = "";
    private String clientId = "";
    /**
     * Source filter sent to the server; an empty string stands for "全部". The default "5" matches
     * popDatas index 4, the initial popSelectIndex.
     */
    private String source = "5";
    private String orderslist_url;
    private ArrayList<RevocationOrdersBackBean.ResultEntity> findOrdersBackList;
    @ViewInject(R.id.tv_allFilter)
    private TextView tvAllFilter;
    @ViewInject(R.id.view_query)
    private View view;
    private PopRvWindow popupRvWindow;
    @ViewInject(R.id.ll_shaixuan)
    private LinearLayout mLlShaixuan;
    @ViewInject(R.id.tvSearch)
    private TextView mTvSearch;
    @ViewInject(R.id.ll_cost_maoli)
    private LinearLayout ll_cost_maoli;
    @ViewInject(R.id.tv_costMoney_total)
    private TextView tv_costMoney_total;
    @ViewInject(R.id.tv_maoli_total)
    private TextView tv_maoli_total;
    //提交,审核,派车,装车,出门,结算
    private String mSubmitFlag = "";//	提交标记
    private String mAuditingFlag = "";//	审核标记
    private String mSendCarFlag = "";//	派车标记
    private String mLoadCarFlag = "";//	装车标记
    private String mGoOutFlag = "";//	出门标记
    private String mSettledFlag = "";//	结算标记
    private String mComDepartmentId = "";
    private String mComIds = "";
    private String mDepIds = "";
    private String mComDepartmentIds = "";
    private String mSendModeIds = "";
    private String mCarIds = "";
    private String mWareHouseIds = "";
    private StateClickListenerImp stateClickListenerImp;
    @ViewInject(R.id.tvScreen)
    private TextView mTvScreen;
    /**
     * Set only by the response listener; MyOnRefreshListener reads it to choose between requesting
     * the next page and only showing "无更多数据".
     */
    private boolean SaleHasMoreData = false;//是否有更多数据
    private List<PopuItemBean> popDatas = new ArrayList<>();
    /**
     * Index into popDatas, not the source value: "5" sits at index 4 and "4" at index 5, so the
     * two are not interchangeable.
     */
    private int popSelectIndex = 4;//筛选的position
    private CompoundConditionWindow mCompoundConditionWindow;//过滤
    private SearchWindow mSearchWindow;//过滤
    /**
     * Built in initData and registered on netUtil, so every reply to a request from this screen
     * goes through it.
     */
    MyOnResponseListener myOnResponseListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_order_query);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ViewUtils.inject(this);
        initpopupRvWindow();
        initData();
        setListener();

        // Restores the source saved by the last getOrdersList call; an empty preference leaves the
        // default "5" and index 4 in place.
        SpUtils instance = SpUtils.getInstance(this);
        String orderQuerySourceValue = instance.getString("orderQuerySource", "");
        if (!TextUtils.isEmpty(orderQuerySourceValue)) {
            // "全部" is stored because an empty source could not be told apart from a missing
            // preference; it is turned back into an empty source here.
            source = orderQuerySourceValue.equals("全部") ? "" : orderQuerySourceValue;
            if (orderQuerySourceValue.equals("全部")) {
                tvAllFilter.setText("全部");
                popSelectIndex = 0;
            } else if (orderQuerySourceValue.equals("1")) {
                tvAllFilter.setText("客户下单");
                popSelectIndex = 1;
            } else if (orderQuerySourceValue.equals("2")) {
                tvAllFilter.setText("销售订单");
                popSelectIndex = 2;
            } else if (orderQuerySourceValue.equals("3")) {
                tvAllFilter.setText("出库退货");
                popSelectIndex = 3;
            } else if (orderQuerySourceValue.equals("4")) {
                tvAllFilter.setText("业务员下单");
                // Source "4" maps to index 5, following the order that initPopuDatas uses.
                popSelectIndex = 5;
            } else if (orderQuerySourceValue.equals("5")) {
                tvAllFilter.setText("销售订单+出库退货");
                popSelectIndex = 4;
            }

        }


        // Reads the inherited isConnected flag as it stands; unlike the search button,
        // judgeNetWork is not called here first. The first load sends the month-to-date range that
        // initData set.
        if (isConnected) {
            condition = FINDORDERS;
            myProgressDialog.show();
            findOrdersBackList.clear();
            findOrdersAdapter.notifyDataSetChanged();
            pageNo = 0;
            tvAllFilter.setTextColor(getResources().getColor(R.color.blue));
            getOrdersList();
        }
    }


    /**
     * 接口返回数据处理
     */
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        @Override
        public void onResponseSucceed(String json, String type) {
            // Skips all UI work once the activity is finishing, so a late reply does not touch
            // dismissed dialogs or views.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                // Replies that arrive while condition holds any other value are ignored apart from
                // dismissing the progress dialog.
                if (condition == FINDORDERS) {
                    RevocationOrdersBackBean bean = ParseUtils.parseJson(json, RevocationOrdersBackBean.class);
                    if (bean.getState() == 1) {

                        String getShowCostPrice = bean.getShowCostPrice();
                        findOrdersAdapter.setShowCostPrice(getShowCostPrice);
                        if ("1".equals(getShowCostPrice)) {
                            ll_cost_maoli.setVisibility(View.VISIBLE);
                        } else {
                            ll_cost_maoli.setVisibility(View.GONE);
                        }
                        // An empty page ends paging. The message shows only for page 1, so an
                        // empty later page does not tell the user there is no data at all.
                        if (bean.getResult().size() == 0) {//返回0，则表示无数据
                            if (pageNo == 1) {//第一页无数据
                                ZCUtils.showMsg(OrderQueryActivity.this, "暂无数据");
                            }
                            SaleHasMoreData = false;
                        } else {
                            // Paging stops when the page just fetched equals the server's total.
                            // With a total of 3, the third request leaves pageNo at 3 and clears
                            // the flag; after pages 1 and 2 it stays true.
                            if (bean.getTotalPage() == pageNo) {
                                SaleHasMoreData = false;//无更多数据
                            } else {
                                SaleHasMoreData = true;//还有更多数据
                            }
                        }

                        // The totals come from each reply and replace the shown values rather than
                        // adding to them, while the rows below are appended page by page.
                        tvAmount.setText(bean.getSumNum());
                        tvMoney.setText(bean.getSumMoney());
                        tv_costMoney_total.setText(bean.getSumCostPrice());
                        tv_maoli_total.setText(bean.getSumMaoLi());
                        // Appends rather than replaces, because each search path clears the list
                        // before its first request and pull-up pages must add to what is shown.
                        findOrdersBackList.addAll(bean.getResult());
                        findOrdersAdapter.notifyDataSetChanged();
                        mRefreshListView.onRefreshComplete();
                    } else {
                        // A non-success state rolls pageNo back, so the next pull-up asks again
                        // for the page that failed.
                        pageNo--;
                        mRefreshListView.onRefreshComplete();
                        ZCUtils.showMsg(OrderQueryActivity.this, bean.getMessage());
                    }
                }
            } catch (Exception e) {//登录超时
                // Any exception while reading the reply, including a parse failure or a null
                // result, ends up here. The null check keeps the dialog from being set up again if
                // it already exists. Its OK button closes every activity through activityManager.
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
        public void onResponseFailure(String failMsg, String type) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Rolls the page back as in the non-success state branch, so a retry repeats the same
            // page number.
            pageNo--;
            mRefreshListView.onRefreshComplete();
            // Chooses the message by substring of the failure text; anything without a timeout or
            // "refused" marker is shown unchanged.
            if (failMsg.contains("timed out") || failMsg.contains("TimeoutException")) {
                ZCUtils.showMsg(OrderQueryActivity.this, "连接超时，请稍候重试！");
            } else if (failMsg.contains("refused")) {
                ZCUtils.showMsg(OrderQueryActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(OrderQueryActivity.this, failMsg);
            }
        }
    }

    private void setListener() {
        // Must run after initData, because mSearchWindow and mCompoundConditionWindow are created
        // there and used at the end of this method.
        btnOrderQuerySearch.setOnClickListener(this);
        ivOrderQueryClear.setOnClickListener(this);
        mTextViewStartDate.setOnClickListener(this);
        mTextViewEndDate.setOnClickListener(this);
        mImageViewClear.setOnClickListener(this);
        tvAllFilter.setOnClickListener(this);
        mTvSelectClinet.setOnClickListener(this);
        mTvSelectBranch.setOnClickListener(this);
        mRefreshListView.setOnItemClickListener(this);
        mTvSearch.setOnClickListener(this);
        mTvScreen.setOnClickListener(this);
        mSearchWindow.setOnClickSearchListener(mOnClickSearchListener);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
    }

    /**
     * 初始化popuWindow
     */
    private void initpopupRvWindow() {
        // Source popup laid out in two columns; its entries are filled later by initPopuDatas each
        // time the tab is tapped.
        popupRvWindow = new PopRvWindow(this);
        popupRvWindow.setGridCount(2);
        popupRvWindow.setOnClickSearchListener(new PopRvWindow.OnClickSearchListener() {
            @Override
            public void onClick(int position) {
                // Stores both the index, for the next time the popup opens, and the value, which
                // is sent as the source parameter.
                popSelectIndex = position;
                tvAllFilter.setText(popDatas.get(position).getName());
                source = popDatas.get(position).getValue();

                // Resets paging and the shown totals before asking again for page 1 with the new
                // source; the date, client and status filters stay as they are.
                pageNo = 0;
                findOrdersBackList.clear();
                tvAmount.setText("0");
                tvMoney.setText("0.00");
                findOrdersAdapter.notifyDataSetChanged();
                getOrdersList();
            }
        });
    }


    private void initPopuDatas() {
        // Rebuilt each time the popup opens, so the highlighted entry follows the current
        // popSelectIndex. The list order defines the index mapping used in onCreate.
        popDatas.clear();
        popDatas.add(new PopuItemBean("全部", "全部"));
        popDatas.add(new PopuItemBean("客户下单", "1"));
        popDatas.add(new PopuItemBean("销售订单", "2"));
        popDatas.add(new PopuItemBean("出库退货", "3"));
        // The combined entry comes before "业务员下单" even though its value is higher, so index and
        // value differ for these two.
        popDatas.add(new PopuItemBean("销售订单+出库退货", "5"));
        popDatas.add(new PopuItemBean("业务员下单", "4"));
        popupRvWindow.setPopDatas(popDatas, popSelectIndex);
    }

    /**
     * 过滤条件
     */
    private SearchWindow.OnClickSearchListener mOnClickSearchListener = new SearchWindow.OnClickSearchListener() {
        @Override
        public void onClick(View v) {
            // Reads each status flag from the window by its label; the six labels must match the
            // ones the window shows.
            mSubmitFlag = mSearchWindow.getSelectState("提交");
            mAuditingFlag = mSearchWindow.getSelectState("审核");
            mSendCarFlag = mSearchWindow.getSelectState("派车");
            mLoadCarFlag = mSearchWindow.getSelectState("装车");
            mGoOutFlag = mSearchWindow.getSelectState("出门");
            mSettledFlag = mSearchWindow.getSelectState("结算");
            // Restarts from page 1 with the new status flags. The dates in the fields are not
            // reread here, so the last values of startDate and endDate are used.
            mSearchWindow.dismiss();
            condition = FINDORDERS;
            myProgressDialog.show();
            findOrdersBackList.clear();
            findOrdersAdapter.notifyDataSetChanged();
            pageNo = 0;
            getOrdersList();
        }
    };

    //popu框选择保存
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onEnter(View v) {
            // The keys given here differ from some of the labels passed to setLeftCondition in
            // initData; any change to either list must keep the lookups matching.
            mComIds = mCompoundConditionWindow.getConditionIds("公司");
            mDepIds = mCompoundConditionWindow.getConditionIds("部门");
            mComDepartmentIds = mCompoundConditionWindow.getConditionIds("职员");
            mSendModeIds = mCompoundConditionWindow.getConditionIds("送货方式");
            mCarIds = mCompoundConditionWindow.getConditionIds("车辆");
            mWareHouseIds = mCompoundConditionWindow.getConditionIds("仓库");
            mCompoundConditionWindow.dismiss();
            // Checks the network again before the request; when offline the chosen conditions are
            // still stored and apply to the next search.
            judgeNetWork();
            if (isConnected) {
                condition = FINDORDERS;
                findOrdersBackList.clear();
                findOrdersAdapter.notifyDataSetChanged();
                pageNo = 0;
                myProgressDialog.show();
                // The placeholder text set when the dates are cleared is turned into an empty
                // date, so the server gets no bound instead of the placeholder.
                if ("起始时间".equals(mTextViewStartDate.getText())) {
                    startDate = "";
                } else {
                    startDate = mTextViewStartDate.getText().toString();
                }
                if ("结束时间".equals(mTextViewEndDate.getText())) {
                    endDate = "";
                } else {
                    endDate = mTextViewEndDate.getText().toString();
                }
                getOrdersList();
            }

        }

        @Override
        public void onSearch(View v) {

        }

        @Override
        public void onClear(View v) {

        }

        @Override
        public void onClick(View v) {

        }
    };


    /**
     * 上拉加载更多
     */
    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        /**
         * Called only on pull-up, since initData sets the mode to pull from end. With no more data
         * it waits one second, then shows the message and ends the refresh animation.
         */
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            // 有更多数据，则请求
            if (SaleHasMoreData) {
                // Uses the current filters and the next page number; the list is not cleared, so
                // new rows are appended.
                getOrdersList();
            } else {//没有更多数据
                // 提示没有更多数据
                mRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZCUtils.showMsg(OrderQueryActivity.this, "无更多数据");
                        mRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    }

    /**
     * 获取订单列表数据
     */
    private void getOrdersList() {
        RequestParams params = new RequestParams();
        // Pre-increment: the page is raised before it is sent, so a pageNo of 0 sends "1".
        params.addBodyParameter("pageNo", "" + ++pageNo);
        params.addBodyParameter("clientId", clientId);
        params.addBodyParameter("startDate", startDate);
        params.addBodyParameter("endDate", endDate);
        // An empty source goes out as an empty string, which stands for the "全部" choice.
        params.addBodyParameter("source", "" + source);
        //提交, 审核, 派车, 装车, 出门, 结算
        params.addBodyParameter("finishSign", mSubmitFlag);//	提交标记
        params.addBodyParameter("checkSign", mAuditingFlag);//	审核标记
        params.addBodyParameter("assignCarSign", mSendCarFlag);//	派车标记
        params.addBodyParameter("loadCarSign", mLoadCarFlag);//	装车标记
        params.addBodyParameter("goOutSign", mGoOutFlag);//	出门标记

        //更多筛选条件
        params.addBodyParameter("comIds", mComIds);
        params.addBodyParameter("depIds", mDepIds);
        params.addBodyParameter("comPersonnelIds", mComDepartmentIds);//	职员ID
        params.addBodyParameter("sendModeId", mSendModeIds);//	送货方式ID
        params.addBodyParameter("comCarId", mCarIds);//	车辆ID
        params.addBodyParameter("comWarehouseIds", mWareHouseIds);//	仓库ID
        params.addBodyParameter("loadCarIncomeSign", mSettledFlag);//	结算标记


        // tokenId and base_url come from BaseActivity; a rejected token shows up as a reply the
        // response listener cannot parse.
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(orderslist_url, params);

        // Saves the source the moment a request is sent, not when it succeeds, so a failed search
        // still changes what onCreate restores next time.
        SpUtils.getInstance(this).put("orderQuerySource", TextUtils.isEmpty(source) ? "全部" : source);
    }

    private void initData() {
        mTvSelectClinet.setHint("请选择客户");
        mRadioGroup.setVisibility(View.GONE);
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
        // The endpoint is fixed once here from base_url; all order queries on this screen go to
        // it.
        orderslist_url = base_url + "/PhoneClientOrderQueryAction.do?method=phonePagedQuery4Logistics";//订单查询地址
        Calendar c = Calendar.getInstance();//获取当前的年月日
        int year = c.get(Calendar.YEAR);//年
        int month = c.get(Calendar.MONTH) + 1;//月
        // The calendar month is zero-based, hence the +1. The start is the first day of the
        // current month without zero padding, so March gives year-3-1.
        startDate = (year + "-" + month + "-1");
        endDate = DateUtil.getCurrentDate();
        mTextViewEndDate.setText(endDate);
        mTextViewStartDate.setText(startDate);


        // A user tied to a client cannot change the client: the picker is disabled and clientId is
        // fixed from the saved correlation values.
        if ("客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            mTvSelectClinet.setEnabled(false);
            mTvSelectClinet.setText(SpUtils.getInstance(this).getString("correlation_person", ""));
            clientId = SpUtils.getInstance(this).getString("correlation_id", "");
        }

        // Only pull-up is enabled; a full refresh happens through the search paths, which clear
        // the list themselves.
        mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);// 设置上拉刷新
        mRefreshListView.setOnRefreshListener(new MyOnRefreshListener());
        // The adapter holds this same list, so every clear or addAll must be followed by
        // notifyDataSetChanged.
        findOrdersBackList = new ArrayList<RevocationOrdersBackBean.ResultEntity>();
        findOrdersAdapter = new OrderQueryAdapter(this, findOrdersBackList);
        stateClickListenerImp = new StateClickListenerImp();
        findOrdersAdapter.setStateClickListener(stateClickListenerImp);
        mRefreshListView.setAdapter(findOrdersAdapter);
        myOnResponseListener = new MyOnResponseListener();
        // Registers the reply listener on the shared netUtil; requests sent before this point
        // would have no handler here.
        netUtil.setmOnResponseNetFinishListener(myOnResponseListener);

        //筛选框
        mSearchWindow = new SearchWindow(this);

        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // Left-side categories of the compound window; their order is how they are listed in it.
        mCompoundConditionWindow.setLeftCondition(new String[]{"公司", "部门", "职员(1)", "送货方式", "车辆(1)", "仓库"});
        mCompoundConditionWindow.showSearchTie(true);
    }


    @Override
    protected void onDestroy() {
        // Drops this activity's reference only; netUtil was given the listener in initData and
        // still holds it.
        myOnResponseListener = null;
        super.onDestroy();
    }

    /**
     * 功能描述：通过方法，监听两次点击很快
     */
    @Override
    public void onClick(View view) {
        // Ignores a tap that comes too soon after the last one, so a double tap cannot send two
        // overlapping requests that both advance pageNo.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_baseactivity_back://返回
                this.finish();
                break;
            case R.id.btn_alert_no://AlertDialog取消
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok://AlertDialog确定
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            case R.id.btn_search:
                // Rechecks the network first; the search then rereads both date fields and
                // restarts from page 1.
                judgeNetWork();
                if (isConnected) {
                    condition = FINDORDERS;
                    findOrdersBackList.clear();
                    findOrdersAdapter.notifyDataSetChanged();
                    pageNo = 0;
                    myProgressDialog.show();
                    // getText returns a CharSequence, and String.equals compares it correctly only
                    // while the view holds a String, as it does after setText with a literal.
                    if ("起始时间".equals(mTextViewStartDate.getText())) {
                        startDate = "";
                    } else {
                        startDate = mTextViewStartDate.getText().toString();
                    }
                    if ("结束时间".equals(mTextViewEndDate.getText())) {
                        endDate = "";
                    } else {
                        endDate = mTextViewEndDate.getText().toString();
                    }
                    getOrdersList();
                }
                break;
            case R.id.tv_date_start:
                // Opens the picker with the field's current text; the picker writes the chosen
                // date back into the view and gets the clear icon to work with.
                DateTimePickDialogUtil dateTimePickDialogStart = new DateTimePickDialogUtil(this, mTextViewStartDate.getText().toString());
                dateTimePickDialogStart.dateTimePicKDialog(mTextViewStartDate, mImageViewClear);
                break;
            case R.id.tv_date_end:
                DateTimePickDialogUtil dateTimePickDialogEnd = new DateTimePickDialogUtil(this, mTextViewEndDate.getText().toString());
                dateTimePickDialogEnd.dateTimePicKDialog(mTextViewEndDate, mImageViewClear);
                break;
            case R.id.iv_query_orders_clear:
                // Only the fields and views change here; the list is not reloaded until the next
                // search.
                mImageViewClear.setVisibility(View.GONE);
                mTextViewEndDate.setText("结束时间");
                mTextViewStartDate.setText("起始时间");
                startDate = "";
                endDate = "";
                break;
            case R.id.tv_selectClinet:
                Intent clinetInent = new Intent(this, ClientInfoQueryActivity.class);
                clinetInent.putExtra("QUERYTITLE", "客户");
                clinetInent.putExtra("QUERYACTIVITY", true);
                // Request code 1 marks a client pick; onActivityResult tells it apart from the
                // branch pick, code 2.
                startActivityForResult(clinetInent, 1);
                break;
            case R.id.iv_search_clear:
                // Clearing the client takes effect on the next request; the rows already shown are
                // kept.
                mTvSelectClinet.setText("");
                ivOrderQueryClear.setVisibility(View.GONE);
                clientId = "";
                break;
            case R.id.tv_selectBranch:
                Intent branchIntent = new Intent(this, ClientInfoQueryActivity.class);
                branchIntent.putExtra("QUERYTITLE", "部门");
                branchIntent.putExtra("QUERYACTIVITY", true);
                startActivityForResult(branchIntent, 2);
                break;
            case R.id.iv_search_clearBranch:
                mTvSelectBranch.setText("");
                ivOrderQueryClearBranch.setVisibility(View.GONE);
                mComDepartmentId = "";
                break;

            case R.id.tv_allFilter:
                // Fills the popup entries first so the current selection is highlighted, then
                // marks this tab blue and the other two black.
                initPopuDatas();
                popupRvWindow.show(this.view);
                tvAllFilter.setTextColor(getResources().getColor(R.color.blue));
                mTvSearch.setTextColor(getResources().getColor(R.color.black));
                mTvScreen.setTextColor(getResources().getColor(R.color.black));
                break;

            case R.id.tvScreen:
                // Opens the status window under the filter bar and marks this tab as the active
                // one.
                mSearchWindow.show(mLlShaixuan, 0, 5);
                tvAllFilter.setTextColor(getResources().getColor(R.color.black));
                mTvSearch.setTextColor(getResources().getColor(R.color.black));
                mTvScreen.setTextColor(getResources().getColor(R.color.blue));
                break;
            case R.id.tvSearch:
                mCompoundConditionWindow.show(mLlShaixuan, 0, 2);
                tvAllFilter.setTextColor(getResources().getColor(R.color.black));
                mTvSearch.setTextColor(getResources().getColor(R.color.blue));
                mTvScreen.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ZCUtils.isFastClick()) {
            return;
        }
        // The pull-to-refresh list reports row positions one higher than the list index, because
        // it puts a loading header in front of the adapter rows.
        RevocationOrdersBackBean.ResultEntity ordersBean = findOrdersBackList.get(position - 1);
        Intent intent = new Intent(this, NewOrdersDetailActivity.class);
        intent.putExtra("id", ordersBean.getId());
        intent.putExtra("source", ordersBean.getSource());
        startActivity(intent);
    }

    /**
     * 功能描述：处理startActivityForResult返回的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picks expect result code 2 from the picker activity; any other code leaves the
        // current choice unchanged.
        if (requestCode == 1 && resultCode == 2) {
            String clientName = data.getStringExtra("Name");
            if (!TextUtils.isEmpty(clientName)) {
                // For a user tied to a client the clear icon stays hidden, so the fixed client
                // cannot be removed.
                if (!"客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
                    ivOrderQueryClear.setVisibility(View.VISIBLE);
                }
                clientId = data.getStringExtra("Id");
                mTvSelectClinet.setText(clientName);
            } else {
                // An empty name hides the clear icon but keeps the clientId chosen earlier.
                ivOrderQueryClear.setVisibility(View.GONE);
            }
        } else if (requestCode == 2 && resultCode == 2) {
            String branchName = data.getStringExtra("Name");
            if (!TextUtils.isEmpty(branchName)) {
                ivOrderQueryClearBranch.setVisibility(View.VISIBLE);
                mComDepartmentId = data.getStringExtra("Id");
                mTvSelectBranch.setText(branchName);
            } else {
                ivOrderQueryClearBranch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 物流
     */
    class StateClickListenerImp implements OrderQueryAdapter.StateClickListener {
        @Override
        public void stateClick(int position) {
            Intent intent = new Intent(OrderQueryActivity.this, LogisticsActivity.class);
            // Uses position directly as the index into the list, unlike onItemClick, because the
            // adapter reports its own row index here.
            intent.putExtra("id", findOrdersBackList.get(position).getId());
            intent.putExtra("source", findOrdersBackList.get(position).getSource());
            startActivity(intent);
        }
    }
}
