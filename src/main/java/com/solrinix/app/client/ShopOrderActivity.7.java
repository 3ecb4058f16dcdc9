package com.solrinix.app.client;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.PayMetherBean;
import com.solrinix.app.bean.WeiXinBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.SimulateClientOrderBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Order screen that loads the available payment modes before submitting and receives the chosen
 * red packet through SelectRedPackCb.
 */
public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb {

    private Context context;
    /**
     * Online payment modes, meaning every mode id other than "2" and "99".
     */
    private List<PayMetherBean.ResultBean> payMetherList;	//支付方式list
    /**
     * Offline payment modes, meaning mode id "2".
     */
    private List<PayMetherBean.ResultBean> payMetherUnlineList;	//支付方式list
    private String payMethod;	//支付方式
    private WeiXinBean bean;// 微信
    private SpUtils spUtils;
    @ViewInject(R.id.tv_submitOrder)
    TextView tvSubmitOrder;                    //提交订单
    private boolean hasWalletStyle; // 是否有钱包支付
    /**
     * Mode id "99" from the last response. In the many-company variant its amounts may be
     * overwritten with the simulated order's wallet figures.
     */
    private PayMetherBean.ResultBean walletStyleBean;   // 钱包支付
    private SimulateClientOrderBean simulateClientOrderBean;
    private boolean needPrePay; // 是否需要预付款
    private boolean UserJifenTag;
    private String onLinePaySign;
    private String clientSalesPolicyGoodsNewIds;	//促销政策
    private ShopCarBean shopCarBean;
    private List<GoodsBean.GoodBean> goodsBeanList;
    private GoodsBean.GoodBean goodsBean;
    private int limit;
    /**
     * Kept with a trailing separator, which is stripped when sent.
     */
    private String comIds; // 分部的所有id
    /**
     * Kept with a trailing separator, which is stripped when sent.
     */
    private String mGoodsId; // 商品的所有id
    private  String onLinePaymentModeId ;

    /**
     * 获取下单所需要的相关信息
     */
    private void getPayMethod() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("tokenId", tokenId);
        map.put("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        if (!TextUtils.isEmpty(mGoodsId)) {
            // Drops the last character, so mGoodsId must end with one trailing separator, e.g.
            // "12,34," becomes "12,34". Without that separator the last id loses its final
            // character.
            map.put("goodsId", mGoodsId.substring(0, mGoodsId.length() - 1));
        }
        if (!TextUtils.isEmpty(comIds)) {
            // Same rule as goodsId: comIds is expected to end with one trailing separator, which
            // is cut off here.
            map.put("comIds", comIds.substring(0, comIds.length() - 1));
        }
        // The time/quantity limit flag is sent only for a single directly bought item with limit
        // 1, not for cart or list orders.
        if (goodsBean != null && shopCarBean == null && goodsBeanList == null && limit == 1) {
            map.put("limitTimeAndNumFlag", "1");
        }
        // Sent even when null, unlike the optional keys around it.
        map.put("clientSalesPolicyGoodsNewId", clientSalesPolicyGoodsNewIds);
        if (!TextUtils.isEmpty(onLinePaySign)) {
            map.put("onLinePaySign", onLinePaySign);
        }
        // Online-only payment is requested only when the stored sign is "1" and points are being
        // used.
        if ("1".equals(spUtils.getString("pointismustonlinepaymentsign", "")) && UserJifenTag) {
            map.put("onlyOnlinePaymentSign", "1");
        }
        netUtil.httpUtilsPostRequest(Murl.getPayMethenNew(context), map, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The reply can arrive after the screen has started closing, so views and dialogs
                // are left alone in that case.
                if (isFinishing()) return;

                try {
                    PayMetherBean bean = new Gson().fromJson(response, PayMetherBean.class);
                    if ("1".equals(bean.getState())) {
                        if (Mutils.listNoEmpty(bean.getResult())) {
                            // Both lists are cleared before refilling so that a repeated request
                            // does not show duplicate entries.
                            payMetherList.clear();
                            payMetherUnlineList.clear();
                            List<PayMetherBean.ResultBean> result = bean.getResult();
                            for (int i = 0; i < result.size(); i++) {
                                String onLinePaymentModeId = result.get(i).getOnLinePaymentModeId();
                                // Splits the modes by id. "2" goes to the offline list, "99" is
                                // kept aside as the wallet, and every other id goes to the online
                                // list. A null mode id throws here and ends in the generic error
                                // message.
                                if (!onLinePaymentModeId.equals("2") && !onLinePaymentModeId.equals("99"))
                                    payMetherList.add(result.get(i));
                                else if (onLinePaymentModeId.equals("2"))
                                    payMetherUnlineList.add(result.get(i));
                                else if (onLinePaymentModeId.equals("99")){
                                    hasWalletStyle=true;
                                    walletStyleBean=result.get(i);
                                }
                            }
                            showPayMethodDialog2();
                            Log.e("--------", "onResponse: 走了弹窗");
                        } else {
                            // With state "1" but no modes returned, the dialog is skipped and the
                            // order goes straight on to the debt check with payMethod "0".
                            payMethod = "0";   //没有返回线上付款方式，默认将payMethod赋值为0
                            Log.e("-------------", "onResponse: 没数据直接提交");
                            judgeDebt();
                        }
                    } else if ("2".equals(bean.getState())) {
                        // State "2" blocks the order, so the submit button is made clickable again
                        // and its theme colour is restored before the message is shown.
                        tvSubmitOrder.setClickable(true);
                        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                            tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                        } else {
                            tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                        }
                        showAlertDialog();
                        mTextViewMsg.setText(bean.getMessage());
                        // Only the cancel button is shown, because this dialog is informational.
                        mButtonOK.setVisibility(View.GONE);
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                    } else {
                        // Because of the "" prefix, a null message is shown as the text "null".
                        ZCUtils.showMsg(context, "" + bean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(context, "出现了一些问题，请稍候重试");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Restores the submit button so the user can try again after a network failure.
                tvSubmitOrder.setClickable(true);
                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                    // Color.parseColor throws on a malformed theme colour string.
                    tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                } else {
                    tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                }
                ZCUtils.showMsg(context, "连接服务器失败");
            }
        });
    }


    /**
     * 获取MUL下单所需要的相关信息
     */
    private void getPayMethodMul() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("tokenId", tokenId);
        map.put("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        if (!TextUtils.isEmpty(mGoodsId)) {
            map.put("goodsId", mGoodsId.substring(0, mGoodsId.length() - 1));
        }
        if (!TextUtils.isEmpty(comIds)) {
            map.put("comIds", comIds.substring(0, comIds.length() - 1));
        }
        if (goodsBean != null && shopCarBean == null && goodsBeanList == null && limit == 1) {
            map.put("limitTimeAndNumFlag", "1");
        }
        map.put("clientSalesPolicyGoodsNewId", clientSalesPolicyGoodsNewIds);
        if (!TextUtils.isEmpty(onLinePaySign)) {
            map.put("onLinePaySign", onLinePaySign);
        }
        if ("1".equals(spUtils.getString("pointismustonlinepaymentsign", "")) && UserJifenTag) {
            map.put("onlyOnlinePaymentSign", "1");
        }
        // This variant queries the modes for paying across many companies. Its response handling
        // matches getPayMethod except for the wallet amounts.
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAction.do?method=pagedQueryOnLinePaymentMode4ManyComPay",
                map, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) return;
                try {
                    PayMetherBean bean = new Gson().fromJson(response, PayMetherBean.class);
                    if ("1".equals(bean.getState())) {
                        if (Mutils.listNoEmpty(bean.getResult())) {
                            payMetherList.clear();
                            payMetherUnlineList.clear();
                            List<PayMetherBean.ResultBean> result = bean.getResult();
                            for (int i = 0; i < result.size(); i++) {
                                String onLinePaymentModeId = result.get(i).getOnLinePaymentModeId();
                                if (!onLinePaymentModeId.equals("2") && !onLinePaymentModeId.equals("99"))
                                    payMetherList.add(result.get(i));
                                else if (onLinePaymentModeId.equals("2"))
                                    payMetherUnlineList.add(result.get(i));
                                else if (onLinePaymentModeId.equals("99")){
                                    hasWalletStyle=true;
                                    walletStyleBean=result.get(i);
                                    // When prepayment is needed, the wallet entry's amounts are
                                    // replaced with the figures from the simulated order's wallet.
                                    // getData() must be non-null here, or the exception falls
                                    // through to the generic error message.
                                    if (needPrePay&&simulateClientOrderBean!=null&&simulateClientOrderBean.getData().getWallet()!=null){
                                        walletStyleBean.setMoney(simulateClientOrderBean.getData().getWallet().getSumLeaveMoney());
                                        walletStyleBean.setAllArrearageMoney(simulateClientOrderBean.getData().getWallet().getSumAllArrearageMoney());
                                        walletStyleBean.setSumCurrentUseMoney(simulateClientOrderBean.getData().getWallet().getSumCurrentUseMoney());
                                        walletStyleBean.setOnlineFavourableSignUseWallet(simulateClientOrderBean.getData().getWallet().getOnlineFavourableSignUseWallet());
                                    }
                                }
                            }
                            showPayMethodDialog2();
                            Log.e("--------", "onResponse: 走了弹窗");
                        } else {
                            payMethod = "0";   //没有返回线上付款方式，默认将payMethod赋值为0
                            Log.e("-------------", "onResponse: 没数据直接提交");
                            judgeDebt();
                        }
                    } else if ("2".equals(bean.getState())) {
                        tvSubmitOrder.setClickable(true);
                        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                            tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                        } else {
                            tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                        }
                        showAlertDialog();
                        mTextViewMsg.setText(bean.getMessage());
                        mButtonOK.setVisibility(View.GONE);
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                    } else {
                        ZCUtils.showMsg(context, "" + bean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(context, "出现了一些问题，请稍候重试");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                tvSubmitOrder.setClickable(true);
                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                    tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                } else {
                    tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                }
                ZCUtils.showMsg(context, "连接服务器失败");
            }
        });
    }


}
