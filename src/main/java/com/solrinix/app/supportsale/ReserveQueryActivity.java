/*
 * Runs a paged goods query against the server and shows the rows, quantity and cost totals, and a
 * per-category count grid. The search box, a compound condition window, a sort window and three
 * checkboxes in a drop-down popup supply the request parameters. getDataFromNet posts one page,
 * and the single NetUtil listener appends the rows, rebuilds the totals and grid, and decides
 * whether load-more may continue. A fresh search clears the list and sets pagerNo to 0 before
 * calling getDataFromNet, which increments it first, so page 1 is the first page sent; page 1 also
 * snapshots the filter values that later pages and the category screen reuse. Search history is
 * kept through DbUtils and shown newest first in a flow layout while the input has focus.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.ReserveHistoryAdapter;
import com.solrinix.app.adapter.ReserveTypeAdapter;
import com.solrinix.app.bean.ReserveBackBean;
import com.solrinix.app.bean.ReserveTypePojo;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyGridView;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.SortStockWindow;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import mdb.DbUtils;

import ysn.com.view.flowlayout2.FlowLayout2;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;

/**
 * Fields marked ViewInject stay null until ViewUtils.inject runs in onCreate. The three checkboxes
 * are not injected; initPopReserveQuery looks them up inside the popup, so any code that reads
 * them needs that method to have run first.
 */
public class ReserveQueryActivity extends BaseActivity {
    @ViewInject(R.id.btn_search)
    private Button btnReserveQuerySearch;
    @ViewInject(R.id.et_input)
    private EditText etReserveQueryInput;
    @ViewInject(R.id.iv_search_clear)
    private ImageView ivReserveQueryClear;
    @ViewInject(R.id.iv_clear)
    private ImageView clear;
    @ViewInject(R.id.sSmartRefreshLayout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.tv_filter)
    private TextView tvTextViewFilter;
    @ViewInject(R.id.tv_saleTag)
    private TextView tvSaleTag;
    @ViewInject(R.id.tv_reservequery_amount)
    private TextView mTextViewAmount;
    @ViewInject(R.id.tv_reservequery_money)
    private TextView mTextViewMoney;
    @ViewInject(R.id.rl_reserve_amount)
    private RelativeLayout rlAmount;
    @ViewInject(R.id.rl_reserve_money)
    private RelativeLayout rlMoney;
    @ViewInject(R.id.ll_shaixuan)
    private LinearLayout mLlCondition;
    @ViewInject(R.id.gvReserveType)
    private MyGridView mGvReserveType;
    @ViewInject(R.id.view_reserve_query)
    private View view;
    @ViewInject(R.id.tv_query)
    private TextView mTextViewQuery;
    private SortStockWindow mSortStockWindow;
    private CompoundConditionWindow mCompoundConditionWindow;
    @ViewInject(R.id.ll_count_money)
    private LinearLayout ll_count_money;
    private String reserveListUrlAll;
    /**
     * Number of the page last sent. getDataFromNet raises it before building the request, and it
     * is lowered again when a request fails or the server returns a state other than 1, so the
     * next load asks for the same page.
     */
    private int pagerNo;
    /**
     * Backing list for reserveListAdapter. It is cleared or extended in place, and each change is
     * followed by notifyDataSetChanged. Row clicks read it by adapter position.
     */
    private List<ReserveBackBean.ResultEntity> reserveList;
    private ReserveQueryAdapter2 reserveListAdapter;
    private ReserveTypeAdapter mReserveTypeAdapter;
    private PopupWindow popupWindowReserveQuery;
    private CheckBox cb_isShowZero4Num;
    private CheckBox cb_isShowZeroAndForbid;
    private CheckBox cb_isShowStorageForbid;
    private ReserveBackBean.ResultEntity resultEntity;

    @ViewInject(R.id.ll_history)
    private LinearLayout ll_history;
    @ViewInject(R.id.flowlayout_history)
    private ysn.com.view.flowlayout2.FlowLayout2 flowlayout_history;

    @ViewInject(R.id.tv_clear_history)
    private TextView tv_clear_history;
    @ViewInject(R.id.tv_open_close)
    private TextView tv_open_close;
    private ReserveHistoryAdapter reserveHistoryAdapter;
    private DbUtils mDbUtils;


    @ViewInject(R.id.ll_reserve_total)
    private LinearLayout llTotal;

    /**
     * Sort codes sent on every page. They start as 1, 1 and 3 and are replaced only by the values
     * the sort window reports when its search is confirmed.
     */
    private int sortByCom = 1;
    private int sortByGoods = 1;
    private int sortByNum = 3;
    /**
     * The filter values from here down are snapshots taken only when page 1 is requested.
     * Load-more pages and the category detail screen reuse them, so typing new text without
     * searching again changes neither.
     */
    private String mEtConditon = "";
    private String mComIds = "";
    private String mSotckIds = "";
    private String mHuoweiIds = "";
    private String mBatchTypeIds = "";
    private String mBatchIds = "";
    private String mTypeIds = "";
    private String mBrandIds = "";
    private String mSpecIds = "";
    private String mFigureIds = "";
    private String mMouthSizeIds = "";
    private String mManufacturerIds = "";
    /**
     * Defaults to false, so a pull-up before the first successful response only shows the no-more
     * toast. It is set from totalPage/pageNo on each non-empty page and cleared by an empty one.
     */
    private boolean reserveHasMoreData;
    private boolean donNotTouch = false;
    /**
     * History entries in display order, newest first, built by reversing what DbUtils returns. It
     * is refilled in place before the history adapter is notified, and history clicks index into
     * it by position.
     */
    private List<String> searchRecordsList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and the views injected before initData, because initData
        // configures the injected views. setListener comes last because it uses the windows and
        // adapters that initData creates.
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_reserve_query);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ViewUtils.inject(this);//注入View
        initData();
        // The automatic first load happens only when there is a connection and the minimum input
        // length from OverNumSp is zero or less, that is, when an empty search is allowed.
        // Otherwise the list stays empty until the user searches.
        if (isConnected) {
            if (OverNumSp.getETNum(ReserveQueryActivity.this) <= 0) {
                myProgressDialog.show();
                getDataFromNet();
            }

        }
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the adapters, the condition and sort windows, the options popup and the history list.
     * The popup must be built here, before onCreate's first request, because getDataFromNet reads
     * its checkboxes.
     */
    private void initData() {
        mDbUtils = new DbUtils(getBaseContext());

        etReserveQueryInput.setHint("请输入商品名称/编号/简码");
        String menuTitle = getIntent().getStringExtra("menuTitle");
        mTextViewTitle.setText(menuTitle);

        //隐藏单选按钮组
        mRadioGroup.setVisibility(View.GONE);

        reserveListUrlAll = base_url + "/PhoneNewTyreNumStoreAction.do?method=phonePagedQuery";
        reserveList = new ArrayList<>();
        mReserveTypeAdapter = new ReserveTypeAdapter(this);
        mGvReserveType.setAdapter(mReserveTypeAdapter);

        // Pull-to-refresh is disabled, so new first pages come only from explicit searches.
        // Load-more either fetches the next page or, once reserveHasMoreData is false, shows a
        // toast and ends the load animation after 500 ms.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!reserveHasMoreData) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    getDataFromNet();
                }

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reserveListAdapter = new ReserveQueryAdapter2(reserveList);
        mRecyclerView.setAdapter(reserveListAdapter);
        reserveListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ZCUtils.isFastClick()) {
                    return;
                }
                // A row whose getNum2 text contains ">" does not open the detail screen. The row
                // is stored in resultEntity before that check.
                resultEntity = reserveList.get(position);
                if (resultEntity.getNum2().contains(">")) {
                    return;
                }
                hideSoftKeyboard();
                ReserveBackBean.ResultEntity entity = reserveList.get(position);
                Intent mIntent = new Intent(ReserveQueryActivity.this, ReserveDetailActivity.class);
                mIntent.putExtra("goodsId", entity.getId());
                mIntent.putExtra("comId", entity.getComId());
                mIntent.putExtra("goodsUnitName", entity.getGoodsUnitName());
                // The detail screen gets the three checkbox flags as "1"/"0" strings. It also gets
                // warehouse, location and batch ids read live from the condition window, not the
                // page-1 snapshot used for the list.
                mIntent.putExtra("isShowZero4Num", cb_isShowZero4Num.isChecked() ? "1" : "0");
                mIntent.putExtra("isShowZeroAndForbid", cb_isShowZeroAndForbid.isChecked() ? "1" : "0");
                mIntent.putExtra("isShowStorageForbid", !cb_isShowStorageForbid.isChecked() ? "0" : "1");
                mIntent.putExtra("comWarehouseIds", mCompoundConditionWindow.getConditionIds("仓库"));
                mIntent.putExtra("comStorageIds", mCompoundConditionWindow.getConditionIds("货位"));
                mIntent.putExtra("goodsBatchIds", mCompoundConditionWindow.getConditionIds("批次"));
                startActivity(mIntent);
            }
        });

        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // These labels are the categories shown in the window. getConditionIds is always called
        // with the bare names, without the parenthesised numbers.
        mCompoundConditionWindow.setLeftCondition(new String[]{"公司(3)", "仓库(2)", "货位", "批次分类", "批次", "类型(2)", "品牌(2)", "规格(2)", "花纹(2)", "口寸(1)", "生产厂商"});
        String homeComId = SpUtils.getInstance(ReserveQueryActivity.this).getString("homeComId", "");
        // The home company is preselected only when the STORESEARCHDEFAULTCOM setting is "1" and a
        // homeComId has been saved.
        if ("1".equals(Constant.STORESEARCHDEFAULTCOM) && !TextUtils.isEmpty(homeComId)) {
            mCompoundConditionWindow.setDefaultCondition("公司", new String[]{homeComId});
        }
        mCompoundConditionWindow.showSearchTie(true);
        mSortStockWindow = new SortStockWindow(this);
        initPopReserveQuery();


        // The totals block is hidden when correlation_type is either of these two values and shown
        // otherwise.
        if ("客户".equals(SpUtils.getInstance(this).getString("correlation_type", "")) ||
                "多客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            llTotal.setVisibility(View.GONE);
        } else {
            llTotal.setVisibility(View.VISIBLE);
        }
        reserveHistoryAdapter = new ReserveHistoryAdapter();
        flowlayout_history.setAdapter(reserveHistoryAdapter);
        reserveHistoryAdapter.setNewData(searchRecordsList);
        reserveHistoryAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter adapter, View view, int position) {
                // Setting the text fires the TextWatcher, which refills searchRecordsList with
                // records similar to the chosen entry. Unlike the search button, this path saves
                // the entry to history before the minimum-length check.
                etReserveQueryInput.setText(searchRecordsList.get(position));
                if (!TextUtils.isEmpty(etReserveQueryInput.getText().toString().trim())) {
                    mDbUtils.addStoreHistory(Constant.USERNAME, etReserveQueryInput.getText().toString().trim());
                }
                if (etReserveQueryInput.getText().toString().trim().length() < OverNumSp.getETNum(ReserveQueryActivity.this)) {
                    ZCUtils.showMsg(ReserveQueryActivity.this, "输入的内容不能少于" + OverNumSp.getETNum(ReserveQueryActivity.this) + "个字");
                } else {
                    // Same reset as the search button: the list is emptied, pagerNo goes to 0 so
                    // the request is page 1 with fresh snapshots, and the keyboard and history
                    // panel are hidden.
                    reserveList.clear();
                    reserveListAdapter.notifyDataSetChanged();

                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                    hideSoftKeyboard();
                    etReserveQueryInput.clearFocus();
                    ll_history.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Every click source shares this activity's onClick. All responses from netUtil go to
     * mOnResponseNetFinishListener, whichever action started the request.
     */
    private void setListener() {
        btnReserveQuerySearch.setOnClickListener(this);
        mTextViewQuery.setOnClickListener(this);
        tvTextViewFilter.setOnClickListener(this);
        tvSaleTag.setOnClickListener(this);
        tv_clear_history.setOnClickListener(this);
        tv_open_close.setOnClickListener(this);
        mReserveTypeAdapter.setOnItemClickListener(mOnItemClickListener);
        etReserveQueryInput.addTextChangedListener(mTextWatcher);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        mSortStockWindow.setOnClickSearchListener(mOnClickSearchListener);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        etReserveQueryInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the history panel opens. An empty input lists every stored record;
                // otherwise only records similar to the text are listed, and the adapter's key is
                // set to that text.
                if (hasFocus) {
                    ll_history.setVisibility(View.VISIBLE);
                    List<String> historyRecords;
                    if (TextUtils.isEmpty(etReserveQueryInput.getText().toString())) {
                        reserveHistoryAdapter.setKey("");
                        historyRecords = mDbUtils.queryStoreHistory();
                    } else {
                        reserveHistoryAdapter.setKey(etReserveQueryInput.getText().toString());
                        historyRecords = mDbUtils.querySimlarRecord(etReserveQueryInput.getText().toString());
                    }


                    searchRecordsList.clear();
                    // The records are copied in reverse. For example, [a, b, c] from DbUtils shows
                    // as c, b, a.
                    for (int i = historyRecords.size() - 1; i >= 0; i--) {
                        searchRecordsList.add(historyRecords.get(i));
                    }
                    reserveHistoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void getDataFromNet() {
        // The counter is raised before it is used, so the caller's reset to 0 yields pageNo=1 and
        // a load-more after page 1 yields pageNo=2.
        pagerNo += 1;
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", "" + pagerNo);
        params.addBodyParameter("tokenId", tokenId);
        // blankj's null2Length0 sends an empty string when no default shop company is set.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("isShowZero4Num", cb_isShowZero4Num.isChecked() ? "1" : "0");
        params.addBodyParameter("isShowZeroAndForbid", cb_isShowZeroAndForbid.isChecked() ? "1" : "0");
        // The two checks are inverted forms of the same mapping: checked sends "1" and unchecked
        // sends "0", as on the lines above.
        params.addBodyParameter("isShowStorageForbid", !cb_isShowStorageForbid.isChecked() ? "0" : "1");

        params.addBodyParameter("sortByCom", sortByCom + "");
        params.addBodyParameter("sortByGoods", sortByGoods + "");
        params.addBodyParameter("sortByNum", sortByNum + "");

        // These fields are refreshed only for the first page; load-more pages reuse them.
        if (pagerNo == 1) {
            mEtConditon = etReserveQueryInput.getText().toString();
            mComIds = mCompoundConditionWindow.getConditionIds("公司");
            mSotckIds = mCompoundConditionWindow.getConditionIds("仓库");
            mHuoweiIds = mCompoundConditionWindow.getConditionIds("货位");
            mBatchTypeIds = mCompoundConditionWindow.getConditionIds("批次分类");
            mBatchIds = mCompoundConditionWindow.getConditionIds("批次");
            mTypeIds = mCompoundConditionWindow.getConditionIds("类型");
            mBrandIds = mCompoundConditionWindow.getConditionIds("品牌");
            mSpecIds = mCompoundConditionWindow.getConditionIds("规格");
            mFigureIds = mCompoundConditionWindow.getConditionIds("花纹");
            mMouthSizeIds = mCompoundConditionWindow.getConditionIds("口寸");
            mManufacturerIds = mCompoundConditionWindow.getConditionIds("生产厂商");
        }

        // These parameters come from the snapshot fields, so every page of one search carries the
        // same text and conditions. Brand ids go out as tagIds, spec as standardIds and pattern as
        // patternIds.
        params.addBodyParameter("goodsShortName", mEtConditon);
        params.addBodyParameter("comIds", mComIds);
        params.addBodyParameter("comWarehouseIds", mSotckIds);
        params.addBodyParameter("comStorageIds", mHuoweiIds);
        params.addBodyParameter("goodsBatchSorts", mBatchTypeIds);
        params.addBodyParameter("goodsBatchIds", mBatchIds);
        params.addBodyParameter("typeIds", mTypeIds);
        params.addBodyParameter("tagIds", mBrandIds);
        params.addBodyParameter("standardIds", mSpecIds);
        params.addBodyParameter("patternIds", mFigureIds);
        params.addBodyParameter("mouthSizeIds", mMouthSizeIds);
        params.addBodyParameter("factoryIds", mManufacturerIds);
        // The post is asynchronous. pagerNo has already been raised, and the response listener
        // lowers it again if the page fails.
        netUtil.getNetPostRequest(reserveListUrlAll, params);
    }

    @Override
    public void onClick(View v) {
        // A fast repeated click is ignored before either switch runs.
        if (ZCUtils.isFastClick()) {
            return;
        }
        // The first switch handles screen controls and the second handles the shared alert
        // dialog's buttons. Their ids differ, so a click matches at most one branch overall.
        switch (v.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.btn_search:
                if (isConnected) {
                    // Searches shorter than the configured minimum length are refused with a
                    // message. When the minimum is 0, an empty search passes.
                    if (etReserveQueryInput.getText().toString().trim().length() < OverNumSp.getETNum(ReserveQueryActivity.this)) {
                        ZCUtils.showMsg(ReserveQueryActivity.this, "输入的内容不能少于" + OverNumSp.getETNum(ReserveQueryActivity.this) + "个字");
                    } else {
                        reserveList.clear();
                        reserveListAdapter.notifyDataSetChanged();

                        pagerNo = 0;
                        myProgressDialog.show();
                        getDataFromNet();
                        hideSoftKeyboard();
                        // The search text is saved to history only after it has passed the length
                        // check and the request has been sent. Blank text is never saved.
                        if (!TextUtils.isEmpty(etReserveQueryInput.getText().toString().trim())) {
                            mDbUtils.addStoreHistory(Constant.USERNAME, etReserveQueryInput.getText().toString().trim());
                        }
                        etReserveQueryInput.clearFocus();
                        ll_history.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_query:
                mCompoundConditionWindow.show(mLlCondition, 0, 5);
                break;
            case R.id.tv_filter:
                mSortStockWindow.show(mLlCondition, 0, 5);
                break;
            case R.id.iv_search_clear:
                etReserveQueryInput.getText().clear();
                break;
            case R.id.tv_saleTag://查询条件
                PopWindowUtil.showAsDropDown(popupWindowReserveQuery, tvSaleTag, 0, 0);
                break;
            // Unlike the search button, this path rechecks the network first, and it refetches
            // page 1 with no length check.
            case R.id.tv_confirm:
                judgeNetWork();
                if (isConnected) {
                    reserveList.clear();
                    reserveListAdapter.notifyDataSetChanged();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;

            case R.id.tv_clear_history:
                // The dialog text is also what the OK handler below checks, so this exact string
                // decides that OK clears the history.
                showAlertDialog();
                mTextViewMsg.setText("是否清空历史记录？");
                break;
            case R.id.tv_open_close:
                // The label text itself holds the grid state. "展开" shows the grid and switches the
                // label to "收起", and the reverse hides it.
                if (tv_open_close.getText().toString().equals("展开")) {
                    tv_open_close.setText("收起");
                    mGvReserveType.setVisibility(View.VISIBLE);
                } else if (tv_open_close.getText().toString().equals("收起")) {
                    tv_open_close.setText("展开");
                    mGvReserveType.setVisibility(View.GONE);
                }
                break;
        }

        switch (v.getId()) {
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                // The action is chosen from the dialog text. The clear-history prompt empties the
                // list and deletes the stored records; any other message closes every activity
                // through activityManager.
                if (mTextViewMsg.getText().toString().equals("是否清空历史记录？")) {
                    searchRecordsList.clear();
                    reserveHistoryAdapter.notifyDataSetChanged();
                    mDbUtils.deleteAllStoreHistory();
                } else {
                    activityManager.finishAllActivity();
                }


                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the options popup holding the three display checkboxes. It restores their last saved
     * state and wires the confirm button to save them and run a fresh page-1 query.
     */
    private void initPopReserveQuery() {

        View popContent = getLayoutInflater().inflate(R.layout.popup_reservequery, null);
        //设置 popContent可获得焦点
        popContent.setFocusable(true);
        popContent.setFocusableInTouchMode(true);

        popupWindowReserveQuery = new PopupWindow(popContent, RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT); // pop框的大小
        //设置popupWindow可以获得焦点
        popupWindowReserveQuery.setFocusable(true);
        //点击弹出框外部，弹出框消失
        popupWindowReserveQuery.setOutsideTouchable(true);
        // Dismissing the popup, by any route, restores the window to full opacity.
        popupWindowReserveQuery.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 恢复背景透明度
                setBackgroundAlpha(1f);

            }
        });
        popupWindowReserveQuery.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击返回键关闭
        popContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v,
                                 int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindowReserveQuery.dismiss();
                    return true;
                }
                return false;
            }
        });
        cb_isShowZero4Num = (CheckBox) popContent.findViewById(R.id.cb_isShowZero4Num);
        cb_isShowZeroAndForbid = (CheckBox) popContent.findViewById(R.id.cb_isShowZeroAndForbid);
        cb_isShowStorageForbid = (CheckBox) popContent.findViewById(R.id.cb_isShowStorageForbid);
        LinearLayout root = (LinearLayout) popContent
                .findViewById(R.id.pop_bottom);
        TextView tv_ok = (TextView) popContent
                .findViewById(R.id.tv_ok);
        //从SherPreferences中获取商品是否显示0库存的CheckBox的状态
        final SpUtils spUtils = SpUtils.getInstance(this);
        // The state is stored as three comma-separated flags in checkbox order: zero-quantity,
        // zero-and-forbidden, storage-forbidden. For example, "1,0,1" checks the first and third
        // boxes. A value that does not split into exactly three parts is ignored, and the layout
        // defaults remain.
        String reserve_select = spUtils.getString("reserve_select", "");
        if (!(TextUtils.isEmpty(reserve_select))) {
            String[] split = reserve_select.split(",");
            if (split.length == 3) {
                //设置CheckBox的状态值
                cb_isShowZero4Num.setChecked("1".equals(split[0]) ? true : false);
                cb_isShowZeroAndForbid.setChecked("1".equals(split[1]) ? true : false);
                cb_isShowStorageForbid.setChecked("1".equals(split[2]) ? true : false);
            }
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are saved before the refetch, so the next screen start restores what
                // was just applied.
                String showZero4Num = cb_isShowZero4Num.isChecked() ? "1" : "0";
                String showZeroAndForbid = cb_isShowZeroAndForbid.isChecked() ? "1" : "0";
                String showStorageForbid = !cb_isShowStorageForbid.isChecked() ? "0" : "1";
                //把商品是否显示0库存的CheckBox的状态值存入SherPreferences中
                spUtils.put("reserve_select", showZero4Num + "," + showZeroAndForbid + "," + showStorageForbid);
                popupWindowReserveQuery.dismiss();
                // The order matters. pagerNo goes to 0 and the list is cleared before the request,
                // so the response starts a new list at page 1.
                pagerNo = 0;
                reserveList.clear();
                reserveListAdapter.notifyDataSetChanged();

                myProgressDialog.show();
                getDataFromNet();
            }

        });
        // 设置根布局点击事件
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowReserveQuery.dismiss();
            }
        });
    }

    /**
     * Only onEnter acts. It closes the window and, when the network check passes, restarts the
     * query at page 1, which snapshots the new conditions.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onClick(View view) {

        }

        @Override
        public void onEnter(View view) {
            mCompoundConditionWindow.dismiss();
            judgeNetWork();
            if (isConnected) {
                reserveList.clear();
                reserveListAdapter.notifyDataSetChanged();

                pagerNo = 0;
                myProgressDialog.show();
                getDataFromNet();
            }
        }

        @Override
        public void onClear(View view) {

        }

        @Override
        public void onSearch(View v) {

        }
    };

    /**
     * The three sort values are copied before the refetch because getDataFromNet sends the fields,
     * not the window's values.
     */
    private SortStockWindow.OnClickSearchListener mOnClickSearchListener = new SortStockWindow.OnClickSearchListener() {
        @Override
        public void onClick(View v) {
            sortByCom = mSortStockWindow.getSortByOne();
            sortByGoods = mSortStockWindow.getSortByTwo();
            sortByNum = mSortStockWindow.getSortByThree();

            mSortStockWindow.dismiss();
            reserveList.clear();
            reserveListAdapter.notifyDataSetChanged();

            pagerNo = 0;
            myProgressDialog.show();
            getDataFromNet();
        }
    };

    /**
     * Opens the category detail for a grid cell. The null placeholder cells that pad the grid are
     * skipped. The screen receives the page-1 snapshots, the current checkbox flags and the cell's
     * type code as "nature"; the batch-category snapshot is not passed.
     */
    private ReserveTypeAdapter.OnItemClickListener mOnItemClickListener = new ReserveTypeAdapter.OnItemClickListener() {
        @Override
        public void onClick(View v, int position) {
            if (mReserveTypeAdapter.getItem(position) != null) {
                Intent mIntent = new Intent(ReserveQueryActivity.this, StockDetailActivity.class);
                mIntent.putExtra("etCondition", mEtConditon);
                mIntent.putExtra("comIds", mComIds);
                mIntent.putExtra("sotckIds", mSotckIds);
                mIntent.putExtra("huoweiIds", mHuoweiIds);
                mIntent.putExtra("batchIds", mBatchIds);
                mIntent.putExtra("typeIds", mTypeIds);
                mIntent.putExtra("brandIds", mBrandIds);
                mIntent.putExtra("specIds", mSpecIds);
                mIntent.putExtra("figureIds", mFigureIds);
                mIntent.putExtra("mouthSizeIds", mMouthSizeIds);
                mIntent.putExtra("manufacturerIds", mManufacturerIds);

                mIntent.putExtra("isShowZero", cb_isShowZero4Num.isChecked() ? "1" : "0");
                mIntent.putExtra("isShowZeroAndForbid", cb_isShowZeroAndForbid.isChecked() ? "1" : "0");
                mIntent.putExtra("isShowStorageForbid", !cb_isShowStorageForbid.isChecked() ? "0" : "1");

                mIntent.putExtra("nature", mReserveTypeAdapter.getItem(position).getType());

                startActivity(mIntent);
            }
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon appears once there is text. Its click listener is set again on each
            // change, and it both empties the input and hides itself.
            if (!TextUtils.isEmpty(s) && ivReserveQueryClear != null) {
                ivReserveQueryClear.setVisibility(View.VISIBLE);
                ivReserveQueryClear.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (etReserveQueryInput != null) {
                            etReserveQueryInput.getText().clear();
                            ivReserveQueryClear.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.e("hel", "afterTextChanged: " + s);
            // Emptying the input hides the clear icon. History is then refiltered on every change,
            // including to empty, and shown newest first with the adapter's key set to the current
            // text.
            if (etReserveQueryInput.getText().toString().equals("")) {
                ivReserveQueryClear.setVisibility(View.GONE);
            }
            List<String> historyRecords = mDbUtils.querySimlarRecord(s.toString());
            searchRecordsList.clear();
            for (int i = historyRecords.size() - 1; i >= 0; i--) {
                searchRecordsList.add(historyRecords.get(i));
            }
            reserveHistoryAdapter.setKey(s.toString());
            reserveHistoryAdapter.notifyDataSetChanged();
        }
    };

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String url) {
            // A response that arrives after the activity has started finishing is dropped, so no
            // views are touched.
            if (isFinishing()) {
                return;
            }
            // The progress dialog and the load-more animation end on every response that gets
            // here, whether it succeeds or not.
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            try {
                ReserveBackBean reserveBackBean = ParseUtils.parseJson(result, ReserveBackBean.class);
                // Only state 1 is treated as success. canShowStoreDetail "1" sets donNotTouch.
                if (reserveBackBean.getState() == 1) {
                    donNotTouch = TextUtils.equals("1", reserveBackBean.getCanShowStoreDetail());
                    //判断当前请求的统计情况是否合法
                    String noShowStoreSearchTotalSign = reserveBackBean.getNoShowStoreSearchTotalSign();
                    // An empty first page hides the totals and grid; a later empty page keeps them.
                    // Both stop further paging; the empty result is still appended below.
                    if (reserveBackBean.getResult().size() == 0) {
                        ZCUtils.showMsg(ReserveQueryActivity.this, "暂无数据");
                        if (pagerNo == 1) {
                            mReserveTypeAdapter.clear();
                            ll_count_money.setVisibility(View.GONE);
                            mGvReserveType.setVisibility(View.GONE);
                            tv_open_close.setVisibility(View.GONE);
                        }
                        reserveHasMoreData = false;//没有更多的数据啦
                    } else {
                        // The totals come from the latest page's response. A non-empty page
                        // overwrites them; an empty page leaves them as they were.
                        mTextViewAmount.setText(reserveBackBean.getSumNum());
                        if (!TextUtils.isEmpty(reserveBackBean.getSumCostMoney())) {
                            rlMoney.setVisibility(View.VISIBLE);
                            mTextViewMoney.setText(reserveBackBean.getSumCostMoney());
                        } else {
                            rlMoney.setVisibility(View.GONE);
                        }

                        // The grid is rebuilt on each non-empty page. A category gets a cell only
                        // when its count is non-empty and not "0", and the code stored with it
                        // ("tyre", "gift", and so on) later becomes the detail screen's nature.
                        mReserveTypeAdapter.clear();

                        if (!TextUtils.isEmpty(reserveBackBean.getTyreNum()) && !"0".equals(reserveBackBean.getTyreNum()))
                            mReserveTypeAdapter.addItem(new ReserveTypePojo("轮胎类", reserveBackBean.getTyreNum(), "tyre"));
                        if (!TextUtils.isEmpty(reserveBackBean.getGiftNum()) && !"0".equals(reserveBackBean.getGiftNum()))
                            mReserveTypeAdapter.addItem(new ReserveTypePojo("礼品类", reserveBackBean.getGiftNum(), "gift"));
                        if (!TextUtils.isEmpty(reserveBackBean.getFitNum()) && !"0".equals(reserveBackBean.getFitNum()))
                            mReserveTypeAdapter.addItem(new ReserveTypePojo("配件类", reserveBackBean.getFitNum(), "fit"));
                        if (!TextUtils.isEmpty(reserveBackBean.getOilNum()) && !"0".equals(reserveBackBean.getOilNum()))
                            mReserveTypeAdapter.addItem(new ReserveTypePojo("油类", reserveBackBean.getOilNum(), "oil"));
                        if (!TextUtils.isEmpty(reserveBackBean.getOtherNum()) && !"0".equals(reserveBackBean.getOtherNum()))
                            mReserveTypeAdapter.addItem(new ReserveTypePojo("其他", reserveBackBean.getOtherNum(), "other"));

                        // The total cell is added only when the sum is non-empty and not "0" and
                        // at least one category cell exists. An even count first gets a null
                        // placeholder, so the total always ends at an even position. With 2
                        // categories, the null makes 3 and the total is fourth; with 3 categories,
                        // the total is fourth directly.
                        if (!TextUtils.isEmpty(reserveBackBean.getSumNum()) && !"0".equals(reserveBackBean.getSumNum()) && mReserveTypeAdapter.getCount() != 0) {
                            if (mReserveTypeAdapter.getCount() % 2 == 0) {
                                mReserveTypeAdapter.addItem(null);
                            }
                            mReserveTypeAdapter.addItem(new ReserveTypePojo("总合计", reserveBackBean.getSumNum(), ""));
                        }

                        //判断当前请求的统计情况是否合法
                        if ("0".equals(noShowStoreSearchTotalSign)) {
                            ll_count_money.setVisibility(View.VISIBLE);
                            if (TextUtils.equals("1", reserveBackBean.getCanShowStoreDetail())) {//canShowStoreDetail === 1
                                mGvReserveType.setVisibility(View.VISIBLE);
                                if (mReserveTypeAdapter.getCount() > 0) {
                                    tv_open_close.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mGvReserveType.setVisibility(View.GONE);
                                tv_open_close.setVisibility(View.GONE);
                            }
                        } else {//不显示合计部分，gridView也不再显示
                            ll_count_money.setVisibility(View.GONE);
                            mGvReserveType.setVisibility(View.GONE);
                            tv_open_close.setVisibility(View.GONE);
                        }

                        // Paging stops when the page returned equals the total page count. For
                        // example, totalPage 3 with pageNo 3 stops, and pageNo 2 allows another
                        // load.
                        if (reserveBackBean.getTotalPage() == reserveBackBean.getPageNo()) {
                            reserveHasMoreData = false;//没有更多的数据啦
                        } else {
                            reserveHasMoreData = true;
                        }
                    }
                    // Rows are appended even from an empty page, and the column-visibility flags
                    // are refreshed from every successful response.
                    reserveList.addAll(reserveBackBean.getResult());
                    reserveListAdapter.setIsShowCom(reserveBackBean.getIsShowCom());
                    reserveListAdapter.setIsShowOnRoadNum(reserveBackBean.getIsShowOnRoadNum());
                    reserveListAdapter.setCanShowStoreDetail(reserveBackBean.getCanShowStoreDetail());
                    reserveListAdapter.notifyDataSetChanged();
                } else {
                    // On a failed state the counter is lowered, so the next search or load-more
                    // asks for the same page again.
                    pagerNo -= 1;
                    ZCUtils.showMsg(ReserveQueryActivity.this, reserveBackBean.getMessage());
                }
            } catch (Exception e) {
                // Any exception in parsing or handling shows a re-login dialog, but only if no
                // alert dialog has been created yet. Its OK button closes every activity.
                if (alertDialog == null) {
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
        public void onResponseFailure(String error, String url) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            mSmartRefreshLayout.finishLoadMore();
            // A transport failure also lowers the counter. Timeout and refused-connection errors
            // get specific messages; any other error text is shown as it is.
            pagerNo -= 1;
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(ReserveQueryActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(ReserveQueryActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ReserveQueryActivity.this, error);
            }
        }
    };

    /**
     * Sets the window's alpha, where 1 means fully opaque, and adds FLAG_DIM_BEHIND. The popup's
     * dismiss listener calls it with 1 to undo any dimming.
     */
    protected void setBackgroundAlpha(float alpha) { // 1.0f~0.0f
        //设置activity透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
