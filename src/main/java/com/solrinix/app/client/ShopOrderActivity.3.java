package com.solrinix.app.client;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.PolicyGiftAdapter;
import com.solrinix.app.bean.InvoiceBean;
import com.solrinix.app.bean.WeiXinBean;
import com.solrinix.app.client.bean.DetailsDetailBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarPolicyBean;
import com.solrinix.app.client.view.HorizontalListView;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This screen builds the order summary from cart rows, a single buy-now item or a goods list, and
 * receives the red pack selection through SelectRedPackCb.
 */
public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb {

    @ViewInject(R.id.tv_sp_goods_price)
    TextView tvShopTotalMoney;
    @ViewInject(R.id.tv_sp_price)
    TextView tvTotalMoney;
    @ViewInject(R.id.ll_cx)
    LinearLayout llCx;
    @ViewInject(R.id.rv_gift)
    RecyclerView rv_gift;
    @ViewInject(R.id.tv_sumSaleFavourable)
    TextView tv_sumSaleFavourable;
    @ViewInject(R.id.ll_sumSaleFavourable)
    LinearLayout ll_sumSaleFavourable;
    @ViewInject(R.id.ll_invoice)
    LinearLayout llInvoice;
    @ViewInject(R.id.jifenLayout)
    LinearLayout jifenLayout;
    @ViewInject(R.id.redPackLayout)
    LinearLayout redPackLayout;
    @ViewInject(R.id.tv_sum_number)
    TextView tvGoodsAmount;
    @ViewInject(R.id.tv_coupon_title)
    TextView tv_coupon_title;
    @ViewInject(R.id.tv_coupon_content)
    TextView tv_coupon_content;
    @ViewInject(R.id.tv_heji)
    TextView tv_heji;
    @ViewInject(R.id.redPackMoneyTv)
    TextView redPackMoneyTv;
    @ViewInject(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @ViewInject(R.id.rl_policy_gift)
    RelativeLayout rl_policy_gift;
    @ViewInject(R.id.lv_image)
    HorizontalListView lvImage;
    @ViewInject(R.id.llUrgent)
    LinearLayout mLlUrgent;
    @ViewInject(R.id.ll_sp_goods1)
    LinearLayout llGood;
    @ViewInject(R.id.ll_sp_sum_number)
    LinearLayout llMoreGoods;
    @ViewInject(R.id.iv_good)
    ImageView ivGood;
    @ViewInject(R.id.tv_goods_name)
    TextView goodsName;
    @ViewInject(R.id.tv_goods_number)
    TextView goodsNum;
    @ViewInject(R.id.tv_goods_price)
    TextView goodsPrice;
    @ViewInject(R.id.ll_need_jifen)
    LinearLayout ll_need_jifen;
    @ViewInject(R.id.need_jifen)
    TextView need_jifen;
    @ViewInject(R.id.llGoodsPrice)
    LinearLayout mLlGoodsPrice;
    @ViewInject(R.id.llGoodsIntegral)
    LinearLayout mLlGoodsIntegral;
    @ViewInject(R.id.tvGoodsIntegral)
    TextView mTvGoodsIntegral;
    @ViewInject(R.id.llHideInfo2)
    LinearLayout mLlHideInfo2;
    @ViewInject(R.id.iv_goods_info_arrow)
    ImageView iv_goods_info_arrow;


    View view;

    InvoiceBean invoiceBean;
    MyonResponseNetFinish mOnResponseNetFinsih;
    private ShopCarBean shopCarBean;
    private GoodsBean.GoodBean goodsBean;
    private String mGoodsId;
    private ArrayList<String> goodsBatchSorts;
    private Map<String, String> comMoney;
    private String getInvoicUrl;
    String getUserCanBuyUrl;
    private String getCreditUrl;
    private String onLineDivPrice;
    private PolicyGiftAdapter policyGiftAdapter;
    private String sumSaleFavourable;
    private String usedIntegral;// 使用的积分数
    private String onLinePaySign;
    private String onlineFavourableOnes;
    private String onlineDiscounts;
    private String onlinePrices;
    private String moveoutComeWarehouseIds;
    private String clientSalesPolicyGoodsNewIds;
    private String comIds;
    private String goodsIdNums;
    private String shoppingCarIdCompagePolicy;
    private boolean canUseItegralAndCouponShowSign;
    String goodsIDforRedPack;
    String GoodsInfo;
    String GoodsInfo2;

    private String affirmOrder_ShopUrl;
    private String affirmOrder_DetailUrl;
    private String queryUrl;
    //是否显示商品的支付价格，主要是价格隐藏
    private boolean mShowPrice;
    private String priceRoundSet;
    private List<String> imgSrcs;
    private int limit;
    private ArrayList<String> shopIds;
    private ArrayList<String> shoppingCartIds;
    private String mEndMoney;
    private String goodsAndMoneyList;
    private String limit_DetailUrl;
    private List<GoodsBean.GoodBean> goodsBeanList;
    private List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames;
    private WeiXinBean bean;

    /**
     * This builds the order summary from whichever source was passed in. It also fills the comma-
     * and underscore-delimited strings used later, then requests coupons and settings.
     */
    private void initData() {
        //初始化发票数据
        invoiceBean.setTitleStr("个人");
        invoiceBean.setTitleSign(0);
        invoiceBean.setType("纸质");
        invoiceBean.setTypeTag(0);
        //获取发票数据的url
        getInvoicUrl = base_url + "/MobilePhoneOrderAction.do?method=getClassOfClientOrder";
        queryUrl = base_url + "/ClientPersonnelAction.do?method=pagedQuery4App";
        // Without a "limit" extra, this defaults to 0.
        limit = getIntent().getIntExtra("limit", 0);

        affirmOrder_ShopUrl = base_url + "/MobilePhoneOrderAction.do?method=wholeSaveByClient4ShoppingCart";
        affirmOrder_DetailUrl = base_url + "/MobilePhoneOrderAction.do?method=wholeSaveByClientDirect";
        limit_DetailUrl = base_url + "/MobilePhoneOrderAction.do?method=wholeSaveByClientDirectLimitTimeAndNum";

        getCreditUrl = base_url + "/MobilePhoneOrderAction.do?method=validateBeforeBuy";
        getUserCanBuyUrl = base_url + "/MobilePhoneOrderAction.do?method=validateStoreBeforeBuy";
        mOnResponseNetFinsih = new MyonResponseNetFinish();
        // The listener is registered before the requests at the end of this method are sent, so
        // their responses reach MyonResponseNetFinish.
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinsih);

        //对界面显示的一些标志进行处理
        if ("0".equals(Constant.INVOICE_SIGN)) {
            llInvoice.setVisibility(View.GONE);
        } else {
            llInvoice.setVisibility(View.VISIBLE);
        }
        if ("0".equals(Constant.URGENT_SGIN)) {
            mLlUrgent.setVisibility(View.GONE);
        } else {
            mLlUrgent.setVisibility(View.VISIBLE);
        }

        //针对政策搭赠的数据进行处理
        rv_gift.setLayoutManager(new LinearLayoutManager(this));
        policyGiftAdapter = new PolicyGiftAdapter(goodsNames, base_url, tokenId);
        rv_gift.setAdapter(policyGiftAdapter);
        policyGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows with a compagePolicyId can be toggled. Gift rows built from a cart
                // item's giftId never get a policy id, so clicks on them are ignored.
                if (TextUtils.isEmpty(goodsNames.get(position).getCompagePolicyId())) {
                    return;
                }
                if (goodsNames.get(position).isCheck()) {
                    //取消勾选
                    goodsNames.get(position).setCheck(false);
                    policyGiftAdapter.notifyItemChanged(position);
                    //计算运费和订单运费

                    if (!TextUtils.isEmpty(Constant.isCalculateFreight)) {
                        if (!Constant.isCalculateFreight.equals("0")) {
                            getFreightMoney();
                        }
                    }
                    return;
                } else {
                    //勾选中
                    int num = Mutils.string2int(goodsNames.get(position).getNum());
                    int totalCompageSalesCarGiftNum = 0;
                    // This sums the gifts already checked under the same policy. When the cap num
                    // is above 1, it adds their inputNum. When the cap is 1 or less, it adds their
                    // num instead. Every row of a policy carries the same num, so with a cap of 1
                    // any checked row already fills the cap. Only one gift of that policy can then
                    // be checked at a time.
                    if (num > 1) {
                        for (int i = 0; i < goodsNames.size(); i++) {
                            if (goodsNames.get(i).isCheck() && (goodsNames.get(i).getCompagePolicyId().equals(goodsNames.get(position).getCompagePolicyId()))) {
                                int Num = Mutils.string2int(goodsNames.get(i).getInputNum());
                                totalCompageSalesCarGiftNum = totalCompageSalesCarGiftNum + Num;
                            }
                        }
                    } else {
                        for (int i = 0; i < goodsNames.size(); i++) {
                            if (goodsNames.get(i).isCheck() && (goodsNames.get(i).getCompagePolicyId().equals(goodsNames.get(position).getCompagePolicyId()))) {
                                int Num = Mutils.string2int(goodsNames.get(i).getNum());
                                totalCompageSalesCarGiftNum = totalCompageSalesCarGiftNum + Num;
                            }
                        }
                    }
                    // The row being checked is not yet checked, so the loop left it out and its
                    // own inputNum is added here. For example, with a cap of 3 and two checked
                    // rows at 1 each: 1 + 2 = 3 is allowed, but a fourth unit would give 4 > 3 and
                    // shows the limit message.
                    if (Mutils.string2int(goodsNames.get(position).getInputNum()) + totalCompageSalesCarGiftNum > num) {
                        ZCUtils.showMsg(ShopOrderActivity.this, "可选赠品数量不能大于" + num);
                    } else {
                        goodsNames.get(position).setCheck(true);
                        policyGiftAdapter.notifyItemChanged(position);
                        //计算运费和订单运费
                        if (!TextUtils.isEmpty(Constant.isCalculateFreight)) {
                            if (!Constant.isCalculateFreight.equals("0")) {
                                getFreightMoney();
                            }
                        }
                    }
                    return;
                }
            }
        });
        policyGiftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //保证勾选状态
                if (!goodsNames.get(position).isCheck()) {
                    goodsNames.get(position).setCheck(true);
                }
                if (view.getId() == R.id.rl_subtractAmount_cart) {
                    int giftNum = Mutils.string2int(goodsNames.get(position).getInputNum());
                    // A checked gift never goes below 1. Unchecking is the only way to drop it.
                    if (giftNum == 1) {
                        return;
                    }
                    goodsNames.get(position).setInputNum(giftNum - 1 + "");
                    policyGiftAdapter.notifyItemChanged(position);

                    if (!TextUtils.isEmpty(Constant.isCalculateFreight)) {
                        if (!Constant.isCalculateFreight.equals("0")) {
                            getFreightMoney();
                        }
                    }
                } else if (view.getId() == R.id.rl_add_cart) {
                    int num = Mutils.string2int(goodsNames.get(position).getNum());
                    int totalCompageSalesCarGiftNum = 0;
                    for (int i = 0; i < goodsNames.size(); i++) {
                        if (goodsNames.get(i).isCheck() && (goodsNames.get(i).getCompagePolicyId().equals(goodsNames.get(position).getCompagePolicyId()))) {
                            int Num = Mutils.string2int(goodsNames.get(i).getInputNum());
                            totalCompageSalesCarGiftNum = totalCompageSalesCarGiftNum + Num;
                        }
                    }
                    if (totalCompageSalesCarGiftNum + 1 > num) {
                        ZCUtils.showMsg(ShopOrderActivity.this, "可选赠品数量不能大于" + num);
                    } else {
                        goodsNames.get(position).setInputNum(Mutils.string2int(goodsNames.get(position).getInputNum()) + 1 + "");
                        policyGiftAdapter.notifyItemChanged(position);

                        if (!TextUtils.isEmpty(Constant.isCalculateFreight)) {
                            if (!Constant.isCalculateFreight.equals("0")) {
                                getFreightMoney();
                            }
                        }
                    }
                }
            }
        });

        // Exactly one source is expected: cart rows, a single buy-now item, or a goods list. Any
        // other combination builds nothing here.
        if (goodsBean == null && shopCarBean != null && goodsBeanList == null) {
            List<ShopCarBean.ShopCar> resultBeanList = new ArrayList<>();
            List<ShopCarBean.ShopCar> resultBeans = shopCarBean.getResult();
            int num = 0;
            double sum = 0.0;
            double onlineDivPriceSum = 0.0;

            // Only checked rows with a non-empty total money take part in the order.
            for (int i = 0; i < resultBeans.size(); i++) {
                if (resultBeans.get(i).isCheck() && !TextUtils.isEmpty(resultBeans.get(i).getTotalMoney())) {
                    //                处理金额
                    if (comMoney.containsKey(resultBeans.get(i).getComId())) {
                        Float s = Mutils.string2float(comMoney.get(resultBeans.get(i).getComId()));
                        Float s1 = Arith.sub2Float(resultBeans.get(i).getTotalMoney(), resultBeans.get(i).getSumSaleFavourable());
                        Float v = Float.valueOf(s) + s1;
                        comMoney.put(resultBeans.get(i).getComId(), v + "");
                    } else {
                        String toalMoney = resultBeans.get(i).getTotalMoney();
                        Float s1 = Arith.sub2Float(toalMoney, resultBeans.get(i).getSumSaleFavourable());
                        comMoney.put(resultBeans.get(i).getComId(), s1 + "");
                    }
                    // GoodsInfo entries have the form comId_goodsId_num. GoodsInfo2 adds the price
                    // and the policy goods id. Every entry ends with a comma.
                    GoodsInfo += resultBeans.get(i).getComId() + "_" + resultBeans.get(i).getGoodsId() + "_" + resultBeans.get(i).getNum() + ",";
                    GoodsInfo2 += resultBeans.get(i).getComId() + "_" + resultBeans.get(i).getGoodsId() + "_" + resultBeans.get(i).getNum() + "_" + resultBeans.get(i).getPrice() + "_" + resultBeans.get(i).getClientSalesPolicyGoodsNewId() + ",";

                    shopIds.add(resultBeans.get(i).getGoodsId());
                    // When newImgSrc is null, the older imgSrc is used with the token appended.
                    // When it is empty, the placeholder "a" is used. Otherwise newImgSrc is used
                    // without a token. Exactly one entry is added per item, so imgSrcs stays
                    // index-aligned with shopIds.
                    String imgSrc = "a";
                    if (resultBeans.get(i).getNewImgSrc() == null) {
                        imgSrc = base_url + "/" + resultBeans.get(i).getImgSrc() + "&tokenId=" + tokenId;
                    } else if (TextUtils.isEmpty(resultBeans.get(i).getNewImgSrc())) {
                        imgSrc = "a";
                    } else {
                        imgSrc = base_url + "/" + resultBeans.get(i).getNewImgSrc();
                    }
                    imgSrcs.add(imgSrc);

                    // Blank or null fields become "" so the underscore-joined shoppingCartIds
                    // entry below keeps fixed field positions and never carries the text "null".
                    if (TextUtils.isEmpty(resultBeans.get(i).getComId())) {
                        resultBeans.get(i).setComId("");
                    }
                    if (TextUtils.isEmpty(resultBeans.get(i).getTagId())) {
                        resultBeans.get(i).setTagId("");
                    }
                    if (TextUtils.isEmpty(resultBeans.get(i).getGiftId())) {
                        resultBeans.get(i).setGiftId("");
                    }
                    if (TextUtils.isEmpty(resultBeans.get(i).getGiftNum())) {
                        resultBeans.get(i).setGiftNum("");
                    }
                    if (TextUtils.isEmpty(resultBeans.get(i).getClientSalesPolicyGoodsNewId())) {
                        resultBeans.get(i).setClientSalesPolicyGoodsNewId("");
                    }
                    if (TextUtils.isEmpty(resultBeans.get(i).getClientSalesPolicyNewDetailId())) {
                        resultBeans.get(i).setClientSalesPolicyNewDetailId("");
                    }
                    if (TextUtils.isEmpty(resultBeans.get(i).getOldPrice())) {
                        resultBeans.get(i).setOldPrice("");
                    }
                    if (TextUtils.isEmpty(resultBeans.get(i).getPriceType())) {
                        resultBeans.get(i).setPriceType("");
                    }
                    if (TextUtils.isEmpty(resultBeans.get(i).getPriceTypeInfo())) {
                        resultBeans.get(i).setPriceTypeInfo("");
                    }

                    mGoodsId += resultBeans.get(i).getGoodsId() + ",";
                    onlineFavourableOnes += resultBeans.get(i).getFavourableOne() + ",";
                    onlineDiscounts += resultBeans.get(i).getDiscount() + ",";

                    // The online deduction is added once per unit, not once per row. For example,
                    // 3 units with a deduction of 2.5 each add 7.5.
                    for (int k = 0; k < resultBeans.get(i).getNum(); k++) {
                        double itemOnlineDivPrice = getOnLineDivPrice(resultBeans.get(i).getFavourableOne(), resultBeans.get(i).getDiscount(), resultBeans.get(i).getPrice().replaceAll(",", ""));
                        onlineDivPriceSum += itemOnlineDivPrice;
                    }
                    // The warehouse id list is built only when SHOWCOMEWAREHOUSE is "1". A blank
                    // id becomes a single space so each selected item still fills one comma slot.
                    if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                        String moveoutComeWarehouseId = resultBeans.get(i).getMoveoutComeWarehouseId();
                        if (TextUtils.isEmpty(moveoutComeWarehouseId)) {
                            moveoutComeWarehouseId = " ";
                        }
                        moveoutComeWarehouseIds += moveoutComeWarehouseId + ",";
                    }
                    if (!TextUtils.isEmpty(resultBeans.get(i).getClientSalesPolicyGoodsNewId())) {
                        clientSalesPolicyGoodsNewIds += resultBeans.get(i).getClientSalesPolicyGoodsNewId() + ",";
                    }
                    comIds += resultBeans.get(i).getComId() + "_";
                    // warehouseFlag comes from the second "_" segment of moveoutComeWarehouseId.
                    // "1" maps to "0", "0" maps to "1", and any other value, a missing segment or
                    // an empty id maps to "2". For example, "12_0" gives "1". The same mapping is
                    // repeated in all three branches and must stay the same in each.
                    String moveoutComeWarehouseId = resultBeans.get(i).getMoveoutComeWarehouseId();
                    String warehouseFlag = "0";
                    if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        String[] split = moveoutComeWarehouseId.split("_");
                        if (split.length >= 2) {
                            String s = split[1];
                            if (s.equals("1")) {
                                warehouseFlag = "0";
                            } else if (s.equals("0")) {

                                warehouseFlag = "1";
                            } else {
                                warehouseFlag = "2";
                            }
                        } else {
                            warehouseFlag = "2";
                        }
                    } else {
                        warehouseFlag = "2";
                    }
                    // Each entry has the form goodsId_num_warehouseFlag, ending with a comma.
                    goodsIdNums += resultBeans.get(i).getGoodsId() + "_" + resultBeans.get(i).getNum() + "_" + warehouseFlag + ",";
                    //                计算线上支付
                    double OnlineDivPrice = getOnLineDivPrice(resultBeans.get(i).getFavourableOne(), resultBeans.get(i).getDiscount(), resultBeans.get(i).getPrice().replaceAll(",", ""));
                    double onlinePrice = Arith.sub(resultBeans.get(i).getPrice().replaceAll(",", ""), OnlineDivPrice + "");
                    String sss = priceRoundSet;
                    if (("1").equals(sss)) {
                        onlinePrice = Arith.round(onlinePrice, 0);
                    }
                    onlinePrices += onlinePrice + ",";
                    // The cart entry has 12 underscore fields in this order: comId, tagId, id,
                    // price, oldPrice, priceType, priceTypeInfo, giftId, giftNum,
                    // clientSalesPolicyGoodsNewId, clientSalesPolicyNewDetailId, typeSign. Commas
                    // are stripped from the prices so the numbers stay in one field.
                    shoppingCartIds.add(resultBeans.get(i).getComId() + "_" + resultBeans.get(i).getTagId() + "_" + resultBeans.get(i).getId() + "_" + resultBeans.get(i).getPrice().replace(",", "") + "_" + resultBeans.get(i).getOldPrice().replace(",", "") + "_" + resultBeans.get(i).getPriceType() + "_" + resultBeans.get(i).getPriceTypeInfo() + "_" + resultBeans.get(i).getGiftId() + "_" + resultBeans.get(i).getGiftNum() + "_" + resultBeans.get(i).getClientSalesPolicyGoodsNewId() + "_" + resultBeans.get(i).getClientSalesPolicyNewDetailId() + "_" + resultBeans.get(i).getTypeSign());
                    if (!TextUtils.isEmpty(resultBeans.get(i).getGoodsBatchSort())) {
                        goodsBatchSorts.add(resultBeans.get(i).getGoodsBatchSort());
                    }

                    resultBeanList.add(resultBeans.get(i));
                    num = num + resultBeans.get(i).getNum();
                    // The sum is rounded to 2 decimals after each addition. It uses the full total
                    // money. Policy favourables are taken off once, after the loop.
                    sum = Arith.round(Arith.add(sum + "", resultBeans.get(i).getTotalMoney()), 2);
                    // A cart item's own giftId becomes a fixed gift row. It has no policy id and
                    // is not checked, so the click handlers leave it alone.
                    if (!TextUtils.isEmpty(resultBeans.get(i).getGiftId())) {
                        ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean goodsNamesBean = new ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean();
                        goodsNamesBean.setGoodsId(resultBeans.get(i).getGiftId());
                        goodsNamesBean.setGoodsName(resultBeans.get(i).getGiftName());
                        goodsNamesBean.setImgSrc(resultBeans.get(i).getGiftNewImgSrc());
                        String giftNum = resultBeans.get(i).getGiftNum();
                        goodsNamesBean.setInputNum(giftNum);
                        goodsNames.add(goodsNamesBean);
                    }
                }
            }
            // When priceRoundSet is "1" or "2", the goods total is shown in whole units. Otherwise
            // it keeps 2 decimals.
            if (("1").equals(priceRoundSet) || ("2").equals(priceRoundSet)) {
                tvShopTotalMoney.setText("\uffe5" + Mutils.removeZero(Arith.round(sum, 0) + ""));
            } else {
                tvShopTotalMoney.setText("\uffe5" + Mutils.removeZero(Arith.round(sum, 2) + ""));
            }
            // The total online deduction is rounded to 2 decimals.
            onLineDivPrice = removeZero(Arith.round(onlineDivPriceSum, 2) + "");

            goodsIDforRedPack = "";
            List<String> momeyLimitIds = new ArrayList<>();
            List<String> moneyLimitId = new ArrayList<>();

            for (int i = 0; i < resultBeanList.size(); i++) {
                Double temp = 0.0;
                try {
                    // If the price cannot be parsed, temp stays 0, so the item counts as 0 in the
                    // red pack and money lists.
                    temp = Mutils.string2double(resultBeanList.get(i).getPrice().replaceAll(",", ""));
                } catch (Exception e) {
                }
                // onLinePaySign becomes "1" if any selected item has "1". No later item resets it.
                String isOnlinePay = resultBeanList.get(i).getOnLinePaySign();
                if (!TextUtils.isEmpty(isOnlinePay)) {
                    if (isOnlinePay.equals("1")) {
                        onLinePaySign = "1";
                    }
                }
                // A policy's sumSaleFavourable is added only for the first selected row with that
                // compagePolicyId. For example, two rows under policy P that both report 20 add
                // 20, not 40.
                String compagePolicyId = resultBeanList.get(i).getCompagePolicyId();
                if (!TextUtils.isEmpty(compagePolicyId)) {
                    if (!moneyLimitId.contains(compagePolicyId)) {
                        sumSaleFavourable = "" + Arith.add(sumSaleFavourable, resultBeanList.get(i).getSumSaleFavourable());
                        moneyLimitId.add(compagePolicyId);
                    }
                }

                double doubleP = resultBeanList.get(i).getNum() * temp;
                // An item with noUseCouponSign "1" is left out of the red pack list but stays in
                // goodsAndMoneyList.
                String noSign = resultBeanList.get(i).getNoUseCouponSign();
                if (TextUtils.isEmpty(noSign) || !noSign.equals("1")) {
                    // Each entry has the form goodsId_amount_comId_num, where the amount is
                    // quantity × unit price before favourables.
                    goodsIDforRedPack += resultBeanList.get(i).getGoodsId() + "_" + doubleP + "_" + resultBeanList.get(i).getComId() + "_" + resultBeanList.get(i).getNum() + ",";
                }

                goodsAndMoneyList += resultBeanList.get(i).getGoodsId() + "_" + doubleP + "_" + resultBeanList.get(i).getComId() + ",";

                if (!TextUtils.isEmpty(resultBeanList.get(i).getDetailId())) {
                    // Each entry has the form cartId_detailId_favourableOnePolicy_favourable, and
                    // only items with a detail id are included.
                    shoppingCarIdCompagePolicy += resultBeanList.get(i).getId() + "_" + resultBeanList.get(i).getDetailId() + "_" + resultBeanList.get(i).getFavourableOnePolicy() + "_" + resultBeanList.get(i).getFavourable() + ",";
                }

                List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames2 = resultBeanList.get(i).getGoodsNames();
                if (goodsNames2 == null) {
                    continue;
                }
                String compagePolicyId2 = resultBeanList.get(i).getCompagePolicyId();
                // Gift choices are attached once per policy. Later rows of the same policy are
                // skipped. This list is kept apart from moneyLimitId because rows without a gift
                // list never reach this point, while the favourable check above sees every row.
                if (momeyLimitIds.contains(compagePolicyId2)) {
                    //说明已经添加过了，跳过
                    continue;
                } else {
                    // These fields drive the click rules. The policy id groups the rows, num is
                    // the shared cap, and inputNum starts at 1 (the minimum that the minus button
                    // allows).
                    for (int j = 0; j < goodsNames2.size(); j++) {
                        goodsNames2.get(j).setCompagePolicyId(resultBeanList.get(i).getCompagePolicyId());
                        goodsNames2.get(j).setNum(resultBeanList.get(i).getNumGift());
                        goodsNames2.get(j).setInputNum("1");
                        goodsNames2.get(j).setNumMessage(resultBeanList.get(i).getNumMessage());
                    }
                    momeyLimitIds.add(compagePolicyId2);

                    // A policy with exactly one gift is pre-checked. setOnePolicy is set on the
                    // whole adapter and is never cleared here, so one such policy is enough to set
                    // it.
                    if (goodsNames2.size() == 1) {
                        //如果只有一条政策赠送，默认勾选上
                        policyGiftAdapter.setOnePolicy(true);
                        goodsNames2.get(0).setCheck(true);
                    }
                    goodsNames.addAll(goodsNames2);
                }
            }
            // The collected favourable is subtracted from the goods total only here, after every
            // policy has been counted once. For example, 150 with 20 off gives 130.
            if (string2double(sumSaleFavourable) > 0) {
                ll_sumSaleFavourable.setVisibility(View.VISIBLE);
                tv_sumSaleFavourable.setText("- ¥" + Mutils.removeZero(sumSaleFavourable));
                sum = Arith.sub2Float(sum + "", sumSaleFavourable);
            }

            if (goodsNames.size() > 0) {
                llCx.setVisibility(View.VISIBLE);
                rl_policy_gift.setVisibility(View.VISIBLE);
                policyGiftAdapter.notifyDataSetChanged();
            }
            // The trailing comma is removed. A string of one character or less is left unchanged.
            if (this.goodsIDforRedPack.length() > 1) {
                goodsIDforRedPack = this.goodsIDforRedPack.substring(0, this.goodsIDforRedPack.length() - 1);
            }

            if (goodsAndMoneyList.length() > 1) {
                goodsAndMoneyList = goodsAndMoneyList.substring(0, goodsAndMoneyList.length() - 1);
            }

            // With several items, the thumbnail strip and total count are shown. With one item,
            // its details are shown. With none, both layouts are left as they are.
            if (resultBeanList.size() > 1) {
                llMoreGoods.setVisibility(View.VISIBLE);
                iv_goods_info_arrow.setVisibility(View.VISIBLE);
                llMoreGoods.setEnabled(true);
                llGood.setVisibility(View.GONE);
                MoreImageAdapter moreImageAdapter = new MoreImageAdapter(resultBeanList.size());
                lvImage.setAdapter(moreImageAdapter);
                tvGoodsAmount.setText("共" + num + "件");
            } else if (resultBeanList.size() == 1) {
                llMoreGoods.setVisibility(View.GONE);
                iv_goods_info_arrow.setVisibility(View.GONE);
                llMoreGoods.setEnabled(false);
                llGood.setVisibility(View.VISIBLE);
                ShopCarBean.ShopCar shopCar = resultBeanList.get(0);
                // The single-item image always uses imgSrc with the token, ignoring newImgSrc.
                GlideLoader.getInstance().loadImage(ivGood, base_url + "/" + shopCar.getImgSrc() + "&tokenId=" + tokenId, R.drawable.loading_small);
                goodsName.setText(shopCar.getGoodsName());
                goodsNum.setText("X" + shopCar.getNum());
                tvGoodsAmount.setText("共" + shopCar.getNum() + "件");
                goodsPrice.setText(shopCar.getPrice());
                String favourableOne = shopCar.getFavourableOne();
                String discount = shopCar.getDiscount();
                // A fixed pay reduction (favourableOne) takes precedence over a percentage
                // discount. A value of "0" counts as absent.
                if (!TextUtils.isEmpty(favourableOne) && !(favourableOne.equals("0"))) {
                    ll_coupon.setVisibility(View.VISIBLE);
                    tv_coupon_title.setText("支付立减");
                    tv_coupon_content.setText(favourableOne + "元");
                } else if (!TextUtils.isEmpty(discount) && !(discount.equals("0"))) {
                    ll_coupon.setVisibility(View.VISIBLE);
                    tv_coupon_title.setText("线上支付");
                    // The discount is shown as (100 − discount) / 10 折. For example, a discount of
                    // 5 gives 95, then 9.5, which shows as "9.5折".
                    discount = Arith.sub("100", discount) + "";
                    discount = Arith.div(discount + "", "10", 2) + "";
                    discount = Mutils.removeZero(discount);
                    tv_coupon_content.setText(discount + "折");
                } else {
                    ll_coupon.setVisibility(View.GONE);
                }
            }
            // mEndMoney always keeps 2 decimals. When priceRoundSet is "1" or "2", the displayed
            // total is rounded separately to a whole number and can differ from mEndMoney.
            mEndMoney = Arith.round(Mutils.fu2Zero(sum), 2) + "";
            if (("1").equals(priceRoundSet) || ("2").equals(priceRoundSet)) {
                tvTotalMoney.setText(Mutils.removeZero(Arith.round(sum, 0) + ""));
            } else {
                tvTotalMoney.setText(Mutils.removeZero(mEndMoney + ""));
            }
            // tv_heji copies the text of tvTotalMoney, so it must be set after that view is
            // filled.
            tv_heji.setText(tvTotalMoney.getText().toString());
        } else if (goodsBean != null && shopCarBean == null && goodsBeanList == null) {
            //立即购买应该有享受的价格
            Double temp = 0.0;
            String from = getIntent().getStringExtra("from");
            if (TextUtils.isEmpty(from)) {
                from = "";
            }

            // The buy-now unit price is picked in this order. With no detail list, or when opened
            // from the cart, the plain price is used. Without a policy goods id, oldPrice is used.
            // Otherwise the realPrice of the matching detail is used, and the last match wins. A
            // price equal to the literal 未设置 is skipped, which leaves temp at 0.
            if (goodsBean.getDetailsDetail() == null || from.equals("shopCar")) {
                if (!"未设置".equals(goodsBean.getPrice().replaceAll(",", ""))) {
                    temp = Mutils.string2double(goodsBean.getPrice().replaceAll(",", ""));
                }
            } else {
                if (TextUtils.isEmpty(goodsBean.getClientSalesPolicyGoodsNewId())) {
                    if (!TextUtils.isEmpty(goodsBean.getOldPrice()) && !"未设置".equals(goodsBean.getOldPrice().replaceAll(",", ""))) {
                        temp = Mutils.string2double(goodsBean.getOldPrice().replaceAll(",", ""));
                    }
                } else {

                    List<DetailsDetailBean> detailsDetail = goodsBean.getDetailsDetail();
                    for (DetailsDetailBean bean : detailsDetail) {
                        if (goodsBean.getClientSalesPolicyGoodsNewId().equals(bean.getClientSalesPolicyGoodsNewId())
                                && !"未设置".equals(bean.getRealPrice().replaceAll(",", ""))) {
                            temp = Mutils.string2double(bean.getRealPrice().replaceAll(",", ""));
                        }
                    }
                }
            }
            // Buy-now assigns these strings directly instead of appending, because there is only
            // one item.
            mGoodsId = goodsBean.getGoodsId() + ",";
            onlineFavourableOnes = goodsBean.getFavourableOne() + ",";
            onlineDiscounts = goodsBean.getDiscount() + ",";
            comIds = goodsBean.getComId() + "_";
            String moveoutComeWarehouseId = goodsBean.getMoveoutComeWarehouseId();
            String warehouseFlag = "0";
            if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
                String[] split = moveoutComeWarehouseId.split("_");
                if (split.length >= 2) {
                    String s = split[1];
                    if (s.equals("1")) {
                        warehouseFlag = "0";
                    } else if (s.equals("0")) {

                        warehouseFlag = "1";
                    } else {
                        warehouseFlag = "2";
                    }
                } else {
                    warehouseFlag = "2";
                }
            } else {
                warehouseFlag = "2";
            }
            goodsIdNums += goodsBean.getGoodsId() + "_" + goodsBean.getNum() + "_" + warehouseFlag + ",";
            if (!TextUtils.isEmpty(goodsBean.getGoodsBatchSort())) {
                goodsBatchSorts.add(goodsBean.getGoodsBatchSort());
            }
            if (!TextUtils.isEmpty(goodsBean.getClientSalesPolicyGoodsNewId())) {
                clientSalesPolicyGoodsNewIds = goodsBean.getClientSalesPolicyGoodsNewId() + ",";
            }
            Double mPrice = temp * goodsBean.getNum();
            double OnlineDivPrice = 0;
            for (int k = 0; k < goodsBean.getNum(); k++) {
                // The deduction is computed from the resolved unit price temp, not from the raw
                // price string.
                double itemOnlineDivPrice = getOnLineDivPrice(goodsBean.getFavourableOne(), goodsBean.getDiscount(), temp + "");
                OnlineDivPrice = OnlineDivPrice + itemOnlineDivPrice;
            }

            // A single item has no policy de-duplication, so its favourable is taken as is.
            sumSaleFavourable = goodsBean.getSumSaleFavourable();

            if (string2double(sumSaleFavourable) > 0) {
                ll_sumSaleFavourable.setVisibility(View.VISIBLE);
                tv_sumSaleFavourable.setText("- ¥" + Mutils.removeZero(sumSaleFavourable));
            }
            if (!TextUtils.isEmpty(goodsBean.getDetailId())) {
                // There is no cart row here, so the entry starts with an empty id slot, for
                // example "_detailId_fav1_fav,".
                shoppingCarIdCompagePolicy += "_" + goodsBean.getDetailId() + "_" + goodsBean.getFavourableOnePolicy() + "_" + goodsBean.getFavourable() + ",";
            }

            List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames2 = goodsBean.getGoodsNames();
            if (goodsNames2 != null) {
                for (int j = 0; j < goodsNames2.size(); j++) {
                    goodsNames2.get(j).setCompagePolicyId(goodsBean.getCompagePolicyId());
                    goodsNames2.get(j).setNum(goodsBean.getNumGift());
                    goodsNames2.get(j).setInputNum("1");
                    goodsNames2.get(j).setNumMessage(goodsBean.getNumMessage());
                }

                if (goodsNames2.size() == 1) {
                    //如果只有一条政策赠送，默认勾选上
                    policyGiftAdapter.setOnePolicy(true);
                    goodsNames2.get(0).setCheck(true);
                }
                goodsNames.addAll(goodsNames2);
            }

            if (goodsNames.size() > 0) {
                llCx.setVisibility(View.VISIBLE);
                rl_policy_gift.setVisibility(View.VISIBLE);
                policyGiftAdapter.notifyDataSetChanged();
            }
            onLineDivPrice = removeZero(Arith.round(OnlineDivPrice, 2) + "");

            String noSign = goodsBean.getNoUseCouponSign();
            if (TextUtils.isEmpty(noSign) || !noSign.equals("1")) {
                goodsIDforRedPack = goodsBean.getGoodsId() + "_" + mPrice + "_" + goodsBean.getComId() + "_" + goodsBean.getNum();
            }
            goodsAndMoneyList = goodsBean.getGoodsId() + "_" + mPrice + "_" + goodsBean.getComId();

            llMoreGoods.setVisibility(View.GONE);
            iv_goods_info_arrow.setVisibility(View.GONE);
            llMoreGoods.setEnabled(false);
            llGood.setVisibility(View.VISIBLE);
            tvGoodsAmount.setText("共" + goodsBean.getNum() + "件");

            GlideLoader.getInstance().loadImage(ivGood, goodsBean.getImgSrc(), R.drawable.loading_small);
            goodsName.setText(goodsBean.getGoodsName());
            goodsNum.setText("X" + goodsBean.getNum());
            onLinePaySign = goodsBean.getOnLinePaySign();

            // When prices are hidden, the order is paid in points. mEndMoney is fixed at "0.00",
            // and usedIntegral is points × quantity minus the favourable. For example, 50 × 3 − 20
            // gives 130.
            if (mShowPrice) {
                //显示价格
                double totalPrice = Arith.round(Arith.mul(temp + "", "" + goodsBean.getNum()), 2);
                if (("1").equals(priceRoundSet) || ("2").equals(priceRoundSet)) {
                    tvShopTotalMoney.setText("\uffe5" + Mutils.removeZero(Arith.round(totalPrice, 0) + ""));
                } else {
                    tvShopTotalMoney.setText("\uffe5" + Mutils.removeZero(totalPrice + ""));
                }
                if (string2double(sumSaleFavourable) > 0) {
                    totalPrice = Arith.sub2Float(totalPrice + "", sumSaleFavourable);
                }
                mEndMoney = Arith.round(Mutils.fu2Zero(totalPrice), 2) + "";
                if (("1").equals(priceRoundSet) || ("2").equals(priceRoundSet)) {
                    tvTotalMoney.setText(Mutils.removeZero(Arith.round(totalPrice, 0) + ""));
                } else {
                    tvTotalMoney.setText(Mutils.removeZero(mEndMoney + ""));
                }
                tv_heji.setText(tvTotalMoney.getText().toString());
                goodsPrice.setText(temp + "");

                String favourableOne = goodsBean.getFavourableOne();
                String discount = goodsBean.getDiscount();
                if (!TextUtils.isEmpty(favourableOne) && !(favourableOne.equals("0"))) {
                    ll_coupon.setVisibility(View.VISIBLE);
                    tv_coupon_title.setText("支付立减");
                    tv_coupon_content.setText(favourableOne + "元");
                } else if (!TextUtils.isEmpty(discount) && !(discount.equals("0"))) {
                    ll_coupon.setVisibility(View.VISIBLE);
                    tv_coupon_title.setText("线上支付");
                    discount = Arith.sub("100", discount) + "";
                    discount = Arith.div(discount + "", "10", 2) + "";
                    discount = Mutils.removeZero(discount);
                    tv_coupon_content.setText(discount + "折");
                } else {
                    ll_coupon.setVisibility(View.GONE);
                }
                // comMoney is filled for a buy-now item only when prices are shown.
                comMoney.put(goodsBean.getComId(), Arith.sub2Float(totalPrice + "", goodsBean.getSumSaleFavourable()) + "");

                mLlGoodsPrice.setVisibility(View.VISIBLE);
                mLlHideInfo2.setVisibility(View.VISIBLE);
                ll_need_jifen.setVisibility(View.GONE);
                mLlGoodsIntegral.setVisibility(View.GONE);
            } else {

                mLlGoodsPrice.setVisibility(View.GONE);
                mLlHideInfo2.setVisibility(View.GONE);
                ll_need_jifen.setVisibility(View.VISIBLE);
                mLlGoodsIntegral.setVisibility(View.VISIBLE);
                mTvGoodsIntegral.setText(goodsBean.getPoints());

                //                不显示价格显示积分
                float pointPrice = Mutils.string2float(goodsBean.getPoints()) * goodsBean.getNum();

                if (string2double(sumSaleFavourable) > 0) {
                    pointPrice = Arith.sub2Float(pointPrice + "", sumSaleFavourable);
                }
                mEndMoney = "0.00";
                usedIntegral = Arith.round(pointPrice, 2) + "";
                if (("1").equals(priceRoundSet) || ("2").equals(priceRoundSet)) {
                    tvTotalMoney.setText(Mutils.removeZero(Arith.round(Mutils.string2double(usedIntegral), 0) + ""));
                } else {
                    tvTotalMoney.setText(Mutils.removeZero(usedIntegral + ""));
                }
                tv_heji.setText(tvTotalMoney.getText().toString());
                need_jifen.setText(Mutils.removeZero(usedIntegral + ""));
            }
            // In buy-now mode, GoodsInfo has a fourth field holding the batch sort and no trailing
            // comma. A missing batch sort extra becomes "".
            GoodsInfo = goodsBean.getComId() + "_" + goodsBean.getGoodsId() + "_" + goodsBean.getNum() + "_" + StringUtils.null2Length0(getIntent().getStringExtra("goodsBatchSort"));
        } else if (goodsBean == null && shopCarBean == null) {
            if (goodsBeanList != null) {
                int goodsTypeNum = goodsBeanList.size();
                goodsIDforRedPack = "";
                goodsAndMoneyList = "";
                int itemNum = 0;
                double sum = 0;
                List<String> momeyLimitIds = new ArrayList<>();
                List<String> moneyLimitId = new ArrayList<>();
                // x starts at 100 and stands in for a cart row id in list mode. The same number
                // goes into that item's shoppingCartIds entry and its shoppingCarIdCompagePolicy
                // entry, so both lists point to the same item. For example, the first item gets
                // 100 and the second gets 101.
                int x = 100;
                double onlineDivPriceSum = 0;
                for (int i = 0; i < goodsBeanList.size(); i++) {
                    if (TextUtils.isEmpty(goodsBeanList.get(i).getComId())) {
                        goodsBeanList.get(i).setComId("");
                    }
                    if (TextUtils.isEmpty(goodsBeanList.get(i).getGiftId())) {
                        goodsBeanList.get(i).setGiftId("");
                    }
                    if (TextUtils.isEmpty(goodsBeanList.get(i).getGiftNum())) {
                        goodsBeanList.get(i).setGiftNum("");
                    }
                    if (TextUtils.isEmpty(goodsBeanList.get(i).getClientSalesPolicyGoodsNewId())) {
                        goodsBeanList.get(i).setClientSalesPolicyGoodsNewId("");
                    }
                    if (TextUtils.isEmpty(goodsBeanList.get(i).getClientSalesPolicyNewDetailId())) {
                        goodsBeanList.get(i).setClientSalesPolicyNewDetailId("");
                    }
                    if (TextUtils.isEmpty(goodsBeanList.get(i).getOldPrice())) {
                        goodsBeanList.get(i).setOldPrice("");
                    }
                    if (TextUtils.isEmpty(goodsBeanList.get(i).getPriceType())) {
                        goodsBeanList.get(i).setPriceType("");
                    }
                    if (TextUtils.isEmpty(goodsBeanList.get(i).getPriceTypeInfo())) {
                        goodsBeanList.get(i).setPriceTypeInfo("");
                    }
                    double prices = Arith.mul(goodsBeanList.get(i).getPrice(), goodsBeanList.get(i).getBuyNumber() + "");
                    //查一个店里总共花了多少钱
                    if (comMoney.containsKey(goodsBeanList.get(i).getComId())) {
                        Float s = Mutils.string2float(comMoney.get(goodsBeanList.get(i).getComId()));
                        Float s1 = Arith.sub2Float(prices + "", goodsBeanList.get(i).getSumSaleFavourable());
                        Float v = Float.valueOf(s) + s1;
                        comMoney.put(goodsBeanList.get(i).getComId(), v + "");
                    } else {
                        String toalMoney = prices + "";
                        Float s1 = Arith.sub2Float(toalMoney, goodsBeanList.get(i).getSumSaleFavourable());
                        comMoney.put(goodsBeanList.get(i).getComId(), s1 + "");
                    }
                    GoodsInfo += goodsBeanList.get(i).getComId() + "_" + goodsBeanList.get(i).getGoodsId() + "_" + goodsBeanList.get(i).getBuyNumber() + ",";
                    GoodsInfo2 += goodsBeanList.get(i).getComId() + "_" + goodsBeanList.get(i).getGoodsId() + "_" + goodsBeanList.get(i).getBuyNumber() + "_" + goodsBeanList.get(i).getPrice() + "_" + goodsBeanList.get(i).getClientSalesPolicyGoodsNewId() + ",";
                    //商品id组合
                    shopIds.add(goodsBeanList.get(i).getGoodsId());
                    String imgSrc = "a";
                    if (goodsBeanList.get(i).getNewImgSrc() == null) {
                        imgSrc = base_url + "/" + goodsBeanList.get(i).getImgSrc() + "&tokenId=" + tokenId;
                    } else if (TextUtils.isEmpty(goodsBeanList.get(i).getNewImgSrc())) {
                        imgSrc = "a";
                    } else {
                        imgSrc = base_url + "/" + goodsBeanList.get(i).getNewImgSrc();
                    }
                    imgSrcs.add(imgSrc);

                    mGoodsId += goodsBeanList.get(i).getGoodsId() + ",";
                    onlineFavourableOnes += goodsBeanList.get(i).getFavourableOne() + ",";
                    onlineDiscounts += goodsBeanList.get(i).getDiscount() + ",";


                    for (int k = 0; k < goodsBeanList.get(i).getBuyNumber(); k++) {
                        double itemPrice = getOnLineDivPrice(goodsBeanList.get(i).getFavourableOne(), goodsBeanList.get(i).getDiscount(), goodsBeanList.get(i).getPrice().replaceAll(",", ""));
                        onlineDivPriceSum += itemPrice;
                    }
                    if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                        String moveoutComeWarehouseId = goodsBeanList.get(i).getMoveoutComeWarehouseId();
                        // The listed id prefers newMoveoutComeWarehouseId. The warehouseFlag below
                        // is still derived from the original moveoutComeWarehouseId.
                        String newMoveoutComeWarehouseId = goodsBeanList.get(i).getNewMoveoutComeWarehouseId();
                        if (!TextUtils.isEmpty(newMoveoutComeWarehouseId)) {
                            moveoutComeWarehouseIds += newMoveoutComeWarehouseId + ",";
                        } else {
                            if (TextUtils.isEmpty(moveoutComeWarehouseId)) {
                                moveoutComeWarehouseId = " ";
                            }
                            moveoutComeWarehouseIds += moveoutComeWarehouseId + ",";
                        }
                    }
                    if (!TextUtils.isEmpty(goodsBeanList.get(i).getClientSalesPolicyGoodsNewId())) {
                        clientSalesPolicyGoodsNewIds += goodsBeanList.get(i).getClientSalesPolicyGoodsNewId() + ",";
                    }
                    comIds += goodsBeanList.get(i).getComId() + "_";
                    String moveoutComeWarehouseId = goodsBeanList.get(i).getMoveoutComeWarehouseId();
                    String warehouseFlag = "0";
                    if (!TextUtils.isEmpty(moveoutComeWarehouseId)) {
                        String[] split = moveoutComeWarehouseId.split("_");
                        if (split.length >= 2) {
                            String s = split[1];
                            if (s.equals("1")) {
                                warehouseFlag = "0";
                            } else if (s.equals("0")) {

                                warehouseFlag = "1";
                            } else {
                                warehouseFlag = "2";
                            }
                        } else {
                            warehouseFlag = "2";
                        }
                    } else {
                        warehouseFlag = "2";
                    }
                    goodsIdNums += goodsBeanList.get(i).getGoodsId() + "_" + goodsBeanList.get(i).getBuyNumber() + "_" + warehouseFlag + ",";
                    //                计算线上支付
                    double OnlineDivPrice = getOnLineDivPrice(goodsBeanList.get(i).getFavourableOne(), goodsBeanList.get(i).getDiscount(), goodsBeanList.get(i).getPrice().replaceAll(",", ""));
                    double onlinePrice = Arith.sub(goodsBeanList.get(i).getPrice().replaceAll(",", ""), OnlineDivPrice + "");
                    String sss = priceRoundSet;
                    if (("1").equals(sss)) {
                        onlinePrice = Arith.round(onlinePrice, 0);
                    }
                    onlinePrices += onlinePrice + ",";
                    // The list entry has 14 fields: comId, an empty tagId, x, price, oldPrice,
                    // priceType, priceTypeInfo, giftId, giftNum, clientSalesPolicyGoodsNewId,
                    // clientSalesPolicyNewDetailId, the limit price sign, goodsId, buyNumber. This
                    // layout differs from the cart layout, which has 12 fields.
                    shoppingCartIds.add(goodsBeanList.get(i).getComId() + "_" + "_" + (x) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getPrice()).replace(",", "") + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getOldPrice()).replace(",", "") + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getPriceType()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getPriceTypeInfo()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getGiftId()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getGiftNum()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getClientSalesPolicyGoodsNewId()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getClientSalesPolicyNewDetailId()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getLimitClientSalesPolicyPriceSign()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getGoodsId()) + "_" + goodsBeanList.get(i).getBuyNumber());
                    if (!TextUtils.isEmpty(goodsBeanList.get(i).getGoodsBatchSort())) {
                        goodsBatchSorts.add(goodsBeanList.get(i).getGoodsBatchSort());
                    }
                    itemNum += goodsBeanList.get(i).getBuyNumber();
                    sum = Arith.round(Arith.add(sum + "", prices + ""), 2);
                    if (!TextUtils.isEmpty(goodsBeanList.get(i).getGiftId())) {
                        ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean goodsNamesBean = new ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean();
                        goodsNamesBean.setGoodsId(goodsBeanList.get(i).getGiftId());
                        goodsNamesBean.setGoodsName(goodsBeanList.get(i).getGiftName());
                        goodsNamesBean.setImgSrc(goodsBeanList.get(i).getGiftNewImgSrc());
                        String giftNum = goodsBeanList.get(i).getGiftNum();
                        goodsNamesBean.setInputNum(giftNum);
                        goodsNames.add(goodsNamesBean);
                    }
                    //是否线上支付
                    String isOnlinePay = goodsBeanList.get(i).getOnLinePaySign();
                    if (!TextUtils.isEmpty(isOnlinePay)) {
                        if (isOnlinePay.equals("1")) {
                            onLinePaySign = "1";
                        }
                    }
                    String compagePolicyId = goodsBeanList.get(i).getCompagePolicyId();
                    if (!TextUtils.isEmpty(compagePolicyId)) {
                        if (!moneyLimitId.contains(compagePolicyId)) {
                            sumSaleFavourable = "" + Arith.add(sumSaleFavourable, goodsBeanList.get(i).getSumSaleFavourable());
                            moneyLimitId.add(compagePolicyId);
                        }
                    }
                    String noSign = goodsBeanList.get(i).getNoUseCouponSign();
                    if (TextUtils.isEmpty(noSign) || !noSign.equals("1")) {
                        goodsIDforRedPack += goodsBeanList.get(i).getGoodsId() + "_" + prices + "_" + goodsBeanList.get(i).getComId() + "_" + goodsBeanList.get(i).getBuyNumber() + ",";
                    }


                    goodsAndMoneyList += goodsBeanList.get(i).getGoodsId() + "_" + prices + "_" + goodsBeanList.get(i).getComId() + ",";

                    if (!TextUtils.isEmpty(goodsBeanList.get(i).getDetailId())) {
                        shoppingCarIdCompagePolicy += (x) + "_" + goodsBeanList.get(i).getDetailId() + "_" + goodsBeanList.get(i).getFavourableOnePolicy() + "_" + goodsBeanList.get(i).getFavourable() + ",";
                    }
                    // x is increased before the gift-policy continue statements, so every item
                    // gets its own id, even items with no gift list or with an already-seen
                    // policy.
                    x++;
                    //对政策进行处理
                    List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames2 = goodsBeanList.get(i).getGoodsNames();
                    if (goodsNames2 == null) {
                        continue;
                    }
                    String compagePolicyId2 = goodsBeanList.get(i).getCompagePolicyId();
                    if (momeyLimitIds.contains(compagePolicyId2)) {
                        //说明已经添加过了，跳过
                        continue;
                    } else {
                        for (int j = 0; j < goodsNames2.size(); j++) {
                            goodsNames2.get(j).setCompagePolicyId(goodsBeanList.get(i).getCompagePolicyId());
                            goodsNames2.get(j).setNum(goodsBeanList.get(i).getNumGift());
                            goodsNames2.get(j).setInputNum("1");
                            goodsNames2.get(j).setNumMessage(goodsBeanList.get(i).getNumMessage());
                        }
                        momeyLimitIds.add(compagePolicyId2);

                        if (goodsNames2.size() == 1) {
                            //如果只有一条政策赠送，默认勾选上
                            policyGiftAdapter.setOnePolicy(true);
                            goodsNames2.get(0).setCheck(true);
                        }
                        goodsNames.addAll(goodsNames2);
                    }
                }

                if (("1").equals(priceRoundSet) || ("2").equals(priceRoundSet)) {
                    tvShopTotalMoney.setText("\uffe5" + Mutils.removeZero(Arith.round(sum, 0) + ""));
                } else {
                    tvShopTotalMoney.setText("\uffe5" + Mutils.removeZero(Arith.round(sum, 2) + ""));
                }
                onLineDivPrice = removeZero(Arith.round(onlineDivPriceSum, 2) + "");
                if (string2double(sumSaleFavourable) > 0) {
                    ll_sumSaleFavourable.setVisibility(View.VISIBLE);
                    tv_sumSaleFavourable.setText("- ¥" + Mutils.removeZero(sumSaleFavourable));
                    sum = Arith.sub2Float(sum + "", sumSaleFavourable);
                }

                if (goodsNames.size() > 0) {
                    llCx.setVisibility(View.VISIBLE);
                    rl_policy_gift.setVisibility(View.VISIBLE);
                    policyGiftAdapter.notifyDataSetChanged();
                }
                if (goodsIDforRedPack.length() > 1) {
                    goodsIDforRedPack = goodsIDforRedPack.substring(0, goodsIDforRedPack.length() - 1);
                }

                if (goodsAndMoneyList.length() > 1) {
                    goodsAndMoneyList = goodsAndMoneyList.substring(0, goodsAndMoneyList.length() - 1);
                }

                // goodsTypeNum counts every entry in the list, since list mode has no per-item
                // selection.
                if (goodsTypeNum > 1) {
                    llMoreGoods.setVisibility(View.VISIBLE);
                    iv_goods_info_arrow.setVisibility(View.VISIBLE);
                    llMoreGoods.setEnabled(true);
                    llGood.setVisibility(View.GONE);
                    MoreImageAdapter moreImageAdapter = new MoreImageAdapter(goodsTypeNum);
                    lvImage.setAdapter(moreImageAdapter);
                    tvGoodsAmount.setText("共" + itemNum + "件");
                } else if (goodsTypeNum == 1) {
                    llMoreGoods.setVisibility(View.GONE);
                    iv_goods_info_arrow.setVisibility(View.GONE);
                    llMoreGoods.setEnabled(false);
                    llGood.setVisibility(View.VISIBLE);
                    GoodsBean.GoodBean goodBean = goodsBeanList.get(0);
                    GlideLoader.getInstance().loadImage(ivGood, base_url + "/" + goodBean.getImgSrc() + "&tokenId=" + tokenId, R.drawable.loading_small);
                    goodsName.setText(goodBean.getGoodsName());
                    goodsNum.setText("X" + goodBean.getBuyNumber());
                    tvGoodsAmount.setText("共" + goodBean.getBuyNumber() + "件");
                    goodsPrice.setText(goodBean.getPrice());
                    String s = goodBean.getFavourableOne();
                    String s1 = goodBean.getDiscount();

                    if (!TextUtils.isEmpty(s) && !(s.equals("0"))) {
                        ll_coupon.setVisibility(View.VISIBLE);
                        tv_coupon_title.setText("支付立减");
                        tv_coupon_content.setText(s + "元");
                    } else if (!TextUtils.isEmpty(s1) && !(s1.equals("0"))) {
                        ll_coupon.setVisibility(View.VISIBLE);
                        tv_coupon_title.setText("线上支付");
                        s1 = Arith.sub("100", s1) + "";
                        s1 = Arith.div(s1 + "", "10", 2) + "";
                        s1 = Mutils.removeZero(s1);
                        tv_coupon_content.setText(s1 + "折");

                    } else {
                        ll_coupon.setVisibility(View.GONE);
                    }
                }

                mEndMoney = Arith.round(Mutils.fu2Zero(sum), 2) + "";
                if (("1").equals(priceRoundSet) || ("2").equals(priceRoundSet)) {
                    tvTotalMoney.setText(Mutils.removeZero(Arith.round(sum, 0) + ""));
                } else {
                    tvTotalMoney.setText(Mutils.removeZero(mEndMoney + ""));
                }
                tv_heji.setText(tvTotalMoney.getText().toString());
            }
        }

        // A single flag shows or hides both the red pack row and the points row.
        if (canUseItegralAndCouponShowSign) {
            redPackLayout.setVisibility(View.VISIBLE);
            jifenLayout.setVisibility(View.VISIBLE);
        } else {
            redPackLayout.setVisibility(View.GONE);
            jifenLayout.setVisibility(View.GONE);
        }

        // An empty red pack list means there are no goods or every item has noUseCouponSign "1".
        // In that case no coupon query is sent and the coupon row cannot be clicked.
        if (TextUtils.isEmpty(goodsIDforRedPack)) {
            getData();
            String coupon = "暂无可用优惠券";
            redPackMoneyTv.setText(coupon);
            redPackMoneyTv.setTextColor(getResources().getColor(R.color.calx));
            redPackLayout.setClickable(false);
        } else {
            getRedPack();
        }
        // Settings are always requested, whichever path ran above.
        getSetting();
    }
}
