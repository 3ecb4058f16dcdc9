/*
 * Shows a searchable, paged list of goods that a client can browse, open and add to the shopping
 * cart. onCreate reads the launch extras and builds endpoint URLs from the stored base_url. It
 * then either searches at once (history mode) or loads the top navigation types, which pick a tab,
 * load that tab's left-side items and finally query goods. Every NetUtil response arrives in one
 * listener and is routed by the shared condition field (or cartCondition for the cart-count URL),
 * so each request method sets it before sending. Adding to the cart runs through a batch lookup,
 * an optional warehouse stock lookup and a popup activity whose result sends the save request;
 * flash-sale goods instead read the cart and create or increment a line directly.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.adapter.SearchTypeAdapter;
import com.solrinix.app.adapter.SearchTypeItemAdapter;
import com.solrinix.app.adapter.ShopComAdapter;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.bean.GoodsListInfo;
import com.solrinix.app.bean.PolicyGoodsBatchSortBean;
import com.solrinix.app.bean.SearchTypeBean;
import com.solrinix.app.bean.SearchTypeItemBean;
import com.solrinix.app.client.adapter.ClientAddGoodsAdapter2;
import com.solrinix.app.client.bean.AddShopCarBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarNumberBean;
import com.solrinix.app.client.bean.ShophomeSetBean;
import com.solrinix.app.client.fragment.ChoiceFragment;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.MyActivityManager;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AddBatchGoodsWindow3;
import com.solrinix.app.view.AddGoodsWindow;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.MyProgressDialog;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientAddGoodsActivity extends BaseSingleActivity implements View.OnClickListener {
    @ViewInject(R.id.ib_back)
    private ImageButton ibBack;
    @ViewInject(R.id.et_input)
    private EditText etAddGoodsInput;
    @ViewInject(R.id.iv_search_clear)
    private ImageView ivAddGoodsClear;
    @ViewInject(R.id.tv_goods_money)
    private TextView tvGoodsMoney;
    @ViewInject(R.id.tv_goods_volume)
    private TextView tvGoodsVolume;
    @ViewInject(R.id.tv_filter_add_goods)
    private TextView mTextViewFilter;
    @ViewInject(R.id.btn_search)
    private Button btnAddGoodsSearch;
    @ViewInject(R.id.rl_shopCar)
    private RelativeLayout rlShopCar;
    @ViewInject(R.id.tv_goodsAmount)
    private TextView tvGoodsAmount;
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.sSmartRefreshLayout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @ViewInject(R.id.cb_sortByHasNumSign)
    private CheckBox cb_sortByHasNumSign;
    @ViewInject(R.id.rv_left)
    private RecyclerView rv_left;
    @ViewInject(R.id.rv_title)
    private RecyclerView rv_title;
    @ViewInject(R.id.rv_comids)
    private RecyclerView rv_comids;
    @ViewInject(R.id.view_line2)
    private View view_line2;
    @ViewInject(R.id.ll_shaixuan_add_goods)
    private LinearLayout ll_shaixuan_add_goods;
    @ViewInject(R.id.ll_title)
    private LinearLayout ll_title;
    @ViewInject(R.id.cbCheckIntegral)
    private CheckBox mCbCheckIntegral;
    /**
     * One NetUtil instance carries the paged-list, navigation, cart and add-to-cart requests, and
     * all of them report to mOnResponseNetFinishListener; the other helper calls on it take their
     * own per-call callbacks.
     */
    private NetUtil netUtil;// 网络访问
    public TextView mTextViewMsg;// 弹框消息
    public Button mButtonOK;// 弹框按钮
    public Button mButtonNO;// 弹框按钮
    /**
     * Created lazily by showAlertDialog; the exception path only builds it while it is still null,
     * so at most one re-login prompt is created per activity.
     */
    public MyDialog alertDialog;// 公共弹窗
    private MyActivityManager activityManager;// 管理器
    public MyProgressDialog myProgressDialog;// 加载对话框
    /**
     * Shared by reference with goodsAdapter, so clearing or appending here followed by
     * notifyDataSetChanged is how the visible list changes; click handlers index into it by
     * adapter position.
     */
    private List<GoodsBean.GoodBean> goodsList = new ArrayList<>();// 获取的数据集合
    private ClientAddGoodsAdapter2 goodsAdapter;// 商品列表适配器
    private String tokenId;// token
    private String base_url;
    private String goodsListUrl;
    private String goodsListUrl2;// 请求商品的url
    private String getShopCarList_url;// 请求购物车数量的url
    private String getSearchType_url;// 请求商品搜索导航数据的url
    private String getContentBySearchType_url;// 请求商品搜索导航内容的url
    private GridLayoutManager gridLayoutManager;// 顶部导航栏
    private String classId;// 品类ID
    /**
     * Incremented before each page request, so after searchGoods resets it to 0 the first request
     * sends pageNo 1, and each load-more sends the next page.
     */
    private int pagerNo = 0;// 页码
    /**
     * Set from the last FINDSHOP response: false on an empty page or when totalPage equals
     * pagerNo, true otherwise; load-more only requests another page while it is true.
     */
    private boolean goodsHasMoreData = false;// 是否还有更多数据
    /**
     * At most one of sortByPrice and sortBySellNum differs from 2, because each header click
     * resets the other to 2 before toggling its own between 1 and 0.
     */
    private int sortByPrice = 2;// 排序 价格 2 默认 降序 1 升序 0
    private int sortBySellNum = 2;// 排序 销量 2 默认 降序 1 升序 0
    private String comId = null;// 品牌ID
    /**
     * Read by the response listener to decide how to parse the next reply; every request except
     * the cart count must set it just before sending.
     */
    private int condition;// 菜单标记
    /**
     * Chosen in getCarData from versionFlag and used instead of condition whenever the reply comes
     * from getShopCarList_url.
     */
    private int cartCondition;// 购物车数量请求标记
    /**
     * Values held in condition and matched by the response switch; together with ADDCARTNUM (4)
     * they are all distinct, which any new code must keep.
     */
    private final int FINDSHOP = 1;// 查询商品列表
    private final int GETSHOPCARLIST = 7;// 查询购物车列表
    private final int SHOP_CAR_NUMBER = 8;// 查询购物车数量
    private final int GET_SEARCHTYPE = 9;// 查询商品搜索导航数据
    private final int GET_CONTENTBYSEARCHTYPE = 17;// 查询商品搜索导航内容
    private final int ADDSHOPCAR = 2;// 添加到购物车
    private final int GETSHOPCARLIST2 = 3;
    private boolean showStore = true;//是否显示库存
    private boolean mFalsePriceFlag = true;
    /**
     * Set to whether isViewNumSign equals "1" on page loads without property, and passed to the
     * detail screen for flash-sale items only.
     */
    private boolean mIsShow;
    private String couponsId = "";
    private String compagePolicyId = "";
    /**
     * Launch extra; "1" shows the points checkbox and hides the stock-sort checkbox, and the raw
     * value is sent with navigation content requests.
     */
    private String isUseIntegralPaySign="0";
    /* 初次进来 传过来的 品牌 米胎 规格 值 */
    private String mBrandList_out = "";
    private String mMouthsizeList_out = "";
    private String mSpecList_out = "";
    /* 识别最终传给服务器的品牌 米胎 规格 值 */
    private String mSaleList = "";// 销量值
    private String mBrandList = "";// 品牌值
    private String mSpecList = "";// 规格值
    private String mFigureList = "";// 花纹id 多选
    private String mMouthSizeList = "";// 米胎
    private String mSpeedLevelIds = "";// 限速级别id 多选
    private String mLabelIds = "";// 商品标签 多选
    /* 二级导航选项值 */
    private String mSaleListLeft = "";// 销量值
    private String mBrandListLeft = "";// 品牌值
    private String mSpecListLeft = "";// 规格值
    private String mFigureListLeft = "";// 花纹id 多选
    private String mMouthSizeListLeft = "";// 米胎
    private String mLabelListLeft = "";// 商品标签 多选
    /* 名称 */
    private String mTypeNames = "";// 销量值
    private String mTagNames = "";// 品牌值
    private String mStandardNames = "";// 规格值
    private String mPatternNames = "";// 花纹id 多选
    private String mMouthSizeNames = "";// 米胎
    private String mSpeedLevelNames = "";// 限速级别id 多选
    private String mLabelNames = "";// 商品标签 多选
    /**
     * A non-empty value hides the filter bar, tabs and left list, skips the navigation requests
     * and searches goods directly.
     */
    private String history;// 历史搜索
    private ChoiceFragment mChoiceFragment;// 筛选对话框
    private String mSource = "";
    private String mSourceDetail = "";
    private ShopComAdapter shopComAdapter;
    private String CarTypeId;
    private String carTagId;
    /**
     * Bounds are set once in initData because setCompoundDrawables draws nothing for drawables
     * without bounds.
     */
    Drawable drabUp;
    Drawable drabDown;
    private String barCode;// 扫码返回
    /**
     * Set true on a warehouse change. It forces the filter button to rebuild the panel with fresh
     * arguments, and it makes each page response also refresh the cart badge until the filter
     * button clears it.
     */
    private boolean changeCom;// 是否切换仓库
    private SearchTypeAdapter searchTypeAdapter;// 顶部导航栏
    private SearchTypeItemAdapter searchTypeItemAdapter;// 左侧导航
    private List<SearchTypeBean.ResultBean> searchTypeList = new ArrayList<>();// 搜索分类导航数据源
    private List<SearchTypeItemBean.ResultBean> searchTypeItemList = new ArrayList<>();// 搜索分类导航内容数据源
    private List<ShopCarBean.ShopCar> shopCarList = new ArrayList<>();//购物车list
    /**
     * The item the user last acted on. The whole add-to-cart chain (initBatch,
     * getOutOfComWarehouse, addShopCar, addShopCarRequest, getOutComWarehouseByRadiateArea) and
     * the flash-sale cart matching read it, so it must be set before any of them runs.
     */
    private GoodsBean.GoodBean goodsEntity;//查询商品list
    /**
     * Index of the flash-sale item whose add was requested; the GETSHOPCARLIST2 branch reads
     * goodsList at this index when the cart reply arrives.
     */
    private int SelectPostion = 0;//list选中下标
    private final static int ADDCARTNUM = 4;
    /**
     * Static, so it is shared by every instance; it is rewritten each time a flash-sale add is
     * sent.
     */
    private static String ADD_CART_URL = "";
    /**
     * Decides whether a flash-sale add creates a cart line (save4LimitTime with the minimum
     * quantity) or increments an existing one (updateNumOne).
     */
    private boolean isFirst = true;
    /**
     * Filled by the same price rule in the child-click handler and in addShopCar, then passed to
     * the batch popup.
     */
    String price;
    String oldPrice = "";
    private boolean versionFlag;
    private String isViewNumSign;
    /**
     * Comes back from the batch popup; when false the chosen warehouse id is sent with "_1"
     * appended.
     */
    boolean localSelect = true;
    private String goodsBatchSort;
    private String promotionId;
    /**
     * Keys are comId and goodsId concatenated; a key is added the first time an item is sent to
     * the cart so the tracking event fires once per item, and the list is passed to
     * AddGoodsWindow.
     */
    private List<String> comIdGoodIdList = new ArrayList<>();//供应商和商品id集合
    /**
     * Totals computed by getOutOfComWarehouse: stock rows whose id ends in "_0" add to outNum and
     * rows ending in "_1" add to localNum.
     */
    int outNum;
    int localNum;
    private List<String> comIdGoodIdLimitList = new ArrayList<>();//供应商和商品id集合(限时抢购)
    /**
     * True until the first page response, which then fetches the cart badge instead of closing the
     * progress dialog; the cart reply closes it.
     */
    private boolean first = true;
    /**
     * These three come from the batch popup result and steer the warehouse handling in
     * addShopCarRequest.
     */
    private String outStoreShowWay;
    private String moveoutComeWarehouseId;
    private String storeStatus;
    /**
     * When non-empty, page requests go to goodsListUrl2 through getDataFromNet2 and the goods are
     * read from the response's data field instead of result.
     */
    private String property;//首页进入 传过来的属性
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_add_goods);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        // Must run before any @ViewInject field is touched; until then every injected view is
        // null.
        ViewUtils.inject(this);
        Mutils.setThemeRoundEmptyBg(btnAddGoodsSearch);
        cb_sortByHasNumSign.setTextColor(Mutils.getThemeColor(getResources().getColor(R.color.home_orange)));
        // 管理器 推送activity
        activityManager = MyActivityManager.getInstance();
        activityManager.pushOneActivity(this);
        // Read before initData, because initData checks it to decide whether the stock-sort
        // checkbox is shown.
        property = getIntent().getStringExtra("property");
        // The search box can be filled from three extras in turn: this one, then BARCODE and goods
        // inside initData, so the last non-empty of them wins.
        String b_tyreName = getIntent().getStringExtra("b_tyreName");
        if(!TextUtils.isEmpty(b_tyreName)){
            etAddGoodsInput.setText(b_tyreName);
        }
        // Read before initData because initData hides the warehouse strip when history is set.
        history = getIntent().getStringExtra("history");
        initData();
        // Runs after initData, which creates netUtil, mChoiceFragment and both navigation adapters
        // that get listeners here; it also means the checkbox state restored in initData does not
        // fire a search.
        setListener();
        // History mode never loads navigation, so the goods query is sent immediately with
        // whatever filters the extras set.
        if (!TextUtils.isEmpty(history)) {
            ll_shaixuan_add_goods.setVisibility(View.GONE);
            ll_title.setVisibility(View.GONE);
            rv_left.setVisibility(View.GONE);
            searchGoods(false);
        } else {
            getSearchType();
        }
    }

    private void initData() {
        myProgressDialog = MyProgressDialog.createDialog(this);
        // The token is read once and sent with every request in this screen.
        tokenId = SpUtils.getInstance(this).getString("token_id", "");
        netUtil = new NetUtil();
        mChoiceFragment = new ChoiceFragment();
        etAddGoodsInput.setHint("请输入商品名称");
        drabUp = getResources().getDrawable(R.drawable.icon_up);
        drabDown = getResources().getDrawable(R.drawable.icon_down);
        drabDown.setBounds(0, 0, drabDown.getMinimumWidth(), drabDown.getMinimumHeight());
        drabUp.setBounds(0, 0, drabUp.getMinimumWidth(), drabUp.getMinimumHeight());
        //获取 首页筛选获取的参数
        Intent intent = getIntent();
        couponsId = intent.getStringExtra("couponsId");
        compagePolicyId = intent.getStringExtra("compagePolicyId");
        // Both flags default to true when the extra is missing.
        showStore = intent.getBooleanExtra("showStore", true);
        mFalsePriceFlag = intent.getBooleanExtra("falsePrice", true);
        comId = intent.getStringExtra("comId");
        classId = intent.getStringExtra("classId");
        CarTypeId = intent.getStringExtra("carTypeId");
        carTagId = intent.getStringExtra("carTagId");
        // May be null when not supplied; only the exact value "1" switches on the points mode
        // below.
        isUseIntegralPaySign = intent.getStringExtra("isUseIntegralPaySign");
        // Without property the stock-sort checkbox is shown and restored from the saved
        // preference, defaulting to checked; with property its visibility is left as the layout
        // sets it.
        if(TextUtils.isEmpty(property)){
            cb_sortByHasNumSign.setVisibility(View.VISIBLE);
            view_line2.setVisibility(View.GONE);
            cb_sortByHasNumSign.setChecked(SPUtils.getInstance().getBoolean("cb_sortByHasNumSign", true));
        }
        // In points mode the stock-sort checkbox is hidden, so getDataFromNet then always sends
        // sortByHasNumSign as "1".
        if("1".equals(isUseIntegralPaySign)){
            mCbCheckIntegral.setVisibility(View.VISIBLE);
            cb_sortByHasNumSign.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);
        }
        mSource = intent.getStringExtra("source");
        mSourceDetail = intent.getStringExtra("sourceDetail");

        // 获取二维码扫描值
        barCode = intent.getStringExtra("BARCODE");
        if (!TextUtils.isEmpty(barCode)) {
            etAddGoodsInput.setText(barCode);
        }
        SpUtils spUtils = SpUtils.getInstance(this);
        String version = spUtils.getString("version", "");
        // Every endpoint below is this stored base plus an action path, so it must be saved before
        // this screen opens.
        base_url = spUtils.getString("base_url", null);
        goodsListUrl = base_url + "/MobilePhoneOrderAction.do?method=makeQueryPage4Goods";
        goodsListUrl2 =base_url + "/PhoneHomePageAction.do?method=getHomePageItemData2";
        // The numeric parts are compared in order. A stored version below "MT3-4.0.0-4.0"
        // selects the older cart endpoint, whose list is summed item by item; others use the
        // count endpoint.
        if (ZCUtils.compareVersion(version, "MT3-4.0.0-4.0") < 0) {
            versionFlag = false;
        } else {
            versionFlag = true;
        }
        // versionFlag also decides in getCarData which of two parsers handles the cart reply.
        if (versionFlag) {
            getShopCarList_url = base_url + "/MobilePhoneShoppingCartAction.do?method=getShoppingNum";
        } else {
            getShopCarList_url = base_url + "/MobilePhoneShoppingCartAction.do?method=pageQuery";
        }
        getSearchType_url = base_url + "/MobilePhoneOrderAction.do?method=getSearchType";
        getContentBySearchType_url = base_url + "/MobilePhoneOrderAction.do?method=getContentBySearchType";
        // Pull-to-refresh is off; the layout is used only for load-more paging.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Does not reset pagerNo, so the request method increments it to the next page and
                // the FINDSHOP branch appends the results to the current list.
                if (goodsHasMoreData) {
                    condition = FINDSHOP;
                    if ((TextUtils.isEmpty(property))){
                        getDataFromNet();// 获取数据
                    }else{
                        getDataFromNet2();
                    }
                } else {
                    ToastUtil.showShortToast("没有更多内容了");
                    // With no further pages the load-more spinner is closed after a 500 ms delay.
                    mSmartRefreshLayout.finishLoadMore(500);
                }
            }
        });
        // Adapter实例化
        goodsAdapter = new ClientAddGoodsAdapter2(goodsList, ClientAddGoodsActivity.this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(goodsAdapter);
        // Opens the goods detail screen. A points item (sign "2") whose points are empty or "未设置"
        // is blocked. promotionId takes ClientSalesPolicyNewId, else ClientSalesPolicyGoodsNewId,
        // else an empty string.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ClientAddGoodsActivity.this, GoodsDetailFragmentActivity.class);
                intent.putExtra("isViewNumSign", isViewNumSign);
                intent.putExtra("source", mSource);
                intent.putExtra("sourceDetail", mSourceDetail);
                GoodsBean.GoodBean mGoodsEntity = goodsList.get(position);
                if (!TextUtils.isEmpty(mGoodsEntity.getIsUseIntegralPaySign())){
                    if ((TextUtils.isEmpty(mGoodsEntity.getPoints())||"未设置".equals(mGoodsEntity.getPoints()))&&"2".equals(mGoodsEntity.getIsUseIntegralPaySign())){
                        ZCUtils.showMsg(ClientAddGoodsActivity.this,"商品积分未设置不允许购买");
                        return;
                    }
                }
                // A non-empty flash-sale sign switches to the flash-sale extras: its own promotion
                // id, dates, stock and quantity limits.
                if (TextUtils.isEmpty(mGoodsEntity.getLimitClientSalesPolicyPriceSign())) {//不是限时抢购商品
                    intent.putExtra("goodsEntity", mGoodsEntity);
                    intent.putExtra("showStore", showStore);
                    intent.putExtra("showAddCar", !(!TextUtils.isEmpty(mGoodsEntity.getIsUseIntegralPaySign())&&"2".equals(mGoodsEntity.getIsUseIntegralPaySign())));
                    intent.putExtra("promotionId", TextUtils.isEmpty(mGoodsEntity.getClientSalesPolicyNewId())?(TextUtils.isEmpty(mGoodsEntity.getClientSalesPolicyGoodsNewId())?"":mGoodsEntity.getClientSalesPolicyGoodsNewId()):mGoodsEntity.getClientSalesPolicyNewId());
                    startActivity(intent);
                } else {
                    intent.putExtra("goodsEntity", mGoodsEntity);
                    intent.putExtra("promotionId", mGoodsEntity.getLimitClientSalesPolicyPriceId());
                    intent.putExtra("falsePrice", false);
                    intent.putExtra("showStore", true);
                    intent.putExtra("limit", 1);
                    String startDate = mGoodsEntity.getLimitClientSalesPolicyStartDate();
                    String stopDate = mGoodsEntity.getLimitClientSalesPolicyStopDate();
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("stopDate", stopDate);
                    intent.putExtra("storeNum", string2int(mGoodsEntity.getLimitClientSalesPolicyStoreNum()));
                    intent.putExtra("isShow", mIsShow);
                    // Limits may arrive as decimals: "5.0" becomes "5" through removeZero and then
                    // 5, while "5.5" keeps its decimal point, fails to parse and becomes 0.
                    intent.putExtra("maxNum", string2int(removeZero(mGoodsEntity.getLimitClientSalesPolicyMaxNum())));
                    intent.putExtra("minNum", string2int(removeZero(mGoodsEntity.getLimitClientSalesPolicyMinNum())));
                    startActivity(intent);
                }
            }
        });
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Recorded for every child click, because the add-to-cart chain later reads
                // goodsEntity instead of the position.
                goodsEntity = goodsList.get(position);
                if (view.getId() == R.id.iv_clientshopcar) {// 加购图标
                    TextView textView = (TextView) view;
                    // The button's text selects the action, so the adapter's labels "加入购物车" and
                    // "立即兑换" must match these strings exactly.
                    if (textView.getText().toString().equals("加入购物车")) {

                        // Checked only for the add path, so a rapid second tap cannot start a
                        // second add chain.
                        if (ZCUtils.isFastClick()) {
                            return;
                        }
                        // 非限时抢购商品
                        if (TextUtils.isEmpty(goodsEntity.getLimitClientSalesPolicyPriceSign())) {
                            // With an old price, price is the current price and oldPrice prefers a
                            // valid mall price (not "-1"); otherwise price prefers the valid mall
                            // price. Example: oldPrice "120", mallPrice "-1", price "99" gives
                            // price 99 and oldPrice 120.
                            if (!TextUtils.isEmpty(goodsEntity.getOldPrice())) {
                                price = goodsEntity.getPrice();
                                if (!TextUtils.isEmpty(goodsEntity.getMallPrice()) && !"-1".equals(goodsEntity.getMallPrice())) {
                                    oldPrice = goodsEntity.getMallPrice();
                                } else {
                                    oldPrice = goodsEntity.getOldPrice();//标原价
                                }
                            } else {
                                if (!TextUtils.isEmpty(goodsEntity.getMallPrice())&&!"-1".equals(goodsEntity.getMallPrice())) {
                                    price = goodsEntity.getMallPrice();
                                } else {
                                    price = goodsEntity.getPrice();
                                }
                            }
                            // The server marks goods without a price with "未设置"; those cannot be
                            // added to the cart.
                            if (price.equals("未设置")) {
                                ZCUtils.showMsg(ClientAddGoodsActivity.this, "商品未设置价格不允许加入购物车");
                                return;
                            }
                            // When the flag is "0" the policy batch codes are fetched first and
                            // merged in initBatch; otherwise initBatch runs at once with no extra
                            // batches.
                            if (Constant.ISSHOWGOODSBATCHSORT.equals("0")) {
                                getCompageSalesPolicyGoodsBatchSort(goodsEntity.getGoodsId());
                            } else {
                                initBatch(null, goodsEntity.getGoodsId());
                            }

                        } else {//限时抢购处理
                            // Flash-sale items go through the cart list first to decide between a
                            // new line and an increment; the GETSHOPCARLIST2 branch reads
                            // SelectPostion when that reply arrives.
                            getCartList();
                            SelectPostion = position;
                        }
                    } else if (textView.getText().toString().equals("立即兑换")) {
                        Intent intent = new Intent(ClientAddGoodsActivity.this, GoodsDetailFragmentActivity.class);
                        GoodsBean.GoodBean mGoodsEntity = goodsList.get(position);
                        if (mGoodsEntity != null) {
                            if (!TextUtils.isEmpty(mGoodsEntity.getIsUseIntegralPaySign())){
                                if ((TextUtils.isEmpty(mGoodsEntity.getPoints())||"未设置".equals(mGoodsEntity.getPoints()))&&"2".equals(mGoodsEntity.getIsUseIntegralPaySign())){
                                    ZCUtils.showMsg(ClientAddGoodsActivity.this,"商品积分未设置不允许购买");
                                    return;
                                }
                            }
                            intent.putExtra("goodsEntity", mGoodsEntity);
                            intent.putExtra("source", mSource);
                            intent.putExtra("sourceDetail", mSourceDetail);
                            intent.putExtra("showStore", showStore);
                            intent.putExtra("showAddCar", !(!TextUtils.isEmpty(mGoodsEntity.getIsUseIntegralPaySign())&&"2".equals(mGoodsEntity.getIsUseIntegralPaySign())));
                            intent.putExtra("promotionId", TextUtils.isEmpty(mGoodsEntity.getClientSalesPolicyNewId())?(TextUtils.isEmpty(mGoodsEntity.getClientSalesPolicyGoodsNewId())?"":mGoodsEntity.getClientSalesPolicyGoodsNewId()):mGoodsEntity.getClientSalesPolicyNewId());
                            startActivity(intent);
                        }
                    }
                } else if (view.getId() == R.id.iv_clientgoods) { // 商品图片
                    // The legacy image path needs the token appended as a query parameter; the
                    // viewer gets a single image at index 0.
                    String url = base_url + "/" + goodsEntity.getImgSrc()
                            + "&tokenId=" + tokenId;
                    Intent intent = new Intent(ClientAddGoodsActivity.this, GoodsPhotoActivity.class);
                    intent.putExtra("index", 0);
                    intent.putExtra("size", 1);
                    intent.putExtra("url_0", url);
                    startActivity(intent);
                }
            }
        });

        String goodsName = intent.getStringExtra("goods");
        if (!"".equals(goodsName) && goodsName != null) {
            etAddGoodsInput.setText(goodsName);
        }
        // Each of these three extras fills both the fixed launch value and the filter value, and
        // all three take their display name from the same "name" extra.
        String tagId = intent.getStringExtra("tagId");
        if (tagId != null) {
            mBrandList_out = tagId;
            mBrandList = tagId;
            mTagNames = intent.getStringExtra("name");
        }
        String mouthSize_Id = intent.getStringExtra("mouthSizeId");
        if (mouthSize_Id != null) {
            mMouthsizeList_out = mouthSize_Id;
            mMouthSizeList = mouthSize_Id;
            mMouthSizeNames = intent.getStringExtra("name");
        }
        String standard_Id = intent.getStringExtra("standardId");
        if (standard_Id != null) {
            mSpecList_out = standard_Id;
            mSpecList = standard_Id;
            mStandardNames = intent.getStringExtra("name");
        }
        // Starts with five columns; the GET_SEARCHTYPE reply resets the span count to the number
        // of tabs so they fill one row.
        gridLayoutManager = new GridLayoutManager(this, 5);
        rv_title.setLayoutManager(gridLayoutManager);
        searchTypeAdapter = new SearchTypeAdapter(searchTypeList);
        rv_title.setAdapter(searchTypeAdapter);
        rv_left.setLayoutManager(new LinearLayoutManager(this));
        searchTypeItemAdapter = new SearchTypeItemAdapter(searchTypeItemList);
        rv_left.setAdapter(searchTypeItemAdapter);

        // The warehouse strip appears only with more than one store and outside history mode. The
        // loop highlights the current default, matched by house-area id in comWarehouse mode and
        // by store id otherwise; with no match the adapter keeps its own default.
        if (Constant.SHOP_COMIDS != null && Constant.SHOP_COMIDS.size() > 1 && TextUtils.isEmpty(history)) {
            rv_comids.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_comids.setLayoutManager(layoutManager);
            shopComAdapter = new ShopComAdapter(Constant.SHOP_COMIDS);
            for (int i = 0; i < Constant.SHOP_COMIDS.size(); i++) {
                if ("comWarehouse".equals(Constant.DEFAULT_SHOP_TYPE)) {
                    if (Constant.SHOP_COMIDS.get(i).getComId().equals(Constant.DEFAULT_SHOP_HOUSEAREAID)) {
                        shopComAdapter.setCurrentSelect(i);
                        break;
                    }
                } else {
                    if (Constant.SHOP_COMIDS.get(i).getComId().equals(Constant.DEFAULT_SHOP_COMID)) {
                        shopComAdapter.setCurrentSelect(i);
                        break;
                    }
                }
            }
            rv_comids.setAdapter(shopComAdapter);
            shopComAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Entries with a type are warehouses and can be toggled off, which clears the
                    // house-area defaults; entries without a type are stores and are always
                    // selected.
                    if (!TextUtils.isEmpty(Constant.SHOP_COMIDS.get(position).getType())) {
                        if (position == shopComAdapter.getCurrentSelect()) {//如果点击取消选择
                            shopComAdapter.setCurrentSelect(-1);
                            Constant.DEFAULT_SHOP_HOUSEAREATYPE = "";
                            Constant.DEFAULT_SHOP_HOUSEAREAID = "";
                            Constant.DEFAULT_SHOP_HOUSEAREANAME = "";
                        } else {
                            shopComAdapter.setCurrentSelect(position);
                            Constant.DEFAULT_SHOP_HOUSEAREATYPE = Constant.SHOP_COMIDS.get(position).getType();//仓库ID type
                            Constant.DEFAULT_SHOP_HOUSEAREAID = Constant.SHOP_COMIDS.get(position).getComId();//仓库ID id
                            Constant.DEFAULT_SHOP_HOUSEAREANAME = Constant.SHOP_COMIDS.get(position).getComName();//仓库ID name
                        }
                    } else {
                        shopComAdapter.setCurrentSelect(position);
                        Constant.DEFAULT_SHOP_COMID = Constant.SHOP_COMIDS.get(position).getComId();//分店面ID id
                        Constant.DEFAULT_SHOP_COMNAME = Constant.SHOP_COMIDS.get(position).getComName();//分店面ID name
                    }
                    // A store or warehouse change reloads theme colours, returns the left list to
                    // its first item, clears every filter except the launch values and reloads
                    // navigation and goods.
                    getButtonStyle();
                    if (searchTypeItemList.size() > 0) {
                        searchTypeItemAdapter.setCurrentSelect(0);
                    }
                    changeCom = true;
                    mSaleListLeft = "";
                    mBrandListLeft = "";
                    mSpecListLeft = "";
                    mFigureListLeft = "";
                    mMouthSizeListLeft = "";
                    mLabelListLeft = "";
                    mSaleList = "";
                    mBrandList = "";
                    mSpecList = "";
                    mFigureList = "";
                    mMouthSizeList = "";
                    mSpeedLevelIds = "";
                    mLabelIds = "";
                    mTypeNames = "";
                    mTagNames = "";
                    mStandardNames = "";
                    mPatternNames = "";
                    mMouthSizeNames = "";
                    mSpeedLevelNames = "";
                    mLabelNames = "";
                    // searchGoods(true) reloads the left items of the last requested tab, and that
                    // reply then queries the goods list.
                    searchGoods(true);
                    // Closes the filter panel if it is on screen, since its arguments describe the
                    // previous store.
                    if (mChoiceFragment != null) {
                        if (mChoiceFragment.getFragmentManager() != null) {
                            mChoiceFragment.getFragmentManager().popBackStack();
                        }
                    }
                }
            });
        } else {
            rv_comids.setVisibility(View.GONE);
        }
    }

    // 控件监听
    private void setListener() {
        ibBack.setOnClickListener(this);
        tvGoodsVolume.setOnClickListener(this);
        tvGoodsMoney.setOnClickListener(this);
        // Toggling points-only mode reloads the list from page one; the box's state is read when
        // the request is built.
        mCbCheckIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                searchGoods(false);
            }
        });
        cb_sortByHasNumSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved so the next visit restores it in initData.
                SPUtils.getInstance().put("cb_sortByHasNumSign", isChecked);
                searchGoods(false);
            }
        });
        mTextViewFilter.setOnClickListener(this);
        btnAddGoodsSearch.setOnClickListener(this);
        rlShopCar.setOnClickListener(this);
        etAddGoodsInput.addTextChangedListener(mTextWatcher);
        mChoiceFragment.setChoiceCallBack(mChoiceCallBack);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
        // A tab click clears every left value, highlights the first ("全部") left item and saves
        // "index_type", e.g. "2_jcStandard", which the next GET_SEARCHTYPE reply restores.
        searchTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBrandListLeft = "";
                mSaleListLeft = "";
                mSpecListLeft = "";
                mFigureListLeft = "";
                mMouthSizeListLeft = "";
                mLabelListLeft = "";
                searchTypeItemAdapter.setCurrentSelect(0);
                searchTypeAdapter.setCurrentSelect(position);//选中状态//通知adapter更新数据源
                SPUtils.getInstance().put("searchTypeTitle", position + "_" + searchTypeList.get(position).getSearchType());
                getContentBySearchType(searchTypeList.get(position).getSearchType());//获取导航数据
            }
        });
        searchTypeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the "全部" row added by the GET_CONTENTBYSEARCHTYPE branch; its
                // searchType is empty, so it only clears the left values and matches none of the
                // types below.
                if (position == 0) {
                    mBrandListLeft = "";
                    mSaleListLeft = "";
                    mSpecListLeft = "";
                    mFigureListLeft = "";
                    mMouthSizeListLeft = "";
                    mLabelListLeft = "";
                }
                searchTypeItemAdapter.setCurrentSelect(position);//选中状态//通知adapter更新数据源
                // The item's own searchType picks which single left field receives its id; an
                // unlisted type leaves all of them as they are.
                String mClickSearchType = searchTypeItemList.get(position).getSearchType();
                if (mClickSearchType.equals("jcTag")) {
                    mBrandListLeft = searchTypeItemList.get(position).getId();
                } else if (mClickSearchType.equals("jcType")) {
                    mSaleListLeft = searchTypeItemList.get(position).getId();
                } else if (mClickSearchType.equals("jcStandard")) {
                    mSpecListLeft = searchTypeItemList.get(position).getId();
                } else if (mClickSearchType.equals("jcPattern")) {
                    mFigureListLeft = searchTypeItemList.get(position).getId();
                } else if (mClickSearchType.equals("jcMouthSize")) {
                    mMouthSizeListLeft = searchTypeItemList.get(position).getId();
                } else if (mClickSearchType.equals("jcGoodsLabel")) {
                    mLabelListLeft = searchTypeItemList.get(position).getId();
                }
                searchGoods(false);//查询商品
            }
        });
    }

    /**
     * 按钮监听
     */
    @Override
    public void onClick(View v) {
        // Applies to every button routed here, including the dialog buttons, so a quick second tap
        // is ignored.
        if (ZCUtils.isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.tv_filter_add_goods:   // 筛选
                // The filter button toggles the panel. After a warehouse change the panel is
                // rebuilt even if open, so it gets the cleared filters instead of stale ones.
                if (mChoiceFragment.isAdded() && !changeCom) {
                    mChoiceFragment.getFragmentManager().popBackStack();
                } else {
                    changeCom = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("comId", comId);
                    bundle.putString("classId", classId);
                    bundle.putString("typeIds", mSaleList);
                    bundle.putString("tagIds", mBrandList);
                    bundle.putString("standardIds", mSpecList);
                    bundle.putString("patternIds", mFigureList);
                    bundle.putString("mouthSizeIds", mMouthSizeList);
                    bundle.putString("speedLevelIds", mSpeedLevelIds);
                    bundle.putString("labelIds", mLabelIds);
                    bundle.putString("typeNames", mTypeNames);
                    bundle.putString("tagNames", mTagNames);
                    bundle.putString("standardNames", mStandardNames);
                    bundle.putString("patternNames", mPatternNames);
                    bundle.putString("mouthSizeNames", mMouthSizeNames);
                    bundle.putString("speedLevelNames", mSpeedLevelNames);
                    bundle.putString("labelNames", mLabelNames);

                    // The panel gets the current tab's type and the highlighted left item's id;
                    // both are skipped while navigation has not loaded.
                    if (searchTypeList.size() > 0) {
                        bundle.putString("searchType", searchTypeList.get(searchTypeAdapter.getCurrentSelect()).getSearchType());
                    }
                    if (searchTypeItemList.size() > 0) {
                        bundle.putString("searchTypeItemId", searchTypeItemList.get(searchTypeItemAdapter.getCurrentSelect()).getId());
                    }
                    bundle.putString("mBrandList_out", mBrandList_out);
                    bundle.putString("mMouthsizeList_out", mMouthsizeList_out);
                    bundle.putString("mSpecList_out", mSpecList_out);
                    bundle.putString("goodsName", etAddGoodsInput.getText().toString());
                    mChoiceFragment.setArguments(bundle);
                    FragmentTransaction trsFragment = getSupportFragmentManager()
                            .beginTransaction();
                    trsFragment.replace(R.id.center_layout, mChoiceFragment);
                    trsFragment.addToBackStack(null);
                    trsFragment.commit();
                }
                break;
            case R.id.btn_search:        // 搜索
            case R.id.tv_confirm:
                // 热词上传
                if (!TextUtils.isEmpty(etAddGoodsInput.getText().toString().trim())) {
                    new TrackwareUtil(getBaseContext()).addList(0, mSource, "搜索", "", "", 0, 0, etAddGoodsInput.getText().toString(), "");
                }
                // 获取数据
                if (TextUtils.isEmpty(history)) {
                    searchGoods(true);
                } else {//历史搜索
                    searchGoods(false);
                }
                break;
            case R.id.ib_back:
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.btn_alert_ok:     // 重新登录
                alertDialog.dismiss();
                // The OK button is shared: with the zero-stock prompt text it proceeds to add;
                // with any other message it closes every activity in the manager.
                if(mTextViewMsg.getText().equals("当前商品库存为0，是否继续添加？")){
                    addShopCar();
                }else {
                    activityManager.finishAllActivity();
                }

                break;
            case R.id.rl_shopCar:
                // Opens the home screen's cart tab; request code 1 makes onActivityResult refresh
                // the badge and the warehouse selection.
                Intent cartIntent = new Intent(this, ClientHomeActivity.class);
                cartIntent.putExtra("INDEX", 3);
                startActivityForResult(cartIntent,1);
                break;
            case R.id.tv_goods_money:
                sortBySellNum = 2;
                tvGoodsVolume.setCompoundDrawables(null, null, null, null);
                // Price sort cycles descending then ascending: from 2 or 0 the first click sets 1
                // with the down arrow, the next sets 0 with the up arrow, and the next returns to
                // 1.
                if (sortByPrice != 1) {
                    sortByPrice = 1;
                    tvGoodsMoney.setCompoundDrawables(null, null, drabDown, null);
                } else {
                    sortByPrice = 0;
                    tvGoodsMoney.setCompoundDrawables(null, null, drabUp, null);
                }
                searchGoods(false);
                break;
            case R.id.tv_goods_volume:
                sortByPrice = 2;
                tvGoodsMoney.setCompoundDrawables(null, null, null, null);
                // Sales sort follows the same cycle and clears the price arrow and order.
                if (sortBySellNum != 1) {
                    sortBySellNum = 1;
                    tvGoodsVolume.setCompoundDrawables(null, null, drabDown, null);
                } else {
                    sortBySellNum = 0;
                    tvGoodsVolume.setCompoundDrawables(null, null, drabUp, null);
                }
                searchGoods(false);
                break;
        }
    }
    /**
     * isSearch true only reloads the current tab's left items (their reply triggers the goods
     * query); false queries goods from page one. Offline, the false path sends nothing and leaves
     * the list untouched.
     */
    private void searchGoods(boolean isSearch) {
        if (isSearch) {
            // 关键字搜索  发送请求获数据  获取导航名称之后
            getContentBySearchType(searchType);//获取导航数据 看是否有默认

        } else { // 条件搜索
            if (NetUtil.isNetConnected(this)) {
                // The list is cleared and redrawn before the request, so it shows empty until the
                // first page arrives.
                pagerNo = 0;
                goodsList.clear();
                goodsAdapter.notifyDataSetChanged();
                condition = FINDSHOP;
                myProgressDialog.show();
                if ((TextUtils.isEmpty(property))){
                    getDataFromNet();// 获取数据
                }else{
                    getDataFromNet2();
                }

            }
        }
    }
    //搜索框输入监听
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button's listener is attached on each non-empty change; a tap empties the
            // box and hides the button.
            if (!TextUtils.isEmpty(s)) {
                if (ivAddGoodsClear != null) {
                    ivAddGoodsClear.setVisibility(View.VISIBLE);
                    ivAddGoodsClear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (etAddGoodsInput != null){
                                etAddGoodsInput.getText().clear();
                                ivAddGoodsClear.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Hides the clear button when the text ends up empty, whatever way it was emptied.
            if (etAddGoodsInput.getText().toString().equals("")) {
                ivAddGoodsClear.setVisibility(View.GONE);
            }
        }
    };
    //筛选条件回调
    private ChoiceFragment.ChoiceCallBack mChoiceCallBack = new ChoiceFragment.ChoiceCallBack() {
        // Takes over every filter id and name from the panel, returns the left list highlight to
        // its first item and reloads navigation, whose reply then queries goods.
        @Override
        public void choiceCallBack(String saleList, String typeNames, String brandList, String tagNames, String specList, String standardNames, String figureList, String patternNames,
                                   String mouthSizeList, String mouthSizeNames, String speedLevelIds, String speedLevelNames, String labelIds, String labelNames) {
            mSaleList = saleList;
            mBrandList = brandList;
            mSpecList = specList;
            mFigureList = figureList;
            mMouthSizeList = mouthSizeList;
            mSpeedLevelIds = speedLevelIds;
            mLabelIds = labelIds;
            mTypeNames = typeNames;
            mTagNames = tagNames;
            mStandardNames = standardNames;
            mPatternNames = patternNames;
            mMouthSizeNames = mouthSizeNames;
            mSpeedLevelNames = speedLevelNames;
            mLabelNames = labelNames;
            searchTypeItemAdapter.setCurrentSelect(0);
            searchGoods(true);
        }
    };
    // 获取网络数据
    private void getDataFromNet() {
        // Incremented before use, so the value sent is the page being requested and the FINDSHOP
        // branch compares it with totalPage.
        pagerNo++;
        RequestParams params = new RequestParams();
        // 添加请求头
        params.addBodyParameter("pageNo", pagerNo + "");
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The dialog is shown only for the first page; load-more pages rely on the list's own
        // spinner.
        if(pagerNo ==1) {
            myProgressDialog.show();
        }
        // 添加请求参数
        params.addBodyParameter("goodsName", etAddGoodsInput.getText().toString());
        // These four come from launch extras and are left out of the request when absent.
        if (classId != null)
            params.addBodyParameter("classId", classId);
        if (CarTypeId != null)
            params.addBodyParameter("carTypeId", CarTypeId);
        if (comId != null)
            params.addBodyParameter("comId", comId);
        if (carTagId != null)
            params.addBodyParameter("carTagId", carTagId);
        if (!TextUtils.isEmpty(couponsId)) {
            params.addBodyParameter("couponsId", couponsId + "");
        }
        if (!TextUtils.isEmpty(compagePolicyId)) {
            params.addBodyParameter("compagePolicyId", compagePolicyId + "");
        }
        // Only sent while the points checkbox is visible: "2" when checked, "1" when not.
        if(mCbCheckIntegral.getVisibility()==View.VISIBLE){
            if (mCbCheckIntegral.isChecked()){
                params.addBodyParameter("isUseIntegralPaySign", "2");
            }else{
                params.addBodyParameter("isUseIntegralPaySign", "1");
            }
        }
        // A hidden checkbox still sends "1", so points mode and any other hidden case keep the
        // stock-first ordering.
        if(cb_sortByHasNumSign.getVisibility()==View.VISIBLE) {
            if (cb_sortByHasNumSign.isChecked()) {
                params.addBodyParameter("sortByHasNumSign", "1");
            } else {
                params.addBodyParameter("sortByHasNumSign", "0");
            }
        }else{
            params.addBodyParameter("sortByHasNumSign", "1");
        }
        params.addBodyParameter("sortByPrice", sortByPrice + "");
        params.addBodyParameter("sortBySellNum", sortBySellNum + "");
        // Precedence is launch value, then left-navigation choice, then filter-panel value.
        // Example: launched with tagId "12" and left item "30" picked, the request sends 12.
        if (!TextUtils.isEmpty(mBrandList_out)) {//屏蔽品牌跳转进入 品牌二三级 为空时以种二级为搜索条件
            params.addBodyParameter("tagId", mBrandList_out);
        } else if (!TextUtils.isEmpty(mBrandListLeft)) {
            params.addBodyParameter("tagId", mBrandListLeft);
        } else {
            params.addBodyParameter("tagId", mBrandList);
        }
        // Type, pattern and label have no launch value, so only the left choice outranks the panel
        // value.
        if (!TextUtils.isEmpty(mSaleListLeft)) {
            params.addBodyParameter("typeId", mSaleListLeft);
        } else {
            params.addBodyParameter("typeId", mSaleList);
        }
        if (!TextUtils.isEmpty(mSpecList_out)) {//屏蔽规格是按二级导航搜索 规格三级不为空时以三级为搜索
            params.addBodyParameter("standardId", mSpecList_out);
        } else if (!TextUtils.isEmpty(mSpecListLeft)) {
            params.addBodyParameter("standardId", mSpecListLeft);
        } else {
            params.addBodyParameter("standardId", mSpecList);
        }
        if (!TextUtils.isEmpty(mFigureListLeft)) {
            params.addBodyParameter("patternId", mFigureListLeft);
        } else {
            params.addBodyParameter("patternId", mFigureList);
        }
        if (!TextUtils.isEmpty(mMouthsizeList_out)) {
            params.addBodyParameter("mouthSizeId", mMouthsizeList_out);
        } else if (!TextUtils.isEmpty(mMouthSizeListLeft)) {
            params.addBodyParameter("mouthSizeId", mMouthSizeListLeft);
        } else {
            params.addBodyParameter("mouthSizeId", mMouthSizeList);
        }
        if (!TextUtils.isEmpty(mLabelListLeft)) {
            params.addBodyParameter("goodsLabelId", mLabelListLeft);
        } else {
            params.addBodyParameter("goodsLabelId", mLabelIds);
        }
        params.addBodyParameter("speedLevelId", mSpeedLevelIds);
        params.addBodyParameter("goodsLabelId", mLabelIds);
        // 发送请求
        netUtil.getNetPostRequest(goodsListUrl, params);
    }
    // 获取网络数据
    private void getDataFromNet2() {
        // Same request as getDataFromNet with property added and sent to goodsListUrl2; it sends
        // no sortByHasNumSign.
        pagerNo++;
        RequestParams params = new RequestParams();
        // 添加请求头
        params.addBodyParameter("property", property);
        params.addBodyParameter("pageNo", pagerNo + "");
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        if(pagerNo ==1) {
            myProgressDialog.show();
        }

        // 添加请求参数
        params.addBodyParameter("goodsName", etAddGoodsInput.getText().toString());
        if (classId != null)
            params.addBodyParameter("classId", classId);
        if (CarTypeId != null)
            params.addBodyParameter("carTypeId", CarTypeId);
        if (comId != null)
            params.addBodyParameter("comId", comId);
        if (carTagId != null)
            params.addBodyParameter("carTagId", carTagId);
        if (!TextUtils.isEmpty(couponsId)) {
            params.addBodyParameter("couponsId", couponsId + "");
        }
        if (!TextUtils.isEmpty(compagePolicyId)) {
            params.addBodyParameter("compagePolicyId", compagePolicyId + "");
        }
        if(mCbCheckIntegral.getVisibility()==View.VISIBLE){
            if (mCbCheckIntegral.isChecked()){
                params.addBodyParameter("isUseIntegralPaySign", "2");
            }else{
                params.addBodyParameter("isUseIntegralPaySign", "1");
            }
        }
        params.addBodyParameter("sortByPrice", sortByPrice + "");
        params.addBodyParameter("sortBySellNum", sortBySellNum + "");
        // The launch values are not read here, but a launch tagId, mouthSizeId or standardId still
        // arrives through the filter fields that initData set to the same id.
        if (!TextUtils.isEmpty(mBrandListLeft)) {
            params.addBodyParameter("tagId", mBrandListLeft);
        } else {
            params.addBodyParameter("tagId", mBrandList);
        }
        if (!TextUtils.isEmpty(mSaleListLeft)) {
            params.addBodyParameter("typeId", mSaleListLeft);
        } else {
            params.addBodyParameter("typeId", mSaleList);
        }
        if (!TextUtils.isEmpty(mSpecListLeft)) {
            params.addBodyParameter("standardId", mSpecListLeft);
        } else {
            params.addBodyParameter("standardId", mSpecList);
        }
        if (!TextUtils.isEmpty(mFigureListLeft)) {
            params.addBodyParameter("patternId", mFigureListLeft);
        } else {
            params.addBodyParameter("patternId", mFigureList);
        }
        if (!TextUtils.isEmpty(mMouthSizeListLeft)) {
            params.addBodyParameter("mouthSizeId", mMouthSizeListLeft);
        } else {
            params.addBodyParameter("mouthSizeId", mMouthSizeList);
        }
        if (!TextUtils.isEmpty(mLabelListLeft)) {
            params.addBodyParameter("goodsLabelId", mLabelListLeft);
        } else {
            params.addBodyParameter("goodsLabelId", mLabelIds);
        }
        params.addBodyParameter("speedLevelId", mSpeedLevelIds);
        params.addBodyParameter("goodsLabelId", mLabelIds);
        // 发送请求
        if(pagerNo ==1) {
            myProgressDialog.show();
        }
        netUtil.getNetPostRequest(goodsListUrl2, params);
    }
    // 请求购物车数量
    private void getCarData() {
        // Leaves condition alone, so a page or add request can be in flight at the same time; the
        // reply is routed by URL and cartCondition.
        RequestParams params = new RequestParams();
        // 添加请求头
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        if (versionFlag) {
            cartCondition = SHOP_CAR_NUMBER;
            // typeSign "3" is sent only to the count endpoint; the older endpoint returns cart
            // lines that the GETSHOPCARLIST branch adds up.
            params.addBodyParameter("typeSign", "3");
        } else {
            cartCondition = GETSHOPCARLIST;
        }
        // 发送请求
        netUtil.getNetPostRequest(getShopCarList_url, params);
    }
    //获取搜索类型对应的接口
    private void getSearchType() {
        // The dialog opened here stays up through the follow-on navigation and goods requests and
        // is closed by the page or cart reply, or on a failed state.
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        // 添加请求头
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        condition = GET_SEARCHTYPE;
        // 发送请求
        netUtil.getNetPostRequest(getSearchType_url, params);
    }
    //获取搜索类型的内容接口
    private String searchType;

    /**
     * Loads the left items for a tab with the current keyword and filters, so the items reflect
     * what would match. It uses launch values before panel values and ignores left choices, since
     * it is the request that rebuilds the left list.
     */
    private void getContentBySearchType(String str) {
        searchType = str;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        // 添加请求头
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("searchType", str);
        params.addBodyParameter("typeId", mSaleList);
        params.addBodyParameter("classId", classId);
        params.addBodyParameter("goodsName", etAddGoodsInput.getText().toString());
        if (!TextUtils.isEmpty(mBrandList_out)) {
            params.addBodyParameter("tagId", mBrandList_out);
        } else {
            params.addBodyParameter("tagId", mBrandList);
        }
        params.addBodyParameter("typeId", mSaleList);
        if (!TextUtils.isEmpty(mSpecList_out)) {
            params.addBodyParameter("standardId", mSpecList_out);
        } else {
            params.addBodyParameter("standardId", mSpecList);
        }
        if (comId != null)
            params.addBodyParameter("comId", comId);
        params.addBodyParameter("patternId", mFigureList);
        if (!TextUtils.isEmpty(mMouthsizeList_out)) {
            params.addBodyParameter("mouthSizeId", mMouthsizeList_out);
        } else {
            params.addBodyParameter("mouthSizeId", mMouthSizeList);
        }
        params.addBodyParameter("speedLevelId", mSpeedLevelIds);
        params.addBodyParameter("goodsLabelId", mLabelIds);
        // Sent as received at launch, possibly null, unlike the page requests which derive the
        // value from the checkbox.
        params.addBodyParameter("isUseIntegralPaySign", isUseIntegralPaySign);
        params.addBodyParameter("property", property);
        if (!TextUtils.isEmpty(couponsId)) {
            params.addBodyParameter("couponsId", couponsId + "");
        }
        if (!TextUtils.isEmpty(compagePolicyId)) {
            params.addBodyParameter("compagePolicyId", compagePolicyId + "");
        }
        condition = GET_CONTENTBYSEARCHTYPE;
        // 发送请求
        netUtil.getNetPostRequest(getContentBySearchType_url, params);
    }
    // 网络异步回调
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String data, String i) {
            // Replies that arrive after the screen began closing are dropped, so no view or dialog
            // of a finishing activity is touched.
            if (isFinishing()) {
                return;
            }
            try {
                // condition is one shared field that tells this single listener how to parse
                // whatever response arrives. Every request method sets it just before sending,
                // except getCarData: the cart count is told by its url and parsed by
                // cartCondition, so a page or other request sent while it is pending keeps its own.
                switch (getShopCarList_url.equals(i) ? cartCondition : condition) {
                    case FINDSHOP:
                        GoodsListInfo goodsListInfo = ParseUtils.parseJson(data, GoodsListInfo.class);
                        if (goodsListInfo.getState() == 1) {
                            goodsAdapter.setNoShowOtherStore(goodsListInfo.getNoShowOtherStore());
                            List<GoodsBean.GoodBean> list;
                            // Without property the goods come from result and the view-number flag
                            // updates mIsShow; with property they come from data and mIsShow is
                            // left as it was.
                            if (TextUtils.isEmpty(property)){
                                list = goodsListInfo.getResult();
                                mIsShow="1".equals(goodsListInfo.getIsViewNumSign());
                            }else{
                                list = goodsListInfo.getData();
                            }
                            isViewNumSign = goodsListInfo.getIsViewNumSign();
                            // Example: totalPage 3 and pagerNo 3 ends paging; totalPage 3 and
                            // pagerNo 2 allows another load-more. An empty page shows "暂无数据" and
                            // ends paging.
                            if (list.size() == 0) {
                                ZCUtils.showMsg(ClientAddGoodsActivity.this, "暂无数据");
                                goodsHasMoreData = false;
                            } else if (goodsListInfo.getTotalPage() == pagerNo) {
                                goodsHasMoreData = false;
                            } else {
                                goodsHasMoreData = true;
                            }
                            goodsList.addAll(list);
                            goodsAdapter.notifyDataSetChanged();
                            mSmartRefreshLayout.finishLoadMore();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                            myProgressDialog.dismiss();
                            ZCUtils.showMsg(ClientAddGoodsActivity.this, goodsListInfo.getMessage());
                        }
                        // After the first page or a warehouse change the dialog stays open and the
                        // cart badge is fetched; the cart reply closes it. Otherwise the dialog
                        // closes here.
                        if (!first && !changeCom) {
                            myProgressDialog.dismiss();
                        } else {
                            first = false;
                            getCarData();
                        }
                        break;
                    case GETSHOPCARLIST:
                        myProgressDialog.dismiss();
                        ShopCarBean cartBean = ParseUtils.parseJson(data, ShopCarBean.class);
                        if (cartBean.getState() == 1) {
                            List<ShopCarBean.ShopCar> list = cartBean.getResult();
                            // The older endpoint returns cart lines, so the badge is the sum of
                            // their quantities; lines of 2 and 3 show "5", and a total of 0 hides
                            // the badge.
                            int goodsAmount = 0;
                            for (int i1 = 0; i1 < list.size(); i1++) {
                                goodsAmount += list.get(i1).getNum();
                            }
                            if (goodsAmount != 0) {
                                tvGoodsAmount.setVisibility(View.VISIBLE);
                                tvGoodsAmount.setText(goodsAmount + "");
                            } else {
                                tvGoodsAmount.setVisibility(View.GONE);
                                tvGoodsAmount.setText(goodsAmount + "");
                            }
                        }
                        break;
                    case SHOP_CAR_NUMBER:
                        myProgressDialog.dismiss();
                        ShopCarNumberBean shopCarNumberBean = ParseUtils.parseJson(data, ShopCarNumberBean.class);
                        if (shopCarNumberBean.getState() == 1) {
                            // The count endpoint returns the total as text; only the exact "0"
                            // hides the badge.
                            if (!"0".equals(shopCarNumberBean.getSumNum())) {
                                tvGoodsAmount.setVisibility(View.VISIBLE);
                                tvGoodsAmount.setText(shopCarNumberBean.getSumNum() + "");
                            } else {
                                tvGoodsAmount.setVisibility(View.GONE);
                                tvGoodsAmount.setText(shopCarNumberBean.getSumNum() + "");
                            }
                        }
                        break;
                    case GET_SEARCHTYPE:
                        SearchTypeBean searchTypeBean = ParseUtils.parseJson(data, SearchTypeBean.class);
                        if (searchTypeBean.getState().equals("1")) {
                            searchTypeList.clear();
                            // Span count equals the number of tabs, at least 1, so all tabs share
                            // one row.
                            gridLayoutManager.setSpanCount(Math.max(1, searchTypeBean.getResult().size()));
                            searchTypeList.addAll(searchTypeBean.getResult());
                            // With no tabs the left list is not loaded and goods are queried
                            // directly.
                            if (searchTypeList.size() == 0) {
                                searchTypeAdapter.notifyDataSetChanged();
                                searchGoods(false);
                                return;
                            }
                            // Tab choice order: a launch brand (or the mBrandList_out_More extra)
                            // opens jcTag, a launch mouth size (or mMouthsizeList_out_more) opens
                            // jcMouthSize, a launch spec opens jcStandard, then the saved
                            // "searchTypeTitle", then the first tab. Each path returns after
                            // requesting that tab's items.
                            String mBrandList_out_more = getIntent().getStringExtra("mBrandList_out_More");
                            if (!TextUtils.isEmpty(mBrandList_out) || !TextUtils.isEmpty(mBrandList_out_more)) {
                                for (int i1 = 0; i1 < searchTypeList.size(); i1++) {
                                    if (searchTypeList.get(i1).getSearchType().equals("jcTag")) {
                                        searchTypeAdapter.setCurrentSelect(i1);
                                        SPUtils.getInstance().put("searchTypeTitle", i1 + "_" + searchTypeList.get(i1).getSearchType());
                                        getContentBySearchType(searchTypeList.get(i1).getSearchType());
                                        return;
                                    }
                                }
                            }
                            String mMouthsizeListMore = getIntent().getStringExtra("mMouthsizeList_out_more");

                            if (!TextUtils.isEmpty(mMouthsizeList_out) || !TextUtils.isEmpty(mMouthsizeListMore)) {
                                for (int i1 = 0; i1 < searchTypeList.size(); i1++) {
                                    if (searchTypeList.get(i1).getSearchType().equals("jcMouthSize")) {
                                        searchTypeAdapter.setCurrentSelect(i1);
                                        SPUtils.getInstance().put("searchTypeTitle", i1 + "_" + searchTypeList.get(i1).getSearchType());
                                        getContentBySearchType(searchTypeList.get(i1).getSearchType());
                                        return;
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(mSpecList_out)) {
                                for (int i1 = 0; i1 < searchTypeList.size(); i1++) {
                                    if (searchTypeList.get(i1).getSearchType().equals("jcStandard")) {
                                        searchTypeAdapter.setCurrentSelect(i1);
                                        SPUtils.getInstance().put("searchTypeTitle", i1 + "_" + searchTypeList.get(i1).getSearchType());
                                        getContentBySearchType(searchTypeList.get(i1).getSearchType());
                                        return;
                                    }
                                }
                            }
                            String searchTypeTitle = SPUtils.getInstance().getString("searchTypeTitle");
                            if (!TextUtils.isEmpty(searchTypeTitle)) {
                                // The saved text is "index_type"; "1_jcPattern" highlights tab 1
                                // and loads items of type jcPattern.
                                searchTypeAdapter.setCurrentSelect(Mutils.string2int(searchTypeTitle.split("_")[0]));
                                getContentBySearchType(searchTypeTitle.split("_")[1]);
                                return;
                            }
                            if (searchTypeList.size() > 0) {
                                searchTypeAdapter.notifyDataSetChanged();
                                getContentBySearchType(searchTypeList.get(0).getSearchType());
                            }
                        } else {
                            myProgressDialog.dismiss();
                            ZCUtils.showMsg(ClientAddGoodsActivity.this, searchTypeBean.getMessage());
                        }
                        break;
                    case GET_CONTENTBYSEARCHTYPE:
                        SearchTypeItemBean searchTypeItemBean = ParseUtils.parseJson(data, SearchTypeItemBean.class);
                        if (searchTypeItemBean.getState().equals("1")) {
                            searchTypeItemList.clear();
                            // A synthetic "全部" item with empty id and type is put first, so
                            // position 0 always means no left filter, matching the clearing done
                            // in the left-item listener.
                            SearchTypeItemBean.ResultBean resultBean = new SearchTypeItemBean.ResultBean();
                            resultBean.setName("全部");
                            resultBean.setId("");
                            resultBean.setSearchType("");

                            searchTypeItemList.add(resultBean);
                            searchTypeItemList.addAll(searchTypeItemBean.getResult());
                            //车品牌跳转过来时 选中亮度数据源并查询
                            if (searchTypeList.get(searchTypeAdapter.getCurrentSelect()).getSearchType().equals("jcTag")) {
                                if (!TextUtils.isEmpty(mBrandList_out)) {
                                    for (int i1 = 0; i1 < searchTypeItemList.size(); i1++) {
                                        if (searchTypeItemList.get(i1).getId().equals(mBrandList_out)) {
                                            searchTypeItemAdapter.setCurrentSelect(i1);
                                            searchGoods(false);
                                            return;
                                        }
                                    }
                                }
                            }
                            if (searchTypeList.get(searchTypeAdapter.getCurrentSelect()).getSearchType().equals("jcMouthSize")) {
                                if (!TextUtils.isEmpty(mMouthsizeList_out)) {
                                    for (int i1 = 0; i1 < searchTypeItemList.size(); i1++) {
                                        if (searchTypeItemList.get(i1).getId().equals(mMouthsizeList_out)) {
                                            searchTypeItemAdapter.setCurrentSelect(i1);
                                            searchGoods(false);
                                            return;
                                        }
                                    }
                                }
                            }
                            if (searchTypeList.get(searchTypeAdapter.getCurrentSelect()).getSearchType().equals("jcStandard")) {
                                if (!TextUtils.isEmpty(mSpecList_out)) {
                                    for (int i1 = 0; i1 < searchTypeItemList.size(); i1++) {
                                        if (searchTypeItemList.get(i1).getId().equals(mSpecList_out)) {
                                            searchTypeItemAdapter.setCurrentSelect(i1);
                                            searchGoods(false);
                                            return;
                                        }
                                    }
                                }
                            }
                            // Without a launch match the list keeps its current highlight and
                            // goods are queried with the current filters.
                            searchTypeItemAdapter.notifyDataSetChanged();
                            searchGoods(false);
                        } else {
                            myProgressDialog.dismiss();
                            ZCUtils.showMsg(ClientAddGoodsActivity.this, searchTypeItemBean.getMessage());
                        }
                        break;
                    case ADDSHOPCAR:
                    case ADDCARTNUM:
                        AddShopCarBean addShopCarBean = ParseUtils.parseJson(data, AddShopCarBean.class);
                        // On success the badge is refreshed through getCarData, whose reply closes
                        // the dialog; on failure the dialog closes here with the server message.
                        if (addShopCarBean.getState() == 1) {
                            getCarData();
                            ZCUtils.showMsg(ClientAddGoodsActivity.this,"添加成功");
                        } else {
                            myProgressDialog.dismiss();
                            ZCUtils.showMsg(ClientAddGoodsActivity.this, addShopCarBean.getMessage());
                        }
                        break;
                    case GETSHOPCARLIST2:
                        myProgressDialog.dismiss();
                        Log.i("购物车列表", data);
                        ShopCarBean shopCarBean = ParseUtils.parseJson(data, ShopCarBean.class);
                        if (shopCarBean.getState() == 1) {
                            shopCarList.clear();
                            shopCarList.addAll(shopCarBean.getResult());
                            int num = 0;
                            boolean flag = false;
                            // The line being added to is looked for in two passes: first an active
                            // flash-sale line (policyStatus "0") with the same flash-sale id and
                            // store name, else a line with the same goods id, batch sort (null
                            // read as empty) and store name.
                            if (shopCarList.size() != 0) {
                                for (int i1 = 0; i1 < shopCarList.size(); i1++) {
                                    if (!TextUtils.isEmpty(shopCarList.get(i1).getPolicyStatus())) {
                                        if (shopCarList.get(i1).getPolicyStatus().equals("0") && shopCarList.get(i1).getClientSalesPolicyGoodsNewId().equals(goodsEntity.getLimitClientSalesPolicyPriceId()) && shopCarList.get(i1).getComName().equals(goodsEntity.getComName())) {
                                            flag = true;
                                            num = shopCarList.get(i1).getNum();
                                            if (shopCarList.get(i1).getNum() > 0) {
                                                isFirst = false;
                                                ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=updateNumOne";
                                            } else {
                                                isFirst = true;
                                                ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=save4LimitTime";
                                            }
                                            break;
                                        }
                                    }
                                }

                                if (!flag) {
                                    for (int i1 = 0; i1 < shopCarList.size(); i1++) {
                                        if (shopCarList.get(i1).getGoodsId().equals(goodsEntity.getGoodsId())&& StringUtils.null2Length0(shopCarList.get(i1).getGoodsBatchSort()).equals(StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()))&& shopCarList.get(i1).getComName().equals(goodsEntity.getComName())) {
                                            num = shopCarList.get(i1).getNum();
                                            if (shopCarList.get(i1).getNum() > 0) {
                                                isFirst = false;
                                                ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=updateNumOne";
                                            } else {
                                                isFirst = true;
                                                ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=save4LimitTime";
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // Example with max "3": three already in the cart gives 3 < 4, so the
                            // toast shows and nothing is sent; two in the cart lets the add
                            // proceed.
                            int maxNum = Mutils.string2int(removeZero(goodsList.get(SelectPostion).getLimitClientSalesPolicyMaxNum()));
                            // isFirst is recomputed from the found quantity, and the URL is chosen
                            // from it below whatever the loops set.
                            if (num == 0) {
                                isFirst = true;
                            } else {
                                isFirst = false;
                            }
                            if (maxNum < num + 1) {
                                ToastUtil.showShortToast("抢购不能超过最大限购数量" + maxNum);
                                return;
                            }
                            // Set before sending so the reply goes to the ADDSHOPCAR/ADDCARTNUM
                            // branch and refreshes the badge.
                            condition = ADDCARTNUM;
                            RequestParams mParams = new RequestParams();
                            // 添加请求头
                            mParams.addBodyParameter("tokenId", tokenId);
                            mParams.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                            mParams.addBodyParameter("goodsBatchSort", goodsList.get(SelectPostion).getGoodsBatchSort());
                            // A new line is created with the item's minimum purchase quantity; an
                            // existing one is incremented by one (addSign "1") using the id of the
                            // cart line whose flash-sale id and store name match.
                            if (isFirst) {
                                ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=save4LimitTime";
                                mParams.addBodyParameter("num", goodsList.get(SelectPostion).getLimitClientSalesPolicyMinNum());
                                mParams.addBodyParameter("goodsId", goodsList.get(SelectPostion).getGoodsId());
                                mParams.addBodyParameter("comId", goodsList.get(SelectPostion).getComId());
                                mParams.addBodyParameter("clientSalesPolicyGoodsNewId", goodsList.get(SelectPostion).getLimitClientSalesPolicyPriceId());
                            } else {
                                ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=updateNumOne";
                                mParams.addBodyParameter("addSign", "1");
                                for (int i1 = 0; i1 < shopCarList.size(); i1++) {
                                    if (shopCarList.get(i1).getClientSalesPolicyGoodsNewId() != null && shopCarList.get(i1).getClientSalesPolicyGoodsNewId().equals(goodsList.get(SelectPostion).getLimitClientSalesPolicyPriceId()) && shopCarList.get(i1).getComName().equals(goodsList.get(SelectPostion).getComName())) {
                                        String id = shopCarList.get(i1).getId();
                                        if (!TextUtils.isEmpty(shopCarList.get(i1).getClientSalesPolicyGoodsNewId())) {
                                            mParams.addBodyParameter("clientSalesPolicyGoodsNewId", shopCarList.get(i1).getClientSalesPolicyGoodsNewId());
                                        }
                                        mParams.addBodyParameter("id", id);
                                    }
                                }
                            }
                            myProgressDialog.show();
                            // 发送请求
                            netUtil.getNetPostRequest(ADD_CART_URL, mParams);
                            // The tracking event fires only the first time this comId-plus-goodsId
                            // key is added in this screen.
                            if (!containComIdGoodId(comIdGoodIdLimitList, goodsList.get(SelectPostion).getComId() + goodsList.get(SelectPostion).getGoodsId())) {
                                comIdGoodIdLimitList.add(goodsList.get(SelectPostion).getComId() + goodsList.get(SelectPostion).getGoodsId());
                                TrackwareUtil trackwareUtil = new TrackwareUtil(ClientAddGoodsActivity.this);
                                trackwareUtil.addList(1, mSource, mSourceDetail, goodsList.get(SelectPostion).getGoodsId() + "", goodsList.get(SelectPostion).getComId(), 0, 1, "", goodsList.get(SelectPostion).getStoreState()+":"+goodsList.get(SelectPostion).getStoreNum());
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                // Any exception while handling a reply, including a parse failure or a missing
                // field, lands here. It shows a one-button prompt whose OK closes every managed
                // activity; this listener replaces the one showAlertDialog attached.
                if (alertDialog == null) {
                    showAlertDialog();// 显示弹窗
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
        public void onResponseFailure(String failureString, String i) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null) {
                myProgressDialog.dismiss();
            }
            // Timeouts and refused connections get fixed messages; any other failure shows its raw
            // text.
            if (failureString.contains("timed out") || failureString.contains("TimeoutException")) {
                ZCUtils.showMsg(ClientAddGoodsActivity.this, "连接超时，请稍候重试！");
            }
            else if (failureString.contains("refused")) {
                ZCUtils.showMsg(ClientAddGoodsActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ClientAddGoodsActivity.this, failureString);
            }
        }
    };
    // 设置弹窗样式
    public void showAlertDialog() {
        // The OK and NO buttons are routed to onClick, which closes the dialog and acts on the
        // message text.
        View view = LayoutInflater.from(this).inflate(R.layout.view_alertdialog, null);
        mTextViewMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
        mButtonOK = (Button) view.findViewById(R.id.btn_alert_ok);
        mButtonNO = (Button) view.findViewById(R.id.btn_alert_no);
        RelativeLayout rv = view.findViewById(R.id.rl_dialog_title);
        rv.setBackground(getResources().getDrawable(R.drawable.client_alert_orange));
        mButtonOK.setBackground(getResources().getDrawable(R.drawable.client_alert_right_selector));
        mButtonNO.setBackground(getResources().getDrawable(R.drawable.client_alert_left_selector));
        alertDialog = new MyDialog(this, 0, 0, view, R.style.dialog);
        alertDialog.show();
        mButtonOK.setOnClickListener(this);
        mButtonNO.setOnClickListener(this);
    }

    /**
     * Reloads the button and theme colours after a store change; the results go into Constant and
     * both adapters redraw with them. Network and parse errors leave the current colours.
     */
    protected void getButtonStyle() {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        netUtil.httpUtilsPostRequest(base_url + "/MallCustomManageAction.do?method=getShopListButton", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
            }

            @Override
            public void onResponse(String response, int i) {
                if (isFinishing()) {
                    return;
                }
                try {
                    ShophomeSetBean homeSetBen = ParseUtils.parseJson(response, ShophomeSetBean.class);
                    if (homeSetBen.getState().equals("1")) {

                        //按钮颜色
                        Constant.DIY_BUTTONCOLOR = homeSetBen.getButtonColor();
                        //修改主题色
                        Constant.DIY_THEMECOLOR = homeSetBen.getValue();
                        goodsAdapter.notifyDataSetChanged();
                        searchTypeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches the policy batch codes for one item. Network, parse or state failures all call
     * initBatch with null, so the add flow always continues, just without extra batches.
     */
    private void getCompageSalesPolicyGoodsBatchSort(final String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("goodsId", goodsId);
        map.put("comId", StringUtils.null2Length0(comId));
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAction.do?method=getCompageSalesPolicyGoodsBatchSort", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (isFinishing()) {
                    return;
                }
                initBatch(null, goodsId);
            }

            @Override
            public void onResponse(String response, int i) {
                if (isFinishing()) {
                    return;
                }
                try {
                    PolicyGoodsBatchSortBean result = ParseUtils.parseJson(response, PolicyGoodsBatchSortBean.class);
                    if (result.getState().equals("1")) {
                        initBatch(result.getGoodsBatchSort(), goodsId);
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
     * Merges server batch codes into goodsEntity's batch list, skipping codes already present.
     * Example: existing ["A"] and server ["A","B"] add one entry "B" with the given goods id. A
     * null list is created first; an empty server list changes nothing.
     */
    public void initBatch(List<String> batch, String mIds) {
        String id = mIds;
        List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts = goodsEntity.getGoodsBatchSorts();
        if (batch != null && batch.size() > 0) {
            for (int i = 0; i < batch.size(); i++) {
                boolean flag = false;
                if (goodsBatchSorts != null && goodsBatchSorts.size() > 0) {
                    for (int j = 0; j < goodsBatchSorts.size(); j++) {
                        if (batch.get(i).equals(goodsBatchSorts.get(j).getGoodsBatchSort())) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        GoodsBean.GoodsBatchSortsBean bean = new GoodsBean.GoodsBatchSortsBean();
                        bean.setGoodsId(id);
                        bean.setGoodsBatchSort(batch.get(i));
                        goodsBatchSorts.add(bean);
                    }
                } else {
                    if (goodsBatchSorts == null) {
                        goodsBatchSorts = new ArrayList<>();
                    }
                    GoodsBean.GoodsBatchSortsBean bean = new GoodsBean.GoodsBatchSortsBean();
                    bean.setGoodsId(id);
                    bean.setGoodsBatchSort(batch.get(i));
                    goodsBatchSorts.add(bean);
                }
            }
            goodsEntity.setGoodsBatchSorts(goodsBatchSorts);
        }
        //是否显示多仓库
        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE)&&Constant.SHOWCOMEWAREHOUSE.equals("1")){
            getOutOfComWarehouse();
        }else{
            addShopCar();
        }
    }

    private void getOutOfComWarehouse() {
        // Uses the item's own batch sort, with null sent as an empty string.
        goodsBatchSort = goodsEntity.getGoodsBatchSort();
        myProgressDialog.show();
        String url = base_url + "/MobilePhoneAction.do?method=getOutOfComWarehouse";
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("goodsId", goodsEntity.getGoodsId());
        params.put("comId", StringUtils.null2Length0(goodsEntity.getComId()));
        params.put("goodsBatchSort", StringUtils.null2Length0(goodsBatchSort));
        netUtil.httpUtilsPostRequest2(url, params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int i) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                ComWarehouseBean result = ParseUtils.parseJson(response, ComWarehouseBean.class);
                if (result.getState().equals("1")) {
                    List<ComWarehouseBean.ResultBean> items = result.getResult();
                    localNum = 0;
                    outNum = 0;
                    for (int i1 = 0; i1 < items.size(); i1++) {
                        // The text after the last underscore tells the stock type: id "w7_1" with
                        // goodsNum "1,200" adds 1200 to localNum, while an id ending in "_0" adds
                        // to outNum; other suffixes are ignored.
                        String sortString = items.get(i1).getId().substring(items.get(i1).getId().lastIndexOf("_") + 1);
                        if (sortString.equals("1")) {
                            localNum = localNum + string2int2(items.get(i1).getGoodsNum());

                        } else if (sortString.equals("0")) {
                            outNum = outNum + string2int2(items.get(i1).getGoodsNum());
                        }
                    }
                    // The popup opens only after both totals are recomputed; a failed state shows
                    // the message and the add stops.
                    addShopCar();
                } else {
                    ToastUtil.showShortToast(result.getMessage());
                }
            }
        });
    }

    /**
     * Strips thousands commas and parses; empty, negative or unparsable input gives 0, so "-5" and
     * "3.5" both become 0.
     */
    public int string2int2(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            if (Integer.valueOf(str.replaceAll(",", "")) < 0) {
                return 0;
            }
            return Integer.valueOf(str.replaceAll(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    private void addShopCar() {
        // The promotion id and batch are saved here because addShopCarRequest sends these fields;
        // a popup result may overwrite them later.
        promotionId = TextUtils.isEmpty(goodsEntity.getClientSalesPolicyNewId())?(TextUtils.isEmpty(goodsEntity.getClientSalesPolicyGoodsNewId())?"":goodsEntity.getClientSalesPolicyGoodsNewId()):goodsEntity.getClientSalesPolicyNewId();
        goodsBatchSort = goodsEntity.getGoodsBatchSort();
        if (!TextUtils.isEmpty(goodsEntity.getOldPrice())) {
            price = goodsEntity.getPrice();
            if (!TextUtils.isEmpty(goodsEntity.getMallPrice()) && !"-1".equals(goodsEntity.getMallPrice())) {
                oldPrice = goodsEntity.getMallPrice();
            } else {
                oldPrice = goodsEntity.getOldPrice();//标原价
            }
        } else {
            if (!TextUtils.isEmpty(goodsEntity.getMallPrice())&&!"-1".equals(goodsEntity.getMallPrice())) {
                price = goodsEntity.getMallPrice();
            } else {
                price = goodsEntity.getPrice();
            }
        }
        String url ="a";
        // In warehouse mode the batch popup opens whether or not the item has batches, and
        // returns; its result arrives with request code 2.
        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE)&&Constant.SHOWCOMEWAREHOUSE.equals("1")) {
            Intent intent = new Intent(ClientAddGoodsActivity.this, AddBatchGoodsWindow3.class);
            intent.putExtra("from", "list");
            intent.putExtra("isViewNumSign", isViewNumSign);
            intent.putExtra("goodsEntity", goodsEntity);
            intent.putExtra("goodsBatchSorts", goodsEntity.getGoodsBatchSort());
            intent.putExtra("type", 1);
            intent.putExtra("price", price);
            intent.putExtra("oldPrice", oldPrice);
            // A null new image path falls back to the legacy path with the token appended; a
            // non-empty new path is used without the token; an empty one leaves url at its initial
            // value.
            if (goodsEntity.getNewImgSrc() == null) {
                url = SpUtils.getInstance(ClientAddGoodsActivity.this).getString("base_url", null) + "/" + goodsEntity.getImgSrc() + "&tokenId=" + tokenId;
            } else {
                if (!TextUtils.isEmpty(goodsEntity.getNewImgSrc())) {
                    url = SpUtils.getInstance(ClientAddGoodsActivity.this).getString("base_url", null) + "/" + goodsEntity.getNewImgSrc();
                }
            }
            intent.putExtra("url", url);
            startActivityForResult(intent, 2);
            return;
        }
        // Items with batches use the batch popup with request code 2, which sends the save on
        // return; items without use AddGoodsWindow with code 1, whose return only refreshes the
        // badge.
        if (goodsEntity.getGoodsBatchSorts() != null && goodsEntity.getGoodsBatchSorts().size() > 0) {
            Intent intent = new Intent(ClientAddGoodsActivity.this, AddBatchGoodsWindow3.class);
            intent.putExtra("goodsEntity", goodsEntity);
            intent.putExtra("goodsBatchSorts", goodsEntity.getGoodsBatchSort());
            intent.putExtra("type", 1);
            intent.putExtra("from", "list");
            intent.putExtra("price", price);
            intent.putExtra("oldPrice", oldPrice);
            if (goodsEntity.getNewImgSrc() == null) {
                url = SpUtils.getInstance(ClientAddGoodsActivity.this).getString("base_url", null) + "/" + goodsEntity.getImgSrc() + "&tokenId=" + tokenId;
            } else {
                if (!TextUtils.isEmpty(goodsEntity.getNewImgSrc())) {
                    url = SpUtils.getInstance(ClientAddGoodsActivity.this).getString("base_url", null) + "/" + goodsEntity.getNewImgSrc();
                }
            }
            intent.putExtra("url", url);
            startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent(ClientAddGoodsActivity.this, AddGoodsWindow.class);
            Bundle bundle = new Bundle();
            // The single-item popup starts at a quantity of 1.
            goodsEntity.setNum(1);
            bundle.putSerializable("goodsEntity", goodsEntity);
            intent.putExtras(bundle);
            intent.putExtra("num", goodsEntity.getGoodsNum());
            intent.putExtra("source", mSource);
            intent.putExtra("sourceDetail", mSourceDetail);
            intent.putStringArrayListExtra("comIdGoodIdList", (ArrayList<String>) comIdGoodIdList);
            startActivityForResult(intent, 1);
        }
    }
    /**
     * Sends the cart save for goodsEntity with the chosen quantity. salesSign 0 is the first
     * attempt from the popup result; 2 is the re-entry after resolving a warehouse.
     */
    private void addShopCarRequest(int salesSign,String num,String comWarehouseId) {
        myProgressDialog.show();
        // When the picked id has the form "area_0" and outStoreShowWay is "1", the real warehouse
        // is looked up first. Example: "15_0" sends area 15, a reply of "88" re-enters with "88_0"
        // and salesSign 2, which skips this check.
        if(salesSign==0&&"1".equals(outStoreShowWay)&&"1".equals(Constant.SHOWCOMEWAREHOUSE)&&!TextUtils.isEmpty(moveoutComeWarehouseId)) {//获取新的出库仓库id//同城仓库返回时0
            String[] arr=moveoutComeWarehouseId.split("_");
            if(arr.length>1&&"0".equals(arr[1])) {
                getOutComWarehouseByRadiateArea(2,num,moveoutComeWarehouseId);
                return;
            }
        }
        // Set just before sending so the reply is parsed as an add result.
        condition = ADDSHOPCAR;
        String url = SpUtils.getInstance(ClientAddGoodsActivity.this).getString("base_url", null) + "/MobilePhoneShoppingCartAction.do?method=save";
        RequestParams params = new RequestParams();
        params.addBodyParameter("num", num);
        params.addBodyParameter("goodsId", goodsEntity.getGoodsId());
        params.addBodyParameter("comId", goodsEntity.getComId());
        params.addBodyParameter("goodsBatchSort", goodsBatchSort);
        params.addBodyParameter("clientSalesPolicyGoodsNewId", promotionId);
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Nothing is sent when the stored id is "0". The passed id outranks the stored one, and
        // localSelect false appends "_1", so "88" becomes "88_1".
        if(!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE)&&Constant.SHOWCOMEWAREHOUSE.equals("1")&&!"0".equals(moveoutComeWarehouseId)) {
            if(!TextUtils.isEmpty(comWarehouseId)) {
                if(localSelect) {
                    params.addBodyParameter("moveoutComeWarehouseId", comWarehouseId);
                }else {
                    params.addBodyParameter("moveoutComeWarehouseId", comWarehouseId + "_1");
                }
            }else if(!TextUtils.isEmpty(moveoutComeWarehouseId)){
                if(localSelect) {
                    params.addBodyParameter("moveoutComeWarehouseId", moveoutComeWarehouseId);
                }else {
                    params.addBodyParameter("moveoutComeWarehouseId", moveoutComeWarehouseId + "_1");
                }
            }
        }
        netUtil.getNetPostRequest(url, params);
        if (!containComIdGoodId(comIdGoodIdList, goodsEntity.getComId() + goodsEntity.getGoodsId())) {
            comIdGoodIdList.add(goodsEntity.getComId() + goodsEntity.getGoodsId());
            // 上传轨迹
            if (TextUtils.isEmpty(storeStatus)) {
                storeStatus = goodsEntity.getStoreState();
            }
            TrackwareUtil trackwareUtil = new TrackwareUtil(ClientAddGoodsActivity.this);
            trackwareUtil.addList(1, mSource, mSourceDetail, goodsEntity.getGoodsId() + "", goodsEntity.getComId(), 0, 1, "", storeStatus);
        }
    }
    // 查询购物车列表（限时抢购）
    private void getCartList() {
        // Routes the reply to the flash-sale branch, which decides between creating and
        // incrementing the cart line.
        condition = GETSHOPCARLIST2;
        myProgressDialog.show();
        RequestParams params = new RequestParams();
        // 添加请求头
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        String url = SpUtils.getInstance(ClientAddGoodsActivity.this).getString("base_url", null)
                + "/MobilePhoneShoppingCartAction.do?method=pageQuery4LimitTime";
        // 发送请求
        netUtil.getNetPostRequest(url, params);
    }
    /**
     * Linear scan; an empty or null key never matches, so such items are never counted as tracked.
     */
    private boolean containComIdGoodId(List<String> list, String comIdGoodId) {
        boolean contain = false;
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(comIdGoodId) && comIdGoodId.equals(list.get(i))) {
                contain = true;
                break;
            }
        }

        return contain;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 returns from the cart tab or the single-item popup. The badge is refreshed and
        // the strip re-synced to the Constant defaults, which the other screen may have changed.
        if (requestCode == 1) {
            getCarData();
            if (shopComAdapter!=null){
                int select=shopComAdapter.getCurrentSelect();
                for (int i = 0; i < Constant.SHOP_COMIDS.size(); i++) {
                    if ("comWarehouse".equals(Constant.DEFAULT_SHOP_TYPE)) {
                        if (Constant.SHOP_COMIDS.get(i).getComId().equals(Constant.DEFAULT_SHOP_HOUSEAREAID)) {
                            shopComAdapter.setCurrentSelect(i);
                            break;
                        }
                    } else {
                        if (Constant.SHOP_COMIDS.get(i).getComId().equals(Constant.DEFAULT_SHOP_COMID)) {
                            shopComAdapter.setCurrentSelect(i);
                            break;
                        }
                    }
                }
                // Only a changed selection triggers the same reset and reload as a manual store
                // switch.
                if (select!=shopComAdapter.getCurrentSelect()){
                    getButtonStyle();
                    if (searchTypeItemList.size() > 0) {
                        searchTypeItemAdapter.setCurrentSelect(0);
                    }
                    changeCom = true;
                    mSaleListLeft = "";
                    mBrandListLeft = "";
                    mSpecListLeft = "";
                    mFigureListLeft = "";
                    mMouthSizeListLeft = "";
                    mLabelListLeft = "";
                    mSaleList = "";
                    mBrandList = "";
                    mSpecList = "";
                    mFigureList = "";
                    mMouthSizeList = "";
                    mSpeedLevelIds = "";
                    mLabelIds = "";
                    mTypeNames = "";
                    mTagNames = "";
                    mStandardNames = "";
                    mPatternNames = "";
                    mMouthSizeNames = "";
                    mSpeedLevelNames = "";
                    mLabelNames = "";
                    searchGoods(true);
                    if (mChoiceFragment != null) {
                        if (mChoiceFragment.getFragmentManager() != null) {
                            mChoiceFragment.getFragmentManager().popBackStack();
                        }
                    }
                }
            }
        }else if(requestCode==2&&resultCode==1){
            goodsBatchSort = data.getStringExtra("goodsBatchSort");
            promotionId = data.getStringExtra("promotionId");
            moveoutComeWarehouseId=data.getStringExtra("moveoutComeWarehouseId");
            outStoreShowWay = data.getStringExtra("outStoreShowWay");
            localSelect=data.getBooleanExtra("localSelect",true);
            storeStatus = data.getStringExtra("storeStatus");
            // In warehouse mode a warehouse must be chosen unless OverNumSp's flag is "1".
            if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE)&&Constant.SHOWCOMEWAREHOUSE.equals("1")&& !"1".equals(OverNumSp.getOverLocalNum(ClientAddGoodsActivity.this))&&TextUtils.isEmpty(moveoutComeWarehouseId)){
                ZCUtils.showMsg(this,"请选择仓库");
                return;
            }
            addShopCarRequest(0,data.getStringExtra("num"),moveoutComeWarehouseId);
        }
    }
    private void getOutComWarehouseByRadiateArea(final int salesSign, final String num,final String moveoutComeWarehouseId) {
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("comId", StringUtils.null2Length0(goodsEntity.getComId()));
        params.put("goodsId", StringUtils.null2Length0(goodsEntity.getGoodsId()));
        params.put("goodsBatchSort", StringUtils.null2Length0(goodsBatchSort));
        // Only the part before the first underscore is sent as the area id.
        params.put("switchRadiateAreaId", moveoutComeWarehouseId.split("_")[0]);//区域表id
        params.put("latitude", StringUtils.null2Length0(Constant.LATITUDE));
        params.put("longitude", StringUtils.null2Length0(Constant.LONGITUDE));
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getOutComWarehouseByRadiateArea", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                ZCUtils.showMsg(ClientAddGoodsActivity.this, e.getMessage());
            }
            @Override
            public void onResponse(String response, int i) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("1".equals(jsonObject.getString("state"))) {
                        if(jsonObject.has("comWarehouseId")) {
                            String outComWarehouseId=jsonObject.getString("comWarehouseId");
                            String[] arr=moveoutComeWarehouseId.split("_");//获取标识同城以及总部
                            // The resolved id inherits the same-city or head-office suffix of the
                            // picked id; the save goes ahead only when the picked id has exactly
                            // two parts and salesSign is 2.
                            if(arr.length==2) {
                                outComWarehouseId=outComWarehouseId+"_"+arr[1];
                                if(salesSign==2) {
                                    addShopCarRequest(salesSign,num,outComWarehouseId);
                                }
                            }
                        }
                    } else {
                        ZCUtils.showMsg(ClientAddGoodsActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Drops the ".0" of whole-number decimals, so "20.0" becomes "20"; other decimals are returned
     * as they are, and null comes back as null through the caught exception.
     */
    public String removeZero(String strDouble0) {
        try {
            if (strDouble0.endsWith(".0")) {
                strDouble0 = strDouble0.replace(".0", "");
            }
        } catch (Exception e) {

        }
        return strDouble0;
    }
    /**
     * Strips thousands commas: "1,000" gives 1000. Unlike string2int2, negatives are kept; empty
     * or unparsable text gives 0.
     */
    public int string2int(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return 0;
            }
            return Integer.valueOf(str.replaceAll(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
