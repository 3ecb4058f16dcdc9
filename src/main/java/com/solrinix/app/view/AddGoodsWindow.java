/*
 * Shows a full-screen quantity dialog for one goods item passed in the launching Intent, and on
 * confirm posts that quantity to the shopping-cart save endpoint. The count field is changed by
 * typing and by the plus and minus buttons. A text watcher rewrites a delivery hint that splits
 * the count between local and other stock. The plus button and confirm refuse counts above
 * combined stock when the over-sell setting is "0" and the concurrent sign is not "1". The server
 * reply reaches MyOnResponseListener, which matches it by the stored request URL and closes the
 * window on state 1.
 */
package com.solrinix.app.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ComWarehouseBean;
import com.solrinix.app.client.bean.AddShopCarBean;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsWindow extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.iv_cancle)
	private ImageView mImageViewCancle;
	@ViewInject(R.id.tv_affirm)
	private TextView mTextViewAffirm;

	@ViewInject(R.id.et_buy_amount)
	private EditText mEditViewCount;

	@ViewInject(R.id.iv_subtract_amount)
	private ImageView mImageViewSubCount;

	@ViewInject(R.id.iv_add_amount)
	private ImageView mImageViewAddCount;

	@ViewInject(R.id.tv_shopping_car_goodsname)
	private TextView mTextViewGoodsName;
	@ViewInject(R.id.tv_shopping_car_goodsstatus)
	private TextView mTextViewGoodsStatus;
	@ViewInject(R.id.pop_layout)
	private LinearLayout layout;

	/**
	 * Read from the "goodsEntity" intent extra; when it is null, the name, status and count fields
	 * are left unfilled.
	 */
	private GoodsBean.GoodBean goodsEntity;

	@ViewInject(R.id.rl_title)
	private RelativeLayout rlTitle;

	@ViewInject(R.id.tv_send)
	private TextView tv_send;

	private NetUtil netUtil;
	/**
	 * Last parsed count; it starts at 1 and is rewritten from the text field on each relevant
	 * click.
	 */
	private int amount = 1;
	private String strAmount;

	private MyOnResponseListener mOnResponseNetFinish = null;
	/**
	 * Kept as a field so onResponseSucceed can compare a reply's URL with the request this window
	 * sent.
	 */
	private String addshopcar_url;

	private String base_url;
	private String tokenId;
	/**
	 * Keys are comId followed directly by goodsId; a key is appended after the first cart add so
	 * tracking is recorded once per item.
	 */
	private List<String> comIdGoodIdList;
	private String mSource;
	private String mSourceDetail;

	private final List<ComWarehouseBean.ResultBean> houseDatas = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pop_alert_dialog);
		// Must run before init, because init dereferences every annotated view.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		// Stretching the window to the full screen lets touches around the popup reach this
		// activity's onTouchEvent.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		// The empty listener consumes taps on the popup body, so they never fall through to
		// onTouchEvent, which would close the window.
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		mEditViewCount.requestFocus();
		mEditViewCount.setOnClickListener(this);
		mImageViewCancle.setOnClickListener(this);
		mImageViewSubCount.setOnClickListener(this);
		mImageViewAddCount.setOnClickListener(this);
		mTextViewAffirm.setOnClickListener(this);

		base_url = SpUtils.getInstance(AddGoodsWindow.this).getString(
				"base_url", null);
		tokenId = SpUtils.getInstance(this).getString("token_id", "");

		mOnResponseNetFinish = new MyOnResponseListener();
		netUtil = new NetUtil();
		netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinish);

		goodsEntity = (GoodsBean.GoodBean) getIntent().getSerializableExtra(
				"goodsEntity");
		comIdGoodIdList = getIntent()
				.getStringArrayListExtra("comIdGoodIdList");
		mSource = getIntent().getStringExtra("source");
		mSourceDetail = getIntent().getStringExtra("sourceDetail");

		// Registered before the count is set below, so the initial count already produces a
		// delivery hint.
		addEtTextWatcher();// 本地仓和周转仓提示

		if (goodsEntity != null) {
			mTextViewGoodsName.setText(goodsEntity.getGoodsName());
			mTextViewGoodsStatus.setText(goodsEntity.getStoreState());
			mEditViewCount.setText("" + goodsEntity.getNum());
		}
		// Places the caret after the prefilled count.
		mEditViewCount.setSelection(mEditViewCount.getText().length());

		// The background is cleared first and then replaced with the drawable; the title bar and
		// confirm button get the same treatment below.
		mImageViewCancle.setBackgroundResource(0);
		mImageViewCancle.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.iv_client_clear));
		rlTitle.setBackgroundResource(0);
		rlTitle.setBackgroundResource(R.color.home_orange);
		mTextViewAffirm.setBackgroundResource(0);
		mTextViewAffirm
				.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.client_base_query_button_bg));
	}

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
				// A lone "0" is cleared so the count cannot be zero; "05" is left as typed.
				// Clearing edits the text again, so this watcher runs once more with empty text.
				if (s.toString().length() == 1 && str.equals("0")) {
					s.clear();
				}
				// The hint is shown only when the other-store sign is "1" and both delivery texts
				// are non-empty; otherwise tv_send is left unchanged.
				if ("1".equals(Constant.OTHERSTORESIGN)
						&& !TextUtils.isEmpty(Constant.DELIVERYTIME_LOCAL)
						&& !TextUtils.isEmpty(Constant.DELIVERYTIME_OUTOF)) {
					tv_send.setVisibility(View.VISIBLE);
					String ConcurrentSign = goodsEntity.getConcurrentSign();// 控制本地仓和周转仓的真实库存显示
					int goodsNum = Mutils.string2int(goodsEntity.getGoodsNum());
					int otherGoodsNum = Mutils.string2int(goodsEntity.getOtherGoodsNum());
					int editNum = Mutils.string2int(s.toString());
					// A count that fits in local stock shows only the local delivery text.
					if (editNum <= goodsNum) {
						tv_send.setText(Constant.DELIVERYTIME_LOCAL);
					} else {
						// With no local stock, concurrent sign "1" shows the whole count with the
						// other-store text. Otherwise the count is capped at otherGoodsNum: other
						// 4 and typed 6 give "4<unit>" plus that text.
						if (goodsNum == 0) {
							if ("1".equals(ConcurrentSign)) {
								tv_send.setText(editNum + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
							} else {
								if (editNum > otherGoodsNum) {

									tv_send.setText(otherGoodsNum + goodsEntity.getGoodsUnitName()
											+ Constant.DELIVERYTIME_OUTOF);
								} else {

									tv_send.setText(editNum + goodsEntity.getGoodsUnitName()
											+ Constant.DELIVERYTIME_OUTOF);
								}
							}
						} else {
							// Splits the count across both stores. Example: local 5, other 10,
							// typed 8 gives "5<unit>LOCAL，3<unit>OUTOF". Typed 20, without
							// concurrent sign "1", caps the second part:
							// "5<unit>LOCAL，10<unit>OUTOF".
							if ("1".equals(ConcurrentSign)) {
								tv_send.setText(goodsNum + goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_LOCAL
										+ "，" + (editNum - goodsNum) + goodsEntity.getGoodsUnitName()
										+ Constant.DELIVERYTIME_OUTOF);
							} else {
								if (editNum > otherGoodsNum + goodsNum) {


									tv_send.setText(goodsNum + goodsEntity.getGoodsUnitName()
											+ Constant.DELIVERYTIME_LOCAL + "，" + otherGoodsNum
											+ goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
								} else {

									tv_send.setText(goodsNum + goodsEntity.getGoodsUnitName()
											+ Constant.DELIVERYTIME_LOCAL + "，" + (editNum - goodsNum)
											+ goodsEntity.getGoodsUnitName() + Constant.DELIVERYTIME_OUTOF);
								}
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Only touches that no view consumed reach here, so a tap outside the popup body closes the
	 * window.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		// Returns early when ZCUtils.isFastClick() reports true, so a repeated tap does nothing.
		if (ZCUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		// Tapping the field only validates the text and parses it into amount; nothing is
		// submitted.
		case R.id.et_buy_amount:
			strAmount = mEditViewCount.getText().toString();
			if (strAmount.equals("")) {
				ZCUtils.showMsg2(AddGoodsWindow.this, "请您输入下单数量...");
				return;
			} else if (strAmount.equals("0")) {
				ZCUtils.showMsg2(AddGoodsWindow.this, "请您输入有效下单数量...");
				return;
			}
			amount = Integer.parseInt(strAmount);
			break;
		case R.id.iv_cancle:
			finish();
			break;
		case R.id.tv_affirm:
			strAmount = mEditViewCount.getText().toString() + "";
			if (strAmount.equals("")) {
				ZCUtils.showMsg2(AddGoodsWindow.this, "请您输入下单数量...");
				return;
			} else if (strAmount.equals("0")) {
				ZCUtils.showMsg2(AddGoodsWindow.this, "请您输入有效下单数量...");
				return;
			}

			amount = Integer.parseInt(strAmount);

			if (null != goodsEntity) {
				// 超卖
				if (OverNumSp.getOverNum(this).equals("0") && !"1".equals(goodsEntity.getConcurrentSign())) {
					int goodsNum = Mutils.string2int(goodsEntity.getGoodsNum());
					int otherGoodsNum = Mutils.string2int(goodsEntity.getOtherGoodsNum());
					if (amount > (goodsNum + otherGoodsNum)) {
						ToastUtil.showShortToast("库存不足");
						return;
					}
				}

				// When there is no network, only a message is shown and no request is built.
				if (NetUtil.isNetConnected(AddGoodsWindow.this)) { // 网络可用的情况下才进行联网请求

					addshopcar_url = base_url + "/MobilePhoneShoppingCartAction.do?method=save";
					RequestParams params = new RequestParams();
					params.addBodyParameter("num", amount + "");
					params.addBodyParameter("goodsId", goodsEntity.getGoodsId());
					params.addBodyParameter("comId", goodsEntity.getComId());
					// Uses the ClientSalesPolicyNewId when non-empty, else
					// ClientSalesPolicyGoodsNewId, else an empty string.
					params.addBodyParameter("clientSalesPolicyGoodsNewId",
							TextUtils.isEmpty(goodsEntity.getClientSalesPolicyNewId())
									? (TextUtils.isEmpty(goodsEntity.getClientSalesPolicyGoodsNewId()) ? ""
											: goodsEntity.getClientSalesPolicyGoodsNewId())
									: goodsEntity.getClientSalesPolicyNewId());
					params.addBodyParameter("tokenId", tokenId);
					// null2Length0 turns a null shop id into an empty string.
					params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

					// The reply arrives asynchronously in MyOnResponseListener; until then the
					// window stays open.
					netUtil.getNetPostRequest(addshopcar_url, params);

					// The tracking entry is added only the first time this comId+goodsId key is
					// submitted.
					if (!containComIdGoodId(comIdGoodIdList, goodsEntity.getComId() + goodsEntity.getGoodsId())) {
						comIdGoodIdList.add(goodsEntity.getComId() + goodsEntity.getGoodsId());
						TrackwareUtil wareUtil = new TrackwareUtil(AddGoodsWindow.this);
						wareUtil.addList(1, mSource, mSourceDetail, "" + goodsEntity.getGoodsId(),
								goodsEntity.getComId(), 0, 1, "", goodsEntity.getStoreState());
					}

				} else {
					ZCUtils.showMsg2(AddGoodsWindow.this, "请检查网络设置");
				}
			}
			break;
		case R.id.iv_subtract_amount:
			// An empty or negative count is reset to "1" before parsing, so the decrement starts
			// from a valid number.
			if (TextUtils.isEmpty(mEditViewCount.getText())) {
				mEditViewCount.setText("1");
			}

			if (Integer.parseInt(mEditViewCount.getText().toString()) < 0) {
				mEditViewCount.setText("1");
			}
			strAmount = mEditViewCount.getText().toString();
			amount = Integer.parseInt(strAmount);
			amount--;
			// The count never drops below 1: 1 becomes 0 and is then clamped back to 1.
			if (amount < 1) {
				amount = 1;
			}

			mEditViewCount.setText("" + amount);
			mEditViewCount.setSelection(mEditViewCount.getText().length());
			break;

		case R.id.iv_add_amount:
			if (TextUtils.isEmpty(mEditViewCount.getText())) {
				mEditViewCount.setText("1");
			}

			if (Integer.parseInt(mEditViewCount.getText().toString()) < 0) {
				mEditViewCount.setText("1");
			}
			strAmount = mEditViewCount.getText().toString();

			amount = Integer.parseInt(strAmount);

			// The same stock check as confirm, applied to amount + 1. Example: local 3, other 2,
			// current 5 gives 6 > 5, so a toast is shown and the count is not changed.
			if (OverNumSp.getOverNum(this).equals("0") && !"1".equals(goodsEntity.getConcurrentSign())) {
				int goodsNum = Mutils.string2int(goodsEntity.getGoodsNum());
				int otherGoodsNum = Mutils.string2int(goodsEntity.getOtherGoodsNum());
				if (amount + 1 > (goodsNum + otherGoodsNum)) {
					ToastUtil.showShortToast("库存不足");
					return;
				}
			}
			amount++;
			// The minus button is made visible when the count reaches 2; nothing in this method
			// hides it again.
			if (amount == 2) {
				mImageViewSubCount.setVisibility(View.VISIBLE);
			}

			mEditViewCount.setText("" + amount);
			mEditViewCount.setSelection(mEditViewCount.getText().length());
			break;
		}
	}

	/**
	 * Strips commas and parses the rest; empty or unparsable input gives 0. Example: "1,200" gives
	 * 1200.
	 */
	public int string2int(String number) {
        try {
            if (TextUtils.isEmpty(number)) {
                return 0;
            }
            number = number.replaceAll(",", "");
            return Integer.valueOf(number);
        } catch (Exception e) {
            return 0;
        }
    }

	/**
	 * list中是否包含ComId+goodId
	 */
	private boolean containComIdGoodId(List<String> list, String comIdGoodId) {

		// A null list or an empty key gives false; otherwise the list is scanned for an exact
		// string match.
		if (null != list) {
			for (int i = 0; i < list.size(); i++) {
				if (!TextUtils.isEmpty(comIdGoodId) && comIdGoodId.equals(list.get(i))) {
					return true;
				}
			}
		}
		return false;
	}

	class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {

		@Override
		public void onResponseSucceed(String result, String url) {
			// Replies that arrive after the window began closing are ignored so no messages are
			// shown for a closed window.
			if (AddGoodsWindow.this.isFinishing()) {
				return;
			}
			try {
				if (url.equals(addshopcar_url)) {
					AddShopCarBean vo = ParseUtils.parseJson(result, AddShopCarBean.class);
					// State 1 shows the server message and closes the window. Any other state
					// shows the message and keeps the window open, so the user can retry.
					if (vo.getState() == 1) {
						// 成功

						ZCUtils.showMsg2(AddGoodsWindow.this, vo.getMessage());
						finish();
					} else {
						// 失败
						ZCUtils.showMsg2(AddGoodsWindow.this, vo.getMessage());
					}
				}

			} catch (Exception e) {
				// Any exception thrown while parsing or reading the reply ends up here as a
				// generic message.
				ZCUtils.showMsg2(AddGoodsWindow.this, "数据错误，请稍后再试！");
			}
		}

		@Override
		public void onResponseFailure(String result, String url) {
			if (AddGoodsWindow.this.isFinishing()) {
				return;
			}
			// Failures are classified by substrings of the error text; anything unrecognised is
			// shown as the raw text.
			if (result.contains("timed out") || result.contains("TimeoutException")) {
				ZCUtils.showMsg2(AddGoodsWindow.this, "连接超时，请稍候重试！");
			} else if (result.contains("refused")) {
				ZCUtils.showMsg2(AddGoodsWindow.this, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg2(AddGoodsWindow.this, result);
			}
		}
	}

}
