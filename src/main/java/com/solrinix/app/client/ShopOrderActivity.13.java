package com.solrinix.app.client;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.PolicyGiftAdapter;
import com.solrinix.app.bean.AdressBean;
import com.solrinix.app.bean.InvoicContentBean;
import com.solrinix.app.bean.MyRedPackBean;
import com.solrinix.app.bean.SuccessBackBean;
import com.solrinix.app.bean.WeiXinBean;
import com.solrinix.app.client.bean.AddorderCxBean;
import com.solrinix.app.client.bean.ExchangeBean;
import com.solrinix.app.client.bean.FromShopCarOrDetailsOrderBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.QueuingStateBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarPolicyBean;
import com.solrinix.app.client.bean.SimulateClientOrderBean;
import com.solrinix.app.client.bean.UserCreditBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONObject;

/**
 * 订单确认界面
 */

public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb{

    @ViewInject(R.id.tv_adress)
    TextView tvConsigneeAddress;            //用户所选收货地址

    @ViewInject(R.id.tv_sp_price_unit)
    TextView tv_sp_price_unit;              // 只用于策略变成应付积分后的单位修改

    @ViewInject(R.id.tv_name)
    TextView tvConsigneeName;                //收货人信息

    @ViewInject(R.id.tv_sp_price)
    TextView tvTotalMoney;                   //总价钱

    @ViewInject(R.id.tv_goods_price)
    TextView goodsPrice;                   //总价钱  应付  price

    @ViewInject(R.id.tv_heji)
    TextView tv_heji;                   // 合计值  用于策略变成 应付积分的还原

    @ViewInject(R.id.tv_submitOrder)
    TextView tvSubmitOrder;                  //提交订单按钮

    @ViewInject(R.id.ll_staff_msg)
    LinearLayout llAddressMsg;               //选择收货地址布局

    @ViewInject(R.id.ll_cx)
    LinearLayout llCx;                        //促销布局

    @ViewInject(R.id.tv_no_msg)
    TextView tvNoMsg;//暂无收货地址

    @ViewInject(R.id.redPackLayout)
    LinearLayout redPackLayout;              // 优惠券布局

    @ViewInject(R.id.redPackMoneyTv)
    TextView redPackMoneyTv;                 // 优惠券信息

    private Context context;

    private List<GoodsBean.GoodBean> goodsBeanList;//商品list

    /**
     * 1 before a cart order is created, then set to 2 once the server returns the order.
     */
    private int isShopCar;

    private GoodsBean.GoodBean goodsBean;

    private ShopCarBean shopCarBean;//购车里边商品信息

    View view;

    private String firstId;                  // 收货人的编号

    private String userName;

    private String address;                // 临时用于显示的详细地址

    private String provinceName;            // 用于下单时的收货地址信息

    private String cityName;

    private String countyName;

    private WeiXinBean bean;

    /**
     * 1 together with a direct single item selects the queue path in case 3.
     */
    private int limit;                      // 是否是折扣汇总

    private String orderNumber;             // 订单编号

    private FromShopCarOrDetailsOrderBean.ResultBean resultBean;

    private SimulateClientOrderBean simulateClientOrderBean;

    private List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames;

    /**
     * When false, the coupon row is disabled in cases 3 and 6.
     */
    private boolean canUseItegralAndCouponShowSign;

    private String useWalletMoneyMap;//是否使用累计金额

    /**
     * "1" or "2" rounds the points total to a whole number.
     */
    private String priceRoundSet;            // 价格取整设置


    /**
     * Filled from the invoice response or from the promotion response, whichever arrives last.
     */
    private String cla;//意见栏必填

    private String title;//意见栏说明

    // 策略
    @ViewInject(R.id.rl_policy_gift)
    RelativeLayout rl_policy_gift;


    // 物流公司 布局
    @ViewInject(R.id.llLogisticsCom)
    LinearLayout mLlLogisticsCom;

    // 物流公司
    @ViewInject(R.id.tvSendMode)
    TextView mTvSendMode;

    @ViewInject(R.id.tvSendModePoints)
    TextView tvSendModePoints;              // 配送点积分

    // 物流公司Id
    private String mSendModeId;

    // 支付方式 布局
    @ViewInject(R.id.llPayMode)
    LinearLayout mLlPayMode;

    // 支付方式
    @ViewInject(R.id.tvPayMode)
    TextView mTvPayMode;

    @ViewInject(R.id.tvMsg)
    TextView mTvMsg;

    // 支付方式
    private String mPayModeId;

    // 支付流水号
    private String mUuid;

    // 订单Id
    private String mOrderDetailId;

    // 差值
    private String mEndMoney;

    // 促销列表适配器
    private PolicyGiftAdapter policyGiftAdapter;

    /**
     * Handles every response on this screen. It branches on condition, which tells which request
     * the result belongs to, so each request must set condition before it is sent.
     */
    class MyonResponseNetFinish implements NetUtil.OnResponseNetFinishListener {

        @Override
        public void onResponseSucceed(String result, String resultCode) {
            // Responses can arrive after the screen has started closing. Returning here keeps them
            // from touching views or dialogs of a finishing activity.
            if(isFinishing()){
                return;
            }
            // Any parse or JSON error below, including a null field read, ends in the catch at the
            // bottom. That catch shows the login-timeout dialog.
            try {
                switch (condition) {

                    case 20:// 模拟用户下单

                        myProgressDialog.dismiss();

                        simulateClientOrderBean = ParseUtils.parseJson(result, SimulateClientOrderBean.class);

                        // State is compared as the string "1". Any other value, including null,
                        // takes the failure branch.
                        if ("1".equals(simulateClientOrderBean.getState())) {

                            // When the wallet is absent, useWalletMoneyMap keeps whatever value it
                            // already had.
                            if(simulateClientOrderBean.getData().getWallet() != null) {
                                useWalletMoneyMap = GsonUtils.toJson(simulateClientOrderBean.getData().getWallet().getUseMoneyMap());
                            }

                            getPayMethodMul();

                        } else {

                            // Makes the submit button clickable again so the user can retry. A
                            // non-empty theme colour takes priority over the default selector.
                            tvSubmitOrder.setClickable(true);

                            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                            } else {
                                tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                            }

                            ZCUtils.showMsg(context, simulateClientOrderBean.getMessage());

                        }


                        break;

                    case 17:// 提交订单

                        myProgressDialog.dismiss();

                        SuccessBackBean successBackBean = ParseUtils.parseJson(result, SuccessBackBean.class);

                        if ("1".equals(successBackBean.getState())) {

                            showDialog4("已成功排队,正在保存数据...");

                            // TimerTask runs on the Timer's own thread, so getQueuingState is
                            // posted to the UI thread. The inner runOnUiThread is called from the
                            // UI thread and runs at once, so the query still happens about 1000 ms
                            // after this point.
                            new java.util.Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // UI thread
                                            runOnUiThread(new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    getQueuingState();
                                                }
                                            });
                                        }
                                    });
                                }
                            }, 1000);// 延迟查询排队结果

                        } else {

                            ZCUtils.showMsg(context, successBackBean.getMessage());

                        }

                        break;


                    case 19:                        // 提交数据

                        myProgressDialog.dismiss();

                        ExchangeBean exchangeBean = ParseUtils.parseJson(result, ExchangeBean.class);

                        if (exchangeBean.getState() == 1) {

                            ZCUtils.showMsg(ShopOrderActivity.this, "下单成功");
                            opentActivity();

                        } else {

                            ZCUtils.showMsg(ShopOrderActivity.this, exchangeBean.getMessage());
                        }

                        break;

                    case 16:// 可用优惠券
                        // This case parses with Gson directly, not ParseUtils. getData() runs
                        // after success and failure alike, so the next load always follows the
                        // coupon lookup.
                        MyRedPackBean redPackBean = new Gson().fromJson(result, MyRedPackBean.class);
                        if (TextUtils.equals("1", redPackBean.getState())) {
                            if (redPackBean.getResult() != null && redPackBean.getResult().size() != 0) {
                                redPackMoneyTv.setText("请选择");
                                redPackMoneyTv.setTextColor(getResources().getColor(R.color.dark_pink));
                                redPackLayout.setClickable(true);
                            } else {
                                redPackMoneyTv.setText("暂无可用优惠券");
                                redPackMoneyTv.setTextColor(getResources().getColor(R.color.calx));
                                redPackLayout.setClickable(false);
                            }
                        } else {
                            ZCUtils.showMsg(context, redPackBean.getMessage());
                        }
                        getData();
                        break;

                    case 6:// 获取发票内容
                        myProgressDialog.dismiss();
                        InvoicContentBean invoicContentBean = ParseUtils.parseJson(result,InvoicContentBean.class);
                        // When the flag is false, the coupon row is disabled whatever the invoice
                        // response says.
                        if (!canUseItegralAndCouponShowSign){
                            redPackMoneyTv.setText("暂无可用优惠券");
                            redPackMoneyTv.setTextColor(getResources().getColor(R.color.calx));
                            redPackLayout.setClickable(false);
                        }
                        if (invoicContentBean.getState() == 1) {
                            cla = invoicContentBean.getCla();
                            title = invoicContentBean.getTitle();
                            //是否开启结算弹框
                            if ("1".equals(invoicContentBean.getIsShowSettlement())) {

                                mLlPayMode.setVisibility(View.VISIBLE);
                                // mPayModeId is overwritten only when the server sends a non-empty
                                // id. Otherwise the earlier selection stays.
                                if (!TextUtils.isEmpty(invoicContentBean.getSellSettlementWayId())) {
                                    mPayModeId = invoicContentBean.getSellSettlementWayId();
                                    mTvPayMode.setText(invoicContentBean.getSellSettlementWayName() + "");
                                }
                            } else {
                                mLlPayMode.setVisibility(View.GONE);
                            }

                            // 默认匹配 物流公司
                            if (!TextUtils.isEmpty(invoicContentBean.getSendModeId())) {
                                mSendModeId = invoicContentBean.getSendModeId();
                                mTvSendMode.setText(invoicContentBean.getSendModeName() + "");

                                if(!TextUtils.isEmpty(invoicContentBean.getSendPoints())){
                                    tvSendModePoints.setVisibility(View.VISIBLE);
                                    // Points "5" is shown as "(奖励5积分)".
                                    tvSendModePoints.setText("(奖励" + (invoicContentBean.getSendPoints()) + "积分" + ")");
                                } else {
                                    tvSendModePoints.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ZCUtils.showMsg(ShopOrderActivity.this, invoicContentBean.getMessage());
                        }
                        break;
                    case 5:// 促销信息
                        myProgressDialog.dismiss();
                        AddorderCxBean addorderCxBean = ParseUtils.parseJson(result, AddorderCxBean.class);

                        if (addorderCxBean.getState() == 1) {

                            // A sign of "1" disables coupon selection for this order.
                            if (!TextUtils.isEmpty(addorderCxBean.getCannotUseCouponsSign()) && (addorderCxBean.getCannotUseCouponsSign().equals("1"))) {

                                redPackMoneyTv.setText("暂无可用优惠券");
                                redPackMoneyTv.setTextColor(getResources().getColor(R.color.calx));
                                redPackLayout.setClickable(false);
                            }

                            // 消耗积分购物时
                            if (!TextUtils.isEmpty(addorderCxBean.getIsUseIntegralPaySign()) && "2".equals(addorderCxBean.getIsUseIntegralPaySign())) {

                                mTvMsg.setText("消耗积分: ");  // 应付积分
                                tv_sp_price_unit.setVisibility(View.GONE); // 去除 ¥
                                tvSubmitOrder.setText("立即兑换");  // 兑换
                                goodsPrice.setText(addorderCxBean.getPrice()); // 应付积分

                                // The points total is recomputed only for a single directly bought
                                // item. Without goodsBean the total keeps the price already shown.
                                if (goodsBean != null) {

                                    cla = addorderCxBean.getCla();

                                    title = addorderCxBean.getTitle();

                                    // Points per item times quantity. For example, points "12.5"
                                    // with num 3 gives 37.5.
                                    float endValue = Mutils.string2float(addorderCxBean.getPoints()) * goodsBean.getNum(); // 应付积分

                                    // In points mode the cash difference is fixed at "0.00".
                                    mEndMoney = "0.00";

                                    // 四舍五入取整
                                    if("1".equals(priceRoundSet) || "2".equals(priceRoundSet)){
                                        tvTotalMoney.setText(Arith.round(Mutils.fu2Zero(endValue), 0) + "");
                                    } else {
                                        tvTotalMoney.setText(Mutils.removeZero(Mutils.fu2Zero(endValue) + ""));
                                    }

                                    // tv_heji keeps a copy of the shown total so it can be
                                    // restored later.
                                    tv_heji.setText(tvTotalMoney.getText().toString());


                                }

                            } else { // 正常现金下单

                                mTvMsg.setText("应付："); // 应付
                                tv_sp_price_unit.setVisibility(View.VISIBLE);

                                // A non-empty gift name means the server attached a gift.
                                // Inserting it at index 0 shows it before the other policy items.
                                if (!TextUtils.isEmpty(addorderCxBean.getGiftName())) { // 不为空 代表有赠品

                                    ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean bzGoodsNamesBean = new ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean();
                                    bzGoodsNamesBean.setGoodsId(addorderCxBean.getGiftId());
                                    bzGoodsNamesBean.setGoodsName(addorderCxBean.getGiftName());
                                    bzGoodsNamesBean.setImgSrc(addorderCxBean.getGiftNewImgSrc());
                                    bzGoodsNamesBean.setInputNum(addorderCxBean.getGiftNum());
                                    goodsNames.add(0, bzGoodsNamesBean);

                                }

                                // The promotion area is revealed only when there is at least one
                                // item. The adapter is refreshed to pick up the insertion.
                                if (goodsNames.size() > 0) {

                                    llCx.setVisibility(View.VISIBLE);

                                    ShopOrderActivity.this.rl_policy_gift.setVisibility(View.VISIBLE);

                                    policyGiftAdapter.notifyDataSetChanged();

                                }

                            }
                            //是否开启结算弹框
                            if ("1".equals(addorderCxBean.getIsShowSettlement())) {

                                mLlPayMode.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(addorderCxBean.getSellSettlementWayId())) {
                                    mPayModeId = addorderCxBean.getSellSettlementWayId();
                                    mTvPayMode.setText(addorderCxBean.getSellSettlementWayName() + "");
                                }
                            } else {
                                mLlPayMode.setVisibility(View.GONE);
                            }

                            // 默认匹配 物流公司
                            if (!TextUtils.isEmpty(addorderCxBean.getSendModeId())) {
                                mSendModeId = addorderCxBean.getSendModeId();
                                mTvSendMode.setText(addorderCxBean.getSendModeName() + "");

                                if(!TextUtils.isEmpty(addorderCxBean.getSendPoints())){
                                    tvSendModePoints.setVisibility(View.VISIBLE);
                                    tvSendModePoints.setText("(奖励" + (addorderCxBean.getSendPoints()) + "积分" + ")");
                                } else {
                                    tvSendModePoints.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            ZCUtils.showMsg(ShopOrderActivity.this, addorderCxBean.getMessage());
                        }

                        // getUserIntegral runs whether or not the promotion request succeeded.
                        getUserIntegral();// 获取用户当前积分
                        break;
                    case 3:// 下单结果
                        myProgressDialog.dismiss();

                        // Only a single item bought directly (not from the cart) with limit 1 gets
                        // a queue acknowledgement here. Every other order expects the full order
                        // result parsed in the else branch.
                        if ((goodsBean != null) && (shopCarBean == null) && (goodsBeanList == null) && (limit == 1)) {

                            if (!canUseItegralAndCouponShowSign) {
                                redPackMoneyTv.setText("暂无可用优惠券");
                                redPackMoneyTv.setTextColor(getResources().getColor(R.color.calx));
                                redPackLayout.setClickable(false);
                            }

                            // getString throws when "state" or "message" is missing. That
                            // exception goes to the outer catch, not to the toast in the else
                            // branch.
                            JSONObject jsonObject = new JSONObject(result);

                            if ("1".equals(jsonObject.getString("state"))) {

                                showDialog4("已成功排队,正在保存数据...");

                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // UI thread
                                                getQueuingState();
                                            }
                                        });
                                    }
                                }, 1000);

                            } else {

                                ZCUtils.showMsg(context, jsonObject.getString("message"));

                            }

                        } else {

                            // This inner catch turns parse errors and an empty result list into a
                            // short toast, so the outer login-timeout dialog is not shown for
                            // them.
                            try {

                                myProgressDialog.dismiss();

                                tvSubmitOrder.setClickable(true);

                                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                    tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                                } else {
                                    tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                                }

                                Log.i("zxc", result + "-----result下单成功");

                                FromShopCarOrDetailsOrderBean orderBean = ParseUtils.parseJson(result, FromShopCarOrDetailsOrderBean.class);

                                if (orderBean.getState() == 1) {

                                    // get(0) on an empty result throws, and the inner catch turns
                                    // that into the "数据错误" toast. The first entry supplies the
                                    // order id and number.
                                    resultBean = orderBean.getResult().get(0);

                                    // A cart order moves from 1 to 2 once the server has created
                                    // the order.
                                    if (isShopCar == 1) {
                                        isShopCar = 2;
                                    }

                                    // 0 is the value of Activity.RESULT_CANCELED, and that is what
                                    // the caller receives.
                                    setResult(0);

                                    mOrderDetailId = orderBean.getResult().get(0).getClientInternetOrderId();

                                    orderNumber = orderBean.getResult().get(0).getNumber();

                                    payMoney(orderBean.getResult());

                                } else {

                                    ZCUtils.showMsg(ShopOrderActivity.this, orderBean.getMessage());

                                }

                            } catch (Exception e) {

                                ToastUtil.showShortToast("数据错误,请稍后再试!");

                            }
                        }
                        break;
                    case 2://获取收货地址信息
                        AdressBean adressBean = ParseUtils.parseJson(result, AdressBean.class);

                        if (adressBean.getState() == 1) {

                            // Only "1" shows the logistics company row. Any other value hides it.
                            if ("1".equals(adressBean.getIsChooseFreightCom())) {

                                mLlLogisticsCom.setVisibility(View.VISIBLE);

                            } else {

                                mLlLogisticsCom.setVisibility(View.GONE);

                            }

                            List<AdressBean.AdressEntity> list = adressBean.getResult();
                            if (list.size() != 0) {

                                // With exactly one address it is used even if it is not marked as
                                // the default.
                                if (list.size() == 1) { // 只有一个收货地址

                                    AdressBean.AdressEntity adressList = list.get(0);
                                    tvNoMsg.setVisibility(View.GONE);
                                    llAddressMsg.setVisibility(View.VISIBLE);
                                    firstId = list.get(0).getId();
                                    tvConsigneeName.setText(adressList.getName() + "      " + adressList.getMobileTel()); //收货人
                                    // The shown address joins province, city, county and detail.
                                    // address itself keeps only the detail part, and the other
                                    // parts are stored separately for the order.
                                    tvConsigneeAddress.setText(adressList.getProvinceName() + adressList.getCityName() + adressList.getCountyName() + adressList.getAddress());  // 收货地址
                                    address = adressList.getAddress();
                                    cityName = adressList.getCityName();
                                    countyName = adressList.getCountyName();
                                    userName = adressList.getName();
                                    provinceName = adressList.getProvinceName();

                                } else {

                                    for (int i = 0; i < list.size(); i++) {
                                        // With several addresses the first one marked 1 is used.
                                        // If none is marked, the address layout is left untouched.
                                        if (list.get(i).isFirstClientPersonnel() == 1) {   // 默认收货人
                                            AdressBean.AdressEntity adressList = list.get(i);
                                            tvNoMsg.setVisibility(View.GONE);
                                            llAddressMsg.setVisibility(View.VISIBLE);
                                            firstId = list.get(i).getId();
                                            tvConsigneeName.setText(adressList.getName() + "      " + adressList.getMobileTel()); //收货人
                                            tvConsigneeAddress.setText(adressList.getProvinceName() + adressList.getCityName() + adressList.getCountyName() + adressList.getAddress());  // 收货地址
                                            address = adressList.getAddress();
                                            cityName = adressList.getCityName();
                                            countyName = adressList.getCountyName();
                                            userName = adressList.getName();
                                            provinceName = adressList.getProvinceName();

                                            break;

                                        }
                                    }
                                }

                                // No address was filled in, so the empty hint is shown.
                                if (llAddressMsg.getVisibility() == View.GONE) {
                                    tvNoMsg.setVisibility(View.VISIBLE);
                                }

                                // A direct single-item purchase loads promotions first; case 5
                                // then fetches the user's points. Every other purchase loads
                                // invoice content and points here.
                                if ((goodsBean != null) && (shopCarBean == null)) {
                                    getCxContent();
                                } else {
                                    getInvoicContent();
                                    getUserIntegral();
                                }

                            } else {

                                tvNoMsg.setVisibility(View.VISIBLE);
                                llAddressMsg.setVisibility(View.GONE);
                                // An empty list ends the loading chain here, so the progress
                                // dialog is closed before only the points are fetched.
                                myProgressDialog.dismiss();
                                getUserIntegral();

                            }
                        } else {
                            // On failure the hint text changes to ask the user to pick an address
                            // by hand.
                            tvNoMsg.setVisibility(View.VISIBLE);
                            tvNoMsg.setText("收货地址加载失败请选择");
                            ZCUtils.showMsg(ShopOrderActivity.this, adressBean.getMessage());
                            myProgressDialog.dismiss();
                            getUserIntegral();
                        }
                        break;

                    // Polling loop. State 1 finishes the queue. State 2 schedules another query
                    // 1000 ms later and repeats for as long as the server keeps answering 2. Any
                    // other state ends polling and lets the user submit again.
                    case 18:// 查询排队状态
                        myProgressDialog.dismiss();
                        Log.i("正在等待中....", result + "随机数：" + mUuid);
                        QueuingStateBean queingStateBean = ParseUtils.parseJson(result, QueuingStateBean.class);

                        if (queingStateBean.getState() == 1) {

                            // Closes the alertDialog field before payment or before the next step.
                            alertDialog.dismiss();

                            mOrderDetailId = queingStateBean.getClientInternetOrderId();

                            // Queue results are copied into the order-result type so payMoney
                            // receives the same list type as in case 3. Only the fields set below
                            // are carried over.
                            List<FromShopCarOrDetailsOrderBean.ResultBean> mBeanList = new ArrayList<>();

                            // With a null or empty result no payment starts, even though the
                            // waiting dialog has already been closed.
                            if ((queingStateBean.getResult() != null) && (queingStateBean.getResult().size() != 0)) {

                                orderNumber = queingStateBean.getResult().get(0).getNumber();


                                for (QueuingStateBean.ResultBean queuingStateBean : queingStateBean.getResult()) {

                                    FromShopCarOrDetailsOrderBean.ResultBean bean = new FromShopCarOrDetailsOrderBean.ResultBean();

                                    bean.setId(queuingStateBean.getId());

                                    bean.setOrderDate(queuingStateBean.getOrderDate());

                                    bean.setMoney(queuingStateBean.getMoney());

                                    bean.setProvince(queuingStateBean.getProvince());

                                    bean.setNumber(queuingStateBean.getNumber());

                                    bean.setMobile(queuingStateBean.getMobile());

                                    bean.setCity(queuingStateBean.getCity());

                                    bean.setClientInternetOrderId(queuingStateBean.getClientInternetOrderId());

                                    bean.setWxOriginalId(queuingStateBean.getWxOriginalId());

                                    List<FromShopCarOrDetailsOrderBean.ResultBean.GoodsListBean> goodsListBeanList = new ArrayList<>();

                                    if ((queuingStateBean.getGoodsList() !=null) && (queuingStateBean.getGoodsList().size() != 0)) {


                                        for (QueuingStateBean.ResultBean.GoodsListBean goodsListBean : queuingStateBean.getGoodsList()) {

                                            FromShopCarOrDetailsOrderBean.ResultBean.GoodsListBean goodsListBeanX = new FromShopCarOrDetailsOrderBean.ResultBean.GoodsListBean();

                                            goodsListBeanX.setNum(goodsListBean.getNum());

                                            goodsListBeanX.setTotal(goodsListBean.getTotal());

                                            goodsListBeanX.setFavourablePrice(goodsListBean.getFavourablePrice());

                                            goodsListBeanX.setGoodsName(goodsListBean.getGoodsName());

                                            goodsListBeanList.add(goodsListBeanX);
                                        }
                                    }

                                    bean.setGoodsList(goodsListBeanList);

                                    mBeanList.add(bean);
                                }

                                payMoney(mBeanList);

                            }


                        } else if (queingStateBean.getState() == 2) {
                            //未排队到 继续排队
                            new java.util.Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // UI thread
                                            getQueuingState();
                                        }
                                    });
                                }
                            }, 1000);
                        } else {
                            alertDialog.dismiss();
                            tvSubmitOrder.setClickable(true);
                            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                            } else {
                                tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                            }
                            ZCUtils.showMsg(context, queingStateBean.getMessage());
                        }
                        break;
                    case 7:// 验证是否可以下单
                        myProgressDialog.dismiss();
                        // A fresh dialog view is inflated for every check, and the shared view
                        // fields are re-pointed to it.
                        view = View.inflate(ShopOrderActivity.this, R.layout.view_alertdialog, null);

                        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_dialog_title);
                        imageViewAlert = (ImageView) view.findViewById(R.id.imageView1);
                        mTextViewAlertTitle = (TextView) view.findViewById(R.id.textView1);

                        mTextViewMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
                        mButtonOK = (Button) view.findViewById(R.id.btn_alert_ok);
                        mButtonNO = (Button) view.findViewById(R.id.btn_alert_no);

                        Gson gson1 = new Gson();
                        final UserCreditBean ucbean = gson1.fromJson(result, UserCreditBean.class);

                        // A null state throws here and is handled by the outer catch.
                        if (!ucbean.getState().equals("1")) {
                            ZCUtils.showMsg(ShopOrderActivity.this, "" + ucbean.getMessage());
                            tvSubmitOrder.setClickable(true);
                            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                            } else {
                                tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                            }

                            return;
                        }

                        // 检查积分总部有没有设置其它门店
                        if (TextUtils.isEmpty(ucbean.getOtherStoreInfo())) {
                            judgeMsg(ucbean);

                        } else {

                            String correlation_type = SpUtils.getInstance(ShopOrderActivity.this).getString(
                                    "correlation_type", "");// 登录用户角色

                            int mall_sgin = SpUtils.getInstance(ShopOrderActivity.this).getInt(
                                    "mall_sgin", 1);

                            // Customer roles in mall mode (mall_sgin defaults to 1 when unset) get
                            // the orange dialog style. A theme colour then overrides the title and
                            // button shapes.
                            if ((correlation_type.equals("客户") || correlation_type.equals("多客户")) && (mall_sgin == 1)) {

                                rlTitle.setBackground(getResources().getDrawable(R.drawable.client_alert_orange));
                                mButtonOK.setBackground(getResources().getDrawable(R.drawable.client_alert_right_selector));
                                mButtonNO.setBackground(getResources().getDrawable(R.drawable.client_alert_left_selector));

                                if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                    ShapeCreator.create()
                                            .setCornerRadiusRT(5)
                                            .setCornerRadiusLT(5)
                                            .setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                                            .into(rlTitle);

                                    ShapeCreator.create()
                                            .setCornerRadiusRB(5)
                                            .setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                                            .into(mButtonOK);

                                    ShapeCreator.create()
                                            .setCornerRadiusLB(5)
                                            .setStrokeColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                                            .setStrokeWidth(1)
                                            .into(mButtonNO);
                                }

                            } else {
                                // Clearing the resource first drops any background set by an
                                // earlier styling pass.
                                rlTitle.setBackgroundResource(0);
                                rlTitle.setBackground(getResources().getDrawable(R.drawable.alert_title));
                                mButtonOK.setBackgroundResource(R.drawable.alert_right_selector);
                                mButtonNO.setBackgroundResource(R.drawable.alert_left_selector);

                            }

                            // This local alertDialog hides the field of the same name. The catch
                            // below and the queue handling in case 18 use the field, not this
                            // dialog.
                            final MyDialog alertDialog = new MyDialog(ShopOrderActivity.this, 0, 0, view, R.style.dialog);

                            alertDialog.show();

                            mTextViewMsg.setText(ucbean.getOtherStoreInfo());
                            mButtonNO.setText("取消");
                            mButtonOK.setText("确认");
                            // Cancelling makes submit clickable again. Confirming closes the
                            // dialog and continues to judgeMsg.
                            mButtonNO.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    tvSubmitOrder.setClickable(true);
                                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                        tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                                    } else {
                                        tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                                    }

                                    alertDialog.dismiss();
                                }
                            });
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    judgeMsg(ucbean);
                                }
                            });


                        }
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {

                // The timeout dialog is built only while the alertDialog field is null. When the
                // field is already set, the exception ends here and nothing is shown.
                if (alertDialog == null) {
                    showAlertDialog();

                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {

                            // Every activity is closed so the user has to log in again.
                            activityManager.finishAllActivity();

                        }
                    });
                }

            }
        }

        @Override
        public void onResponseFailure(String result, String resultCode) {

            if(isFinishing()){
                return;
            }

            myProgressDialog.dismiss();

            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            // The failure is classified by substrings of the error text, so result must not be
            // null. Any other text is shown to the user unchanged.
            if (result.contains("timed out") || result.contains("TimeoutException")) {
                ZCUtils.showMsg(ShopOrderActivity.this, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(ShopOrderActivity.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ShopOrderActivity.this, result);
            }
        }
    }

}
