package com.solrinix.app.client.fragment;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.blankj.utilcode.util.StringUtils;
import com.solrinix.app.client.GoodsPhotoActivity;
import com.solrinix.app.client.adapter.ImagePojoAdapter;
import com.solrinix.app.client.adapter.RecommendGoodsAdapter;
import com.solrinix.app.client.bean.EvaluateListBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.client.bean.ImagePojo;
import com.solrinix.app.client.bean.RecommendGoodsBean;
import com.solrinix.app.photo.utils.PhotoActivity;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.app.view.NoScrollWebView;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Goods detail fragment. It shows the server-provided HTML description, the first review,
 * recommended goods and a coupon summary with a popup.
 */
public class GoodsParamsFragment extends BaseFragment implements
		View.OnClickListener {
	private NoScrollWebView webViewNet;
	private LinearLayout ll_pingjia;

	private TextView tv_pingjia_name;
	private TextView tv_pingjia_count;
	private TextView tv_pingjia_date;
	private TextView tv_pingjia_content;
	private HeaderGridView gv_pingjia_pic;

	private LinearLayout ll_couponInfo;
	private FragmentInteraction listterner;
	private RecommendGoodsAdapter mAdapter;
	private LinearLayout mLlRecommend;
	private View view_record_top;

	private int pageNo = 0;

	private boolean isMore;

	private String mTypeId = "";

	private String mStandardId = "";
	private PopupWindow popupWindowDate5;// 优惠券点击后弹出的框
	private boolean canUseItegralAndCouponShowSign = false;// 积分是否可以兑换
														   // false(不可兑换) true(可以兑换)

	private GoodsMessgeBean goodsMessgeBean;
	private String goodsId;
	private String comId;
	private int limit;
	TextView tv_couponInfo;
	private TextView tv_coupon_desc;
	private TextView tv_coupon_desc_1;

	private void getPingjiaData() {
		String url = base_url
				+ "/MallClientEvaluateAction.do?method=pagedQuery4App";
		pageNo++;
		Map<String, String> map = new HashMap<>();
		map.put("tokenId", tokenId);
		map.put("goodsId", StringUtils.null2Length0(goodsId));
		map.put("comId", StringUtils.null2Length0(comId));
		// Only the first review is displayed, so this request always asks for page 1.
		map.put("pageNo", "1" + "");
		netUtil.httpUtilsPostRequest(url, map, new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				if (getActivity() == null) {
					return;
				}
				if (getActivity().isFinishing()) {
				}
			}

			@Override
			public void onResponse(String response, int id) {
				// Skip the callback once the fragment is detached or its activity is finishing, so
				// views are not touched after teardown.
				if (getActivity() == null) {
					return;
				}
				if (getActivity() != null && getActivity().isFinishing()) {
					return;
				}
				try {
					final EvaluateListBean bean = ParseUtils.parseJson(response,
							EvaluateListBean.class);
					// Any state other than 1 hides the review section.
					if (bean.getState() == 1) {
						if (bean.getResult().size() == 0) {
							ll_pingjia.setVisibility(View.GONE);
						} else {
							ll_pingjia.setVisibility(View.VISIBLE);
							// Only the first entry is rendered; the total count in the header
							// comes from getNum, not from the list size.
							final EvaluateListBean.ResultEntity item = bean
									.getResult().get(0);

							tv_pingjia_count.setText("商品评价（" + bean.getNum()
									+ "）");
							tv_pingjia_name.setText(item.getClientName());
							tv_pingjia_date.setText(item.getEvaluationDates());
							// An empty evaluation and the literal text "null" both show as blank.
							if (TextUtils.isEmpty(item.getEvaluation())) {
								tv_pingjia_content.setText("");
							} else {
								// 兼容某些评价内容显示为字符串null的情况;
								if ("null".equals(item.getEvaluation())) {
									tv_pingjia_content.setText("");
								} else {
									tv_pingjia_content.setText(""
											+ item.getEvaluation());
								}
							}
							ImagePojoAdapter adapter = new ImagePojoAdapter(
									getActivity());
							gv_pingjia_pic.setAdapter(adapter);
							adapter.setDataList(item.getImgArray());
							adapter.setOnItemClickListener(new ImagePojoAdapter.OnItemClickListener() {
								@Override
								public void onItemClick(View view, int position) {
									Intent intent = new Intent(mActivity,
											GoodsPhotoActivity.class);
									intent.putExtra("index", position);
									intent.putExtra("size", item.getImgArray()
											.size());
									// Each image is passed as its own extra, url_0 to
									// url_{size-1}, with base_url prefixed. For example, three
									// images give url_0, url_1 and url_2, with index set to the
									// tapped position.
									for (int i = 0; i < item.getImgArray()
											.size(); i++) {
										intent.putExtra("url_" + i, base_url
												+ item.getImgArray().get(i)
														.getImg());
									}
									startActivity(intent);
								}

								@Override
								public void onItemLongClick(View view,
										int position) {

								}
							});
						}

					} else {
						ll_pingjia.setVisibility(View.GONE);
					}
				} catch (Exception e) {
				}
			}
		});
	}

	private void getWebData() {
		String url = base_url
				+ "/MallGoodsDetailInfoAction.do?method=searchOneRecord4App";
		Map<String, String> map2 = new HashMap<>();
		map2.put("tokenId", tokenId);
		map2.put("goodsId", StringUtils.null2Length0(goodsId));
		netUtil.httpUtilsPostRequest(url, map2, new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				if (getActivity() == null) {
					return;
				}
				if (getActivity().isFinishing()) {
				}
			}

			@Override
			public void onResponse(String response, int id) {
				if (getActivity() == null) {
					return;
				}
				if (getActivity() != null && getActivity().isFinishing()) {
					return;
				}
				try {
					final JSONObject object = new JSONObject(response);
					// When state is not 1, the server's message is shown and the web view keeps
					// its previous visibility.
					if (object.getInt("state") == 1) {
						String content = object.getString("content");
						if (!TextUtils.isEmpty(content)) {
							webViewNet.setVisibility(View.VISIBLE);
							// base_url is the base so relative image and link paths inside the
							// HTML resolve against the server.
							webViewNet.loadDataWithBaseURL(base_url, content,
									"text/html", "utf-8", null);
							// false clears only the in-memory cache; disk cache files are kept.
							webViewNet.clearCache(false);
						} else {
							webViewNet.setVisibility(View.GONE);
						}
					} else {
						ZCUtils.showMsg(mActivity, object.getString("message"));
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 获取商品推荐数据;
	 */
	private void getRecommendGoods() {

		String url = base_url
				+ "/MobilePhoneAction.do?method=getrecommendGoods";
		pageNo++;
		Map map = new HashMap<>();
		map.put("tokenId", tokenId);
		map.put("goodsId", StringUtils.null2Length0(goodsId));
		map.put("typeId", StringUtils.null2Length0(mTypeId));
		map.put("standardId", StringUtils.null2Length0(mStandardId));
		// The shared counter advances before the request, so the page sent is one past its
		// previous value.
		map.put("pageNo", StringUtils.null2Length0("" + pageNo));
		netUtil.httpUtilsPostRequest(url, map, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (getActivity() == null) {
					return;
				}
				if (getActivity().isFinishing()) {
				}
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
					RecommendGoodsBean bean = ParseUtils.parseJson(response,
							RecommendGoodsBean.class);
					if (bean.getState() == 1) {
						if (bean.getResult() == null
								|| bean.getResult().size() == 0) {

						} else {
							// More pages remain while pageNo is below totalPage. For example, page
							// 1 of 3 sets isMore to true, and page 3 of 3 sets it to false.
							if (bean.getPageNo() < bean.getTotalPage()) {
								isMore = true;
							} else {
								isMore = false;
							}

							if (bean.getResult() == null
									|| bean.getResult().size() == 0) {
								if (mAdapter.getCount() == 0) {
									mLlRecommend.setVisibility(View.GONE);
								}
							} else {
								mLlRecommend.setVisibility(View.VISIBLE);
								view_record_top.setVisibility(View.VISIBLE);
								// Results are appended to the adapter, not replaced, so earlier
								// pages stay in the list.
								mAdapter.addDataList(bean.getResult());
							}
						}
					}
				} catch (Exception e) {
				}
			}

		});
	}

	private void initWebview() {
		WebSettings settings = webViewNet.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(false); // 设置App缓存
		settings.setDatabaseEnabled(false); // 设置数据库缓存
		settings.setDomStorageEnabled(true); // 设置本地存储
		settings.setLoadWithOverviewMode(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webViewNet.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// The script runs after the page finishes loading because the img elements exist
				// only then. It calls the bridge by the name registered at addJavascriptInterface,
				// so the two names must stay identical.
				super.onPageFinished(view, url);
				// 页面加载完毕后需要调用JS才能实现图片可点击放大的功能；
				webViewNet
						.loadUrl("javascript:(function(){"
								+ "var objs = document.getElementsByTagName(\"img\");"
								+ "for(var i=0;i<objs.length;i++)  "
								+ "{"
								+ "    objs[i].onclick=function()  "
								+ "    {"
								+ "          imagelistner.openImage(this.src);  "
								+ "    }  " + "}" + "})()");
			}

		});
		JavascriptInterface ji = new JavascriptInterface();
		webViewNet.addJavascriptInterface(ji, "imagelistner");
	}

	public class JavascriptInterface {
		/**
		 * 由JS调用，完成图片加载完毕后，图片的点击事件，打开原始图片查看区域；
		 *
		 * @param imgurl
		 */
		@android.webkit.JavascriptInterface
		public void openImage(String imgurl) {
			Log.e("hel", "openImage: " + imgurl);
			// Images with an empty src open nothing.
			if (!TextUtils.isEmpty(imgurl)) {
				Intent intent = new Intent(mActivity, PhotoActivity.class);
				intent.putExtra("TAG", 4);
				intent.putExtra("IMAGEPATH", imgurl);
				startActivity(intent);
			}

		}
	}

	private void initCoupData() {
		List<GoodsMessgeBean.CouponEntity> rebateCoupons = goodsMessgeBean
				.getRebateCoupons();
		List<GoodsMessgeBean.CouponInfoBean> couponInfo = goodsMessgeBean
				.getCouponInfo();
		boolean isCouponInfo;
		if (couponInfo == null || couponInfo.size() == 0) {
			isCouponInfo = false;
		} else {
			isCouponInfo = true;
		}

		// When limit is 1, exchange is allowed only if the sign is exactly "1"; otherwise coupon
		// info is suppressed.
		if (limit == 1) {
			if (TextUtils.isEmpty(goodsMessgeBean
					.getItegralAndCouponShowSign())
					|| !goodsMessgeBean.getItegralAndCouponShowSign().equals(
							"1")) {
				canUseItegralAndCouponShowSign = false;
				isCouponInfo = false;
			} else {
				canUseItegralAndCouponShowSign = true;
			}
		} else {
			// Otherwise coupons are usable when the sign is empty or "0"; any other value
			// suppresses coupon info.
			if (TextUtils.isEmpty(goodsMessgeBean.getCannotUseCouponsSign())
					|| goodsMessgeBean.getCannotUseCouponsSign().equals("0")) {
				canUseItegralAndCouponShowSign = true;
			} else {
				canUseItegralAndCouponShowSign = false;
				isCouponInfo = false;
			}
		}
		listterner.setCanUseItegralAndCouponShowSign(
				canUseItegralAndCouponShowSign);

		// The coupon row is hidden only when there are no rebate coupons and no usable coupon
		// info.
		if ((rebateCoupons == null || rebateCoupons.size() <= 0)
				&& !isCouponInfo) {
			ll_couponInfo.setVisibility(View.GONE);
		} else {
			ll_couponInfo.setVisibility(View.VISIBLE);
			if (isCouponInfo) {
				if (couponInfo.size() >= 2) {
					String couponsType = couponInfo.get(0)
							.getCouponsTypeProperty();
					if (couponsType.equals("满数量减")) {
						// Example: canUseMinMoney 100 and money 10 give "满100条减10元" for the
						// quantity type and "满100元减10元" for the amount type. An unknown type
						// leaves the previous text in place.
						tv_coupon_desc.setText("满" + couponInfo.get(0).getCanUseMinMoney()
								+ "条减" + couponInfo.get(0).getMoney() +
								"元");
					} else if (couponsType.equals("满额减")) {
						tv_coupon_desc.setText("满" + couponInfo.get(0).getCanUseMinMoney()
								+ "元减" + couponInfo.get(0).getMoney() + "元");
					} else if (couponsType.equals("无门槛")) {
						tv_coupon_desc.setText("下单立减" + couponInfo.get(0).getMoney() +
								"元");
					}

					// 只有存在与第一条描述不同的优惠券时才显示第二条描述
					boolean isShow1 = false;
					// The second line reuses one TextView for each later entry and stops at the
					// first text that differs from the first line. If every entry matches, the
					// last text is written but the view stays hidden.
					for (int i = 1; i < couponInfo.size(); i++) {
						String couponsType1 = couponInfo.get(i)
								.getCouponsTypeProperty();
						if (couponsType1.equals("满数量减")) {
							tv_coupon_desc_1.setText("满" + couponInfo.get(i).getCanUseMinMoney()
									+ "条减" + couponInfo.get(i).getMoney() +
									"元");
						} else if (couponsType1.equals("满额减")) {
							tv_coupon_desc_1.setText("满" + couponInfo.get(i).getCanUseMinMoney()
									+ "元减" + couponInfo.get(i).getMoney() + "元");
						} else if (couponsType1.equals("无门槛")) {
							tv_coupon_desc_1.setText("下单立减" + couponInfo.get(i).getMoney() +
									"元");
						}
						if (!tv_coupon_desc.getText().toString().equals(tv_coupon_desc_1.getText().toString())) {
							isShow1 = true;
							break;
						}
					}
					if (isShow1) {
						tv_coupon_desc_1.setVisibility(View.VISIBLE);
					} else {
						tv_coupon_desc_1.setVisibility(View.GONE);
					}
				} else {
					tv_coupon_desc_1.setVisibility(View.GONE);
					String couponsType = couponInfo.get(0)
							.getCouponsTypeProperty();
					if (couponsType.equals("满数量减")) {
						tv_coupon_desc.setText("满" + couponInfo.get(0).getCanUseMinMoney()
								+ "条减" + couponInfo.get(0).getMoney() + "" +
								"元");
					} else if (couponsType.equals("满额减")) {
						tv_coupon_desc.setText("满" + couponInfo.get(0).getCanUseMinMoney()
								+ "元减" + couponInfo.get(0).getMoney() + "元"
						);
					} else if (couponsType.equals("无门槛")) {
						tv_coupon_desc.setText("下单立减" + couponInfo.get(0).getMoney() +
								"元");
					}
				}
			} else {
				// With rebate coupons but no coupon info, both description views are INVISIBLE so
				// the row keeps its height, and the label falls back to a generic word.
				tv_coupon_desc.setVisibility(View.INVISIBLE);
				tv_coupon_desc_1.setVisibility(View.INVISIBLE);
				tv_couponInfo.setText("优惠");
			}

		}

		// The popup is built before the click listener is attached, because the listener shows
		// popupWindowDate5 directly.
		initPopDate5(goodsMessgeBean, isCouponInfo);

		ll_couponInfo.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The background is dimmed to half opacity while the popup is shown at the
						// bottom.
						setBackgroundAlpha(0.5f);
						popupWindowDate5.showAtLocation(ll_couponInfo,
								Gravity.BOTTOM,
								0, 0);
					}
				});
	}

}
