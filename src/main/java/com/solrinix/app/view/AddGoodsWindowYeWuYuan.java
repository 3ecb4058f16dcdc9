/*
 * Full-screen dialog activity where a salesperson sets quantity, price, warehouse and remark for
 * one goods row (an OrdersInfo from the intent) and either returns it to the caller or, for
 * service items opened from a sale order, posts it to the server. init reads the extras and picks
 * the goods or service layout, then getData fetches pricing policies into bean; single-policy mode
 * prices from batch-tagged tiers (singleSelection) and multi-policy mode combines every matching
 * policy (multipleSelection, countPrice). Confirming runs a chain: count and stock checks,
 * order-settings fetch (canNotModifyPriceLower), server price validation (judgePrice), optional
 * confirm dialogs, then saveGoods. Shared state includes bean, dataDetails, the separator-joined
 * policy and gift strings, systemPrice as the price floor, and condition, which selects how the
 * NetUtil listener parses replies.
 */
package com.solrinix.app.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.AddGoodsSetBean;
import com.solrinix.app.bean.AddGoodsWindowBean;
import com.solrinix.app.bean.AddGoodsWindowBean.DataBean;
import com.solrinix.app.bean.AddGoodsWindowBean.DataBean.DetailData;
import com.solrinix.app.bean.BaseBean;
import com.solrinix.app.bean.OrdersInfo;
import com.solrinix.app.bean.SalesPolicyBean;
import com.solrinix.app.client.bean.AddShopCarBean;
import com.solrinix.app.client.bean.MyBaseBean;
import com.solrinix.app.saleorder.SaleOuderStorageSaveBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.supportsale.SalesPolicyActivity;
import com.solrinix.app.utils.AutoFlowLayout;
import com.solrinix.app.utils.ComputeUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 加入购物车弹框
 */
public class AddGoodsWindowYeWuYuan extends BaseActivity {

	@ViewInject(R.id.rl_title)
	private RelativeLayout rlTitle;

	@ViewInject(R.id.tv_shopping_car_goodsname)
	private TextView mTextViewGoodsName;

	@ViewInject(R.id.tv_shopping_car_goodsstatus)
	private TextView mTextViewGoodsStatus;

	@ViewInject(R.id.et_editPrice)
	private EditText etPrice;

	
	@ViewInject(R.id.ll_editPrice)
	private LinearLayout llEditPrice;
	@ViewInject(R.id.ll_car_goodsstatus)
	private LinearLayout ll_car_goodsstatus;
	@ViewInject(R.id.ll_house)
	private LinearLayout ll_house;
	@ViewInject(R.id.ll_buy_num)
	private LinearLayout ll_buy_num;

	@ViewInject(R.id.ll_serviceMoney)
	private LinearLayout ll_serviceMoney;
	@ViewInject(R.id.ll_serviceNum)
	private LinearLayout ll_serviceNum;

	@ViewInject(R.id.ll_remark)
	private LinearLayout ll_remark;

	@ViewInject(R.id.et_serviceMoney)
	private EditText et_serviceMoney;
	
	@ViewInject(R.id.tv_serviceNum)
	private TextView tv_serviceNum;

	@ViewInject(R.id.et_remark)
	private EditText et_remark;
	
	@ViewInject(R.id.et_buy_amount)
	private EditText mEditViewCount;

	@ViewInject(R.id.iv_cancle)
	private ImageView mImageViewCancle;

	@ViewInject(R.id.iv_subtract_amount)
	private ImageView mImageViewSubCount;

	@ViewInject(R.id.iv_add_amount)
	private ImageView mImageViewAddCount;

	@ViewInject(R.id.tv_affirm)
	private TextView mTextViewAffirm;

	/**
	 * Value of condition for which the network listener parses an AddShopCarBean and finishes the
	 * activity when its state is 1.
	 */
	private final int CLIENTADDCAR = 1;

	/**
	 * Value of condition set by judgePrice, so the listener treats the reply as a price-validation
	 * result.
	 */
	private final int EDITPRICE = 2;

	/**
	 * Goods row received under the extra "goodsEntity1" and sent back under "goodsInfo"; its
	 * fields are overwritten in place before it is returned.
	 */
	private OrdersInfo goodsEntity1;

	@ViewInject(R.id.pop_layout)
	private LinearLayout layout;

	private String clientId;

	private String goodsId;
	
	/**
	 * Stock from the extra "num" (default 0); confirm rejects larger counts when the over-stock
	 * setting is "0".
	 */
	private int mStockNum;

	/**
	 * Price from the latest policy computation; canNotModifyPriceLower compares the entered price
	 * against it when lowering is forbidden.
	 */
	private String systemPrice;

	@ViewInject(R.id.tvWarehouse)
	private TextView mTvWarehouse;

	@ViewInject(R.id.ivWarehouseClear)
	private ImageView mIvWarehouseClear;

	/**
	 * Committed quantity; set by the plus/minus buttons, a click on the count field, the tier
	 * watcher and just before saving.
	 */
	private int amount = 1;
	/**
	 * Chooses which saveOrderDetail endpoint saveDetail posts to.
	 */
	private boolean isChuku;

	@ViewInject(R.id.afl_cotent)
	private AutoFlowLayout mFlowLayout;

	/**
	 * Batch-sort labels shown as tags; index i here matches child i of mFlowLayout, which the tag
	 * click listener relies on.
	 */
	private List<String> mData = new ArrayList<>();

	@ViewInject(R.id.llBatch)
	private LinearLayout mLlBatch;

	@ViewInject(R.id.tvSales)
	private TextView mTvSales;

	/**
	 * Text of the selected batch tag, "" when none; singleSelection and the tier watcher match
	 * policy entries against it.
	 */
	private String attribute = "";
	/**
	 * Parsed getGoodsPrice reply; stays null until getData's response parses, and countPrice,
	 * saveGoods and the watchers all read it.
	 */
	private AddGoodsWindowBean bean;
	/**
	 * In multi-policy mode this and the next three fields hold one value per applied policy joined
	 * with the "dd21dd" separator; in single mode they hold one tier's value.
	 */
	private String giftGoodsId;
	private String giftNum;
	private String giftName;
	private String giftUnit = "";
	private String mWarehouseId = "";
	/**
	 * Last tier visited by getData's single-policy loop.
	 */
	private DetailData detailData;
	/**
	 * Tier rows copied onto goodsEntity1 by saveGoods; rebuilt by addDetailData or
	 * multiplePromotion.
	 */
	private List<OrdersInfo.DetailData> dataDetails = new ArrayList<>();
	/**
	 * Policies that countPrice applied; passed to SalesPolicyActivity.
	 */
	private ArrayList<SalesPolicyBean> mSalesPolicyList = new ArrayList<>();
	private String clientSalesPolicyGoodsNewId;
	private String clientSalesPolicyNewDetailId;


	@ViewInject(R.id.tv_lastOutStoreDates)
	private TextView tv_lastOutStoreDates;
	@ViewInject(R.id.tv_lastOutStorePrice)
	private TextView tv_lastOutStorePrice;
	@ViewInject(R.id.tv_favourablePrice)
	private TextView tv_favourablePrice;

	@ViewInject(R.id.ll_lastOutStoreDates)
	private LinearLayout ll_lastOutStoreDates;
	@ViewInject(R.id.ll_lastOutStorePrice)
	private LinearLayout ll_lastOutStorePrice;
	@ViewInject(R.id.ll_favourablePrice)
	private LinearLayout ll_favourablePrice;


	@ViewInject(R.id.txt_gift)
	private TextView txt_gift;
	@ViewInject(R.id.ll_gift)
	private LinearLayout ll_gift;
	
	private String comId;
	private String parentId;
	private String from;
	/**
	 * When "1", service amounts may not be negative (input type and confirm check both enforce
	 * it).
	 */
	private String zhengshuSign;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pop_alert_dialogywy);
		ViewUtils.inject(this);

		// init must run first: getData sends goodsId, comId and clientId, which init reads from
		// the intent.
		init();
		// Exceptions while starting the price request are swallowed so the window still shows the
		// intent's values.
		try {
			getData();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 2 is the warehouse picker started from the tvWarehouse click; result code 2
		// carries the chosen "Id" and "Name".
		if (requestCode == 2) {
			if (resultCode == 2) { // 选择的仓库
				mWarehouseId = data.getStringExtra("Id");
				String text = data.getStringExtra("Name");
				mTvWarehouse.setText(text);
				mIvWarehouseClear.setVisibility(View.VISIBLE);
			}
		}
	}

	private void init() {
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

		// An empty click listener makes the popup body clickable, so touches inside it are
		// consumed and never reach onTouchEvent, which closes the window.
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		mEditViewCount.requestFocus();
		// All these views route to this activity's onClick switch.
		mEditViewCount.setOnClickListener(this);
		mImageViewCancle.setOnClickListener(this);
		mImageViewSubCount.setOnClickListener(this);
		mImageViewAddCount.setOnClickListener(this);
		mTextViewAffirm.setOnClickListener(this);
		mTvWarehouse.setOnClickListener(this);
		mIvWarehouseClear.setOnClickListener(this);
		mTvSales.setOnClickListener(this);
		Intent intent = getIntent();
		isChuku = intent.getBooleanExtra("isChuku", false);
		clientId = intent.getStringExtra("clientId");
		comId = intent.getStringExtra("comId");
		zhengshuSign = intent.getStringExtra("zhengshuSign");
		
		from = intent.getStringExtra("from");

		// The remark row is shown only when no "from" extra was passed.
		if (TextUtils.isEmpty(from)){
			ll_remark.setVisibility(View.VISIBLE);
		}else {
			ll_remark.setVisibility(View.GONE);
		}
		parentId = intent.getStringExtra("parentId");
		// Registers the listener that handles judgePrice replies through condition.
		netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
		goodsEntity1 = (OrdersInfo) intent.getSerializableExtra("goodsEntity1");
		// Service items ("1") hide the price, status, warehouse and count rows and show only the
		// money and service-count rows.
		if ("1".equals(goodsEntity1.getIsItem())){
			llEditPrice.setVisibility(View.GONE);
			ll_car_goodsstatus.setVisibility(View.GONE);
			ll_house.setVisibility(View.GONE);
			ll_buy_num.setVisibility(View.GONE);
			
			ll_serviceMoney.setVisibility(View.VISIBLE);
			ll_serviceNum.setVisibility(View.VISIBLE);
			
			ll_lastOutStoreDates.setVisibility(View.GONE);
			ll_lastOutStorePrice.setVisibility(View.GONE);
			ll_favourablePrice.setVisibility(View.GONE);
			
			
			tv_serviceNum.setText(goodsEntity1.getGoodsNum());
			et_serviceMoney.setText(goodsEntity1.getMoney());
		
			// With zhengshuSign "1" the signed flag is left out so no minus sign can be typed;
			// otherwise negative amounts are allowed.
			if ("1".equals(zhengshuSign)) {
				et_serviceMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			}else {
				et_serviceMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
			}

			
		}else {
			llEditPrice.setVisibility(View.VISIBLE);
			ll_car_goodsstatus.setVisibility(View.VISIBLE);
			ll_house.setVisibility(View.VISIBLE);
			ll_buy_num.setVisibility(View.VISIBLE);
			
			
			ll_serviceMoney.setVisibility(View.GONE);
			ll_serviceNum.setVisibility(View.GONE);

			ll_lastOutStoreDates.setVisibility(View.VISIBLE);
			ll_lastOutStorePrice.setVisibility(View.VISIBLE);
			ll_favourablePrice.setVisibility(View.VISIBLE);

		
			// The not-set placeholder is replaced with "0" so the price field and later arithmetic
			// get a number.
			if ("未设置".equals(goodsEntity1.getGoodsPrice())) {
				goodsEntity1.setGoodsPrice("0");
			}
			
		
		}
		mStockNum = intent.getIntExtra("num", 0);
		
		if (goodsEntity1 != null) {
			goodsId = goodsEntity1.getGoodsId();
			mTextViewGoodsName.setText(goodsEntity1.getGoodsName());
			mTextViewGoodsStatus.setText(goodsEntity1.getGoodState());
			mEditViewCount.setText(goodsEntity1.getGoodsAmount()+"");
			etPrice.setText(goodsEntity1.getGoodsPrice());
			// A non-empty lowPrice, which saveGoods fills from the price field, overrides the list
			// price, so reopening a row restores the price typed earlier.
			if (!TextUtils.isEmpty(goodsEntity1.getLowPrice())){
				etPrice.setText(goodsEntity1.getLowPrice());
			}
			et_remark.setText(goodsEntity1.getRemark());
			mWarehouseId = goodsEntity1.getWarehouseId();
			mTvWarehouse.setText(goodsEntity1.getWarehouseName());
		}
		// Puts the cursor after the prefilled count.
		mEditViewCount.setSelection(mEditViewCount.getText().length());
		SpUtils spUtils = SpUtils.getInstance(this);
		String userRight = spUtils.getString("correlation_type","");
		int mallSgin = spUtils.getInt("mall_sgin", 1); // 电商参数
		/** 是否可修改价格 */
		String sgin = OverNumSp.getCanModifyPrice(this);
		// Setting "0" locks the price field completely: not enabled and not focusable.
		if ("0".equals(sgin)) {
			etPrice.setEnabled(false);
			etPrice.setFocusable(false);
			etPrice.setFocusableInTouchMode(false);
		} else {
			etPrice.setEnabled(true);
			etPrice.setFocusable(true);
			etPrice.setFocusableInTouchMode(true);
		}
		// For customer user types, mall flag 1 applies the themed title and button, flag 0 also
		// disables price editing, and any other value only colours the title.
		if (userRight.equals("客户")||userRight.equals("多客户")) {// 客户
			if (mallSgin == 1) { // 电商参数为1
				mImageViewCancle.setBackgroundResource(0);
				mImageViewCancle.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_search_clear));
				rlTitle.setBackgroundResource(0);
				rlTitle.setBackgroundResource(R.color.home_orange);//橙色
				Mutils.setThemeBg(rlTitle);
				mTextViewAffirm.setBackgroundResource(0);
				mTextViewAffirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.client_base_query_button_bg));
				Mutils.setThemeRoundBg(mTextViewAffirm);
			} else if (mallSgin == 0) { // 电商参数为0
				rlTitle.setBackgroundResource(R.color.wathet_blue);//浅蓝色
				etPrice.setEnabled(false);
			} else {
				rlTitle.setBackgroundResource(R.color.wathet_blue);//浅蓝色
			}
		} else {
			rlTitle.setBackgroundResource(R.color.wathet_blue);//浅蓝色
		}
		
		// Initial floor is the intent's price; getData replaces it once policies are known.
		systemPrice = etPrice.getText().toString();
		addEtTextWatcher();
	}

	/**
	 * 单促
	 */
	private void singleSelection() {
		// Walks entries until one's batch sort equals attribute. Earlier entries set the base
		// price; the matched entry sets the policy id and prices by tier, then the loop breaks.
		// With no match the price ends at the base price and dataDetails is left empty.
		for (int i = 0; i < bean.getData().size(); i++) {
			dataDetails.clear();
			if (attribute.equals(bean.getData().get(i).getGoodsBatchSort())) {
				DataBean dataBean = bean.getData().get(i);
				clientSalesPolicyGoodsNewId = dataBean.getClientSalesPolicyGoodsNewId();
				if (dataBean.getDetailData() == null) {
					etPrice.setText(dataBean.getRealPrice());
					ll_gift.setVisibility(View.GONE);
				} else {
					for (int j = 0; j < bean.getData().get(i).getDetailData().size(); j++) {
						DetailData detailData = bean.getData().get(i).getDetailData().get(j);
						// Bounds are inclusive and a later matching tier overwrites an earlier
						// one. Example: tiers 1–9 at 10 and 10–99 at 9 with count 12 pick price 9.
						if (Mutils.string2int(detailData.getLowerLimit()) <= Mutils
								.string2int(mEditViewCount.getText().toString().trim())
								&& Mutils.string2int(mEditViewCount.getText().toString().trim()) <= Mutils
										.string2int(detailData.getUpperLimit())) {
							etPrice.setText("" + detailData.getRealPrice());
							clientSalesPolicyNewDetailId = detailData.getClientSalesPolicyNewDetailId() == null ? ""
									: detailData.getClientSalesPolicyNewDetailId();
							giftGoodsId = detailData.getGiftGoodsId() == null ? "" : detailData.getGiftGoodsId();
							giftNum = detailData.getGiftNum() == null ? "" : detailData.getGiftNum();
							giftName = detailData.getGiftGoodsName() == null ? "" : detailData.getGiftGoodsName();
							addDetailData(detailData);
							if (detailData.getGiftGoodsName() != null && detailData.getGiftNum() != null) {
								ll_gift.setVisibility(View.VISIBLE);
								// An empty gift unit falls back to the label "条".
								if (TextUtils.isEmpty(detailData.getGiftGoodsUnit())) {
									txt_gift.setText("赠送 [" + detailData.getGiftGoodsName() + "] "
											+ detailData.getGiftNum() + " 条");
								} else {
									txt_gift.setText("赠送 [" + detailData.getGiftGoodsName() + "] "
											+ detailData.getGiftNum() + " " + detailData.getGiftGoodsUnit());
								}
							} else {
								ll_gift.setVisibility(View.GONE);
							}
						}
					}
				}
				break;
			} else {
				etPrice.setText(bean.getBasePrice());
			}
		}
		// Makes the policy price the floor for the lowering check.
		systemPrice = etPrice.getText().toString();

	}

	/**
	 * Copies one tier into an OrdersInfo.DetailData and appends it to dataDetails, which saveGoods
	 * later puts onto the entity.
	 */
	private void addDetailData(DetailData detailData) {
		OrdersInfo.DetailData data = new OrdersInfo.DetailData();
		data.setClientSalesPolicyNewDetailId(detailData.getClientSalesPolicyNewDetailId());
		data.setClientSalesPolicyGoodsNewId(detailData.getClientSalesPolicyGoodsNewId());
		data.setGiftGoodsId(detailData.getGiftGoodsId());
		data.setGiftGoodsName(detailData.getGiftGoodsName());
		data.setGiftGoodsUnit(detailData.getGiftGoodsUnit());
		data.setGiftNum(detailData.getGiftNum());
		data.setLowerLimit(detailData.getLowerLimit());
		data.setUpperLimit(detailData.getUpperLimit());
		data.setRealPrice(detailData.getRealPrice());
		dataDetails.add(data);
	}

	/**
	 * 多促
	 */
	private void multipleSelection() {
		// Shows the policy link when policies exist and hides the gift row until showGift decides.
		if (bean.getData() != null && bean.getData().size() != 0) {
			mTvSales.setVisibility(View.VISIBLE);
			ll_gift.setVisibility(View.GONE);
		}
		if (bean.getGoodsBatchSorts().size() == 0) {
			mLlBatch.setVisibility(View.GONE);
		} else {
			mLlBatch.setVisibility(View.VISIBLE);

		}
		// Order matters: dataDetails is rebuilt first, then countPrice fills the joined gift
		// strings that showGift splits.
		multiplePromotion();
		etPrice.setText(countPrice());
		showGift();
		// Reprices on every non-empty count; mSalesPolicyList is cleared first because countPrice
		// appends to it.
		mEditViewCount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!TextUtils.isEmpty(s)) {
					mSalesPolicyList.clear();
					etPrice.setText(countPrice());
					showGift();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		systemPrice = etPrice.getText().toString();
	}

	/**
	 * 添加多促
	 */
	private void multiplePromotion() {
		// Flattens every policy into dataDetails whatever the count: one price-only row for a
		// policy without tiers, one row per tier otherwise.
		dataDetails.clear();
		if (bean.getData() != null && bean.getData().size() != 0) {
			for (int i = 0; i < bean.getData().size(); i++) {
				DataBean dataBean = bean.getData().get(i);
				if (dataBean.getDetailData() == null || dataBean.getDetailData().size() == 0) {
					OrdersInfo.DetailData data = new OrdersInfo.DetailData();
					data.setClientSalesPolicyGoodsNewId(dataBean.getClientSalesPolicyGoodsNewId());
					data.setPriceType(dataBean.getPriceType());
					data.setGdj(dataBean.getGdj());
					data.setYfj(dataBean.getYfj());
					data.setZkj(dataBean.getZkj());
					dataDetails.add(data);
				} else {
					for (DetailData d : dataBean.getDetailData()) {
						OrdersInfo.DetailData data = new OrdersInfo.DetailData();
						data.setClientSalesPolicyGoodsNewId(dataBean.getClientSalesPolicyGoodsNewId());
						data.setClientSalesPolicyNewDetailId(d.getClientSalesPolicyNewDetailId());
						data.setGiftGoodsId(d.getGiftGoodsId());
						data.setGiftGoodsName(d.getGiftGoodsName());
						data.setGiftGoodsUnit(d.getGiftGoodsUnit());
						data.setGiftNum(d.getGiftNum());
						data.setLowerLimit(d.getLowerLimit());
						data.setUpperLimit(d.getUpperLimit());
						data.setRealPrice(d.getRealPrice());
						data.setPriceType(d.getPriceType());
						data.setGdj(d.getGdj());
						data.setYfj(d.getYfj());
						data.setZkj(d.getZkj());
						dataDetails.add(data);
					}
				}
			}
		}
	}

	/**
	 * 显示赠品
	 */
	private void showGift() {
		// Splits the joined gift strings by position and shows only the first entry with a
		// non-empty goods id.
		boolean isGift = false;
		String[] goodsId = giftGoodsId.split("dd21dd");
		String[] num = giftNum.split("dd21dd");
		String[] name = giftName.split("dd21dd");
		// Limit -1 keeps trailing empty units, so an index valid for the goods-id array stays
		// valid here when units are blank.
		String[] unit = giftUnit.split("dd21dd", -1);
		if (goodsId.length != 0) {
			for (int i = 0; i < goodsId.length; i++) {
				if (!TextUtils.isEmpty(goodsId[i])) {
					if (!isGift) {
						StringBuilder builder = new StringBuilder();
						builder.append("[" + name[i] + "] ");
						builder.append(num[i] + " ");
						if (TextUtils.isEmpty(unit[i])) {
							builder.append("条");
						} else {
							builder.append(unit[i]);
						}
						String string = builder.toString();
						// Removes the text "null", which countPrice's concatenation writes for
						// null gift values.
						String trimmed = string.replaceAll("null", "");
						String s = trimmed.substring(0, Math.min(trimmed.length(), string.length() - unit[i].length() + 1));
						txt_gift.setText("赠送 " + s);
						isGift = true;
					}
				}
			}
		}
		if (isGift) {
			ll_gift.setVisibility(View.VISIBLE);
		} else {
			ll_gift.setVisibility(View.GONE);
		}
	}

	/**
	 * Resets the policy ids and gift strings, then applies every policy without tiers and every
	 * tier whose range contains the count. Fixed price takes the first non-empty gdj, while fixed
	 * discount amounts (yfj) and discount percentages (zkj) are summed. Each applied entry
	 * prepends its values plus the separator.
	 */
	private String countPrice() {
		boolean isPrice = true;
		String gdj = "0";
		String yfj = "0";
		String zkj = "0";
		clientSalesPolicyGoodsNewId = "";
		clientSalesPolicyNewDetailId = "";
		giftGoodsId = "";
		giftNum = "";
		giftName = "";
		giftUnit = "";
		List<DataBean> data = bean.getData();
		if (data != null && bean.getData().size() != 0) {
			for (int i = 0; i < bean.getData().size(); i++) {
				// This local shadows the field; this.bean is the price reply and bean is the
				// SalesPolicyBean being recorded.
				SalesPolicyBean bean = new SalesPolicyBean();
				if (this.bean.getData().get(i).getDetailData() == null
						|| this.bean.getData().get(i).getDetailData().size() == 0) {
					if ("固定价格".equals(this.bean.getData().get(i).getPriceType())) {
						bean.setGdj(this.bean.getData().get(i).getGdj());
						// Once a fixed price is taken, a later fixed-price entry or one with an
						// empty gdj is skipped entirely and never recorded in the ids or the list.
						if (TextUtils.isEmpty(this.bean.getData().get(i).getGdj()) || !isPrice) {
							continue;
						}
						gdj = this.bean.getData().get(i).getGdj();
						isPrice = false;
					} else if ("固定优惠额".equals(this.bean.getData().get(i).getPriceType())) {
						bean.setYfj(this.bean.getData().get(i).getYfj());
						yfj = TextUtils.isEmpty(this.bean.getData().get(i).getYfj()) ? yfj
								: (ComputeUtil.add(yfj, this.bean.getData().get(i).getYfj()) + "");

					} else if ("指定折扣".equals(this.bean.getData().get(i).getPriceType())) {
						bean.setZkj(this.bean.getData().get(i).getZkj());
						zkj = TextUtils.isEmpty(this.bean.getData().get(i).getZkj()) ? zkj
								: (ComputeUtil.add(zkj, this.bean.getData().get(i).getZkj()) + "");

					}
					bean.setId(this.bean.getData().get(i).getClientSalesPolicyGoodsNewId());
					bean.setName(this.bean.getData().get(i).getClientSalesPolicyName());
					bean.setPriceType(this.bean.getData().get(i).getPriceType());
					this.clientSalesPolicyGoodsNewId = this.bean.getData().get(i).getClientSalesPolicyGoodsNewId()
							+ "dd21dd" + clientSalesPolicyGoodsNewId;
					// Entries without tiers prepend an empty slot to the detail and gift strings
					// so their positions stay aligned with the policy ids.
					clientSalesPolicyNewDetailId = "dd21dd" + clientSalesPolicyNewDetailId;
					giftGoodsId = "dd21dd" + giftGoodsId; // 没有分段
					giftNum = "dd21dd" + giftNum; // 没有分段
					giftName = "dd21dd" + giftName;
					giftUnit = "dd21dd" + giftUnit;
					mSalesPolicyList.add(bean);
				} else {
					for (int j = 0; j < this.bean.getData().get(i).getDetailData().size(); j++) {
						// An empty bound becomes -1: an empty lower bound matches any count, and
						// an empty upper bound leaves the range open via the second clause of the
						// test.
						int upperLimit1 = TextUtils.isEmpty(this.bean.getData().get(i).getDetailData().get(j).getLowerLimit()) ? -1
								: Mutils.string2int(this.bean.getData().get(i).getDetailData().get(j).getLowerLimit());
						int upperLimit2 = TextUtils.isEmpty(this.bean.getData().get(i).getDetailData().get(j).getUpperLimit()) ? -1
								: Mutils.string2int(this.bean.getData().get(i).getDetailData().get(j).getUpperLimit());
						// Example: lower 10 with no upper matches count 25 through the open-ended
						// clause; lower 10, upper 20 does not match 25.
						if ((upperLimit1 <= Mutils.string2int(mEditViewCount.getText().toString())
								&& upperLimit2 >= Mutils.string2int(mEditViewCount.getText().toString()))
								|| (upperLimit1 <= Mutils.string2int(mEditViewCount.getText().toString())
										&& upperLimit2 == -1)) {

							if ("固定价格".equals(this.bean.getData().get(i).getDetailData().get(j).getPriceType())) {
								bean.setGdj(this.bean.getData().get(i).getDetailData().get(j).getGdj());
								if (TextUtils.isEmpty(this.bean.getData().get(i).getDetailData().get(j).getGdj())
										|| !isPrice) {
									// Skips the rest of this tier only; the loop moves on to the
									// next tier.
									continue;
								}
								gdj = this.bean.getData().get(i).getDetailData().get(j).getGdj();
								isPrice = false;
							} else if ("固定优惠额"
									.equals(this.bean.getData().get(i).getDetailData().get(j).getPriceType())) {
								bean.setYfj(this.bean.getData().get(i).getDetailData().get(j).getYfj());
								yfj = TextUtils.isEmpty(this.bean.getData().get(i).getDetailData().get(j).getYfj()) ? yfj
										: (ComputeUtil.add(yfj,
												this.bean.getData().get(i).getDetailData().get(j).getYfj()) + "");

							} else if ("指定折扣"
									.equals(this.bean.getData().get(i).getDetailData().get(j).getPriceType())) {
								bean.setZkj(this.bean.getData().get(i).getDetailData().get(j).getZkj());
								zkj = TextUtils.isEmpty(this.bean.getData().get(i).getDetailData().get(j).getZkj()) ? zkj
										: (ComputeUtil.add(zkj,
												this.bean.getData().get(i).getDetailData().get(j).getZkj()) + "");

							}
							bean.setId(this.bean.getData().get(i).getClientSalesPolicyGoodsNewId());
							bean.setName(this.bean.getData().get(i).getClientSalesPolicyName());
							bean.setPriceType(this.bean.getData().get(i).getDetailData().get(j).getPriceType());
							bean.setUpperLimit(this.bean.getData().get(i).getDetailData().get(j).getUpperLimit());
							bean.setLowerLimit(this.bean.getData().get(i).getDetailData().get(j).getLowerLimit());
							bean.setGiftGoodsId(this.bean.getData().get(i).getDetailData().get(j).getGiftGoodsId());
							bean.setGiftGoodsName(
									this.bean.getData().get(i).getDetailData().get(j).getGiftGoodsName());
							bean.setGiftNum(this.bean.getData().get(i).getDetailData().get(j).getGiftNum());
							bean.setGiftGoodsUnit(
									this.bean.getData().get(i).getDetailData().get(j).getGiftGoodsUnit());
							bean.setDetailId(this.bean.getData().get(i).getDetailData().get(j)
									.getClientSalesPolicyNewDetailId());
							clientSalesPolicyGoodsNewId = this.bean.getData().get(i).getClientSalesPolicyGoodsNewId()
									+ "dd21dd" + clientSalesPolicyGoodsNewId;
							clientSalesPolicyNewDetailId = this.bean.getData().get(i).getDetailData().get(j)
									.getClientSalesPolicyNewDetailId() + "dd21dd" + clientSalesPolicyNewDetailId;
							giftGoodsId = this.bean.getData().get(i).getDetailData().get(j).getGiftGoodsId()
									+ "dd21dd" + giftGoodsId;
							// An empty or zero gift count is stored as an empty slot so later
							// counts keep their positions.
							if (TextUtils.isEmpty(this.bean.getData().get(i).getDetailData().get(j).getGiftNum())
									|| Mutils.string2int(this.bean.getData().get(i).getDetailData().get(j)
											.getGiftNum()) == 0) {
								giftNum = "dd21dd" + giftNum;
							} else {
								giftNum = this.bean.getData().get(i).getDetailData().get(j).getGiftNum() + "dd21dd"
										+ giftNum;
							}
							giftName = this.bean.getData().get(i).getDetailData().get(j).getGiftGoodsName()
									+ "dd21dd" + giftName;
							giftUnit = this.bean.getData().get(i).getDetailData().get(j).getGiftGoodsUnit()
									+ "dd21dd" + giftUnit;
							mSalesPolicyList.add(bean);
						}
					}
				}
			}
		}
		// Each append leaves a trailing separator, and its six characters are cut here. Ids A then
		// B become "B" + separator + "A", so the order is the reverse of the processing order.
		if (!TextUtils.isEmpty(clientSalesPolicyGoodsNewId)) {
			clientSalesPolicyGoodsNewId = clientSalesPolicyGoodsNewId.substring(0,
					clientSalesPolicyGoodsNewId.length() - 6);
		}
		if (!TextUtils.isEmpty(clientSalesPolicyNewDetailId)) {
			clientSalesPolicyNewDetailId = clientSalesPolicyNewDetailId.substring(0,
					clientSalesPolicyNewDetailId.length() - 6);
		}
		if (!TextUtils.isEmpty(giftGoodsId)) {
			giftGoodsId = giftGoodsId.substring(0, giftGoodsId.length() - 6);
		}
		if (!TextUtils.isEmpty(giftNum)) {
			giftNum = giftNum.substring(0, giftNum.length() - 6);
		}
		if (!TextUtils.isEmpty(giftName)) {
			giftName = giftName.substring(0, giftName.length() - 6);
		}
		if (!TextUtils.isEmpty(giftUnit)) {
			giftUnit = giftUnit.substring(0, giftUnit.length() - 6);
		}
		// countPrice = ( price * ((100.00 - zkj) / 100.00)) - yfj;
		String basePrice = Mutils.string2double(gdj) == 0.000000 && !TextUtils.isEmpty(bean.getBasePrice())
				? bean.getBasePrice() : gdj;
		return ComputeUtil.sub(ComputeUtil.div(
				ComputeUtil.mul(basePrice, ComputeUtil.sub("100", zkj) + "") + "", "100", 2) + "", yfj) + "";
	}

	/**
	 * 添加商品至购物车
	 */
	private void saveGoods() {

		// Writes the current screen values and policy state into the row before returning it;
		// amount must already be set by the confirm chain.
		if (goodsEntity1 != null) {
			goodsEntity1.setLowPrice(etPrice.getText().toString());
			goodsEntity1.setGoodsAmount(amount);
			goodsEntity1.setWarehouseId(mWarehouseId);
			goodsEntity1.setWarehouseName(mTvWarehouse.getText().toString() + "");
			// Reads the price reply, so this runs only after getData has parsed a response.
			goodsEntity1.setYuanJIa(bean.getBasePrice());
			goodsEntity1.setTagId(bean.getTagId());
			goodsEntity1.setGoodsPrice(goodsEntity1.getGoodsPrice());
			goodsEntity1.setClientSalesPolicyGoodsNewId(clientSalesPolicyGoodsNewId);
			goodsEntity1.setClientSalesPolicyNewDetailId(clientSalesPolicyNewDetailId);
			goodsEntity1.setGiftGoodsId(giftGoodsId);
			goodsEntity1.setGiftNum(giftNum);
			goodsEntity1.setGiftName(giftName);
			goodsEntity1.setStockNum(mStockNum);

			goodsEntity1.setRemark(et_remark.getText().toString());

			// The entity's detail rows are replaced by the current dataDetails.
			goodsEntity1.getDetailData().clear();
			goodsEntity1.getDetailData().addAll(dataDetails);
			Log.e("------", "onResponseSucceed: " + clientSalesPolicyGoodsNewId);
		}
		// Result code 1 with "goodsInfo" returns the updated row to the caller.
		Intent data = new Intent();
		data.putExtra("goodsInfo", goodsEntity1);
		setResult(1, data);
		ZCUtils.showMsg2(this, "加入成功！");
		finish();
	}

	private void canNotModifyPriceLower() {
		Map<String, String> map = new HashMap<String, String>();
		// Order settings are fetched on each confirm, so a changed setting takes effect without
		// reopening the window.
		map.put("tokenId", tokenId);

		/** 订单设置 **/
		netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getPhoneOrderSet", map,
				new StringCallback() {

					@Override
					public void onError(Call arg0, Exception arg1, int arg2) {
						ToastUtil.showShortToast(arg1.getMessage());
					}

					@Override
					public void onResponse(String arg0, int arg1) {
						try {
							AddGoodsSetBean setBean = GsonUtils.fromJson(arg0, AddGoodsSetBean.class);

							if (setBean.getState().equals("1")) {
								String sgin = setBean.getCanNotModifyPriceLower();

								// Flag 1 forbids going below systemPrice. Example: systemPrice
								// "12.5" and entered "10" show the message and stop.
								if (!TextUtils.isEmpty(systemPrice) && Mutils.string2int(sgin) == 1
										&& Mutils.string2double(etPrice.getText().toString()) < Mutils
												.string2double(systemPrice)) {
									ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, "不能低于系统执行价格"+ systemPrice);
									return; // 不能低于系统执行价格
								} else {
									// amount is committed only after the floor check passes,
									// before any save path.
									amount = Mutils.string2int(mEditViewCount.getText().toString());
								}

								// A zero price asks for confirmation, whose OK runs saveGoods;
								// otherwise a non-empty price goes to server validation, and the
								// last branch runs only when the text is empty and not parsed as
								// zero.
								if (Mutils.string2double(etPrice.getText().toString()) == 0.00) {
									AddGoodsWindowYeWuYuan.this.showAlertDialog();
									mButtonOK.setText("保存");
									mButtonNO.setVisibility(View.VISIBLE);
									mButtonNO.setText("取消");
									mTextViewMsg.setText("商品价格为0,是否继续保存？");
								} else if (!TextUtils.isEmpty(etPrice.getText().toString())) {
									judgePrice(goodsEntity1.getComId(), goodsEntity1.getGoodsId());
								}
								else {
									saveGoods();
								}

							} else {
								ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, setBean.getMessage());
							}
						} catch (Exception e) {
							ToastUtil.showShortToast("数据错误,解析异常!");
						}
					}
				});
	}

	/**
	 * Service-item save for a sale order: posts one detail row whose money and total are both the
	 * entered amount, under the parent order and goods ids.
	 */
	private void saveDetail(){
		myProgressDialog.show();

		SaleOuderStorageSaveBean bean = new SaleOuderStorageSaveBean();
		bean.setParentId(parentId);
		bean.setGoodsId(goodsId);
		bean.setComId(comId);
		bean.setOutstoremodeId("13");

		List<SaleOuderStorageSaveBean.DetailBean> beanList = new ArrayList<>();
		SaleOuderStorageSaveBean.DetailBean detailBean = new SaleOuderStorageSaveBean.DetailBean();
		detailBean.setMoney(et_serviceMoney.getText().toString());
		detailBean.setTotal(et_serviceMoney.getText().toString());
		beanList.add(detailBean);
		bean.setDetail(beanList);

		// The endpoint depends on isChuku; the token goes in the query string and the bean in a
		// JSON body.
		String             url          = isChuku ? base_url + "/PhoneOutStoreAction.do?method=saveOrderDetail" : base_url + "/PhoneOutStoreOrderAction.do?method=saveOrderDetail";
		OkHttpUtils.postString()
				.url(url + "&tokenId=" + tokenId)
				.content(new Gson().toJson(bean))
				.mediaType(MediaType.parse("application/json; charset=utf-8"))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// Callbacks that arrive after the window is closing are ignored, so
						// nothing touches a finishing activity.
						if (AddGoodsWindowYeWuYuan.this.isFinishing()) {
							return;
						}
						myProgressDialog.dismiss();

						ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, e.getMessage() + "-----" + id + "----连接服务器失败");
					}

					@Override
					public void onResponse(String response, int id) {
						if (AddGoodsWindowYeWuYuan.this.isFinishing()) {
							return;
						}
						myProgressDialog.dismiss();

						try {
							MyBaseBean            myBean = new Gson().fromJson(response, MyBaseBean.class);
							// State "1" returns result code 2 and closes; any other state keeps
							// the window open and shows the server message.
							if ("1".equals(myBean.getState())) {
								ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, "保存成功");
								setResult(2);
								finish();
							} else {
								ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, "" + myBean.getMessage());
							}

						} catch (Exception e) {
							ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, "错误" + e.getMessage());
						}
					}
				});


	}
	/**
	 * 判断用户输入的数是否合法
	 */
	private boolean judgeNumber(String count) {
		// Rejects an empty count and the exact text "0"; other texts pass, and amount is parsed by
		// the caller.
		boolean isJudge = true;
		if (TextUtils.isEmpty(count)) {

			ZCUtils.showMsg2(this, "请您输入下单数量...");
			return false;
		} else {
			if (count.equals("0")) {
				ZCUtils.showMsg2(this, "请您输入有效下单数量...");
				return false;
			}
		}
		return isJudge;

	}

	/**
	 * 判断价格没有问题
	 */
	private void judgePrice(String comId, String goodsId) {
		// Must be set before the request so the shared listener parses the reply in the EDITPRICE
		// branch.
		condition = EDITPRICE;
		String url = base_url + "/ClientInStoreOrderDetailAction.do?method=validateBeforeSave";
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		// null2Length0 sends an empty value when the default shop company id is null.
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("comId", comId);
		params.addBodyParameter("goodsId", goodsId);
		params.addBodyParameter("price", etPrice.getText().toString());
		netUtil.getNetPostRequest(url, params);
	}

	/**
	 * 网络返回监听类
	 */
	private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

		@Override
		public void onResponseSucceed(String result, String action) {

			// Replies after closing are dropped.
			if (isFinishing()) {
				return;
			}

			try {
				// Parse errors in either branch are reported with a short toast.
				switch (condition) {
				case CLIENTADDCAR:
					AddShopCarBean bean = ParseUtils.parseJson(result, AddShopCarBean.class);
					if (bean.getState() == 1) {
						finish();
					} else {
						ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, bean.getMessage());
					}
					break;

				// State 1 with a message shows that message in a confirm dialog; its OK falls into
				// the last branch of btn_alert_ok, which rechecks a zero price and then saves.
				case EDITPRICE:
					BaseBean myBean = ParseUtils.parseJson(result, BaseBean.class);
					if (myBean.getState() == 1) {
						if (!TextUtils.isEmpty(myBean.getMessage())) {
							AddGoodsWindowYeWuYuan.this.showAlertDialog();
							mButtonOK.setText("保存");
							mButtonNO.setVisibility(View.VISIBLE);
							mButtonNO.setText("取消");
							mTextViewMsg.setText(myBean.getMessage());

						} else if ("0".equals(etPrice.getText().toString())) {
							AddGoodsWindowYeWuYuan.this.showAlertDialog();
							mButtonOK.setText("保存");
							mButtonNO.setVisibility(View.VISIBLE);
							mButtonNO.setText("取消");
							mTextViewMsg.setText("商品价格为0,是否继续保存？");
						} else {
							saveGoods();
						}
					} else {
						ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, myBean.getMessage());
					}
					break;

				default:
					break;
				}

			} catch (Exception e) {
				ToastUtil.showShortToast("数据错误,解析异常!");
			}
		}

		@Override
		public void onResponseFailure(String error, String action) {

			if (isFinishing()) {
				return;
			}

			// 连接超时
			if (error.contains("timed out") || error.contains("TimeoutException")) {
				ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, "连接超时，请稍候重试！");
			} else if (error.contains("refused")) {
				ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, error);
			}
		}
	};

	/**
	 * 联网请求数据
	 */
	private void getData() {

		// Requests pricing policies for this client and goods; goodsId must already be set by
		// init.
		Map<String, String> map = new HashMap<String, String>();
		map.put("tokenId", tokenId);
		map.put("comId", comId);
		map.put("clientId", clientId);
		map.put("goodsId", goodsId);

		netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneOrderAction.do?method=getGoodsPrice", map,
				new StringCallback() {
					@Override
					public void onError(Call arg0, Exception arg1, int arg2) {
						ToastUtil.showShortToast(arg1.getMessage());
					}

					@Override
					public void onResponse(String arg0, int arg1) {
						try {
							// Also fills the last out-store date and price and the favourable
							// price rows.
							bean = new Gson().fromJson(arg0, AddGoodsWindowBean.class);
							tv_lastOutStoreDates.setText(bean.getLastOutStoreDates());
							tv_lastOutStorePrice.setText(bean.getLastOutStorePrice());
							tv_favourablePrice.setText(bean.getFavourablePrice());

						} catch (Exception e) {
							// On a parse failure the method returns, so no price, tags or floor
							// are updated.
							ToastUtil.showShortToast("数据错误,解析异常!");
							return;
						}
						// Without policies the base price is shown and the tag area hidden.
						if (bean.getData() == null) {
							etPrice.setText(bean.getBasePrice());
							mFlowLayout.setVisibility(View.GONE);
						} else if (bean.getData().size() <= 0) {
							etPrice.setText(bean.getBasePrice());
							mFlowLayout.setVisibility(View.GONE);
						} else if (bean.getData().size() > 0) {
							// Stores the many-policy flag on the row returned to the caller.
							goodsEntity1.setmMultiSgin(bean.getManyPolicy());

							bean.getGoodsBatchSorts().size();

							// In multi-policy mode the field is then reset to the row's own price,
							// or its lowPrice, while systemPrice keeps the value multipleSelection
							// computed; the return skips the tag listener and the final floor
							// update.
							if ("1".equals(bean.getManyPolicy())) {
								multipleSelection();
								etPrice.setText(goodsEntity1.getGoodsPrice());
								if (!TextUtils.isEmpty(goodsEntity1.getLowPrice())){//该变量为当前输入框上所输入的价格
									etPrice.setText(goodsEntity1.getLowPrice());
								}
								return;
							} else {
								// Single-policy mode: untagged entries are priced by tier against
								// the current count and tagged entries set the base price.
								// dataDetails is cleared per entry, so only the last entry's rows
								// remain.
								mFlowLayout.setVisibility(View.VISIBLE);
								attribute = "";
								for (int i = 0; i < bean.getData().size(); i++) {
									dataDetails.clear();
									if (TextUtils.isEmpty(bean.getData().get(i).getGoodsBatchSort())) {
										clientSalesPolicyGoodsNewId = bean.getData().get(i).getClientSalesPolicyGoodsNewId();
										if (bean.getData().get(i).getDetailData() != null) {
											for (int j = 0; j < bean.getData().get(i).getDetailData().size(); j++) {
												detailData = bean.getData().get(i).getDetailData().get(j);
												// Unlike singleSelection, every tier of the entry is
												// recorded, not only the one containing the count.
												addDetailData(detailData);
												if (Mutils.string2int(detailData.getLowerLimit()) <= Mutils
														.string2int(mEditViewCount.getText().toString().trim())
														&& Mutils.string2int(
																mEditViewCount.getText().toString().trim()) <= Mutils
																.string2int(detailData.getUpperLimit())) {
													etPrice.setText("" + detailData.getRealPrice());
													clientSalesPolicyNewDetailId = detailData
															.getClientSalesPolicyNewDetailId() == null ? ""
																	: detailData.getClientSalesPolicyNewDetailId();
													giftGoodsId = detailData.getGiftGoodsId() == null ? ""
															: detailData.getGiftGoodsId();
													giftNum = detailData.getGiftNum() == null ? ""
															: detailData.getGiftNum();
													giftName = detailData.getGiftGoodsName() == null ? ""
															: detailData.getGiftGoodsName();
													if (detailData.getGiftGoodsName() != null
															&& detailData.getGiftNum() != null) {
														ll_gift.setVisibility(View.VISIBLE);
														if (TextUtils.isEmpty(detailData.getGiftGoodsUnit())) {
															txt_gift.setText("赠送 [" + detailData.getGiftGoodsName()
																	+ "] " + detailData.getGiftNum() + " 条");
														} else {
															txt_gift.setText("赠送 [" + detailData.getGiftGoodsName()
																	+ "] " + detailData.getGiftNum() + " "
																	+ detailData.getGiftGoodsUnit());
														}
													} else {
														ll_gift.setVisibility(View.GONE);
													}

												}

												// A watcher is attached for each tier; on every
												// non-empty count it reprices from the entry whose
												// batch sort equals attribute.
												mEditViewCount.addTextChangedListener(new TextWatcher() {

													@Override
													public void onTextChanged(CharSequence s, int start, int before,
															int count) {
														if (!TextUtils.isEmpty(s)) {
															Boolean isOnceGift = false;
															Boolean isOnePrice = false;
															amount = Mutils.string2int(s.toString());
															for (int i = 0; i < bean.getData().size(); i++) {
																if (attribute
																		.equals(bean.getData().get(i).getGoodsBatchSort())) {
																	DataBean dataBean = bean.getData().get(i);
																	if (dataBean.getDetailData() == null) {
																		etPrice.setText(dataBean.getRealPrice());
																		ll_gift.setVisibility(View.GONE);
																	} else {
																		for (int j = 0; j < dataBean.getDetailData()
																				.size(); j++) {
																			DetailData detailData = dataBean.getDetailData()
																					.get(j);
																			if (Mutils.string2int(
																					detailData.getLowerLimit()) <= amount
																					&& amount <= Mutils.string2int(
																							detailData.getUpperLimit())) {
																				// The first matching tier fixes the price. A
																				// non-matching tier resets to the entry price only
																				// while nothing has matched, so for tiers 1–9 and
																				// 10–99 a count of 5 keeps tier one's price.
																				if (!isOnePrice) {
																					isOnePrice = true;
																					etPrice.setText(
																							"" + detailData.getRealPrice());

																				}
																				if (!TextUtils.isEmpty(detailData
																						.getGiftGoodsName())
																						&& detailData.getGiftNum() != null) {
																					if (!isOnceGift) {
																						isOnceGift = true;
																					}
																					ll_gift.setVisibility(View.VISIBLE);
																					if (TextUtils.isEmpty(
																							detailData.getGiftGoodsUnit())) {
																						txt_gift.setText("赠送 ["
																								+ detailData.getGiftGoodsName()
																								+ "] "
																								+ detailData.getGiftNum()
																								+ " 条");
																					} else {
																						txt_gift.setText("赠送 ["
																								+ detailData.getGiftGoodsName()
																								+ "] "
																								+ detailData.getGiftNum()
																								+ " "
																								+ detailData.getGiftGoodsUnit());
																					}
																				} else {
																					ll_gift.setVisibility(View.GONE);
																				}
																			} else {
																				if (!isOnePrice) {
																					etPrice.setText(dataBean.getRealPrice());
																				}
																				if (!isOnceGift) {
																					ll_gift.setVisibility(View.GONE);
																				}
																			}
																		}
																	}
																}
															}
														}
													}

													@Override
													public void beforeTextChanged(CharSequence s, int start, int count,
															int after) {
													}

													@Override
													public void afterTextChanged(Editable s) {
													}
												});
											}
										} else {
											etPrice.setText(bean.getData().get(i).getRealPrice());
											ll_gift.setVisibility(View.GONE);
										}
									} else {
										etPrice.setText(bean.getBasePrice());
									}
								}
								// One tag per batch sort, added in the same order as mData so
								// click positions index both.
								mData.clear();
								mData.addAll(bean.getGoodsBatchSorts());
								for (int i = 0; i < mData.size(); i++) {
									View view = LayoutInflater.from(AddGoodsWindowYeWuYuan.this).inflate(R.layout.attribute_item, null);
									TextView tagView = (TextView) view.findViewById(R.id.tv_attr_tag);
									tagView.setText(mData.get(i));
									mFlowLayout.addView(view);
								}
							}
						}

						// Reads the clicked child's selected state, sets or clears attribute, then
						// reprices through singleSelection.
						mFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {

							@Override
							public void onItemClick(int position, View view) {
								if (mFlowLayout.getChildAt(position).isSelected()) {
									attribute = mData.get(position);
									Log.e("------", "onItemClick: " + attribute);
								} else {
									attribute = "";
								}
								singleSelection();

							}
						});
						if (bean.getGoodsBatchSorts() == null || bean.getGoodsBatchSorts().size() == 0) {
							mLlBatch.setVisibility(View.GONE);
						} else {
							mLlBatch.setVisibility(View.VISIBLE);
						}
						// The single-policy price becomes the floor for the lowering check.
						systemPrice = etPrice.getText().toString();
					}
				});
	}

	/**
	 * 添加文本框变化监听事件,保证文本框第一个不是0
	 */
	private void addEtTextWatcher() {
		mEditViewCount.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String str = s.toString();
				// A lone "0" is cleared as soon as it is typed, so the count never reads just
				// zero; "10" is kept.
				if (s.toString().length() == 1) {
					if (str.equals("0")) {
						s.clear();
					}
				}
			}
		});
	}

	/**
	 * 显示弹框
	 */
	@Override
	public void showAlertDialog() {
		// Builds a new dialog on each call and rebinds the shared message and button fields, which
		// callers then relabel; the message text later tells btn_alert_ok which flow it is
		// confirming.
		View view = View.inflate(AddGoodsWindowYeWuYuan.this,
				R.layout.view_alertdialog, null);
		mTextViewAlertTitle = (TextView) view.findViewById(R.id.textView1);
		mTextViewMsg = (TextView) view.findViewById(R.id.tv_alert_msg);
		mButtonOK = (Button) view.findViewById(R.id.btn_alert_ok);
		mButtonNO = (Button) view.findViewById(R.id.btn_alert_no);
		alertDialog = new MyDialog(AddGoodsWindowYeWuYuan.this, 0, 0, view, R.style.dialog);
		alertDialog.show();
		mButtonOK.setOnClickListener(this);
		mButtonNO.setOnClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches no view consumed, meaning outside the popup body, close the window without
		// setting a result.
		finish();
		return true;
	}

	@Override
	public void onClick(View view) {
		// Rapid repeat clicks are dropped before any branch runs.
		if (ZCUtils.isFastClick()) {
			return;
		}

		switch (view.getId()) {

		case R.id.et_buy_amount:
			if (!judgeNumber(mEditViewCount.getText().toString())) {
				return;
			}
			amount = Mutils.string2int(mEditViewCount.getText().toString());
			break;
		case R.id.iv_cancle:
			finish();
			break;
		// An empty or negative count is first reset to 1 and then incremented; "3" becomes 4.
		// Reaching 2 shows the minus button.
		case R.id.iv_add_amount:
			if (TextUtils.isEmpty(mEditViewCount.getText())) {
				mEditViewCount.setText("1");
			}
			if (Mutils.string2int(mEditViewCount.getText().toString()) < 0) {
				mEditViewCount.setText("1");
			}
			amount = Mutils.string2int(mEditViewCount.getText().toString());
			amount = amount + 1;
			if (amount == 2) {
				mImageViewSubCount.setVisibility(View.VISIBLE);
			}

			mEditViewCount.setText(amount + "");
			mEditViewCount.setSelection(mEditViewCount.getText().length());
			// Only single-policy mode with tags reprices here; multi mode reprices through its
			// count watcher.
			if (mData.size() > 0) {
				singleSelection();

			}

			break;
		case R.id.iv_subtract_amount:
			if (TextUtils.isEmpty(mEditViewCount.getText().toString())) {
				mEditViewCount.setText("1");

			}
			if (Mutils.string2int(mEditViewCount.getText().toString()) < 0) {
				mEditViewCount.setText("1");
			}
			amount = Mutils.string2int(mEditViewCount.getText().toString());
			amount = amount - 1;
			// The count never drops below 1: "1" minus one is set back to 1.
			if (amount < 1) {
				amount = 1;
			}
			mEditViewCount.setText(amount + "");
			mEditViewCount.setSelection(mEditViewCount.getText().length());
			if (mData.size() > 0) {
				singleSelection();

			}
			break;
		case R.id.tv_affirm:
			// Service items skip count and stock checks: the amount must be non-empty and, with
			// zhengshuSign "1", non-negative.
			if ("1".equals(goodsEntity1.getIsItem())){
				if (TextUtils.isEmpty(et_serviceMoney.getText().toString())){
					ZCUtils.showMsg2(this, "请输入金额");
					return;
				}
				if (goodsEntity1 != null) {
					if ("1".equals(zhengshuSign)) {
						if (Mutils.string2double(et_serviceMoney.getText().toString()) < 0.00){
							ZCUtils.showMsg2(this, "该项目金额不能是负数");
							return;
						}
					}

					goodsEntity1.setMoney(et_serviceMoney.getText().toString());
					Log.e("------", "onResponseSucceed: " + clientSalesPolicyGoodsNewId);


				}
				if ("saleOrder".equals(from)){
					saveDetail();
					// The sale-order path leaves the window open until saveDetail's reply closes
					// it.
					break;
				}
				goodsEntity1.setRemark(et_remark.getText().toString());
				Intent data = new Intent();
				data.putExtra("goodsInfo", goodsEntity1);
				setResult(1, data);
				ZCUtils.showMsg2(this, "加入成功！");
				finish();
				break;
			}
			if (!judgeNumber(mEditViewCount.getText().toString())) {
				return;
			}
			// 是否可超库存 0不可以 1可以
			if (Mutils.string2int(mEditViewCount.getText().toString()) > mStockNum && OverNumSp.getOverNum(this).equals("0")) {
				ZCUtils.showMsg2(this, "可购买数量不能超过剩余库存" + mStockNum);
				return;
			}

			canNotModifyPriceLower();

			break;
		case R.id.btn_alert_no:
			alertDialog.dismiss();
			break;
		// OK is dispatched by the dialog's message text, so these strings must match what the
		// prompting code set.
		case R.id.btn_alert_ok:
			alertDialog.dismiss();
			if (mTextViewMsg.getText().equals("购买数量已超过剩余库存，是否继续？")) {

				if (!judgeNumber(mEditViewCount.getText().toString())) {
					return;
				}
				amount = Mutils.string2int(mEditViewCount.getText().toString());

				if (goodsEntity1.getGoodsPrice().equals("未设置")) {
					if (!TextUtils.isEmpty(etPrice.getText().toString())) {
						judgePrice(goodsEntity1.getComId(), goodsEntity1.getGoodsId());
					} else {
						ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, "价格未设置不能购买");
					}
				} else {// 添加至购物车
					// An empty price skips validation and returns the row without policy or remark
					// fields.
					if (!TextUtils.isEmpty(etPrice.getText().toString())) {
						judgePrice(goodsEntity1.getComId(), goodsEntity1.getGoodsId());
					} else {
						if (goodsEntity1 != null) {
							goodsEntity1.setYuanJIa(bean.getBasePrice());
							goodsEntity1.setGoodsAmount(amount);
							goodsEntity1.setStockNum(mStockNum);
							goodsEntity1.setWarehouseId(mWarehouseId);
							goodsEntity1.setWarehouseName(mTvWarehouse.getText().toString() + "");
							Intent data = new Intent();
							data.putExtra("goodsInfo", goodsEntity1);
							setResult(1, data);
						}
						ZCUtils.showMsg2(AddGoodsWindowYeWuYuan.this, "加入成功！");
						finish();
					}
				}
			} else if (mTextViewMsg.getText().equals("商品价格为0,是否继续保存？")) {
				saveGoods();
			} else {
				if ("0".equals(etPrice.getText().toString())) {
					AddGoodsWindowYeWuYuan.this.showAlertDialog();
					mButtonOK.setText("保存");
					mButtonNO.setVisibility(View.VISIBLE);
					mButtonNO.setText("取消");
					mTextViewMsg.setText("商品价格为0,是否继续保存？");

				} else {
					saveGoods();
				}

			}

			break;
		case R.id.tvSales:
			Intent intent = new Intent(this, SalesPolicyActivity.class);
			// Shows the policies countPrice recorded for the current count.
			intent.putParcelableArrayListExtra("list", mSalesPolicyList);
			startActivity(intent);
			break;
		case R.id.tvWarehouse:
			Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
			intent1.putExtra("comId", goodsEntity1.getComId());
			intent1.putExtra("goodsId", goodsEntity1.getGoodsId());
			intent1.putExtra("ISNESTORE", true);
			intent1.putExtra("QUERYACTIVITY", true);
			intent1.putExtra("QUERYTITLE", "仓库");
			// Request code 2 is handled in onActivityResult.
			startActivityForResult(intent1, 2);
			break;
		case R.id.ivWarehouseClear:
			// Clears the warehouse selection and hides the clear icon until a new warehouse is
			// picked.
			mTvWarehouse.setText("");
			mWarehouseId = "";
			mIvWarehouseClear.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

}
