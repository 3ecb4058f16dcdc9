package com.solrinix.app.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.WeiXinBean;
import com.solrinix.app.client.bean.FromShopCarOrDetailsOrderBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.UserCreditBean;
import com.solrinix.app.client.bean.UserIntegralBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.ComputeUtil;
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
import java.util.Map;

import okhttp3.Call;

/**
 * Order confirmation screen: collects address, delivery, payment, coupon, points and balance
 * choices, runs the credit checks, submits, then routes to payment or a result screen. Also
 * receives the chosen coupon through SelectRedPackCb.
 */
public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb {

    @ViewInject(R.id.ib_back)
    ImageButton ibBack;// 返回
    @ViewInject(R.id.ll_sp_my_address)
    LinearLayout addresLL;// 添加地址跳转

    @ViewInject(R.id.tv_submitOrder)
    TextView tvSubmitOrder;// 提交订单
    @ViewInject(R.id.tv_sp_price)
    TextView tvTotalMoney;// 总金额
    @ViewInject(R.id.llRushCheck)
    LinearLayout mLlRushCheck;//是否加急
    @ViewInject(R.id.llSendMode)
    LinearLayout mLlSendMode;//配送方式
    @ViewInject(R.id.llLogisticsCom)
    LinearLayout mLlLogisticsCom;//物流公司
    @ViewInject(R.id.llArrivalTime)
    LinearLayout mLlArrivalTime;//到达时间
    @ViewInject(R.id.llPayMode)
    LinearLayout mLlPayMode;//支付方式

    @ViewInject(R.id.redPackLayout)
    LinearLayout redPackLayout;    //优惠券
    @ViewInject(R.id.jifenLayout)
    LinearLayout jifenLayout;    //积分
    @ViewInject(R.id.ll_goods_freigh)
    LinearLayout ll_goods_freigh;
    @ViewInject(R.id.tv_heji)
    TextView tv_heji;

    private String name, payNumber, payJcFile, remark;
    private String orderId;//提交订单的数据
    private WeiXinBean bean;
    private String orderNumber;
    private int limit;
    /**
     * Number of orders returned by the last submission; 1 and more than 1 lead to different
     * success screens.
     */
    private int resultSize;
    private String priceRoundSet, mallUseBalanceSign;
    private boolean mShowPrice;

    private List<GoodsBean.GoodBean> goodsBeanList;//所有商品的实体
    private GoodsBean.GoodBean goodsBean;//从商品界面商品的实体
    private ShopCarBean shopCarBean;
    private String orderAmount;

    @ViewInject(R.id.ll_invoice)
    LinearLayout llInvoice;

    private SpUtils spUtils;
    private Context context;
    private boolean mRefreshIntegral;
    private String goodsAndMoneyList, mEndMoney;
    private String usedIntegralRule, integralMembershipCardId, onLinePaymentModeId, usedIntegral;
    private Double usedIntegralMoney;

    String CouposMoney, mRushSign;
    private boolean UserJifenTag, isManyOrders;
    private String mOrderDetailId;
    private List<FromShopCarOrDetailsOrderBean.ResultBean> shopPopList;

    @ViewInject(R.id.ll_goods_info_title)
    LinearLayout ll_goods_info_title;
    private String noLinePaySign;

    @ViewInject(R.id.tv_userIntegral)
    TextView tv_userIntegral;

    @ViewInject(R.id.ll_remainBalance)
    LinearLayout ll_remainBalance;

    @ViewInject(R.id.jifenTv)
    TextView jifenTv;       // 积分
    @ViewInject(R.id.jifenshouTv)
    TextView jifenshouTv;

    /**
     * Every option row and button is handled by this activity's own click handler.
     */
    private void setListener() {
        ibBack.setOnClickListener(this);
        addresLL.setOnClickListener(this);
        tvSubmitOrder.setOnClickListener(this);
        ll_goods_info_title.setOnClickListener(this);
        llInvoice.setOnClickListener(this);
        mLlSendMode.setOnClickListener(this);
        mLlPayMode.setOnClickListener(this);
        mLlLogisticsCom.setOnClickListener(this);
        redPackLayout.setOnClickListener(this);
        jifenLayout.setOnClickListener(this);
        ll_remainBalance.setOnClickListener(this);
        mLlRushCheck.setOnClickListener(this);
        mLlArrivalTime.setOnClickListener(this);

    }

    private void judgeRequest() {
        judgeNetWork();
        // Submission happens only when judgeNetWork reports a connection.
        if (isConnected) {
            tobuy();
        }
    }

    private void judgeDebtSign(UserCreditBean bean) {
        if (!TextUtils.isEmpty(bean.getDebtSign())) {
            // "0" refuses the order but leaves the submit button clickable and restores its colour
            // so it can be pressed again; "1" asks first; any other value, or none, submits.
            if (bean.getDebtSign().equals("0")) {
                tvSubmitOrder.setClickable(true);
                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                    tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                } else {
                    tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                }
                ZCUtils.showMsg(this, "存在欠款超期，下单不能通过！");
            } else if (bean.getDebtSign().equals("1")) {
                showDialog1();
            } else {
                judgeRequest();
            }
        } else {
            judgeRequest();
        }
    }

    private void judgeMsg(UserCreditBean bean) {
        // A server message means the credit check needs a decision; without one only the
        // overdue-debt sign is checked.
        if (TextUtils.isEmpty(bean.getMessage())) {
            judgeDebtSign(bean);
        } else {
            conditionSelect(bean);
        }
    }

    private void conditionSelect(UserCreditBean bean) {
        // Only a canPassSign of "0", "1" or "2" has an effect; any other value leaves the order
        // unsubmitted with no message.
        if (bean.getCanPassSign().equals("0")) {
            ZCUtils.showMsg(this, bean.getMessage());
        } else if (bean.getCanPassSign().equals("1")) {
            showDialog2(bean);
        } else if (bean.getCanPassSign().equals("2")) {
            // 菜单权限受限时，只有拥有 401003 菜单才弹框
            boolean hasMenu = true;
            // The menu list is checked only when SEARCH_MENU_SIGN is "1"; otherwise the dialog
            // always shows. Each entry is matched on the part before its first "_", so "401003_x"
            // counts as the menu.
            if ("1".equals(Constant.SEARCH_MENU_SIGN)) {
                hasMenu = false;
                for (String menu : Constant.SEARCH_MENU) {
                    if ("401003".equals(menu.split("_")[0])) {
                        hasMenu = true;
                    }
                }
            }
            if (hasMenu) {
                showDialog3(bean);
            } else {
                // Without the menu the warning is skipped and the order goes straight to
                // submission.
                judgeRequest();
            }
        }
    }

    private void opentActivity() {

        if (!TextUtils.isEmpty(noLinePaySign) && noLinePaySign.equals("1")) {
            Intent intent = new Intent(this, OrderSuccessActivity.class);
            // A single order passes its own amount and id; several orders pass the combined amount
            // and ids.
            if (resultSize == 1) {
                intent.putExtra("totalMoney", mEndMoney);
                intent.putExtra("ids", mOrderDetailId);
            } else {
                intent.putExtra("totalMoney", orderAmount);
                intent.putExtra("ids", orderId);
            }
            intent.putExtra("size", resultSize + "");
            intent.putExtra("payNumber", payNumber);
            intent.putExtra("payJcFile", payJcFile);
            intent.putExtra("name", name);
            intent.putExtra("remark", remark);
            // With several orders the screen is started for a result (request code 7) and this
            // activity stays open; every other path reaches finish().
            if (resultSize > 1) {
                startActivityForResult(intent, 7);
                return;
            } else {
                startActivity(intent);
            }
        } else if (goodsBean != null && shopCarBean == null && goodsBeanList == null && limit == 1) {
            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("outStoreState", "");
            intent.putExtra("ids", mOrderDetailId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
        finish();
    }

    private void payMoney(List<FromShopCarOrDetailsOrderBean.ResultBean> list) {
        // Set before any branch because opentActivity reads it to pick the amount, the ids and how
        // to start the success screen.
        resultSize = list.size();
        if (!TextUtils.isEmpty(noLinePaySign) && noLinePaySign.equals("1")) {
            // Several orders returned: when every amount is zero or less nothing is paid and
            // payBackRequest runs; otherwise the user picks an order from the popup.
            if (list.size() != 1) {
                // 所有订单金额都为 0 时直接回传
                boolean allFree = true;
                for (FromShopCarOrDetailsOrderBean.ResultBean resultBean : list) {
                    if (Mutils.string2double(resultBean.getMoney()) > 0) {
                        allFree = false;
                        break;
                    }
                }
                if (allFree) {
                    payBackRequest();
                    return;
                }
                isManyOrders = true;
                shopPopList.addAll(list);
                showShopListPop();
                return;
            }
            if (Mutils.string2double(list.get(0).getMoney()) <= 0) {
                payBackRequest();
                return;
            }
            mOrderDetailId = list.get(0).getClientInternetOrderId();
            orderNumber = list.get(0).getNumber();
            ZCUtils.showMsg(this, "下单成功");
            opentActivity();
        } else {
            // Normalised to "" so the equals checks below cannot hit null; "" then matches none of
            // the online codes and ends as a plain success.
            if (TextUtils.isEmpty(onLinePaymentModeId)) {
                onLinePaymentModeId = "";
            }
            if (onLinePaymentModeId.equals("2")) {
                ZCUtils.showMsg(this, "下单成功");
                opentActivity();
            } else if (onLinePaymentModeId.equals("7")) {
                ZCUtils.showMsg(this, "下单成功");
                opentActivity();
            } else if (onLinePaymentModeId.equals("99")) {
                ZCUtils.showMsg(this, "下单成功");
                opentActivity();
            } else if (!onLinePaymentModeId.equals("1") && !onLinePaymentModeId.equals("4")
                    && !onLinePaymentModeId.equals("3") && !onLinePaymentModeId.equals("5")
                    && !onLinePaymentModeId.equals("9") && !onLinePaymentModeId.equals("10")
                    && !onLinePaymentModeId.equals("13") && !onLinePaymentModeId.equals("14")
                    && !onLinePaymentModeId.equals("15") && !onLinePaymentModeId.equals("16")
                    && !onLinePaymentModeId.equals("17")) {
                ZCUtils.showMsg(this, "下单成功");
                opentActivity();
            } else if (Mutils.listNoEmpty(list)) {
                shopPopList.clear();
                if (list.size() != 1) {
                    // 所有订单金额都为 0 时直接回传
                    boolean allFree = true;
                    for (FromShopCarOrDetailsOrderBean.ResultBean resultBean : list) {
                        if (Mutils.string2double(resultBean.getMoney()) > 0) {
                            allFree = false;
                            break;
                        }
                    }
                    if (allFree) {
                        payBackRequest();
                        return;
                    }
                    isManyOrders = true;
                    shopPopList.addAll(list);
                    showShopListPop();
                    return;
                }
                // Saved to preferences under "wxoriginalid" before the payment method is chosen,
                // and only when non-empty.
                String wxOriginalId = list.get(0).getWxOriginalId();
                if (!TextUtils.isEmpty(wxOriginalId)) {
                    spUtils.put("wxoriginalid", wxOriginalId);
                }
                if (onLinePaymentModeId.equals("1")) {
                    toPay(list.get(0));
                } else if (onLinePaymentModeId.equals("5")) {
                    weiXinPay(list.get(0));
                } else if (onLinePaymentModeId.equals("9")) {
                    shouyinbao(list.get(0));
                } else if (onLinePaymentModeId.equals("10")) {
                    quanminfu(list.get(0));
                } else if (onLinePaymentModeId.equals("13")) {
                    quanminfu2(list.get(0));
                } else if (onLinePaymentModeId.equals("14") || onLinePaymentModeId.equals("15")) {
                    weixinLittlePay(list.get(0));
                } else if (onLinePaymentModeId.equals("16")) {
                    shouyinbao(list.get(0));
                } else if (onLinePaymentModeId.equals("17")) {
                    weixinLittlePay(list.get(0));
                }
            }
        }
    }


    /*
     * 请求积分使用规则
     * */
    private void getUserIntegral() {
        Map<String, String> param = new HashMap<>();
        param.put("tokenId", tokenId);
        param.put("goodsAndMoneyList", goodsAndMoneyList);
        param.put("couponsMoney", CouposMoney + "");
        netUtil.httpUtilsPostRequest(Murl.getUserIntegral(context), param, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ZCUtils.showMsg(ShopOrderActivity.this, e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // The response may arrive after the screen has closed; its views are then left
                // alone.
                if (ShopOrderActivity.this.isFinishing()) {
                    return;
                }
                try {
                    UserIntegralBean bean = new Gson().fromJson(response, UserIntegralBean.class);
                    if ("1".equals(bean.getState())) {
                        // mShowPrice selects money mode; otherwise points are spent as the price
                        // and the shown total is compared with the card's remaining points.
                        if (mShowPrice) {
                            integralMembershipCardId = bean.getCardId();
                            usedIntegralRule = bean.getUsedIntegralRule();
                            usedIntegral = bean.getMaxIntegral();

                            // A maximum of "0" leaves the points label as it was.
                            if (!TextUtils.equals("0", bean.getMaxIntegral())) {//可用积分
                                // 如果为空 或者不是 1  都能使用
                                String usebelowonlinepayment = spUtils.getString("pointismustonlinepaymentsign", "");
                                try {
                                    usedIntegralMoney = Mutils.string2double(bean.getMaxIntegralMoney());
                                } catch (Exception e) {
                                    if ("1".equals(usebelowonlinepayment)) {
                                        jifenTv.setText("(可用积分" + bean.getMaxIntegral() + "，仅在线支付可用)");
                                    } else {
                                        jifenTv.setText("(可用积分" + bean.getMaxIntegral() + ")");
                                    }
                                }
                                // Double.valueOf throws on a null or non-numeric value; the outer
                                // catch then drops every later update, including the balance
                                // request.
                                if (Double.valueOf(bean.getMaxIntegral()) > 0) {// 有可用积分
                                    if ("1".equals(usebelowonlinepayment)) {
                                        jifenTv.setText("(可用积分" + bean.getMaxIntegral() + "，仅在线支付可用)");
                                    } else {
                                        jifenTv.setText("(可用积分" + bean.getMaxIntegral() + ")");
                                    }
                                    usedIntegral = bean.getMaxIntegral();
                                } else {
                                    jifenTv.setText("(无可用积分)");
                                    usedIntegral = bean.getMaxIntegral();
                                }
                            }
                            // One-shot flag: cleared before use so only the first response after
                            // it is set redraws the totals.
                            if (mRefreshIntegral) {
                                mRefreshIntegral = false;
                                if (UserJifenTag) {
                                    // The deduction is shown to two decimals, e.g. 3.456 becomes
                                    // "- ¥3.46".
                                    jifenshouTv.setText("- ¥" + Mutils.removeZero(Arith.round(usedIntegralMoney.doubleValue(), 2) + ""));
                                    double tTotalMoney = Mutils.string2double(getTotalMoney());
                                    // Round modes "1" and "2" show the total rounded to a whole
                                    // unit, e.g. 12.6 becomes 13; other modes show it unrounded.
                                    if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                        tvTotalMoney.setText(Mutils.removeZero(Arith.round(Mutils.fu2Zero(tTotalMoney), 0) + ""));
                                    } else {
                                        tvTotalMoney.setText(Mutils.removeZero(Mutils.fu2Zero(tTotalMoney) + ""));
                                    }
                                    tv_heji.setText(tvTotalMoney.getText().toString());
                                } else {
                                    jifenshouTv.setText("- ¥0");
                                    double tTotalMoney = Mutils.string2double(getTotalMoney());
                                    if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                        tvTotalMoney.setText(Mutils.removeZero(Arith.round(Mutils.fu2Zero(tTotalMoney), 0) + ""));
                                    } else {
                                        tvTotalMoney.setText(Mutils.removeZero(Mutils.fu2Zero(tTotalMoney) + ""));
                                    }
                                    tv_heji.setText(tvTotalMoney.getText().toString());
                                }
                            }
                            if (!TextUtils.isEmpty(Constant.isCalculateFreight) && !Constant.isCalculateFreight.equals("0")) {
                                getFreightMoney();
                                // && binds tighter than ||: the freight row shows for mode "2", or
                                // for mode "1" only when the rush sign is "1".
                                if (Constant.isCalculateFreight.equals("1") && mRushSign.equals("1") || Constant.isCalculateFreight.equals("2")) {
                                    ll_goods_freigh.setVisibility(View.VISIBLE);
                                } else {
                                    ll_goods_freigh.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            integralMembershipCardId = bean.getCardId();
                            // In points mode the amount to spend equals the displayed total.
                            usedIntegral = tvTotalMoney.getText().toString();
                            tv_userIntegral.setVisibility(View.VISIBLE);
                            tv_userIntegral.setText("(剩余积分" + bean.getCardLeaveIntegral() + ")");
                            // compare returning 1 means the total exceeds the remaining points, so
                            // submission is disabled.
                            if (ComputeUtil.compare(Double.valueOf(tvTotalMoney.getText().toString()).doubleValue(), Double.valueOf(bean.getCardLeaveIntegral()).doubleValue()) == 1) {
                                tvSubmitOrder.setClickable(false);
                                tvSubmitOrder.setBackgroundColor(getResources().getColor(R.color.home_gray));
                                ZCUtils.showMsg(ShopOrderActivity.this, "积分不足, 不允许下单");
                            }
                        }
                    } else {
                        ZCUtils.showMsg(ShopOrderActivity.this, bean.getMessage());
                        // On a failed state the total is redrawn without any points deduction.
                        double tTotalMoney = Mutils.string2double(getTotalMoney());
                        if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                            tvTotalMoney.setText(Mutils.removeZero(Arith.round(Mutils.fu2Zero(tTotalMoney), 0) + ""));
                        } else {
                            tvTotalMoney.setText(Mutils.removeZero(Mutils.fu2Zero(tTotalMoney) + ""));
                        }
                        tv_heji.setText(tvTotalMoney.getText().toString());
                    }
                    // Runs after both state branches; the balance is fetched unless the mall
                    // disables it with "0", and only in money mode.
                    if (!"0".equals(mallUseBalanceSign) && mShowPrice) {
                        getRemainBalance();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

}
