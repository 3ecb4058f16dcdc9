package com.solrinix.app.client.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.bean.PolicyGoodsBatchSortBean;
import com.solrinix.app.client.GoodsDetailFragmentActivity;
import com.solrinix.app.client.adapter.CouponPopAdapter;
import com.solrinix.app.client.adapter.CouponSendPopAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.client.bean.UserIntegralBean;
import com.solrinix.app.client.view.ChildViewPager;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GoodsParamsFragment extends BaseFragment implements
		OnClickListener {

	/**
	 * 网络请求回调接口
	 */
	private MyOnResponseListener myOnResponseListenr = null;
	private ChildViewPager viewPager;
	private GoodsMessgeBean goodsMessgeBean;// 商品信息实体类对象
	private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<ComWarehouseBean.ResultBean>();// 带出仓库

	TextView tv_sale;
	ImageView ivMore;
	LinearLayout llSale;// 促销和赠品
	private String currentNum;// 当前输入数量
	private int localNum;// 本地仓库数量

	private int localSelectPosition;
	private boolean localSelect = true;// 是否优先本地仓库，默认是

	private boolean enableReach;// 是否允许建议送达

	/**
	 * Failures are ignored silently. The integral is passed to the host only when state is "1" and
	 * the value is non-empty, and the host must be a GoodsDetailFragmentActivity for the cast to
	 * work.
	 */
	private void getUserIntegral() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("tokenId", tokenId);
		netUtil.httpUtilsPostRequest(
				Murl.getUserIntegral(getActivity().getApplicationContext()),
				map, new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
					}

					@Override
					public void onResponse(String response, int id) {
						// The response can arrive after the fragment is detached or its activity
						// is finishing, so it is dropped then.
						if (getActivity() == null) {
							return;
						}
						if (getActivity() != null
								&& getActivity().isFinishing()) {
							return;
						}
						try {
							UserIntegralBean userIntegralBean = new Gson()
									.fromJson(response, UserIntegralBean.class);
							if ("1".equals(userIntegralBean.getState())
									&& !TextUtils.isEmpty(userIntegralBean
											.getCardLeaveIntegral())) {
								((GoodsDetailFragmentActivity) getActivity())
										.setUserIntegral(userIntegralBean
												.getCardLeaveIntegral());
							}
						} catch (Exception e) {
						}
					}
				});
	}

	private List<GoodsMessgeBean.SalesPolicyEntity> salesPolicy;

	public interface FragmentInteraction {
		void setFavoutableOne(String id, String name);

		void process(String goodsId, String batchSort, String concurrentSign,
				String promotionId, String sendId, String sortType,
				String showWay, boolean pricePolicySign, String policyGoodsId,
				String policyGoodsNum, String policyBatchSort);

		void setOutStoreShowWay(String outStoreShowWay);

		void setStoreStatus(String storeStatus);

		void setPolicyGoodsBatchSort(
				List<GoodsBean.GoodsBatchSortsBean> policyGoodsBatchSort);

		void setConcurrentSign(String concurrentSign);

		void setPrice(String dwPrice);

		void setGoodsBatchSort(String goodsBatchSortBeen);

		void setLimit(int limit);

		void setInputNum(int inputNum);

		void setlimitClientSalesPolicyPriceSign(String limitClientSalesPolicyPriceSign,
												String limitClientSalesPolicyPriceId, String limitClientSalesPolicyPrice);

		void setPromotionId(String promotionId);

		void setMoveoutComeWarehouseId(String moveoutComeWarehouseId,
									   int moveNum, boolean isChooseLocal, int chooserPosition);

		void showAddWindow();

		void setCanUseItegralAndCouponShowSign(boolean value);

		void setOrderNum(String orderNum);

		void setLocalOutNum(int localNum, int outStoreNum);

	}

	private FragmentInteraction listterner;
	private LinearLayout ll_estimatedPrice_pop;
	private View view1_pop;

	private TextView tv_price_pop;
	private LinearLayout ll_compagePolicy_pop;// 达政策价
	private TextView tv_policyName_pop;
	private TextView tv_gift_pop;
	private TextView tv_to_policy_pop;// 去政策
	private TextView tv_compagePolicyRemark;
	private LinearLayout ll_new_store_out;// 带出仓库
	private boolean canEditLocal = true;// 是否可以修改本地仓库，因为存在取消按钮
	private boolean isFirst = true;

	/**
	 * Builds the coupon popup at three quarters of the screen height. When couponSalesPolicySign
	 * is true, couponInfo must be non-null because its size is read. The rebate section is hidden
	 * when rebateCoupons is null or empty.
	 */
	private void initPopDate5(GoodsMessgeBean goodsMessgeBean,
							  boolean couponSalesPolicySign) {
		List<GoodsMessgeBean.CouponEntity> rebateCoupons = goodsMessgeBean
				.getRebateCoupons();
		List<GoodsMessgeBean.CouponInfoBean> couponInfo = goodsMessgeBean
				.getCouponInfo();
		View view = getLayoutInflater().inflate(R.layout.popup_coupon,  null);
		view.setFocusable(true);  
		view.setFocusableInTouchMode(true);  
		popupWindowDate5 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ScreenUtils.getScreenHeight() * 3 / 4);
		popupWindowDate5.setFocusable(true);
		popupWindowDate5.setOutsideTouchable(true);
		// Dismissing restores the window alpha to 1, undoing any dimming applied while the popup
		// was open.
		popupWindowDate5.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				setBackgroundAlpha(1f);
			}
		});
		// 设置PopupWindow的背景
		popupWindowDate5.setBackgroundDrawable(ContextCompat.getDrawable(
				getActivity(), R.drawable.pop_top_bg));
		// This replaces the drawable set just above, so the popup background ends up transparent.
		popupWindowDate5.setBackgroundDrawable(new ColorDrawable(0));
		// The back key dismisses the popup and consumes the event, so it never reaches the
		// activity.
		view.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					popupWindowDate5.dismiss();
					return true;
				}
				return false;
			}
		});

		View view1 = view.findViewById(R.id.view2_pop);
		View view2 = view.findViewById(R.id.view3_pop);
		TextView tv_couponTitle_pop = view.findViewById(R.id.tv_couponTitle_pop);
		if (couponSalesPolicySign) {
			RecyclerView recyclerViewCoupon = (RecyclerView) view
					.findViewById(R.id.recyclerViewCoupon);
			recyclerViewCoupon.setHasFixedSize(true);
			recyclerViewCoupon.setNestedScrollingEnabled(false);
			LinearLayoutManager layoutManager = new LinearLayoutManager(
					getActivity());
			recyclerViewCoupon.setLayoutManager(layoutManager);
			couponPopAdapter = new CouponPopAdapter(couponInfo);
			recyclerViewCoupon.setAdapter(couponPopAdapter);
			// The coupon header and divider are hidden when there are no coupons, even though the
			// list is still attached.
			if (couponInfo.size() == 0) {
				view2.setVisibility(View.GONE);
				tv_couponTitle_pop.setVisibility(View.GONE);
			} else {
				view2.setVisibility(View.VISIBLE);
				tv_couponTitle_pop.setVisibility(View.VISIBLE);
			}
		} else {
			view2.setVisibility(View.GONE);
			tv_couponTitle_pop.setVisibility(View.GONE);
		}

		if (rebateCoupons != null) {
			RecyclerView recyclerView = (RecyclerView) view
					.findViewById(R.id.recyclerViewTop);
			recyclerView.setHasFixedSize(true);
			recyclerView.setNestedScrollingEnabled(false);
			LinearLayoutManager layoutManager = new LinearLayoutManager(
					getActivity());
			recyclerView.setLayoutManager(layoutManager);
			couponSendPopAdapter = new CouponSendPopAdapter(rebateCoupons);
			recyclerView.setAdapter(couponSendPopAdapter);
			if (rebateCoupons.size() == 0) {
				view1.setVisibility(View.GONE);
			} else {
				view1.setVisibility(View.VISIBLE);
			}
		} else {
			view1.setVisibility(View.GONE);
		}
		ll_estimatedPrice_pop = view.findViewById(R.id.ll_estimatedPrice_pop);
		view1_pop = view.findViewById(R.id.view1_pop);
		tv_estimatedPrice_pop = view
				.findViewById(R.id.tv_estimatedPrice_pop);
		tv_price_pop = view.findViewById(R.id.tv_price_pop);
		ll_compagePolicy_pop = view.findViewById(R.id.ll_compagePolicy_pop);
		tv_policyName_pop = view.findViewById(R.id.tv_policyName_pop);
		tv_gift_pop = view.findViewById(R.id.tv_gift_pop);
		tv_to_policy_pop = view.findViewById(R.id.tv_to_policy_pop);
		tv_compagePolicyRemark = view.findViewById(R.id.tv_compagePolicyRemark);
		ImageView iv_close = view.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindowDate5.dismiss();
			}
		});
		popupWindowDate5.setAnimationStyle(R.style.popup_bottom_anim);
	}

	private PopupWindow popupWindowDate5;

	/**
	 * An alpha of 1 restores the window and values below 1 dim it. FLAG_DIM_BEHIND is added on
	 * every call, including the restore.
	 */
	protected void setBackgroundAlpha(float bgAlpha) {

		WindowManager.LayoutParams lp = getActivity().getWindow()
				.getAttributes();
		lp.alpha = bgAlpha;
		getActivity().getWindow().setAttributes(lp);
		getActivity().getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	private CouponPopAdapter couponPopAdapter;
	private CouponSendPopAdapter couponSendPopAdapter;

	/**
	 * Builds one segment per policy, each ending in ";", e.g. num1 10, num2 20 and a fixed price
	 * of 5 give "【10-20】,每个售价为5元;". An empty num2 gives "【满10】" instead.
	 */
	public void showSales() {
		if (salesPolicy != null && salesPolicy.size() > 0) {
			llSale.setVisibility(View.VISIBLE);
			String text;
			if (salesPolicy.size() >= 1) {
				StringBuilder append = new StringBuilder();
				for (int i = 0; i < salesPolicy.size(); i++) {
					GoodsMessgeBean.SalesPolicyEntity salesPolicyEntity = salesPolicy
							.get(i);
					String policyRule = "";
					if (!TextUtils.isEmpty(salesPolicyEntity.getNum2())) {
						policyRule = "【" + salesPolicyEntity.getNum1() + "-"
								+ salesPolicyEntity.getNum2() + "】";
					} else {
						policyRule = "【" + "满" + salesPolicyEntity.getNum1()
								+ "】";
					}
					String policyType = "";
					String gift = "";
					if (!TextUtils.isEmpty(salesPolicyEntity.getPriceType())) {
						if (salesPolicyEntity.getPriceType().equals("固定价格")) {
							policyType = ",每个售价为"
									+ salesPolicyEntity.getPrice() + "元";
						} else if (salesPolicyEntity.getPriceType().equals(
								"固定优惠额")) {
							policyType = ",每个优惠"
									+ salesPolicyEntity.getPrice() + "元";
						} else {
							policyType = ",每个优惠"
									+ salesPolicyEntity.getPrice() + "%";
						}
					}

					// A gift is appended only when both the goods name and the count are
					// non-empty.
					if (!TextUtils.isEmpty(salesPolicyEntity.getGoodsName())
							&& !TextUtils
							.isEmpty(salesPolicyEntity.getNum())) {
						gift = ",送【" + salesPolicyEntity.getGoodsName()
								+ "】" + salesPolicyEntity.getNum()
								+ salesPolicyEntity.getGoodsUnit();
					}

					append.append(policyRule + policyType + gift + ";");
				}
				text = append.toString();
				tv_sale.setText(text);
				ivMore.setVisibility(View.VISIBLE);
				ivMore.setOnClickListener(this);
				llSale.setOnClickListener(this);
				ivMore.setImageResource(R.drawable.more_menu_right);
			}

		} else {
			llSale.setVisibility(View.GONE);
		}
	}

	private TextView tv_estimatedPrice_pop;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropping the callback stops it from being held after the fragment is destroyed.
		if (myOnResponseListenr != null) {
			myOnResponseListenr = null;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// viewPager must be set before the state is saved, or this line throws.
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}

	/**
	 * -1 means no outside warehouse has been chosen.
	 */
	int defaultSelect = -1;// 默认选择

	private String goodsId;
	private String comId;

	/**
	 * If the activity is still alive and not finishing, every outcome ends in exactly one
	 * initBatch call. It receives the list when state is "1" and null on error, any other state or
	 * a parse failure.
	 */
	private void getCompageSalesPolicyGoodsBatchSort() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("tokenId", tokenId);
		map.put("goodsId", goodsId);
		map.put("comId", StringUtils.null2Length0(comId));
		netUtil.httpUtilsPostRequest(
				base_url
						+ "/MobilePhoneAction.do?method=getCompageSalesPolicyGoodsBatchSort",
				map, new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						if (getActivity() == null) {
							return;
						}
						if (getActivity().isFinishing()) {
							return;
						}
						initBatch(null);
					}

					@Override
					public void onResponse(String response, int id) {

						if (getActivity() == null) {
							return;
						}
						if (getActivity() != null
								&& getActivity().isFinishing()) {
							return;
						}
						try {
							PolicyGoodsBatchSortBean policyGoodsBatchSortBean = ParseUtils
									.parseJson(response,
											PolicyGoodsBatchSortBean.class);
							if (policyGoodsBatchSortBean.getState().equals("1")) {
								initBatch(policyGoodsBatchSortBean
										.getGoodsBatchSort());
							} else {
								initBatch(null);
							}
						} catch (Exception e) {
							initBatch(null);
						}
					}
				});
	}

	/**
	 * Commas are removed before parsing, e.g. "1,234.5" gives 1234.5. Null, empty or unparsable
	 * text gives 0.
	 */
	public double string2double(String value) {
		double d = 0;
		try {
			if (!TextUtils.isEmpty(value)) {
				d = Double.valueOf(value.replaceAll(",", ""));
			}
		} catch (Exception e) {

		}
		return d;

	}

	private TextView tv_goodsNum_new;
	private TextView tv_order_num;
	private TextView tv_tip;
	private StoreOutAdapter storeOutAdapter;// 带出仓库适配器
	private void initNum() {

		int inputNum = string2int(currentNum);
		// Nothing happens when the typed quantity fits in local stock or there are no outside
		// warehouses. Otherwise the shortfall goes to an outside warehouse, e.g. local 10 and
		// input 15 give a shortfall of 5.
		if (inputNum <= localNum ||  outDatas.size() <= 0) {// 小于或者没有跨地市


		} else {// 大于本地仓，跨地市
			int chaNum = inputNum - localNum;


			int maxChaNum = 0;// 带出仓库中的最大库存数量
			int currentChaNum = 0;
			// Warehouses are scanned in list order, and the first one whose stock covers the
			// shortfall is chosen. maxChaNum only counts warehouses seen before the break, e.g.
			// shortfall 5 and stocks [3, 8, 20] pick index 1 with max 8.
			for (int i = 0; i < outDatas.size(); i++) {
				ComWarehouseBean.ResultBean comWarehouseBean = outDatas.get(i);
				String goodsNum = comWarehouseBean.getGoodsNum();
				currentChaNum = string2int(goodsNum);
				if (currentChaNum > maxChaNum) {
					maxChaNum = currentChaNum;
				}

				if (chaNum <= currentChaNum) {
					defaultSelect = i;
					break;
				}
			}
			// With concurrentSign "1" and enableReach set, the first warehouse is chosen even when
			// its stock does not cover the shortfall.
			if ("1".equals(goodsMessgeBean.getConcurrentSign()) && enableReach && defaultSelect == -1) {//建议送达跨地市默认选择第一个仓库
				defaultSelect = 0;
			}
			// No warehouse covers the shortfall, so the tip is shown and the outside-warehouse
			// views are left unchanged. The quoted maximum is local plus the largest outside
			// stock, e.g. 10 + 8 = 18.
			if (defaultSelect == -1) {
				if (tv_tip != null) {
					tv_tip.setVisibility(View.VISIBLE);
					String diyId = SpUtils.getInstance(getActivity()).getString(
							"diy_id", "");
					// The detailed maximum is shown only for this one stored diy_id. Every other
					// id gets the generic shortage message.
					if (!TextUtils.isEmpty(diyId)
							&& diyId.equals("266807773")) {
						tv_tip.setText("本次最高可下单数量为" + (maxChaNum + localNum)
								+ ",其中本地仓" + localNum + ",外地仓" + maxChaNum);
					} else {
						tv_tip.setText("库存不足，请修改数量");
					}
				}
				return;
			}
			if (null != alertDialog && alertDialog.isShowing()) {
				alertDialog.dismiss();
			}
			// These two area types assign the warehouse directly. Every other type first asks for
			// confirmation in a dialog.
			if ("radiateArea".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE) || "othercomWarehouse".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE)) {// 辐射地区

				ll_new_store_out.setVisibility(View.VISIBLE);
				// The chosen warehouse gets the shortfall as its input quantity, and the listener
				// is sent that same id and quantity. tv_goodsNum_new shows the local part and
				// tv_order_num the full order.
				outDatas.get(defaultSelect).setInputNum(chaNum + "");
				storeOutAdapter.setCurrentSelect(defaultSelect);
				listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(),
						string2int(outDatas.get(defaultSelect).getInputNum()),localSelect,localSelectPosition);
				tv_goodsNum_new.setText(localNum+"");
				tv_order_num.setText(inputNum+"");
				storeOutAdapter.notifyDataSetChanged();
				canEditLocal = false;

			} else {
				showAlertDialog();
				// The dialog cannot be cancelled, so the user must press one of its two buttons.
				alertDialog.setCancelable(false);
				mTextViewMsg.setText("本地仓库存不足，是否继续从外地仓下单？如继续从外地仓下单，需调拨至本地，可能无法及时送达。");
				mButtonOK.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(final View v) {
						// Either button clears isFirst, so only a refusal in the very first dialog
						// finishes the activity.
						if (isFirst) {
							isFirst = false;
						}

						ll_new_store_out.setVisibility(View.VISIBLE);
						outDatas.get(defaultSelect).setInputNum(chaNum + "");
						storeOutAdapter.setCurrentSelect(defaultSelect);
						listterner.setMoveoutComeWarehouseId(outDatas.get(defaultSelect).getId(),
								string2int(outDatas.get(defaultSelect).getInputNum()),localSelect,localSelectPosition);
						tv_goodsNum_new.setText(localNum+"");
						tv_order_num.setText(inputNum+"");
						storeOutAdapter.notifyDataSetChanged();
						alertDialog.dismiss();
						canEditLocal = false;
					}
				});


				mButtonNO.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(final View v) {
						alertDialog.dismiss();
						// A first refusal closes the page. A later refusal selects the first
						// warehouse with 0 and caps the order shown at localNum.
						if (isFirst) {
							isFirst = false;

							getActivity().finish();
						} else {

							ll_new_store_out.setVisibility(View.VISIBLE);
							outDatas.get(0).setInputNum(0 + "");
							storeOutAdapter.setCurrentSelect(0);
							listterner.setMoveoutComeWarehouseId(outDatas.get(0).getId(),
									string2int(outDatas.get(0).getInputNum()),localSelect,0);
							tv_goodsNum_new.setText(localNum+"");
							tv_order_num.setText(localNum+"");
							storeOutAdapter.notifyDataSetChanged();
							canEditLocal = false;
						}
					}
				});
			}
		}
	}
}
