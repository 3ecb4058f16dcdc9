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

/**
 * 商品参数
 */

public class GoodsParamsFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * 宿主Activity需实现的回调
     */
    public interface FragmentInteraction {
        /**
         * Callbacks the host activity must implement. They are reached through listterner, which
         * is only non-null between onAttach and onDetach.
         */
        void process(String p0, String p1, String p2, String p3, String p4, String p5, String p6, boolean p7, String p8,
                String p9, String p10);

        void setCanUseItegralAndCouponShowSign(boolean p0);

        void setConcurrentSign(String p0);

        void setFavoutableOne(String p0, String p1);

        void setGoodsBatchSort(String p0);

        void setInputNum(int p0);

        void setLimit(int p0);

        void setLocalOutNum(int p0, int p1);

        void setMoveoutComeWarehouseId(String p0, int p1, boolean p2, int p3);

        void setOrderNum(String p0);

        void setOutStoreShowWay(String p0);

        void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> p0);

        void setPrice(String p0);

        void setPromotionId(String p0);

        void setStoreStatus(String p0);

        void setlimitClientSalesPolicyPriceSign(String p0, String p1, String p2);

        void showAddWindow();
    }

    private static final int GOODS_PARAMS = 1;// 商品参数
    /**
     * Bundle key for pagerPosition in the saved instance state.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    private static final String TAG = "GoodsParamsFragment";
    private AutoFlowLayout afl_label;
    private String comIdGoodId;
    private CouponPopAdapter couponPopAdapter;
    private CouponSendPopAdapter couponSendPopAdapter;
    private String currentNum;
    private String discount;
    private boolean enableReach;
    private EditText etAlertNum;
    TextView etGoodsNum;
    private String favourableOne;
    private String from;
    private GoodsDetailPolicysAdapter goodsDetailPolicysAdapter;
    private GoodsBean.GoodBean goodsEntity;
    private GoodsMessgeBean goodsMessgeBean;
    private String goodsUnit;
    private HeaderGridView gv_pingjia_pic;
    private ImageButton ibAdd;
    private ImageButton ibSub;
    private boolean isMore;
    TextView item_estimatedPrice;
    private LinearLayout item_retailPrice;
    ImageView ivCollect;
    ImageView ivMore;
    private ImageView iv_local_check;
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
    private int localNum;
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
    private boolean needRefreshHouse;
    private String noShowOtherStore;
    TextView oldPriceTv;
    LinearLayout oldPricell;
    private int outNum;
    private String outStoreState;
    HashMap<String,Integer> payCallMap;
    private ProgressBar pbProgress;
    private PopupWindow popupWindowDate5;
    String price;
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
    private String userLeaveNum;
    private View view1_pop;
    private ChildViewPager viewPager;
    private View view_record_top;
    private NoScrollWebView webViewNet;
    private MyOnResponseListener myOnResponseListenr = null;
    int pagerPosition = 0;
    private boolean showStore = true;
    /**
     * When true, the original price is shown next to the current price.
     */
    private boolean mFalsePriceFlag = false;//是否显示原价标识
    private int mBuyNum = 0;
    private int mMaxNum = 0;
    private int mMinNum = 0;
    private int mPromotionTime = 0;
    private String mPromotionId = "";//促销ID
    private int pageNo = 0;//页码
    private String mTypeId = "";
    private String mStandardId = "";
    String oldPrice = "";
    /**
     * Final list so the reference stays fixed, and its contents are replaced in place.
     */
    private final List<ComWarehouseBean.ResultBean> houseDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> localShowDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> localExpentDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outShowDatas = new ArrayList<>();
    private List<ComWarehouseBean.ResultBean> outExpentDatas = new ArrayList<>();
    private boolean canEditLocal = true;
    private boolean isFirst = true;
    private boolean isFirst2 = true;
    private boolean isFirst3 = true;
    private boolean isFirst4 = true;
    private boolean localSelect = true;
    private String mSource = "";
    private String mSourceDetail = "";
    private boolean finishPage = true;
    private int storeNum = -1;
    private List<GoodsMessgeBean.SalesPolicyEntity> clientPolicys = new ArrayList<>();

    // 根据输入数量显示本地/外地仓的发货时间
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Only runs when enableReach is set. It always makes tv_send visible, then chooses the
            // text by how the typed quantity splits between local and outside stock. If localNum
            // is negative, no branch matches and the previous text stays. goodsMessgeBean must
            // already be set whenever localSelect is true.
            if (enableReach) {
                tv_send.setVisibility(View.VISIBLE);
                // When the local warehouse is not selected, the whole typed quantity is shown with
                // the outside delivery text, whatever the stock numbers are.
                if (!localSelect) {
                    tv_send.setText(editable + goodsUnit + Constant.DELIVERYTIME_OUTOF);
                } else if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
                    // With concurrent sign "1", the outside part is not capped. With localNum 5
                    // and any outNum, typing 10 gives "5 from local, 5 from outside".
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
                    // Without the concurrent sign, the outside part is capped at outNum. With
                    // localNum 5 and outNum 3, typing 10 gives "5 from local, 3 from outside", so
                    // the 2 units beyond both stocks are not shown.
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
            // Only message code 0 updates the countdown, and other codes are ignored. This handler
            // only redraws the current mPromotionTime and never changes it.
            if (message.what == 0) {
                if (mPromotionTime > 0) {
                    // mPromotionTime is read as whole seconds and split into day, hour, minute and
                    // second, each zero-padded to two digits. For example, 90061 gives "01", "01",
                    // "01", "01", and 59 gives "00", "00", "00", "59".
                    String day = mPromotionTime / 3600 / 24 > 9
                            ? mPromotionTime / 3600 / 24 + ""
                            : "0" + mPromotionTime / 3600 / 24;
                    String hour = mPromotionTime / 3600 % 24 > 9
                            ? mPromotionTime / 3600 % 24 + ""
                            : "0" + mPromotionTime / 3600 % 24;
                    String minute = mPromotionTime % 3600 / 60 > 9
                            ? mPromotionTime % 3600 / 60 + ""
                            : "0" + mPromotionTime % 3600 / 60;
                    // % 3600 % 60 gives the same result as % 60, the seconds left within the
                    // current minute.
                    String second = mPromotionTime % 3600 % 60 > 9
                            ? "" + mPromotionTime % 3600 % 60
                            : "0" + mPromotionTime % 3600 % 60;
                    // The day cell and its label are hidden when under one full day remains, so
                    // only hours, minutes and seconds show.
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
    ArrayList<VideoMultyItem> imgUrls = new ArrayList<>();
    int defaultSelect = -1;
    private boolean canUseItegralAndCouponShowSign = false;
    private String goodsId;
    private String comId;
    private int limit;
    private String mStartDate;
    private String mStopDate;
    private boolean mIsShow;

    public GoodsParamsFragment() {
    }

    /**
     * These values live only in fields and are not put in the arguments Bundle. When the system
     * re-creates the fragment, it uses the empty constructor, so they fall back to their field
     * defaults.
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
        // Fails at attach time rather than on the first callback if the host activity cannot take
        // the callbacks.
        if (!(activity instanceof FragmentInteraction)) {
            throw new IllegalArgumentException(
                    "activity must implements FragmentInteraction");
        }
        listterner = (FragmentInteraction) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host reference is dropped here, so any callback that can run after detach, such as a
        // timer tick or a network reply, finds listterner null.
        listterner = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_goodsparams, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initEvents();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 在Fragment中的状态如果被保存，则在这里将其取出
        if (savedInstanceState != null) {
            // Restores the pager position saved under STATE_POSITION. On a first creation it stays
            // 0.
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        // Goods detail is only requested when the fragment is visible to the user and the
        // isConnected flag is set, so hidden pages in a pager do not fetch on creation.
        if (getUserVisibleHint() && isConnected) {
            getGoodsDetail();
        }
    }
}
