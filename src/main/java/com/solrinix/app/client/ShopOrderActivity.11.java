package com.solrinix.app.client;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.PayMetherBean;
import com.solrinix.app.bean.WeiXinBean;
import com.solrinix.app.client.adapter.PayStyleAdapter;
import com.solrinix.app.client.bean.SimulateClientOrderBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import java.util.List;

/**
 * Order screen that lets the user choose how to pay and works out the wallet deduction and online
 * discount before submitting.
 */
public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb {

    @ViewInject(R.id.tv_submitOrder)
    TextView tvSubmitOrder;
    @ViewInject(R.id.tv_sp_price)
    TextView tvTotalMoney;
    PopupWindow popupWindow;
    private PayStyleAdapter mAdapter, mUnlineAdapter;
    private List<PayMetherBean.ResultBean> payMetherList, payMetherUnlineList;
    private PayMetherBean.ResultBean walletStyleBean;
    private PayMetherBean.ResultBean currentLineBean, unLineBean;
    /**
     * needPrePay shows the two detail icons in the dialog and switches the usable wallet amount to
     * getSumCurrentUseMoney().
     */
    private boolean needPrePay, hasWalletStyle;
    private String onLineDivPrice, phoneWalletMoney, payResultMoney, basicPhoneWallwt,
            remark, name, payNumber, payJcFile, noLinePaySign;
    /**
     * When priceRoundSet is "1" or "2", displayed discounted prices and payable amounts are
     * rounded to whole units. gxClientClientarrearagequotaSelectmode chooses how the per-company
     * details are laid out.
     */
    private String priceRoundSet, gxClientClientarrearagequotaSelectmode;
    private SimulateClientOrderBean simulateClientOrderBean;
    private WeiXinBean bean;
    private Context context;
    private String onLinePaymentModeId;//所选支付方式的线上支付模式ID

    String zhuFuId;

    /**
     * Across the handlers below, payMethod is "1" on every path that applies the online discount
     * and "0" on every path that does not.
     */
    private String payMethod;

    String CouposID;

    private String useWalletSign;   //是否使用钱包
    private String useWalletMoney;
    private String onlineFavourableSignUseWallet;   //使用钱包时是否享受线上优惠
    /**
     * When onLinePaySign is "1", offline methods are refused.
     */
    private String onLinePaySign;

    /**
     * Builds the full-screen payment dialog with online methods, offline methods and an optional
     * wallet row, and keeps the displayed price, wallet deduction and payable amount in step with
     * the selection. payMetherList and payMetherUnlineList must be non-null, and tvTotalMoney must
     * hold the order total as a number.
     */
    private void showPayMethodDialog2() {
        View contentView = View.inflate(context, R.layout.pop_paymether_2, null);
        TextView tv_price = contentView.findViewById(R.id.tv_price);
        TextView tv_old_price = contentView.findViewById(R.id.tv_old_price);
        RecyclerView mMainRecyclerView = contentView.findViewById(R.id.mRecyclerView);
        TextView tv_tip = contentView.findViewById(R.id.tv_tip);
        TextView tv_unLine_title = contentView.findViewById(R.id.tv_unLine_title);
        RelativeLayout rl_pay_unLine = contentView.findViewById(R.id.rl_pay_unLine);
        RecyclerView rv_unline = contentView.findViewById(R.id.rv_unline);
        ImageView closeIv = contentView.findViewById(R.id.closeIv);
        TextView titleTv = contentView.findViewById(R.id.titleTv);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        TextView tv_wallet_div_money = contentView.findViewById(R.id.tv_wallet_div_money);
        ImageView item_wallt_check = contentView.findViewById(R.id.item_wallt_check);
        TextView tv_wallet_money = contentView.findViewById(R.id.tv_wallet_money);
        TextView tv_needpay_money = contentView.findViewById(R.id.tv_needpay_money);
        LinearLayout ll_wallt = contentView.findViewById(R.id.ll_wallt);
        ImageView iv_orderTips = contentView.findViewById(R.id.iv_orderTips);
        ImageView iv_priceTips = contentView.findViewById(R.id.iv_priceTips);

        TextView tv_line_title = contentView.findViewById(R.id.tv_line_title);
        LinearLayout ll_line_content = contentView.findViewById(R.id.ll_line_content);

        Mutils.setThemeRoundBg(tv_ok);

        popupWindow = new PopupWindow(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        // Restores the submit button's clickable state and theme background on any dismissal,
        // including back press or an outside touch, since the window is focusable.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvSubmitOrder.setClickable(true);
                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                    tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                } else {
                    tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                }
            }
        });

        titleTv.setText("支付订单");

        popupWindow.setAnimationStyle(R.style.popup_bottom_anim);
        popupWindow.showAtLocation(findViewById(R.id.bgLayout), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, getWindow().getWindowManager().getDefaultDisplay().getHeight() / 2);

        // The two detail icons are shown only for prepaid orders; they stay hidden otherwise.
        if (needPrePay) {
            iv_priceTips.setVisibility(View.VISIBLE);
            iv_orderTips.setVisibility(View.VISIBLE);
        }

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This repeats the dismiss listener's reset before dismissing, so the button is
                // restored even if the window is no longer showing.
                tvSubmitOrder.setClickable(true);
                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                    tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                } else {
                    tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                }

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });

        // Every later calculation and comparison uses this two-decimal rounded total, kept as a
        // string.
        String totalMonty = "" + Arith.round(Mutils.string2double(tvTotalMoney.getText().toString()), 2);
        tv_price.setText(removeZero(totalMonty));
        tv_needpay_money.setText("￥" + removeZero(totalMonty));
        // The offline section is hidden when there are no offline methods.
        if (payMetherUnlineList.size() > 0) {
            rl_pay_unLine.setVisibility(View.VISIBLE);
            tv_unLine_title.setVisibility(View.VISIBLE);
        } else {
            rl_pay_unLine.setVisibility(View.GONE);
            tv_unLine_title.setVisibility(View.GONE);
        }


        mUnlineAdapter = new PayStyleAdapter(payMetherUnlineList);
        rv_unline.setNestedScrollingEnabled(false);
        rv_unline.setHasFixedSize(true);
        rv_unline.setLayoutManager(new LinearLayoutManager(ShopOrderActivity.this));
        rv_unline.setAdapter(mUnlineAdapter);

        // The wallet row appears only when a wallet method exists, basicPhoneWallwt is "1" and the
        // wallet bean is present. The same four-part condition guards the wallet logic in the
        // handlers below.
        if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1") && walletStyleBean != null) {
            // The wallet row takes the same visibility as the dialog's root view.
            ll_wallt.setVisibility(contentView.getVisibility());
            String prepaidAmountStr = walletStyleBean.getAllArrearageMoney();
            // The prepaid part is shown only when the wallet balance is positive.
            if (string2double(walletStyleBean.getMoney()) > 0) {
                tv_wallet_money.setText("钱包: ¥" + walletStyleBean.getMoney() + "\t\t其中预付款: " + prepaidAmountStr);
            } else {
                tv_wallet_money.setText("钱包: ¥ 0");
            }
            phoneWalletMoney = walletStyleBean.getMoney();//钱包金额
        }

        // The discount hint is shown only for a positive onLineDivPrice.
        if (string2double(onLineDivPrice) > 0) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText("选择以上线上支付方式，下单立减" + onLineDivPrice + "元");
        } else {
            tv_tip.setVisibility(View.GONE);
        }

        //点击订单合计旁边小图标，显示各公司钱包明细
        iv_orderTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists each company's wallet balance and prepaid part from the simulated order.
                if (simulateClientOrderBean != null && simulateClientOrderBean.getData().getWallet() != null) {
                    List<SimulateClientOrderBean.DataBean.WalletBean.DetailListBean> clientOrderList
                            = simulateClientOrderBean.getData().getWallet().getDetailList();

                    StringBuilder stringBuilder = new StringBuilder();

                    for (int i = 0; i < clientOrderList.size(); i++) {
                        String jcComName = clientOrderList.get(i).getJcComName();
                        String jcComDepartmentName = clientOrderList.get(i).getJcComDepartmentName();
                        String total = clientOrderList.get(i).getLeaveMoney();
                        String prepaidAmount = clientOrderList.get(i).getAllArrearageMoney();
                        // The display mode selects the layout: "0" shows company and department,
                        // "1" shows company only, and "2" adds nothing. If every entry adds
                        // nothing, the empty check below skips the popup.
                        if (gxClientClientarrearagequotaSelectmode.equals("0")) {
                            stringBuilder.append("公司: " + jcComName + "\t\t部门: " + jcComDepartmentName
                                    + "\n钱包: " + total + "\t\t其中预付款: " + prepaidAmount + "\n");
                        } else if (gxClientClientarrearagequotaSelectmode.equals("1")) {
                            stringBuilder.append("公司: " + jcComName
                                    + "\n钱包: " + total + "\t\t其中预付款: " + prepaidAmount + "\n");
                        } else if (gxClientClientarrearagequotaSelectmode.equals("2")) {

                        }

                    }

                    String promoterStrn = "" + stringBuilder.toString();

                    if (TextUtils.isEmpty(promoterStrn)) {
                        return;
                    }

                    showpopwindow(item_wallt_check, promoterStrn, 0);

                }
            }
        });

        //点击小图标，显示各公司结算金额
        iv_priceTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists each company's settlement total from the simulated order, using the same
                // display-mode rules as the wallet details.
                if (simulateClientOrderBean != null) {
                    List<SimulateClientOrderBean.DataBean.ClientOrderListBean> clientOrderList
                            = simulateClientOrderBean.getData().getClientOrderList();

                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < clientOrderList.size(); i++) {
                        String jcComName = clientOrderList.get(i).getJcComName();
                        String jcComDepartmentName = clientOrderList.get(i).getJcComDepartmentName();
                        String total = clientOrderList.get(i).getTotal();
                        if (gxClientClientarrearagequotaSelectmode.equals("0")) {
                            stringBuilder.append("公司: " + jcComName + "\t\t部门: " + jcComDepartmentName + "\n结算金额: " + total + "\n");
                        } else if (gxClientClientarrearagequotaSelectmode.equals("1")) {
                            stringBuilder.append("公司: " + jcComName + "\n结算金额: " + total + "\n");
                        } else if (gxClientClientarrearagequotaSelectmode.equals("2")) {

                        }
                    }
                    String promoterStrn = "" + stringBuilder.toString();

                    if (TextUtils.isEmpty(promoterStrn)) {
                        return;
                    }
                    showpopwindow(iv_priceTips, promoterStrn, 20);

                }
            }
        });

        String tempWalletMoney = walletStyleBean != null ? walletStyleBean.getMoney() : "";
        // With needPrePay the usable wallet amount is getSumCurrentUseMoney(); otherwise it is the
        // whole wallet balance. It is an empty string when there is no wallet bean.
        String useNum = walletStyleBean != null ? (needPrePay ? walletStyleBean.getSumCurrentUseMoney() : walletStyleBean.getMoney()) : "";
        String walletStylePrepayMoney = walletStyleBean != null ? walletStyleBean.getAllArrearageMoney() : "";//钱包中预付款的金额
        boolean tempWalletMoneyEnough = false;
        // True only when the prepaid part of the wallet alone covers the rounded total. An empty
        // prepaid value leaves it false.
        if (!TextUtils.isEmpty(walletStylePrepayMoney)) {
            tempWalletMoneyEnough = string2double(walletStylePrepayMoney) >= string2double(totalMonty);
        }

        // Decides whether the online discount still applies when the wallet is combined with an
        // online method. With needPrePay it comes from the wallet bean. Otherwise it is "1" when
        // the prepaid part covers the total or equals the usable amount, and "0" in every other
        // case.
        onlineFavourableSignUseWallet = "1";
        if (needPrePay && walletStyleBean != null) {
            onlineFavourableSignUseWallet = walletStyleBean.getOnlineFavourableSignUseWallet();
        } else if (tempWalletMoneyEnough) {
            onlineFavourableSignUseWallet = "1";
        } else {
            if (string2double(walletStylePrepayMoney) == string2double(useNum)) {
                onlineFavourableSignUseWallet = "1";
            } else {
                onlineFavourableSignUseWallet = "0";
            }
        }

        // tempWalletMoneyEnough is assigned twice, so it cannot be captured by the anonymous
        // listeners; this copy is. finalUseNum is a copy of useNum made the same way.
        boolean finalTempWalletMoneyEnough = tempWalletMoneyEnough;
        String finalUseNum = useNum;
        ll_wallt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //有线下支付方式被选择，此时钱包不可切换
                if (mUnlineAdapter.getCurrentSelect() != -1) {
                    return;
                }

                //钱包金额为0，不让选
                if (string2double(tempWalletMoney) <= 0) {
                    tv_wallet_div_money.setText("-￥0");
                    if (string2double(totalMonty) > 0) {
                        ToastUtil.showShortToast("钱包余额不足");
                    } else {
                        walletStyleBean.setCheck(!walletStyleBean.isCheck());
                        if (walletStyleBean.isCheck()) {
                            item_wallt_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                Mutils.changeImageSvgColor(ShopOrderActivity.this, item_wallt_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                            }
                        } else {
                            item_wallt_check.setImageResource(R.drawable.checkbox_normal_yellow);
                        }
                    }
                    return;
                } else {
                    walletStyleBean.setCheck(!walletStyleBean.isCheck());
                    if (walletStyleBean.isCheck()) {
                        item_wallt_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                            Mutils.changeImageSvgColor(ShopOrderActivity.this, item_wallt_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                        }
                        if (mAdapter.getCurrentSelect() != -1) {   //有线上支付方式被选择
                            double diff;
                            if (!TextUtils.isEmpty(onlineFavourableSignUseWallet) && onlineFavourableSignUseWallet.equals("1")) {
                                payMethod = "1";
                                mAdapter.setDivMonty(onLineDivPrice);
                                diff = Arith.sub(totalMonty, "" + onLineDivPrice);
                                if (string2double(onLineDivPrice) > 0) {
                                    tv_old_price.setVisibility(View.VISIBLE);
                                    tv_old_price.setText("￥" + removeZero(totalMonty));
                                    tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    // Discounted price: total minus onLineDivPrice, rounded to two
                                    // places, floored at 0, then rounded to a whole number when
                                    // priceRoundSet is "1" or "2". Example: 100 minus 10.7 gives
                                    // 89.3, shown as 89 under those settings.
                                    double i = Arith.sub(totalMonty, "" + onLineDivPrice);
                                    i = Arith.round(i, 2);
                                    if (i < 0) {
                                        i = 0;
                                    }
                                    if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                        i = Arith.round(i, 0);
                                    }
                                    tv_price.setText(removeZero("" + i));
                                } else {
                                    tv_old_price.setVisibility(View.INVISIBLE);
                                    tv_price.setText(removeZero(totalMonty));
                                }
                            } else {
                                diff = string2double(totalMonty);
                                payMethod = "0";
                                mAdapter.setDivMonty("");
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMonty));
                            }

                            if (diff < 0) {
                                diff = 0;
                            }

                            // The wallet covers the order. The deduction shown is the amount after
                            // any discount and nothing is left to pay. Example: total 100,
                            // discount 5, usable 120 gives a deduction of 95 and a payment of 0.
                            if (!TextUtils.isEmpty(finalUseNum) && string2double(finalUseNum) >= string2double(totalMonty)) {
                                tv_wallet_div_money.setText("-￥" + removeZero("" + diff));
                                tv_needpay_money.setText("￥0");
                                tv_ok.setText("确认付款￥0");
                            } else {
                                // The wallet covers only part of the order. All of the usable
                                // amount is deducted and the rest is payable, floored at 0.
                                // Example: 95 after discount minus usable 30 leaves 65 to pay.
                                tv_wallet_div_money.setText("-￥" + removeZero(finalUseNum));
                                diff = Arith.sub("" + diff, finalUseNum);
                                if (diff < 0) {
                                    diff = 0;
                                }
                                if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                    diff = Arith.round(diff, 0);
                                }
                                tv_needpay_money.setText("￥" + removeZero("" + diff));
                                tv_ok.setText("确认付款￥" + removeZero("" + diff));
                            }
                        } else {
                            // No online method is selected, but the prepaid part covers the total,
                            // so the discount still applies and nothing is left to pay.
                            if (finalTempWalletMoneyEnough) {   //钱包完全抵扣
                                payMethod = "1";
                                if (string2double(onLineDivPrice) > 0) {
                                    tv_old_price.setVisibility(View.VISIBLE);
                                    tv_old_price.setText("￥" + removeZero(totalMonty));
                                    tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    double i = Arith.sub(totalMonty, "" + onLineDivPrice);
                                    i = Arith.round(i, 2);
                                    if (i < 0) {
                                        i = 0;
                                    }
                                    if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                        i = Arith.round(i, 0);
                                    }
                                    tv_price.setText(removeZero("" + i));
                                } else {
                                    tv_old_price.setVisibility(View.INVISIBLE);
                                    tv_price.setText(removeZero(totalMonty));
                                }

                                double diff = Arith.sub(totalMonty, "" + onLineDivPrice);
                                if (diff < 0) {
                                    diff = 0;
                                }
                                if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                    diff = Arith.round(diff, 0);
                                }
                                tv_wallet_div_money.setText("-￥" + removeZero("" + diff));
                                tv_needpay_money.setText("￥0");
                                tv_ok.setText("确认付款￥0");
                            } else {
                                // With no online method and not enough prepaid money, the discount
                                // is dropped and the wallet deduction is taken from the
                                // undiscounted total.
                                payMethod = "0";
                                mAdapter.setDivMonty("");
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMonty));
                                if (!TextUtils.isEmpty(finalUseNum) && string2double(finalUseNum) >= string2double(totalMonty)) {
                                    tv_wallet_div_money.setText("-￥" + removeZero(totalMonty));
                                    tv_needpay_money.setText("￥0");
                                    tv_ok.setText("确认付款￥0");
                                } else {
                                    tv_wallet_div_money.setText("-￥" + removeZero(finalUseNum));
                                    double diff = Arith.sub(totalMonty, finalUseNum);
                                    if (diff < 0) {
                                        diff = 0;
                                    }
                                    if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                        diff = Arith.round(diff, 0);
                                    }
                                    tv_needpay_money.setText("￥" + removeZero("" + diff));
                                    tv_ok.setText("确认付款￥" + removeZero("" + diff));
                                }
                            }
                        }

                        mAdapter.notifyDataSetChanged();
                    } else {

                        // Unchecking the wallet clears the deduction and restores the discount on
                        // the online rows. Whether it actually applies then depends on an online
                        // method being selected.
                        item_wallt_check.setImageResource(R.drawable.checkbox_normal_yellow);
                        tv_wallet_div_money.setText("-￥0");
                        mAdapter.setDivMonty(onLineDivPrice);


                        if (mAdapter.getCurrentSelect() == -1) {
                            payMethod = "0";

                            tv_needpay_money.setText("￥" + removeZero(totalMonty));
                            tv_ok.setText("确认付款￥" + removeZero(totalMonty));

                            tv_price.setText(removeZero(totalMonty));
                            tv_old_price.setVisibility(View.INVISIBLE);
                        } else {
                            payMethod = "1";
                            if (string2double(onLineDivPrice) > 0) {
                                tv_old_price.setVisibility(View.VISIBLE);
                                tv_old_price.setText("￥" + removeZero(totalMonty));
                                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                double i = Arith.sub(totalMonty, "" + onLineDivPrice);
                                i = Arith.round(i, 2);
                                if (i < 0) {
                                    i = 0;
                                }
                                if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                    i = Arith.round(i, 0);
                                }
                                tv_price.setText(removeZero("" + i));
                            } else {
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMonty));
                            }
                            double diff = Arith.sub(totalMonty, "" + onLineDivPrice);
                            if (diff < 0) {
                                diff = 0;
                            }
                            if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                diff = Arith.round(diff, 0);
                            }
                            tv_needpay_money.setText("￥" + removeZero("" + diff));
                            tv_ok.setText("确认付款￥" + removeZero("" + diff));
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                }


            }
        });

        mUnlineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When onLinePaySign is "1", no offline method can be selected for this order.
                if (!TextUtils.isEmpty(onLinePaySign) && onLinePaySign.equals("1")) {
                    ToastUtil.showShortToast("该订单不支持" + payMetherUnlineList.get(position).getName());
                    return;
                }

                // Tapping the row that is already selected does nothing, so the amounts are not
                // recalculated.
                if (mUnlineAdapter.getCurrentSelect() == position) {
                    return;
                }
                mUnlineAdapter.setCurrentSelect(position);
                mUnlineAdapter.notifyDataSetChanged();

                unLineBean = payMetherUnlineList.get(position);

                // Offline and online selections exclude each other, so picking an offline method
                // clears the online selection.
                payMethod = "0";
                mAdapter.setCurrentSelect(-1);
                mAdapter.notifyDataSetChanged();

                //如果有钱包-- 必须勾选
                if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1") && walletStyleBean != null) {
                    walletStyleBean.setCheck(true);
                    item_wallt_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                        Mutils.changeImageSvgColor(ShopOrderActivity.this, item_wallt_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                    }

                    //钱包余额为0
                    if (string2double(tempWalletMoney) <= 0) {
                        tv_wallet_div_money.setText("-￥0");

                        tv_ok.setText("确认付款￥" + removeZero(totalMonty));
                        tv_old_price.setVisibility(View.INVISIBLE);
                        tv_price.setText(removeZero(totalMonty));
                        mUnlineAdapter.setDivMonty("");
                        tv_needpay_money.setText("￥" + removeZero(totalMonty));
                        return;
                    }

                    //钱包抵扣完
                    if (finalTempWalletMoneyEnough) {
                        payMethod = "1";
                        if (string2double(onLineDivPrice) > 0) {
                            tv_old_price.setVisibility(View.VISIBLE);
                            tv_old_price.setText("￥" + removeZero(totalMonty));
                            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            double i = Arith.sub(totalMonty, "" + onLineDivPrice);
                            i = Arith.round(i, 2);
                            if (i < 0) {
                                i = 0;
                            }
                            if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                i = Arith.round(i, 0);
                            }
                            tv_price.setText(removeZero("" + i));
                            mUnlineAdapter.setDivMonty(onLineDivPrice);
                        } else {
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMonty));
                            mUnlineAdapter.setDivMonty("");
                        }


                        double diff = Arith.sub(totalMonty, "" + onLineDivPrice);
                        if (diff < 0) {
                            diff = 0;
                        }
                        if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                            diff = Arith.round(diff, 0);
                        }
                        tv_wallet_div_money.setText("-￥" + removeZero("" + diff));
                        tv_needpay_money.setText("￥0");
                        tv_ok.setText("确认付款￥0");
                    } else {
                        payMethod = "0";
                        tv_old_price.setVisibility(View.INVISIBLE);
                        tv_price.setText(removeZero(totalMonty));
                        // Without full prepaid coverage there is no discount; the wallet pays up
                        // to its usable amount and the rest is due offline.
                        if (!TextUtils.isEmpty(useNum) && string2double(useNum) >= string2double(totalMonty)) {
                            tv_wallet_div_money.setText("-￥" + removeZero(totalMonty));
                            tv_needpay_money.setText("￥0");
                            tv_ok.setText("确认付款￥0");

                        } else {
                            tv_wallet_div_money.setText("-￥" + removeZero(useNum));
                            double diff = Arith.sub(totalMonty, useNum);
                            if (diff < 0) {
                                diff = 0;
                            }
                            if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                diff = Arith.round(diff, 0);
                            }
                            tv_needpay_money.setText("￥" + removeZero("" + diff));
                            tv_ok.setText("确认付款￥" + removeZero("" + diff));
                        }
                    }

                } else {
                    payMethod = "0";
                    tv_old_price.setVisibility(View.INVISIBLE);
                    tv_price.setText(removeZero(totalMonty));
                    tv_ok.setText("确认付款￥" + removeZero(totalMonty));
                }

            }
        });

        //线上支付
        if (payMetherList.size() == 0) {
            tv_line_title.setVisibility(View.GONE);
            ll_line_content.setVisibility(View.GONE);
        } else {
            tv_line_title.setVisibility(View.VISIBLE);
            ll_line_content.setVisibility(View.VISIBLE);
        }

        mAdapter = new PayStyleAdapter(payMetherList);
        // The discount is given to the online adapter before any click, so the rows show it as
        // soon as the dialog opens.
        mAdapter.setDivMonty(onLineDivPrice);
        mMainRecyclerView.setNestedScrollingEnabled(false);
        mMainRecyclerView.setHasFixedSize(true);
        mMainRecyclerView.setLayoutManager(new LinearLayoutManager(ShopOrderActivity.this));
        mMainRecyclerView.setAdapter(mAdapter);

        // Default selection when the dialog opens. With no online methods, the first offline
        // method is preselected using the same rules as the offline click handler above, so a
        // change to those rules has to be made in both places.
        if (payMetherList.size() == 0) {
            //线下支付
            if (payMetherUnlineList.size() > 0) {
                // Returning here ends the whole method, so the online-list click listener and the
                // tv_ok click listener further down are not attached in this case.
                if (!TextUtils.isEmpty(onLinePaySign) && onLinePaySign.equals("1")) {
                    ToastUtil.showShortToast("该订单不支持" + payMetherUnlineList.get(0).getName());
                    return;
                }

                mUnlineAdapter.setCurrentSelect(0);
                mUnlineAdapter.notifyDataSetChanged();
                unLineBean = payMetherUnlineList.get(0);

                payMethod = "0";

                //如果有钱包-- 必须勾选
                if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1") && walletStyleBean != null) {
                    walletStyleBean.setCheck(true);
                    item_wallt_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                        Mutils.changeImageSvgColor(ShopOrderActivity.this, item_wallt_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                    }

                    //钱包余额为0
                    if (string2double(tempWalletMoney) <= 0) {
                        tv_wallet_div_money.setText("-￥0");

                        tv_ok.setText("确认付款￥" + removeZero(totalMonty));
                        tv_old_price.setVisibility(View.INVISIBLE);
                        tv_price.setText(removeZero(totalMonty));
                        // With an empty wallet no discount applies to the offline method.
                        mUnlineAdapter.setDivMonty("");
                        tv_needpay_money.setText("￥" + removeZero(totalMonty));
                    } else if (tempWalletMoneyEnough) {   //钱包抵扣完
                        payMethod = "1";
                        if (string2double(onLineDivPrice) > 0) {
                            tv_old_price.setVisibility(View.VISIBLE);
                            tv_old_price.setText("￥" + removeZero(totalMonty));
                            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            double i = Arith.sub(totalMonty, "" + onLineDivPrice);
                            if (i < 0) {
                                i = 0;
                            }
                            if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                i = Arith.round(i, 0);
                            }
                            tv_price.setText(removeZero("" + i));
                            mUnlineAdapter.setDivMonty(onLineDivPrice);
                        } else {
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMonty));
                            mUnlineAdapter.setDivMonty("");
                        }

                        double diff = Arith.sub(totalMonty, "" + onLineDivPrice);
                        if (diff < 0) {
                            diff = 0;
                        }
                        if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                            diff = Arith.round(diff, 0);
                        }
                        tv_wallet_div_money.setText("-￥" + removeZero("" + diff));
                        tv_needpay_money.setText("￥0");
                        tv_ok.setText("确认付款￥0");
                    } else {
                        payMethod = "0";
                        tv_old_price.setVisibility(View.INVISIBLE);
                        tv_price.setText(removeZero(totalMonty));
                        if (!TextUtils.isEmpty(useNum) && string2double(useNum) >= string2double(totalMonty)) {
                            tv_wallet_div_money.setText("-￥" + removeZero(totalMonty));
                            tv_needpay_money.setText("￥0");
                            tv_ok.setText("确认付款￥0");

                        } else {
                            tv_wallet_div_money.setText("-￥" + removeZero(useNum));
                            double diff = Arith.sub(totalMonty, useNum);
                            if (diff < 0) {
                                diff = 0;
                            }
                            if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                diff = Arith.round(diff, 0);
                            }
                            tv_needpay_money.setText("￥" + removeZero("" + diff));
                            tv_ok.setText("确认付款￥" + removeZero("" + diff));
                        }

                    }

                } else {
                    payMethod = "0";
                    tv_old_price.setVisibility(View.INVISIBLE);
                    tv_price.setText(removeZero(totalMonty));
                    tv_ok.setText("确认付款￥" + removeZero(totalMonty));
                }

            }
        } else {
            // When online methods exist, the first one is preselected and the discounted price and
            // payable amount are shown at once.
            payMethod = "1";
            mAdapter.setCurrentSelect(0);
            mAdapter.notifyItemChanged(0);
            currentLineBean = payMetherList.get(0);

            if (string2double(onLineDivPrice) > 0) {
                tv_old_price.setVisibility(View.VISIBLE);
                tv_old_price.setText("￥" + removeZero(totalMonty));
                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                double i = Arith.sub(totalMonty, "" + onLineDivPrice);
                i = Arith.round(i, 2);
                if (i < 0) {
                    i = 0;
                }
                if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                    i = Arith.round(i, 0);
                }
                tv_price.setText(removeZero("" + i));
            } else {
                tv_old_price.setVisibility(View.INVISIBLE);
                tv_price.setText(removeZero(totalMonty));
            }
            double diff = Arith.sub(totalMonty, "" + onLineDivPrice);
            if (diff < 0) {
                diff = 0;
            }
            if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                diff = Arith.round(diff, 0);
            }
            tv_needpay_money.setText("￥" + removeZero("" + diff));
            tv_ok.setText("确认付款￥" + removeZero("" + diff));
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // There is no guard for the row that is already selected, so tapping it again
                // recalculates every amount.
                mAdapter.setCurrentSelect(position);
                mAdapter.notifyDataSetChanged();
                currentLineBean = payMetherList.get(position);

                //取消线下支付方式
                if (payMetherUnlineList.size() > 0) {
                    mUnlineAdapter.setCurrentSelect(-1);
                    mUnlineAdapter.setDivMonty("");
                    mUnlineAdapter.notifyDataSetChanged();
                }

                if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1") && walletStyleBean != null) {
                    // An empty wallet is forced off whenever an online method is picked, so the
                    // check below takes the no-wallet path.
                    if (string2double(tempWalletMoney) <= 0) {   //取消了钱包的选中状态
                        tv_wallet_div_money.setText("-￥0");
                        walletStyleBean.setCheck(false);
                        item_wallt_check.setImageResource(R.drawable.checkbox_normal_yellow);
                    }

                    if (walletStyleBean.isCheck()) {  //钱包被选中了
                        double diff;
                        // When the wallet is used together with an online method, the discount
                        // applies only if onlineFavourableSignUseWallet is "1". Otherwise the full
                        // total is charged and payMethod becomes "0".
                        if (!TextUtils.isEmpty(onlineFavourableSignUseWallet) && onlineFavourableSignUseWallet.equals("1")) {
                            payMethod = "1";
                            mAdapter.setDivMonty(onLineDivPrice);
                            diff = Arith.sub(totalMonty, "" + onLineDivPrice);
                            if (string2double(onLineDivPrice) > 0) {
                                tv_old_price.setVisibility(View.VISIBLE);
                                tv_old_price.setText("￥" + removeZero(totalMonty));
                                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                double i = Arith.sub(totalMonty, "" + onLineDivPrice);
                                i = Arith.round(i, 2);
                                if (i < 0) {
                                    i = 0;
                                }
                                if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                    i = Arith.round(i, 0);
                                }
                                tv_price.setText(removeZero("" + i));
                            } else {
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMonty));
                            }
                        } else {
                            payMethod = "0";
                            diff = string2double(totalMonty);
                            mAdapter.setDivMonty("");
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMonty));
                        }
                        if (diff < 0) {
                            diff = 0;
                        }

                        // Here wallet coverage is tested against diff, the amount after the
                        // discount check, rather than against the raw total.
                        if (!TextUtils.isEmpty(useNum) && string2double(useNum) >= diff) {
                            tv_wallet_div_money.setText("-￥" + removeZero("" + diff));
                            tv_needpay_money.setText("￥0");
                            tv_ok.setText("确认付款￥0");
                        } else {
                            tv_wallet_div_money.setText("-￥" + useNum);
                            diff = Arith.sub("" + diff, useNum);
                            tv_needpay_money.setText("￥" + removeZero("" + diff));
                            tv_ok.setText("确认付款￥" + removeZero("" + diff));
                        }
                    } else {  //钱包没有被选中
                        payMethod = "1";
                        mAdapter.setDivMonty(onLineDivPrice);
                        if (string2double(onLineDivPrice) > 0) {
                            tv_old_price.setVisibility(View.VISIBLE);
                            tv_old_price.setText("￥" + removeZero(totalMonty));
                            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            double i = Arith.sub(totalMonty, "" + onLineDivPrice);
                            i = Arith.round(i, 2);
                            if (i < 0) {
                                i = 0;
                            }
                            if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                                i = Arith.round(i, 0);
                            }
                            tv_price.setText(removeZero("" + i));
                        } else {
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMonty));
                        }
                        double diff = Arith.sub(totalMonty, "" + onLineDivPrice);
                        if (diff < 0) {
                            diff = 0;
                        }

                        if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                            diff = Arith.round(diff, 0);
                        }
                        tv_needpay_money.setText("￥" + removeZero("" + diff));
                        tv_ok.setText("确认付款￥" + removeZero("" + diff));

                    }

                    mAdapter.notifyDataSetChanged();

                } else {
                    payMethod = "1";
                    if (string2double(onLineDivPrice) > 0) {
                        tv_old_price.setVisibility(View.VISIBLE);
                        tv_old_price.setText("￥" + removeZero(totalMonty));
                        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        double i = Arith.sub(totalMonty, "" + onLineDivPrice);
                        i = Arith.round(i, 2);
                        if (i < 0) {
                            i = 0;
                        }
                        if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                            i = Arith.round(i, 0);
                        }
                        tv_price.setText(removeZero("" + i));
                    } else {
                        tv_old_price.setVisibility(View.INVISIBLE);
                        tv_price.setText(removeZero(totalMonty));
                    }
                    double diff = Arith.sub(totalMonty, "" + onLineDivPrice);
                    if (diff < 0) {
                        diff = 0;
                    }
                    if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                        diff = Arith.round(diff, 0);
                    }
                    tv_needpay_money.setText("￥" + removeZero("" + diff));
                    tv_ok.setText("确认付款￥" + removeZero("" + diff));
                }

            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayMetherBean.ResultBean item = null;
                // The amount to pay is read back from the text of tv_needpay_money, not from a
                // stored number. Every branch above must keep writing it as "￥" plus a plain
                // number, or payResultMoney and the money == 0 checks below will be wrong.
                String visibleMoney = tv_needpay_money.getText().toString();
                double money = string2double(visibleMoney.replace("￥", ""));
                // Without a usable wallet, an online selection takes priority over an offline one.
                // useWalletSign and useWalletMoney keep whatever values they already had on this
                // path.
                if (!hasWalletStyle || TextUtils.isEmpty(basicPhoneWallwt) || !basicPhoneWallwt.equals("1") || walletStyleBean == null) {
                    if (mAdapter.getCurrentSelect() != -1) {
                        item = currentLineBean;
                    } else if (mAdapter.getCurrentSelect() == -1 && mUnlineAdapter.getCurrentSelect() != -1) {
                        item = unLineBean;
                    } else {
                        ToastUtil.showShortToast("请选择支付方式");
                        return;
                    }
                } else { //有钱包
                    if (walletStyleBean.isCheck() && mAdapter.getCurrentSelect() == -1) { // 选择钱包抵扣，未选中线上支付
                        if (mUnlineAdapter.getCurrentSelect() == -1) {  //没有选中线下支付
                            if (money > 0) {
                                ToastUtil.showShortToast("请选择支付方式");
                                return;
                            } else {  //钱包全额支付
                                item = walletStyleBean;
                                useWalletSign = "1";
                                // The deduction is taken from the text of tv_wallet_div_money by
                                // stripping its "-￥" prefix, so that text must keep this format.
                                useWalletMoney = tv_wallet_div_money.getText().toString().replace("-￥", "");
                            }
                        } else {  //线下支付
                            // A payable amount of 0 means the wallet covers everything, so the
                            // wallet bean becomes the payment item in place of the offline method.
                            if (money == 0) {//钱包抵扣完了
                                item = walletStyleBean;
                            } else { //钱包没有抵扣完
                                item = unLineBean;
                            }
                            useWalletSign = "1";
                            useWalletMoney = tv_wallet_div_money.getText().toString().replace("-￥", "");
                        }
                    } else if (!walletStyleBean.isCheck() && mAdapter.getCurrentSelect() != -1) {  //钱包未被选中，选中线上支付
                        item = currentLineBean;
                        useWalletSign = "0";
                        useWalletMoney = "";
                    } else if (walletStyleBean.isCheck() && mAdapter.getCurrentSelect() != -1) { //钱包与线上支付都被选中
                        // Same rule as with an offline method: when nothing is left to pay, the
                        // wallet becomes the payment item.
                        if (money == 0) {//钱包抵扣完了
                            item = walletStyleBean;
                        } else { //钱包没有抵扣完
                            item = currentLineBean;
                        }
                        useWalletSign = "1";
                        useWalletMoney = tv_wallet_div_money.getText().toString().replace("-￥", "");
                    } else if (!walletStyleBean.isCheck() && mAdapter.getCurrentSelect() == -1) {
                        ToastUtil.showShortToast("请选择支付方式");
                        return;
                    }

                }

                // The wallet branch above covers all four combinations of wallet check and online
                // selection, and each one either returns or sets item, so item is set whenever
                // this line is reached.
                onLinePaymentModeId = item.getOnLinePaymentModeId();

                // When ORDER_COUPON is "0" and a coupon is chosen, payment modes "2" and "8" are
                // refused and the dialog stays open.
                if ("0".equals(Constant.ORDER_COUPON)) {
                    if (!TextUtils.isEmpty(CouposID)) {
                        if ("2".equals(onLinePaymentModeId) || "8".equals(onLinePaymentModeId)) {
                            ZCUtils.showMsg(ShopOrderActivity.this, "该支付方式不允许使用优惠券,请重新选择!");
                            return;
                        }
                    }
                }

                zhuFuId = item.getId();
                noLinePaySign = item.getNoLinePaySign();
                payJcFile = item.getPayJcFile();
                remark = item.getRemark();
                name = item.getName();
                payNumber = item.getPayNumber();

                SpUtils.getInstance(context).putString(SpUtils.zhiFuID, zhuFuId);

                payResultMoney = "" + money;
                Log.e("-------------", "onResponse: " + "点击调用了");
                // judgeDebt runs before the dismiss. The dismiss then fires the dismiss listener,
                // which re-enables the submit button.
                judgeDebt();
                popupWindow.dismiss();
            }
        });
    }

}
