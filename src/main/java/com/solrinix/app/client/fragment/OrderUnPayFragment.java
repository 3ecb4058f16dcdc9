/*
 * Shows a client's unpaid orders (outStoreState 0) in a pull-to-refresh list and handles
 * cancelling, deleting and paying them. Orders load one server-supplied date range at a time. A
 * fresh load sends empty dates, the reply's dateList fixes the later ranges, and pulling up at the
 * list end requests the next one. Replies to netUtil.getNetPostRequest are told apart only by the
 * condition field, which MyOnResponseNetFinish switches on. Paying runs getSetting,
 * getClientorderinfo4pay, getPayMethodMul, the payment popup, judgeDebt's credit check and
 * updateClientorder4pay, and then judgeRequest hands off to the chosen payment channel.
 */
package com.solrinix.app.client.fragment;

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

import androidx.annotation.Nullable;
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
import com.solrinix.app.client.ClientLogisticsActivity;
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
 * 待付款
 */
public class OrderUnPayFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The value getFragmentName reports for this fragment.
     */
    private final String TAG = "OrderAllFragment";
    private View fragmentView;
    private IWXAPI api;
    PopupWindow identityPp;
    /**
     * Read only in onActivityResult, where it must be true for the evaluation-success prompt to
     * appear.
     */
    private boolean isAssess;//是否评价
    /**
     * Set false on every visibility change and true only when getData actually sends a query.
     * Until then the cancel, pay and delete listeners ignore taps.
     */
    private boolean visibleToUser;
    View view;
    Button btnConfirm, btn_cancel;
    /**
     * Values for the inherited condition field. MyOnResponseNetFinish reads condition when a reply
     * arrives to choose how to parse it, so whichever request set it last decides the branch.
     */
    private final int QUERYORDER = 1, DELETEORDER = 2, CANCLEORDER = 3;//分别为请求query,delete
    /**
     * Condition value for the payment-info request. It has the same number as REQUERT_CHECK, but
     * one is compared with condition and the other with activity request codes, so the two never
     * meet.
     */
    private final int GET_CLIENTORDERINFO4PAY = 6;
    /**
     * Condition value for judgeDebt's validateBeforeBuy credit check. It equals EVALUATE, but the
     * two are compared in different places.
     */
    private final int GETCREDIT = 7;//获得用户信用

    /**
     * Rows of the unpaid list, handed to orderAdapter. The code changes this list and then calls
     * notifyDataSetChanged, and payment steps index into it with operatePosition.
     */
    private List<OrderBean.ResultEntity> orders = new ArrayList<>();
    private MyOnResponseNetFinish myOnResponseNetFinish;
    /**
     * The three URLs are built from base_url in initView, so they stay null until the view exists.
     */
    private String queryOrderUrl;
    private String deleteOrderUrl_affirm;
    private String cancleOrderUrl;
    private LinearLayout llNoData;
    private ListView mLvList;
    private MyOrderAdapter2 orderAdapter;
    private PullToRefreshListView listview;
    private MOrderDeleteListener mOrderDeleteListener = null;
    private MOrderOperateListener mOrderOperateListener = null;
    private MClickOrderListener mOrderClickListener = null;
    private ToLookLogListener toLookLogListener = null;
    /**
     * Time of the last query in milliseconds, or 0 for none yet. setUserVisibleHint uses it as its
     * reload gate, and onCreateView resets it.
     */
    private long refreshTime = 0;
    /**
     * Request codes for startActivityForResult: REQUERT_CHECK for order details and EVALUATE for
     * evaluation. onActivityResult reloads on result 1 and 2 respectively.
     */
    private final int REQUERT_CHECK = 6, EVALUATE = 7;
    private SpUtils spUtils;

    /**
     * Number of date ranges in the last fresh reply. MyOnRefreshListener stops paging once pageNo
     * reaches it.
     */
    private int totalPage;//总页数
    /**
     * Index into dateList of the range currently loaded. 0 marks a fresh load, which replaces the
     * lists.
     */
    private int pageNo;
    /**
     * Start of the range to query. Empty means a fresh load, and every caller that wants to reload
     * from the top clears it before getData.
     */
    private String mStartDate = "";
    private String endDate = "";
    /**
     * Date ranges from the first page's reply. Each later page queries dateList.get(pageNo).
     */
    private List<OrderBean.DateListBean> dateList = new ArrayList<>();

    /**
     * Reloads from the first range whenever the fragment becomes the visible page while online.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Cleared before any load, so the order listeners stay inert unless getData below sends a
        // request.
        visibleToUser = false;
        if (isVisibleToUser && isVisible() && isConnected) {//刷新可见界面
            // refreshTime is in milliseconds, so after the first load any gap over 1 ms passes.
            // For example, refreshTime 1000 and a current time of 1002 give 2 > 1, and the list
            // reloads.
            if (refreshTime == 0 || (refreshTime != 0 && System.currentTimeMillis() - refreshTime > 1)) {
                // Clearing the lists and both dates makes getData start again from the first range
                // with pageNo 0.
                orders.clear();
                dateList.clear();
                myProgressDialog.show();
                mStartDate = "";
                endDate = "";
                getData();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /*
     * 获取数据
     *
     * */
    private void getData() {
        // An empty mStartDate marks a fresh load: it starts again from the first date range.
        if (TextUtils.isEmpty(mStartDate)) {
            // pageNo 0 tells the QUERYORDER reply to replace the lists and take the new dateList.
            pageNo = 0;
            endDate = "";
        }
        // Offline, nothing is sent, condition keeps its old value and visibleToUser stays false.
        if (isConnected) {//联网加载数据
            // Must be set before the request is sent, so that the reply is parsed in the
            // QUERYORDER branch.
            condition = QUERYORDER;
            RequestParams params = new RequestParams();
            params.addBodyParameter("tokenId", tokenId);
            params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
            params.addBodyParameter("outStoreState", "0");//0：未出库

            // Both dates are empty on a fresh load. On later pages they are the range that
            // MyOnRefreshListener picked from dateList.
            params.addBodyParameter("startDate", mStartDate);
            params.addBodyParameter("endDate", endDate);
            params.addBodyParameter("version", "1");
            netUtil.getNetPostRequest(queryOrderUrl, params);
            // Stamp read by setUserVisibleHint's reload gate.
            refreshTime = System.currentTimeMillis();
            visibleToUser = true;

        }
    }

    /**
     * Parses an amount after dropping thousands commas, so "1,234.50" becomes 1234.5. Null, empty
     * or unparseable text yields 0, so the popup's arithmetic never throws here.
     */
    public double string2double(String str) {
        double amount = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                amount = Double.valueOf(str.replaceAll(",", ""));
            }
        } catch (Exception e) {
            amount = 0;
        }
        return amount;
    }


    /*
     * 去除.0
     *
     * */
    public String removeZero(String value) {
        // Only text ending in ".0" is changed, and String.replace then drops every ".0" in it. A
        // Double's text has one decimal point, so "100.0" becomes "100", while "99.5" and "100.05"
        // pass through. A null value makes endsWith throw, which is swallowed, so null comes back
        // unchanged.
        try {
            if (value.endsWith(".0")) {
                value = value.replace(".0", "");
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * First step of paying. It fetches two shop settings the popup needs: the wallet switch and
     * the arrearage display mode used by the wallet tips. On success it moves straight to
     * getClientorderinfo4pay and leaves the progress dialog up for that request. On any failure it
     * dismisses the dialog.
     */
    private void getSetting() {
        myProgressDialog.show();
        String url = base_url + "/MobilePhoneOrderAction.do?method=getSettingsBeforeClientOrder";
        HashMap<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        netUtil.httpUtilsPostRequest(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Replies can arrive after the fragment is detached or while its activity closes.
                // Returning early keeps the callback away from a missing activity.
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
                    // Only state "1" continues the chain. Any other state shows the server message
                    // and stops.
                    if ("1".equals(shopOrderSetBean.getState())) {
                        ShopOrderSetBean.DataBean dataBean = shopOrderSetBean.getData();
                        basicPhoneWallwt = dataBean.getBASIC_PHONE_WALLWT();
                        gxClientClientarrearagequotaSelectmode = dataBean.getGX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE();
                        getClientorderinfo4pay();
                    } else {
                        ZCUtils.showMsg(getActivity(), shopOrderSetBean.getMessage());
                        myProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing data block lands here and ends the chain with a
                    // generic retry message.
                    ZCUtils.showMsg(getActivity(), "出现了一些问题，请稍候重试");
                    myProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Loads the payment methods for the order at operatePosition, which must be a valid index. It
     * sorts them into online, offline and wallet entries and then opens the payment popup.
     */
    private void getPayMethodMul() {
        String url = base_url + "/MobilePhoneAction.do?method=pagedQueryOnLinePaymentMode4ManyComPay";
        HashMap<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);
        params.put("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // comIds and clientSalesPolicyGoodsNewId are sent only when the order has a value for
        // them.
        String comId = orders.get(operatePosition).getComId();
        if (!TextUtils.isEmpty(comId)) {
            params.put("comIds", comId);
        }
        String mClientSalesPolicyGoodsNewId = orders.get(operatePosition).getClientSalesPolicyGoodsNewId();
        if (!TextUtils.isEmpty(mClientSalesPolicyGoodsNewId)) {
            params.put("clientSalesPolicyGoodsNewId", mClientSalesPolicyGoodsNewId);
        }
        String pointismustonlinepaymentsign = spUtils.getString("pointismustonlinepaymentsign", "");
        String isUsedIntegral = orders.get(operatePosition).getIsUsedIntegral();
        // The server is asked for online methods only when both the stored shop flag and the
        // order's isUsedIntegral are "1".
        if ("1".equals(pointismustonlinepaymentsign) && "1".equals(isUsedIntegral)) {
            params.put("onlyOnlinePaymentSign", "1");
        }
        netUtil.httpUtilsPostRequest(url, params, new StringCallback() {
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
                    if ("1".equals(payMetherBean.getState())) {
                        // An empty result leaves the previous lists untouched and only shows the
                        // server message.
                        if (Mutils.listNoEmpty(payMetherBean.getResult())) {
                            payMetherList.clear();
                            payMetherUnlineList.clear();
                            // Reset before sorting, so a wallet entry from an earlier order cannot
                            // carry over into this popup.
                            hasWalletStyle = false;
                            walletStyleBean = null;
                            List<PayMetherBean.ResultBean> result = payMetherBean.getResult();
                            for (int i = 0; i < result.size(); i++) {
                                String onLinePaymentModeId = result.get(i).getOnLinePaymentModeId();
                                // Mode id "2" goes to the offline list, "99" is the wallet entry,
                                // and every other id counts as online. A null id throws and ends
                                // in the generic error message.
                                if (!onLinePaymentModeId.equals("2") && !onLinePaymentModeId.equals("99")) {//线上支付
                                    payMetherList.add(result.get(i));
                                } else if (onLinePaymentModeId.equals("2")) {//线下支付
                                    payMetherUnlineList.add(result.get(i));
                                } else if (onLinePaymentModeId.equals("99")) {//钱包
                                    hasWalletStyle = true;
                                    // If several "99" entries arrive, the last one is kept.
                                    walletStyleBean = result.get(i);
                                    // The wallet totals come from the payment info fetched just
                                    // before, not from this reply. Without a wallet block there,
                                    // the bean keeps the server's own values.
                                    if (orderInfoPayBean != null) {
                                        if (orderInfoPayBean.getData().getWallet() != null) {
                                            walletStyleBean.setMoney(orderInfoPayBean.getData().getWallet().getSumLeaveMoney());
                                            walletStyleBean.setAllArrearageMoney(orderInfoPayBean.getData().getWallet().getSumAllArrearageMoney());
                                            walletStyleBean.setSumCurrentUseMoney(orderInfoPayBean.getData().getWallet().getSumCurrentUseMoney());
                                            walletStyleBean.setOnlineFavourableSignUseWallet(orderInfoPayBean.getData().getWallet().getOnlineFavourableSignUseWallet());
                                        }
                                    }
                                }
                            }
                            // The popup opens only after the lists and the wallet bean are filled,
                            // because it reads them while building.
                            showPayMethodDialog2();
                            Log.e("--------", "onResponse: 走了弹窗");
                        } else {
                            ToastUtil.showShortToast(payMetherBean.getMessage());
                        }
                    } else if ("2".equals(payMetherBean.getState())) {
                        // State "2" shows the message in the shared alert with only the dismiss
                        // button left.
                        showAlertDialog();
                        mTextViewMsg.setText(payMetherBean.getMessage());
                        mButtonOK.setVisibility(View.GONE);
                        mButtonNO.setOnClickListener(new View.OnClickListener() {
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

    /**
     * 创建显示pop方法2
     */
    PopupWindow popupWindow;
    /**
     * Anchor view for the payment popup, found in initView.
     */
    private RelativeLayout bgLayout;
    /**
     * Reply of getClientOrderInfo4Pay, kept for the popup and for updateClientorder4pay. It
     * supplies the wallet totals, the wallet detail list, the useMoneyMap and the per-detail
     * online discounts.
     */
    private OrderInfoPayBean orderInfoPayBean;
    private String basicPhoneWallwt;//是否支持钱包支付0是关闭；1为开启
    /**
     * Arrearage display mode from the shop settings. "0" lists company and department in the
     * wallet tips, "1" lists the company only, and "2" lists nothing.
     */
    private String gxClientClientarrearagequotaSelectmode;
    private final String mMode = "01";

    /**
     * Builds and shows the full-screen payment popup for the order at operatePosition. It keeps
     * three choices consistent: one online method in mAdapter, one offline method in
     * mUnlineAdapter, and the wallet check on walletStyleBean. Every change to a choice recomputes
     * payMethod and the price, wallet-deduction and amount-due labels. The confirm button later
     * reads the amount-due label back as the sum to pay, so each branch has to leave that label
     * current.
     */
    private void showPayMethodDialog2() {
        View popView = View.inflate(context, R.layout.pop_paymether_2, null);
        TextView tv_price = popView.findViewById(R.id.tv_price);
        TextView tv_old_price = popView.findViewById(R.id.tv_old_price);
        RecyclerView rvPayMethod = popView.findViewById(R.id.mRecyclerView);
        TextView tv_tip = popView.findViewById(R.id.tv_tip);
        TextView tv_unLine_title = popView.findViewById(R.id.tv_unLine_title);
        RelativeLayout rl_pay_unLine = popView.findViewById(R.id.rl_pay_unLine);
        RecyclerView rv_unline = popView.findViewById(R.id.rv_unline);
        ImageView closeIv = popView.findViewById(R.id.closeIv);
        TextView titleTv = popView.findViewById(R.id.titleTv);
        TextView tv_ok = popView.findViewById(R.id.tv_ok);
        TextView tv_wallet_div_money = popView.findViewById(R.id.tv_wallet_div_money);
        ImageView item_wallt_check = popView.findViewById(R.id.item_wallt_check);
        TextView tv_wallet_money = popView.findViewById(R.id.tv_wallet_money);
        TextView tv_needpay_money = popView.findViewById(R.id.tv_needpay_money);
        LinearLayout ll_wallt = popView.findViewById(R.id.ll_wallt);
        ImageView iv_orderTips = popView.findViewById(R.id.iv_orderTips);
        TextView tv_line_title = popView.findViewById(R.id.tv_line_title);
        LinearLayout ll_line_content = popView.findViewById(R.id.ll_line_content);

        Mutils.setThemeRoundBg(tv_ok);
        // The popup fills the screen in both directions and takes focus. The close icon below
        // dismisses it.
        popupWindow = new PopupWindow(popView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        titleTv.setText("支付订单");
        popupWindow.setAnimationStyle(R.style.popup_bottom_anim);
        // With Gravity.BOTTOM, showAtLocation treats the last two arguments as x and y offsets,
        // here MATCH_PARENT and half the display height.
        popupWindow.showAtLocation(bgLayout, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight() / 2);
        // The wallet-details icon appears only when the payment info has a non-empty detail list.
        if (orderInfoPayBean != null) {
            if (orderInfoPayBean.getData().getWallet() != null) {
                List<OrderInfoPayBean.DataBean.WalletBean.DetailListBean> detailList = orderInfoPayBean.getData().getWallet().getDetailList();
                if (detailList != null && detailList.size() > 0) {
                    iv_orderTips.setVisibility(View.VISIBLE);
                }
            }
        }
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // totalMoney is the order's balance total plus its online discount, so 95 and 5 give
        // "100.0", shown as 100. The discount is subtracted again in whichever branch applies it.
        String sumUseBalanceTotal = orders.get(operatePosition).getSumUseBalanceTotal();
        String divMoney = orders.get(operatePosition).getOnlineFavourable();
        double totalDbl = string2double(sumUseBalanceTotal) + string2double(divMoney);
        String totalMoney = totalDbl + "";
        tv_price.setText(removeZero(totalMoney));
        tv_needpay_money.setText("￥" + removeZero(totalMoney));

        // The offline section and its title appear only when at least one offline method came
        // back.
        if (payMetherUnlineList.size() > 0) {
            rl_pay_unLine.setVisibility(View.VISIBLE);
            tv_unLine_title.setVisibility(View.VISIBLE);
        } else {
            rl_pay_unLine.setVisibility(View.GONE);
            tv_unLine_title.setVisibility(View.GONE);
        }
        // A new adapter is built every time the popup opens. The default-selection code further
        // down decides what starts selected.
        mUnlineAdapter = new PayStyleAdapter(payMetherUnlineList);
        rv_unline.setNestedScrollingEnabled(false);
        rv_unline.setHasFixedSize(true);
        rv_unline.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_unline.setAdapter(mUnlineAdapter);

        // The wallet row needs a wallet method from the server and the shop's wallet switch at
        // "1". It then takes the popup root's visibility. A balance of 0 or less is shown as a
        // flat zero without the prepaid part.
        if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1")) {
            ll_wallt.setVisibility(popView.getVisibility());
            String arrearageMoney = walletStyleBean.getAllArrearageMoney();
            if (string2double(walletStyleBean.getMoney()) <= 0) {
                tv_wallet_money.setText("钱包: ¥ 0");
            } else {
                tv_wallet_money.setText("钱包: ¥" + walletStyleBean.getMoney() + "\t\t" + "其中预付款: " + arrearageMoney);
            }
        }
        // The hint about the online discount is shown only when the discount is positive.
        if (string2double(onLineDivPrice) > 0) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText("选择以上线上支付方式，下单立减" + onLineDivPrice + "元");
        } else {
            tv_tip.setVisibility(View.GONE);
        }
        // Shows per-company wallet balances in a small popup under the wallet checkbox, formatted
        // according to the arrearage display mode.
        iv_orderTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfoPayBean != null) {
                    if (orderInfoPayBean.getData() != null) {
                        if (orderInfoPayBean.getData().getWallet() != null) {
                            List<OrderInfoPayBean.DataBean.WalletBean.DetailListBean> detailList = orderInfoPayBean.getData().getWallet().getDetailList();
                            StringBuilder stringBuilder = new StringBuilder();
                            // Each detail entry adds one block of text. Mode "2" skips every
                            // entry, which leaves the text empty, so no tip pops up.
                            for (int i = 0; i < detailList.size(); i++) {
                                String jcComName = detailList.get(i).getJcComName();
                                String jcComDepartmentName = detailList.get(i).getJcComDepartmentName();
                                String leaveMoney = detailList.get(i).getLeaveMoney();//钱包余额
                                String allArrearageMoney = detailList.get(i).getAllArrearageMoney();//预付金额
                                if (gxClientClientarrearagequotaSelectmode.equals("0")) {//按公司部门版
                                    stringBuilder.append("公司: " + jcComName + "\t\t部门: " + jcComDepartmentName + "\n" + "钱包: " + leaveMoney + "\t\t其中预付款: " + allArrearageMoney + "\n");
                                } else if (gxClientClientarrearagequotaSelectmode.equals("1")) {//只显示公司
                                    stringBuilder.append("公司: " + jcComName + "\n" + "钱包: " + leaveMoney + "\t\t其中预付款: " + allArrearageMoney + "\n");
                                } else if (gxClientClientarrearagequotaSelectmode.equals("2")) {//共享版
                                    continue;
                                }
                            }
                            if (TextUtils.isEmpty(stringBuilder.toString())) {
                                return;
                            }
                            showpopwindow(item_wallt_check, stringBuilder.toString());
                        }
                    }
                }
            }
        });
        // Snapshots taken when the popup opens. The click handlers below use these and never
        // re-read the wallet bean's amounts. Without a wallet bean they are empty strings, which
        // string2double treats as 0.
        String currentUseMoney = walletStyleBean != null ? walletStyleBean.getSumCurrentUseMoney() : "";//现金余额
        String allArrearageMoney = walletStyleBean != null ? walletStyleBean.getAllArrearageMoney() : "";//累计预付款
        // isVisable holds only when the arrearage total is present and covers the whole order, so
        // 120 against 100 is true and 80 is false. When it holds, the wallet alone settles the
        // discounted total.
        boolean isVisable = TextUtils.isEmpty(allArrearageMoney) ? false : string2double(allArrearageMoney) >= string2double(totalMoney) ? true : false;
        String onlineFavourableSignUseWallet = walletStyleBean != null ? walletStyleBean.getOnlineFavourableSignUseWallet() : "";
        // Toggles the wallet and reprices. Taps are ignored while an offline method is selected,
        // because choosing an offline method forces the wallet on.
        ll_wallt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUnlineAdapter.getCurrentSelect() != -1) {

                    return;
                }
                // With no cash, the toggle is refused whenever anything is due, and the wallet can
                // only flip when the total is zero.
                if (string2double(currentUseMoney) <= 0) {//无现金
                    tv_wallet_div_money.setText("-￥" + 0);
                    if (string2double(totalMoney) > 0) {
                        ToastUtil.showShortToast("钱包余额不足");
                        return;
                    } else {
                        walletStyleBean.setCheck(!walletStyleBean.isCheck());
                        if (walletStyleBean.isCheck()) {
                            item_wallt_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                            if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                Mutils.changeImageSvgColor(getActivity(), item_wallt_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                            }
                        } else {
                            item_wallt_check.setImageResource(R.drawable.checkbox_normal_yellow);
                        }
                        return;
                    }
                } else {//有现金
                    // With cash available the wallet always flips, and the icon follows the new
                    // state. The theme colour recolours it when one is set.
                    walletStyleBean.setCheck(!walletStyleBean.isCheck());
                    if (walletStyleBean.isCheck()) {
                        item_wallt_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                            Mutils.changeImageSvgColor(getActivity(), item_wallt_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                        }
                    }

                    if (walletStyleBean.isCheck()) {//使用钱包
                        if (mAdapter.getCurrentSelect() != -1) {
                            double money = 0.0;
                            // Flag "1" lets the online discount stack with the wallet, so the
                            // wallet covers total minus discount with payMethod "1". Otherwise
                            // payMethod drops to "0", the discount disappears from the list and
                            // the full total is charged.
                            if (!TextUtils.isEmpty(onlineFavourableSignUseWallet) && onlineFavourableSignUseWallet.equals("1")) {//可共享钱包使用
                                payMethod = "1";
                                mAdapter.setDivMonty(onLineDivPrice);
                                money = Arith.sub(totalMoney, onLineDivPrice + "");
                                if (string2double(onLineDivPrice) > 0) {
                                    tv_old_price.setVisibility(View.VISIBLE);
                                    tv_old_price.setText("￥" + removeZero(totalMoney));
                                    tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    double moneyDouble = Arith.sub(totalMoney, onLineDivPrice + "");
                                    moneyDouble = moneyDouble < 0 ? 0 : moneyDouble;
                                    tv_price.setText(removeZero(moneyDouble + ""));
                                } else {
                                    tv_old_price.setVisibility(View.INVISIBLE);
                                    tv_price.setText(removeZero(totalMoney));
                                }
                            } else {
                                money = string2double(totalMoney);
                                payMethod = "0";
                                mAdapter.setDivMonty("");
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMoney));
                            }
                            // Clamped so that a discount larger than the total never gives a
                            // negative amount.
                            money = money < 0 ? 0 : money;
                            // This compares cash against the amount after any discount. A balance
                            // of at least that amount covers everything, and ￥0 remains.
                            if (!TextUtils.isEmpty(currentUseMoney) && string2double(currentUseMoney) >= money) {//有现金且现金余额大于总金额
                                tv_wallet_div_money.setText("-￥" + removeZero(money + ""));
                                tv_needpay_money.setText("￥0");
                                tv_ok.setText("确认付款￥0");
                            } else {
                                // Otherwise the whole cash balance is deducted and the rest is
                                // due. For example, money 95 and cash 60 show -￥60 with ￥35 still
                                // to pay.
                                tv_wallet_div_money.setText("-￥" + removeZero(currentUseMoney));
                                double displayMoney = Arith.sub(money + "", currentUseMoney);
                                displayMoney = displayMoney < 0 ? 0 : displayMoney;
                                tv_needpay_money.setText("￥" + removeZero(displayMoney + ""));
                                tv_ok.setText("确认付款￥" + removeZero(displayMoney + ""));
                            }

                        } else {//未选线上支付
                            // Neither an online nor an offline method is chosen. When the
                            // arrearage covers the order, the wallet takes total minus discount
                            // and nothing is left to pay. Otherwise it is a plain wallet charge
                            // against the cash balance.
                            if (isVisable) {//可以使用用抵用券
                                payMethod = "1";
                                if (string2double(onLineDivPrice) > 0) {
                                    tv_old_price.setVisibility(View.VISIBLE);
                                    tv_old_price.setText("￥" + removeZero(totalMoney));
                                    tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    double moneyDouble = Arith.sub(totalMoney, onLineDivPrice + "");
                                    moneyDouble = moneyDouble < 0 ? 0 : moneyDouble;
                                    tv_price.setText(removeZero(moneyDouble + ""));
                                } else {
                                    tv_old_price.setVisibility(View.INVISIBLE);
                                    tv_price.setText(removeZero(totalMoney));
                                }
                                // For example, total 100 and discount 5 deduct 95 and show ￥0 due,
                                // whatever the cash balance.
                                double money = Arith.sub(totalMoney, onLineDivPrice + "");
                                money = money < 0 ? 0 : money;
                                tv_wallet_div_money.setText("-￥" + removeZero(money + ""));
                                tv_needpay_money.setText("￥0");
                                tv_ok.setText("确认付款￥0");
                            } else {//纯钱包
                                payMethod = "0";
                                mAdapter.setDivMonty("");
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMoney));
                                // Plain wallet charge. Cash that covers the total settles it
                                // fully, otherwise cash is used up and the difference is due.
                                if (!TextUtils.isEmpty(currentUseMoney) && string2double(currentUseMoney) >= string2double(totalMoney)) {//有现金且现金余额大于总金额
                                    tv_wallet_div_money.setText("-￥" + removeZero(totalMoney));
                                    tv_needpay_money.setText("￥0");
                                    tv_ok.setText("确认付款￥0");
                                } else {
                                    tv_wallet_div_money.setText("-￥" + removeZero(currentUseMoney));
                                    // For example, total 100 and cash 30 deduct 30 and leave ￥70
                                    // due.
                                    double money = Arith.sub(totalMoney, currentUseMoney);
                                    money = money < 0 ? 0 : money;
                                    tv_needpay_money.setText("￥" + removeZero(money + ""));
                                    tv_ok.setText("确认付款￥" + removeZero(money + ""));
                                }
                            }
                        }
                    } else {//不使用钱包
                        // Unchecking puts the online discount back on the method list. The amount
                        // due is the full total with no online choice, or total minus discount
                        // with one.
                        item_wallt_check.setImageResource(R.drawable.checkbox_normal_yellow);
                        tv_wallet_div_money.setText("-￥" + 0);
                        mAdapter.setDivMonty(onLineDivPrice);
                        if (mAdapter.getCurrentSelect() == -1) {
                            payMethod = "0";
                            tv_needpay_money.setText("￥" + removeZero(totalMoney));
                            tv_ok.setText("确认付款￥" + removeZero(totalMoney));
                            tv_price.setText(removeZero(totalMoney));
                            tv_old_price.setVisibility(View.INVISIBLE);
                        } else {
                            payMethod = "1";
                            if (string2double(onLineDivPrice) > 0) {
                                tv_old_price.setVisibility(View.VISIBLE);
                                tv_old_price.setText("￥" + removeZero(totalMoney));
                                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                double moneyDouble = Arith.sub(totalMoney, onLineDivPrice + "");
                                moneyDouble = moneyDouble < 0 ? 0 : moneyDouble;
                                tv_price.setText(removeZero(moneyDouble + ""));
                            } else {
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMoney));
                            }

                            double money = Arith.sub(totalMoney, onLineDivPrice + "");
                            money = money < 0 ? 0 : money;
                            tv_needpay_money.setText("￥" + removeZero("" + money));
                            tv_ok.setText("确认付款￥" + removeZero("" + money));
                        }
                    }
                    // Redraws the online list so that its discount labels match the new wallet
                    // state.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // Choosing an offline method clears any online choice and, when the wallet is enabled,
        // forces the wallet on. It then reprices with the same cash and arrearage rules as the
        // wallet row.
        mUnlineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An order flagged onlinePaySign "1" refuses every offline method.
                String onlinePaySign = orderInfoPayBean.getData().getClientOrder().getOnlinePaySign();
                if (!TextUtils.isEmpty(onlinePaySign) && onlinePaySign.equals("1")) {
                    ToastUtil.showShortToast("该订单不支持" + payMetherUnlineList.get(position).getName());
                    return;
                }
                // Tapping the current choice again does nothing.
                if (mUnlineAdapter.getCurrentSelect() == position) {
                    return;
                }
                mUnlineAdapter.setCurrentSelect(position);
                mUnlineAdapter.notifyDataSetChanged();
                unLineBean = payMetherUnlineList.get(position);
                payMethod = "0";
                mAdapter.setCurrentSelect(-1);
                mAdapter.notifyDataSetChanged();
                if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1") && walletStyleBean != null) {
                    walletStyleBean.setCheck(true);
                    item_wallt_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                        Mutils.changeImageSvgColor(getActivity(), item_wallt_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                    }
                    // With no cash the wallet deducts nothing and the full total is due.
                    if (string2double(currentUseMoney) <= 0) {//无现金
                        tv_wallet_div_money.setText("-￥" + 0);
                        tv_ok.setText("确认付款￥" + removeZero(totalMoney));
                        tv_old_price.setVisibility(View.INVISIBLE);
                        tv_price.setText(removeZero(totalMoney));
                        mUnlineAdapter.setDivMonty("");
                        tv_needpay_money.setText("￥" + removeZero(totalMoney));
                    } else {//现金钱包可使用
                        // If the arrearage covers the order, payMethod is "1" and the discount is
                        // shown on the offline list as well.
                        if (isVisable) {//可以使用用抵用券
                            payMethod = "1";
                            if (string2double(onLineDivPrice) > 0) {
                                tv_old_price.setVisibility(View.VISIBLE);
                                tv_old_price.setText("￥" + removeZero(totalMoney));
                                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                double moneyDouble = Arith.sub(totalMoney, onLineDivPrice + "");
                                moneyDouble = moneyDouble < 0 ? 0 : moneyDouble;
                                tv_price.setText(removeZero(moneyDouble + ""));
                                mUnlineAdapter.setDivMonty(onLineDivPrice);
                            } else {
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMoney));
                                mUnlineAdapter.setDivMonty("");
                            }
                            // The wallet covers total minus discount, so 100 and 5 show -￥95 and
                            // ￥0 due.
                            double money = Arith.sub(totalMoney, onLineDivPrice + "");
                            money = money < 0 ? 0 : money;
                            tv_wallet_div_money.setText("-￥" + removeZero("" + money));
                            tv_needpay_money.setText("￥0");
                            tv_ok.setText("确认付款￥0");
                        } else {//纯钱包
                            payMethod = "0";
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMoney));
                            if (!TextUtils.isEmpty(currentUseMoney) && string2double(currentUseMoney) >= string2double(totalMoney)) {//有现金且现金余额大于总金额
                                tv_wallet_div_money.setText("-￥" + removeZero(totalMoney));
                                tv_needpay_money.setText("￥0");
                                tv_ok.setText("确认付款￥0");
                            } else {
                                tv_wallet_div_money.setText("-￥" + removeZero(currentUseMoney));
                                double money = Arith.sub(totalMoney, currentUseMoney);
                                money = money < 0 ? 0 : money;
                                tv_needpay_money.setText("￥" + removeZero(money + ""));
                                tv_ok.setText("确认付款￥" + removeZero(money + ""));
                            }
                        }
                    }
                } else {//不使用钱包
                    // With the wallet off, only the price and the confirm text are reset to the
                    // full total. The amount-due label is left as it was in this branch.
                    payMethod = "0";
                    tv_old_price.setVisibility(View.INVISIBLE);
                    tv_price.setText(removeZero(totalMoney));
                    tv_ok.setText("确认付款￥" + removeZero(totalMoney));
                }
            }
        });
        // The online title and block appear only when online methods exist.
        if (payMetherList.size() == 0) {
            tv_line_title.setVisibility(View.GONE);
            ll_line_content.setVisibility(View.GONE);
        } else {
            tv_line_title.setVisibility(View.VISIBLE);
            ll_line_content.setVisibility(View.VISIBLE);
        }
        //线上
        mAdapter = new PayStyleAdapter(payMetherList);
        // The online list shows the discount beside its entries from the start.
        mAdapter.setDivMonty(onLineDivPrice);
        rvPayMethod.setNestedScrollingEnabled(false);
        rvPayMethod.setHasFixedSize(true);
        rvPayMethod.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPayMethod.setAdapter(mAdapter);
        // Default selection. With no online methods, the first offline one is picked, unless the
        // order refuses offline payment, and the same pricing runs as for a tap. Otherwise the
        // first online method is picked with the discount applied.
        if (payMetherList.size() == 0) {
            if (payMetherUnlineList.size() > 0) {
                String onlinePaySign = orderInfoPayBean.getData().getClientOrder().getOnlinePaySign();
                if (!TextUtils.isEmpty(onlinePaySign) && onlinePaySign.equals("1")) {
                    ToastUtil.showShortToast("该订单不支持" + payMetherUnlineList.get(0).getName());
                } else {
                // Same steps as the offline tap handler above, applied to entry 0.
                mUnlineAdapter.setCurrentSelect(0);
                mUnlineAdapter.notifyDataSetChanged();
                unLineBean = payMetherUnlineList.get(0);
                payMethod = "0";
                if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1") && walletStyleBean != null) {
                    walletStyleBean.setCheck(true);
                    item_wallt_check.setImageResource(R.drawable.checkbox_pressed_yellow);
                    if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                        Mutils.changeImageSvgColor(getActivity(), item_wallt_check, R.drawable.diy_select_icon, Color.parseColor(Constant.DIY_THEMECOLOR));
                    }
                    if (string2double(currentUseMoney) <= 0) {//无现金
                        tv_wallet_div_money.setText("-￥" + 0);
                        tv_ok.setText("确认付款￥" + removeZero(totalMoney));
                        tv_old_price.setVisibility(View.INVISIBLE);
                        tv_price.setText(removeZero(totalMoney));
                        mUnlineAdapter.setDivMonty("");
                        tv_needpay_money.setText("￥" + removeZero(totalMoney));
                    } else {//现金钱包可使用
                        if (isVisable) {//可以使用用抵用券
                            payMethod = "1";
                            if (string2double(onLineDivPrice) > 0) {
                                tv_old_price.setVisibility(View.VISIBLE);
                                tv_old_price.setText("￥" + removeZero(totalMoney));
                                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                double moneyDouble = Arith.sub(totalMoney, onLineDivPrice + "");
                                moneyDouble = moneyDouble < 0 ? 0 : moneyDouble;
                                tv_price.setText(removeZero(moneyDouble + ""));
                                mUnlineAdapter.setDivMonty(onLineDivPrice);
                            } else {
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMoney));
                                mUnlineAdapter.setDivMonty("");
                            }
                            double money = Arith.sub(totalMoney, onLineDivPrice + "");
                            money = money < 0 ? 0 : money;
                            tv_wallet_div_money.setText("-￥" + removeZero(money + ""));
                            tv_needpay_money.setText("￥0");
                            tv_ok.setText("确认付款￥0");

                        } else {//纯钱包
                            payMethod = "0";
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMoney));
                            if (!TextUtils.isEmpty(currentUseMoney) && string2double(currentUseMoney) >= string2double(totalMoney)) {//有现金且现金余额大于总金额
                                tv_wallet_div_money.setText("-￥" + removeZero(totalMoney));
                                tv_needpay_money.setText("￥0");
                                tv_ok.setText("确认付款￥0");
                            } else {
                                tv_wallet_div_money.setText("-￥" + removeZero(currentUseMoney));
                                double money = Arith.sub(totalMoney, currentUseMoney);
                                money = money < 0 ? 0 : money;
                                tv_needpay_money.setText("￥" + removeZero(money + ""));
                                tv_ok.setText("确认付款￥" + removeZero(money + ""));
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
        } else {
            // For example, total 100 and discount 5 show a struck-through ￥100, a price of 95 and
            // ￥95 to pay.
            payMethod = "1";
            mAdapter.setCurrentSelect(0);
            mAdapter.notifyItemChanged(0);
            currentLineBean = payMetherList.get(0);
            if (string2double(onLineDivPrice) > 0) {
                tv_old_price.setVisibility(View.VISIBLE);
                tv_old_price.setText("￥" + removeZero(totalMoney));
                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                double moneyDouble = Arith.sub(totalMoney, onLineDivPrice + "");
                moneyDouble = moneyDouble < 0 ? 0 : moneyDouble;
                tv_price.setText(removeZero(moneyDouble + ""));
            } else {
                tv_old_price.setVisibility(View.INVISIBLE);
                tv_price.setText(removeZero(totalMoney));
            }
            double money = Arith.sub(totalMoney, onLineDivPrice + "");
            money = money < 0 ? 0 : money;
            tv_needpay_money.setText("￥" + removeZero("" + money));
            tv_ok.setText("确认付款￥" + removeZero("" + money));
        }
        // Choosing an online method clears any offline choice and its discount, then reprices
        // according to whether the wallet is checked.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setCurrentSelect(position);
                mAdapter.notifyDataSetChanged();
                currentLineBean = payMetherList.get(position);
                if (payMetherUnlineList.size() > 0) {
                    mUnlineAdapter.setCurrentSelect(-1);
                    mUnlineAdapter.setDivMonty("");
                    mUnlineAdapter.notifyDataSetChanged();
                }
                if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1") && walletStyleBean != null) {//开启了钱包支付
                    // A cash balance of 0 or less forces the wallet off, so the check below falls
                    // through to the plain online price.
                    if (string2double(currentUseMoney) <= 0) {
                        tv_wallet_div_money.setText("-￥" + 0);
                        walletStyleBean.setCheck(false);
                        item_wallt_check.setImageResource(R.drawable.checkbox_normal_yellow);
                    }
                    if (walletStyleBean.isCheck()) {//选中了钱包支付
                        double money;
                        if (!TextUtils.isEmpty(onlineFavourableSignUseWallet) && onlineFavourableSignUseWallet.equals("1")) {//钱包和线上优惠共享
                            payMethod = "1";
                            mAdapter.setDivMonty(onLineDivPrice);
                            money = Arith.sub(totalMoney, onLineDivPrice + "");
                            if (string2double(onLineDivPrice) > 0) {
                                tv_old_price.setVisibility(View.VISIBLE);
                                tv_old_price.setText("￥" + removeZero(totalMoney));
                                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                double moneyDouble = Arith.sub(totalMoney, onLineDivPrice + "");
                                moneyDouble = moneyDouble < 0 ? 0 : moneyDouble;
                                tv_price.setText(removeZero(moneyDouble + ""));
                            } else {
                                tv_old_price.setVisibility(View.INVISIBLE);
                                tv_price.setText(removeZero(totalMoney));
                            }
                        } else {
                            payMethod = "0";
                            money = string2double(totalMoney);
                            mAdapter.setDivMonty("");
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMoney));
                        }
                        money = money < 0 ? 0 : money;
                        // When cash covers the amount, the wallet takes all of it and nothing is
                        // due.
                        if (!TextUtils.isEmpty(currentUseMoney) && string2double(currentUseMoney) >= money) {//有现金且现金余额大于总金额
                            tv_wallet_div_money.setText("-￥" + removeZero(money + ""));
                            tv_needpay_money.setText("￥0");
                            tv_ok.setText("确认付款￥0");
                        } else {
                            // Here cash is below money, so money minus cash is positive. For
                            // example, 95 and 60 leave ￥35 due.
                            tv_wallet_div_money.setText("-￥" + currentUseMoney);
                            double displayMoney = Arith.sub(money + "", currentUseMoney);
                            tv_needpay_money.setText("￥" + removeZero("" + displayMoney));
                            tv_ok.setText("确认付款￥" + removeZero("" + displayMoney));
                        }
                    } else {//未选中钱包支付
                        payMethod = "1";
                        mAdapter.setDivMonty(onLineDivPrice);
                        if (string2double(onLineDivPrice) > 0) {
                            tv_old_price.setVisibility(View.VISIBLE);
                            tv_old_price.setText("￥" + removeZero(totalMoney));
                            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            double moneyDouble = Arith.sub(totalMoney, onLineDivPrice + "");
                            moneyDouble = moneyDouble < 0 ? 0 : moneyDouble;
                            tv_price.setText(removeZero(moneyDouble + ""));
                        } else {
                            tv_old_price.setVisibility(View.INVISIBLE);
                            tv_price.setText(removeZero(totalMoney));
                        }
                        double money = Arith.sub(totalMoney, onLineDivPrice + "");
                        money = money < 0 ? 0 : money;
                        tv_needpay_money.setText("￥" + removeZero("" + money));
                        tv_ok.setText("确认付款￥" + removeZero("" + money));
                    }
                    // Redraws the online list so that its discount labels match the chosen branch.
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Without the wallet, every online choice charges total minus the discount,
                    // clamped at zero.
                    payMethod = "1";
                    if (string2double(onLineDivPrice) > 0) {
                        tv_old_price.setVisibility(View.VISIBLE);
                        tv_old_price.setText("￥" + removeZero(totalMoney));
                        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        double moneyDouble = Arith.sub(totalMoney, onLineDivPrice + "");
                        moneyDouble = moneyDouble < 0 ? 0 : moneyDouble;
                        tv_price.setText(removeZero(moneyDouble + ""));
                    } else {
                        tv_old_price.setVisibility(View.INVISIBLE);
                        tv_price.setText(removeZero(totalMoney));
                    }
                    double money = Arith.sub(totalMoney, onLineDivPrice + "");
                    money = money < 0 ? 0 : money;
                    tv_needpay_money.setText("￥" + removeZero("" + money));
                    tv_ok.setText("确认付款￥" + removeZero("" + money));
                }
            }
        });

        // Confirm button. It picks the method bean that settles the order, records how the wallet
        // is used, and hands over to the credit check before closing the popup.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount due is read back from the label, so "￥35" gives 35.0. It is whatever
                // the last repricing branch wrote there.
                String payMoney = tv_needpay_money.getText().toString().replace("￥", "");
                double money = string2double(payMoney);
                PayMetherBean.ResultBean currentBean = null;
                if (hasWalletStyle && !TextUtils.isEmpty(basicPhoneWallwt) && basicPhoneWallwt.equals("1") && walletStyleBean != null) {//开启钱包支付
                    // Wallet checked with no online choice. With nothing else selected, only a
                    // zero amount due may go through on the wallet alone. With an offline choice,
                    // the wallet settles the order when nothing is left, and the offline method
                    // settles it otherwise.
                    if (walletStyleBean.isCheck() && mAdapter.getCurrentSelect() == -1) {//选中钱包支付且没有选择线上
                        if (mUnlineAdapter.getCurrentSelect() == -1) {//且没有选中线下
                            if (money <= 0) {//且不需要其他支付
                                currentBean = walletStyleBean;
                                useWalletSign = "1";
                                // The wallet deduction comes from the label text, so "-￥60"
                                // becomes "60".
                                useWalletMoney = tv_wallet_div_money.getText().toString().replace("-￥", "");
                            } else {
                                ToastUtil.showShortToast("请选择支付方式");
                                return;
                            }
                        } else {
                            if (money == 0) {//不需要其他支付
                                currentBean = walletStyleBean;
                            } else {
                                currentBean = unLineBean;
                            }
                            useWalletSign = "1";
                            useWalletMoney = tv_wallet_div_money.getText().toString().replace("-￥", "");
                        }
                    } else if (!walletStyleBean.isCheck() && mAdapter.getCurrentSelect() != -1) {//未选中钱包且选了线上支付
                        currentBean = currentLineBean;
                        useWalletSign = "0";
                        useWalletMoney = "";
                    } else if (walletStyleBean.isCheck() && mAdapter.getCurrentSelect() != -1) {//选中钱包且选了线上支付
                        if (money == 0) {//不需要其他支付
                            currentBean = walletStyleBean;
                        } else {
                            currentBean = currentLineBean;
                        }
                        useWalletSign = "1";
                        useWalletMoney = tv_wallet_div_money.getText().toString().replace("-￥", "");
                    } else if (!walletStyleBean.isCheck() && mAdapter.getCurrentSelect() == -1) {
                        ToastUtil.showShortToast("请选择支付方式");
                        return;
                    }
                } else {//未开启钱包支付
                    // In this branch useWalletSign and useWalletMoney are not assigned, so they
                    // keep the values from the last confirm, starting at "0".
                    if (mAdapter.getCurrentSelect() != -1) {//有线上支付
                        currentBean = currentLineBean;
                    } else if (mAdapter.getCurrentSelect() == -1 && mUnlineAdapter.getCurrentSelect() != -1) {//有线下支付
                        currentBean = unLineBean;
                    } else {
                        ToastUtil.showShortToast("请选择支付方式");
                        return;
                    }
                }
                // The chosen bean's mode id drives judgeRequest's dispatch, and zhuFuId is the
                // method id sent to the server. The id is also saved in preferences under
                // SpUtils.zhiFuID.
                onLinePaymentModeId = currentBean.getOnLinePaymentModeId();
                zhuFuId = currentBean.getId();
                SpUtils.getInstance(context).putString(SpUtils.zhiFuID, zhuFuId);
                // Kept for the scan-to-pay screen that shouyinbao opens for mode 16.
                payResultMoney = money + "";

                // judgeDebt only sends the credit check. Its reply arrives later through
                // MyOnResponseNetFinish, after the popup has closed.
                judgeDebt();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Final server step before paying. It saves the chosen method, the wallet use and the discount
     * maps onto the order as a JSON body, with tokenId in the query string. It needs
     * orderInfoPayBean and operatePosition from the current payment. On state "1" it continues to
     * judgeRequest, which starts the actual payment.
     */
    public void updateClientorder4pay() {
        myProgressDialog.show();
        UpdateLine2UnlineBean updateLine2UnlineBean = new UpdateLine2UnlineBean();
        // Each map is copied only when its block exists in the payment info, so a missing block
        // leaves that field unset in the body.
        if (orderInfoPayBean.getData() != null) {
            if (orderInfoPayBean.getData().getWallet() != null) {
                updateLine2UnlineBean.setUseWalletMoneyMap(orderInfoPayBean.getData().getWallet().getUseMoneyMap());
            }
        }
        updateLine2UnlineBean.setClientInStoreOrderId(orders.get(operatePosition).getClientInStoreOrderId());
        // The online-discount flag, the method id and the wallet use come from the choices made in
        // the popup.
        updateLine2UnlineBean.setPayOnLineSign(payMethod);
        updateLine2UnlineBean.setOnlinePaymentModeId(zhuFuId);
        updateLine2UnlineBean.setUseWalletSign(useWalletSign);
        updateLine2UnlineBean.setUseWalletMoney(useWalletMoney);
        if (orderInfoPayBean.getData() != null) {
            if (orderInfoPayBean.getData().getClientOrder() != null) {
                updateLine2UnlineBean.setDetailOnlineFavourableMap(orderInfoPayBean.getData().getClientOrder().getDetailOnlineFavourableMap());
            }
        }
        if (orderInfoPayBean.getData() != null) {
            if (orderInfoPayBean.getData().getWallet() != null) {
                updateLine2UnlineBean.setOnlineFavourableSignUseWallet(orderInfoPayBean.getData().getWallet().getOnlineFavourableSignUseWallet());
            }
        }
        // The mode id goes along with the method id, so the server can tell the channel apart from
        // the configured method.
        updateLine2UnlineBean.setModelOnLinePaymentModeId(onLinePaymentModeId);
        Gson gson = new Gson();
        String params = gson.toJson(updateLine2UnlineBean);
        OkHttpUtils.postString().url(base_url + "/MobilePhoneOrderAction.do?method=updateClientOrder4Pay&tokenId=" + tokenId).content(params)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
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
                    // A reply that is not JSON, or has no state, throws and is treated as an
                    // expired login.
                    JSONObject jsonObject = new JSONObject(response);
                    String state = jsonObject.getString("state");
                    if (state.equals("1")) {
                        judgeRequest();
                    } else {
                        ToastUtil.showShortToast(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    // The login-timeout dialog is built only if no alert exists yet. Otherwise the
                    // existing alert is left as it is.
                    if (alertDialog == null) {
                        showAlertDialog();
                        mButtonNO.setVisibility(View.GONE);
                        mTextViewMsg.setText("登录超时请重新登录");
                        mButtonOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                // Errors are sorted by message text into timeouts, refused connections, or the raw
                // message. A null message shows nothing.
                if (e != null && e.getMessage() != null) {
                    if (e.getMessage().contains("timed out") || e.getMessage().contains("TimeoutException")) {
                        ZCUtils.showMsg(getActivity(), "连接超时，请稍候重试！");
                    } else if (e.getMessage().contains("refused")) {
                        ZCUtils.showMsg(getActivity(), "检查服务器是否开启");
                    } else {
                        ZCUtils.showMsg(getActivity(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Asks validateBeforeBuy whether the client's credit allows this order. The reply is routed by
     * condition GETCREDIT.
     */
    private void judgeDebt() {
        RequestParams params = new RequestParams();
        OrderBean.ResultEntity bean = orders.get(operatePosition);
        String price;
        String typeNum = bean.getTypeNum();
        // A points order (typeNum "1" whose first detail has integral sign "2") sends its point
        // count instead of money. This needs at least one detail.
        if (typeNum.equals("1") && !TextUtils.isEmpty(bean.getDetail().get(0).getIsUseIntegralPaySign()) && "2".equals(bean.getDetail().get(0).getIsUseIntegralPaySign())) {
            price = bean.getDetail().get(0).getUsePoints();
        } else {
            // An order in the unpaid state sends balance total plus online discount, so 95 and 5
            // give "100". Any other state sends the balance total alone.
            if (bean.getOutStore().equals("待付款")) {
                double t = string2double(bean.getSumUseBalanceTotal()) + string2double(bean.getOnlineFavourable());
                price = removeZero(t + "");
            } else {
                price = bean.getSumUseBalanceTotal();
            }
        }
        // comMoney pairs company and amount with an underscore, so company "12" and price "100"
        // give "12_100".
        String comMoney = orders.get(operatePosition).getComId() + "_" + price;
        params.addBodyParameter("comMoney", comMoney);
        params.addBodyParameter("payOnLineSign", payMethod);
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        // Set just before sending, so that the reply is handled in the GETCREDIT branch.
        condition = GETCREDIT;
        myProgressDialog.show();
        netUtil.getNetPostRequest(base_url + "/MobilePhoneOrderAction.do?method=validateBeforeBuy", params);
    }

    /**
     * An empty message means there is no credit warning, so only the overdue-debt sign is checked.
     * A message sends the result through the pass-sign rules first.
     */
    private void judgeMsg(UserCreditBean bean) {
        if (TextUtils.isEmpty(bean.getMessage())) {
            judgeDebtSign(bean);
        } else {
            conditionSelect(bean);
        }
    }

    /**
     * debtSign "0" blocks the order and "1" asks for confirmation. Any other or empty value
     * continues straight to updateClientorder4pay.
     */
    private void judgeDebtSign(UserCreditBean bean) {
        if (!TextUtils.isEmpty(bean.getDebtSign())) {
            if (bean.getDebtSign().equals("0")) {
                ZCUtils.showMsg(getActivity(), "存在欠款超期，下单不能通过！");
            } else if (bean.getDebtSign().equals("1")) {
                showDialog1();
            } else {
                updateClientorder4pay();
            }
        } else {
            updateClientorder4pay();
        }
    }

    /**
     * canPassSign "0" stops with the message. "1" asks before going on to the debt check. "2"
     * either sends the user to confirm a statement of account or continues. Other values do
     * nothing.
     */
    private void conditionSelect(UserCreditBean bean) {
        if (bean.getCanPassSign().equals("0")) {
            ZCUtils.showMsg(getActivity(), bean.getMessage());
        } else if (bean.getCanPassSign().equals("1")) {
            showDialog2(bean);
        } else if (bean.getCanPassSign().equals("2")) {
            // The statement prompt is shown when SEARCH_MENU_SIGN is not "1". When it is "1", the
            // prompt is shown only if some menu entry's part before "_" is 401003, as in
            // "401003_x".
            boolean goOrNoGo = "1".equals(Constant.SEARCH_MENU_SIGN) ? false : true;
            if (!goOrNoGo) {
                for (String str : Constant.SEARCH_MENU) {//循环所有的查询项
                    String[] strs = str.split("_");
                    if ("401003".equals(strs[0])) {
                        goOrNoGo = true;
                    }
                }
            }
            // showDialog3 does not resume payment. The user leaves for the statement screen
            // instead.
            if (goOrNoGo) {
                showDialog3(bean);
            } else {
                updateClientorder4pay();
            }
        }
    }

    /**
     * Copies the statement identifiers into finals for the click handler. Confirming opens
     * StateMentOfAccountActivity with them.
     */
    private void showDialog3(UserCreditBean bean) {
        final String clientDuiZhangCycleDetailId = bean.getClientDuiZhangCycleDetailId();
        final String clientId = bean.getClientId();
        final String comId = bean.getComId();
        final String comName = bean.getComName();
        final String clientName = bean.getClientName();
        showAlertDialog();
        mTextViewMsg.setText(bean.getMessage());
        mButtonNO.setText("取消");
        mButtonOK.setText("去确认");
        mButtonNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        mButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Warns that continuing affects the credit limit. Continuing still has to pass judgeDebtSign.
     */
    private void showDialog2(final UserCreditBean ucbean) {
        showAlertDialog();
        mTextViewMsg.setText(ucbean.getMessage() + ",继续下单将会影响您的信用额度。是否继续？");
        mButtonNO.setText("取消");
        mButtonOK.setText("继续");
        mButtonNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        mButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                judgeDebtSign(ucbean);
            }
        });
    }

    /**
     * Overdue-debt confirmation. Continuing skips any further checks and goes to
     * updateClientorder4pay.
     */
    private void showDialog1() {
        showAlertDialog();
        mTextViewMsg.setText("存在欠款超期，确定继续下单？");
        mButtonNO.setText("取消");
        mButtonOK.setText("继续");
        mButtonNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        mButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                updateClientorder4pay();
            }
        });
    }

    /**
     * Dispatches on the chosen mode id after the server has accepted the method. "2".contains
     * tests the id as a substring, so "2" (and an empty id) count, together with the wallet id
     * "99", as already settled and go to buySuccess(0). Ids 10 and 13 use a stored QR link when
     * there is one instead of requesting a new one. Ids without a branch do nothing.
     */
    private void judgeRequest() {
        if ("2".contains(onLinePaymentModeId) || "99".equals(onLinePaymentModeId)) {
            buySuccess(0);
        } else if ("1".equals(onLinePaymentModeId)) {
            toPay();
        } else if ("5".equals(onLinePaymentModeId)) {
            weiXinPay();
        } else if ("9".equals(onLinePaymentModeId)) {
            shouyinbao();
        } else if ("10".equals(onLinePaymentModeId)) {
            // With a stored link, the web view opens it directly. isJump marks that onStart should
            // reload on return.
            if (TextUtils.isEmpty(mQrCode)) {
                quanminfu();
            } else {
                isJump = true;
                Intent intent = new Intent(getActivity(), WebviewCustomerActivity.class);
                intent.putExtra("url", mQrCode);
                intent.putExtra("title", "在线支付");
                startActivity(intent);
            }
        } else if ("13".equals(onLinePaymentModeId)) {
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
            weixinLittlePay();
        } else if (onLinePaymentModeId.equals("16")) { //官微扫码
            shouyinbao();
        } else if (onLinePaymentModeId.equals("17")) {
            weixinLittlePay();
        }
    }

    /*
     * 显示钱包明细pop
     */
    private void showpopwindow(View view, String msg) {
        // Shows the wallet detail text in a wrap-content popup just below the wallet checkbox.
        View contentView = View.inflate(getActivity(), R.layout.pop_text, null);
        popwindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_content.setText(msg);
        // 设置点其它地方消失
        popwindow.setOutsideTouchable(true);
        // Set together with the outside-touchable flag, so that a tap outside closes the popup.
        popwindow.setBackgroundDrawable(new BitmapDrawable());
        popwindow.setFocusable(true);
        popwindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 创建显示pop方法
     */
    String orderNum, orderID, clientInStoreOrderId;

    /**
     * A separate payment path through PayMethodPop. The callback's mode id dispatches like
     * judgeRequest, but without the settled branch for "2" and "99" and without the server update
     * or credit check first. A null bean shows an error.
     */
    private void showPayMethodDialog() {
        PayMethodPop.get().show(money, getActivity().getApplicationContext(), fragmentView.findViewById(R.id.bgLayout), getActivity(),
                tokenId, orders.get(operatePosition).getComId(), new PayMethodPop.PayCallBack() {
                    @Override
                    public void onCallBack(PayMetherBean.ResultBean bean) {
                        if (bean == null) {
                            ZCUtils.showMsg(getActivity(), "数据错误,请重新再试!");
                            return;
                        }
                        zhuFuId = bean.getId();
                        onLinePaymentModeId = bean.getOnLinePaymentModeId();
                        if ("1".equals(onLinePaymentModeId)) {//线上-支付宝
                            toPay();
                        } else if ("5".equals(onLinePaymentModeId)) {//微信支付
                            weiXinPay();
                        } else if ("9".equals(onLinePaymentModeId)) {
                            shouyinbao();
                        } else if ("10".equals(onLinePaymentModeId)) {
                            if (TextUtils.isEmpty(mQrCode)) {
                                quanminfu();
                            } else {
                                isJump = true;
                                Intent intent = new Intent(getActivity(), WebviewCustomerActivity.class);
                                intent.putExtra("url", mQrCode);
                                intent.putExtra("title", "在线支付");
                                startActivity(intent);
                            }
                        } else if ("13".equals(onLinePaymentModeId)) {//全民付2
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
                            weixinLittlePay();
                        } else if (onLinePaymentModeId.equals("16")) { //官微扫码
                            shouyinbao();
                        } else if (onLinePaymentModeId.equals("17")) {
                            weixinLittlePay();
                        }
                    }
                });
    }

    /**
     * Full-screen form for name, ID card and card number, prefilled from preferences. Confirm
     * requires all three to be non-empty, stores them trimmed and closes the form. Back or cancel
     * only closes it.
     */
    private void showPopWindown() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_indentify, null);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is consumed only while the form is showing. Otherwise it passes
                // through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (identityPp.isShowing()) {
                        identityPp.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        identityPp = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        identityPp.setContentView(view);
        etName = (EditText) view.findViewById(R.id.et_name);
        etIdCard = (EditText) view.findViewById(R.id.et_idCard);
        etCardNumber = (EditText) view.findViewById(R.id.et_cardNumber);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        etName.setText(SpUtils.getInstance(getActivity()).getString("pay_name", ""));
        etIdCard.setText(SpUtils.getInstance(getActivity()).getString("pay_idCard", ""));
        etCardNumber.setText(SpUtils.getInstance(getActivity()).getString("pay_card_number", ""));

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (identityPp.isShowing()) {
                    identityPp.dismiss();
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Online method chosen in the popup. It is read when confirming with an online choice.
     */
    private PayMetherBean.ResultBean currentLineBean;
    /**
     * Offline method chosen in the popup. It is read when confirming with an offline choice.
     */
    private PayMetherBean.ResultBean unLineBean;
    /**
     * Mode id of the method chosen at confirm. Besides judgeRequest, onStart and onResume read it
     * to reload after returning from an external payment.
     */
    private String onLinePaymentModeId;
    /**
     * mAdapter lists online methods and mUnlineAdapter lists offline ones. Both are rebuilt for
     * each popup.
     */
    private PayStyleAdapter mAdapter, mUnlineAdapter;

    /**
     * Alipay path for mode 1. The server builds the order string, and payV2 then runs on a new
     * thread because it blocks until the Alipay flow ends. The result comes back through mHandler.
     */
    private void toPay() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenId", tokenId);
        params.put("number", orderNum);
        params.put("id", clientInStoreOrderId);
        params.put("onlinePaymentModeId", zhuFuId);
        netUtil.httpUtilsPostRequest(Murl.getAlipayUrl(context), params, new StringCallback() {//支付宝支付
            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                try {
                    AlipayBean alipayBean = new Gson().fromJson(response, AlipayBean.class);
                    if ("1".equals(alipayBean.getState())) {
                        // Stored in a field because the runnable below reads it on the worker
                        // thread.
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
                ZCUtils.showMsg(context, "连接服务器失败");
            }
        });
    }

    private String alipayOrderInfo = "";
    /**
     * Runs on the thread started by toPay. Message 110 carries the SDK's result map to mHandler,
     * which was created with the thread that built the fragment.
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
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only resultStatus "9000" counts as paid and runs buySuccess(0). Any other status
            // shows the cancelled message. The progress dialog is shown and dismissed at once in
            // both branches.
            if (msg.what == 110) {
                AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                String resultStatus = aliPayResult.getResultStatus();
                myProgressDialog.show();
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
            }
        }
    };

    /**
     * Used for mode ids 9 and 16. The server returns a pay link that opens in
     * WebviewCustomerActivity, or for 16 in PayPicBarActivity with the amount and order number
     * added. isJump is set so that onStart can reload on return for mode 9.
     */
    private void shouyinbao() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenId", tokenId);
        params.put("orderId", clientInStoreOrderId);
        params.put("onlinePaymentModeId", zhuFuId);
        netUtil.httpUtilsPostRequest(Murl.getShouyinbaoUrl(context), params, new StringCallback() {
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
                        // Switching the target class keeps the url and title extras, which are
                        // added after the switch.
                        if ("16".equals(onLinePaymentModeId)) { //当为官微扫码
                            intent.setClass(getActivity(), PayPicBarActivity.class);
                            intent.putExtra("payResultMoney", payResultMoney);
                            intent.putExtra("orderNum", orderNum);
                        }
                        intent.putExtra("url", bean.getPayinfo());
                        intent.putExtra("title", "在线支付");
                        startActivity(intent);
                    } else {
                        ToastUtil.showShortToast(bean.getMessage());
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
     * 全民付
     */
    private void quanminfu() {
        // Mode 10 without a stored link. It asks for a precreated trade and opens the returned
        // qrCode link in the web view. A state other than "1", or an empty link, shows the server
        // message.
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenId", tokenId);
        params.put("id", clientInStoreOrderId);
        params.put("onlinePaymentModeId", zhuFuId);//支付方式
        params.put("number", orderNum);//订单号
        params.put("msgType", "trade.precreate");
        netUtil.httpUtilsPostRequest(Murl.getQuanminfuUrl(context), params, new StringCallback() {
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
                        ToastUtil.showShortToast(bean.getMessage());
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
     * 小程序
     */
    private void weixinLittlePay() {
        // Modes 14, 15 and 17 pay inside a WeChat mini program. The app id comes from the string
        // resource, falling back to the stored wxappid when the resource is empty. The mini
        // program's original id is the stored wxoriginalid, which operateOrder refreshes from the
        // order.
        String isUseTlWxPay = spUtils.getString("isusetlwxpay", "");//0：关 ；1：开启；如果开启，使用通联微信支付
        String appId = getResources().getString(R.string.wx_appid);
        String appId2 = spUtils.getString("wxappid", "");
        if (TextUtils.isEmpty(appId)) {
            appId = appId2;
        }
        String wxoriginalid = spUtils.getString("wxoriginalid", "");
        // sbLog is a builder shared by the whole fragment and grows with each attempt. Its entire
        // text is rewritten to the payLog preference every time.
        sbLog.append("1、单据id：" + orderNum + ",支付方式：" + onLinePaymentModeId + ",操作：" + spUtils.getString("operator_name", "") + DateUtil.getDateTime(new Date()) + ":准备拉起通联支付（去支付）" + isUseTlWxPay + "；");
        spUtils.put("payLog", sbLog.toString());
        // Mode 15 with the stored isusetlwxpay flag at "1" fetches the launch parameters from the
        // server instead of building them here.
        if (onLinePaymentModeId.equals("15") && !TextUtils.isEmpty(isUseTlWxPay) && isUseTlWxPay.equals("1")) {//使用通联微信支付
            tlWxPay(clientInStoreOrderId);
        } else {
            IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(context, appId);
            // The path query carries the order id, token and method id. Mode 14 uses id=, while 15
            // and 17 use orderId=. Any other mode leaves the path null.
            String path = null;
            if (onLinePaymentModeId.equals("14")) {//全民付
                path = "pages/qmfPay/qmfPay?id=" + clientInStoreOrderId + "&tokenId=" + tokenId + "&onlinePaymentModeId=" + zhuFuId;
            } else if (onLinePaymentModeId.equals("15")) {//通联
                path = "pages/tlPay/tlPay?orderId=" + clientInStoreOrderId + "&tokenId=" + tokenId + "&onlinePaymentModeId=" + zhuFuId;
            } else if (onLinePaymentModeId.equals("17")) {
                path = "pages/tlPay/tlPay?orderId=" + clientInStoreOrderId + "&tokenId=" + tokenId + "&onlinePaymentModeId=" + zhuFuId;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = wxoriginalid;
            req.path = path;
            // Launches the release build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            mIWXAPI.sendReq(req);

            sbLog.append("2、单据id：" + orderNum + ",支付方式：" + onLinePaymentModeId + ",操作：" + spUtils.getString("operator_name", "") + DateUtil.getDateTime(new Date()) + ":拉起通联支付参数：appId=" + appId + ",req.userName=" + wxoriginalid + ",req.path=" + path + "；");
            spUtils.put("payLog", sbLog.toString());
        }
    }

    /*
     * 通联微信支付
     *
     * */
    private void tlWxPay(String clientInStoreOrderId) {

        // Gets the mini program's original id, open-platform id and path from the server. A
        // non-empty wx_appid resource overrides the server's open-platform id when the API is
        // created.
        myProgressDialog.show();
        String url = Murl.tlWxPay(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenId", tokenId);
        params.put("orderId", clientInStoreOrderId);
        params.put("onlinePaymentModeId", zhuFuId);//支付方式
        netUtil.httpUtilsPostRequest(url, params, new StringCallback() {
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
                    JSONObject jsonObject = new JSONObject(response);
                    // The message is read first, so that if a required key is missing, the toast
                    // can still show the server's explanation instead of the generic text.
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message");
                    }
                    String originalid = jsonObject.getString("wxPayOriginalId");
                    String appId2 = jsonObject.getString("openPlatformId");
                    String path = jsonObject.getString("path");
                    String wxPayAppId = jsonObject.getString("wxPayAppId");
                    String appId = getResources().getString(R.string.wx_appid);
                    if (!TextUtils.isEmpty(appId)) {
                        appId2 = appId;
                    }
                    IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(context, appId2);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = originalid;
                    req.path = path;
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    mIWXAPI.sendReq(req);

                    sbLog.append("2、单据id：" + orderNum + ",支付方式：" + onLinePaymentModeId + ",操作：" + spUtils.getString("operator_name", "") + DateUtil.getDateTime(new Date()) + ":拉起通联支付参数(接口获取)：appId=" + appId2 + ",req.userName=" + originalid + ",req.path=" + path + "；");
                    spUtils.put("payLog", sbLog.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast(TextUtils.isEmpty(message) ? "数据错误，请稍后再试！" : message);
                    // Failures are appended to the same payment log as successful launches.
                    sbLog.append("2、单据id：" + orderNum + ",支付方式：" + onLinePaymentModeId + ",操作：" + spUtils.getString("operator_name", "") + DateUtil.getDateTime(new Date()) + ":拉起通联支付参数(接口获取)：+" + e.getMessage());
                    spUtils.put("payLog", sbLog.toString());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                ZCUtils.showMsg(context, "连接服务器失败");
                sbLog.append("2、单据id：" + orderNum + ",支付方式：" + onLinePaymentModeId + ",操作：" + spUtils.getString("operator_name", "") + DateUtil.getDateTime(new Date()) + ":拉起通联支付参数(接口获取)：+" + e.getMessage());
                spUtils.put("payLog", sbLog.toString());
            }
        });
    }

    /*
     * 微信小程序支付，跳转到Webview
     *
     * */
    private void weixinLittlePay2() {
        // Opens the H5 payJump page in the web view with the order, method and token. It passes
        // wxUrl for the pay page and needclose true.
        Intent intent = new Intent(getActivity(), WebviewCustomerActivity.class);
        intent.putExtra("url", base_url + "/zcAppToWap/index.html#/pages/payJump/payJump?id=" + clientInStoreOrderId + "&onlinePaymentModeId=" + zhuFuId + "&tokenId=" + tokenId + "&wxUrl=/pages/tlPay/tlPay");
        intent.putExtra("needclose", true);
        intent.putExtra("title", "在线支付");
        startActivity(intent);
    }

    /**
     * 全民付2
     */
    private void quanminfu2() {
        // Mode 13 without a stored link. It works like quanminfu but does not send the method id,
        // and it manages its own progress dialog, dismissing it after the reply in every case.
        myProgressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenId", tokenId);
        params.put("id", clientInStoreOrderId);
        params.put("number", orderNum);
        params.put("msgType", "trade.precreate");
        netUtil.httpUtilsPostRequest(Murl.getQuanminfuUrl2(context), params, new StringCallback() {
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
                        ToastUtil.showShortToast(bean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast("数据错误，请稍后再试！");
                }
                myProgressDialog.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                myProgressDialog.dismiss();
                ZCUtils.showMsg(context, "连接服务器失败");
            }
        });
    }

    /**
     * i 0 means paid, so the order at operatePosition leaves the list. i 1 means paid but the
     * backend status sync failed, and the list is left as it is.
     */
    private void buySuccess(int i) {
        if (i == 0) {
            ZCUtils.showMsg(getActivity(), "支付成功");
            // Removal relies on operatePosition still pointing at the paid order in the current
            // list.
            orders.remove(operatePosition);
            orderAdapter.notifyDataSetChanged();
        } else if (i == 1) {
            ZCUtils.showMsg(getActivity(), "支付成功,但订单支付状态同步后台失败!");
        }
    }

    @Override
    public void onDestroy() {
        // Drops this fragment's own reference to its response listener.
        super.onDestroy();
        myOnResponseNetFinish = null;
    }

    /**
     * Reloads from the first date range when the details screen returns result 1 (REQUERT_CHECK)
     * or the evaluation screen returns 2 (EVALUATE). Only mStartDate needs clearing, because
     * getData resets endDate and pageNo whenever mStartDate is empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUERT_CHECK && resultCode == 1) || (requestCode == EVALUATE && resultCode == 2)) {
            orders.clear();
            dateList.clear();
            myProgressDialog.show();
            mStartDate = "";
            getData();
            // After a successful evaluation, the shared alert offers to open the evaluation list.
            if (requestCode == EVALUATE && resultCode == 2 && isAssess) {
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
        }
    }

    /**
     * Handles the shared alert's buttons when they are wired to this fragment. Prompts are told
     * apart by their message text, so these texts must match the ones the listeners set.
     */
    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any action.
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
                    // judgeNetWork runs first, and the request goes out only while isConnected is
                    // true.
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
                }
                break;
        }
    }

    /**
     * isContinue is empty on the first attempt. A state-2 reply asks the user and sends the
     * request again with "1".
     */
    private void cancleOrder(String isContinue) {
        condition = CANCLEORDER;
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", orders.get(operatePosition).getId());
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("isContinue", isContinue);
        myProgressDialog.show();
        netUtil.getNetPostRequest(cancleOrderUrl, params);
    }

    /**
     * Deletes the order at operatePosition. The reply shares the cancel branch in
     * MyOnResponseNetFinish.
     */
    private void deleteOrder() {
        condition = DELETEORDER;
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", orders.get(operatePosition).getId());
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        myProgressDialog.show();
        netUtil.getNetPostRequest(deleteOrderUrl_affirm, params);
    }

    /**
     * Last parsed order-query reply.
     */
    OrderBean bean;
    /**
     * Online and offline methods from the last getPayMethodMul reply. Both lists are cleared only
     * when that reply has results.
     */
    private List<PayMetherBean.ResultBean> payMetherList = new ArrayList<>();
    private List<PayMetherBean.ResultBean> payMetherUnlineList = new ArrayList<>();
    /**
     * Whether the last method reply contained a wallet entry ("99"). This entry and the shop's
     * wallet switch together enable the wallet row.
     */
    private boolean hasWalletStyle = false;
    /**
     * Wallet entry with balances copied from the payment info. Its check flag is the wallet
     * selection in the popup.
     */
    private PayMetherBean.ResultBean walletStyleBean;
    private String useWalletSign = "0";//是否使用钱包支付1是；0否
    /**
     * Wallet deduction taken from the popup's label at confirm, such as "60".
     */
    private String useWalletMoney = "0";
    /**
     * Sent as payOnLineSign by judgeDebt and updateClientorder4pay. It is "1" when the online
     * discount applies and "0" otherwise.
     */
    private String payMethod = "0";
    /**
     * Amount handed to PayMethodPop in showPayMethodDialog.
     */
    String money;

    /**
     * Fetches the wallet and discount info for clientInStoreOrderId. It is routed by condition
     * GET_CLIENTORDERINFO4PAY, whose success calls getPayMethodMul.
     */
    private void getClientorderinfo4pay() {
        condition = GET_CLIENTORDERINFO4PAY;
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("clientInStoreOrderId", clientInStoreOrderId);
        myProgressDialog.show();
        netUtil.getNetPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getClientOrderInfo4Pay", params);
    }


    /**
     * 微信支付
     */
    WeiXinBean wxBean;
    /**
     * Set when a web payment page opens. onStart reloads for modes 9 and 10 only while it is true,
     * and clears it.
     */
    private boolean isJump = false;
    /**
     * Amount due at confirm, as text such as "35.0".
     */
    private String payResultMoney;
    private StringBuilder sbLog = new StringBuilder();

    /**
     * Mode 5. It stores the order id under SpUtils.payOrderId and checks WeChat's supported API
     * level. It then asks the server for prepay parameters and sends a PayReq through the api
     * registered in onCreateView.
     */
    private void weiXinPay() {
        SpUtils.getInstance(context).putString(SpUtils.payOrderId, clientInStoreOrderId);
        boolean isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;//判断微信版本是否支持微信支付
        if (isPaySupported) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("tokenId", tokenId);
            params.put("number", orderNum);
            params.put("id", clientInStoreOrderId);
            params.put("onlinePaymentModeId", zhuFuId);
            netUtil.httpUtilsPostRequest(Murl.getWeiXinPsyUrl(context), params, new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    Log.e("-------", "weixin: " + response);

                    try {
                        wxBean = new Gson().fromJson(response,
                                new TypeToken<WeiXinBean>() {
                                }.getType());
                        if ("1".equals(wxBean.getState())) {
                            PayReq payReq = new PayReq();
                            payReq.appId = wxBean.getAppid();
                            payReq.prepayId = wxBean.getPrepayid();
                            payReq.partnerId = wxBean.getPartnerid();
                            // Fixed package value of the WeChat app pay request. The other fields
                            // come from the server.
                            payReq.packageValue = "Sign=WXPay";
                            payReq.nonceStr = wxBean.getNoncestr();
                            payReq.timeStamp = String.valueOf(wxBean.getTimestamp());
                            payReq.sign = wxBean.getSign();
                            api.sendReq(payReq);
                            // 22 is also the MessageEvent type that messageEventBus handles as a
                            // payment result.
                            SpUtils.orderFragment = 22;
                        } else {
                            ToastUtil.showShortToast(wxBean.getMessage());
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
        } else {
            // If the installed WeChat is below the checked level, no request is sent to the
            // server.
            ToastUtil.showShortToast("当前微信版本不支持支付");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 0 lets the first visibility change load at once.
        refreshTime = 0;
        // The application context outlives the activity and is used for toasts and URLs in
        // callbacks.
        context = getActivity().getApplicationContext();
        View parent = inflater.inflate(R.layout.activity_lv_detail, null);
        spUtils = SpUtils.getInstance(getActivity());
        // The WeChat API object is created once here and registered with the resource app id, or
        // with the stored wxappid when the resource is empty. weiXinPay uses it.
        api = WXAPIFactory.createWXAPI(getActivity(), null);
        String appId = getResources().getString(R.string.wx_appid);
        String appId2 = spUtils.getString("wxappid", "");
        if (TextUtils.isEmpty(appId)) {
            appId = appId2;
        }
        api.registerApp(appId);
        return parent;
    }

    private Context context;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views, URLs, the response listener and the list adapter are wired here once the layout
        // exists.
        initView(view);
    }

    /**
     * Sticky and delivered on the main thread. Registration lasts only from onStart to onStop, so
     * a sticky result posted while the fragment is stopped is delivered when onStart registers
     * again. Type 22 carries the payment result in name (0 paid, 1 paid but sync failed). Any
     * other type with name 3 reloads the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        if (event.getType() == 22) {
            Log.e("-------unorder", "unorder");
            if (event.getName() == 0) {
                //支付成功
                buySuccess(0);
            } else if (event.getName() == 1) {
                //支付成功，状态同步失败
                buySuccess(1);
            }
            // removeAllStickyEvents clears every sticky event on the default bus, not only this
            // one, so the same result is not delivered again on the next registration.
            EventBus.getDefault().removeAllStickyEvents();
        } else if (event.getName() == 3) {//刷新状态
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
     * After a mini-program payment (mode 14 or 15), every resume reloads from the first range,
     * whatever isJump holds.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(onLinePaymentModeId)) {
            return;
        }
        if (onLinePaymentModeId.equals("14") || onLinePaymentModeId.equals("15")) {
            isJump = false;
            orders.clear();
            dateList.clear();
            // The adapter is told about the cleared list before the reload, so stale rows
            // disappear at once.
            orderAdapter.notifyDataSetChanged();
            myProgressDialog.show();
            mStartDate = "";
            getData();
        }
    }

    /**
     * Registers for events first. It reloads for modes 9 and 10 only after a web page was opened
     * and while the fragment is visible, and for mode 13 on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (("9".equals(onLinePaymentModeId) || "10".equals(onLinePaymentModeId)) && isJump && getUserVisibleHint()) {
            isJump = false;
            orders.clear();
            dateList.clear();
            myProgressDialog.show();
            mStartDate = "";
            getData();
        }
        if (!TextUtils.isEmpty(onLinePaymentModeId)) {
            if (onLinePaymentModeId.equals("13")) {
                Log.e("hel", "onStart: 小程序支付返回");
                isJump = false;
                orders.clear();
                dateList.clear();
                myProgressDialog.show();
                mStartDate = "";
                getData();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so events are received only while the fragment
        // is started.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fragments need a public no-argument constructor so that the framework can recreate them.
     */
    public OrderUnPayFragment() {
    }

    /**
     * Inputs of the identity form built by showPopWindown.
     */
    EditText etName;
    EditText etIdCard;
    EditText etCardNumber;
    private PopupWindow popwindow;

    /*
     * 初始化控件
     *
     * */
    private void initView(View view) {
        // Kept so that showPayMethodDialog can find its anchor view later.
        fragmentView = view;
        llNoData = (LinearLayout) view.findViewById(R.id.ll_msg);//空布局
        mLvList = (ListView) view.findViewById(R.id.listView);
        bgLayout = (RelativeLayout) view.findViewById(R.id.bgLayout);
        // The layout holds both a plain ListView and a pull-to-refresh list. Only the
        // pull-to-refresh list is shown and used.
        mLvList.setVisibility(View.GONE);//listview 隐藏
        listview = (PullToRefreshListView) view.findViewById(R.id.PRlistView);
        listview.setVisibility(View.VISIBLE);//pulltorefreshlistview显示

        // Query, delete and cancel endpoints, all relative to base_url.
        queryOrderUrl = base_url + "/PhoneClientOrderQueryAction.do?method=phonePagedQueryByClient";//查询
        deleteOrderUrl_affirm = base_url + "/PhoneClientOrderInvalidateAction.do?method=invalidateItByClientOfReceived";//删除
        cancleOrderUrl = base_url + "/PhoneClientOrderInvalidateAction.do?method=cancelFinishByClient";//取消

        // The listener must be set on netUtil before any request, because every getNetPostRequest
        // reply in this fragment arrives there.
        myOnResponseNetFinish = new MyOnResponseNetFinish();
        netUtil.setmOnResponseNetFinishListener(myOnResponseNetFinish);

        // The adapter reports row actions back through these four listeners, and each one reads
        // orders by position.
        orderAdapter = new MyOrderAdapter2(mActivity, orders);
        mOrderDeleteListener = new OrderUnPayFragment.MOrderDeleteListener();
        orderAdapter.setDeleteOrderListener(mOrderDeleteListener);
        mOrderOperateListener = new OrderUnPayFragment.MOrderOperateListener();
        orderAdapter.setOperateOrderListener(mOrderOperateListener);
        mOrderClickListener = new OrderUnPayFragment.MClickOrderListener();
        orderAdapter.setClickListener(mOrderClickListener);
        toLookLogListener = new OrderUnPayFragment.ToLookLogListener();
        orderAdapter.setLookLog(toLookLogListener);
        listview.setAdapter(orderAdapter);
        listview.setOnRefreshListener(new MyOnRefreshListener());
        // PULL_FROM_END means pulling up at the bottom triggers onRefresh, which loads the next
        // date range.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);//上拉加载

    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // First load for a fragment that is already the visible page when it is created. Later
        // loads come from setUserVisibleHint.
        if (isConnected && getUserVisibleHint()) {
            myProgressDialog.show();
            getData();
        }
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    /*
     * 以下都是 关于订单操作和点击的监听；
     *
     * */
    private class ToLookLogListener implements MyOrderAdapter2.ToLookLog {
        /**
         * Opens the logistics screen for an order with an empty outStoreState.
         */
        @Override
        public void toLookLogDetail(String logid, String clientOrderId) {
            Intent intent = new Intent(mActivity, ClientLogisticsActivity.class);
            intent.putExtra("outStoreState", "");
            intent.putExtra("clientInStoreOrderId", clientOrderId);
            intent.putExtra("id", logid);
            startActivity(intent);
        }
    }

    /**
     * Opens the order details, passing the entity as a Parcelable. A result of 1 for REQUERT_CHECK
     * reloads the list.
     */
    private class MClickOrderListener implements MyOrderAdapter2.ClickOrderListener {
        @Override
        public void clickOrder(int operatePosition) {
            // Guards against taps that arrive while the list is being cleared for a reload.
            if (orders.size() == 0) {
                return;
            }
            Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
            intent.putExtra("outStoreState", "0");
            intent.putExtra("bean", (Parcelable) orders.get(operatePosition));
            startActivityForResult(intent, REQUERT_CHECK);
        }
    }

    /**
     * Stored pay link of the selected order, which mode 10 opens instead of requesting a new one.
     */
    String mQrCode;
    /**
     * Online discount of the selected order as text. The popup subtracts it from totalMoney in
     * every branch where it applies, and string2double reads empty as 0.
     */
    private String onLineDivPrice;
    String mQrCode2;
    /**
     * Method id of the bean chosen at confirm, sent as onlinePaymentModeId to the payment
     * endpoints.
     */
    private String zhuFuId;
    /**
     * Index into orders of the order being cancelled, deleted or paid. It is -1 until a listener
     * sets it, and every payment step reads the order at this index.
     */
    private int operatePosition = -1;

    private class MOrderOperateListener implements MyOrderAdapter2.OperateOrderListener {
        /**
         * operate 0 asks to cancel and operate 3 starts payment. Both act only while visibleToUser
         * is true.
         */
        @Override
        public void operateOrder(int operate, int operatePosition) {
            if (orders.size() == 0) {
                return;
            }
            if (visibleToUser) {
                // The parameter hides the field, so the field is assigned through the qualified
                // name.
                OrderUnPayFragment.this.operatePosition = operatePosition;
                if (operate == 0) {//取消订单
                    showAlertDialog();
                    mTextViewMsg.setText("是否取消订单？");
                    mButtonNO.setText("否");
                    mButtonOK.setText("是");
                    mButtonNO.setOnClickListener(OrderUnPayFragment.this);
                    mButtonOK.setOnClickListener(OrderUnPayFragment.this);
                }
                if (operate == 3) {//订单支付
                    // Captures the order's identifiers for the later payment steps before
                    // getSetting starts the chain.
                    orderNum = orders.get(operatePosition).getNumber();
                    orderID = orders.get(operatePosition).getId();
                    clientInStoreOrderId = orders.get(operatePosition).getclientInStoreOrderId();
                    mQrCode = orders.get(operatePosition).getQrCode();
                    onLineDivPrice = orders.get(operatePosition).getOnlineFavourable();
                    String wxOriginalId = orders.get(operatePosition).getWxOriginalId();
                    // A non-empty original id from the order replaces the stored one used by
                    // weixinLittlePay.
                    if (!TextUtils.isEmpty(wxOriginalId)) {
                        spUtils.put("wxoriginalid", wxOriginalId);
                    }
                    getSetting();
                }
            }
        }
    }

    private class MOrderDeleteListener implements MyOrderAdapter2.DeleteOrderListener {
        /**
         * Points operatePosition at the row and asks for confirmation. onClick sends the delete on
         * confirm.
         */
        @Override
        public void deleteOrder(int position) {
            if (orders.size() == 0) {
                return;
            }
            if (visibleToUser) {
                operatePosition = position;
                showAlertDialog();
                mTextViewMsg.setText("是否删除订单？");
                mButtonNO.setOnClickListener(OrderUnPayFragment.this);
                mButtonOK.setOnClickListener(OrderUnPayFragment.this);
            }
        }
    }
    /*
     * 以上都是 关于订单操作和点击的监听；
     *
     * */

    class MyOnResponseNetFinish implements NetUtil.OnResponseNetFinishListener {
        /**
         * Receives every getNetPostRequest reply. condition decides how info is parsed.
         */
        @Override
        public void onResponseSucceed(String info, String otherData) {
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }
            // The progress dialog is closed before parsing, so every branch starts without it.
            myProgressDialog.dismiss();//关闭加载圈
            try {
                switch (condition) {
                    case QUERYORDER:
                        bean = ParseUtils.parseJson(info, OrderBean.class);
                        if (bean.getState() == 1) {
                            // pageNo 0 is a fresh load, so the lists are replaced and totalPage
                            // becomes the number of date ranges. A null dateList leaves totalPage
                            // as it was.
                            if (pageNo == 0) {
                                orders.clear();
                                dateList.clear();
                                if (bean.getDateList() != null) {
                                    dateList.addAll(bean.getDateList());
                                    totalPage = dateList.size();
                                }
                            }
                            orders.addAll(bean.getResult());
                            // An empty page after earlier pages means the range had nothing more
                            // to show.
                            if (orders.size() != 0 && bean.getResult().size() == 0) {
                                ZCUtils.showMsg(mActivity, "无更多数据");
                            }
                            // An empty list swaps the pull-to-refresh list for the no-data layout,
                            // and any data swaps it back.
                            if (orders.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                listview.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                listview.setVisibility(View.VISIBLE);
                            }
                            orderAdapter.notifyDataSetChanged();
                            // Ends the pull indicator for both fresh loads and next-range loads.
                            listview.onRefreshComplete();
                        } else {
                            ZCUtils.showMsg(mActivity, bean.getMessage());
                        }
                        break;
                    case DELETEORDER:
                    // Delete and cancel share this branch. State 1 reloads from the first range.
                    // State 2 asks whether to continue and, on yes, sends the request again as
                    // cancleOrder("1") in either case.
                    case CANCLEORDER:
                        BaseBean baseBean = ParseUtils.parseJson(info, BaseBean.class);
                        if (baseBean.getState() == 1) {
                            orders.clear();
                            dateList.clear();
                            myProgressDialog.show();
                            mStartDate = "";
                            getData();
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                ZCUtils.showMsg(mActivity, baseBean.getMessage());
                            }
                        } else if (baseBean.getState() == 2) {//是否继续操作
                            showAlertDialog();
                            mTextViewMsg.setText(baseBean.getMessage());
                            mButtonOK.setText("是");
                            mButtonNO.setText("否");
                            mButtonOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    cancleOrder("1");
                                }
                            });
                            mButtonNO.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                        } else {
                            ZCUtils.showMsg(mActivity, baseBean.getMessage());
                        }
                        break;
                    case GET_CLIENTORDERINFO4PAY:
                        // Success continues the payment chain, and any other state shows the
                        // server message.
                        orderInfoPayBean = ParseUtils.parseJson(info, OrderInfoPayBean.class);
                        if (orderInfoPayBean.getState().equals("1")) {
                            getPayMethodMul();
                        } else {
                            ZCUtils.showMsg(mActivity, orderInfoPayBean.getMessage());
                        }
                        break;

                    case GETCREDIT:
                        myProgressDialog.dismiss();
                        // A new alert view is inflated and the shared mTextViewMsg and buttons are
                        // repointed at it, so any later use of those fields refers to this view.
                        view = View.inflate(getActivity(), R.layout.view_alertdialog, null);
                        RelativeLayout rlDialogTitle = (RelativeLayout) view.findViewById(R.id.rl_dialog_title);
                        ImageView ivTitle = (ImageView) view.findViewById(R.id.imageView1);
                        TextView tvTitle = (TextView) view.findViewById(R.id.textView1);
                        mTextViewMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
                        mButtonOK = (Button) view.findViewById(R.id.btn_alert_ok);
                        mButtonNO = (Button) view.findViewById(R.id.btn_alert_no);
                        UserCreditBean ucbean = new Gson().fromJson(info, UserCreditBean.class);
                        if (ucbean.getState().equals("1")) {
                            // With no other-store notice, the credit result goes straight to
                            // judgeMsg. Otherwise a themed dialog shows the notice, and confirming
                            // continues.
                            if (TextUtils.isEmpty(ucbean.getOtherStoreInfo())) {
                                judgeMsg(ucbean);
                            } else {
                                String correlation_type = SpUtils.getInstance(getActivity()).getString("correlation_type", "");
                                int mall_sgin = SpUtils.getInstance(getActivity()).getInt("mall_sgin", 1);
                                // Client accounts with mall_sgin 1 get the orange styling,
                                // recoloured with the theme colour when one is set. Every other
                                // account uses the default alert drawables.
                                if (correlation_type.equals("客户") || correlation_type.equals("多客户")) {
                                    if (mall_sgin == 1) {
                                        rlDialogTitle.setBackground(getResources().getDrawable(R.drawable.client_alert_orange));
                                        mButtonOK.setBackground(getResources().getDrawable(R.drawable.client_alert_right_selector));
                                        mButtonNO.setBackground(getResources().getDrawable(R.drawable.client_alert_left_selector));
                                        if (!TextUtils.isEmpty(Constant.DIY_THEMECOLOR)) {
                                            ShapeCreator.create()
                                                    .setCornerRadiusRT(5.0F)
                                                    .setCornerRadiusLT(5.0F)
                                                    .setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                                                    .into(rlDialogTitle);
                                            ShapeCreator.create()
                                                    .setCornerRadiusRB(5.0F)
                                                    .setSolidColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                                                    .into(mButtonOK);
                                            ShapeCreator.create()
                                                    .setCornerRadiusLB(5.0F)
                                                    .setStrokeColor(Color.parseColor(Constant.DIY_THEMECOLOR))
                                                    .setStrokeWidth(1)
                                                    .into(mButtonNO);
                                        }
                                    } else {
                                        rlDialogTitle.setBackgroundResource(0);
                                        rlDialogTitle.setBackground(getResources().getDrawable(R.drawable.alert_title));
                                        mButtonOK.setBackgroundResource(R.drawable.alert_right_selector);
                                        mButtonNO.setBackgroundResource(R.drawable.alert_left_selector);
                                    }
                                } else {
                                    rlDialogTitle.setBackgroundResource(0);
                                    rlDialogTitle.setBackground(getResources().getDrawable(R.drawable.alert_title));
                                    mButtonOK.setBackgroundResource(R.drawable.alert_right_selector);
                                    mButtonNO.setBackgroundResource(R.drawable.alert_left_selector);
                                }
                                // A local MyDialog, separate from the inherited alertDialog, so
                                // its buttons dismiss only this dialog.
                                final MyDialog alertDialog = new MyDialog(getActivity(), 0, 0, view, R.style.dialog);
                                alertDialog.show();
                                mTextViewMsg.setText(ucbean.getOtherStoreInfo());
                                mButtonNO.setText("取消");
                                mButtonOK.setText("确认");
                                mButtonNO.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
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
                        } else {
                            ZCUtils.showMsg(getActivity(), ucbean.getMessage() + "");
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any parse or field error in the switch is treated as an expired login, but only
                // if no alert has been created yet.
                if (null == alertDialog) {
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String info, String otherData) {
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }
            myProgressDialog.dismiss();
            if (info.contains("timed out") || info.contains("TimeoutException")) {
                ZCUtils.showMsg(mActivity, "连接超时，请稍候重试！");
            } else if (info.contains("refused")) {
                ZCUtils.showMsg(mActivity, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(mActivity, info);
            }
        }
    }

    /**
     * Loads the next date range on each pull. With 3 ranges, the first two pulls move pageNo to 1
     * and 2 and load those ranges. The third pull makes it 3, which is not below 3, so it shows
     * "no more" and ends the refresh after 1000 ms. Further pulls keep raising pageNo, so it stays
     * past the end.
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

}
