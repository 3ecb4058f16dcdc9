/*
 * Screen for paying freight on a batch of shipping orders. Orders arrive from three sources: the
 * launching intent's ID extra, a typed number, or an HMS barcode scan. Each one is looked up on
 * the server by queryOrder, and the rows it returns are appended to beanList, which the list
 * adapter renders and whose quantity and freight totals are recomputed after every add or delete.
 * Confirming posts every row id plus the freight field's text, and closes the screen on success;
 * tokenId from preferences goes with every request.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.client.bean.MyBaseBean;
import com.solrinix.app.client.bean.PiLiangPayYunFeiBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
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

public class PiLiangPayYunFeiActivity extends BaseSingleActivity implements View.OnClickListener {

	private ListView mListView;
	EditText mOrderEt;
	Button mAddBt;
	TextView mOkBt;
	private MyListAdapter myListAdapter;
	private Context context;

	/**
	 * Shared row store. queryOrder appends to it, the delete buttons remove from it, the adapter
	 * draws it by position and SubmitOrd reads its ids.
	 */
	private List<PiLiangPayYunFeiBean.DataBean> beanList = new ArrayList<>();
	private TextView mAllNumTv;
	/**
	 * Read once in onCreate with an empty-string default, and sent as tokenId with both requests.
	 */
	private String tokenId;
	/**
	 * ID extra from the launching intent; when non-empty it is looked up once as a sendGoodsId,
	 * without the duplicate check.
	 */
	String number;
	TextView mScanTv;
	private TextView txt_wuliugs;
	private TextView txt_cheliang;
	/**
	 * Editable freight total, overwritten with the computed sum after each add or delete; its
	 * trimmed text at confirm time is what gets submitted as freightMoney.
	 */
	EditText txt_yunfei;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_piliangpayyunfei);
		Watermark.getInstance().show(this, Constant.WATERMARK);
		BarUtils.setStatusBarColor(this, Color.TRANSPARENT);

		context = PiLiangPayYunFeiActivity.this;
		initView();
		number = getIntent().getStringExtra("ID");
		tokenId = SpUtils.getInstance(this).getString("token_id", "");

		// Must follow initView, which assigns mListView, and precede the first queryOrder so the
		// response's notifyDataSetChanged reaches an attached adapter.
		myListAdapter = new MyListAdapter();
		mListView.setAdapter(myListAdapter);

		if (!TextUtils.isEmpty(number)) {
			queryOrder(number, 1);
		}

	}

	private void initView() {
		mAddBt = findViewById(R.id.addBt);
		mOrderEt = findViewById(R.id.orderEt);

		findViewById(R.id.ib_baseactivity_back).setOnClickListener(this);
		mAddBt.setOnClickListener(this);
		mOkBt = findViewById(R.id.okBt);
		mOkBt.setOnClickListener(this);
		mScanTv = findViewById(R.id.tv_confirm_deliver);
		mOkBt.setOnClickListener(this);
		mScanTv.setOnClickListener(this);

		mListView = findViewById(R.id.listView);
		mAllNumTv = findViewById(R.id.txt_heji);

		txt_wuliugs = findViewById(R.id.txt_wuliugs);
		txt_cheliang = findViewById(R.id.txt_cheliang);
		txt_yunfei = findViewById(R.id.txt_yunfei);

	}

	private void openCream() {
		HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().create();
		// 110 is the request code onActivityResult matches; change both together.
		ScanUtil.startScan(this, 110, options);
	}

	private void queryOrder(String outstorenumber, int typeNumber) {
		// Only typed or scanned numbers (type 0) are checked against rows already listed. Callers
		// have already switched a label to "正在查询", so a duplicate must restore labels and buttons
		// before returning.
		if (typeNumber == 0 && beanList.size() > 0) {
			for (int i = 0; i < beanList.size(); i++) {
				if (outstorenumber.equals(beanList.get(i).getOutStoreNumber())) {
					ZCUtils.showMsg(context, "重复添加");
					mAddBt.setEnabled(true);
					mScanTv.setText("扫描");
					mScanTv.setEnabled(true);
					mAddBt.setText("查询");
					return;
				}
			}
		}

		String key;
		// Chooses which server parameter carries the value: 1 sends it as sendGoodsId, 0 as
		// outStoreNumber.
		if (typeNumber == 1) {
			key = "sendGoodsId";
		} else if (typeNumber == 0) {
			key = "outStoreNumber";
		} else {
			key = "";
		}

		// Both lookup buttons stay disabled until a callback re-enables them, so a second lookup
		// cannot start while one is pending.
		mScanTv.setEnabled(false);
		mAddBt.setEnabled(false);
		// 请求一下服务器，若是正常单号就追加到ListView
		Map<String, String> parameterMap = new HashMap<>();
		parameterMap.put("tokenId", tokenId);
		parameterMap.put(key, outstorenumber);
		netUtil.httpUtilsPostRequest(Murl.searchSendGoodsInfo4BatchPay(context), parameterMap, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				// Once the activity is finishing, the callback skips all view updates.
				if (isFinishing()) {
					return;
				}
				mScanTv.setText("扫描");
				mScanTv.setEnabled(true);
				mAddBt.setEnabled(true);
				mAddBt.setText("查询");
				ZCUtils.showMsg(context, "链接服务器失败");
			}

			@Override
			public void onResponse(String response, int id) {
				if (isFinishing()) {
					return;
				}
				mAddBt.setText("查询");
				mScanTv.setText("扫描");
				mAddBt.setEnabled(true);
				mScanTv.setEnabled(true);
				try {
					PiLiangPayYunFeiBean bean = new Gson().fromJson(response, PiLiangPayYunFeiBean.class);
					if ("1".equals(bean.getState())) {
						// Returned rows are appended without a further duplicate check, and totals
						// are then summed over the whole list, not just the new rows.
						beanList.addAll(bean.getData());
						int allProducts = 0;
						double allYunFei = Double.parseDouble("0");
						// Example: rows with num "3" and "2" and freight "10.5" and "4" give
						// allProducts 5 and allYunFei 14.5. If a conversion throws, the rest of
						// that row is skipped, so a row whose num converts but whose freight
						// throws still adds its num.
						for (int i = 0; i < beanList.size(); i++) {
							try {
								int num = Mutils.string2int(beanList.get(i).getNum());
								allProducts += num;
								double money = Mutils.string2double(beanList.get(i).getFreightMoney());
								allYunFei += money;
							} catch (Exception e) {
								continue;
							}
						}


						mAllNumTv.setText(allProducts + "");
						txt_yunfei.setText(allYunFei + "");



						// Carrier and vehicle labels take the latest response's values, replacing
						// earlier ones.
						txt_cheliang.setText(bean.getComCar());
						txt_wuliugs.setText(bean.getFreightCom());

						myListAdapter.notifyDataSetChanged();
					} else {
						ZCUtils.showMsg(context, bean.getMessage() + "");
					}
				} catch (Exception e) {
					ZCUtils.showMsg(context, "错误");
				}
			}
		});
	}

	private static class ListHolder {
		TextView danhao;
		TextView numTv;

		TextView shuliang;

		TextView deleteTv;
	}

	public class MyListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Row count comes straight from beanList; getItem and getItemId are not used by
			// getView, which indexes beanList itself.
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

		@SuppressWarnings("deprecation")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ListHolder holder;
			// Inflates a row only when no recycled view is offered, caching its views in a holder
			// stored as the tag.
			if (convertView == null) {
				holder = new ListHolder();
				convertView = View.inflate(context, R.layout.listitem_deliverymingxi, null);
				holder.danhao = convertView.findViewById(R.id.danhao);
				holder.numTv = convertView.findViewById(R.id.numTv);
				holder.shuliang = convertView.findViewById(R.id.shuliang);
				holder.deleteTv = convertView.findViewById(R.id.deleteTv);
				convertView.setTag(holder);
			} else {
				holder = (ListHolder) convertView.getTag();
			}

			holder.danhao.setText(beanList.get(position).getOutStoreNumber() + "");
			holder.shuliang.setText(beanList.get(position).getNum() + "");
			holder.numTv.setText((position + 1) + "");
			// A fresh listener is set on every bind so it captures the row's current position. It
			// removes that row and recomputes both totals the same way queryOrder does; carrier
			// and vehicle labels are left as they were.
			holder.deleteTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						beanList.remove(position);
					} catch (Exception e) {
					}
					myListAdapter.notifyDataSetChanged();

					int allProducts = 0;
					double allYunFei = Double.parseDouble("0");
					for (int i = 0; i < beanList.size(); i++) {
						try {
							allProducts += Mutils.string2int(beanList.get(i).getNum());
							allYunFei += Mutils.string2double(beanList.get(i).getFreightMoney());

						} catch (Exception e) {
							continue;
						}
					}

					mAllNumTv.setText(allProducts + "");
					txt_yunfei.setText(allYunFei + "");

				}
			});
			return convertView;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 110) {
			// Proceeds only when the result intent and its extras are both non-null.
			if (data != null && !(data == null || data.getExtras() == null)) {
				vibrate();
				HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
				if (obj != null) {
					// The raw decoded text is treated as an outStoreNumber, so scanned values go
					// through the duplicate check.
					String result = obj.originalValue;


					mScanTv.setText("正在查询");
					queryOrder(result, 0);
				} else {
					ZCUtils.showMsg(this, "扫描解析失败");
				}
			} else {
				ZCUtils.showMsg(this, "扫描未获取到数据");
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.driverEt:
			isOneDriver = true;
			Intent intent1 = new Intent(context, QueryDriverActivity.class);
			intent1.putExtra("title", "选择主驾驶");
			startActivity(intent1);
			break;
		case R.id.twodriverEt:
			isOneDriver = false;
			// 请输入副驾
			Intent intent2 = new Intent(context, QueryDriverActivity.class);
			intent2.putExtra("title", "选择副驾驶");
			startActivity(intent2);
			break;
		case R.id.addBt:
			// Only an empty field is rejected; whitespace-only text is still sent to the server.
			if (TextUtils.isEmpty(mOrderEt.getText().toString())) {
				ZCUtils.showMsg(context, "请输入有效的单号或点击下方扫描单号");
				return;
			} else {
				mAddBt.setText("正在查询");
				queryOrder(mOrderEt.getText().toString(), 0);
			}
			break;
		case R.id.tv_confirm_deliver:
			//扫描二维码
			openCream();
			break;
		case R.id.okBt:
			// 确定
			SubmitOrd();
			break;
		case R.id.ib_baseactivity_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 是否是主驾
	 */
	boolean isOneDriver = false;

	/**
	 * Locks the confirm button first; every exit path except success restores it so the user can
	 * retry.
	 */
	private void SubmitOrd() {
		// 确定
		mOkBt.setText("确认中...");
		mOkBt.setEnabled(false);
		if (beanList.size() > 0) {
			// 总的ID
			String sendGoodsId = "";
			for (int i = 0; i < beanList.size(); i++) {
				// Ids are joined with a trailing comma, e.g. ids 7 and 9 give "7,9,".
				sendGoodsId = sendGoodsId + beanList.get(i).getId() + ",";
			}

			Map<String, String> parameterMap = new HashMap<>();
			parameterMap.put("tokenId", tokenId);
			parameterMap.put("sendGoodsId", sendGoodsId);
			parameterMap.put("freightMoney", txt_yunfei.getText().toString().trim());
			netUtil.httpUtilsPostRequest(Murl.PayFreightMoney(context), parameterMap, new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					if (isFinishing()) {
						return;
					}

					mOkBt.setText("确认");
					mOkBt.setEnabled(true);
					ZCUtils.showMsg(context, "连接服务器失败");
				}

				@Override
				public void onResponse(String response, int id) {
					if (isFinishing()) {
						return;
					}

					try {
						MyBaseBean bean = new Gson().fromJson(response, MyBaseBean.class);
						if ("1".equals(bean.getState())) {
							ZCUtils.showMsg(context, "确认完成");
							// On success the screen closes; a non-"1" state shows the server
							// message and unlocks the button, while a parse failure unlocks it
							// silently.
							finish();
						} else {
							ZCUtils.showMsg(context, bean.getMessage() + "");
							mOkBt.setText("确认");
							mOkBt.setEnabled(true);
						}
					} catch (Exception e) {
						mOkBt.setText("确认");
						mOkBt.setEnabled(true);
					}
				}
			});
		} else {
			mOkBt.setText("确认");
			mOkBt.setEnabled(true);
			// With no rows nothing is sent and the user is prompted to add items.
			ToastUtil.showShortToast("请添加商品");
		}
	}
}
