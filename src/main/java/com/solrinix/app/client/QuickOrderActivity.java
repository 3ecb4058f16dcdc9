/*
 * Shows a quick-order list of goods fetched page by page from the server for a date range, lets
 * the user set quantities, batches and warehouses, and hands the checked goods to
 * ShopOrderActivity for settlement. Search, sort, filter and date actions all go through
 * searchGoods, which resets paging and calls getDataFromNet; every page comes back through the
 * shared NetUtil listener, which appends it to goodsList for the adapter. Quantity changes call
 * getEstimatedPrice to re-price a row, and checking a row goes through a batch lookup, initBatch
 * and possibly the batch window, whose result returns in onActivityResult. Many of these steps
 * address the row through the shared currentPosition, so it must be set before they run.
 * Limited-time goods get server time from getSystemTime, and setDate then counts them down every
 * second.
 */
package com.solrinix.app.client;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.solrinix.app.PromotionPriceBean;
import com.solrinix.app.bean.GoodsListInfo;
import com.solrinix.app.bean.PolicyGoodsBatchSortBean;
import com.solrinix.app.client.adapter.QuickOrederAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AddBatchGoodsWindow3;
import com.solrinix.app.window.SortWindow;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.app.window.merchbill.MerchBillWindow;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：快速下单
 */
public class QuickOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    // ====================== 快速下单 ======================

    @ViewInject(R.id.llMenu)
    private LinearLayout mLlMenu;
    /**
     * Set in initData to pull from the end only, so a pull asks for the next page instead of
     * refreshing the first one.
     */
    @ViewInject(R.id.lvGoodsList)
    private PullToRefreshListView mPullToRefreshListView;//订单列表
    @ViewInject(R.id.btnSearch)
    private Button btnAddGoodsSearch; //搜索框
    @ViewInject(R.id.tvStartDate)
    private TextView mTvStartDate; //开始日期
    @ViewInject(R.id.tvEndDate)
    private TextView mTvEndDate; //最后日期
    @ViewInject(R.id.iv_revocation_orders_clear)
    private ImageView mImageViewClear; //清空
    @ViewInject(R.id.tvSort)
    private TextView mTvSort; //排序
    @ViewInject(R.id.tvDays)
    private TextView mTvDays; //近十天
    @ViewInject(R.id.ctCheckAll)
    private CheckedTextView mCtCheckAll;//全选
    @ViewInject(R.id.tvGoodsNumber)
    private TextView mTvGoodsNumber;//选中商品数量
    @ViewInject(R.id.tvMonth)
    private TextView mTvMonth; //本月
    @ViewInject(R.id.tvMoney)
    private TextView mTvMoney;//金额
    @ViewInject(R.id.ll_payment)
    private LinearLayout mLlPayment; //结算
    @ViewInject(R.id.llSearch)
    private LinearLayout mLlSearch; //查询
    @ViewInject(R.id.tvSearch)
    private TextView mTextViewFilter;
    /**
     * Its three selection states are copied into sortBySellNum, sortByHistorySellNum and sortByTag
     * when its search button is pressed.
     */
    private SortWindow mSortWindow;//排序
    /**
     * Receives checkDataList each time it is opened; on dismiss, its edited buy numbers are copied
     * back onto adapter rows with the same goodsId.
     */
    private MerchBillWindow mMerchBillWindow;//购物单
    @ViewInject(R.id.tvMerchBill)
    private TextView mTvMerchBill; //购物单
    @ViewInject(R.id.view)
    private View mView;
    @ViewInject(R.id.ib_back)
    private ImageButton ibBack;//返回
    @ViewInject(R.id.etInput)
    private EditText etAddGoodsInput;//输入框

    /**
     * Recomputed from each successful page; while false, a pull only shows a toast and sends no
     * request.
     */
    private boolean goodsHasMoreData = false;// 是否还有更多数据
    /**
     * getDataFromNet raises this before building each request, searchGoods resets it to 0 and a
     * failed request lowers it again, so after a success it equals the page last asked for.
     */
    private int pagerNo = 0;// 页码
    /**
     * Built once in initData from base_url; every page request of this screen posts to it.
     */
    private String goodsListUrl;// 中间商搜商品URL
    /**
     * Passed to the adapter in initData; elsewhere rows are read both from this list and from
     * goodsAdapter.getDataList() with the same index, so the two are treated as one row order.
     */
    private List<GoodsBean.GoodBean> goodsList;// 中间商搜索商品列表
    private QuickOrederAdapter goodsAdapter;// 中间商搜索商品适配器
    /**
     * Holds the filter choices; getDataFromNet asks it for the selected ids of each labelled group
     * on every page request.
     */
    private CompoundConditionWindow mCompoundConditionWindow;//条件选择

    //选中的商品集合
    List<GoodsBean.GoodBean> checkDataList = new ArrayList<>();

    /**
     * Of the four callbacks only onEnter acts: it closes the window and reruns the search so the
     * chosen conditions apply from the first page.
     */
    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {

        @Override
        public void onSearch(View view) {

        }

        @Override
        public void onEnter(View view) {
            mCompoundConditionWindow.dismiss();
            searchGoods();
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void onClear(View view) {

        }
    };

    /**
     * Runs when the user pulls past the list end. With more pages it loads the next one; otherwise
     * it waits one second, shows a toast and calls onRefreshComplete, without which the pull
     * indicator would keep spinning.
     */
    private PullToRefreshBase.OnRefreshListener mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            if (goodsHasMoreData) {
                getDataFromNet();
            } else {
                mPullToRefreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast("无更多数据");
                        mPullToRefreshListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    };

    /**
     * Copies quantities edited in the shopping-list window back into the list. Each window item is
     * compared with every adapter row by goodsId, so every row sharing that id is updated; the
     * footer totals are then recomputed from the adapter.
     */
    private MerchBillWindow.OnDismissListener mOnDismissListener = new MerchBillWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            List<GoodsBean.GoodBean> dataList = mMerchBillWindow.getDataList();
            for (GoodsBean.GoodBean item: dataList) {
                for (int j = 0; j < goodsAdapter.getDataList().size() ; j++) {
                    if (item.getGoodsId().equals(goodsAdapter.getDataList().get(j).getGoodsId())) {
                        goodsAdapter.updateItem(j,item.getBuyNumber());
                    }
                }
            }
            mTvGoodsNumber.setText(goodsAdapter.getCheckNumber()+"");
            mTvMoney.setText(goodsAdapter.getCheckPrice()+"");
        }
    };


    /**
     * Row-level callbacks from the adapter; each receives the adapter position of the tapped row.
     */
    private QuickOrederAdapter.OnItemClickListener mOnItemClickListener = new QuickOrederAdapter.OnItemClickListener() {

        //点击加载商品详情页
        @Override
        public void onClick(View v, int position) {
            // Opens the goods detail page for the row, passing its promotion id and the whole
            // entity; nothing happens if the adapter returns null for the position.
            Intent intent = new Intent(QuickOrderActivity.this, GoodsDetailFragmentActivity.class);
            GoodsBean.GoodBean goodBean = (GoodsBean.GoodBean) goodsAdapter.getItem(position);
            if(goodBean != null){
                intent.putExtra("promotionId", goodBean.getClientSalesPolicyGoodsNewId());
                intent.putExtra("goodsEntity", goodBean);// 传值
                intent.putExtra("source", "我的");
                intent.putExtra("sourceDetail", "快速下单");
                startActivity(intent);
            }
        }

        //点击减少
        @Override
        public void onReduce(View v, int position) {

            // The quantity never drops below 1 through this button: at 1 the tap is ignored and no
            // price request is sent. From 3 it becomes 2 and the row is re-priced by the server.
            if (goodsAdapter.getBuyNumber(position) <= 1) {
                return;
            }

            goodsAdapter.setBuyNumber(position, goodsAdapter.getBuyNumber(position) - 1);
            //修改查询价格
            getEstimatedPrice(position);
        }

        //点击增加
        @Override
        public void onAdd(View v, int position) {
            // No upper bound is applied here; the new quantity is sent to getEstimatedPrice, whose
            // reply updates price and promotion fields.
            goodsAdapter.setBuyNumber(position, goodsAdapter.getBuyNumber(position) + 1);
            getEstimatedPrice(position);
        }

        //点击手动计算金额
        @Override
        public void onClickNumber(View v, int position) {
            // Opens the manual quantity dialog prefilled with this row's current buy number.
            showEditNumber(position, goodsAdapter.getDataList().get(position));
        }

        //点击选中
        @Override
        public void onCheck(View v, int position) {

            // A row whose price text is "未设置" can be neither checked nor unchecked; the tap only
            // shows a message.
            if ("未设置".equals(((GoodsBean.GoodBean) goodsAdapter.getItem(position)).getPrice())) {
                ZCUtils.showMsg(QuickOrderActivity.this, "商品未设置价格");
                return;
            }

            // Stored before any asynchronous step, because initBatch, toWindow and
            // onActivityResult all act on the row at currentPosition rather than on a passed
            // position.
            currentPosition = position;
            // Unchecking is local only: select-all is cleared, the selection list and footer
            // totals are rebuilt, and no server call is made.
            if (goodsAdapter.getCheck(position)) {
                mCtCheckAll.setChecked(false);
                goodsAdapter.setCheck(position, false);
                checkDataList = goodsAdapter.getCheckDataList();
                mTvGoodsNumber.setText(goodsAdapter.getCheckNumber() + "");
                mTvMoney.setText(goodsAdapter.getCheckPrice() + "");
            } else {

                GoodsBean.GoodBean goodsEntity = (GoodsBean.GoodBean) goodsAdapter.getItem(position);
                // A limited-time row with more than one unit is re-priced before it is checked,
                // since the limited price can depend on quantity.
                String limitClientSalesPolicyPriceSign = goodsEntity.getLimitClientSalesPolicyPriceSign();
                if(!TextUtils.isEmpty(limitClientSalesPolicyPriceSign)){
                    if(goodsEntity.getBuyNumber() > 1){
                        getEstimatedPrice(position);
                    }
                }
                // When this flag is "0" the batch names are first fetched from the server;
                // otherwise initBatch runs at once with no server list and uses only batches
                // already on the row.
                if (Constant.ISSHOWGOODSBATCHSORT.equals("0")) {
                    getCompageSalesPolicyGoodsBatchSort(goodsEntity.getGoodsId(), goodsEntity.getComId());
                } else {
                    initBatch(null, goodsEntity.getGoodsId());
                }
            }
        }

        //点击仓房
        @Override
        public void onHouseClick(View v, int position) {

            GoodsBean.GoodBean goodsEntity = (GoodsBean.GoodBean) goodsAdapter.getItem(position);
            // Choosing a warehouse or batch is only allowed on a checked row.
            if(!goodsEntity.isCheckFlag()){
                ZCUtils.showMsg(QuickOrderActivity.this, "请先选中商品");
                return;
            }

            currentPosition = position;

            //显示仓库或已有批次时打开批次选择页
            List<GoodsBean.GoodsBatchSortsBean> goodsBatchSortsBeanList = goodsEntity.getGoodsBatchSorts();
            // The batch window opens only when warehouse display is switched on or the row already
            // has batches; otherwise the tap does nothing.
            if ("1".equals(Constant.SHOWCOMEWAREHOUSE) || (goodsBatchSortsBeanList != null && goodsBatchSortsBeanList.size() > 0)) {
                toWindow();
            }
        }
    };

    /**
     * 数量输入合法性检查
     *
     * @param text
     * @return
     */
    public int string2int(String text) {
        // Parses a typed quantity after removing commas, so "1,200" gives 1200. Null or empty text
        // gives 0, and text that is not a number or overflows an int also gives 0 through the
        // catch.
        try {
            if (TextUtils.isEmpty(text)) {
                return 0;
            }
            return Integer.valueOf(text.replaceAll(",", ""));
        } catch (Exception e) {}
        return 0;
    }

    /**
     * Drops the last "_" segment only when the id has at least three segments: "12_0_1" becomes
     * "12_0" while "12_0" and "12" are returned unchanged, and null stays null. Settlement uses
     * this before appending "_1", so repeated settlements give "12_0_1" again rather than
     * "12_0_1_1".
     */
    private String baseWarehouseId(String id) {
        if (id != null && id.split("_").length > 2) {
            return id.substring(0, id.lastIndexOf("_"));
        }
        return id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ViewUtils.inject fills the @ViewInject fields, initData then creates the
        // windows and adapter that setListener wires up, and only then is the first search sent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_order);
        ViewUtils.inject(this);
        Mutils.setThemeRoundBg(btnAddGoodsSearch);
        Mutils.setThemeBg(mLlPayment);
        initData();
        setListener();
        searchGoods(); //搜索商品
    }

    private void initData() {
        //是否开启异地到达
        enableReach = "1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL)
                && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF);
        mSortWindow = new SortWindow(this);
        mMerchBillWindow = new MerchBillWindow(this);
        // The default start date uses the same offset as the "本月" button, so the first search
        // matches that tab.
        mTvStartDate.setText(DateUtil.getDate(new Date(), 0, -1));
        mTvEndDate.setText(DateUtil.getDate(new Date()));

        //隐藏header
        rlTitle.setVisibility(View.GONE);
        //修改提示
        etAddGoodsInput.setHint("请输入商品名称");

        // The title depends on the stored correlation_type: "客户" or "多客户" shows the goods-list
        // title, any other value the add-goods title.
        mRadioGroup.setVisibility(View.GONE);
        //区分当前界面为我的添加商品还是客商生成快速下单
        if("客户".equals(SpUtils.getInstance(this).getString("correlation_type",""))
                || "多客户".equals(SpUtils.getInstance(this).getString("correlation_type",""))){
            mTextViewTitle.setText("商品列表");
        }else{
            mTextViewTitle.setText("添加商品");
        }
        // Endpoint for the paged goods query; the results come back through
        // mOnResponseNetFinishListener, not a per-request callback.
        goodsListUrl = base_url + "/MobilePhoneOrderAction.do?method=makeQueryPage4Goods";

        // Only loading at the bottom is offered, matching the paging in getDataFromNet.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        goodsList = new ArrayList<GoodsBean.GoodBean>();
        goodsAdapter = new QuickOrederAdapter(this);
        goodsAdapter.setDataList(goodsList);
        mPullToRefreshListView.setAdapter(goodsAdapter);

        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // getDataFromNet later asks this window for ids by the names "类型", "品牌", "规格", "花纹", "口寸"
        // and "标签", which match these labels.
        mCompoundConditionWindow.setLeftCondition(new String[]{"类型(5)", "品牌(6)", "规格(7)", "花纹(6)", "口寸(5)", "标签"});
        mCompoundConditionWindow.showSearchTie(true);
        mCompoundConditionWindow.setMallColor();

    }

    /**
     * Must run after initData, since it attaches listeners to the windows and adapter created
     * there.
     */
    private void setListener() {
        mSortWindow.setOnClickSearchListener(mOnClickSearchListener);
        goodsAdapter.setOnItemClickListener(mOnItemClickListener);
        ibBack.setOnClickListener(this);
        mLlPayment.setOnClickListener(this);
        mTvMerchBill.setOnClickListener(this);
        mTvStartDate.setOnClickListener(this);
        mTvEndDate.setOnClickListener(this);
        mImageViewClear.setOnClickListener(this);
        mTvSort.setOnClickListener(this);
        mTvDays.setOnClickListener(this);
        mCtCheckAll.setOnClickListener(this);
        mTvMonth.setOnClickListener(this);
        mLlSearch.setOnClickListener(this);
        btnAddGoodsSearch.setOnClickListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        mPullToRefreshListView.setOnRefreshListener(mOnRefreshListener);
        mMerchBillWindow.setOnDismissListener(mOnDismissListener);
        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        // Every result of netUtil.getNetPostRequest reaches this listener, which treats it as a
        // goods page.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * Returns the sort, ten-days and month tabs to black so only the tab chosen next is
     * highlighted.
     */
    private void clearSelect() {
        mTvDays.setTextColor(getResources().getColor(R.color.black));
        mTvMonth.setTextColor(getResources().getColor(R.color.black));
        mTvSort.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Copies the three selection states from the sort window, reruns the search from page one and
     * then closes the window.
     */
    private SortWindow.OnClickSearchListener mOnClickSearchListener = new SortWindow.OnClickSearchListener() {
        @Override
        public void onClick(View view) {

            sortBySellNum = mSortWindow.getSelectState().get(0);
            sortByHistorySellNum = mSortWindow.getSelectState().get(1);
            sortByTag = mSortWindow.getSelectState().get(2);

            searchGoods();

            mSortWindow.dismiss();

        }
    };

    /**
     * Does nothing when offline. Otherwise resets pagerNo to 0 so the next request asks for page
     * 1, empties the list and adapter, and shows the progress dialog that the network listener
     * dismisses.
     */
    private void searchGoods() {
        judgeNetWork();
        if (isConnected) {
            pagerNo = 0;
            goodsList.clear();
            goodsAdapter.clear();
            myProgressDialog.show();
            getDataFromNet();
        }
    }

    //查询参数
    private boolean enableReach;// 是否开启异地到达
    /**
     * Reset to false at the start of each settlement and set to true when any selected item has an
     * empty or "0" cannot-use-coupons sign.
     */
    private boolean canUseItegralAndCouponShowSign;//判断是否参加活动不能使用积分和优惠券的商品
    /**
     * These sort values are sent as-is with every page request; the last three are replaced from
     * the sort window.
     */
    private int sortByPrice = 2;//价格
    private String sortBySellNum = "2";//销量
    private String sortByHistorySellNum = "2";//历史销量
    private String sortByTag = "2";//新品

    /**
     * mStartDate, mStopDate and mNowDate are filled by getSystemTime; after its loop the start and
     * stop dates hold those of the last limited-time row processed.
     */
    private String mStartDate;
    private String mStopDate;
    private String mNowDate;

    //选中商品位置
    private int currentPosition = -1;
    /**
     * The dialog built by showEditNumber; its confirm and cancel buttons dismiss it through this
     * field.
     */
    private AlertDialog show;
    private int alertGoodNum;
    /**
     * Seconds of countdown computed in getSystemTime for the last limited-time row; the handler
     * passes this value to the adapter.
     */
    private int mTime = 0;
    /**
     * Goods that settlement will move from the remote warehouse to the local one; it is cleared
     * and rebuilt on each settlement and feeds the confirmation message.
     */
    private List<GoodsBean.GoodBean> goodsListDb = new ArrayList<>();

    /**
     * 修改商品数量
     *
     * @param position
     * @param goodsEntity
     */
    private EditText etAlertNum;
    /**
     * These dialog views are looked up again each time showEditNumber builds a new dialog, so they
     * always refer to the latest one.
     */
    private ImageButton ibSub, ibAdd; //减、加
    private TextView mButtonCancle, mButtonAffirm;//取消、确定

    /**
     * Builds a fresh quantity dialog for the given row each time. The plus and minus buttons only
     * change the text; the row changes only when the confirm button is pressed.
     */
    private void showEditNumber(final int position, GoodsBean.GoodBean goodsEntity) {

        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.view_alert_editnum, null);
        etAlertNum = (EditText) view.findViewById(R.id.alert_etgoodsNum);
        mButtonCancle = (Button) view.findViewById(R.id.alert_btnCancle);
        mButtonAffirm = (Button) view.findViewById(R.id.alert_btnAffirm);
        Mutils.setThemeBg(mButtonAffirm);
        ibAdd = (ImageButton) view.findViewById(R.id.ib_addAmount);//加号
        ibSub = (ImageButton) view.findViewById(R.id.ib_subtractAmount);//减号

        //减号
        ibSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button stops at 1: when the field reads 1 it does nothing, otherwise
                // the parsed value goes down by one, for example 5 becomes 4.
                if (Mutils.string2int(etAlertNum.getText().toString()) == 1) {
                    return;
                }
                alertGoodNum = Mutils.string2int(etAlertNum.getText().toString()) - 1;
                etAlertNum.setText(alertGoodNum + "");
            }
        });
        //加号
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is applied; the parsed text plus one is written back, so 4
                // becomes 5.
                alertGoodNum = Mutils.string2int(etAlertNum.getText().toString()) + 1;
                etAlertNum.setText(alertGoodNum + "");
            }
        });
        //确定
        mButtonAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text or a parsed value below 1 is refused with a message and the dialog
                // stays open. A valid value is stored on the row, the totals are refreshed, the
                // dialog closes and the row is re-priced.
                alertGoodNum = Mutils.string2int(etAlertNum.getText().toString());
                if (TextUtils.isEmpty(etAlertNum.getText().toString()) || alertGoodNum < 1) {
                    ZCUtils.showMsg(QuickOrderActivity.this, "商品数量不能小于1");
                    return;
                }

                goodsAdapter.getDataList().get(position).setBuyNumber(alertGoodNum);
                mTvGoodsNumber.setText(goodsAdapter.getCheckNumber()+"");
                mTvMoney.setText(goodsAdapter.getCheckPrice()+"");
                goodsAdapter.notifyDataSetChanged();
                show.dismiss();
                getEstimatedPrice(position);
            }
        });
        //取消
        mButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });

        // Prefills the field with the row's current quantity so the plus and minus buttons start
        // from it.
        etAlertNum.setText(goodsEntity.getBuyNumber() + "");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setView(view);
        // builder.show returns the dialog, kept in show so the button listeners can dismiss it.
        show = builder.show();
    }

    /**
     * 中间商搜索商品请求参数
     */
    private void getDataFromNet() {
        // Raised before use, so the first request after searchGoods asks for page 1; with two
        // pages loaded, the next pull asks for page 3.
        pagerNo++;
        RequestParams params = new RequestParams();
        params.addBodyParameter("pageNo", pagerNo + "");
        params.addBodyParameter("tokenId", tokenId);
        // null2Length0 turns a null shop id into an empty string so the parameter is always sent.
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("goodsName", etAddGoodsInput.getText().toString());
        params.addBodyParameter("sortByPrice", sortByPrice + "");
        params.addBodyParameter("sortBySellNum", sortBySellNum);
        params.addBodyParameter("sortByHistorySellNum", sortByHistorySellNum);
        params.addBodyParameter("sortByTag", sortByTag);
        // Dates come straight from the two text views, so after the clear button both are sent
        // empty.
        params.addBodyParameter("date1", mTvStartDate.getText().toString());
        params.addBodyParameter("date2", mTvEndDate.getText().toString());
        params.addBodyParameter("historyFindSign", "1");//历史查询
        //添加筛选条件
        params.addBodyParameter("typeId", mCompoundConditionWindow.getConditionIds("类型"));
        params.addBodyParameter("tagId", mCompoundConditionWindow.getConditionIds("品牌"));
        params.addBodyParameter("standardId", mCompoundConditionWindow.getConditionIds("规格"));
        params.addBodyParameter("patternId", mCompoundConditionWindow.getConditionIds("花纹"));
        params.addBodyParameter("mouthSizeId", mCompoundConditionWindow.getConditionIds("口寸"));
        //添加共享标签选择
        params.addBodyParameter("goodsLabelId", mCompoundConditionWindow.getConditionIds("标签"));

        // The reply is delivered to mOnResponseNetFinishListener, registered in setListener.
        netUtil.getNetPostRequest(goodsListUrl, params);
    }

    @Override
    public void onClick(View v) {

        // Taps that arrive too quickly after a previous one are ignored for every view handled
        // below.
        if(ZCUtils.isFastClick()){
            return;
        }

        switch (v.getId()) {

            // Besides searching, a non-blank keyword is recorded through TrackwareUtil with this
            // screen's source names.
            case R.id.btnSearch:
                searchGoods();
                if (!TextUtils.isEmpty(etAddGoodsInput.getText().toString().trim())) {
                    new TrackwareUtil(getBaseContext()).addList(0, "我的", "快速下单", "", "", 0, 0,
                            etAddGoodsInput.getText().toString(), "");
                }
                break;
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_confirm:
                searchGoods();
                break;
            // These two ids belong to the shared alert dialog; OK closes it and then every open
            // activity.
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                activityManager.finishAllActivity();
                break;
            // The window is filled with the current selection each time it opens; edits come back
            // through mOnDismissListener.
            case R.id.tvMerchBill:
                mMerchBillWindow.show(mView, 0, 2);
                mMerchBillWindow.setDataList(checkDataList);
                break;
            case R.id.llSearch:
                mCompoundConditionWindow.show(mLlMenu, 0, 2);
                break;
            case R.id.tvStartDate:
                //开始日期
                DateTimePickDialogUtil startDateTimePicKDialog = new DateTimePickDialogUtil(QuickOrderActivity.this, mTvStartDate.getText().toString());
                startDateTimePicKDialog.dateTimePicKDialog(mTvStartDate, mImageViewClear);
                break;
            case R.id.tvEndDate:
                //结束日期
                DateTimePickDialogUtil endDateTimePickDialogUtil = new DateTimePickDialogUtil(QuickOrderActivity.this, mTvEndDate.getText().toString());
                endDateTimePickDialogUtil.dateTimePicKDialog(mTvEndDate, mImageViewClear);
                break;
            // Clears both dates and hides the clear icon; the next search then sends empty date
            // parameters.
            case R.id.iv_revocation_orders_clear:
                mTvStartDate.setText("");
                mTvEndDate.setText("");
                mImageViewClear.setVisibility(View.GONE);
                break;
            // Highlights the sort tab in the theme colour and opens the sort window; the search
            // runs only when the window's own button is pressed.
            case R.id.tvSort:
                clearSelect();
                mTvSort.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
                mSortWindow.show(mLlMenu, 0, 2);
                break;
            case R.id.tvMonth:
                clearSelect();
                mTvMonth.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
                mTvStartDate.setText(DateUtil.getDate(new Date(), 0, -1));
                mTvEndDate.setText(DateUtil.getDate(new Date()));
                searchGoods();
                break;
            // Sets the start date ten days back with today as the end and searches again.
            case R.id.tvDays:
                clearSelect();
                mTvDays.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
                mTvStartDate.setText(DateUtil.getDate(new Date(), -10, 0));
                mTvEndDate.setText(DateUtil.getDate(new Date()));
                searchGoods();
                break;
            case R.id.ctCheckAll:

                // The whole list is checked first: one row priced "未设置" blocks select-all entirely
                // and nothing is toggled.
                for (GoodsBean.GoodBean goodBean : goodsAdapter.getDataList()) {
                    if ("未设置".equals(goodBean.getPrice())) {
                        ZCUtils.showMsg(QuickOrderActivity.this, "含有未设置价格商品不能全部选中");
                        return;
                    }
                }

                // Toggles based on the adapter's current state, so a second tap unchecks all rows.
                boolean checkAll = !goodsAdapter.isCheckAll();
                goodsAdapter.setCheckAll(checkAll);
                mCtCheckAll.setChecked(checkAll);
                checkDataList = goodsAdapter.getCheckDataList();
                mTvGoodsNumber.setText(goodsAdapter.getCheckNumber()+"");
                mTvMoney.setText(goodsAdapter.getCheckPrice()+"");
                // 选中
                for (int i = 0; i < checkDataList.size(); i++) {
                    GoodsBean.GoodBean item = checkDataList.get(i);
                    String limitClientSalesPolicyPriceSign = item.getLimitClientSalesPolicyPriceSign();
                    if(!TextUtils.isEmpty(limitClientSalesPolicyPriceSign)){
                        item.setClientSalesPolicyGoodsNewId(item.getLimitClientSalesPolicyPriceId());
                    }
                }
                break;
            case R.id.ll_payment:

                //结算
                if (checkDataList.size() == 0) {
                    ZCUtils.showMsg(QuickOrderActivity.this, "未选中任何商品");
                    return;
                }

                /**
                 * 特殊情况只适用这一个页面有库存，外方仓，本地仓同类商品，购物车没有跳入小票分为两条
                 *  如果本地仓库存充足不允许下入外地仓
                 *  如果本地仓库存不足 允许选择外方仓()不管库存多少
                 *  库存满足购买数量，但是从外地仓调拨
                 *  本地仓库存不足，只能从外地仓调拨
                 */
                goodsListDb.clear();
                Intent intentZ = new Intent(QuickOrderActivity.this, ShopOrderActivity.class);
                Bundle bundle = new Bundle();
                StringBuilder imformation = new StringBuilder();
                canUseItegralAndCouponShowSign = false;
                for (int i = 0; i < checkDataList.size(); i++) {
                    //判断是否true是参加活动的产品还是可以显示积分和优惠券的产品
                    if (TextUtils.isEmpty(checkDataList.get(i).getCannotUseCouponsSign())) {
                        // Set true when any selected item has an empty or "0" cannot-use-coupons
                        // sign. It is reset to false at the start of each settlement.
                        canUseItegralAndCouponShowSign = true;
                    } else if (checkDataList.get(i).getCannotUseCouponsSign().equals("0")) {
                        canUseItegralAndCouponShowSign = true;
                    }

                    // Each selected row goes under "goodBean_" plus its index; the "size" extra
                    // added later tells the order page how many indexes, from 0, to read.
                    bundle.putSerializable("goodBean_" + i, checkDataList.get(i));

                    // The warehouse checks below apply only when warehouse display is "1";
                    // otherwise only the remote-arrival remark is built.
                    if(!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")){
                        // Both ids are reduced to their first two segments. The newer id is
                        // preferred; if empty, the older one is used. Each gets "_1" appended when
                        // the row is not a local selection, so "8_0" becomes "8_0_1" and stays
                        // "8_0" for a local one.
                        String oldMoveoutComeWarehouseId = baseWarehouseId(checkDataList.get(i).getMoveoutComeWarehouseId());
                        String moveoutComeWarehouseId = baseWarehouseId(checkDataList.get(i).getNewMoveoutComeWarehouseId());
                        if(!TextUtils.isEmpty(moveoutComeWarehouseId)){
                            if(checkDataList.get(i).isLocalSelect()){
                                checkDataList.get(i).setNewMoveoutComeWarehouseId(moveoutComeWarehouseId);
                            }else{
                                checkDataList.get(i).setNewMoveoutComeWarehouseId(moveoutComeWarehouseId + "_1");
                            }
                        }else{
                            if(!TextUtils.isEmpty(oldMoveoutComeWarehouseId)){
                                if(checkDataList.get(i).isLocalSelect()){
                                    checkDataList.get(i).setMoveoutComeWarehouseId(oldMoveoutComeWarehouseId);
                                }else{
                                    checkDataList.get(i).setMoveoutComeWarehouseId(oldMoveoutComeWarehouseId + "_1");
                                }
                            }
                        }
                        //未选择仓库
                        if (!"1".equals(OverNumSp.getOverLocalNum(QuickOrderActivity.this)) && TextUtils.isEmpty(oldMoveoutComeWarehouseId)) {
                            String goodsName = checkDataList.get(i).getGoodsName();
                            String msg = goodsName + "请选择仓库";
                            ZCUtils.showMsg(QuickOrderActivity.this,msg);
                            return;
                        }
                        if (!TextUtils.isEmpty(oldMoveoutComeWarehouseId)) {
                            int num = checkDataList.get(i).getLocalNum();
                            int outNum = checkDataList.get(i).getOutNum();
                            int buyNumber = checkDataList.get(i).getBuyNumber();
                            String concurrentSign = checkDataList.get(i).getConcurrentSign();
                            String goodsName = checkDataList.get(i).getGoodsName();
                            // The last segment of the base id picks the rule set, for example
                            // "8_0" gives "0" and "8_1" gives "1".
                            String moveoutComeNumId = oldMoveoutComeWarehouseId.substring(oldMoveoutComeWarehouseId.lastIndexOf("_") + 1);
                            if (moveoutComeNumId.equals("0")) {
                                // For "0": local stock covering the purchase is refused. Stock
                                // short even with remote goods is refused when the over-number
                                // flag is "0", unless both the other-store flag and the row's
                                // concurrent sign are "1". Otherwise the row passes; with local 3,
                                // remote 5 and a purchase of 6, it passes and a local selection
                                // joins goodsListDb.
                                if(num >= buyNumber){
                                    ToastUtil.showLongToast(goodsName + "本地仓数量足够，不允许选择外地仓！");
                                    return;
                                }else if (num + outNum < buyNumber&& (!"1".equals(Constant.OTHERSTORESIGN) || !"1".equals(concurrentSign))
                                        && OverNumSp.getOverNum(QuickOrderActivity.this).equals("0")) {
                                    ToastUtil.showLongToast(goodsName + "库存不足，不允许下单！");
                                    return;
                                }else{
                                    //记录需从外地仓调拨到本地仓的商品
                                    if(checkDataList.get(i).isLocalSelect()){
                                        goodsListDb.add(checkDataList.get(i));
                                    }
                                }
                                // Skips the remote-arrival remark for this row and moves on to the
                                // next one.
                                continue;
                            } else if (moveoutComeNumId.equals("1")){
                                // For "1": the order is refused only when local stock is below the
                                // purchase and the over-number flag is "0", and never when both
                                // the other-store flag and the concurrent sign are "1".
                                if (!"1".equals(Constant.OTHERSTORESIGN) || !"1".equals(concurrentSign)) {
                                    if (OverNumSp.getOverNum(QuickOrderActivity.this).equals("0") && num < buyNumber) {
                                        ToastUtil.showLongToast(goodsName + "本地库存不足！，不允许下单！");
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    // 是否启动异地到达
                    if (enableReach) {
                        String concurrentSign = checkDataList.get(i).getConcurrentSign();
                        int num = Mutils.string2int(checkDataList.get(i).getGoodsNum());
                        int outNum = Mutils.string2int(checkDataList.get(i).getOtherGoodsNum());
                        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                            num = checkDataList.get(i).getLocalNum();
                            outNum = checkDataList.get(i).getOutNum();
                        }
                        if (!checkDataList.get(i).isLocalSelect()) {
                            if ("1".equals(concurrentSign)){
                                imformation.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + Constant.DELIVERYTIME_OUTOF + "；");
                            }else if (checkDataList.get(i).getBuyNumber() > outNum){
                                imformation.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + outNum + checkDataList.get(i).getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF + "；");
                            }else {
                                imformation.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + Constant.DELIVERYTIME_OUTOF + "；");
                            }
                        } else if (checkDataList.get(i).getBuyNumber() <= num) {
                            imformation.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + Constant.DELIVERYTIME_LOCAL + "；");
                        } else if (num == 0) {
                            if ("1".equals(concurrentSign)){
                                imformation.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + Constant.DELIVERYTIME_OUTOF + "；");
                            }else if (checkDataList.get(i).getBuyNumber() > outNum){
                                imformation.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + outNum + checkDataList.get(i).getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF + "；");
                            } else {
                                imformation.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + checkDataList
                                        .get(i).getBuyNumber() + Constant.DELIVERYTIME_OUTOF + "；");
                            }
                        } else {
                            if ("1".equals(concurrentSign)){
                                imformation.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + num + checkDataList.get(i).getGoodsUnitName() +
                                        Constant.DELIVERYTIME_LOCAL + "，" + (checkDataList.get(i).getBuyNumber() - num) +
                                        checkDataList.get(i).getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF + "；");
                            }else if (checkDataList.get(i).getBuyNumber() > (num + outNum)){
                                imformation.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + num + checkDataList.get(i).getGoodsUnitName() +
                                        Constant.DELIVERYTIME_LOCAL + "，" + outNum + checkDataList.get(i).getGoodsUnitName() +
                                        Constant.DELIVERYTIME_OUTOF + "；");
                            }else {
                                imformation.append("商品[" + checkDataList.get(i).getGoodsName() + "]" + num + checkDataList.get(i).getGoodsUnitName() +
                                        Constant.DELIVERYTIME_LOCAL + "，" + (checkDataList.get(i).getBuyNumber() - num) +
                                        checkDataList.get(i).getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF + "；");
                            }
                        }
                    }
                }
                // The order page reads these extras with the rows: how many rows there are, that
                // they come from quick order, and whether points and coupons may be used.
                bundle.putInt("size", checkDataList.size());//选中商品大小
                bundle.putBoolean("QuickOrder",true);//快速下单据进订单
                bundle.putBoolean("canUseItegralAndCouponShowSign",canUseItegralAndCouponShowSign);//是否能够使用积分和优惠券
                intentZ.putExtras(bundle);

                // 存在异地到达
                if (enableReach) {
                    intentZ.putExtra("remark", imformation.toString());// 存异地到达信息
                }
                // 有库存区分情况
                if (!"radiateArea".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE) && !"othercomWarehouse".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE)) {
                    if (goodsListDb.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < goodsListDb.size(); i++) {
                            GoodsBean.GoodBean shoppingGoodsEntity = goodsListDb.get(i);
                            int num = shoppingGoodsEntity.getLocalNum();
                            int buy = shoppingGoodsEntity.getBuyNumber();
                            // Each line states purchase minus local stock as the amount moved, for
                            // example a purchase of 6 with local 3 gives 3.
                            stringBuilder.append(shoppingGoodsEntity.getGoodsName() + "从外地仓调拨" + (buy - num) + "条到本地仓,");
                        }
                        stringBuilder.append("外地仓可能无法及时送达，确定下单吗？");
                        showAlertDialog();
                        mTextViewMsg.setText(stringBuilder.toString());
                        // OK starts the order page with the intent already built; cancel only
                        // closes the dialog. The return prevents the order page from also opening
                        // right away.
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                startActivity(intentZ);
                            }
                        });
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        return;
                    }
                }
                startActivity(intentZ);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is the one toWindow uses, and result code 1 marks a confirmed choice in
        // the batch window; the code reads data without a null check in this branch.
        if (requestCode == 2 && resultCode == 1) {
            //从批次添加页面获取信息
            String moveoutComeWarehouseId = data.getStringExtra("moveoutComeWarehouseId");
            String outStoreShowWay = data.getStringExtra("outStoreShowWay");
            String moveoutComeWarehouseName = data.getStringExtra("moveoutComeWarehouseName");
            String buyNumber = data.getStringExtra("num");
            data.getStringExtra("storeState");
            int localNum = data.getIntExtra("localNum", 0);
            int outNum = data.getIntExtra("outNum", 0);
            String goodsBatchSort = data.getStringExtra("goodsBatchSort");
            String promotionId = data.getStringExtra("promotionId");
            String limit = data.getStringExtra("limitTimeAndNumFlag");
            String price = data.getStringExtra("price");
            String oldPrice = data.getStringExtra("oldPrice");
            String priceType = data.getStringExtra("priceType");
            String priceTypeInfo = data.getStringExtra("priceTypeInfo");
            String giftName = data.getStringExtra("giftName");
            String giftNewImgSrc = data.getStringExtra("giftNewImgSrc");
            String giftNum = data.getStringExtra("giftNum");
            String giftId = data.getStringExtra("giftId");
            String giftUnit = data.getStringExtra("giftUnit");
            String clientSalesPolicyNewDetailId = data.getStringExtra("clientSalesPolicyNewDetailId");
            String estimatedPrice = data.getStringExtra("estimatedPrice");
            // A missing "localSelect" extra counts as a local selection.
            boolean localSelectState = data.getBooleanExtra("localSelect",true);

            // Coming back with a result always leaves the row checked, then select-all and the
            // selection list are brought in line with the adapter.
            if (!goodsAdapter.getCheck(currentPosition)) {
                goodsAdapter.setCheck(currentPosition, true);
            }
            if (goodsAdapter.isCheckAll()) {
                mCtCheckAll.setChecked(true);
            } else {
                mCtCheckAll.setChecked(false);
            }
            checkDataList = goodsAdapter.getCheckDataList();

            //按辐射区查询实际出货仓
            if("1".equals(outStoreShowWay) && "1".equals(Constant.SHOWCOMEWAREHOUSE) && !TextUtils.isEmpty(moveoutComeWarehouseId)){
                String [] parts = moveoutComeWarehouseId.split("_");
                if (parts.length>1 && "0".equals(parts[1])){
                    getOutComWarehouseByRadiateArea(moveoutComeWarehouseId);
                }
            }

            // Every value returned by the batch window replaces the row's field; the limit sign is
            // kept only when it is "1" and is cleared otherwise.
            goodsList.get(currentPosition).setMoveoutComeWarehouseId(moveoutComeWarehouseId);
            goodsList.get(currentPosition).setMoveoutComeWarehouseName(moveoutComeWarehouseName);

            //批次排序
            goodsList.get(currentPosition).setGoodsBatchSort(goodsBatchSort);
            goodsList.get(currentPosition).setClientSalesPolicyGoodsNewId(promotionId);
            goodsList.get(currentPosition).setBuyNumber(Mutils.string2int(buyNumber));
            goodsList.get(currentPosition).setLimitClientSalesPolicyPriceSign(!"1".equals(limit) ? "" : limit);
            goodsList.get(currentPosition).setPrice(price);
            goodsList.get(currentPosition).setOldPrice(oldPrice);
            goodsList.get(currentPosition).setPriceType(priceType);
            goodsList.get(currentPosition).setPriceTypeInfo(priceTypeInfo);
            goodsList.get(currentPosition).setGiftId(giftId);
            goodsList.get(currentPosition).setGiftName(giftName);
            goodsList.get(currentPosition).setGiftNum(giftNum);
            goodsList.get(currentPosition).setGiftNewImgSrc(giftNewImgSrc);
            goodsList.get(currentPosition).setGiftUnit(giftUnit);
            goodsList.get(currentPosition).setClientSalesPolicyNewDetailId(clientSalesPolicyNewDetailId);
            goodsList.get(currentPosition).setEstimatedPrice(estimatedPrice);
            goodsList.get(currentPosition).setLocalNum(localNum);
            goodsList.get(currentPosition).setOutNum(outNum);
            goodsList.get(currentPosition).setLocalSelect(localSelectState);

            goodsAdapter.notifyDataSetChanged();
            // Server time is fetched again so the countdown picks up a row that may have become
            // limited-time.
            getSystemTime();
            mTvGoodsNumber.setText(goodsAdapter.getCheckNumber()+"");
            mTvMoney.setText(goodsAdapter.getCheckPrice()+"");
        }
    }

    //通过仓房获取出入库仓房
    private void getOutComWarehouseByRadiateArea(String moveoutComeWarehouseId){
        // Asks the server for the warehouse that serves this radiate area. On success the returned
        // id plus the original suffix becomes the row's new warehouse id: "5_0" with a reply of 9
        // gives "9_0", which settlement prefers over the chosen one.
        myProgressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("comId", StringUtils.null2Length0(goodsList.get(currentPosition).getComId()));
        map.put("goodsId", StringUtils.null2Length0(goodsList.get(currentPosition).getGoodsId()));
        map.put("goodsBatchSort", StringUtils.null2Length0(goodsList.get(currentPosition).getGoodsBatchSort()));
        // The first segment of the chosen id is sent as the radiate area id.
        map.put("switchRadiateAreaId", moveoutComeWarehouseId.split("_")[0]);
        map.put("latitude", StringUtils.null2Length0(Constant.LATITUDE));
        map.put("longitude", StringUtils.null2Length0(Constant.LONGITUDE));

        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getOutComWarehouseByRadiateArea", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Replies after the activity has started finishing are ignored so no dialog or
                // message touches a closing screen.
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                ZCUtils.showMsg(QuickOrderActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String strState = jsonObject.getString("state");
                    if ("1".equals(strState)) {
                        //出货仓编号
                        if(jsonObject.has("comWarehouseId")){
                            String comWarehouseId = jsonObject.getString("comWarehouseId");
                            String [] parts = moveoutComeWarehouseId.split("_");
                            // The new id is written only when the chosen id has exactly two
                            // segments; the row at currentPosition at reply time is the one
                            // updated.
                            if (parts.length == 2){
                                String newWarehouseId = comWarehouseId + "_" + parts[1];
                                goodsList.get(currentPosition).setNewMoveoutComeWarehouseId(newWarehouseId);
                            }
                        }
                    } else {
                        ZCUtils.showMsg(QuickOrderActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    ZCUtils.showMsg(QuickOrderActivity.this, e.getMessage());
                }
            }
        });
    }

    // 点击跳转搜索商品详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(QuickOrderActivity.this, GoodsDetailFragmentActivity.class);
        // List positions are one ahead of goodsList because the pull-to-refresh list adds a header
        // row, so position 1 maps to index 0.
        GoodsBean.GoodBean goodsEntity = goodsList.get(position - 1);
        if (goodsEntity != null) {
            intent.putExtra("falsePrice", false);
            intent.putExtra("showStore", true);
            intent.putExtra("promotionId", goodsEntity.getClientSalesPolicyGoodsNewId());
            intent.putExtra("goodsEntity", goodsEntity);// 传值
            intent.putExtra("source","我的");
            intent.putExtra("sourceDetail","快速下单");
            startActivity(intent);
        }
    }

    /**
     * 开始倒计时
     */
    public void setDate() {
        // Only one timer is made for the activity's lifetime: later calls find the task set and
        // return. Rows updated by getSystemTime are then counted down by the timer already
        // running.
        if (mTimerTask == null) {//防止重复创建，扰乱最终结果
            // The task starts after 10 ms and repeats every 1000 ms on the timer's own thread, and
            // posts the list work and screen updates to the main thread through the handler.
            mTimer = new Timer();
            mTimerTask = new TimerTask() {

                @Override
                public void run() {
                    // The work is posted to the handler so the list and the adapter are only
                    // touched on the thread that created the handler.
                    handler.post(new Runnable() {
                    @Override
                    public void run() {

                    // Every limited-time row loses one second per tick, floored at 0, and is
                    // marked "抢购结束" once at 0; for example 2 becomes 1, then 0 with the ended
                    // state. The local mTime shadows the field, so the field keeps the value last
                    // set by getSystemTime.
                    boolean flag = false;
                    for (int i = 0; i < goodsList.size(); i++) {
                        String limitClientSalesPolicyPriceSign = goodsList.get(i).getLimitClientSalesPolicyPriceSign();
                        int mTime = 0;
                        if (!TextUtils.isEmpty(limitClientSalesPolicyPriceSign)) {
                            mTime = goodsList.get(i).getmTime();
                            if (mTime >= 1) {
                                mTime = mTime - 1;
                            } else {
                                mTime = 0;
                            }

                            if(mTime <= 0){
                                goodsList.get(i).setmState("抢购结束");
                            }
                            goodsList.get(i).setmTime(mTime);
                            flag = true;
                        }
                    }
                    // The adapter is refreshed only when at least one limited-time row exists.
                    if (flag) {
                        handler.sendEmptyMessage(0);
                    }
                    }
                    });
                }
            };
            //定时器
            mTimer.scheduleAtFixedRate(mTimerTask, 10, 1000);
        }
    }

    private void getSystemTime() {
        // Asks the server for its current time and derives each limited-time row's countdown and
        // state from it, then starts the per-second timer.
        String url = base_url + "/PhoneHomePageAction.do?method=getNowDate";
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        netUtil.httpUtilsPostRequest(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    String strState = jsonObject.getString("state");
                    if (strState.equals("1")) {
                        mNowDate = jsonObject.getString("nowDate");
                        boolean flag = false;
                        for (int i = 0; i < goodsList.size(); i++) {
                            String limitClientSalesPolicyPriceSign = goodsList.get(i).getLimitClientSalesPolicyPriceSign();
                            if (!TextUtils.isEmpty(limitClientSalesPolicyPriceSign)) {
                                mStartDate = goodsList.get(i).getLimitClientSalesPolicyStartDate();
                                mStopDate = goodsList.get(i).getLimitClientSalesPolicyStopDate();
                                // Dates are compared as strings. Between start and stop the
                                // countdown runs to the stop date; past the stop it is 0; before
                                // the start it runs to the start date.
                                if(mNowDate.compareTo(mStartDate) >= 0) {
                                    if(mStopDate.compareTo(mNowDate) >= 0){
                                        //在时间范围内
                                        mTime = DateUtil.differentDaySecond(mNowDate, mStopDate);
                                    }else{
                                        //不在时间范围内
                                        mTime = 0;
                                    }
                                }else{
                                    //不在时间范围内
                                    mTime = DateUtil.differentDaySecond(mNowDate, mStartDate);
                                }

                                // One second is taken off and the result floored at 0, so 100
                                // seconds to go becomes 99 and 0 stays 0.
                                if (mTime >= 1) {
                                    mTime = mTime - 1;
                                } else {
                                    mTime = 0;
                                }

                                //时间范围
                                if(mNowDate.compareTo(mStartDate) >= 0) {
                                    if(mStopDate.compareTo(mNowDate) >= 0){
                                        //在时间范围内
                                        goodsList.get(i).setmState("抢购中");
                                    }else{
                                        //不在时间范围内
                                        goodsList.get(i).setmState("抢购结束");
                                    }
                                }else{
                                    //不在时间范围内
                                    goodsList.get(i).setmState("即将开抢");
                                }

                                goodsList.get(i).setmTime(mTime);
                                flag = true;
                            }
                        }
                        // The timer starts only when some row is limited-time and both dates were
                        // read.
                        if (!flag) {
                            return;
                        }
                        if (mStartDate == null || mStopDate == null) {
                            return;
                        }
                        setDate();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * UI更新
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 comes from each timer tick that touched a limited-time row; the adapter
            // gets the field mTime.
            switch (msg.what) {
                case 0:
                    goodsAdapter.setDate(mTime);
                    break;
            }
        }
    };

    /**
     * Created on the first setDate call and cancelled in onDestroy.
     */
    private Timer mTimer; //定时器
    private TimerTask mTimerTask; //定时任务1

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops the ticks that post list work after the screen is gone.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    //////////// 批次处理 /////////

    private void getCompageSalesPolicyGoodsBatchSort(final String goodsId, String comId) {
        // Every failure path, network or parsing, falls through to initBatch with a null list, so
        // checking the row still goes ahead using the batches it already has; initBatch also
        // dismisses the progress dialog shown here.
        myProgressDialog.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("tokenId", tokenId);
        map.put("goodsId", goodsId);
        map.put("comId", StringUtils.null2Length0(comId));
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAction.do?method=getCompageSalesPolicyGoodsBatchSort", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                // 获取失败没有所谓批次默认
                initBatch(null, goodsId);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (isFinishing()) {
                        return;
                    }
                    PolicyGoodsBatchSortBean mPolicyGoodsBatchSortBeans = ParseUtils.parseJson(response, PolicyGoodsBatchSortBean.class);
                    // Only state "1" supplies the server's batch names; any other state behaves
                    // like a failure.
                    if (mPolicyGoodsBatchSortBeans.getState().equals("1")) {
                        List<String> goodsBatchSorts = mPolicyGoodsBatchSortBeans.getGoodsBatchSort();
                        initBatch(goodsBatchSorts, goodsId);
                    } else {
                        initBatch(null, goodsId);
                    }
                } catch (Exception e) {
                    initBatch(null, goodsId);
                }
            }
        });
    }

    /**
     * Merges the server's batch names into the row at currentPosition, adding only names it does
     * not already hold: existing [A] and server [A, B] give [A, B]. A null or empty server list
     * leaves the row unchanged.
     */
    public void initBatch(List<String> goodsBatchSorts, String goodsId) {
        myProgressDialog.dismiss();
        List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts1 = goodsAdapter.getDataList().get(currentPosition).getGoodsBatchSorts();
        if (goodsBatchSorts != null && goodsBatchSorts.size() > 0) {
            if (goodsBatchSorts1 == null) {
                goodsBatchSorts1 = new ArrayList<>();
            }
            for (int i = 0; i < goodsBatchSorts.size(); i++) {
                boolean found = false;
                //判断是否这个货已经有了(传过来的和现在有的货比较)
                for (int j = 0; goodsBatchSorts1 != null && j < goodsBatchSorts1.size(); j++) {
                    if (goodsBatchSorts.get(i).equals(goodsBatchSorts1.get(j).getGoodsBatchSort())) {
                        found = true;//如果这些货有了就算true下面不管
                        break;
                    }
                }
                if (!found) {//只要没有的货，都添加到goodsBatchSortsBeen
                    GoodsBean.GoodsBatchSortsBean goodsBatchSortsBean1 = new GoodsBean.GoodsBatchSortsBean();
                    goodsBatchSortsBean1.setGoodsId(goodsId);
                    goodsBatchSortsBean1.setGoodsBatchSort(goodsBatchSorts.get(i));
                    goodsBatchSorts1.add(goodsBatchSortsBean1);
                }
            }
            goodsAdapter.getDataList().get(currentPosition).setGoodsBatchSorts(goodsBatchSorts1);
        }

        // With warehouse display off and no batches the row is checked directly; otherwise the
        // batch window opens and the row is checked when it returns a result.
        if (!"1".equals(Constant.SHOWCOMEWAREHOUSE) && (goodsBatchSorts1==null || goodsBatchSorts1.size() <= 0)) {
            // 选中
            if (!goodsAdapter.getCheck(currentPosition)) {
                goodsAdapter.setCheck(currentPosition, true);

                GoodsBean.GoodBean goodsBean = (GoodsBean.GoodBean) goodsAdapter.getItem(currentPosition);
                String limitClientSalesPolicyPriceSign = goodsBean.getLimitClientSalesPolicyPriceSign();
                if(!TextUtils.isEmpty(limitClientSalesPolicyPriceSign)){
                    // A limited-time row switches its promotion id to the limit price id when it
                    // becomes checked.
                    goodsBean.setClientSalesPolicyGoodsNewId(goodsBean.getLimitClientSalesPolicyPriceId());
                }
            }
            if (goodsAdapter.isCheckAll()) {
                mCtCheckAll.setChecked(true);
            } else {
                mCtCheckAll.setChecked(false);
            }
            checkDataList = goodsAdapter.getCheckDataList();
        } else {
            toWindow();
        }

        // The totals are refreshed on both paths, so they are correct even when the window is
        // opened.
        mTvGoodsNumber.setText(goodsAdapter.getCheckNumber()+"");
        mTvMoney.setText(goodsAdapter.getCheckPrice()+"");
    }

    /**
     * Opens the batch and warehouse window for the row at currentPosition and waits for its result
     * with request code 2.
     */
    private void toWindow() {

        GoodsBean.GoodBean goodsEntity = (GoodsBean.GoodBean) goodsAdapter.getItem(currentPosition);

        Intent intent = new Intent(QuickOrderActivity.this, AddBatchGoodsWindow3.class);
        intent.putExtra("goodsEntity", goodsEntity);
        intent.putExtra("goodsBatchSorts", goodsEntity.getGoodsBatchSort());
        intent.putExtra("type", 1);
        intent.putExtra("from", "list");
        String newMoveoutComeWarehouseId = goodsEntity.getMoveoutComeWarehouseId();

        intent.putExtra("moveoutComeWarehouseId", newMoveoutComeWarehouseId);

        if (!TextUtils.isEmpty(newMoveoutComeWarehouseId)) {

            // A warehouse id ending in "_0" asks only for the part beyond local stock, so a
            // purchase of 10 with local 4 sends 6; any other or empty id sends the full purchase.
            if (newMoveoutComeWarehouseId.substring(newMoveoutComeWarehouseId.lastIndexOf("_") + 1).equals("0")) {
                intent.putExtra("inputNum", goodsEntity.getBuyNumber() - goodsEntity.getLocalNum());
            } else {
                intent.putExtra("inputNum", goodsEntity.getBuyNumber());
            }
        } else {
            intent.putExtra("inputNum", goodsEntity.getBuyNumber());
        }
        intent.putExtra("price", goodsEntity.getPrice());//单价
        intent.putExtra("oldPrice", goodsEntity.getOldPrice());//原价
        intent.putExtra("promotionId", goodsEntity.getClientSalesPolicyGoodsNewId());//优惠id
        // The limit flag is "1" when the row has a limit sign and "0" otherwise.
        intent.putExtra("limit", !TextUtils.isEmpty(goodsEntity.getLimitClientSalesPolicyPriceSign()) ? "1" : "0");
        // A purchase of 0 or less is sent as "1".
        intent.putExtra("num", goodsEntity.getBuyNumber() > 0 ? goodsEntity.getBuyNumber() + "" : "1");//购买数量
        intent.putExtra("backRefresh", true);
        String url;
        // A null new image path builds the URL from the old path plus the token; an empty one
        // sends the fixed text "a"; otherwise the new path is used.
        if (goodsEntity.getNewImgSrc() == null) {
            url = SpUtils.getInstance(this).getString("base_url", null) + "/" + goodsEntity.getImgSrc() + "&tokenId=" + tokenId;
        } else if (TextUtils.isEmpty(goodsEntity.getNewImgSrc())) {
            url = "a";
        } else {
            url = SpUtils.getInstance(this).getString("base_url", null) + "/" + goodsEntity.getNewImgSrc();
        }
        intent.putExtra("url", url);
        startActivityForResult(intent, 2);
    }

    private void getEstimatedPrice(final int position) {

        myProgressDialog.show();
        // The row object is captured at call time, so the reply updates that object even if the
        // list changes before it arrives.
        final GoodsBean.GoodBean mGoodsEntity = goodsList.get(position);
        Map<String, String> map = new HashMap<String, String>();
        map.put("tokenId", tokenId);
        map.put("goodsId", mGoodsEntity.getGoodsId());
        map.put("price", StringUtils.null2Length0(mGoodsEntity.getPrice()));
        map.put("comId", StringUtils.null2Length0(mGoodsEntity.getComId()));
        map.put("num", mGoodsEntity.getBuyNumber() + "");//购买数量
        map.put("favourableOne", StringUtils.null2Length0(mGoodsEntity.getFavourableOne()));
        map.put("discount", StringUtils.null2Length0(mGoodsEntity.getDiscount()));
        map.put("searchCompagePolicySign", "1");
        map.put("clientSalesPolicyGoodsNewId", StringUtils.null2Length0(mGoodsEntity.getClientSalesPolicyGoodsNewId()));
        map.put("goodsBatchSort", StringUtils.null2Length0(mGoodsEntity.getGoodsBatchSort()));
        // "goodsBatchSorts" is "-1" when the row has no batch; "useNumAndGoodsBatchSort" asks for
        // a price by both quantity and batch.
        map.put("goodsBatchSorts", TextUtils.isEmpty(mGoodsEntity.getGoodsBatchSort()) ? "-1" : mGoodsEntity.getGoodsBatchSort());
        //按数量和批次查询
        map.put("useNumAndGoodsBatchSort", "1");
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getEstimatedPrice", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                try {
                    PromotionPriceBean pricePromotionBean = ParseUtils.parseJson(response, PromotionPriceBean.class);
                    // On state 1 the price, promotion, discount and gift fields are replaced from
                    // the reply, and the limit sign is kept only when the flag is "1". The
                    // countdown data is refreshed because the reply can switch limited-time
                    // pricing on or off.
                    if (pricePromotionBean.getState() == 1) {
                        String limitTimeAndNumFlag = pricePromotionBean.getLimitTimeAndNumFlag();
                        limitTimeAndNumFlag = TextUtils.isEmpty(limitTimeAndNumFlag) ? "0" : limitTimeAndNumFlag;
                        mGoodsEntity.setPrice(pricePromotionBean.getPrice());//折扣价
                        mGoodsEntity.setOldPrice(pricePromotionBean.getOldPrice());//原价
                        mGoodsEntity.setEstimatedPrice(pricePromotionBean.getEstimatedPrice());//总价
                        mGoodsEntity.setClientSalesPolicyGoodsNewId(pricePromotionBean.getClientSalesPolicyGoodsNewId());//促销Id
                        mGoodsEntity.setFavourableOne(pricePromotionBean.getFavourableOne() );//活动一
                        mGoodsEntity.setLimitClientSalesPolicyPriceSign(!limitTimeAndNumFlag.equals("1")? "" : limitTimeAndNumFlag) ;//限时秒杀标已（0不是，1是）
                        mGoodsEntity.setDiscount(pricePromotionBean.getDiscount() );//返点
                        mGoodsEntity.setPriceType(pricePromotionBean.getPriceType() );//活动二
                        mGoodsEntity.setPriceTypeInfo(pricePromotionBean.getPriceTypeInfo() );//活动三
                        mGoodsEntity.setGiftId(pricePromotionBean.getGiftId() );//赠品ID
                        mGoodsEntity.setGiftName(pricePromotionBean.getGiftName() );//赠品名称
                        mGoodsEntity.setGiftNum(pricePromotionBean.getGiftNum() );//赠品数量
                        mGoodsEntity.setGiftNewImgSrc(pricePromotionBean.getGiftNewImgSrc() );//赠品新图片
                        mGoodsEntity.setGiftUnit(pricePromotionBean.getGiftUnit() );//赠品单位
                        mGoodsEntity.setClientSalesPolicyNewDetailId(pricePromotionBean.getClientSalesPolicyNewDetailId() );//商品促销ID
                        mTvGoodsNumber.setText(goodsAdapter.getCheckNumber()+"");
                        mTvMoney.setText(goodsAdapter.getCheckPrice()+"");
                        getSystemTime();
                        goodsAdapter.notifyDataSetChanged();
                    }else{
                        // The server message is shown and the row keeps its previous prices.
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast(pricePromotionBean.getMessage());
                    }
                } catch (Exception e) {
                    myProgressDialog.dismiss();
                }
            }
        });
    }

    // ====================== 网络 ======================

    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        @Override
        public void onResponseFailure(String failMsg, String failUrl) {
            // Runs for any failed page request. The error text is matched by substring: timeouts
            // and refused connections get fixed messages, anything else is shown as received.
            if (null != myProgressDialog) {
                myProgressDialog.dismiss();
            }
            // A failed request gives back its page so the next pull asks for it again.
            pagerNo--;
            // 连接服务器失败
            if (failMsg.contains("timed out") || failMsg.contains("TimeoutException")) {
                ZCUtils.showMsg(QuickOrderActivity.this, "连接超时，请稍候重试！");
            } else if (failMsg.contains("refused")) {
                ZCUtils.showMsg(QuickOrderActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(QuickOrderActivity.this, failMsg);
            }
        }

        @Override
        public void onResponseSucceed(String result, String succeedUrl) {
            // Late replies after finishing are ignored.
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // 中间商搜索商品
            try {
                GoodsListInfo mGoodsListInfo = ParseUtils.parseJson(result, GoodsListInfo.class);
                if (mGoodsListInfo.getState() == 1) {
                    // The adapter is told whether to hide other-store stock, as reported by this
                    // page.
                    goodsAdapter.setNoShowOtherStore(mGoodsListInfo.getNoShowOtherStore());

                    // An empty page means no more data and shows "暂无数据".
                    if (mGoodsListInfo.getResult().size() == 0) {
                        ZCUtils.showMsg(QuickOrderActivity.this, "暂无数据");
                        goodsHasMoreData = false;

                    } else {
                        // 判断是否有更多数据
                        if (mGoodsListInfo.getTotalPage() == mGoodsListInfo.getPageNo()) {
                            goodsHasMoreData = false;
                        } else {
                            goodsHasMoreData = true;
                        }
                    }

                    // 滚动刷新列表
                    if (mGoodsListInfo.getTotalPage() > pagerNo - 1) {

                        //判断加载进来的列表是否有已经选中的
                        for(int i=0;i<checkDataList.size();i++){
                            String limitComId = checkDataList.get(i).getComId();
                            String limitGoodId = checkDataList.get(i).getGoodsId();

                            for(int j=0;j<mGoodsListInfo.getResult().size();j++){
                                String comId = mGoodsListInfo.getResult().get(j).getComId();
                                String goodId = mGoodsListInfo.getResult().get(j).getGoodsId();
                                String limitIds = limitComId + limitGoodId;
                                String Ids = comId + goodId;
                                if(limitIds.equals(Ids)){
                                    mGoodsListInfo.getResult().set(j, checkDataList.get(i));
                                }
                            }
                        }

                        boolean flag = false;
                        for (int i = 0; i < mGoodsListInfo.getResult().size(); i++) {
                            String limitClientSalesPolicyPriceSign = mGoodsListInfo.getResult().get(i).getLimitClientSalesPolicyPriceSign();
                            // Limited-time rows not already checked start at the minimum purchase
                            // number for their promotion; server time is then fetched for their
                            // countdown.
                            if(!TextUtils.isEmpty(limitClientSalesPolicyPriceSign) && !mGoodsListInfo.getResult().get(i).isCheckFlag()){

                                mGoodsListInfo.getResult().get(i).setBuyNumber(Mutils.string2int(mGoodsListInfo.getResult().get(i).getLimitClientSalesPolicyMinNum()));
                                flag = true;
                            }
                        }
                        goodsList.addAll(mGoodsListInfo.getResult());
                        if (flag) {
                            getSystemTime();
                        }
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showShortToast("无更多数据");
                    }
                    // Ends the pull indicator for every reply with state 1, whether or not rows
                    // were added.
                    mPullToRefreshListView.onRefreshComplete();
                } else {
                    ZCUtils.showMsg(QuickOrderActivity.this, mGoodsListInfo.getMessage());
                }
            } catch (Exception e) {
                // A reply that cannot be parsed is treated as an expired login. The dialog is
                // built only if none exists yet, and its OK button closes every activity.
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }

        }
    };
    
}
