/*
 * Drives a sales summary query screen that fetches grouped sales totals from the server and shows
 * them in a list that loads more pages on pull-up. Start-up reads the optional dates, company and
 * origin from the launching intent. If both dates are given it queries at once; otherwise it first
 * fetches the default period dates, and every path of that call then starts the query. The query
 * is paged: sendRequest clears the list and page counter, getDataFromNet posts the grouping keys,
 * company, client, compound filter ids and dates, and the NetUtil listener appends each answered
 * page and updates the totals. The grouping popup, the compound filter window, the pickers and the
 * pull-up listener share the fields type, selectPositions, comId, clientId, pagerNo and
 * SaleHasMoreData, so the init calls in onCreate must keep their order.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.MarketCollectBean;
import com.solrinix.app.bean.SaleDataBean;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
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

/**
 * 汇总查询页面
 */
public class NewMarketCollectActivity extends BaseActivity {
    @ViewInject(R.id.view_market_collect)
    private View view;
    @ViewInject(R.id.iv_search_clear)
    private ImageView ivClearCom;
    @ViewInject(R.id.tv_selectCom)
    private TextView tvComSelect;
    @ViewInject(R.id.iv_search_clearClient)
    private ImageView ivClearClient;
    @ViewInject(R.id.tv_selectClinet)
    private TextView tvClientSelect;

    @ViewInject(R.id.iv_clear)
    private ImageView mImageViewClear;
    @ViewInject(R.id.tv_market_date_start)
    private TextView tvMarketDateStart;
    @ViewInject(R.id.tv_market_date_end)
    private TextView tvMarketDateEnd;
    @ViewInject(R.id.tv_filter_fenlei1)
    private TextView tvMarketFilterFenlei;
    @ViewInject(R.id.tv_filter_query)
    private TextView tvMarketFilterQuery;
    @ViewInject(R.id.lv_market_query)
    private PullToRefreshListView pMarketListview;
    @ViewInject(R.id.tv_typeName)
    private TextView tvTypeName;
    @ViewInject(R.id.ll_title)
    private LinearLayout llTitle;
    @ViewInject(R.id.ll_market_amount)
    private LinearLayout llAmount;
    @ViewInject(R.id.ll_market_filter)
    private LinearLayout mLlCondition;
    @ViewInject(R.id.ib_search_market_query)
    private Button ibMarketQuery;
    /**
     * Rows behind newCollectAdapter; sendRequest empties it and each successful state-1 response
     * appends one page, so it holds all pages loaded so far.
     */
    private List<MarketCollectBean.MarketCollectDetail> marketCollects;
    private NewMarketCollectAdapter newCollectAdapter;
    @ViewInject(R.id.tv_marketcollect_amount)
    private TextView mTextViewAmount;//总数量
    @ViewInject(R.id.tv_marketcollect_money)
    private TextView mTextViewMoney;//总金额
    private String saleQueryDataUrl;
    private String collectSellInfoUrl;
    private GridView mGridViewPopFilter;
    private NewMarketColletPopFilterAdapter newMarketColletPopFilterAdapter;
    private TextView mTextViewCancelFilter, mTextViewConfirmFilter;
    private PopupWindow popupWindowFilter;
    private LinearLayout mLinearLayoutPopFilter;
    /**
     * Page counter: sendRequest sets it to 0, getDataFromNet raises it before sending (so the
     * first request asks for page 1), and a failed response lowers it again so the next pull
     * retries the same page.
     */
    private int pagerNo;
    private String from;
    private View popContentViewFilter;
    /**
     * Starts as an empty string, but onCreate overwrites it with the intent extra, which is null
     * when the launcher sent no company.
     */
    private String comId = "";//公司id
    /**
     * Comma-joined server keys of the chosen grouping fields; the initial "type" is the key of the
     * first filterPopWindow entry, so an untouched screen groups by type.
     */
    private String type = "type";
    /**
     * Set from each state-1 response by comparing total pages with the answered page; the pull-up
     * listener only requests another page while this is true.
     */
    private boolean SaleHasMoreData = false;
    private CompoundConditionWindow mCompoundConditionWindow;
    /**
     * Up to two selected indexes into filterPopWindow, -1 meaning empty; slot 0 is always filled
     * before slot 1, and the pair decides the grouping text and the type value.
     */
    private int[] selectPositions = new int[]{-1, -1};
    /**
     * Null until the client picker returns or the clear icon sets it to an empty string; it is
     * sent as clientId either way.
     */
    private String clientId;
    /**
     * Each entry is "label+key": the part before "+" is shown on tv_filter_fenlei1 and the part
     * after is sent in type; split uses "\\+" because split takes a regular expression and a bare
     * "+" is a quantifier.
     */
    private String[] filterPopWindow = {
            "类型+type",
            "口寸+mouthSize",
            "区域+area",
            "品名+tag",
            "省份+province",
            "部门+comDepartment",
            "规格+standard",
            "地区+city",
            "职员+comPersonnel",
            "花纹+pattern",
            "县(市)+county",
            "客户+client",
            "销售经理+salesManager"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.new_activity_market_collect);
        // 水印
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ViewUtils.inject(this);
        // Must run before initView, which sets an adapter on mGridViewPopFilter, a view that only
        // exists once this method has inflated the popup layout.
        initPopupWindowFilter();
        initView();
        String date1 = getIntent().getStringExtra("date1");
        String date2 = getIntent().getStringExtra("date2");
        // Read before initData, which checks it to preselect the home-screen grouping.
        from = getIntent().getStringExtra("from");
        comId = getIntent().getStringExtra("comId");
        String comName = getIntent().getStringExtra("comName");
        if (!TextUtils.isEmpty(comName)) {
            tvComSelect.setText(comName);
            ivClearCom.setVisibility(View.VISIBLE);
        }
        // Must run before setListerent, because initData creates mCompoundConditionWindow and
        // setListerent registers a listener on it.
        initData();
        setListerent();
        // With both dates supplied the query starts directly; otherwise, if the network is up,
        // getDefaultTime fills the dates and starts the query itself, and with no network nothing
        // is loaded until the user presses query.
        if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
            tvMarketDateStart.setText(date1);
            tvMarketDateEnd.setText(date2);
            sendRequest();
        } else {
            judgeNetWork();
            if (isConnected) {
                myProgressDialog.show();
                getDefaultTime();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the company picker and request 2 the client picker; both answer with result
        // code 2 and the extras "Id" and "Name".
        if (requestCode == 1 && resultCode == 2) {
            String tempId = data.getStringExtra("Id");
            // Only a different company resets state: the compound conditions and the client are
            // cleared because their choices belong to the previous company; picking the same
            // company again keeps them.
            if (TextUtils.isEmpty(comId) || !comId.equals(tempId)) {
                comId = tempId;
                String comName = data.getStringExtra("Name");
                tvComSelect.setText(comName);
                ivClearCom.setVisibility(View.VISIBLE);
                mCompoundConditionWindow.setComId(comId);
                mCompoundConditionWindow.clear();//清除筛选的数据
                clientId = "";
                tvClientSelect.setText("");
                ivClearClient.setVisibility(View.GONE);
            }
        } else if (requestCode == 2 && resultCode == 2) {
            clientId = data.getStringExtra("Id");
            tvClientSelect.setText(data.getStringExtra("Name"));
            ivClearClient.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化组件
     */
    private void initView() {
        mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
        mRadioGroup.setVisibility(View.GONE);
        // Only pull-from-end is enabled, so the list offers "load next page" but no pull-down
        // refresh.
        pMarketListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        marketCollects = new ArrayList<MarketCollectBean.MarketCollectDetail>();
        newCollectAdapter = new NewMarketCollectAdapter(marketCollects, this);
        pMarketListview.setAdapter(newCollectAdapter);
        // The grid lives in the popup content and shows the labels of filterPopWindow; the adapter
        // marks the indexes in selectPositions.
        newMarketColletPopFilterAdapter = new NewMarketColletPopFilterAdapter(this, filterPopWindow);
        mGridViewPopFilter.setAdapter(newMarketColletPopFilterAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both URLs hang off base_url: the first returns the default period dates, the second the
        // summary pages.
        saleQueryDataUrl = base_url + "/CheckOutCycleAction.do?method=getCycleInfo";
        collectSellInfoUrl = base_url + "/MobilePhoneSellCollectAction.do?method=getSellInfo1";
        //条件筛选框
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        mCompoundConditionWindow.setComId(comId);
        String[] conditionsName = {"部门(1)", "职员(1)", "职员(客户)", "仓库",
                "货位", "批次", "类型(7)", "品牌(9)", "规格(10)", "花纹(8)", "口寸(7)",
                "出库类型", "生产厂商", "客户类型"};
        mCompoundConditionWindow.setLeftCondition(conditionsName);
        // The out-store type condition starts preselected with id "1", which getDataFromNet later
        // sends as outStoreMode with a trailing "_".
        mCompoundConditionWindow.setDefaultCondition("出库类型", new String[]{"1"});
        mCompoundConditionWindow.showSearchTie(true);
        // Coming from the home screen preselects indexes 6 and 9, "规格+standard" and "花纹+pattern",
        // so the label becomes "规格+花纹" and type becomes "standard,pattern" before the first query.
        if (!TextUtils.isEmpty(from) && from.equals("home")) {
            selectPositions[0] = 6;
            selectPositions[1] = 9;
            tvMarketFilterFenlei.setText(filterPopWindow[selectPositions[0]].split("\\+")[0] + "+" + filterPopWindow[selectPositions[1]].split("\\+")[0]);
            type = filterPopWindow[selectPositions[0]].split("\\+")[1] + "," + filterPopWindow[selectPositions[1]].split("\\+")[1];
            newMarketColletPopFilterAdapter.setSelectedPosition(selectPositions);
        }
    }

    private void setListerent() {
        tvComSelect.setOnClickListener(this);
        ivClearCom.setOnClickListener(this);
        tvClientSelect.setOnClickListener(this);
        ivClearClient.setOnClickListener(this);
        mImageViewClear.setOnClickListener(this);
        tvMarketFilterQuery.setOnClickListener(this);
        tvMarketFilterFenlei.setOnClickListener(this);
        tvMarketDateEnd.setOnClickListener(this);
        tvMarketDateStart.setOnClickListener(this);
        mTextViewCancelFilter.setOnClickListener(this);
        mTextViewConfirmFilter.setOnClickListener(this);
        ibMarketQuery.setOnClickListener(this);
        mGridViewPopFilter.setOnItemClickListener(mOnItemClickListener);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        pMarketListview.setOnRefreshListener(mOnRefreshListener);
        // Every summary response, success or failure, arrives through this listener, as
        // getDataFromNet posts through netUtil without its own callback.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * 发送网络请求
     */
    private void sendRequest() {
        judgeNetWork();
        if (isConnected) {
            llAmount.setVisibility(View.GONE);
            marketCollects.clear();
            newCollectAdapter.notifyDataSetChanged();
            pagerNo = 0;//默认当前第一页
            myProgressDialog.show();
            getDataFromNet();
        }

    }

    // 初始化PopUpWindow
    private void initPopupWindowFilter() {
        // Builds the popup only once; the container click listener below is attached on every
        // call.
        if (popupWindowFilter == null) {
            popContentViewFilter = View.inflate(this, R.layout.pop_newmark_filter, null);
            mLinearLayoutPopFilter = (LinearLayout) popContentViewFilter.findViewById(R.id.ll_pop_reserver_query);
            mGridViewPopFilter = (GridView) popContentViewFilter.findViewById(R.id.gv_filter);
            mTextViewCancelFilter = (TextView) popContentViewFilter.findViewById(R.id.tv_cancel_filter);
            mTextViewConfirmFilter = (TextView) popContentViewFilter.findViewById(R.id.tv_confirm_filter);

            popupWindowFilter = new PopupWindow(this);
            popupWindowFilter.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowFilter.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindowFilter.setContentView(popContentViewFilter);
            // Outside touches and focus, with a background drawable set, let a tap outside or the
            // back key dismiss the popup; the transparent drawable keeps the layout's own look.
            popupWindowFilter.setOutsideTouchable(true);
            popupWindowFilter.setFocusable(true);
            popupWindowFilter.update();
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupWindowFilter.setBackgroundDrawable(dw);
            popupWindowFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Restores full window opacity when the popup closes, whatever dimmed it.
                    backgroundAlpha(1.0f);
                }
            });
        }
        // The content fills the screen, so a tap on this container outside the grid and buttons
        // closes the popup without applying a change.
        mLinearLayoutPopFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindowFilter.dismiss();
            }
        });
        backgroundAlpha(1.0f);
    }

    //获取日期
    public void getDefaultTime() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenId", tokenId);
        netUtil.httpUtilsPostRequest(saleQueryDataUrl, params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                // This branch does not check isFinishing before touching the views, unlike
                // onResponse.
                myProgressDialog.dismiss();
                tvMarketDateStart.setText(Mutils.getYm() + "-01");
                sendRequest();
            }

            @Override
            public void onResponse(String response, int i) {
                if (NewMarketCollectActivity.this.isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                try {
                    SaleDataBean saleDatas = ParseUtils.parseJson(response, SaleDataBean.class);//saleQueryDataBean的实体类
                    if (saleDatas != null) {
                        tvMarketDateStart.setText(saleDatas.getDates1());
                        tvMarketDateEnd.setText(saleDatas.getDates2());
                    } else {
                        tvMarketDateStart.setText(Mutils.getYm() + "-01");
                    }
                    sendRequest();
                } catch (Exception e) {
                    tvMarketDateStart.setText(Mutils.getYm() + "-01");
                    sendRequest();
                }
            }
        });
    }

    //联网获取请求的数据
    private void getDataFromNet() {
        // Raised before the request so the first call after sendRequest sends pageNo 1 and each
        // pull-up sends the next page.
        pagerNo++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", type);
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("clientId", clientId);
        // Each compound condition is looked up by its label prefix (for example "部门" for "部门(1)")
        // and sent as its own id parameter.
        params.addBodyParameter("comDepartmentId", mCompoundConditionWindow.getConditionIds("部门"));
        params.addBodyParameter("comPersonnelId", mCompoundConditionWindow.getConditionIds("职员"));
        params.addBodyParameter("comPersonnelIdsForClient", mCompoundConditionWindow.getConditionIds("职员(客户)"));
        params.addBodyParameter("comWarehouseId", mCompoundConditionWindow.getConditionIds("仓库"));
        params.addBodyParameter("comStorageId", mCompoundConditionWindow.getConditionIds("货位"));
        params.addBodyParameter("goodsBatchId", mCompoundConditionWindow.getConditionIds("批次"));
        params.addBodyParameter("typeId", mCompoundConditionWindow.getConditionIds("类型"));
        params.addBodyParameter("tagId", mCompoundConditionWindow.getConditionIds("品牌"));
        params.addBodyParameter("standardId", mCompoundConditionWindow.getConditionIds("规格"));
        params.addBodyParameter("patternId", mCompoundConditionWindow.getConditionIds("花纹"));
        params.addBodyParameter("mouthSizeId", mCompoundConditionWindow.getConditionIds("口寸"));
        params.addBodyParameter("factoryId", mCompoundConditionWindow.getConditionIds("生产厂商"));
        params.addBodyParameter("clientTypeId", mCompoundConditionWindow.getConditionIds("客户类型"));
        // A non-empty out-store id list gets a trailing "_", so ids "1" are sent as "1_"; an empty
        // list is sent as an empty string.
        if (TextUtils.isEmpty(mCompoundConditionWindow.getConditionIds("出库类型"))) {
            params.addBodyParameter("outStoreMode", "");
        } else {
            params.addBodyParameter("outStoreMode", mCompoundConditionWindow.getConditionIds("出库类型") + "_");
        }
        params.addBodyParameter("pageNo", pagerNo + "");
        // The dates are taken from the text views as shown, so after the clear icon they are sent
        // empty.
        params.addBodyParameter("dates1", tvMarketDateStart.getText().toString());
        params.addBodyParameter("dates2", tvMarketDateEnd.getText().toString());
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null default shop company id into an empty string, so the parameter
        // always has a value.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(collectSellInfoUrl, params);
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks that come too soon after the previous one, which also keeps double taps
        // from starting two queries.
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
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
            // Opens the picker in company mode; its answer arrives in onActivityResult under
            // request 1.
            case R.id.tv_selectCom:
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                intent.putExtra("QUERYACTIVITY", true);
                intent.putExtra("QUERYTITLE", "公司");
                intent.putExtra("ISNEWGETCOM", true);
                startActivityForResult(intent, 1);
                break;
            // Clearing the company also clears the compound conditions, which depend on it, but
            // leaves the chosen client; no query is started until the user confirms or presses
            // query.
            case R.id.iv_search_clear:
                tvComSelect.setText("");
                comId = "";
                mCompoundConditionWindow.setComId("");
                mCompoundConditionWindow.clear();//清除筛选的数据
                ivClearCom.setVisibility(View.GONE);
                break;
            case R.id.tv_selectClinet:
                // Passes the current company so the client picker can list that company's clients;
                // the answer arrives under request 2.
                Intent clientIntent = new Intent(this, ClientInfoQueryActivity.class);
                clientIntent.putExtra("comId", comId);
                clientIntent.putExtra("TITLE", "销售明细");
                clientIntent.putExtra("QUERYACTIVITY", true);
                clientIntent.putExtra("QUERYTITLE", "客户");
                startActivityForResult(clientIntent, 2);
                break;

            case R.id.iv_search_clearClient:
                tvClientSelect.setText("");
                clientId = "";
                ivClearClient.setVisibility(View.GONE);
                break;
            //清除日期
            case R.id.iv_clear:
                mImageViewClear.setVisibility(View.GONE);
                tvMarketDateStart.setText("");
                tvMarketDateEnd.setText("");
                break;
            //类型
            case R.id.tv_filter_fenlei1:
                // When nothing is selected yet, index 0 is marked so the confirm button always
                // finds slot 0 filled.
                if (!popupWindowFilter.isShowing()) {
                    PopWindowUtil.showAsDropDown(popupWindowFilter, mLlCondition, 0, 5);
                    if (selectPositions[0] == -1 && selectPositions[1] == -1) {
                        selectPositions[0] = 0;
                        newMarketColletPopFilterAdapter.setSelectedPosition(selectPositions);//初始化条目
                    }
                }
                break;
            //筛选
            case R.id.tv_filter_query:
                mCompoundConditionWindow.show(mLlCondition, 0, 5);
                break;
            case R.id.tv_market_date_start:
                new DateTimePickDialogUtil(this, tvMarketDateStart.getText().toString()).dateTimePicKDialog(tvMarketDateStart, mImageViewClear);
                break;
            case R.id.tv_market_date_end:
                new DateTimePickDialogUtil(this, tvMarketDateEnd.getText().toString())
                        .dateTimePicKDialog(tvMarketDateEnd, mImageViewClear);
                break;
            // Applies the grid choice and re-queries from page 1. A second slot equal to the first
            // counts as one field; for example {0, 2} gives the label "类型+区域" and type
            // "type,area", while {3, 3} gives "品名" and "tag".
            case R.id.tv_confirm_filter:
                popupWindowFilter.dismiss();
                if (selectPositions[1] != -1) {
                    if (selectPositions[0] == selectPositions[1]) {
                        tvMarketFilterFenlei.setText(filterPopWindow[selectPositions[0]].split("\\+")[0]);
                        type = filterPopWindow[selectPositions[0]].split("\\+")[1];
                    } else {
                        tvMarketFilterFenlei.setText(filterPopWindow[selectPositions[0]].split("\\+")[0] + "+" + filterPopWindow[selectPositions[1]].split("\\+")[0]);
                        type = filterPopWindow[selectPositions[0]].split("\\+")[1] + "," + filterPopWindow[selectPositions[1]].split("\\+")[1];
                    }
                } else {
                    tvMarketFilterFenlei.setText(filterPopWindow[selectPositions[0]].split("\\+")[0]);
                    type = filterPopWindow[selectPositions[0]].split("\\+")[1];
                }
                sendRequest();
                break;
            case R.id.tv_cancel_filter:
                popupWindowFilter.dismiss();
                break;

            // Re-runs the query from page 1 with the current dates, company, client, grouping and
            // conditions.
            case R.id.ib_search_market_query:
                sendRequest();
                break;

        }

    }


    //筛选条件item点击事件
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        // Keeps at most two selections, oldest in slot 0. With both slots filled, tapping the
        // first leaves only the second, tapping the second drops it, and tapping another drops the
        // oldest, so {2, 5} plus 7 becomes {5, 7}. With only slot 0 filled, the tap goes into slot
        // 1, even when it is the same index. With nothing filled it goes into slot 0.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (selectPositions[0] != -1 && selectPositions[1] != -1) {
                if (selectPositions[0] == position) {
                    selectPositions[0] = selectPositions[1];
                    selectPositions[1] = -1;
                } else if (selectPositions[1] == position) {
                    selectPositions[1] = -1;
                } else {
                    selectPositions[0] = selectPositions[1];
                    selectPositions[1] = position;
                }
            } else if (selectPositions[0] != -1) {
                if (selectPositions[1] == -1) {
                    selectPositions[1] = position;
                } else {
                    selectPositions[0] = position;
                }
            } else {
                selectPositions[0] = position;
            }
            newMarketColletPopFilterAdapter.setSelectedPosition(selectPositions);
            // notifyDataSetInvalidated makes the grid redraw every cell so the old highlight goes
            // away as well.
            newMarketColletPopFilterAdapter.notifyDataSetInvalidated();
        }
    };

    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onSearch(View view) {

        }

        // Confirming in the compound window closes it and restarts the query from page 1 with the
        // new conditions.
        @Override
        public void onEnter(View view) {
            mCompoundConditionWindow.dismiss();
            sendRequest();
        }

        @Override
        public void onClear(View view) {

        }

        @Override
        public void onClick(View view) {

        }

    };

    private PullToRefreshBase.OnRefreshListener mOnRefreshListener =
            new PullToRefreshBase.OnRefreshListener<ListView>() {

                @Override
                public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                    // With more pages, the next page is fetched and appended by the response
                    // listener; otherwise a toast shows after 1000 ms and the refresh is ended, so
                    // the pull indicator does not stay open.
                    if (SaleHasMoreData) {
                        getDataFromNet();
                    } else {
                        pMarketListview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShortToast("无更多数据");
                                pMarketListview.onRefreshComplete();
                            }
                        }, 1000);
                    }
                }
            };


    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String result, String url) {
            // Drops responses that arrive after the screen started closing, so no dialog or view
            // update runs on a finishing activity.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Ends the pull-up indicator for both first-page and next-page responses.
            pMarketListview.onRefreshComplete();
            try{
                MarketCollectBean marketCollectBean = ParseUtils.parseJson(result, MarketCollectBean.class);

                // State 0 is a server-side failure whose message is shown; state 2 means no rows;
                // only state 1 carries totals and rows.
                if (marketCollectBean.getState() == 0) {
                    llAmount.setVisibility(View.GONE);
                    SaleHasMoreData = false;
                    ZCUtils.showMsg(NewMarketCollectActivity.this, marketCollectBean.getMessage());
                } else if (marketCollectBean.getState() == 2) {
                    llAmount.setVisibility(View.GONE);
                    SaleHasMoreData = false;
                    ZCUtils.showMsg(NewMarketCollectActivity.this,"暂无数据");
                    newCollectAdapter.notifyDataSetChanged();
                } else if (marketCollectBean.getState() == 1) {
                    llAmount.setVisibility(View.VISIBLE);
                    mTextViewAmount.setText(marketCollectBean.getSumNum());
                    mTextViewMoney.setText(marketCollectBean.getSumtotal());
                    // More pages remain until the answered page number equals the total page
                    // count; with 3 pages, the answer for page 3 stops further pull-up loads.
                    if (marketCollectBean.getTotalPage() == marketCollectBean.getPageNo()) {
                        SaleHasMoreData = false;
                    } else {
                        SaleHasMoreData = true;
                    }
                    // The first row picks the layout for the whole list: a non-empty name1 hides
                    // the title bar and sets tag 2, otherwise name2 is shown as the title and tag
                    // 1 is used. An empty result list makes get(0) throw, which is handled by the
                    // catch below.
                    if (!TextUtils.isEmpty(marketCollectBean.getResult().get(0).getName1())) {
                        llTitle.setVisibility(View.GONE);
                        newCollectAdapter.setTag(2);
                    } else {
                        llTitle.setVisibility(View.VISIBLE);
                        tvTypeName.setText(marketCollectBean.getResult().get(0).getName2());
                        newCollectAdapter.setTag(1);
                    }
                    // Appends rather than replaces, since sendRequest already emptied the list for
                    // a new query and pull-up pages must add to it.
                    marketCollects.addAll(marketCollectBean.getResult());
                    newCollectAdapter.notifyDataSetChanged();
                }
            }catch (Exception e){
                // Any parse or access failure is shown as a session-timeout dialog, created only
                // once because of the null check; its OK button closes every activity.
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
        public void onResponseFailure(String error, String url) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            pMarketListview.onRefreshComplete();
            // Undoes the increment from getDataFromNet so the next pull-up asks for the same page
            // again.
            pagerNo--;
            // The raw error text is checked for timeout and refusal wording to pick a friendlier
            // message; any other error is shown as it came.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(NewMarketCollectActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(NewMarketCollectActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(NewMarketCollectActivity.this, error);
            }
        }
    };
}
