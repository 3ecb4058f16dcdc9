package com.solrinix.app.client.fragment;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.bannervideo.VideoMultyItem;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Shows a product's parameters, prices and promotions. It hands the computed prices and sale
 * details to the host through FragmentInteraction.
 */
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {

    private FragmentInteraction listterner;

    private GoodsBean.GoodBean goodsEntity; // 商品信息
    private GoodsMessgeBean goodsMessgeBean;
    private String from;
    private List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy; // 商品信息中带的优惠信息
    private String goodsUnit;//判断商品详情中的商品单位
    private String noShowOtherStore;//是否不显示其它仓库商品

    /**
     * When true, the shown and reported price prefers mallPrice over getPrice.
     */
    private boolean mFalsePriceFlag = false;

    private int mBuyNum = 0; // 已抢数量

    private int mMaxNum = 0;//限时抢购最大数量

    private int mMinNum = 0;//限时抢购最小数量
    private int limit;//是否为限时抢购

    private String goodsId;
    private String comId;

    private String mPromotionId = "";
    private String mTypeId = "";
    private String mStandardId = "";

    private String favourableOne;//优惠
    private String discount;

    String price; // 普通商品实际支付金额或者限时抢购商品的支付金额
    String oldPrice = ""; // 普通商品划线价格或者限时抢购商品的原价，没有原价不显示原价

    ArrayList<VideoMultyItem> imgUrls = new ArrayList<>();
    private boolean canUseItegralAndCouponShowSign = false;
    private AlertDialog show;

    ImageView ivCollect;
    TextView tvStoreState;
    TextView tvSpeedLevelTitle;
    TextView tvSpeedLevel;
    TextView tvGoodsField;
    TextView tvGoodsType;
    TextView tvGoodsTag;
    TextView tvStand;
    TextView tvBuyNow;
    TextView tvAddShopCar;
    TextView tvCollect;
    TextView tvGoodsPrive;
    TextView tvGoodsPattern;
    TextView tvGoodsPatternTitle;
    TextView tvGoodsMouth;
    TextView tvGoodsMouthTitle;
    private LinearLayout ll_couponInfo;
    private LinearLayout mLlTruePrice;
    LinearLayout ll_limit_coupon;
    LinearLayout ll_coupon;
    LinearLayout ll_coupon2;
    LinearLayout oldPricell;
    TextView oldPriceTv;
    /**
     * -1 means no stock total is known. The flash-sale progress bar uses it as its maximum.
     */
    private int storeNum = -1;
    TextView mIvIntegral;
    TextView mTvIntegral;
    TextView mIvIntegral2;
    private RelativeLayout rlProgress;
    private ProgressBar pbProgress;
    TextView mTvBuyNum;
    LinearLayout ll_buy_small;
    TextView tv_buy_big;
    TextView tv_buy_small;
    TextView tv_coupon_title;
    TextView tv_coupon_content;
    TextView tv_coupon_title2;
    TextView tv_coupon_content2;
    private boolean enableReach;
    private boolean needRefreshHouse;

    private String userLeaveNum;
    private LinearLayout item_retailPrice;
    private TextView tv_retailPrice;
    private String mallPrice;


    /**
     * Loads the goods detail and fills the price, coupon, flash-sale, attribute and favourite
     * views. It then reports the resulting prices to the listener. On success it ends with either
     * a warehouse refresh or the estimated-price step, so it should not be called before the
     * goods, company and image list fields are set.
     */
    private void getGoodsDetail2() {
        myProgressDialog.show();
        String url = "";

        // A limit of 1 marks a flash-sale item, which is served by a separate endpoint and also
        // drives the flash-sale block below.
        if (limit == 1) {
            url = base_url + "/MobilePhoneAction.do?method=getGoodsInfo4AppLimitTimeAndNum";
        } else {
            url = base_url + "/MobilePhoneAction.do?method=getGoodsInfo4App";
        }
        Map<String, String> params2 = new HashMap<>();
        params2.put("tokenId", tokenId);
        params2.put("comId", comId);
        params2.put("goodsId", goodsId);
        // A promotion id takes precedence. Only without one does a shopping-cart entry turn off
        // the batch policy and send its batch sort, or "-1" when the entity has none. In that case
        // from must not be null, and goodsEntity must be set when from is "shopCar".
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
                        // The response can arrive after the fragment is detached or the activity
                        // is finishing. Both checks return before any view or dialog is touched.
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() != null && getActivity().isFinishing()) {
                            return;
                        }
                        // On a network error the dialog is closed and nothing else changes, so the
                        // buy buttons keep their previous clickable state.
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
                        // The parsed bean and noShowOtherStore are kept even when the state is not
                        // 1.
                        goodsMessgeBean = ParseUtils.parseJson(response,
                                GoodsMessgeBean.class);
                        noShowOtherStore = goodsMessgeBean.getNoShowOtherStore();
                        if (goodsMessgeBean.getState() == 1) {

                            // The constant "0" fetches the batch policies first, and any other
                            // value builds the batch list with no data.
                            if ("0".equals(Constant.ISSHOWGOODSBATCHSORT)) {
                                getCompageSalesPolicyGoodsBatchSort();
                            } else
                                initBatch(null);

                            userLeaveNum = goodsMessgeBean.getUserLeaveNum();

                            initCoupData();

                            salesPolicy = goodsMessgeBean.getSalesPolicy();
                            showSales();

                            // The stock label is handled here only when SHOWCOMEWAREHOUSE is not
                            // "1". A concurrent sign of "1" always shows in stock, regardless of
                            // the store state text.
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

                            // An integral pay sign of "2" means the goods are exchanged for
                            // points. The cash price and retail price are hidden, and the activity
                            // is switched to exchange mode.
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

                                // A retail price of "-1" means none, the same as empty.
                                if (!TextUtils.isEmpty(goodsMessgeBean.getRetailPrice()) && !goodsMessgeBean.getRetailPrice().equals("-1")) {
                                    item_retailPrice.setVisibility(View.VISIBLE);
                                    tv_retailPrice.setText(goodsMessgeBean.getRetailPrice());
                                } else {
                                    item_retailPrice.setVisibility(View.GONE);
                                }

                                //普通商品价格展示
                                mallPrice = goodsMessgeBean.getMallPrice();
                                // With the flag off, the main price is getPrice. The
                                // struck-through price prefers mallPrice ("-1" means none) over
                                // oldPrice, and it is hidden when it equals the main price
                                // numerically.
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

                                            // Commas are stripped before comparing, so "1,200.00"
                                            // and "1200" count as equal and the struck-through
                                            // price is hidden.
                                            if (Mutils.string2double(goodsMessgeBean
                                                    .getPrice()) == Mutils.string2double(goodsMessgeBean.getOldPrice().replace(",", ""))) {
                                                oldPriceTv.setVisibility(View.GONE);
                                            } else {
                                                oldPriceTv.setVisibility(View.VISIBLE);
                                            }

                                        }
                                    }
                                } else {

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

                                // Which points icon is shown depends on ll_couponInfo's visibility
                                // at this moment. Anything that changes that visibility has to run
                                // before this block, as initCoupData does above.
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

                                // Shows the normal coupon row by default. The checks below hide it
                                // again when there is neither a reduction nor a discount.
                                ll_limit_coupon.setVisibility(View.GONE);
                                ll_coupon.setVisibility(View.VISIBLE);

                                favourableOne = goodsMessgeBean.getFavourableOne();
                                discount = goodsMessgeBean.getDiscount();
                                listterner.setFavoutableOne(favourableOne, discount);
                                // A fixed reduction wins over a percentage discount. The value "0"
                                // counts the same as empty.
                                if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                    ll_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon_title.setText("支付立减");
                                    tv_coupon_content.setText(favourableOne + "元");
                                } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                    ll_coupon.setVisibility(View.VISIBLE);
                                    tv_coupon_title.setText("线上支付");
                                    // The discount is a percentage off, turned into the local "折"
                                    // form as (100 − discount) / 10. For example, a discount of 15
                                    // gives 85 / 10 = 8.5, shown as 8.5折.
                                    String discount1 = Mutils.removeZero("" + Arith.div("" + Arith.sub("100", discount), "10", 2));
                                    tv_coupon_content.setText(discount1 + "折");
                                } else {
                                    ll_coupon.setVisibility(View.GONE);
                                }
                            }

                            // Runs after the cash-price block and overrides its coupon layout.
                            // Flash-sale goods show ll_limit_coupon and hide ll_coupon, and this
                            // also applies to goods exchanged for points.
                            if (limit == 1) {
                                if (!TextUtils.isEmpty(goodsMessgeBean.getFinishNum())) {
                                    mBuyNum = Mutils.string2int(goodsMessgeBean
                                            .getFinishNum());


                                    // A storeNum of -1 means no stock total is known, so the
                                    // progress bar stays hidden and only the bought count is
                                    // shown.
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
                                // A minimum of 0 or 1 is no real limit, so its row is hidden.
                                if (mMinNum <= 1) {
                                    ll_buy_small.setVisibility(View.GONE);
                                } else
                                    ll_buy_small.setVisibility(View.VISIBLE);
                            }

                            // These values go to the listener, not to the screen. oldPrice is only
                            // ever overwritten, so when the response carries no original price,
                            // the value from an earlier load, or "", is sent.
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
                            // Reads the first media item without a size check, so imgUrls must
                            // hold at least one item by the time a successful response arrives.
                            // Any item type other than 1 or 2 sends an empty image address.
                            if (imgUrls.get(0).getItemType() == 1) {
                                url1 = imgUrls.get(0).getCoverUrl();
                            } else if (imgUrls.get(0).getItemType() == 2) {
                                url1 = imgUrls.get(0).getUrl();
                            }

                            listterner
                                    .process(oldPrice, price,
                                            goodsMessgeBean.getPriceType(),
                                            goodsMessgeBean.getPriceTypeInfo(),
                                            goodsMessgeBean.getClientSalesPolicyGoodsNewId(),
                                            goodsMessgeBean.getGoodsName(),
                                            url1, canUseItegralAndCouponShowSign, goodsMessgeBean.getPoints(), goodsMessgeBean.getGoodsNum(), goodsMessgeBean.getGoodsUnit());

                            // Buying and adding to the cart become clickable only after a
                            // successful load.
                            tvBuyNow.setClickable(true);
                            tvAddShopCar.setClickable(true);

                            tvGoodsField.setText(goodsMessgeBean.getFactoryName());
                            tvGoodsType.setText(goodsMessgeBean.getTypeName());
                            tvGoodsTag.setText(goodsMessgeBean.getTagName());
                            tvStand.setText(goodsMessgeBean.getStandardName());

                            // For an empty pattern, both the title and the value are hidden. The
                            // mouth size and speed level rows below follow the same rule.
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
                                // The tag records the favourite state as 1 when collected and 0
                                // when not.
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

                            // The warehouse step runs when SHOWCOMEWAREHOUSE is "1" or reach is
                            // enabled, and only if needRefreshHouse is set. Every other path goes
                            // straight to the estimated price.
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
                            // On a failed state only the dialog is closed and the server message
                            // shown. Views and listener values keep what they had before.
                            myProgressDialog.dismiss();
                            ZCUtils.showMsg(mActivity, goodsMessgeBean.getMessage());
                        }
                    }
                });
    }

}
