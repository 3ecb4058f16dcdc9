package com.solrinix.app.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.TimePickerView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.PolicyGiftAdapter;
import com.solrinix.app.alipay.AliPayResult;
import com.solrinix.app.bean.InvoiceBean;
import com.solrinix.app.bean.PayMetherBean;
import com.solrinix.app.bean.WeiXinBean;
import com.solrinix.app.client.adapter.PayStyleAdapter;
import com.solrinix.app.client.bean.FromShopCarOrDetailsOrderBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarPolicyBean;
import com.solrinix.app.client.bean.SimulateClientOrderBean;
import com.solrinix.app.client.view.HorizontalListView;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb {

    /**
     * Static handle to the latest instance, set in onCreate, so other screens can reach this
     * activity.
     */
    public static ShopOrderActivity killMe;

    private String alipayOrderInfo = "";
    /**
     * Request code for the result screen.
     */
    int TO_RESULT = 1;

    private PayMetherBean.ResultBean walletStyleBean;              //获取的钱包支付方式
    private boolean hasWalletStyle = false;                        //获取的支付方式里面是否有钱包支付的方式

    private String onlineFavourableSignUseWallet = "0";
    PopupWindow popupWindow;
    ListView payListView;

    private WeiXinBean bean;
    private IWXAPI api;
    /**
     * Message ids for the network callbacks. They stay distinct from 110, which is the payment
     * result id.
     */
    private final int QUERYADDRESS = 2;
    private final int AFFIRMORDER = 3;
    private final int GETCXCONTENT = 5;
    private final int GETINVOICCONTENT = 6;
    private final int GETCREDIT = 7;
    private final int REDPACK = 16;
    private final int LIMITED_ORDER = 17;
    private final int ORDER_QUEUING_STATE = 18;
    private final int EXCHANGE = 19;
    private final int GET_SIMULATECLIENTORDERINFO = 20;

    private String queryUrl;
    private String affirmOrder_ShopUrl;
    private String affirmOrder_DetailUrl;
    private String getCreditUrl;
    private String limit_DetailUrl;
    String getUserCanBuyUrl;

    MyonResponseNetFinish mOnResponseNetFinsih;

    private PolicyGiftAdapter policyGiftAdapter;
    private List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames = new ArrayList<>();
    private String clientSalesPolicyGoodsNewIds = "";
    private String otherCompagePolicyIds = "";
    private String moveoutComeWarehouseIds = "";
    private String shoppingCarIdCompagePolicy = "";
    private String goodsIdNums = "";
    private String comIds = "";
    int saveLlMessage = 101;

    /**
     * 在子线程中调起支付宝支付，结果通过 mHandler 以 110 回传
     */
    Runnable alipayRunnalbe = new Runnable() {
        @Override
        public void run() {
            // payV2 blocks until the payment screen returns, so it runs on a worker thread and
            // posts the result map to mHandler as message 110.
            Map<String, String> map = new PayTask(ShopOrderActivity.this)
                    .payV2(ShopOrderActivity.this.alipayOrderInfo, true);
            Message message = new Message();
            message.what = 110;
            message.obj = map;
            ShopOrderActivity.this.mHandler.sendMessage(message);
        }
    };

    /**
     * Handles only message 110, the payment result posted by alipayRunnalbe. Other values fall
     * through the switch without any effect.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:                  //支付宝支付
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // The dialog is shown before the status check. Only the non-success branch
                    // dismisses it here. The success branch leaves it showing while payBackRequest
                    // runs.
                    myProgressDialog.show();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payBackRequest();
                    } else {
                        // Any exception from dismiss is swallowed, so the finish calls and the
                        // message below still run.
                        try {
                            myProgressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        // A failed or cancelled payment closes this screen only when it was opened
                        // from goods details (value 1) or when isShopCar is 2. Otherwise the user
                        // stays on the order page.
                        if (isFromeGoodsDetails == 1) {
                            finish();
                        }
                        if (isShopCar == 2) {
                            finish();
                        }
                        ZCUtils.showMsg(context, "\u652f\u4ed8\u5df2\u53d6\u6d88");
                    }
                    break;
            }
        }
    };

    @ViewInject(R.id.tv_adress)
    TextView tvConsigneeAddress;
    @ViewInject(R.id.ll_goods_freigh)
    LinearLayout ll_goods_freigh;
    @ViewInject(R.id.iv_good)
    ImageView ivGood;
    @ViewInject(R.id.lv_image)
    HorizontalListView lvImage;
    @ViewInject(R.id.tv_name)
    TextView tvConsigneeName;
    @ViewInject(R.id.tv_sp_goods_freigh)
    TextView tvFreighMoney;
    @ViewInject(R.id.tv_sp_goods_price)
    TextView tvShopTotalMoney;
    @ViewInject(R.id.tv_sumSaleFavourable)
    TextView tv_sumSaleFavourable;
    @ViewInject(R.id.ll_sumSaleFavourable)
    LinearLayout ll_sumSaleFavourable;
    @ViewInject(R.id.tv_sp_price)
    TextView tvTotalMoney;
    @ViewInject(R.id.tv_sp_price_unit)
    TextView tv_sp_price_unit;

    @ViewInject(R.id.iv_goods_info_arrow)
    ImageView iv_goods_info_arrow;

    @ViewInject(R.id.ll_goods_info_title)
    LinearLayout ll_goods_info_title;
    @ViewInject(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @ViewInject(R.id.tv_coupon_title)
    TextView tv_coupon_title;
    @ViewInject(R.id.tv_coupon_content)
    TextView tv_coupon_content;

    @ViewInject(R.id.rl_policy_gift)
    RelativeLayout rl_policy_gift;
    @ViewInject(R.id.rv_gift)
    RecyclerView rv_gift;
    /**
     * 商品名
     */
    @ViewInject(R.id.tv_goods_name)
    TextView goodsName;
    /**
     * 商品数量
     */
    @ViewInject(R.id.tv_goods_number)
    TextView goodsNum;
    /**
     * 商品价格
     */
    @ViewInject(R.id.tv_goods_price)
    TextView goodsPrice;
    /**
     * 地址信息
     */
    @ViewInject(R.id.ll_sp_my_address)
    LinearLayout addresLL;
    @ViewInject(R.id.ll_sp_goods1)
    LinearLayout llGood;
    @ViewInject(R.id.ll_sp_sum_number)
    LinearLayout llMoreGoods;
    @ViewInject(R.id.ll_staff_msg)
    LinearLayout llAddressMsg;
    private String getInvoicUrl;
    private String onLinePaySign;
    private String noLinePaySign;
    private String onLineDivPrice;
    private String payNumber;
    private String orderNumber;
    private String orderAmount;
    private String orderId;
    private String payOrderID;

    private PayMetherBean.ResultBean currentLineBean;
    InvoiceBean invoiceBean = new InvoiceBean();

    @ViewInject(R.id.ib_back)
    ImageButton ibBack;
    /**
     * 备注信息
     */
    @ViewInject(R.id.et_leaveWord)
    EditText etLeaveWord;
    /**
     * 选择的商品数据
     */
    private ShopCarBean shopCarBean;
    private GoodsBean.GoodBean goodsBean;
    private List<GoodsBean.GoodBean> goodsBeanList;
    private SimulateClientOrderBean simulateClientOrderBean;

    @ViewInject(R.id.tv_sum_number)
    TextView tvGoodsAmount;
    @ViewInject(R.id.tv_goods_invoice)
    TextView tvInvoice;

    private String remark;
    @ViewInject(R.id.tv_submitOrder)
    TextView tvSubmitOrder;
    private List<String> imgSrcs = new ArrayList<>();

    private String remainBalance;
    private String phoneWalletMoney;
    private String onLinePaymentModeId;
    private String comId;
    private String name;
    private String userName;
    private String address;
    private String ordinaryFreight;
    private String urgentFreight;
    private String firstId;
    private String sumSaleFavourable;
    private String useWalletMoneyMap;
    private int limit;
    @ViewInject(R.id.ll_invoice)
    LinearLayout llInvoice;
    @ViewInject(R.id.ll_cx)
    LinearLayout llCx;
    @ViewInject(R.id.ll_remainBalance)
    LinearLayout ll_remainBalance;
    @ViewInject(R.id.tv_remainBalance)
    TextView tv_remainBalance;
    @ViewInject(R.id.tv_remainBalance_tip)
    TextView tv_remainBalance_tip;
    @ViewInject(R.id.img_remainBalance)
    ImageView img_remainBalance;
    private ArrayList<String> shopIds = new ArrayList<String>();
    private ArrayList<String> shoppingCartIds = new ArrayList<String>();
    private ArrayList<String> goodsBatchSorts = new ArrayList<String>();

    private int invoiceSign = 0;
    private int titleSign = 0;
    private String title = "";
    private String mobileTel = "";
    private String eMail = "";
    private String mSendModeId = "";
    private String mPayModeId = "";
    private String mFreightComId = "";
    private String mUuid = "";
    /**
     * Fixed mode code "01". It is final and never changes.
     */
    private final String mMode = "01";
    String goodsIdCoupos = "";
    String goodsIDforRedPack;
    String CouposID = "";
    String CouposMoney = "";
    String couponsReceiveInfoId = "";
    /**
     * Compared with 2 after a failed payment. Any other value keeps the activity open.
     */
    private int isShopCar;
    String mRushSign = "0";
    private boolean mQuickOrder;
    private String mEndMoney = "0";
    private TimePickerView mPvTime;

    private List<String> userPayList = new ArrayList<String>();
    private String userIsPayID = "";
    private boolean mShowPrice;

    private List<FromShopCarOrDetailsOrderBean.ResultBean> shopPopList = new ArrayList<FromShopCarOrDetailsOrderBean.ResultBean>();
    PopupWindow shopListPopup;
    ShopListAdapter shopListAdapter;
    private String goodsAndMoneyList = "";

    private String cla;
    private String gxClientClientarrearagequotaSelectmode;
    private String mallUseBalanceSign;
    private String basicPhoneWallwt;

    //支付方式
    private boolean needPrePay;                                 //订单是否需要预付款
    private String payJcFile;
    private FromShopCarOrDetailsOrderBean.ResultBean resultBean;
    private List<PayMetherBean.ResultBean> payMetherList = new ArrayList<>();       //线上支付方式
    private List<PayMetherBean.ResultBean> payMetherUnlineList = new ArrayList<>(); //线下支付方式
    private PayMetherBean.ResultBean unLineBean;
    private PayStyleAdapter mAdapter;                           //在线支付adapter
    private PayStyleAdapter mUnlineAdapter;                     //离线支付adapter
    private int resultSize;
    private String priceRoundSet;
    private boolean canUseItegralAndCouponShowSign;

    //使用钱包支付有关
    private String useWalletSign = "0";
    private String useWalletMoney = "0";

    private String comName;
    private String countyName;
    private String provinceName;
    private String cityName;
    private Map<String, String> comMoney = new HashMap<>();

    String clientDuiZhangCycleDetailId;
    String zhuFuId;
    String clientName;
    String clientId;

    public static final int RESULTCODE = 4;
    @ViewInject(R.id.tv_no_msg)
    TextView tvNoMsg;
    @ViewInject(R.id.tvSendModePoints)
    TextView tvSendModePoints;
    @ViewInject(R.id.ivRushCheck)
    ImageView mIvRushCheck;
    @ViewInject(R.id.tvArrivalTime)
    TextView mTvArrivalTime;
    @ViewInject(R.id.llGoodsIntegral)
    LinearLayout mLlGoodsIntegral;
    @ViewInject(R.id.tvGoodsIntegral)
    TextView mTvGoodsIntegral;
    @ViewInject(R.id.llHideInfo2)
    LinearLayout mLlHideInfo2;
    @ViewInject(R.id.llGoodsPrice)
    LinearLayout mLlGoodsPrice;
    @ViewInject(R.id.llPayMode)
    LinearLayout mLlPayMode;
    @ViewInject(R.id.llSendMode)
    LinearLayout mLlSendMode;
    @ViewInject(R.id.tvMsg)
    TextView mTvMsg;
    @ViewInject(R.id.llArrivalTime)
    LinearLayout mLlArrivalTime;
    @ViewInject(R.id.llRushCheck)
    LinearLayout mLlRushCheck;
    @ViewInject(R.id.llLogisticsCom)
    LinearLayout mLlLogisticsCom;
    @ViewInject(R.id.tvLogisticsCom)
    TextView mTvLogisticsCom;
    @ViewInject(R.id.tvPayMode)
    TextView mTvPayMode;
    @ViewInject(R.id.tvSendMode)
    TextView mTvSendMode;
    @ViewInject(R.id.llUrgent)
    LinearLayout mLlUrgent;

    @ViewInject(R.id.ll_need_jifen)
    LinearLayout ll_need_jifen;
    @ViewInject(R.id.need_jifen)
    TextView need_jifen;

    @ViewInject(R.id.redPackLayout)
    LinearLayout redPackLayout;
    private String payResultMoney;
    @ViewInject(R.id.redPackMoneyTv)
    TextView redPackMoneyTv;
    @ViewInject(R.id.jifenLayout)
    LinearLayout jifenLayout;
    @ViewInject(R.id.jifenCheck)
    ImageView jifenCheck;
    @ViewInject(R.id.jifenTv)
    TextView jifenTv;
    @ViewInject(R.id.jifenshouTv)
    TextView jifenshouTv;
    @ViewInject(R.id.tv_userIntegral)
    TextView tv_userIntegral;
    @ViewInject(R.id.tv_heji)
    TextView tv_heji;
    private boolean UserJifenTag = false;
    private boolean UserBalanceTag = false;
    private String usedIntegralRule = "", integralMembershipCardId = "", usedIntegral = "";
    private Double usedIntegralMoney = 0D;
    Double youhuiMoney = 0D;

    private boolean isManyOrders = false;

    String GoodsInfo = "", GoodsInfo2 = "";

    private String payMethod = "0";
    private boolean mRefreshIntegral = false;
    private boolean mRefreshBalance = false;
    private String mOrderDetailId = "";
    private boolean isJump = false;
    private String mGoodsId = "";
    private String onlineFavourableOnes = "";
    private String onlineDiscounts = "";
    private String onlinePrices = "";
    private StringBuilder sbLog = new StringBuilder();

    private Context context;
    SharedPreferences sp;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_shopping_order);
        ViewUtils.inject(this);

        // EventBus throws if the same subscriber registers twice. onStart registers too, so both
        // call sites check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        spUtils = SpUtils.getInstance(ShopOrderActivity.this);
        api = WXAPIFactory.createWXAPI(this, null);
        // The app id comes from resources. If that string is empty, the id stored under "wxappid"
        // is used, and an empty string if none is stored.
        String wxappId = getResources().getString(R.string.wx_appid);
        if (TextUtils.isEmpty(wxappId)) {
            wxappId = spUtils.getString("wxappid", "");
        }
        api.registerApp(wxappId);

        // Assigned on every create, so it points at the most recent instance.
        killMe = this;
        context = this;
        sp = getSharedPreferences("data", Context.MODE_PRIVATE);

        // A missing key reads as "0" and hides the balance row. Any other stored value shows it.
        mallUseBalanceSign = spUtils.getString("mallUseBalanceSign", "0");
        if ("0".equals(mallUseBalanceSign)) {
            ll_remainBalance.setVisibility(View.GONE);
        } else {
            ll_remainBalance.setVisibility(View.VISIBLE);
        }

        // The dialog is shown before the connectivity check. When offline the activity finishes
        // and returns, so no views, extras or requests below are set up.
        myProgressDialog.show();
        if (!isConnected) {
            finish();
            return;
        }

        mRadioGroup.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);

        rv_gift.setLayoutManager(new LinearLayoutManager(this));
        policyGiftAdapter = new PolicyGiftAdapter(goodsNames, base_url, tokenId);
        rv_gift.setAdapter(policyGiftAdapter);

        // goodsBatchSort travels as its own extra and is copied onto the single goods bean. It is
        // only applied when that bean is present.
        goodsBean = (GoodsBean.GoodBean) getIntent().getSerializableExtra("goodBean");
        if (goodsBean != null) {
            goodsBean.setGoodsBatchSort(getIntent().getStringExtra("goodsBatchSort"));
        }
        String remarkExtra = getIntent().getStringExtra("remark");
        if (!TextUtils.isEmpty(remarkExtra)) {
            etLeaveWord.setText(remarkExtra);
        }
        shopCarBean = (ShopCarBean) getIntent().getSerializableExtra("goods");
        canUseItegralAndCouponShowSign = getIntent().getBooleanExtra("canUseItegralAndCouponShowSign", false);
        // The count of numbered extras. With size 3 the beans are read from "goodBean_0",
        // "goodBean_1" and "goodBean_2". With size 0, goodsBeanList stays null.
        int size = getIntent().getIntExtra("size", 0);

        mQuickOrder = getIntent().getBooleanExtra("QuickOrder", false);
        mShowPrice = getIntent().getBooleanExtra("showPrice", true);
        if (size > 0) {
            goodsBeanList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                goodsBeanList.add((GoodsBean.GoodBean) getIntent().getSerializableExtra("goodBean_" + i));
            }
        }

        // Any of the three sources may be null, depending on which extras the caller sent.
        getCompageSalesPolicyCar(goodsBean, shopCarBean, goodsBeanList);   //获取政策商品接口

        setListener();

        // Send mode "2" hides the send-mode row entirely.
        if ("2".equals(Constant.ORDER_SEND_MODE)) {
            mLlSendMode.setVisibility(View.GONE);
        }
        //重置按钮的主题色
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
        }

    }

    @Override
    protected void onStart() {
        // Registers again after onStop unregistered, so events reach this screen only between
        // onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
        // Adds this screen as a red pack selection listener. onDestroy removes it, so callbacks
        // stop once the activity is gone.
        SelectRedPackCallBack.get().add(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on return from another app or screen. It reopens only when the online payment mode
        // id is "9" or "10" and isJump is set. An empty or null id skips it.
        if (!TextUtils.isEmpty(onLinePaymentModeId)) {
            if ("9".equals(onLinePaymentModeId) || "10".equals(onLinePaymentModeId)) {
                if (isJump) {
                    opentActivity();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Balances the registration in onStart. Events posted while stopped are not delivered to
        // this screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelectRedPackCallBack.get().del(this);
        // Drops the network callback reference with the activity.
        if (mOnResponseNetFinsih != null) {
            mOnResponseNetFinsih = null;
        }
    }

    private SpUtils spUtils;

    /**
     * Stays 0 unless changed elsewhere. Only the value 1 makes a failed payment close this screen.
     */
    private int isFromeGoodsDetails = 0;

}
