/*
 * Receives WeChat Pay results routed by the SDK and turns a pay response into a toast and a sticky
 * MessageEvent carrying SpUtils.orderFragment. In most cases it then finishes the activity.
 * onCreate resolves the app id and hands the launch intent to api.handleIntent, and onNewIntent
 * does the same for later intents. onResp does not act itself: it sends the error code to handler
 * as the message's what, and handleMessage picks the outcome.
 */
package com.solrinix.zhichengsoft_zxlt001.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.client.bean.MessageEvent;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft_zxlt001.R;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseSingleActivity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		String wxAppID = getResources().getString(R.string.wx_appid);
		String oldId = SpUtils.getInstance(this).getString("wxappid","");
		// An empty resource id falls back to the id stored under "wxappid". Here handleIntent is
		// called without a try, so its exceptions propagate.
		api = WXAPIFactory.createWXAPI(this, TextUtils.isEmpty(wxAppID)? oldId : wxAppID);

		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.e("-----------", "BaseReq, BaseReq = " + req.toString());
		ZCUtils.showMsg(this, "BaseReq" + req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("-----------", "onPayFinish, errCode = " + resp.errCode);

		// This message is shown for every response type, before the type check below.
		ZCUtils.showMsg(this,"onPayFinish"+resp.errCode);

		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			int errCode = resp.errCode;//微信返回 0=成功 -1=错误 -2=用户取消
			String errStr = "支付失败！";
			// errStr is used only in the log line below; the handler picks its own toast text from
			// errCode. For example, errCode -2 logs "-2" followed by the cancel text.
			switch (errCode){
				case 0:
					errStr = "支付成功！";
					break;
				case -1:
					break;
				case -2:
					errStr = "您取消了支付！";
					break;
			}
			Log.e("----------", errCode+errStr);
			// errCode becomes msg.what, so 0, -1 and -2 select the matching cases below and any
			// other code falls to default.
			handler.sendEmptyMessage(errCode);

		}
	}

	/**
	 * The handler is created while the activity is constructed on the main thread, so
	 * handleMessage runs on the main looper.
	 */
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					// Success posts event code 0, and every failure path posts code 2. Both carry
					// SpUtils.orderFragment as the second argument.
					EventBus.getDefault().postSticky(new MessageEvent(0, SpUtils.orderFragment));
					finish();
					ToastUtil.showShortToast("支付成功");
					break;
				case -2:
					ToastUtil.showShortToast("支付失败,请重新支付");
					EventBus.getDefault().postSticky(new MessageEvent(2, SpUtils.orderFragment));
					finish();
					break;
				case -1:
					ToastUtil.showShortToast("支付失败,请重新支付");
					EventBus.getDefault().postSticky(new MessageEvent(2, SpUtils.orderFragment));
					finish();
					break;
				// Unlisted codes post the failure event and show the toast but do not call finish,
				// so the activity stays open.
				default:
					EventBus.getDefault().postSticky(new MessageEvent(2, SpUtils.orderFragment));
					ToastUtil.showShortToast("支付失败,请重新支付");
					break;
			}
		}
	};
}
