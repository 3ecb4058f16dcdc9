package com.solrinix.app.client;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.ShopCarBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.zhichengsoft.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Builds and sends the order requests for this screen. Each request method sets condition to its
 * own value (20, 17, 18, 5 or 7) before sending.
 */
public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb {
	String zhuFuId;
	private String address, cityName, countyName, provinceName;
	private String userName;
	private ShopCarBean shopCarBean;
	private GoodsBean.GoodBean goodsBean;
	private int limit;
	private String cla;
	String goodsIdCoupos;
	private ArrayList<String> shoppingCartIds;
	private String mobileTel, eMail;
	private String title;
	private int invoiceSign;
	private int titleSign;
	private String firstId;
	String GoodsInfo, CouposID, CouposMoney;
	String GoodsInfo2, couponsReceiveInfoId;
	private Map<String, String> comMoney;
	private boolean mQuickOrder;
	private boolean UserJifenTag, UserBalanceTag;
	private String phoneWalletMoney;
	private Double usedIntegralMoney;
	String mRushSign;
	private String usedIntegralRule;
	private String integralMembershipCardId;
	private String usedIntegral;
	private String payMethod;
	private String mSendModeId;
	private String mPayModeId;
	private String mFreightComId;
	private String mUuid;
	@ViewInject(R.id.tvArrivalTime)
	TextView mTvArrivalTime;

	/**
	 * Requests a simulated order. mQuickOrder selects both the endpoint and whether GoodsInfo2 is
	 * sent.
	 */
	private void getSimulateclientorderinfo()

	{
		myProgressDialog.show();
		condition = 20;
		RequestParams params = new RequestParams();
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
		// With no invoice (0), contact fields are sent empty, not left out.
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
		// Only rush orders ("1") carry the chosen arrival time; all others send an empty
		// serviceDate.
		if ("1".equals(mRushSign)) {
			params.addBodyParameter("serviceDate", mTvArrivalTime.getText().toString());
		} else {
			params.addBodyParameter("serviceDate", "");
		}

		// When UserJifenTag is true, usedIntegralMoney must be non-null, because unboxing a null
		// Double throws.
		if (UserJifenTag && usedIntegralMoney > 0) {
			params.addBodyParameter("usedIntegral", usedIntegral);
			params.addBodyParameter("usedIntegralRule", usedIntegralRule);
			params.addBodyParameter("integralMembershipCardId", integralMembershipCardId);
		}

		if (UserBalanceTag) {
			params.addBodyParameter("remainBalance", remainBalance);
		}

		myProgressDialog.show();
		// shoppingCartIds must be non-null here. Cart and promotion fields are sent only when
		// there are cart ids or listed goods.
		if (shoppingCartIds.size() > 0 || (goodsBeanList != null && goodsBeanList.size() > 0)) {
			isShopCar = 1;
			// This local variable shadows the condition field, so the field keeps the value 20 set
			// above.
			String condition = getConditionIds(shoppingCartIds);
			params.addBodyParameter("shoppingCartIds", condition);

			params.addBodyParameter("onlinePrices", removeDouHao(onlinePrices));

			// This test is the exact negation of the one below. Warehouse ids go with every order
			// except a single limited-time good bought directly (goodsBean set, no cart bean, no
			// list, limit 1), and only that case gets a uuid.
			if ((goodsBean == null || shopCarBean != null || goodsBeanList != null || limit != 1) && !TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE)
					&& Constant.SHOWCOMEWAREHOUSE.equals("1")) {
				params.addBodyParameter("moveoutComeWarehouseIds", removeDouHao(moveoutComeWarehouseIds));// 调出仓
			}
			if (goodsBean != null && shopCarBean == null && goodsBeanList == null && limit == 1) {
				UUID uuid = UUID.randomUUID();
				mUuid = uuid.toString();
				params.addBodyParameter("uuid", mUuid);
			}
			if (Constant.ISSHOWGOODSBATCHSORT.equals("1")) {
				params.addBodyParameter("goodsBatchSorts", getConditionIds(goodsBatchSorts));
			}
			Log.e("hel", "tobuycar: " + zhuFuId + "," + phoneWalletMoney);
			// Normalised here because limitedPromition sends this field as
			// modelOnLinePaymentModeId.
			if (TextUtils.isEmpty(onLinePaymentModeId)) {
				onLinePaymentModeId = "";
			}

			params.addBodyParameter("clientWalletMoney", phoneWalletMoney);

			if (!TextUtils.isEmpty(comIds)) {
				// Drops the last character of comIds, which is a trailing separator: "a,b,"
				// becomes "a,b". The isEmpty check keeps substring from failing on an empty
				// string.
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
		if (mQuickOrder) {
			url = base_url + "/MobilePhoneOrderAction.do?method=getSimulateClientOrderInfo4Quick";
		} else {
			url = base_url + "/MobilePhoneOrderAction.do?method=getSimulateClientOrderInfo4LimitTimeAndNum";
		}
		netUtil.getNetGetRequest(url, params);
	}

	/**
	 * Submits a limited-time promotion order. The uuid created here is the one getQueuingState
	 * later polls with.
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
			// Thousands separators are removed before the arithmetic. Example: price "1,200" with
			// an online reduction of 200 gives 1000.0.
			double onLineDivPrice = getOnLineDivPrice(goodsBean.getFavourableOne(), goodsBean.getDiscount(), goodsBean.getPrice().replaceAll(",", ""));
			double xianjia = Arith.sub(goodsBean.getPrice().replaceAll(",", ""), onLineDivPrice + "");
			// With priceRoundSet "1", the online price is rounded to zero decimal places before it
			// is sent.
			if ("1".equals(priceRoundSet)) {
				xianjia = Arith.round(xianjia, 0);
			}
			params.addBodyParameter("onlinePrices", removeDouHao(xianjia + ""));
			params.addBodyParameter("price", goodsBean.getPrice().replaceAll(",", ""));
			params.addBodyParameter("oldPrice", goodsBean.getOldPrice().replaceAll(",", ""));

			if (!TextUtils.isEmpty(Constant.SHOWCOMEWAREHOUSE) && Constant.SHOWCOMEWAREHOUSE.equals("1")) {
				// This overwrites the shared moveoutComeWarehouseIds field with this good's value.
				// Any later request then sees it.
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
		// Every call creates a new uuid. A queue check made after another submission asks about
		// the newer order.
		UUID uuid = UUID.randomUUID();
		mUuid = uuid.toString();
		params.addBodyParameter("uuid", mUuid);
		// These promotion values come from the launching Intent and are null if the extra was not
		// supplied.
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

		// condition is set only after the parameters are built, right before sending.
		condition = 17;
		netUtil.getNetGetRequest(limit_DetailUrl, params);
	}

	/**
	 * 查询排队中的订单是否已下单完成
	 */
	private void getQueuingState() {
		// While alertDialog is showing, the progress dialog is dismissed instead of shown.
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
		// Sent only for a direct single-good purchase. Unlike the submit path, limit is not
		// checked here.
		if (goodsBean != null && shopCarBean == null && goodsBeanList == null) {
			// 商品id
			params.addBodyParameter("goodsId", goodsBean.getGoodsId());
		}
		condition = 18;
		String url = base_url + "/MobilePhoneOrderAction.do?method=isSuccessLimitTimeAndNum";
		netUtil.getNetGetRequest(url, params);
	}

	/**
	 * Fetches order details for a direct purchase, so goodsBean must be non-null.
	 */
	private void getCxContent() {
		String url = base_url + "/MobilePhoneOrderAction.do?method=getOrderInfo4ClientDirect";
		RequestParams params = new RequestParams();
		params.addBodyParameter("goodsId", goodsBean.getGoodsId());
		params.addBodyParameter("comId", goodsBean.getComId());
		params.addBodyParameter("num", goodsBean.getNum() + "");
		String salePolicicyNewId = "";
		// Prefers ClientSalesPolicyNewId, falls back to ClientSalesPolicyGoodsNewId, and sends ""
		// when both are empty.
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
		condition = 5;
		netUtil.getNetGetRequest(url, params);
	}

	/**
	 * Builds "key_amount" pairs joined by commas for the credit check. comMoney must be non-null
	 * with at least one entry, or the substring below throws.
	 */
	private void judgeDebt() {
		String comMoneys = "";
		int i = 1;
		// "First company" means the first entry in this map's iteration order.
		for (Map.Entry<String, String> entry : comMoney.entrySet()) {
			String key = entry.getKey();
			String val = entry.getValue();
			// 优惠券金额只从第一个公司的金额中扣减
			if (!TextUtils.isEmpty(CouposID) && i == 1) {
				i++;

				// Example: {A: "100"} with a coupon of "30" gives "A_70.0". If either amount fails
				// to parse, the original amount is sent without any deduction.
				try {
					Double string2double = Mutils.string2double(CouposMoney);
					comMoneys += key + "_" + (Double.valueOf(Mutils.string2double(val)) - string2double) + ",";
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
		condition = 7;
		myProgressDialog.show();
		netUtil.getNetGetRequest(url, params);
	}

	private String limit_DetailUrl, getCreditUrl, priceRoundSet, onLineDivPrice;
	@ViewInject(R.id.et_leaveWord)
	EditText etLeaveWord;
	private String remainBalance;
	private String useWalletSign;
	private String useWalletMoney;

	/**
	 * Removes at most one trailing comma: "1,2," becomes "1,2", and "1,2,," becomes "1,2,". The
	 * argument must be non-null.
	 */
	public String removeDouHao(String onlinePrices) {
		if (onlinePrices.endsWith(",")) {
			return onlinePrices.substring(0, onlinePrices.length() - 1);
		}

		return onlinePrices;
	}

	private int isShopCar;
	private String onlinePrices, moveoutComeWarehouseIds, onLinePaymentModeId, shoppingCarIdCompagePolicy,
			otherCompagePolicyIds;
	private String onlineFavourableOnes;
	private String onlineDiscounts;
	private List<GoodsBean.GoodBean> goodsBeanList;
	private ArrayList<String> goodsBatchSorts;

	private String useWalletMoneyMap, comIds;
	private String onlineFavourableSignUseWallet;
}
