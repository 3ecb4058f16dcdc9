package com.solrinix.app.client.fragment;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.PromotionPriceBean;
import com.solrinix.app.adapter.GoodsDetailPolicysAdapter;
import com.solrinix.app.client.ClientAddGoodsActivity;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Shows a goods item's price, old or mall price, coupons, limited promotion and policy details.
 * Each accepted value is passed on to the hosting screen through the interaction listener.
 */
public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {
    String price;
    String oldPrice = "";
    private String goodsId;
    private FragmentInteraction listterner;
    private GoodsBean.GoodBean goodsEntity;

    private List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy;
    private GoodsDetailPolicysAdapter goodsDetailPolicysAdapter;
    private LinearLayout ll_couponInfo;
    LinearLayout ll_coupon;
    TextView tv_coupon_title;
    TextView tv_coupon_content;
    LinearLayout ll_coupon2;
    TextView tv_coupon_title2;
    TextView tv_coupon_content2;
    LinearLayout oldPricell;
    TextView oldPriceTv;
    TextView item_estimatedPrice;
    private GoodsMessgeBean goodsMessgeBean;
    private String goodsUnit;
    private PopupWindow popupWindowDate5;
    private TextView tv_estimatedPrice_pop;
    private View view1_pop;
    private LinearLayout ll_compagePolicy_pop;
    private TextView tv_policyName_pop;
    private TextView tv_compagePolicyRemark;
    private TextView tv_gift_pop;
    private TextView tv_to_policy_pop;
    private String mallPrice;
    private LinearLayout ll_compagePolicy;
    private TextView tv_policyName;
    private TextView tv_to_policy;
    private LinearLayout ll_estimatedPrice_pop;
    TextView tvGoodsPrive;
    private TextView tv_price_pop;
    private boolean mFalsePriceFlag = false;
    LinearLayout mLlPromotion;
    private LinearLayout ll_Warehouse;
    private RelativeLayout rlProgress;
    private ProgressBar pbProgress;
    TextView mTvBuyNum;
    private int mBuyNum = 0;
    private int mMaxNum = 0;
    private int mMinNum = 0;
    LinearLayout ll_buy_small;
    TextView tv_buy_small;
    TextView tv_buy_big;
    /**
     * Counts consecutive detail reloads caused by a changed promotion id, capped at two.
     */
    private int requestDetailTime;
    private String mPromotionId = "";
    private String favourableOne; // 支付立减
    private String discount; // 线上支付，折扣
    private String mStopDate; // 结束时间
    private boolean isFirst2 = true;
    private boolean isFirst3 = true;
    private boolean isFirst4 = true;
    private String userLeaveNum;
    /**
     * -1 means the stock is not limited. Any other value is used as the progress bar maximum.
     */
    private int storeNum = -1; // -1表示不限制
    private List<GoodsMessgeBean.SalesPolicyEntity> clientPolicys = new ArrayList<>(); // 商品政策
    private TextView tv_clientPolicysMoney;
    private RelativeLayout rl_clientPolicys;
    private AlertDialog show;
    private String comId;
    /**
     * Holds the last limitTimeAndNumFlag from the server as an int, where 1 selects the limited
     * promotion layout.
     */
    private int limit;

    /**
     * 计算预估到手价
     */
    private void getEstimatedPrice(String useNum) {
        myProgressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("goodsId", goodsId);
        // Null values are sent as empty strings, so every key is always present in the request.
        map.put("price", StringUtils.null2Length0(price));
        map.put("comId", StringUtils.null2Length0(comId));
        map.put("num", useNum);
        map.put("favourableOne", StringUtils.null2Length0(favourableOne));
        map.put("discount", StringUtils.null2Length0(discount));
        // Always "1", so the server returns the combination-promotion fields read further down.
        map.put("searchCompagePolicySign", "1");
        map.put("clientSalesPolicyGoodsNewId", StringUtils.null2Length0(mPromotionId));
        // The first call sends the batch keys only when no promotion id is known yet. Every later
        // call always sends them.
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
                // Responses can arrive after the fragment is detached or the activity is closing.
                // They are dropped then, without touching views or the dialog.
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
                // Same guard as onError: no views are touched once the activity is gone or
                // finishing.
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
                        // Only the first successful response may replace the goods batch with the
                        // server's choice and rebuild the batch view. An empty batch from the
                        // server leaves the current one untouched.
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
                        // An empty flag counts as "0". Only the value 1 switches the page to the
                        // limited time-and-quantity promotion layout further down.
                        limit = string2int(limitTimeAndNumFlag);
                        listterner.setLimit(limit);

                        // A promotion id that differs from the one sent means the detail must be
                        // reloaded under the new promotion first. The rest of this response is
                        // skipped. The counter caps this at two reloads in a row, after which the
                        // returned id is accepted as is.
                        if (!StringUtils.null2Length0(mPromotionId).equals(StringUtils.null2Length0(clientSalesPolicyGoodsNewId)) && requestDetailTime < 2) {
                            mPromotionId = clientSalesPolicyGoodsNewId;
                            listterner.setPromotionId(mPromotionId);
                            // The warehouse row is shown only when the setting equals "1". Any
                            // other value, including empty, hides it.
                            if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                                ll_Warehouse.setVisibility(View.VISIBLE);
                            } else {
                                ll_Warehouse.setVisibility(View.GONE);
                            }
                            getGoodsDetail2();
                            requestDetailTime++;
                            return;
                        }

                        String cannotUseCouponsSign = bean.getCannotUseCouponsSign();
                        goodsMessgeBean.setCannotUseCouponsSign(cannotUseCouponsSign);
                        initCoupData();
                        // Reached only once the promotion id is accepted, so the reload counter
                        // starts over for the next mismatch.
                        requestDetailTime = 0;
                        mPromotionId = clientSalesPolicyGoodsNewId;
                        listterner.setPromotionId(mPromotionId);
                        // An empty price from the server keeps the previous price rather than
                        // blanking it.
                        price = !TextUtils.isEmpty(bean.getPrice()) ? bean.getPrice() : price;
                        oldPrice = bean.getOldPrice();
                        // When the flag is set, a real mall price replaces the current price as
                        // the main figure. Otherwise the current price is shown, with the mall
                        // price struck through as the reference.
                        if (!mFalsePriceFlag) {
                            tvGoodsPrive.setText(price + "/" + goodsUnit);
                            // An empty mallPrice or "-1" means there is no mall price. In that
                            // case the server's old price serves as the struck-through reference.
                            if (TextUtils.isEmpty(mallPrice) || "-1".equals(mallPrice)) {
                                if (TextUtils.isEmpty(oldPrice)) {
                                    oldPriceTv.setVisibility(View.GONE);
                                } else {
                                    oldPricell.setVisibility(View.VISIBLE);
                                    // Commas are removed before display and comparison, so
                                    // "1,200.00" is shown as "¥1200.00" and compared as 1200.0.
                                    oldPriceTv.setText("¥" + oldPrice.replace(",", ""));
                                    // 显示删除线
                                    oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    // The struck-through price is hidden when it is numerically
                                    // equal to the current price.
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
                        // Limited promotions show their payment offer inside the promotion panel,
                        // so the regular coupon row is hidden here.
                        if (limit == 1) {
                            ll_coupon.setVisibility(View.GONE);
                            mLlPromotion.setVisibility(View.VISIBLE);
                            mMaxNum = Mutils.string2int(bean.getMaxNum());
                            mMinNum = Mutils.string2int(bean.getMinNum());
                            mStopDate = bean.getStopDate();
                            // An empty store number means no stock limit (-1). With no limit the
                            // progress bar is hidden and only the sold count is shown.
                            storeNum = TextUtils.isEmpty(bean.getStoreNum()) ? -1 : Mutils.string2int(bean.getStoreNum());
                            userLeaveNum = bean.getUserLeaveNum();
                            // Sold count, progress bar and the "已抢" label are updated only when
                            // the server sends a finish number. Otherwise they keep their previous
                            // values.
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
                            // The minimum-purchase row is shown only when more than one unit is
                            // required.
                            if (mMinNum <= 1) {
                                ll_buy_small.setVisibility(View.GONE);
                            } else {
                                ll_buy_small.setVisibility(View.VISIBLE);
                            }
                            // 获取系统时间
                            getSystemTime();
                            mLlPromotion.setVisibility(View.VISIBLE);
                            // An instant reduction takes precedence over an online-payment
                            // discount. A value of "0" counts as none, and with neither present
                            // the row is hidden.
                            if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                ll_coupon2.setVisibility(View.VISIBLE);
                                tv_coupon_title2.setText("支付立减");
                                tv_coupon_content2.setText(favourableOne + "元");
                            } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                ll_coupon2.setVisibility(View.VISIBLE);
                                tv_coupon_title2.setText("线上支付");
                                // The server discount is taken as a percentage off and turned into
                                // a 折 figure. For example, discount "15" gives (100 - 15) / 10 =
                                // 8.5, shown as "8.5折". The result goes through Mutils.removeZero
                                // before the suffix is added.
                                String result = Arith.div(Arith.sub("100", discount) + "", "10", 2) + "";
                                result = Mutils.removeZero(result);
                                tv_coupon_content2.setText(result + "折");
                            } else {
                                ll_coupon2.setVisibility(View.GONE);
                            }
                        } else {
                            mLlPromotion.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(favourableOne) && !favourableOne.equals("0")) {
                                ll_coupon.setVisibility(View.VISIBLE);
                                tv_coupon_title.setText("支付立减");
                                tv_coupon_content.setText(favourableOne + "元");
                            } else if (!TextUtils.isEmpty(discount) && !discount.equals("0")) {
                                ll_coupon.setVisibility(View.VISIBLE);
                                tv_coupon_title.setText("线上支付");
                                // Same 折 conversion as the limited-promotion branch: discount "20"
                                // gives (100 - 20) / 10 = 8.
                                String result = Arith.div(Arith.sub("100", discount) + "", "10", 2) + "";
                                result = Mutils.removeZero(result);
                                tv_coupon_content.setText(result + "折");
                            } else {
                                ll_coupon.setVisibility(View.GONE);
                            }
                            // The progress dialog is dismissed here only on the non-limited path.
                            myProgressDialog.dismiss();
                        }

                        String estimatedPrice = bean.getEstimatedPrice();
                        Log.e("hel", "预估到手价onResponse: " + estimatedPrice);
                        // The estimated price shows only when the setting is "1", the value is
                        // non-empty, and it differs numerically from the current price. Otherwise
                        // both the page row and the popup row are hidden.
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

                        // Final so the click listeners below can capture it. The listeners are set
                        // again on every response carrying a policy, so they always open the
                        // latest policy.
                        final String compagePolicyId = bean.getCompagePolicyId();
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
                            // The separator in the popup follows the estimated-price row. It
                            // relies on the estimated-price block above having already set that
                            // row's visibility for this response.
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
                                // Gift names arrive comma-separated. A single name gets no number.
                                // Several are numbered from 1, one per line, with no newline after
                                // the last. For example, "A,B" becomes "【赠品1】A\n【赠品2】B".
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
                        // The list is cleared and refilled in place and the adapter is notified. A
                        // null or empty result only hides the section, so the list keeps its
                        // previous entries.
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
                        // A state other than 1 shows the server's message and leaves the displayed
                        // prices unchanged.
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast(bean.getMessage());
                    }
                } catch (Exception e) {
                    myProgressDialog.dismiss();
                }
            }
        });
    }
}
