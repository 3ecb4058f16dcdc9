package com.solrinix.app.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.TimePickerView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.PolicyGiftAdapter;
import com.solrinix.app.bean.InvoiceBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarPolicyBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb {
    @ViewInject(R.id.img_remainBalance)
    ImageView img_remainBalance;

    @ViewInject(R.id.ll_remainBalance)
    LinearLayout ll_remainBalance;

    @ViewInject(R.id.tv_remainBalance)
    TextView tv_remainBalance;

    @ViewInject(R.id.tv_heji)
    TextView tv_heji;

    @ViewInject(R.id.redPackLayout)
    LinearLayout redPackLayout;

    @ViewInject(R.id.ll_staff_msg)
    LinearLayout llAddressMsg;

    @ViewInject(R.id.tv_no_msg)
    TextView tvNoMsg;

    @ViewInject(R.id.ll_sp_sum_number)
    LinearLayout llMoreGoods;

    @ViewInject(R.id.tv_sp_goods_freigh)
    TextView tvFreighMoney;

    @ViewInject(R.id.ll_goods_freigh)
    LinearLayout ll_goods_freigh;

    @ViewInject(R.id.jifenshouTv)
    TextView jifenshouTv;

    @ViewInject(R.id.jifenCheck)
    ImageView jifenCheck;

    @ViewInject(R.id.jifenLayout)
    LinearLayout jifenLayout;

    @ViewInject(R.id.tv_sp_price)
    TextView tvTotalMoney;

    @ViewInject(R.id.tv_submitOrder)
    TextView tvSubmitOrder;

    @ViewInject(R.id.ll_goods_info_title)
    LinearLayout ll_goods_info_title;

    @ViewInject(R.id.ivRushCheck)
    ImageView mIvRushCheck;

    @ViewInject(R.id.tvArrivalTime)
    TextView mTvArrivalTime;

    @ViewInject(R.id.llArrivalTime)
    LinearLayout mLlArrivalTime;

    private Context context;
    private ShopCarBean shopCarBean;
    private PolicyGiftAdapter policyGiftAdapter;

    private String basicPhoneWallwt;
    private String cla;
    private String firstId;
    private int isShopCar;
    /**
     * The invoice and address screens share this request code, so their results arrive with the
     * same code.
     */
    int TO_RESULT = 1;
    InvoiceBean invoiceBean;
    private ArrayList<String> shoppingCartIds;
    private String title;
    private String comIds;

    private TimePickerView mPvTime;


    private boolean mRefreshBalance;
    // 返利抵扣金额
    private String remainBalance;

    String goodsIDforRedPack;
    String couponsReceiveInfoId;
    // 加急标志是否选中
    String mRushSign;
    private String mSendModeId;
    // 优惠券的优惠金额
    Double youhuiMoney;
    private String priceRoundSet;
    // 最后的支付金额
    private String mEndMoney;
    private boolean mShowPrice;

    private String ordinaryFreight;
    private String urgentFreight;

    private List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames;

    private String otherCompagePolicyIds;

    private boolean needPrePay;


    private List<GoodsBean.GoodBean> goodsBeanList;
    private boolean mQuickOrder;
    private String mallUseBalanceSign;
    //积分
    private Double usedIntegralMoney;
    private boolean UserJifenTag;
    private boolean UserBalanceTag;

    private int isFromeGoodsDetails;
    private String mOrderDetailId;


    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any view is handled, which also guards submit
        // against double taps.
        if (ZCUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.llPayMode:
                Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYACTIVITY", true);
                intent1.putExtra("QUERYTITLE", "结算方式");
                if (!TextUtils.isEmpty(comIds)) {
                    // comIds is expected to end with one "_" separator. Each "_" becomes "," and
                    // the last character is cut, so "12_34_" is sent as "12,34". Replacing one
                    // character with one keeps the length, so cutting by the old length is exact.
                    String queryComIds = comIds.replaceAll("_", ",").substring(0, comIds.length() - 1);
                    intent1.putExtra("comId", queryComIds);
                }
                // Request codes used here: 6 for pay mode, 5 for logistics company, 4 for send
                // mode.
                startActivityForResult(intent1, 6);
                break;
            case R.id.llLogisticsCom:
                Intent intent2 = new Intent(this, ClientInfoQueryActivity.class);
                intent2.putExtra("QUERYACTIVITY", true);

                intent2.putExtra("QUERYTITLE", "物流公司");
                if (!TextUtils.isEmpty(comIds)) {
                    String queryComIds = comIds.replaceAll("_", ",").substring(0, comIds.length() - 1);
                    intent2.putExtra("comId", queryComIds);
                }
                startActivityForResult(intent2, 5);

                break;
            case R.id.llSendMode:
                // 送货方式
                Intent intent3 = new Intent(this, ClientInfoQueryActivity.class);
                intent3.putExtra("QUERYACTIVITY", true);
                intent3.putExtra("QUERYTITLE", "送货方式");
                intent3.putExtra("showSendPoints", true);
                if (!TextUtils.isEmpty(comIds)) {
                    String queryComIds = comIds.replaceAll("_", ",").substring(0, comIds.length() - 1);
                    intent3.putExtra("comId", queryComIds);
                }
                startActivityForResult(intent3, 4);

                break;
            case R.id.llRushCheck:
                if ("1".equals(mRushSign)) {
                    mRushSign = "0";
                    mIvRushCheck.setBackgroundResource(R.drawable.checkbox_normal);
                    mLlArrivalTime.setVisibility(View.GONE);
                } else {
                    mRushSign = "1";
                    mIvRushCheck.setBackgroundResource(R.drawable.checkbox_pressed);
                    mLlArrivalTime.setVisibility(View.VISIBLE);
                }

                // 加急多少钱操作
                if (Constant.isCalculateFreight.equals("1") && mRushSign.equals("1")
                        || Constant.isCalculateFreight.equals("2")) {
                    // Reached when the freight mode is "1" with rush on, or when the mode is "2"
                    // whatever the rush state, because && binds tighter than ||.
                    ll_goods_freigh.setVisibility(View.VISIBLE);
                    if ("1".equals(mRushSign)) {
                        tvFreighMoney.setText("+ ¥" + urgentFreight);
                    } else {
                        tvFreighMoney.setText("+ ¥" + ordinaryFreight);
                    }

                    // Rounding setting "1" or "2" shows a whole number. Any other value shows the
                    // two-place amount from getTotalMoney.
                    if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                        tvTotalMoney.setText("" + Arith.round(Mutils.string2double(getTotalMoney()), 0));
                    } else {
                        tvTotalMoney.setText(getTotalMoney());

                    }
                    // The summary total copies the main total, so both show the same text.
                    tv_heji.setText(tvTotalMoney.getText().toString());
                } else {
                    ll_goods_freigh.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submitOrder:

                // A stored order detail id means the order was already placed. A second tap then
                // offers the order list instead of submitting again.
                if (!TextUtils.isEmpty(mOrderDetailId)) {
                    showAlertDialog();
                    mTextViewMsg.setText("已下单成功，是否到我的订单查看？");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ShopOrderActivity.this, MyOrderActivity.class);
                            intent.putExtra("position", 0);
                            startActivity(intent);
                            finish();
                        }
                    });
                    mButtonNO.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    return;
                }

                if ("1".equals(mRushSign) && TextUtils.isEmpty(mTvArrivalTime.getText().toString())) {
                    ZCUtils.showMsg(this, "请选择送达时间");
                    return;
                }

                if (tvNoMsg.getVisibility() == View.VISIBLE && llAddressMsg.getVisibility() == View.GONE) {
                    ZCUtils.showMsg(this, "请先设置收货人地址");
                    return;
                }

                if ("1".equals(Constant.ORDER_SEND_MODE) && TextUtils.isEmpty(mSendModeId)) {
                    ZCUtils.showMsg(this, "请选择配送方式");
                    return;
                }

                // Submit is disabled before any request. Every path that stops without submitting
                // must re-enable it, as the gift dialog's cancel handler and btn_alert_no do.
                tvSubmitOrder.setClickable(false);
                tvSubmitOrder.setBackgroundColor(getResources().getColor(R.color.home_gray));
                // Without price display the order goes through exchange() and skips gift and
                // payment handling.
                if (mShowPrice) {
                    // 如果不选择赠品
                    List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> list = new ArrayList<>();
                    for (int i = 0; i < goodsNames.size(); i++) {
                        if (!TextUtils.isEmpty(goodsNames.get(i).getCompagePolicyId())) {
                            list.add(goodsNames.get(i));
                        }
                    }
                    otherCompagePolicyIds = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck()) {
                            // When more than one policy applies and the gift count exceeds 1, the
                            // user's chosen quantity is sent; otherwise the full gift count is
                            // sent. Each entry is "detailId_goodsId_qty,", so two gifts give for
                            // example "7_101_2,8_102_1,".
                            if (!policyGiftAdapter.isOnePolicy() && !TextUtils.isEmpty(list.get(i).getCompagePolicyId()) && Mutils.string2int(list.get(i).getNum()) > 1) {
                                otherCompagePolicyIds += list.get(i).getDetailId() + "_" + list.get(i).getGoodsId() + "_" +
                                        list.get(i).getInputNum() + ",";
                            } else {
                                otherCompagePolicyIds += list.get(i).getDetailId() + "_" + list.get(i).getGoodsId() + "_" +
                                        list.get(i).getNum() + ",";
                            }
                        }
                    }
                    // Gifts were offered but none is checked, so the user confirms before
                    // continuing.
                    if (list.size() > 0 && TextUtils.isEmpty(otherCompagePolicyIds)) {
                        showAlertDialog();
                        // Not cancelable, so the user must pick a button. Dismissing with back
                        // would skip the handler that re-enables submit.
                        alertDialog.setCancelable(false);
                        mTextViewMsg.setText("赠品未选择，是否继续？");
                        mButtonOK.setText("继续");
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                // The pre-pay simulation runs only when basicPhoneWallwt is "1"
                                // and the order spans more than one cart entry or quick-order
                                // good. shoppingCartIds is read before mQuickOrder, so it must be
                                // non-null even for quick orders.
                                if (!TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1") && (shoppingCartIds.size() > 1 || (mQuickOrder && goodsBeanList.size() > 1))) {
                                    needPrePay = true;
                                    getSimulateclientorderinfo();
                                } else {
                                    getPayMethod();
                                }
                            }
                        });

                        mButtonNO.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                tvSubmitOrder.setClickable(true);
                                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                    tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                                } else {
                                    tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                                }
                            }
                        });
                    } else if (!TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1") && (shoppingCartIds.size() > 1 || (mQuickOrder && goodsBeanList.size() > 1))) {
                        // Same condition as in the gift dialog's continue handler; keep both in
                        // step.
                        needPrePay = true;
                        getSimulateclientorderinfo();
                    } else {
                        getPayMethod();
                    }
                } else {
                    exchange();

                }


                break;
            case R.id.ll_goods_info_title:
                if (llMoreGoods.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(this, GoodsListActivity.class);
                    Bundle bundle = new Bundle();

                    // Quick orders pass each good under its own key "GoodBean_<i>", with the count
                    // under "size". GoodsListActivity must read the same keys.
                    if (mQuickOrder) {
                        bundle.putSerializable("size", goodsBeanList.size());
                        for (int i = 0; i < goodsBeanList.size(); i++) {
                            bundle.putSerializable("GoodBean_" + i, goodsBeanList.get(i));
                        }
                    } else {
                        bundle.putSerializable("shopCarBean", shopCarBean);
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            case R.id.ll_invoice:
                Intent intentInvoic = new Intent(this, InvoicActivity.class);

                // invoiceBean must already exist. The current content and title are copied in
                // before the editor opens.
                invoiceBean.setInvoiceContent(cla);
                invoiceBean.setTitle(title);

                intentInvoic.putExtra("invoiceBean", invoiceBean);
                startActivityForResult(intentInvoic, TO_RESULT);
                break;
            case R.id.ll_sp_my_address:
                Intent intent = new Intent(this, AddAdressActivity.class);
                intent.putExtra("firstId", firstId);
                startActivityForResult(intent, TO_RESULT);
                break;

            case R.id.ib_back:
                finish();
                break;

            case R.id.btn_alert_no:
                tvSubmitOrder.setClickable(true);
                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                    tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                } else {
                    tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                }
                alertDialog.dismiss();
                break;
            // OK only closes the dialog; the submit button stays disabled.
            case R.id.btn_alert_ok:
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                break;
            case R.id.redPackLayout:
                Intent intentRedpack = new Intent(this, SeletRedPacketActivity.class);
                System.out.println("goodsIDforRedPack:" + goodsIDforRedPack);
                intentRedpack.putExtra("goodsID", goodsIDforRedPack);
                intentRedpack.putExtra("couponsReceiveInfoId", couponsReceiveInfoId);
                startActivity(intentRedpack);
                break;

            case R.id.jifenLayout://点击使用积分
                // usedIntegralMoney is unboxed here, so it must be set before this layout can be
                // tapped.
                if (usedIntegralMoney > 0) {//金额大于0才能点击
                    if (UserJifenTag) {//点击切换图片
                        jifenCheck.setBackgroundResource(R.drawable.checkbox_normal);
                        jifenshouTv.setText("- ¥" + 0);
                        UserJifenTag = false;

                        if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                            tvTotalMoney.setText("" + Arith.round(Mutils.string2double(getTotalMoney()), 0));
                        } else {
                            tvTotalMoney.setText(getTotalMoney());

                        }
                        tv_heji.setText(tvTotalMoney.getText().toString());
                    } else {
                        jifenCheck.setBackgroundResource(R.drawable.checkbox_pressed);
                        jifenshouTv.setText("- ¥" + Mutils.removeZero("" + Arith.round(usedIntegralMoney, 2)));
                        UserJifenTag = true;


                        if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                            tvTotalMoney.setText("" + Arith.round(Mutils.string2double(getTotalMoney()), 0));
                        } else {
                            tvTotalMoney.setText(getTotalMoney());

                        }
                        tv_heji.setText(tvTotalMoney.getText().toString());
                    }
                    // Toggling points marks the rebate balance for refresh. It reloads the balance
                    // only when rebate use is not "0" and prices are shown. Toggling the rebate
                    // itself reloads nothing.
                    mRefreshBalance = true;
                    if (!"0".equals(mallUseBalanceSign) && mShowPrice) {
                        getRemainBalance();
                    }
                } else {
                    ZCUtils.showMsg(context, "暂无可用积分");
                }
                break;
            case R.id.ll_remainBalance:
                //先判断返利余额是否大于0
                if (Mutils.string2double(remainBalance) > 0) {
                    //点击使用返利余额，使图片切换
                    if (UserBalanceTag) {
                        img_remainBalance.setBackgroundResource(R.drawable.checkbox_normal);
                        tv_remainBalance.setText("- ¥" + 0);
                        UserBalanceTag = false;
                        if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                            tvTotalMoney.setText("" + Arith.round(Mutils.string2double(getTotalMoney()), 0));
                        } else {
                            tvTotalMoney.setText(getTotalMoney());

                        }
                        tv_heji.setText(tvTotalMoney.getText().toString());
                    } else {
                        img_remainBalance.setBackgroundResource(R.drawable.checkbox_pressed);
                        tv_remainBalance.setText("- ¥" + Mutils.removeZero("" + Arith.round(Mutils.string2double(remainBalance), 2)));
                        UserBalanceTag = true;
                        if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                            tvTotalMoney.setText("" + Arith.round(Mutils.string2double(getTotalMoney()), 0));
                        } else {
                            tvTotalMoney.setText(getTotalMoney());

                        }
                        tv_heji.setText(tvTotalMoney.getText().toString());
                    }
                } else {
                    ZCUtils.showMsg(context, "暂无可用返利抵扣");
                }
                break;
            case R.id.llArrivalTime:
                // The picker is rebuilt on every open so its earliest choice tracks the current
                // hour.
                getInitView(); // 初始化
                mPvTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * The payable amount is the base money plus shown freight, minus points, coupon and rebate. It
     * is floored at 0 and rounded to two places. Example: 100 + 10 - 5 - 20 - 30 gives 55. With a
     * rebate of 100 the result is -15 and 0 is returned.
     */
    public String getTotalMoney() {

        // 总价格 = 选中商品的价格 + 快车费用 - 积分Money - 优惠券money - 返利金额
        String endMoney = mEndMoney;
        String fastMoney = "";
        String integralMoney = "";
        String remainBalanceMoney = "";

        // 运费是否显示，积分是否勾选，返利抵扣是否勾选
        if (ll_goods_freigh.getVisibility() == View.VISIBLE) {
            // Freight is read back from the label, so the label text must keep the "+ ¥<amount>"
            // form set in onClick.
            fastMoney = tvFreighMoney.getText().toString().replace("+ ¥", "");
        }
        // A deduction counts only while its check box is on. An unchecked one stays an empty
        // string.
        if (UserJifenTag) {
            integralMoney = usedIntegralMoney + "";
        }

        if (UserBalanceTag) {
            remainBalanceMoney = "" + remainBalance;

        }

        endMoney = "" + Arith.add(endMoney, fastMoney);
        endMoney = "" + Arith.sub(endMoney, integralMoney);
        endMoney = "" + Arith.sub(endMoney, youhuiMoney + "");
        double result = Arith.sub(endMoney, remainBalanceMoney);

        if (result < 0) {
            result = 0;
        }
        return Mutils.removeZero("" + Arith.round(result, 2));
    }


    private void getInitView() {
        Date year = new Date(System.currentTimeMillis());
        SimpleDateFormat df = new SimpleDateFormat("yyyy ");
        // Each field is formatted separately from the same Date, so all four refer to the same
        // instant.
        int y = (int) Mutils.string2double(df.format(year));
        int m = (int) Mutils.string2double(new SimpleDateFormat("MM ").format(year));
        int d = (int) Mutils.string2double(new SimpleDateFormat("dd ").format(year));
        int h = (int) Mutils.string2double(new SimpleDateFormat("HH ").format(year));

        // 可选范围：从下一个整点到2100年末
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, hence m - 1. At 23:xx, h + 1 is 24 and the lenient
        // Calendar rolls over to 00:00 the next day, so 31 Dec 23:40 becomes 1 Jan 00:00 of the
        // next year.
        startDate.set(y, m - 1, d, h + 1, 0);
        Calendar endDate = Calendar.getInstance();
        // 11 is December in Calendar's zero-based months.
        endDate.set(2100, 11, 31, 23, 0);

        //时间选择器
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String dateStr = DateUtil.getDateToM(date) + ":00";
                // This is a string comparison, so it orders times correctly only when both strings
                // share the same fixed-width layout.
                if (dateStr.compareTo(DateUtil.getDateTime(new Date())) > 0) {
                    mTvArrivalTime.setText(dateStr);
                } else {
                    ToastUtil.showShortToast("不能选择过去时间");
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(getResources().getColor(R.color.home_orange))
                .setTextColorCenter(getResources().getColor(R.color.home_orange))
                .setTextColorOut(getResources().getColor(R.color.home_gray))
                .setContentSize(21)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null).build();

    }


    /**
     * Sticky delivery on the main thread means an event posted before this screen registered is
     * still received.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
        // Codes 0 and 1 go straight to buySuccess. Code 2 closes this screen only when isShopCar
        // is 2 or isFromeGoodsDetails is 1. Code 3 calls opentActivity. Any other value is ignored
        // but still clears sticky events.
        if (messageEvent.getName() == 0) {
            buySuccess(0);
        } else if (messageEvent.getName() == 1) {
            buySuccess(1);
        } else if (messageEvent.getName() == 2) {
            if (isShopCar == 2) {
                finish();
            }
            if (isFromeGoodsDetails == 1) {
                finish();
            }
        } else if (messageEvent.getName() == 3) {
            opentActivity();
        }
        // Clears every sticky event in the default bus, not only MessageEvent, so none is
        // redelivered to a later subscriber.
        EventBus.getDefault().removeAllStickyEvents();
    }

}
