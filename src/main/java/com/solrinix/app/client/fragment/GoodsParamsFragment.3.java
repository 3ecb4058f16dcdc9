package com.solrinix.app.client.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solrinix.app.adapter.GoodsDetailPolicysAdapter;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.adapter.RecommendGoodsAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.client.view.ChildViewPager;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.app.view.NoScrollWebView;
import com.solrinix.zhichengsoft.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Detail fragment for a single goods item. It casts its host to GoodsDetailFragmentActivity and
 * looks up many views in the host's layout, so it only works inside that activity.
 */
public class GoodsParamsFragment extends BaseFragment implements
        View.OnClickListener {

    TextView tvTotalImgNum;

    TextView tvGoodsComName;

    TextView tvGoodsName;

    TextView tvGoodsPrive,oldPriceTv;
    TextView item_estimatedPrice;

    TextView tvGoodsMouth;

    private LinearLayout ll_compagePolicy;
    private TextView tv_policyName, tv_to_policy;
    private LinearLayout ll_couponInfo;
    TextView tv_couponInfo;
    private TextView tv_coupon_desc, tv_coupon_desc_1;


    TextView tvSpeedLevel;

    TextView mTvBuyNum;

    LinearLayout llSale;
    TextView tvGoodsTag;

    ImageView ivMore;

    LinearLayout oldPricell;

    private TextView mTvTextDay;

    TextView tvCurrentNum;

    LinearLayout ll_buy_small;


    TextView tvStand;
    TextView tvGoodsPattern;
    private LinearLayout item_retailPrice;
    private TextView tv_retailPrice;

    TextView tvStoreState;

    TextView tv_sale, tv_buy_small;

    TextView tvGoodsField;

    TextView etGoodsNum;

    TextView tvGoodsType;

    TextView mIvIntegral, mIvIntegral2;

    TextView tvGoodsMouthTitle, tv_pc;

    TextView tvGoodsPatternTitle;

    TextView tvSpeedLevelTitle;

    private GoodsBean.GoodBean goodsEntity;

    ScrollView scContent;
    private TextView mTvMsg;

    private ChildViewPager viewPager;

    LinearLayout mLlGoodsNum;
    TextView tvSubtract;

    TextView tvAdd;

    LinearLayout ll_max_min, ll_coupon2, ll_coupon, ll_limit_coupon;
    TextView tv_buy_big, tv_coupon_title, tv_coupon_content, tv_coupon_title2, tv_coupon_content2;

    private boolean mFalsePriceFlag = false;

    TextView tvCollect;

    ImageView ivCollect;
    TextView tvAddShopCar;

    TextView tvBuyNow;
    LinearLayout ll_num;

    private HeaderGridView gv_pingjia_pic;
    private AutoFlowLayout afl_label;
    private TextView tv_pingjia_count;
    private TextView tv_pingjia_all;
    private TextView tv_pingjia_name;
    private TextView tv_pingjia_date;
    private TextView tv_pingjia_content;
    private TextView tv_clientPolicysMoney;
    private RecyclerView rv_clientPolicys, rv_more_local;
    private RecyclerView rv_out_store;
    private LinearLayout ll_pingjia;

    private NoScrollWebView webViewNet;
    /**
     * 限制购买数量
     */
    private int limit;
    /**
     * Starting quantity used when limit is 1. It stays 0 unless something sets it before initViews
     * runs.
     */
    private int mMinNum = 0;

    private String mSource = "";
    private String mSourceDetail = "";
    private String from;
    private String currentNum;

    private boolean mIsShow;
    private TextView mTvDay;
    TextView mTvHour, mTvMinutes, mTvSeconds, mTvIntegral;
    LinearLayout mLlPromotion;
    private LinearLayout mLlRecommend;
    private HeaderGridView mGvRecommendGoods;

    private RecommendGoodsAdapter mAdapter;

    HashMap<String, Integer> payCallMap;
    private RelativeLayout rl_clientPolicys, rlProgress;
    private View view_record_top;
    private ProgressBar pbProgress;
    private boolean isMore;
    private String goodsId;
    /**
     * -1 means the "storeNum" argument was absent.
     */
    private int storeNum = -1;
    AutoFlowLayout mFlowLayout;
    private LinearLayout ll_Warehouse, ll_order_num, ll_new_store_local, ll_local_input, ll_one_local_store, ll_new_store_out, ll_local_left;
    private TextView tv_order_num;
    private TextView tv_one_local_store, tv_one_local_store_num_title, tv_one_local_store_num, tv_subtractAmount_new, tv_goodsNum_new, tv_addAmount_new, tv_send;
    private ImageView iv_local_check;
    private List<GoodsMessgeBean.SalesPolicyEntity> clientPolicys = new ArrayList<>();
    private GoodsDetailPolicysAdapter goodsDetailPolicysAdapter;
    private LinearLayout mLlTruePrice;
    LinearLayout mLlBatchSelect;
    private FragmentInteraction listterner;
    /**
     * Finds views in both the fragment root and the host activity, then reads the arguments and
     * the goods entity. limit and mMinNum are read here, before the arguments, so they must
     * already hold their final values.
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

        // These views belong to the host activity's layout, not to this fragment's root view.
        // Looking them up in rootView would return null.
        mIvIntegral = (TextView) getActivity().findViewById(R.id.ivIntegral);
        mIvIntegral2 = (TextView) getActivity().findViewById(R.id.ivIntegral2);
        ivCollect = (ImageView) getActivity().findViewById(R.id.iv_collect);
        tvCollect = (TextView) getActivity().findViewById(R.id.tv_collect);
        tvAddShopCar = (TextView) getActivity().findViewById(R.id.tv_join_shopp);
        tvBuyNow = (TextView) getActivity().findViewById(R.id.tv_goods_buy);

        // The add-to-cart and buy buttons start unclickable.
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
        // Only an empty color string is skipped. A non-empty value that is not a valid color makes
        // parseColor throw.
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


        // This passes the field as it stands at this point, which is false unless it was changed
        // earlier.
        mAdapter.setFalsePriceFlag(mFalsePriceFlag);

        // Runs on every touch event, not only at the end of a scroll. The fast-click check keeps
        // repeated events at the bottom from starting several recommend loads.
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
                    // Both paths return false so the ScrollView still handles the touch and keeps
                    // scrolling.
                    return false;
                }
                return false;
            }
        });

        scContent.smoothScrollTo(0, 0);

        // With limit 1 the quantity box and currentNum start at mMinNum, which may be 0. Otherwise
        // the quantity starts at 1.
        if (limit == 1) {
            etGoodsNum.setText(mMinNum + "");
            currentNum = mMinNum + "";
        } else {
            currentNum = "1";
        }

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

        // getArguments() must be non-null here, or this line throws.
        mSource = getArguments().getString("source");
        mSourceDetail = getArguments().getString("sourceDetail");
        from = getArguments().getString("from");
        storeNum = getArguments().getInt("storeNum", -1);
        // "from" is normalized to "" so later code can compare it without a null check.
        if (TextUtils.isEmpty(from)) {
            from = "";
        }
        // The entity is shared with the host activity. initBatch adds entries to its batch sort
        // list.
        goodsEntity = ((GoodsDetailFragmentActivity) getActivity()).getGoodEntity();
        // Only the exact value "1" shows the warehouse row. Any other value leaves the layout's
        // default visibility.
        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
            ll_Warehouse.setVisibility(View.VISIBLE);
        }

        // Horizontal row of the client sales policies, backed by clientPolicys.
        rv_clientPolicys.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        goodsDetailPolicysAdapter = new GoodsDetailPolicysAdapter(clientPolicys);
        rv_clientPolicys.setAdapter(goodsDetailPolicysAdapter);
        tvGoodsName.setTextIsSelectable(true);
    }

    /**
     * Lenient integer parse. Commas are removed and trailing decimal zeros are stripped first, so
     * "1,200.00" gives 1200. A fractional value such as "1.5", overflow, non-numeric text, null
     * and empty all give 0. Negative values are kept.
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
     * Drops trailing zeros without scientific notation. For example, "100.00" gives "100" and
     * "1E+3" gives "1000". Text that BigDecimal cannot parse is returned unchanged.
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

        try {
            if (TextUtils.isEmpty(s)) {
                return 0;
            } else {
                // Unlike string2int, decimals are not stripped here, so "2.0" gives 0.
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
     * Merges batchSortsList into the goods entity's batch sorts, skipping values that are already
     * present, then redraws the batch chips. Existing entries keep their order and new ones are
     * appended in list order.
     */
    public void initBatch(List<String> batchSortsList) {
        List<GoodsBean.GoodsBatchSortsBean> batchSorts = goodsEntity.getGoodsBatchSorts();
        if (batchSortsList != null && batchSortsList.size() > 0) {
            for (int i = 0; i < batchSortsList.size(); i++) {
                // This branch is checked on every iteration. After the first add the list is
                // non-empty, so duplicates inside batchSortsList are added only once.
                if (batchSorts == null || batchSorts.size() <= 0) {
                    GoodsBean.GoodsBatchSortsBean goodsBatchSortsBean = new GoodsBean.GoodsBatchSortsBean();
                    goodsBatchSortsBean.setGoodsId(goodsId);
                    goodsBatchSortsBean.setGoodsBatchSort(batchSortsList.get(i));
                    batchSorts.add(goodsBatchSortsBean);
                } else {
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
            // The listener is told only when new values were passed in. Redrawing alone does not
            // notify it.
            listterner.setPolicyGoodsBatchSort(batchSorts);
        }
        if (batchSorts != null && batchSorts.size() > 0) {
            mLlBatchSelect.setVisibility(View.VISIBLE);
            // Views are cleared first so repeated calls don't stack duplicate chips.
            mFlowLayout.clearViews();
            for (int index = 0; index < batchSorts.size(); index++) {
                TextView tv = new TextView(mActivity);
                tv.setText(batchSorts.get(index).getGoodsBatchSort());
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setBackgroundResource(R.drawable.bg_shape_fillet_gray);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixels, not dp.
                lp.setMargins(0, 10, 10, 0);//(int left, int top, int right, int bottom)
                tv.setLayoutParams(lp);
                mFlowLayout.addView(tv);
                // The chip whose text exactly matches the entity's current batch sort is
                // highlighted. The match is case-sensitive and there is no match when the entity
                // has none.
                String goodsBatchSort = goodsEntity.getGoodsBatchSort();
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

    private void initEstimatedPrice() {
        // Anything string2int maps to 0 takes this branch: "0", empty, null, or a fractional
        // value.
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
     * True when the ScrollView is scrolled to its end, or when it has no child.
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
}
