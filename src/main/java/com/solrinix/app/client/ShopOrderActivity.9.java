package com.solrinix.app.client;

import android.content.Context;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.WeiXinBean;
import com.solrinix.app.client.bean.FromShopCarOrDetailsOrderBean;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import org.json.JSONObject;

public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb {
    private WeiXinBean bean;
    private Context context;
    private SpUtils spUtils;
    private IWXAPI api;
    private String userIsPayID;
    private String payOrderID;
    private String orderNumber;
    private String onLinePaymentModeId;
    private String userName;
    String zhuFuId;
    private StringBuilder sbLog;

    /**
     * Launches the payment mini program for the chosen online mode, or completes at once when
     * nothing is owed.
     */
    private void weixinLittlePay(FromShopCarOrDetailsOrderBean.ResultBean result) {
        String isUseTlWxPay = spUtils.getString("isusetlwxpay", "");
        String wxApiKey = getResources().getString(R.string.wx_appid);
        String appId = spUtils.getString("wxappid", "");
        if(TextUtils.isEmpty(wxApiKey)) {
            wxApiKey = appId;
        }
        // This local shadows the userName field, so the field is neither read nor set here.
        String userName = spUtils.getString("wxoriginalid", "");// 小程序原始id

        // The whole buffer is rewritten to payLog after each step, so the stored log always holds
        // every step so far.
        sbLog.append("1、单据id：" + orderNumber + "," + "支付方式：" + onLinePaymentModeId + "，" + "操作：" + spUtils.getString("operator_name", "")
                + DateUtil.getDateTime(new Date()) + ":准备拉起通联支付" + "(下单)" + isUseTlWxPay + "；");
        spUtils.put("payLog", sbLog.toString());
        // A zero or negative amount skips WeChat entirely and goes straight to buySuccess(0). The
        // log entry above is still written first, so the attempt is recorded even then.
        if(Mutils.string2double(result.getMoney()) <= 0){
            payBackRequest();
            return;
        }

        // Mode 15 asks the server for the launch parameters only when isusetlwxpay is exactly "1".
        // Otherwise it falls through and builds the path locally below.
        if (onLinePaymentModeId.equals("15") && !TextUtils.isEmpty(isUseTlWxPay) && isUseTlWxPay.equals("1")) {
            tlWxPay(result);
            return;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, wxApiKey);
        // This stays null for any mode other than 14, 15 or 17, and the request below is then sent
        // with a null path.
        String CashUrl = null;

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
        // For the listed modes, opentActivity runs on every resume, including the return from the
        // WeChat app.
        if(TextUtils.isEmpty(onLinePaymentModeId)){
            return;
        }

        if(onLinePaymentModeId.equals("13") || onLinePaymentModeId.equals("14") || onLinePaymentModeId.equals("15")
                || onLinePaymentModeId.equals("16") || onLinePaymentModeId.equals("17")) {
            opentActivity();
        }
    }

    /**
     * Fetches the mini-program id, app id and path from the server, then launches it.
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
                // The callback can arrive after the activity has started finishing. Returning
                // early avoids touching the dialog and context of a closing screen.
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
                    // The message is read before the required keys, so if a later getString
                    // throws, the catch shows the server's message instead of the generic one.
                    errMsg = jsonObject.has("message") ? jsonObject.getString("message") : "";
                    String wxPayOriginalId = jsonObject.getString("wxPayOriginalId");
                    String wxPayAppId = jsonObject.getString("openPlatformId");
                    String path = jsonObject.getString("path");
                    // only checked for presence; a missing key is treated as a data error
                    jsonObject.getString("wxPayAppId");
                    // The packaged wx_appid resource overrides the server's openPlatformId
                    // whenever it is non-empty. The same precedence is used for the local path,
                    // with wxappid as the fallback.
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
     * Requests signed prepay data from the server and hands it to the WeChat SDK as a PayReq.
     */
    private void weiXinPay(final FromShopCarOrDetailsOrderBean.ResultBean result) {
        // The order id is saved under SpUtils.payOrderId before the amount check, so it is stored
        // even when payment is skipped.
        userIsPayID = result.getId();
        payOrderID = result.getId();
        SpUtils.getInstance(context).putString(SpUtils.payOrderId, payOrderID);
        // minimum WeChat SDK level that supports payment
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
        // The amount check comes before the version check, so a zero amount completes even on a
        // WeChat version without payment support.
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
                        bean = new Gson().fromJson(response, new TypeToken<WeiXinBean>() {
                        }.getType());
                        if ("1".equals(bean.getState())) {
                            PayReq request = new PayReq();
                            request.appId = bean.getAppid();
                            request.prepayId = bean.getPrepayid();
                            request.partnerId = bean.getPartnerid();
                            // WeChat app payment expects this fixed package value. The timestamp
                            // below is stringified because PayReq fields are strings.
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

    private void payBackRequest(){
        try{
            // Any exception from dismissing is ignored so that buySuccess(0) always runs.
            myProgressDialog.dismiss();
        }catch (Exception e){

        }
        buySuccess(0);
    }
}
