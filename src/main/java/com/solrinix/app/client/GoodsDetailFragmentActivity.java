/*
 * Shows one goods item in a tabbed pager: the goods parameters, an optional detail page, vehicle
 * types and evaluations. Below the pager sit add-to-cart, buy, collect, store and cart controls.
 * The parameters fragment pushes price, stock, warehouse, quantity and promotion state into this
 * activity through the FragmentInteraction callbacks, and the buttons act on those fields. Adding
 * and buying may first pass through a batch window started for result with request code 1, and
 * through a delivery-range check that calls addShopCar or buyNow again with a nonzero type. Posts
 * sent through netUtils share one listener, which chooses a parser from cartCondition or
 * CONDITION. Buying ends by starting the order screen with a newly built goods bean.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.client.bean.AddShopCarBean;
import com.solrinix.app.client.bean.CollectBackBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarNumberBean;
import com.solrinix.app.client.fragment.FindCarTypeFragment2;
import com.solrinix.app.client.fragment.GoodsAfterSaleFragment;
import com.solrinix.app.client.fragment.GoodsCarTypeFragment;
import com.solrinix.app.client.fragment.GoodsDetailFragment;
import com.solrinix.app.client.fragment.GoodsEvaluateFragment;
import com.solrinix.app.client.fragment.GoodsParamsFragment;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.MyActivityManager;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.AddBatchGoodsWindow3;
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

/**
 * 商品详情
 */
public class GoodsDetailFragmentActivity extends BaseSingleActivity implements View.OnClickListener, GoodsParamsFragment.FragmentInteraction {
    /**
     * Read from the "from" extra in onCreate and set to "" when empty. It is passed on to the
     * order screen and to the batch window.
     */
    private String from;

    /**
     * Shows fragmentList through MyPagerAdapter. The adapter's titles must stay in the same order
     * and count as the fragments.
     */
    @ViewInject(R.id.pager_goodsdetail)
    ViewPager viewPager;

    @ViewInject(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @ViewInject(R.id.ib_back)
    ImageButton ibBack;
    @ViewInject(R.id.tv_join_shopp)
    private TextView tvJoinShopp;
    @ViewInject(R.id.tv_collect)
    private TextView tvCollect;
    @ViewInject(R.id.tv_goods_buy)
    private TextView tvGoodsBuy;
    @ViewInject(R.id.rl_shopCar)
    private RelativeLayout rlshopCar;
    @ViewInject(R.id.tv_goodsAmount)
    private TextView tvGoodsAmount;
    @ViewInject(R.id.tv_userIntegral)
    private TextView tv_userIntegral;
    /**
     * Every page fragment is built in initData. Only the ones chosen there go into fragmentList:
     * the two vehicle-type fragments are alternatives, and the after-sale fragment is built but
     * not added.
     */
    GoodsParamsFragment goodsParamsFragment;
    GoodsDetailFragment goodsDetailFragment;
    GoodsCarTypeFragment goodsCarTypeFragment;
    FindCarTypeFragment2 goodsCarTypeFragment2;
    GoodsAfterSaleFragment goodsAfterSaleFragment;
    Fragment goodsEvaluateFragment;
    @ViewInject(R.id.iv_collect)
    private ImageView ivCollect;
    @ViewInject(R.id.ll_collect)
    private LinearLayout llCollect;
    @ViewInject(R.id.ll_client_stroe)
    private LinearLayout llStore;
    /**
     * One NetUtil serves the cart count, add-to-cart and collect posts, all answered through
     * myOnResponseListener. The delivery-range check uses httpUtilsPostRequest with its own
     * callback instead.
     */
    private NetUtil netUtils;

    /**
     * Chosen once in initData from versionFlag and limit. onResponseSucceed compares it with each
     * response tag to recognise the cart count response.
     */
    private String getShopCarList_url;
    /**
     * Tells the shared listener which kind of response comes next. It holds ADDSHOPCAR or
     * COLLECTORNOGOODS, or 0 before any such request; the cart count uses cartCondition.
     */
    private int CONDITION = 0;
    /**
     * Set by getData to SHOP_CAR_NUMBER on the newer endpoint or to GETSHOPCARLIST on the older
     * ones. The response is then parsed with the matching bean.
     */
    private int cartCondition;// 购物车数量请求标记
    /**
     * These four codes are the cases of the response switch, so each value must stay distinct.
     */
    private final int GETSHOPCARLIST = 1;
    private final int SHOP_CAR_NUMBER = 4;
    private final int ADDSHOPCAR = 2;
    private final int COLLECTORNOGOODS = 3;
    /**
     * Read from preferences with "" as the default. Every request in this screen sends it.
     */
    private String tokenId;
    /**
     * goodsId starts from the intent's goods entity. goodsName, imgSrc, price, oldPrice, priceType
     * and priceTypeInfo are filled by process() and by the batch window result.
     */
    String goodsId = "";
    String goodsName = "";
    String imgSrc = "";
    private String favourableOne;
    private String discount;
    /**
     * Made true by the cart list response, and overwritten by process() and
     * setCanUseItegralAndCouponShowSign. It is passed to the order screen.
     */
    boolean canUseItegralAndCouponShowSign = false;
    String comId = "";
    String mPoints = "";
    /**
     * Set by setConcurrentSign. The value "1" picks the concurrent delivery remark in
     * jumpActivity, and with OTHERSTORESIGN "1" it lets buyNow go straight to the order screen.
     */
    private String concurrentSign;
    /**
     * From the intent. The value "1" makes the preorder warning state how many pieces are short.
     */
    String isViewNumSign = "";
    String price = "";
    String oldPrice = "";
    String priceType = "";
    String priceTypeInfo = "";

    /**
     * Empty until the first add-to-cart request. Filling it then makes the tracking call run only
     * once for this activity.
     */
    private String comIdGoodId;
    private String storeStatus;
    private GoodsBean.GoodBean goodsEntity;
    /**
     * Set by setLocalOutNum. jumpActivity splits the order quantity between the local stock and
     * the out-of-area stock when it builds the delivery remark.
     */
    private int outNum;
    private int localNum;
    /**
     * False means an out-of-area warehouse was picked. The warehouse id then gets "_1" appended
     * when it is sent to the cart or the order screen.
     */
    boolean localSelect = true;
    private boolean isConnected;
    private MyOnResponseListener myOnResponseListener = null;
    /**
     * The intent-supplied values from here down to mIsShow only seed GoodsParamsFragment.
     * mPromotionId and mShowAddCar are used again later.
     */
    private boolean mFalsePriceFlag = false;
    private int mBuyNum;
    private int mMaxNum;
    private int mMinNum;
    private String mStartDate;
    private String mStopDate;
    private boolean mIsShow;
    private String mPromotionId;
    private boolean mShowAddCar;
    private String mSource = "";
    private String mSourceDetail = "";
    private MyProgressDialog myProgressDialog;
    private String base_url;
    private MyActivityManager activityManager;
    public MyDialog alertDialog;
    public TextView mTextViewMsg;
    public Button mButtonOK;
    public Button mButtonNO;
    /**
     * Computed in onCreate. Only when it is true does jumpActivity build the delivery-time remark.
     */
    private boolean enableReach;
    /**
     * True when the stored version compares at or above the threshold in initData. It selects the
     * newer cart count endpoint and its parser.
     */
    private boolean versionFlag;
    private String goodsUnit;

    /**
     * Cleared on every activity result and refilled from the batch window. It is sent with
     * add-to-cart, the range check and the order screen.
     */
    private String goodsBatchSort;
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Written by the MyPagerAdapter constructor. showPingjia reads it to reach the last page.
     */
    private int catalogsSize;


    /**
     * Warehouse id from the entity, the fragment or the batch window. When its second "_" part is
     * "0", a delivery-range check runs first. For example, "12_0" is checked but "12_1" and "12"
     * are not.
     */
    private String moveoutComeWarehouseId = "";
    /**
     * Comes from the intent, setLimit or the batch window. The value 1 hides add-to-cart and skips
     * the stock checks in buyNow; any nonzero value at start picks the limited-time cart query.
     */
    private int limit;
    /**
     * Stock figure that buyNow compares against the order quantity. process() sets it only while
     * no warehouse id is held.
     */
    int goodsNum = 0;
    /**
     * inputNum and localSelectPosition come from the fragment callbacks. Their only use here is to
     * be passed to the batch window.
     */
    int inputNum = 0;
    int localSelectPosition;
    /**
     * Set by the fragment or the batch result. The value "1", together with SHOWCOMEWAREHOUSE "1",
     * turns on the delivery-range check.
     */
    private String outStoreShowWay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmentactivity_goodsdetail);
        // Colour 0 is fully transparent, and light mode asks for dark status bar icons over the
        // light layout.
        BarUtils.setStatusBarColor(GoodsDetailFragmentActivity.this, 0);
        BarUtils.setStatusBarLightMode(GoodsDetailFragmentActivity.this, true);
        // Must run before any @ViewInject field is touched. initData and setListener both use the
        // injected views.
        ViewUtils.inject(this);
        from = getIntent().getStringExtra("from");
        if (TextUtils.isEmpty(from)) {
            // Normalised so that later putExtra calls and comparisons never see null.
            from = "";
        }
        //添加到控制类
        activityManager = MyActivityManager.getInstance();
        // Registered so that finishAllActivity, reached from alert OK and from the login timeout
        // dialog, also closes this screen.
        activityManager.pushOneActivity(this);
        // All three settings must be present, so a missing delivery-time text disables the remark
        // entirely.
        if ("1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF)) {
            enableReach = true;//开启异仓提醒总开关
        } else {
            enableReach = false;
        }

        // The order matters. initData creates netUtils, the urls and fragmentList; setListener
        // binds the adapter to that list and registers the response listener; only then may
        // getData send a request.
        initData();
        setListener();
        judgeNetWork();
        if (isConnected) {
            getData();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the batch window. Result 1 continues into add-to-cart, results 2 and 4
        // continue into buying, and any other result only clears goodsBatchSort.
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("hel", "onActivityResult: activity");
        goodsBatchSort = "";

        if (requestCode == 1 && resultCode == 1) {
            goodsBatchSort = data.getStringExtra("goodsBatchSort");
            moveoutComeWarehouseId = data.getStringExtra("moveoutComeWarehouseId");
            outStoreShowWay = data.getStringExtra("outStoreShowWay");
            localSelect = data.getBooleanExtra("localSelect", true);
            // Only non-empty extras overwrite the current values, so a window that leaves one out
            // keeps the value set earlier by the fragment.
            if (!TextUtils.isEmpty(data.getStringExtra("favourableOne"))) {
                favourableOne = data.getStringExtra("favourableOne");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("discount"))) {
                discount = data.getStringExtra("discount");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("priceType"))) {
                priceType = data.getStringExtra("priceType");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("priceTypeInfo"))) {
                priceTypeInfo = data.getStringExtra("priceTypeInfo");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("limitTimeAndNumFlag"))) {
                limit = Mutils.string2int(data.getStringExtra("limitTimeAndNumFlag"));
            }

            if (!TextUtils.isEmpty(data.getStringExtra("price"))) {
                price = data.getStringExtra("price");
            }
            // The quantity picked in the window replaces orderNum. A missing or non-numeric value
            // becomes 0 and is then rejected by addShopCar.
            orderNum = data.getStringExtra("num");
            // Type 0 lets the range check run. The empty id makes addShopCar use the warehouse
            // field just updated above.
            addShopCar(0, data.getStringExtra("promotionId"), "");
        } else if ((requestCode == 1 && resultCode == 2) || (requestCode == 1 && resultCode == 4)) {
            goodsBatchSort = data.getStringExtra("goodsBatchSort");
            moveoutComeWarehouseId = data.getStringExtra("moveoutComeWarehouseId");
            outStoreShowWay = data.getStringExtra("outStoreShowWay");
            localSelect = data.getBooleanExtra("localSelect", true);
            if (!TextUtils.isEmpty(data.getStringExtra("favourableOne"))) {
                favourableOne = data.getStringExtra("favourableOne");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("discount"))) {
                discount = data.getStringExtra("discount");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("priceType"))) {
                priceType = data.getStringExtra("priceType");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("priceTypeInfo"))) {
                priceTypeInfo = data.getStringExtra("priceTypeInfo");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("limitTimeAndNumFlag"))) {
                limit = string2int(data.getStringExtra("limitTimeAndNumFlag"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("price"))) {
                price = data.getStringExtra("price");
            }
            mPromotionId = data.getStringExtra("promotionId");
            // The limited-time policy values are taken only on the buy path, because jumpActivity
            // is their only reader.
            limitClientSalesPolicyPriceSign = data.getStringExtra("limitClientSalesPolicyPriceSign");
            limitClientSalesPolicyPriceType = data.getStringExtra("limitClientSalesPolicyPriceType");
            limitClientSalesPolicyPriceTypeInfo = data.getStringExtra("limitClientSalesPolicyPriceTypeInfo");
            orderNum = data.getStringExtra("num");

            // Type 0 with an empty id: buyNow may run the range check, and otherwise the order
            // screen uses the warehouse field.
            buyNow(0, "");
        }

    }

    /**
     * 获取购物车数量
     */
    private void getData() {
        // Requests the cart badge figure. The response goes to MyOnResponseListener, which knows
        // it by this url.
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The newer endpoint receives typeSign "3" and returns a single total. The older one
        // returns cart rows that the listener adds up.
        if (versionFlag) {
            params.addBodyParameter("typeSign", "3");
            cartCondition = SHOP_CAR_NUMBER;
        } else {
            cartCondition = GETSHOPCARLIST;
        }
        // A limited-time goods item also adds typeSign "1" to the body, whichever endpoint was
        // chosen.
        if (limit != 0) {
            params.addBodyParameter("typeSign", "1");
        }
        netUtils.getNetPostRequest(getShopCarList_url, params);
    }

    /**
     * Binds the pager and tabs and wires the bottom bar clicks. It also registers the shared
     * response listener, which must be in place before any post is sent.
     */
    private void setListener() {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        // The theme colour string is parsed as a colour and applied to the selected tab text and
        // the indicator.
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)){
            slidingTabLayout.setTextSelectColor(Color.parseColor(Constant.DIY_THEMECOLOR));
            slidingTabLayout.setIndicatorColor(Color.parseColor(Constant.DIY_THEMECOLOR));
        }
        llStore.setOnClickListener(this);
        ibBack.setOnClickListener(this);
        tvJoinShopp.setOnClickListener(this);
        tvGoodsBuy.setOnClickListener(this);
        rlshopCar.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        myOnResponseListener = new MyOnResponseListener();
        netUtils.setmOnResponseNetFinishListener(myOnResponseListener);
    }

    /**
     * Lets the fragments read the same entity object that the setGoodsBatchSort and
     * setConcurrentSign callbacks change.
     */
    public GoodsBean.GoodBean getGoodEntity() {
        return goodsEntity;
    }

    /**
     * 控件初始化，获取数据
     */
    private void initData() {
        myProgressDialog = MyProgressDialog.createDialog(GoodsDetailFragmentActivity.this);
        // base_url is the prefix of every endpoint in this screen. tokenId comes from the same
        // preferences.
        base_url = SpUtils.getInstance(this).getString("base_url", null);
        tokenId = SpUtils.getInstance(this).getString("token_id", "");
        netUtils = new NetUtil();
        // The intent must carry goodsEntity, since its goods and company ids seed every fragment
        // and request.
        goodsEntity = (GoodsBean.GoodBean) getIntent().getSerializableExtra("goodsEntity");
        goodsId = goodsEntity.getGoodsId();
        comId = goodsEntity.getComId();
        // Defaults when absent: falsePrice, isShow and showAddCar are true; buyNum, maxNum, minNum
        // and limit are 0.
        mFalsePriceFlag = getIntent().getBooleanExtra("falsePrice", true);
        mBuyNum = getIntent().getIntExtra("buyNum", 0);
        mMaxNum = getIntent().getIntExtra("maxNum", 0);
        mMinNum = getIntent().getIntExtra("minNum", 0);
        mStartDate = getIntent().getStringExtra("startDate");
        mStopDate = getIntent().getStringExtra("stopDate");
        mIsShow = getIntent().getBooleanExtra("isShow", true);
        mPromotionId = getIntent().getStringExtra("promotionId");
        mShowAddCar = getIntent().getBooleanExtra("showAddCar", true);
        limit = getIntent().getIntExtra("limit", 0);
        isViewNumSign = getIntent().getStringExtra("isViewNumSign");
        mSource = getIntent().getStringExtra("source");
        mSourceDetail = getIntent().getStringExtra("sourceDetail");
        // The numeric parts are compared in order. A stored version below this one, including an
        // empty one, selects the older cart endpoints. For example, "MT3-3.9.0" gives false and
        // "MT3-10.0.0" gives true.
        if (ZCUtils.compareVersion(SpUtils.getInstance(this).getString("version", ""), "MT3-4.0.0-4.0") < 0) {
            versionFlag = false;
        } else {
            versionFlag = true;
        }
        if (versionFlag) {
            getShopCarList_url = base_url + "/MobilePhoneShoppingCartAction.do?method=getShoppingNum";
        } else {
            // Older servers split the cart query by limit: 0 uses pageQuery, and any other value
            // uses the limited-time variant.
            if (limit == 0) {
                getShopCarList_url = base_url + "/MobilePhoneShoppingCartAction.do?method=pageQuery";
            } else {
                getShopCarList_url = base_url + "/MobilePhoneShoppingCartAction.do?method=pageQuery4LimitTime";
            }
        }
        // Add-to-cart is hidden when the caller disallows it or when limit is 1. The buy button
        // stays visible either way.
        if (!mShowAddCar) {
            tvJoinShopp.setVisibility(View.GONE);
        } else {
            if (limit == 1) {
                //加入购物车隐藏
                tvJoinShopp.setVisibility(View.GONE);
            }
        }
        moveoutComeWarehouseId = goodsEntity.getMoveoutComeWarehouseId();
        String moveoutComeWarehouseName = goodsEntity.getMoveoutComeWarehouseName();
        // The parameters fragment receives the purchase limits, dates and promotion through its
        // constructor. Its Bundle carries the stock figure, source and starting warehouse.
        goodsParamsFragment = new GoodsParamsFragment(goodsId, comId, mBuyNum, mMaxNum, mMinNum, mFalsePriceFlag, limit, mPromotionId, mStartDate, mStopDate, mIsShow);
        Bundle bundle = new Bundle();
        bundle.putString("storeNum", getIntent().getStringExtra("storeNum"));
        bundle.putString("from", getIntent().getStringExtra("from"));
        bundle.putString("moveoutComeWarehouseId", moveoutComeWarehouseId);
        bundle.putString("moveoutComeWarehouseName", moveoutComeWarehouseName);
        bundle.putString("source", mSource);
        bundle.putString("sourceDetail", mSourceDetail);
        goodsParamsFragment.setArguments(bundle);
        goodsDetailFragment = new GoodsDetailFragment(goodsId);
        //车型
        goodsCarTypeFragment = new GoodsCarTypeFragment(goodsId);
        goodsCarTypeFragment2 = new FindCarTypeFragment2(goodsId);
        goodsAfterSaleFragment = new GoodsAfterSaleFragment(goodsId);
        goodsEvaluateFragment = GoodsEvaluateFragment.getInstance(goodsId, comId);

        // A limit of 3 pages on each side keeps all of the at most four pages alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        fragmentList.add(goodsParamsFragment);

        // When UP_APPSTORE is set the detail page is left out, and MyPagerAdapter leaves out its
        // "详情" title in the same way.
        if (!Constant.UP_APPSTORE) {
            fragmentList.add(goodsDetailFragment);
        }
        // CARTYPENEWS "1" picks the newer vehicle-type fragment for the third tab. Both choices
        // share the "车型" title.
        if (!TextUtils.isEmpty(Constant.CARTYPENEWS) && Constant.CARTYPENEWS.equals("1")) {
            fragmentList.add(goodsCarTypeFragment2);
        }else{
            fragmentList.add(goodsCarTypeFragment);
        }

        fragmentList.add(goodsEvaluateFragment);
        // The setting holds two colours joined by "_". The first colours the add-to-cart text and
        // outline and starts the buy gradient; the second ends it.
        if (!TextUtils.isEmpty(Constant.DIY_BUTTONCOLOR)){
            String[] split = Constant.DIY_BUTTONCOLOR.split("_");
            tvJoinShopp.setTextColor(Color.parseColor(split[0]));
            ShapeCreator.create().setCornerRadius(50f).setSolidColor(Color.WHITE).setStrokeColor(Color.parseColor(split[0])).setStrokeWidth(1).into(tvJoinShopp);
            tvGoodsBuy.setTextColor(Color.WHITE);
            ShapeCreator.create().setCornerRadius(50f).setGradientType(0).setGradientAngle(0).setGradientStartColor(Color.parseColor(split[0]))
                    .setGradientEndColor(Color.parseColor(split[1])).into(tvGoodsBuy);

        }

    }


    private void judgeNetWork() {
        // Stores the result in isConnected for callers to test after this returns, and shows a
        // network hint when offline.
        isConnected = NetUtil.isNetConnected(this);
        if (!isConnected) {
            ZCUtils.showMsg(this, "请检查网络设置");
        }
    }


    private void jumpActivity(String moveoutComeWarehouseId) {
        // Starts the order screen for a single goods item with types "2". Its result comes back
        // with request code 2.
        Intent intent = new Intent(GoodsDetailFragmentActivity.this, ShopOrderActivity.class);
        // With no policy sign, the current limit is passed on. Otherwise the sign decides: "1"
        // gives limit 1 and anything else gives 0.
        if (TextUtils.isEmpty(limitClientSalesPolicyPriceSign)) {
            intent.putExtra("limit", limit);
        } else {
            if (string2int(limitClientSalesPolicyPriceSign) == 1) {
                intent.putExtra("limit", 1);
            } else {
                intent.putExtra("limit", 0);
            }
        }
        intent.putExtra("types", "2");
        intent.putExtra("goodsBatchSort", goodsBatchSort);

        // The remark describes delivery times. For example, if concurrent, orderNum "5", localNum
        // 3 and unit "pc", it becomes "3pc" + local text + "，" + "2pc" + out-of-area text.
        if (enableReach) {
            String outOf = "";
            // A non-local warehouse choice sends the whole quantity with the out-of-area delivery
            // text.
            if (!localSelect) {
                outOf = orderNum + goodsUnit + Constant.DELIVERYTIME_OUTOF;
            } else if ("1".equals(concurrentSign)) {//是否并发
                if (Mutils.string2int(orderNum) <= localNum) {//购买数量小于等于本地仓库存
                    outOf = orderNum + goodsUnit + Constant.DELIVERYTIME_LOCAL;
                } else if (localNum > 0) {//本地仓有货
                    outOf =
                            localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，" + (Mutils.string2int(orderNum) - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF;
                } else if (localNum == 0) {
                    outOf = orderNum + goodsUnit + Constant.DELIVERYTIME_OUTOF;
                }

            } else {//不是并发
                if (Mutils.string2int(orderNum) <= localNum) {//购买数量小于等于本地仓库存
                    outOf = Constant.DELIVERYTIME_LOCAL;
                } else if (localNum > 0) {//本地仓有货
                    //购买数量小于等于本地+异常外地仓库库存
                    if (Mutils.string2int(orderNum) <= localNum + outNum) {
                        outOf =
                                localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，" + (Mutils.string2int(orderNum) - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF;
                    } else {
                        outOf =
                                localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，" + outNum + goodsUnit + Constant.DELIVERYTIME_OUTOF;
                    }
                } else if (localNum == 0) {
                    outOf = orderNum + goodsUnit + Constant.DELIVERYTIME_OUTOF;
                }
            }

            intent.putExtra("remark", outOf);
        }

        intent.putExtra("from", from);
        // A new bean carries the order: the quantity parsed from orderNum plus the price, name,
        // image, points and promotion set by the fragment callbacks.
        GoodsBean.GoodBean goodBean = new GoodsBean.GoodBean();
        goodBean.setNum(string2int(orderNum));
        goodBean.setGoodsId(goodsId);
        goodBean.setPrice(price);
        goodBean.setOldPrice(oldPrice);
        goodBean.setImgSrc(imgSrc);
        goodBean.setGoodsName(goodsName);
        goodBean.setComId(comId);
        goodBean.setPoints(mPoints);
        goodBean.setClientSalesPolicyGoodsNewId(mPromotionId);
        // An id handed in from the range check comes before the stored one. In either case a
        // non-local choice appends "_1", so "34_0" becomes "34_0_1".
        if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {//弹框仓库
            if (!localSelect) {//不是本地仓库
                goodBean.setMoveoutComeWarehouseId(moveoutComeWarehouseId + "_1");
            } else {//本地仓库
                goodBean.setMoveoutComeWarehouseId(moveoutComeWarehouseId);
            }
        } else {//已选仓库
            if (!TextUtils.isEmpty(this.moveoutComeWarehouseId)) {
                if (!localSelect) {//不是本地仓库
                    goodBean.setMoveoutComeWarehouseId(this.moveoutComeWarehouseId + "_1");
                } else {//本地仓库
                    goodBean.setMoveoutComeWarehouseId(this.moveoutComeWarehouseId);
                }
            }
        }

        goodBean.setFavourableOne(favourableOne);
        goodBean.setDiscount(discount);
        // Turns null into "" before mPromotionId is put into the bundle.
        if (TextUtils.isEmpty(mPromotionId)) {
            mPromotionId = "";
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodBean", goodBean);
        bundle.putBoolean("canUseItegralAndCouponShowSign", canUseItegralAndCouponShowSign);
        bundle.putString("limitClientSalesPolicyPriceType", limitClientSalesPolicyPriceType);
        bundle.putString("limitClientSalesPolicyPriceTypeInfo", limitClientSalesPolicyPriceTypeInfo);
        bundle.putBoolean("showPrice", mShowAddCar);
        // For limit 1 the policy price type replaces the normal one when it is set. Both lines
        // test limitClientSalesPolicyPriceType to decide.
        if (limit == 1) {
            if (TextUtils.isEmpty(limitClientSalesPolicyPriceType)) {
                bundle.putString("priceType", priceType);
            } else {
                bundle.putString("priceType", limitClientSalesPolicyPriceType);
            }
            if (TextUtils.isEmpty(limitClientSalesPolicyPriceType)) {
                bundle.putString("priceTypeInfo", priceTypeInfo);
            } else {
                bundle.putString("priceTypeInfo", limitClientSalesPolicyPriceTypeInfo);
            }

            bundle.putString("promotionId", mPromotionId);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }

    private void buyNow(int type, String mMoveoutComeWarehouseId) {

        // Empty, unparsable and zero quantities all parse to 0 through string2int and stop here.
        if (string2int(orderNum) < 1) {
            ZCUtils.showMsg(this, "商品数量不能小于1");
            return;
        }
        //判断当前仓库是否为外地仓
        if (type == 0 && "1".equals(outStoreShowWay) && "1".equals(Constant.SHOWCOMEWAREHOUSE)
                && !TextUtils.isEmpty(moveoutComeWarehouseId)) {
            String[] moveoutIds = moveoutComeWarehouseId.split("_");
            if (moveoutIds.length > 1 && "0".equals(moveoutIds[1])) {
                getOutComWarehouseByRadiateArea(1, "", moveoutComeWarehouseId);
                return;
            }
        }
        // Limited-time goods (limit 1) and quantities within goodsNum go straight to the order
        // screen. Only an over-stock quantity reaches the checks below.
        if (limit != 1) {
            if (string2int(orderNum) > goodsNum) {
                if ("1".equals(Constant.OTHERSTORESIGN) && "1".equals(concurrentSign)) {
                    jumpActivity(mMoveoutComeWarehouseId);
                } else {
                    if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                        jumpActivity(mMoveoutComeWarehouseId);
                    } else {
                        // The over-number setting decides what happens when stock is short: "0"
                        // blocks with a dialog, "1" warns of a preorder, "2" goes on, and any
                        // other value does nothing.
                        if (OverNumSp.getOverNum(this).equals("0")) {
                            showAlertDialog();
                            mTextViewMsg.setText(goodsName + "库存不足,不允许下单!");
                            mButtonOK.setOnClickListener(this);
                            mButtonNO.setOnClickListener(this);
                            return;
                        }
                        if (OverNumSp.getOverNum(this).equals("1")) {
                            showAlertDialog();
                            if (!TextUtils.isEmpty(isViewNumSign) && "1".equals(isViewNumSign)) {
                                // With negative stock the whole quantity counts as preorder.
                                // Otherwise only the shortfall does; for example, orderNum "5" and
                                // goodsNum 2 report 3.
                                if (goodsNum < 0) {//库存可能为负数
                                    mTextViewMsg.setText(goodsName + "库存不足,有" + orderNum + "为预定商品,是否继续?");
                                } else {
                                    int shortfall= string2int(orderNum)-goodsNum;
                                    mTextViewMsg.setText(goodsName + "库存不足,缺少" + shortfall + "为预定商品,是否继续?");
                                }
                            } else {
                                mTextViewMsg.setText(goodsName + "库存不足,为预定商品,是否继续?");
                            }
                            // OK on this warning goes through onClick's btn_alert_ok case, which
                            // sees the preorder text and calls jumpActivity with "".
                            mButtonOK.setOnClickListener(this);
                            mButtonNO.setOnClickListener(this);
                            return;
                        }
                        if (OverNumSp.getOverNum(GoodsDetailFragmentActivity.this).equals("2")) {
                            jumpActivity(mMoveoutComeWarehouseId);
                        }
                    }
                }
            } else {
                jumpActivity(mMoveoutComeWarehouseId);
            }
        } else {
            jumpActivity(mMoveoutComeWarehouseId);
        }

    }

    /**
     * 添加到购物车
     */
    private void addShopCar(int type, String promotionId, String moveoutComeWarehouseId) {
        // The quantity check comes first, so a rejected quantity never sends a request or a range
        // check.
        if (string2int(orderNum) < 1) {
            ZCUtils.showMsg(this, "商品数量不能小于1");
            return;
        }
        //先判断仓库
        if (type == 0 && "1".equals(outStoreShowWay)
                && "1".equals(Constant.SHOWCOMEWAREHOUSE)
                && !TextUtils.isEmpty(this.moveoutComeWarehouseId)) {
            String[] moveoutIds = this.moveoutComeWarehouseId.split("_");
            if (moveoutIds.length > 1 && "0".equals(moveoutIds[1])) {
                //请求接口判断当前仓库是否在有效配送距离内
                getOutComWarehouseByRadiateArea(2, promotionId, this.moveoutComeWarehouseId);
                return;
            }
        }
        judgeNetWork();
        if (isConnected) {
            // CONDITION has to be set before the post, because the shared listener parses by it
            // when the response arrives.
            CONDITION = ADDSHOPCAR;
            String shopCarList_url = base_url + "/MobilePhoneShoppingCartAction.do?method=save";
            RequestParams params = new RequestParams();
            params.addBodyParameter("num", orderNum);
            params.addBodyParameter("goodsId", goodsId);
            params.addBodyParameter("comId", comId);
            params.addBodyParameter("goodsBatchSort", goodsBatchSort);
            params.addBodyParameter("clientSalesPolicyGoodsNewId", promotionId);
            params.addBodyParameter("tokenId", tokenId);
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            //判断  如果是异仓的话  加上异仓标识。
            if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
                    if (localSelect) {
                        params.addBodyParameter("moveoutComeWarehouseId", moveoutComeWarehouseId);
                    } else {
                        params.addBodyParameter("moveoutComeWarehouseId",
                                moveoutComeWarehouseId + "_1");
                    }
                } else if (!TextUtils.isEmpty(this.moveoutComeWarehouseId)) {
                    if (localSelect) {
                        params.addBodyParameter("moveoutComeWarehouseId", this.moveoutComeWarehouseId);
                    } else {
                        params.addBodyParameter("moveoutComeWarehouseId",
                                this.moveoutComeWarehouseId + "_1");
                    }
                }
            }
            // The progress dialog is closed by the shared listener on success and on failure.
            myProgressDialog.show();
            netUtils.getNetPostRequest(shopCarList_url, params);
            //统计，防止重复添加，每添加一个商品记录一次。
            if (TextUtils.isEmpty(comIdGoodId)) {
                comIdGoodId = comId + goodsId;
                new TrackwareUtil(this).addList(1, mSource, mSourceDetail, "" + goodsId, comId, 0, 1, "", storeStatus);
            }
        }
    }

    /**
     * 判断仓库是否在配送范围内
     *
     * @param type
     * @param promotionId
     * @param moveoutComeWarehouseId
     */
    private void getOutComWarehouseByRadiateArea(final int type, final String promotionId, final String moveoutComeWarehouseId) {
        // Asks the server which warehouse in the current area can deliver, sending the goods, the
        // batch and the stored location.
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("comId", StringUtils.null2Length0(comId));
        params.put("goodsId", StringUtils.null2Length0(goodsId));
        params.put("goodsBatchSort", StringUtils.null2Length0(goodsBatchSort));
        // Only the part before the first "_" is sent, so "12_0" sends "12".
        params.put("switchRadiateAreaId", moveoutComeWarehouseId.split("_")[0]);
        params.put("latitude", StringUtils.null2Length0(Constant.LATITUDE));
        params.put("longitude", StringUtils.null2Length0(Constant.LONGITUDE));
        String methodUrl = base_url + "/MobilePhoneOrderAction.do?method=getOutComWarehouseByRadiateArea";
        // This uses its own callback rather than the shared listener, so it neither reads nor
        // changes CONDITION.
        netUtils.httpUtilsPostRequest(methodUrl, params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Responses that arrive after the screen starts finishing are dropped, in both
                // callbacks, so no toast or follow-up runs.
                if (isFinishing()) {
                    return;
                }
                ZCUtils.showMsg(GoodsDetailFragmentActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("1".equals(jsonObject.getString("state"))) {
                        /**
                         * 仓库ID
                         */
                        if (jsonObject.has("comWarehouseId")) {
                            String comWarehouseId = jsonObject.getString("comWarehouseId");
                            //重新配置ID
                            String[] moveoutIds = moveoutComeWarehouseId.split("_");
                            // The returned warehouse keeps the old second part; for example,
                            // "12_0" with comWarehouseId "34" becomes "34_0". Ids without exactly
                            // two parts stop here with no message.
                            if (moveoutIds.length == 2) {
                                String newId = comWarehouseId + "_" + moveoutIds[1];
                                // Passing type 1 or 2 through stops the called method from running
                                // this check again.
                                if (type == 1) {//立即购买
                                    buyNow(type, newId);
                                } else if (type == 2) {//加入购物车
                                    addShopCar(type, promotionId, newId);
                                }
                            }
                        }
                    } else {
                        ZCUtils.showMsg(GoodsDetailFragmentActivity.this, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // A malformed response is reported as a message.
                    ZCUtils.showMsg(GoodsDetailFragmentActivity.this, e.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.tv_join_shopp:

                // A price equal to the unset label stops adding to the cart. price is filled by
                // process() and setPrice.
                if (price.equals("未设置")) {
                    ZCUtils.showMsg(GoodsDetailFragmentActivity.this, "商品未设置价格不允许加入购物车");
                    return;
                }
                // When warehouses are shown, a choice is required unless the over-local setting is
                // "1".
                if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                    if (!"1".equals(OverNumSp.getOverLocalNum(this)) && TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        ZCUtils.showMsg(this, "请选择仓库");
                        return;
                    }
                }

                //有批次的商品选择批次
                if (goodsEntity.getGoodsBatchSorts() != null && goodsEntity.getGoodsBatchSorts().size() > 0) {
                    showWindow(1);
                } else {
                    Log.e("hel", "onClick: " + mPromotionId);
                    addShopCar(0, mPromotionId, "");
                }

                break;

            case R.id.tv_goods_buy:
                // The exchange label is set by setExchange. Exchange skips the price and warehouse
                // checks and uses window type 4.
                if (tvGoodsBuy.getText().toString().equals("立即兑换")) {


                    //有批次的商品选择批次
                    if (goodsEntity.getGoodsBatchSorts() != null && goodsEntity.getGoodsBatchSorts().size() > 0) {
                        showWindow(4);
                    } else {
                        buyNow(0, "");
                    }

                } else {
                    if (price.equals("未设置") && mShowAddCar) {
                        ZCUtils.showMsg(GoodsDetailFragmentActivity.this, "商品未设置价格不允许购买");
                        return;
                    }
                    if (tvGoodsBuy.getText().toString().equals("立即购买")) {
                        // The warehouse requirement applies only to the normal buy label with
                        // limit 0, so limited-time goods skip it.
                        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")&&limit==0) {
                            //如果是限时，直接走之前流程
                            if (TextUtils.isEmpty(moveoutComeWarehouseId)&&!"1".equals(OverNumSp.getOverLocalNum(this))){
                                //异仓下单
                                ZCUtils.showMsg(this,"请选择仓库");
                                return;
                            }

                        }
                    }

                    //有批次的商品选择批次
                    if (goodsEntity.getGoodsBatchSorts() != null && goodsEntity.getGoodsBatchSorts().size() > 0) {
                        // Window type 2 is the buy flow, and its result codes 2 or 4 lead into
                        // buyNow.
                        showWindow(2);
                    } else {
                        buyNow(0, "");
                    }

                }
                break;
            case R.id.rl_shopCar:
                // INDEX 3 opens the cart tab of the home screen, carrying the limit the screen was
                // started with.
                Intent intent = new Intent(GoodsDetailFragmentActivity.this, ClientHomeActivity.class);
                intent.putExtra("INDEX", 3);
                intent.putExtra("limit", getIntent().getIntExtra("limit", 0));
                startActivity(intent);
                break;
            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                // The message text chooses the action: blocking messages only close the dialog,
                // the preorder warning opens the order screen, and any other text closes every
                // registered activity.
                if (mTextViewMsg.getText().toString().contains("不允许下单") || mTextViewMsg.getText().toString()
                        .contains("不允许加入购物车") || mTextViewMsg.getText().toString().contains("不允许选择外地仓")) {

                } else {
                    if (mTextViewMsg.getText().toString().contains("为预定商品,是否继续?")) {
                        jumpActivity("");
                    } else {
                        activityManager.finishAllActivity();
                    }
                }
                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;
            case R.id.ll_client_stroe:
                Intent intent1 = new Intent(GoodsDetailFragmentActivity.this, ClientStoreActivity.class);
                intent1.putExtra("comId", comId);
                startActivity(intent1);
                break;
            case R.id.ll_collect:
                judgeNetWork();
                if (isConnected) {
                    // Toggles the collection state. The response side reads the icon tag to know
                    // which way it went.
                    CONDITION = COLLECTORNOGOODS;
                    String collectOrNoGoods_url = base_url + "/MobilePhoneGoodsCollectionAction.do?method=saveOrCancel";
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("goodsId", goodsId);
                    params.addBodyParameter("comId", comId);
                    params.addBodyParameter("tokenId", tokenId);
                    params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
                    myProgressDialog.show();
                    netUtils.getNetPostRequest(collectOrNoGoods_url, params);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 返回请求
     */
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {
        /**
         * Runs for every post sent through netUtils. Late responses after finishing are ignored,
         * and the progress dialog is closed before parsing.
         */
        @Override
        public void onResponseSucceed(String response, String tag) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            try {
                // Every request in this screen shares one listener. The cart count is told by its
                // url and parsed by cartCondition, as a tap may send another request while it is
                // pending; any other response is parsed according to whatever CONDITION was set
                // last. Each other sender must set CONDITION just before its own request.
                switch (getShopCarList_url.equals(tag) ? cartCondition : CONDITION) {
                    case GETSHOPCARLIST:
                        ShopCarBean shopCarBean = ParseUtils.parseJson(response, ShopCarBean.class);
                        // Only the first row's coupon sign is read. An empty sign or "0" sets the
                        // coupon flag to true, and nothing in this case sets it false.
                        if (shopCarBean.getResult().size() != 0) {
                            if (shopCarBean.getState() == 1) {
                                if (TextUtils.isEmpty(shopCarBean.getResult().get(0).getCannotUseCouponsSign())) {
                                    //商品可以使用优惠券,优惠券标识控制下一个页面是不是显示优惠券布局
                                    canUseItegralAndCouponShowSign = true;
                                } else {
                                    if (shopCarBean.getResult().get(0).getCannotUseCouponsSign().equals("0")) {
                                        //商品可以使用优惠券,优惠券标识控制下一个页面是不是显示优惠券布局
                                        canUseItegralAndCouponShowSign = true;
                                    }
                                }

                                // The badge shows the sum of row quantities; for example, rows of
                                // 2 and 3 show "5". A total of 0 hides it.
                                List<ShopCarBean.ShopCar> cars = shopCarBean.getResult();
                                int amount = 0;
                                for (int i = 0; i < cars.size(); i++) {
                                    amount = amount + cars.get(i).getNum();
                                }
                                if (amount != 0) {
                                    tvGoodsAmount.setVisibility(View.VISIBLE);
                                    tvGoodsAmount.setText("" + amount);
                                } else {
                                    tvGoodsAmount.setVisibility(View.GONE);
                                    tvGoodsAmount.setText("" + amount);
                                }
                            }
                        }
                        break;
                    case ADDSHOPCAR:
                        AddShopCarBean addShopCarBean = ParseUtils.parseJson(response, AddShopCarBean.class);
                        if (addShopCarBean.getState() == 1) {
                            if (tvGoodsAmount.getVisibility() != View.VISIBLE) {
                                tvGoodsAmount.setVisibility(View.VISIBLE);
                            }
                            // The badge takes the total the server returns. setResult(2) tells the
                            // opener that the cart changed.
                            tvGoodsAmount.setText(addShopCarBean.getNum());
                            setResult(2);
                            ZCUtils.showMsg(GoodsDetailFragmentActivity.this, "添加成功");
                        } else {
                            ZCUtils.showMsg(GoodsDetailFragmentActivity.this, addShopCarBean.getMessage());
                        }
                        break;
                    case COLLECTORNOGOODS:
                        CollectBackBean collectBackBean = ParseUtils.parseJson(response, CollectBackBean.class);
                        int isCollection = 0;
                        if (collectBackBean.getState() == 1) {

                            // The icon tag holds 0 or 1. A 0 becomes collected and reports
                            // isCollection 1; anything else becomes uncollected and sets result 2.
                            if ((int) ivCollect.getTag() == 0) {
                                ivCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.collect_selected));
                                ivCollect.setTag(1);
                                tvCollect.setText("已收藏");
                                tvCollect.setTextColor(getResources().getColor(R.color.home_orange));
                                isCollection = 1;
                            } else {
                                ivCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.collect_normal));
                                ivCollect.setTag(0);
                                tvCollect.setTextColor(getResources().getColor(R.color.wordcolor));
                                tvCollect.setText("收藏");
                                setResult(2);
                            }
                            new TrackwareUtil(GoodsDetailFragmentActivity.this)
                                    .addList(1, mSource, mSourceDetail,
                                            goodsId + "", comId,
                                            isCollection, 0, "", storeStatus);
                        } else {
                            ZCUtils.showMsg(GoodsDetailFragmentActivity.this, collectBackBean.getMessage());
                        }
                        break;
                    case SHOP_CAR_NUMBER:
                        // The newer endpoint returns the total as a string. "0" hides the badge,
                        // and any other value is shown as is.
                        ShopCarNumberBean shopCarBean1 = ParseUtils.parseJson(response, ShopCarNumberBean.class);
                        if (shopCarBean1.getState() == 1) {
                            if (!"0".equals(shopCarBean1.getSumNum())) {
                                tvGoodsAmount.setVisibility(View.VISIBLE);
                                tvGoodsAmount.setText("" + shopCarBean1.getSumNum());
                            } else {
                                tvGoodsAmount.setVisibility(View.GONE);
                                tvGoodsAmount.setText("" + shopCarBean1.getSumNum());
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                // Any parse or handling error is shown as a login timeout, but only if no alert
                // dialog is showing at the moment. OK then finishes all activities.
                if (alertDialog == null || !alertDialog.isShowing()) {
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
        public void onResponseFailure(String failMessage, String tag) {
            if (isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            if (failMessage.contains("timed out") || failMessage.contains("TimeoutException")) {
                ZCUtils.showMsg(GoodsDetailFragmentActivity.this, "连接超时，请稍候重试！");
            } else if (failMessage.contains("refused")) {
                ZCUtils.showMsg(GoodsDetailFragmentActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(GoodsDetailFragmentActivity.this, failMessage);
            }
        }
    }

    /**
     * Strips commas before parsing, so "1,200" gives 1200. Null, empty, non-numeric and
     * out-of-range input all give 0.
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
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's own reference to the listener.
        myOnResponseListener = null;
    }

    /**
     * 提示窗口
     */
    public void showAlertDialog() {
        // Each call inflates a new dialog and replaces mTextViewMsg and both buttons, so callers
        // set the text and listeners only after calling it.
        View vd = LayoutInflater.from(this).inflate(R.layout.view_alertdialog, null);
        mTextViewMsg = (TextView) vd.findViewById(R.id.tv_alert_msg);
        mButtonOK = (Button) vd.findViewById(R.id.btn_alert_ok);
        mButtonNO = (Button) vd.findViewById(R.id.btn_alert_no);
        RelativeLayout rl_layout = (RelativeLayout) vd.findViewById(R.id.rl_dialog_title);
        rl_layout.setBackground(getResources().getDrawable(R.drawable.client_alert_orange));
        mButtonOK.setBackground(getResources().getDrawable(R.drawable.client_alert_right_selector));
        mButtonNO.setBackground(getResources().getDrawable(R.drawable.client_alert_left_selector));

        alertDialog = new MyDialog(this, 0, 0, vd, R.style.dialog);
        alertDialog.show();
        // onClick is the default handler for both buttons. The login timeout path replaces the OK
        // handler afterwards.
        mButtonOK.setOnClickListener(this);
        mButtonNO.setOnClickListener(this);
    }

    @Override
    public void process(String oldPrice, String price, String priceType, String priceTypeInfo, String goodsId, String goodsName, String imgSrc, boolean canUseItegralAndCouponShowSign, String mPoints, String discountPrice, String goodsUnit) {
        this.oldPrice = oldPrice;
        this.price = price;
        this.priceType = priceType;
        this.priceTypeInfo = priceTypeInfo;
        this.goodsName = goodsName;
        this.imgSrc = imgSrc;
        this.canUseItegralAndCouponShowSign = canUseItegralAndCouponShowSign;
        this.mPoints = mPoints;
        // goodsNum is refreshed only while no warehouse id is held. For example, "8" gives 8, and
        // an empty value gives 0.
        if (TextUtils.isEmpty(moveoutComeWarehouseId)) {
            if (TextUtils.isEmpty(discountPrice)) {
                goodsNum = 0;
            } else {
                goodsNum = Mutils.string2int(discountPrice);
            }
        }
        this.goodsUnit = goodsUnit;
    }

    @Override
    public void showAddWindow() {
        if (tvGoodsBuy.getText().toString().equals("立即兑换")) {
            //有批次的商品选择批次
            showWindow(4);
        }else {
            //有批次的商品选择批次
            showWindow(3);
        }

    }

    @Override
    public void setMoveoutComeWarehouseId(String moveoutComeWarehouseId, int inputNum, boolean localSelect, int localSelectPosition) {
        this.moveoutComeWarehouseId = moveoutComeWarehouseId;
        this.inputNum = inputNum;
        this.localSelect = localSelect;
        this.localSelectPosition = localSelectPosition;

    }

    @Override
    public void setFavoutableOne(String favourableOne, String discount) {
        this.favourableOne = favourableOne;
        this.discount = discount;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Filled by the fragment callback or the batch window's buy result. jumpActivity reads all
     * three.
     */
    private String limitClientSalesPolicyPriceSign;
    private String limitClientSalesPolicyPriceType;
    private String limitClientSalesPolicyPriceTypeInfo;

    @Override
    public void setlimitClientSalesPolicyPriceSign(String limitClientSalesPolicyPriceSign, String limitClientSalesPolicyPriceType, String limitClientSalesPolicyPriceTypeInfo) {
        this.limitClientSalesPolicyPriceSign = limitClientSalesPolicyPriceSign;
        this.limitClientSalesPolicyPriceType = limitClientSalesPolicyPriceType;
        this.limitClientSalesPolicyPriceTypeInfo = limitClientSalesPolicyPriceTypeInfo;
    }

    @Override
    public void setPromotionId(String promotionId) {
        this.mPromotionId = promotionId;
    }

    /**
     * The quantity as text. It is parsed with string2int wherever it is used, so null counts as 0.
     */
    private String orderNum;

    @Override
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    @Override
    public void setGoodsBatchSort(String goodsBatchSort) {
        goodsEntity.setGoodsBatchSort(goodsBatchSort);
    }

    @Override
    public void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> goodsBatchSort) {
        //有批次的商品选择批次
        goodsEntity.setGoodsBatchSorts(goodsBatchSort);
    }

    @Override
    public void setInputNum(int inputNum) {
        this.inputNum = inputNum;
    }

    @Override
    public void setCanUseItegralAndCouponShowSign(boolean canUseItegralAndCouponShowSign) {
        this.canUseItegralAndCouponShowSign = canUseItegralAndCouponShowSign;
    }


    @Override
    public void setConcurrentSign(String concurrentSign) {
        // Kept both here and on the entity, so the batch window, which receives the entity, sees
        // it too.
        this.concurrentSign = concurrentSign;
        goodsEntity.setConcurrentSign(concurrentSign);
    }

    @Override
    public void setLocalOutNum(int localNum, int outNum) {
        this.localNum = localNum;
        this.outNum = outNum;
    }

    @Override
    public void setOutStoreShowWay(String outStoreShowWay) {
        this.outStoreShowWay = outStoreShowWay;
    }

    private void showWindow(int type) {
        // The window result returns with request code 1. Types 1 and 3 relate to adding, type 2 to
        // buying and type 4 to exchange.
        Intent intent = new Intent(GoodsDetailFragmentActivity.this, AddBatchGoodsWindow3.class);
        intent.putExtra("goodsBatchSorts", goodsEntity.getGoodsBatchSort());
        intent.putExtra("goodsEntity", goodsEntity);
        intent.putExtra("promotionId", mPromotionId);
        intent.putExtra("priceType", priceType);
        intent.putExtra("priceTypeInfo", priceTypeInfo);
        intent.putExtra("type", type);
        intent.putExtra("url", imgSrc);
        intent.putExtra("price", price);
        intent.putExtra("oldPrice", oldPrice);
        intent.putExtra("moveoutComeWarehouseId", moveoutComeWarehouseId);
        intent.putExtra("inputNum", inputNum);
        intent.putExtra("localSelect", localSelect);
        intent.putExtra("localSelectPosition", localSelectPosition);
        intent.putExtra("limit", limit);
        intent.putExtra("from", from);
        intent.putExtra("showNumSign", goodsEntity.getShowNumSign());
        // A quantity that does not parse above 0 is sent as "1".
        intent.putExtra("num", string2int(orderNum) > 0 ? orderNum : "1");
        startActivityForResult(intent, 1);
    }

    /**
     * 显示评价
     */
    public void showPingjia() {
        // The evaluation page is always last; with four pages the index is 3.
        viewPager.setCurrentItem(catalogsSize - 1);

    }


    /**
     * 设置商品详情的立即购买变成立即兑换
     */
    public void setExchange() {
        // The buy label doubles as a mode flag: onClick, showAddWindow and setUserIntegral compare
        // it with the exchange text.
        tvJoinShopp.setVisibility(View.GONE);
        tvGoodsBuy.setText("立即兑换");

    }

    /**
     * 设置商品详情可用积分
     *
     * @param useIntegral
     */
    public void setUserIntegral(String useIntegral) {
        // The remaining points are shown only in exchange mode, so setExchange has to run first.
        if (tvGoodsBuy.getText().toString().equals("立即兑换")) {
            tv_userIntegral.setVisibility(View.VISIBLE);
            tv_userIntegral.setText("剩余积分：" + useIntegral);
        }

    }

    /**
     * Supplies the tab titles and hands out the prebuilt fragments from fragmentList. Its title
     * list must match that list entry for entry.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        private final List<String> catalogs = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            catalogs.add("商品");
            if (!Constant.UP_APPSTORE) {
                catalogs.add("详情");
            }
            catalogs.add("车型");
            catalogs.add("评价");
            // Three or four titles, depending on UP_APPSTORE, which is the same rule initData uses
            // for the fragments.
            catalogsSize = catalogs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return catalogs.get(position);
        }

        @Override
        public int getCount() {
            return catalogs.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the existing fragment at that position instead of creating one.
            return fragmentList.get(position);
        }
    }


}
