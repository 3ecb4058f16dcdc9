/*
 * Shows the details of one shipment, looked up by the id passed in the intent, and lets the user
 * send a freight amount for it. onCreate binds the views in initView, then initData reads the
 * order id and the saved token, attaches the row adapter and calls getData. getData posts to the
 * server and fills the header labels, the freight field, the total and beanList from the parsed
 * reply. Tapping the confirm label calls submitData, which posts the typed freight with the same
 * token and order id, locks the label while the request runs and closes the screen on success.
 * Both network callbacks return at once if the activity is finishing.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.bean.WareHouseMyBean;
import com.solrinix.app.bean.YunFeiBean;
import com.solrinix.app.client.bean.DeliveryMingXiBean;
import com.solrinix.app.client.bean.MyBaseBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.NoScrollListView;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DeliveryMingXiActivity extends BaseSingleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Header labels: getData hides each one whose field comes back empty or null, and otherwise
	 * shows the trimmed value after a fixed caption.
	 */
	private TextView txt_data;
	private TextView txt_danhao;
	private TextView txt_gongsi;
	private TextView txt_clientname;
	private TextView txt_wuliugs;
	private TextView txt_wuliunumber;
	private TextView txt_freightNetwork;
	private TextView tv_storageManagerIds;
	private TextView txt_freightComTel;
	private TextView txt_driverPhone;
	private TextView mTvNumberSum;
	private TextView mTvRemake;
	private TextView txt_cheliang;
	private TextView txt_phonenumber;
	private TextView txt_zhujiashi;
	private TextView txt_fujiashi;

	private TextView txt_registrationMark;// 临时车辆
	private TextView txt_tempDriver;// 司机
	private TextView txt_tempDriverPhone;// 电话
	private TextView mScanTv;
	private ProgressBar mProgress;   //进度条
	/**
	 * Rows are read straight from beanList, so the list must be refilled before this adapter is
	 * notified.
	 */
	private MyListAdapter myListAdapter;  //ListView适配器
	private NoScrollListView mListView;
	/**
	 * Set to this in onCreate before any other setup, and used for messages, request URLs and row
	 * inflation.
	 */
	private Context context;
	/**
	 * Taken from the intent extra "id"; sent as "id" when loading and as "sendGoodsId" when
	 * submitting.
	 */
	private String orderId;

	/**
	 * Read from shared preferences under "token_id", with an empty string when absent, and sent
	 * with both requests.
	 */
	private String tokenId;

	private EditText et_yunfei;

	private String hassend;


	/**
	 * Filled in place by clear then addAll, so the adapter keeps reading the same list object.
	 */
	private List<DeliveryMingXiBean.DetailInfoBean> beanList = new ArrayList<>();
	WareHouseMyBean myBean = new WareHouseMyBean();
	YunFeiBean yunfeiBean = new YunFeiBean();
	private boolean isOneDriver = false;
	String comid = "";
	int selectEtPos = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delivery_mingxi);
		Watermark.getInstance().show(this, Constant.WATERMARK);
		BarUtils.setStatusBarColor(this, 0);
		context = this;
		// initView must run before initData, because initData sets the adapter on mListView and
		// getData shows mProgress.
		initView();
		initData();
	}


	private void initData() {
		orderId = getIntent().getStringExtra("id");
		tokenId = SpUtils.getInstance(this).getString("token_id", "");
		myListAdapter = new MyListAdapter();
		mListView.setAdapter(myListAdapter);
		getData();
	}

	private void getData() {
		// The spinner is shown here and hidden again in whichever callback arrives.
		mProgress.setVisibility(View.VISIBLE);
		Map<String, String> map = new HashMap<>();
		map.put("tokenId", tokenId);
		// Appending an empty string turns a null id into the text "null" instead of a null map
		// value.
		map.put("id", orderId + "");

		netUtil.httpUtilsPostRequest(Murl.getsearchSendGoodsInfo(context), map, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int i) {
				// Skips all view work when the reply arrives after the screen has started closing.
				if (isFinishing()) return;
				mProgress.setVisibility(View.GONE);
				ZCUtils.showMsg(context, "无法连接服务器");
			}

			@Override
			public void onResponse(String s, int i) {
				if (isFinishing()) return;
				mProgress.setVisibility(View.GONE);
				try {

					Gson gson = new Gson();
					// A body that is not valid JSON, or a null getter used below, throws into the
					// catch at the end, which shows a generic error message.
					DeliveryMingXiBean bean = gson.fromJson(s, DeliveryMingXiBean.class);
					// Only a state of "1" fills the screen; any other state shows the server's
					// message and leaves the views as they are.
					if (TextUtils.equals("1", bean.getState())) {
						if (!TextUtils.isEmpty(bean.getDates())) {
							txt_data.setText("发货日期: " + bean.getDates().trim());
						} else {
							txt_data.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(bean.getNumber())) {
							txt_danhao.setText("发货单号: " + bean.getNumber().trim());
						} else {
							txt_danhao.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(bean.getComName())) {
							txt_gongsi.setText("公司名称: " + bean.getComName().trim());
						} else {
							txt_gongsi.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(bean.getClientName())) {
							txt_clientname.setText("客户名称: " + bean.getClientName().trim());
						} else {
							txt_clientname.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(bean.getFreightComName())) {
							txt_wuliugs.setText("物流公司: " + bean.getFreightComName().trim());
						} else {
							txt_wuliugs.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(bean.getFreightComNumber())) {
							txt_wuliunumber.setText("物流单号: " + bean.getFreightComNumber().trim());
						} else {
							txt_wuliunumber.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(bean.getFreightNetwork())) {
							txt_freightNetwork.setText("物流网点: " + bean.getFreightNetwork().trim());
						} else {
							txt_freightNetwork.setVisibility(View.GONE);
						}

						// Read from shared preferences with an empty default; the storage manager
						// line appears only when this value equals one of the two fixed ids below
						// and the names are not empty.
						String diy_id = SpUtils.getInstance(DeliveryMingXiActivity.this).getString("diy_id", "");

						if ("2024010001".equals(diy_id) || "2024070001".equals(diy_id)) {
							if (!TextUtils.isEmpty(bean.getStorageManagerNames())) {
								tv_storageManagerIds.setVisibility(View.VISIBLE);
								tv_storageManagerIds.setText("仓管: " + bean.getStorageManagerNames().trim());
							} else {
								tv_storageManagerIds.setVisibility(View.GONE);

							}
						} else {
							tv_storageManagerIds.setVisibility(View.GONE);
						}

						if (!TextUtils.isEmpty(bean.getFreightComTel())) {
							txt_freightComTel.setText("物流电话: " + bean.getFreightComTel().trim());
						} else {
							txt_freightComTel.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(bean.getComCarName())) {
							txt_cheliang.setText("车辆 :" + bean.getComCarName().trim());

						} else {
							txt_cheliang.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(bean.getFreightComDestTel())) {
							txt_phonenumber.setText("到货电话 :" + bean.getFreightComDestTel().trim());
						} else {
							txt_phonenumber.setVisibility(View.GONE);
						}

						if (!TextUtils.isEmpty(bean.getDriverName())) {
							txt_zhujiashi.setText("主驾驶: " + bean.getDriverName().trim());
						} else {
							txt_zhujiashi.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(bean.getDriverPhone())) {
							txt_driverPhone.setText("主驾驶电话: " + bean.getDriverPhone().trim());

						} else {
							txt_driverPhone.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(bean.getAssistantDriverName())) {
							txt_fujiashi.setText("副驾驶: " + bean.getAssistantDriverName().trim());
						} else {
							txt_fujiashi.setVisibility(View.GONE);
						}


						// 临时
						if (!TextUtils.isEmpty(bean.getRegistrationMark())) {
							txt_registrationMark.setText("临时车辆: " + bean.getRegistrationMark().trim());
						} else {
							txt_registrationMark.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(bean.getTempDriver())) {
							txt_tempDriver.setText("司机: " + bean.getTempDriver().trim());
						} else {
							txt_tempDriver.setVisibility(View.GONE);
						}
						if (!TextUtils.isEmpty(bean.getTempDriverPhone())) {
							txt_tempDriverPhone.setText("电话: " + bean.getTempDriverPhone().trim());
						} else {
							txt_tempDriverPhone.setVisibility(View.GONE);
						}

						// Prefills the editable freight with the server's amount as text; the
						// cursor is moved to the end two lines down so typing adds to that value.
						et_yunfei.setText("" + bean.getRealFreightMoney());

						mTvNumberSum.setText("数量合计: " + bean.getNum());

						mTvRemake.setText(!TextUtils.isEmpty(bean.getRemark()) ? bean.getRemark() : "");
						et_yunfei.setSelection(et_yunfei.getText().toString().trim().length());


						// When the freight sign is "1", the confirm label is hidden and the
						// freight field is locked, so no freight can be sent from this screen.
						if ("1".equals(bean.getFreightMoneySign())) {
							mScanTv.setVisibility(View.GONE);
							et_yunfei.setEnabled(false);
						}

						// The prompt to complete the freight rules is only a toast; the data is
						// still shown.
						if (bean.isLoseRule()) {
							ToastUtil.showShortToast("请完善物流运费规则相关信息");
						}

						beanList.clear();
						// A null detail list makes addAll throw, which reaches the catch after the
						// header labels are already filled.
						beanList.addAll(bean.getDetailInfo());
						myListAdapter.notifyDataSetChanged();
					} else {
						ZCUtils.showMsg(context, "" + bean.getMessage());
					}
				} catch (Exception e) {
					ZCUtils.showMsg(context, "错误");
				}
			}
		});
	}


	@Override
	public void onClick(View view) {
		// The back button closes the screen; the confirm label starts the freight submission.
		switch (view.getId()) {
			//返回
			case R.id.ib_baseactivity_back:
				finish();
				break;
			//发货
			case R.id.tv_confirm_deliver:
				submitData();
				break;
			default:
				break;
		}
	}


	private void submitData() {
		// Locking and greying the label before sending stops a second tap from sending the request
		// again; each failure path below unlocks it.
		mScanTv.setEnabled(false);
		mScanTv.setTextColor(Color.parseColor("#56000000"));
		mScanTv.setText("发货中");
		Map<String, String> map = new HashMap<>();
		map.put("tokenId", tokenId);
		map.put("sendGoodsId", orderId);
		// The freight is sent as the trimmed text typed by the user, with no check here, so an
		// empty field sends an empty string.
		map.put("freightMoney", et_yunfei.getText().toString().trim());
		netUtil.httpUtilsPostRequest(Murl.PayFreightMoney(context), map, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (isFinishing()) return;
				// The message joins the exception text, the request id and a fixed failure note.
				ZCUtils.showMsg(context, String.valueOf(e.getMessage())
						+ "-----" + id + "----连接服务器失败");
				mScanTv.setEnabled(true);
				mScanTv.setTextColor(Color.parseColor("#212121"));
				mScanTv.setText("发货");

			}

			@Override
			public void onResponse(String s, int i) {
				if (isFinishing()) return;
				Log.i("-------发货接口", s);


				try {
					Gson gson = new Gson();

					MyBaseBean bean = gson.fromJson(s, MyBaseBean.class);
					// State "1" means the freight was accepted; the screen then closes at once.
					if ("1".equals(bean.getState())) {
						mScanTv.setTextColor(Color.parseColor("#ffffff"));
						mScanTv.setText("发货完成");
						ZCUtils.showMsg(context, "发货完成");
						finish();
					} else {
						// The server's message is shown and the label unlocked so the user can
						// change the amount and try again.
						ZCUtils.showMsg(context, "" + bean.getMessage());
						mScanTv.setEnabled(true);
						mScanTv.setTextColor(Color.parseColor("#ffffff"));
						mScanTv.setText("发货");
					}
				} catch (Exception e) {
					// A reply that cannot be parsed restores the label the same way as a refused
					// one.
					mScanTv.setEnabled(true);
					mScanTv.setTextColor(Color.parseColor("#ffffff"));
					mScanTv.setText("发货");
					ZCUtils.showMsg(context, "错误");
				}
			}
		});
	}

	private void initView() {
		ImageButton mBackBt = (ImageButton) findViewById(R.id.ib_baseactivity_back);
		// The back button and the confirm label both use this activity's onClick.
		mBackBt.setOnClickListener(this);
		mProgress = (ProgressBar) findViewById(R.id.progress);
		mScanTv = (TextView) findViewById(R.id.tv_confirm_deliver);
		txt_data = (TextView) findViewById(R.id.txt_data);
		txt_danhao = (TextView) findViewById(R.id.txt_danhao);
		txt_gongsi = (TextView) findViewById(R.id.txt_gongsi);
		txt_clientname = (TextView) findViewById(R.id.txt_clientname);
		txt_wuliugs = (TextView) findViewById(R.id.txt_wuliugs);
		txt_wuliunumber = (TextView) findViewById(R.id.txt_wuliunumber);

		txt_cheliang = (TextView) findViewById(R.id.txt_cheliang);
		txt_phonenumber = (TextView) findViewById(R.id.txt_phonenumber);
		txt_zhujiashi = (TextView) findViewById(R.id.txt_zhujiashi);
		txt_fujiashi = (TextView) findViewById(R.id.txt_fujiashi);


		txt_freightNetwork = (TextView) findViewById(R.id.txt_freightNetwork);
		tv_storageManagerIds = (TextView) findViewById(R.id.tv_storageManagerIds);


		txt_freightComTel = (TextView) findViewById(R.id.txt_freightComTel);
		txt_driverPhone = (TextView) findViewById(R.id.txt_driverPhone);

		mTvNumberSum = (TextView) findViewById(R.id.txt_sumnumber);  //数量合计
		mTvRemake = (TextView) findViewById(R.id.tvRemake); //备注
		txt_registrationMark = (TextView) findViewById(R.id.txt_registrationMark);//临时车辆
		txt_tempDriver = (TextView) findViewById(R.id.txt_tempDriver);//司机
		txt_tempDriverPhone = (TextView) findViewById(R.id.txt_tempDriverPhone);//电话

		et_yunfei = (EditText) findViewById(R.id.et_yunfei);
		// Places the cursor after whatever text the layout gives the freight field before any data
		// arrives.
		et_yunfei.setSelection(et_yunfei.getText().toString().trim().length());
		mScanTv.setOnClickListener(this);
		mListView = (NoScrollListView) findViewById(R.id.mListView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//未使用
	}

	/**
	 *  内部类,ListView适配器
	 */
	public class MyListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null list counts as zero rows.
			return beanList == null ? 0 : beanList.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Inflates the row only when no recycled view is given; its two text views are kept in
			// the tag so reused rows skip the lookups.
			ListHolder holder = null;
			if (convertView == null) {
				holder = new ListHolder();
				convertView = View.inflate(context, R.layout.listitem_deliverymingxi1, null);
				holder.shopNameTv = (TextView) convertView.findViewById(R.id.shopNameTv);
				holder.sfTv = (TextView) convertView.findViewById(R.id.sfTv);
				convertView.setTag(holder);
			} else {
				holder = (ListHolder) convertView.getTag();
			}

			// 数据绑定
			holder.shopNameTv.setText("" + beanList.get(position).getGoodsName()); // 商品名称
			holder.sfTv.setText("" + beanList.get(position).getSendGoodsNum()); // 实发数量
			return convertView;
		}
	}

	/**
	 * Holds the goods-name and sent-quantity views of one row.
	 */
	private static class ListHolder {
		TextView shopNameTv;
		TextView sfTv;

	}


}
