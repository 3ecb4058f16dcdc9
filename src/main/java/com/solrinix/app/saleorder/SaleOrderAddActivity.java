/*
 * Creates, edits or displays one sales document, which is either a sales order or an outbound
 * document depending on the isChuku extra. onCreate reads the intent extras, builds the layout and
 * list in initData, and then calls getSet. The reply to getSet marks the required fields and, when
 * an id exists, chains into getDataList to load the document. Each request method stores its kind
 * in the inherited condition field before posting through the shared netUtil, and one listener
 * dispatches every reply on that field. Picker screens report back through onActivityResult with
 * result code 2. Edits set hasChange, which blocks submitting and adding goods until a save
 * succeeds.
 */
package com.solrinix.app.saleorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.AddGoodsActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Contents;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.DialogPrint3;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SaleOrderAddActivity extends BaseActivity {

	/**
	 * Wraps the same listDatas instance, so clearing and refilling listDatas followed by
	 * notifyDataSetChanged is enough to refresh the rows.
	 */
	private SaleOrderAddAdapter listAdapter;

	/**
	 * Server id of the document. An empty or null value means a new document. The SAVE reply fills
	 * it in, and later requests send it as id, parentId or ids.
	 */
	private String id;
	/**
	 * "1" opens the document read-only: setFinishSign disables the fields, showClear hides every
	 * clear icon, and row taps open the detail screen instead of the storage editor.
	 */
	private String finishSign;
	private String comId;
	private String comDepartmentId;
	private String comPersonnelId;
	private String sendModeId;
	/**
	 * Selected ids for the picker fields. Each is set by onActivityResult or by the GET_DATA
	 * reply, reset to "" by its clear icon or by clearOther, and sent by save().
	 */
	private String sellSettlementWayId;
	private String radiateAreaId;
	private String invoiceTypeId;
	private String clientId;
	private String freightComId;
	private String clientPersonnelId;
	private String baseId;
	/**
	 * Only the value "1" shows the print entry.
	 */
	private String checkSign;

	/**
	 * The following flags come from the getSet reply. For the four *Sign flags, "0" makes the
	 * field required: its must marker is shown and the btnSave checks reject an empty id. A key
	 * missing from the reply leaves the flag null, which counts as not required.
	 */
	private String invoiceTypeSign;
	private String sendModeSign;
	private String sellSettlementWaySign;
	private String radiateAreaSign;
	/**
	 * When "1", radiateAreaId is passed to the goods screens so they can filter by delivery area.
	 */
	private String filterGoods;
	/**
	 * Holds the server message from a DELETE_GOODS reply with state "2". onClick compares the
	 * dialog text against it to decide on a second delete call with isContinue "1".
	 */
	private String deleteMessage;
	private String outStoreMaybeIncomeDateSign;
	/**
	 * When "1", clearing the client also clears the department.
	 */
	private String clearDepartmentSign;

	/**
	 * Request kinds written to condition before each post. The reply listener reads condition to
	 * decide how to parse the response.
	 */
	private final int GET_DATA = 1;
	private final int SAVE = 2;
	private final int COMMIT = 3;
	private final int GET_SET = 4;
	private final int DELETE_GOODS = 5;
	private final int AFTERCHOOSECLIENT = 6;
	private final int BATCHPRINT = 7;
	private final int CANCEL = 8;
	private final int INVALIDATE = 9;
	Button btnSubmit;
	Button btnSave;
	Button btn_cancelfinish;
	TextView tv_com;
	TextView tv_date;
	TextView tv_number;
	TextView tv_client;
	TextView tv_comDepartment;
	TextView tv_comPersonnel;
	TextView tv_logisticsCom;
	TextView tv_linkPersonnel;
	TextView tv_base;
	TextView tv_sendMode;
	TextView tv_sellSettlementWay;
	TextView tv_invoiceType;
	TextView tv_radiateArea;
	private Context mContext;
	private ArrayList<SaleOuderAddBean.ResultBean> listDatas = new ArrayList<>();
	RecyclerView mRecyclerView;
	TextView tv_totalCount;
	TextView tv_totalMoney;
	TextView tv_delete;
	TextView tv_addGoods;
	ImageView iv_clear_com;
	ImageView iv_clear_client;
	ImageView iv_clear_comDepartment;
	ImageView iv_clear_comPersonnel;
	ImageView iv_clear_logisticsCom;
	ImageView iv_clear_linkPersonnel;
	ImageView iv_clear_base;
	ImageView iv_clear_sendMode;
	ImageView iv_clear_sellSettlementWay;
	ImageView iv_clear_invoiceType;
	ImageView iv_clear_radiateArea;

	EditText et_phone;
	EditText et_address;
	EditText et_remark;
	EditText et_phone_zc;
	EditText et_address_zc;
	EditText et_remark_zc;
	EditText et_summary_zc;

	/**
	 * Set by every picker result, every clear icon, the date picker OK and the et_phone watcher.
	 * It is cleared after a successful save and 500 ms after a load. While it is true, submit and
	 * add goods refuse to proceed.
	 */
	private boolean hasChange;
	/**
	 * Row index recorded when the delete icon is tapped. deleteGoods reads it later, after the
	 * user confirms.
	 */
	private int currentPosition;
	TextView tv_invoiceType_must;
	TextView tv_sellSettlementWay_must;
	TextView tv_radiateArea_must;
	private SaleOuderPrintBean printBean;
	TextView tv_print;
	TextView tv_sendMode_must;
	LinearLayout ll_expend;
	TextView tv_expend;
	ImageView iv_expend;
	LinearLayout ll_bottom;
	/**
	 * Chooses between two layouts. The fenddu layout uses et_phone/et_address/et_remark plus base.
	 * The other layout uses the *_zc fields plus invoice type, delivery area, freight company and
	 * contact.
	 */
	private boolean isFenddu;
	LinearLayout ll_cost_maoli, ll_fengdu, ll_zc;
	TextView tv_must_base, tv_title_base;
	RelativeLayout rl_base;
	TextView tv_sumCostTotal;
	TextView tv_sumMaoli;
	/**
	 * True for an outbound document. It switches every request to the PhoneOutStoreAction
	 * endpoints and changes titles and menuSource texts.
	 */
	private boolean isChuku;
	TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saleorder_add);
		mContext = this;
		Watermark.getInstance().show(this, Constant.WATERMARK);
		ButterKnife.bind(this);
		// A missing id extra leaves id null, which TextUtils.isEmpty treats the same as empty, so
		// the screen opens as a new document.
		id = getIntent().getStringExtra("id");
		finishSign = getIntent().getStringExtra("finishSign");
		checkSign = getIntent().getStringExtra("checkSign");
		isChuku = getIntent().getBooleanExtra("isChuku", false);
		// initData must run before the next line because it is the method that creates
		// listAdapter.
		initData();
		listAdapter.setFinishSign(finishSign);
		if ("1".equals(checkSign)) {
			tv_print.setVisibility(View.VISIBLE);
		}
		// For a new document the company defaults to the one saved for the logged-in user. An
		// existing document gets its company from the GET_DATA reply instead.
		if (TextUtils.isEmpty(id)) { // 默认公司是登录者
			comId = SpUtils.getInstance(mContext).getString("company_id", "");
			tv_com.setText(SpUtils.getInstance(mContext)
					.getString("company_name", ""));
		}

		setFinishSign();
		// This is today's date for new documents. For existing ones, GET_DATA overwrites it with
		// the stored date.
		tv_date.setText(DateUtil.getCurrentDate()); // 默认当前日期

		// Starts the request chain getSet → (if id is set) getDataList. The progress dialog stays
		// up across both requests.
		getSet();
	}

	private void initData() {
		// Both values come from shared preferences. A missing key yields "", which fails the
		// checks below and leaves isFenddu false.
		String dieId = SpUtils.getInstance(this).getString("diy_id", "");
		String version = SpUtils.getInstance(this).getString("version", "");

		// isFenddu is set only when three checks pass: the stored diy id matches, the stored
		// version is not below the given one, compared by its numeric parts in order, and the
		// server address matches. The flag chooses between two layouts and two sets of saved
		// fields.
		if (dieId.equals("2018060002")
				&& ZCUtils.compareVersion(version, "MT3-4.0.1-2.3") >= 0
				&& Contents.IP.equals("erp.client-site.example")) {
			isFenddu = true;
		}
		if (isFenddu) {
			ll_cost_maoli.setVisibility(View.VISIBLE);
			ll_fengdu.setVisibility(View.VISIBLE);
			ll_zc.setVisibility(View.GONE);
			// Outbound documents in the fenddu layout hide the base row. btnSave then skips the
			// base check for them.
			if (isChuku) {// 出库,基地没有
				rl_base.setVisibility(View.GONE);
				tv_title_base.setVisibility(View.GONE);
				tv_must_base.setVisibility(View.GONE);
			}
		} else {
			ll_cost_maoli.setVisibility(View.GONE);
			ll_fengdu.setVisibility(View.GONE);
			ll_zc.setVisibility(View.VISIBLE);
		}

		listAdapter = new SaleOrderAddAdapter(listDatas);
		listAdapter.setFenddu(isFenddu);
		// Nested scrolling is off so the list scrolls together with the rest of the form rather
		// than on its own.
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		mRecyclerView.setAdapter(listAdapter);
		// The listener is registered before getSet posts, so the first reply reaches it.
		netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);

		// Only rows whose store sign is "1" respond to a tap. In view mode the tap opens the
		// read-only detail. In edit mode, gift rows ("1" gift sign) are ignored and other rows
		// open the storage editor with request code 8, whose result reloads the list.
		listAdapter
				.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

					@Override
					public void onItemClick(BaseQuickAdapter adapter,
							View view, int position) {
						if ("1".equals((listAdapter.getItem(position)
								.getIsStoreSign()))) {
							if ("1".equals(finishSign)) {
								Intent intent = new Intent(mContext,
										SaleOrderGoodsDetailActivity.class);
								intent.putExtra("detailId", listDatas.get(position).getDetailId());
								intent.putExtra("isChuku", isChuku);
								startActivity(intent);
							} else {
								if ("1".equals((listAdapter.getItem(position)
										.getGiftSign()))) {
									return;
								} else {
									Intent intent = new Intent(mContext,
											SaleOrderStorageActivity.class);
									intent.putExtra("type", "update");
									intent.putExtra("parentId", id);
									intent.putExtra("comId", comId);
									intent.putExtra("goodsId", listDatas
											.get(position).getGoodsId());
									intent.putExtra("goodsName", listDatas
											.get(position).getGoodsName());
									intent.putExtra("isChuku", isChuku);
									// The delivery area is passed only when the server enabled
									// goods filtering. The base id is passed every time, even when
									// empty.
									if ("1".equals(filterGoods)) {
										intent.putExtra("radiateAreaId",
												radiateAreaId);
									}
									intent.putExtra("baseId", baseId);

									startActivityForResult(intent, 8);
								}
							}
						}
					}
				});

		// Tapping the delete icon only asks for confirmation and remembers the row. The actual
		// deletion happens in onClick when the OK button is pressed.
		listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view,
					int position) {
				if (view.getId() == R.id.iv_delete) {
					showAlertDialog();
					// onClick matches this exact text to choose deleteGoods(""), so the two
					// strings must stay identical.
					mTextViewMsg.setText("是否确定删除商品？");
					currentPosition = position;
				}
			}
		});

		// Only the fenddu phone field is watched. Typing in the other edit fields does not set
		// hasChange on its own.
		et_phone.addTextChangedListener(textWatcher);
	}

	/**
	 * Loads the field settings. Outbound requests add a menuSource parameter so the server can
	 * return the outbound settings.
	 */
	public void getSet() {
		condition = GET_SET;
		myProgressDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		if (isChuku) {
			params.addBodyParameter("menuSource","销售出库");
		}
		params.addBodyParameter("shopComId",
				StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		netUtil.getNetPostRequest(base_url
				+ "/MobilePhoneAction.do?method=getClientPersonnelDepSet",
				params);
	}

	/**
	 * Reloads the header and the goods rows for id. The GET_DATA branch of the listener replaces
	 * listDatas with the result.
	 */
	public void getDataList() {
		condition = GET_DATA;
		myProgressDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId",
				StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("id", id);
		if (isChuku) {
			netUtil.getNetPostRequest(base_url
					+ "/PhoneOutStoreAction.do?method=getOutStoreDetail", params);
		} else {
			netUtil.getNetPostRequest(base_url
					+ "/PhoneOutStoreOrderAction.do?method=getOutStoreOrderDetail", params);
		}

	}

	/**
	 * Asks the server for the default department and personnel of the chosen client. The
	 * AFTERCHOOSECLIENT branch applies the answer and clears whichever default is missing.
	 */
	public void afterChooseclient() {
		condition = AFTERCHOOSECLIENT;
		myProgressDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId",
				StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("clientId", clientId);
		netUtil.getNetPostRequest(base_url
				+ "/MobilePhoneAction.do?method=afterChooseClient", params);
	}

	/**
	 * Posts the whole header. An empty id makes the server create the document; the SAVE reply
	 * then supplies the new id and number.
	 */
	public void save() {
		condition = SAVE;
		myProgressDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId",
				StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("id", id);
		params.addBodyParameter("comId", comId);
		params.addBodyParameter("clientId", clientId);
		params.addBodyParameter("comPersonnelId", comPersonnelId);
		params.addBodyParameter("comDepartmentId", comDepartmentId);
		params.addBodyParameter("number", tv_number.getText().toString());
		params.addBodyParameter("dates", tv_date.getText().toString());
		params.addBodyParameter("sendModeId", sendModeId);
		params.addBodyParameter("sellSettlementWayId", sellSettlementWayId);

		// Only the fields of the visible layout are sent. The fenddu layout sends base, phone,
		// address and remark. The other layout sends invoice type, delivery area, freight company,
		// contact, phone, address, remark and summary from the *_zc fields.
		if (isFenddu) {
			params.addBodyParameter("clientTel", et_phone.getText()
					.toString());
			params.addBodyParameter("baseId", baseId); // 基地
			params.addBodyParameter("clientAddress", et_address.getText()
					.toString()); // 地址
			params.addBodyParameter("remark", et_remark.getText().toString());
		} else {
			params.addBodyParameter("invoiceTypeId", invoiceTypeId); // 发票类型
			// Outbound documents send the delivery area id, while orders send the displayed area
			// name under the same parameter.
			if (isChuku) {
				params.addBodyParameter("radiateArea", radiateAreaId);
			} else {
				params.addBodyParameter("radiateArea", tv_radiateArea.getText()
						.toString());
			}
			params.addBodyParameter("freightComId", freightComId);
			params.addBodyParameter("freightComName", tv_logisticsCom.getText().toString());
			params.addBodyParameter("clientPersonnelId", clientPersonnelId);
			params.addBodyParameter("clientTel", et_phone_zc.getText()
					.toString());
			params.addBodyParameter("clientAddress", et_address_zc.getText()
					.toString());
			params.addBodyParameter("remark", et_remark_zc.getText().toString());
			params.addBodyParameter("summary", et_summary_zc.getText().toString());
		}

		if (isChuku) {
			netUtil.getNetPostRequest(base_url
					+ "/PhoneOutStoreAction.do?method=saveOrder", params);
		} else {
			netUtil.getNetPostRequest(base_url
					+ "/PhoneOutStoreOrderAction.do?method=saveOrder", params);
		}


	}

	/**
	 * Submits the saved document. btnSubmit calls this only when hasChange is false.
	 */
	public void commit() {
		condition = COMMIT;
		myProgressDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId",
				StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("id", id);
		if (isChuku) {
			netUtil.getNetPostRequest(base_url
					+ "/PhoneOutStoreAction.do?method=finishOrder", params);
		} else {
			netUtil.getNetPostRequest(base_url
					+ "/PhoneOutStoreOrderAction.do?method=finishOrder", params);
		}
	}

	/**
	 * isContinue is "" on the first attempt. If the server answers state "2", the user is asked
	 * again and, on OK, the call is repeated with "1".
	 */
	public void deleteGoods(String isContinue) {
		condition = DELETE_GOODS;
		myProgressDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId",
				StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("parentId", id);
		// currentPosition must still index a row of listDatas. The list is reloaded only after a
		// successful delete, so the index stays valid while the dialog is open.
		params.addBodyParameter("id", listDatas.get(currentPosition)
				.getDetailId());
		params.addBodyParameter("isContinue", isContinue);

		if (isChuku) {
			netUtil.getNetPostRequest(base_url
					+ "/PhoneOutStoreAction.do?method=deleteOrderDetail", params);
		} else {
			netUtil.getNetPostRequest(base_url
					+ "/PhoneOutStoreOrderAction.do?method=deleteOrderDetail", params);
		}
	}

	public void batchPrint() {
		condition = BATCHPRINT;
		myProgressDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId",
				StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		// Sends the single document id as the ids list. The reply's first result is shown in the
		// print dialog.
		params.addBodyParameter("ids", id);

		if (isChuku) {
			netUtil.getNetPostRequest(base_url
					+ "/PhoneOutStoreAction.do?method=batchPrint", params);
		} else {
			netUtil.getNetPostRequest(base_url
					+ "/PhoneOutStoreOrderAction.do?method=batchPrint", params);
		}
	}

	public void cancelOrder() {
		condition = CANCEL;
		myProgressDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId",
				StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("id", id);

		if (isChuku) {
			netUtil.getNetPostRequest(base_url
					+ "/PhoneOutStoreAction.do?method=cancelFinish", params);
		} else {
			netUtil.getNetPostRequest(base_url
					+ "/PhoneOutStoreOrderAction.do?method=cancelfinish", params);
		}

	}

	/**
	 * Unlike the other actions, this uses a single endpoint for both document kinds.
	 */
	public void invalidateOrder() {
		condition = INVALIDATE;
		myProgressDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId",
				StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("id", id);

		netUtil.getNetPostRequest(base_url
				+ "/SellOutStoreAction.do?method=invalidate", params);
	}

	/**
	 * Every reply is dispatched on condition as it stands when the reply arrives. The branch
	 * therefore depends on no other request having overwritten condition in between.
	 */
	private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

		@Override
		public void onResponseSucceed(String response, String tag) {
			// Replies that arrive after the activity has started finishing are dropped, so no
			// views or dialogs are touched.
			if (isFinishing()) {
				return;
			}
			try {
				// The GET_DATA branch fills every header field, both layouts and the totals from
				// the parsed document. Each clear icon is shown only for a non-empty name, via
				// showClear.
				if (condition == GET_DATA) {
					myProgressDialog.dismiss();
					SaleOuderAddBean model = ParseUtils.parseJson(response,
							SaleOuderAddBean.class);
					if (model.getState().equals("1")) {
						tv_com.setText(model.getComName());
						comId = model.getComId();
						showClear(model.getComName(), iv_clear_com);
						tv_date.setText(model.getDates());
						tv_number.setText(model.getNumber());
						tv_client.setText(model.getClientName());
						clientId = model.getClientId();
						showClear(model.getClientName(), iv_clear_client);

						tv_comDepartment.setText(model.getComDepartmentName());
						comDepartmentId = model.getComDepartmentId();
						showClear(model.getComDepartmentName(),
								iv_clear_comDepartment);

						tv_comPersonnel.setText(model.getComPersonnelName());
						comPersonnelId = model.getComPersonnelId();
						showClear(model.getComPersonnelName(),
								iv_clear_comPersonnel);


						tv_sendMode.setText(model.getSendModeName());
						sendModeId = model.getSendModeId();
						showClear(model.getSendModeName(), iv_clear_sendMode);

						tv_sellSettlementWay.setText(model
								.getSellSettlementWayName());
						sellSettlementWayId = model.getSellSettlementWayId();
						// radiateAreaId is stored here, while the area name is set into its view a
						// few lines below.
						radiateAreaId = model.getRadiateAreaId();
						showClear(model.getSellSettlementWayName(),
								iv_clear_sellSettlementWay);


						tv_invoiceType.setText(model.getInvoiceTypeName());
						invoiceTypeId = model.getInvoiceTypeId();
						showClear(model.getInvoiceTypeName(),
								iv_clear_invoiceType);

						tv_radiateArea.setText(model.getRadiateArea());

						showClear(model.getRadiateArea(), iv_clear_radiateArea);

						tv_logisticsCom.setText(model.getFreightComName());
						freightComId = model.getFreightComId();
						showClear(model.getFreightComName(),
								iv_clear_logisticsCom);
						tv_linkPersonnel.setText(model
								.getClientPersonnelName());
						clientPersonnelId = model.getClientPersonnelId();
						showClear(model.getClientPersonnelName(),
								iv_clear_linkPersonnel);

						// Both layouts' phone, address and remark fields get the same values, so
						// whichever layout is visible shows them.
						et_phone_zc.setText(model.getClientTel());
						et_phone.setText(model.getClientTel());
						et_address_zc.setText(model.getClientAddress());
						et_address.setText(model.getClientAddress());
						et_remark_zc.setText(model.getRemark());
						et_remark.setText(model.getRemark());
						et_summary_zc.setText(model.getSummary());


						tv_base.setText(model.getBaseName());
						baseId = model.getBaseId();
						showClear(model.getBaseName(), iv_clear_base);
						tv_totalCount.setText(model.getSumNum());
						tv_totalMoney.setText(model.getSumTotal());
						tv_sumCostTotal.setText(model.getSumCostTotal());
						tv_sumMaoli.setText(model.getSumMaoLi());

						List<SaleOuderAddBean.ResultBean> result = model
								.getResult();
						listDatas.clear();
						listDatas.addAll(result);
						listAdapter.notifyDataSetChanged();

						// Once a document exists, its company and client are locked and their
						// clear icons are hidden.
						tv_com.setEnabled(false);
						tv_client.setEnabled(false);
						iv_clear_com.setVisibility(View.GONE);
						iv_clear_client.setVisibility(View.GONE);

						// Filling et_phone above fires the text watcher, which sets hasChange. The
						// flag is reset 500 ms later so a freshly loaded document counts as
						// unchanged.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								hasChange = false;
							}
						}, 500);

					} else {
						ZCUtils.showMsg(mContext, model.getMessage());
					}

				} else if (condition == SAVE) {
					myProgressDialog.dismiss();
					JSONObject object = new JSONObject(response);
					if (object.getString("state").equals("1")) {
						// The server assigns the document number on save. The returned id turns
						// later saves into updates and enables add goods, which needs a non-empty
						// number.
						tv_number.setText(object.getString("number")); // 保存成功后，单号系统赋值
						id = object.getString("id");
						ToastUtil.showLongToast("保存成功");
						btnSave.setText("修改");

						tv_com.setEnabled(false);
						tv_client.setEnabled(false);
						iv_clear_com.setVisibility(View.GONE);
						iv_clear_client.setVisibility(View.GONE);
						// Result code 2 goes back to the launching screen, here and after each
						// other successful change.
						setResult(2);
						hasChange = false;

					} else {
						ToastUtil.showLongToast(object.getString("message"));
					}

				} else if (condition == COMMIT) {
					myProgressDialog.dismiss();
					JSONObject object = new JSONObject(response);
					if (object.getString("state").equals("1")) {
						ToastUtil.showLongToast("提交成功");
						setResult(2);
						finish();
					} else {
						ToastUtil.showLongToast(object.getString("message"));
					}
				} else if (condition == DELETE_GOODS) {
					myProgressDialog.dismiss();
					JSONObject object = new JSONObject(response);
					if (object.getString("state").equals("1")) {
						ToastUtil.showLongToast("删除成功");
						getDataList();
						setResult(2);
					} else if (object.getString("state").equals("2")) {
						showAlertDialog();
						deleteMessage = object.getString("message");
						mTextViewMsg.setText(object.getString("message"));
					} else {
						ToastUtil.showLongToast(object.getString("message"));
					}
				} else if (condition == CANCEL) {

					myProgressDialog.dismiss();
					JSONObject object = new JSONObject(response);
					if (object.getString("state").equals("1")) {
						ToastUtil.showLongToast(object.getString("message"));
						setResult(2);
						finish();
					} else {
						ToastUtil.showLongToast(object.getString("message"));
					}

				} else if (condition == INVALIDATE) {
					myProgressDialog.dismiss();
					JSONObject object = new JSONObject(response);
					ToastUtil.showLongToast(object.getString("message"));
					setResult(2);
					if (object.getString("state").equals("1")) {
						finish();
					} else if (object.getString("state").equals("2")) {
						finish();
					}
				} else if (condition == GET_SET) {
					JSONObject object = new JSONObject(response);
					if (object.getString("state").equals("1")) {
						// has() is checked first because getString throws on a missing key, and
						// any exception lands in the catch below.
						if (object.has("invoiceTypeSign")) {
							invoiceTypeSign = object
									.getString("invoiceTypeSign");
						}
						if (object.has("sendModeSign")) {
							sendModeSign = object.getString("sendModeSign");
						}
						if (object.has("sellSettlementWaySign")) {
							sellSettlementWaySign = object
									.getString("sellSettlementWaySign");
						}
						if (object.has("radiateAreaSign")) {
							radiateAreaSign = object.getString("radiateAreaSign");
						}
						if (object.has("filterGoods")) {
							filterGoods = object.getString("filterGoods");
						}
						if (object.has("outStoreMaybeIncomeDateSign")) {
							outStoreMaybeIncomeDateSign = object
									.getString("outStoreMaybeIncomeDateSign");
						}
						if (object.has("clearDepartmentSign")) {
							clearDepartmentSign = object
									.getString("clearDepartmentSign");
						}


						// Each must marker is only ever made visible here, never hidden again. The
						// layout decides its starting visibility.
						if ("0".equals(invoiceTypeSign)) {
							tv_invoiceType_must.setVisibility(View.VISIBLE);
						}
						if ("0".equals(sendModeSign)) {
							tv_sendMode_must.setVisibility(View.VISIBLE);
						}
						if ("0".equals(sellSettlementWaySign)) {
							tv_sellSettlementWay_must.setVisibility(View.VISIBLE);
						}
						if ("0".equals(radiateAreaSign)) {
							tv_radiateArea_must.setVisibility(View.VISIBLE);
						}

						if (!TextUtils.isEmpty(id)) {
							getDataList();
						} else {
							myProgressDialog.dismiss();
						}


					} else {
						myProgressDialog.dismiss();
						ToastUtil.showLongToast(object.getString("message"));
					}
				} else if (condition == AFTERCHOOSECLIENT) {

					myProgressDialog.dismiss();
					JSONObject object = new JSONObject(response);
					if (object.getString("state").equals("1")) {
						if (object.has("comDepartmentId")) {
							comDepartmentId = object.getString("comDepartmentId");
							tv_comDepartment.setText(object.getString("comDepartmentName"));
							iv_clear_comDepartment.setVisibility(View.VISIBLE);
						} else {
							comDepartmentId = "";
							tv_comDepartment.setText("");
							iv_clear_comDepartment.setVisibility(View.GONE);
						}

						if (object.has("comPersonnelId")) {
							comPersonnelId = object.getString("comPersonnelId");
							tv_comPersonnel.setText(object.getString("comPersonnelName"));

							iv_clear_comPersonnel.setVisibility(View.VISIBLE);
						} else {
							comPersonnelId = "";
							tv_comPersonnel.setText("");
							iv_clear_comPersonnel.setVisibility(View.GONE);
						}

					} else {
						ToastUtil.showLongToast(object.getString("message"));
					}
				} else if (condition == BATCHPRINT) {
					myProgressDialog.dismiss();
					printBean = ParseUtils.parseJson(response,
							SaleOuderPrintBean.class);
					if (printBean.getState().equals("1")) {
						if (printBean.getResult() != null
								&& printBean.getResult().size() > 0) {
							SaleOuderPrintBean.ResultBean bean = printBean
									.getResult().get(0);
							bean.setType(isChuku ? 1 : 2);
							DialogPrint3.get().show(SaleOrderAddActivity.this, bean);
						}
					} else {
						ZCUtils.showMsg(mContext, printBean.getMessage());
					}
				} 
			} catch (Exception e) {
				if (alertDialog == null) {
					showAlertDialog();
					mButtonNO.setVisibility(View.GONE);
					mTextViewMsg.setText("登录超时请重新登录"); 
					mButtonOK.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							activityManager.finishAllActivity();
						}
					});
				}
			}

		}

		@Override
		public void onResponseFailure(String error, String tag) {
			if (isFinishing()) {
				return;
			}
			if (myProgressDialog != null) {
				myProgressDialog.dismiss();
			}
			if (error.contains("timed out") || error.contains("TimeoutException")) {
				ZCUtils.showMsg(mContext, "连接超时，请稍候重试！");
			} else if (error.contains("refused")) {
				ZCUtils.showMsg(mContext, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(mContext, error);
			}
		}
	};

	/**
	 * OK acts according to the text currently shown in the dialog. The delete text leads to a
	 * first delete, the invalidate text to invalidation, and the stored server delete message to a
	 * confirmed delete. Any other text, such as the login-timeout message, closes all activities.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_alert_ok:
			alertDialog.dismiss();
			if ("是否确定删除商品？".equals(mTextViewMsg.getText().toString())) {
				deleteGoods("");
			} else if ("确定作废该订单吗？".equals(mTextViewMsg.getText().toString())) {
				invalidateOrder();
			} else if (StringUtils.null2Length0(deleteMessage).equals(mTextViewMsg.getText()
					.toString())) {
				deleteGoods("1");
			}else {
				activityManager.finishAllActivity();
			}
			break;
		case R.id.btn_alert_no:
			alertDialog.dismiss();
			break;
		}
	}

	/**
	 * Handles taps on the form. Each picker uses its own request code (1–12), which
	 * onActivityResult matches to write the chosen id and name back.
	 */
	public void onViewClicked(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.ib_baseactivity_back:
			this.finish();
			break;
		case R.id.tv_delete:
			showAlertDialog();
			mTextViewMsg.setText("确定作废该订单吗？");
			break;

		case R.id.tv_print:// 打印
			batchPrint();
			break;
		case R.id.tv_date:// 单据日期
			DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil(
					this, tv_date.getText().toString());
			// hasChange is set only when the picker's OK is pressed, so cancelling the date picker
			// leaves the form unchanged.
			dateTimePickDialogUtil.dateTimePicKDialog(tv_date, null);
			dateTimePickDialogUtil
					.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {

						@Override
						public void onOkClickListener() {
							hasChange = true;
						}
					});
			break;
		case R.id.tv_com:// 公司
			intent = new Intent(this, ClientInfoQueryActivity.class);
			intent.putExtra("QUERYTITLE", "公司");
			intent.putExtra("ISNEWGETCOM", true);
			intent.putExtra("QUERYACTIVITY", true);
			startActivityForResult(intent, 1);
			break;
		// Clearing the company also clears every field that depends on it, through clearOther.
		case R.id.iv_clear_com:
			comId = "";
			tv_com.setText("");
			iv_clear_com.setVisibility(View.GONE);
			clearOther();
			hasChange = true;
			break;
		case R.id.tv_client:// 客户
			intent = new Intent(this, ClientInfoQueryActivity.class);
			intent.putExtra("QUERYACTIVITY", true);
			intent.putExtra("QUERYTITLE", "客户");
			intent.putExtra("TITLE", isChuku ? "销售出库" : "销售订单");
			intent.putExtra("menuSource", isChuku ? "销售出库" : "销售订单");
			intent.putExtra("comId", comId);

			startActivityForResult(intent, 2);
			break;
		// The personnel is always cleared with the client. The department is cleared only when the
		// server's clearDepartmentSign is "1".
		case R.id.iv_clear_client:
			clientId = "";
			tv_client.setText("");
			iv_clear_client.setVisibility(View.GONE);
			if ("1".equals(clearDepartmentSign)) {
				comDepartmentId = "";
				tv_comDepartment.setText("");
				iv_clear_comDepartment.setVisibility(View.GONE);
			}

			comPersonnelId = "";
			tv_comPersonnel.setText("");
			iv_clear_comPersonnel.setVisibility(View.GONE);
			hasChange = true;
			break;
		case R.id.tv_comDepartment:// 部门
			intent = new Intent(this, ClientInfoQueryActivity.class);
			intent.putExtra("QUERYACTIVITY", true);
			intent.putExtra("QUERYTITLE", "部门");
			intent.putExtra("TITLE1", "部门3");
			intent.putExtra("menuSource", isChuku ? "销售出库" : "销售订单");
			intent.putExtra("clientId", clientId);
			intent.putExtra("comId", comId);

			startActivityForResult(intent, 3);
			break;
		case R.id.iv_clear_comDepartment:
			comDepartmentId = "";
			tv_comDepartment.setText("");
			iv_clear_comDepartment.setVisibility(View.GONE);
			hasChange = true;
			break;
		case R.id.tv_comPersonnel:// 职员
			intent = new Intent(this, ClientInfoQueryActivity.class);
			intent.putExtra("QUERYACTIVITY", true);
			intent.putExtra("QUERYTITLE", "职员");
			intent.putExtra("menuSource", isChuku ? "销售出库" : "销售订单");
			intent.putExtra("clientId", clientId);

			startActivityForResult(intent, 4);
			break;
		case R.id.iv_clear_comPersonnel:
			comPersonnelId = "";
			tv_comPersonnel.setText("");
			iv_clear_comPersonnel.setVisibility(View.GONE);
			hasChange = true;
			break;

		case R.id.tv_sendMode:// 送货方式
			intent = new Intent(this, ClientInfoQueryActivity.class);
			intent.putExtra("QUERYACTIVITY", true);
			intent.putExtra("QUERYTITLE", "送货方式");
			intent.putExtra("comId", comId);
			startActivityForResult(intent, 5);
			break;
		case R.id.iv_clear_sendMode:
			sendModeId = "";
			tv_sendMode.setText("");
			iv_clear_sendMode.setVisibility(View.GONE);
			hasChange = true;
			break;
		case R.id.tv_sellSettlementWay:// 结算方式
			intent = new Intent(this, ClientInfoQueryActivity.class);
			intent.putExtra("QUERYACTIVITY", true);
			intent.putExtra("QUERYTITLE", "结算方式");
			intent.putExtra("comId", comId);
			startActivityForResult(intent, 6);
			break;
		case R.id.iv_clear_sellSettlementWay:
			sellSettlementWayId = "";
			tv_sellSettlementWay.setText("");
			iv_clear_sellSettlementWay.setVisibility(View.GONE);
			hasChange = true;
			break;
		case R.id.iv_clear_base:
			baseId = "";
			tv_base.setText("");
			iv_clear_base.setVisibility(View.GONE);
			hasChange = true;
			break;
		// Checks run in a fixed order and stop at the first failure. Company, client, department
		// and personnel are always required. Send mode, settlement way and delivery area are
		// required only when their sign is "0".
		case R.id.btnSave:// 保存
			if (TextUtils.isEmpty(comId)) {

				ZCUtils.showMsg(mContext, "公司不能为空");
				return;
			}
			if (TextUtils.isEmpty(clientId)) {
				ZCUtils.showMsg(mContext, "客户不能为空");
				return;
			}

			if (TextUtils.isEmpty(comDepartmentId)) {
				ZCUtils.showMsg(mContext, "部门不能为空");
				return;
			}

			if (TextUtils.isEmpty(comPersonnelId)) {
				ZCUtils.showMsg(mContext, "职员不能为空");
				return;
			}

			if ("0".equals(sendModeSign) && TextUtils.isEmpty(sendModeId)) {
				ZCUtils.showMsg(mContext, "送货方式不能为空");
				return;
			}
			if ("0".equals(sellSettlementWaySign) && TextUtils.isEmpty(sellSettlementWayId)) {
				ZCUtils.showMsg(mContext, "结算方式不能为空");
				return;
			}

			if ("0".equals(radiateAreaSign) && TextUtils.isEmpty(radiateAreaId)) {
				ZCUtils.showMsg(mContext, "配送区域不能为空");
				return;
			}

			// Base is required only for a fenddu sales order. Every other case checks the invoice
			// type instead, and only when invoiceTypeSign is "0".
			if (isFenddu && !isChuku) {//出库暂时无基地
				if (TextUtils.isEmpty(baseId)) {
					ZCUtils.showMsg(mContext, "基地不能为空");
					myProgressDialog.dismiss();
					return;
				}
			} else {
				if ("0".equals(invoiceTypeSign) && TextUtils.isEmpty(invoiceTypeId)) {
					ZCUtils.showMsg(mContext, "发票类型不能为空");
					return;
				}

			}

			save();
			break;
		case R.id.btnSubmit: {// 提交
			// Submitting unsaved edits is refused, so the server always finishes the last saved
			// state.
			if (hasChange) {
				ZCUtils.showMsg(mContext, "请先保存整单");
				return;
			}
			commit();
		}
		break;
		case R.id.iv_clear_invoiceType:
			invoiceTypeId = "";
			tv_invoiceType.setText("");
			iv_clear_invoiceType.setVisibility(View.GONE);
			hasChange = true;
			break;

		case R.id.iv_clear_radiateArea:
			radiateAreaId = "";
			tv_radiateArea.setText("");
			iv_clear_radiateArea.setVisibility(View.GONE);
			hasChange = true;
			break;

		case R.id.iv_clear_logisticsCom:
			freightComId = "";
			tv_logisticsCom.setText("");
			iv_clear_logisticsCom.setVisibility(View.GONE);
			hasChange = true;
			break;

		case R.id.iv_clear_linkPersonnel:
			clientPersonnelId = "";
			tv_linkPersonnel.setText("");
			iv_clear_linkPersonnel.setVisibility(View.GONE);
			hasChange = true;
			break;

		case R.id.tv_invoiceType:// 发票类型
			intent = new Intent(this, ClientInfoQueryActivity.class);
			intent.putExtra("QUERYACTIVITY", true);
			intent.putExtra("QUERYTITLE", "发票类型");
			startActivityForResult(intent, 9);
			break;

		case R.id.tv_base:// 基地
			intent = new Intent(this, ClientInfoQueryActivity.class);
			intent.putExtra("QUERYACTIVITY", true);
			intent.putExtra("QUERYTITLE", "基地");
			startActivityForResult(intent, 7);
			break;
		case R.id.tv_radiateArea:// 配送区域
			intent = new Intent(this, ClientInfoQueryActivity.class);
			intent.putExtra("QUERYACTIVITY", true);
			intent.putExtra("QUERYTITLE", "配送区域");
			intent.putExtra("comId", comId);
			startActivityForResult(intent, 10);
			break;
		case R.id.tv_logisticsCom:// 物流公司
			intent = new Intent(this, ClientInfoQueryActivity.class);
			intent.putExtra("QUERYACTIVITY", true);
			intent.putExtra("QUERYTITLE", "物流公司");
			intent.putExtra("comId", comId);
			startActivityForResult(intent, 11);
			break;
		case R.id.tv_linkPersonnel:// 联系人
			intent = new Intent(this, ClientInfoQueryActivity.class);
			intent.putExtra("QUERYACTIVITY", true);
			intent.putExtra("QUERYTITLE", "联系人");
			intent.putExtra("clientId", clientId);
			startActivityForResult(intent, 12);
			break;
		// The expanded state is read from the label text, so the toggle depends on these two
		// strings.
		case R.id.ll_expend:
			if (tv_expend.getText().toString().equals("收起")) {
				tv_expend.setText("展开");
				iv_expend.setImageResource(R.drawable.group_down);
				ll_bottom.setVisibility(View.GONE);
			} else {
				tv_expend.setText("收起");
				iv_expend.setImageResource(R.drawable.group_up);
				ll_bottom.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_addGoods:
			// Goods can be added only to a saved document: the number must be present, which it is
			// only after a load or save, and there must be no unsaved edits.
			if (hasChange || TextUtils.isEmpty(tv_number.getText().toString())) {
				ZCUtils.showMsg(mContext, "请先保存整单");
				return;
			}
			Intent intent1 = new Intent(this, AddGoodsActivity.class);
			intent1.putExtra("cusId", clientId);
			intent1.putExtra("clientName", tv_client.getText().toString());

			intent1.putExtra("comId", comId);
			intent1.putExtra("depId", comDepartmentId);
			intent1.putExtra("from", "saleOrder");
			intent1.putExtra("parentId", id);

			if ("1".equals(filterGoods)) {
				intent1.putExtra("radiateAreaId", radiateAreaId);
			}
			intent1.putExtra("baseId", baseId);
			intent1.putExtra("isChuku", isChuku);
			// Request code 8 is shared with the storage editor. Its result reloads the rows.
			startActivityForResult(intent1, 8);
			break;
		case R.id.btn_cancelfinish:// 取消提交

			cancelOrder();
			break;

		default:
			break;
		}
	}

	/**
	 * View mode hides the edit actions, shows cancel-submit, disables every input and blanks the
	 * hints so empty fields show nothing. Otherwise a non-empty id selects edit mode, and the
	 * delete action appears only for outbound documents.
	 */
	private void setFinishSign() {
		if ("1".equals(finishSign)) {

			tv_title.setText(isChuku ? "查看出库单" : "查看销售单");
			tv_addGoods.setVisibility(View.GONE);
			btnSave.setVisibility(View.GONE);
			btnSubmit.setVisibility(View.GONE);
			btn_cancelfinish.setVisibility(View.VISIBLE);

			tv_com.setEnabled(false);
			tv_date.setEnabled(false);
			tv_client.setEnabled(false);
			tv_comDepartment.setEnabled(false);
			tv_comPersonnel.setEnabled(false);
			tv_sendMode.setEnabled(false);
			tv_sellSettlementWay.setEnabled(false);
			tv_invoiceType.setEnabled(false);
			tv_radiateArea.setEnabled(false);
			tv_logisticsCom.setEnabled(false);
			tv_linkPersonnel.setEnabled(false);
			et_phone_zc.setEnabled(false);
			et_phone.setEnabled(false);
			et_address_zc.setEnabled(false);
			et_address.setEnabled(false);
			et_remark_zc.setEnabled(false);
			et_remark.setEnabled(false);
			et_summary_zc.setEnabled(false);

			tv_base.setEnabled(false);

			tv_com.setHint("");
			tv_date.setHint("");
			tv_client.setHint("");
			tv_comDepartment.setHint("");
			tv_comPersonnel.setHint("");
			tv_sendMode.setHint("");
			tv_sellSettlementWay.setHint("");
			tv_invoiceType.setHint("");
			tv_radiateArea.setHint("");
			tv_logisticsCom.setHint("");
			tv_linkPersonnel.setHint("");
			et_phone_zc.setHint("");
			et_phone.setHint("");
			et_address_zc.setHint("");
			et_address.setHint("");
			et_remark_zc.setHint("");
			et_remark.setHint("");
			et_summary_zc.setHint("");
			tv_base.setHint("");

		} else {
			if (!TextUtils.isEmpty(id)) { // id是空就是新增，否则为修改
				tv_title.setText(isChuku ? "修改出库单" : "修改销售单");
				btnSave.setText("修改");

				if (isChuku) {
					tv_delete.setVisibility(View.VISIBLE);
				}
			}
			btnSave.setVisibility(View.VISIBLE);
			btnSubmit.setVisibility(View.VISIBLE);
			btn_cancelfinish.setVisibility(View.GONE);

		}
	}

	/**
	 * The clear icon is shown only in edit mode and only for non-empty text.
	 */
	private void showClear(String text, ImageView iv_clear_com2) {
		if ("1".equals(finishSign)) {
			iv_clear_com2.setVisibility(View.GONE);
		} else {
			if (TextUtils.isEmpty(text)) {
				iv_clear_com2.setVisibility(View.GONE);
			} else {
				iv_clear_com2.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Only result code 2 is handled. Every branch reads extras from data without a null check.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1 && resultCode == 2) {// 公司
			String id = data.getStringExtra("Id");
			String name = data.getStringExtra("Name");
			// Choosing a different company clears all dependent fields. Choosing the same company
			// again keeps them.
			if (!id.equals(comId)) {
				clearOther();
			}
			comId = id;
			tv_com.setText(name);
			iv_clear_com.setVisibility(View.VISIBLE);
			hasChange = true;

		} else if (requestCode == 2 && resultCode == 2) {// 客户
			String id = data.getStringExtra("Id");
			String name = data.getStringExtra("Name");
			String radiateId = data.getStringExtra("radiateAreaId");
			String radiateName = data.getStringExtra("radiateAreaName");
			String invoiceTypeId = data.getStringExtra("invoiceTypeId");
			String invoiceTypeName = data.getStringExtra("invoiceTypeName");
			String freightId = data.getStringExtra("freightComId");
			String freightName = data.getStringExtra("freightComName");
			String personnelId = data.getStringExtra("clientPersonnelId");
			String personnelName = data.getStringExtra("clientPersonnelName");
			String clientTel = data.getStringExtra("clientTel");
			String clientAddress = data.getStringExtra("clientAddress");
			String defaultFreightComSign = data.getStringExtra("defaultFreightComSign");

			radiateAreaId = radiateId;
			tv_radiateArea.setText(radiateName);
			showClear(radiateName, iv_clear_radiateArea);

			tv_invoiceType.setText(invoiceTypeName);
			// The local variable shadows the field, so the field has to be addressed through this.
			this.invoiceTypeId = invoiceTypeId;
			showClear(invoiceTypeName, iv_clear_invoiceType);
			tv_linkPersonnel.setText(personnelName);
			clientPersonnelId = personnelId;
			showClear(personnelName, iv_clear_linkPersonnel);

			et_phone_zc.setText(clientTel);
			et_phone.setText(clientTel);

			et_address_zc.setText(clientAddress);
			et_address.setText(clientAddress);

			// The freight company is replaced only when the client marks it as default. Otherwise
			// the current choice stays.
			if ("1".equals(defaultFreightComSign)) {
				tv_logisticsCom.setText(freightName);
				freightComId = freightId;
				showClear(freightName, iv_clear_logisticsCom);
			}

			clientId = id;
			tv_client.setText(name);
			iv_clear_client.setVisibility(View.VISIBLE);
			hasChange = true;

			afterChooseclient();

		} else if (requestCode == 3 && resultCode == 2) {// 部门
			String id = data.getStringExtra("Id");
			String name = data.getStringExtra("Name");
			comDepartmentId = id;
			tv_comDepartment.setText(name);
			iv_clear_comDepartment.setVisibility(View.VISIBLE);
			hasChange = true;

		} else if (requestCode == 4 && resultCode == 2) {// 职员
			String id = data.getStringExtra("Id");
			String name = data.getStringExtra("Name");

			// A personnel record flagged as default ("1") also brings its department, which
			// overwrites the current department.
			String defaultSign = data.getStringExtra("defaultSign");
			if ("1".equals(defaultSign)) {
				String comDepartmentId = data.getStringExtra("comDepartmentId");
				String comDepartmentName = data.getStringExtra("comDepartmentName");
				this.comDepartmentId = comDepartmentId;
				tv_comDepartment.setText(comDepartmentName);
				iv_clear_comDepartment.setVisibility(View.VISIBLE);
			}

			comPersonnelId = id;
			tv_comPersonnel.setText(name);
			iv_clear_comPersonnel.setVisibility(View.VISIBLE);
			hasChange = true;

		} else if (requestCode == 5 && resultCode == 2) {// 送货方式
			String id = data.getStringExtra("Id");
			String name = data.getStringExtra("Name");
			sendModeId = id;
			tv_sendMode.setText(name);
			iv_clear_sendMode.setVisibility(View.VISIBLE);
			hasChange = true;

		} else if (requestCode == 6 && resultCode == 2) {// 结算方式
			String id = data.getStringExtra("Id");
			String name = data.getStringExtra("Name");
			sellSettlementWayId = id;
			tv_sellSettlementWay.setText(name);
			iv_clear_sellSettlementWay.setVisibility(View.VISIBLE);
			hasChange = true;

	} else if (requestCode == 7 && resultCode == 2) {// 基地
		String id = data.getStringExtra("Id");
		String name = data.getStringExtra("Name");
		baseId = id;
		tv_base.setText(name);
		iv_clear_base.setVisibility(View.VISIBLE);
		hasChange = true;

	} else if (requestCode == 8 && resultCode == 2) {// 添加商品
		getDataList();
	} else if (requestCode == 9 && resultCode == 2) {// 发票类型
		String id = data.getStringExtra("Id");
		String name = data.getStringExtra("Name");
		invoiceTypeId = id;
		tv_invoiceType.setText(name);
		iv_clear_invoiceType.setVisibility(View.VISIBLE);
		hasChange = true;
	} else if (requestCode == 10 && resultCode == 2) {// 配送区域
		String id = data.getStringExtra("Id");
		String name = data.getStringExtra("Name");
		radiateAreaId = id;
		tv_radiateArea.setText(name);
		iv_clear_radiateArea.setVisibility(View.VISIBLE);
		hasChange = true;
	} else if (requestCode == 11 && resultCode == 2) {// 物流公司
		String id = data.getStringExtra("Id");
		String name = data.getStringExtra("Name");
		freightComId = id;
		tv_logisticsCom.setText(name);
		iv_clear_logisticsCom.setVisibility(View.VISIBLE);
		hasChange = true;
	} else if (requestCode == 12 && resultCode == 2) {// 联系人
		// This branch writes the phone and address fields of both layouts.
		String clientTel = data.getStringExtra("clientTel");
		String clientAddress = data.getStringExtra("clientAddress");
		String id = data.getStringExtra("clientPersonnelId");
		clientPersonnelId = id;
		String name = data.getStringExtra("clientPersonnelName");
		tv_linkPersonnel.setText(name);

		et_phone.setText(clientTel);
		et_address.setText(clientAddress);
		et_phone_zc.setText(clientTel);
		et_address_zc.setText(clientAddress);

		iv_clear_linkPersonnel.setVisibility(View.VISIBLE);
		hasChange = true;
	} else if (requestCode == 99 && resultCode == 2) {// 打印
		if (printBean != null && printBean.getState().equals("1")) {
			if (printBean.getResult() != null
					&& printBean.getResult().size() > 0) {
				SaleOuderPrintBean.ResultBean bean = printBean
						.getResult().get(0);
				bean.setType(isChuku ? 1 : 2);
				DialogPrint3.get().show(SaleOrderAddActivity.this, bean);
			}
		}
	}
}

/**
 * Only afterTextChanged does anything. It also fires on programmatic setText, which is why the
 * GET_DATA branch resets hasChange afterwards.
 */
TextWatcher textWatcher = new TextWatcher() {

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		hasChange = true;
	}
};

	/**
	 * Resets every header field except company, date, number and id, in both layouts. It is used
	 * when the company is cleared or changed, so no selection from the previous company survives.
	 */
	private void clearOther() {
		clientId = "";
		tv_client.setText("");
		iv_clear_client.setVisibility(View.GONE);

		comDepartmentId = "";
		tv_comDepartment.setText("");
		iv_clear_comDepartment.setVisibility(View.GONE);

		comPersonnelId = "";
		tv_comPersonnel.setText("");
		iv_clear_comPersonnel.setVisibility(View.GONE);

		sendModeId = "";
		tv_sendMode.setText("");
		iv_clear_sendMode.setVisibility(View.GONE);

		// Only the id is reset here. The area's text and clear icon are reset further down.
		radiateAreaId = "";

		sellSettlementWayId = "";
		tv_sellSettlementWay.setText("");
		iv_clear_sellSettlementWay.setVisibility(View.GONE);

		baseId = "";
		tv_base.setText("");
		iv_clear_base.setVisibility(View.GONE);

		invoiceTypeId = "";
		tv_invoiceType.setText("");
		iv_clear_invoiceType.setVisibility(View.GONE);
		tv_radiateArea.setText("");
		iv_clear_radiateArea.setVisibility(View.GONE);
		freightComId = "";
		tv_logisticsCom.setText("");
		iv_clear_logisticsCom.setVisibility(View.GONE);


		clientPersonnelId = "";
		tv_linkPersonnel.setText("");
		iv_clear_linkPersonnel.setVisibility(View.GONE);

		et_phone_zc.setText("");
		et_phone.setText("");
		et_address_zc.setText("");
		et_address.setText("");
		et_remark_zc.setText("");
		et_remark.setText("");
		et_summary_zc.setText("");
	}

}
