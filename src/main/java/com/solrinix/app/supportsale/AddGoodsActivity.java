/*
 * Lets the user search a paged list of goods or discount items from the server, open an editing
 * screen for a chosen row, and gather the edited order lines into mDataList, which goes back to
 * the caller when the user leaves. onCreate builds the views and state in initData, wires handlers
 * in setListener, then fetches the first page. Every fetch goes through getDataFromNet, which
 * raises pagerNo and posts the request. mOnResponseNetFinishListener then appends the results to
 * goodsList, or rolls pagerNo back if the request fails. goodsType picks goods (0) or items (1),
 * which sets the endpoint and the parameters sent. A new search clears goodsList and sets pagerNo
 * to 0 before fetching, so the request asks for page 1. Search history is kept through DbUtils and
 * shown as tags in a flow layout.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.ReserveHistoryAdapter;
import com.solrinix.app.bean.AddGoodsSetBean;
import com.solrinix.app.bean.GoodsListInfo;
import com.solrinix.app.bean.OrdersInfo;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.saleorder.SaleOrderStorageActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AddGoodsWindowYeWuYuan;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mdb.DbUtils;

import okhttp3.Call;

import ysn.com.view.flowlayout2.FlowLayout2;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;

/**
 * Serves as the list's item-click listener. It also takes view clicks through the onClick
 * override, which receives the listener registrations made with this in setListener.
 */
public class AddGoodsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Used as the request code when opening edit screens and as the result code this screen
     * returns to its caller. Result code 2 from a child is passed on as the result here.
     */
    private static final int REQUESTCODE_FOR_SUCCESS = 1;
    @ViewInject(R.id.tv_clear_history)
    private TextView tv_clear_history;
    @ViewInject(R.id.tv_filter_add_goods)
    private TextView mTextViewFilter;
    @ViewInject(R.id.iv_search_clear)
    private ImageView ivAddGoodsClear;
    @ViewInject(R.id.btn_search)
    private Button btnAddGoodsSearch;
    @ViewInject(R.id.et_input)
    private EditText etAddGoodsInput;
    @ViewInject(R.id.lv_add_goods)
    private PullToRefreshListView mPullToRefreshListView;
    @ViewInject(R.id.tvStock)
    private TextView mTvStock;
    @ViewInject(R.id.ll_shaixuan_add_goods)
    private LinearLayout mLlCondition;
    @ViewInject(R.id.tv_goods)
    private TextView tv_goods;
    @ViewInject(R.id.tv_product)
    private TextView tv_product;
    @ViewInject(R.id.view_line_1)
    private View view_line_1;
    @ViewInject(R.id.ll_history)
    private LinearLayout ll_history;// 搜索历史
    @ViewInject(R.id.flowlayout_history)
    private FlowLayout2 flowlayout_history;// 搜索历史
    private String clientId;
    private String comId;
    private String clientName;
    /**
     * Order lines chosen so far. They are seeded from the goodsInfo_i extras, merged or appended
     * in onActivityResult, and packed back into the result intent when the user leaves.
     */
    private List<OrdersInfo> mDataList;

    /**
     * Rows from the server that back goodsListAdapter. Each page is appended, and only a new
     * search clears the list.
     */
    private List<GoodsBean.GoodBean> goodsList;
    private AddGoodsAdapter goodsListAdapter;
    private String goodsListUrl;
    /**
     * Set by each successful response. onRefresh reads it to decide whether pulling up loads
     * another page.
     */
    private boolean goodsHasMoreData;
    /**
     * The row last handed to carSelect. The zero-stock branch of the alert OK button reads it
     * again, so it must stay set until then.
     */
    private GoodsBean.GoodBean goodsEntity;
    /**
     * Sent as isShowZero4Num. It holds "0" or "1", and the tvStock button toggles it.
     */
    private String mStockZeroShow = "0";
    private CompoundConditionWindow mCompoundConditionWindow;
    private MCarSelectListener mCarSelectListener = null;
    private DbUtils mDbUtils;
    private String depId;
    /**
     * False until a response arrives with canShowStoreDetail equal to "1". Until then onItemClick
     * ignores taps.
     */
    private boolean canTouch = false;
    private String radiateAreaId;
    private String baseId;
    private String parentId;
    private String goodsListUrl1;
    private ReserveHistoryAdapter reserveHistoryAdapter;
    private List<String> searchRecordsList;
    private String from;
    private String comWarehouseId;
    private String comWarehouseName;
    /**
     * Filled in asynchronously by canNotModifyPriceLower(), and only when the settings response
     * has state 1. Before that it stays null.
     */
    private String canNotModifyPriceLower;
    /**
     * Number of the last page requested. getDataFromNet raises it before each request, and the
     * failure paths lower it again so that the next request asks for the same page.
     */
    private int pagerNo;

    // 是否是销售出库
    private boolean isChuku;


    /**
     * The order of steps matters. ViewUtils.inject must run before initData, which uses the
     * injected views. setListener must run after initData, because it registers listeners on
     * mCompoundConditionWindow and the adapter built there. The first page and the price setting
     * are fetched only when isConnected is already true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_add_goods);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        ViewUtils.inject(this);
        initData();
        setListener();
        if (isConnected) {
            canNotModifyPriceLower();
            myProgressDialog.show();
            getDataFromNet();
        }
    }

    /**
     * Redraws the goods list whenever the screen comes back to the front, for example after a
     * child edit screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCarSelectListener = null;
    }

    /**
     * Runs for both the down and the up event of the back key. Each time it sets the result
     * intent, in the same size and goodsInfo_i layout that initData reads. When from is
     * "saleOrder" it sets no result, since that flow reports through result code 2. The event is
     * never consumed, so super still performs the normal back handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !"saleOrder".equals(from)) {
            Intent intent = new Intent();
            intent.putExtra("size", mDataList.size());
            if (mDataList.size() != 0) {
                for (int i = 0; i < mDataList.size(); i++) {
                    intent.putExtra("goodsInfo_" + i, mDataList.get(i));
                }
            }
            setResult(REQUESTCODE_FOR_SUCCESS, intent);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Merges an edited line into mDataList. An item line ("1") matches on goodsId alone and
     * updates money, out-store mode and remark. Any other line must also match the warehouse. For
     * example, if the list holds G/W1 and then G/W2 and the entity is G/W2, the first entry is
     * skipped and the second is updated. When nothing matches, the entity is appended. Result code
     * 2 is only forwarded with setResult, and the screen does not finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_FOR_SUCCESS && resultCode == REQUESTCODE_FOR_SUCCESS) {
            OrdersInfo entity = (OrdersInfo) data.getSerializableExtra("goodsInfo");
            if (entity == null) {
                return;
            }
            // Stays true only when no existing line was updated, which is the case that appends
            // the entity.
            boolean add = true;
            for (OrdersInfo temp : mDataList) {
                if (temp.getGoodsId().equals(entity.getGoodsId())) {
                    if ("1".equals(entity.getIsItem())) {
                        temp.setMoney(entity.getMoney());
                        temp.setOutStoreModeId(entity.getOutStoreModeId());
                        temp.setRemark(entity.getRemark());
                    } else {
                        // 仓库id不同时继续查找
                        if (!Mutils.equals(temp.getWarehouseId(), entity.getWarehouseId())) {
                            continue;
                        }
                        temp.setLowPrice(entity.getLowPrice());
                        temp.setGoodsAmount(entity.getGoodsAmount());
                        temp.setYuanJIa(entity.getYuanJIa());
                        temp.setTagId(entity.getTagId());
                        temp.setGoodsPrice(entity.getGoodsPrice());
                        temp.setClientSalesPolicyGoodsNewId(entity.getClientSalesPolicyGoodsNewId());
                        temp.setClientSalesPolicyNewDetailId(entity.getClientSalesPolicyNewDetailId());
                        temp.setGiftGoodsId(entity.getGiftGoodsId());
                        temp.setGiftNum(entity.getGiftNum());
                        temp.setGiftName(entity.getGiftName());
                        // Detail rows are replaced by the returned ones.
                        temp.getDetailData().clear();
                        temp.getDetailData().addAll(entity.getDetailData());
                        temp.setmMultiSgin(entity.getmMultiSgin());
                        temp.setStockNum(entity.getStockNum());
                        temp.setRemark(entity.getRemark());
                    }
                    add = false;
                    break;
                }
            }
            if (add) {
                mDataList.add(entity);
            }
        } else if (requestCode == REQUESTCODE_FOR_SUCCESS && resultCode == 2) {
            setResult(2);
        } else if (requestCode == 2 && resultCode == 2) {
            setResult(2);
        }
    }

    /**
     * Filter-window callbacks. Only onEnter does anything: it closes the window and, if online,
     * restarts the search at page 1 using the new conditions.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {

        @Override
        public void onSearch(View v) {

        }

        @Override
        public void onEnter(View v) {
            mCompoundConditionWindow.dismiss();
            judgeNetWork();
            if (isConnected) {
                goodsList.clear();
                pagerNo = 0;
                myProgressDialog.show();
                getDataFromNet();
            }
        }

        @Override
        public void onClear(View v) {

        }

        @Override
        public void onClick(View v) {
        }
    };
    private int goodsType = 0;

    /**
     * mDataList must exist before the intent extras are read into it. The empty-text fallback in
     * the focus listener depends on searchRecordsList and reserveHistoryAdapter, which are created
     * near the end of this method, before any user input can fire the listeners.
     */
    private void initData() {
        mDbUtils = new DbUtils(getBaseContext());
        goodsHasMoreData = false;
        mDataList = new ArrayList<OrdersInfo>();
        etAddGoodsInput.setHint("请输入商品名称/编号");
        mRadioGroup.setVisibility(View.GONE);
        // The list title depends on whether the saved correlation_type is one of the two customer
        // types. setListener and the response handler make the same check.
        if ("客户".equals(SpUtils.getInstance(this).getString("correlation_type", "")) || "多客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            mTextViewTitle.setText("商品列表");
        } else {
            mTextViewTitle.setText("添加商品");
        }


        Intent intent = getIntent();
        isChuku = intent.getBooleanExtra("isChuku", false);
        clientId = intent.getStringExtra("cusId");
        clientName = intent.getStringExtra("clientName");
        comId = intent.getStringExtra("comId");
        depId = intent.getStringExtra("depId");
        from = intent.getStringExtra("from");
        radiateAreaId = intent.getStringExtra("radiateAreaId");
        baseId = intent.getStringExtra("baseId");
        parentId = intent.getStringExtra("parentId");
        // Reads size entries named goodsInfo_0 through goodsInfo_(size-1), the same layout this
        // screen writes on exit. With a size of 0 nothing is added.
        int size = intent.getIntExtra("size", 0);
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                OrdersInfo info = (OrdersInfo) intent.getSerializableExtra("goodsInfo_" + i);
                mDataList.add(info);
            }
        }
        // goodsListUrl serves goods (goodsType 0) and goodsListUrl1 serves items (goodsType 1).
        goodsListUrl = base_url + "/MobilePhoneOrderAction.do?method=makeQueryPage4Goods";
        goodsListUrl1 = base_url + "/MobilePhoneOrderAction.do?method=makeQueryPage4ItemGoods";
        // Only a pull at the bottom of the list fires onRefresh, which makes the gesture a
        // load-more.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mCompoundConditionWindow = new CompoundConditionWindow(this);
        mCompoundConditionWindow.setComId(comId);
        // The labels carry bracketed counts. getDataFromNet asks the window for each condition by
        // its bare name, for example "品牌" rather than "品牌(1)".
        mCompoundConditionWindow.setLeftCondition(new String[]{"仓库", "类型(1)", "品牌(1)", "规格(1)", "花纹(1)", "口寸(4)"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setDepId(depId);
        goodsList = new ArrayList<GoodsBean.GoodBean>();
        goodsListAdapter = new AddGoodsAdapter(this, goodsList);
        mCarSelectListener = new MCarSelectListener();
        goodsListAdapter.setCarSelectListener(mCarSelectListener);
        goodsListAdapter.setFrom(from);
        mPullToRefreshListView.setAdapter(goodsListAdapter);
        // Keeps the clear icon and the history tags in step with the input text.
        etAddGoodsInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Registers a fresh click listener for the clear icon on every change to a
                // non-empty text. Clearing the text also hides the icon.
                if (!TextUtils.isEmpty(s) && ivAddGoodsClear != null) {
                    ivAddGoodsClear.setVisibility(View.VISIBLE);
                    ivAddGoodsClear.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (etAddGoodsInput != null) {
                                etAddGoodsInput.getText().clear();
                                ivAddGoodsClear.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etAddGoodsInput.getText().toString().equals("")) {
                    ivAddGoodsClear.setVisibility(View.GONE);
                }

                Log.e("hel", "afterTextChanged: " + s);
                // Looks up stored searches similar to the current text, then fills the tag list in
                // reverse order. For example, [a, b, c] from the database shows as c, b, a.
                List<String> temp = mDbUtils.queryGoodSimlarRecord(s.toString());
                searchRecordsList.clear();

                // 倒序加入，使序号大的排前面
                for (int i = temp.size() - 1; i >= 0; i--) {
                    searchRecordsList.add(temp.get(i));
                }
                // The key is given to the history adapter along with the refreshed list.
                reserveHistoryAdapter.setKey(s.toString());
                reserveHistoryAdapter.notifyDataSetChanged();
            }

        });
        searchRecordsList = new ArrayList<>();
        reserveHistoryAdapter = new ReserveHistoryAdapter();
        flowlayout_history.setAdapter(reserveHistoryAdapter);
        reserveHistoryAdapter.setNewData(searchRecordsList);
        // Tapping a history tag puts that text in the input box, and setText fires the
        // TextWatcher, which rebuilds searchRecordsList. The text is saved to history before the
        // length check, so text that is too short is still recorded. For example, if getETNum
        // returns 2 and the text is "A", the text is saved, a message is shown and no search runs.
        reserveHistoryAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter flowAdapter, View view, int position) {
                etAddGoodsInput.setText(searchRecordsList.get(position));
                if (!TextUtils.isEmpty(etAddGoodsInput.getText().toString().trim())) {
                    mDbUtils.addGoodHistory(Constant.USERNAME, etAddGoodsInput.getText().toString().trim());
                }
                if (etAddGoodsInput.getText().toString().trim().length() < OverNumSp.getETNum(AddGoodsActivity.this)) {
                    ZCUtils.showMsg(AddGoodsActivity.this, "输入的内容不能少于" + OverNumSp.getETNum(AddGoodsActivity.this) + "个字");
                    return;
                }
                // A valid tag starts a new search at page 1, then hides the keyboard and the
                // history panel.
                goodsList.clear();
                goodsListAdapter.notifyDataSetChanged();
                pagerNo = 0;
                myProgressDialog.show();
                getDataFromNet();
                hideSoftKeyboard();
                etAddGoodsInput.clearFocus();
                ll_history.setVisibility(View.GONE);

            }
        });
        // When the input gains focus the history panel appears. An empty input lists the whole
        // goods history. Otherwise querySimlarRecord supplies entries similar to the current text,
        // reversed so the newest come first.
        etAddGoodsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ll_history.setVisibility(View.VISIBLE);
                    List<String> l;
                    if (TextUtils.isEmpty(etAddGoodsInput.getText().toString())) {
                        reserveHistoryAdapter.setKey("");
                        l = mDbUtils.queryGoodHistory();
                    } else {
                        reserveHistoryAdapter.setKey(etAddGoodsInput.getText().toString());
                        l = mDbUtils.querySimlarRecord(etAddGoodsInput.getText().toString());
                    }
                    searchRecordsList.clear();
                    // 倒序加入，使序号大的排前面
                    for (int i = l.size() - 1; i >= 0; i--) {
                        searchRecordsList.add(l.get(i));
                    }
                    reserveHistoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Must run after initData, because it registers listeners on mCompoundConditionWindow, which
     * initData creates. Users of the customer correlation types get no row taps and no zero-stock
     * toggle. For them the stock label is only recoloured.
     */
    private void setListener() {
        mTextViewFilter.setOnClickListener(this);
        // Routes the responses of every getNetPostRequest made in this screen to
        // mOnResponseNetFinishListener.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        if (!"客户".equals(SpUtils.getInstance(this).getString("correlation_type", "")) && !"多客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            mPullToRefreshListView.setOnItemClickListener(this);

        }
        if (!"客户".equals(SpUtils.getInstance(this).getString("correlation_type", "")) && !"多客户".equals(SpUtils.getInstance(this).getString("correlation_type", ""))) {
            mTvStock.setText("不显示库存为0");
            mTvStock.setOnClickListener(this);
        } else {
            mTvStock.setTextColor(getResources().getColor(R.color.black));
        }
        btnAddGoodsSearch.setOnClickListener(this);
        tv_clear_history.setOnClickListener(this);

        tv_goods.setOnClickListener(this);
        tv_product.setOnClickListener(this);
        mPullToRefreshListView.setOnRefreshListener(mOnRefreshListener);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
    }

    /**
     * When more pages remain, the next one is loaded. The response handler then ends the refresh
     * animation. Otherwise the animation ends after 1000 ms, with a message saying there is no
     * more data.
     */
    private PullToRefreshBase.OnRefreshListener<ListView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            if (goodsHasMoreData) {
                getDataFromNet();
            } else {
                mPullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullToRefreshListView.onRefreshComplete();
                        ZCUtils.showMsg(AddGoodsActivity.this, "无更多数据");
                    }
                }, 1000);
            }
        }
    };

    /**
     * Ignores responses that arrive after the screen has started finishing.
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseSucceed(String result, String response) {
            if (AddGoodsActivity.this.isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                GoodsListInfo info = ParseUtils.parseJson(result, GoodsListInfo.class);
                // With state 1, the more-pages flag is set this way: an empty result gives false,
                // the last page gives false, and anything else gives true. For example, totalPage
                // 3 with pageNo 3 gives false, while pageNo 2 gives true.
                if (info.getState() == 1) {
                    canTouch = TextUtils.equals("1", info.getCanShowStoreDetail());
                    comWarehouseId = info.getComWarehouseId();
                    comWarehouseName = info.getComWarehouseName();
                    if (info.getResult().size() == 0) {
                        ZCUtils.showMsg(AddGoodsActivity.this, "暂无数据");
                        goodsHasMoreData = false;
                    } else if (info.getTotalPage() == info.getPageNo()) {
                        goodsHasMoreData = false;
                    } else {
                        goodsHasMoreData = true;
                    }


                    // The adapter tag is chosen differently by user type. Customer types follow
                    // showNumSign, where "0" gives 0 and anything else gives 1. Other users follow
                    // canShowStoreDetail, where "1" gives 1 and anything else gives 0.
                    if ("客户".equals(SpUtils.getInstance(AddGoodsActivity.this).getString("correlation_type", "")) || "多客户".equals(SpUtils.getInstance(AddGoodsActivity.this).getString("correlation_type", ""))) {
                        if (info.getShowNumSign().equals("0")) {
                            goodsListAdapter.setTag(0);
                        } else {
                            goodsListAdapter.setTag(1);
                        }
                    } else {
                        if ("1".equals(info.getCanShowStoreDetail())) {
                            goodsListAdapter.setTag(1);
                        } else {
                            goodsListAdapter.setTag(0);
                        }
                    }

                    goodsList.addAll(info.getResult());
                    goodsListAdapter.notifyDataSetChanged();
                    mPullToRefreshListView.onRefreshComplete();

                } else {
                    // A state other than 1 rolls the page number back, so the failed page is
                    // requested again next time.
                    pagerNo--;
                    mPullToRefreshListView.onRefreshComplete();
                    ZCUtils.showMsg(AddGoodsActivity.this, info.getMessage());
                }
            } catch (Exception e) {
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

        // Rolls pagerNo back like the state-error path. The message is chosen by matching text in
        // the error: timeout wording, then "refused", and otherwise the raw error.
        @Override
        public void onResponseFailure(String error, String msg) {
            if (AddGoodsActivity.this.isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            pagerNo--;
            mPullToRefreshListView.onRefreshComplete();
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(AddGoodsActivity.this, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(AddGoodsActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(AddGoodsActivity.this, error);
            }

        }
    };

    /**
     * Raises pagerNo before building the request, so callers that reset it to 0 get page 1. Both
     * modes send paging, token, shop, search text, company, area and base. Only goods mode adds
     * department, client, the five filter conditions, the warehouses and the zero-stock flag. The
     * response arrives in mOnResponseNetFinishListener.
     */
    private void getDataFromNet() {
        pagerNo++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", pagerNo + "");
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("goodsName", etAddGoodsInput.getText().toString());
        params.addBodyParameter("comId", comId);
        params.addBodyParameter("radiateAreaId", radiateAreaId);
        params.addBodyParameter("baseId", baseId);

        if (goodsType == 0) {
            params.addBodyParameter("depId", depId);
            params.addBodyParameter("clientId", clientId);
            params.addBodyParameter("typeId", mCompoundConditionWindow.getConditionIds("类型"));
            params.addBodyParameter("tagId", mCompoundConditionWindow.getConditionIds("品牌"));
            params.addBodyParameter("standardId", mCompoundConditionWindow.getConditionIds("规格"));
            params.addBodyParameter("patternId", mCompoundConditionWindow.getConditionIds("花纹"));
            params.addBodyParameter("mouthSizeId", mCompoundConditionWindow.getConditionIds("口寸"));
            params.addBodyParameter("comWarehouseIds", mCompoundConditionWindow.getConditionIds("仓库"));
            params.addBodyParameter("isShowZero4Num", mStockZeroShow);
            netUtil.getNetPostRequest(goodsListUrl, params);
        } else if (goodsType == 1) {
            netUtil.getNetPostRequest(goodsListUrl1, params);

        }
    }

    /**
     * Quick repeat clicks are dropped before any branch runs.
     */
    @Override
    public void onClick(View v) {
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // The search button and tv_confirm share this branch. It starts a search at page 1 and
            // saves any non-blank trimmed text to the history.
            case R.id.btn_search:// 搜索
            case R.id.tv_confirm:
                judgeNetWork();
                if (isConnected) {
                    goodsList.clear();
                    goodsListAdapter.notifyDataSetChanged();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                    hideSoftKeyboard();
                    if (!TextUtils.isEmpty(etAddGoodsInput.getText().toString().trim())) {
                        mDbUtils.addGoodHistory(Constant.USERNAME, etAddGoodsInput.getText().toString().trim());
                    }
                    etAddGoodsInput.clearFocus();
                    ll_history.setVisibility(View.GONE);
                }
                break;
            // The alert dialog is shared, so the OK action depends on the message being shown. The
            // zero-stock question opens the edit screen for goodsEntity with an amount of 1. The
            // clear-history question empties the tags and the database. Any other message, such as
            // the login-timeout notice, closes every activity.
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                if (mTextViewMsg.getText().equals("当前商品库存为0，是否继续添加？")) {
                    Intent intent = new Intent(this, AddGoodsWindowYeWuYuan.class);
                    OrdersInfo info = new OrdersInfo();
                    info.setGoodsId(goodsEntity.getGoodsId());
                    info.setGoodsName(goodsEntity.getGoodsName());
                    info.setGoodState(goodsEntity.getStoreState());
                    info.setGoodsPrice(goodsEntity.getPrice());
                    info.setLowPrice(goodsEntity.getLowPrice());
                    info.setGoodsAmount(1);
                    info.setClientSalesPolicyGoodsNewId(goodsEntity.getClientSalesPolicyGoodsNewId());
                    info.setClientSalesPolicyNewDetailId(goodsEntity.getClientSalesPolicyNewId());
                    info.setComId(goodsEntity.getComId());
                    intent.putExtra("goodsEntity1", info);

                    // A missing or empty goods count is sent as 0, and otherwise it is converted
                    // with Mutils.string2int.
                    if (!TextUtils.isEmpty(goodsEntity.getGoodsNum())) {
                        intent.putExtra("num", Mutils.string2int(goodsEntity.getGoodsNum()));
                    } else {
                        intent.putExtra("num", 0);
                    }
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("comId", comId);
                    intent.putExtra("zhengshuSign", goodsEntity.getZhengshuSign());
                    startActivityForResult(intent, REQUESTCODE_FOR_SUCCESS);
                } else if (mTextViewMsg.getText().toString().equals("是否清空历史记录？")) {
                    searchRecordsList.clear();
                    reserveHistoryAdapter.notifyDataSetChanged();
                    mDbUtils.deleteAllGoodHistory();
                } else {
                    activityManager.finishAllActivity();
                }
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.tv_filter_add_goods:// 筛选
                mCompoundConditionWindow.show(mLlCondition, 0, 5);
                break;
            // Flips the label and the flag together. When the label reads "显示库存为0" it changes to
            // "不显示库存为0" and "0" is sent. The reverse case sends "1". The list then reloads from
            // page 1.
            case R.id.tvStock:
                if ("显示库存为0".equals(mTvStock.getText().toString())) {
                    mTvStock.setText("不显示库存为0");
                    mStockZeroShow = "0";
                } else {
                    mTvStock.setText("显示库存为0");
                    mStockZeroShow = "1";
                }
                judgeNetWork();
                if (isConnected) {
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
            case R.id.tv_clear_history:
                showAlertDialog();
                mTextViewMsg.setText("是否清空历史记录？");
                break;
            // Switches to goods mode. It returns early when goods mode is already active, which
            // avoids a needless reload. It shows the filter row and reloads from page 1.
            case R.id.tv_goods:
                if (goodsType == 0) {
                    return;
                }
                etAddGoodsInput.setHint("请输入商品名称");
                goodsType = 0;
                goodsListAdapter.setIsItem("0");
                mLlCondition.setVisibility(View.VISIBLE);
                view_line_1.setVisibility(View.VISIBLE);
                tv_goods.setTextColor(getResources().getColor(R.color.cc_new));
                tv_product.setTextColor(getResources().getColor(R.color.text_color_base));
                judgeNetWork();
                if (isConnected) {
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
            // Switches to item mode, which hides the filter row. getDataFromNet also sends no
            // filter parameters in this mode.
            case R.id.tv_product:
                if (goodsType == 1) {
                    return;
                }
                etAddGoodsInput.setHint("请输入折扣名称");
                goodsType = 1;
                goodsListAdapter.setIsItem("1");
                //折扣时候不可以筛选
                mLlCondition.setVisibility(View.GONE);
                view_line_1.setVisibility(View.GONE);
                tv_goods.setTextColor(getResources().getColor(R.color.text_color_base));
                tv_product.setTextColor(getResources().getColor(R.color.cc_new));
                judgeNetWork();
                if (isConnected) {
                    goodsList.clear();
                    pagerNo = 0;
                    myProgressDialog.show();
                    getDataFromNet();
                }
                break;
            // Packs mDataList into the result in the same way as the back key, except in the
            // "saleOrder" flow, and then closes the screen.
            case R.id.ib_baseactivity_back:// 返回
                if (!"saleOrder".equals(from)) {
                    Intent intent = new Intent();
                    intent.putExtra("size", mDataList.size());
                    if (mDataList.size() != 0) {
                        for (int i = 0; i < mDataList.size(); i++) {
                            intent.putExtra("goodsInfo_" + i, mDataList.get(i));
                        }
                    }
                    setResult(REQUESTCODE_FOR_SUCCESS, intent);
                }
                finish();
                break;
        }
    }

    /**
     * Taps open the stock detail screen only when canTouch is true and goods mode is active.
     * Tapping the first data row gives position 1, which maps to goodsList index 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ZCUtils.isFastClick()) {
            return;
        }
        if (!canTouch) {
            return;
        }
        if (goodsType == 1) {
            return;
        }
        hideSoftKeyboard();
        GoodsBean.GoodBean bean = goodsList.get(position - 1);// 0为刷新头
        Intent intent = new Intent(this, ReserveDetailActivity.class);
        intent.putExtra("goodsId", bean.getGoodsId());
        intent.putExtra("comId", bean.getComId());
        intent.putExtra("depId", depId);
        intent.putExtra("isShowZero4Num", mStockZeroShow);
        // The detail screen gets empty warehouse, storage and batch filters, while the zero-stock
        // flag matches this list.
        intent.putExtra("comWarehouseIds", "");
        intent.putExtra("comStorageIds", "");
        intent.putExtra("goodsBatchIds", "");
        intent.putExtra("clientId", clientId);
        intent.putExtra("clientName", clientName);
        startActivity(intent);
    }

    /**
     * The adapter calls carSelect with a position that indexes goodsList directly, without the
     * header offset used in onItemClick.
     */
    class MCarSelectListener implements AddGoodsAdapter.CarSelectListener {

        @Override
        public void carSelect(int position) {
            if (ZCUtils.isFastClick()) {
                return;
            }
            goodsEntity = goodsList.get(position);
            // In item mode, an existing line with the same goodsId is reopened for editing.
            // Otherwise a new line is built and marked with isItem "1".
            if (goodsType == 1) {
                Intent intent = new Intent(AddGoodsActivity.this, AddGoodsWindowYeWuYuan.class);
                boolean add = true;
                for (OrdersInfo temp : mDataList) {
                    if (!temp.getGoodsId().equals(goodsEntity.getGoodsId())) {
                        continue;
                    }
                    intent.putExtra("goodsEntity1", temp);
                    add = false;
                    break;

                }
                if (add) {

                    OrdersInfo info = new OrdersInfo();
                    info.setGoodsId(goodsEntity.getGoodsId());
                    info.setGoodsName(goodsEntity.getGoodsName());
                    info.setIsItem("1");
                    info.setOutStoreModeId(goodsEntity.getOutStoreModeId());
                    info.setGoodsNum(goodsEntity.getGoodsNum());
                    intent.putExtra("goodsEntity1", info);
                }
                if (!TextUtils.isEmpty(goodsEntity.getGoodsNum())) {
                    intent.putExtra("num", Mutils.string2int(goodsEntity.getGoodsNum()));
                } else {
                    intent.putExtra("num", 0);
                }
                intent.putExtra("clientId", clientId);
                intent.putExtra("comId", comId);
                intent.putExtra("zhengshuSign", goodsEntity.getZhengshuSign());
                intent.putExtra("from", from);
                intent.putExtra("isChuku", isChuku);
                intent.putExtra("parentId", parentId);
                startActivityForResult(intent, REQUESTCODE_FOR_SUCCESS);

            } else {
                // 订货
                if ("saleOrder".equals(from)) {
                    Intent intent = new Intent(AddGoodsActivity.this, SaleOrderStorageActivity.class);
                    intent.putExtra("goodsId", goodsEntity.getGoodsId());
                    intent.putExtra("goodsName", goodsEntity.getGoodsName());
                    intent.putExtra("comId", comId);
                    intent.putExtra("parentId", parentId);
                    intent.putExtra("isChuku", isChuku);
                    intent.putExtra("radiateAreaId", radiateAreaId);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("baseId", baseId);
                    if (!TextUtils.isEmpty(comWarehouseId)) {
                        intent.putExtra("comWarehouseId", comWarehouseId);
                        intent.putExtra("comWarehouseName", comWarehouseName);
                    }

                    startActivityForResult(intent, 2);
                } else {
                    // Adding a row whose price is "未设置" is blocked for customer types, when
                    // getCanModifyPrice returns "0", or when canNotModifyPriceLower converts to 1.
                    if (("客户".equals(SpUtils.getInstance(AddGoodsActivity.this).getString("correlation_type", "")) || "多客户".equals(SpUtils.getInstance(AddGoodsActivity.this).getString("correlation_type", ""))
                            || "0".equals(OverNumSp.getCanModifyPrice(AddGoodsActivity.this)) || Mutils.string2int(canNotModifyPriceLower) == 1) && goodsEntity.getPrice().equals("未设置")) {
                        ZCUtils.showMsg(AddGoodsActivity.this, "商品未设置价格不允许加入购物车");
                        return;
                    }
                    Intent intent = new Intent(AddGoodsActivity.this, AddGoodsWindowYeWuYuan.class);
                    boolean add = true;
                    // Finds the existing line for this goods. An item line or a line with a
                    // warehouse is used and the search stops. A line without a warehouse is used,
                    // but the search goes on, so a later match replaces it. For example, with G
                    // (no warehouse) followed by G/W1, G/W1 is sent.
                    for (OrdersInfo temp : mDataList) {
                        if (!goodsEntity.getGoodsId().equals(temp.getGoodsId())) {
                            continue;
                        }
                        if ("1".equals(temp.getIsItem())) {
                            intent.putExtra("goodsEntity1", temp);
                            add = false;
                            break;
                        } else if (TextUtils.isEmpty(temp.getWarehouseId())) {
                            // 无仓库的记录继续查找后面的匹配项
                            intent.putExtra("goodsEntity1", temp);
                            add = false;
                            continue;
                        } else {
                            intent.putExtra("goodsEntity1", temp);
                            add = false;
                            break;
                        }
                    }
                    // With no match, a new line is built from the row with an amount of 1.
                    if (add) {
                        OrdersInfo info = new OrdersInfo();
                        info.setGoodsId(goodsEntity.getGoodsId());
                        info.setGoodsName(goodsEntity.getGoodsName());
                        info.setGoodState(goodsEntity.getStoreState());
                        info.setGoodsPrice(goodsEntity.getPrice());
                        info.setLowPrice(goodsEntity.getLowPrice());
                        info.setClientSalesPolicyGoodsNewId(goodsEntity.getClientSalesPolicyGoodsNewId());
                        info.setClientSalesPolicyNewDetailId(goodsEntity.getClientSalesPolicyNewId());
                        info.setGoodsAmount(1);
                        info.setComId(goodsEntity.getComId());
                        intent.putExtra("goodsEntity1", info);
                    }
                    if (!TextUtils.isEmpty(goodsEntity.getGoodsNum())) {
                        intent.putExtra("num", Mutils.string2int(goodsEntity.getGoodsNum()));
                    } else {
                        intent.putExtra("num", 0);
                    }
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("comId", comId);
                    intent.putExtra("zhengshuSign", goodsEntity.getZhengshuSign());
                    startActivityForResult(intent, REQUESTCODE_FOR_SUCCESS);
                }
            }
        }

    }

    /**
     * Fetches the order settings once at start-up, and the response only updates
     * canNotModifyPriceLower. Errors and parse failures are ignored, so the field keeps its
     * previous value, null at first.
     */
    private void canNotModifyPriceLower() {
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getPhoneOrderSet", params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    AddGoodsSetBean bean = GsonUtils.fromJson(response, AddGoodsSetBean.class);
                    if (bean.getState().equals("1")) {
                        canNotModifyPriceLower = bean.getCanNotModifyPriceLower();
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
