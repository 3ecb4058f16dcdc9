package com.solrinix.app.client.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.adapter.StoreLocalAdapter;
import com.solrinix.app.client.adapter.StoreOutAdapter;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.client.bean.GoodsMessgeBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GoodsParamsFragment extends BaseFragment implements View.OnClickListener {

	private GoodsMessgeBean goodsMessgeBean;
	private String goodsUnit;
	private GoodsBean.GoodBean goodsEntity;
	private String comId;
	private String goodsId;

	TextView tvStoreState;
	TextView etGoodsNum;
	private FragmentInteraction listterner;
	private String comIdGoodId;

	private LinearLayout ll_Warehouse;

	private final List<ComWarehouseBean.ResultBean> houseDatas = new ArrayList<>();

	private String noShowOtherStore;

	private LinearLayout ll_order_num;

	private LinearLayout ll_local_input;

	private LinearLayout ll_new_store_local;

	private ImageView iv_local_check;

	private LinearLayout ll_new_store_out;

	private TextView tv_order_num;

	private RecyclerView rv_more_local;

	private StoreLocalAdapter storeLocalAdapter;

	private List<ComWarehouseBean.ResultBean> localDatas = new ArrayList<>();

	private List<ComWarehouseBean.ResultBean> localShowDatas = new ArrayList<>();
	private List<ComWarehouseBean.ResultBean> localExpentDatas = new ArrayList<>();


	private StoreOutAdapter storeOutAdapter;

	private List<ComWarehouseBean.ResultBean> outDatas = new ArrayList<>();

	private List<ComWarehouseBean.ResultBean> outShowDatas = new ArrayList<>();
	private List<ComWarehouseBean.ResultBean> outExpentDatas = new ArrayList<>();


	private boolean canEditLocal = true;
	private boolean localSelect = true;
	private String currentNum;
	private int localSelectPosition;

	private String mSource = "";
	private String mSourceDetail = "";
	private LinearLayout ll_one_local_store;
	private TextView tv_one_local_store;
	private TextView tv_one_local_store_num;
	private TextView tv_one_local_store_num_title;

	private boolean finishPage = true;

	private int localNum;
	private int outNum;
	private TextView tv_send;
	LinearLayout ll_num;

	private boolean enableReach;
	private TextView tv_goodsNum_new;
	private boolean needRefreshHouse;
	private String localStoreState;
	private String outStoreState;

	/**
	 * Fetches stock per warehouse for this goods and company. It then sets the stock-state text,
	 * the delivery-time text and the local/outside warehouse pickers. Request errors change
	 * nothing on screen.
	 */
	private void getOutOfComWarehouse() {
		String url = base_url + "/MobilePhoneAction.do?method=getOutOfComWarehouse";
		Map<String, String> map = new HashMap<>();
		map.put("tokenId", tokenId);
		map.put("goodsId", goodsId);
		map.put("comId", comId);
		map.put("goodsBatchSort", StringUtils.null2Length0(goodsEntity.getGoodsBatchSort()));
		map.put("latitude", StringUtils.null2Length0(Constant.LATITUDE));
		map.put("longitude", StringUtils.null2Length0(Constant.LONGITUDE));
		netUtil.httpUtilsPostRequest2(url, map, new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
			}

			@Override
			public void onResponse(String result, int id) {
				// The response can arrive after the fragment is detached or its activity is
				// closing; touching views then would act on a dead screen.
				if (getActivity() == null) {
					return;
				}
				if (getActivity() != null && getActivity().isFinishing()) {
					return;
				}

				ComWarehouseBean parseJson = ParseUtils.parseJson(result, ComWarehouseBean.class);
				if (parseJson.getState().equals("1")) {

					// With the other-store sign on, local and outside states are shown separately.
					// When concurrentSign is "1", the outside part always reads 有货 whatever
					// outStoreState says.
					if ("1".equals(Constant.OTHERSTORESIGN) && !"1".equals(noShowOtherStore)) {
						localStoreState = StringUtils.null2Length0(parseJson.getLocalStoreState());
						outStoreState = StringUtils.null2Length0(parseJson.getOutStoreState());
						if (TextUtils.isEmpty(localStoreState) && TextUtils.isEmpty(outStoreState)) {
							tvStoreState.setVisibility(View.GONE);
						} else {
							tvStoreState.setVisibility(View.VISIBLE);
							if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
								tvStoreState.setText("本地仓:" + localStoreState + "    外地仓:" + "有货");
							} else {
								tvStoreState.setText("本地仓:" + localStoreState + "    外地仓:" + outStoreState);
							}
						}


					} else {
						if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
							tvStoreState.setVisibility(View.VISIBLE);
							tvStoreState.setText("库存:" + "有货");
						} else if (!TextUtils.isEmpty(goodsMessgeBean.getStoreState())) {
							tvStoreState.setVisibility(View.VISIBLE);
							tvStoreState.setText("库存:" + goodsMessgeBean.getStoreState());
						} else {
							tvStoreState.setVisibility(View.GONE);
						}
					}


					// 显示仓库信息与选仓
					if (!"1".equals(Constant.SHOWCOMEWAREHOUSE)) {
						// This branch returns early and never reaches the refresh at the end of
						// onResponse, so it resets needRefreshHouse and recalculates the price
						// itself.
						needRefreshHouse = false;
						initEstimatedPrice();
						localNum = Mutils.string2int(parseJson.getSumNum());
						outNum = Mutils.string2int(parseJson.getSumOtherNum());
						listterner.setLocalOutNum(localNum, outNum);
						// Splits the requested quantity between local and outside delivery.
						// Example, non-concurrent, local 4, outside 3, unit 个: a request of 6
						// gives "4个<local>，2个<outside>", and 10 gives "4个<local>，3个<outside>".
						// With concurrentSign "1" the outside part is not capped, so 10 gives
						// "4个<local>，6个<outside>". A negative localNum leaves the text unchanged.
						if (enableReach) {
							tv_send.setVisibility(View.VISIBLE);
							if ("1".equals(goodsMessgeBean.getConcurrentSign())) {
								if (Mutils.string2int(currentNum) <= localNum) {
									tv_send.setText(Constant.DELIVERYTIME_LOCAL);
								} else {
									if (localNum > 0) {
										tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，" + (Mutils
												.string2int(currentNum) - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF);
									} else if (localNum == 0) {
										tv_send.setText(Constant.DELIVERYTIME_OUTOF);
									}
								}

							} else {
								if (Mutils.string2int(currentNum) <= localNum) {
									tv_send.setText(Constant.DELIVERYTIME_LOCAL);
								} else {
									if (localNum > 0) {
										if (Mutils.string2int(currentNum) <= localNum + outNum) {
											tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，" + (Mutils
													.string2int(currentNum) - localNum) + goodsUnit + Constant.DELIVERYTIME_OUTOF);
										} else {
											tv_send.setText(localNum + goodsUnit + Constant.DELIVERYTIME_LOCAL + "，" + outNum + goodsUnit +
													Constant.DELIVERYTIME_OUTOF);
										}

									} else if (localNum == 0) {
										tv_send.setText(Constant.DELIVERYTIME_OUTOF);
									}

								}
							}
						}
						// comIdGoodId acts as a once-per-fragment flag, so the view is tracked
						// only on the first successful response.
						if (TextUtils.isEmpty(comIdGoodId)) {
							comIdGoodId = comId + goodsId;
							TrackwareUtil util = new TrackwareUtil(mActivity);
							util.addList(1, mSource, mSourceDetail, "" + goodsId, comId, 0, 0, "", goodsMessgeBean.getStoreState());
						}
						return;
					}

					StringBuilder sb = new StringBuilder();
					List<ComWarehouseBean.ResultBean> result2 = parseJson.getResult();
					houseDatas.clear();
					houseDatas.addAll(result2);
					// No warehouses: the picker is hidden and the method returns before the final
					// price refresh.
					if (houseDatas.size() == 0) {
						ll_Warehouse.setVisibility(View.GONE);
						if (TextUtils.isEmpty(comIdGoodId)) {
							comIdGoodId = comId + goodsId;
							TrackwareUtil util = new TrackwareUtil(mActivity);
							util.addList(1, mSource, mSourceDetail, "" + goodsId, comId, 0, 0, "", goodsMessgeBean.getStoreState());
						}
						return;
					}
					tvStoreState.setVisibility(View.GONE);
					// Over-local-number mode "1" shows the plain quantity row instead of the
					// order-number row, local input and check mark.
					if ("1".equals(OverNumSp.getOverLocalNum(getContext()))) {
						ll_num.setVisibility(View.VISIBLE);
						ll_order_num.setVisibility(View.GONE);
						ll_local_input.setVisibility(View.GONE);
						iv_local_check.setVisibility(View.GONE);
					} else {
						ll_num.setVisibility(View.GONE);
						ll_order_num.setVisibility(View.VISIBLE);
						ll_local_input.setVisibility(View.VISIBLE);
						iv_local_check.setVisibility(View.VISIBLE);
					}
					// Lists and totals are rebuilt on every response; without clearing, a repeat
					// call would double counts and entries.
					localDatas.clear();
					localShowDatas.clear();
					localExpentDatas.clear();
					outDatas.clear();
					outShowDatas.clear();
					outExpentDatas.clear();
					localNum = 0;
					outNum = 0;
					boolean localCanExpend = false;
					boolean outCanExpend = false;
					int localNumber = 0;
					for (int i = 0; i < houseDatas.size(); i++) {
						// id 以 "_1" 结尾为本地仓，以 "_0" 结尾为外地仓
						String substring = houseDatas.get(i).getId().substring(houseDatas.get(i).getId().lastIndexOf("_") + 1);
						if (substring.equals("1")) {
							localNum = localNum + string2int2(houseDatas.get(i).getGoodsNum());
							localNumber++;
							// The visible local list grows until an entry with stock of 0 or less
							// lands at an even size; later entries go to the expandable list.
							// Example, stocks 5,0,3,0,2: 5 and 0 are shown (size 2), and 3,0,2 are
							// hidden. A first entry of 0 alone (size 1) does not collapse.
							if (!localCanExpend) {
								localShowDatas.add(houseDatas.get(i));
								if (Mutils.string2int(houseDatas.get(i).getGoodsNum()) <= 0) {
									if (localShowDatas.size() % 2 == 0) {
										localCanExpend = true;
									}
								}
							} else {
								localExpentDatas.add(houseDatas.get(i));
							}
							localDatas.add(houseDatas.get(i));
						} else if (substring.equals("0")) {
							if (!outCanExpend) {
								outShowDatas.add(houseDatas.get(i));
								// In over-local-number mode the outside list uses the same
								// even-size rule as local. Otherwise it collapses right after the
								// first outside entry with no stock, which is still shown.
								if ("1".equals(OverNumSp.getOverLocalNum(getActivity()))) {
									if (Mutils.string2int(houseDatas.get(i).getGoodsNum()) <= 0) {
										if (outShowDatas.size() % 2 == 0) {
											outCanExpend = true;
										}
									}
								} else {
									if (Mutils.string2int(houseDatas.get(i).getGoodsNum()) <= 0) {
										outCanExpend = true;
									}
								}
							} else {
								outExpentDatas.add(houseDatas.get(i));
							}
							outDatas.add(houseDatas.get(i));
							outNum = outNum + string2int2(houseDatas.get(i).getGoodsNum());
						}

						// Builds "name:state[ num]," for every warehouse, including ids whose
						// suffix is neither 1 nor 0. The trailing comma is cut off below.
						if (!TextUtils.isEmpty(houseDatas.get(i).getShowNumSign()) && houseDatas.get(i).getShowNumSign().equals("1")) {
							sb.append(houseDatas.get(i).getName() + ":" + houseDatas.get(i).getStoreState()+" "+houseDatas.get(i).getGoodsNum() + ",");
						} else {
							sb.append(houseDatas.get(i).getName() + ":" + houseDatas.get(i).getStoreState() + ",");
						}

					}


					// An odd expandable list gets a blank entry so the two-column grid ends on a
					// full row. Clicks on entries without a name are ignored.
					if (localExpentDatas.size() > 0) {
						storeLocalAdapter.setCanExpend(true);
						if (localExpentDatas.size() % 2 != 0) {
							localExpentDatas.add(new ComWarehouseBean.ResultBean());
						}
					} else {
						localShowDatas.addAll(localExpentDatas);
						storeLocalAdapter.setCanExpend(false);
					}

					if (outExpentDatas.size() > 0) {
						storeOutAdapter.setCanExpend(true);
						// Outside padding applies only in over-local-number mode, the only mode
						// where outside collapse follows the even-size rule.
						if ("1".equals(OverNumSp.getOverLocalNum(getActivity()))) {
							if (outExpentDatas.size() % 2 != 0) {
								outExpentDatas.add(new ComWarehouseBean.ResultBean());
							}
						}
					} else {
						outShowDatas.addAll(outExpentDatas);
						storeOutAdapter.setCanExpend(false);
					}

					listterner.setLocalOutNum(localNum, outNum);
					listterner.setOutStoreShowWay(parseJson.getOutStoreShowWay());
					String s2 = sb.toString();
					if (!TextUtils.isEmpty(s2) && s2.endsWith(",")) {
						s2 = sb.substring(0, sb.length() - 1);
					}
					listterner.setStoreStatus(s2);
					if (TextUtils.isEmpty(comIdGoodId)) {
						comIdGoodId = comId + goodsId;
						TrackwareUtil util = new TrackwareUtil(mActivity);
						// Tracking here records the joined per-warehouse status string rather than
						// the goods store state.
						util.addList(1, mSource, mSourceDetail, "" + goodsId, comId, 0, 0, "", s2);
					}
					// The local section depends on how many local warehouses exist, but the
					// outside section on total outside stock. Neither is hidden by these two
					// checks.
					if (localNumber > 0) {
						ll_new_store_local.setVisibility(View.VISIBLE);
					}
					if (outNum > 0) {
						ll_new_store_out.setVisibility(View.VISIBLE);
					}
					if (localNumber == 0) {
						ll_new_store_local.setVisibility(View.GONE);
						localSelect = false;
						if ("1".equals(OverNumSp.getOverLocalNum(getContext()))) {
							storeOutAdapter.setCurrentSelect(-1);
							storeOutAdapter.notifyDataSetChanged();
							// Re-setting the same text fires the field's text-change listeners
							// again.
							etGoodsNum.setText(etGoodsNum.getText().toString());
						} else {
							initNum();
						}
					} else if (localNumber == 1) {
						storeOutAdapter.setCurrentSelect(-1);
						// In over-local-number mode the single local warehouse is only displayed,
						// not selected. The early return does its own price refresh.
						if ("1".equals(OverNumSp.getOverLocalNum(getContext()))) {
							etGoodsNum.setText(currentNum);
							tv_one_local_store.setText(localDatas.get(0).getName());
							if (!TextUtils.isEmpty(localDatas.get(0).getShowNumSign()) && localDatas.get(0).getShowNumSign().equals("1")) {
								if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
									tv_one_local_store_num.setText(localDatas.get(0).getGoodsNum());
								} else {
									tv_one_local_store_num.setText(localDatas.get(0).getStoreState()+" "+localDatas.get(0).getGoodsNum());
								}

							} else {
								if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
									tv_one_local_store_num_title.setVisibility(View.GONE);
								} else {
									tv_one_local_store_num_title.setVisibility(View.VISIBLE);
									tv_one_local_store_num.setText(localDatas.get(0).getStoreState());
								}

							}
							needRefreshHouse = false;
							initEstimatedPrice();
							return;
						}

						// The request exceeds the only local warehouse. If local plus outside also
						// fall short, the 库存不足 dialog appears; otherwise initNum adjusts the
						// quantity.
						if (string2int(localDatas.get(0).getGoodsNum()) < string2int(currentNum)) {
							if ((outNum + localNum) < string2int(currentNum)) {
								showAlertDialog();
								mTextViewMsg.setText("库存不足");
								mButtonNO.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										alertDialog.dismiss();
										// finishPage decides whether cancelling closes the page or
										// just resets the quantity to 0 like the OK button.
										if (finishPage) {
											getActivity().finish();
										} else {
											currentNum = "0";
											tv_order_num.setText(currentNum);
											tv_goodsNum_new.setText(currentNum);
											listterner.setOrderNum(currentNum);
											listterner.setInputNum(0);
										}
									}
								});
								mButtonOK.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										alertDialog.dismiss();
										currentNum = "0";
										tv_order_num.setText(currentNum);
										tv_goodsNum_new.setText(currentNum);
										listterner.setOrderNum(currentNum);
										listterner.setInputNum(0);
									}
								});
							} else {
								initNum();
							}
						} else {
							tv_order_num.setText(currentNum);
							tv_goodsNum_new.setText(currentNum);
						}
						// With one local warehouse it is always selected at position 0. The
						// quantity reported is the text shown now; a later dialog reset is
						// reported separately.
						localSelectPosition = 0;
						listterner.setMoveoutComeWarehouseId(localDatas.get(0).getId(), string2int(tv_goodsNum_new.getText().toString
								()), localSelect, localSelectPosition);
						tv_one_local_store.setText(localDatas.get(0).getName());
						tv_one_local_store.setTextColor(getActivity().getResources().getColor(R.color.red2));
						tv_one_local_store.setBackgroundResource(R.drawable.bg_shape_fillet_red_graypink);
						if (!TextUtils.isEmpty(localDatas.get(0).getShowNumSign()) && localDatas.get(0).getShowNumSign().equals("1")) {
							if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
								tv_one_local_store_num.setText(localDatas.get(0).getGoodsNum());
							} else {
								tv_one_local_store_num.setText(localDatas.get(0).getStoreState()+" "+localDatas.get(0).getGoodsNum());
							}

						} else {
							if (TextUtils.isEmpty(localDatas.get(0).getStoreState())) {
								tv_one_local_store_num_title.setVisibility(View.GONE);
							} else {
								tv_one_local_store_num_title.setVisibility(View.VISIBLE);
								tv_one_local_store_num.setText(localDatas.get(0).getStoreState());
							}

						}

					} else if (localNumber > 1) {
						storeOutAdapter.setCurrentSelect(-1);
						if ("1".equals(OverNumSp.getOverLocalNum(getContext()))) {
							storeLocalAdapter.setCurrentSelect(-1);
							etGoodsNum.setText(currentNum);
							rv_more_local.setVisibility(View.VISIBLE);
							rv_more_local.setNestedScrollingEnabled(false);
							rv_more_local.setHasFixedSize(true);
							ll_one_local_store.setVisibility(View.INVISIBLE);
							rv_more_local.setLayoutManager(new GridLayoutManager(getActivity(), 2));
							rv_more_local.setAdapter(storeLocalAdapter);
							needRefreshHouse = false;
							initEstimatedPrice();
							return;
						}
						// Same stock check as the single-warehouse case, but against the summed
						// local stock.
						if (localNum < string2int(currentNum)) {
							if ((outNum + localNum) < string2int(currentNum)) {
								showAlertDialog();
								mTextViewMsg.setText("库存不足");
								mButtonNO.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										alertDialog.dismiss();
										if (finishPage) {
											getActivity().finish();
										} else {
											currentNum = "0";
											tv_order_num.setText(currentNum);
											tv_goodsNum_new.setText(currentNum);
											listterner.setOrderNum(currentNum);
											listterner.setInputNum(0);
										}
									}
								});
								mButtonOK.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										alertDialog.dismiss();
										currentNum = "0";
										tv_order_num.setText(currentNum);
										tv_goodsNum_new.setText(currentNum);
										listterner.setOrderNum(currentNum);
										listterner.setInputNum(0);
									}
								});

							} else {
								initNum();
							}
						} else {
							tv_order_num.setText(currentNum);
							tv_goodsNum_new.setText(currentNum);
						}
						rv_more_local.setVisibility(View.VISIBLE);
						rv_more_local.setNestedScrollingEnabled(false);
						rv_more_local.setHasFixedSize(true);
						ll_one_local_store.setVisibility(View.INVISIBLE);
						rv_more_local.setLayoutManager(new GridLayoutManager(getActivity(), 2));
						rv_more_local.setAdapter(storeLocalAdapter);

						// The default warehouse is matched on the id part before "_". Without a
						// default, the first local warehouse with positive stock is chosen. If
						// nothing matches, localSelectPosition keeps its earlier value.
						if ("comWarehouse".equals(Constant.DEFAULT_SHOP_HOUSEAREATYPE) && !TextUtils.isEmpty(Constant.DEFAULT_SHOP_HOUSEAREAID)) {
							for (int j = 0; j < localDatas.size(); j++) {
								String s1 = localDatas.get(j).getId().split("_")[0];
								if (Constant.DEFAULT_SHOP_HOUSEAREAID.equals(s1)) {
									localSelectPosition = j;
									break;
								}
							}
						} else {
							for (int j = 0; j < localDatas.size(); j++) {
								if (Mutils.string2int(localDatas.get(j).getGoodsNum()) > 0) {
									localSelectPosition = j;
									break;
								}
							}
						}

						storeLocalAdapter.setCurrentSelect(localSelectPosition);
						listterner.setMoveoutComeWarehouseId(localDatas.get(localSelectPosition).getId(), string2int(tv_goodsNum_new
								.getText().toString()), localSelect, localSelectPosition);
						storeLocalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
							@Override
							public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
								ComWarehouseBean.ResultBean data = (ComWarehouseBean.ResultBean) storeLocalAdapter.getData().get(position);
								// Skips padding entries, which have no name.
								if (TextUtils.isEmpty(data.getName())) {
									return;
								}
								// Selection is frozen while canEditLocal is false.
								if (!canEditLocal) {
									return;
								}
								localSelectPosition = position;
								storeLocalAdapter.setCurrentSelect(position);
								listterner.setMoveoutComeWarehouseId(localDatas.get(position).getId(), string2int(tv_goodsNum_new.getText()
										.toString()), localSelect, localSelectPosition);
								storeLocalAdapter.notifyDataSetChanged();
							}
						});
					}
				} else {
					ZCUtils.showMsg(getActivity(), parseJson.getMessage());
				}
				// Reached on a failed state and on every path above that does not return early.
				needRefreshHouse = false;
				initEstimatedPrice();
			}
		});
	}

	/**
	 * Callbacks the host uses to receive stock totals, the selected warehouse, quantities and
	 * pricing from this fragment.
	 */
	public interface FragmentInteraction {
		public void process(String orderId, String goodsId, String num, String orderSerialId, String cardNum, String operator,
				String adress, boolean trace, String promotionReseInfo, String source, String sourceDetail);

		public void setConcurrentSign(String sign);

		public void setLocalOutNum(int localNum, int outNum);

		public void showAddWindow();

		public void setCanUseItegralAndCouponShowSign(boolean sign);

		public void setlimitClientSalesPolicyPriceSign(String price_real, String limitPrice, String id);

		public void setStoreStatus(String status);

		public void setMoveoutComeWarehouseId(String idhao, int goodNum, boolean localSelect, int localSelectPosition);

		public void setOutStoreShowWay(String outStoreShowWay);

		public void setGoodsBatchSort(String goodsBatchSort);

		public void setPolicyGoodsBatchSort(List<GoodsBean.GoodsBatchSortsBean> goodsBatchSorts);

		public void setLimit(int sale_limit_nums_balance);

		public void setInputNum(int notNeedSetNum);

		public void setOrderNum(String orderNum);

		public void setPrice(String str);

		public void setPromotionId(String str);

		public void setFavoutableOne(String goodsFavourable, String json);
	}
}
