/*
 * Runs the order-confirmation and payment screen for one item, a checked shopping-cart selection,
 * or a list of goods passed as numbered extras. onCreate asks the server for combination-sales
 * policies. The success reply copies policy data onto the goods and calls initData, which builds
 * the per-item strings, totals and gift list and chains the address, coupon, invoice or promotion,
 * points and rebate requests. Submitting opens the payment popup or redeems points, then runs
 * judgeDebt, the credit checks, tobuy or limitedPromition, and payMoney, which opens a result
 * screen or starts a payment flow. Most replies reach one listener that switches on the condition
 * field.
 */
package com.solrinix.app.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.TimePickerView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.PolicyGiftAdapter;
import com.solrinix.app.alipay.AliPayResult;
import com.solrinix.app.bean.InvoiceBean;
import com.solrinix.app.bean.PayMetherBean;
import com.solrinix.app.bean.WeiXinBean;
import com.solrinix.app.client.adapter.PayStyleAdapter;
import com.solrinix.app.client.bean.FromShopCarOrDetailsOrderBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.client.bean.ShopCarPolicyBean;
import com.solrinix.app.client.bean.SimulateClientOrderBean;
import com.solrinix.app.client.view.HorizontalListView;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import com.solrinix.app.bean.AdressBean;
import org.json.JSONException;
import org.json.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrinix.app.client.bean.DetailsDetailBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.google.gson.Gson;
import com.solrinix.app.client.bean.UserCreditBean;
import com.solrinix.app.client.bean.UserIntegralBean;
import com.solrinix.app.utils.ComputeUtil;
import com.solrinix.app.utils.Murl;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.bean.ShopOrderSetBean;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import android.util.Log;
import java.util.UUID;
import com.solrinix.app.PayPicBarActivity;
import com.solrinix.app.WebviewCustomerActivity;
import com.solrinix.app.bean.AlipayBean;
import com.solrinix.app.bean.ShouyinbaoBean;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.solrinix.app.utils.DateUtil;
import java.util.Date;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import com.solrinix.app.adapter.OrderGoodsAdapter;
import com.solrinix.app.bean.MyRedPackBean;
import java.math.BigDecimal;
import android.widget.Button;
import com.blankj.utilcode.util.GsonUtils;
import com.solrinix.app.bean.InvoicContentBean;
import com.solrinix.app.bean.SuccessBackBean;
import com.solrinix.app.client.bean.AddorderCxBean;
import com.solrinix.app.client.bean.ExchangeBean;
import com.solrinix.app.client.bean.QueuingStateBean;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.view.MyDialog;
import java.util.Timer;
import java.util.TimerTask;


/**
 * Implements SelectRedPackCallBack.SelectRedPackCb so the coupon picker can hand the chosen
 * coupons back. The callback is registered in onStart and removed in onDestroy, so coupons chosen
 * while this screen is alive flow into selectRedPackcb and trigger a points and rebate refresh.
 */
public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb {

    /**
     * Static handle to the live checkout screen. onCreate sets it, and onDestroy clears it only
     * when it still points at this instance, so a newer checkout that replaced it is not wiped by
     * an older one being destroyed.
     */
    public static ShopOrderActivity killMe;

    /**
     * Order string returned by the server's Alipay endpoint in toPay. It is assigned just before
     * alipayRunnalbe is started on a new thread, which reads it from there.
     */
    private String alipayOrderInfo = "";
    /**
     * Request code shared by the invoice screen and the address screen. onActivityResult tells the
     * two apart only by the result code each screen returns.
     */
    int TO_RESULT = 1;

    /**
     * Holds the pay-mode entry whose onLinePaymentModeId is "99". The pay-method replies keep it
     * apart from the online and offline lists. Once hasWalletStyle becomes true, no shown code
     * sets it back to false.
     */
    private PayMetherBean.ResultBean walletStyleBean;
              //获取的钱包支付方式
    private boolean hasWalletStyle = false;
                        //获取的支付方式里面是否有钱包支付的方式

    private String onlineFavourableSignUseWallet = "0";
    /**
     * Payment-method popup built in showPayMethodDialog2. Its confirm button starts judgeDebt and
     * then dismisses it, and its dismiss listener turns the submit button back on.
     */
    PopupWindow popupWindow;
    /**
     * List inside the multi-order "please pay" popup. showShopListPop fills it through
     * ShopListAdapter over shopPopList.
     */
    ListView payListView;

    /**
     * Last WeChat prepay reply parsed in weiXinPay. Its fields fill the PayReq sent to the WeChat
     * app.
     */
    private WeiXinBean bean;
    /**
     * WeChat API handle created and registered in onCreate. weiXinPay uses it to check the
     * installed app's support level and to send the PayReq.
     */
    private IWXAPI api;
    /**
     * These named codes match the numbers assigned to condition before each xUtils request. The
     * request methods write the literal numbers, and MyonResponseNetFinish switches on the same
     * literals, so any new request type needs a matching case there.
     */
    private final int QUERYADDRESS = 2;
    private final int AFFIRMORDER = 3;
    private final int GETCXCONTENT = 5;
    private final int GETINVOICCONTENT = 6;
    private final int GETCREDIT = 7;
    private final int REDPACK = 16;
    private final int LIMITED_ORDER = 17;
    private final int ORDER_QUEUING_STATE = 18;
    private final int EXCHANGE = 19;
    private final int GET_SIMULATECLIENTORDERINFO = 20;

    /**
     * Address-list endpoint, built in initData and used by getData. Its reply is handled in case 2
     * of the shared listener.
     */
    private String queryUrl;
    /**
     * Order endpoint for cart-style orders. tobuy posts here whenever shoppingCartIds is
     * non-empty, which includes the goods-list path because that path also fills shoppingCartIds.
     */
    private String affirmOrder_ShopUrl;
    /**
     * Order endpoint for a single item bought directly. tobuy posts here when no cart ids exist,
     * goodsBean is present and limit is not 1.
     */
    private String affirmOrder_DetailUrl;
    /**
     * Pre-order credit and debt check endpoint. judgeDebt posts here with condition 7, and the
     * reply drives the dialog chain that ends in tobuy.
     */
    private String getCreditUrl;
    /**
     * Endpoint for limited-time, limited-quantity single-item orders. limitedPromition posts here,
     * and the server answers with a queue ticket that getQueuingState then polls.
     */
    private String limit_DetailUrl;
    String getUserCanBuyUrl;

    /**
     * The single listener for every netUtil.getNetPostRequest reply on this screen. It is
     * installed in initData, so xUtils-style requests are only made after initData has run.
     */
    MyonResponseNetFinish mOnResponseNetFinsih;

    /**
     * Adapter over goodsNames. initData builds a new one over the same list, replacing the one
     * made in onCreate, and attaches the tap and plus/minus handlers to that new adapter.
     */
    private PolicyGiftAdapter policyGiftAdapter;
    /**
     * Gift rows shown under the goods. Rows without a compagePolicyId are fixed gifts attached to
     * an item. Rows with one are selectable policy gifts whose check state and inputNum feed
     * freight and the submitted otherCompagePolicyIds.
     */
    private List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames = new ArrayList<>();
    /**
     * Comma-terminated list of sales-policy ids, one entry per item that has one. It is sent
     * unchanged to both pay-method lookups.
     */
    private String clientSalesPolicyGoodsNewIds = "";
    /**
     * Rebuilt on every submit from the checked policy gifts as detailId_goodsId_count entries
     * joined by commas. It is sent only when non-empty.
     */
    private String otherCompagePolicyIds = "";
    /**
     * When SHOWCOMEWAREHOUSE is "1", holds one comma-separated entry per item. A blank warehouse
     * id is written as a single space so the positions still line up with the other per-item
     * lists.
     */
    private String moveoutComeWarehouseIds = "";
    /**
     * Entries of the form cartId_detailId_favourableOnePolicy_favourable followed by a comma, one
     * for each item that matched a policy detail. The goods-list path puts placeholder ids in the
     * cartId slot.
     */
    private String shoppingCarIdCompagePolicy = "";
    /**
     * One goodsId_count_warehouseFlag entry per item, each followed by a comma. getFreightMoney
     * uses it as the start of the goods string and appends the gift entries after it.
     */
    private String goodsIdNums = "";
    /**
     * Each item's comId followed by "_", so two items give "A_B_". Senders drop the last
     * character, and onClick turns the underscores into commas for the lookup screens.
     */
    private String comIds = "";
    /**
     * Request code 101 checked in onActivityResult. The screen behind it reports through the
     * SpUtils.isOk flag instead of through the Intent.
     */
    int saveLlMessage = 101;

    /**
     * 在子线程中调起支付宝支付，结果通过 mHandler 以 110 回传
     */
    Runnable alipayRunnalbe = new Runnable() {
        @Override
        public void run() {
            // payV2 blocks until the Alipay UI returns, which is why toPay runs this on a fresh
            // Thread. The result map is posted to mHandler because views may only be touched on
            // the main thread.
            Map<String, String> map = new PayTask(ShopOrderActivity.this)
                    .payV2(ShopOrderActivity.this.alipayOrderInfo, true);
            // A new Message each time, with what 110 as the only code mHandler handles and the raw
            // result map as obj.
            Message message = new Message();
            message.what = 110;
            message.obj = map;
            ShopOrderActivity.this.mHandler.sendMessage(message);
        }
    };

    /**
     * Created while the activity is built on the main thread, so it runs there. Besides the Alipay
     * result, case 18 of the listener uses it for delayed retries of getQueuingState.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:                  //支付宝支付
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // The spinner is shown for both outcomes. The success path dismisses it inside
                    // payBackRequest, and the failure path dismisses it just below.
                    myProgressDialog.show();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success goes through the same local completion as a zero-amount order:
                        // payBackRequest calls buySuccess(0), which marks the order paid and
                        // decides whether to leave the screen.
                        payBackRequest();
                    } else {
                        try {
                            myProgressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        // After a failed or cancelled payment the order already exists. The screen
                        // closes if it was a direct single-item order (flag set in tobuy) or a
                        // cart order that was placed (isShopCar 2), rather than letting it be
                        // submitted again.
                        if (isFromeGoodsDetails == 1) {
                            finish();
                        }
                        if (isShopCar == 2) {
                            finish();
                        }
                        ZCUtils.showMsg(context, "\u652f\u4ed8\u5df2\u53d6\u6d88");
                    }
                    break;
            }
        }
    };

    @ViewInject(R.id.tv_adress)
    TextView tvConsigneeAddress;
    @ViewInject(R.id.ll_goods_freigh)
    LinearLayout ll_goods_freigh;
    @ViewInject(R.id.iv_good)
    ImageView ivGood;
    @ViewInject(R.id.lv_image)
    HorizontalListView lvImage;
    @ViewInject(R.id.tv_name)
    TextView tvConsigneeName;
    @ViewInject(R.id.tv_sp_goods_freigh)
    TextView tvFreighMoney;
    @ViewInject(R.id.tv_sp_goods_price)
    TextView tvShopTotalMoney;
    @ViewInject(R.id.tv_sumSaleFavourable)
    TextView tv_sumSaleFavourable;
    @ViewInject(R.id.ll_sumSaleFavourable)
    LinearLayout ll_sumSaleFavourable;
    /**
     * Displayed total after every deduction. Its text also serves as data: showPayMethodDialog2
     * parses it as the amount to pay, and in points mode getUserIntegral copies it into
     * usedIntegral.
     */
    @ViewInject(R.id.tv_sp_price)
    TextView tvTotalMoney;
    @ViewInject(R.id.tv_sp_price_unit)
    TextView tv_sp_price_unit;

    @ViewInject(R.id.iv_goods_info_arrow)
    ImageView iv_goods_info_arrow;

    @ViewInject(R.id.ll_goods_info_title)
    LinearLayout ll_goods_info_title;
    @ViewInject(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @ViewInject(R.id.tv_coupon_title)
    TextView tv_coupon_title;
    @ViewInject(R.id.tv_coupon_content)
    TextView tv_coupon_content;

    @ViewInject(R.id.rl_policy_gift)
    RelativeLayout rl_policy_gift;
    @ViewInject(R.id.rv_gift)
    RecyclerView rv_gift;
    /**
     * 商品名
     */
    @ViewInject(R.id.tv_goods_name)
    TextView goodsName;
    /**
     * 商品数量
     */
    @ViewInject(R.id.tv_goods_number)
    TextView goodsNum;
    /**
     * 商品价格
     */
    @ViewInject(R.id.tv_goods_price)
    TextView goodsPrice;
    /**
     * 地址信息
     */
    @ViewInject(R.id.ll_sp_my_address)
    LinearLayout addresLL;
    @ViewInject(R.id.ll_sp_goods1)
    LinearLayout llGood;
    @ViewInject(R.id.ll_sp_sum_number)
    LinearLayout llMoreGoods;
    @ViewInject(R.id.ll_staff_msg)
    LinearLayout llAddressMsg;
    /**
     * Invoice and defaults endpoint built in initData. getInvoicContent posts here with condition
     * 6 for cart and list orders.
     */
    private String getInvoicUrl;
    /**
     * Becomes "1" when any item's policy says online payment only. Offline modes are then refused
     * in the popup, and the flag is passed to both pay-method lookups.
     */
    private String onLinePaySign;
    /**
     * Taken from the chosen pay mode. When it is "1", payMoney skips every online payment step and
     * opentActivity goes to OrderSuccessActivity.
     */
    private String noLinePaySign;
    /**
     * Total online-payment reduction for all units, rounded to 2 decimals with trailing zeros
     * removed. The popup subtracts it from the total when an online mode is chosen.
     */
    private String onLineDivPrice;
    /**
     * Values copied from the chosen pay mode and passed to OrderSuccessActivity by opentActivity.
     */
    private String payNumber;
    private String orderNumber;
    private String orderAmount;
    /**
     * Set from the row tapped in the multi-order popup. opentActivity passes them when more than
     * one order was created.
     */
    private String orderId;
    /**
     * Id of the order being paid by Alipay or WeChat, recorded before each payment starts.
     */
    private String payOrderID;

    /**
     * Online mode picked in the popup, either by default (the first) or by a tap. The confirm
     * button uses it when no wallet case applies.
     */
    private PayMetherBean.ResultBean currentLineBean;
    /**
     * Starts as the defaults set in initData and is replaced by the parcel InvoicActivity returns.
     * onClick pushes the current content and title into it before opening that screen.
     */
    InvoiceBean invoiceBean = new InvoiceBean();

    @ViewInject(R.id.ib_back)
    ImageButton ibBack;
    /**
     * 备注信息
     */
    @ViewInject(R.id.et_leaveWord)
    EditText etLeaveWord;
    /**
     * 选择的商品数据
     */
    private ShopCarBean shopCarBean;
    /**
     * Exactly one of goodsBean, shopCarBean and goodsBeanList is non-null for a normal entry. Many
     * branches test all three, so setting more than one would make those branches skip.
     */
    private GoodsBean.GoodBean goodsBean;
    /**
     * Built from the numbered "goodBean_i" extras only when the "size" extra is above 0. Null
     * marks that this is not a list order.
     */
    private List<GoodsBean.GoodBean> goodsBeanList;
    /**
     * Reply of the prepay simulation (case 20). It supplies the wallet amounts and the per-company
     * detail texts shown in the payment popup.
     */
    private SimulateClientOrderBean simulateClientOrderBean;

    @ViewInject(R.id.tv_sum_number)
    TextView tvGoodsAmount;
    @ViewInject(R.id.tv_goods_invoice)
    TextView tvInvoice;

    private String remark;
    @ViewInject(R.id.tv_submitOrder)
    TextView tvSubmitOrder;
    /**
     * Image URLs in the same order as the selected rows. MoreImageAdapter reads them by position,
     * and an empty new image path is stored as "a", which loads no real picture.
     */
    private List<String> imgSrcs = new ArrayList<>();

    /**
     * Usable rebate returned by findClientCanUseBalance. getTotalMoney subtracts it only while
     * UserBalanceTag is set, and it is sent as remainBalance then.
     */
    private String remainBalance;
    /**
     * Wallet amount copied from walletStyleBean when the popup shows the wallet section. Every
     * order request sends it as clientWalletMoney.
     */
    private String phoneWalletMoney;
    /**
     * Mode id of the item confirmed in the popup. payMoney, onResume, onRestart, weixinLittlePay
     * and the multi-order adapter all branch on it.
     */
    private String onLinePaymentModeId;
    private String comId;
    private String name;
    private String userName;
    private String address;
    private String ordinaryFreight;
    private String urgentFreight;
    /**
     * Id of the chosen consignee. It is filled from the address list or the address screen and
     * sent as both clientPersonnelId and id.
     */
    private String firstId;
    /**
     * Sum of policy reductions. The cart and list paths add each compagePolicyId's amount only
     * once, and the single path copies the item's value. It is subtracted from the goods total to
     * give mEndMoney.
     */
    private String sumSaleFavourable;
    /**
     * JSON of the simulated order's wallet use map (case 20). Order requests send it only when
     * non-empty.
     */
    private String useWalletMoneyMap;
    /**
     * Read from the "limit" intent extra. A value of 1 on the single-item path selects the
     * limited-time queue flow in tobuy and the order-details screen in opentActivity.
     */
    private int limit;
    @ViewInject(R.id.ll_invoice)
    LinearLayout llInvoice;
    @ViewInject(R.id.ll_cx)
    LinearLayout llCx;
    @ViewInject(R.id.ll_remainBalance)
    LinearLayout ll_remainBalance;
    @ViewInject(R.id.tv_remainBalance)
    TextView tv_remainBalance;
    @ViewInject(R.id.tv_remainBalance_tip)
    TextView tv_remainBalance_tip;
    @ViewInject(R.id.img_remainBalance)
    ImageView img_remainBalance;
    /**
     * Goods ids of the selected rows, joined by getConditionIds for the invoice request.
     */
    private ArrayList<String> shopIds = new ArrayList<String>();
    /**
     * One underscore-joined record per row. A non-empty list is what makes tobuy use the cart
     * endpoint.
     */
    private ArrayList<String> shoppingCartIds = new ArrayList<String>();
    /**
     * Batch-sort values of rows that have one. They are sent only when ISSHOWGOODSBATCHSORT is
     * "1".
     */
    private ArrayList<String> goodsBatchSorts = new ArrayList<String>();

    /**
     * 0 means no invoice contact data: every order request then sends empty mobileTel and eMail
     * whatever was typed.
     */
    private int invoiceSign = 0;
    private int titleSign = 0;
    private String title = "";
    private String mobileTel = "";
    private String eMail = "";
    /**
     * Chosen delivery mode id. It comes from the defaults in case 5 or 6 or from the pick screen
     * (request 4), and it is required on submit when ORDER_SEND_MODE is "1".
     */
    private String mSendModeId = "";
    /**
     * Settlement-way id, from the defaults in case 5 or 6 or from the pick screen (request 6).
     */
    private String mPayModeId = "";
    /**
     * Logistics-company id from the pick screen (request 5). That row is shown only when the
     * address reply says to.
     */
    private String mFreightComId = "";
    /**
     * UUID tying a queued limited-time order to the status polls. It is regenerated on each
     * submission.
     */
    private String mUuid = "";
    private final String mMode = "01";
    /**
     * Coupon data filled by selectRedPackcb. CouposID being empty is the test every request uses
     * to decide whether to send the coupon fields.
     */
    String goodsIdCoupos = "";
    /**
     * Coupon lookup key: goodsId_amount_comId_count per coupon-eligible item, joined by commas. If
     * it ends up empty, no coupon request is made.
     */
    String goodsIDforRedPack;
    String CouposID = "";
    String CouposMoney = "";
    /**
     * Receive-record id of the chosen coupon, or a comma list of them. It is also passed to the
     * picker so the current choice can be shown.
     */
    String couponsReceiveInfoId = "";
    /**
     * 0 at start. Becomes 1 when a cart or list order is sent and 2 once case 3 confirms the
     * order. The value 2 makes the payment-failure and cancel paths close the screen.
     */
    private int isShopCar;
    /**
     * "1" marks an urgent order. It picks urgentFreight, shows the arrival-time row, and makes the
     * arrival time required and sent as serviceDate.
     */
    String mRushSign = "0";
    /**
     * Quick-order flag from the intent. It adds GoodsInfo2 and quickSign to requests, selects the
     * quick simulation endpoint, and uses goodsBeanList for the goods list screen.
     */
    private boolean mQuickOrder;
    /**
     * Goods total after policy reductions and before freight, points, coupons and rebate.
     * getTotalMoney always starts from it, and points mode sets it to "0.00".
     */
    private String mEndMoney = "0";
    private TimePickerView mPvTime;

    /**
     * Ids of orders paid while this screen is open. buySuccess adds to it, and ShopListAdapter
     * greys those rows.
     */
    private List<String> userPayList = new ArrayList<String>();
    /**
     * Id of the order whose payment is in progress. buySuccess records it as paid when the payment
     * succeeds.
     */
    private String userIsPayID = "";
    /**
     * Intent flag, true by default. False means the goods are priced in points: the total shows
     * points and submit goes to exchange instead of payment.
     */
    private boolean mShowPrice;

    /**
     * Orders shown in the multi-order popup. It is cleared and refilled by payMoney, and
     * buySuccess compares its size with userPayList.
     */
    private List<FromShopCarOrDetailsOrderBean.ResultBean> shopPopList = new ArrayList<FromShopCarOrDetailsOrderBean.ResultBean>();
    PopupWindow shopListPopup;
    ShopListAdapter shopListAdapter;
    /**
     * goodsId_amount_comId entries joined by commas, including items excluded from coupons. It is
     * sent to the points and rebate lookups.
     */
    private String goodsAndMoneyList = "";

    /**
     * Invoice content returned by the invoice or promotion reply. It is sent as invoiceContent and
     * shown in InvoicActivity.
     */
    private String cla;
    /**
     * Popup detail format: "0" lists company and department, "1" company only, and "2" adds
     * nothing, which leaves the text empty so no tip popup opens.
     */
    private String gxClientClientarrearagequotaSelectmode;
    /**
     * "0" hides the rebate row and skips every rebate request. Any other value shows the row.
     */
    private String mallUseBalanceSign;
    /**
     * "1" enables the wallet section in the popup and, for orders with more than one item, the
     * prepay simulation before the pay-method lookup.
     */
    private String basicPhoneWallwt;

    //支付方式
    private boolean needPrePay;
                                 //订单是否需要预付款
    private String payJcFile;
    /**
     * First order of the last successful placement reply in case 3.
     */
    private FromShopCarOrDetailsOrderBean.ResultBean resultBean;
    /**
     * Online modes from the last pay-method reply: everything except ids "2" and "99". Both
     * lookups clear and refill it.
     */
    private List<PayMetherBean.ResultBean> payMetherList = new ArrayList<>();
       //线上支付方式
    private List<PayMetherBean.ResultBean> payMetherUnlineList = new ArrayList<>();
 //线下支付方式
    private PayMetherBean.ResultBean unLineBean;
    private PayStyleAdapter mAdapter;
                           //在线支付adapter
    private PayStyleAdapter mUnlineAdapter;
                     //离线支付adapter
    private int resultSize;
    /**
     * From the policy reply. "1" or "2" round the displayed totals to whole units, and "1" also
     * rounds each per-unit online price sent to the server.
     */
    private String priceRoundSet;
    /**
     * Intent flag that shows the coupon and points rows. When false, cases 3 and 6 also keep the
     * coupon row disabled.
     */
    private boolean canUseItegralAndCouponShowSign;

    //使用钱包支付有关
    private String useWalletSign = "0";
    /**
     * Wallet deduction read from the popup's deduction label when confirmed, with the "-￥" prefix
     * stripped. It is set to "" when the wallet is not used.
     */
    private String useWalletMoney = "0";

    private String comName;
    private String countyName;
    private String provinceName;
    private String cityName;
    /**
     * Per-company goods money after policy reductions, keyed by comId. judgeDebt turns it into the
     * comMoney parameter for the credit check.
     */
    private Map<String, String> comMoney = new HashMap<>();

    /**
     * Statement fields copied from the credit reply by showDialog3 for the statement screen.
     */
    String clientDuiZhangCycleDetailId;
    String zhuFuId;
    String clientName;
    String clientId;

    /**
     * Result code exposed for callers. No shown code here returns it.
     */
    public static final int RESULTCODE = 4;
    @ViewInject(R.id.tv_no_msg)
    TextView tvNoMsg;
    @ViewInject(R.id.tvSendModePoints)
    TextView tvSendModePoints;
    @ViewInject(R.id.ivRushCheck)
    ImageView mIvRushCheck;
    @ViewInject(R.id.tvArrivalTime)
    TextView mTvArrivalTime;
    @ViewInject(R.id.llGoodsIntegral)
    LinearLayout mLlGoodsIntegral;
    @ViewInject(R.id.tvGoodsIntegral)
    TextView mTvGoodsIntegral;
    @ViewInject(R.id.llHideInfo2)
    LinearLayout mLlHideInfo2;
    @ViewInject(R.id.llGoodsPrice)
    LinearLayout mLlGoodsPrice;
    @ViewInject(R.id.llPayMode)
    LinearLayout mLlPayMode;
    @ViewInject(R.id.llSendMode)
    LinearLayout mLlSendMode;
    @ViewInject(R.id.tvMsg)
    TextView mTvMsg;
    @ViewInject(R.id.llArrivalTime)
    LinearLayout mLlArrivalTime;
    @ViewInject(R.id.llRushCheck)
    LinearLayout mLlRushCheck;
    @ViewInject(R.id.llLogisticsCom)
    LinearLayout mLlLogisticsCom;
    @ViewInject(R.id.tvLogisticsCom)
    TextView mTvLogisticsCom;
    @ViewInject(R.id.tvPayMode)
    TextView mTvPayMode;
    @ViewInject(R.id.tvSendMode)
    TextView mTvSendMode;
    @ViewInject(R.id.llUrgent)
    LinearLayout mLlUrgent;

    @ViewInject(R.id.ll_need_jifen)
    LinearLayout ll_need_jifen;
    @ViewInject(R.id.need_jifen)
    TextView need_jifen;

    @ViewInject(R.id.redPackLayout)
    LinearLayout redPackLayout;
    /**
     * Amount still to pay, parsed from the popup's need-pay label on confirm. The scan-pay screen
     * receives it.
     */
    private String payResultMoney;
    @ViewInject(R.id.redPackMoneyTv)
    TextView redPackMoneyTv;
    @ViewInject(R.id.jifenLayout)
    LinearLayout jifenLayout;
    @ViewInject(R.id.jifenCheck)
    ImageView jifenCheck;
    @ViewInject(R.id.jifenTv)
    TextView jifenTv;
    @ViewInject(R.id.jifenshouTv)
    TextView jifenshouTv;
    @ViewInject(R.id.tv_userIntegral)
    TextView tv_userIntegral;
    @ViewInject(R.id.tv_heji)
    TextView tv_heji;
    /**
     * Whether points and rebate are checked. getTotalMoney subtracts each one only while its flag
     * is set.
     */
    private boolean UserJifenTag = false;
    private boolean UserBalanceTag = false;
    /**
     * Points rule, card id and amount from the points reply. usedIntegral also carries the points
     * cost in points mode, for exchange.
     */
    private String usedIntegralRule = "", integralMembershipCardId = "", usedIntegral = "";
    /**
     * Money value of the usable points. Points can only be toggled and sent when it is above 0.
     */
    private Double usedIntegralMoney = 0D;
    /**
     * Total coupon amount subtracted by getTotalMoney. It is set in both selectRedPackcb
     * overloads.
     */
    Double youhuiMoney = 0D;

    /**
     * True once the multi-order popup has been shown. Dismissing that popup then closes the
     * screen.
     */
    private boolean isManyOrders = false;

    /**
     * GoodsInfo is comId_goodsId_count per item (a batch sort field is added on the single path)
     * and goes to the credit check. GoodsInfo2 adds price and policy id and is sent only by the
     * quick simulation.
     */
    String GoodsInfo = "", GoodsInfo2 = "";

    /**
     * "1" when an online mode, or a wallet that covers the order with online reductions, is in
     * effect. It is sent as payOnLineSign, and the server applies online discounts according to
     * it.
     */
    private String payMethod = "0";
    /**
     * Set when a coupon is chosen so that the next points and rebate replies recompute the
     * displayed total.
     */
    private boolean mRefreshIntegral = false;
    private boolean mRefreshBalance = false;
    /**
     * Order id from a successful placement. Once set, the submit button only offers to open the
     * order list instead of ordering again.
     */
    private String mOrderDetailId = "";
    /**
     * Set when a web payment page is opened. onRestart uses it to move on to the result screen for
     * modes 9 and 10.
     */
    private boolean isJump = false;
    private String mGoodsId = "";
    private String onlineFavourableOnes = "";
    private String onlineDiscounts = "";
    private String onlinePrices = "";
    /**
     * Log of mini-program payment steps. After each append it is saved under the "payLog"
     * preference.
     */
    private StringBuilder sbLog = new StringBuilder();

    private Context context;
    SharedPreferences sp;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_shopping_order);
        // Must run before any @ViewInject field is touched. Everything below relies on the
        // injected views.
        ViewUtils.inject(this);

        // The guard avoids registering twice, because onStart registers as well and EventBus
        // rejects duplicate registrations.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        spUtils = SpUtils.getInstance(ShopOrderActivity.this);
        api = WXAPIFactory.createWXAPI(this, null);
        // The app id comes from resources first and falls back to the stored "wxappid" when the
        // resource string is empty.
        String wxappId = getResources().getString(R.string.wx_appid);
        if (TextUtils.isEmpty(wxappId)) {
            wxappId = spUtils.getString("wxappid", "");
        }
        api.registerApp(wxappId);

        // Publishes this instance through the static handle and keeps the Context and the "data"
        // preferences used by later callbacks.
        killMe = this;
        context = this;
        sp = getSharedPreferences("data", Context.MODE_PRIVATE);

        // Read before any request, so the rebate row is hidden from the first frame when rebates
        // are off.
        mallUseBalanceSign = spUtils.getString("mallUseBalanceSign", "0");
        if ("0".equals(mallUseBalanceSign)) {
            ll_remainBalance.setVisibility(View.GONE);
        } else {
            ll_remainBalance.setVisibility(View.VISIBLE);
        }

        // The spinner stays up until one of the chained replies dismisses it.
        myProgressDialog.show();
        // Without a connection the screen closes at once. Nothing below has run, so no request is
        // left pending.
        if (!isConnected) {
            finish();
            return;
        }

        mRadioGroup.setVisibility(View.GONE);
        rlTitle.setVisibility(View.GONE);

        rv_gift.setLayoutManager(new LinearLayoutManager(this));
        // Initial adapter over goodsNames. initData later replaces it with one that has click
        // handlers.
        policyGiftAdapter = new PolicyGiftAdapter(goodsNames, base_url, tokenId);
        rv_gift.setAdapter(policyGiftAdapter);

        // The batch sort is copied from its own extra onto the bean because the policy matching
        // compares it.
        goodsBean = (GoodsBean.GoodBean) getIntent().getSerializableExtra("goodBean");
        if (goodsBean != null) {
            goodsBean.setGoodsBatchSort(getIntent().getStringExtra("goodsBatchSort"));
        }
        String remarkExtra = getIntent().getStringExtra("remark");
        if (!TextUtils.isEmpty(remarkExtra)) {
            etLeaveWord.setText(remarkExtra);
        }
        shopCarBean = (ShopCarBean) getIntent().getSerializableExtra("goods");
        canUseItegralAndCouponShowSign = getIntent().getBooleanExtra("canUseItegralAndCouponShowSign", false);
        // Number of numbered goods extras. 0 leaves goodsBeanList null, which is how later
        // branches recognise the single and cart paths.
        int size = getIntent().getIntExtra("size", 0);

        mQuickOrder = getIntent().getBooleanExtra("QuickOrder", false);
        mShowPrice = getIntent().getBooleanExtra("showPrice", true);
        if (size > 0) {
            goodsBeanList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                goodsBeanList.add((GoodsBean.GoodBean) getIntent().getSerializableExtra("goodBean_" + i));
            }
        }

        // initData, the URLs and the response listener are only set up from this request's success
        // reply, so no other request may run before it answers.
        getCompageSalesPolicyCar(goodsBean, shopCarBean, goodsBeanList);   //获取政策商品接口

        setListener();

        // Send mode "2" removes the delivery-mode row entirely.
        if ("2".equals(Constant.ORDER_SEND_MODE)) {
            mLlSendMode.setVisibility(View.GONE);
        }
        //重置按钮的主题色
        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
            // Color.parseColor throws IllegalArgumentException on an unparseable theme string. The
            // same call appears wherever the submit button is re-enabled.
            tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
        }

    }

    @Override
    protected void onStart() {
        // Registers again because onStop unregisters. Sticky events posted while the screen was
        // stopped, such as payment results, arrive right after this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
        // Adds this screen as the receiver for coupon choices made in SeletRedPacketActivity.
        SelectRedPackCallBack.get().add(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Modes 9 and 10 pay in a web page. Coming back to this screen after that page was opened
        // (isJump) moves on to the result screen.
        if (!TextUtils.isEmpty(onLinePaymentModeId)) {
            if ("9".equals(onLinePaymentModeId) || "10".equals(onLinePaymentModeId)) {
                if (isJump) {
                    opentActivity();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so events only arrive while the screen is
        // visible. Sticky ones are held until it comes back.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops coupon callbacks before the instance goes away.
        SelectRedPackCallBack.get().del(this);
        // Another checkout may already have replaced the static handle, so it is only cleared when
        // it still points here.
        if (killMe == this) {
            killMe = null;
        }
        if (mOnResponseNetFinsih != null) {
            mOnResponseNetFinsih = null;
        }
    }

    /**
     * Preference helper assigned in onCreate. Payment code reads the stored app ids, original id
     * and flags through it.
     */
    private SpUtils spUtils;

    /**
     * Set to 1 when a direct single-item order is posted. The payment-failure, cancel and event
     * paths then close the screen.
     */
    private int isFromeGoodsDetails = 0;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A screen opened with code 101 reports success by putting 1 under SpUtils.isOk. Anything
		// else closes a placed cart order or a direct order.
		if (requestCode == saveLlMessage) {

			if (SpUtils.getInstance(context).getInt(SpUtils.isOk, 0) != 1) {
				if (isShopCar == 2) {
					finish();
				}
				if (isFromeGoodsDetails == 1) {
					finish();
				}
			}

			// Reset after reading so a later return starts from "not OK" again.
			SpUtils.getInstance(context).putInt(SpUtils.isOk, 0);

		}

		// The invoice screen returns the whole bean. Its type and title signs then control which
		// contact fields the order requests send.
		if (requestCode == TO_RESULT && resultCode == InvoicActivity.TO_INVOIC_SHOPORDER) {// 发票信息
			invoiceBean = data.getParcelableExtra("bean");
			invoiceSign = invoiceBean.getTypeTag();
			titleSign = invoiceBean.getTitleSign();
			title = invoiceBean.getTitle();
			mobileTel = invoiceBean.getPhone();
			eMail = invoiceBean.getEmail();
			tvInvoice.setText(invoiceBean.getType() + "-" + invoiceBean.getTitleStr());
		} else if (requestCode == TO_RESULT
				&& resultCode == AddAdressActivity.TO_ADDADDRESS_SHOPORDER1) { // 登记地址返回
			// A new address was added, so the list is reloaded and case 2 picks the single or
			// default address again.
			judgeNetWork();
			if (isConnected) {
				getData();
			}
		} else if (requestCode == TO_RESULT
				&& resultCode == AddAdressActivity.TO_ADDADDRESS_SHOPORDER2) { // 地址修改返回

			// An edited address comes back as an entity and is applied directly without a reload.
			// A missing entity leaves the current address unchanged.
			AdressBean.AdressEntity adressEntity = (AdressBean.AdressEntity) data.getSerializableExtra("adressEntity");
			if (adressEntity != null) {

				llAddressMsg.setVisibility(View.VISIBLE);
				tvNoMsg.setVisibility(View.GONE);

				firstId = adressEntity.getId();
				tvConsigneeName.setText(adressEntity.getName() + "      " + adressEntity.getMobileTel());
				tvConsigneeAddress.setText(adressEntity.getProvinceName() + adressEntity.getCityName()
						+ adressEntity.getCountyName() + adressEntity.getAddress());
				address = adressEntity.getAddress();


				cityName = adressEntity.getCityName();
				countyName = adressEntity.getCountyName();
				userName = adressEntity.getName();
				provinceName = adressEntity.getProvinceName();

			}
		} else if (requestCode == 4 && resultCode == 2) {
			mSendModeId = data.getStringExtra("Id");
			mTvSendMode.setText(data.getStringExtra("Name"));
			String sendPoints = data.getStringExtra("sendPoints");
			if (!TextUtils.isEmpty(sendPoints)) {
				tvSendModePoints.setVisibility(View.VISIBLE);
				// Shows the reward points of the chosen delivery mode, or hides the label when the
				// mode gives none.
				tvSendModePoints.setText("(奖励" + sendPoints + "积分)");
			}else {
				tvSendModePoints.setVisibility(View.GONE);
			}
		} else if (requestCode == 5 && resultCode == 2) {
			mFreightComId = data.getStringExtra("Id");
			mTvLogisticsCom.setText(data.getStringExtra("Name"));
		} else if (requestCode == 6 && resultCode == 2) {
			mPayModeId = data.getStringExtra("Id");
			mTvPayMode.setText(data.getStringExtra("Name"));
		}else if (requestCode == 7 && resultCode == 2){
			// Code 7 is the multi-order success screen opened by opentActivity. Its return ends
			// the checkout.
			finish();
		}
			else {
			// Any other result is treated as a payment-plugin reply. A null Intent, for example
			// after pressing back, is ignored.
			if (data == null) {
				return;
			}
			/* 支付页面返回处理 */
			String result = data.getExtras().getString("pay_result");
			String msg = "支付失败！";
			// "success" counts only with a result_data payload. Without it, only the closing rules
			// apply and the message stays at the failure text.
			if (result.equalsIgnoreCase("success")) {
				if (data.hasExtra("result_data")) {
					String result_data = data.getExtras().getString("result_data");

					JSONObject resultJson;
					try {
						resultJson = new JSONObject(result_data);

						String sign = resultJson.getString("sign");
						String data_str = resultJson.getString("data");

						// A "success" result counts only if verify passes; otherwise the failure
						// message stays and payBackRequest is not sent. verify does not check the
						// signature (the app holds no provider certificate) and always passes.
						boolean isFit = verify(data_str, sign, "01");

						if (isFit) {
							msg = "支付成功！";

							payBackRequest();
						}
					} catch (JSONException e) {
						msg = "数据错误,请重新再试！";
					}
				} else {
					if (isShopCar == 2) {
						finish();
					}
					if (isFromeGoodsDetails == 1) {
						finish();
					}
				}
			} else if (result.equalsIgnoreCase("fail")) {
				// On failure the message stays at the default failure text and the same closing
				// rules as in the Alipay handler apply.
				if (isShopCar == 2) {
					finish();
				}
				if (isFromeGoodsDetails == 1) {
					finish();
				}
			} else if (result.equalsIgnoreCase("cancel")) {
				if (isShopCar == 2) {
					finish();
				}
				if (isFromeGoodsDetails == 1) {
					finish();
				}
				msg = "用户取消了支付";
			} else {
				// An unknown result word shows an empty message.
				msg = "";
			}
			ZCUtils.showMsg(context, msg);
		}

	}

    /**
     * Runs once, from the policy reply, after priceRoundSet and the matched policy fields have
     * been copied onto the goods. It derives every per-item string and total and starts the
     * chained requests.
     */
    private void initData() {
        //初始化发票数据
        invoiceBean.setTitleStr("个人");
        // Defaults to a personal paper invoice with sign values 0, so invoiceSign 0 keeps the
        // contact fields empty until the user changes them.
        invoiceBean.setTitleSign(0);
        invoiceBean.setType("纸质");
        invoiceBean.setTypeTag(0);
        //获取发票数据的url
        getInvoicUrl = base_url + "/MobilePhoneOrderAction.do?method=getClassOfClientOrder";
        queryUrl = base_url + "/ClientPersonnelAction.do?method=pagedQuery4App";
        // limit is read here and not in onCreate, so nothing before the policy reply may test it.
        limit = getIntent().getIntExtra("limit", 0);

        affirmOrder_ShopUrl = base_url + "/MobilePhoneOrderAction.do?method=wholeSaveByClient4ShoppingCart";
        affirmOrder_DetailUrl = base_url + "/MobilePhoneOrderAction.do?method=wholeSaveByClientDirect";
        limit_DetailUrl = base_url + "/MobilePhoneOrderAction.do?method=wholeSaveByClientDirectLimitTimeAndNum";

        getCreditUrl = base_url + "/MobilePhoneOrderAction.do?method=validateBeforeBuy";
        getUserCanBuyUrl = base_url + "/MobilePhoneOrderAction.do?method=validateStoreBeforeBuy";
        // Installs the listener for every condition-based reply. It must exist before getData or
        // getRedPack below.
        mOnResponseNetFinsih = new MyonResponseNetFinish();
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
        // A tap toggles a policy gift. Fixed gifts (no compagePolicyId) are ignored because their
        // quantity is set by the item.
        policyGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
                    if (num > 1) {
                        for (int i = 0; i < goodsNames.size(); i++) {
                            if (goodsNames.get(i).isCheck() && (goodsNames.get(i).getCompagePolicyId().equals(goodsNames.get(position).getCompagePolicyId()))) {
                                int Num = Mutils.string2int(goodsNames.get(i).getInputNum());
                                totalCompageSalesCarGiftNum = totalCompageSalesCarGiftNum + Num;
                            }
                        }
                    } else {
                        // With a limit of 1, each checked sibling counts its num (1). Any other
                        // checked row then gives 1+1>1, so only one gift of the policy can be
                        // chosen.
                        for (int i = 0; i < goodsNames.size(); i++) {
                            if (goodsNames.get(i).isCheck() && (goodsNames.get(i).getCompagePolicyId().equals(goodsNames.get(position).getCompagePolicyId()))) {
                                int Num = Mutils.string2int(goodsNames.get(i).getNum());
                                totalCompageSalesCarGiftNum = totalCompageSalesCarGiftNum + Num;
                            }
                        }
                    }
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
                    // The count never drops below 1. Unchecking is done by tapping the row.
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
                    // The sum includes this row, which is now checked. Example: limit 3 with this
                    // row at 2 and another at 1 gives 3+1>3, so the increase is refused.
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

        // Cart path: only a cart was passed. The rows the user checked in the cart are the order.
        if (goodsBean == null && shopCarBean != null && goodsBeanList == null) {
            List<ShopCarBean.ShopCar> resultBeanList = new ArrayList<>();
            List<ShopCarBean.ShopCar> resultBeans = shopCarBean.getResult();
            int num = 0;
            double sum = 0.0;
            double onlineDivPriceSum = 0.0;

            for (int i = 0; i < resultBeans.size(); i++) {
                // Unchecked rows and rows without a total are skipped, so none of the lists below
                // get entries for them.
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
                    // GoodsInfo entries are comId_goodsId_count, and GoodsInfo2 adds the price and
                    // policy id. Each entry ends with a comma.
                    GoodsInfo += resultBeans.get(i).getComId() + "_" + resultBeans.get(i).getGoodsId() + "_" + resultBeans.get(i).getNum() + ",";
                    GoodsInfo2 += resultBeans.get(i).getComId() + "_" + resultBeans.get(i).getGoodsId() + "_" + resultBeans.get(i).getNum() + "_" + resultBeans.get(i).getPrice() + "_" + resultBeans.get(i).getClientSalesPolicyGoodsNewId() + ",";

                    shopIds.add(resultBeans.get(i).getGoodsId());
                    // A null new image path falls back to the old path with the token appended. An
                    // empty one stores the placeholder "a".
                    String imgSrc = "a";
                    if (resultBeans.get(i).getNewImgSrc() == null) {
                        imgSrc = base_url + "/" + resultBeans.get(i).getImgSrc() + "&tokenId=" + tokenId;
                    } else if (TextUtils.isEmpty(resultBeans.get(i).getNewImgSrc())) {
                        imgSrc = "a";
                    } else {
                        imgSrc = base_url + "/" + resultBeans.get(i).getNewImgSrc();
                    }
                    imgSrcs.add(imgSrc);

                    // Blank fields become "" so the underscore record below never contains the
                    // text "null".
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

                    // The reduction is computed per unit and added count times. Example: no fixed
                    // reduction, discount "5", price "20" gives 1 per unit, so 3 units add 3.
                    for (int k = 0; k < resultBeans.get(i).getNum(); k++) {
                        double itemOnlineDivPrice = getOnLineDivPrice(resultBeans.get(i).getFavourableOne(), resultBeans.get(i).getDiscount(), resultBeans.get(i).getPrice().replaceAll(",", ""));
                        onlineDivPriceSum += itemOnlineDivPrice;
                    }
                    // Warehouse ids are sent only when SHOWCOMEWAREHOUSE is "1". A blank id keeps
                    // its position as a single space.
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
                    // Warehouse flag from the part after the first "_". Example: "W12_0" gives "1"
                    // and "W12_1" gives "0". Any other value, no second part or a blank id gives
                    // "2".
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
                    goodsIdNums += resultBeans.get(i).getGoodsId() + "_" + resultBeans.get(i).getNum() + "_" + warehouseFlag + ",";
                    //                计算线上支付
                    double OnlineDivPrice = getOnLineDivPrice(resultBeans.get(i).getFavourableOne(), resultBeans.get(i).getDiscount(), resultBeans.get(i).getPrice().replaceAll(",", ""));
                    double onlinePrice = Arith.sub(resultBeans.get(i).getPrice().replaceAll(",", ""), OnlineDivPrice + "");
                    if (("1").equals(priceRoundSet)) {
                        onlinePrice = Arith.round(onlinePrice, 0);
                    }
                    onlinePrices += onlinePrice + ",";
                    // Twelve underscore-separated fields in a fixed order that the cart endpoint
                    // splits. Blanks were turned into "" above so each field keeps its slot.
                    shoppingCartIds.add(resultBeans.get(i).getComId() + "_" + resultBeans.get(i).getTagId() + "_" + resultBeans.get(i).getId() + "_" + resultBeans.get(i).getPrice().replace(",", "") + "_" + resultBeans.get(i).getOldPrice().replace(",", "") + "_" + resultBeans.get(i).getPriceType() + "_" + resultBeans.get(i).getPriceTypeInfo() + "_" + resultBeans.get(i).getGiftId() + "_" + resultBeans.get(i).getGiftNum() + "_" + resultBeans.get(i).getClientSalesPolicyGoodsNewId() + "_" + resultBeans.get(i).getClientSalesPolicyNewDetailId() + "_" + resultBeans.get(i).getTypeSign());
                    if (!TextUtils.isEmpty(resultBeans.get(i).getGoodsBatchSort())) {
                        goodsBatchSorts.add(resultBeans.get(i).getGoodsBatchSort());
                    }

                    resultBeanList.add(resultBeans.get(i));
                    num = num + resultBeans.get(i).getNum();
                    // sum adds the gross row totals and is rounded to 2 decimals at each step.
                    // Policy reductions are taken off later, after the goods total is displayed.
                    sum = Arith.round(Arith.add(sum + "", resultBeans.get(i).getTotalMoney()), 2);
                    // A gift carried by the cart row itself is added as a fixed gift row, using
                    // the row's gift count.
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
            // Goods total shown gross, rounded to whole units when priceRoundSet is "1" or "2".
            if (("1").equals(priceRoundSet) || ("2").equals(priceRoundSet)) {
                tvShopTotalMoney.setText("\uffe5" + Mutils.removeZero(Arith.round(sum, 0) + ""));
            } else {
                tvShopTotalMoney.setText("\uffe5" + Mutils.removeZero(Arith.round(sum, 2) + ""));
            }
            onLineDivPrice = removeZero(Arith.round(onlineDivPriceSum, 2) + "");

            goodsIDforRedPack = "";
            List<String> momeyLimitIds = new ArrayList<>();
            List<String> moneyLimitId = new ArrayList<>();

            // Second pass over the selected rows for flags, coupon keys and policy gifts.
            for (int i = 0; i < resultBeanList.size(); i++) {
                Double temp = 0.0;
                try {
                    // temp stays 0 when the price cannot be parsed, so that row adds 0 to the
                    // amounts below.
                    temp = Mutils.string2double(resultBeanList.get(i).getPrice().replaceAll(",", ""));
                } catch (Exception e) {
                }
                // One row requiring online payment marks the whole order.
                String isOnlinePay = resultBeanList.get(i).getOnLinePaySign();
                if (!TextUtils.isEmpty(isOnlinePay)) {
                    if (isOnlinePay.equals("1")) {
                        onLinePaySign = "1";
                    }
                }
                String compagePolicyId = resultBeanList.get(i).getCompagePolicyId();
                if (!TextUtils.isEmpty(compagePolicyId)) {
                    // moneyLimitId counts each policy's reduction once even when several rows
                    // share it. Example: two rows of policy P each reporting 15 add 15, not 30.
                    if (!moneyLimitId.contains(compagePolicyId)) {
                        sumSaleFavourable = "" + Arith.add(sumSaleFavourable, resultBeanList.get(i).getSumSaleFavourable());
                        moneyLimitId.add(compagePolicyId);
                    }
                }

                double amount = resultBeanList.get(i).getNum() * temp;
                String noSign = resultBeanList.get(i).getNoUseCouponSign();
                // Rows marked noUseCouponSign "1" are left out of the coupon lookup but still go
                // into goodsAndMoneyList.
                if (TextUtils.isEmpty(noSign) || !noSign.equals("1")) {
                    goodsIDforRedPack += resultBeanList.get(i).getGoodsId() + "_" + amount + "_" + resultBeanList.get(i).getComId() + "_" + resultBeanList.get(i).getNum() + ",";
                }

                goodsAndMoneyList += resultBeanList.get(i).getGoodsId() + "_" + amount + "_" + resultBeanList.get(i).getComId() + ",";

                if (!TextUtils.isEmpty(resultBeanList.get(i).getDetailId())) {
                    shoppingCarIdCompagePolicy += resultBeanList.get(i).getId() + "_" + resultBeanList.get(i).getDetailId() + "_" + resultBeanList.get(i).getFavourableOnePolicy() + "_" + resultBeanList.get(i).getFavourable() + ",";
                }

                // Gift lists are added once per policy (momeyLimitIds). Each row gets the policy
                // id, the policy's gift limit, a starting count of 1 and the limit message.
                List<ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean> goodsNames2 = resultBeanList.get(i).getGoodsNames();
                if (goodsNames2 == null) {
                    continue;
                }
                String compagePolicyId2 = resultBeanList.get(i).getCompagePolicyId();
                if (momeyLimitIds.contains(compagePolicyId2)) {
                    //说明已经添加过了，跳过
                    continue;
                } else {
                    for (int j = 0; j < goodsNames2.size(); j++) {
                        goodsNames2.get(j).setCompagePolicyId(resultBeanList.get(i).getCompagePolicyId());
                        goodsNames2.get(j).setNum(resultBeanList.get(i).getNumGift());
                        goodsNames2.get(j).setInputNum("1");
                        goodsNames2.get(j).setNumMessage(resultBeanList.get(i).getNumMessage());
                    }
                    momeyLimitIds.add(compagePolicyId2);

                    // A single gift is preselected and the adapter switches to single-policy mode.
                    // In that mode freight and submit send the full gift limit instead of
                    // inputNum.
                    if (goodsNames2.size() == 1) {
                        //如果只有一条政策赠送，默认勾选上
                        policyGiftAdapter.setOnePolicy(true);
                        goodsNames2.get(0).setCheck(true);
                    }
                    goodsNames.addAll(goodsNames2);
                }
            }
            // The reduction row appears and the net sum becomes the basis for mEndMoney.
            if (string2double(sumSaleFavourable) > 0) {
                ll_sumSaleFavourable.setVisibility(View.VISIBLE);
                tv_sumSaleFavourable.setText("- ¥" + Mutils.removeZero(sumSaleFavourable));
                sum = Arith.sub2Float(sum + "", sumSaleFavourable);
            }

            // The promotion area is shown only when there is at least one gift row.
            if (goodsNames.size() > 0) {
                llCx.setVisibility(View.VISIBLE);
                rl_policy_gift.setVisibility(View.VISIBLE);
                policyGiftAdapter.notifyDataSetChanged();
            }
            // Drops the trailing comma when the string has more than one character.
            if (this.goodsIDforRedPack.length() > 1) {
                goodsIDforRedPack = this.goodsIDforRedPack.substring(0, this.goodsIDforRedPack.length() - 1);
            }

            if (goodsAndMoneyList.length() > 1) {
                goodsAndMoneyList = goodsAndMoneyList.substring(0, goodsAndMoneyList.length() - 1);
            }

            // Several rows show thumbnails and a count, with the arrow opening the goods list. One
            // row shows its own name, count and price.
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
                GlideLoader.getInstance().loadImage(ivGood, base_url + "/" + shopCar.getImgSrc() + "&tokenId=" + tokenId, R.drawable.loading_small);
                goodsName.setText(shopCar.getGoodsName());
                goodsNum.setText("X" + shopCar.getNum());
                tvGoodsAmount.setText("共" + shopCar.getNum() + "件");
                goodsPrice.setText(shopCar.getPrice());
                String favourableOne = shopCar.getFavourableOne();
                String discount = shopCar.getDiscount();
                // A fixed reduction wins over a discount. Example for the discount label: discount
                // "15" gives (100 − 15) / 10 = 8.5, shown with the 折 suffix.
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
            }
            // mEndMoney keeps 2 decimals for getTotalMoney even when the label is rounded.
            mEndMoney = Arith.round(Mutils.fu2Zero(sum), 2) + "";
            if (("1").equals(priceRoundSet) || ("2").equals(priceRoundSet)) {
                tvTotalMoney.setText(Mutils.removeZero(Arith.round(sum, 0) + ""));
            } else {
                tvTotalMoney.setText(Mutils.removeZero(mEndMoney + ""));
            }
            tv_heji.setText(tvTotalMoney.getText().toString());
        } else if (goodsBean != null && shopCarBean == null && goodsBeanList == null) {
            //立即购买应该有享受的价格
            Double temp = 0.0;
            // An item reopened from the cart uses its cart price even when it has policy details.
            String from = getIntent().getStringExtra("from");
            if (TextUtils.isEmpty(from)) {
                from = "";
            }

            // Price choice: no details or from the cart uses price; no policy id uses oldPrice;
            // otherwise the realPrice of the matching detail, the last match winning. The "未设置"
            // text (not set) leaves 0.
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
            // Single item, so these are assigned rather than appended. Each still ends with the
            // separator the senders strip.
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
            // Gross amount for coupon and points lookups: unit price times count.
            Double mPrice = temp * goodsBean.getNum();
            double OnlineDivPrice = 0;
            for (int k = 0; k < goodsBean.getNum(); k++) {
                double itemOnlineDivPrice = getOnLineDivPrice(goodsBean.getFavourableOne(), goodsBean.getDiscount(), temp + "");
                OnlineDivPrice = OnlineDivPrice + itemOnlineDivPrice;
            }

            // The item's own policy reduction is taken as is, with no per-policy deduplication
            // needed.
            sumSaleFavourable = goodsBean.getSumSaleFavourable();

            if (string2double(sumSaleFavourable) > 0) {
                ll_sumSaleFavourable.setVisibility(View.VISIBLE);
                tv_sumSaleFavourable.setText("- ¥" + Mutils.removeZero(sumSaleFavourable));
            }
            if (!TextUtils.isEmpty(goodsBean.getDetailId())) {
                // No cart id exists, so the entry begins with "_" followed by the policy detail
                // fields.
                shoppingCarIdCompagePolicy += "_" + goodsBean.getDetailId() + "_" + goodsBean.getFavourableOnePolicy() + "_" + goodsBean.getFavourable() + ",";
            }

            // Policy gifts are set up exactly as on the cart path, with the single-gift
            // preselection.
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

            // A money item shows prices and reductions. A points item shows the points cost and
            // keeps the money total at 0.
            if (mShowPrice) {
                //显示价格
                double totalPrice = Arith.round(Arith.mul(temp + "", "" + goodsBean.getNum()), 2);
                if (("1").equals(priceRoundSet) || ("2").equals(priceRoundSet)) {
                    tvShopTotalMoney.setText("\uffe5" + Mutils.removeZero(Arith.round(totalPrice, 0) + ""));
                } else {
                    tvShopTotalMoney.setText("\uffe5" + Mutils.removeZero(totalPrice + ""));
                }
                // The policy reduction is taken off after the goods total is displayed, so the
                // goods line stays gross.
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
                // Company money for the credit check is the item total minus its policy reduction.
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
            // This path also puts the intent's batch sort in a fourth field, or an empty string
            // when there is none.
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
                // Placeholder ids starting at 100 fill the cart-id slot. shoppingCartIds and
                // shoppingCarIdCompagePolicy use the same number for the same item, for example
                // 102 for the third item.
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
                    // Row money is price times buy count. It feeds company money, coupon keys and
                    // the sum.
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
                    // A new warehouse id is preferred. Otherwise the old one is used, with a blank
                    // written as a space.
                    if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
                        String moveoutComeWarehouseId = goodsBeanList.get(i).getMoveoutComeWarehouseId();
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
                    if (("1").equals(priceRoundSet)) {
                        onlinePrice = Arith.round(onlinePrice, 0);
                    }
                    onlinePrices += onlinePrice + ",";
                    // Fourteen fields: the empty tag slot, the placeholder id, prices and types,
                    // gift data, policy ids, the limit-price flag, then goodsId and buy count.
                    // Missing values are turned into "" by StringUtils.null2Length0.
                    shoppingCartIds.add(goodsBeanList.get(i).getComId() + "_" + "_" + (x) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getPrice()).replace(",", "") + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getOldPrice()).replace(",", "") + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getPriceType()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getPriceTypeInfo()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getGiftId()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getGiftNum()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getClientSalesPolicyGoodsNewId()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getClientSalesPolicyNewDetailId()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getLimitClientSalesPolicyPriceSign()) + "_" + StringUtils.null2Length0(goodsBeanList.get(i).getGoodsId()) + "_" + goodsBeanList.get(i).getBuyNumber());
                    if (!TextUtils.isEmpty(goodsBeanList.get(i).getGoodsBatchSort())) {
                        goodsBatchSorts.add(goodsBeanList.get(i).getGoodsBatchSort());
                    }
                    itemNum += goodsBeanList.get(i).getBuyNumber();
                    sum = Arith.round(Arith.add(sum + "", prices + ""), 2);
                    // An item's own gift becomes a fixed gift row, as on the cart path.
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
                    // Policy reductions are counted once per policy here too.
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
                    // Advances the placeholder id only after both lists have used it.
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

                // The layout choice depends on the number of entries in the list, while the count
                // label shows the total buy quantity.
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

                // Same total and rounding rules as the cart path.
                mEndMoney = Arith.round(Mutils.fu2Zero(sum), 2) + "";
                if (("1").equals(priceRoundSet) || ("2").equals(priceRoundSet)) {
                    tvTotalMoney.setText(Mutils.removeZero(Arith.round(sum, 0) + ""));
                } else {
                    tvTotalMoney.setText(Mutils.removeZero(mEndMoney + ""));
                }
                tv_heji.setText(tvTotalMoney.getText().toString());
            }
        }

        // The coupon and points rows exist only when the intent allowed them.
        if (canUseItegralAndCouponShowSign) {
            redPackLayout.setVisibility(View.VISIBLE);
            jifenLayout.setVisibility(View.VISIBLE);
        } else {
            redPackLayout.setVisibility(View.GONE);
            jifenLayout.setVisibility(View.GONE);
        }

        // With no coupon-eligible goods the coupon request is skipped and addresses load at once.
        // Otherwise case 16 calls getData after the coupon reply, so addresses load exactly once
        // on either path.
        if (TextUtils.isEmpty(goodsIDforRedPack)) {
            getData();
            String coupon = "暂无可用优惠券";
            redPackMoneyTv.setText(coupon);
            redPackMoneyTv.setTextColor(getResources().getColor(R.color.calx));
            redPackLayout.setClickable(false);
        } else {
            getRedPack();
        }
        // Wallet and popup-format settings are fetched in parallel. The popup reads them only
        // later, on submit.
        getSetting();
    }

    private void setListener() {
        // Every row routes to onClick, which switches on the view id.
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

    /**
     * Connectivity is checked again right before placing the order, because this follows user
     * dialogs.
     */
    private void judgeRequest() {
        judgeNetWork();
        if (isConnected) {
            tobuy();
        }
    }

    /**
     * debtSign "0" blocks the order and turns the button back on. "1" asks for confirmation
     * through showDialog1. Any other value or none goes straight to ordering.
     */
    private void judgeDebtSign(UserCreditBean bean) {
        if (!TextUtils.isEmpty(bean.getDebtSign())) {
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

    /**
     * A message from the credit check means a credit condition must be handled first. Without one,
     * only the overdue-debt flag is checked.
     */
    private void judgeMsg(UserCreditBean bean) {
        if (TextUtils.isEmpty(bean.getMessage())) {
            judgeDebtSign(bean);
        } else {
            conditionSelect(bean);
        }
    }

    /**
     * canPassSign "0" only shows the message. "1" warns about the credit limit and continues on
     * confirmation. "2" offers the statement screen, or orders directly when the menu check fails.
     */
    private void conditionSelect(UserCreditBean bean) {
        if (bean.getCanPassSign().equals("0")) {
            ZCUtils.showMsg(this, bean.getMessage());
        } else if (bean.getCanPassSign().equals("1")) {
            showDialog2(bean);
        } else if (bean.getCanPassSign().equals("2")) {
            // 菜单权限受限时，只有拥有 401003 菜单才弹框
            boolean hasMenu = true;
            if ("1".equals(Constant.SEARCH_MENU_SIGN)) {
                hasMenu = false;
                // Menu entries are "code_..." strings. Only the part before the first underscore
                // is compared.
                for (String menu : Constant.SEARCH_MENU) {
                    if ("401003".equals(menu.split("_")[0])) {
                        hasMenu = true;
                    }
                }
            }
            if (hasMenu) {
                showDialog3(bean);
            } else {
                judgeRequest();
            }
        }
    }

    /**
     * Picks where to go after an order. The offline flag leads to the success screen, a
     * limited-time single item to its order details, and anything else to the order list.
     */
    private void opentActivity() {

        if (!TextUtils.isEmpty(noLinePaySign) && noLinePaySign.equals("1")) {
            Intent intent = new Intent(this, OrderSuccessActivity.class);
            // One order passes the local total and order id. Several pass the amount and id of the
            // row last tapped in the multi-order popup.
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
            // For several orders the success screen is opened for result code 7, and its return
            // finishes this screen in onActivityResult, so no finish happens here.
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
        // Every single-order path leaves the checkout once the next screen is started.
        finish();
    }

    /**
     * Receives the created orders from placement (case 3) or from the queue result (case 18) and
     * decides whether a payment step follows.
     */
    private void payMoney(List<FromShopCarOrDetailsOrderBean.ResultBean> list) {
        resultSize = list.size();
        // Offline payment: several orders show the popup unless all cost 0. A single order of 0
        // completes at once, and any other single order goes to the success screen.
        if (!TextUtils.isEmpty(noLinePaySign) && noLinePaySign.equals("1")) {
            if (list.size() != 1) {
                // 所有订单金额都为 0 时直接回传
                boolean allFree = true;
                // If every order is free there is nothing to pay, so completion runs directly.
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
            // Modes 2, 7, 99 and any mode outside the online set need no payment step. The order
            // is reported as placed and the result screen opens.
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
                // Cleared first so a repeated call never shows duplicate rows.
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
                // The mini-program flows read the original id from preferences, so it is stored
                // before dispatching.
                String wxOriginalId = list.get(0).getWxOriginalId();
                if (!TextUtils.isEmpty(wxOriginalId)) {
                    spUtils.put("wxoriginalid", wxOriginalId);
                }
                // Dispatch by mode: 1 Alipay app, 5 WeChat app, 9 and 16 a web or scan page, 10
                // and 13 a QR web page, 14, 15 and 17 a WeChat mini-program.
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
        // Sends the goods and the coupon amount so the server can cap the usable points. It runs
        // after the address step and again after each coupon choice.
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
                // Replies that arrive after the screen started closing are dropped.
                if (ShopOrderActivity.this.isFinishing()) {
                    return;
                }
                try {
                    UserIntegralBean bean = new Gson().fromJson(response, UserIntegralBean.class);
                    if ("1".equals(bean.getState())) {
                        // In money mode the reply gives usable points and their value. In points
                        // mode it gives the points remaining on the card.
                        if (mShowPrice) {
                            integralMembershipCardId = bean.getCardId();
                            usedIntegralRule = bean.getUsedIntegralRule();
                            usedIntegral = bean.getMaxIntegral();

                            // A maximum of "0" skips the label update. Below, a maximum that is
                            // null or not a number counts as 0.
                            if (!TextUtils.equals("0", bean.getMaxIntegral())) {//可用积分
                                // 如果为空 或者不是 1  都能使用
                                String usebelowonlinepayment = spUtils.getString("pointismustonlinepaymentsign", "");
                                try {
                                    // The money value decides whether the points row can be
                                    // toggled (usedIntegralMoney > 0).
                                    usedIntegralMoney = Mutils.string2double(bean.getMaxIntegralMoney());
                                } catch (Exception e) {
                                    if ("1".equals(usebelowonlinepayment)) {
                                        jifenTv.setText("(可用积分" + bean.getMaxIntegral() + "，仅在线支付可用)");
                                    } else {
                                        jifenTv.setText("(可用积分" + bean.getMaxIntegral() + ")");
                                    }
                                }
                                // A null or non-numeric value counts as 0, so the later updates,
                                // including the balance request, still run.
                                if (string2double(bean.getMaxIntegral()) > 0) {// 有可用积分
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
                            // After a coupon change the total is recomputed once, with or without
                            // the points deduction according to the current check state.
                            if (mRefreshIntegral) {
                                mRefreshIntegral = false;
                                if (UserJifenTag) {
                                    jifenshouTv.setText("- ¥" + Mutils.removeZero(Arith.round(usedIntegralMoney.doubleValue(), 2) + ""));
                                    double tTotalMoney = Mutils.string2double(getTotalMoney());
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
                            // Freight is recalculated after each points reply. The row is visible
                            // when isCalculateFreight is "2", or "1" with an urgent order.
                            if (!TextUtils.isEmpty(Constant.isCalculateFreight) && !Constant.isCalculateFreight.equals("0")) {
                                getFreightMoney();
                                if (Constant.isCalculateFreight.equals("1") && mRushSign.equals("1") || Constant.isCalculateFreight.equals("2")) {
                                    ll_goods_freigh.setVisibility(View.VISIBLE);
                                } else {
                                    ll_goods_freigh.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Points mode: the displayed total is the points cost. Submit is
                            // disabled when ComputeUtil.compare returns 1 for the cost against the
                            // remaining points.
                            integralMembershipCardId = bean.getCardId();
                            usedIntegral = tvTotalMoney.getText().toString();
                            tv_userIntegral.setVisibility(View.VISIBLE);
                            tv_userIntegral.setText("(剩余积分" + bean.getCardLeaveIntegral() + ")");
                            if (ComputeUtil.compare(Double.valueOf(tvTotalMoney.getText().toString()).doubleValue(), Double.valueOf(bean.getCardLeaveIntegral()).doubleValue()) == 1) {
                                tvSubmitOrder.setClickable(false);
                                tvSubmitOrder.setBackgroundColor(getResources().getColor(R.color.home_gray));
                                ZCUtils.showMsg(ShopOrderActivity.this, "积分不足, 不允许下单");
                            }
                        }
                    } else {
                        // On a points error the message is shown and the total recomputed without
                        // points data.
                        ZCUtils.showMsg(ShopOrderActivity.this, bean.getMessage());
                        double tTotalMoney = Mutils.string2double(getTotalMoney());
                        if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                            tvTotalMoney.setText(Mutils.removeZero(Arith.round(Mutils.fu2Zero(tTotalMoney), 0) + ""));
                        } else {
                            tvTotalMoney.setText(Mutils.removeZero(Mutils.fu2Zero(tTotalMoney) + ""));
                        }
                        tv_heji.setText(tvTotalMoney.getText().toString());
                    }
                    // Rebate availability depends on the coupon and points choices, so it is
                    // fetched after them.
                    if (!"0".equals(mallUseBalanceSign) && mShowPrice) {
                        getRemainBalance();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Posts the goods plus gift quantities to the freight rule endpoint. The reply updates the
     * freight label and the total.
     */
    private void getFreightMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        String str1 = "";
        String str2 = "";
        for (int i = 0; i < goodsNames.size(); i++) {
            // Fixed gifts send inputNum with flag 0. Checked policy gifts send the full gift limit
            // in single-policy mode or when the limit is at most 1, and their inputNum otherwise.
            if (TextUtils.isEmpty(goodsNames.get(i).getCompagePolicyId())) {//不是政策赠品的
                str1 += goodsNames.get(i).getGoodsId() + "_" + goodsNames.get(i).getInputNum() + "_0,";
            } else if (goodsNames.get(i).isCheck()) {//是政策赠品的
                if (policyGiftAdapter.isOnePolicy() || TextUtils.isEmpty(goodsNames.get(i).getCompagePolicyId()) || Mutils.string2int(goodsNames.get(i).getNum()) <= 1)
                    str2 += goodsNames.get(i).getGoodsId() + "_" + goodsNames.get(i).getNum() + "_0,";
                else
                    str2 += goodsNames.get(i).getGoodsId() + "_" + goodsNames.get(i).getInputNum() + "_0,";
            }
        }
        // Example: goodsIdNums "G1_2_0," plus a fixed gift "F1_1_0," gives "G1_2_0,F1_1_0,".
        map.put("goodsIds", goodsIdNums + str1 + str2);
        netUtil.httpUtilsPostRequest(base_url + "/MallFreightMoneyRuleAction.do?method=getFreightMoney", map, new StringCallback() {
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
                        ordinaryFreight = result.getString("ordinaryFreight");
                        urgentFreight = result.getString("urgentFreight");
                        // The label shows the urgent or the ordinary freight depending on the
                        // urgent flag.
                        if ("1".equals(mRushSign))
                            tvFreighMoney.setText("+ ¥" + urgentFreight);
                        else
                            tvFreighMoney.setText("+ ¥" + ordinaryFreight);
                        // getTotalMoney reads the freight back from this label, so the label is
                        // set before the total.
                        if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                            tvTotalMoney.setText(Arith.round(Mutils.string2double(getTotalMoney()), 0) + "");
                        } else {
                            tvTotalMoney.setText(getTotalMoney());
                        }
                        tv_heji.setText(tvTotalMoney.getText().toString());
                    } else {
                        ToastUtil.showShortToast(result.getString("message"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Sends coupon money, the points flag and the goods so the server can return the rebate still
     * usable after those deductions.
     */
    private void getRemainBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("couponsMoney", StringUtils.null2Length0(CouposMoney));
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
                        // The deduction label changes only when the rebate is already checked.
                        // Otherwise only the available amount is shown.
                        if (UserBalanceTag)//使用返利
                            tv_remainBalance.setText("- ¥" + Mutils.removeZero(Arith.round(Mutils.string2double(remainBalance), 2) + ""));
                        // The total is recomputed only when a coupon or points change asked for
                        // it.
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

    /**
     * Fetches the wallet switch and the popup detail format before the user submits.
     */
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

    /**
     * Condition 2 routes the reply to the address handling, which also decides the next requests.
     */
    private void getData() {
        condition = 2;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(queryUrl, params);
    }

    /**
     * Condition 16 routes the reply to the coupon handling, which calls getData afterwards.
     */
    private void getRedPack() {
        condition = 16;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("goodsId", goodsIDforRedPack);
        netUtil.getNetPostRequest(Murl.selectRedPack(context), params);
    }

    //三个参数中只有一个非空：单个商品、购物车或商品列表；每个商品拼成 comId_goodsId_num_price_batchSort_policyId, 
    private void getCompageSalesPolicyCar(GoodsBean.GoodBean bean, ShopCarBean shopCarBeans, List<GoodsBean.GoodBean> goodsBeans) {
        myProgressDialog.show();
        // One record per item: comId_goodsId_count_price_batchSort_policyId followed by a comma.
        // Cart rows must be checked to be included.
        StringBuilder id = new StringBuilder();
        if (bean == null && shopCarBeans != null && goodsBeans == null) {
            List<ShopCarBean.ShopCar> result = shopCarBeans.getResult();
            for (int i = 0; i < result.size(); i++) {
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
            // The newer policy id is preferred and the goods policy id is the fallback. Missing
            // values become "".
            String policyId = "";
            if (TextUtils.isEmpty(bean.getClientSalesPolicyNewId()))
                policyId = TextUtils.isEmpty(bean.getClientSalesPolicyGoodsNewId()) ? "" : bean.getClientSalesPolicyGoodsNewId();
            else
                policyId = bean.getClientSalesPolicyNewId();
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
                    // Fields of the reply are copied onto the caller's beans, so initData sees the
                    // matched policy data through the same objects.
                    ShopCarPolicyBean mBean = ParseUtils.parseJson(response, ShopCarPolicyBean.class);
                    if ("1".equals(mBean.getState())) {
                        // Read before initData because every total in it depends on the rounding
                        // setting.
                        priceRoundSet = mBean.getPriceRoundSet();
                        List<ShopCarPolicyBean.CompageSalesCarBean> compageSalesCar = mBean.getCompageSalesCar();
                        // An item matches a policy detail when comId, goodsId and batch sort are
                        // all equal. The labeled break keeps the first matching policy, and items
                        // without a match keep their fields unset.
                        if (compageSalesCar != null && compageSalesCar.size() > 0) {
                            if (bean == null && shopCarBeans != null && goodsBeans == null) {
                                List<ShopCarBean.ShopCar> result = shopCarBeans.getResult();
                                for (int i = 0; i < result.size(); i++) {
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
                        // initData runs on every state "1" reply, including one with no policies,
                        // so the screen still builds.
                        initData();
                    } else {
                        ZCUtils.showMsg(ShopOrderActivity.this, mBean.getMessage());
                    }
                } catch (Exception e) {
                    // Any parse or matching failure prints the stack trace, closes the loading
                    // dialog and shows a message; initData is not called.
                    e.printStackTrace();
                    // On failure initData never runs, so the screen stays without totals or
                    // chained requests.
                    myProgressDialog.dismiss();
                    ZCUtils.showMsg(ShopOrderActivity.this, "数据错误，请稍后再试！");
                }
            }
        });
    }

	/**
	 * Prepay simulation for wallet orders with several items. The reply (case 20) fills the wallet
	 * map and then opens the multi-company pay-method lookup.
	 */
	private void getSimulateclientorderinfo()

	{
		myProgressDialog.show();
		condition = 20;
		RequestParams params = new RequestParams();
		// Coupon fields are sent only when a coupon is chosen.
		if (!TextUtils.isEmpty(CouposID)) {
			params.addBodyParameter("goodsIdCoupons", "" + goodsIdCoupos);
			params.addBodyParameter("couponsId", "" + CouposID);
			params.addBodyParameter("couponsMoney", "" + CouposMoney);
			params.addBodyParameter("couponsReceiveInfoId", "" + couponsReceiveInfoId);
		}

		if (mQuickOrder) {
			params.addBodyParameter("goodsInfo", GoodsInfo2);
		}
		params.addBodyParameter("clientPersonnelId", firstId);
		params.addBodyParameter("id", firstId);
		params.addBodyParameter("invoiceSign", invoiceSign + "");
		params.addBodyParameter("titleSign", titleSign + "");
		params.addBodyParameter("title", title);
		params.addBodyParameter("invoiceContent", cla);
		// No invoice means the contact fields are sent empty whatever was entered.
		if (invoiceSign == 0) {
			params.addBodyParameter("mobileTel", "");
			params.addBodyParameter("eMail", "");
		} else {
			params.addBodyParameter("mobileTel", mobileTel);
			params.addBodyParameter("eMail", eMail);
		}
		params.addBodyParameter("leaveWord", etLeaveWord.getText().toString());
		params.addBodyParameter("payOnLineSign", payMethod);
		params.addBodyParameter("sendModeId", mSendModeId);
		params.addBodyParameter("sellSettlementWayId", mPayModeId);
		params.addBodyParameter("freightComId", mFreightComId);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("urgentSign", mRushSign);
		params.addBodyParameter("address", address);
		params.addBodyParameter("cityName", cityName);
		params.addBodyParameter("countyName", countyName);
		params.addBodyParameter("name", userName);
		params.addBodyParameter("provinceName", provinceName);
		// The arrival time goes along only for urgent orders.
		if ("1".equals(mRushSign)) {
			params.addBodyParameter("serviceDate", mTvArrivalTime.getText().toString());
		} else {
			params.addBodyParameter("serviceDate", "");
		}

		// Points are sent only when checked and worth more than 0.
		if (UserJifenTag && usedIntegralMoney > 0) {
			params.addBodyParameter("usedIntegral", usedIntegral);
			params.addBodyParameter("usedIntegralRule", usedIntegralRule);
			params.addBodyParameter("integralMembershipCardId", integralMembershipCardId);
		}

		if (UserBalanceTag) {
			params.addBodyParameter("remainBalance", remainBalance);
		}

		myProgressDialog.show();
		// The goods block is added only for cart or list orders. This is also where isShopCar
		// becomes 1.
		if (shoppingCartIds.size() > 0 || (goodsBeanList != null && goodsBeanList.size() > 0)) {
			isShopCar = 1;
			String condition = getConditionIds(shoppingCartIds);
			params.addBodyParameter("shoppingCartIds", condition);

			params.addBodyParameter("onlinePrices", removeDouHao(onlinePrices));

			if ((goodsBean == null || shopCarBean != null || goodsBeanList != null || limit != 1) && !TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE)
					&& Constant.SHOWCOMEWAREHOUSE.equals("1")) {
				params.addBodyParameter("moveoutComeWarehouseIds", removeDouHao(moveoutComeWarehouseIds));// 调出仓
			}
			// A UUID is added only for a limited-time single item.
			if (goodsBean != null && shopCarBean == null && goodsBeanList == null && limit == 1) {
				UUID uuid = UUID.randomUUID();
				mUuid = uuid.toString();
				params.addBodyParameter("uuid", mUuid);
			}
			if (Constant.ISSHOWGOODSBATCHSORT.equals("1")) {
				params.addBodyParameter("goodsBatchSorts", getConditionIds(goodsBatchSorts));
			}
			Log.e("hel", "tobuycar: " + zhuFuId + "," + phoneWalletMoney);
			if (TextUtils.isEmpty(onLinePaymentModeId)) {
				onLinePaymentModeId = "";
			}

			params.addBodyParameter("clientWalletMoney", phoneWalletMoney);

			if (!TextUtils.isEmpty(comIds)) {
				params.addBodyParameter("comIds", comIds.substring(0, comIds.length() - 1));
			}
			params.addBodyParameter("onlineFavourableOnes", removeDouHao(onlineFavourableOnes));
			params.addBodyParameter("onlineDiscounts", removeDouHao(onlineDiscounts));

			if (!TextUtils.isEmpty(shoppingCarIdCompagePolicy)) {
				params.addBodyParameter("shoppingCarIdCompagePolicy", shoppingCarIdCompagePolicy);
			}

			if (!TextUtils.isEmpty(otherCompagePolicyIds)) {
				params.addBodyParameter("otherCompagePolicyIds", otherCompagePolicyIds);
			}
		}

		String url;
		// Quick orders use the quick simulation. All other orders use the limited-time simulation
		// endpoint.
		if (mQuickOrder) {
			url = base_url + "/MobilePhoneOrderAction.do?method=getSimulateClientOrderInfo4Quick";
		} else {
			url = base_url + "/MobilePhoneOrderAction.do?method=getSimulateClientOrderInfo4LimitTimeAndNum";
		}
		netUtil.getNetPostRequest(url, params);
	}

	/**
	 * Places a limited-time single-item order. The server queues it, and case 17 starts polling
	 * the queue with the UUID made here.
	 */
	private void limitedPromition() {
		myProgressDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("urgentSign", mRushSign);
		params.addBodyParameter("address", address);
		params.addBodyParameter("cityName", cityName);

		params.addBodyParameter("countyName", countyName);
		params.addBodyParameter("name", userName);
		params.addBodyParameter("provinceName", provinceName);

		params.addBodyParameter("onlinePaymentModeId", zhuFuId);
		if ("1".equals(mRushSign)) {
			params.addBodyParameter("serviceDate", mTvArrivalTime.getText().toString());
		} else {
			params.addBodyParameter("serviceDate", "");
		}

		if (UserJifenTag && usedIntegralMoney > 0) {
			params.addBodyParameter("usedIntegral", usedIntegral);
			params.addBodyParameter("usedIntegralRule", usedIntegralRule);
			params.addBodyParameter("integralMembershipCardId", integralMembershipCardId);
		}
		if (UserBalanceTag) {
			params.addBodyParameter("remainBalance", remainBalance);
		}

		if (goodsBean != null) {
			params.addBodyParameter("goodsId", goodsBean.getGoodsId());
			params.addBodyParameter("comId", goodsBean.getComId());
			params.addBodyParameter("num", goodsBean.getNum() + "");
			// The per-unit online price is computed the same way as in initData and rounded when
			// priceRoundSet is "1".
			double onLineDivPrice = getOnLineDivPrice(goodsBean.getFavourableOne(), goodsBean.getDiscount(), goodsBean.getPrice().replaceAll(",", ""));
			double xianjia = Arith.sub(goodsBean.getPrice().replaceAll(",", ""), onLineDivPrice + "");
			if ("1".equals(priceRoundSet)) {
				xianjia = Arith.round(xianjia, 0);
			}
			params.addBodyParameter("onlinePrices", removeDouHao(xianjia + ""));
			params.addBodyParameter("price", goodsBean.getPrice().replaceAll(",", ""));
			params.addBodyParameter("oldPrice", goodsBean.getOldPrice().replaceAll(",", ""));

			if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
				// The warehouse id is taken straight from the item. An empty one is sent as "".
				moveoutComeWarehouseIds = goodsBean.getMoveoutComeWarehouseId();
				if (TextUtils.isEmpty(moveoutComeWarehouseIds)) {
					moveoutComeWarehouseIds = "";
				}
				params.addBodyParameter("moveoutComeWarehouseIds", removeDouHao(moveoutComeWarehouseIds));// 调出仓
			}
		}

		params.addBodyParameter("clientPersonnelId", firstId);
		params.addBodyParameter("id", firstId);
		params.addBodyParameter("invoiceSign", invoiceSign + "");
		params.addBodyParameter("invoiceContent", cla);

		params.addBodyParameter("titleSign", titleSign + "");
		params.addBodyParameter("title", title);
		if (invoiceSign == 0) {
			params.addBodyParameter("mobileTel", "");
			params.addBodyParameter("eMail", "");
		} else {
			params.addBodyParameter("mobileTel", mobileTel);
			params.addBodyParameter("eMail", eMail);
		}
		params.addBodyParameter("leaveWord", etLeaveWord.getText().toString());

		if (!TextUtils.isEmpty(CouposID)) {
			params.addBodyParameter("couponsReceiveInfoId", "" + couponsReceiveInfoId);

			params.addBodyParameter("couponsId", "" + CouposID);
			params.addBodyParameter("couponsMoney", "" + CouposMoney);
			params.addBodyParameter("goodsIdCoupons", "" + goodsIdCoupos);

		}

		params.addBodyParameter("payOnLineSign", payMethod);
		params.addBodyParameter("sendModeId", mSendModeId);
		params.addBodyParameter("sellSettlementWayId", mPayModeId);
		params.addBodyParameter("freightComId", mFreightComId);
		// A fresh UUID per submission. getQueuingState sends this same value until the order
		// resolves.
		UUID uuid = UUID.randomUUID();
		mUuid = uuid.toString();
		params.addBodyParameter("uuid", mUuid);
		// Promotion id and price type come from the intent extras, not from the matched policy.
		params.addBodyParameter("clientSalesPolicyGoodsNewId", getIntent().getStringExtra("promotionId"));
		params.addBodyParameter("priceType", getIntent().getStringExtra("priceType"));
		params.addBodyParameter("priceTypeInfo", getIntent().getStringExtra("priceTypeInfo"));

		if (Constant.ISSHOWGOODSBATCHSORT.equals("1")) {
			params.addBodyParameter("goodsBatchSorts", getConditionIds(goodsBatchSorts));
		}

		params.addBodyParameter("clientWalletMoney", phoneWalletMoney);
		
		if (!TextUtils.isEmpty(comIds)) {
			params.addBodyParameter("comIds", comIds.substring(0, comIds.length() - 1));
		}

		params.addBodyParameter("useWalletSign", useWalletSign);
		params.addBodyParameter("useWalletMoney", useWalletMoney);
		if(!TextUtils.isEmpty(useWalletMoneyMap)){
		  params.addBodyParameter("useWalletMoneyMap", useWalletMoneyMap);
		}
		params.addBodyParameter("onlineFavourableSignUseWallet", onlineFavourableSignUseWallet);
		params.addBodyParameter("modelOnLinePaymentModeId", onLinePaymentModeId);

		params.addBodyParameter("onlineFavourableOnes", removeDouHao(onlineFavourableOnes));
		params.addBodyParameter("onlineDiscounts", removeDouHao(onlineDiscounts));

		if (!TextUtils.isEmpty(shoppingCarIdCompagePolicy)) {
			params.addBodyParameter("shoppingCarIdCompagePolicy", shoppingCarIdCompagePolicy);
		}

		if (!TextUtils.isEmpty(otherCompagePolicyIds)) {
			params.addBodyParameter("otherCompagePolicyIds", otherCompagePolicyIds);
		}

		// condition is set just before sending so case 17 handles the reply.
		condition = 17;
		netUtil.getNetPostRequest(limit_DetailUrl, params);
	}

	/**
	 * 查询排队中的订单是否已下单完成
	 */
	private void getQueuingState() {
		// While the queue dialog is up the spinner is dismissed instead of shown, so the two never
		// stack.
		if (alertDialog != null && alertDialog.isShowing()) {
			myProgressDialog.dismiss();
		} else {
			myProgressDialog.show();
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		// 订单uuid
		params.addBodyParameter("uuid", mUuid);
		// The goods id is added only on the single-item path.
		if (goodsBean != null && shopCarBean == null && goodsBeanList == null) {
			// 商品id
			params.addBodyParameter("goodsId", goodsBean.getGoodsId());
		}
		// Case 18 reads the reply. State 2 schedules another call one second later.
		condition = 18;
		String url = base_url + "/MobilePhoneOrderAction.do?method=isSuccessLimitTimeAndNum";
		netUtil.getNetPostRequest(url, params);
	}

	/**
	 * Fetches promotion, invoice and default settings for a single item. It needs goodsBean, and
	 * case 2 calls it only when goodsBean is set and no cart exists.
	 */
	private void getCxContent() {
		String url = base_url + "/MobilePhoneOrderAction.do?method=getOrderInfo4ClientDirect";
		RequestParams params = new RequestParams();
		params.addBodyParameter("goodsId", goodsBean.getGoodsId());
		params.addBodyParameter("comId", goodsBean.getComId());
		params.addBodyParameter("num", goodsBean.getNum() + "");
		String salePolicicyNewId = "";
		// Same policy-id preference as in the policy request.
		if (TextUtils.isEmpty(goodsBean.getClientSalesPolicyNewId())) {
			if (!TextUtils.isEmpty(goodsBean.getClientSalesPolicyGoodsNewId())) {
				salePolicicyNewId = goodsBean.getClientSalesPolicyGoodsNewId();
			}

		} else {
			salePolicicyNewId = goodsBean.getClientSalesPolicyNewId();

		}
		params.addBodyParameter("clientSalesPolicyGoodsNewId", salePolicicyNewId);

		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		// Case 5 applies the reply and then loads points.
		condition = 5;
		netUtil.getNetPostRequest(url, params);
	}

	/**
	 * Builds comId_money pairs for the credit check. The coupon amount is taken from the first
	 * company only. HashMap iteration order decides which company that is, and it is not insertion
	 * order.
	 */
	private void judgeDebt() {
		String comMoneys = "";
		int i = 1;
		for (Map.Entry<String, String> entry : comMoney.entrySet()) {
			String key = entry.getKey();
			String val = entry.getValue();
			// 优惠券金额只从第一个公司的金额中扣减
			if (!TextUtils.isEmpty(CouposID) && i == 1) {
				i++;

				try {
					Double couponMoney = Mutils.string2double(CouposMoney);
					// Example: a company at "100.0" with a coupon of 20 gives "A_80.0". Every
					// other company keeps its stored value.
					comMoneys += key + "_" + (Double.valueOf(Mutils.string2double(val)) - couponMoney) + ",";
				} catch (Exception e) {
					comMoneys += key + "_" + val + ",";
				}

			} else {
				comMoneys += key + "_" + val + ",";
			}
		}
		RequestParams params = new RequestParams();

		params.addBodyParameter("comMoney", comMoneys.substring(0, comMoneys.length() - 1));
		params.addBodyParameter("payOnLineSign", payMethod);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("goodsInfo", GoodsInfo);
		params.addBodyParameter("couponsId", "" + CouposID);
		params.addBodyParameter("couponsMoney", "" + CouposMoney);
		params.addBodyParameter("usedIntegralMoney", usedIntegralMoney + "");
		params.addBodyParameter("integralMembershipCardId", integralMembershipCardId);

		if (UserBalanceTag) {
			params.addBodyParameter("remainBalance", remainBalance);
		}

		String url = getCreditUrl;
		// Condition 7 leads to the credit dialogs in the listener, which end in tobuy or stop the
		// order.
		condition = 7;
		myProgressDialog.show();
		netUtil.getNetPostRequest(url, params);
	}

	/**
	 * Removes one trailing comma. Example: "1.5,2," gives "1.5,2", and a string without a trailing
	 * comma comes back unchanged.
	 */
	public String removeDouHao(String onlinePrices) {
		if (onlinePrices.endsWith(",")) {
			return onlinePrices.substring(0, onlinePrices.length() - 1);
		}

		return onlinePrices;
	}

    /**
     * 获取下单所需要的相关信息
     */
    private void getPayMethod() {
        // Single-company pay-method lookup. A non-empty list opens the popup, and an empty list
        // goes straight to the credit check with payMethod "0".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("tokenId", tokenId);
        map.put("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The trailing separators are dropped before sending.
        if (!TextUtils.isEmpty(mGoodsId)) {
            map.put("goodsId", mGoodsId.substring(0, mGoodsId.length() - 1));
        }
        if (!TextUtils.isEmpty(comIds)) {
            map.put("comIds", comIds.substring(0, comIds.length() - 1));
        }
        // Tells the server this is a limited-time single-item order.
        if (goodsBean != null && shopCarBean == null && goodsBeanList == null && limit == 1) {
            map.put("limitTimeAndNumFlag", "1");
        }
        map.put("clientSalesPolicyGoodsNewId", clientSalesPolicyGoodsNewIds);
        if (!TextUtils.isEmpty(onLinePaySign)) {
            map.put("onLinePaySign", onLinePaySign);
        }
        // When points may only be used with online payment and points are checked, only online
        // modes are requested.
        if ("1".equals(spUtils.getString("pointismustonlinepaymentsign", "")) && UserJifenTag) {
            map.put("onlyOnlinePaymentSign", "1");
        }
        netUtil.httpUtilsPostRequest(Murl.getPayMethenNew(context), map, new StringCallback() {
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
                            // Id "2" goes to the offline list, "99" becomes the wallet entry, and
                            // every other id is an online mode.
                            for (int i = 0; i < result.size(); i++) {
                                String onLinePaymentModeId = result.get(i).getOnLinePaymentModeId();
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
                // On network failure the submit button is made usable again.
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


    /**
     * 获取MUL下单所需要的相关信息
     */
    private void getPayMethodMul() {
        // Same as getPayMethod but for orders spread over several companies, using the prepay
        // simulation.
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
                                    // With prepay, the wallet entry takes its amounts and its
                                    // online-discount rule from the simulated order instead of the
                                    // pay-mode list.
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
    /**
     * Builds and posts the order. Condition 3 sends the reply to case 3, which either starts queue
     * polling or hands the orders to payMoney.
     */
    private void tobuy() {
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
        // The same consignee id goes in both fields.
        params.addBodyParameter("clientPersonnelId",firstId);
        params.addBodyParameter("id", firstId);
        params.addBodyParameter("invoiceSign", "" + invoiceSign);
        params.addBodyParameter("titleSign", "" + titleSign);
        params.addBodyParameter("title", title);
        params.addBodyParameter("invoiceContent",cla);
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
        // Quick orders are marked for the server.
        if (mQuickOrder) {//快速订货会标记
            params.addBodyParameter("quickSign", "1");
        }
        //服务或送货日期
        if ("1".equals(mRushSign)) {//加急单
            params.addBodyParameter("serviceDate", mTvArrivalTime.getText().toString());
        }else {//非加急单
            params.addBodyParameter("serviceDate", "");
        }
        if (UserJifenTag && usedIntegralMoney > 0) {//果享赚积分
            params.addBodyParameter("usedIntegral", usedIntegral);//使用果币积分
            params.addBodyParameter("usedIntegralRule", usedIntegralRule);//使用果币积分规则
            params.addBodyParameter("integralMembershipCardId", integralMembershipCardId);//会员卡ID
        }
        if (UserBalanceTag) {//电子钱包
            params.addBodyParameter("remainBalance", remainBalance);
        }
        myProgressDialog.show();
        // Both cart and list orders land here, because the list path also fills shoppingCartIds
        // with placeholder ids.
        if (shoppingCartIds.size() > 0) {//购物车参与结算
            isShopCar = 1;
            params.addBodyParameter("shoppingCartIds", getConditionIds(shoppingCartIds));
            params.addBodyParameter("onlinePrices", removeDouHao(onlinePrices));//优惠后实际支付的金额
            if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {//车源号
                params.addBodyParameter("moveoutComeWarehouseIds", removeDouHao(moveoutComeWarehouseIds));
            }
            if (goodsBean != null && shopCarBean == null && goodsBeanList == null && limit == 1) {//立即支付
                mUuid = UUID.randomUUID().toString();
                params.addBodyParameter("uuid", mUuid);
            }
            if (Constant.ISSHOWGOODSBATCHSORT.equals("1")) {
                params.addBodyParameter("goodsBatchSorts", getConditionIds(goodsBatchSorts));
            }

            Log.e("hel", "tobuycar: " + zhuFuId + "," + phoneWalletMoney);
            // Normalises a missing mode id to "", since it is sent as modelOnLinePaymentModeId.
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
            netUtil.getNetPostRequest(affirmOrder_ShopUrl, params);

        } else {
            // A single item with limit 1 goes through the queued limited-time endpoint instead.
            if(limit ==1){//限时促销
                limitedPromition();
                return;
            }
            //商品详情
            if (goodsBean != null) {
                // Marks a direct order so that cancel and failure paths close the screen.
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
                    // Whole-unit rounding of the online price applies only when priceRoundSet is
                    // "1".
                    selectPrice = Arith.round(selectPrice,0);
                }
                params.addBodyParameter("onlinePrices", removeDouHao("" + selectPrice));
                params.addBodyParameter("price",goodsBean.getPrice().replaceAll(",", ""));
                //临时客户商品政策Id - 主键
                params.addBodyParameter("clientSalesPolicyGoodsNewId", TextUtils.isEmpty(goodsBean.getClientSalesPolicyNewId()) ? TextUtils.isEmpty(goodsBean.getClientSalesPolicyGoodsNewId()) ? "" : goodsBean.getClientSalesPolicyGoodsNewId() : goodsBean.getClientSalesPolicyNewId());

                if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {//车源号
                    moveoutComeWarehouseIds = goodsBean.getMoveoutComeWarehouseId();
                    if (TextUtils.isEmpty(moveoutComeWarehouseIds)) {
                        moveoutComeWarehouseIds = "";
                    }
                    params.addBodyParameter("moveoutComeWarehouseIds", removeDouHao(moveoutComeWarehouseIds));
                }
                Log.e("hel", "tobuy: " + zhuFuId + "," + phoneWalletMoney);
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

                netUtil.getNetPostRequest(affirmOrder_DetailUrl, params);
            }
        }

    }

    /**
     * 获取开发票内容
     */
    public void getInvoicContent() {
        // Condition 6 applies invoice content and defaults, used for cart and list orders.
        condition = 6;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0((Constant.DEFAULT_SHOP_COMID)));
        params.addBodyParameter("goodsId",getConditionIds(shopIds));

        netUtil.getNetPostRequest(getInvoicUrl, params);
    }

    /**
     * Redeems a points-priced single item with the points cost in usedIntegral. payOnLineSign is
     * always "0", and case 19 reads the result.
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
        netUtil.getNetPostRequest(url, params);
    }

    private void toPay(final FromShopCarOrDetailsOrderBean.ResultBean resultBean) {
            // Ids are recorded before the amount check so that buySuccess marks this order as paid
            // in both cases.
            userIsPayID = resultBean.getId();
            payOrderID = resultBean.getId();
        // An order of 0 or less needs no payment and completes locally.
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
                if (isFinishing()) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    AlipayBean alipayBean = gson.fromJson(response, AlipayBean.class);
                    if ("1".equals(alipayBean.getState())) {
                        alipayOrderInfo = alipayBean.getOrderStr();
                        // payV2 blocks, so it runs off the main thread. The result comes back
                        // through mHandler.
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
     * Asks the server for a payment page and opens it in a web view. Mode 16 opens the scan-pay
     * screen with the amount and order number instead.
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
                        // Marks that an external page was opened. onRestart then opens the result
                        // screen for modes 9 and 10.
                        isJump = true;
                        Intent intent1 = new Intent(ShopOrderActivity.this, WebviewCustomerActivity.class);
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
     * Requests a QR payment for the order and opens the returned address in a web view. A reply
     * without a code only shows the message.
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
     * Variant that shows a spinner and reads the page address from the nested appPayRequest
     * object, after checking the top-level code.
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

    /**
     * Opens a WeChat mini-program that pays the order. The page path depends on the mode, and each
     * step is appended to the payment log.
     */
    private void weixinLittlePay(FromShopCarOrDetailsOrderBean.ResultBean result) {
        String isUseTlWxPay = spUtils.getString("isusetlwxpay", "");
        String wxApiKey = getResources().getString(R.string.wx_appid);
        String appId = spUtils.getString("wxappid", "");
        // The resource app id wins, and the stored id is used when the resource string is empty.
        if(TextUtils.isEmpty(wxApiKey)) {
            wxApiKey = appId;
        }
        String userName = spUtils.getString("wxoriginalid", "");// 小程序原始id

        sbLog.append("1、单据id：" + orderNumber + "," + "支付方式：" + onLinePaymentModeId + "，" + "操作：" + spUtils.getString("operator_name", "")
                + DateUtil.getDateTime(new Date()) + ":准备拉起通联支付" + "(下单)" + isUseTlWxPay + "；");
        spUtils.put("payLog", sbLog.toString());
        if(Mutils.string2double(result.getMoney()) <= 0){
            payBackRequest();
            return;
        }

        // Mode 15 gets its launch parameters from the server when the stored isusetlwxpay flag is
        // "1".
        if (onLinePaymentModeId.equals("15") && !TextUtils.isEmpty(isUseTlWxPay) && isUseTlWxPay.equals("1")) {
            tlWxPay(result);
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, wxApiKey);
        String CashUrl = null;

        // Mode 14 passes id while modes 15 and 17 pass orderId. Each path also carries the token
        // and the pay-mode id.
        if (onLinePaymentModeId.equals("14")) {
            CashUrl = "pages/qmfPay/qmfPay?id=" + result.getId()
                    + "&tokenId=" + tokenId + "&onlinePaymentModeId=" + zhuFuId;
        } else if (onLinePaymentModeId.equals("15")) {
            CashUrl = "pages/tlPay/tlPay?orderId=" + result.getId()
                    + "&tokenId=" + tokenId + "&onlinePaymentModeId=" + zhuFuId;
        }else if (onLinePaymentModeId.equals("17")) {
            CashUrl = "pages/tlPay/tlPay?orderId=" + result.getId()
                    + "&tokenId=" + tokenId + "&onlinePaymentModeId=" + zhuFuId;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 小程序原始id
        req.path = CashUrl;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxapi.sendReq(req);

        sbLog.append("2、单据id：" + orderNumber + "," + "支付方式：" + onLinePaymentModeId + "，" + "操作：" + spUtils.getString("operator_name", "")
                + DateUtil.getDateTime(new Date()) + ":拉起通联支付参数：appId=" + wxApiKey + ",req.userName=" + userName
                + ",req.path=" + CashUrl + "；");
        spUtils.put("payLog", sbLog.toString());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a chosen mode can trigger the jump below.
        if(TextUtils.isEmpty(onLinePaymentModeId)){
            return;
        }

        // For modes 13 to 17, once chosen, every resume of this screen goes to opentActivity,
        // which leaves the checkout.
        if(onLinePaymentModeId.equals("13") || onLinePaymentModeId.equals("14") || onLinePaymentModeId.equals("15")
                || onLinePaymentModeId.equals("16") || onLinePaymentModeId.equals("17")) {
            opentActivity();
        }
    }

    /**
     * Gets the mini-program id, app id and path from the server, then launches it.
     */
    private void tlWxPay(FromShopCarOrDetailsOrderBean.ResultBean result) {
        myProgressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("orderId", result.getId());
        params.put("onlinePaymentModeId", zhuFuId);
        netUtil.httpUtilsPostRequest(Murl.tlWxPay(context), params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (ShopOrderActivity.this.isFinishing()) return;

                myProgressDialog.dismiss();
                ZCUtils.showMsg(context, "连接服务器失败");
                sbLog.append("2、单据id：" + orderNumber + "," + "支付方式：" + onLinePaymentModeId + "," + "操作："
                        + spUtils.getString("operator_name", "") + DateUtil.getDateTime(new Date())
                        + ":拉起通联支付参数(接口获取)：+" + e.getMessage());
                spUtils.put("payLog", sbLog.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                if (ShopOrderActivity.this.isFinishing()) return;

                myProgressDialog.dismiss();
                // 错误提示
                String errMsg = "";
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    errMsg = jsonObject.has("message") ? jsonObject.getString("message") : "";
                    String wxPayOriginalId = jsonObject.getString("wxPayOriginalId");
                    String wxPayAppId = jsonObject.getString("openPlatformId");
                    String path = jsonObject.getString("path");
                    // only checked for presence; a missing key is treated as a data error
                    jsonObject.getString("wxPayAppId");
                    // The app id from resources overrides the one from the server when it is set.
                    String wxApiKey = getResources().getString(R.string.wx_appid);
                    if (!TextUtils.isEmpty(wxApiKey)) {
                        wxPayAppId = wxApiKey;
                    }
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(context, wxPayAppId);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = wxPayOriginalId;
                    req.path = path;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    wxapi.sendReq(req);
                    sbLog.append("2、单据id：" + orderNumber + "," + "支付方式：" + onLinePaymentModeId + "，" + "操作：" + spUtils.getString("operator_name", "")
                            + DateUtil.getDateTime(new Date()) + ":拉起通联支付参数(接口获取)：appId=" + wxPayAppId + ",req.userName=" + wxPayOriginalId
                            + ",req.path=" + path + "；");
                    spUtils.put("payLog", sbLog.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast((TextUtils.isEmpty(errMsg) ? "数据错误，请稍后再试！" : errMsg));
                    sbLog.append("2、单据id：" + orderNumber + "," + "支付方式：" + onLinePaymentModeId + "," + "操作："
                            + spUtils.getString("operator_name", "") + DateUtil.getDateTime(new Date())
                            + ":拉起通联支付参数(接口获取)：+" + e.getMessage());
                    spUtils.put("payLog", sbLog.toString());
                }
            }
        });
    }

    /**
     * Pays through the WeChat app. The order id is also saved under SpUtils.payOrderId for the
     * screen that receives the WeChat result.
     */
    private void weiXinPay(final FromShopCarOrDetailsOrderBean.ResultBean result) {
        userIsPayID = result.getId();
        payOrderID = result.getId();
        SpUtils.getInstance(context).putString(SpUtils.payOrderId, payOrderID);
        // minimum WeChat SDK level that supports payment
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
        if(Mutils.string2double(result.getMoney()) <= 0){
            payBackRequest();
            return;
        }
        if (isPaySupported) {
            Map<String, String> params = new HashMap<>();
            params.put("tokenId", tokenId);
            params.put("number", result.getNumber());
            params.put("id", result.getId());
            params.put("onlinePaymentModeId", zhuFuId);
            netUtil.httpUtilsPostRequest(Murl.getWeiXinPsyUrl(context), params, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    ZCUtils.showMsg(context, "连接服务器失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    if (ShopOrderActivity.this.isFinishing()) return;

                    try {
                        // The reply fills a PayReq field by field, with the fixed package value
                        // WeChat expects for app payments.
                        bean = new Gson().fromJson(response, new TypeToken<WeiXinBean>() {
                        }.getType());
                        if ("1".equals(bean.getState())) {
                            PayReq request = new PayReq();
                            request.appId = bean.getAppid();
                            request.prepayId = bean.getPrepayid();
                            request.partnerId = bean.getPartnerid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = bean.getNoncestr();
                            request.timeStamp = String.valueOf(bean.getTimestamp());
                            request.sign = bean.getSign();
                            api.sendReq(request);
                        } else {
                            ToastUtil.showShortToast(bean.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast("数据错误，请稍后再试！");
                    }
                }
            });
        } else {
            ToastUtil.showShortToast("当前微信版本不支持支付");
        }
    }

    /**
     * Local completion after a paid or free order: it closes the spinner and treats the order as
     * paid without a sync failure.
     */
    private void payBackRequest(){
        try{
            myProgressDialog.dismiss();
        }catch (Exception e){

        }
        buySuccess(0);
    }


    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored, which keeps a second order from being started by a
        // double tap.
        if (ZCUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.llPayMode:
                Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
                intent1.putExtra("QUERYACTIVITY", true);
                intent1.putExtra("QUERYTITLE", "结算方式");
                if (!TextUtils.isEmpty(comIds)) {
                    // Example: "A_B_" becomes "A,B," and then "A,B". replaceAll keeps the length,
                    // so cutting off the last character is safe.
                    String queryComIds = comIds.replaceAll("_", ",").substring(0, comIds.length() - 1);
                    intent1.putExtra("comId", queryComIds);
                }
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
                // Toggling urgency switches the icon and the arrival-time row, then reapplies the
                // freight rule.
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
                    ll_goods_freigh.setVisibility(View.VISIBLE);
                    if ("1".equals(mRushSign)) {
                        tvFreighMoney.setText("+ ¥" + urgentFreight);
                    } else {
                        tvFreighMoney.setText("+ ¥" + ordinaryFreight);
                    }

                    if ("1".equals(priceRoundSet) || "2".equals(priceRoundSet)) {
                        tvTotalMoney.setText("" + Arith.round(Mutils.string2double(getTotalMoney()), 0));
                    } else {
                        tvTotalMoney.setText(getTotalMoney());

                    }
                    tv_heji.setText(tvTotalMoney.getText().toString());
                } else {
                    ll_goods_freigh.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submitOrder:

                // After a successful order the button only offers the order list, so a second
                // order cannot be placed from this screen.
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

                // Checks run in order: arrival time for urgent orders, then the address, then the
                // delivery mode.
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

                // The button is disabled here, and every failure or cancel path below turns it
                // back on.
                tvSubmitOrder.setClickable(false);
                tvSubmitOrder.setBackgroundColor(getResources().getColor(R.color.home_gray));
                // For money orders, the checked policy gifts are collected into
                // otherCompagePolicyIds first.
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
                            // Same quantity rule as in getFreightMoney: inputNum only for
                            // multi-gift policies outside single-policy mode.
                            if (!policyGiftAdapter.isOnePolicy() && !TextUtils.isEmpty(list.get(i).getCompagePolicyId()) && Mutils.string2int(list.get(i).getNum()) > 1) {
                                otherCompagePolicyIds += list.get(i).getDetailId() + "_" + list.get(i).getGoodsId() + "_" +
                                        list.get(i).getInputNum() + ",";
                            } else {
                                otherCompagePolicyIds += list.get(i).getDetailId() + "_" + list.get(i).getGoodsId() + "_" +
                                        list.get(i).getNum() + ",";
                            }
                        }
                    }
                    // Policy gifts exist but none is checked, so the user confirms before going
                    // on.
                    if (list.size() > 0 && TextUtils.isEmpty(otherCompagePolicyIds)) {
                        showAlertDialog();
                        alertDialog.setCancelable(false);
                        mTextViewMsg.setText("赠品未选择，是否继续？");
                        mButtonOK.setText("继续");
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                // With the wallet enabled and more than one item, the prepay
                                // simulation runs first. Otherwise the single-company pay-method
                                // lookup opens the popup.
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
                        needPrePay = true;
                        getSimulateclientorderinfo();
                    } else {
                        getPayMethod();
                    }
                } else {
                    // Points-priced goods skip the payment popup and are redeemed directly.
                    exchange();

                }


                break;
            case R.id.ll_goods_info_title:
                // The arrow opens the goods list only in the multi-item layout. Quick orders pass
                // the numbered beans, and other orders pass the cart.
                if (llMoreGoods.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(this, GoodsListActivity.class);
                    Bundle bundle = new Bundle();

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

                // The current content and title go to the invoice screen. Its result arrives with
                // code TO_RESULT.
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
            case R.id.btn_alert_ok:
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                break;
            case R.id.redPackLayout:
                // The picker answers through SelectRedPackCallBack, not through an activity
                // result.
                Intent intentRedpack = new Intent(this, SeletRedPacketActivity.class);
                System.out.println("goodsIDforRedPack:" + goodsIDforRedPack);
                intentRedpack.putExtra("goodsID", goodsIDforRedPack);
                intentRedpack.putExtra("couponsReceiveInfoId", couponsReceiveInfoId);
                startActivity(intentRedpack);
                break;

            case R.id.jifenLayout://点击使用积分
                // Points can be toggled only when they are worth more than 0. Each toggle
                // recomputes the total and then asks again for the rebate, which depends on the
                // points choice.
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
                // The picker is rebuilt on every open so its range starts at the next full hour.
                getInitView(); // 初始化
                mPvTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * Total = mEndMoney + visible freight − checked points − coupons − checked rebate, clamped at
     * 0 and rounded to 2 decimals. Example: 100 + 8 − 5 − 10 − 20 = 73.
     */
    public String getTotalMoney() {

        // 总价格 = 选中商品的价格 + 快车费用 - 积分Money - 优惠券money - 返利金额
        String endMoney = mEndMoney;
        String fastMoney = "";
        String integralMoney = "";
        String remainBalanceMoney = "";

        // 运费是否显示，积分是否勾选，返利抵扣是否勾选
        if (ll_goods_freigh.getVisibility() == View.VISIBLE) {
            // Freight is read back from the label by stripping the "+ ¥" prefix, so the label
            // format written in getFreightMoney must stay the same.
            fastMoney = tvFreighMoney.getText().toString().replace("+ ¥", "");
        }
        if (UserJifenTag) {
            integralMoney = usedIntegralMoney + "";
        }

        if (UserBalanceTag) {
            remainBalanceMoney = "" + remainBalance;

        }

        // Each step goes through Arith on strings. Parts that do not apply stay as empty strings.
        endMoney = "" + Arith.add(endMoney, fastMoney);
        endMoney = "" + Arith.sub(endMoney, integralMoney);
        endMoney = "" + Arith.sub(endMoney, youhuiMoney + "");
        double result = Arith.sub(endMoney, remainBalanceMoney);

        // Deductions larger than the goods never produce a negative amount to pay.
        if (result < 0) {
            result = 0;
        }
        return Mutils.removeZero("" + Arith.round(result, 2));
    }


    private void getInitView() {
        Date now = new Date(System.currentTimeMillis());
        // Each field is formatted with a trailing space and parsed with Mutils.string2double, then
        // cast to int.
        SimpleDateFormat df = new SimpleDateFormat("yyyy ");
        int y = (int) Mutils.string2double(df.format(now));
        int m = (int) Mutils.string2double(new SimpleDateFormat("MM ").format(now));
        int d = (int) Mutils.string2double(new SimpleDateFormat("dd ").format(now));
        int h = (int) Mutils.string2double(new SimpleDateFormat("HH ").format(now));

        // 可选范围：从下一个整点到2100年末
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The earliest selectable time is the next full hour today. Example: at 14:20 the range
        // starts at 15:00.
        startDate.set(y, m - 1, d, h + 1, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31, 23, 0);

        //时间选择器
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The choice is compared as text against DateUtil.getDateTime of now. Only a later
                // time is kept.
                String dateStr = DateUtil.getDateToM(date) + ":00";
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
     * Sticky delivery lets a payment result posted while the screen was stopped arrive after
     * onStart registers again. 0 and 1 complete payment with the two different messages, 2 closes
     * a placed order, and 3 opens the result screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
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
        // Removes every sticky event in the default bus so a handled result is not delivered again
        // on the next registration.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Builds the payment popup: the online modes, the offline modes and an optional wallet that
     * can cover part or all of the total. Each tap recomputes the reduction, the wallet deduction
     * and the amount still to pay.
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

        // However the popup closes, the submit button is turned back on.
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
        popupWindow.showAtLocation((View) findViewById(R.id.bgLayout), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, getWindow().getWindowManager().getDefaultDisplay().getHeight() / 2);

        // The detail icons appear only for prepay orders, whose simulation holds per-company data.
        if (needPrePay) {
            iv_priceTips.setVisibility(View.VISIBLE);
            iv_orderTips.setVisibility(View.VISIBLE);
        }

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The amount to pay is taken from the displayed total and rounded to 2 decimals.
        String totalMonty = "" + Arith.round(Mutils.string2double(tvTotalMoney.getText().toString()), 2);
        tv_price.setText(removeZero(totalMonty));
        tv_needpay_money.setText("￥" + removeZero(totalMonty));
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

        // The wallet section needs a wallet mode, the wallet setting "1" and the wallet entry. It
        // also decides phoneWalletMoney.
        if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1") && walletStyleBean != null) {
            // Copies the freshly inflated root's visibility, which is VISIBLE, onto the wallet
            // row.
            ll_wallt.setVisibility(contentView.getVisibility());
            String prepaidAmountStr = walletStyleBean.getAllArrearageMoney();
            if (string2double(walletStyleBean.getMoney()) > 0) {
                tv_wallet_money.setText("钱包: ¥" + walletStyleBean.getMoney() + "\t\t其中预付款: " + prepaidAmountStr);
            } else {
                tv_wallet_money.setText("钱包: ¥ 0");
            }
            phoneWalletMoney = walletStyleBean.getMoney();//钱包金额
        }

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
                if (simulateClientOrderBean != null && simulateClientOrderBean.getData().getWallet() != null) {
                    List<SimulateClientOrderBean.DataBean.WalletBean.DetailListBean> clientOrderList
                            = simulateClientOrderBean.getData().getWallet().getDetailList();

                    StringBuilder stringBuilder = new StringBuilder();

                    for (int i = 0; i < clientOrderList.size(); i++) {
                        String jcComName = clientOrderList.get(i).getJcComName();
                        String jcComDepartmentName = clientOrderList.get(i).getJcComDepartmentName();
                        String total = clientOrderList.get(i).getLeaveMoney();
                        String prepaidAmount = clientOrderList.get(i).getAllArrearageMoney();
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

        // Usable wallet money is the current-use amount with prepay and the wallet balance without
        // it. Values are "" when there is no wallet.
        String tempWalletMoney = walletStyleBean != null ? walletStyleBean.getMoney() : "";
        String useNum = walletStyleBean != null ? (needPrePay ? walletStyleBean.getSumCurrentUseMoney() : walletStyleBean.getMoney()) : "";
        String walletStylePrepayMoney = walletStyleBean != null ? walletStyleBean.getAllArrearageMoney() : "";//钱包中预付款的金额
        boolean tempWalletMoneyEnough = false;
        if (!TextUtils.isEmpty(walletStylePrepayMoney)) {
            // The wallet counts as enough when its prepaid part covers the whole total.
            tempWalletMoneyEnough = string2double(walletStylePrepayMoney) >= string2double(totalMonty);
        }

        // Decides whether online reductions still apply when the wallet pays. Prepay uses the
        // server value, enough prepaid gives "1", otherwise "1" only when prepaid equals usable.
        // Example: prepaid 50, usable 80, total 100 gives "0".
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
        // listeners; this copy is.
        boolean finalTempWalletMoneyEnough = tempWalletMoneyEnough;
        // The lambda-free anonymous listeners can only capture effectively final locals, which is
        // why they use the final copies above.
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
                        // Wallet plus online mode: when reductions apply, diff = total −
                        // reduction. Example: total 100, reduction 5, usable 60 gives wallet −60
                        // and 35 to pay.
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

                            // Here usable money is compared with the full total. Example: usable
                            // 120 and total 100 shows a deduction of 95 and nothing to pay.
                            if (!TextUtils.isEmpty(useNum) && string2double(useNum) >= string2double(totalMonty)) {
                                tv_wallet_div_money.setText("-￥" + removeZero("" + diff));
                                tv_needpay_money.setText("￥0");
                                tv_ok.setText("确认付款￥0");
                            } else {
                                tv_wallet_div_money.setText("-￥" + removeZero(useNum));
                                diff = Arith.sub("" + diff, useNum);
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
                            // No online mode selected. A wallet that covers everything keeps
                            // online reductions (payMethod "1"). Otherwise the wallet deduction is
                            // capped at the usable amount.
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
                                payMethod = "0";
                                mAdapter.setDivMonty("");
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
                        }

                        mAdapter.notifyDataSetChanged();
                    } else {

                        // Unchecking the wallet restores the online reduction for the selected
                        // online mode, or the full total when none is selected.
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

        // Offline choice: refused when the order needs online payment and ignored when already
        // selected. It clears the online choice and forces the wallet on, then reuses the wallet
        // arithmetic.
        mUnlineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!TextUtils.isEmpty(onLinePaySign) && onLinePaySign.equals("1")) {
                    ToastUtil.showShortToast("该订单不支持" + payMetherUnlineList.get(position).getName());
                    return;
                }

                if (mUnlineAdapter.getCurrentSelect() == position) {
                    return;
                }
                mUnlineAdapter.setCurrentSelect(position);
                mUnlineAdapter.notifyDataSetChanged();

                unLineBean = payMetherUnlineList.get(position);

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
        mAdapter.setDivMonty(onLineDivPrice);
        mMainRecyclerView.setNestedScrollingEnabled(false);
        mMainRecyclerView.setHasFixedSize(true);
        mMainRecyclerView.setLayoutManager(new LinearLayoutManager(ShopOrderActivity.this));
        mMainRecyclerView.setAdapter(mAdapter);

        // Without online modes the first offline mode is preselected and the wallet rules apply.
        // With online modes the first one is preselected.
        if (payMetherList.size() == 0) {
            //线下支付
            if (payMetherUnlineList.size() > 0) {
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
            // Example: total 100 and reduction 5 shows 100 struck through, a price of 95, and 95
            // to pay.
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
        // Online choice: clears any offline choice, unchecks an empty wallet, then recomputes. A
        // checked wallet is applied after the reduction when the online-discount rule is "1".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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
                    if (string2double(tempWalletMoney) <= 0) {   //取消了钱包的选中状态
                        tv_wallet_div_money.setText("-￥0");
                        walletStyleBean.setCheck(false);
                        item_wallt_check.setImageResource(R.drawable.checkbox_normal_yellow);
                    }

                    if (walletStyleBean.isCheck()) {  //钱包被选中了
                        double diff;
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

                        // Here usable money is compared with diff. Example: diff 95 and usable 60
                        // gives −60 and 35 to pay.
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

        // Confirm: picks which mode is recorded. The wallet alone when it pays everything,
        // otherwise the online or offline mode, with the wallet sign and deduction filled in when
        // the wallet is checked.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayMetherBean.ResultBean item = null;
                String visibleMoney = tv_needpay_money.getText().toString();
                // The amount still to pay is parsed from the need-pay label by stripping the "￥"
                // prefix.
                double money = string2double(visibleMoney.replace("￥", ""));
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
                            // Wallet checked with no online or offline mode is only accepted when
                            // nothing remains to pay.
                            if (money > 0) {
                                ToastUtil.showShortToast("请选择支付方式");
                                return;
                            } else {  //钱包全额支付
                                item = walletStyleBean;
                                useWalletSign = "1";
                                useWalletMoney = tv_wallet_div_money.getText().toString().replace("-￥", "");
                            }
                        } else {  //线下支付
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

                onLinePaymentModeId = item.getOnLinePaymentModeId();

                // When ORDER_COUPON is "0", modes 2 and 8 cannot be combined with a chosen coupon.
                if ("0".equals(Constant.ORDER_COUPON)) {
                    if (!TextUtils.isEmpty(CouposID)) {
                        if ("2".equals(onLinePaymentModeId) || "8".equals(onLinePaymentModeId)) {
                            ZCUtils.showMsg(ShopOrderActivity.this, "该支付方式不允许使用优惠券,请重新选择!");
                            return;
                        }
                    }
                }

                // zhuFuId becomes the pay-mode record id sent as onlinePaymentModeId. It is also
                // saved under SpUtils.zhiFuID.
                zhuFuId = item.getId();
                noLinePaySign = item.getNoLinePaySign();
                payJcFile = item.getPayJcFile();
                remark = item.getRemark();
                name = item.getName();
                payNumber = item.getPayNumber();

                SpUtils.getInstance(context).putString(SpUtils.zhiFuID, zhuFuId);

                payResultMoney = "" + money;
                Log.e("-------------", "onResponse: " + "点击调用了");
                // The credit check starts the chain that places the order, and the popup then
                // closes.
                judgeDebt();
                popupWindow.dismiss();
            }
        });
    }

	/**
	 * 在view下方显示文字弹框
	 * @param view 单击的按钮
	 * @param str 显示内容
	 * @param ms Y轴偏移量
	 */
	private void showpopwindow(View view, String str, int ms) {
		// A small text popup placed under the given view, used for the per-company wallet and
		// amount details.
		View outerView = View.inflate(this, R.layout.pop_text, null);
		PopupWindow popupWindow = new PopupWindow(outerView, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		TextView tv_content = (outerView.findViewById(R.id.tv_content));
		tv_content.setText(str);
		// 触摸其他地方pop消失
		popupWindow.setOutsideTouchable(true);
		// 响应返回键pop消失
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.showAsDropDown(view, 0, ms);
	}

	/**
	 * @Description 获取线上的折后价：divMoney有效时直接返回，否则按onLineDiv百分比计算，都无效时返回0
	 */
	private double getOnLineDivPrice(String divMoney, String onLineDiv, String money) {
		// Returns the per-unit amount taken off for online payment. A non-zero fixed amount wins.
		// Example: "3" gives 3; discount "10" on price "25" gives 25 × 10 / 100 = 2.5; neither
		// gives 0.
		double d = 0;
		if (!TextUtils.isEmpty(divMoney) && !divMoney.equals("0")) {
			d = string2double(divMoney);
		} else if (!TextUtils.isEmpty(onLineDiv) && !onLineDiv.equals("0")) {
			d = Arith.div(Arith.mul(money, onLineDiv), 100.0);
		}
		return d;
	}

	/**
	 * Commas are stripped, so "1,200" gives 1200. Empty, null or unparseable text gives 0.
	 */
	public int string2int(String str) {
		try {
			if (TextUtils.isEmpty(str))
				return 0;
			str = str.replaceAll(",", "");
			return Integer.valueOf(str);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * No comma stripping here, so "1,200" gives 0. Empty, null or unparseable text gives 0.
	 */
	public double string2double(String str) {
		try {
			if (TextUtils.isEmpty(str))
				return 0;
			return Double.valueOf(str);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Adapter for the thumbnail strip. Its count must not exceed imgSrcs, because getView reads
	 * imgSrcs by position.
	 */
	class MoreImageAdapter extends BaseAdapter {
		private int count;

		public MoreImageAdapter(int count) {
			super();
			this.count = count;
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row without reusing convertView.
			View view = LayoutInflater.from(ShopOrderActivity.this).inflate(R.layout.item_shoporder, null);
			ImageView imageView = view.findViewById(R.id.imageview_more);
			String url = imgSrcs.get(position);
			GlideLoader.getInstance().loadImage(imageView, url, R.drawable.loading_small);
			return view;
		}
	}

	/**
	 * Example: "12.50" gives "12.5" and "3.00" gives "3". Text that is not a number comes back
	 * unchanged.
	 */
	public String removeZero(String str) {
		try {
			BigDecimal bi = new BigDecimal(str);
			return bi.stripTrailingZeros().toPlainString();
		} catch (Exception e) {
			return str;
		}
	}

	/**
	 * 正在抢购中弹框
	 *
	 */
	private void showDialog4(String msg) {
		showAlertDialog();
		alertDialog.setCancelable(false);
		mTextViewAlertTitle.setText("正在抢购中...");
		mTextViewMsg.setText(msg);
		imageViewAlert.setVisibility(View.INVISIBLE);
		mButtonNO.setVisibility(View.GONE);
		mButtonOK.setVisibility(View.GONE);
	}


	/**
	 * 欠款弹框：提示去对账单确认
	 * @param ucbean
	 */
	private void showDialog3(final UserCreditBean ucbean) {
		// Stored in fields because the OK listener reads them when it opens the statement screen.
		this.clientDuiZhangCycleDetailId=ucbean.getClientDuiZhangCycleDetailId();
		this.clientId=ucbean.getClientId();
		this.comId=ucbean.getComId();
		this.comName=ucbean.getComName();
		this.clientName=ucbean.getClientName();
		showAlertDialog();
		mTextViewMsg.setText(ucbean.getMessage());
		mButtonNO.setText("取消");
		mButtonOK.setText("去确认");
		mButtonNO.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tvSubmitOrder.setClickable(true);
				if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR))
					tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
				else
					tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
				alertDialog.dismiss();
			}
		});
		mButtonOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				tvSubmitOrder.setClickable(true);
				if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR))
					tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
				else
					tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
				Intent intent=new Intent(ShopOrderActivity.this,StateMentOfAccountActivity.class);
				intent.putExtra("clientDuiZhangCycleDetailId",clientDuiZhangCycleDetailId);
				intent.putExtra("clientId",clientId);
				intent.putExtra("comId",comId);
				intent.putExtra("comName",comName);
				intent.putExtra("clientName",clientName);
				startActivity(intent);
			}
		});
	}

	/**
	 * 信用额度提示弹框：确认后继续校验下单
	 *
	 */
private void showDialog2(final UserCreditBean ucbean) {

		showAlertDialog();
		mTextViewMsg.setText(ucbean.getMessage() + ",继续下单将会影响您的信用额度。是否继续？");
		mButtonNO.setText("取消");
		mButtonOK.setText("继续");
		mButtonNO.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tvSubmitOrder.setClickable(true);
				if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR))
					tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
				else
					tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
				alertDialog.dismiss();
			}
		});
		mButtonOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				// Only the debt flag is checked after confirmation, so this dialog does not come
				// up again.
				judgeDebtSign(ucbean);
			}
		});
	}
	/** 欠款超期弹框 */
	private void showDialog1() {
		showAlertDialog();
		mTextViewMsg.setText("存在欠款超期，确定继续下单？");
		mButtonNO.setText("取消");
		mButtonOK.setText("继续");
		mButtonNO.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				tvSubmitOrder.setClickable(true);
				if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR))
					tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
				else
					tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
			}
		});
		mButtonOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				// Confirming overdue debt places the order directly.
				judgeRequest();
			}
		});
	}

	/**
	 * 待支付订单列表适配器
	 */
	public class ShopListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list counts as empty.
			return shopPopList == null ? 0 : shopPopList.size();
		}

		@Override
		public Object getItem(int position) {
			return shopPopList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Reuses the row's holder when Android recycles the view.
			ShopListHolder holder = null;
			if (convertView == null) {
				holder = new ShopListHolder();
				convertView = View.inflate(context, R.layout.listitem_shoplistpop, null);
				holder.titleTv = (convertView.findViewById(R.id.titleTv));
				holder.payBt = (convertView.findViewById(R.id.payBt));
				holder.tv_comName = convertView.findViewById(R.id.tv_comName);
				holder.item_needOnLinePaymentMoney = convertView.findViewById(R.id.item_needOnLinePaymentMoney);
				holder.rv_goods = convertView.findViewById(R.id.rv_goods);
				convertView.setTag(holder);
			} else {
				holder = ((ShopListHolder) convertView.getTag());

			}
			// 设置界面填充数据
			holder.titleTv.setText(shopPopList.get(position).getNumber());
			holder.tv_comName.setText(shopPopList.get(position).getComName());
			String money = shopPopList.get(position).getNeedOnLinePaymentMoney();
			holder.item_needOnLinePaymentMoney.setText(money);

			// Orders with nothing left to pay online hide their pay button.
			if (string2double(money) <= 0) {
				holder.payBt.setVisibility(View.INVISIBLE);
			} else
				holder.payBt.setVisibility(View.VISIBLE);
			// 判断该订单是否已支付
			if (userPayList.contains(shopPopList.get(position).getId())) {
				holder.payBt.setBackgroundResource(R.drawable.shap_huibg);
				holder.payBt.setText("已付款");
			} else {
				holder.payBt.setBackgroundResource(R.drawable.shap_redbg);
				holder.payBt.setText("支付");
			}
			holder.payBt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Amount and id are stored before the branch so opentActivity can pass them
					// for this row.
					orderAmount = shopPopList.get(position).getMoney();
					orderId = shopPopList.get(position).getClientInternetOrderId();
					if (userPayList.contains(shopPopList.get(position).getId())) {
						ZCUtils.showMsg(ShopOrderActivity.this.context, "已付款");
					} else {
						String money = shopPopList.get(position).getNeedOnLinePaymentMoney();
						// Tapping a row with nothing to pay does nothing.
						if (string2double(money) <= 0)
							return;
						else if (!TextUtils.isEmpty(noLinePaySign) && noLinePaySign.equals("1")) {
							opentActivity();
						} else {
							// 获取原始微信id
							String wxOriginalId = shopPopList.get(position).getWxOriginalId();
							// 存入原始微信id
							if (!TextUtils.isEmpty(wxOriginalId)) {
								spUtils.put("wxoriginalid", wxOriginalId);
							}
							// 取得线上支付方式id
							if (!TextUtils.isEmpty(shopPopList.get(position).getOnLinePaymentModeId())) {
								// The row's own mode id, when present, becomes the pay-mode id
								// sent in the payment request.
								zhuFuId = shopPopList.get(position).getOnLinePaymentModeId();
							}
							// The payment type is chosen by the mode confirmed in the popup, not
							// by the row.
							if ("1".equals(onLinePaymentModeId)) {
								toPay(shopPopList.get(position));
							} else if ("5".equals(onLinePaymentModeId)) {
								// 微信
								weiXinPay(shopPopList.get(position));
							} else if ("9".equals(onLinePaymentModeId)) {
								// 收银宝
								shouyinbao(shopPopList.get(position));
							} else if ("10".equals(onLinePaymentModeId)) {
								// 全民付
								quanminfu(shopPopList.get(position));
							} else if ("13".equals(onLinePaymentModeId)) {
								// 全民付
								quanminfu2(shopPopList.get(position));
							} else if (onLinePaymentModeId.equals("14") || onLinePaymentModeId.equals("15")) {
								// 微信小程序支付
								weixinLittlePay(shopPopList.get(position));
							} else if (onLinePaymentModeId.equals("16")) {
								// 收银宝
								shouyinbao(shopPopList.get(position));
							}else if(onLinePaymentModeId.equals("17")){
								// 微信小程序支付
								weixinLittlePay(shopPopList.get(position));
							}

						}
					}
				}
			});
			holder.rv_goods.setLayoutManager( new LinearLayoutManager(ShopOrderActivity.this));
			holder.rv_goods.setNestedScrollingEnabled(false);
			holder.rv_goods.setHasFixedSize(true);
			// Each bind builds a new adapter over the row's goods.
			OrderGoodsAdapter goodsAdapter=new OrderGoodsAdapter( shopPopList.get(position).getGoodsList());
			holder.rv_goods.setAdapter(goodsAdapter);
			return convertView;
		}

	}

	/**
	 * Holder for the views of one multi-order row.
	 */
	private class ShopListHolder {
		private TextView tv_comName,item_needOnLinePaymentMoney;
		private TextView titleTv;
		private TextView payBt;
		private RecyclerView rv_goods;
	}

	/**
	 * Shows all created orders so each can be paid separately. Closing it ends the checkout once
	 * isManyOrders is set.
	 */
	private void showShopListPop() {
		View view = View.inflate(context, R.layout.pop_paymether, null);
		payListView = (ListView) view.findViewById(R.id.payListView);
		ImageView closeIv = (ImageView) view.findViewById(R.id.closeIv);
		TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
		shopListAdapter = new ShopListAdapter();
		payListView.setAdapter(shopListAdapter);
		shopListPopup = new PopupWindow(view);
		shopListPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		shopListPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		shopListPopup.setFocusable(true);
		titleTv.setText("请支付");
		shopListPopup.setAnimationStyle(R.style.popup_bottom_anim);
		shopListPopup.showAtLocation((View) findViewById(R.id.bgLayout), Gravity.BOTTOM, -1,
				this.getWindow().getWindowManager().getDefaultDisplay().getHeight() / 2);
		shopListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (isManyOrders)
					finish();
			}
		});
		closeIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shopListPopup.dismiss();
			}
		});
	}

	/**
	 * Marks the current order paid. A single order, or all orders paid, leads to the result
	 * screen. Example: after paying 1 of 3 orders the list refreshes instead.
	 */
	private void buySuccess(int flag) {
		if (!userPayList.contains(userIsPayID))
			userPayList.add(userIsPayID);
		// An empty popup list means a single order, so the result screen follows at once.
		if (shopPopList.size() == 0) {
			// 判断异步操作后台是否成功 ---刚进行支付
			if (flag == 0) {
				ZCUtils.showMsg(ShopOrderActivity.this, "支付成功");
			} else if (flag == 1) {
				ZCUtils.showMsg(ShopOrderActivity.this, "支付成功,但订单支付状态同步后台失败!");
			}
			opentActivity();
		} else if (userPayList.size() == shopPopList.size()) {
			// 判断异步操作后台是否成功 ---刚进行支付
			if (flag == 0) {
				ZCUtils.showMsg(ShopOrderActivity.this, "支付成功");
			} else if (flag == 1) {
				ZCUtils.showMsg(ShopOrderActivity.this, "支付成功,但订单支付状态同步后台失败!");
			}
			opentActivity();
		} else {
			// 判断异步操作后台是否成功 ---刚进行支付
			if (flag == 0) {
				ZCUtils.showMsg(ShopOrderActivity.this, "支付成功");
			} else if (flag == 1) {
				ZCUtils.showMsg(ShopOrderActivity.this, "支付成功,但订单支付状态同步后台失败!");
			}
			shopListAdapter.notifyDataSetChanged();
		}
	}


	/**
	 * A single coupon choice: shows the amount, clamped at 0 in the label, stores the ids and
	 * money, then refreshes points, rebate and total through getUserIntegral.
	 */
	@Override
	public void selectRedPackcb(MyRedPackBean.ResultBean value) {
		//设置减免了总价多少钱
		if(TextUtils.isEmpty(value.getMoney())) {
			redPackMoneyTv.setText("- ¥" + Mutils.removeZero("" + 0.0));
		}else{
			double qian=Mutils.string2double(value.getMoney());
			//如果红包金额小于0，显示0
			if(qian<0)
				qian=0;
			//     显示红包减免金额
			redPackMoneyTv.setText("- ¥" + Mutils.removeZero("" +qian));
		}
		//使字体颜色为粉色显示
		redPackMoneyTv.setTextColor(this.getResources().getColor(R.color.pink));
		double endMoney=Mutils.string2double(mEndMoney);
		// Coupon money is taken straight from the choice for the total and the requests.
		youhuiMoney=Mutils.string2double(value.getMoney());
		String newCouponsMoney=""+value.getMoney();
		CouposMoney=newCouponsMoney;
		CouposID=""+value.getCouponsId();
		//优惠券对应的商品id
		goodsIdCoupos=""+value.getGoodsIdCoupons();
		couponsReceiveInfoId=""+value.getId();
		mRefreshIntegral=true;
		mRefreshBalance=true;
		getUserIntegral();
	}

	/**
	 * Several coupons: amounts are summed and ids joined with trailing commas. Example: 5 and 8
	 * give 13. A negative sum is shown and used as 0.
	 */
	@Override
	public void selectRedPackcb(List<MyRedPackBean.ResultBean> value) {

		StringBuilder sbID,sbGoodsId,sbReceiveId;
		sbID=new StringBuilder();
		sbGoodsId=new StringBuilder();
		sbReceiveId=new StringBuilder();
		double newCouponsMoney=0d;
		for(int i=0;i<value.size();i++){
			String money1=value.get(i).getMoney();
			//叠加优惠券的优惠金额
			newCouponsMoney=Arith.add(newCouponsMoney+"",money1);
			sbID.append(value.get(i).getCouponsId()+",");
			sbGoodsId.append(value.get(i).getGoodsIdCoupons()+",");
			sbReceiveId.append(value.get(i).getId()+",");
		}
		//使字体颜色为粉色显示
		redPackMoneyTv.setTextColor(this.getResources().getColor(R.color.pink));
		if(newCouponsMoney<0){
			newCouponsMoney=0;
		}
		redPackMoneyTv.setText("- ¥" + Mutils.removeZero("" +newCouponsMoney));
		youhuiMoney=newCouponsMoney;
		CouposMoney=""+newCouponsMoney;
		CouposID=sbID.toString();
		goodsIdCoupos=sbGoodsId.toString();
		couponsReceiveInfoId=sbReceiveId.toString();
		mRefreshIntegral=true;
		mRefreshBalance=true;
		getUserIntegral();

	}

	private void clickUnlinePay(int payTypeId) {
	}

	/**
	 * 校验支付方式，目前始终通过
	 */
	private boolean verify(String propp, String payid, String na) {
		return true;
	}

    /**
     * Handles every condition-based reply. The branch is chosen by condition when the reply
     * arrives, so it always follows the request started last.
     */
    class MyonResponseNetFinish implements NetUtil.OnResponseNetFinishListener {

        @Override
        public void onResponseSucceed(String result, String resultCode) {
            if(isFinishing()){
                return;
            }
            try {
                switch (condition) {

                    case 20:// 模拟用户下单

                        // Prepay simulation result: state "1" keeps the wallet map and opens the
                        // multi-company pay methods. Anything else turns the submit button back on
                        // and shows the message.
                        myProgressDialog.dismiss();

                        simulateClientOrderBean = ParseUtils.parseJson(result, SimulateClientOrderBean.class);

                        if ("1".equals(simulateClientOrderBean.getState())) {

                            if(simulateClientOrderBean.getData().getWallet() != null) {
                                useWalletMoneyMap = GsonUtils.toJson(simulateClientOrderBean.getData().getWallet().getUseMoneyMap());
                            }

                            getPayMethodMul();

                        } else {

                            tvSubmitOrder.setClickable(true);

                            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                tvSubmitOrder.setBackgroundColor(Color.parseColor(Constant.DIY_THEMECOLOR));
                            } else {
                                tvSubmitOrder.setBackgroundResource(R.drawable.add_shopcar_selector);
                            }

                            ZCUtils.showMsg(context, simulateClientOrderBean.getMessage());

                        }


                        break;

                    // State "1" means the order entered the queue. A one-second timer then starts
                    // polling.
                    case 17:// 提交订单

                        myProgressDialog.dismiss();

                        SuccessBackBean successBackBean = ParseUtils.parseJson(result, SuccessBackBean.class);

                        if ("1".equals(successBackBean.getState())) {

                            showDialog4("已成功排队,正在保存数据...");

                            // Timer tasks run on a background thread, so the poll is moved to the
                            // UI thread.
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


                    // Points redemption result: success shows the message and opens the next
                    // screen.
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

                    // Coupon availability only changes the coupon row. getData then loads the
                    // address in every case.
                    case 16:// 可用优惠券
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

                    // Invoice defaults for cart and list orders. The settlement row appears and is
                    // preselected only when the server enables it.
                    case 6:// 获取发票内容
                        myProgressDialog.dismiss();
                        InvoicContentBean invoicContentBean = ParseUtils.parseJson(result,InvoicContentBean.class);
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
                                    tvSendModePoints.setText("(奖励" + (invoicContentBean.getSendPoints()) + "积分" + ")");
                                } else {
                                    tvSendModePoints.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            ZCUtils.showMsg(ShopOrderActivity.this, invoicContentBean.getMessage());
                        }
                        break;
                    // Single-item promotion and defaults. A points item switches the labels to
                    // exchange, and a cash item may add a fixed gift at the top.
                    case 5:// 促销信息
                        myProgressDialog.dismiss();
                        AddorderCxBean addorderCxBean = ParseUtils.parseJson(result, AddorderCxBean.class);

                        if (addorderCxBean.getState() == 1) {

                            // The server can forbid coupons for this item.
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

                                if (goodsBean != null) {

                                    cla = addorderCxBean.getCla();

                                    title = addorderCxBean.getTitle();

                                    // Points cost is points times count. mEndMoney is 0 because
                                    // nothing is paid in money.
                                    float endValue = Mutils.string2float(addorderCxBean.getPoints()) * goodsBean.getNum(); // 应付积分

                                    mEndMoney = "0.00";

                                    // 四舍五入取整
                                    if("1".equals(priceRoundSet) || "2".equals(priceRoundSet)){
                                        tvTotalMoney.setText(Arith.round(Mutils.fu2Zero(endValue), 0) + "");
                                    } else {
                                        tvTotalMoney.setText(Mutils.removeZero(Mutils.fu2Zero(endValue) + ""));
                                    }

                                    tv_heji.setText(tvTotalMoney.getText().toString());


                                }

                            } else { // 正常现金下单

                                mTvMsg.setText("应付："); // 应付
                                tv_sp_price_unit.setVisibility(View.VISIBLE);

                                if (!TextUtils.isEmpty(addorderCxBean.getGiftName())) { // 不为空 代表有赠品

                                    ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean bzGoodsNamesBean = new ShopCarPolicyBean.CompageSalesCarBean.GoodsNamesBean();
                                    bzGoodsNamesBean.setGoodsId(addorderCxBean.getGiftId());
                                    bzGoodsNamesBean.setGoodsName(addorderCxBean.getGiftName());
                                    bzGoodsNamesBean.setImgSrc(addorderCxBean.getGiftNewImgSrc());
                                    bzGoodsNamesBean.setInputNum(addorderCxBean.getGiftNum());
                                    // The item's own gift goes first as a fixed gift row.
                                    goodsNames.add(0, bzGoodsNamesBean);

                                }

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

                        // Points are loaded after the promotion reply whatever its state.
                        getUserIntegral();// 获取用户当前积分
                        break;
                    // Order placement result. A limited-time single item enters the queue. Any
                    // other order reads the created orders and hands them to payMoney.
                    case 3:// 下单结果
                        myProgressDialog.dismiss();

                        if ((goodsBean != null) && (shopCarBean == null) && (goodsBeanList == null) && (limit == 1)) {

                            if (!canUseItegralAndCouponShowSign) {
                                redPackMoneyTv.setText("暂无可用优惠券");
                                redPackMoneyTv.setTextColor(getResources().getColor(R.color.calx));
                                redPackLayout.setClickable(false);
                            }

                            // The queue path reads the reply as plain JSON and polls after one
                            // second.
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

                                    resultBean = orderBean.getResult().get(0);

                                    // The cart order now exists, so failure and cancel paths close
                                    // the screen.
                                    if (isShopCar == 1) {
                                        isShopCar = 2;
                                    }

                                    // Tells the caller the checkout did not return a normal OK
                                    // result.
                                    setResult(RESULT_CANCELED);

                                    // Recorded before payMoney so submit afterwards only offers
                                    // the order list.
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
                    // Address list: one entry is used directly, otherwise the entry flagged as
                    // default. It also sets the logistics row and starts the next requests.
                    case 2://获取收货地址信息
                        AdressBean adressBean = ParseUtils.parseJson(result, AdressBean.class);

                        if (adressBean.getState() == 1) {

                            // The logistics-company row appears only when the server asks for a
                            // choice.
                            if ("1".equals(adressBean.getIsChooseFreightCom())) {

                                mLlLogisticsCom.setVisibility(View.VISIBLE);

                            } else {

                                mLlLogisticsCom.setVisibility(View.GONE);

                            }

                            List<AdressBean.AdressEntity> list = adressBean.getResult();
                            if (list.size() != 0) {

                                if (list.size() == 1) { // 只有一个收货地址

                                    AdressBean.AdressEntity adressList = list.get(0);
                                    tvNoMsg.setVisibility(View.GONE);
                                    llAddressMsg.setVisibility(View.VISIBLE);
                                    firstId = list.get(0).getId();
                                    tvConsigneeName.setText(adressList.getName() + "      " + adressList.getMobileTel()); //收货人
                                    tvConsigneeAddress.setText(adressList.getProvinceName() + adressList.getCityName() + adressList.getCountyName() + adressList.getAddress());  // 收货地址
                                    address = adressList.getAddress();
                                    cityName = adressList.getCityName();
                                    countyName = adressList.getCountyName();
                                    userName = adressList.getName();
                                    provinceName = adressList.getProvinceName();

                                } else {

                                    for (int i = 0; i < list.size(); i++) {
                                        // Only the first address flagged 1 is used. With none
                                        // flagged the address stays unset.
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

                                // When no address was applied the empty-address prompt is shown,
                                // and submit then refuses to go on.
                                if (llAddressMsg.getVisibility() == View.GONE) {
                                    tvNoMsg.setVisibility(View.VISIBLE);
                                }

                                // A single item from details loads promotion data, which then
                                // loads points. Other orders load invoice defaults and points in
                                // parallel.
                                if ((goodsBean != null) && (shopCarBean == null)) {
                                    getCxContent();
                                } else {
                                    getInvoicContent();
                                    getUserIntegral();
                                }

                            } else {

                                tvNoMsg.setVisibility(View.VISIBLE);
                                llAddressMsg.setVisibility(View.GONE);
                                myProgressDialog.dismiss();
                                getUserIntegral();

                            }
                        } else {
                            tvNoMsg.setVisibility(View.VISIBLE);
                            tvNoMsg.setText("收货地址加载失败请选择");
                            ZCUtils.showMsg(ShopOrderActivity.this, adressBean.getMessage());
                            myProgressDialog.dismiss();
                            getUserIntegral();
                        }
                        break;

                    // Queue status: state 1 turns the result into order beans for payMoney, state
                    // 2 polls again after a second, and any other state ends the queue and
                    // re-enables submit.
                    case 18:// 查询排队状态
                        myProgressDialog.dismiss();
                        Log.i("正在等待中....", result + "随机数：" + mUuid);
                        QueuingStateBean queingStateBean = ParseUtils.parseJson(result, QueuingStateBean.class);

                        if (queingStateBean.getState() == 1) {

                            alertDialog.dismiss();

                            mOrderDetailId = queingStateBean.getClientInternetOrderId();

                            List<FromShopCarOrDetailsOrderBean.ResultBean> mBeanList = new ArrayList<>();

                            if ((queingStateBean.getResult() != null) && (queingStateBean.getResult().size() != 0)) {

                                orderNumber = queingStateBean.getResult().get(0).getNumber();


                                // Only the fields payMoney and the popup use are copied, including
                                // the original id the mini-program flows need.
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
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // UI thread
                                    getQueuingState();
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
                    // Credit check result. The alert views are inflated again here so the dialogs
                    // below write into a fresh layout.
                    case 7:// 验证是否可以下单
                        myProgressDialog.dismiss();
                        view = View.inflate(ShopOrderActivity.this, R.layout.view_alertdialog, null);

                        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_dialog_title);
                        imageViewAlert = (ImageView) view.findViewById(R.id.imageView1);
                        mTextViewAlertTitle = (TextView) view.findViewById(R.id.textView1);

                        mTextViewMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
                        mButtonOK = (Button) view.findViewById(R.id.btn_alert_ok);
                        mButtonNO = (Button) view.findViewById(R.id.btn_alert_no);

                        Gson gson1 = new Gson();
                        final UserCreditBean ucbean = gson1.fromJson(result, UserCreditBean.class);

                        // A failed check shows its message and makes submit usable again.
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

                            // Customer roles in the mall get orange or theme-coloured dialog
                            // styling, and other users get the default.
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
                                rlTitle.setBackgroundResource(0);
                                rlTitle.setBackground(getResources().getDrawable(R.drawable.alert_title));
                                mButtonOK.setBackgroundResource(R.drawable.alert_right_selector);
                                mButtonNO.setBackgroundResource(R.drawable.alert_left_selector);

                            }

                            // A local dialog over the fresh view, separate from the inherited
                            // alertDialog field.
                            final MyDialog alertDialog = new MyDialog(ShopOrderActivity.this, 0, 0, view, R.style.dialog);

                            alertDialog.show();

                            mTextViewMsg.setText(ucbean.getOtherStoreInfo());
                            mButtonNO.setText("取消");
                            mButtonOK.setText("确认");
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

                // Any error while handling a reply shows a login-timeout dialog, but only when no
                // alert exists yet. OK there closes every activity.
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

        @Override
        public void onResponseFailure(String result, String resultCode) {

            if(isFinishing()){
                return;
            }

            myProgressDialog.dismiss();

            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            // Timeouts and refused connections get fixed messages. Any other error shows the raw
            // error text.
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
