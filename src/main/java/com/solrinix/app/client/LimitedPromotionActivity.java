/*
 * Shows limited-time promotion goods for one or more sale periods, with a countdown and add,
 * decrement and edit controls that keep each goods row in step with the shopping cart. Periods
 * come either from intent extras or, when none are passed, from a scene request whose reply picks
 * the first period and then loads goods. Each goods reply rebuilds the period list and resets the
 * countdown values, then chains a cart-count request and a cart-list request, so every row gets
 * its cart quantity and a repriced estimate. All HTTP replies reach one NetUtil listener, which
 * routes them by URL or by the shared condition field. Cart edits depend on shopCarList and
 * SelectPostion from earlier calls, and a Timer ticks once a second into a Handler that renders
 * the remaining time.
 */
package com.solrinix.app.client;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.PromotionPriceBean;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.client.adapter.PromotionGoodsAdapter;
import com.solrinix.app.client.adapter.TimeSlotAdapter;
import com.solrinix.app.client.bean.AddShopCarBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.HomeGoodsListBean;
import com.solrinix.app.client.bean.LimitedPromotionBean;
import com.solrinix.app.client.bean.PromotionBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarNumChangeBackBean;
import com.solrinix.app.client.bean.ShopCarNumberBean;
import com.solrinix.app.client.fragment.ChoiceFragment;
import com.solrinix.app.client.view.HorizontalListView;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.MyActivityManager;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.MyListview;
import com.solrinix.app.view.MyProgressDialog;
import com.solrinix.app.view.MyScrollView;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 限时促销
 */
public class LimitedPromotionActivity extends BaseSingleActivity implements MyScrollView.OnScrollListener, View.OnClickListener {

    /**
     * Request codes written to condition just before each request. The response listener tests
     * only ADDCARTNUM, EDIT_NUM and SUBCARTNUM through condition. Goods, scene, cart count, cart
     * list and delete replies are recognised by their URL instead, and the goods and scene URL
     * checks run before the condition checks.
     */
    private static final int PROMOTION_GOODS = 1;//闪购商品
    private static final int PROMOTION_SCENE = 3;//闪购场景
    private static final int ADDCARTNUM = 4;//添加商品到购物车
    private static final int SUBCARTNUM = 5;//删除商品到购物车
    private static final int GETCARTNUM = 6;//获取购物车数量
    private static final int GETSHOPCARLIST = 7;//获取购物车列表
    private static final int DELETERECORD = 8;//删除商品
    private static final int EDIT_NUM = 9;//修改购物车中商品数量

    /**
     * Endpoint for the next add or decrement request. It is static, so every instance of this
     * activity shares it. initDate, addCard, subCat and the cart-list reply switch it between
     * save4LimitTime, used when the row has nothing in the cart yet, and updateNumOne, used to
     * change an existing cart row by one.
     */
    private static String ADD_CART_URL = "";

    private ImageButton mIbBack;             //返回
    private ChoiceFragment mChoiceFragment;  //筛选Fragment
    private HorizontalListView mLvTimeInterval;//闪购时间列表
    private ListView mLvPromotionGoods;        //闪购商品列表
    private TextView mTvSearch;
    /**
     * True when the row being changed has no quantity in the cart. addCard and subCat recompute it
     * from the row's cartNum before building a request, the cart-list reply sets it while matching
     * rows, and the delete reply resets it to true. The add reply reads it again to decide whether
     * the row grew by minNum or by one.
     */
    private boolean isFirst = true;
    private TimeSlotAdapter mTimeIntervalAdapter;

    /**
     * Remaining countdown in seconds. setDate sets it, the timer thread takes one off per tick
     * without going below 0, the handler formats it, and the goods detail screen receives its
     * value at the moment of a tap.
     */
    private int mTime = 0;
    /**
     * Created once in initDate and cancelled in onDestroy; the single countdown task is scheduled
     * on it.
     */
    private Timer mTimer;
    private PromotionGoodsAdapter mPromotionGoodsAdapter;
    /**
     * Stays null until the first setDate call, and that null check keeps the countdown task from
     * being scheduled a second time.
     */
    private TimerTask mTimerTask;
    /**
     * Whether quantities are shown. It is set from isViewNumSign, true only for "1", and is passed
     * to the goods detail screen as isShow.
     */
    private boolean mIsShow = true;
    /**
     * The three date strings of the selected period. setDate orders them with String.compareTo, so
     * they must share one fixed-width layout for text order to match time order.
     */
    private String mNowDate;
    private String mStartDate;
    private String mStopDate;
    /**
     * Id of the selected period, sent as clientSalesPolicyNewId so the goods request is limited to
     * that period.
     */
    private String mId = "";
    private boolean isRefresh = true;

    private TextView item_tvState;
    private TextView item_tvDescribe;
    private TextView item_tvDay;
    private TextView item_tvHour;
    private TextView item_tvMinutes;
    private TextView item_tvSeconds;

    /**
     * initDate sets this to true only when the intent carried no periods, and onCreate then sends
     * the scene request instead of relying on a goods request already sent.
     */
    private boolean isScene = false;//是否要请求场景

    public MyProgressDialog myProgressDialog;
    private NetUtil netUtil;
    private String base_url;
    private String tokenId;
    /**
     * Request code of the latest request that set it; the constants above describe which replies
     * depend on it.
     */
    private int condition = 0;
    private String mClass = "";
    /**
     * The id strings in this group are the filter values sent by getPromotionGoods. The name
     * strings are only handed back to ChoiceFragment in the bundle built on the search click. The
     * choice callback replaces all of them together.
     */
    private String mSaleList = "";//字符串拼接
    private String mBrandList = "";//字符串拼接
    private String mSpecList = "";//字符串拼接
    private String mFigureList = "";//字符串拼接
    private String mMouthSizeList = "";//字符串拼接
    private String mSpeedLevelIds = "";//速效id
    private String mLabelIds = "";//商品标签id
    private String mTypeNames = "";//类型名称
    private String mTagNames = "";//品牌名称
    private String mStandardNames = "";//标准
    private String mPatternNames = "";//花型
    private String mMouthSizeNames = "";//口径
    private String mSpeedLevelNames = "";//速效名称
    private String mLabelNames = "";//商品标签名称
    MyActivityManager activityManager;    //activity 管理类
    private TextView item_tvTextDay;
    /**
     * Cart rows from the latest pageQuery4LimitTime reply. Add, decrement, delete and edit look up
     * the cart row id here, so those actions depend on the cart list having been loaded after the
     * goods.
     */
    private List<ShopCarBean.ShopCar> shopCarList = new ArrayList<>();
    private ShopCarBean shopCarBean;
    private RelativeLayout rl_shop_car;
    private TextView tv_goodsAmount;
    /**
     * Row whose cart entry is being deleted; the delete reply sets that row's cartNum to "0" and
     * reprices it with its minNum.
     */
    private int currposition = 0;
    /**
     * Row touched by the last add, decrement or edit. The matching replies update cartNum on this
     * index, so it must still point at the same goods when the reply arrives.
     */
    private int SelectPostion = 0;
    private EditText etAlertNum;
    private AlertDialog show;

    /**
     * Keys made of comId followed by goodsId, so each goods is passed to TrackwareUtil at most
     * once per activity instance.
     */
    private List<String> comIdGoodIdList = new ArrayList<>();

    private ScrollView mSvScroll;
    private LinearLayout mLlSceneModel;
    private LinearLayout mLlScene;
    private LinearLayout mLlSceneMore;
    private LinearLayout mLlSceneSigle;
    private TextView mTvTitle;
    private RelativeLayout mRlLimted;
    private LinearLayout item_llHead;

    List<ShopCarBean.ShopCar> sList = new ArrayList<>();

    /**
     * initView must run first because initDate uses the list views, base_url and the progress
     * dialog it sets up. initDate then creates both adapters that setListener attaches listeners
     * to. Without a connection the scene request is skipped, and the period list stays empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limited_promotion);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, true);
        activityManager = MyActivityManager.getInstance();
        activityManager.pushOneActivity(LimitedPromotionActivity.this);
        initView();              //控件实例化
        initDate();              //数据与控件绑定
        setListener();           //各种监听器设置事件
        //未传入时间段时请求闪购场景
        if (NetUtil.isNetConnected(this)) {
            if (isScene)
                getProionScene();
        }
    }

    @Override
    protected void onRestart() {
        // Each return from the stopped state clears the rows and reloads goods. That reload chains
        // the cart count and the cart list, so the cart quantities on the rows are read again.
        myProgressDialog.show();
        mPromotionGoodsAdapter.clear();
        getPromotionGoods();
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and removing every pending handler message keeps a late tick from
        // updating views after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public MyDialog alertDialog;
    public Button mButtonOK, mButtonNO;
    public TextView mTextViewMsg;

    /**
     * 控件实例化
     */
    private void initView() {
        // Caches the views, reads base_url and token_id from SpUtils, and picks one of two layouts
        // by Constant.LIMITED_BG_SIGN. Every request URL in this class is built from base_url, so
        // an empty stored value makes all of them relative paths.
        rl_shop_car = findViewById(R.id.rl_shop_car);
        mIbBack = (ImageButton) findViewById(R.id.ib_back);
        mTvSearch = (TextView) findViewById(R.id.tvSearch);
        tv_goodsAmount = (TextView) findViewById(R.id.tv_goodsAmount);
        item_llHead = (LinearLayout) findViewById(R.id.item_llHead);
        item_tvState = (TextView) findViewById(R.id.item_tvState);
        item_tvDescribe = (TextView) findViewById(R.id.item_tvDescribe);
        item_tvDay = (TextView) findViewById(R.id.item_tvDay);
        item_tvTextDay = (TextView) findViewById(R.id.item_tvTextDay);
        item_tvHour = (TextView) findViewById(R.id.item_tvHour);
        item_tvMinutes = (TextView) findViewById(R.id.item_tvMinutes);
        item_tvSeconds = (TextView) findViewById(R.id.item_tvSeconds);
        iv_top_bg = findViewById(R.id.iv_top_bg);
        Mutils.setThemeGradientBg(iv_top_bg);
        mChoiceFragment = new ChoiceFragment();
        myProgressDialog = MyProgressDialog.createDialog(LimitedPromotionActivity.this);
        SpUtils sp = SpUtils.getInstance(LimitedPromotionActivity.this);
        base_url = sp.getString("base_url", "");
        tokenId = sp.getString("token_id", "");
        netUtil = new NetUtil();
        // With the sign "1", the second set of period strip and goods list views is used inside a
        // scroll view with a scene bar, and the title, the rlLimted block and the search entry are
        // hidden. Otherwise only the two plain list views are looked up, and the scene views stay
        // null.
        if ("1".equals(Constant.LIMITED_BG_SIGN)) {
            mTvTitle = findViewById(R.id.tvTitle);
            mRlLimted = findViewById(R.id.rlLimted);
            mLvTimeInterval = (HorizontalListView) findViewById(R.id.lvTimeInterval2);
            mLvPromotionGoods = (MyListview) findViewById(R.id.lvPromotionGoods2);
            mSvScroll = findViewById(R.id.svScroll);
            mLlSceneModel = findViewById(R.id.llSceneModel);
            mLlScene = findViewById(R.id.llScene);
            mLlSceneMore = findViewById(R.id.llSceneMore);
            mLlSceneSigle = findViewById(R.id.llSceneSigle);
            mSvScroll.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
            mRlLimted.setVisibility(View.GONE);
            mTvSearch.setVisibility(View.GONE);
            // The scene bar is repositioned after every layout pass and on every scroll change.
            // onScroll reads mLlSceneModel, which is only set in this branch.
            final View contentView = findViewById(R.id.llParent);
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //布局变化时按当前滚动位置重新摆放场景栏
                    onScroll(mSvScroll.getScrollY());
                }
            });
            mSvScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    onScroll(mSvScroll.getScrollY());
                }
            });
        } else {
            mLvTimeInterval = (HorizontalListView) findViewById(R.id.lvTimeInterval);
            mLvPromotionGoods = (ListView) findViewById(R.id.lvPromotionGoods);
        }

    }

    /**
     * Top background view; initView applies Mutils.setThemeGradientBg to it.
     */
    private ImageView iv_top_bg;

    /**
     * Each time the window gains focus, the period strip scrolls to currentPosition, so the
     * selected period stays visible after returning from another screen.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            mLvTimeInterval.setSelection(currentPosition);
        }
    }

    /**
     * 数据初始化
     */
    private void initDate() {
        // Default endpoint for a first add. addCard and the cart-list reply may switch it later.
        ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=save4LimitTime";
        List<PromotionBean> dateList = new ArrayList<>();
        // Periods arrive as a count named "size" plus extras "promotionBean_0" onward; for size 3
        // the loop reads indexes 0, 1 and 2. currentPosition must then be below size, because the
        // selected id is read at that index.
        int size = getIntent().getIntExtra("size", 0);
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                PromotionBean bean = (PromotionBean) getIntent().getSerializableExtra("promotionBean_" + i);
                dateList.add(bean);
            }
        }
        //初始化闪购适配器
        mLvPromotionGoods.setFocusable(false);
        // The period adapter is created before the goods adapter, and setListener later attaches
        // mOnItemClickListener to it.
        mTimeIntervalAdapter = new TimeSlotAdapter(LimitedPromotionActivity.this);
        mLvTimeInterval.setAdapter(mTimeIntervalAdapter);
        // The empty footer is added before the goods adapter is set further down, the order
        // ListView expects for footers on older Android versions.
        View footView = LayoutInflater.from(this).inflate(R.layout.empty_foot_view, null);
        mLvPromotionGoods.addFooterView(footView);
        // With periods passed in, the selected one is marked, its id becomes mId, and goods are
        // requested right away. With none, isScene makes onCreate ask for the period list first.
        if (dateList.size() != 0) {
            mTimeIntervalAdapter.setDataList(dateList);
            isScene = false;
            mTimeIntervalAdapter.setSelectItemIndex(currentPosition);
            mId = mTimeIntervalAdapter.getDataList().get(currentPosition).getId();
            myProgressDialog.show();
            getPromotionGoods();
        } else {
            isScene = true;
        }
        mPromotionGoodsAdapter = new PromotionGoodsAdapter(LimitedPromotionActivity.this);
        mLvPromotionGoods.setAdapter(mPromotionGoodsAdapter);
        // One timer for the life of the activity; setDate schedules the countdown task on it the
        // first time it runs.
        mTimer = new Timer();
        // The period chooser is shown only when there is more than one period; with one or none it
        // is hidden. In the "1" layout the multi-period case also calls setShowShape(false) on the
        // goods adapter.
        if ("1".equals(Constant.LIMITED_BG_SIGN)) {
            if (dateList.size() > 1) {
                mLlSceneMore.setVisibility(View.VISIBLE);
                mLlSceneSigle.setVisibility(View.GONE);
                mLlSceneModel.setVisibility(View.VISIBLE);
                mLlScene.setVisibility(View.VISIBLE);
                mPromotionGoodsAdapter.setShowShape(false);
            } else {
                mLlSceneMore.setVisibility(View.GONE);
                mLlSceneSigle.setVisibility(View.VISIBLE);
                mLlSceneModel.setVisibility(View.GONE);
                mLlScene.setVisibility(View.GONE);
            }
        } else {
            if (dateList.size() > 1) {
                mLvTimeInterval.setVisibility(View.VISIBLE);
            } else {
                mLvTimeInterval.setVisibility(View.GONE);
            }
        }
        addOrSubShopCartListener();
    }

    /**
     * Requests the cart rows for this promotion type, with a null shop id sent as empty text. It
     * shows the progress dialog, and the pageQuery4LimitTime reply dismisses it, which also ends
     * the dialog shown for the goods load.
     */
    private void getCartList() {
        condition = GETSHOPCARLIST;
        myProgressDialog.show();
        RequestParams p = new RequestParams();
        p.addBodyParameter("tokenId", tokenId);
        p.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        String shopCarUrl = base_url + "/MobilePhoneShoppingCartAction.do?method=pageQuery4LimitTime";
        netUtil.getNetPostRequest(shopCarUrl, p);
    }

    /**
     * Requests the cart total with typeSign "3" and shows no dialog of its own. The reply updates
     * the badge and always calls getCartList, so goods load, cart count and cart list run in that
     * order.
     */
    private void getCartNum() {
        condition = GETCARTNUM;
        RequestParams p = new RequestParams();
        p.addBodyParameter("tokenId", tokenId);
        p.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        p.addBodyParameter("typeSign", "3");
        String cartNumUrl = base_url + "/MobilePhoneShoppingCartAction.do?method=getShoppingNum";
        netUtil.getNetPostRequest(cartNumUrl, p);
    }

    /**
     * Registers the add, decrement and edit callbacks of the goods adapter. Each one finds the
     * cart row by matching shopCarList against the goods row, first by policy id and company name,
     * then by goodsId, batch sort and company name, and sends that row's id.
     */
    private void addOrSubShopCartListener() {
        mPromotionGoodsAdapter.setAddOrSubCartIterface(new PromotionGoodsAdapter.AddOrSubCartIterface() {

            @Override
            public void addCard(int position) {
                SelectPostion = position;
                //先判断是否超出最大限购数量，如果超出，提示
                int maxNum = TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(position).getMaxNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(position).getMaxNum());
                int cartNum = TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(position).getCartNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(position).getCartNum());
                if (cartNum == 0) {
                    isFirst = true;
                } else {
                    isFirst = false;
                }
                if (maxNum < cartNum + 1) {
                    ToastUtil.showShortToast("抢购不能超过最大限购数量" + maxNum);
                    return;
                }
                // Set before sending, so the reply is handled as an add if no other request
                // changes condition first.
                condition = ADDCARTNUM;
                RequestParams p = new RequestParams();
                p.addBodyParameter("tokenId", tokenId);
                p.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                p.addBodyParameter("goodsBatchSort", mPromotionGoodsAdapter.getDataList().get(position).getGoodsBatchSort());
                String id = "";
                // A row with nothing in the cart is added with its minNum as num, so for minNum 3
                // the first tap puts 3 in the cart. The goods, company and policy ids let the
                // server create the cart row.
                if (isFirst) {
                    ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=save4LimitTime";
                    p.addBodyParameter("num", mPromotionGoodsAdapter.getDataList().get(position).getMinNum());
                    p.addBodyParameter("goodsId", mPromotionGoodsAdapter.getDataList().get(position).getGoodsId());
                    p.addBodyParameter("comId", mPromotionGoodsAdapter.getDataList().get(position).getComId());
                    p.addBodyParameter("clientSalesPolicyGoodsNewId", mPromotionGoodsAdapter.getDataList().get(position).getClientSalesPolicyNewId());
                } else {
                    // An existing row is raised by one with addSign "1" against its cart row id.
                    // When neither match finds a cart row, no id parameter is added.
                    ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=updateNumOne";
                    p.addBodyParameter("addSign", "1");
                    boolean goOn = true;
                    // The policy-id match is tried first; the goodsId, batch sort and company name
                    // match runs only when it finds nothing. null2Length0 makes a null batch sort
                    // equal to an empty one.
                    for (int i = 0; i < shopCarList.size(); i++) {
                        if (shopCarList.get(i).getClientSalesPolicyGoodsNewId().equals(mPromotionGoodsAdapter.getDataList().get(position).getClientSalesPolicyNewId()) && shopCarList.get(i).getComName().equals(mPromotionGoodsAdapter.getDataList().get(position).getComName())) {
                            id = shopCarList.get(i).getId();
                            if (!TextUtils.isEmpty(shopCarList.get(i).getClientSalesPolicyGoodsNewId())) {
                                p.addBodyParameter("clientSalesPolicyGoodsNewId", shopCarList.get(i).getClientSalesPolicyGoodsNewId());
                            }
                            p.addBodyParameter("id", id);
                            goOn = false;
                            break;
                        }
                    }
                    if (goOn) {
                        for (int i = 0; i < shopCarList.size(); i++) {
                            if (shopCarList.get(i).getGoodsId().equals(mPromotionGoodsAdapter.getDataList().get(position).getGoodsId())
                                    && StringUtils.null2Length0(shopCarList.get(i).getGoodsBatchSort()).equals(StringUtils.null2Length0(mPromotionGoodsAdapter.getDataList().get(position).getGoodsBatchSort()))
                                    && shopCarList.get(i).getComName().equals(mPromotionGoodsAdapter.getDataList().get(position).getComName())) {
                                id = shopCarList.get(i).getId();
                                if (!TextUtils.isEmpty(shopCarList.get(i).getClientSalesPolicyGoodsNewId())) {
                                    p.addBodyParameter("clientSalesPolicyGoodsNewId", shopCarList.get(i).getClientSalesPolicyGoodsNewId());
                                }
                                p.addBodyParameter("id", id);
                                break;
                            }
                        }
                    }
                }
                // On failure the add reply dismisses the dialog. On success, the price reply that
                // follows dismisses it, and after a first add the cart-list reply does as well.
                myProgressDialog.show();
                netUtil.getNetPostRequest(ADD_CART_URL, p);
                // Tracking is recorded once per comId plus goodsId key. It happens right after the
                // request is sent, before its result is known.
                if (!containComIdGoodId(comIdGoodIdList, mPromotionGoodsAdapter.getDataList().get(position).getComId() + mPromotionGoodsAdapter.getDataList().get(position).getGoodsId())) {
                    comIdGoodIdList.add(mPromotionGoodsAdapter.getDataList().get(position).getComId() + mPromotionGoodsAdapter.getDataList().get(position).getGoodsId());
                    new TrackwareUtil(LimitedPromotionActivity.this).addList(1, "首页", "限时促销", mPromotionGoodsAdapter.getDataList().get(position).getGoodsId() + "", mPromotionGoodsAdapter.getDataList().get(position).getComId(), 0, 1, "", "");
                }
            }

            @Override
            public void subCat(int position) {
                // cnum and aNum are parsed from the same cartNum. isFirst comes from the first
                // value, and the choice between delete and decrement comes from the second.
                int cnum = TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(position).getCartNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(position).getCartNum());
                if (cnum == 0) {
                    isFirst = true;
                } else {
                    isFirst = false;
                }
                SelectPostion = position;
                int aNum = TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(position).getCartNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(position).getCartNum());
                int mMinNum = TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(position).getMinNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(position).getMinNum());
                // The quantity may not drop below minNum, so at or under it the whole cart row is
                // deleted instead. Example: minNum 3 with 3 in the cart sends a delete, and 4 in
                // the cart sends a decrement. When the cart holds none of this row, nothing is
                // sent.
                if (aNum <= mMinNum) {
                    currposition = position;
                    //数量不大于起购数量，直接删除购物车中的该商品
                    if (!isFirst) {
                        // The delete reply is recognised by its URL, and currposition tells it
                        // which row to set back to 0.
                        condition = DELETERECORD;
                        RequestParams p = new RequestParams();
                        p.addBodyParameter("tokenId", tokenId);
                        p.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                        boolean endFor = false;
                        String id = "";
                        for (int i = 0; i < shopCarList.size(); i++) {
                            if (shopCarList.get(i).getClientSalesPolicyGoodsNewId().equals(mPromotionGoodsAdapter.getDataList().get(position).getClientSalesPolicyNewId()) && shopCarList.get(i).getComName().equals(mPromotionGoodsAdapter.getDataList().get(position).getComName())) {
                                id = shopCarList.get(i).getId();
                                endFor = true;
                                break;
                            }
                        }
                        if (!endFor) {
                            for (int i = 0; i < shopCarList.size(); i++) {
                                if (shopCarList.get(i).getGoodsId().equals(mPromotionGoodsAdapter.getDataList().get(position).getGoodsId()) && StringUtils.null2Length0(shopCarList.get(i).getGoodsBatchSort()).equals(StringUtils.null2Length0(mPromotionGoodsAdapter.getDataList().get(position).getGoodsBatchSort()))
                                        && shopCarList.get(i).getComName().equals(mPromotionGoodsAdapter.getDataList().get(position).getComName())) {
                                    id = shopCarList.get(i).getId();
                                    break;
                                }
                            }
                        }
                        // When neither match finds a cart row, id is sent as an empty string.
                        p.addBodyParameter("id", id);
                        // This local variable hides the static field, so a delete leaves the add
                        // endpoint unchanged.
                        String ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=delete";
                        netUtil.getNetPostRequest(ADD_CART_URL, p);
                        return;
                    }

                } else {
                    // Decrements go to updateNumOne for a row already in the cart, otherwise to
                    // save4LimitTime.
                    condition = SUBCARTNUM;
                    RequestParams p = new RequestParams();
                    p.addBodyParameter("tokenId", tokenId);
                    p.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                    // addSign "-1" lowers the matched cart row by one. The row is found with the
                    // same two-step match as in addCard.
                    if (!isFirst) {
                        p.addBodyParameter("addSign", "-1");
                        String id = "";
                        boolean goOn = true;
                        for (int i = 0; i < shopCarList.size(); i++) {
                            if (shopCarList.get(i).getClientSalesPolicyGoodsNewId().equals(mPromotionGoodsAdapter.getDataList().get(position).getClientSalesPolicyNewId()) && shopCarList.get(i).getComName().equals(mPromotionGoodsAdapter.getDataList().get(position).getComName())) {
                                id = shopCarList.get(i).getId();
                                if (!TextUtils.isEmpty(shopCarList.get(i).getClientSalesPolicyGoodsNewId())) {
                                    p.addBodyParameter("clientSalesPolicyGoodsNewId", shopCarList.get(i).getClientSalesPolicyGoodsNewId());
                                }
                                p.addBodyParameter("id", id);
                                goOn = false;
                                break;
                            }
                        }
                        if (goOn) {
                            for (int i = 0; i < shopCarList.size(); i++) {
                                if (shopCarList.get(i).getGoodsId().equals(mPromotionGoodsAdapter.getDataList().get(position).getGoodsId()) && StringUtils.null2Length0(shopCarList.get(i).getGoodsBatchSort()).equals(StringUtils.null2Length0(mPromotionGoodsAdapter.getDataList().get(position).getGoodsBatchSort()))
                                        && shopCarList.get(i).getComName().equals(mPromotionGoodsAdapter.getDataList().get(position).getComName())) {
                                    id = shopCarList.get(i).getId();
                                    if (!TextUtils.isEmpty(shopCarList.get(i).getClientSalesPolicyGoodsNewId())) {
                                        p.addBodyParameter("clientSalesPolicyGoodsNewId", shopCarList.get(i).getClientSalesPolicyGoodsNewId());
                                    }
                                    p.addBodyParameter("id", id);
                                    break;
                                }
                            }
                        }
                    } else {
                        p.addBodyParameter("num", mPromotionGoodsAdapter.getDataList().get(position).getMinNum());
                        p.addBodyParameter("goodsId", mPromotionGoodsAdapter.getDataList().get(position).getGoodsId());
                        p.addBodyParameter("comId", mPromotionGoodsAdapter.getDataList().get(position).getComId());
                        p.addBodyParameter("clientSalesPolicyGoodsNewId", mPromotionGoodsAdapter.getDataList().get(position).getClientSalesPolicyNewId());
                    }
                    ADD_CART_URL = base_url + (isFirst ? "/MobilePhoneShoppingCartAction.do?method=save4LimitTime" : "/MobilePhoneShoppingCartAction.do?method=updateNumOne");
                    myProgressDialog.show();
                    netUtil.getNetPostRequest(ADD_CART_URL, p);
                }
            }

            @Override
            public void editNum(final int position) {
                // Opens a dialog with a quantity field and plus and minus buttons. Only the
                // confirm button sends anything, and it sends the typed total to the update
                // endpoint.
                SelectPostion = position;
                View viewAlert = LayoutInflater.from(LimitedPromotionActivity.this).inflate(
                        R.layout.view_alert_editnum, null);
                // Kept in a field because the EDIT_NUM reply reads the confirmed number from it
                // after the dialog has closed.
                etAlertNum = (EditText) viewAlert.findViewById(R.id.alert_etgoodsNum);
                Button btnCancle = (Button) viewAlert.findViewById(R.id.alert_btnCancle);
                Button btnAffirm = (Button) viewAlert.findViewById(R.id.alert_btnAffirm);
                Mutils.setThemeBg(btnAffirm);
                ImageButton imageButton = (ImageButton) viewAlert.findViewById(R.id.ib_addAmount);
                ImageButton ibSub = (ImageButton) viewAlert.findViewById(R.id.ib_subtractAmount);
                ibSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The plus and minus buttons read the field with string2int, so empty or
                        // non-numeric text counts as 0. Minus stops at 1 by disabling itself, and
                        // plus re-enables it from 2 upward.
                        if (string2int(etAlertNum.getText().toString()) <= 1) {
                            ibSub.setClickable(false);
                            return;
                        }
                        etAlertNum.setText(""
                                + (string2int(etAlertNum.getText().toString()) - 1));
                        etAlertNum.setSelection(etAlertNum.getText().length());
                        if (string2int(etAlertNum.getText().toString()) == 1) {
                            ibSub.setClickable(false);
                        }
                    }
                });
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etAlertNum.setText(""
                                + (string2int(etAlertNum.getText().toString()) + 1));
                        etAlertNum.setSelection(etAlertNum.getText().length());
                        if (string2int(etAlertNum.getText().toString()) >= 2) {
                            ibSub.setClickable(true);
                        }
                    }
                });
                // Confirm rejects values under 1 and values above maxNum. An empty maxNum counts
                // as 0, so in that case every value is rejected. The dialog closes only after both
                // checks pass.
                btnAffirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (string2int(etAlertNum.getText().toString()) < 1) {
                            ZCUtils.showMsg(LimitedPromotionActivity.this, "商品数量不能小于1");
                            return;
                        }
                        int maxNum = TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(position).getMaxNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(position).getMaxNum());
                        if (maxNum < string2int(etAlertNum.getText().toString())) {
                            ToastUtil.showShortToast("抢购不能超过最大限购数量" + maxNum);
                            return;
                        }
                        show.dismiss();

                        condition = EDIT_NUM;
                        RequestParams p = new RequestParams();
                        // num is sent as the raw text, while the checks above parse it with
                        // string2int, which drops commas.
                        p.addBodyParameter("num", "" + etAlertNum.getText().toString());
                        String id = "";
                        boolean endFor = false;
                        // Same two-step cart row match as in the add and decrement paths. With no
                        // match, the id is sent as an empty string.
                        for (int i = 0; i < shopCarList.size(); i++) {
                            if (shopCarList.get(i).getClientSalesPolicyGoodsNewId().equals(mPromotionGoodsAdapter.getDataList().get(position).getClientSalesPolicyNewId()) && shopCarList.get(i).getComName().equals(mPromotionGoodsAdapter.getDataList().get(position).getComName())) {
                                id = shopCarList.get(i).getId();
                                endFor = true;
                                break;
                            }
                        }
                        if (!endFor) {
                            for (int i = 0; i < shopCarList.size(); i++) {
                                if (shopCarList.get(i).getGoodsId().equals(mPromotionGoodsAdapter.getDataList().get(position).getGoodsId()) && StringUtils.null2Length0(shopCarList.get(i).getGoodsBatchSort()).equals(StringUtils.null2Length0(mPromotionGoodsAdapter.getDataList().get(position).getGoodsBatchSort()))
                                        && shopCarList.get(i).getComName().equals(mPromotionGoodsAdapter.getDataList().get(position).getComName())) {
                                    id = shopCarList.get(i).getId();
                                    break;
                                }
                            }
                        }
                        p.addBodyParameter("id", id);
                        p.addBodyParameter("clientSalesPolicyGoodsNewId", mPromotionGoodsAdapter.getDataList().get(position).getClientSalesPolicyNewId());
                        p.addBodyParameter("tokenId", tokenId);
                        p.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                        String url = base_url + "/MobilePhoneShoppingCartAction.do?method=update";
                        myProgressDialog.show();
                        netUtil.getNetPostRequest(url, p);
                    }
                });
                btnCancle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        show.dismiss();
                    }
                });
                // Starts the field at the row's current cart quantity; SelectPostion equals
                // position here.
                etAlertNum.setText(mPromotionGoodsAdapter.getDataList().get(SelectPostion).getCartNum());
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(LimitedPromotionActivity.this);
                mBuilder.setCancelable(true);
                mBuilder.setView(viewAlert);
                // show keeps the dialog so the confirm and cancel handlers can dismiss it.
                show = mBuilder.show();
            }
        });
    }

    /**
     * 监听器设置事件
     */
    private void setListener() {
        // Routes view clicks to onClick, filter results to mChoiceCallBack, period and goods taps
        // to their listeners, and every NetUtil reply to mOnResponseNetFinishListener.
        rl_shop_car.setOnClickListener(this);
        mIbBack.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mChoiceFragment.setChoiceCallBack(mChoiceCallBack);
        mTimeIntervalAdapter.setOnItemClickListener(mOnItemClickListener);
        mPromotionGoodsAdapter.setOnItemClickListener(mCoodsOnItemClickListener);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * Index of the selected period. It is read from the intent, changed by period taps, and used
     * to pick the countdown dates after each goods load.
     */
    private int currentPosition;

    /**
     * Derives the countdown from the selected period. Before the start it counts to mStartDate,
     * during the period it counts to mStopDate, and after mStopDate it is 0. The comparisons are
     * plain string comparisons, and the differences come from DateUtil.differentDaySecond, which
     * the handler formats as seconds.
     */
    public void setDate() {
        if (mNowDate.compareTo(mStartDate) >= 0) {
            if (mStopDate.compareTo(mNowDate) >= 0) {
                mTime = DateUtil.differentDaySecond(mNowDate, mStopDate);
            } else {
                mTime = 0;
            }
        } else {
            mTime = DateUtil.differentDaySecond(mNowDate, mStartDate);
        }

        //倒计时任务只启动一次
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // One second is taken off per tick, and the value stops at 0.
                    if (mTime >= 1) {
                        mTime = mTime - 1;
                    } else {
                        mTime = 0;
                    }
                    // The tick runs on the timer thread, so the views are updated by posting
                    // message 0 to the handler, which was created on the main thread.
                    handler.sendEmptyMessage(0);
                }
            };

            // The first tick comes after 10 ms, then one every 1000 ms.
            mTimer.scheduleAtFixedRate(mTimerTask, 10, 1000);
        }
    }

    /**
     * 获取闪购商品
     */
    private void getPromotionGoods() {
        // Sends the current filter ids and mId. The reply is matched by the same Murl.getgoodsmore
        // URL. Callers that reload clear the goods adapter and show the dialog before calling
        // this.
        condition = PROMOTION_GOODS;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("property", "限时促销");
        params.addBodyParameter("classId", mClass);
        params.addBodyParameter("typeId", mSaleList);
        params.addBodyParameter("tagId", mBrandList);
        params.addBodyParameter("standardId", mSpecList);
        params.addBodyParameter("patternId", mFigureList);
        params.addBodyParameter("mouthSizeId", mMouthSizeList);
        params.addBodyParameter("speedLevelId", mSpeedLevelIds);
        params.addBodyParameter("goodsLabelId", mLabelIds);
        params.addBodyParameter("clientSalesPolicyNewId", mId);
        netUtil.getNetPostRequest(Murl.getgoodsmore(getApplicationContext()), params);
    }

    /**
     * 获取闪购场景
     */
    private void getProionScene() {
        // Asks for the first page of promotion periods. The reply fills the period list, takes the
        // first period as mId, and then calls getPromotionGoods.
        myProgressDialog.show();
        condition = PROMOTION_SCENE;
        RequestParams params = new RequestParams();
        params.addBodyParameter("property", "限时促销");
        params.addBodyParameter("pageNo", "1");
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        String url = base_url + "/PhoneHomePageAction.do?method=getHomePageItemData2";
        netUtil.getNetPostRequest(url, params);
    }

    /**
     * 筛选回调函数
     */
    private ChoiceFragment.ChoiceCallBack mChoiceCallBack = new ChoiceFragment.ChoiceCallBack() {
        @Override
        public void choiceCallBack(final String saleList, final String typeNames, final String brandList, final String tagNames,
                                   final String specList, final String standardNames, final String figureList, final String patternNames,
                                   final String mouthSizeList, final String mouthSizeNames, final String speedLevelIds, final String speedLevelNames,
                                   final String labelIds, final String labelNames) {
            // Every filter id and name is replaced at once, then the rows are cleared and goods
            // are fetched again with the new filters.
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
            myProgressDialog.show();
            mPromotionGoodsAdapter.clear();
            getPromotionGoods();
        }
    };

    /**
     * 商品详情
     */
    private PromotionGoodsAdapter.OnItemClickListener mCoodsOnItemClickListener = new PromotionGoodsAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            // The quantity extras are parsed with empty text treated as 0, and promotionTime is
            // the countdown value at the moment of the tap.
            Intent intent = new Intent(LimitedPromotionActivity.this, GoodsDetailFragmentActivity.class);
            intent.putExtra("goodsEntity", mPromotionGoodsAdapter.getDataList().get(position));
            intent.putExtra("source", "首页");
            intent.putExtra("sourceDetail", "限时促销");
            intent.putExtra("promotionId", mPromotionGoodsAdapter.getDataList().get(position).getClientSalesPolicyNewId());
            intent.putExtra("num", mPromotionGoodsAdapter.getDataList().get(position).getGoodsNum());
            int buyNum = TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(position).getFinishNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(position).getFinishNum());
            int storeNum = TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(position).getStoreNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(position).getStoreNum());
            intent.putExtra("buyNum", buyNum);
            intent.putExtra("storeNum", storeNum);
            intent.putExtra("maxNum", TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(position).getMaxNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(position).getMaxNum()));
            intent.putExtra("minNum", TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(position).getMinNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(position).getMinNum()));
            intent.putExtra("promotionTime", mTime);
            intent.putExtra("startDate", mStartDate);
            intent.putExtra("stopDate", mStopDate);
            intent.putExtra("falsePrice", false);
            intent.putExtra("showStore", true);
            intent.putExtra("isShow", mIsShow);
            intent.putExtra("limit", 1);
            intent.putExtra("from", "limitList");
            startActivity(intent);
        }
    };

    /**
     * 闪购时间段点击
     */
    private TimeSlotAdapter.OnItemClickListener mOnItemClickListener = new TimeSlotAdapter.OnItemClickListener() {
        @Override
        public void onClick(View view, final int position) {
            // A period tap updates the selection, resets the countdown from that period's dates,
            // switches mId and reloads that period's goods.
            currentPosition = position;
            mTimeIntervalAdapter.setSelectItemIndex(position);
            mNowDate = mTimeIntervalAdapter.getDataList().get(position).getNowDate();
            mStartDate = mTimeIntervalAdapter.getDataList().get(position).getStartDate();
            mStopDate = mTimeIntervalAdapter.getDataList().get(position).getStopDate();
            setDate();
            mId = mTimeIntervalAdapter.getDataList().get(position).getId();
            myProgressDialog.show();
            mPromotionGoodsAdapter.clear();
            getPromotionGoods();
        }
    };

    /**
     * 接口返回信息
     */
    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

        // Replies are ignored once the activity is finishing. Goods and scene replies are matched
        // by URL first, then add, edit and decrement replies by condition, then cart count, cart
        // list and delete replies by URL. Any exception in this chain lands in the catch below.
        @Override
        public void onResponseSucceed(String result, String url) {
            if (isFinishing()) {
                return;
            }
            try {
                if (url.equals(Murl.getgoodsmore(getApplicationContext()))) {
                    Log.i("商品列表", result);
                    if (needScroll) {
                        needScroll = false;
                        mLvTimeInterval.setSelection(currentPosition);
                    }
                    // Kept in a field because the cart click reads it to pass the current time.
                    bean = ParseUtils.parseJson(result, LimitedPromotionBean.class);
                    if (bean.getState() == 1) {
                        List<PromotionBean> promotionList = new ArrayList<>();
                        //过滤掉不显示的时间
                        if (bean.getData().getLimitTimeAndNumNow() != null && bean.getData().getLimitTimeAndNumNow().size() != 0) {
                            for (PromotionBean promotionBean : bean.getData().getLimitTimeAndNumNow()) {
                                if (promotionBean.getNowDate().compareTo(promotionBean.getShowStartDate()) >= 0) {
                                    promotionList.add(promotionBean);
                                }
                            }
                        }
                        if (bean.getData().getLimitTimeAndNumAfter() != null && bean.getData().getLimitTimeAndNumAfter().size() != 0) {
                            for (PromotionBean promotionBean : bean.getData().getLimitTimeAndNumAfter()) {
                                if (promotionBean.getNowDate().compareTo(promotionBean.getShowStartDate()) >= 0) {
                                    promotionList.add(promotionBean);
                                }
                            }
                        }

                        // An empty isViewNumSign leaves the current setting unchanged; "1" shows
                        // quantities and any other value hides them.
                        if (!TextUtils.isEmpty(bean.getIsViewNumSign())) {
                            mPromotionGoodsAdapter.setIsShowNum("1".equals(bean.getIsViewNumSign()));
                            mIsShow = "1".equals(bean.getIsViewNumSign());
                        }

                        // The period list is rebuilt on every goods load, and the countdown dates
                        // are taken from the selected entry, or the first when it is out of range.
                        mTimeIntervalAdapter.setDataList(promotionList);

                        if (promotionList.size() != 0) {
                            // Example: currentPosition 2 with two periods left picks index 0. The
                            // period adapter's selected state is then copied to the goods adapter,
                            // and the handler uses it for the countdown text.
                            int selected = currentPosition < promotionList.size() ? currentPosition : 0;
                            mNowDate = promotionList.get(selected).getNowDate();
                            mStartDate = promotionList.get(selected).getStartDate();
                            mStopDate = promotionList.get(selected).getStopDate();
                            setDate();
                            mPromotionGoodsAdapter.setState(mTimeIntervalAdapter.getSelectItemState());
                        }
                        // The rows are replaced only when the reply has details; an empty detail
                        // list keeps whatever the adapter already holds.
                        if (bean.getData().getDetails() != null && bean.getData().getDetails().size() != 0) {
                            if (mPromotionGoodsAdapter.getDataList().size() != 0) {
                                mPromotionGoodsAdapter.getDataList().clear();
                            }
                            mPromotionGoodsAdapter.setDataList(bean.getData().getDetails());
                            mPromotionGoodsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ZCUtils.showMsg(LimitedPromotionActivity.this, bean.getMessage());
                    }
                    // Called whatever the reply state is, so the cart count and then the cart list
                    // still follow a refused goods load.
                    getCartNum();
                } else if (url.equals(base_url + "/PhoneHomePageAction.do?method=getHomePageItemData2")) {
                    // The scene reply is filtered in the same way as the goods reply, and the
                    // first kept period becomes mId.
                    HomeGoodsListBean bean = ParseUtils.parseJson(result, HomeGoodsListBean.class);
                    if (bean.getState() == 1) {
                        List<PromotionBean> promotionList = new ArrayList<>();
                        //过滤掉不显示的时间
                        if (bean.getLimitTimeAndNumNow() != null && bean.getLimitTimeAndNumNow().size() != 0) {
                            for (PromotionBean promotionBean : bean.getLimitTimeAndNumNow()) {
                                if (promotionBean.getNowDate().compareTo(promotionBean.getShowStartDate()) >= 0) {
                                    promotionList.add(promotionBean);
                                }
                            }
                        }
                        if (bean.getLimitTimeAndNumAfter() != null && bean.getLimitTimeAndNumAfter().size() != 0) {
                            for (PromotionBean promotionBean : bean.getLimitTimeAndNumAfter()) {
                                if (promotionBean.getNowDate().compareTo(promotionBean.getShowStartDate()) >= 0) {
                                    promotionList.add(promotionBean);
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(bean.getIsViewNumSign())) {
                            mPromotionGoodsAdapter.setIsShowNum("1".equals(bean.getIsViewNumSign()));
                            mIsShow = "1".equals(bean.getIsViewNumSign());
                        }
                        // With no period kept, the period list and mId keep their earlier values.
                        if (promotionList.size() != 0) {
                            mTimeIntervalAdapter.setDataList(promotionList);
                            mId = promotionList.get(0).getId();
                        }
                        // Applies the same visibility rules as initDate, now based on the periods
                        // from the reply.
                        if ("1".equals(Constant.LIMITED_BG_SIGN)) {
                            if (promotionList.size() > 1) {
                                mLlSceneMore.setVisibility(View.VISIBLE);
                                mLlSceneSigle.setVisibility(View.GONE);
                                mLlSceneModel.setVisibility(View.VISIBLE);
                                mLlScene.setVisibility(View.VISIBLE);
                                mPromotionGoodsAdapter.setShowShape(false);
                            } else {
                                mLlSceneMore.setVisibility(View.GONE);
                                mLlSceneSigle.setVisibility(View.VISIBLE);
                                mLlSceneModel.setVisibility(View.GONE);
                                mLlScene.setVisibility(View.GONE);
                            }
                        } else {
                            if (promotionList.size() > 1) {
                                mLvTimeInterval.setVisibility(View.VISIBLE);
                            } else {
                                mLvTimeInterval.setVisibility(View.GONE);
                            }
                        }
                        // Goods are loaded only after a successful scene reply; a refused reply
                        // shows its message and the chain stops there.
                        getPromotionGoods();
                    } else {
                        ZCUtils.showMsg(LimitedPromotionActivity.this, bean.getMessage());
                    }
                } else if (condition == ADDCARTNUM) {
                    AddShopCarBean bean = ParseUtils.parseJson(result, AddShopCarBean.class);
                    if (bean.getState() == 1) {
                        // Example for minNum 3: a first add raises cartNum from 0 to 3 and the
                        // badge by 3, and later adds raise both by 1. The cart list is reloaded
                        // only after a first add, so the new cart row id becomes known to later
                        // updates and deletes.
                        int cartNum = TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(SelectPostion).getCartNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(SelectPostion).getCartNum());
                        int mNum = TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(SelectPostion).getMinNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(SelectPostion).getMinNum());
                        if (isFirst) {
                            mPromotionGoodsAdapter.getDataList().get(SelectPostion).setCartNum("" + (cartNum + mNum));
                            sumCarNum = sumCarNum + mNum;
                        } else {
                            mPromotionGoodsAdapter.getDataList().get(SelectPostion).setCartNum("" + (cartNum + 1));
                            sumCarNum = sumCarNum + 1;
                        }

                        if (sumCarNum >= 0) {
                            tv_goodsAmount.setVisibility(View.VISIBLE);
                            tv_goodsAmount.setText(sumCarNum + "");
                        } else {
                            tv_goodsAmount.setVisibility(View.GONE);
                            tv_goodsAmount.setText(sumCarNum + "");
                        }
                        if (isFirst) {
                            getCartList();
                        }
                        // Reprices the row at its new quantity; the price reply dismisses the
                        // dialog.
                        getEstimatedPrice(string2int(mPromotionGoodsAdapter.getDataList().get(SelectPostion).getCartNum()));
                        ToastUtil.showShortToast("添加成功");
                    } else {
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(LimitedPromotionActivity.this, bean.getMessage());
                    }
                } else if (condition == EDIT_NUM) {
                    myProgressDialog.dismiss();
                    ShopCarNumChangeBackBean bean = ParseUtils.parseJson(result, ShopCarNumChangeBackBean.class);
                    if (bean.getState() == 1) {
                        // The badge moves by the difference between the typed and the old
                        // quantity, so it must be computed before cartNum is overwritten. Example:
                        // old 3 and new 7 add 4.
                        sumCarNum = sumCarNum + (string2int(etAlertNum.getText().toString()) - string2int(mPromotionGoodsAdapter.getDataList().get(SelectPostion).getCartNum()));
                        tv_goodsAmount.setText(sumCarNum + "");
                        mPromotionGoodsAdapter.getDataList().get(SelectPostion).setCartNum(etAlertNum.getText().toString());
                        getEstimatedPrice(string2int(mPromotionGoodsAdapter.getDataList().get(SelectPostion).getCartNum()));
                        ToastUtil.showShortToast("添加成功");
                    } else {
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(LimitedPromotionActivity.this, bean.getMessage());
                    }
                } else if (condition == SUBCARTNUM) {
                    AddShopCarBean bean = ParseUtils.parseJson(result, AddShopCarBean.class);
                    if (bean.getState() == 1) {
                        int cartNum = TextUtils.isEmpty(mPromotionGoodsAdapter.getDataList().get(SelectPostion).getCartNum()) ? 0 : Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(SelectPostion).getCartNum());
                        // The row count drops by one only when it was above 0, while the badge
                        // always drops by one.
                        if (cartNum > 0)
                            mPromotionGoodsAdapter.getDataList().get(SelectPostion).setCartNum((cartNum - 1) + "");
                        sumCarNum = sumCarNum - 1;
                        if (sumCarNum >= 0) {
                            tv_goodsAmount.setVisibility(View.VISIBLE);
                            tv_goodsAmount.setText(sumCarNum + "");
                        } else {
                            tv_goodsAmount.setVisibility(View.GONE);
                            tv_goodsAmount.setText(sumCarNum + "");
                        }
                        ToastUtil.showShortToast("删除成功");
                        getEstimatedPrice(string2int(mPromotionGoodsAdapter.getDataList().get(SelectPostion).getCartNum()));
                    } else {
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(LimitedPromotionActivity.this, bean.getMessage());
                    }
                } else if (url.equals(base_url + "/MobilePhoneShoppingCartAction.do?method=getShoppingNum")) {
                    ShopCarNumberBean bean = ParseUtils.parseJson(result, ShopCarNumberBean.class);
                    if (bean.getState() == 1) {
                        // The badge total is reset from the server's sumNum. getCartList follows
                        // whether or not the count succeeded.
                        sumCarNum = string2int(bean.getSumNum());
                        if (sumCarNum >= 0) {
                            tv_goodsAmount.setVisibility(View.VISIBLE);
                            tv_goodsAmount.setText(bean.getSumNum() + "");
                        } else {
                            tv_goodsAmount.setVisibility(View.GONE);
                            tv_goodsAmount.setText(bean.getSumNum() + "");
                        }
                    }
                    getCartList();
                } else if (url.equals(base_url + "/MobilePhoneShoppingCartAction.do?method=pageQuery4LimitTime")) {
                    Log.i("购物车列表", result);
                    myProgressDialog.dismiss();
                    shopCarBean = ParseUtils.parseJson(result, ShopCarBean.class);
                    if (shopCarBean.getState() == 1) {
                        // The cart list is replaced in full. An empty cart leaves every goods row
                        // and listIndex as they were.
                        shopCarList.clear();
                        shopCarList.addAll(shopCarBean.getResult());
                        if (shopCarList.size() != 0) {
                            listIndex.clear();
                            int sameNum = 0;
                            // First pass: each goods row takes its quantity from the first cart
                            // row with policyStatus "0", the same policy id and the same company
                            // name. sameNum counts matched goods rows, and listIndex collects
                            // those with a positive quantity. isFirst and ADD_CART_URL end up set
                            // by the last match.
                            for (int j = 0; j < mPromotionGoodsAdapter.getDataList().size(); j++) {
                                for (int i = 0; i < shopCarList.size(); i++) {
                                    if (!TextUtils.isEmpty(shopCarList.get(i).getPolicyStatus()) && shopCarList.get(i).getPolicyStatus().equals("0") &&
                                            shopCarList.get(i).getClientSalesPolicyGoodsNewId().equals(mPromotionGoodsAdapter.getDataList().get(j).getClientSalesPolicyNewId())
                                            && shopCarList.get(i).getComName().equals(mPromotionGoodsAdapter.getDataList().get(j).getComName())) {
                                        sameNum++;
                                        if (shopCarList.get(i).getNum() > 0) {
                                            isFirst = false;
                                            ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=updateNumOne";
                                            mPromotionGoodsAdapter.getDataList().get(j).setCartNum(shopCarList.get(i).getNum() + "");
                                            if (shopCarList.get(i).getNum() > 0) {
                                                listIndex.add(j);//只记录购物车里有数量的商品
                                            }
                                        } else {
                                            isFirst = true;
                                            ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=save4LimitTime";
                                        }
                                        break;
                                    }
                                }
                            }
                            // When some goods rows found no policy match, a second pass tries rows
                            // still at cartNum 0 against goodsId, batch sort and company name.
                            if (sameNum != mPromotionGoodsAdapter.getDataList().size()) {
                                for (int j = 0; j < mPromotionGoodsAdapter.getDataList().size(); j++) {
                                    int cartNum = Mutils.string2int(mPromotionGoodsAdapter.getDataList().get(j).getCartNum());
                                    if (cartNum == 0) {
                                        for (int i = 0; i < shopCarList.size(); i++) {
                                            if (shopCarList.get(i).getGoodsId().equals(mPromotionGoodsAdapter.getDataList().get(j).getGoodsId())
                                                    && StringUtils.null2Length0(shopCarList.get(i).getGoodsBatchSort()).equals(StringUtils.null2Length0(mPromotionGoodsAdapter.getDataList().get(j).getGoodsBatchSort()))
                                                    && shopCarList.get(i).getComName().equals(mPromotionGoodsAdapter.getDataList().get(j).getComName())) {
                                                if (shopCarList.get(i).getNum() > 0) {
                                                    isFirst = false;
                                                    ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=updateNumOne";
                                                    mPromotionGoodsAdapter.getDataList().get(j).setCartNum(shopCarList.get(i).getNum() + "");
                                                    if (shopCarList.get(i).getNum() > 0) {
                                                        listIndex.add(j);//只记录购物车里有数量的商品
                                                    }
                                                    break;
                                                } else {
                                                    isFirst = true;
                                                    ADD_CART_URL = base_url + "/MobilePhoneShoppingCartAction.do?method=save4LimitTime";
                                                    break;
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                            // Starts repricing the rows with a cart quantity, one request at a
                            // time, beginning with the first collected index.
                            if (listIndex.size() > 0)
                                getEstimatedPrice2(listIndex.get(0));
                            mPromotionGoodsAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (url.equals(base_url + "/MobilePhoneShoppingCartAction.do?method=delete")) {
                    BaseBean bean = ParseUtils.parseJson(result, BaseBean.class);
                    if (bean.getState() == 1) {
                        // After a delete, the row goes back to 0 and is repriced at its minNum,
                        // and then the cart count and cart list are reloaded.
                        isFirst = true;
                        ToastUtil.showShortToast(bean.getMessage());
                        mPromotionGoodsAdapter.getDataList().get(currposition).setCartNum("0");
                        mPromotionGoodsAdapter.notifyDataSetChanged();
                        String minNum = mPromotionGoodsAdapter.getDataList().get(currposition).getMinNum();
                        getEstimatedPrice(Mutils.string2int(minNum));
                        getCartNum();
                    }
                }
            } catch (Exception e) {
                // Any exception while handling a reply shows a single login-timeout dialog, and
                // the alertDialog check makes it appear only once. Its OK button finishes every
                // activity held by MyActivityManager.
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
        public void onResponseFailure(String msg, String url) {
            if (isFinishing()) {
                return;
            }
            if (myProgressDialog != null)
                myProgressDialog.dismiss();
            if (msg.contains("timed out") || msg.contains("TimeoutException")) {
                ZCUtils.showMsg(LimitedPromotionActivity.this,
                        "连接超时，请稍候重试！");
            } else if (msg.contains("refused")) {
                ZCUtils.showMsg(LimitedPromotionActivity.this,
                        "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(LimitedPromotionActivity.this, msg);
            }
        }
    };


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tvSearch:
                // classId is always sent empty. The other values let ChoiceFragment start from the
                // current filter choices.
                Bundle bundle = new Bundle();
                bundle.putString("classId", "");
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
                mChoiceFragment.setArguments(bundle);
                FragmentManager mFragmentManager = getSupportFragmentManager();
                FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                // The filter fragment replaces center_layout and is added to the back stack, so
                // Back returns to the list.
                mFragmentTransaction.replace(R.id.center_layout, mChoiceFragment);
                mFragmentTransaction.addToBackStack(null);
                mFragmentTransaction.commit();
                break;
            case R.id.btn_alert_ok:// 对话框中提示重试框的“确定”按钮
                // Reached from the alert dialog buttons that showAlertDialog wires to this
                // activity.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                break;
            case R.id.btn_alert_no:// 对话框中提示重试框的“取消”按钮
                alertDialog.dismiss();
                break;
            case R.id.rl_shop_car:
                // Opens the cart tab with INDEX 3 and the goods adapter state. nowData is the
                // first current period's nowDate, or DateUtil.getTimeByCalendar() when there is
                // none, and it is left out before any goods reply.
                Intent intent = new Intent(this, ClientHomeActivity.class);
                intent.putExtra("INDEX", 3);
                intent.putExtra("limit", 1);
                intent.putExtra("state", mPromotionGoodsAdapter.getState());
                if (bean != null) {
                    if (bean.getData().getLimitTimeAndNumNow() == null || bean.getData().getLimitTimeAndNumNow().size() == 0)
                        intent.putExtra("nowData", DateUtil.getTimeByCalendar());
                    else
                        intent.putExtra("nowData", bean.getData().getLimitTimeAndNumNow().get(0).getNowDate());
                }
                startActivity(intent);
                break;
        }
    }

    Handler handler = new Handler() {
        // Runs on the main thread for each timer tick and renders mTime into the countdown views.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mState = mPromotionGoodsAdapter.getState();
                if (mTime > 0) {
                    // Example: mTime 93784 gives 1 day, 2 hours, 3 minutes and 4 seconds, shown as
                    // "01", "02", "03" and "04". Values under 10 get a leading zero, and day
                    // counts above 99 are shown in full.
                    mDay = mTime / 3600 / 24 > 9 ? mTime / 3600 / 24 + "" : "0" + mTime / 3600 / 24;
                    mHour = mTime / 3600 % 24 > 9 ? mTime / 3600 % 24 + "" : "0" + mTime / 3600 % 24;
                    mMinutes = mTime % 3600 / 60 > 9 ? mTime % 3600 / 60 + "" : "0" + mTime % 3600 / 60;
                    mSeconds = mTime % 3600 % 60 > 9 ? mTime % 3600 % 60 + "" : "0" + mTime % 3600 % 60;
                } else {
                    mDay = "00";
                    mHour = "00";
                    mMinutes = "00";
                    mSeconds = "00";
                    // A finished countdown forces the ended state, whatever the adapter reports.
                    mState = "抢购结束";
                }
                // The adapter state "抢购中" counts down to the end and "即将开抢" counts down to the
                // start; any other state gets the ended text.
                if ("抢购中".equals(mState)) {
                    item_tvState.setText("抢购中 先下单先得哦");
                    item_tvDescribe.setText("距结束");
                } else if ("即将开抢".equals(mState)) {
                    item_tvState.setText("即将开抢 先下单先得哦");
                    item_tvDescribe.setText("距开始");
                } else {
                    item_tvState.setText("抢购结束 先下单先得哦");
                    item_tvDescribe.setText("距结束");
                }
                // The day fields are hidden while less than one full day remains.
                if ("00".equals(mDay)) {
                    item_tvDay.setVisibility(View.GONE);
                    item_tvTextDay.setVisibility(View.GONE);
                } else {
                    item_tvDay.setText(mDay);
                    item_tvDay.setVisibility(View.VISIBLE);
                    item_tvTextDay.setVisibility(View.VISIBLE);
                }
                item_tvHour.setText(mHour);
                item_tvMinutes.setText(mMinutes);
                item_tvSeconds.setText(mSeconds);
            }
        }
    };
    private String mDay = "00";
    private String mHour = "00";
    private String mMinutes = "00";
    private String mSeconds = "00";
    private String mState = "";
    private LimitedPromotionBean bean;
    /**
     * Cart badge total. It is set from getShoppingNum and adjusted locally by the add, decrement
     * and edit replies.
     */
    private int sumCarNum;
    private boolean needScroll;

    /**
     * Keeps the scene bar pinned. It sits at mLlSceneModel's top until the scroll passes that
     * point, then follows the scroll offset. Example: with the model top at 400, a scroll of 100
     * keeps it at 400, and a scroll of 650 moves it to 650, the top of the visible area.
     */
    @Override
    public void onScroll(int y) {
        int top = Math.max(y, mLlSceneModel.getTop());
        mLlScene.layout(0, top, mLlScene.getWidth(), top + mLlScene.getHeight());
    }

    /**
     * Matches by equality. An empty key never matches, so such keys are always reported as new.
     */
    private boolean containComIdGoodId(List<String> list, String comIdGoodId) {
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(comIdGoodId) && comIdGoodId.equals(list.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Commas are removed first, so "1,234.5" gives 1234.5. Empty or unparsable text gives 0.
     */
    public float string2float(String numInString) {
        try {
            if (TextUtils.isEmpty(numInString)) {
                return 0;
            }
            return Float.parseFloat(numInString.replaceAll(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Builds the shared alert dialog. Both buttons go to this activity's onClick until a caller
     * replaces a listener, as the reply error path does for OK.
     */
    public void showAlertDialog() {
        View viewAlert = LayoutInflater.from(LimitedPromotionActivity.this).inflate(R.layout.view_alertdialog, null);
        mTextViewMsg = (TextView) viewAlert.findViewById(R.id.tv_alert_msg);
        mButtonOK = (Button) viewAlert.findViewById(R.id.btn_alert_ok);
        mButtonNO = (Button) viewAlert.findViewById(R.id.btn_alert_no);
        RelativeLayout rlTitle = viewAlert.findViewById(R.id.rl_dialog_title);
        rlTitle.setBackground(getResources().getDrawable(R.drawable.client_alert_orange));
        mButtonOK.setBackground(getResources().getDrawable(R.drawable.client_alert_right_selector));
        mButtonNO.setBackground(getResources().getDrawable(R.drawable.client_alert_left_selector));
        alertDialog = new MyDialog(LimitedPromotionActivity.this, 0, 0, viewAlert, R.style.dialog);
        alertDialog.show();
        mButtonOK.setOnClickListener(this);
        mButtonNO.setOnClickListener(this);
    }

    /**
     * Asks the server to price one row at num units and writes the estimated price and price back
     * on success. A refused reply only shows its message. Both outcomes dismiss the progress
     * dialog.
     */
    private void getEstimatedPrice(int num) {
        // The response writes the estimated price and price back to the row at SelectPostion as it
        // stood when the request was sent.
        final int position = SelectPostion;
        GoodsBean.GoodBean bean = mPromotionGoodsAdapter.getDataList().get(position);
        Map<String, String> p = new HashMap<String, String>();
        p.put("tokenId", tokenId);
        p.put("goodsId", StringUtils.null2Length0(bean.getGoodsId()));
        p.put("price", bean.getPrice());
        p.put("comId", StringUtils.null2Length0(bean.getComId()));
        p.put("num", num + "");//总商品的数量
        //优惠政策1计算方式
        p.put("favourableOne", StringUtils.null2Length0(bean.getFavourableOne()));
        p.put("discount", StringUtils.null2Length0(bean.getDiscount()));
        p.put("searchCompagePolicySign", "1");
        p.put("clientSalesPolicyGoodsNewId", StringUtils.null2Length0(bean.getClientSalesPolicyNewId()));
        // goodsBatchSorts is "-1" when the row has no batch sort, while goodsBatchSort is sent
        // empty in that case.
        p.put("goodsBatchSorts", TextUtils.isEmpty(bean.getGoodsBatchSort()) ? "-1" : bean.getGoodsBatchSort());//渠道分货商品主键集合
        p.put("goodsBatchSort", StringUtils.null2Length0(bean.getGoodsBatchSort()));//渠道分货商品主键
        p.put("useNumAndGoodsBatchSort", "1");//传图商品数量、批次号

        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getEstimatedPrice",
                p, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            PromotionPriceBean priceBean = ParseUtils.parseJson(result, PromotionPriceBean.class);
                            if (priceBean.getState() == 1) {
                                mPromotionGoodsAdapter.getDataList().get(position).setEstimatedPrice(priceBean.getEstimatedPrice());
                                mPromotionGoodsAdapter.getDataList().get(position).setPrice(priceBean.getPrice());
                                mPromotionGoodsAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showShortToast(priceBean.getMessage());
                            }
                            myProgressDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Goods rows with a cart quantity that are still waiting for a price reply. The cart-list
     * reply fills it, and getEstimatedPrice2 empties it.
     */
    private List<Integer> listIndex = new ArrayList<>();


    /**
     * Prices the row at index using its own cartNum, then takes the next index from listIndex.
     * Example: listIndex [1, 4] prices row 1 and removes 1, then prices row 4 and removes 4, then
     * dismisses the dialog. An error reply dismisses the dialog and stops the chain; the remaining
     * indexes stay until the next cart list clears them.
     */
    private void getEstimatedPrice2(final int index) {
        // The response handler writes the price to the row at index.
        GoodsBean.GoodBean bean = mPromotionGoodsAdapter.getDataList().get(index);
        Map<String, String> p = new HashMap<String, String>();
        p.put("tokenId", tokenId);
        p.put("goodsId", StringUtils.null2Length0(bean.getGoodsId()));
        p.put("price", bean.getPrice());
        p.put("comId", StringUtils.null2Length0(bean.getComId()));
        p.put("num", bean.getCartNum() + "");//总商品的数量
        //优惠政策1计算方式
        p.put("favourableOne", StringUtils.null2Length0(bean.getFavourableOne()));
        p.put("discount", StringUtils.null2Length0(bean.getDiscount()));
        p.put("searchCompagePolicySign", "1");
        p.put("clientSalesPolicyGoodsNewId", StringUtils.null2Length0(bean.getClientSalesPolicyNewId()));
        p.put("goodsBatchSorts", TextUtils.isEmpty(bean.getGoodsBatchSort()) ? "-1" : bean.getGoodsBatchSort());//渠道分货商品主键集合
        p.put("goodsBatchSort", StringUtils.null2Length0(bean.getGoodsBatchSort()));//渠道分货商品主键
        p.put("useNumAndGoodsBatchSort", "1");//传图商品数量、批次号

        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getEstimatedPrice",
                p, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            PromotionPriceBean priceBean = ParseUtils.parseJson(result, PromotionPriceBean.class);
                            if (priceBean.getState() == 1) {
                                mPromotionGoodsAdapter.getDataList().get(index).setEstimatedPrice(priceBean.getEstimatedPrice());
                                mPromotionGoodsAdapter.getDataList().get(index).setPrice(priceBean.getPrice());
                                mPromotionGoodsAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showShortToast(priceBean.getMessage());
                            }
                            //移除已处理的商品下标
                            listIndex.remove(Integer.valueOf(index));
                            // Integer.valueOf makes the remove call above drop the matching value
                            // rather than the element at that position. Any remaining index
                            // continues the chain.
                            if (listIndex.size() > 0)
                                getEstimatedPrice2(listIndex.get(0));
                            else
                                myProgressDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Commas are removed first, so "1,200" gives 1200. Empty text, "2.5" or any other unparsable
     * text gives 0.
     */
    public int string2int(String numInString) {
        try {
            if (TextUtils.isEmpty(numInString)) {
                return 0;
            }
            return Integer.valueOf(numInString.replaceAll(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }
}
