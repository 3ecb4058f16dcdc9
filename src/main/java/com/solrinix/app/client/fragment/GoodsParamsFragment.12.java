package com.solrinix.app.client.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.adapter.GoodsViewPagerAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.client.view.ChildViewPager;
import com.solrinix.app.photo.utils.PhotoActivity;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.bannervideo.VideoMultyItem;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a goods item's images, prices, coupons, attributes and limited-time progress, and reports
 * the chosen values to the host activity.
 */
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {
    TextView oldPriceTv, tvGoodsName, tvGoodsPrive, tvGoodsField, tvGoodsType, tvGoodsTag, tvStand, tvCurrentNum, tvBuyNow,
            tvTotalImgNum, tvAddShopCar, tvGoodsPatternTitle, tvGoodsPattern, tvGoodsMouthTitle, tvGoodsMouth,
            tvSpeedLevelTitle, tvSpeedLevel, tv_buy_small, tv_buy_big, tvGoodsComName;
    private RelativeLayout rlProgress;
    private ProgressBar pbProgress;
    private StoreOutAdapter storeOutAdapter;
    LinearLayout ll_coupon, ll_limit_coupon, ll_coupon2, oldPricell, ll_buy_small;
    private LinearLayout ll_couponInfo;
    private ChildViewPager viewPager;
    /**
     * Kept across reloads so the image pager returns to the page that was showing.
     */
    int pagerPosition = 0;
    private LinearLayout mLlTruePrice;
    TextView mTvIntegral, tv_coupon_title, tv_coupon_content, tv_coupon_title2, tv_coupon_content2, mTvBuyNum;
    TextView mIvIntegral, mIvIntegral2;
    private boolean mFalsePriceFlag = false;
    private int mBuyNum = 0;
    private int mMaxNum = 0;
    // 最小购买量
    private int mMinNum = 0;
    private String mTypeId = "";
    private String mStandardId = "";
    String price;
    String oldPrice = "";
    private AutoFlowLayout afl_label;
    ImageView ivCollect;
    TextView tvCollect, tvStoreState;
    private TextView tv_retailPrice;
    private String goodsId;
    private String comId;
    private GoodsMessgeBean goodsMessgeBean;
    private String from;
    private int limit;
    private String goodsUnit;
    private String mSource = "", mSourceDetail = "";
    private String comIdGoodId;
    private String noShowOtherStore;
    /**
     * -1 means the stock total is unknown, and it hides the limited-time progress bar.
     */
    private int storeNum = -1;
    private String mallPrice;    //  商城价
    private String discount;    //  折扣
    private String favourableOne;    //  立减
    private String userLeaveNum;
    private LinearLayout item_retailPrice;
    private boolean enableReach;
    private List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy;
    private boolean needRefreshHouse;
    private GoodsBean.GoodBean goodsEntity;

    ArrayList<VideoMultyItem> imgUrls = new ArrayList<>();
    private boolean canUseItegralAndCouponShowSign = false;

    /**
     * Callbacks from this fragment to its host, carrying the price, coupon, batch, warehouse and
     * quantity settings taken from the details response.
     */
    public interface FragmentInteraction {
        void process(String oldPrice, String price, String priceType, String priceTypeInfo, String picingPolicyGoodsId,
                     String goodsName, String goodsImg, boolean canUseItegralAndCouponShowSign, String goodsIntegral,
                     String maxQuantity, String goodsUnit);

        void setCanUseItegralAndCouponShowSign(boolean canUseItegralAndCouponShowSign);

        /**
         * 商品限时
         *
         * @param limit
         */
        void setLimit(int limit);

        /**
         * 商品价格
         *
         * @param promotionPrice
         */
        void setPrice(String promotionPrice);

        void showAddWindow();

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
        void setPromotionId(String promotionId);
    }

    private FragmentInteraction listterner;

    @Override
    public String getFragmentName() {
        return "GoodsParamsFragment";
    }

    /**
     * Exposed to page scripts so that tapping an image opens it in PhotoActivity. An empty path is
     * ignored.
     */
    public class JavascriptInterface {
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            Log.e("hel", "openImage: " + img);
            if (!TextUtils.isEmpty(img)) {
                Intent intent = new Intent(mActivity, PhotoActivity.class);
                intent.putExtra("TAG", 4);
                intent.putExtra("IMAGEPATH", img);
                startActivity(intent);
            }

        }
    }

    /**
     * 处理商品详情请求的结果
     **/
    class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {

        /**
         * Fills the whole goods detail screen from one details response and forwards prices,
         * coupons and stock settings to the host through listterner.
         */
        @Override
        public void onResponseSucceed(String result, String requestFlag) {
            // The response can arrive after the fragment is detached or the activity is closing,
            // and then no view may be touched.
            if (getActivity() == null) {
                return;
            }
            if (getActivity() != null && getActivity().isFinishing()) {
                return;
            }
            try {
                // Only responses that arrive while condition is 1 are handled. Any other value is
                // ignored without any UI change.
                if (condition == 1) {
                    Log.i("商品详情", result);
                    goodsMessgeBean = ParseUtils.parseJson(result, GoodsMessgeBean.class);
                    noShowOtherStore = goodsMessgeBean.getNoShowOtherStore();
                    // The concurrent sign is passed on before the state check, so the adapter and
                    // the host receive it even when the response reports failure.
                    storeOutAdapter.setConcurrentSign(goodsMessgeBean.getConcurrentSign());
                    listterner.setConcurrentSign(goodsMessgeBean.getConcurrentSign());
                    if (goodsMessgeBean.getState() == 1) {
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
                        // Cleared before every rebuild so a repeated response does not append
                        // duplicate pages.
                        imgUrls.clear();
                        String videoSrc = goodsMessgeBean.getVideoSrc();
                        String videoCoverSrc = goodsMessgeBean.getVideoCoverSrc();
                        // The video is only added when both the source and the cover are present.
                        // It is added before any image, so it becomes page 0 and its cover is the
                        // picture passed to process().
                        if (!TextUtils.isEmpty(videoSrc) && !TextUtils.isEmpty(videoCoverSrc)) {
                            VideoMultyItem videoMultyItem = new VideoMultyItem(base_url + "/" + videoSrc + "&tokenId=" + tokenId, 1);
                            videoMultyItem.setCoverUrl(base_url + "/" + videoCoverSrc + "&tokenId=" + tokenId);
                            imgUrls.add(videoMultyItem);
                        }

                        // newImgs takes priority over imgs, and imgs is only used when newImgs is
                        // null or empty. newImgs URLs get no tokenId suffix, while imgs and video
                        // URLs do.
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
                        // If there is no video and no image, a single item whose URL is the
                        // literal "null" is added. This keeps the pager at one page, gives a count
                        // of 1, and keeps imgUrls.get(0) below from failing.
                        if (imgUrls.size() <= 0) {
                            VideoMultyItem videoMultyItem = new VideoMultyItem("null", 2);
                            imgUrls.add(videoMultyItem);
                        }
                        tvTotalImgNum.setText(imgUrls.size() + "");
                        // pagerPosition is 0-based and the counter is 1-based, so position 0 shows
                        // "1". The pager is then restored to the same page after the reload.
                        tvCurrentNum.setText(pagerPosition + 1 + "");
                        GoodsViewPagerAdapter adapter = new GoodsViewPagerAdapter(mActivity, imgUrls);
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(pagerPosition);

                        tvGoodsComName.setText(goodsMessgeBean.getComName());
                        tvGoodsName.setText(goodsMessgeBean.getGoodsName());
                        // When SHOWCOMEWAREHOUSE is "1" this label is left untouched and stock
                        // comes from the warehouse request instead. A concurrent sign of "1"
                        // always shows in stock, whatever storeState is.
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
                        // An integral pay sign of "2" switches to a points-only display: the price
                        // and retail rows are hidden. The host must be a
                        // GoodsDetailFragmentActivity, because a failed cast here is caught below
                        // and ends in the error dialog.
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
                            // When mFalsePriceFlag is false, the server price is shown and the
                            // mall price, or failing that the old price, is struck through. When
                            // it is true, the mall price becomes the shown price and only the old
                            // price can be struck through.
                            if (!mFalsePriceFlag) {
                                tvGoodsPrive.setText(goodsMessgeBean.getPrice() + "/" + goodsMessgeBean.getGoodsUnit());
                                // An empty mall price or "-1" is treated as no mall price. The
                                // retail price above uses the same rule.
                                if (!TextUtils.isEmpty(goodsMessgeBean.getMallPrice()) && !"-1".equals(goodsMessgeBean.getMallPrice())) {
                                    oldPricell.setVisibility(View.VISIBLE);
                                    oldPriceTv.setText("¥" + goodsMessgeBean.getMallPrice());
                                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    // The values are compared as numbers, so "100" and "100.00"
                                    // match and the struck-through price is hidden when it equals
                                    // the selling price.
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
                                        // Thousands separators are removed so "1,200" displays and
                                        // compares as 1200.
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
                            // Which integral badge is used depends on whether ll_couponInfo is
                            // already visible when this response arrives.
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
                            // These are the defaults for non-limit items. The branches below may
                            // still hide ll_coupon when there is neither an instant reduction nor
                            // a discount.
                            ll_limit_coupon.setVisibility(View.GONE);
                            ll_coupon.setVisibility(View.VISIBLE);
                            favourableOne = goodsMessgeBean.getFavourableOne();
                            discount = goodsMessgeBean.getDiscount();
                            listterner.setFavoutableOne(favourableOne, discount);
                            // An instant reduction wins over a discount. The value "0" counts the
                            // same as absent for both.
                            if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                ll_coupon.setVisibility(View.VISIBLE);
                                tv_coupon_title.setText("支付立减");
                                tv_coupon_content.setText(favourableOne + "元");
                            } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                ll_coupon.setVisibility(View.VISIBLE);
                                tv_coupon_title.setText("线上支付");
                                // The discount field is turned into a 折 label as (100 - discount)
                                // / 10, kept to 2 places and then passed through
                                // Mutils.removeZero. For example, a discount of 15 gives 85 / 10 =
                                // 8.5, shown as "8.5折".
                                String shopDiscount = Mutils.removeZero(Arith.div(Arith.sub("100", discount) + "", "10", 2) + "");
                                tv_coupon_content.setText(shopDiscount + "折");
                            } else {
                                ll_coupon.setVisibility(View.GONE);
                            }
                        }
                        // This block runs after the regular price block and overrides its coupon
                        // rows: for limit == 1 the limited-time coupon row is shown and the
                        // regular one is hidden. Moving it earlier would let the regular block
                        // win.
                        if (limit == 1) {
                            if (!TextUtils.isEmpty(goodsMessgeBean.getFinishNum())) {
                                mBuyNum = Mutils.string2int(goodsMessgeBean.getFinishNum());
                                // storeNum of -1 means no stock total is known, so the progress
                                // bar is hidden. The sold count text is still shown.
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
                                // Uses the same 折 formula as the regular coupon row. For example,
                                // a discount of 20 gives (100 - 20) / 10 = 8.0 before
                                // Mutils.removeZero, and the result goes into the limited-time
                                // row.
                                String shopDiscount = Mutils.removeZero(Arith.div(Arith.sub("100", discount) + "", "10", 2) + "");
                                tv_coupon_content2.setText(shopDiscount + "折");
                            } else {
                                ll_coupon2.setVisibility(View.GONE);
                            }
                            tv_buy_big.setText(mMaxNum + goodsMessgeBean.getGoodsUnit());
                            tv_buy_small.setText(mMinNum + goodsMessgeBean.getGoodsUnit());
                            // A minimum purchase of 0 or 1 is treated as no minimum, so the row is
                            // hidden.
                            if (mMinNum <= 1) {
                                ll_buy_small.setVisibility(View.GONE);
                            } else {
                                ll_buy_small.setVisibility(View.VISIBLE);
                            }
                        }
                        // The price and oldPrice sent to the host follow the same choice as the
                        // display above. oldPrice is never reset here, so when no source value
                        // exists it keeps its previous value.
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

                        // imgUrls can never be empty here because of the placeholder added above,
                        // so get(0) is always valid. A video item contributes its cover URL and an
                        // image item contributes its own URL.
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
                        // Any non-empty collect sign other than "0" counts as collected. The view
                        // tag mirrors this as 1 or 0.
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
                        List<GoodsBean.GoodsLabelsBean> labels = goodsMessgeBean.getGoodsLabels();
                        if (labels != null && labels.size() > 0) {
                            afl_label.setVisibility(View.VISIBLE);
                            // Old labels are removed before the new ones are inflated so a reload
                            // does not duplicate them. When the label list is empty the layout is
                            // left as it was.
                            afl_label.clearViews();
                            //自动流布局
                            for (int i = 0; i < labels.size(); i++) {
                                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_text3, afl_label, false);
                                ((TextView) view.findViewById(R.id.item_tvName)).setText(labels.get(i).getGoodsLabelName());
                                afl_label.addView(view);
                            }
                        }
                        // && binds tighter than ||, so this reads (SHOWCOMEWAREHOUSE is "1") ||
                        // enableReach. That path hands the rest of the work to the warehouse
                        // request. The else path sets the estimated price and stock status and
                        // records the view.
                        if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1") || enableReach) {
                            needRefreshHouse = true;
                            getOutOfComWarehouse();
                        } else {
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
                        // A state other than 1 ends the load: the progress dialog is closed and
                        // the server message is shown.
                        myProgressDialog.dismiss();
                        ZCUtils.showMsg(mActivity, goodsMessgeBean.getMessage());
                    }
                }
            } catch (Exception e) {
                // The activity is re-checked before any dialog is shown because the exception may
                // have been raised after detaching.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                Log.i("异常", String.valueOf(e.getMessage()));
                myProgressDialog.dismiss();
                e.printStackTrace();
                // For limited-time items, a failure while parsing or filling the views is reported
                // as the item no longer being limited-time. Both buttons go to this fragment's
                // onClick.
                if (condition == 1 && limit == 1) {
                    if (alertDialog == null) {
                        showAlertDialog();
                    }
                    mTextViewMsg.setText("当前商品不是限时商品,请返回刷新重试");
                    mButtonNO.setOnClickListener(GoodsParamsFragment.this);
                    mButtonOK.setOnClickListener(GoodsParamsFragment.this);
                } else {
                    // Any other failure is reported as a login timeout, and OK closes every
                    // activity. This is only wired up when no alert dialog exists yet.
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
            // The failure is classified by substring: timeouts and refused connections get fixed
            // messages, and anything else shows the raw error text.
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
