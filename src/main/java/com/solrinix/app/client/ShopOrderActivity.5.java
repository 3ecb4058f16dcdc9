package com.solrinix.app.client;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.PolicyGiftAdapter;
import com.solrinix.app.bean.ShopOrderSetBean;
import com.solrinix.app.bean.WeiXinBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarPolicyBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import org.json.JSONObject;

/**
 * Shopping order screen. Requests freight, balance, settings, red packs and policy data
 * and then refreshes the displayed totals.
 */
public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb {

    /**
     * Shows the order total, rounded when priceRoundSet is "1" or "2".
     */
    @ViewInject(R.id.tv_sp_price)
    TextView tvTotalMoney;
    /**
     * Always copies the text of tvTotalMoney after each total refresh.
     */
    @ViewInject(R.id.tv_heji)
    TextView tv_heji;
    @ViewInject(R.id.tv_sp_goods_freigh)
    TextView tvFreighMoney;
    @ViewInject(R.id.tv_remainBalance)
    TextView tv_remainBalance;
    @ViewInject(R.id.tv_remainBalance_tip)
    TextView tv_remainBalance_tip;
    private String queryUrl;
    private String remainBalance, ordinaryFreight, urgentFreight;
    private String basicPhoneWallwt, gxClientClientarrearagequotaSelectmode;
    String goodsIDforRedPack;
    String CouposMoney;
    private String priceRoundSet;
    private boolean UserJifenTag, UserBalanceTag;
    private WeiXinBean bean;
    private List<GoodsBean.GoodBean> goodsBeanList;
    private String goodsAndMoneyList;
    /**
     * Gates whether a balance response also recomputes and shows the total.
     */
    private boolean mRefreshBalance;
    private Context context;

    /**
     * "1" selects urgent freight for display, and any other value selects ordinary.
     */
    String mRushSign;
    private List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames;
    private PolicyGiftAdapter policyGiftAdapter;
    /**
     * Prefix of the goodsIds list in getFreightMoney. It is expected to end with a comma when
     * non-empty.
     */
    private String goodsIdNums;

    private void getFreightMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        String str1 = "";
        String str2 = "";
        for (int i = 0; i < goodsNames.size(); i++) {
            // Entries here use the typed input count. Gift lines that are not checked are left out
            // entirely.
            if (TextUtils.isEmpty(goodsNames.get(i).getCompagePolicyId())) {//不是政策赠品的
                str1 += goodsNames.get(i).getGoodsId() + "_" + goodsNames.get(i).getInputNum() + "_0,";
            } else if (goodsNames.get(i).isCheck()) {//是政策赠品的
                // A checked gift uses getNum when the adapter holds a single policy or the gift
                // count is at most 1. Otherwise it uses getInputNum.
                if (policyGiftAdapter.isOnePolicy() || TextUtils.isEmpty(goodsNames.get(i).getCompagePolicyId()) || Mutils.string2int(goodsNames.get(i).getNum()) <= 1)
                    str2 += goodsNames.get(i).getGoodsId() + "_" + goodsNames.get(i).getNum() + "_0,";
                else
                    str2 += goodsNames.get(i).getGoodsId() + "_" + goodsNames.get(i).getInputNum() + "_0,";
            }
        }
        // Sent as goodsIdNums, then the non-gift entries, then the gift entries, each
        // "goodsId_num_0,". Example: goodsId A with count 2 adds "A_2_0,".
        map.put("goodsIds", goodsIdNums + str1 + str2);
        netUtil.httpUtilsPostRequest(base_url + "/MallFreightMoneyRuleAction.do?method=getFreightMoney", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ZCUtils.showMsg(ShopOrderActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // Responses can arrive after the screen starts finishing, so views are not touched
                // then.
                if (isFinishing())
                    return;
                try {
                    JSONObject result = new JSONObject(response);
                    // A missing key or malformed JSON throws. The empty catch then leaves the
                    // freight fields and views as they were.
                    if (result.getString("state").equals("1")) {
                        ordinaryFreight = result.getString("ordinaryFreight");
                        urgentFreight = result.getString("urgentFreight");
                        // Both freight values are stored, but only the one matching the rush flag
                        // is shown.
                        if ("1".equals(mRushSign))
                            tvFreighMoney.setText("+ ¥" + urgentFreight);
                        else
                            tvFreighMoney.setText("+ ¥" + ordinaryFreight);
                        // When priceRoundSet is "1" or "2", the total is rounded to zero decimals.
                        // Any other value, including null, shows getTotalMoney unchanged.
                        if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                            tvTotalMoney.setText(Arith.round(Mutils.string2double(getTotalMoney()), 0) + "");
                        } else {
                            tvTotalMoney.setText(getTotalMoney());
                        }
                        // The summary label copies the displayed text, so it matches the rounded
                        // or unrounded total.
                        tv_heji.setText(tvTotalMoney.getText().toString());
                    } else {
                        ToastUtil.showShortToast(result.getString("message"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    private void getRemainBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        // A null coupon amount is sent as an empty string.
        map.put("couponsMoney", StringUtils.null2Length0(CouposMoney));
        // "1" asks the server to count points deduction in the usable balance, "0" not to.
        map.put("useIntegralSign", UserJifenTag ? "1" : "0");//积分抵用选择标记
        map.put("goodsAndMoneyList", goodsAndMoneyList);
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAction.do?method=findClientCanUseBalance", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ZCUtils.showMsg(ShopOrderActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing())
                    return;
                try {
                    JSONObject result = new JSONObject(response);
                    if (result.getString("state").equals("1")) {
                        remainBalance = result.getString("remainBalance");
                        tv_remainBalance_tip.setText("(可用返利" + remainBalance + ")");
                        // The deduction label is updated only when using the rebate is selected.
                        // It shows the balance rounded to 2 decimals through Mutils.removeZero.
                        // Otherwise the label keeps its old text.
                        if (UserBalanceTag)//使用返利
                            tv_remainBalance.setText("- ¥" + Mutils.removeZero(Arith.round(Mutils.string2double(remainBalance), 2) + ""));
                        // Without mRefreshBalance only the balance tip and deduction change, and
                        // the total is left as it was.
                        if (mRefreshBalance) {
                            if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                tvTotalMoney.setText(Arith.round(Mutils.string2double(getTotalMoney()), 0) + "");
                            } else {
                                tvTotalMoney.setText(getTotalMoney());
                            }
                            tv_heji.setText(tvTotalMoney.getText().toString());
                        }
                    } else {
                        ToastUtil.showShortToast(result.getString("message"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void getSetting() {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getSettingsBeforeClientOrder", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ZCUtils.showMsg(ShopOrderActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing())
                    return;
                try {
                    // A malformed response throws and is swallowed, so both setting fields keep
                    // their previous values.
                    ShopOrderSetBean result = new Gson().fromJson(response, ShopOrderSetBean.class);
                    if ("1".equals(result.getState())) {
                        ShopOrderSetBean.DataBean data = result.getData();
                        basicPhoneWallwt = data.getBASIC_PHONE_WALLWT();
                        gxClientClientarrearagequotaSelectmode = data.getGX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE();
                    } else {
                        ZCUtils.showMsg(ShopOrderActivity.this, result.getMessage());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void getData() {
        // condition tags which response the shared netUtil callback is handling. It is set before
        // the request is sent.
        condition = 2;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetGetRequest(queryUrl, params);
    }

    private void getRedPack() {
        // Same shared tag as getData. The value 16 marks the red pack query.
        condition = 16;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // goodsIDforRedPack is sent as it is, with no null-to-empty conversion, unlike shopComId.
        params.addBodyParameter("goodsId", goodsIDforRedPack);
        netUtil.getNetGetRequest(Murl.selectRedPack(context), params);
    }

    //三个参数中只有一个非空：单个商品、购物车或商品列表；每个商品拼成 comId_goodsId_num_price_batchSort_policyId, 
    private void getCompageSalesPolicyCar(GoodsBean.GoodBean bean, ShopCarBean shopCarBeans, List<GoodsBean.GoodBean> goodsBeans) {
        myProgressDialog.show();
        StringBuilder id = new StringBuilder();
        // Exactly one of the three arguments must be non-null to pick a branch. With none or
        // several set, no branch runs, id stays empty and goodsId is sent as an empty string.
        if (bean == null && shopCarBeans != null && goodsBeans == null) {
            List<ShopCarBean.ShopCar> result = shopCarBeans.getResult();
            for (int i = 0; i < result.size(); i++) {
                // Only checked cart rows are sent. Unchecked rows get no policy fields in the
                // response loop either, unless the server returns them.
                if (result.get(i).isCheck())
                    id.append
                            (result.get(i).getComId() + "_" +
                                    result.get(i).getGoodsId() + "_" +
                                    result.get(i).getNum() + "_" +
                                    result.get(i).getPrice() + "_" +
                                    StringUtils.null2Length0(result.get(i).getGoodsBatchSort()) + "_" +
                                    StringUtils.null2Length0(result.get(i).getClientSalesPolicyGoodsNewId()) + "," //销售策略id
                            );
            }
        } else if (bean != null && shopCarBeans == null && goodsBeans == null) {
            String policyId = "";
            // Prefers getClientSalesPolicyNewId, then getClientSalesPolicyGoodsNewId, else empty.
            // The cart branch above uses only getClientSalesPolicyGoodsNewId.
            if (TextUtils.isEmpty(bean.getClientSalesPolicyNewId()))
                policyId = TextUtils.isEmpty(bean.getClientSalesPolicyGoodsNewId()) ? "" : bean.getClientSalesPolicyGoodsNewId();
            else
                policyId = bean.getClientSalesPolicyNewId();
            // Example: comId C1, goodsId G1, num 3, price 9.5, no batch sort and no policy gives
            // "C1_G1_3_9.5__,". Every entry ends with a comma, including the last.
            id.append
                    (bean.getComId() + "_" +
                            bean.getGoodsId() + "_" +
                            bean.getNum() + "_" +
                            bean.getPrice() + "_" +
                            StringUtils.null2Length0(bean.getGoodsBatchSort()) + "_" +
                            StringUtils.null2Length0(policyId) + "," //销售策略id
                    );
        } else if (bean == null && shopCarBeans == null && goodsBeans != null) {
            for (int j = 0; j < goodsBeans.size(); j++) {
                String policyId = "";
                if (TextUtils.isEmpty(goodsBeans.get(j).getClientSalesPolicyNewId()))
                    policyId = TextUtils.isEmpty(goodsBeans.get(j).getClientSalesPolicyGoodsNewId()) ? "" : goodsBeans.get(j).getClientSalesPolicyGoodsNewId();
                else
                    policyId = goodsBeans.get(j).getClientSalesPolicyNewId();
                // The list branch sends getBuyNumber as the quantity, where the other two branches
                // send getNum.
                id.append
                        (goodsBeans.get(j).getComId() + "_" +
                                goodsBeans.get(j).getGoodsId() + "_" +
                                goodsBeans.get(j).getBuyNumber() + "_" +
                                goodsBeans.get(j).getPrice() + "_" +
                                StringUtils.null2Length0(goodsBeans.get(j).getGoodsBatchSort()) + "_" +
                                StringUtils.null2Length0(policyId) + "," //销售策略id
                        );
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("goodsId", StringUtils.null2Length0(id.toString()));
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAction.do?method=getCompageSalesPolicyCar", map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ZCUtils.showMsg(ShopOrderActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing())
                    return;
                try {
                    ShopCarPolicyBean mBean = ParseUtils.parseJson(response, ShopCarPolicyBean.class);
                    if ("1".equals(mBean.getState())) {
                        // The freight and balance callbacks read priceRoundSet. A response that
                        // arrives before this one shows the total without rounding.
                        priceRoundSet = mBean.getPriceRoundSet();
                        List<ShopCarPolicyBean.CompageSalesCarBean> compageSalesCar = mBean.getCompageSalesCar();
                        // A null or empty policy list skips matching, so no item gets policy
                        // fields.
                        if (compageSalesCar != null && compageSalesCar.size() > 0) {
                            if (bean == null && shopCarBeans != null && goodsBeans == null) {
                                List<ShopCarBean.ShopCar> result = shopCarBeans.getResult();
                                for (int i = 0; i < result.size(); i++) {
                                    // The labeled break stops at the first policy whose detail
                                    // goods match on comId, goodsId and batch sort. Each item
                                    // takes fields from at most one policy, in server order.
                                    policyLoop:
                                    for (int j = 0; j < compageSalesCar.size(); j++) {
                                        List<ShopCarPolicyBean.CompageSalesCarBean.DetailGoodsBean> detailGoods = compageSalesCar.get(j).getDetailGoods();
                                        for (int k = 0; k < detailGoods.size(); k++) {
                                            if (Mutils.equals(result.get(i).getComId(), detailGoods.get(k).getComId()) &&
                                                    Mutils.equals(result.get(i).getGoodsId(), detailGoods.get(k).getGoodsId()) &&
                                                    Mutils.equals(result.get(i).getGoodsBatchSort(), detailGoods.get(k).getGoodsBatchSort())) {
                                                result.get(i).setCompagePolicyId(compageSalesCar.get(j).getCompagePolicyId());
                                                result.get(i).setPolicyMessage1(compageSalesCar.get(j).getPolicyMessage1());
                                                result.get(i).setGoodsNames(compageSalesCar.get(j).getGoodsNames());
                                                result.get(i).setNumGift(compageSalesCar.get(j).getNum());
                                                result.get(i).setNumMessage(compageSalesCar.get(j).getNumMessage());
                                                result.get(i).setCompageSign(compageSalesCar.get(j).getCompageSign());
                                                result.get(i).setOnLinePaySign(compageSalesCar.get(j).getOnLinePaySign());
                                                result.get(i).setNoUseCouponSign(compageSalesCar.get(j).getNoUseCouponSign());
                                                result.get(i).setSumSaleFavourable(compageSalesCar.get(j).getSumSaleFavourable());
                                                result.get(i).setFavourableOnePolicy(detailGoods.get(k).getFavourableOne());
                                                result.get(i).setFavourable(detailGoods.get(k).getFavourable());
                                                result.get(i).setDetailId(detailGoods.get(k).getDetailId());
                                                break policyLoop;
                                            }
                                        }
                                    }
                                }
                            } else if (bean != null && shopCarBeans == null && goodsBeans == null) {
                                policyLoop:
                                for (int j = 0; j < compageSalesCar.size(); j++) {
                                    List<ShopCarPolicyBean.CompageSalesCarBean.DetailGoodsBean> detailGoods = compageSalesCar.get(j).getDetailGoods();
                                    // A null detail list is skipped here. In the other two
                                    // branches getDetailGoods is used without this check.
                                    if (detailGoods != null) {
                                        for (int k = 0; k < detailGoods.size(); k++) {
                                            if (Mutils.equals(bean.getComId(), detailGoods.get(k).getComId()) &&
                                                    Mutils.equals(bean.getGoodsId(), detailGoods.get(k).getGoodsId()) &&
                                                    Mutils.equals(bean.getGoodsBatchSort(), detailGoods.get(k).getGoodsBatchSort())) {
                                                bean.setCompagePolicyId(compageSalesCar.get(j).getCompagePolicyId());
                                                bean.setPolicyMessage1(compageSalesCar.get(j).getPolicyMessage1());
                                                bean.setGoodsNames(compageSalesCar.get(j).getGoodsNames());
                                                bean.setNumGift(compageSalesCar.get(j).getNum());
                                                bean.setNumMessage(compageSalesCar.get(j).getNumMessage());
                                                bean.setCompageSign(compageSalesCar.get(j).getCompageSign());
                                                bean.setOnLinePaySign(compageSalesCar.get(j).getOnLinePaySign());
                                                bean.setNoUseCouponSign(compageSalesCar.get(j).getNoUseCouponSign());
                                                bean.setSumSaleFavourable(compageSalesCar.get(j).getSumSaleFavourable());
                                                bean.setFavourableOnePolicy(detailGoods.get(k).getFavourableOne());
                                                bean.setFavourable(detailGoods.get(k).getFavourable());
                                                bean.setDetailId(detailGoods.get(k).getDetailId());
                                                break policyLoop;
                                            }
                                        }
                                    }
                                }
                            } else if (bean == null && shopCarBeans == null && goodsBeans != null) {
                                for (int j = 0; j < goodsBeans.size(); j++) {
                                    policyLoop:
                                    for (int k = 0; k < compageSalesCar.size(); k++) {
                                        List<ShopCarPolicyBean.CompageSalesCarBean.DetailGoodsBean> detailGoods = compageSalesCar.get(k).getDetailGoods();
                                        for (int m = 0; m < detailGoods.size(); m++) {
                                            if (Mutils.equals(goodsBeans.get(j).getComId(), detailGoods.get(m).getComId()) &&
                                                    Mutils.equals(goodsBeans.get(j).getGoodsId(), detailGoods.get(m).getGoodsId()) &&
                                                    Mutils.equals(goodsBeans.get(j).getGoodsBatchSort(), detailGoods.get(m).getGoodsBatchSort())) {
                                                goodsBeans.get(j).setCompagePolicyId(compageSalesCar.get(k).getCompagePolicyId());
                                                goodsBeans.get(j).setPolicyMessage1(compageSalesCar.get(k).getPolicyMessage1());
                                                goodsBeans.get(j).setGoodsNames(compageSalesCar.get(k).getGoodsNames());
                                                goodsBeans.get(j).setNumGift(compageSalesCar.get(k).getNum());
                                                goodsBeans.get(j).setNumMessage(compageSalesCar.get(k).getNumMessage());
                                                goodsBeans.get(j).setCompageSign(compageSalesCar.get(k).getCompageSign());
                                                goodsBeans.get(j).setOnLinePaySign(compageSalesCar.get(k).getOnLinePaySign());
                                                goodsBeans.get(j).setNoUseCouponSign(compageSalesCar.get(k).getNoUseCouponSign());
                                                goodsBeans.get(j).setSumSaleFavourable(compageSalesCar.get(k).getSumSaleFavourable());
                                                goodsBeans.get(j).setFavourableOnePolicy(detailGoods.get(m).getFavourableOne());
                                                goodsBeans.get(j).setFavourable(detailGoods.get(m).getFavourable());
                                                goodsBeans.get(j).setDetailId(detailGoods.get(m).getDetailId());
                                                break policyLoop;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Runs only on state "1", after the policy fields have been copied onto
                        // the beans. This also happens when the policy list is null or empty.
                        initData();
                    } else {
                        ZCUtils.showMsg(ShopOrderActivity.this, mBean.getMessage());
                    }
                } catch (Exception e) {
                    // Any parse or matching failure only prints the stack trace, and initData is
                    // not called.
                    e.printStackTrace();
                }
            }
        });
    }
}
