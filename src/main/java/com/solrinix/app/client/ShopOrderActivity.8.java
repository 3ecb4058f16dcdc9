package com.solrinix.app.client;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.PayPicBarActivity;
import com.solrinix.app.WebviewCustomerActivity;
import com.solrinix.app.bean.AlipayBean;
import com.solrinix.app.bean.ShouyinbaoBean;
import com.solrinix.app.client.bean.FromShopCarOrDetailsOrderBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

/**
 * Confirms an order from the cart, from goods details or from a points exchange, then starts the
 * chosen online payment.
 */
public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb{

    @ViewInject(R.id.et_leaveWord) EditText etLeaveWord;//留言
    @ViewInject(R.id.tvArrivalTime) TextView mTvArrivalTime;//服务时间

    private boolean mQuickOrder;
    private String getInvoicUrl;//发票内容接口
    private String affirmOrder_ShopUrl;//确认订单接口
    private String affirmOrder_DetailUrl;//确认订单接口（商品详情立即购买）
    private GoodsBean.GoodBean goodsBean;
    private List<GoodsBean.GoodBean> goodsBeanList;
    private ShopCarBean shopCarBean;
    private int isShopCar;
    private String priceRoundSet;
    /**
     * A value of 1 marks the limited-time promotion purchase.
     */
    private int limit;
    private String mUuid,remainBalance;
    private String phoneWalletMoney;//客户手机钱包金额
    private boolean UserJifenTag;//是否开启果享赚
    private boolean UserBalanceTag; //是否开启电子钱包

    private String mSendModeId;//送货方式，配送方式
    private String mPayModeId;//支付/结算方式
    private String mFreightComId;//送货地址，承运公司ID

    private int titleSign;//发票抬头（0个人1单位）
    private int invoiceSign;//是否需要发票（0不要1要）
    private String title,address,provinceName,cityName,countyName,userName;
    private String mobileTel,eMail;
    private ArrayList<String> shopIds,shoppingCartIds,goodsBatchSorts;

    private String payOrderID ;//支付结果标识
    private String userIsPayID ;//支付结果标识
    private String payMethod;//在线支付标记
    private String usedIntegralRule, integralMembershipCardId, usedIntegral;//果币使用规则,会员卡ID,果币数量
    private Double usedIntegralMoney;//果币抵扣金额
    private String cla;//开发票内容
    private String onLinePaymentModeId,payResultMoney,orderNumber;
    String couponsReceiveInfoId;//优惠券领取ID
    String goodsIdCoupos;//商品使用限制
    String CouposID;//优惠券ID
    String CouposMoney;//优惠券金额
    String mRushSign;//是否加急（0否1是）
    private Context context;
    /**
     * Set when the user is sent on to an external payment page.
     */
    private boolean isJump;
    String zhuFuId;
    private String firstId;
    private String onlinePrices;
    private String onlineFavourableOnes, onlineDiscounts, onLineDivPrice;//满赠还是满减金额
    private String moveoutComeWarehouseIds;//车源号
    private String comIds;//企业集合
    private String useWalletSign;//是否使用钱包抵扣订单金额(0不抵1抵扣)
    private String useWalletMoney;//钱包抵扣金额
    private String useWalletMoneyMap;//企业钱包余额(json格式)
    private String onlineFavourableSignUseWallet;//优惠政策是否减后抵扣(0否1是)
    private String shoppingCarIdCompagePolicy;
    private String otherCompagePolicyIds;
    private String alipayOrderInfo;
    private int isFromeGoodsDetails;
    /**
     * Reads alipayOrderInfo, so that field must be set before the runnable is started.
     */
    Runnable alipayRunnalbe;
    private void tobuy() {
        // Each request kind sets its own condition tag before sending. It is 3 here, 6 for invoice
        // content and 19 for the points exchange.
        condition = 3;
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(CouposID)) {//是否选择优惠券
            //设置了使用限制
            params.addBodyParameter("goodsIdCoupons", "" + goodsIdCoupos);
            //优惠券ID
            params.addBodyParameter("couponsId", "" + CouposID);
            //优惠券金额
            params.addBodyParameter("couponsMoney", "" + CouposMoney);
            //优惠券领取ID
            params.addBodyParameter("couponsReceiveInfoId", "" + couponsReceiveInfoId);
        }
        //支付方式
        params.addBodyParameter("onlinePaymentModeId", zhuFuId);
        params.addBodyParameter("clientPersonnelId",firstId);
        params.addBodyParameter("id", firstId);
        params.addBodyParameter("invoiceSign", "" + invoiceSign);
        params.addBodyParameter("titleSign", "" + titleSign);
        params.addBodyParameter("title", title);
        params.addBodyParameter("invoiceContent",cla);
        // Without an invoice, phone and e-mail are sent blank even if they were filled in.
        if (invoiceSign == 0) {//不要发票
            params.addBodyParameter("mobileTel", "");
            params.addBodyParameter("eMail", "");
        } else {//需要发票
            params.addBodyParameter("mobileTel", mobileTel);
            params.addBodyParameter("eMail", eMail);
        }
        params.addBodyParameter("leaveWord",etLeaveWord.getText().toString());
        params.addBodyParameter("payOnLineSign", payMethod);
        params.addBodyParameter("sendModeId", mSendModeId);
        params.addBodyParameter("sellSettlementWayId", mPayModeId);
        params.addBodyParameter("freightComId", mFreightComId);
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0((Constant.DEFAULT_SHOP_COMID)));
        params.addBodyParameter("urgentSign", mRushSign);

        params.addBodyParameter("address", address);
        params.addBodyParameter("cityName", cityName);
        params.addBodyParameter("countyName", countyName);
        params.addBodyParameter("name", userName);
        params.addBodyParameter("provinceName", provinceName);
        if (mQuickOrder) {//快速订货会标记
            params.addBodyParameter("quickSign", "1");
        }
        //服务或送货日期
        if ("1".equals(mRushSign)) {//加急单
            params.addBodyParameter("serviceDate", mTvArrivalTime.getText().toString());
        }else {//非加急单
            params.addBodyParameter("serviceDate", "");
        }
        // usedIntegralMoney is a boxed Double. It is only unboxed when UserJifenTag is true, so
        // whenever points are enabled it has to be non-null.
        if (UserJifenTag && usedIntegralMoney > 0) {//果享赚积分
            params.addBodyParameter("usedIntegral", usedIntegral);//使用果币积分
            params.addBodyParameter("usedIntegralRule", usedIntegralRule);//使用果币积分规则
            params.addBodyParameter("integralMembershipCardId", integralMembershipCardId);//会员卡ID
        }
        if (UserBalanceTag) {//电子钱包
            params.addBodyParameter("remainBalance", remainBalance);
        }
        myProgressDialog.show();
        // A non-empty cart id list selects the cart checkout. Otherwise the order comes from the
        // goods-detail purchase or the limited-time promotion. The list must be non-null.
        if (shoppingCartIds.size() > 0) {//购物车参与结算
            isShopCar = 1;
            params.addBodyParameter("shoppingCartIds", getConditionIds(shoppingCartIds));
            params.addBodyParameter("onlinePrices", removeDouHao(onlinePrices));//优惠后实际支付的金额
            // The warehouse ids are only sent when the SHOWCOMEWAREHOUSE setting is "1". The
            // isEmpty check also covers a null setting.
            if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {//车源号
                params.addBodyParameter("moveoutComeWarehouseIds", removeDouHao(moveoutComeWarehouseIds));
            }
            // A fresh uuid is generated on every call, and only for a single item with no cart or
            // goods list under the limited-time flag.
            if (goodsBean != null && shopCarBean == null && goodsBeanList == null && limit == 1) {//立即支付
                mUuid = UUID.randomUUID().toString();
                params.addBodyParameter("uuid", mUuid);
            }
            // equals is called on the constant itself, so ISSHOWGOODSBATCHSORT must be non-null
            // here, unlike SHOWCOMEWAREHOUSE.
            if (Constant.ISSHOWGOODSBATCHSORT.equals("1")) {
                params.addBodyParameter("goodsBatchSorts", getConditionIds(goodsBatchSorts));
            }

            Log.e("hel", "tobuycar: " + zhuFuId + "," + phoneWalletMoney);
            // Normalised so that modelOnLinePaymentModeId is never sent as null.
            if (TextUtils.isEmpty(onLinePaymentModeId)) {
                onLinePaymentModeId = "";
            }
            params.addBodyParameter("clientWalletMoney", phoneWalletMoney);
            //企业Ids，去掉末尾的分隔符
            if (!TextUtils.isEmpty(comIds)) {
                // comIds is built with a trailing separator that is cut off here. For example,
                // "12,34," is sent as "12,34". The isEmpty guard keeps substring from running on
                // an empty string, where length() - 1 would be -1.
                params.addBodyParameter("comIds", comIds.substring(0, comIds.length() - 1));
            }
            //是否使用钱包抵扣订单金额
            params.addBodyParameter("useWalletSign", useWalletSign);
            //钱包抵扣金额
            params.addBodyParameter("useWalletMoney", useWalletMoney);
            //企业钱包余额
            if (!TextUtils.isEmpty(useWalletMoneyMap)) {
                params.addBodyParameter("useWalletMoneyMap", useWalletMoneyMap);
            }
            //优惠政策是否减后抵扣
            params.addBodyParameter("onlineFavourableSignUseWallet", onlineFavourableSignUseWallet);

            //电子钱包（支付宝，微信等）支付时需要的参数
            params.addBodyParameter("modelOnLinePaymentModeId", onLinePaymentModeId);
            //满赠优惠政策IDs
            params.addBodyParameter("onlineFavourableOnes", removeDouHao(onlineFavourableOnes));
            //折扣优惠政策IDs
            params.addBodyParameter("onlineDiscounts", removeDouHao(onlineDiscounts));
            //满减优惠政策IDs
            if (!TextUtils.isEmpty(shoppingCarIdCompagePolicy)) {
                params.addBodyParameter("shoppingCarIdCompagePolicy", shoppingCarIdCompagePolicy);
            }
            //满减2优惠政策IDs
            if (!TextUtils.isEmpty(otherCompagePolicyIds)) {
                params.addBodyParameter("otherCompagePolicyIds", otherCompagePolicyIds);
            }
            netUtil.getNetGetRequest(affirmOrder_ShopUrl, params);

        } else {
            // With no cart items and limit 1, the order is handed to limitedPromition. None of the
            // parameters built so far are used.
            if(limit ==1){//限时促销
                limitedPromition();
                return;
            }
            //商品详情
            if (goodsBean != null) {
                isFromeGoodsDetails=1;
                params.addBodyParameter("comId", goodsBean.getComId());
                params.addBodyParameter("goodsId", goodsBean.getGoodsId());
                params.addBodyParameter("num", "" + goodsBean.getNum());
                if (Constant.ISSHOWGOODSBATCHSORT.equals("1")) {
                    params.addBodyParameter("goodsBatchSorts", getConditionIds(goodsBatchSorts));
                }

                //减完优惠价格
                double onLineDivPrice = getOnLineDivPrice(goodsBean.getFavourableOne(), goodsBean.getDiscount(), goodsBean.getPrice().replaceAll(",", ""));
                //在线实际支付价格
                double selectPrice = Arith.sub(goodsBean.getPrice().replaceAll(",", ""), "" + onLineDivPrice);
                //判断是否进行四舍五入
                if ("1".equals(priceRoundSet)) {
                    selectPrice = Arith.round(selectPrice,0);
                }
                // The text is built from a double, so a whole amount is sent as "1100.0".
                params.addBodyParameter("onlinePrices", removeDouHao("" + selectPrice));
                params.addBodyParameter("price",goodsBean.getPrice().replaceAll(",", ""));
                //临时客户商品政策Id - 主键
                params.addBodyParameter("clientSalesPolicyGoodsNewId", TextUtils.isEmpty(goodsBean.getClientSalesPolicyNewId()) ? TextUtils.isEmpty(goodsBean.getClientSalesPolicyGoodsNewId()) ? "" : goodsBean.getClientSalesPolicyGoodsNewId() : goodsBean.getClientSalesPolicyNewId());

                if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {//车源号
                    // In the detail path the field is replaced by the item's own warehouse id,
                    // with null turned into "".
                    moveoutComeWarehouseIds = goodsBean.getMoveoutComeWarehouseId();
                    if (TextUtils.isEmpty(moveoutComeWarehouseIds)) {
                        moveoutComeWarehouseIds = "";
                    }
                    params.addBodyParameter("moveoutComeWarehouseIds", removeDouHao(moveoutComeWarehouseIds));
                }
                Log.e("hel", "tobuy: " + zhuFuId + "," + phoneWalletMoney);
                // Same normalisation as in the cart path, for the same parameter.
                if (TextUtils.isEmpty(onLinePaymentModeId)) {
                    onLinePaymentModeId = "";
                }
                params.addBodyParameter("clientWalletMoney", phoneWalletMoney);
                //企业Ids，去掉末尾的分隔符
                if (!TextUtils.isEmpty(comIds)) {
                    params.addBodyParameter("comIds", comIds.substring(0, comIds.length() - 1));
                }
                //是否使用钱包抵扣订单金额
                params.addBodyParameter("useWalletSign", useWalletSign);
                //钱包抵扣金额
                params.addBodyParameter("useWalletMoney", useWalletMoney);
                //企业钱包余额
                if (!TextUtils.isEmpty(useWalletMoneyMap)) {
                    params.addBodyParameter("useWalletMoneyMap", useWalletMoneyMap);
                }
                //优惠政策是否减后抵扣
                params.addBodyParameter("onlineFavourableSignUseWallet", onlineFavourableSignUseWallet);

                //电子钱包（支付宝，微信等）支付时需要的参数
                params.addBodyParameter("modelOnLinePaymentModeId", onLinePaymentModeId);
                //满赠优惠政策IDs
                params.addBodyParameter("onlineFavourableOnes", removeDouHao(onlineFavourableOnes));
                //折扣优惠政策IDs
                params.addBodyParameter("onlineDiscounts", removeDouHao(onlineDiscounts));
                //满减优惠政策IDs
                if (!TextUtils.isEmpty(shoppingCarIdCompagePolicy)) {
                    params.addBodyParameter("shoppingCarIdCompagePolicy", shoppingCarIdCompagePolicy);
                }
                //满减2优惠政策IDs
                if (!TextUtils.isEmpty(otherCompagePolicyIds)) {
                    params.addBodyParameter("otherCompagePolicyIds", otherCompagePolicyIds);

                }

                netUtil.getNetGetRequest(affirmOrder_DetailUrl, params);
            }
        }

    }

    /**
     * 获取开发票内容
     */
    public void getInvoicContent() {
        condition = 6;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0((Constant.DEFAULT_SHOP_COMID)));
        // The selected goods ids are joined into one goodsId parameter.
        params.addBodyParameter("goodsId",getConditionIds(shopIds));

        netUtil.getNetGetRequest(getInvoicUrl, params);
    }

    /**
     * Places an order paid with points for the single goodsBean, which must be non-null.
     * payOnLineSign is fixed to "0", so this order never goes to online payment.
     */
    public void exchange() {
        myProgressDialog.show();
        condition = 19;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0((Constant.DEFAULT_SHOP_COMID)));
        params.addBodyParameter("goodsId", goodsBean.getGoodsId());
        params.addBodyParameter("comId", goodsBean.getComId());
        params.addBodyParameter("num", "" + goodsBean.getNum());
        params.addBodyParameter("clientPersonnelId",firstId);
        params.addBodyParameter("id", firstId);
        params.addBodyParameter("invoiceSign", "" + invoiceSign);
        params.addBodyParameter("usedIntegral", usedIntegral);
        params.addBodyParameter("integralMembershipCardId", integralMembershipCardId);
        params.addBodyParameter("titleSign", "" + titleSign);
        if (invoiceSign == 0) {
            params.addBodyParameter("mobileTel", "");
            params.addBodyParameter("eMail", "");
        } else {
            params.addBodyParameter("mobileTel", mobileTel);
            params.addBodyParameter("eMail", eMail);
        }
        params.addBodyParameter("leaveWord",etLeaveWord.getText().toString());
        params.addBodyParameter("payOnLineSign", "0");
        params.addBodyParameter("sendModeId", mSendModeId);
        params.addBodyParameter("sellSettlementWayId", mPayModeId);
        params.addBodyParameter("freightComId", mFreightComId);
        if (Constant.ISSHOWGOODSBATCHSORT.equals("1")) {
            params.addBodyParameter("goodsBatchSorts", getConditionIds(goodsBatchSorts));
        }

        String url = base_url
                + "/MobilePhoneOrderAction.do?method=wholeSaveByClientDirectPoints";
        netUtil.getNetGetRequest(url, params);
    }

    private void toPay(final FromShopCarOrDetailsOrderBean.ResultBean resultBean) {
            // Both ids are stored before the zero-amount check so that payBackRequest has the
            // order id even when no gateway call is made.
            userIsPayID = resultBean.getId();
            payOrderID = resultBean.getId();
        // An amount of zero or less skips the payment gateway and goes straight to the
        // payment-result request.
        if(Mutils.string2double(resultBean.getMoney())<=0){
            payBackRequest();
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("tokenId", tokenId);
        param.put("number", resultBean.getNumber());
        param.put("id", resultBean.getId());//支付订单ID
        param.put("onlinePaymentModeId", zhuFuId);//支付方式
        netUtil.httpUtilsPostRequest(Murl.getAlipayUrl(context), param, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The response can arrive after the page has closed, so it is dropped rather than
                // touching a finished activity.
                if (isFinishing()) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    AlipayBean alipayBean = gson.fromJson(response, AlipayBean.class);
                    if ("1".equals(alipayBean.getState())) {
                        // The order string is stored in the field before the thread starts,
                        // because alipayRunnalbe reads it from there. The runnable runs off the
                        // main thread.
                        alipayOrderInfo = alipayBean.getOrderStr();
                        new Thread(alipayRunnalbe).start();
                    } else {
                        ZCUtils.showMsg(context, "" + alipayBean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(context, "出现了一些问题，请稍候再试");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ZCUtils.showMsg(context, "连接服务器失败");
            }
        });

    }

    /**
     * Requests a payment link for the order. When the amount is zero or less, it calls
     * payBackRequest directly.
     */
    private void shouyinbao(FromShopCarOrDetailsOrderBean.ResultBean resultBean) {
        if(Mutils.string2double(resultBean.getMoney())<=0){
            payBackRequest();
            return;
        }
        //设置参参数
        Map<String, String> param = new HashMap<>();
        param.put("tokenId", tokenId);
        param.put("orderId", resultBean.getId());//支付订单ID
        param.put("onlinePaymentModeId", zhuFuId);//支付方式
        netUtil.httpUtilsPostRequest(Murl.getShouyinbaoUrl(context), param, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    ShouyinbaoBean shouyinbaoBean = ParseUtils.parseJson(response, ShouyinbaoBean.class);

                    if ("1".equals(shouyinbaoBean.getState())) {
                        // isJump is set right before leaving for the payment page.
                        isJump = true;
                        Intent intent1 = new Intent(ShopOrderActivity.this, WebviewCustomerActivity.class);
                        // Scan payment ("16") opens the QR page instead of the web view, and
                        // passes the amount and order number as well as the link.
                        if ("16".equals(onLinePaymentModeId)) {//扫码支付
                            intent1.setClass(ShopOrderActivity.this, PayPicBarActivity.class);
                            intent1.putExtra("payResultMoney", payResultMoney);
                            intent1.putExtra("orderNum", orderNumber);
                        }
                        intent1.putExtra("url", shouyinbaoBean.getPayinfo());
                        intent1.putExtra("title", "在线支付");
                        startActivity(intent1);
                    } else {
                        ToastUtil.showShortToast(shouyinbaoBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast("数据错误，请稍后再试！");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ZCUtils.showMsg(context, "连接服务器失败");
            }
        });

    }

    /**
     * The payment page is only opened when the response carries a non-empty qrCode. Otherwise the
     * server message is shown.
     */
    private void quanminfu(FromShopCarOrDetailsOrderBean.ResultBean resultBean) {
        if(Mutils.string2double(resultBean.getMoney())<=0){
            payBackRequest();
            return;
        }
        //设置参参数
        Map<String, String> param = new HashMap<>();
        param.put("tokenId", tokenId);
        param.put("id", resultBean.getId());
        param.put("number", resultBean.getNumber());
        param.put("msgType", "trade.precreate");//消息类型
        netUtil.httpUtilsPostRequest(Murl.getQuanminfuUrl(context), param, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    ShouyinbaoBean shouyinbaoBean = ParseUtils.parseJson(response, ShouyinbaoBean.class);

                    if ("1".equals(shouyinbaoBean.getState()) && !TextUtils.isEmpty(shouyinbaoBean.getQrCode())) {
                        isJump = true;

                        Intent intent1 = new Intent(ShopOrderActivity.this, WebviewCustomerActivity.class);
                        intent1.putExtra("url", shouyinbaoBean.getQrCode());
                        intent1.putExtra("title", "在线支付");
                        startActivity(intent1);
                    } else {
                        ToastUtil.showShortToast(shouyinbaoBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast("数据错误，请稍后再试！");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ZCUtils.showMsg(context, "连接服务器失败");
            }
        });

    }
    /**
     * Same flow as quanminfu, but the progress dialog is dismissed on every outcome, including
     * parse and connection errors.
     */
    private void quanminfu2(FromShopCarOrDetailsOrderBean.ResultBean resultBean) {
        if(Mutils.string2double(resultBean.getMoney())<=0){
            payBackRequest();
            return;
        }
        myProgressDialog.show();
        //设置参参数
        Map<String, String> param = new HashMap<>();
        param.put("tokenId", tokenId);
        param.put("id", resultBean.getId());
        param.put("number", resultBean.getNumber());
        param.put("msgType", "trade.precreate");//消息类型
        netUtil.httpUtilsPostRequest(Murl.getQuanminfuUrl2(context), param, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                try {
                    ShouyinbaoBean shouyinbaoBean = ParseUtils.parseJson(response, ShouyinbaoBean.class);

                    if ("1".equals(shouyinbaoBean.getState()) && !TextUtils.isEmpty(shouyinbaoBean.getQrCode())) {
                        isJump = true;
                        myProgressDialog.dismiss();
                        Intent intent1 = new Intent(ShopOrderActivity.this, WebviewCustomerActivity.class);
                        intent1.putExtra("url", shouyinbaoBean.getAppPayRequest().getQrCode());
                        intent1.putExtra("title", "在线支付");
                        startActivity(intent1);
                    } else {
                        myProgressDialog.dismiss();
                        ToastUtil.showShortToast(shouyinbaoBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    myProgressDialog.dismiss();
                    ToastUtil.showShortToast("数据错误，请稍后再试！");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                ZCUtils.showMsg(context, "连接服务器失败");
            }
        });
    }

}
