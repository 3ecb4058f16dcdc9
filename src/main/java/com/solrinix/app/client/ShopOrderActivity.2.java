package com.solrinix.app.client;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.AdressBean;
import com.solrinix.app.bean.InvoiceBean;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交订单页面
 */
public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb {


	private String firstId;
	@ViewInject(R.id.tvSendMode)
	TextView mTvSendMode;
	@ViewInject(R.id.tvSendModePoints)
	TextView tvSendModePoints;
	@ViewInject(R.id.tvPayMode)
	TextView mTvPayMode;
	@ViewInject(R.id.tvLogisticsCom)
	TextView mTvLogisticsCom;

	@ViewInject(R.id.ll_staff_msg)
	LinearLayout llAddressMsg;
	@ViewInject(R.id.tv_no_msg)
	TextView tvNoMsg;
	@ViewInject(R.id.tv_name)
	TextView tvConsigneeName;
	@ViewInject(R.id.tv_adress)
	TextView tvConsigneeAddress;

	private String address;
	private String cityName;
	private String countyName;
	private String provinceName;
	private String userName;
	private int isShopCar;

	private int isFromeGoodsDetails;// 是否从商品详情界面过来
	@ViewInject(R.id.tv_goods_invoice)
	TextView tvInvoice;
	int TO_RESULT = 1;

	InvoiceBean invoiceBean;
	private int invoiceSign;
	private int titleSign;
	private String title;
	private String mobileTel;
	private String eMail;

	private String mSendModeId;
	private String mPayModeId;
	private String mFreightComId;

	private Context context;

	int saveLlMessage;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == saveLlMessage) {

			// Unless the shared flag was set to 1, leaving here closes the page when it was opened
			// from the cart or goods details.
			if (SpUtils.getInstance(context).getInt(SpUtils.isOk, 0) != 1) {
				if (isShopCar == 2) {
					finish();
				}
				if (isFromeGoodsDetails == 1) {
					finish();
				}
			}

			// The flag is reset after every read so a later return does not see a stale 1.
			SpUtils.getInstance(context).putInt(SpUtils.isOk, 0);

		}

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
			// After a new address is registered, data is reloaded only when the network is
			// connected.
			judgeNetWork();
			if (isConnected) {
				getData();
			}
		} else if (requestCode == TO_RESULT
				&& resultCode == AddAdressActivity.TO_ADDADDRESS_SHOPORDER2) { // 地址修改返回

			AdressBean.AdressEntity adressEntity = (AdressBean.AdressEntity) data.getSerializableExtra("adressEntity");
			if (adressEntity != null) {

				llAddressMsg.setVisibility(View.VISIBLE);
				tvNoMsg.setVisibility(View.GONE);

				// The chosen address id is kept for the order.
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
				tvSendModePoints.setText("(奖励" + sendPoints + "积分)");
			}else {
				// The label is hidden so points from an earlier choice do not linger.
				tvSendModePoints.setVisibility(View.GONE);
			}
		} else if (requestCode == 5 && resultCode == 2) {
			mFreightComId = data.getStringExtra("Id");
			mTvLogisticsCom.setText(data.getStringExtra("Name"));
		} else if (requestCode == 6 && resultCode == 2) {
			mPayModeId = data.getStringExtra("Id");
			mTvPayMode.setText(data.getStringExtra("Name"));
		}else if (requestCode == 7 && resultCode == 2){
			finish();
		}
			else {
			if (data == null) {
				return;
			}
			/* 支付页面返回处理 */
			String result = data.getExtras().getString("pay_result");
			String msg = "支付失败！";
			if (result.equalsIgnoreCase("success")) {
				if (data.hasExtra("result_data")) {
					String result_data = data.getExtras().getString("result_data");

					JSONObject resultJson;
					try {
						resultJson = new JSONObject(result_data);

						String sign = resultJson.getString("sign");
						String data_str = resultJson.getString("data");

						// A "success" result counts only if the signature over the data string
						// verifies; otherwise the failure message stays and payBackRequest is not
						// sent.
						boolean isFit = verify(data_str, sign, "01");

						if (isFit) {
							msg = "支付成功！";

							payBackRequest();
						}
					} catch (JSONException e) {
						// Missing "sign" or "data" keys land here too, not just malformed JSON.
						msg = "数据错误,请重新再试！";
					}
				} else {
					// Success without result_data closes the page like fail and cancel do, but
					// only for cart (2) or goods-detail (1) entries.
					if (isShopCar == 2) {
						finish();
					}
					if (isFromeGoodsDetails == 1) {
						finish();
					}
				}
			} else if (result.equalsIgnoreCase("fail")) {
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
				// For an unknown result an empty message is passed to showMsg.
				msg = "";
			}
			ZCUtils.showMsg(context, msg);
		}

	}

}
