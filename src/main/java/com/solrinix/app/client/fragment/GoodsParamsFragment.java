/*
 * Shows one item's detail page and lets the user set an order quantity, optionally split between
 * local and outside warehouses. The detail request goes out through netUtil with condition set to
 * 1, and MyOnResponseListener fills in the images, price, coupons, batch chips and labels. It then
 * either fetches per-warehouse stock (getOutOfComWarehouse) or goes straight to pricing. Every
 * quantity change runs through initEstimatedPrice into getEstimatedPrice. When that response
 * carries a different promotion id, getGoodsDetail2 re-requests the detail, and the result feeds
 * back into the same pricing path. The fields currentNum, localNum, outNum, localSelect,
 * canEditLocal and the warehouse lists are shared by all these steps, and every result reaches the
 * host activity through FragmentInteraction.
 */
package com.solrinix.app.client.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solrinix.app.adapter.GoodsDetailPolicysAdapter;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.adapter.CouponPopAdapter;
import com.solrinix.app.client.adapter.CouponSendPopAdapter;
import com.solrinix.app.client.adapter.RecommendGoodsAdapter;
import com.solrinix.app.client.adapter.StoreLocalAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.client.view.ChildViewPager;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.app.view.NoScrollWebView;
import com.solrinix.app.view.bannervideo.VideoMultyItem;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.bannervideo.BannerVideoActivity;
import android.view.MotionEvent;
import java.math.BigDecimal;
import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.TrackwareUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.Map;
import okhttp3.Call;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.utils.DateUtil;
import org.json.JSONObject;
import android.graphics.Paint;
import android.util.Log;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.client.SaleDetailActivity;
import android.widget.Button;
import com.blankj.utilcode.util.KeyboardUtils;
import com.solrinix.app.utils.SpUtils;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.solrinix.app.bean.PolicyGoodsBatchSortBean;
import com.solrinix.app.client.bean.UserIntegralBean;
import com.solrinix.app.utils.Murl;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.solrinix.app.client.GoodsPhotoActivity;
import com.solrinix.app.client.adapter.ImagePojoAdapter;
import com.solrinix.app.client.bean.EvaluateListBean;
import com.solrinix.app.client.bean.ImagePojo;
import com.solrinix.app.client.bean.RecommendGoodsBean;
import com.solrinix.app.photo.utils.PhotoActivity;
import org.json.JSONException;
import com.solrinix.app.PromotionPriceBean;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.adapter.GoodsViewPagerAdapter;
import com.solrinix.app.utils.NetUtil;


/**
 * 商品参数
 */

public class GoodsParamsFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * Callbacks that the host activity must implement; onAttach throws if the activity does not,
     * and every result this fragment computes (prices, quantities, warehouse choice, promotion id)
     * is pushed out through these methods.
     */
    public interface FragmentInteraction {
        void process(String ledgerId, String ledgerName, String limitedTimePrice, String limitedTimeRemainingQuantity, String goodsId, String limitedTimeSingleLimit, String limitedTimeId, boolean limitedTimeDultLimit, String classify1, String classify2, String classify3);

        /**
         * Receives the flag that initCoupData derives, from the limited-time show sign for limited
         * items and from the cannot-use-coupons sign for ordinary ones.
         */
        void setCanUseItegralAndCouponShowSign(boolean canUseItegralAndCouponShowSign);

		/**
		 * Called from the estimated-price response with the limited-time flag parsed to an int; a
		 * missing flag is treated as "0", so the host receives 0.
		 */
		public void setLimit(int sale_limit_nums_balance);

        /**
         * 商品价格
         *
         * @param promotionPrice
         */
        void setPrice(String promotionPrice);

		/**
		 * Invoked when the batch-number row is tapped, leaving the batch picker window to the
		 * host.
		 */
		public void showAddWindow();

        /**
         * 是否允许重复加入购物车
         *
         * @param concurrentSign
         */
        void setConcurrentSign(String concurrentSign);

        /**
         * 保存优惠信息
         *
         * @param favourableOne 立减
         * @param discount      折扣
         */
        void setFavoutableOne(String favourableOne, String discount);

        /**
         * 商品批号
         *
         * @param goodsBatchSort
         */
        void setGoodsBatchSort(String goodsBatchSort);

        /**
         * 保存批号集合
         *
         * @param goodsBatchSorts
         */
        void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts);

        /**
         * 保存仓库id
         *
         * @param moveoutComeWarehouseId
         * @param driverGoodsInfoIdInt
         * @param clearWarehouse
         * @param position
         */
        void setMoveoutComeWarehouseId(String moveoutComeWarehouseId, int driverGoodsInfoIdInt, boolean clearWarehouse, int position);

        /**
         * 保存限时标志
         *
         * @param limitClientSalesPolicyPriceSign
         * @param limitNum
         * @param limitClientSalesPolicyPriceId
         */
        void setlimitClientSalesPolicyPriceSign(String limitClientSalesPolicyPriceSign, String limitNum,
                                                String limitClientSalesPolicyPriceId);

        /**
         * 设置输入量
         *
         * @param inputNum
         */
        void setInputNum(int inputNum);

        /**
         * 本地库存数量
         *
         * @param outNum
         * @param position
         */
        void setLocalOutNum(int outNum, int position);

        /**
         * 商品库存状态
         *
         * @param storeState
         */
        void setStoreStatus(String storeState);

        /**
         * 设置订单量
         *
         * @param goodsNum
         */
        void setOrderNum(String goodsNum);

        /**
         * 设置出库方式
         *
         * @param outStoreShowWay
         */
        void setOutStoreShowWay(String outStoreShowWay);

        /**
         * 参加营销活动的活动id值
         *
         * @param promotionId
         */
        void setPromotionId(String promotionId);}

    private static final int GOODS_PARAMS = 1;
// 商品参数
    private static final String STATE_POSITION = "STATE_POSITION";
    private static final String TAG = "GoodsParamsFragment";
    private AutoFlowLayout afl_label;
    /**
     * Set to comId plus goodsId the first time a browse record is written; while it is non-empty
     * every later path skips TrackwareUtil.addList, so one fragment instance records the view at
     * most once.
     */
    private String comIdGoodId;
    private CouponPopAdapter couponPopAdapter;
    private CouponSendPopAdapter couponSendPopAdapter;
    /**
     * Order quantity kept as text; it is what getEstimatedPrice sends as num, and
     * initEstimatedPrice replaces a zero value with "1" after reporting it to the host.
     */
    private String currentNum;
    /**
     * Server discount in percent off; the coupon label shows (100 - discount) / 10 rounded to two
     * places, so a discount of 15 is shown as 8.5 with the 折 suffix.
     */
    private String discount;
    /**
     * True only when OTHERSTORESIGN is "1" and both delivery-time texts are non-empty; computed
     * once in initEvents and used to decide whether warehouse stock must be fetched and delivery
     * text shown.
     */
    private boolean enableReach;
    private EditText etAlertNum;
    TextView etGoodsNum;
    /**
     * Fixed per-payment reduction from the server; when it is non-empty and not "0" it takes
     * precedence over discount in both coupon rows.
     */
    private String favourableOne;
    /**
     * Origin tag from the fragment arguments, normalised to "" when missing; "shopCar" adds batch
     * parameters to the detail request and "123" enables the limited-sale min/max checks on the
     * quantity buttons.
     */
    private String from;
    private GoodsDetailPolicysAdapter goodsDetailPolicysAdapter;
    /**
     * Goods object owned by the host activity; this fragment writes the chosen batch sort, the
     * batch list and the detail text into it.
     */
    private GoodsBean.GoodBean goodsEntity;
    /**
     * Latest parsed detail response; replaced by each detail handler and read by the stock,
     * quantity and warehouse code for the concurrent sign and stock numbers.
     */
    private GoodsMessgeBean goodsMessgeBean;
    private String goodsUnit;
    private HeaderGridView gv_pingjia_pic;
    private ImageButton ibAdd;
    private ImageButton ibSub;
    /**
     * Whether the recommendation list has more pages; set from the last page response and checked
     * when the scroll view reaches the bottom.
     */
    private boolean isMore;
    TextView item_estimatedPrice;
    private LinearLayout item_retailPrice;
    ImageView ivCollect;
    ImageView ivMore;
    private ImageView iv_local_check;
    /**
     * Host activity cast to the callback interface in onAttach and cleared in onDetach.
     */
    private FragmentInteraction listterner;
    LinearLayout llSale;
    private LinearLayout ll_Warehouse;
    LinearLayout ll_buy_small;
    private LinearLayout ll_compagePolicy;
    private LinearLayout ll_compagePolicy_pop;
    LinearLayout ll_coupon;
    LinearLayout ll_coupon2;
    private LinearLayout ll_couponInfo;
    private LinearLayout ll_estimatedPrice_pop;
    LinearLayout ll_limit_coupon;
    private LinearLayout ll_local_input;
    private LinearLayout ll_local_left;
    LinearLayout ll_max_min;
    private LinearLayout ll_new_store_local;
    private LinearLayout ll_new_store_out;
    LinearLayout ll_num;
    private LinearLayout ll_one_local_store;
    private LinearLayout ll_order_num;
    private LinearLayout ll_pingjia;
    /**
     * Sum of stock over all warehouses whose id ends in "_1"; each entry goes through string2int2,
     * so a negative or unreadable count adds 0.
     */
    private int localNum;
    /**
     * Index into localDatas of the local warehouse currently chosen; sent with every
     * setMoveoutComeWarehouseId call.
     */
    private int localSelectPosition;
    private String localStoreState;
    private RecommendGoodsAdapter mAdapter;
    private TextView mButtonAffirm;
    private TextView mButtonCancle;
    AutoFlowLayout mFlowLayout;
    private HeaderGridView mGvRecommendGoods;
    TextView mIvIntegral;
    TextView mIvIntegral2;
    LinearLayout mLlBatchSelect;
    LinearLayout mLlGoodsNum;
    LinearLayout mLlPromotion;
    private LinearLayout mLlRecommend;
    private LinearLayout mLlTruePrice;
    /**
     * Countdown timer created once by getSystemTime and cancelled in onDestroy.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    TextView mTvBuyNum;
    private TextView mTvDay;
    TextView mTvDot;
    TextView mTvHour;
    TextView mTvIntegral;
    TextView mTvMinutes;
    private TextView mTvMsg;
    TextView mTvSeconds;
    private TextView mTvTextDay;
    private String mallPrice;
    /**
     * Set true by the first detail response when warehouse stock is needed, and set false once the
     * warehouse response has been handled; getGoodsDetail2 fetches warehouses again only while it
     * is still true.
     */
    private boolean needRefreshHouse;
    /**
     * When the detail says "1", the split local/outside stock-state text is replaced by the
     * single-stock text.
     */
    private String noShowOtherStore;
    TextView oldPriceTv;
    LinearLayout oldPricell;
    /**
     * Sum of stock over all warehouses whose id ends in "_0", counted the same way as localNum.
     */
    private int outNum;
    private String outStoreState;
    HashMap<String,Integer> payCallMap;
    private ProgressBar pbProgress;
    private PopupWindow popupWindowDate5;
    String price;
    /**
     * Counts consecutive detail re-requests caused by a changed promotion id; getEstimatedPrice
     * stops re-requesting once it reaches 2 and resets it to 0 on a settled response.
     */
    private int requestDetailTime;
    private RelativeLayout rlProgress;
    private RelativeLayout rl_clientPolicys;
    private RecyclerView rv_clientPolicys;
    private RecyclerView rv_more_local;
    private RecyclerView rv_out_store;
    private List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy;
    ScrollView scContent;
    private AlertDialog show;
    private StoreLocalAdapter storeLocalAdapter;
    private StoreOutAdapter storeOutAdapter;
    TextView tvAdd;
    TextView tvAddShopCar;
    TextView tvBuyNow;
    TextView tvCollect;
    TextView tvCurrentNum;
    TextView tvGoodsComName;
    TextView tvGoodsField;
    TextView tvGoodsMouth;
    TextView tvGoodsMouthTitle;
    TextView tvGoodsName;
    TextView tvGoodsPattern;
    TextView tvGoodsPatternTitle;
    TextView tvGoodsPrive;
    TextView tvGoodsTag;
    TextView tvGoodsType;
    TextView tvSpeedLevel;
    TextView tvSpeedLevelTitle;
    TextView tvStand;
    TextView tvStoreState;
    TextView tvSubtract;
    TextView tvTotalImgNum;
    private TextView tv_addAmount_new;
    TextView tv_buy_big;
    TextView tv_buy_small;
    private TextView tv_clientPolicysMoney;
    private TextView tv_compagePolicyRemark;
    TextView tv_couponInfo;
    TextView tv_coupon_content;
    TextView tv_coupon_content2;
    private TextView tv_coupon_desc;
    private TextView tv_coupon_desc_1;
    TextView tv_coupon_title;
    TextView tv_coupon_title2;
    private TextView tv_estimatedPrice_pop;
    private TextView tv_gift_pop;
    private TextView tv_goodsNum_new;
    private TextView tv_one_local_store;
    private TextView tv_one_local_store_num;
    private TextView tv_one_local_store_num_title;
    private TextView tv_order_num;
    TextView tv_pc;
    private TextView tv_pingjia_all;
    private TextView tv_pingjia_content;
    private TextView tv_pingjia_count;
    private TextView tv_pingjia_date;
    private TextView tv_pingjia_name;
    private TextView tv_policyName;
    private TextView tv_policyName_pop;
    private TextView tv_price_pop;
    private TextView tv_retailPrice;
    TextView tv_sale;
    private TextView tv_send;
    private TextView tv_subtractAmount_new;
    private TextView tv_tip;
    private TextView tv_to_policy;
    private TextView tv_to_policy_pop;
    /**
     * Quantity the user may still buy in a limited sale; the + button and the quantity dialog
     * refuse amounts above it in "123" mode.
     */
    private String userLeaveNum;
    private View view1_pop;
    private ChildViewPager viewPager;
    private View view_record_top;
    private NoScrollWebView webViewNet;
    private MyOnResponseListener myOnResponseListenr = null;
    /**
     * Banner page shown after the images load; restored from saved state in onActivityCreated.
     */
    int pagerPosition = 0;
    private boolean showStore = true;
    /**
     * When true the displayed price prefers the mall price over the ordinary price, and only the
     * old price is used for the struck-through figure.
     */
    private boolean mFalsePriceFlag = false;
//是否显示原价标识
    private int mBuyNum = 0;
    /**
     * Upper limit per purchase in a limited sale; the + button and quantity dialog reject totals
     * above it.
     */
    private int mMaxNum = 0;
    /**
     * Lower limit per purchase; the limited-sale quantity starts here and the - button will not go
     * under it.
     */
    private int mMinNum = 0;
    /**
     * Seconds left on the promotion countdown; the timer task decrements it once a second and the
     * handler formats it.
     */
    private int mPromotionTime = 0;
    private String mPromotionId = "";
//促销ID
    private int pageNo = 0;
//页码
    private String mTypeId = "";
    private String mStandardId = "";
    String oldPrice = "";
    /**
     * Every warehouse from the last stock response, in server order; the lists below are rebuilt
     * from it.
     */
    private final List<ComWarehouseBean.ResultBean> houseDatas = new ArrayList<>();
    /**
     * All local warehouses, used for ids and names when reporting the chosen local warehouse.
     */
    private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();
    /**
     * Local warehouses shown in the collapsed grid; the local adapter is bound to this list, so
     * expanding means adding localExpentDatas to it.
     */
    private List<ComWarehouseBean.ResultBean> localShowDatas = new ArrayList<>();
    /**
     * Local warehouses hidden until the user expands the list, padded to an even count.
     */
    private List<ComWarehouseBean.ResultBean> localExpentDatas = new ArrayList<>();
    /**
     * All outside warehouses; indexes passed by the outside adapter point into this list, which
     * holds the input amounts.
     */
    private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<ComWarehouseBean.ResultBean>();
    /**
     * Outside warehouses shown while collapsed; the outside adapter is bound to this list.
     */
    private List<ComWarehouseBean.ResultBean> outShowDatas = new ArrayList<>();
    /**
     * Outside warehouses hidden until expanded.
     */
    private List<ComWarehouseBean.ResultBean> outExpentDatas = new ArrayList<>();
    /**
     * Cleared while an outside warehouse carries part of the order; local +, -, quantity edit and
     * local list clicks then return without effect until it is set again.
     */
    private boolean canEditLocal = true;
    /**
     * Lets initNum treat the first "No" on its shortfall dialog as leaving the page; any later
     * "No" or "Yes" uses the fallback split instead.
     */
    private boolean isFirst = true;
    /**
     * Used by getEstimatedPrice to choose how batch parameters are sent; it is cleared on the
     * first call.
     */
    private boolean isFirst2 = true;
    /**
     * Lets only the first successful estimated-price response adopt the batch sort proposed by the
     * server.
     */
    private boolean isFirst3 = true;
    /**
     * Marks the first estimated-price request, which sends batch parameters only when no promotion
     * id is known.
     */
    private boolean isFirst4 = true;
    /**
     * State of the local-warehouse checkbox; when false the whole quantity is treated as coming
     * from outside warehouses.
     */
    private boolean localSelect = true;
    private String mSource = "";
    private String mSourceDetail = "";
    /**
     * When true, "No" on the out-of-stock dialog closes the activity; changing the batch sets it
     * false so the dialog resets the quantity to zero instead.
     */
    private boolean finishPage = true;
    /**
     * Total stock of the limited sale from arguments or the price response; -1 hides the progress
     * bar.
     */
    private int storeNum = -1;
    /**
     * Backing list of the horizontal policy adapter; it is cleared and refilled in place so the
     * adapter keeps the same list.
     */
    private List<GoodsMessgeBean.SalesPolicyEntity> clientPolicys = new ArrayList<>();

    // 根据输入数量显示本地/外地仓的发货时间
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Delivery text is only maintained when enableReach; with localNum 3 and outNum 5 on a
            // non-concurrent item, typing 6 gives "3 local, 3 outside", typing 10 gives "3 local,
            // 5 outside", and typing 2 gives the local text alone.
            if (enableReach) {
                tv_send.setVisibility(View.VISIBLE);
                // With the local checkbox off, the whole typed amount is described as outside
                // delivery.
                if (!localSelect) {
                    tv_send.setText(editable + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                } else if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                    if (Mutils.string2int(editable.toString()) <= localNum) {
                        tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                    } else if (localNum > 0) {
                        tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，"
                                + (Mutils.string2int(editable.toString()) - localNum)
                                + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                    } else if (localNum == 0) {
                        tv_send.setText(editable + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                    }
                } else if (Mutils.string2int(editable.toString()) <= localNum) {
                    tv_send.setText(Constant.DELIVERYTIME_LOCAL);
                } else if (localNum > 0) {
                    // For ordinary items the outside part is capped at outNum, so the text never
                    // promises more than the outside warehouses hold.
                    if (Mutils.string2int(editable.toString()) <= localNum + outNum) {
                        tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，"
                                + (Mutils.string2int(editable.toString()) - localNum)
                                + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                    } else {
                        tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，"
                                + outNum + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                    }
                } else if (localNum == 0) {
                    tv_send.setText(editable + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
        }
    };

    // 促销倒计时显示
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                if (mPromotionTime > 0) {
                    // Splits the seconds into fields and pads each to two digits; for 93784
                    // seconds this gives day 01, hour 02, minute 03 and second 04.
                    String day = mPromotionTime / 3600 / 24 > 9
                            ? mPromotionTime / 3600 / 24 + ""
                            : "0" + mPromotionTime / 3600 / 24;
                    String hour = mPromotionTime / 3600 % 24 > 9
                            ? mPromotionTime / 3600 % 24 + ""
                            : "0" + mPromotionTime / 3600 % 24;
                    String minute = mPromotionTime % 3600 / 60 > 9
                            ? mPromotionTime % 3600 / 60 + ""
                            : "0" + mPromotionTime % 3600 / 60;
                    String second = mPromotionTime % 3600 % 60 > 9
                            ? "" + mPromotionTime % 3600 % 60
                            : "0" + mPromotionTime % 3600 % 60;
                    // A zero day count hides the day figure and its label, leaving only hours,
                    // minutes and seconds.
                    if ("00".equals(day)) {
                        mTvDay.setVisibility(View.GONE);
                        mTvTextDay.setVisibility(View.GONE);
                    } else {
                        mTvDay.setText(day);
                        mTvDay.setVisibility(View.VISIBLE);
                        mTvTextDay.setVisibility(View.VISIBLE);
                    }
                    mTvHour.setText(hour);
                    mTvMinutes.setText(minute);
                    mTvSeconds.setText(second);
                } else {
                    mTvDay.setVisibility(View.GONE);
                    mTvTextDay.setVisibility(View.GONE);
                    mTvHour.setText("00");
                    mTvMinutes.setText("00");
                    mTvSeconds.setText("00");
                }
            }
        }
    };
    /**
     * Banner items: a video entry of type 1 comes first when the detail has both video and cover,
     * then images of type 2; the detail handler adds a placeholder so the list is not left empty.
     */
    ArrayList<VideoMultyItem> imgUrls = new ArrayList<>();
    /**
     * Index into outDatas of the outside warehouse picked to cover a shortfall, or -1 when none
     * was found.
     */
    int defaultSelect = -1;
    /**
     * Whether integral and coupons may be used for this item; set by initCoupData and passed to
     * the host in process.
     */
    private boolean canUseItegralAndCouponShowSign = false;
    private String goodsId;
    private String comId;
    private int limit;
    private String mStartDate;
    private String mStopDate;
    private boolean mIsShow;

    /**
     * Leaves goodsId, comId and the limited-sale fields at their defaults; only the argument
     * bundle values read in initViews are then available.
     */
    public GoodsParamsFragment() {
    }

    /**
     * Stores the item identity and limited-sale limits; the source, origin and storeNum still come
     * from getArguments in initViews.
     */
    public GoodsParamsFragment(String goodsId, String comId, int mBuyNum, int mMaxNum, int mMinNum,
                               boolean mFalsePriceFlag, int limit, String mPromotionId, String mStartDate,
                               String mStopDate, boolean mIsShow) {
        this.goodsId = goodsId;
        this.comId = comId;
        this.mFalsePriceFlag = mFalsePriceFlag;
        this.limit = limit;
        this.mBuyNum = mBuyNum;
        this.mMaxNum = mMaxNum;
        this.mMinNum = mMinNum;
        this.mPromotionId = mPromotionId;
        this.mStartDate = mStartDate;
        this.mStopDate = mStopDate;
        this.mIsShow = mIsShow;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement FragmentInteraction; any other activity fails here with
        // IllegalArgumentException before views are created.
        if (!(activity instanceof FragmentInteraction)) {
            throw new IllegalArgumentException(
                    "activity must implements FragmentInteraction");
        }
        listterner = (FragmentInteraction) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the callback is null; the network callbacks first check getActivity so late
        // responses return before using it.
        listterner = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goodsparams, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews must run before initEvents because initEvents attaches listeners to views and
        // adapters looked up or created there.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initEvents();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 在Fragment中的状态如果被保存，则在这里将其取出
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        // The detail, recommendation, integral, review and web requests start only when the
        // fragment is visible and the base class reports a connection.
        if (getUserVisibleHint() && isConnected) {
            getGoodsDetail();
        }
    }

    private void initEvents() {
        // Delivery-time text needs the outside-store flag and both text templates; without any of
        // them no tv_send text is produced anywhere.
        enableReach = "1".equals(Constant.OTHERSTORESIGN) && !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL) && !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF);
        tvSubtract.setOnClickListener(this);
        mLlBatchSelect.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tv_subtractAmount_new.setOnClickListener(this);
        tv_goodsNum_new.setOnClickListener(this);
        tv_addAmount_new.setOnClickListener(this);
        ll_local_left.setOnClickListener(this);
        etGoodsNum.setOnClickListener(this);

        //商品批号
        mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts = goodsEntity.getGoodsBatchSorts();
                for (int i = 0; i < mFlowLayout.getChildCount(); i++) {
                    TextView childAt = (TextView) mFlowLayout.getChildAt(i);
                    if (i != position) {
                        childAt.setSelected(false);
                        childAt.setTextColor(getResources().getColor(R.color.black));
                        childAt.setBackgroundResource(R.drawable.bg_shape_fillet);
                    }
                }
                if (mFlowLayout.getChildAt(position).isSelected()) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.red2));
                    ((TextView) view).setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
                    // The chosen batch sort is kept on goodsEntity, where getOutOfComWarehouse and
                    // getEstimatedPrice read it.
                    goodsEntity.setGoodsBatchSort(goodsBatchSorts.get(position).getGoodsBatchSort());
                } else {
                    goodsEntity.setGoodsBatchSort("");
                    ((TextView) view).setTextColor(getResources().getColor(R.color.black));

                    ((TextView) view).setBackgroundResource(R.drawable.bg_shape_fillet);
                }

                //重置本地仓和外地仓数据
                if ("1".equals(Constant.SHOWCOMEWAREHOUSE)) {
                    canEditLocal = true;
                    localNum = 0;
                    finishPage = false;
                    currentNum = "1";
                    ll_new_store_local.setVisibility(View.GONE);
                    ll_new_store_out.setVisibility(View.GONE);
                    //取消选中
                    storeLocalAdapter.setCurrentSelect(-1);
                    storeOutAdapter.setCurrentSelect(-1);
                    localDatas.clear();
                    localShowDatas.clear();
                    localExpentDatas.clear();
                    outDatas.clear();
                    outShowDatas.clear();
                    outExpentDatas.clear();
                    storeLocalAdapter.notifyDataSetChanged();
                    storeOutAdapter.notifyDataSetChanged();
                }
                //显示各地仓库存
                if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1") || enableReach) {
                    getOutOfComWarehouse();
                } else {
                    initEstimatedPrice();
                }
            }
        });

        // A single tap on the banner opens the full-screen viewer at the current page with the
        // whole item list.
        viewPager.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch(View v) {
                Intent intent_broadcast = new Intent(mActivity, BannerVideoActivity.class);
                intent_broadcast.putExtra("index", viewPager.getCurrentItem());
                intent_broadcast.putExtra("imgUrls", imgUrls);
                //跳转参数传递
                startActivity(intent_broadcast);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On the last page the parent may take the touch again so a further swipe scrolls
                // the page; on other pages the pager keeps the touch. With 4 items, page index 3
                // releases it.
                if (position == Mutils.string2int(tvTotalImgNum.getText().toString()) - 1) {
                    viewPager.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    viewPager.getParent().requestDisallowInterceptTouchEvent(true);
                }

                tvCurrentNum.setText("" + (position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the detail page of the tapped recommendation, passing its promotion id and marking
        // the source as home page recommendation.
        mAdapter.setOnItemClickListener(new RecommendGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mActivity, GoodsDetailFragmentActivity.class);
                intent.putExtra("showStore", showStore);
                GoodsBean.GoodBean item = mAdapter.getItem(position);
                intent.putExtra("goodsEntity", item);
                intent.putExtra("promotionId", item.getClientSalesPolicyGoodsNewId());
                intent.putExtra("source", "首页");
                intent.putExtra("sourceDetail", "推荐");
                GoodsParamsFragment.this.startActivity(intent);
            }
        });

        rv_out_store.setNestedScrollingEnabled(false);
        rv_out_store.setHasFixedSize(true);
        // In over-local mode outside warehouses are laid out in two columns, otherwise as a
        // single-column list.
        if ("1".equals(OverNumSp.getOverLocalNum(getActivity()))) {
            rv_out_store.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            rv_out_store.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // Both adapters are bound to the visible lists, so expanding or collapsing only edits
        // those lists and notifies.
        storeLocalAdapter = new StoreLocalAdapter(localShowDatas);
        storeOutAdapter = new StoreOutAdapter(outShowDatas);
        rv_out_store.setAdapter(storeOutAdapter);

        storeLocalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.ll_expend:
                        // Expanding appends the hidden local warehouses; collapsing removes the
                        // same objects again.
                        if (storeLocalAdapter.isExpend()) {
                            storeLocalAdapter.setExpend(false);
                            localShowDatas.removeAll(localExpentDatas);
                        } else {
                            storeLocalAdapter.setExpend(true);
                            localShowDatas.addAll(localExpentDatas);
                        }
                        storeLocalAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        //外地仓
        storeOutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The expand row works in every mode; it returns before any of the selection rules
                // below.
                if (view.getId() == R.id.ll_expend) {
                    if (storeOutAdapter.isExpend()) {
                        storeOutAdapter.setExpend(false);
                        outShowDatas.removeAll(outExpentDatas);
                    } else {
                        storeOutAdapter.setExpend(true);
                        outShowDatas.addAll(outExpentDatas);
                    }
                    storeOutAdapter.notifyDataSetChanged();
                    return;
                }
                // In over-local mode outside warehouses are display-only, so taps other than
                // expand are ignored.
                if ("1".equals(OverNumSp.getOverLocalNum(getContext()))) {
                    return;
                }
                // When local stock alone exceeds the order number, outside warehouses cannot be
                // chosen.
                if (ll_new_store_local.getVisibility() == View.VISIBLE && localNum > Mutils.string2int(tv_order_num.getText().toString())) {
                    ZCUtils.showMsg(getActivity(), "本地仓数量足够，不允许选择外地仓");
                    return;
                }
                switch (view.getId()) {
                    //左侧
                    case R.id.ll_left:
                        // Tapping the selected outside warehouse again deselects it: its input
                        // goes to 0 and the order number falls back to the local quantity.
                        if (storeOutAdapter.getCurrentSelect() == position) {
                            //取消选中
                            storeOutAdapter.setCurrentSelect(-1);
                            outDatas.get(position).setInputNum("0");
                            tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString()) + "");
                            storeOutAdapter.notifyDataSetChanged();
                            canEditLocal = true;
                            // With the local block shown, the host gets the local warehouse and
                            // the full order number; without it the warehouse id is cleared.
                            if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                            } else {
                                listterner.setMoveoutComeWarehouseId("", 0, localSelect, localSelectPosition);
                            }
                            currentNum = tv_order_num.getText().toString();
                            initEstimatedPrice();
                            return;
                        }
                        //选中
                        storeOutAdapter.setCurrentSelect(position);
                        outDatas.get(position).setInputNum("0");
                        tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString()) + "");
                        if (ll_new_store_local.getVisibility() == View.VISIBLE) {
                            listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                        } else {
                            // Without a local block the selected outside warehouse is reported
                            // with quantity 0.
                            listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), 0, localSelect, localSelectPosition);
                        }
                        storeOutAdapter.notifyDataSetChanged();
                        currentNum = tv_order_num.getText().toString();
                        initEstimatedPrice();
                        break;
                    case R.id.tv_input:
                        editNum(position);
                        break;
                    case R.id.tv_sub:
                        // The outside amount never goes below zero.
                        if (string2int(outDatas.get(position).getInputNum()) <= 0) {
                            ToastUtil.showShortToast("不能再减少了");
                            return;
                        }
                        final String inputNum = outDatas.get(position).getInputNum();
                        // Decrease directly when local is already checked, no local block is
                        // shown, or the new outside amount would still exceed local stock; with
                        // localNum 5, going from 7 to 6 decrements, but going from 6 to 5 offers
                        // to switch to local.
                        if (localSelect || ll_new_store_local.getVisibility() != View.VISIBLE || string2int(inputNum) - 1 > localNum) {
                            //直接选择外地仓
                            outDatas.get(position).setInputNum(string2int(inputNum) - 1 + "");
                            storeOutAdapter.notifyItemChanged(position);
                            // Integer arithmetic runs before the string join: local quantity plus
                            // old outside amount minus one.
                            tv_order_num.setText(string2int(tv_goodsNum_new.getText().toString()) + string2int(inputNum) - 1 + "");
                            currentNum = tv_order_num.getText().toString();
                            initEstimatedPrice();
                            // When the outside amount reaches zero and a local block exists, local
                            // editing is unlocked and the local warehouse is reported again.
                            if (string2int(outDatas.get(position).getInputNum()) == 0 && ll_new_store_local.getVisibility() == View.VISIBLE) {
                                canEditLocal = true;
                                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                            } else {
                                listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), string2int(inputNum) - 1, localSelect, localSelectPosition);
                            }
                        } else {
                            //外地仓减少后，本地仓数量足够，执行减少，选中本地仓
                            showAlertDialog();
                            mTextViewMsg.setText("本地仓可满足购买数量" + (string2int(inputNum) - 1 + "") + "，是否选择本地仓？");
                            mButtonNO.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            mButtonOK.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    // Accepting moves the whole reduced amount to the local
                                    // warehouse and clears the selected outside warehouse.
                                    alertDialog.dismiss();
                                    localSelect = true;
                                    canEditLocal = true;
                                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                        Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                    }
                                    //变成外地仓减一的数量
                                    tv_goodsNum_new.setText("" + (string2int(inputNum) - 1));
                                    //清空外地仓
                                    storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                    storeOutAdapter.setCurrentSelect(-1);
                                    storeOutAdapter.notifyDataSetChanged();
                                    tv_order_num.setText(tv_goodsNum_new.getText().toString());
                                    listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);
                                }
                            });

                        }
                        break;
                    case R.id.tv_add:

                        // Adding to an outside warehouse locks local editing until the outside
                        // part is removed again.
                        canEditLocal = false;
                        // When overselling is off (getOverNum "0"), unless an item is both
                        // concurrent and in delivery-time mode, an outside amount cannot exceed
                        // that warehouse's stock.
                        if (OverNumSp.getOverNum(getActivity()).equals("0") && (!enableReach || !"1".equals(goodsMessgeBean.getConcurrentSign()))) {
                            if (string2int(outDatas.get(position).getInputNum()) == string2int(outDatas.get(position).getGoodsNum())) {//当请求数量等于库存
                                ToastUtil.showShortToast("库存不足");
                                return;
                            }
                        }
                        final String inputNum_add = outDatas.get(position).getInputNum();
                        // Mirror of the decrease rule: add directly unless local is unchecked,
                        // shown, and could cover the new amount, in which case a switch to local
                        // is offered.
                        if (localSelect || ll_new_store_local.getVisibility() != View.VISIBLE || string2int(inputNum_add) + 1 > localNum) {
                            //直接选择外地仓
                            outDatas.get(position).setInputNum("" + (string2int(inputNum_add) + 1));
                            storeOutAdapter.notifyItemChanged(position);
                            // New order number is local quantity plus the new outside amount, for
                            // example 4 local and 2 outside become 4 plus 3, so 7.
                            tv_order_num.setText("" + (string2int(tv_goodsNum_new.getText().toString()) + string2int(inputNum_add) + 1));
                            listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), string2int(inputNum_add) + 1, localSelect, localSelectPosition);
                            currentNum = tv_order_num.getText().toString();
                            initEstimatedPrice();
                        } else {
                            //外地仓增加，变成本地仓 显示弹窗
                            showAlertDialog();
                            mTextViewMsg.setText("本地仓可满足购买数量" + (string2int(inputNum_add) + 1 + "") + "，是否选择本地仓？");
                            mButtonNO.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            mButtonOK.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    localSelect = true;
                                    canEditLocal = true;
                                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                        Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                    }
                                    //变成外地仓加一的数量
                                    tv_goodsNum_new.setText("" + (string2int(inputNum_add) + 1));
                                    //清空外地仓
                                    storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                    storeOutAdapter.setCurrentSelect(-1);
                                    storeOutAdapter.notifyDataSetChanged();
                                    tv_order_num.setText(tv_goodsNum_new.getText().toString());
                                    listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()), localSelect, localSelectPosition);

                                }
                            });
                        }
                        break;
                }
            }
        });
        // Registers the handler for the detail request sent through getNetPostRequest, which
        // answers on this listener.
        myOnResponseListenr = new MyOnResponseListener();
        netUtil.setmOnResponseNetFinishListener(myOnResponseListenr);
        // The same watcher serves both the plain quantity and the split order number, so either
        // change updates the delivery text.
        etGoodsNum.addTextChangedListener(textWatcher);
        tv_order_num.addTextChangedListener(textWatcher);
    }
    /**
     * Looks up views from the fragment layout and, for the bottom bar, reviews, web detail and
     * countdown, from the host activity's layout.
     */
    private void initViews(View rootView) {

        ll_compagePolicy = rootView.findViewById(R.id.ll_compagePolicy);
        tv_policyName = rootView.findViewById(R.id.tv_policyName);
        tv_to_policy = rootView.findViewById(R.id.tv_to_policy);

        ll_couponInfo = rootView.findViewById(R.id.ll_couponInfo);
        tv_couponInfo = rootView.findViewById(R.id.tv_couponInfo);
        tv_coupon_desc = rootView.findViewById(R.id.tv_coupon_desc);
        tv_coupon_desc_1 = rootView.findViewById(R.id.tv_coupon_desc_1);

        scContent = (ScrollView) rootView.findViewById(R.id.sc_content);

        viewPager = rootView.findViewById(R.id.goods_detail_pager);
        tvGoodsComName = (TextView) rootView.findViewById(R.id.tv_goodsComName);
        tvTotalImgNum = (TextView) rootView.findViewById(R.id.tv_totalNum);
        tvCurrentNum = (TextView) rootView.findViewById(R.id.tv_num);
        tvGoodsName = (TextView) rootView.findViewById(R.id.tv_goods_name);
        tvGoodsPrive = (TextView) rootView.findViewById(R.id.tv_goods_price);
        tvSubtract = (TextView) rootView.findViewById(R.id.tv_subtractAmount);
        tvAdd = (TextView) rootView.findViewById(R.id.tv_addAmount);
        etGoodsNum = (TextView) rootView.findViewById(R.id.et_goodsNum);
        tvGoodsField = (TextView) rootView.findViewById(R.id.tv_goods_field);
        tvGoodsType = (TextView) rootView.findViewById(R.id.tv_goods_type);
        tvGoodsTag = (TextView) rootView.findViewById(R.id.tv_goods_tag);
        tvStand = (TextView) rootView.findViewById(R.id.tv_goods_stand);
        tvGoodsPatternTitle = (TextView) rootView.findViewById(R.id.tv_goodsPatternTitle);
        tvGoodsPattern = (TextView) rootView.findViewById(R.id.tv_goods_pattern);
        tvStoreState = (TextView) rootView.findViewById(R.id.tv_storeState);
        tv_pc = (TextView) rootView.findViewById(R.id.tv_pc);
        item_retailPrice = (LinearLayout) rootView.findViewById(R.id.item_retailPrice);
        tv_retailPrice = (TextView) rootView.findViewById(R.id.tv_retailPrice);
        tvGoodsMouthTitle = (TextView) rootView.findViewById(R.id.tv_goodsMouthTitle);
        tvGoodsMouth = (TextView) rootView.findViewById(R.id.tv_goods_mouth);
        tvSpeedLevelTitle = (TextView) rootView.findViewById(R.id.tv_speedLevelTitle);
        tvSpeedLevel = (TextView) rootView.findViewById(R.id.tv_speedLevel);
        llSale = rootView.findViewById(R.id.ll_sale);
        tv_sale = rootView.findViewById(R.id.tv_sale);
        ivMore = rootView.findViewById(R.id.iv_more);
        oldPricell = rootView.findViewById(R.id.ll_oldPrice);
        oldPriceTv = rootView.findViewById(R.id.tv_oldPrice);

        pbProgress = rootView.findViewById(R.id.pbProgress);
        rlProgress = rootView.findViewById(R.id.rlProgress);
        mLlTruePrice = rootView.findViewById(R.id.ll_true_price);
        ll_coupon = rootView.findViewById(R.id.ll_coupon);
        tv_coupon_title = rootView.findViewById(R.id.tv_coupon_title);
        tv_coupon_content = rootView.findViewById(R.id.tv_coupon_content);
        ll_limit_coupon = rootView.findViewById(R.id.ll_limit_coupon);

        ll_max_min = rootView.findViewById(R.id.ll_max_min);
        tv_buy_big = rootView.findViewById(R.id.tv_buy_big);
        ll_buy_small = rootView.findViewById(R.id.ll_buy_small);
        tv_buy_small = (TextView) rootView.findViewById(R.id.tv_buy_small);

        ll_coupon2 = rootView.findViewById(R.id.ll_coupon2);
        tv_coupon_title2 = rootView.findViewById(R.id.tv_coupon_title2);
        tv_coupon_content2 = rootView.findViewById(R.id.tv_coupon_content2);


        item_estimatedPrice = rootView.findViewById(R.id.item_estimatedPrice);

        // These views belong to the activity, so the host layout must contain these ids.
        mIvIntegral = (TextView) getActivity().findViewById(R.id.ivIntegral);
        mIvIntegral2 = (TextView) getActivity().findViewById(R.id.ivIntegral2);
        ivCollect = (ImageView) getActivity().findViewById(R.id.iv_collect);
        tvCollect = (TextView) getActivity().findViewById(R.id.tv_collect);
        tvAddShopCar = (TextView) getActivity().findViewById(R.id.tv_join_shopp);
        tvBuyNow = (TextView) getActivity().findViewById(R.id.tv_goods_buy);

        // Buy and add-to-cart stay unclickable until a detail response succeeds and re-enables
        // them.
        tvAddShopCar.setClickable(false);
        tvBuyNow.setClickable(false);

        tv_pingjia_count = (TextView) getActivity().findViewById(R.id.tv_pingjia_count);
        tv_pingjia_all = (TextView) getActivity().findViewById(R.id.tv_pingjia_all);
        ll_pingjia = (LinearLayout) getActivity().findViewById(R.id.ll_pingjia);
        tv_pingjia_name = (TextView) getActivity().findViewById(R.id.tv_pingjia_name);
        tv_pingjia_date = (TextView) getActivity().findViewById(R.id.tv_pingjia_date);
        tv_pingjia_content = (TextView) getActivity().findViewById(R.id.tv_pingjia_content);
        gv_pingjia_pic = (HeaderGridView) getActivity().findViewById(R.id.gv_pingjia_pic);
        webViewNet = (NoScrollWebView) getActivity().findViewById(R.id.webViewNet);
        initWebview();

        //添加点击事件
        tv_pingjia_all.setOnClickListener(this);


        mLlPromotion = rootView.findViewById(R.id.llPromotion);
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            mLlPromotion.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
        }
        mTvBuyNum = (TextView) getActivity().findViewById(R.id.tvBuyNum);
        mTvDay = (TextView) rootView.findViewById(R.id.tvDay);
        mTvTextDay = (TextView) rootView.findViewById(R.id.tvTextDay);
        mTvHour = (TextView) getActivity().findViewById(R.id.tvHour);
        mTvMinutes = (TextView) getActivity().findViewById(R.id.tvMinutes);
        mTvSeconds = (TextView) getActivity().findViewById(R.id.tvSeconds);
        mTvIntegral = (TextView) getActivity().findViewById(R.id.tvIntegral);
        mTvMsg = (TextView) getActivity().findViewById(R.id.tvMsg);
        mLlRecommend = rootView.findViewById(R.id.llRecommend);
        view_record_top = rootView.findViewById(R.id.view_record_top);
        if (Constant.UP_APPSTORE) {
            view_record_top.setBackgroundResource(R.drawable.icon_recommend2);
        }
        mGvRecommendGoods = (HeaderGridView) rootView.findViewById(R.id.gvRecommendGoods);

        rl_clientPolicys = rootView.findViewById(R.id.rl_clientPolicys);
        tv_clientPolicysMoney = rootView.findViewById(R.id.tv_clientPolicysMoney);
        rv_clientPolicys = rootView.findViewById(R.id.rv_clientPolicys);

        afl_label = rootView.findViewById(R.id.afl_label);

        mLlBatchSelect = rootView.findViewById(R.id.llBatchSelect);
        mLlGoodsNum = rootView.findViewById(R.id.ll_goodsNum);
        ll_num = rootView.findViewById(R.id.ll_num);
        ll_Warehouse = rootView.findViewById(R.id.ll_Warehouse);
        mFlowLayout = rootView.findViewById(R.id.afl_cotent);
        ll_order_num = rootView.findViewById(R.id.ll_order_num);
        tv_order_num = rootView.findViewById(R.id.tv_order_num);
        ll_new_store_local = rootView.findViewById(R.id.ll_new_store_local);
        ll_local_input = rootView.findViewById(R.id.ll_local_input);
        ll_new_store_out = rootView.findViewById(R.id.ll_new_store_out);
        ll_one_local_store = rootView.findViewById(R.id.ll_one_local_store);

        tv_one_local_store = rootView.findViewById(R.id.tv_one_local_store);
        tv_one_local_store_num_title = rootView.findViewById(R.id.tv_one_local_store_num_title);
        tv_one_local_store_num = rootView.findViewById(R.id.tv_one_local_store_num);
        tv_subtractAmount_new = rootView.findViewById(R.id.tv_subtractAmount_new);
        tv_goodsNum_new = rootView.findViewById(R.id.tv_goodsNum_new);
        tv_addAmount_new = rootView.findViewById(R.id.tv_addAmount_new);
        rv_more_local = rootView.findViewById(R.id.rv_more_local);
        rv_out_store = rootView.findViewById(R.id.rv_out_store);
        ll_local_left = rootView.findViewById(R.id.ll_local_left);
        iv_local_check = rootView.findViewById(R.id.iv_local_check);
        tv_send = rootView.findViewById(R.id.tv_send);

        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            Mutils.changeImageSvgColor(getActivity(), iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
        }
        mFlowLayout.setSingleLine(true);

        mGvRecommendGoods.setFocusable(false);
        mAdapter = new RecommendGoodsAdapter(mActivity);
        mGvRecommendGoods.setAdapter(mAdapter);


        mAdapter.setFalsePriceFlag(mFalsePriceFlag);

        // Reaching the bottom of the scroll view loads the next recommendation page when more
        // exist, throttled by isFastClick; the touch is never consumed.
        scContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isGetBottom2()) {
                    if (isMore) {
                        mTvMsg.setText("加载更多");
                        if (!ZCUtils.isFastClick())
                            getRecommendGoods();
                    } else {
                        mTvMsg.setText("无更多数据");
                    }
                    return false;
                }
                return false;
            }
        });

        scContent.smoothScrollTo(0, 0);

        // A limited sale starts at the minimum purchase number; other items start at 1.
        if (limit == 1) {
            etGoodsNum.setText(mMinNum + "");
            currentNum = mMinNum + "";
        } else {
            currentNum = "1";
        }

        // The sold counter is shown only when the caller requested it.
        if (mIsShow) {
            mTvBuyNum.setVisibility(View.VISIBLE);
        } else {
            mTvBuyNum.setVisibility(View.GONE);
        }
        payCallMap = new HashMap<>();

        if (limit == 1) {
            mLlPromotion.setVisibility(View.VISIBLE);
        } else {
            mLlPromotion.setVisibility(View.GONE);
        }

        // Reads source, source detail, origin and storeNum from the arguments; storeNum defaults
        // to -1, which hides the progress bar.
        mSource = getArguments().getString("source");
        mSourceDetail = getArguments().getString("sourceDetail");
        from = getArguments().getString("from");
        storeNum = getArguments().getInt("storeNum", -1);
        if (TextUtils.isEmpty(from)) {
            from = "";
        }
        // Takes the goods object from the host activity, so the host must be a
        // GoodsDetailFragmentActivity.
        goodsEntity = ((GoodsDetailFragmentActivity) getActivity()).getGoodEntity();
        // The warehouse section is shown only when SHOWCOMEWAREHOUSE is "1".
        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
            ll_Warehouse.setVisibility(View.VISIBLE);
        }

        rv_clientPolicys.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        goodsDetailPolicysAdapter = new GoodsDetailPolicysAdapter(clientPolicys);
        rv_clientPolicys.setAdapter(goodsDetailPolicysAdapter);
        tvGoodsName.setTextIsSelectable(true);
    }

    /**
     * Parses a count, dropping commas and trailing zeros first: "1,200" gives 1200, "3.00" gives
     * 3, "3.5" fails and gives 0, and empty gives 0.
     */
    public int string2int(String s) {
        try {
            if (TextUtils.isEmpty(s)) {
                return 0;
            } else {
                s = removeZero(s.replaceAll(",", ""));
                return Integer.valueOf(s);
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Normalises a number through BigDecimal, so "3.00" becomes "3" and "1200" stays "1200"; text
     * that is not a number comes back unchanged.
     */
    public String removeZero(String s) {
        try {
            BigDecimal bd = new BigDecimal(s);
            return bd.stripTrailingZeros().toPlainString();
        } catch (Exception ex) {
            return s;
        }
    }

    /**
     * 解析整数，空、负数或无法解析时返回0
     */
    public int string2int2(String s) {

        // Example: "-3" gives 0, "1,000" gives 1000, and "2.0" gives 0 because Integer.valueOf
        // does not accept a decimal point.
        try {
            if (TextUtils.isEmpty(s)) {
                return 0;
            } else {
                if (Integer.valueOf(s.replaceAll(",", "")) < 0) {
                    return 0;
                }
                return Integer.valueOf(s.replaceAll(",", ""));
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Merges batch numbers from the policy request into the item's batch list without duplicates,
     * reports the merged list to the host, and then rebuilds the chips. A null argument only
     * rebuilds from the current list.
     */
    public void initBatch(List<String> batchSortsList) {
        List<GoodsBean.GoodsBatchSortsBean> batchSorts = goodsEntity.getGoodsBatchSorts();
        // When a list arrives, a missing item list is replaced by a new one before the merge.
        if (batchSortsList != null && batchSortsList.size() > 0) {
            if (batchSorts == null) {
                batchSorts = new ArrayList<>();
            }
            for (int i = 0; i < batchSortsList.size(); i++) {
                // With nothing in the list yet, each incoming batch is added without searching for
                // duplicates.
                if (batchSorts == null || batchSorts.size() <= 0) {
                    GoodsBean.GoodsBatchSortsBean goodsBatchSortsBean = new GoodsBean.GoodsBatchSortsBean();
                    goodsBatchSortsBean.setGoodsId(goodsId);
                    goodsBatchSortsBean.setGoodsBatchSort(batchSortsList.get(i));
                    batchSorts.add(goodsBatchSortsBean);
                } else {
                    // A batch number already present is skipped, so calling this twice with the
                    // same list adds nothing the second time.
                    boolean isExist = false;
                    for (int k = 0; k < batchSorts.size(); k++) {
                        if (batchSortsList.get(i).equals(batchSorts.get(k).getGoodsBatchSort())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        GoodsBean.GoodsBatchSortsBean goodsBatchSortsBean = new GoodsBean.GoodsBatchSortsBean();
                        goodsBatchSortsBean.setGoodsId(goodsId);
                        goodsBatchSortsBean.setGoodsBatchSort(batchSortsList.get(i));
                        batchSorts.add(goodsBatchSortsBean);
                    }
                }
            }
            listterner.setPolicyGoodsBatchSort(batchSorts);
        }
        // No batches at all hide the batch row.
        if (batchSorts != null && batchSorts.size() > 0) {
            mLlBatchSelect.setVisibility(View.VISIBLE);
            // Chips are rebuilt from scratch on each call, so earlier selections survive only
            // through goodsEntity's stored batch sort.
            mFlowLayout.clearViews();
            for (int index = 0; index < batchSorts.size(); index++) {
                TextView tv = new TextView(mActivity);
                tv.setText(batchSorts.get(index).getGoodsBatchSort());
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setBackgroundResource(R.drawable.bg_shape_fillet_gray);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 10, 10, 0);//(int left, int top, int right, int bottom)
                tv.setLayoutParams(lp);
                mFlowLayout.addView(tv);
                String goodsBatchSort = goodsEntity.getGoodsBatchSort();
                // The chip whose text matches the stored batch sort is drawn selected, keeping the
                // highlight across rebuilds.
                if (!TextUtils.isEmpty(goodsBatchSort)) {
                    if (goodsBatchSort.equals(batchSorts.get(index).getGoodsBatchSort())) {
                        tv.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
                        tv.setTextColor(getResources().getColor(R.color.red2));
                        tv.setSelected(true);
                    }
                }
            }
        } else {
            mLlBatchSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the current number to the host, even when it is zero, and prices it; a zero number
     * is priced as 1 and currentNum becomes "1", so "0" sends setOrderNum("0") and then a price
     * for 1 unit.
     */
    private void initEstimatedPrice() {
        if (string2int(currentNum) == 0) {
            // 数量为0时，按1计算预估价
            listterner.setOrderNum(currentNum);
            currentNum = "1";
        } else {
            listterner.setOrderNum(currentNum);
        }

        getEstimatedPrice(currentNum);
    }

    /**
     * Treats the scroll view as at the bottom when scrollY reaches the child's height minus the
     * view's own height; a child of 3000 in a view of 1200 is at the bottom from scrollY 1800, and
     * an empty view always counts.
     */
    public boolean isGetBottom2() {
        boolean isBottom = false;
        View childView;
        if (scContent.getChildCount() == 0) {
            isBottom = true;
        } else {
            childView = scContent.getChildAt(0);
            // childView:ScrollView的第一个view，即scrollView的子view
            int height = childView.getHeight() - scContent.getMeasuredHeight();
            isBottom = scContent.getScrollY() >= height;
        }
        return isBottom;
    }

	/**
	 * Fetches stock per warehouse for this goods and company. It then sets the stock-state text,
	 * the delivery-time text and the local/outside warehouse pickers. A request error goes on to
	 * the estimated price, as a failed state does.
	 */
	private void getOutOfComWarehouse() {
		String url = base_url + "/MobilePhoneAction.do?method=getOutOfComWarehouse";
		Map<String, String> map = new HashMap<>();
		map.put("tokenId", tokenId);
		map.put("goodsId", goodsId);
		map.put("comId", comId);
		map.put("goodsBatchSort", StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()));
		map.put("latitude", StringUtils.null2Length0(Constant.LATITUDE));
		map.put("longitude", StringUtils.null2Length0(Constant.LONGITUDE));
		netUtil.httpUtilsPostRequest2(url, map, new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				// An error still ends in pricing, so the page is not left waiting without an
				// estimated price.
				if (getActivity() == null || getActivity().isFinishing()) {
					return;
				}
				needRefreshHouse = false;
				initEstimatedPrice();
			}

			@Override
			public void onResponse(String result, int id) {
				if (getActivity() == null) {
					return;
				}
				if (getActivity() != null && getActivity().isFinishing()) {
					return;
				}

				// Warehouse results and stock texts are only used when the state is "1"; other
				// states show the server message and then price the order.
				ComWarehouseBean parseJson = ParseUtils.parseJson(result, ComWarehouseBean.class);
				if (parseJson.getState().equals("1")) {

					// Split local/outside stock text is used only when outside stores are enabled
					// and the detail did not ask to hide them.
					if ("1".equals(Constant.OTHERSTORESIGN) && !"1".equals(noShowOtherStore)) {
						localStoreState = StringUtils.null2Length0(parseJson.getLocalStoreState());
						outStoreState = StringUtils.null2Length0(parseJson.getOutStoreState());
						if (TextUtils.isEmpty(localStoreState) && TextUtils.isEmpty(outStoreState)) {
							tvStoreState.setVisibility(View.GONE);
						} else {
							tvStoreState.setVisibility(View.VISIBLE);
							// Concurrent items always show outside stock as available regardless
							// of the reported outside state.
							if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
								tvStoreState.setText("本地仓:" + localStoreState + "    外地仓:" + "有货");
							} else {
								tvStoreState.setText("本地仓:" + localStoreState + "    外地仓:" + outStoreState);
							}
						}


					} else {
						// Otherwise the stock text comes from the detail, showing "available" for
						// concurrent items and hiding the line when no state is given.
						if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
							tvStoreState.setVisibility(View.VISIBLE);
							tvStoreState.setText("库存:" + "有货");
						} else if (!TextUtils.isEmpty(goodsMessgeBean.getStoreState())) {
							tvStoreState.setVisibility(View.VISIBLE);
							tvStoreState.setText("库存:" + goodsMessgeBean.getStoreState());
						} else {
							tvStoreState.setVisibility(View.GONE);
						}
					}


					// 显示仓库信息与选仓
					if (!"1".equals(Constant.SHOWCOMEWAREHOUSE)) {
						needRefreshHouse = false;
						initEstimatedPrice();
						localNum = Mutils.string2int(parseJson.getSumNum());
						outNum = Mutils.string2int(parseJson.getSumOtherNum());
						// Reports the local and outside totals to the host.
						listterner.setLocalOutNum(localNum, outNum);
						// Same delivery rules as the text watcher, applied to currentNum; with
						// localNum 0 only the outside template is shown, without a count.
						if (enableReach) {
							tv_send.setVisibility(View.VISIBLE);
							if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
								if (Mutils.string2int(currentNum) <= localNum) {
									tv_send.setText(Constant.DELIVERYTIME_LOCAL);
								} else {
									if (localNum > 0) {
										tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，" + (Mutils
												.string2int(currentNum) - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF);
									} else if (localNum == 0) {
										tv_send.setText(Constant.DELIVERYTIME_OUTOF);
									}
								}

							} else {
								if (Mutils.string2int(currentNum) <= localNum) {
									tv_send.setText(Constant.DELIVERYTIME_LOCAL);
								} else {
									if (localNum > 0) {
										if (Mutils.string2int(currentNum) <= localNum + outNum) {
											tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，" + (Mutils
													.string2int(currentNum) - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF);
										} else {
											tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，" + outNum + goodsUnit +
													Constant.DELIVERYTIME_OUTOF);
										}

									} else if (localNum == 0) {
										tv_send.setText(Constant.DELIVERYTIME_OUTOF);
									}

								}
							}
						}
						// Writes the browse record once, using the detail's stock state when no
						// warehouse list is built.
						if (TextUtils.isEmpty(comIdGoodId)) {
							comIdGoodId = comId + goodsId;
							TrackwareUtil util = new TrackwareUtil(mActivity);
							util.addList(1, mSource, mSourceDetail, "" + goodsId, comId, 0, 0, "", goodsMessgeBean.getStoreState());
						}
						return;
					}

					StringBuilder sb = new StringBuilder();
					List<ComWarehouseBean.ResultBean> result2 = parseJson.getResult();
					// Copies the result into houseDatas; an empty result hides the warehouse
					// section and returns before pricing.
					houseDatas.clear();
					houseDatas.addAll(result2);
					if (houseDatas.size() == 0) {
						ll_Warehouse.setVisibility(View.GONE);
						if (TextUtils.isEmpty(comIdGoodId)) {
							comIdGoodId = comId + goodsId;
							TrackwareUtil util = new TrackwareUtil(mActivity);
							util.addList(1, mSource, mSourceDetail, "" + goodsId, comId, 0, 0, "", goodsMessgeBean.getStoreState());
						}
						return;
					}
					// The per-warehouse lists replace the single stock-state line.
					tvStoreState.setVisibility(View.GONE);
					// Over-local mode shows only the plain quantity row; otherwise the order
					// number, local input and local checkbox are shown.
					if ("1".equals(OverNumSp.getOverLocalNum(getContext()))) {
						ll_num.setVisibility(View.VISIBLE);
						ll_order_num.setVisibility(View.GONE);
						ll_local_input.setVisibility(View.GONE);
						iv_local_check.setVisibility(View.GONE);
					} else {
						ll_num.setVisibility(View.GONE);
						ll_order_num.setVisibility(View.VISIBLE);
						ll_local_input.setVisibility(View.VISIBLE);
						iv_local_check.setVisibility(View.VISIBLE);
					}
					// Lists and totals are cleared before rebuilding, so repeated responses do not
					// accumulate.
					localDatas.clear();
					localShowDatas.clear();
					localExpentDatas.clear();
					outDatas.clear();
					outShowDatas.clear();
					outExpentDatas.clear();
					localNum = 0;
					outNum = 0;
					boolean localCanExpend = false;
					boolean outCanExpend = false;
					int localNumber = 0;
					// Each warehouse is classified by the text after its last underscore; other
					// suffixes are ignored for totals but still listed in the status text.
					for (int i = 0; i < houseDatas.size(); i++) {
						// id 以 "_1" 结尾为本地仓，以 "_0" 结尾为外地仓
						String substring = houseDatas.get(i).getId().substring(houseDatas.get(i).getId().lastIndexOf("_") + 1);
						if (substring.equals("1")) {
							localNum = localNum + string2int2(houseDatas.get(i).getGoodsNum());
							localNumber++;
							// Local entries stay visible until a zero-stock entry lands on an even
							// position in the visible list; stocks 5, 0, 3, 0, 2 show the first
							// two and hide the last three.
							if (!localCanExpend) {
								localShowDatas.add(houseDatas.get(i));
								if (Mutils.string2int(houseDatas.get(i).getGoodsNum()) <= 0) {
									if (localShowDatas.size() % 2 == 0) {
										localCanExpend = true;
									}
								}
							} else {
								localExpentDatas.add(houseDatas.get(i));
							}
							localDatas.add(houseDatas.get(i));
						} else if (substring.equals("0")) {
							if (!outCanExpend) {
								outShowDatas.add(houseDatas.get(i));
								// In grid mode outside entries follow the same even-position rule;
								// in list mode the first zero-stock entry is the last visible one.
								if ("1".equals(OverNumSp.getOverLocalNum(getActivity()))) {
									if (Mutils.string2int(houseDatas.get(i).getGoodsNum()) <= 0) {
										if (outShowDatas.size() % 2 == 0) {
											outCanExpend = true;
										}
									}
								} else {
									if (Mutils.string2int(houseDatas.get(i).getGoodsNum()) <= 0) {
										outCanExpend = true;
									}
								}
							} else {
								outExpentDatas.add(houseDatas.get(i));
							}
							outDatas.add(houseDatas.get(i));
							outNum = outNum + string2int2(houseDatas.get(i).getGoodsNum());
						}

						// Builds the combined status text, adding the count when the warehouse's
						// showNumSign is "1".
						if (!TextUtils.isEmpty(houseDatas.get(i).getShowNumSign()) && houseDatas.get(i).getShowNumSign().equals("1")) {
							sb.append(houseDatas.get(i).getName() + ":" + houseDatas.get(i).getStoreState()+" "+houseDatas.get(i).getGoodsNum() + ",");
						} else {
							sb.append(houseDatas.get(i).getName() + ":" + houseDatas.get(i).getStoreState() + ",");
						}

					}


					// Hidden local entries are padded to an even count with an empty bean so the
					// two-column grid fills; empty-named beans are ignored by the click listener.
					if (localExpentDatas.size() > 0) {
						storeLocalAdapter.setCanExpend(true);
						if (localExpentDatas.size() % 2 != 0) {
							localExpentDatas.add(new ComWarehouseBean.ResultBean());
						}
					} else {
						localShowDatas.addAll(localExpentDatas);
						storeLocalAdapter.setCanExpend(false);
					}

					// Outside padding is applied only in grid mode, where outside warehouses use
					// two columns.
					if (outExpentDatas.size() > 0) {
						storeOutAdapter.setCanExpend(true);
						if ("1".equals(OverNumSp.getOverLocalNum(getActivity()))) {
							if (outExpentDatas.size() % 2 != 0) {
								outExpentDatas.add(new ComWarehouseBean.ResultBean());
							}
						}
					} else {
						outShowDatas.addAll(outExpentDatas);
						storeOutAdapter.setCanExpend(false);
					}

					listterner.setLocalOutNum(localNum, outNum);
					listterner.setOutStoreShowWay(parseJson.getOutStoreShowWay());
					// Drops the trailing comma, so "A:x,B:y," is reported as "A:x,B:y".
					String s2 = sb.toString();
					if (!TextUtils.isEmpty(s2) && s2.endsWith(",")) {
						s2 = sb.substring(0, sb.length() - 1);
					}
					listterner.setStoreStatus(s2);
					if (TextUtils.isEmpty(comIdGoodId)) {
						comIdGoodId = comId + goodsId;
						TrackwareUtil util = new TrackwareUtil(mActivity);
						util.addList(1, mSource, mSourceDetail, "" + goodsId, comId, 0, 0, "", s2);
					}
					// The local block is shown when at least one local warehouse exists; the
					// outside block only when outside stock adds up to more than zero.
					if (localNumber > 0) {
						ll_new_store_local.setVisibility(View.VISIBLE);
					}
					if (outNum > 0) {
						ll_new_store_out.setVisibility(View.VISIBLE);
					}
					// With no local warehouse the local checkbox is turned off; grid mode clears
					// the outside selection and reassigns the quantity text to refresh the
					// delivery text, otherwise initNum splits the quantity onto an outside
					// warehouse.
					if (localNumber == 0) {
						ll_new_store_local.setVisibility(View.GONE);
						localSelect = false;
						if ("1".equals(OverNumSp.getOverLocalNum(getContext()))) {
							storeOutAdapter.setCurrentSelect(-1);
							storeOutAdapter.notifyDataSetChanged();
							etGoodsNum.setText(etGoodsNum.getText().toString());
						} else {
							initNum();
						}
					} else if (localNumber == 1) {
						storeOutAdapter.setCurrentSelect(-1);
						if ("1".equals(OverNumSp.getOverLocalNum(getContext()))) {
							etGoodsNum.setText(currentNum);
							tv_one_local_store.setText(localDatas.get(0).getName());
							if (!TextUtils.isEmpty(localDatas.get(0).getShowNumSign()) && localDatas.get(0).getShowNumSign().equals("1")) {
								if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
									tv_one_local_store_num.setText(localDatas.get(0).getGoodsNum());
								} else {
									tv_one_local_store_num.setText(localDatas.get(0).getStoreState()+" "+localDatas.get(0).getGoodsNum());
								}

							} else {
								if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
									tv_one_local_store_num_title.setVisibility(View.GONE);
								} else {
									tv_one_local_store_num_title.setVisibility(View.VISIBLE);
									tv_one_local_store_num.setText(localDatas.get(0).getStoreState());
								}

							}
							needRefreshHouse = false;
							initEstimatedPrice();
							return;
						}

						// If the single local warehouse cannot cover the number, the whole page
						// either reports out of stock when local plus outside is still short, or
						// lets initNum split the excess to an outside warehouse.
						if (string2int(localDatas.get(0).getGoodsNum()) < string2int(currentNum)) {
							if ((outNum + localNum) < string2int(currentNum)) {
								// On the out-of-stock dialog, "No" closes the page during the
								// first load (finishPage true) and otherwise resets the quantity
								// to 0; "Yes" always resets it to 0.
								showAlertDialog();
								mTextViewMsg.setText("库存不足");
								mButtonNO.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										alertDialog.dismiss();
										if (finishPage) {
											getActivity().finish();
										} else {
											currentNum = "0";
											tv_order_num.setText(currentNum);
											tv_goodsNum_new.setText(currentNum);
											listterner.setOrderNum(currentNum);
											listterner.setInputNum(0);
										}
									}
								});
								mButtonOK.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										alertDialog.dismiss();
										currentNum = "0";
										tv_order_num.setText(currentNum);
										tv_goodsNum_new.setText(currentNum);
										listterner.setOrderNum(currentNum);
										listterner.setInputNum(0);
									}
								});
							} else {
								initNum();
							}
						} else {
							// Enough local stock: both the order number and the local quantity
							// show currentNum.
							tv_order_num.setText(currentNum);
							tv_goodsNum_new.setText(currentNum);
						}
						// The single local warehouse is index 0 and is reported with the local
						// quantity.
						localSelectPosition = 0;
						listterner.setMoveoutComeWarehouseId(localDatas.get(0).getId(), string2int(tv_goodsNum_new.getText().toString
								()), localSelect, localSelectPosition);
						tv_one_local_store.setText(localDatas.get(0).getName());
						tv_one_local_store.setTextColor(getActivity().getResources().getColor(R.color.red2));
						tv_one_local_store.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
						// The count is shown only when showNumSign is "1"; otherwise only the
						// state, and the title hides when there is no state.
						if (!TextUtils.isEmpty(localDatas.get(0).getShowNumSign()) && localDatas.get(0).getShowNumSign().equals("1")) {
							if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
								tv_one_local_store_num.setText(localDatas.get(0).getGoodsNum());
							} else {
								tv_one_local_store_num.setText(localDatas.get(0).getStoreState()+" "+localDatas.get(0).getGoodsNum());
							}

						} else {
							if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
								tv_one_local_store_num_title.setVisibility(View.GONE);
							} else {
								tv_one_local_store_num_title.setVisibility(View.VISIBLE);
								tv_one_local_store_num.setText(localDatas.get(0).getStoreState());
							}

						}

					} else if (localNumber > 1) {
						storeOutAdapter.setCurrentSelect(-1);
						if ("1".equals(OverNumSp.getOverLocalNum(getContext()))) {
							storeLocalAdapter.setCurrentSelect(-1);
							etGoodsNum.setText(currentNum);
							rv_more_local.setVisibility(View.VISIBLE);
							rv_more_local.setNestedScrollingEnabled(false);
							rv_more_local.setHasFixedSize(true);
							ll_one_local_store.setVisibility(View.INVISIBLE);
							rv_more_local.setLayoutManager(new GridLayoutManager(getActivity(), 2));
							rv_more_local.setAdapter(storeLocalAdapter);
							needRefreshHouse = false;
							initEstimatedPrice();
							return;
						}
						// Here the comparison uses the sum of all local stock rather than a single
						// warehouse.
						if (localNum < string2int(currentNum)) {
							if ((outNum + localNum) < string2int(currentNum)) {
								showAlertDialog();
								mTextViewMsg.setText("库存不足");
								mButtonNO.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										alertDialog.dismiss();
										if (finishPage) {
											getActivity().finish();
										} else {
											currentNum = "0";
											tv_order_num.setText(currentNum);
											tv_goodsNum_new.setText(currentNum);
											listterner.setOrderNum(currentNum);
											listterner.setInputNum(0);
										}
									}
								});
								mButtonOK.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										alertDialog.dismiss();
										currentNum = "0";
										tv_order_num.setText(currentNum);
										tv_goodsNum_new.setText(currentNum);
										listterner.setOrderNum(currentNum);
										listterner.setInputNum(0);
									}
								});

							} else {
								initNum();
							}
						} else {
							tv_order_num.setText(currentNum);
							tv_goodsNum_new.setText(currentNum);
						}
						rv_more_local.setVisibility(View.VISIBLE);
						rv_more_local.setNestedScrollingEnabled(false);
						rv_more_local.setHasFixedSize(true);
						ll_one_local_store.setVisibility(View.INVISIBLE);
						rv_more_local.setLayoutManager(new GridLayoutManager(getActivity(), 2));
						rv_more_local.setAdapter(storeLocalAdapter);

						// The default local warehouse is the one whose id prefix before the
						// underscore matches the shop's preferred area when its type is
						// "comWarehouse"; otherwise the first with positive stock. If none
						// matches, the previous localSelectPosition is kept.
						if ("comWarehouse".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE) && !TextUtils.isEmpty(Constant.DEFAULT_SHOP_HOUSEAREAID)) {
							for (int j = 0; j < localDatas.size(); j++) {
								String s1 = localDatas.get(j).getId().split("_")[0];
								if (Constant.DEFAULT_SHOP_HOUSEAREAID.equals(s1)) {
									localSelectPosition = j;
									break;
								}
							}
						} else {
							for (int j = 0; j < localDatas.size(); j++) {
								if (Mutils.string2int(localDatas.get(j).getGoodsNum()) > 0) {
									localSelectPosition = j;
									break;
								}
							}
						}

						storeLocalAdapter.setCurrentSelect(localSelectPosition);
						listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_goodsNum_new
								.getText().toString()), localSelect, localSelectPosition);
						// The listener is set each time this branch runs, replacing the previous
						// one.
						storeLocalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
								ComWarehouseBean.ResultBean data = storeLocalAdapter.getData().get(position);
								// Empty padding beans and a locked local side ignore taps.
								if (TextUtils.isEmpty(data.getName())) {
									return;
								}
								if (!canEditLocal) {
									return;
								}
								localSelectPosition = position;
								storeLocalAdapter.setCurrentSelect(position);
								listterner.setMoveoutComeWarehouseId(localDatas.get(position).getId(), string2int(tv_goodsNum_new.getText()
										.toString()), localSelect, localSelectPosition);
								storeLocalAdapter.notifyDataSetChanged();
							}
						});
					}
				} else {
					ZCUtils.showMsg(getActivity(), parseJson.getMessage());
				}
				// Every success or failure path that reaches here prices the order, including when
				// a dialog was just shown.
				needRefreshHouse = false;
				initEstimatedPrice();
			}
		});
	}

	/**
	 * Fetches the server time and derives the countdown target: seconds until the start when the
	 * sale has not begun, until the stop while it runs, and 0 after it ends.
	 */
	private void getSystemTime(){
		String url = base_url+"/PhoneHomePageAction.do?method=getNowDate";
		Map<String, String> params = new HashMap<String, String>();
		params.put("tokenId", tokenId);
		netUtil.httpUtilsPostRequest(url, params, new StringCallback() {

			@Override
			public void onResponse(String response, int id) {
				if (getActivity() == null) {
					return;
				}
				if (getActivity() != null && getActivity().isFinishing()) {
					return;
				}
				// The progress dialog shown for the price request is closed here for limited
				// items, since getEstimatedPrice does not close it on that path.
				myProgressDialog.dismiss();
				try {
					JSONObject job = new JSONObject(response);
					String state = job.getString("state");
					if (state.equals("1")) {
						String mNowTime = job.getString("nowDate");  //保存当前时间
						// compareTo orders the date strings lexicographically, which follows time
						// order only when both use the same fixed-width format.
						if(!TextUtils.isEmpty(mStartDate) && mNowTime.compareTo(mStartDate)<0){  // 表示当前时间小于促销活动开始时间
							mPromotionTime = DateUtil.differentDaySecond(mNowTime, mStartDate);
						}else if(mStopDate.compareTo(mNowTime)>=0){ // 当前时间不晚于活动结束时间，则计算活动剩余时间
							mPromotionTime = DateUtil.differentDaySecond(mNowTime, mStopDate);
						}else{  // 活动过期，促销时间为0
							mPromotionTime = 0;
						}

						// The timer and its task are built and scheduled only once; a later response
						// just resets mPromotionTime, which the running task keeps decrementing.
						if (mTimerTask == null) {
							mTimer = new Timer();
							mTimerTask = new TimerTask() {
								@Override
								public void run() {
									mPromotionTime--;
									handler.sendEmptyMessage(0);
								}
							};
							// First tick after 10 ms, then every second.
							mTimer.scheduleAtFixedRate(mTimerTask, 10, 1000);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					myProgressDialog.dismiss();
				}
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				myProgressDialog.dismiss();
			}

		});
	}

	/**
	 * condition 1 tells MyOnResponseListener that the response is the detail request; four other
	 * requests start at once and do not wait for it.
	 */
	private void getGoodsDetail() {
		condition = 1;
		RequestParams params = new RequestParams();
		params.addBodyParameter("goodsId", goodsId);
		params.addBodyParameter("comId", comId);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		String url;
		// Limited sales use a separate detail endpoint.
		if(limit==1){
			url = base_url+"/MobilePhoneAction.do?method=getGoodsInfo4AppLimitTimeAndNum";
		}else{
			url = base_url+"/MobilePhoneAction.do?method=getGoodsInfo4App";
		}
		// A known promotion id takes precedence; coming from the cart, the item's batch is sent
		// with "-1" when none is chosen, and batch policies are turned off.
		if (!TextUtils.isEmpty(mPromotionId)) {
			params.addBodyParameter("clientSalesPolicyGoodsNewId", mPromotionId);
		} else if(from.equals("shopCar")){
			params.addBodyParameter("isUseGoodsBatchPolicy", "0");
			if(TextUtils.isEmpty(goodsEntity.getGoodsBatchSort())){
				params.addBodyParameter("goodsBatchSorts", "-1");
			}else{
				params.addBodyParameter("goodsBatchSorts", goodsEntity.getGoodsBatchSort());
			}
		}
		myProgressDialog.show();
		netUtil.getNetPostRequest(url, params);

		getRecommendGoods();
		getUserIntegral();
		getPingjiaData();
		getWebData();
	}


    /**
     * Same detail request through the callback API, used when pricing reports a new promotion id;
     * it refreshes prices, coupons and attributes but not images or labels.
     */
    private void getGoodsDetail2() {
        myProgressDialog.show();
        String url = "";

        if (limit == 1) {
            url = base_url + "/MobilePhoneAction.do?method=getGoodsInfo4AppLimitTimeAndNum";
        } else {
            url = base_url + "/MobilePhoneAction.do?method=getGoodsInfo4App";
        }
        Map<String, String> params2 = new HashMap<>();
        params2.put("tokenId", tokenId);
        params2.put("comId", comId);
        params2.put("goodsId", goodsId);
        if (!TextUtils.isEmpty(mPromotionId)) {
            params2.put("clientSalesPolicyGoodsNewId", StringUtils.null2Length0(mPromotionId));
        } else if (from.equals("shopCar")) {
            params2.put("isUseGoodsBatchPolicy", "0");
            if (TextUtils.isEmpty(goodsEntity.getGoodsBatchSort()))
                params2.put("goodsBatchSorts", "-1");
            else
                params2.put("goodsBatchSorts", goodsEntity.getGoodsBatchSort());
        }
        netUtil.httpUtilsPostRequest(url, params2,
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() != null && getActivity().isFinishing()) {
                            return;
                        }
                        myProgressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() != null && getActivity().isFinishing()) {
                            return;
                        }
                        Log.i("商品详情2", response);
                        goodsMessgeBean = ParseUtils.parseJson(response,
                                GoodsMessgeBean.class);
                        // The hide-other-store flag is refreshed before the state check, so a
                        // failure response still updates it.
                        noShowOtherStore = goodsMessgeBean.getNoShowOtherStore();
                        if (goodsMessgeBean.getState() == 1) {

                            // When the setting is "0" the policy batch list is fetched and merged;
                            // otherwise the chips are rebuilt from the existing list.
                            if ("0".equals(Constant.ISSHOWGOODSBATCHSORT)) {
                                getCompageSalesPolicyGoodsBatchSort();
                            } else
                                initBatch(null);

                            userLeaveNum = goodsMessgeBean.getUserLeaveNum();

                            // Coupon state must be computed before the price section, which checks
                            // whether the coupon row is visible.
                            initCoupData();

                            salesPolicy = goodsMessgeBean.getSalesPolicy();
                            showSales();

                            if (!"1".equals(Constant.SHOWCOMEWAREHOUSE)) {
                                if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                                    tvStoreState.setVisibility(View.VISIBLE);
                                    tvStoreState.setText("库存:" + "有货");
                                } else {
                                    if (!TextUtils.isEmpty(goodsMessgeBean
                                            .getStoreState())) {
                                        tvStoreState.setVisibility(View.VISIBLE);
                                        tvStoreState.setText("库存:"
                                                + goodsMessgeBean.getStoreState());
                                    } else {
                                        tvStoreState.setVisibility(View.GONE);
                                    }
                                }
                            }

                            goodsUnit = goodsMessgeBean.getGoodsUnit();

                            // Integral redemption ("2") replaces the cash price and the retail
                            // price with the points figure.
                            if (!TextUtils.isEmpty(goodsMessgeBean.getIsUseIntegralPaySign()) && ("2".equals(goodsMessgeBean.getIsUseIntegralPaySign()))) {
                                //积分换购

                                mLlTruePrice.setVisibility(View.GONE);
                                mTvIntegral.setVisibility(View.VISIBLE);
                                mTvIntegral.setText("积分: " + (TextUtils.isEmpty(goodsMessgeBean.getPoints()) ? "" : goodsMessgeBean.getPoints()));
                                ((GoodsDetailFragmentActivity) getActivity()).setExchange();

                                //积分兑换时 零售价不显示
                                item_retailPrice.setVisibility(View.GONE);
                            } else {
                                //纯现金销售
                                mTvIntegral.setVisibility(View.GONE);
                                mLlTruePrice.setVisibility(View.VISIBLE);

                                // A retail price of "-1" or empty hides the retail row.
                                if (!TextUtils.isEmpty(goodsMessgeBean.getRetailPrice()) && !goodsMessgeBean.getRetailPrice().equals("-1")) {
                                    item_retailPrice.setVisibility(View.VISIBLE);
                                    tv_retailPrice.setText(goodsMessgeBean.getRetailPrice());
                                } else {
                                    item_retailPrice.setVisibility(View.GONE);
                                }

                                //普通商品价格展示
                                mallPrice = goodsMessgeBean.getMallPrice();
                                // Normal mode shows the price and strikes through the mall price,
                                // or the old price when no mall price is set; with price 80 and
                                // mall price 100 the strike shows ¥100, and equal values hide it.
                                if (!mFalsePriceFlag) {
                                    tvGoodsPrive.setText(goodsMessgeBean.getPrice() + "/" + goodsMessgeBean.getGoodsUnit());

                                    if (!TextUtils.isEmpty(goodsMessgeBean
                                            .getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                        //优先显示新字段原价
                                        oldPricell.setVisibility(View.VISIBLE);
                                        oldPriceTv.setText("¥"
                                                + goodsMessgeBean.getMallPrice());
                                        oldPriceTv.getPaint().setFlags(
                                                Paint.STRIKE_THRU_TEXT_FLAG);

                                        if (Mutils.string2double(goodsMessgeBean
                                                .getPrice()) == Mutils.string2double(goodsMessgeBean.getMallPrice())) {
                                            oldPriceTv.setVisibility(View.GONE);
                                        } else {
                                            oldPriceTv.setVisibility(View.VISIBLE);
                                        }
                                    } else {

                                        if (TextUtils.isEmpty(goodsMessgeBean
                                                .getOldPrice())) {
                                            oldPriceTv.setVisibility(View.GONE);
                                        } else {

                                            oldPricell.setVisibility(View.VISIBLE);
                                            oldPriceTv.setText("¥"
                                                    + goodsMessgeBean.getOldPrice().replace(
                                                    ",", ""));
                                            oldPriceTv.getPaint().setFlags(
                                                    Paint.STRIKE_THRU_TEXT_FLAG);

                                            if (Mutils.string2double(goodsMessgeBean
                                                    .getPrice()) == Mutils.string2double(goodsMessgeBean.getOldPrice().replace(",", ""))) {
                                                oldPriceTv.setVisibility(View.GONE);
                                            } else {
                                                oldPriceTv.setVisibility(View.VISIBLE);
                                            }

                                        }
                                    }
                                } else {

                                    // In false-price mode the mall price is shown as the price and
                                    // only the old price can be struck through.
                                    if (!TextUtils.isEmpty(goodsMessgeBean
                                            .getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                        tvGoodsPrive.setText(goodsMessgeBean.getMallPrice() + "/" + goodsMessgeBean.getGoodsUnit());
                                    } else {
                                        tvGoodsPrive.setText(goodsMessgeBean.getPrice() + "/" + goodsMessgeBean.getGoodsUnit());
                                    }

                                    if (TextUtils.isEmpty(goodsMessgeBean
                                            .getOldPrice())) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPricell.setVisibility(View.VISIBLE);
                                        oldPriceTv.setText("¥"
                                                + goodsMessgeBean.getOldPrice().replace(",",
                                                ""));
                                        oldPriceTv.getPaint().setFlags(
                                                Paint.STRIKE_THRU_TEXT_FLAG);

                                        if (Mutils.string2double(goodsMessgeBean
                                                .getPrice()) == Mutils.string2double(goodsMessgeBean
                                                .getOldPrice().replace(",", ""))) {
                                            oldPriceTv.setVisibility(View.GONE);
                                        } else {
                                            oldPriceTv.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                // Which integral badge is used depends on whether the coupon row
                                // is visible.
                                if (ll_couponInfo.getVisibility() == View.VISIBLE) {
                                    if ("1".equals(goodsMessgeBean.getIntegralSign())) {
                                        mIvIntegral.setVisibility(View.VISIBLE);
                                    } else {
                                        mIvIntegral.setVisibility(View.GONE);
                                    }
                                } else {
                                    if ("1".equals(goodsMessgeBean.getIntegralSign())) {
                                        mIvIntegral2.setVisibility(View.VISIBLE);
                                    } else {
                                        mIvIntegral2.setVisibility(View.GONE);
                                    }
                                }

                                ll_limit_coupon.setVisibility(View.GONE);
                                ll_coupon.setVisibility(View.VISIBLE);

                                favourableOne = goodsMessgeBean.getFavourableOne();
                                discount = goodsMessgeBean.getDiscount();
                                listterner.setFavoutableOne(favourableOne, discount);
                                // Reduction takes precedence over discount; a discount of 20 is
                                // shown as 8 with the 折 suffix.
                                if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                    ll_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon_title.setText("支付立减");
                                    tv_coupon_content.setText(favourableOne + "元");
                                } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                    ll_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon_title.setText("线上支付");
                                    String discount1 = Mutils.removeZero("" + Arith.div("" + Arith.sub("100", discount), "10", 2));
                                    tv_coupon_content.setText(discount1 + "折");
                                } else {
                                    ll_coupon.setVisibility(View.GONE);
                                }
                            }

                            // Limited sales replace the ordinary coupon row with the limited one
                            // and show sold count, progress and buy limits.
                            if (limit == 1) {
                                if (!TextUtils.isEmpty(goodsMessgeBean.getFinishNum())) {
                                    mBuyNum = Mutils.string2int(goodsMessgeBean
                                            .getFinishNum());


                                    if (storeNum != -1) {
                                        rlProgress.setVisibility(View.VISIBLE);
                                        pbProgress.setProgress(mBuyNum);
                                        pbProgress.setMax(storeNum);
                                    } else {
                                        rlProgress.setVisibility(View.GONE);
                                    }
                                    mTvBuyNum.setText("已抢" + mBuyNum + goodsMessgeBean.getGoodsUnit());
                                }

                                ll_limit_coupon.setVisibility(View.VISIBLE);
                                ll_coupon.setVisibility(View.GONE);

                                favourableOne = goodsMessgeBean.getFavourableOne();
                                discount = goodsMessgeBean.getDiscount();
                                listterner.setFavoutableOne(favourableOne, discount);
                                if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                    ll_coupon2.setVisibility(View.VISIBLE);
                                    tv_coupon_title2.setText("支付立减");
                                    tv_coupon_content2.setText(favourableOne + "元");
                                } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                    ll_coupon2.setVisibility(View.VISIBLE);
                                    tv_coupon_title2.setText("线上支付");
                                    String discount1 = Mutils.removeZero("" + Arith.div("" + Arith.sub("100", discount), "10", 2));
                                    tv_coupon_content2.setText(discount1 + "折");
                                } else {
                                    ll_coupon2.setVisibility(View.GONE);
                                }

                                tv_buy_big.setText(mMaxNum + goodsMessgeBean.getGoodsUnit());
                                tv_buy_small.setText(mMinNum + goodsMessgeBean.getGoodsUnit());
                                // The minimum line is hidden when the minimum is 1 or less.
                                if (mMinNum <= 1) {
                                    ll_buy_small.setVisibility(View.GONE);
                                } else
                                    ll_buy_small.setVisibility(View.VISIBLE);
                            }

                            // price and oldPrice are chosen by the same rules as the display and
                            // are what the estimated-price request sends.
                            if (!mFalsePriceFlag) {
                                price = goodsMessgeBean.getPrice();

                                if (!TextUtils.isEmpty(goodsMessgeBean
                                        .getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                    oldPrice = goodsMessgeBean.getMallPrice();
                                } else {
                                    if (!TextUtils.isEmpty(goodsMessgeBean
                                            .getOldPrice())) {
                                        oldPrice = goodsMessgeBean.getOldPrice();
                                    }
                                }

                            } else {
                                if (!TextUtils.isEmpty(goodsMessgeBean
                                        .getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                    price = goodsMessgeBean.getMallPrice();
                                } else {
                                    price = goodsMessgeBean
                                            .getPrice();
                                }

                                if (!TextUtils.isEmpty(goodsMessgeBean
                                        .getOldPrice())) {
                                    oldPrice = goodsMessgeBean
                                            .getOldPrice();
                                }
                            }

                            //首项类型为1时取封面地址，为2时取图片地址
                            String url1 = "";
                            if (imgUrls.get(0).getItemType() == 1) {
                                url1 = imgUrls.get(0).getCoverUrl();
                            } else if (imgUrls.get(0).getItemType() == 2) {
                                url1 = imgUrls.get(0).getUrl();
                            }

                            // Hands the prices, promotion data, name, first image and unit to the
                            // host.
                            listterner
                                    .process(oldPrice, price,
                                            goodsMessgeBean.getPriceType(),
                                            goodsMessgeBean.getPriceTypeInfo(),
                                            goodsMessgeBean.getClientSalesPolicyGoodsNewId(),
                                            goodsMessgeBean.getGoodsName(),
                                            url1, canUseItegralAndCouponShowSign, goodsMessgeBean.getPoints(), goodsMessgeBean.getGoodsNum(), goodsMessgeBean.getGoodsUnit());

                            // Buying is possible only after a successful detail.
                            tvBuyNow.setClickable(true);
                            tvAddShopCar.setClickable(true);

                            tvGoodsField.setText(goodsMessgeBean.getFactoryName());
                            tvGoodsType.setText(goodsMessgeBean.getTypeName());
                            tvGoodsTag.setText(goodsMessgeBean.getTagName());
                            tvStand.setText(goodsMessgeBean.getStandardName());

                            if (!TextUtils.isEmpty(goodsMessgeBean.getPatternName())) {
                                tvGoodsPatternTitle.setVisibility(View.VISIBLE);
                                tvGoodsPattern.setText(goodsMessgeBean.getPatternName());
                            } else {
                                tvGoodsPatternTitle.setVisibility(View.GONE);
                                tvGoodsPattern.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(goodsMessgeBean.getMouthSizeName())) {
                                tvGoodsMouthTitle.setVisibility(View.VISIBLE);
                                tvGoodsMouth.setText(goodsMessgeBean.getMouthSizeName());
                            } else {
                                tvGoodsMouthTitle.setVisibility(View.GONE);
                                tvGoodsMouth.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(goodsMessgeBean.getSpeedLevelName())) {
                                tvSpeedLevelTitle.setVisibility(View.VISIBLE);
                                tvSpeedLevel.setText(goodsMessgeBean.getSpeedLevelName());
                            } else {
                                tvSpeedLevelTitle.setVisibility(View.GONE);
                                tvSpeedLevel.setVisibility(View.GONE);
                            }

                            //是否收藏标记 0否1是
                            if (!TextUtils
                                    .isEmpty(goodsMessgeBean.getCollectSign())
                                    && !goodsMessgeBean.getCollectSign().equals(
                                    "0")) {
                                ivCollect
                                        .setBackgroundDrawable(getResources()
                                                .getDrawable(
                                                        R.drawable.collect_selected));
                                ivCollect.setTag(1);
                                tvCollect.setTextColor(getResources().getColor(
                                        R.color.home_orange));
                                tvCollect.setText("已收藏");
                            } else {
                                ivCollect.setBackgroundDrawable(getResources()
                                        .getDrawable(R.drawable.collect_normal));
                                tvCollect.setTextColor(getResources().getColor(
                                        R.color.wordcolor));
                                tvCollect.setText("收藏");
                                ivCollect.setTag(0);
                            }

                            mTypeId = goodsMessgeBean.getTypeId();
                            mStandardId = goodsMessgeBean.getStandardId();

                            // Warehouses are refetched only while the first warehouse response is
                            // still pending; afterwards only the price is refreshed.
                            if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) || enableReach) {
                                if (needRefreshHouse) {
                                    getOutOfComWarehouse();
                                } else {
                                    initEstimatedPrice();
                                }
                            } else {
                                initEstimatedPrice();
                            }

                        } else {
                            // A failed state closes the progress dialog and shows the server
                            // message.
                            myProgressDialog.dismiss();
                            ZCUtils.showMsg(mActivity, goodsMessgeBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {

        // Repeated taps within the throttle window are ignored for every button.
        if (ZCUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_subtractAmount://减
                // In "123" mode a limited sale will not go below its minimum; with minimum 3 and
                // current 3, the step to 2 is refused.
                if (!TextUtils.isEmpty(from) && from.equals("123")) {

                    if (limit == 1) {
                        if (mMinNum > string2int(etGoodsNum.getText().toString()) - 1) {
                            ToastUtil.showShortToast("抢购不能小于限购最小数量" + mMinNum);
                            return;
                        }
                    }
                }
                // The plain quantity never goes below 1.
                if (string2int(etGoodsNum.getText().toString()) <= 1) {
                    return;
                }

                etGoodsNum.setText(string2int(etGoodsNum.getText().toString()) - 1 + "");

                if (!TextUtils.isEmpty(from) && from.equals("123")) {
                    // In "123" mode the minus button is disabled at 1 and greyed.
                    if (string2int(etGoodsNum.getText().toString()) == 1) {
                        tvSubtract.setClickable(false);
                        tvSubtract.setTextColor(getResources().getColor(R.color.content_bg));
                    }
                }
                currentNum = etGoodsNum.getText().toString();
                initEstimatedPrice();
                break;

            case R.id.tv_subtractAmount_new:

                // Local quantity cannot change while an outside warehouse is locked in.
                if (!canEditLocal) return;

                // The local quantity stops at 0.
                if (string2int(tv_goodsNum_new.getText().toString()) <= 0) {
                    ToastUtil.showShortToast("不能再减少了");
                    return;
                }
                ll_new_store_out.getVisibility();

                tv_goodsNum_new.setText(string2int(tv_goodsNum_new.getText().toString()) - 1 + "");

                // Without an outside part, the order number equals the local quantity.
                tv_order_num.setText(tv_goodsNum_new.getText().toString());

                //传回本地仓库的id和数量
                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(),
                        string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);

                currentNum = tv_order_num.getText().toString();

                initEstimatedPrice();

                break;
            case R.id.ll_local_left:
                // With an outside warehouse selected, the checkbox moves stock between local and
                // outside; otherwise it only turns local back on.
                if (ll_new_store_out.getVisibility() != View.GONE && outDatas.size() > 0
                        && storeOutAdapter.getCurrentSelect() != -1) {
                    String orderNum = tv_order_num.getText().toString();
                    // Turning local on gives local its full stock and the outside warehouse the
                    // rest; an order of 10 with local 4 becomes 4 local and 6 outside.
                    if (!localSelect) {
                        localSelect = true;
                        canEditLocal = true;
                        iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                    Mutils.changeImageSvgColor(getActivity(),iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                }
                        tv_goodsNum_new.setText(localNum + "");
                        outDatas.get(storeOutAdapter.getCurrentSelect())
                                .setInputNum((string2int(orderNum) - localNum) + "");

                        storeOutAdapter.notifyItemChanged(storeOutAdapter.getCurrentSelect());

                        listterner.setMoveoutComeWarehouseId(outDatas.get(storeOutAdapter.getCurrentSelect()).getId(),
                                string2int(outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum()),
                                localSelect,localSelectPosition);
                    } else {

                        // Turning local off is allowed only when the selected outside warehouse
                        // alone holds the whole order and already carries part of it; the entire
                        // order then moves outside.
                        String storeNum = outDatas.get(storeOutAdapter.getCurrentSelect()).getGoodsNum();
                        String inputNum = outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum();
                        if (string2int(storeNum) >= string2int(orderNum) &&
                                string2int(inputNum) > 0) {

                            if (localSelect) {
                                localSelect = false;
                                iv_local_check.setImageResource(R.drawable.checkbox_normal_yellow);
                                tv_goodsNum_new.setText("0");
                                outDatas.get(storeOutAdapter.getCurrentSelect())
                                        .setInputNum(string2int(orderNum) + "");
                                canEditLocal = false;
                                storeOutAdapter.notifyItemChanged(storeOutAdapter.getCurrentSelect());
                                listterner.setMoveoutComeWarehouseId(outDatas.get(storeOutAdapter.getCurrentSelect()).getId(),
                                        string2int(outDatas.get(storeOutAdapter.getCurrentSelect()).getInputNum()),
                                        localSelect,localSelectPosition);
                            } else {
                                ToastUtil.showShortToast("所选外地仓库存不足");
                            }
                        }
                    }
                    // Reassigning the same text triggers the watcher so the delivery text follows
                    // the new split.
                    tv_order_num.setText(tv_order_num.getText().toString());
                    return;
                }
                // With no outside selection, turning local back on resets both quantities to 0.
                if (storeOutAdapter.getCurrentSelect() == -1 && !localSelect) {
                    localSelect = true;
                    canEditLocal = true;
                    iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);

                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                        Mutils.changeImageSvgColor(getActivity(),iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                    }
                    tv_goodsNum_new.setText("0");
                    tv_order_num.setText("0");
                    listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(),0,
                            localSelect,localSelectPosition);
                }
                return;

            case R.id.tv_addAmount_new:

                if (!canEditLocal) return;

                // At local stock, a further + offers outside warehouses when any exist; otherwise
                // it shows out of stock.
                if (string2int(tv_goodsNum_new.getText().toString()) >= localNum) {
                    if (outDatas.size() > 0) {

                        showAlertDialog();
                        alertDialog.setCancelable(false);
                        mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Declining still opens the outside block with the first warehouse
                                // at 0 and locks local editing.
                                alertDialog.dismiss();
                                ll_new_store_out.setVisibility(View.VISIBLE);
                                outDatas.get(0).setInputNum("0");
                                storeOutAdapter.setCurrentSelect(0);
                                listterner.setMoveoutComeWarehouseId(outDatas.get(0).getId(),
                                        string2int(outDatas.get(0).getInputNum()),
                                        localSelect,0);
                                tv_goodsNum_new.setText(localNum + "");
                                tv_order_num.setText(localNum + "");
                                storeOutAdapter.notifyDataSetChanged();
                                canEditLocal = false;
                            }
                        });

                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Accepting picks the first outside warehouse with at least one
                                // unit, starts it at 1, and prices local stock plus 1.
                                defaultSelect = -1;
                                for (int i = 0; i < outDatas.size(); i++) {
                                    String str = outDatas.get(i).getGoodsNum();
                                    if (1 <= string2int(str)) {
                                        defaultSelect = i;
                                        outDatas.get(defaultSelect).setInputNum(1 + "");
                                        storeOutAdapter.setCurrentSelect(defaultSelect);

                                        canEditLocal = false;
                                        tv_order_num.setText(localNum + string2int(outDatas.get(defaultSelect).getInputNum()) + "");
                                        listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(),
                                                string2int(outDatas.get(defaultSelect).getInputNum()),
                                                localSelect,localSelectPosition);
                                        currentNum = tv_order_num.getText().toString();
                                        initEstimatedPrice();
                                        break;
                                    }
                                }
                                ll_new_store_out.setVisibility(View.VISIBLE);
                                storeOutAdapter.setCurrentSelect(defaultSelect);
                                storeOutAdapter.notifyDataSetChanged();
                                alertDialog.dismiss();
                                // No outside warehouse had stock.
                                if(defaultSelect == -1){
                                    ToastUtil.showShortToast("库存不足");
                                }

                            }
                        });
                    } else {
                        ToastUtil.showShortToast("库存不足");
                    }

                    return;
                }
                // Below local stock the local quantity and order number both go up by one.
                tv_goodsNum_new.setText(string2int(tv_goodsNum_new.getText().toString()) + 1 + "");
                tv_order_num.setText(tv_goodsNum_new.getText().toString());
                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(),
                        string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);
                currentNum = tv_order_num.getText().toString();

                initEstimatedPrice();
                break;

            case R.id.tv_addAmount: //加

                // In "123" mode a limited sale checks both the per-purchase maximum and the user's
                // remaining allowance.
                if (!TextUtils.isEmpty(from) && from.equals("123")) {

                    if (limit == 1) {
                        if (mMaxNum < string2int(etGoodsNum.getText().toString()) + 1) {
                            ToastUtil.showShortToast("抢购不能超过最大限购数量" + mMaxNum);
                            return;
                        }
                        if (string2int(userLeaveNum) < string2int(etGoodsNum.getText().toString()) + 1 ) {
                            ToastUtil.showShortToast("超过最大可抢购数量" + userLeaveNum);
                            return;
                        }
                    }
                }

                //判断能否超卖
                if (OverNumSp.getOverNum(getContext()).equals("0") && !"1".equals(goodsMessgeBean.getConcurrentSign())) {//禁止超卖

                    //判断是否使用 可拨库存
                    if ((!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1"))|| enableReach) {

                        if (string2int(etGoodsNum.getText().toString()) + 1 > localNum + outNum) {
                            ZCUtils.showMsg2(getContext(), "库存不足");

                            return;
                        }
                    } else {
                        if (string2int(etGoodsNum.getText().toString()) + 1 > Mutils.string2int(goodsMessgeBean.getGoodsNum())) {
                            ZCUtils.showMsg2(getContext(), "库存不足");
                            return;
                        }
                    }
                }


                etGoodsNum.setText(string2int(etGoodsNum.getText().toString()) + 1 + "");

                // Two or more re-enables the minus button.
                if (string2int(etGoodsNum.getText().toString()) >= 2) {
                    tvSubtract.setClickable(true);
                    tvSubtract.setTextColor(getResources().getColor(R.color.black));
                }
                currentNum = etGoodsNum.getText().toString();

                initEstimatedPrice();
                break;

            case R.id.et_goodsNum: //输入数量

                // -2 makes the dialog edit the plain quantity.
                editNum(-2);
                break;

            case R.id.btn_alert_ok:
                // The dialog text decides the exit: the not-a-limited-item message closes this
                // activity, any other confirmation closes all activities.
                if (mTextViewMsg.getText().toString().equals("当前商品不是限时商品,请返回刷新重试")) {
                    alertDialog.dismiss();
                    getActivity().finish();
                } else {
                    alertDialog.dismiss();
                    activityManager.finishAllActivity();
                }

                break;
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;

            case R.id.llBatchSelect:

                listterner.showAddWindow();

                break;

            case R.id.tv_pingjia_all: //显示所有评价
                ((GoodsDetailFragmentActivity) getActivity()).showPingjia();
                break;

            case R.id.tv_goodsNum_new:

                if (!canEditLocal) return;
                // -1 makes the dialog edit the local quantity.
                editNum(-1);
                break;

            case R.id.iv_more: //更多

            // The more icon falls through to the sale row and both open the promotion detail for
            // mPromotionId.
            case R.id.ll_sale: //sale

                Intent intent = new Intent(mActivity, SaleDetailActivity.class);

                intent.putExtra("id", mPromotionId);
                intent.putExtra("source", "");
                intent.putExtra("sourceDetail", "促销");
                mActivity.startActivity(intent);
                break;
        }
    }

    /**
     * Shows the quantity dialog.
     * position -1: local warehouse quantity, -2: goods quantity, otherwise index into the out warehouse list.
     */
    public void editNum(final int position) {
        // Reset so a warehouse from an earlier dialog is not reused.
        defaultSelect =  -1;

        View view1 = LayoutInflater.from(mActivity).inflate(R.layout.view_alert_editnum, null);
        etAlertNum = ((EditText) view1.findViewById(R.id.alert_etgoodsNum));
        mButtonCancle = ((Button) view1.findViewById(R.id.alert_btnCancle));
        mButtonAffirm = ((Button) view1.findViewById(R.id.alert_btnAffirm));
        Mutils.setThemeBg(mButtonAffirm);
        ibAdd = ((ImageButton) view1.findViewById(R.id.ib_addAmount));
        ibSub = ((ImageButton) view1.findViewById(R.id.ib_subtractAmount));
        tv_tip = (TextView) view1.findViewById(R.id.tv_tip);
        // The dialog starts at the value of the field being edited.
        if (position==-1) {
            etAlertNum.setText(tv_goodsNum_new.getText().toString());
        } else if (position==-2) {
            etAlertNum.setText(etGoodsNum.getText().toString());
        } else {
            etAlertNum.setText(outDatas.get(position).getInputNum());
        }
        ibSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's minus stops at 0; its plus has no cap, the limits apply on confirm.
                if (string2int(etAlertNum.getText().toString()) <= 0) {
                    ToastUtil.showShortToast("不能再减少了");
                    return;
                }
                etAlertNum.setText((string2int(etAlertNum.getText().toString()) - 1) + "");
            }
        });
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAlertNum.setText((string2int(etAlertNum.getText().toString()) + 1) + "");
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(true);
        builder.setView(view1);
        show = builder.show();
        mButtonAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int result;
                if (position==-1) {
                    // Local edit: an amount above local stock needs an outside warehouse for the
                    // shortfall.
                    final int alertGoodNum = string2int(etAlertNum.getText().toString());

                    if (alertGoodNum > localNum) {
                        if (outDatas.size() > 0) {


                            int maxOutNum = 0;
                            // The shortfall goes to the first outside warehouse able to hold it;
                            // local 4 and input 10 give a shortfall of 6, and stocks 3 then 8
                            // select index 1.
                            int cha =  alertGoodNum-localNum;
                            // pick the first out warehouse that can cover the shortfall
                            for (int i = 0; i < outDatas.size(); i++) {
                                String outNums = outDatas.get(i).getGoodsNum();
                                if (string2int(outNums) > maxOutNum) {
                                    maxOutNum = string2int(outNums);
                                }
                                if (cha <= string2int(outNums)) {
                                    defaultSelect = i;
                                    break;
                                }
                            }
                            // Concurrent items or allowed overselling fall back to the first
                            // outside warehouse even when none covers the shortfall.
                            if ("1".equals(goodsMessgeBean.getConcurrentSign())||"1".equals(OverNumSp.getOverNum(getActivity()))){
                                show.dismiss();
                                if (defaultSelect == -1) {
                                    defaultSelect = 0;
                                }
                            }else {
                                if (defaultSelect == -1) {
                                    // No covering warehouse: the dialog stays open with a tip; for
                                    // one specific stored diy_id value the tip gives the highest
                                    // orderable count, local plus the largest outside stock, such
                                    // as 4 plus 3 giving 7.
                                    tv_tip.setVisibility(View.VISIBLE);
                                    String diy_id = SpUtils.getInstance(getActivity()).getString("diy_id", "");
                                    if (!TextUtils.isEmpty(diy_id) && diy_id.equals("266807773")) {
                                        tv_tip.setText("本次最高可下单数量为" + (localNum + maxOutNum)+"," +
                                                "其中本地仓"+localNum+",外地仓"+maxOutNum);
                                    } else {
                                        tv_tip.setText("库存不足，请修改数量");

                                    }
                                    return;
                                }else {
                                    show.dismiss();
                                }
                            }
                            showAlertDialog();
                            alertDialog.setCancelable(false);
                            mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
                            // "No" goes to this fragment's onClick, leaving the quantities
                            // unchanged.
                            mButtonNO.setOnClickListener(GoodsParamsFragment.this);
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ll_new_store_out.setVisibility(View.VISIBLE);
                                    // Accepting assigns the shortfall to the chosen warehouse,
                                    // keeps local at its full stock and locks local editing.
                                    outDatas.get(defaultSelect).setInputNum(cha+"");

                                    storeOutAdapter.setCurrentSelect(defaultSelect);

                                    listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(), string2int(outDatas.get(defaultSelect).getInputNum()),localSelect,localSelectPosition);
                                    tv_goodsNum_new.setText(localNum + "");
                                    tv_order_num.setText(alertGoodNum + "");
                                    storeOutAdapter.notifyDataSetChanged();
                                    alertDialog.dismiss();
                                    canEditLocal =  false;
                                    currentNum = tv_order_num.getText().toString();
                                    initEstimatedPrice();
                                }
                            });

                            KeyboardUtils.hideSoftInput(getActivity().getWindow());
                            return;
                        }

                        // No outside warehouses exist, so only the tip is shown and the dialog
                        // stays open.
                        tv_tip.setVisibility(View.VISIBLE);
                        String diy_id = SpUtils.getInstance(getActivity()).getString("diy_id", "");
                        if (!TextUtils.isEmpty(diy_id) && diy_id.equals("266807773")) {
                            tv_tip.setText("本次最高可下单数量为" + localNum);
                        } else {
                            tv_tip.setText("库存不足，请修改数量");

                        }

                    } else {
                        // Within local stock, the entered amount becomes both the local quantity
                        // and the order number.
                        tv_goodsNum_new.setText(alertGoodNum + "");
                        tv_order_num.setText(tv_goodsNum_new.getText().toString());
                        currentNum = tv_order_num.getText().toString();
                        initEstimatedPrice();
                        show.dismiss();
                        KeyboardUtils.hideSoftInput(GoodsParamsFragment.this.getActivity());
                        listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);

                    }


                }else if (position==-2) {
                    // Plain quantity edit applies the same limited-sale and stock checks as the +
                    // button, but to the typed total.
                    int inputNum = string2int(etAlertNum.getText().toString());
                    if (!TextUtils.isEmpty(from) && from.equals("123")) {
                        if (limit == 1 && mMaxNum < inputNum) {
                            ToastUtil.showShortToast("抢购不能超过最大限购数量" + mMaxNum);
                            return;
                        }
                        if (limit == 1 && string2int(userLeaveNum) < inputNum) {
                            ToastUtil.showShortToast("超过最大可抢购数量" + userLeaveNum);
                            return;
                        }
                    }
                    if (OverNumSp.getOverNum(getContext()).equals("0")&&!"1".equals(goodsMessgeBean.getConcurrentSign())) {

                        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1") || enableReach) {
                            if (inputNum > (localNum + outNum)) {
                                ZCUtils.showMsg2(getContext(), "库存不足");
                                return;
                            }
                        } else {
                            if (inputNum > Mutils.string2int(goodsMessgeBean.getGoodsNum())) {
                                ZCUtils.showMsg2(getContext(), "库存不足");
                                return;
                            }
                        }
                    }
                    show.dismiss();
                    etGoodsNum.setText(inputNum + "");
                    currentNum = etGoodsNum.getText().toString();
                    initEstimatedPrice();
                }  else {
                    // Outside edit: the entered amount replaces that warehouse's input.
                    final int alertGoodNum = string2int(etAlertNum.getText().toString());
                    result = string2int(outDatas.get(position).getGoodsNum());

                    // If local is off but shown and could cover the amount, switching to local is
                    // offered instead.
                    if (!localSelect&&ll_new_store_local.getVisibility()==View.VISIBLE&&alertGoodNum<=localNum) {
                        showAlertDialog();
                        mTextViewMsg.setText("本地仓可满足购买数量" + alertGoodNum + "，是否选择本地仓？");
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                show.dismiss();
                                localSelect =  true;
                                canEditLocal = true;
                                iv_local_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)){
                                    Mutils.changeImageSvgColor(getActivity(),iv_local_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                                }
                                tv_goodsNum_new.setText(alertGoodNum + "");
                                storeOutAdapter.getData().get(storeOutAdapter.getCurrentSelect()).setInputNum("");
                                storeOutAdapter.setCurrentSelect(-1);
                                storeOutAdapter.notifyDataSetChanged();

                                tv_order_num.setText(alertGoodNum + "");
                                listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);
                                currentNum = tv_order_num.getText().toString();
                                initEstimatedPrice();

                            }
                        });


                        return;
                    }

                    // Amounts above that warehouse's stock are refused unless overselling is "1".
                    if (alertGoodNum > result && !"1".equals(OverNumSp.getOverNum(getActivity()))) {
                        ToastUtil.showShortToast("库存不足，不允许下单");
                    } else {
                        outDatas.get(position).setInputNum(alertGoodNum + "");
                        // Order number is local quantity plus the entered outside amount.
                        tv_order_num.setText((string2int(tv_goodsNum_new.getText().toString()) + alertGoodNum) + "");
                        // Zero outside with a local block hands control back to local.
                        if (alertGoodNum==0&&ll_new_store_local.getVisibility()==View.VISIBLE) {
                            canEditLocal = true;
                            listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_order_num.getText().toString()),localSelect,localSelectPosition);

                        }else {
                            canEditLocal = false;
                            listterner.setMoveoutComeWarehouseId(outDatas.get(position).getId(), alertGoodNum,localSelect,localSelectPosition);
                        }
                        storeOutAdapter.notifyItemChanged(position);
                        show.dismiss();
                        currentNum = tv_order_num.getText().toString();
                        initEstimatedPrice();
                    }
                }

            }
        });
        mButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                KeyboardUtils.hideSoftInput(getActivity());
            }
        });

    }
// 是否允许建议送达

	private void getUserIntegral() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("tokenId", tokenId);
		netUtil.httpUtilsPostRequest(
				Murl.getUserIntegral(getActivity().getApplicationContext()),
				map, new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
					}

					@Override
					public void onResponse(String response, int id) {
						if (getActivity() == null) {
							return;
						}
						if (getActivity() != null
								&& getActivity().isFinishing()) {
							return;
						}
						try {
							UserIntegralBean userIntegralBean = new Gson()
									.fromJson(response, UserIntegralBean.class);
							if ("1".equals(userIntegralBean.getState())
									&& !TextUtils.isEmpty(userIntegralBean
											.getCardLeaveIntegral())) {
								((GoodsDetailFragmentActivity) getActivity())
										.setUserIntegral(userIntegralBean
												.getCardLeaveIntegral());
							}
						} catch (Exception e) {
						}
					}
				});
	}

	/**
	 * Builds the coupon popup, three quarters of the screen high, with coupon and rebate lists;
	 * the policy and estimate views found here are filled later by getEstimatedPrice, so this must
	 * run before a price response.
	 */
	private void initPopDate5(GoodsMessgeBean goodsMessgeBean,
							  boolean couponSalesPolicySign) {
		List<GoodsMessgeBean.CouponEntity> rebateCoupons = goodsMessgeBean
				.getRebateCoupons();
		List<GoodsMessgeBean.CouponInfoBean> couponInfo = goodsMessgeBean
				.getCouponInfo();
		View view = getLayoutInflater().inflate(R.layout.popup_coupon,  null);
		view.setFocusable(true);  
		view.setFocusableInTouchMode(true);  
		popupWindowDate5 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ScreenUtils.getScreenHeight() * 3 / 4);
		popupWindowDate5.setFocusable(true);
		popupWindowDate5.setOutsideTouchable(true);
		popupWindowDate5.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Restores full brightness dimmed when the popup opened.
				setBackgroundAlpha(1f);
			}
		});
		// 设置PopupWindow的背景
		popupWindowDate5.setBackgroundDrawable(ContextCompat.getDrawable(
				getActivity(), R.drawable.pop_top_bg));
		// The transparent background set last is the one kept.
		popupWindowDate5.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		view.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back closes the popup and consumes the key.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					popupWindowDate5.dismiss();
					return true;
				}
				return false;
			}
		});

		View view1 = view.findViewById(R.id.view2_pop);
		View view2 = view.findViewById(R.id.view3_pop);
		TextView tv_couponTitle_pop = view.findViewById(R.id.tv_couponTitle_pop);
		// The coupon list and its title are shown only when coupons may be used and exist.
		if (couponSalesPolicySign) {
			RecyclerView recyclerViewCoupon = (RecyclerView) view
					.findViewById(R.id.recyclerViewCoupon);
			recyclerViewCoupon.setHasFixedSize(true);
			recyclerViewCoupon.setNestedScrollingEnabled(false);
			LinearLayoutManager layoutManager = new LinearLayoutManager(
					getActivity());
			recyclerViewCoupon.setLayoutManager(layoutManager);
			couponPopAdapter = new CouponPopAdapter(couponInfo);
			recyclerViewCoupon.setAdapter(couponPopAdapter);
			if (couponInfo.size() == 0) {
				view2.setVisibility(View.GONE);
				tv_couponTitle_pop.setVisibility(View.GONE);
			} else {
				view2.setVisibility(View.VISIBLE);
				tv_couponTitle_pop.setVisibility(View.VISIBLE);
			}
		} else {
			view2.setVisibility(View.GONE);
			tv_couponTitle_pop.setVisibility(View.GONE);
		}

		// The rebate list shows when non-empty.
		if (rebateCoupons != null) {
			RecyclerView recyclerView = (RecyclerView) view
					.findViewById(R.id.recyclerViewTop);
			recyclerView.setHasFixedSize(true);
			recyclerView.setNestedScrollingEnabled(false);
			LinearLayoutManager layoutManager = new LinearLayoutManager(
					getActivity());
			recyclerView.setLayoutManager(layoutManager);
			couponSendPopAdapter = new CouponSendPopAdapter(rebateCoupons);
			recyclerView.setAdapter(couponSendPopAdapter);
			if (rebateCoupons.size() == 0) {
				view1.setVisibility(View.GONE);
			} else {
				view1.setVisibility(View.VISIBLE);
			}
		} else {
			view1.setVisibility(View.GONE);
		}
		ll_estimatedPrice_pop = view.findViewById(R.id.ll_estimatedPrice_pop);
		view1_pop = view.findViewById(R.id.view1_pop);
		tv_estimatedPrice_pop = view
				.findViewById(R.id.tv_estimatedPrice_pop);
		tv_price_pop = view.findViewById(R.id.tv_price_pop);
		ll_compagePolicy_pop = view.findViewById(R.id.ll_compagePolicy_pop);
		tv_policyName_pop = view.findViewById(R.id.tv_policyName_pop);
		tv_gift_pop = view.findViewById(R.id.tv_gift_pop);
		tv_to_policy_pop = view.findViewById(R.id.tv_to_policy_pop);
		tv_compagePolicyRemark = view.findViewById(R.id.tv_compagePolicyRemark);
		ImageView iv_close = view.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowDate5.dismiss();
			}
		});
		popupWindowDate5.setAnimationStyle(R.style.popup_bottom_anim);
	}

	/**
	 * Dims the activity window; 0.5 while the popup is open and 1 after it closes.
	 */
	protected void setBackgroundAlpha(float bgAlpha) {

		WindowManager.LayoutParams lp = getActivity().getWindow()
				.getAttributes();
		lp.alpha = bgAlpha;
		getActivity().getWindow().setAttributes(lp);
		getActivity().getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	/**
	 * Builds one line per sales policy and makes the row open the promotion page; with no policies
	 * the row hides.
	 */
	public void showSales() {
		if (salesPolicy != null && salesPolicy.size() > 0) {
			llSale.setVisibility(View.VISIBLE);
			String text;
			if (salesPolicy.size() >= 1) {
				StringBuilder builder = new StringBuilder();
				for (int i = 0; i < salesPolicy.size(); i++) {
					GoodsMessgeBean.SalesPolicyEntity salesPolicyEntity = salesPolicy
							.get(i);
					String policyRule = "";
					// A range policy prints both bounds, for example 【10-20】; a single bound
					// prints as 满 plus the number.
					if (!TextUtils.isEmpty(salesPolicyEntity.getNum2())) {
						policyRule = "【" + salesPolicyEntity.getNum1() + "-"
								+ salesPolicyEntity.getNum2() + "】";
					} else {
						policyRule = "【" + "满" + salesPolicyEntity.getNum1()
								+ "】";
					}
					String policyType = "";
					String gift = "";
					if (!TextUtils.isEmpty(salesPolicyEntity.getPriceType())) {
						// Fixed price prints the unit price, fixed reduction the amount off, any
						// other non-empty type the percentage off.
						if (salesPolicyEntity.getPriceType().equals("固定价格")) {
							policyType = ",每个售价为"
									+ salesPolicyEntity.getPrice() + "元";
						} else if (salesPolicyEntity.getPriceType().equals(
								"固定优惠额")) {
							policyType = ",每个优惠"
									+ salesPolicyEntity.getPrice() + "元";
						} else {
							policyType = ",每个优惠"
									+ salesPolicyEntity.getPrice() + "%";
						}
					}

					// A gift is appended only when both name and count exist, for example 送【A】2
					// plus the unit.
					if (!TextUtils.isEmpty(salesPolicyEntity.getGoodsName())
							&& !TextUtils
							.isEmpty(salesPolicyEntity.getNum())) {
						gift = ",送【" + salesPolicyEntity.getGoodsName()
								+ "】" + salesPolicyEntity.getNum()
								+ salesPolicyEntity.getGoodsUnit();
					}

					// Entries are joined with semicolons, including after the last one.
					builder.append(policyRule + policyType + gift + ";");
				}
				text = builder.toString();
				tv_sale.setText(text);
				ivMore.setVisibility(View.VISIBLE);
				ivMore.setOnClickListener(this);
				llSale.setOnClickListener(this);
				ivMore.setImageResource(R.drawable.more_menu_right);
			}

		} else {
			llSale.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only clears the field; the listener set on netUtil is not removed here.
		if (myOnResponseListenr != null) {
			myOnResponseListenr = null;
		}
		// The countdown timer's thread ends with the page.
		if (mTimer != null) {
			// Stops the countdown thread with the page.
			mTimer.cancel();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The literal equals STATE_POSITION, the key onActivityCreated reads.
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}

	/**
	 * Fetches policy batch numbers and merges them through initBatch; errors, bad states and parse
	 * failures all just rebuild the existing chips.
	 */
	private void getCompageSalesPolicyGoodsBatchSort() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("tokenId", tokenId);
		map.put("goodsId", goodsId);
		map.put("comId", StringUtils.null2Length0(comId));
		netUtil.httpUtilsPostRequest(
				base_url
						+ "/MobilePhoneAction.do?method=getCompageSalesPolicyGoodsBatchSort",
				map, new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						if (getActivity() == null) {
							return;
						}
						if (getActivity().isFinishing()) {
							return;
						}
						initBatch(null);
					}

					@Override
					public void onResponse(String response, int id) {

						if (getActivity() == null) {
							return;
						}
						if (getActivity() != null
								&& getActivity().isFinishing()) {
							return;
						}
						try {
							PolicyGoodsBatchSortBean policyGoodsBatchSortBean = ParseUtils
									.parseJson(response,
											PolicyGoodsBatchSortBean.class);
							if (policyGoodsBatchSortBean.getState().equals("1")) {
								initBatch(policyGoodsBatchSortBean
										.getGoodsBatchSort());
							} else {
								initBatch(null);
							}
						} catch (Exception e) {
							initBatch(null);
						}
					}
				});
	}

	/**
	 * Parses a decimal after removing commas; empty or unreadable text gives 0.
	 */
	public double string2double(String value) {
		double d = 0;
		try {
			if (!TextUtils.isEmpty(value)) {
				d = Double.valueOf(value.replaceAll(",", ""));
			}
		} catch (Exception e) {

		}
		return d;

	}
// 带出仓库适配器
	private void initNum() {

		int inputNum = string2int(currentNum);
		// Nothing happens when local stock covers the number or there are no outside warehouses.
		if (inputNum <= localNum ||  outDatas.size() <= 0) {// 小于或者没有跨地市


		} else {// 大于本地仓，跨地市
			int chaNum = inputNum - localNum;
			defaultSelect = -1;


			int maxChaNum = 0;// 带出仓库中的最大库存数量
			int currentChaNum = 0;
			// Picks the first outside warehouse holding the whole shortfall, remembering the
			// largest stock seen up to that point.
			for (int i = 0; i < outDatas.size(); i++) {
				ComWarehouseBean.ResultBean comWarehouseBean = outDatas.get(i);
				String goodsNum = comWarehouseBean.getGoodsNum();
				currentChaNum = string2int(goodsNum);
				if (currentChaNum > maxChaNum) {
					maxChaNum = currentChaNum;
				}

				if (chaNum <= currentChaNum) {
					defaultSelect = i;
					break;
				}
			}
			// In delivery-time mode a concurrent item uses the first outside warehouse when none
			// covers the shortfall.
			if ("1".equals(goodsMessgeBean.getConcurrentSign()) && enableReach && defaultSelect == -1) {//建议送达跨地市默认选择第一个仓库
				defaultSelect = 0;
			}
			// Without a covering warehouse, only an already-created quantity dialog gets a tip; no
			// split is made.
			if (defaultSelect == -1) {
				if (tv_tip != null) {
					tv_tip.setVisibility(View.VISIBLE);
					String diyId = SpUtils.getInstance(getActivity()).getString(
							"diy_id", "");
					if (!TextUtils.isEmpty(diyId)
							&& diyId.equals("266807773")) {
						tv_tip.setText("本次最高可下单数量为" + (maxChaNum + localNum)
								+ ",其中本地仓" + localNum + ",外地仓" + maxChaNum);
					} else {
						tv_tip.setText("库存不足，请修改数量");
					}
				}
				return;
			}
			// Closes any open alert before applying or asking.
			if (null != alertDialog && alertDialog.isShowing()) {
				alertDialog.dismiss();
			}
			// For these area types the split is applied without asking.
			if ("radiateArea".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE) || "othercomWarehouse".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE)) {// 辐射地区

				ll_new_store_out.setVisibility(View.VISIBLE);
				outDatas.get(defaultSelect).setInputNum(chaNum + "");
				storeOutAdapter.setCurrentSelect(defaultSelect);
				listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(),
						string2int(outDatas.get(defaultSelect).getInputNum()),localSelect,localSelectPosition);
				tv_goodsNum_new.setText(localNum+"");
				tv_order_num.setText(inputNum+"");
				storeOutAdapter.notifyDataSetChanged();
				canEditLocal = false;

			} else {
				showAlertDialog();
				alertDialog.setCancelable(false);
				mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
				mButtonOK.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(final View v) {
						// The first answer, yes or no, clears isFirst.
						if (isFirst) {
							isFirst = false;
						}

						ll_new_store_out.setVisibility(View.VISIBLE);
						outDatas.get(defaultSelect).setInputNum(chaNum + "");
						storeOutAdapter.setCurrentSelect(defaultSelect);
						listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(),
								string2int(outDatas.get(defaultSelect).getInputNum()),localSelect,localSelectPosition);
						tv_goodsNum_new.setText(localNum+"");
						tv_order_num.setText(inputNum+"");
						storeOutAdapter.notifyDataSetChanged();
						alertDialog.dismiss();
						canEditLocal = false;
					}
				});


				mButtonNO.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(final View v) {
						alertDialog.dismiss();
						// The first "No" closes the page; later ones put the first outside
						// warehouse at 0 and keep the order at local stock.
						if (isFirst) {
							isFirst = false;

							getActivity().finish();
						} else {

							ll_new_store_out.setVisibility(View.VISIBLE);
							outDatas.get(0).setInputNum(0 + "");
							storeOutAdapter.setCurrentSelect(0);
							listterner.setMoveoutComeWarehouseId(outDatas.get(0).getId(),
									string2int(outDatas.get(0).getInputNum()),localSelect,0);
							tv_goodsNum_new.setText(localNum+"");
							tv_order_num.setText(localNum+"");
							storeOutAdapter.notifyDataSetChanged();
							canEditLocal = false;
						}
					}
				});
			}
		}
	}

	/**
	 * Fetches page 1 of reviews, shows the total count and the first review with its photos; no
	 * results or a failed state hide the section.
	 */
	private void getPingjiaData() {
		String url = base_url
				+ "/MallClientEvaluateAction.do?method=pagedQuery4App";
		Map<String, String> map = new HashMap<>();
		map.put("tokenId", tokenId);
		map.put("goodsId", StringUtils.null2Length0(goodsId));
		map.put("comId", StringUtils.null2Length0(comId));
		map.put("pageNo", "1" + "");
		netUtil.httpUtilsPostRequest(url, map, new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				if (getActivity() == null) {
					return;
				}
				if (getActivity().isFinishing()) {
				}
			}

			@Override
			public void onResponse(String response, int id) {
				if (getActivity() == null) {
					return;
				}
				if (getActivity() != null && getActivity().isFinishing()) {
					return;
				}
				try {
					final EvaluateListBean bean = ParseUtils.parseJson(response,
							EvaluateListBean.class);
					if (bean.getState() == 1) {
						if (bean.getResult().size() == 0) {
							ll_pingjia.setVisibility(View.GONE);
						} else {
							ll_pingjia.setVisibility(View.VISIBLE);
							final EvaluateListBean.ResultEntity item = bean
									.getResult().get(0);

							tv_pingjia_count.setText("商品评价（" + bean.getNum()
									+ "）");
							tv_pingjia_name.setText(item.getClientName());
							tv_pingjia_date.setText(item.getEvaluationDates());
							if (TextUtils.isEmpty(item.getEvaluation())) {
								tv_pingjia_content.setText("");
							} else {
								// 兼容某些评价内容显示为字符串null的情况;
								if ("null".equals(item.getEvaluation())) {
									tv_pingjia_content.setText("");
								} else {
									tv_pingjia_content.setText(""
											+ item.getEvaluation());
								}
							}
							ImagePojoAdapter adapter = new ImagePojoAdapter(
									getActivity());
							gv_pingjia_pic.setAdapter(adapter);
							adapter.setDataList(item.getImgArray());
							adapter.setOnItemClickListener(new ImagePojoAdapter.OnItemClickListener() {
								@Override
								public void onItemClick(View view, int position) {
									// Passes each photo as a numbered extra, url_0, url_1 and so
									// on, with the count under size.
									Intent intent = new Intent(mActivity,
											GoodsPhotoActivity.class);
									intent.putExtra("index", position);
									intent.putExtra("size", item.getImgArray()
											.size());
									for (int i = 0; i < item.getImgArray()
											.size(); i++) {
										intent.putExtra("url_" + i, base_url
												+ item.getImgArray().get(i)
														.getImg());
									}
									startActivity(intent);
								}

								@Override
								public void onItemLongClick(View view,
										int position) {

								}
							});
						}

					} else {
						ll_pingjia.setVisibility(View.GONE);
					}
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Loads the item's HTML detail with base_url as base, so relative links resolve against the
	 * server; empty content hides the web view.
	 */
	private void getWebData() {
		String url = base_url
				+ "/MallGoodsDetailInfoAction.do?method=searchOneRecord4App";
		Map<String, String> map2 = new HashMap<>();
		map2.put("tokenId", tokenId);
		map2.put("goodsId", StringUtils.null2Length0(goodsId));
		netUtil.httpUtilsPostRequest(url, map2, new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				if (getActivity() == null) {
					return;
				}
				if (getActivity().isFinishing()) {
				}
			}

			@Override
			public void onResponse(String response, int id) {
				if (getActivity() == null) {
					return;
				}
				if (getActivity() != null && getActivity().isFinishing()) {
					return;
				}
				try {
					final JSONObject object = new JSONObject(response);
					if (object.getInt("state") == 1) {
						String content = object.getString("content");
						if (!TextUtils.isEmpty(content)) {
							webViewNet.setVisibility(View.VISIBLE);
							webViewNet.loadDataWithBaseURL(base_url, content,
									"text/html", "utf-8", null);
							webViewNet.clearCache(false);
						} else {
							webViewNet.setVisibility(View.GONE);
						}
					} else {
						ZCUtils.showMsg(mActivity, object.getString("message"));
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 获取商品推荐数据;
	 */
	private void getRecommendGoods() {

		String url = base_url
				+ "/MobilePhoneAction.do?method=getrecommendGoods";
		// The counter is incremented first, so page numbers start at 1 and a failed request still
		// advances it.
		pageNo++;
		Map map = new HashMap<>();
		map.put("tokenId", tokenId);
		map.put("goodsId", StringUtils.null2Length0(goodsId));
		map.put("typeId", StringUtils.null2Length0(mTypeId));
		map.put("standardId", StringUtils.null2Length0(mStandardId));
		// The page counter advances before the request, so the page sent is one past its
		// previous value.
		map.put("pageNo", StringUtils.null2Length0("" + pageNo));
		netUtil.httpUtilsPostRequest(url, map, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (getActivity() == null) {
					return;
				}
				if (getActivity().isFinishing()) {
				}
			}

			@Override
			public void onResponse(String response, int id) {

				if (getActivity() == null) {
					return;
				}
				if (getActivity().isFinishing()) {
					return;
				}

				try {
					RecommendGoodsBean bean = ParseUtils.parseJson(response,
							RecommendGoodsBean.class);
					if (bean.getState() == 1) {
						if (bean.getResult() == null
								|| bean.getResult().size() == 0) {

						} else {
							// More pages remain while the returned page is below the total.
							if (bean.getPageNo() < bean.getTotalPage()) {
								isMore = true;
							} else {
								isMore = false;
							}

							if (bean.getResult() == null
									|| bean.getResult().size() == 0) {
								if (mAdapter.getCount() == 0) {
									mLlRecommend.setVisibility(View.GONE);
								}
							} else {
								mLlRecommend.setVisibility(View.VISIBLE);
								view_record_top.setVisibility(View.VISIBLE);
								// New results are appended, so later pages extend the same grid.
								mAdapter.addDataList(bean.getResult());
							}
						}
					}
				} catch (Exception e) {
				}
			}

		});
	}

	/**
	 * JavaScript is enabled so the injected script can attach image click handlers; caching is off
	 * so each load fetches fresh content.
	 */
	private void initWebview() {
		WebSettings settings = webViewNet.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(false); // 设置App缓存
		settings.setDatabaseEnabled(false); // 设置数据库缓存
		settings.setDomStorageEnabled(true); // 设置本地存储
		settings.setLoadWithOverviewMode(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webViewNet.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// 页面加载完毕后需要调用JS才能实现图片可点击放大的功能；
				webViewNet
						.loadUrl("javascript:(function(){"
								+ "var objs = document.getElementsByTagName(\"img\");"
								+ "for(var i=0;i<objs.length;i++)  "
								+ "{"
								+ "    objs[i].onclick=function()  "
								+ "    {"
								+ "          imagelistner.openImage(this.src);  "
								+ "    }  " + "}" + "})()");
			}

		});
		// The bridge name must match imagelistner used by the injected script.
		JavascriptInterface ji = new JavascriptInterface();
		webViewNet.addJavascriptInterface(ji, "imagelistner");
	}

    /**
     * Object exposed to page JavaScript; only methods carrying the annotation can be called from
     * the page.
     */
    public class JavascriptInterface {
		/**
		 * 由JS调用，完成图片加载完毕后，图片的点击事件，打开原始图片查看区域；
		 *
		 * @param imgurl
		 */
		@android.webkit.JavascriptInterface
		public void openImage(String imgurl) {
			Log.e("hel", "openImage: " + imgurl);
			if (!TextUtils.isEmpty(imgurl)) {
				Intent intent = new Intent(mActivity, PhotoActivity.class);
				intent.putExtra("TAG", 4);
				intent.putExtra("IMAGEPATH", imgurl);
				startActivity(intent);
			}

		}}

	/**
	 * Decides whether coupons apply, reports it, fills the coupon summary and rebuilds the popup;
	 * each call replaces the previous popup.
	 */
	private void initCoupData() {
		List<GoodsMessgeBean.CouponEntity> rebateCoupons = goodsMessgeBean
				.getRebateCoupons();
		List<GoodsMessgeBean.CouponInfoBean> couponInfo = goodsMessgeBean
				.getCouponInfo();
		boolean isCouponInfo;
		if (couponInfo == null || couponInfo.size() == 0) {
			isCouponInfo = false;
		} else {
			isCouponInfo = true;
		}

		// Limited sales allow coupons only with show sign "1"; other items allow them unless the
		// cannot-use sign is set to something other than "0". Disallowed items hide the coupon
		// descriptions.
		if (limit == 1) {
			if (TextUtils.isEmpty(goodsMessgeBean
					.getItegralAndCouponShowSign())
					|| !goodsMessgeBean.getItegralAndCouponShowSign().equals(
							"1")) {
				canUseItegralAndCouponShowSign = false;
				isCouponInfo = false;
			} else {
				canUseItegralAndCouponShowSign = true;
			}
		} else {
			if (TextUtils.isEmpty(goodsMessgeBean.getCannotUseCouponsSign())
					|| goodsMessgeBean.getCannotUseCouponsSign().equals("0")) {
				canUseItegralAndCouponShowSign = true;
			} else {
				canUseItegralAndCouponShowSign = false;
				isCouponInfo = false;
			}
		}
		listterner.setCanUseItegralAndCouponShowSign(
				canUseItegralAndCouponShowSign);

		// The summary row hides when there are no rebates and no usable coupons.
		if ((rebateCoupons == null || rebateCoupons.size() <= 0)
				&& !isCouponInfo) {
			ll_couponInfo.setVisibility(View.GONE);
		} else {
			ll_couponInfo.setVisibility(View.VISIBLE);
			if (isCouponInfo) {
				// With two or more coupons the first sets the main line; a quantity-threshold
				// coupon with 10 and 5 reads 满10条减5元.
				if (couponInfo.size() >= 2) {
					String couponsType = couponInfo.get(0)
							.getCouponsTypeProperty();
					if (couponsType.equals("满数量减")) {
						tv_coupon_desc.setText("满" + couponInfo.get(0).getCanUseMinMoney()
								+ "条减" + couponInfo.get(0).getMoney() +
								"元");
					} else if (couponsType.equals("满额减")) {
						tv_coupon_desc.setText("满" + couponInfo.get(0).getCanUseMinMoney()
								+ "元减" + couponInfo.get(0).getMoney() + "元");
					} else if (couponsType.equals("无门槛")) {
						tv_coupon_desc.setText("下单立减" + couponInfo.get(0).getMoney() +
								"元");
					}

					// 只有存在与第一条描述不同的优惠券时才显示第二条描述
					boolean isShow1 = false;
					// The second line shows the first later coupon whose text differs from the
					// first; if all match, it stays hidden.
					for (int i = 1; i < couponInfo.size(); i++) {
						String couponsType1 = couponInfo.get(i)
								.getCouponsTypeProperty();
						if (couponsType1.equals("满数量减")) {
							tv_coupon_desc_1.setText("满" + couponInfo.get(i).getCanUseMinMoney()
									+ "条减" + couponInfo.get(i).getMoney() +
									"元");
						} else if (couponsType1.equals("满额减")) {
							tv_coupon_desc_1.setText("满" + couponInfo.get(i).getCanUseMinMoney()
									+ "元减" + couponInfo.get(i).getMoney() + "元");
						} else if (couponsType1.equals("无门槛")) {
							tv_coupon_desc_1.setText("下单立减" + couponInfo.get(i).getMoney() +
									"元");
						}
						if (!tv_coupon_desc.getText().toString().equals(tv_coupon_desc_1.getText().toString())) {
							isShow1 = true;
							break;
						}
					}
					if (isShow1) {
						tv_coupon_desc_1.setVisibility(View.VISIBLE);
					} else {
						tv_coupon_desc_1.setVisibility(View.GONE);
					}
				} else {
					tv_coupon_desc_1.setVisibility(View.GONE);
					String couponsType = couponInfo.get(0)
							.getCouponsTypeProperty();
					if (couponsType.equals("满数量减")) {
						tv_coupon_desc.setText("满" + couponInfo.get(0).getCanUseMinMoney()
								+ "条减" + couponInfo.get(0).getMoney() + "" +
								"元");
					} else if (couponsType.equals("满额减")) {
						tv_coupon_desc.setText("满" + couponInfo.get(0).getCanUseMinMoney()
								+ "元减" + couponInfo.get(0).getMoney() + "元"
						);
					} else if (couponsType.equals("无门槛")) {
						tv_coupon_desc.setText("下单立减" + couponInfo.get(0).getMoney() +
								"元");
					}
				}
			} else {
				// Only rebates exist, so the lines hide but keep their space and the label reads
				// 优惠.
				tv_coupon_desc.setVisibility(View.INVISIBLE);
				tv_coupon_desc_1.setVisibility(View.INVISIBLE);
				tv_couponInfo.setText("优惠");
			}

		}

		initPopDate5(goodsMessgeBean, isCouponInfo);

		// Tapping the row dims the window and shows the popup from the bottom.
		ll_couponInfo.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setBackgroundAlpha(0.5f);
						popupWindowDate5.showAtLocation(ll_couponInfo,
								Gravity.BOTTOM,
								0, 0);
					}
				});
	}

    /**
     * 计算预估到手价
     */
    private void getEstimatedPrice(String useNum) {
        // The progress dialog is closed by the response, by getSystemTime for limited sales, or on
        // error.
        myProgressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("goodsId", goodsId);
        map.put("price", StringUtils.null2Length0(price));
        map.put("comId", StringUtils.null2Length0(comId));
        map.put("num", useNum);
        map.put("favourableOne", StringUtils.null2Length0(favourableOne));
        map.put("discount", StringUtils.null2Length0(discount));
        map.put("searchCompagePolicySign", "1");
        map.put("clientSalesPolicyGoodsNewId", StringUtils.null2Length0(mPromotionId));
        // The first call clears isFirst2 as well, so both calls send goodsBatchSorts as the batch
        // or "-1" together with useNumAndGoodsBatchSort; with a promotion id, the first call sends
        // no batch parameters at all.
        if (isFirst4) {
            isFirst4 = false;
            isFirst2 = false;
            if (TextUtils.isEmpty(mPromotionId)) {
                map.put("goodsBatchSort", StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()));
                if (isFirst2) {
                    isFirst2 = false;
                    map.put("goodsBatchSorts", StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()));
                } else {
                    map.put("goodsBatchSorts",
                            !TextUtils.isEmpty(goodsEntity.getGoodsBatchSort()) ? goodsEntity.getGoodsBatchSort() : "-1");
                    map.put("useNumAndGoodsBatchSort", "1");
                }
            }
        } else {
            map.put("goodsBatchSort", StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()));
            if (isFirst2) {
                isFirst2 = false;
                map.put("goodsBatchSorts", StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()));
            } else {
                map.put("goodsBatchSorts",
                        !TextUtils.isEmpty(goodsEntity.getGoodsBatchSort()) ? goodsEntity.getGoodsBatchSort() : "-1");
                map.put("useNumAndGoodsBatchSort", "1");
            }
        }
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getEstimatedPrice", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                } else {
                    if (getActivity().isFinishing()) {
                        return;
                    }
                }
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                } else {
                    if (getActivity().isFinishing()) {
                        return;
                    }
                }
                try {
                    PromotionPriceBean bean = ParseUtils.parseJson(response, PromotionPriceBean.class);
                    if (bean.getState() == 1) {
                        // Only the first successful response may set a batch suggested by the
                        // server and redraw the chips.
                        if (isFirst3) {
                            isFirst3 = false;
                            if (!TextUtils.isEmpty(bean.getGoodsBatchSort())) {
                                goodsEntity.setGoodsBatchSort(bean.getGoodsBatchSort());
                                initBatch(null);
                            }
                        }

                        String clientSalesPolicyGoodsNewId = bean.getClientSalesPolicyGoodsNewId();
                        String limitTimeAndNumFlag = bean.getLimitTimeAndNumFlag();
                        if (TextUtils.isEmpty(limitTimeAndNumFlag)) {
                            limitTimeAndNumFlag = "0";
                        }
                        // The limited-time flag from the server overrides the constructor value,
                        // choosing the detail endpoint and price layout.
                        limit = string2int(limitTimeAndNumFlag);
                        listterner.setLimit(limit);

                        // A different promotion id triggers a new detail request at most twice in
                        // a row; from "" to "A", the detail is requested again and the counter
                        // becomes 1.
                        if (!StringUtils.null2Length0(mPromotionId).equals(StringUtils.null2Length0(clientSalesPolicyGoodsNewId)) && requestDetailTime < 2) {
                            mPromotionId = clientSalesPolicyGoodsNewId;
                            listterner.setPromotionId(mPromotionId);
                            if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                                ll_Warehouse.setVisibility(View.VISIBLE);
                            } else {
                                ll_Warehouse.setVisibility(View.GONE);
                            }
                            getGoodsDetail2();
                            requestDetailTime++;
                            return;
                        }

                        // The cannot-use-coupons sign from pricing overrides the detail's value
                        // before coupons are recomputed.
                        String cannotUseCouponsSign = bean.getCannotUseCouponsSign();
                        goodsMessgeBean.setCannotUseCouponsSign(cannotUseCouponsSign);
                        initCoupData();
                        requestDetailTime = 0;
                        mPromotionId = clientSalesPolicyGoodsNewId;
                        listterner.setPromotionId(mPromotionId);
                        // An empty price keeps the previous one.
                        price = !TextUtils.isEmpty(bean.getPrice()) ? bean.getPrice() : price;
                        oldPrice = bean.getOldPrice();
                        if (!mFalsePriceFlag) {
                            tvGoodsPrive.setText(price + "/" + goodsUnit);
                            // Without a usable mall price the old price from pricing is struck
                            // through, hidden when equal to price.
                            if (TextUtils.isEmpty(mallPrice) || "-1".equals(mallPrice)) {
                                if (TextUtils.isEmpty(oldPrice)) {
                                    oldPriceTv.setVisibility(View.GONE);
                                } else {
                                    oldPricell.setVisibility(View.VISIBLE);
                                    oldPriceTv.setText("¥" + oldPrice.replace(",", ""));
                                    // 显示删除线
                                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    if (Mutils.string2double(price) == Mutils.string2double(oldPrice.replace(",", ""))) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPriceTv.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                oldPricell.setVisibility(View.VISIBLE);
                                oldPriceTv.setText("¥" + mallPrice);
                                // 显示删除线
                                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                if (Mutils.string2double(price) == Mutils.string2double(mallPrice)) {
                                    oldPriceTv.setVisibility(View.GONE);
                                } else {
                                    oldPriceTv.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(mallPrice) && !"-1".equals(mallPrice)) {
                                tvGoodsPrive.setText(mallPrice + "/" + goodsUnit);
                            } else {
                                tvGoodsPrive.setText(price + "/" + goodsUnit);
                            }
                            if (TextUtils.isEmpty(oldPrice)) {
                                oldPriceTv.setVisibility(View.GONE);
                            } else {
                                oldPricell.setVisibility(View.VISIBLE);
                                oldPriceTv.setText("¥" + oldPrice.replace(",", ""));
                                // 显示删除线
                                oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                if (Mutils.string2double(price) == Mutils.string2double(oldPrice.replace(",", ""))) {
                                    oldPriceTv.setVisibility(View.GONE);
                                } else {
                                    oldPriceTv.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // The settled price goes to the host and the popup.
                        listterner.setPrice(price);
                        tv_price_pop.setText("￥" + price);

                        // 首次请求没有传入,参数赋值
                        if (TextUtils.isEmpty(mPromotionId)) {
                            mPromotionId = clientSalesPolicyGoodsNewId;
                            listterner.setPromotionId(mPromotionId);
                        }

                        favourableOne = bean.getFavourableOne();
                        discount = bean.getDiscount();
                        listterner.setFavoutableOne(favourableOne, discount);

                        salesPolicy = bean.getSalesPolicy();
                        showSales();
                        // Limited sales take limits, stop date, stock and allowance from this
                        // response and start the countdown.
                        if (limit == 1) {
                            ll_coupon.setVisibility(View.GONE);
                            mLlPromotion.setVisibility(View.VISIBLE);
                            mMaxNum = Mutils.string2int(bean.getMaxNum());
                            mMinNum = Mutils.string2int(bean.getMinNum());
                            mStopDate = bean.getStopDate();
                            // An empty stock gives -1, which hides the progress bar.
                            storeNum = TextUtils.isEmpty(bean.getStoreNum()) ? -1 : Mutils.string2int(bean.getStoreNum());
                            userLeaveNum = bean.getUserLeaveNum();
                            if (!TextUtils.isEmpty(bean.getFinishNum())) {
                                mBuyNum = Mutils.string2int(bean.getFinishNum());
                                if (storeNum != -1) {
                                    rlProgress.setVisibility(View.VISIBLE);
                                    pbProgress.setProgress(mBuyNum);
                                    pbProgress.setMax(storeNum);
                                } else {
                                    rlProgress.setVisibility(View.GONE);
                                }
                                mTvBuyNum.setText("已抢" + mBuyNum + goodsUnit);
                            }
                            tv_buy_big.setText(mMaxNum + goodsUnit);
                            tv_buy_small.setText(mMinNum + goodsUnit);
                            if (mMinNum <= 1) {
                                ll_buy_small.setVisibility(View.GONE);
                            } else {
                                ll_buy_small.setVisibility(View.VISIBLE);
                            }
                            // 获取系统时间
                            getSystemTime();
                            mLlPromotion.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                ll_coupon2.setVisibility(View.VISIBLE);
                                tv_coupon_title2.setText("支付立减");
                                tv_coupon_content2.setText(favourableOne + "元");
                            } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                ll_coupon2.setVisibility(View.VISIBLE);
                                tv_coupon_title2.setText("线上支付");
                                String result = Arith.div(Arith.sub("100", discount) + "", "10", 2) + "";
                                result = Mutils.removeZero(result);
                                tv_coupon_content2.setText(result + "折");
                            } else {
                                ll_coupon2.setVisibility(View.GONE);
                            }
                        } else {
                            // Ordinary items close the progress dialog here.
                            mLlPromotion.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                ll_coupon.setVisibility(View.VISIBLE);
                                tv_coupon_title.setText("支付立减");
                                tv_coupon_content.setText(favourableOne + "元");
                            } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                ll_coupon.setVisibility(View.VISIBLE);
                                tv_coupon_title.setText("线上支付");
                                String result = Arith.div(Arith.sub("100", discount) + "", "10", 2) + "";
                                result = Mutils.removeZero(result);
                                tv_coupon_content.setText(result + "折");
                            } else {
                                ll_coupon.setVisibility(View.GONE);
                            }
                            myProgressDialog.dismiss();
                        }

                        String estimatedPrice = bean.getEstimatedPrice();
                        Log.e("hel", "预估到手价onResponse: " + estimatedPrice);
                        // The estimate shows only when the setting is on, a value exists and it
                        // differs from price.
                        if ("1".equals(Constant.ISSHOWESTIMATEDPRICE)) { // 如果在设置中开启了显示预估到手价片段
                            if (!TextUtils.isEmpty(estimatedPrice)) { // 预估到手价不为空
                                if (string2double(price) != string2double(estimatedPrice)) { // 预估到手价如果不等于零售价
                                    item_estimatedPrice.setVisibility(View.VISIBLE);
                                    ll_estimatedPrice_pop.setVisibility(View.VISIBLE);
                                    item_estimatedPrice.setText("预估到手价￥" + Mutils.string2zero(estimatedPrice));
                                    tv_estimatedPrice_pop.setText("预估到手价￥" + Mutils.string2zero(estimatedPrice));
                                } else {
                                    item_estimatedPrice.setVisibility(View.GONE);
                                    ll_estimatedPrice_pop.setVisibility(View.GONE);
                                }
                            } else {
                                item_estimatedPrice.setVisibility(View.GONE);
                                ll_estimatedPrice_pop.setVisibility(View.GONE);
                            }
                        } else {
                            item_estimatedPrice.setVisibility(View.GONE);
                            ll_estimatedPrice_pop.setVisibility(View.GONE);
                        }

                        final String compagePolicyId = bean.getCompagePolicyId();
                        // A combination policy shows a row and popup section linking to the
                        // combination page.
                        if (!TextUtils.isEmpty(compagePolicyId)) { // 组合促销政策
                            ll_compagePolicy.setVisibility(View.VISIBLE);
                            tv_policyName.setText(bean.getPolicyName());
                            ll_compagePolicy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    setBackgroundAlpha(0.5f);
                                    popupWindowDate5.showAtLocation(ll_couponInfo,
                                            Gravity.BOTTOM, 0, 0);
                                }
                            });

                            tv_to_policy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), ClientAddGoodsActivity.class);
                                    intent.putExtra("compagePolicyId", compagePolicyId);
                                    intent.putExtra("source", "组合促销");
                                    intent.putExtra("sourceDetail", "");
                                    startActivity(intent);
                                }
                            });
                            ll_compagePolicy_pop.setVisibility(View.VISIBLE);
                            // The divider above the policy section appears only when the estimate
                            // is shown.
                            if (item_estimatedPrice.getVisibility() == View.VISIBLE) {
                                view1_pop.setVisibility(View.VISIBLE);
                            } else {
                                view1_pop.setVisibility(View.GONE);
                            }
                            tv_policyName_pop.setText(bean.getPolicyName());
                            tv_compagePolicyRemark.setText(bean.getCompagePolicyRemark());
                            String fitGoodsNames = bean.getFitGoodsNames();
                            if (!TextUtils.isEmpty(fitGoodsNames)) {
                                tv_gift_pop.setVisibility(View.VISIBLE);
                                // One gift prints 【赠品】A; "A,B" prints 【赠品1】A and 【赠品2】B on
                                // separate lines.
                                String[] ss = fitGoodsNames.split(",");
                                StringBuilder builder = new StringBuilder();
                                if (ss.length == 1) {
                                    builder.append("【赠品】" + ss[0]);
                                } else {
                                    for (int i = 0; i < ss.length; i++) {
                                        if(i == ss.length -1) {
                                            builder.append("【赠品" + (i + 1) + "】" + ss[i]);
                                        } else {
                                            builder.append("【赠品" + (i + 1) + "】" + ss[i] + "\n");
                                        }
                                    }
                                }
                                tv_gift_pop.setText(builder.toString());
                            } else {
                                tv_gift_pop.setVisibility(View.GONE);
                            }

                            tv_to_policy_pop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), ClientAddGoodsActivity.class);
                                    intent.putExtra("compagePolicyId", compagePolicyId);
                                    intent.putExtra("source", "组合促销");
                                    intent.putExtra("sourceDetail", "");
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ll_compagePolicy.setVisibility(View.GONE);
                            ll_compagePolicy_pop.setVisibility(View.GONE);
                            view1_pop.setVisibility(View.GONE);
                        }

                        List<GoodsMessgeBean.SalesPolicyEntity> clientPolicysList = bean.getClientPolicys();
                        // Client policies replace the list in place and show the total amount;
                        // none hides the section.
                        if (clientPolicysList != null && clientPolicysList.size() > 0) {
                            clientPolicys.clear();
                            clientPolicys.addAll(clientPolicysList);
                            tv_clientPolicysMoney.setText(bean.getClientPolicysMoney() + "元");
                            goodsDetailPolicysAdapter.notifyDataSetChanged();
                            rl_clientPolicys.setVisibility(View.VISIBLE);
                        } else {
                            rl_clientPolicys.setVisibility(View.GONE);
                        }
                    } else {
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast(bean.getMessage());
                    }
                } catch (Exception e) {
                    myProgressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public String getFragmentName() {
        return "GoodsParamsFragment";
    }

    /**
     * 处理商品详情请求的结果
     **/
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {

        @Override
        public void onResponseSucceed(String result, String requestFlag) {
            if (getActivity() == null) {
                return;
            }
            if (getActivity() != null && getActivity().isFinishing()) {
                return;
            }
            try {
                if (condition == 1) {
                    Log.i("商品详情", result);
                    goodsMessgeBean = ParseUtils.parseJson(result, GoodsMessgeBean.class);
                    noShowOtherStore = goodsMessgeBean.getNoShowOtherStore();
                    // The concurrent sign reaches the outside adapter and host before the state
                    // check.
                    storeOutAdapter.setConcurrentSign(goodsMessgeBean.getConcurrentSign());
                    listterner.setConcurrentSign(goodsMessgeBean.getConcurrentSign());
                    if (goodsMessgeBean.getState() == 1) {
                        // Batch list and detail text are copied to the shared goods object when
                        // present.
                        if (goodsMessgeBean.getGoodsBatchSorts() != null) {
                            goodsEntity.setGoodsBatchSorts(goodsMessgeBean.getGoodsBatchSorts());
                        }
                        if (goodsMessgeBean.getDetailsDetail() != null) {
                            goodsEntity.setDetailsDetail(goodsMessgeBean.getDetailsDetail());
                        }
                        //请求商品批号信息
                        if (Constant.ISSHOWGOODSBATCHSORT.equals("0")) {
                            getCompageSalesPolicyGoodsBatchSort();
                        } else {
                            initBatch(null);
                        }

                        userLeaveNum = goodsMessgeBean.getUserLeaveNum();
                        initCoupData();
                        salesPolicy = goodsMessgeBean.getSalesPolicy();
                        showSales();
                        List<GoodsMessgeBean.ImgsEntity> list = goodsMessgeBean.getImgs();
                        List<GoodsMessgeBean.ImgsEntity> newList = goodsMessgeBean.getNewImgs();
                        // The banner is rebuilt: video first, then new images without a token, or
                        // the older images with one; a "null" placeholder keeps the list
                        // non-empty.
                        imgUrls.clear();
                        String videoSrc = goodsMessgeBean.getVideoSrc();
                        String videoCoverSrc = goodsMessgeBean.getVideoCoverSrc();
                        if (!TextUtils.isEmpty(videoSrc) && !TextUtils.isEmpty(videoCoverSrc)) {
                            VideoMultyItem videoMultyItem = new VideoMultyItem(base_url + "/" + videoSrc + "&tokenId=" + tokenId, 1);
                            videoMultyItem.setCoverUrl(base_url + "/" + videoCoverSrc + "&tokenId=" + tokenId);
                            imgUrls.add(videoMultyItem);
                        }

                        if (Mutils.listNotNull(newList)) {
                            for (int i = 0; i < goodsMessgeBean.getNewImgs().size(); i++) {
                                VideoMultyItem videoMultyItem = new VideoMultyItem(base_url + "/" + newList.get(i).getNewImgSrc(), 2);
                                imgUrls.add(videoMultyItem);
                            }
                        } else {
                            if (Mutils.listNoEmpty(list)) {
                                for (int i = 0; i < list.size(); i++) {
                                    VideoMultyItem videoMultyItem = new VideoMultyItem(base_url + "/" + list.get(i).getImgSrc() + "&tokenId=" + tokenId, 2);
                                    imgUrls.add(videoMultyItem);
                                }
                            }
                        }
                        if (imgUrls.size() <= 0) {
                            VideoMultyItem videoMultyItem = new VideoMultyItem("null", 2);
                            imgUrls.add(videoMultyItem);
                        }
                        // Counter shows total and the restored page.
                        tvTotalImgNum.setText(imgUrls.size() + "");
                        tvCurrentNum.setText(pagerPosition + 1 + "");
                        GoodsViewPagerAdapter adapter = new GoodsViewPagerAdapter(mActivity, imgUrls);
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(pagerPosition);

                        tvGoodsComName.setText(goodsMessgeBean.getComName());
                        tvGoodsName.setText(goodsMessgeBean.getGoodsName());
                        // Without the warehouse picker, stock text comes from the detail.
                        if (!"1".equals(Constant.SHOWCOMEWAREHOUSE)) {
                            /*库存*/
                            if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                                tvStoreState.setVisibility(View.VISIBLE);
                                tvStoreState.setText("库存:有货");

                            } else {
                                if (!TextUtils.isEmpty(goodsMessgeBean.getStoreState())) {
                                    tvStoreState.setVisibility(View.VISIBLE);
                                    tvStoreState.setText("库存:" + goodsMessgeBean.getStoreState());
                                } else {
                                    tvStoreState.setVisibility(View.GONE);
                                }
                            }
                        }

                        goodsUnit = goodsMessgeBean.getGoodsUnit();
                        if (!TextUtils.isEmpty(goodsMessgeBean.getIsUseIntegralPaySign()) &&
                                "2".equals(goodsMessgeBean.getIsUseIntegralPaySign())) {
                            mLlTruePrice.setVisibility(View.GONE);
                            mTvIntegral.setVisibility(View.VISIBLE);
                            mTvIntegral.setText("积分: " + (TextUtils.isEmpty(goodsMessgeBean.getPoints()) ? "" : goodsMessgeBean.getPoints()));
                            ((GoodsDetailFragmentActivity) getActivity()).setExchange();
                            item_retailPrice.setVisibility(View.GONE);
                        } else {
                            mTvIntegral.setVisibility(View.GONE);
                            mLlTruePrice.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(goodsMessgeBean.getRetailPrice()) && !goodsMessgeBean.getRetailPrice().equals("-1")) {
                                item_retailPrice.setVisibility(View.VISIBLE);
                                tv_retailPrice.setText(goodsMessgeBean.getRetailPrice());
                            } else {
                                item_retailPrice.setVisibility(View.GONE);
                            }
                            mallPrice = goodsMessgeBean.getMallPrice();
                            if (!mFalsePriceFlag) {
                                tvGoodsPrive.setText(goodsMessgeBean.getPrice() + "/" + goodsMessgeBean.getGoodsUnit());
                                if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                    oldPricell.setVisibility(View.VISIBLE);
                                    oldPriceTv.setText("¥" + goodsMessgeBean.getMallPrice());
                                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    if (Mutils.string2double(goodsMessgeBean.getPrice()) == Mutils.string2double(goodsMessgeBean.getMallPrice())) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPriceTv.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (TextUtils.isEmpty(goodsMessgeBean.getOldPrice())) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPricell.setVisibility(View.VISIBLE);
                                        oldPriceTv.setText("¥" + goodsMessgeBean.getOldPrice().replace(",", ""));
                                        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        if (Mutils.string2double(goodsMessgeBean.getPrice()) ==
                                                Mutils.string2double(goodsMessgeBean.getOldPrice().replace(",", ""))) {
                                            oldPriceTv.setVisibility(View.GONE);
                                        } else {
                                            oldPriceTv.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                    tvGoodsPrive.setText(goodsMessgeBean.getMallPrice() + "/" + goodsMessgeBean.getGoodsUnit());
                                } else {
                                    tvGoodsPrive.setText(goodsMessgeBean.getPrice() + "/" + goodsMessgeBean.getGoodsUnit());
                                }
                                if (TextUtils.isEmpty(goodsMessgeBean.getOldPrice())) {
                                    oldPriceTv.setVisibility(View.GONE);
                                } else {
                                    oldPricell.setVisibility(View.VISIBLE);
                                    oldPriceTv.setText("¥" + goodsMessgeBean.getOldPrice().replace(",", ""));
                                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    if (Mutils.string2double(goodsMessgeBean.getPrice()) ==
                                            Mutils.string2double(goodsMessgeBean.getOldPrice().replace(",", ""))) {
                                        oldPriceTv.setVisibility(View.GONE);
                                    } else {
                                        oldPriceTv.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            if (ll_couponInfo.getVisibility() == View.VISIBLE) {
                                if ("1".equals(goodsMessgeBean.getIntegralSign())) {
                                    mIvIntegral.setVisibility(View.VISIBLE);
                                } else {
                                    mIvIntegral.setVisibility(View.GONE);
                                }
                            } else {
                                if ("1".equals(goodsMessgeBean.getIntegralSign())) {
                                    mIvIntegral2.setVisibility(View.VISIBLE);
                                } else {
                                    mIvIntegral2.setVisibility(View.GONE);
                                }
                            }
                            ll_limit_coupon.setVisibility(View.GONE);
                            ll_coupon.setVisibility(View.VISIBLE);
                            favourableOne = goodsMessgeBean.getFavourableOne();
                            discount = goodsMessgeBean.getDiscount();
                            listterner.setFavoutableOne(favourableOne, discount);
                            if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                ll_coupon.setVisibility(View.VISIBLE);
                                tv_coupon_title.setText("支付立减");
                                tv_coupon_content.setText(favourableOne + "元");
                            } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                ll_coupon.setVisibility(View.VISIBLE);
                                tv_coupon_title.setText("线上支付");
                                String shopDiscount = Mutils.removeZero(Arith.div(Arith.sub("100", discount) + "", "10", 2) + "");
                                tv_coupon_content.setText(shopDiscount + "折");
                            } else {
                                ll_coupon.setVisibility(View.GONE);
                            }
                        }
                        // Same limited-sale display as getGoodsDetail2.
                        if (limit == 1) {
                            if (!TextUtils.isEmpty(goodsMessgeBean.getFinishNum())) {
                                mBuyNum = Mutils.string2int(goodsMessgeBean.getFinishNum());
                                if (storeNum != -1) {
                                    rlProgress.setVisibility(View.VISIBLE);
                                    pbProgress.setProgress(mBuyNum);
                                    pbProgress.setMax(storeNum);
                                } else {
                                    rlProgress.setVisibility(View.GONE);
                                }
                                mTvBuyNum.setText("已抢" + mBuyNum + goodsMessgeBean.getGoodsUnit());
                            }
                            ll_limit_coupon.setVisibility(View.VISIBLE);
                            ll_coupon.setVisibility(View.GONE);
                            favourableOne = goodsMessgeBean.getFavourableOne();
                            discount = goodsMessgeBean.getDiscount();
                            listterner.setFavoutableOne(favourableOne, discount);
                            if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                ll_coupon2.setVisibility(View.VISIBLE);
                                tv_coupon_title2.setText("支付立减");
                                tv_coupon_content2.setText(favourableOne + "元");
                            } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                ll_coupon2.setVisibility(View.VISIBLE);
                                tv_coupon_title2.setText("线上支付");
                                String shopDiscount = Mutils.removeZero(Arith.div(Arith.sub("100", discount) + "", "10", 2) + "");
                                tv_coupon_content2.setText(shopDiscount + "折");
                            } else {
                                ll_coupon2.setVisibility(View.GONE);
                            }
                            tv_buy_big.setText(mMaxNum + goodsMessgeBean.getGoodsUnit());
                            tv_buy_small.setText(mMinNum + goodsMessgeBean.getGoodsUnit());
                            if (mMinNum <= 1) {
                                ll_buy_small.setVisibility(View.GONE);
                            } else {
                                ll_buy_small.setVisibility(View.VISIBLE);
                            }
                        }
                        // price and oldPrice follow the display rules and feed the estimated
                        // price.
                        if (!mFalsePriceFlag) {
                            price = goodsMessgeBean.getPrice();

                            if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                oldPrice = goodsMessgeBean.getMallPrice();
                            } else {
                                if (!TextUtils.isEmpty(goodsMessgeBean.getOldPrice())) {
                                    oldPrice = goodsMessgeBean.getOldPrice();
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                price = goodsMessgeBean.getMallPrice();
                            } else {
                                price = goodsMessgeBean.getPrice();
                            }
                            if (!TextUtils.isEmpty(goodsMessgeBean.getOldPrice())) {
                                oldPrice = goodsMessgeBean.getOldPrice();
                            }
                        }
                        String url = "";

                        if (imgUrls.get(0).getItemType() == 1) {
                            url = imgUrls.get(0).getCoverUrl();
                        } else if (imgUrls.get(0).getItemType() == 2) {
                            url = imgUrls.get(0).getUrl();
                        }
                        listterner.process(oldPrice, price, goodsMessgeBean.getPriceType(), goodsMessgeBean.getPriceTypeInfo(),
                                goodsMessgeBean.getClientSalesPolicyGoodsNewId(), goodsMessgeBean.getGoodsName(),
                                url, canUseItegralAndCouponShowSign, goodsMessgeBean.getPoints(),
                                goodsMessgeBean.getGoodsNum(), goodsMessgeBean.getGoodsUnit());
                        tvBuyNow.setClickable(true);
                        tvAddShopCar.setClickable(true);
                        tvGoodsField.setText(goodsMessgeBean.getFactoryName());
                        tvGoodsType.setText(goodsMessgeBean.getTypeName());
                        tvGoodsTag.setText(goodsMessgeBean.getTagName());
                        tvStand.setText(goodsMessgeBean.getStandardName());
                        if (!TextUtils.isEmpty(goodsMessgeBean.getPatternName())) {
                            tvGoodsPatternTitle.setVisibility(View.VISIBLE);
                            tvGoodsPattern.setText(goodsMessgeBean.getPatternName());
                        } else {
                            tvGoodsPatternTitle.setVisibility(View.GONE);
                            tvGoodsPattern.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(goodsMessgeBean.getMouthSizeName())) {
                            tvGoodsMouthTitle.setVisibility(View.VISIBLE);
                            tvGoodsMouth.setText(goodsMessgeBean.getMouthSizeName());
                        } else {
                            tvGoodsMouthTitle.setVisibility(View.GONE);
                            tvGoodsMouth.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(goodsMessgeBean.getSpeedLevelName())) {
                            tvSpeedLevelTitle.setVisibility(View.VISIBLE);
                            tvSpeedLevel.setText(goodsMessgeBean.getSpeedLevelName());
                        } else {
                            tvSpeedLevelTitle.setVisibility(View.GONE);
                            tvSpeedLevel.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(goodsMessgeBean.getCollectSign()) && !goodsMessgeBean.getCollectSign().equals("0")) {
                            ivCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.collect_selected));
                            ivCollect.setTag(1);
                            tvCollect.setTextColor(getResources().getColor(R.color.home_orange));
                            tvCollect.setText("已收藏");
                        } else {
                            ivCollect.setBackgroundDrawable(getResources().getDrawable(R.drawable.collect_normal));
                            tvCollect.setTextColor(getResources().getColor(R.color.wordcolor));
                            tvCollect.setText("收藏");
                            ivCollect.setTag(0);
                        }
                        mTypeId = goodsMessgeBean.getTypeId();
                        mStandardId = goodsMessgeBean.getStandardId();
                        // Labels are rebuilt as text chips when present.
                        List<GoodsBean.GoodsLabelsBean> labels = goodsMessgeBean.getGoodsLabels();
                        if (labels != null && labels.size() > 0) {
                            afl_label.setVisibility(View.VISIBLE);
                            afl_label.clearViews();
                            //自动流布局
                            for (int i = 0; i < labels.size(); i++) {
                                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_text3, afl_label, false);
                                ((TextView) view.findViewById(R.id.item_tvName)).setText(labels.get(i).getGoodsLabelName());
                                afl_label.addView(view);
                            }
                        }
                        // Warehouse stock is needed: needRefreshHouse is raised and the warehouse
                        // response continues to pricing.
                        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1") || enableReach) {
                            needRefreshHouse = true;
                            getOutOfComWarehouse();
                        } else {
                            // Without warehouses, pricing starts directly and the detail's stock
                            // state is reported.
                            initEstimatedPrice();
                            listterner.setStoreStatus(goodsMessgeBean.getStoreState());
                            // 添加商品浏览记录
                            if (TextUtils.isEmpty(comIdGoodId)) {
                                comIdGoodId = comId + goodsId;
                                TrackwareUtil trackwareUtil = new TrackwareUtil(mActivity);
                                trackwareUtil.addList(1, mSource, mSourceDetail, goodsId + "",
                                        comId, 0, 0, "", goodsMessgeBean.getStoreState());
                            }
                        }

                    } else {
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(mActivity, goodsMessgeBean.getMessage());
                    }
                }
            } catch (Exception e) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                Log.i("异常", String.valueOf(e.getMessage()));
                myProgressDialog.dismiss();
                e.printStackTrace();
                // For limited sales the message is set and both buttons route to onClick, which
                // closes this activity on this text.
                if (condition == 1 && limit == 1) {
                    if (alertDialog == null) {
                        showAlertDialog();
                    }
                    mTextViewMsg.setText("当前商品不是限时商品,请返回刷新重试");
                    mButtonNO.setOnClickListener(GoodsParamsFragment.this);
                    mButtonOK.setOnClickListener(GoodsParamsFragment.this);
                } else {
                    // Otherwise a login-timeout dialog is shown only when no dialog existed yet,
                    // and confirming closes all activities.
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
        }

        @Override
        public void onResponseFailure(String error, String requestFlag) {
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            // Timeout and refused-connection errors get fixed messages; any other error text is
            // shown as received.
            if (error.contains("timed out") || error.contains("TimeoutException")) {
                ZCUtils.showMsg(mActivity, "连接超时，请稍候重试！");
            } else if (error.contains("refused")) {
                ZCUtils.showMsg(mActivity, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mActivity, error);
            }

        }
    }
}
