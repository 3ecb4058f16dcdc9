/*
 * Shows the client's orders in a pull-to-refresh list and runs the actions on each order: delete,
 * cancel, confirm receipt, evaluate, buy again, view logistics, view tyre numbers and pay. Most
 * requests go through the shared netUtil, and the inherited condition field, set just before each
 * request, picks the branch of MyOnResponseNetFinish that parses the reply, so these requests have
 * to run one at a time. Paying is a chain: operateOrder copies the order's identifiers, getSetting
 * and getClientorderinfo4pay load the wallet settings and pay info, getPayMethodMul sorts the
 * methods, showPayMethodDialog2 takes the user's choice, judgeDebt runs a credit check,
 * updateClientorder4pay saves the choice, and judgeRequest starts the chosen channel. Results come
 * back through the EventBus handler, the Alipay handler, or the onStart and onResume reloads that
 * run after an outside pay page returns.
 */
package com.solrinix.app.client.fragment;

import static com.solrinix.app.utils.Constant.DIY_THEMECOLOR;
import static com.solrinix.app.utils.Constant.SEARCH_MENU;
import static com.solrinix.app.utils.Constant.SEARCH_MENU_SIGN;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solrinix.app.PayPicBarActivity;
import com.solrinix.app.WebviewCustomerActivity;
import com.solrinix.app.alipay.AliPayResult;
import com.solrinix.app.bean.AlipayBean;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.OrderBean;
import com.solrinix.app.bean.OrderInfoPayBean;
import com.solrinix.app.bean.PayMetherBean;
import com.solrinix.app.bean.ShopOrderSetBean;
import com.solrinix.app.bean.ShouyinbaoBean;
import com.solrinix.app.bean.WeiXinBean;
import com.solrinix.app.client.ClientHomeActivity;
import com.solrinix.app.client.ClientLogisticsActivity;
import com.solrinix.app.client.ClientTyreNumActivity;
import com.solrinix.app.client.ConfirmReceiptActivity;
import com.solrinix.app.client.GoodsEvaluateActivity;
import com.solrinix.app.client.MyEvaluateActivity;
import com.solrinix.app.client.OrderDetailsActivity;
import com.solrinix.app.client.StateMentOfAccountActivity;
import com.solrinix.app.client.adapter.MyOrderAdapter2;
import com.solrinix.app.client.adapter.PayStyleAdapter;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.client.bean.UpdateLine2UnlineBean;
import com.solrinix.app.client.bean.UserCreditBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ShapeCreator;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import dialog.PayMethodPop;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 定义：订单主页面
 */
public class OrderAllFragment extends BaseFragment implements OnClickListener {

    /**
     * Tag handed back by getFragmentName.
     */
    private final String TAG = "OrderAllFragment";

    /**
     * Values for the inherited condition field. Each request method sets one just before calling
     * netUtil, and onResponseSucceed switches on it to choose a parser. The numbers 6 and 7 also
     * appear as REQUERT_CHECK and EVALUATE, but those are only activity request codes compared in
     * onActivityResult, so the two sets never meet.
     */
    private final int QUERYORDER = 1;// 查询订单
    private final int DELETEORDER = 2;// 删除订单
    private final int CANCLEORDER = 3;// 取消订单
    private final int AFFIRMORDER = 4;// 确认收货
    private final int NEXT_ORDER = 5; // 再来一单
    private final int GET_CLIENTORDERINFO4PAY = 6; // 在线支付信息接口
    private final int GETCREDIT = 7; //校验当前信用额度
    /**
     * Empty-state layout. It is shown in place of the list whenever a query reply or a delete
     * leaves orders empty.
     */
    private LinearLayout llNoData;
    private MyOnResponseNetFinish myOnResponseNetFinish;
    // 查询订单
    private String queryOrderUrl;
    /**
     * Count of date windows in dateList, set from the first page's reply. onRefresh stops asking
     * for more once pageNo reaches it.
     */
    private int totalPage;
    /**
     * Index in dateList of the window last asked for. 0 stands for the opening query, which is
     * sent with empty dates.
     */
    private int pageNo;
    /**
     * Row data for orderAdapter, built once and never reassigned. Every change is made in place
     * and followed by notifyDataSetChanged, so the adapter and this fragment always index the same
     * list.
     */
    private List<OrderBean.ResultEntity> orders = new ArrayList<>();
    private MyOrderAdapter2 orderAdapter;
    private PullToRefreshListView listview;
    private ListView mLvList;
    private String deleteOrderUrl_affirm;
    private String cancleOrderUrl;
    private String affirmOrderUrl;
    private MOrderDeleteListener mOrderDeleteListener = null;// 删除订单监听
    private MOrderOperateListener mOrderOperateListener = null;// 订单操作监听
    private MClickOrderListener mOrderClickListener = null;// 单击订单监听
    private MBuyAgainListener buyAgainListener = null;// 订单回购监听
    private ToLookLogListener toLookLogListener = null;// 查看物流日志监听
    private String buyAgainUrl;
    /**
     * Time in milliseconds of the last getData request, or 0 before the first one.
     * setUserVisibleHint compares against it.
     */
    private long refreshTime = 0;// 记录刷新时间

    /**
     * Request codes for startActivityForResult. onActivityResult matches them with particular
     * result codes to decide whether to reload the list.
     */
    private final int REQUERT_CHECK = 6;// 查看订单详情
    private final int EVALUATE = 7; // 订单评价
    private final int CONFIRM = 8; // 确认收货

    /**
     * True only after getData has sent a query during the current visibility. setUserVisibleHint
     * clears it, and the delete and operate listeners ignore taps while it is false.
     */
    private boolean visibleToUser = false;

    // 订单当前的操作位置
    private int operatePosition = -1;    private boolean isAssess = false;
    /**
     * An empty mStartDate tells getData to start over from the first window and to reset pageNo,
     * totalPage and endDate.
     */
    private String mStartDate = "";//开始日期
    /**
     * Set when an outside pay page is opened. onStart reads it for modes 9 and 10 so that one
     * return triggers one reload.
     */
    private boolean isJump = false;
    private String endDate = "";//结束日期
    /**
     * Date windows sent with the first page's reply. Each pull-up loads the next window's start
     * and end dates.
     */
    private List<OrderBean.DateListBean> dateList = new ArrayList<OrderBean.DateListBean>();
    /**
     * zhuFuId is the id of the chosen pay-method bean and is sent as onlinePaymentModeId in every
     * channel request. It differs from onLinePaymentModeId, the mode code that judgeRequest
     * dispatches on.
     */
    private String zhuFuId;
    /**
     * The dialog rewrites payMethod on every selection change. judgeDebt and updateClientorder4pay
     * send it as payOnLineSign.
     */
    private String payMethod = "0";// 1常规在线 0 线下
    /**
     * The confirm button sets both values. The money is the text of the wallet-deduction view with
     * its "-￥" prefix removed, for example "-￥120" gives "120".
     */
    private String useWalletSign = "0";
    private String useWalletMoney = "0";

    /**
     * Copied from the chosen order by the pay branch of operateOrder and used as the order number
     * in channel requests. money is passed on only by showPayMethodDialog.
     */
    String orderNum;
    String orderID;
    String money;

    /**
     * Holds log lines for each mini-program launch. After every append the whole text is written
     * to the "payLog" preference. It is never cleared, so later payments in the same fragment add
     * to the earlier lines.
     */
    private StringBuilder sbLog = new StringBuilder();

    /**
     * payMetherList holds the online methods, meaning every mode code other than "2" and "99".
     * payMetherUnlineList holds the mode "2" methods. getPayMethodMul refills both lists for each
     * payment.
     */
    private List<PayMetherBean.ResultBean> payMetherList = new ArrayList<>();
    private List<PayMetherBean.ResultBean> payMetherUnlineList = new ArrayList<>();
    /**
     * The rows last picked in the offline and online lists. The confirm button reads them to
     * decide which method to submit.
     */
    private PayMetherBean.ResultBean unLineBean;
    private PayMetherBean.ResultBean currentLineBean;
    //钱包状态
    private PayMetherBean.ResultBean walletStyleBean;
    // 钱包标识
    private boolean hasWalletStyle = false;
    /**
     * basicPhoneWallwt set to "1", together with a "99" method in the reply, turns on the wallet
     * row. The second value picks how the wallet tips popup lays out each company: "0" shows
     * company and department, "1" shows company only, and "2" adds nothing.
     */
    private String basicPhoneWallwt;
    private String gxClientClientarrearagequotaSelectmode;
    /**
     * Mode code of the chosen method. It drives the dispatch in judgeRequest and the reload checks
     * in onStart and onResume. Nothing clears it after payment, so those checks keep acting on it
     * when the user returns later.
     */
    private String onLinePaymentModeId;
    /**
     * Amount still due when confirm was pressed, as a double's text such as "380.0". For mode 16
     * it is passed to PayPicBarActivity.
     */
    private String payResultMoney;
    private final String mMode = "01";
    /**
     * The reply from getClientorderinfo4pay. getPayMethodMul reads its wallet totals, the dialog
     * reads its tips and online-only flag, and updateClientorder4pay reads its maps.
     */
    private OrderInfoPayBean orderInfoPayBean; //在线支付信息

    /**
     * The online cut for the order being paid, run through removeZero. string2double turns an
     * empty or unparseable value into 0, which means no cut.
     */
    private String onLineDivPrice; //在线减免金额
    /**
     * mAdapter lists the online methods and mUnlineAdapter the offline ones. getCurrentSelect
     * returns -1 when nothing is picked. Picking in one list clears the other, so at most one row
     * across both lists is selected.
     */
    private PayStyleAdapter mAdapter;
    private PayStyleAdapter mUnlineAdapter;
    /**
     * Signed order string from the toPay reply. It is set before the worker thread starts, and
     * alipayRunnalbe reads it there.
     */
    private String alipayOrderInfo = "";
    /**
     * Application context, used for toasts and requests whose callbacks can run after the activity
     * goes away.
     */
    private Context context;
    private SpUtils spUtils;
    private View fragmentView;
    /**
     * Fields of the identity popup built by showPopWindown.
     */
    EditText etName, etIdCard, etCardNumber;
    Button btnConfirm, btn_cancel;

    /**
     * Pay URLs that came with the order row. When one is present, judgeRequest opens it directly
     * instead of asking the server for a new one.
     */
    String mQrCode;
    String mQrCode2;

    /**
     * Reloads from the first date window each time the fragment becomes visible while its view is
     * showing and the network is up. The elapsed test only requires more than 1 millisecond, so in
     * practice every call after the first query passes it. visibleToUser is cleared first and only
     * getData sets it again, so order actions stay off until a query has actually been sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        visibleToUser = false;
        if (isVisibleToUser) {
            if (isVisible() && isConnected) {
                if (refreshTime == 0 || (refreshTime != 0 && System.currentTimeMillis() - refreshTime > 1)) {
                    orders.clear();
                    dateList.clear();
                    // The query's reply closes this dialog, through onResponseSucceed or
                    // onResponseFailure.
                    myProgressDialog.show();
                    // Clearing the start date makes getData reset pageNo, totalPage and endDate
                    // and load the first window.
                    mStartDate = "";
                    endDate = "";
                    // 查询订单
                    getData();
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Inflates the list layout and registers the WeChat app id with the SDK before any pay request
     * is sent. The id comes from the string resource, or from the "wxappid" preference when the
     * resource is empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero refreshTime lets the first visibility always trigger a load.
        refreshTime = 0;
        context = getActivity().getApplicationContext();
        View v = inflater.inflate(R.layout.activity_lv_detail, null);
        spUtils = SpUtils.getInstance(getActivity());
        api = WXAPIFactory.createWXAPI(getActivity(), null);
        String xmlAppid = getResources().getString(R.string.wx_appid);
        String spAppid = spUtils.getString("wxappid", "");
        String wxAppid = TextUtils.isEmpty(xmlAppid) ? spAppid : xmlAppid;
        api.registerApp(wxAppid);
        return v;
    }


    /**
     * Sticky events are delivered on the main thread, so one posted while the fragment was stopped
     * still arrives after onStart registers. Type 11 carries a WeChat pay outcome: name 0 marks
     * the order paid, and name 1 shows a warning that the status did not sync. A name of 3 with
     * any other type reloads the list after a mini-program payment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
        if (messageEvent.getType() == 11) {
            Log.e("-------orderall", "orderall");
            if (messageEvent.getName() == 0) { //微信支付成功
                buySuccess(0);
            } else if (messageEvent.getName() == 1) { //支付成功但状态同步失败
                buySuccess(1);
            }
            // Clears every sticky event on the default bus, not just this one. Without this, the
            // same pay result would be delivered again on the next onStart, which registers again.
            EventBus.getDefault().removeAllStickyEvents();

        } else if (messageEvent.getName() == 3) {
            Log.e("hel", "onStart: 小程序支付返回");
            isJump = false;
            orders.clear();
            dateList.clear();
            myProgressDialog.show();
            mStartDate = "";
            getData();
        }

    }

    /**
     * Registering here and unregistering in onStop limits event delivery to the started state. On
     * return from an outside pay page, modes 9 and 10 reload once when isJump is set and the
     * fragment is visible. Mode 13 reloads on every start for as long as it stays the chosen mode.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Clearing isJump makes one return from the pay page cause only one reload.
        if (("9".equals(onLinePaymentModeId) || "10".equals(onLinePaymentModeId)) && isJump && getUserVisibleHint()) {
            isJump = false;
            orders.clear();
            dateList.clear();
            myProgressDialog.show();
            mStartDate = "";
            getData();
        }
        if (!TextUtils.isEmpty(onLinePaymentModeId) && onLinePaymentModeId.equals("13")) {
            Log.e("hel", "onStart: 小程序支付返回");
            isJump = false;
            orders.clear();
            dateList.clear();
            myProgressDialog.show();
            mStartDate = "";
            getData();
        }

    }

    /**
     * For modes 14 and 15, which leave the app for a mini program, the list reloads on every
     * resume. With no mode chosen yet it does nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(onLinePaymentModeId)) {
            return;
        }
        if (!TextUtils.isEmpty(onLinePaymentModeId) && (onLinePaymentModeId.equals("14") || onLinePaymentModeId.equals("15"))) {
            isJump = false;
            orders.clear();
            dateList.clear();
            // The adapter is told the list is empty before the reload, so it never draws stale
            // rows against the cleared list.
            orderAdapter.notifyDataSetChanged();
            myProgressDialog.show();
            mStartDate = "";
            getData();
        }
    }

    /**
     * Pairs with the registration in onStart, so events are only received between start and stop.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this); //取消绑定
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Binds the views and builds each action URL from base_url. It then attaches one listener per
     * adapter callback and wires the list. PULL_FROM_END means only a pull-up at the bottom calls
     * MyOnRefreshListener, which loads the next date window.
     */
    private void initView(View view) {
        this.fragmentView = view;
        llNoData = view.findViewById(R.id.ll_msg);
        mLvList = view.findViewById(R.id.listView);
        // Anchor view that showPayMethodDialog2 uses to place its popup.
        bgLayout = view.findViewById(R.id.bgLayout);
        mLvList.setVisibility(View.GONE);
        listview = view.findViewById(R.id.PRlistView);
        listview.setVisibility(View.VISIBLE);
        queryOrderUrl = base_url + "/PhoneClientOrderQueryAction.do?method=phonePagedQueryByClient";
        deleteOrderUrl_affirm = base_url + "/PhoneClientOrderInvalidateAction.do?method=invalidateItByClientOfReceived";
        cancleOrderUrl = base_url + "/PhoneClientOrderInvalidateAction.do?method=cancelFinishByClient";
        affirmOrderUrl = base_url + "/PhoneReceiveGoodsAction.do?method=buildReceiveGoods4App";
        buyAgainUrl = base_url + "/MobilePhoneShoppingCartAction.do?method=saveByClientBuyAgain";
        myOnResponseNetFinish = new MyOnResponseNetFinish();
        // Every request sent through netUtil's condition-based calls reports to this one listener.
        netUtil.setmOnResponseNetFinishListener(myOnResponseNetFinish);
        orderAdapter = new MyOrderAdapter2(mActivity, orders);
        mOrderDeleteListener = new MOrderDeleteListener();
        orderAdapter.setDeleteOrderListener(mOrderDeleteListener);
        mOrderOperateListener = new MOrderOperateListener();
        orderAdapter.setOperateOrderListener(mOrderOperateListener);
        mOrderClickListener = new MClickOrderListener();
        orderAdapter.setClickListener(mOrderClickListener);
        buyAgainListener = new MBuyAgainListener();
        orderAdapter.setBuyAgainListener(buyAgainListener);
        toLookLogListener = new ToLookLogListener();
        orderAdapter.setTyreNumListener(mTyreNumListener);
        orderAdapter.setLookLog(toLookLogListener);
        listview.setAdapter(orderAdapter);
        listview.setOnRefreshListener(new MyOnRefreshListener());
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

    }

    /**
     * setUserVisibleHint skips loading while isVisible() is still false. This call covers a
     * fragment that is already marked visible when its activity is created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 查询订单
        if (isConnected) {
            if (getUserVisibleHint()) {
                myProgressDialog.show();
                getData();
            }
        }
    }

    /**
     * When mStartDate is empty this is a fresh first-page query: pageNo, totalPage and endDate are
     * zeroed, and the reply will rebuild dateList. Otherwise it asks for the window that onRefresh
     * copied in. Nothing is sent when offline, and refreshTime and visibleToUser are then left
     * unchanged.
     */
    private void getData() {
        if (TextUtils.isEmpty(mStartDate)) {
            pageNo = 0;
            totalPage = 0;
            endDate = "";
        }
        if (isConnected) {
            // Set before sending, so the reply is parsed as a page of orders.
            condition = QUERYORDER;
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            params.addBodyParameter("outStoreState", "");
            params.addBodyParameter("startDate", mStartDate);
            params.addBodyParameter("endDate", endDate);
            params.addBodyParameter("version", "1");
            netUtil.getNetPostRequest(queryOrderUrl, params);
            refreshTime = System.currentTimeMillis();
            visibleToUser = true;
        }
    }


    /**
     * Parses a money string after removing thousands separators. For example "1,280.50" gives
     * 1280.5. Null, empty and unparseable input all give 0 instead of throwing, which is why the
     * dialog can treat a missing cut or balance as zero.
     */
    public double string2double(String text) {
        double num = 0;
        try {
            if (!TextUtils.isEmpty(text)) {
                num = Double.valueOf(text.replaceAll(",", ""));
            }
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * Drops a trailing ".0" that Java adds when a double is turned into text. For example 500.0 +
     * "" becomes "500.0", which is shown as "500", while "12.5" is left unchanged. Null input
     * raises an exception that is caught, and null is returned.
     */
    public String removeZero(String money) {
        try {
            if (money.endsWith(".0")) {
                money = money.replace(".0", "");
            }
        } catch (Exception e) {
        }
        return money;
    }

    /**
     * First step of the pay chain. On state "1" it stores the wallet switch and the tips layout
     * mode, then calls getClientorderinfo4pay, which keeps the progress dialog open. Any other
     * state, a failed parse or a network error shows a message and closes the dialog.
     */
    private void getSetting() {
        myProgressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getSettingsBeforeClientOrder", map, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                ZCUtils.showMsg(getActivity(), e.getMessage());
                myProgressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                try {
                    ShopOrderSetBean shopOrderSetBean = new Gson().fromJson(response, ShopOrderSetBean.class);
                    // A null data object makes the getters below throw, and the catch turns that
                    // into the generic retry message.
                    if ("1".equals(shopOrderSetBean.getState())) {
                        ShopOrderSetBean.DataBean data = shopOrderSetBean.getData();
                        basicPhoneWallwt = data.getBASIC_PHONE_WALLWT();
                        gxClientClientarrearagequotaSelectmode = data.getGX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE();
                        getClientorderinfo4pay();
                    } else {
                        ZCUtils.showMsg(getActivity(), shopOrderSetBean.getMessage());
                        myProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(getActivity(), "出现了一些问题，请稍候重试");
                    myProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Runs after the pay info has loaded, so operatePosition must point at the order being paid
     * and orderInfoPayBean must be filled. It sends the order's company ids and sales policy id,
     * and splits the reply into three parts. For example, mode codes "1", "2", "5" and "99" give
     * online ["1","5"], offline ["2"] and the "99" bean as the wallet.
     */
    private void getPayMethodMul() {
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

        String comComId = orders.get(operatePosition).getComId();
        if (!TextUtils.isEmpty(comComId)) {
            map.put("comIds", comComId);
        }
        String clientSalesPolicyGoodsNewId = orders.get(operatePosition).getClientSalesPolicyGoodsNewId();
        if (!TextUtils.isEmpty(clientSalesPolicyGoodsNewId)) {
            map.put("clientSalesPolicyGoodsNewId", clientSalesPolicyGoodsNewId);
        }
        // Asks for online methods only when the shop requires online payment for orders paid with
        // points and this order used points.
        if (("1".equals(spUtils.getString("pointismustonlinepaymentsign", ""))) && "1".equals(orders.get(operatePosition).getIsUsedIntegral())) {
            map.put("onlyOnlinePaymentSign", "1");
        }
        netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAction.do?method=pagedQueryOnLinePaymentMode4ManyComPay", map, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                try {
                    PayMetherBean payMetherBean = new Gson().fromJson(response, PayMetherBean.class);
                    String state = payMetherBean.getState();
                    if ("1".equals(state)) {
                        if (Mutils.listNoEmpty(payMetherBean.getResult())) {
                            // Both lists and the wallet state are reset before refilling, so
                            // opening the dialog again for another order never carries over stale
                            // rows.
                            payMetherList.clear();
                            payMetherUnlineList.clear();
                            hasWalletStyle = false;
                            walletStyleBean = null;
                            List<PayMetherBean.ResultBean> result = payMetherBean.getResult();
                            for (int i = 0; i < result.size(); i++) {
                                String paymentModeId = result.get(i).getOnLinePaymentModeId();
                                // A null mode code throws here, and the catch shows the generic
                                // retry message.
                                if (paymentModeId.equals("2") || paymentModeId.equals("99")) {
                                    if (paymentModeId.equals("2")) {    //线下类型
                                        payMetherUnlineList.add(result.get(i));
                                    } else if (paymentModeId.equals("99")) {  //钱包
                                        hasWalletStyle = true;
                                        walletStyleBean = result.get(i);
                                        // The wallet's remaining money, prepayment, spendable
                                        // amount and cut flag are copied from the pay info onto
                                        // the wallet bean, so the dialog reads them all from one
                                        // place.
                                        if (orderInfoPayBean != null && orderInfoPayBean.getData().getWallet() != null) {
                                            walletStyleBean.setMoney(orderInfoPayBean.getData().getWallet().getSumLeaveMoney()); //剩余的
                                            walletStyleBean.setAllArrearageMoney(orderInfoPayBean.getData().getWallet().getSumAllArrearageMoney());
                                            walletStyleBean.setSumCurrentUseMoney(orderInfoPayBean.getData().getWallet().getSumCurrentUseMoney());
                                            walletStyleBean.setOnlineFavourableSignUseWallet(orderInfoPayBean.getData().getWallet().getOnlineFavourableSignUseWallet());
                                        }
                                    }
                                } else {
                                    payMetherList.add(result.get(i));
                                }
                            }
                            showPayMethodDialog2();
                            Log.e("--------", "onResponse: 走了弹窗");
                        } else {
                            ToastUtil.showShortToast(payMetherBean.getMessage());
                        }
                    } else if ("2".equals(state)) {
                        // State "2" shows the server's message in the shared alert with only the
                        // close button. No pay dialog opens.
                        showAlertDialog();
                        mTextViewMsg.setText(payMetherBean.getMessage());
                        mButtonOK.setVisibility(View.GONE);
                        mButtonNO.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                    } else {
                        ZCUtils.showMsg(context, "" + payMetherBean.getMessage());
                    }

                } catch (Exception e) {
                    ZCUtils.showMsg(context, "出现了一些问题，请稍候重试");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                ZCUtils.showMsg(context, "连接服务器失败");
            }
        });
    }

    private RelativeLayout bgLayout;
    PopupWindow popupWindow;

    /**
     * Builds the pay popup and keeps its state across clicks. That state lives in the text views,
     * payMethod, the check flag on walletStyleBean and the two adapters' selections. The confirm
     * button reads the due amount back from tv_needpay_money, so every branch below has to keep
     * that text as "￥" followed by a number. It must run only after getPayMethodMul has filled the
     * lists and the wallet bean.
     */
    private void showPayMethodDialog2() {

        View view = View.inflate(context, R.layout.pop_paymether_2, null);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_old_price = view.findViewById(R.id.tv_old_price);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        TextView tv_tip = view.findViewById(R.id.tv_tip);
        TextView tv_unLine_title = view.findViewById(R.id.tv_unLine_title);
        RelativeLayout rl_pay_unLine = view.findViewById(R.id.rl_pay_unLine);
        RecyclerView rv_unline = view.findViewById(R.id.rv_unline);

        ImageView closeIv = view.findViewById(R.id.closeIv);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        TextView tv_wallet_div_money = view.findViewById(R.id.tv_wallet_div_money);
        //单选按钮
        ImageView item_wallt_check = view.findViewById(R.id.item_wallt_check);
        //钱包余额
        TextView tv_wallet_money = view.findViewById(R.id.tv_wallet_money);
        //需支付金额
        TextView tv_needpay_money = view.findViewById(R.id.tv_needpay_money);
        LinearLayout ll_wallt = view.findViewById(R.id.ll_wallt);
        ImageView iv_orderTips = view.findViewById(R.id.iv_orderTips);


        TextView tv_line_title = view.findViewById(R.id.tv_line_title);
        LinearLayout ll_line_content = view.findViewById(R.id.ll_line_content);

        Mutils.setThemeRoundBg(tv_ok);

        // A full-screen, focusable popup that takes key input while shown. Dismissing it needs no
        // cleanup, so the dismiss listener is empty.
        popupWindow = new PopupWindow(view);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        titleTv.setText("支付订单");

        popupWindow.setAnimationStyle(R.style.popup_bottom_anim);
        // The popup sits at the bottom of bgLayout, with a y offset of half the display height.
        popupWindow.showAtLocation(bgLayout, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT,
                getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight() / 2);

        // The tips icon appears only when the wallet has at least one per-company detail row to
        // list.
        if (orderInfoPayBean != null && orderInfoPayBean.getData().getWallet() != null) {
            List<OrderInfoPayBean.DataBean.WalletBean.DetailListBean> detailList = orderInfoPayBean.getData().getWallet().getDetailList();
            if (detailList != null && detailList.size() > 0) {
                iv_orderTips.setVisibility(View.VISIBLE);
            }
        }

        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // The displayed total is the balance total plus the online cut. For example "480" and "20"
        // give 500.0, stored as "500.0" and shown as "500". Cut prices are later derived from this
        // sum.
        double outPrice = string2double(orders.get(operatePosition).getSumUseBalanceTotal());
        double onlineFavourable = string2double(orders.get(operatePosition).getOnlineFavourable()); //在线减免
        double onlinePrice = outPrice + onlineFavourable; //所有的
        String totalMoney = onlinePrice + "";
        tv_price.setText(removeZero(totalMoney));
        tv_needpay_money.setText("￥" + removeZero(totalMoney));

        // The offline section shows only if the reply held at least one mode "2" method.
        if (payMetherUnlineList.size() > 0) {  //有线下支付方式
            rl_pay_unLine.setVisibility(View.VISIBLE);
            tv_unLine_title.setVisibility(View.VISIBLE);
        } else {
            rl_pay_unLine.setVisibility(View.GONE);
            tv_unLine_title.setVisibility(View.GONE);
        }

        mUnlineAdapter = new PayStyleAdapter(payMetherUnlineList);
        rv_unline.setNestedScrollingEnabled(false);
        rv_unline.setHasFixedSize(true);
        rv_unline.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_unline.setAdapter(mUnlineAdapter);

        // The wallet row needs both a "99" method and the setting set to "1". When the remaining
        // money is zero or less only "¥ 0" is shown; otherwise the balance and its prepayment part
        // are shown.
        if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1")) { //走了有钱包 走钱包的显示
            ll_wallt.setVisibility(view.getVisibility());
            String allArrearageMoney = walletStyleBean.getAllArrearageMoney();
            String money2 = walletStyleBean.getMoney();
            if (string2double(money2) <= 0) {
                tv_wallet_money.setText("钱包: ¥ 0");
            } else {
                tv_wallet_money.setText("钱包: ¥" + walletStyleBean.getMoney() + "\t\t其中预付款: " + allArrearageMoney);
            }
        }
        //在线减免
        if (string2double(onLineDivPrice) > 0) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText("选择以上线上支付方式，下单立减" + onLineDivPrice + "元");
        } else {
            tv_tip.setVisibility(View.GONE);
        }


        // Builds one block per company according to the tips layout mode and shows it under the
        // wallet check mark. Mode "2" appends nothing, which leaves the text empty and skips the
        // popup.
        iv_orderTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoPayBean == null || orderInfoPayBean.getData() == null) {
                    return;
                }
                if (orderInfoPayBean.getData().getWallet() != null) {
                    List<OrderInfoPayBean.DataBean.WalletBean.DetailListBean> detailList = orderInfoPayBean.getData().getWallet().getDetailList();

                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < detailList.size(); i++) {
                        String jcComName = detailList.get(i).getJcComName();
                        String jcComDepartmentName = detailList.get(i).getJcComDepartmentName();
                        String leaveMoney = detailList.get(i).getLeaveMoney();
                        String allArrearageMoney = detailList.get(i).getAllArrearageMoney();
                        if (gxClientClientarrearagequotaSelectmode.equals("0")) {
                            sb.append("公司: " + jcComName + "\t\t部门: " + jcComDepartmentName + "\n" +
                                    "钱包: " + leaveMoney + "\t\t其中预付款: " + allArrearageMoney + "\n");

                        } else if (gxClientClientarrearagequotaSelectmode.equals("1")) {

                            sb.append("公司: " + jcComName + "\n" +
                                    "钱包: " + leaveMoney + "\t\t其中预付款: " + allArrearageMoney + "\n");

                        } else if (gxClientClientarrearagequotaSelectmode.equals("2")) {
                        }
                    }
                    if (TextUtils.isEmpty(sb.toString())) {
                        return;
                    }
                    showpopwindow(item_wallt_check, sb.toString());
                }

            }
        });


        //可用的钱 （剩余-预付款）
        String sumCurrentUseMoney = walletStyleBean != null ? walletStyleBean.getSumCurrentUseMoney() : "";
        // The spendable amount (sumCurrentUseMoney) and the prepayment (allArrearageMoney) are
        // read once from the wallet bean, and are empty when there is no wallet. These, useCut and
        // the cut flag below are captured by the listeners as they stood when the dialog opened.
        // useCut holds when the prepayment covers the whole total: a prepayment of 600 against 500
        // gives true, 400 gives false, and an empty prepayment gives false.
        String allArrearageMoney = walletStyleBean != null ? walletStyleBean.getAllArrearageMoney() : "";
        // 可用线上支付优惠
        boolean useCut = !TextUtils.isEmpty(allArrearageMoney) && string2double(allArrearageMoney) >= string2double(totalMoney);

        //1 能用
        String onlineFavourableSignUseWallet = walletStyleBean != null ? walletStyleBean.getOnlineFavourableSignUseWallet() : "";

        // A tap on the wallet row is ignored while an offline method is picked, because picking
        // offline already set the wallet state. With nothing spendable, the wallet cannot be used
        // against a positive total. Otherwise the tap toggles the wallet and recomputes price,
        // deduction and due amount for whichever online method is picked.
        ll_wallt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUnlineAdapter.getCurrentSelect() != -1) { 	//已选中下面的线下支付方式
                    return;
                }
                if (string2double(sumCurrentUseMoney) <= 0) { //可用的钱为0  选中钱包也没有用
                    tv_wallet_div_money.setText("-￥0");
                    if (string2double(totalMoney) > 0) {
                        ToastUtil.showShortToast("钱包余额不足");
                    } else {  //都是0
                        // When both the spendable amount and the total are zero, the wallet can
                        // still be ticked, so a zero-value order can be confirmed as a wallet
                        // payment.
                        walletStyleBean.setCheck(!walletStyleBean.isCheck());
                        if (walletStyleBean.isCheck()) {
                            item_wallt_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                            if (!TextUtils.isEmpty(DIY_THEMECOLOR)) {
                                Mutils.changeImageSvgColor(getActivity(), item_wallt_check, R.drawable.diy_select_icon, Color.parseColor(DIY_THEMECOLOR));
                            }
                        } else {
                            item_wallt_check.setImageResource(R.drawable.checkbox_normal_yellow);
                        }
                    }
                    return;
                }

                // From here the check flag on walletStyleBean records the new state, and the
                // confirm button reads it.
                walletStyleBean.setCheck(!walletStyleBean.isCheck()); //可用的钱大于0，切换钱包选中状态
                if (walletStyleBean.isCheck()) {
                    item_wallt_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                    if (!TextUtils.isEmpty(DIY_THEMECOLOR)) {
                        Mutils.changeImageSvgColor(getActivity(), item_wallt_check, R.drawable.diy_select_icon, Color.parseColor(DIY_THEMECOLOR));
                    }
                    ///选中钱包了
                    if (mAdapter.getCurrentSelect() != -1) {  //点击了钱包且选中了上面的在线支付方式
                        double money = 0;
                        double needPayMoney;// 需支付

                        if (!TextUtils.isEmpty(onlineFavourableSignUseWallet) && onlineFavourableSignUseWallet.equals("1")) {  //钱包走了常规在线，可享受优惠

                            payMethod = "1";
                            mAdapter.setDivMonty(onLineDivPrice);
                            money = Arith.sub(totalMoney, onLineDivPrice + "");
                            if (string2double(onLineDivPrice) > 0) {
                                tv_old_price.setVisibility(View.VISIBLE);
                                tv_old_price.setText("￥" + removeZero(totalMoney));
                                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                money = Arith.sub(totalMoney, onLineDivPrice + ""); //需支付的
                                if (money < 0) {
                                    money = 0;
                                }
                                tv_price.setText(removeZero(money + ""));

                            } else {
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMoney));
                            }

                        } else { //钱包走了常规在线，不可享受优惠
                            money = string2double(totalMoney); //应付的钱，

                            payMethod = "0";
                            mAdapter.setDivMonty("");
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMoney));
                        }
                        if (money < 0) {
                            money = 0;
                        }
                        // This is a full wallet payment when the spendable amount reaches the
                        // amount after any cut. Otherwise the wallet pays all it can. Example:
                        // total 500, no cut, spendable 120 gives a deduction of 120 and 380 still
                        // to pay.
                        if (!TextUtils.isEmpty(sumCurrentUseMoney) && string2double(sumCurrentUseMoney) >= money) {  //要支付的钱小于钱包的钱
                            //全钱包支付
                            tv_wallet_div_money.setText("-￥" + removeZero(money + ""));
                            tv_needpay_money.setText("￥" + 0);
                            tv_ok.setText("确认付款￥" + 0);
                        } else {
                            needPayMoney = Arith.sub(money + "", sumCurrentUseMoney);
                            if (needPayMoney < 0) {
                                needPayMoney = 0;
                            }
                            tv_wallet_div_money.setText("-￥" + removeZero(sumCurrentUseMoney + ""));
                            tv_needpay_money.setText("￥" + removeZero(needPayMoney + ""));
                            tv_ok.setText("确认付款￥" + removeZero(needPayMoney + ""));
                        }
                    } else {//点击了钱包 但是没选中上面的任何一个选项
                        if (useCut) { //走预付款,默认选中线上
                            payMethod = "1";
                            if (string2double(onLineDivPrice) > 0) {
                                tv_old_price.setVisibility(View.VISIBLE);
                                tv_old_price.setText("￥" + removeZero(totalMoney));
                                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                double money = Arith.sub(totalMoney, onLineDivPrice + "");
                                if (money < 0) {
                                    money = 0;
                                }
                                tv_price.setText(removeZero(money + ""));
                            } else {
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMoney));
                            }
                            double money = Arith.sub(totalMoney, onLineDivPrice + ""); //需支付
                            if (money < 0) {
                                money = 0;
                            }
                            //全钱包支付
                            tv_wallet_div_money.setText("-￥" + removeZero(money + ""));
                            tv_needpay_money.setText("￥" + 0);
                            tv_ok.setText("确认付款￥" + 0);

                        } else { //不走预付款
                            payMethod = "0";
                            mAdapter.setDivMonty("");
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMoney));
                            if (!TextUtils.isEmpty(sumCurrentUseMoney) && string2double(sumCurrentUseMoney) >= string2double(totalMoney)) {
                                //全钱包支付
                                tv_wallet_div_money.setText("-￥" + removeZero(totalMoney));
                                tv_needpay_money.setText("￥" + 0);
                                tv_ok.setText("确认付款￥" + 0);
                            } else {
                                double needPayMoney = Arith.sub(totalMoney, sumCurrentUseMoney);

                                tv_wallet_div_money.setText("-￥" + removeZero(sumCurrentUseMoney));
                                if (needPayMoney < 0) {
                                    needPayMoney = 0;
                                }
                                tv_needpay_money.setText("￥" + removeZero(needPayMoney + ""));
                                tv_ok.setText("确认付款￥" + removeZero(needPayMoney + ""));
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                } else {
                    item_wallt_check.setImageResource(R.drawable.checkbox_normal_yellow);
                    tv_wallet_div_money.setText("-￥0");
                    mAdapter.setDivMonty(onLineDivPrice);
                    //未选中钱包
                    if (mAdapter.getCurrentSelect() != -1) {  //已经选中在线支付方式

                        payMethod = "1";
                        if (string2double(onLineDivPrice) > 0) {
                            tv_old_price.setVisibility(View.VISIBLE);
                            tv_old_price.setText("￥" + removeZero(totalMoney));
                            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            double money = Arith.sub(totalMoney, onLineDivPrice + "");
                            if (money < 0) {
                                money = 0;
                            }
                            tv_price.setText(removeZero(money + ""));
                        } else {
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMoney));
                        }

                        double money = Arith.sub(totalMoney, onLineDivPrice + "");
                        if (money < 0) {
                            money = 0;
                        }
                        tv_needpay_money.setText("￥" + removeZero(money + ""));
                        tv_ok.setText("确认付款￥" + removeZero(money + ""));

                    } else {
                        payMethod = "0";
                        tv_needpay_money.setText("￥" + removeZero(totalMoney));
                        tv_ok.setText("确认付款￥" + removeZero(totalMoney));
                        tv_price.setText(removeZero(totalMoney));
                        tv_old_price.setVisibility(View.INVISIBLE);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // Picking an offline method for an order whose online-pay sign is "1" is refused with a
        // toast, because such orders only accept online methods.
        mUnlineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {

                String onlinePaySign = orderInfoPayBean.getData().getClientOrder().getOnlinePaySign();
                if (!TextUtils.isEmpty(onlinePaySign) && onlinePaySign.equals("1")) { //在线支付订单
                    String name = payMetherUnlineList.get(position).getName();
                    ToastUtil.showShortToast("该订单不支持" + name);
                    //	线上支付订单  只支持线上支付
                    return;
                }

                // Tapping the row that is already picked does nothing, so the amounts are not
                // recomputed.
                if (mUnlineAdapter.getCurrentSelect() == position) {
                    return;
                }
                mUnlineAdapter.setCurrentSelect(position);
                mUnlineAdapter.notifyDataSetChanged();
                unLineBean = payMetherUnlineList.get(position);

                // Picking offline clears the online selection and, when the wallet row is shown,
                // ticks the wallet. The wallet then pays first and the offline method covers the
                // rest.
                payMethod = "0";
                mAdapter.setCurrentSelect(-1);
                mAdapter.notifyDataSetChanged();
                if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1")
                        && walletStyleBean != null) { //走了有钱包 走钱包的显示
                    walletStyleBean.setCheck(true);
                    item_wallt_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                    if (!TextUtils.isEmpty(DIY_THEMECOLOR)) {
                        Mutils.changeImageSvgColor(getActivity(), item_wallt_check, R.drawable.diy_select_icon, Color.parseColor(DIY_THEMECOLOR));
                    }

                    // With nothing spendable, the offline method covers the whole total with no
                    // cut.
                    if (string2double(sumCurrentUseMoney) <= 0) { //可用的钱为0
                        tv_wallet_div_money.setText("-￥0");
                        tv_ok.setText("确认付款￥" + removeZero(totalMoney));
                        tv_old_price.setVisibility(View.INVISIBLE);
                        tv_price.setText(removeZero(totalMoney));
                        mUnlineAdapter.setDivMonty("");
                        tv_needpay_money.setText("￥" + removeZero(totalMoney));
                    } else {
                        // A prepayment that covers the total switches to payMethod "1" and shows
                        // the cut on the offline row. The wallet takes the cut price and nothing
                        // is due.
                        if (useCut) { //预付款足够，可用线上优惠
                            payMethod = "1";

                            if (string2double(onLineDivPrice) > 0) {
                                tv_old_price.setVisibility(View.VISIBLE);
                                tv_old_price.setText("￥" + removeZero(totalMoney));
                                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                double money = Arith.sub(totalMoney, onLineDivPrice + "");
                                if (money < 0) {
                                    money = 0;
                                }
                                tv_price.setText(removeZero(money + ""));
                                mUnlineAdapter.setDivMonty(onLineDivPrice);
                            } else {
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMoney));
                                mUnlineAdapter.setDivMonty("");
                            }
                            double money = Arith.sub(totalMoney, onLineDivPrice + "");

                            if (money < 0) {
                                money = 0;
                            }
                            //全钱包支付
                            tv_wallet_div_money.setText("-￥" + removeZero(money + ""));
                            tv_needpay_money.setText("￥" + 0);
                            tv_ok.setText("确认付款￥" + 0);
                        } else { //不走预付款
                            payMethod = "0";
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMoney));
                            if (!TextUtils.isEmpty(sumCurrentUseMoney) && string2double(sumCurrentUseMoney) >= string2double(totalMoney)) {
                                //全钱包支付
                                tv_wallet_div_money.setText("-￥" + removeZero(totalMoney));

                                tv_needpay_money.setText("￥" + 0);
                                tv_ok.setText("确认付款￥" + 0);
                            } else {
                                double needPayMoney = Arith.sub(totalMoney, sumCurrentUseMoney);
                                tv_wallet_div_money.setText("-￥" + removeZero(sumCurrentUseMoney));
                                if (needPayMoney < 0) {
                                    needPayMoney = 0;
                                }
                                tv_needpay_money.setText("￥" + removeZero(needPayMoney + ""));
                                tv_ok.setText("确认付款￥" + removeZero(needPayMoney + ""));
                            }
                        }
                    }
                } else {
                    payMethod = "0";
                    tv_old_price.setVisibility(View.INVISIBLE);
                    tv_price.setText(removeZero(totalMoney));
                    tv_ok.setText("确认付款￥" + removeZero(totalMoney));
                }
            }
        });

        // The online title and list are hidden when the reply held no online method.
        if (payMetherList.size() == 0) {
            tv_line_title.setVisibility(View.GONE);
            ll_line_content.setVisibility(View.GONE);
        } else {
            tv_line_title.setVisibility(View.VISIBLE);
            ll_line_content.setVisibility(View.VISIBLE);
        }

        // A new online adapter is made for each dialog, and each row shows the cut given by
        // setDivMonty.
        mAdapter = new PayStyleAdapter(payMetherList);
        mAdapter.setDivMonty(onLineDivPrice);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // When there are no online methods, the first offline method is picked by default unless
        // the order is online-only. The default pick then sets the wallet and amounts the same way
        // a tap on that row would.
        if (payMetherList.size() == 0) {
            if (payMetherUnlineList.size() > 0) { //有值 且默认选第一个

                String onlinePaySign = orderInfoPayBean.getData().getClientOrder().getOnlinePaySign();

                if (!TextUtils.isEmpty(onlinePaySign) && onlinePaySign.equals("1")) { //在线支付订单
                    String name = payMetherUnlineList.get(0).getName();
                    ToastUtil.showShortToast("该订单不支持" + name);
                    //	线上支付订单  只支持线上支付
                } else {

                mUnlineAdapter.setCurrentSelect(0);
                mUnlineAdapter.notifyDataSetChanged();
                unLineBean = payMetherUnlineList.get(0);

                payMethod = "0";
                if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1")
                        && walletStyleBean != null) { //走了有钱包 走钱包的显示
                    walletStyleBean.setCheck(true);
                    item_wallt_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                    if (!TextUtils.isEmpty(DIY_THEMECOLOR)) {
                        Mutils.changeImageSvgColor(getActivity(), item_wallt_check, R.drawable.diy_select_icon, Color.parseColor(DIY_THEMECOLOR));
                    }

                    if (string2double(sumCurrentUseMoney) <= 0) { //可用的钱为0
                        tv_wallet_div_money.setText("-￥0");
                        tv_ok.setText("确认付款￥" + removeZero(totalMoney));
                        tv_old_price.setVisibility(View.INVISIBLE);
                        tv_price.setText(removeZero(totalMoney));
                        mUnlineAdapter.setDivMonty("");
                        tv_needpay_money.setText("￥" + removeZero(totalMoney));
                    } else {
                        if (useCut) { //预付款足够，可用线上优惠
                            payMethod = "1";
                            if (string2double(onLineDivPrice) > 0) {
                                tv_old_price.setVisibility(View.VISIBLE);
                                tv_old_price.setText("￥" + removeZero(totalMoney));
                                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                double money = Arith.sub(totalMoney, onLineDivPrice + "");
                                if (money < 0) {
                                    money = 0;
                                }
                                tv_price.setText(removeZero(money + ""));
                                mUnlineAdapter.setDivMonty(onLineDivPrice);
                            } else {
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMoney));
                                mUnlineAdapter.setDivMonty("");
                            }
                            double money = Arith.sub(totalMoney, onLineDivPrice + "");
                            if (money < 0) {
                                money = 0;
                            }
                            //全钱包支付
                            tv_wallet_div_money.setText("-￥" + removeZero(money + ""));
                            tv_needpay_money.setText("￥" + 0);
                            tv_ok.setText("确认付款￥" + 0);
                        } else { //不走预付款
                            payMethod = "0";
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMoney));
                            if (!TextUtils.isEmpty(sumCurrentUseMoney) && string2double(sumCurrentUseMoney) >= string2double(totalMoney)) {
                                //全钱包支付
                                tv_wallet_div_money.setText("-￥" + removeZero(totalMoney));

                                tv_needpay_money.setText("￥" + 0);
                                tv_ok.setText("确认付款￥" + 0);
                            } else {
                                double needPayMoney = Arith.sub(totalMoney, sumCurrentUseMoney);
                                tv_wallet_div_money.setText("-￥" + removeZero(sumCurrentUseMoney));
                                if (needPayMoney < 0) {
                                    needPayMoney = 0;
                                }
                                tv_needpay_money.setText("￥" + removeZero(needPayMoney + ""));
                                tv_ok.setText("确认付款￥" + removeZero(needPayMoney + ""));
                            }
                        }
                    }
                } else {
                    payMethod = "0";
                    tv_old_price.setVisibility(View.INVISIBLE);
                    tv_price.setText(removeZero(totalMoney));
                    tv_ok.setText("确认付款￥" + removeZero(totalMoney));
                }
                }
            }
        } else { //不为空且默认选第一个
            payMethod = "1";
            mAdapter.setCurrentSelect(0);
            mAdapter.notifyItemChanged(0);
            currentLineBean = payMetherList.get(0);

            if (string2double(onLineDivPrice) > 0) {
                tv_old_price.setVisibility(View.VISIBLE);
                tv_old_price.setText("￥" + removeZero(totalMoney));
                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                double money = Arith.sub(totalMoney, onLineDivPrice + "");
                if (money < 0) {
                    money = 0;
                }
                tv_price.setText(removeZero(money + ""));
            } else {
                tv_old_price.setVisibility(View.INVISIBLE);
                tv_price.setText(removeZero(totalMoney));
            }
            double money = Arith.sub(totalMoney, onLineDivPrice + "");
            if (money < 0) {
                money = 0;
            }
            tv_needpay_money.setText("￥" + removeZero(money + ""));
            tv_ok.setText("确认付款￥" + removeZero(money + ""));
        }

        // Picking an online method clears any offline pick and then recomputes the amounts. The
        // cut depends on whether the wallet is ticked and on the wallet's cut flag.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                mAdapter.setCurrentSelect(position);
                mAdapter.notifyDataSetChanged();
                currentLineBean = payMetherList.get(position);

                // Clearing the offline selection keeps at most one method picked across the two
                // lists.
                if (payMetherUnlineList.size() > 0) {
                    mUnlineAdapter.setCurrentSelect(-1);
                    mUnlineAdapter.setDivMonty("");
                    mUnlineAdapter.notifyDataSetChanged();
                }
                if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1")
                        && walletStyleBean != null) { //走了有钱包 走钱包的显示
                    // With nothing spendable, the wallet is unticked so the online method pays the
                    // whole amount.
                    if (string2double(sumCurrentUseMoney) <= 0) { //可用的钱为0
                        tv_wallet_div_money.setText("-￥0");
                        walletStyleBean.setCheck(false);//可用的钱为0 钱包不能被选中
                        item_wallt_check.setImageResource(R.drawable.checkbox_normal_yellow);
                    }

                    // With the wallet unticked, the online method pays the total minus any cut.
                    if (!walletStyleBean.isCheck()) {
                        payMethod = "1";
                        mAdapter.setDivMonty(onLineDivPrice);
                        if (string2double(onLineDivPrice) > 0) {
                            tv_old_price.setVisibility(View.VISIBLE);
                            tv_old_price.setText("￥" + removeZero(totalMoney));
                            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            double money = Arith.sub(totalMoney, onLineDivPrice + "");
                            if (money < 0) {
                                money = 0;
                            }
                            tv_price.setText(removeZero(money + ""));
                        } else {
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMoney));
                        }
                        double money = Arith.sub(totalMoney, onLineDivPrice + "");
                        if (money < 0) {
                            money = 0;
                        }
                        tv_needpay_money.setText("￥" + removeZero(money + ""));
                        tv_ok.setText("确认付款￥" + removeZero(money + ""));
                    } else {

                        // With the wallet ticked, the cut applies only when the wallet's cut flag
                        // is "1". The wallet then pays first. For example, total 500, cut 20 and
                        // 100 spendable give 480 to cover, a deduction of 100 and 380 due; the
                        // deduction text holds the spendable string unchanged.
                        double money = 0;
                        double needPayMoney = 0; // 需支付

                        if (!TextUtils.isEmpty(onlineFavourableSignUseWallet) && onlineFavourableSignUseWallet.equals("1")) {
                            payMethod = "1";
                            mAdapter.setDivMonty(onLineDivPrice);
                            money = Arith.sub(totalMoney, onLineDivPrice + ""); //需支付
                            if (string2double(onLineDivPrice) > 0) {
                                tv_old_price.setVisibility(View.VISIBLE);
                                tv_old_price.setText("￥" + removeZero(totalMoney));
                                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                money = Arith.sub(totalMoney, onLineDivPrice + ""); //需支付
                                if (money < 0) {
                                    money = 0;
                                }
                                tv_price.setText(removeZero(money + ""));
                            } else {
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMoney));
                            }
                        } else {
                            payMethod = "0";
                            money = string2double(totalMoney); //应付的钱，
                            mAdapter.setDivMonty("");
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMoney));
                        }
                        if (money < 0) {
                            money = 0;
                        }
                        //钱包变化操作
                        if (!TextUtils.isEmpty(sumCurrentUseMoney) && string2double(sumCurrentUseMoney) >= money) { //全钱包支付
                            tv_wallet_div_money.setText("-￥" + removeZero(money + ""));
                            tv_needpay_money.setText("￥" + 0);
                            tv_ok.setText("确认付款￥" + 0);
                        } else {
                            needPayMoney = Arith.sub(money + "", sumCurrentUseMoney); //需支付
                            tv_wallet_div_money.setText("-￥" + sumCurrentUseMoney);
                            tv_needpay_money.setText("￥" + removeZero(needPayMoney + ""));
                            tv_ok.setText("确认付款￥" + removeZero(needPayMoney + ""));
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                } else { //没有走钱包的显示

                    payMethod = "1";

                    if (string2double(onLineDivPrice) > 0) {
                        tv_old_price.setVisibility(View.VISIBLE);
                        tv_old_price.setText("￥" + removeZero(totalMoney));
                        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        double money = Arith.sub(totalMoney, onLineDivPrice + "");
                        if (money < 0) {
                            money = 0;
                        }
                        tv_price.setText(removeZero(money + ""));
                    } else {
                        tv_old_price.setVisibility(View.INVISIBLE);
                        tv_price.setText(removeZero(totalMoney));
                    }

                    double money = Arith.sub(totalMoney, onLineDivPrice + "");
                    if (money < 0) {
                        money = 0;
                    }
                    tv_needpay_money.setText("￥" + removeZero(money + ""));
                    tv_ok.setText("确认付款￥" + removeZero(money + ""));

                }
            }
        });

        // Turns the on-screen state into one method bean. The due amount is parsed from its text,
        // so "￥380" gives 380.0. A fully covered amount submits the wallet bean, a partial one
        // submits the picked online or offline bean, and the wallet flags and deduction go along
        // for the update. If nothing can pay the amount due, a toast asks the user to choose a
        // method.
        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PayMetherBean.ResultBean selectBean = null;
                double needPayMoney = string2double(tv_needpay_money.getText().toString().replace("￥", ""));
                if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1")
                        && walletStyleBean != null) { //走了有钱包 走钱包的显示
                    // Wallet ticked and no online pick. Without an offline pick either, only a due
                    // amount of 0 is accepted, and it is submitted as a wallet payment.
                    if (walletStyleBean.isCheck() && mAdapter.getCurrentSelect() == -1) { // 选中了钱包且没有 上面线上的选项
                        if (mUnlineAdapter.getCurrentSelect() == -1) {//未选中下面线下方式
                            if (needPayMoney > 0) {   //还需要付款
                                ToastUtil.showShortToast("请选择支付方式");
                                return;
                            } else {  //全钱包支付
                                selectBean = walletStyleBean;
                                useWalletSign = "1";
                                useWalletMoney = tv_wallet_div_money.getText().toString().replace("-￥", "");

                            }
                        } else { // 选中了线下
                            if (needPayMoney == 0) {  //钱能全抵
                                selectBean = walletStyleBean;
                            } else { //不能全抵
                                selectBean = unLineBean;
                            }
                            useWalletSign = "1";
                            useWalletMoney = tv_wallet_div_money.getText().toString().replace("-￥", "");
                        }
                    } else if (!walletStyleBean.isCheck() && mAdapter.getCurrentSelect() != -1) {//没选钱包且选中了 上面线上的选项
                        selectBean = currentLineBean;
                        useWalletSign = "0";
                        useWalletMoney = "";
                    } else if (walletStyleBean.isCheck() && mAdapter.getCurrentSelect() != -1) {//选中了钱包且选中了 上面线上的选项
                        if (needPayMoney == 0) { //全钱包支付
                            selectBean = walletStyleBean;
                        } else {
                            selectBean = currentLineBean;
                        }
                        useWalletSign = "1";
                        useWalletMoney = tv_wallet_div_money.getText().toString().replace("-￥", "");
                    } else if (!walletStyleBean.isCheck() && mAdapter.getCurrentSelect() == -1) {   // 没有选钱包 也没有上面的在线选项  请选择
                        ToastUtil.showShortToast("请选择支付方式");
                        return;
                    }
                } else {  //没有显示钱包操作
                    if (mAdapter.getCurrentSelect() != -1) { // 选中的是上面的线上
                        selectBean = currentLineBean;
                    } else if (mAdapter.getCurrentSelect() == -1 && mUnlineAdapter.getCurrentSelect() != -1) {//没有操作钱包  下面选中的线下
                        selectBean = unLineBean;
                    } else { //都没有选中
                        ToastUtil.showShortToast("请选择支付方式");
                        return;
                    }
                }
                // The picked bean gives the mode code used for dispatch and the method id, which
                // is also saved to preferences. The due amount is kept as text, for example
                // "380.0".
                onLinePaymentModeId = selectBean.getOnLinePaymentModeId();
                zhuFuId = selectBean.getId();
                SpUtils.getInstance(context).putString(SpUtils.zhiFuID, zhuFuId);
                payResultMoney = needPayMoney + "";
                // The credit check runs before the choice is saved. The popup closes straight away
                // while the check's reply is awaited.
                judgeDebt();
                popupWindow.dismiss();
            }
        });
    }


    /**
     * 提交所选支付方式并更新订单
     */
    public void updateClientorder4pay() {
        // Sends the chosen method, the wallet use, and the pay info's maps as one JSON body. A
        // reply with state "1" starts the channel through judgeRequest. operatePosition must still
        // point at the order that was paid.
        myProgressDialog.show();
        UpdateLine2UnlineBean updateLine2UnlineBean = new UpdateLine2UnlineBean();
        // The wallet's per-company use map is sent only when the pay info carried a wallet.
        if (orderInfoPayBean.getData() != null && orderInfoPayBean.getData().getWallet() != null) {
            updateLine2UnlineBean.setUseWalletMoneyMap(orderInfoPayBean.getData().getWallet().getUseMoneyMap());
        }

        updateLine2UnlineBean.setClientInStoreOrderId(orders.get(operatePosition).getClientInStoreOrderId());
        updateLine2UnlineBean.setPayOnLineSign(payMethod);
        updateLine2UnlineBean.setOnlinePaymentModeId(zhuFuId);
        updateLine2UnlineBean.setUseWalletSign(useWalletSign);
        updateLine2UnlineBean.setUseWalletMoney(useWalletMoney);

        if (orderInfoPayBean.getData() != null && orderInfoPayBean.getData().getClientOrder() != null) {
            updateLine2UnlineBean.setDetailOnlineFavourableMap(orderInfoPayBean.getData().getClientOrder().getDetailOnlineFavourableMap());
        }

        if (orderInfoPayBean.getData() != null && orderInfoPayBean.getData().getWallet() != null) {
            updateLine2UnlineBean.setOnlineFavourableSignUseWallet(orderInfoPayBean.getData().getWallet().getOnlineFavourableSignUseWallet());
        }
        // Two ids are sent: zhuFuId, the method bean's id, as the payment mode id, and
        // onLinePaymentModeId, the mode code, as the model id.
        updateLine2UnlineBean.setModelOnLinePaymentModeId(onLinePaymentModeId);
        String content = "";
        Gson gson = new Gson();
        content = gson.toJson(updateLine2UnlineBean);

        // Posted as a JSON string, with tokenId in the query string instead of the body.
        OkHttpUtils.postString()
                .url(base_url + "/MobilePhoneOrderAction.do?method=updateClientOrder4Pay&tokenId=" + tokenId)
                .content(content)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    String state = object.getString("state");
                    if (state.equals("1")) {
                        judgeRequest();
                    } else {
                        ToastUtil.showShortToast(object.getString("message"));
                    }
                } catch (Exception e) {
                    // A reply that is not JSON or lacks "state" opens the login-timeout alert, but
                    // only if no alert has been created yet. Its OK button closes every activity.
                    if (alertDialog == null) {
                        showAlertDialog();
                        mButtonNO.setVisibility(View.GONE);
                        mTextViewMsg.setText("登录超时请重新登录");
                        mButtonOK.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                activityManager.finishAllActivity();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (myProgressDialog != null) {
                    myProgressDialog.dismiss();
                }
                // An error with no message only closes the progress dialog.
                if (e == null || e.getMessage() == null) {
                    return;
                }
                if (e.getMessage().contains("timed out") || e.getMessage().contains("TimeoutException")) {
                    ZCUtils.showMsg(getActivity(), "连接超时，请稍候重试！");
                } else if (e.getMessage().contains("refused")) {
                    ZCUtils.showMsg(getActivity(), "检查服务器是否开启");
                } else {
                    ZCUtils.showMsg(getActivity(), e.getMessage());
                }
            }
        });

    }

    /**
     * 判断在线支付条件
     */
    private void judgeDebt() {
        //校验
        RequestParams params = new RequestParams();
        // Works out the amount for the credit check. An order of type "1" whose first detail line
        // has pay sign "2" sends its points. An order awaiting payment sends the balance total
        // plus the cut, for example 480 + 20 gives "500". Any other order sends the balance total
        // as it is. The value goes out as company id, underscore and amount, for example "C1_500".
        OrderBean.ResultEntity entity = orders.get(operatePosition);
        String type = entity.getTypeNum();
        String money;
        if (type.equals("1") && !TextUtils.isEmpty(entity.getDetail().get(0).getIsUseIntegralPaySign())
                && "2".equals(entity.getDetail().get(0).getIsUseIntegralPaySign())) {
            //积分支付
            money = entity.getDetail().get(0).getUsePoints();
        } else if (entity.getOutStore().equals("待付款")) {
            money = removeZero((string2double(entity.getSumUseBalanceTotal()) + string2double(entity.getOnlineFavourable())) + "");
        } else {
            money = entity.getSumUseBalanceTotal();
        }
        params.addBodyParameter("comMoney", orders.get(operatePosition).getComId() + "_" + money);
        params.addBodyParameter("payOnLineSign", payMethod);
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // The reply is handled in the GETCREDIT case of onResponseSucceed.
        condition = GETCREDIT;
        myProgressDialog.show();
        netUtil.getNetPostRequest(base_url + "/MobilePhoneOrderAction.do?method=validateBeforeBuy", params);
    }


    /**
     * An empty message means only the overdue-debt sign still needs checking. A message means the
     * pass sign decides first.
     */
    private void judgeMsg(UserCreditBean ucbean) {
        if (TextUtils.isEmpty(ucbean.getMessage())) { //无错误提示，判断欠款标识
            judgeDebtSign(ucbean);
        } else {
            conditionSelect(ucbean);
        }
    }


    /**
     * Debt sign "0" stops the payment, "1" asks the user before going on, and any other or empty
     * value saves the choice straight away.
     */
    private void judgeDebtSign(UserCreditBean ucbean) {
        if (!TextUtils.isEmpty(ucbean.getDebtSign())) {
            if (ucbean.getDebtSign().equals("0")) { //欠款超期，不能下单
                ZCUtils.showMsg(getActivity(), "存在欠款超期，下单不能通过！");
            } else if (ucbean.getDebtSign().equals("1")) {  //欠款超期，提示后可继续
                showDialog1();
            } else { //否，直接下单
                updateClientorder4pay();
            }
        } else { //否，直接下单
            updateClientorder4pay();
        }
    }

    /**
     * Pass sign "0" stops with the server's message. "1" asks the user, then still runs the
     * debt-sign check. "2" offers the account statement when the menu allows it, and otherwise
     * saves the choice. Any other sign does nothing.
     */
    private void conditionSelect(UserCreditBean ucbean) {
        if (ucbean.getCanPassSign().equals("0")) { //不通过
            ZCUtils.showMsg(getActivity(), ucbean.getMessage());
        } else if (ucbean.getCanPassSign().equals("1")) { //给出提示
            showDialog2(ucbean);
        } else if (ucbean.getCanPassSign().equals("2")) {//需要跳转
            boolean show = false;
            // When the menu filter is on, the statement offer needs a menu entry whose id part
            // before the first underscore is "401003", for example "401003_name". When the filter
            // is off, it is always offered.
            if ("1".equals(SEARCH_MENU_SIGN)) {
                for (String idAndName : SEARCH_MENU) {
                    String ids = idAndName.split("_")[0];
                    if ("401003".equals(ids)) {
                        show = true;
                    }
                }
            } else {
                show = true;
            }
            if (show) {
                showDialog3(ucbean);
            } else {// 继续支付
                updateClientorder4pay();
            }
        }
    }

    /**
     * 客户最大信用额度
     */
    private void showDialog3(UserCreditBean ucbean) {
        // Copies the statement identifiers out before the dialog opens, so the OK listener can use
        // them. Going to the statement does not continue the payment.
        String clientDuiZhangCycleDetailId = ucbean.getClientDuiZhangCycleDetailId();
        String clientId = ucbean.getClientId();
        String comId = ucbean.getComId();
        String comName = ucbean.getComName();
        String clientName = ucbean.getClientName();
        showAlertDialog();
        mTextViewMsg.setText(ucbean.getMessage());
        mButtonNO.setText("取消");
        mButtonOK.setText("去确认");
        mButtonNO.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        mButtonOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent intent = new Intent(getActivity(), StateMentOfAccountActivity.class);
                intent.putExtra("clientDuiZhangCycleDetailId", clientDuiZhangCycleDetailId);
                intent.putExtra("clientId", clientId);
                intent.putExtra("comId", comId);
                intent.putExtra("comName", comName);
                intent.putExtra("clientName", clientName);
                startActivity(intent);
            }
        });
    }

    /**
     * Continuing from this warning goes through judgeDebtSign, so the overdue-debt check still
     * applies after the user accepts the credit warning.
     */
    private void showDialog2(UserCreditBean ucbean) {
        showAlertDialog();
        mTextViewMsg.setText(ucbean.getMessage() + ",继续下单将会影响您的信用额度。是否继续？");
        mButtonNO.setText("取消");
        mButtonOK.setText("继续");
        mButtonNO.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        mButtonOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                judgeDebtSign(ucbean);
            }
        });
    }

    /**
     * The user's OK here saves the choice even though debt is overdue.
     */
    private void showDialog1() {
        showAlertDialog();
        mTextViewMsg.setText("存在欠款超期，确定继续下单？");
        mButtonNO.setText("取消");
        mButtonOK.setText("继续");
        mButtonNO.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        mButtonOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                updateClientorder4pay();
            }
        });
    }

    /**
     * Starts the channel for the saved mode code. The offline and wallet modes need no outside
     * step and mark the order paid at once. Modes 9 and 16 both go through shouyinbao, and modes
     * 14, 15 and 17 through weixinLittlePay. A code not listed here does nothing.
     */
    private void judgeRequest() {
        if ("2".contains(onLinePaymentModeId) || "99".equals(onLinePaymentModeId)) { //线下支付或钱包
            buySuccess(0);
        } else if ("1".equals(onLinePaymentModeId)) {  //支付宝
            toPay();
        } else if ("5".equals(onLinePaymentModeId)) {  //微信
            weiXinPay();
        } else if ("9".equals(onLinePaymentModeId)) {  //收银宝
            shouyinbao();
        } else if ("10".equals(onLinePaymentModeId)) { //全民付
            // A QR URL that came with the order is opened directly. Without one, a new one is
            // requested.
            if (TextUtils.isEmpty(mQrCode)) {
                quanminfu();
            } else {
                isJump = true;
                Intent intent = new Intent(getActivity(), WebviewCustomerActivity.class);
                intent.putExtra("url", mQrCode);
                intent.putExtra("title", "在线支付");
                startActivity(intent);
            }
        } else if ("13".equals(onLinePaymentModeId)) { //全民付 新接口
            if (TextUtils.isEmpty(mQrCode2)) {
                quanminfu2();
            } else {
                isJump = true;
                Intent intent = new Intent(getActivity(), WebviewCustomerActivity.class);
                intent.putExtra("url", mQrCode2);
                intent.putExtra("title", "在线支付");
                startActivity(intent);
            }
        } else if (onLinePaymentModeId.equals("14") || onLinePaymentModeId.equals("15")) {
            /*1、普通桔子支付     14
                2、微信通联通道   15*/
            weixinLittlePay();
        } else if (onLinePaymentModeId.equals("16")) {//跳转到页面处理
            shouyinbao();
        } else if (onLinePaymentModeId.equals("17")) {
            weixinLittlePay();
        }
    }

    private PopupWindow popwindow;

    /**
     * A dropdown text popup under the wallet check mark. The background drawable and outside-touch
     * flag let a tap outside close it.
     */
    private void showpopwindow(View view, String basicMoneyTip) {
        View complimentView = View.inflate(getActivity(), R.layout.pop_text, null);
        popwindow = new PopupWindow(complimentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_content = complimentView.findViewById(R.id.tv_content);
        tv_content.setText(basicMoneyTip);
        popwindow.setOutsideTouchable(true);
        popwindow.setBackgroundDrawable(new BitmapDrawable());
        popwindow.setFocusable(true);
        popwindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 显示支付方式弹出框
     */
    private void showPayMethodDialog() {
        // Opens the shared PayMethodPop for the current order. Its callback runs the same dispatch
        // as judgeRequest, minus the offline and wallet codes, which fall through without any
        // action.
        PayMethodPop.get().show(money, getActivity().getApplicationContext(), fragmentView.findViewById(R.id.bgLayout), getActivity(), tokenId, orders.get(operatePosition).getComId(), new PayMethodPop.PayCallBack() {
            @Override
            public void onCallBack(PayMetherBean.ResultBean bean) {
                zhuFuId = bean.getId();
                onLinePaymentModeId = bean.getOnLinePaymentModeId();
                if (bean == null) {
                    ZCUtils.showMsg(getActivity(), "数据错误,请重新再试!");
                    return;
                }
                if ("1".equals(onLinePaymentModeId)) {  //支付宝
                    toPay();
                } else if ("5".equals(onLinePaymentModeId)) {  //微信
                    weiXinPay();
                } else if ("9".equals(onLinePaymentModeId)) {  //收银宝
                    shouyinbao();
                } else if ("10".equals(onLinePaymentModeId)) { //全民付
                    if (TextUtils.isEmpty(mQrCode)) {
                        quanminfu();
                    } else {
                        isJump = true;
                        Intent intent = new Intent(getActivity(), WebviewCustomerActivity.class);
                        intent.putExtra("url", mQrCode);
                        intent.putExtra("title", "在线支付");
                        startActivity(intent);
                    }
                } else if ("13".equals(onLinePaymentModeId)) { //全民付 新接口
                    if (TextUtils.isEmpty(mQrCode2)) {
                        quanminfu2();
                    } else {
                        isJump = true;
                        Intent intent = new Intent(getActivity(), WebviewCustomerActivity.class);
                        intent.putExtra("url", mQrCode2);
                        intent.putExtra("title", "在线支付");
                        startActivity(intent);
                    }
                } else if (onLinePaymentModeId.equals("14") || onLinePaymentModeId.equals("15")) {
                    /*1、普通桔子支付     14
                      2、微信通联通道   15*/
                    weixinLittlePay();
                } else if (onLinePaymentModeId.equals("16")) {//跳转到页面处理
                    shouyinbao();
                } else if (onLinePaymentModeId.equals("17")) {
                    weixinLittlePay();
                }
            }
        });
    }

    /**
     * Last WeChat prepay reply, kept as a field by weiXinPay.
     */
    WeiXinBean wxBean;
    private IWXAPI api;

    /**
     * 微信支付
     */
    private void weiXinPay() {
        // Saves the order id to preferences before the WeChat app opens. If the installed WeChat
        // reports a support level below the threshold, a toast is shown and no request is sent.
        SpUtils.getInstance(context).putString(SpUtils.payOrderId, clientInStoreOrderId);
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345; //判断微信版本是否支持支付
        myProgressDialog.show();
        if (isPaySupported) { //如果支持微信支付功能
            Map<String, String> map = new HashMap<>();
            map.put("tokenId", tokenId);
            map.put("id", clientInStoreOrderId);
            map.put("onlinePaymentModeId", zhuFuId);
            map.put("number", orderNum);
            netUtil.httpUtilsPostRequest(Murl.getWeiXinPsyUrl(context), map, new StringCallback() {

                @Override
                public void onResponse(String response, int id) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    Log.e("-------", "weixin: " + response);
                    myProgressDialog.dismiss();
                    try {
                        Gson gson = new Gson();
                        wxBean = gson.fromJson(response, new TypeToken<WeiXinBean>() {
                        }.getType());
                        // On state "1", the PayReq is filled from the server's signed reply and
                        // sent to WeChat. SpUtils.orderFragment is set to 11, the same number
                        // messageEventBus expects as the event type of a pay result.
                        if ("1".equals(wxBean.getState())) {
                            PayReq req = new PayReq();
                            req.appId = wxBean.getAppid();
                            req.prepayId = wxBean.getPrepayid();
                            req.partnerId = wxBean.getPartnerid();
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = wxBean.getNoncestr();
                            String time = String.valueOf(wxBean.getTimestamp());
                            req.timeStamp = time;
                            String sign = wxBean.getSign();
                            req.sign = sign;
                            api.sendReq(req);
                            SpUtils.orderFragment = 11;
                        } else {
                            String message = wxBean.getMessage();
                            ToastUtil.showShortToast(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast("数据错误，请稍后再试！");
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    myProgressDialog.dismiss();
                    ZCUtils.showMsg(context, "连接服务器失败");
                }
            });
        } else {
            myProgressDialog.dismiss();
            ToastUtil.showShortToast("当前微信版本不支持支付");
        }
    }

    View view;
    PopupWindow identityPp;

    /**
     * Builds a full-screen identity popup pre-filled from preferences. The back key closes it, and
     * confirming saves the trimmed name, ID card and card number. Each field must be non-empty
     * before the popup closes on confirm.
     */
    private void showPopWindown() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_indentify, null);
        view.setOnKeyListener(new View.OnKeyListener() {//屏蔽返回键的监听

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && identityPp.isShowing()) {
                    identityPp.dismiss();
                    return true;
                }
                return false;
            }
        });

        identityPp = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        identityPp.setContentView(view);
        etName = view.findViewById(R.id.et_name);
        etIdCard = view.findViewById(R.id.et_idCard);
        etCardNumber = view.findViewById(R.id.et_cardNumber);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        etName.setText(SpUtils.getInstance(getActivity()).getString("pay_name", ""));
        etIdCard.setText(SpUtils.getInstance(getActivity()).getString("pay_idCard", ""));
        etCardNumber.setText(SpUtils.getInstance(getActivity()).getString("pay_card_number", ""));
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (identityPp.isShowing()) {
                    identityPp.dismiss();
                }
            }
        });
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ZCUtils.showMsg(getActivity(), "姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etIdCard.getText().toString())) {
                    ZCUtils.showMsg(getActivity(), "身份证号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etCardNumber.getText().toString())) {
                    ZCUtils.showMsg(getActivity(), "卡号不能为空");
                    return;
                }
                SpUtils.getInstance(getActivity()).putString("pay_name", etName.getText().toString().trim());
                SpUtils.getInstance(getActivity()).putString("pay_idCard", etIdCard.getText().toString().trim());
                SpUtils.getInstance(getActivity()).putString("pay_card_number", etCardNumber.getText().toString().trim());
                identityPp.dismiss();
            }
        });
        identityPp.showAtLocation(view, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }


    /**
     * 常规支付
     */
    private void toPay() {
        // Gets a signed order string for the order and hands it to the Alipay worker thread. On
        // failure it only shows a message.
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("number", orderNum);
        map.put("id", clientInStoreOrderId);
        map.put("onlinePaymentModeId", zhuFuId);
        netUtil.httpUtilsPostRequest(Murl.getAlipayUrl(context), map, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                try {
                    Gson gson = new Gson();
                    AlipayBean alipayBean = gson.fromJson(response, AlipayBean.class);
                    if ("1".equals(alipayBean.getState())) {
                        alipayOrderInfo = alipayBean.getOrderStr();
                        Thread thread = new Thread(alipayRunnalbe);
                        thread.start();
                    } else {
                        ZCUtils.showMsg(context, "" + alipayBean.getMessage());
                    }
                } catch (Exception e) {
                    ZCUtils.showMsg(context, "出现了一些问题，请稍候再试");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                ZCUtils.showMsg(context, "连接服务器失败");
            }
        });
    }

    /**
     * payV2 blocks until the user leaves the Alipay screen, so it runs on this worker thread. Its
     * result map is posted to mHandler as message 110 for the main thread.
     */
    Runnable alipayRunnalbe = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(alipayOrderInfo, true);
            Message msg = new Message();
            msg.what = 110;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Created on the thread that builds the fragment, so handleMessage runs on the main thread and
     * can touch views. Any status other than success is reported as a cancelled payment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 110:
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    myProgressDialog.show();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        try {
                            myProgressDialog.dismiss();
                        } catch (Exception e) {

                        }
                        buySuccess(0);
                    } else {
                        try {
                            myProgressDialog.dismiss();
                        } catch (Exception e) {

                        }
                        ZCUtils.showMsg(context, "支付已取消");
                    }
                    break;
            }
        }
    };

    /**
     * 收银宝
     */
    private void shouyinbao() {
        // Asks the server for a pay page and opens it. Mode 16 opens PayPicBarActivity with the
        // due amount and order number; every other mode opens the web view. isJump is set so
        // onStart can reload on return for modes 9 and 10.
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("orderId", clientInStoreOrderId);
        map.put("onlinePaymentModeId", zhuFuId);

        netUtil.httpUtilsPostRequest(Murl.getShouyinbaoUrl(context), map, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                try {
                    ShouyinbaoBean bean = ParseUtils.parseJson(response, ShouyinbaoBean.class);
                    if ("1".equals(bean.getState())) {
                        isJump = true;
                        Intent intent = new Intent(getActivity(), WebviewCustomerActivity.class);
                        if ("16".equals(onLinePaymentModeId)) {
                            intent = new Intent(getActivity(), PayPicBarActivity.class);
                            intent.putExtra("payResultMoney", payResultMoney);
                            intent.putExtra("orderNum", orderNum);
                        }
                        intent.putExtra("url", bean.getPayinfo());
                        intent.putExtra("title", "在线支付");
                        startActivity(intent);

                    } else {
                        String message = bean.getMessage();
                        ToastUtil.showShortToast(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast("数据错误，请稍后再试！");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                ZCUtils.showMsg(context, "连接服务器失败");
            }
        });
    }

    /**
     * 全民付
     */
    private void quanminfu() {
        // Needs state "1" and a non-empty QR code in the reply. The page it opens is the reply's
        // payinfo URL. Any other reply shows the server's message.
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("id", clientInStoreOrderId);
        map.put("onlinePaymentModeId", zhuFuId);
        map.put("number", orderNum);
        map.put("msgType", "trade.precreate");

        netUtil.httpUtilsPostRequest(Murl.getQuanminfuUrl(context), map, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                try {
                    ShouyinbaoBean bean = ParseUtils.parseJson(response, ShouyinbaoBean.class);
                    if ("1".equals(bean.getState()) && !TextUtils.isEmpty(bean.getQrCode())) {
                        isJump = true;
                        Intent intent = new Intent(getActivity(), WebviewCustomerActivity.class);
                        intent.putExtra("url", bean.getPayinfo());
                        intent.putExtra("title", "在线支付");
                        startActivity(intent);
                    } else {
                        String message = bean.getMessage();
                        ToastUtil.showShortToast(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast("数据错误，请稍后再试！");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                ZCUtils.showMsg(context, "连接服务器失败");
            }
        });
    }

    /**
     * 拉起微信小程序支付
     */
    private void weixinLittlePay() {
        // Logs the attempt, then launches the release WeChat mini program with an order-specific
        // path. The app id is taken from the resource or, if that is empty, from preferences, and
        // the target is the stored "wxoriginalid". Mode 15 goes through tlWxPay instead when the
        // "isusetlwxpay" preference is "1". A mode other than 14, 15 or 17 sends the request with
        // a null path.
        String openPlatformId;
        String isUseTlWxPay = spUtils.getString("isusetlwxpay", "");
        String xmlAppid = getResources().getString(R.string.wx_appid);
        String spAppid = spUtils.getString("wxappid", "");
        openPlatformId = TextUtils.isEmpty(xmlAppid) ? spAppid : xmlAppid;
        final String path;
        String openPlatformId1 = spUtils.getString("wxoriginalid", "");

        sbLog.append("1、单据id：" + orderNum + ",支付方式：" + onLinePaymentModeId + ",操作：" + spUtils.getString("operator_name", "") + DateUtil.getDateTime(new Date()) + ":准备拉起通联支付（全部）" + isUseTlWxPay + "；");
        spUtils.put("payLog", sbLog.toString());
        if (onLinePaymentModeId.equals("15") && !TextUtils.isEmpty(isUseTlWxPay) && isUseTlWxPay.equals("1")) {  // 微信通联通道 15
            tlWxPay(clientInStoreOrderId);
        } else {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, openPlatformId);
            if (onLinePaymentModeId.equals("14")) {// 普通桔子支付 14
                path = "pages/qmfPay/qmfPay?id=" + clientInStoreOrderId + "&tokenId=" + tokenId + "&onlinePaymentModeId=" + zhuFuId;
            } else if (onLinePaymentModeId.equals("15")) {//微信-通联通道 15
                path = "pages/tlPay/tlPay?orderId=" + clientInStoreOrderId + "&tokenId=" + tokenId + "&onlinePaymentModeId=" + zhuFuId;
            } else if (onLinePaymentModeId.equals("17")) {
                path = "pages/tlPay/tlPay?orderId=" + clientInStoreOrderId + "&tokenId=" + tokenId + "&onlinePaymentModeId=" + zhuFuId;
            } else {
                path = null;
            }
            // 微信支付
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = openPlatformId1;
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; //拉起正式版
            msgApi.sendReq(req);

            // 日志中不保存 tokenId
            String logPath = (path == null || TextUtils.isEmpty(tokenId)) ? path : path.replace(tokenId, "***");
            // Only the masked path goes into the stored log.
            sbLog.append("2、单据id：" + orderNum + ",支付方式：" + onLinePaymentModeId + ",操作：" + spUtils.getString("operator_name", "") + DateUtil.getDateTime(new Date()) + ":拉起通联支付参数：" + "appId=" + openPlatformId + ",req.userName=" + openPlatformId1 + ",req.path=" + logPath + "；");
            spUtils.put("payLog", sbLog.toString());
        }
    }

    /**
     * 通联 微信新接口
     */
    private void tlWxPay(String orderId) { //15
        // Gets the launch target and path from the server, then launches the mini program.
        // "message" is read first so that the catch can show the server's text when one of the
        // required fields is missing and getString throws.
        myProgressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("orderId", orderId);
        map.put("onlinePaymentModeId", zhuFuId);

        netUtil.httpUtilsPostRequest(Murl.tlWxPay(context), map, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                String message = "";
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("message")) {
                        message = object.getString("message");
                    } else {
                        message = "";
                    }
                    String wxPayOriginalId = object.getString("wxPayOriginalId");
                    String openPlatformId = object.getString("openPlatformId");
                    String path = object.getString("path");
                    // 校验返回中包含该字段
                    object.getString("wxPayAppId");
                    // A non-empty app id resource overrides the openPlatformId from the server.
                    String xmlAppid = getResources().getString(R.string.wx_appid);
                    if (!TextUtils.isEmpty(xmlAppid)) {
                        openPlatformId = xmlAppid;
                    }

                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, openPlatformId);
                    // 微信支付
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = wxPayOriginalId;
                    req.path = path;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; //拉起正式版
                    msgApi.sendReq(req);

                    sbLog.append("2、单据id：" + orderNum + ",支付方式：" + onLinePaymentModeId + ",操作：" + spUtils.getString("operator_name", "") + DateUtil.getDateTime(new Date()) + ":拉起通联支付参数(接口获取)：" + "appId=" + openPlatformId + ",req.userName=" + wxPayOriginalId + ",req.path=" + path + "；");
                    spUtils.put("payLog", sbLog.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast(TextUtils.isEmpty(message) ? "数据错误，请稍后再试！" : message);


                    sbLog.append("2、单据id：" + orderNum + ",支付方式：" + onLinePaymentModeId + ",操作：" + spUtils.getString("operator_name", "") + DateUtil.getDateTime(new Date()) + ":拉起通联支付参数(接口获取)：+" + e.getMessage());
                    spUtils.put("payLog", sbLog.toString());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                ZCUtils.showMsg(context, "连接服务器失败");


                sbLog.append("2、单据id：" + orderNum + ",支付方式：" + onLinePaymentModeId + ",操作：" + spUtils.getString("operator_name", "") + DateUtil.getDateTime(new Date()) + ":拉起通联支付参数(接口获取)：+" + e.getMessage());
                spUtils.put("payLog", sbLog.toString());
            }
        });
    }

    /**
     * 通过网页跳转小程序支付
     */
    private void weixinLittlePay2() {
        // Opens a web page that jumps on to the mini program. The order id, method id and token go
        // in the URL, and "needclose" is passed so the page can close itself.
        Intent intent = new Intent(getActivity(), WebviewCustomerActivity.class);
        intent.putExtra("url", base_url + "/zcAppToWap/index.html#/pages/payJump/payJump?" +
                "id=" + clientInStoreOrderId + "&onlinePaymentModeId=" + zhuFuId + "&tokenId=" + tokenId + "&wxUrl=/pages/tlPay/tlPay");
        intent.putExtra("needclose", true);
        intent.putExtra("title", "在线支付");
        startActivity(intent);
    }

    /**
     * 全民付  新接口
     */
    private void quanminfu2() {
        // Like quanminfu, but opens the reply's QR code URL. The progress dialog is closed after
        // both success and failure.
        myProgressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("id", clientInStoreOrderId);
        map.put("number", orderNum);
        map.put("msgType", "trade.precreate");
        map.put("onlinePaymentModeId", zhuFuId);
        netUtil.httpUtilsPostRequest(Murl.getQuanminfuUrl2(context), map, new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                try {
                    ShouyinbaoBean bean = ParseUtils.parseJson(response, ShouyinbaoBean.class);
                    if ("1".equals(bean.getState()) && !TextUtils.isEmpty(bean.getQrCode())) {
                        isJump = true;
                        Intent intent = new Intent(getActivity(), WebviewCustomerActivity.class);
                        intent.putExtra("url", bean.getQrCode());
                        intent.putExtra("title", "在线支付");
                        startActivity(intent);
                    } else {
                        String message = bean.getMessage();
                        ToastUtil.showShortToast(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast("数据错误，请稍后再试！");
                }
                myProgressDialog.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                ZCUtils.showMsg(context, "连接服务器失败");
                myProgressDialog.dismiss();
            }
        });
    }

    /**
     * Style 0 marks the current row as awaiting shipment with handle sign "1" locally, without
     * asking the server again. Style 1 only warns that the payment went through but the status did
     * not sync.
     */
    private void buySuccess(int style) {
        if (style == 0) {
            ZCUtils.showMsg(getActivity(), "支付成功");
            orders.get(operatePosition).setOutStore("待发货");
            orders.get(operatePosition).setHandelSign("1");
            orderAdapter.notifyDataSetChanged();
        } else if (style == 1) {
            ZCUtils.showMsg(getActivity(), "支付成功,但订单支付状态同步后台失败!");
        }
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears this fragment's own reference to the response listener.
        myOnResponseNetFinish = null;
    }

    /**
     * The list reloads from the first window when the detail screen returns result 1, when
     * evaluation returns 2, or when confirm receipt returns 2. After an evaluation that this
     * fragment started, the alert offers to view it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUERT_CHECK && resultCode == 1)
                || (requestCode == EVALUATE && resultCode == 2)) {
            orders.clear();
            dateList.clear();
            myProgressDialog.show();
            mStartDate = "";
            getData();
            if (requestCode == EVALUATE && resultCode == 2 && isAssess) {
                // An existing alert is reused. Its buttons route to onClick, which recognises the
                // evaluation-success text.
                if (alertDialog == null) {
                    showAlertDialog();
                }
                mTextViewMsg.setText("订单评价成功!");
                mButtonOK.setVisibility(View.VISIBLE);
                mButtonNO.setVisibility(View.VISIBLE);
                mButtonOK.setOnClickListener(this);
                mButtonNO.setOnClickListener(this);
                mButtonOK.setText("查看评价");
                mButtonNO.setText("返回");
            }
        } else if (requestCode == CONFIRM && resultCode == 2) {
            orders.clear();
            dateList.clear();
            myProgressDialog.show();
            mStartDate = "";
            getData();
        }
    }

    /**
     * Remembers the row, then asks for confirmation. onClick matches the question text to send the
     * delete. Taps are ignored until a query has been sent during this visibility.
     */
    private class MOrderDeleteListener implements MyOrderAdapter2.DeleteOrderListener {

        public void deleteOrder(int position) {
            if (visibleToUser) {
                operatePosition = position;
                showAlertDialog();
                mTextViewMsg.setText("是否删除订单？");
                mButtonNO.setOnClickListener(OrderAllFragment.this);
                mButtonOK.setOnClickListener(OrderAllFragment.this);
            }
        }

    }

    private class MOrderOperateListener implements MyOrderAdapter2.OperateOrderListener {

        /**
         * Operate type 0 asks to cancel, type 1 opens confirm receipt, type 2 opens evaluation,
         * and type 3 starts payment. An empty list or a fragment not yet loaded ignores the tap.
         */
        public void operateOrder(int operateType, int position) {
            if (orders.size() == 0) {
                return;
            }
            if (visibleToUser) {
                operatePosition = position;
                if (operateType == 0) {
                    showAlertDialog();
                    mTextViewMsg.setText("是否取消订单？");
                    mButtonNO.setText("否");
                    mButtonOK.setText("是");
                    mButtonNO.setOnClickListener(OrderAllFragment.this);
                    mButtonOK.setOnClickListener(OrderAllFragment.this);
                } else if (operateType == 1) {
                    Intent intent = new Intent(mActivity, ConfirmReceiptActivity.class);
                    intent.putExtra("source", orders.get(position).getSource());
                    intent.putExtra("sourceId", orders.get(position).getId());
                    intent.putExtra("clientInStoreOrderId", orders.get(position).getclientInStoreOrderId());
                    startActivityForResult(intent, CONFIRM);
                } else if (operateType == 2) {
                    isAssess = true;
                    Intent intent = new Intent(mActivity, GoodsEvaluateActivity.class);
                    intent.putExtra("orderId", orders.get(position).getId());
                    intent.putExtra("source", orders.get(position).getSource());
                    intent.putExtra("sourceId", orders.get(position).getId());
                    startActivityForResult(intent, EVALUATE);
                } else if (operateType == 3) {  //支付
                    // Copies everything the pay chain needs from the row before any request:
                    // number, ids, both QR URLs and the cut. Later steps read these fields and not
                    // the row.
                    orderNum = orders.get(position).getNumber();
                    orderID = orders.get(position).getId();
                    clientInStoreOrderId = orders.get(position).getclientInStoreOrderId();
                    mQrCode = orders.get(position).getQrCode();
                    if (orders.get(position).getAppPayRequest() != null) {
                        mQrCode2 = orders.get(position).getAppPayRequest().getQrCode();
                    }
                    onLineDivPrice = removeZero(orders.get(position).getOnlineFavourable()); //获取在线减免
                    // The row's mini-program id is stored for weixinLittlePay, which reads it back
                    // from preferences.
                    String originalId = orders.get(position).getWxOriginalId();
                    if (!TextUtils.isEmpty(originalId)) {
                        spUtils.put("wxoriginalid", originalId);
                    }
                    getSetting();
                }
            }
        }

    }

    private class MClickOrderListener implements MyOrderAdapter2.ClickOrderListener {

        /**
         * Opens the detail screen with the row as a Parcelable. A result of 1 from it reloads the
         * list.
         */
        public void clickOrder(int position) {
            if (orders.size() <= 0) {
                return;
            }
            Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
            intent.putExtra("outStoreState", "");
            intent.putExtra("bean", (Parcelable) orders.get(position));
            startActivityForResult(intent, REQUERT_CHECK);
        }

    }

    private class MBuyAgainListener implements MyOrderAdapter2.BuyAgainListener {

        public void buyAgain(int position) {
            buyAgainGoods(position);
        }

    }

    /**
     * Opens the logistics screen with the code and order id that the adapter passes in.
     */
    private class ToLookLogListener implements MyOrderAdapter2.ToLookLog {
        @Override
        public void toLookLogDetail(String code, String clientInStoreOrderId) {
            Intent intent = new Intent(mActivity, ClientLogisticsActivity.class);
            intent.putExtra("outStoreState", "");
            intent.putExtra("clientInStoreOrderId", clientInStoreOrderId);
            intent.putExtra("id", code);
            startActivity(intent);
        }

    }

    /**
     * Handles the shared alert's buttons and ignores taps in quick succession. OK decides what to
     * do by comparing the message text with the exact strings set by the delete, cancel and
     * evaluation dialogs. Any other text sends a confirm-receipt request, so a changed prompt
     * string changes which request is sent.
     */
    @Override
    public void onClick(View v) {
        if (ZCUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_alert_no:
                alertDialog.dismiss();
                break;

            case R.id.btn_alert_ok:
                alertDialog.dismiss();
                if (mTextViewMsg.getText().equals("是否删除订单？")) {

                    judgeNetWork();
                    if (isConnected) {
                        deleteOrder();
                    }
                } else if (mTextViewMsg.getText().equals("是否取消订单？")) {
                    judgeNetWork();
                    if (isConnected) {
                        cancleOrder("");
                    }
                } else if (mTextViewMsg.getText().equals("订单评价成功!")) {
                    startActivity(new Intent(mActivity, MyEvaluateActivity.class));
                } else if (mTextViewMsg.getText().equals("登录超时请重新登录")) {
                    alertDialog.dismiss();
                    activityManager.finishAllActivity();
                } else {
                    judgeNetWork();
                    if (isConnected) {
                        affirmOrder();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Parses every netUtil reply by the current condition. Any exception, including a bad parse or
     * a null field, ends in the login-timeout alert, but only if no alert exists yet.
     */
    class MyOnResponseNetFinish implements NetUtil.OnResponseNetFinishListener {

        @SuppressWarnings("unchecked")
        public void onResponseSucceed(String result, String urlPath) {
            if(getActivity() == null){
                return;
            }
            if(getActivity().isFinishing()){
                return;
            }

            myProgressDialog.dismiss();

            try {
                switch (condition) {
                    case QUERYORDER://查询订单
                        bean = ParseUtils.parseJson(result, OrderBean.class);
                        if (bean.getState() == 1) {

                            // The first window replaces the list and the window table. For
                            // example, a reply with four windows sets totalPage to 4, and later
                            // replies append their rows.
                            if (pageNo == 0) {
                                orders.clear();
                                dateList.clear();
                                if (bean.getDateList() != null) {
                                    dateList.addAll(bean.getDateList());
                                    totalPage = dateList.size();
                                }
                            }
                            orders.addAll(bean.getResult());

                            // An empty later window on a list that already has rows tells the user
                            // there is nothing more.
                            if (orders.size() != 0 && bean.getResult().size() == 0) {
                                ZCUtils.showMsg(mActivity, "无更多数据");
                            }

                            if (orders.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                            }
                            orderAdapter.notifyDataSetChanged();
                            listview.onRefreshComplete();
                        } else {
                            ZCUtils.showMsg(mActivity, bean.getMessage());
                        }
                        break;

                    case DELETEORDER: {//删除订单

                        BaseBean baseBean = ParseUtils.parseJson(result, BaseBean.class);
                        if (baseBean.getState() == 1) {
                            // The row goes from the local list at operatePosition, without a
                            // reload.
                            orders.remove(operatePosition);
                            orderAdapter.notifyDataSetChanged();
                            if (orders.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                            }
                        } else {
                            ZCUtils.showMsg(mActivity, baseBean.getMessage());
                        }
                        break;
                    }

                    case CANCLEORDER: {//取消订单

                        BaseBean baseBean = ParseUtils.parseJson(result, BaseBean.class);
                        // A successful cancel reloads from the first window. State "2" asks again
                        // and resends with isContinue "1". Any other state shows the message.
                        if (baseBean.getState() == 1) {
                            orders.clear();
                            dateList.clear();
                            myProgressDialog.show();
                            mStartDate = "";
                            getData();
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                ZCUtils.showMsg(mActivity, baseBean.getMessage());
                            }
                        } else if (baseBean.getState() == 2) {

                            showAlertDialog();
                            mTextViewMsg.setText(baseBean.getMessage());
                            mButtonOK.setText("是");
                            mButtonNO.setText("否");
                            mButtonOK.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    cancleOrder("1");
                                }
                            });

                            mButtonNO.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                        } else {
                            ZCUtils.showMsg(mActivity, baseBean.getMessage());
                        }
                        break;
                    }

                    case AFFIRMORDER: {
                        BaseBean baseBean = ParseUtils.parseJson(result, BaseBean.class);
                        if (baseBean.getState() == 1) {

                            ZCUtils.showMsg(mActivity, "确认收货成功");
                            // Confirming receipt moves the row to awaiting evaluation locally.
                            OrderBean.ResultEntity entity = orders.get(operatePosition);
                            entity.setOutStore("待评价");
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            ZCUtils.showMsg(mActivity, baseBean.getMessage());
                        }
                        break;
                    }

                    case NEXT_ORDER: {
                        BaseBean baseBean = ParseUtils.parseJson(result, BaseBean.class);
                        if (baseBean.getState() == 1) {

                            // A successful buy-again opens the home screen at index 3.
                            Intent intent = new Intent(mActivity, ClientHomeActivity.class);
                            intent.putExtra("INDEX", 3);
                            startActivity(intent);
                        } else {
                            ZCUtils.showMsg(mActivity, baseBean.getMessage());
                        }
                        break;
                    }

                    case GET_CLIENTORDERINFO4PAY: //支付信息请求成功
                        // Good pay info moves on to loading the methods, and getPayMethodMul needs
                        // this bean to be set first.
                        orderInfoPayBean = ParseUtils.parseJson(result, OrderInfoPayBean.class);
                        if (orderInfoPayBean.getState().equals("1")) { //确认订单
                            getPayMethodMul();
                        } else {
                            ZCUtils.showMsg(mActivity, orderInfoPayBean.getMessage());
                        }

                        break;
                    case GETCREDIT: //客户最大信用额度
                        // Inflates a fresh alert view and points the shared message and button
                        // fields at it. Later dialogs that use those fields act on this view until
                        // another one replaces them. State "1" with other-store info asks for
                        // confirmation first, themed by the correlation type and mall sign, and
                        // only then continues to judgeMsg.
                        myProgressDialog.dismiss();
                        view = View.inflate(getActivity(), R.layout.view_alertdialog, null);
                        final RelativeLayout rl_dialog_title = view.findViewById(R.id.rl_dialog_title);
                        ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
                        TextView textView = (TextView) view.findViewById(R.id.textView1);
                        mTextViewMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
                        mButtonOK = (Button) view.findViewById(R.id.btn_alert_ok);
                        mButtonNO = (Button) view.findViewById(R.id.btn_alert_no);
                        final UserCreditBean ucbean = new Gson().fromJson(result, UserCreditBean.class);
                        String ret = ucbean.getState();
                        if (ret.equals("1")) {//可以继续操作,确认权限标识
                            if (TextUtils.isEmpty(ucbean.getOtherStoreInfo())) {
                                judgeMsg(ucbean);
                            } else {
                                String correlationType = SpUtils.getInstance(getActivity()).getString("correlation_type", "");
                                int mallSgin = SpUtils.getInstance(getActivity()).getInt("mall_sgin", 1);
                                if ((correlationType.equals("客户") || correlationType.equals("多客户")) && mallSgin == 1) {
                                    rl_dialog_title.setBackground(getResources().getDrawable(R.drawable.client_alert_orange));
                                    mButtonOK.setBackground(getResources().getDrawable(R.drawable.client_alert_right_selector));
                                    mButtonNO.setBackground(getResources().getDrawable(R.drawable.client_alert_left_selector));
                                    if (!TextUtils.isEmpty(DIY_THEMECOLOR)) {
                                        ShapeCreator.create().setCornerRadiusRT(5).setCornerRadiusLT(5)
                                                .setSolidColor(Color.parseColor(DIY_THEMECOLOR)).into(rl_dialog_title);
                                        ShapeCreator.create().setCornerRadiusRB(5)
                                                .setSolidColor(Color.parseColor(DIY_THEMECOLOR)).into(mButtonOK);
                                        ShapeCreator.create().setCornerRadiusLB(5)
                                                .setStrokeColor(Color.parseColor(DIY_THEMECOLOR))
                                                .setStrokeWidth(1)
                                                .into(mButtonNO);
                                    }
                                } else {
                                    rl_dialog_title.setBackgroundResource(0);
                                    rl_dialog_title.setBackground(getResources().getDrawable(R.drawable.alert_title));
                                    mButtonOK.setBackgroundResource(R.drawable.alert_right_selector);
                                    mButtonNO.setBackgroundResource(R.drawable.alert_left_selector);
                                }
                                // This local dialog hides the alertDialog field, so its buttons
                                // close this instance and not the shared one.
                                final MyDialog alertDialog = new MyDialog(getActivity(), 0, 0, view, R.style.dialog);
                                alertDialog.show();
                                mTextViewMsg.setText(ucbean.getOtherStoreInfo());
                                mButtonNO.setText("取消");
                                mButtonOK.setText("确认");
                                mButtonNO.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                    }
                                });

                                mButtonOK.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                        judgeMsg(ucbean);
                                    }
                                });
                            }
                        } else {
                            ZCUtils.showMsg(getActivity(), "" + ucbean.getMessage());
                        }


                        break;
                }
            } catch (Exception e) {
                if (alertDialog == null) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        /**
         * Maps network failure text to messages: a timeout asks the user to retry, and a refused
         * connection asks them to check the server. Any other text is shown as it is.
         */
        public void onResponseFailure(String result, String urlPath) {
            if(getActivity() == null){
                return;
            }
            if(getActivity().isFinishing()){
                return;
            }
            myProgressDialog.dismiss();

            if ((result.contains("timed out") || result.contains("TimeoutException"))) {

                ZCUtils.showMsg(mActivity, "连接超时，请稍候重试！");
            } else if (result.contains("refused")) {
                ZCUtils.showMsg(mActivity, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mActivity, result);
            }
        }
    }

    // 确认收货

    private void affirmOrder() {
        // Sends the confirm-receipt request for the row at operatePosition. The reply is handled
        // in the AFFIRMORDER case.
        condition = AFFIRMORDER;
        OrderBean.ResultEntity entity = orders.get(operatePosition);
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", entity.getId());
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        netUtil.getNetPostRequest(affirmOrderUrl, params);
    }

    // 取消订单

    private void cancleOrder(String isContinue) {
        // isContinue is empty on the first try and "1" after the user accepts the server's state
        // "2" warning.
        condition = CANCLEORDER;
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", orders.get(operatePosition).getId());
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("isContinue", isContinue);
        myProgressDialog.show();
        netUtil.getNetPostRequest(cancleOrderUrl, params);
    }

    // 删除订单

    private void deleteOrder() {
        // Sends the delete request. A successful reply removes the row at operatePosition, so the
        // list must not change before it arrives.
        condition = DELETEORDER;
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", orders.get(operatePosition).getId());
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        myProgressDialog.show();
        netUtil.getNetPostRequest(deleteOrderUrl_affirm, params);
    }

    //获取支付信息的请求
    private void getClientorderinfo4pay() {
        // Second step of the pay chain. It uses the order id copied by operateOrder, and its reply
        // sets orderInfoPayBean.
        condition = GET_CLIENTORDERINFO4PAY;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("clientInStoreOrderId", clientInStoreOrderId);
        myProgressDialog.show();
        netUtil.getNetPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getClientOrderInfo4Pay", params);
    }

    // 再来一单
    private void buyAgainGoods(int position) {
        // Uses the tapped position directly and does not change operatePosition. A successful
        // reply opens the home screen.
        condition = NEXT_ORDER;
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", orders.get(position).getId());
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        myProgressDialog.show();
        netUtil.getNetPostRequest(buyAgainUrl, params);
    }

    /**
     * bean holds the last page of orders parsed. clientInStoreOrderId holds the id of the order
     * being paid, set in the pay branch of operateOrder.
     */
    OrderBean bean;
    String clientInStoreOrderId;

    /**
     * Each pull-up moves to the next date window and queries it. For example, with three windows,
     * the second and third pulls load windows 1 and 2 and the fourth reports there is nothing
     * more. The "nothing more" branch ends the pull animation after one second.
     */
    class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            pageNo++;
            if (pageNo < totalPage) {
                mStartDate = dateList.get(pageNo).getStartDate();
                endDate = dateList.get(pageNo).getEndDate();
                getData();
            } else {
                ToastUtil.showShortToast("没有更多数据");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listview.onRefreshComplete();
                    }
                }, 1000);

            }
        }
    }
    /**
     * Opens the tyre-number screen for the order id and source that the adapter passes in.
     */
    private MyOrderAdapter2.TyreNumListener mTyreNumListener = new MyOrderAdapter2.TyreNumListener() {
        @Override
        public void tyreNum(String clientInStoreOrderId, String source) {
            Intent intent = new Intent(mActivity, ClientTyreNumActivity.class);
            intent.putExtra("id", clientInStoreOrderId);
            intent.putExtra("source", source);
            startActivity(intent);
        }
    };

}
