package com.solrinix.app.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.OrderGoodsAdapter;
import com.solrinix.app.bean.MyRedPackBean;
import com.solrinix.app.client.bean.FromShopCarOrDetailsOrderBean;
import com.solrinix.app.client.bean.UserCreditBean;
import com.solrinix.app.utils.Arith;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.GlideLoader;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SelectRedPackCallBack;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.math.BigDecimal;
import java.util.List;

public class ShopOrderActivity extends BaseActivity implements SelectRedPackCallBack.SelectRedPackCb {

	private Context context;
	@ViewInject(R.id.tv_submitOrder)
	TextView tvSubmitOrder;
	private String onLinePaymentModeId;
	private String noLinePaySign;
	private SpUtils spUtils;
	private String comId;
	private String comName;
	// 存放图片地址
	private List<String> imgSrcs;
	private String mEndMoney;
	private List<FromShopCarOrDetailsOrderBean.ResultBean> shopPopList;
	// 为true时，用户关闭支付弹框后销毁该界面
	private boolean isManyOrders;
	PopupWindow shopListPopup;
	ListView payListView;
	ShopListAdapter shopListAdapter;
	// 存放支付成功的订单id
	private List<String> userPayList;
	private String orderId, orderAmount, userIsPayID;
	// 线上支付方式id
	String zhuFuId;
	View view;

	@ViewInject(R.id.redPackMoneyTv)
	TextView redPackMoneyTv;
	String goodsIdCoupos;
	String CouposID;
	String CouposMoney;
	String couponsReceiveInfoId;
	private boolean mRefreshIntegral, mRefreshBalance;
	Double youhuiMoney;

	/**
	 * 在view下方显示文字弹框
	 * @param view 单击的按钮
	 * @param str 显示内容
	 * @param ms Y轴偏移量
	 */
	private void showpopwindow(View view, String str, int ms) {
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
		double d = 0;
		if (!TextUtils.isEmpty(divMoney) && !divMoney.equals("0")) {
			d = string2double(divMoney);
		} else if (!TextUtils.isEmpty(onLineDiv) && !onLineDiv.equals("0")) {
			d = Arith.div(Arith.mul(money, onLineDiv), 100.0);
		}
		return d;
	}

	/**
	 * Thousands separators are stripped, so "1,234" gives 1234. Empty, non-numeric or out-of-range
	 * input gives 0.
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
	 * Commas are not stripped here, so "1,234.5" gives 0.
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
	 * count must not exceed imgSrcs.size(), or getView fails on the index. Rows are inflated fresh
	 * each time without reuse.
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
			View view = LayoutInflater.from(ShopOrderActivity.this).inflate(R.layout.item_shoporder, null);
			ImageView imageView = view.findViewById(R.id.imageview_more);
			String url = imgSrcs.get(position);
			GlideLoader.getInstance().loadImage(imageView, url, R.drawable.loading_small);
			return view;
		}
	}

	/**
	 * Example: "12.500" gives "12.5" and "100.00" gives "100", not "1E+2". Non-numeric input comes
	 * back unchanged, and null comes back as null.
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
		// Not cancelable and both buttons are hidden, so the dialog closes only when code
		// dismisses it.
		showAlertDialog();
		alertDialog.setCancelable(false);
		mTextViewAlertTitle.setText("正在抢购中...");
		mTextViewMsg.setText(msg);
		imageViewAlert.setVisibility(View.INVISIBLE);
		mButtonNO.setVisibility(View.GONE);
		mButtonOK.setVisibility(View.GONE);
	}

	String clientDuiZhangCycleDetailId,clientId,clientName;


	/**
	 * 欠款弹框：提示去对账单确认
	 * @param ucbean
	 */
	private void showDialog3(final UserCreditBean ucbean) {
		// These fields are read later by the confirm button. This also overwrites the activity's
		// comId and comName.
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
				// Every cancel path re-enables the submit button and restores its theme color, or
				// the default selector when no theme color is set.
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
				// Continuing moves on to the debt check with the same credit data.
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
				// Continuing skips straight to judgeRequest().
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
			// Returning 0 for a null list keeps getItem and getView from being called before data
			// arrives.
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

			// Orders with nothing left to pay online hide the button. The click handler repeats
			// this check.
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
					// orderAmount and orderId are set before the paid and amount checks, so they
					// change even when no payment starts.
					orderAmount = shopPopList.get(position).getMoney();
					orderId = shopPopList.get(position).getClientInternetOrderId();
					if (userPayList.contains(shopPopList.get(position).getId())) {
						ZCUtils.showMsg(ShopOrderActivity.this.context, "已付款");
					} else {
						String money = shopPopList.get(position).getNeedOnLinePaymentMoney();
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
								zhuFuId = shopPopList.get(position).getOnLinePaymentModeId();
							}
							// The method is chosen by the activity-wide onLinePaymentModeId, not
							// the order's own mode id. An unmatched id does nothing.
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
			// A recycled row gets a fresh layout manager and adapter so it never shows the
			// previous order's goods. Nested scrolling is off so the inner list does not scroll on
			// its own inside the ListView.
			holder.rv_goods.setLayoutManager( new LinearLayoutManager(ShopOrderActivity.this));
			holder.rv_goods.setNestedScrollingEnabled(false);
			holder.rv_goods.setHasFixedSize(true);
			OrderGoodsAdapter goodsAdapter=new OrderGoodsAdapter( shopPopList.get(position).getGoodsList());
			holder.rv_goods.setAdapter(goodsAdapter);
			return convertView;
		}

	}

	private class ShopListHolder {
		private TextView tv_comName,item_needOnLinePaymentMoney;
		private TextView titleTv;
		private TextView payBt;
		private RecyclerView rv_goods;
	}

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
		// With BOTTOM gravity the y value lifts the popup from the bottom edge by half the screen
		// height.
		shopListPopup.showAtLocation(findViewById(R.id.bgLayout), Gravity.BOTTOM, -1,
				this.getWindow().getWindowManager().getDefaultDisplay().getHeight() / 2);
		// Closing by the close icon, back or outside touch all pass through here. With several
		// orders this also ends the activity.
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
	 * Adds the paid id at most once. All orders count as paid when the paid list reaches the
	 * pending list's size, or when there is no pending list (single order). Otherwise only the
	 * list is refreshed so the row shows "已付款". A flag other than 0 or 1 shows no message.
	 */
	private void buySuccess(int flag) {
		if (!userPayList.contains(userIsPayID))
			userPayList.add(userIsPayID);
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
		// Only the displayed amount is clamped to 0. youhuiMoney and CouposMoney keep the raw
		// coupon money, negative or not.
		youhuiMoney=Mutils.string2double(value.getMoney());
		String newCouponsMoney=""+value.getMoney();
		CouposMoney=newCouponsMoney;
		CouposID=""+value.getCouponsId();
		//优惠券对应的商品id
		goodsIdCoupos=""+value.getGoodsIdCoupons();
		couponsReceiveInfoId=""+value.getId();
		// Both flags are set before getUserIntegral() so the next results are applied to integral
		// and balance.
		mRefreshIntegral=true;
		mRefreshBalance=true;
		getUserIntegral();
	}

	@Override
	public void selectRedPackcb(List<MyRedPackBean.ResultBean> value) {

		StringBuilder sbID,sbGoodsId,sbReceiveId;
		sbID=new StringBuilder();
		sbGoodsId=new StringBuilder();
		sbReceiveId=new StringBuilder();
		double newCouponsMoney=0d;
		// Ids are joined with a trailing comma, e.g. coupons 3 and 7 give "3,7,". An empty list
		// leaves all three strings empty and the total at 0.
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
		// Unlike the single-coupon callback, the clamped total is also what gets stored in
		// youhuiMoney and CouposMoney.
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
}
