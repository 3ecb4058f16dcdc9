/*
 * Runs a car-series search screen that lets the user search by typed text or pick a saved history
 * entry, posts the query to the server and lists the matching car types. Typing and focus changes
 * refilter `searchRecordsList` from the local history store. A search swaps the history panel for
 * the `RecyclerView`, and the shared `netUtil` calls back into `MyOnResponseListener`. That
 * listener fills `carList` and refreshes `mAdapter`. Tapping a result opens one of two
 * brand-chooser screens, chosen by `Constant.CARTYPENEWS`.
 */
package com.solrinix.app.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.ReserveHistoryAdapter;
import com.solrinix.app.client.adapter.CartypeSearchAdapter;
import com.solrinix.app.client.bean.CartypeTagBean;
import com.solrinix.app.supportsale.ChooseCarBandActivity;
import com.solrinix.app.supportsale.ChooseCarBandActivity2;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import mdb.DbUtils;

import ysn.com.view.flowlayout2.FlowLayout2;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;

/**
 * Search screen for car series, backed by the history key `CARTYPE` in the local history store.
 */
public class ClinetCarTypeSearchActivity extends BaseActivity {
	@ViewInject(R.id.ib_back)
	private ImageButton ibBack;
	@ViewInject(R.id.iv_search_clear)
	private ImageView iv_search_clear;
	@ViewInject(R.id.et_input)
	private EditText etAddGoodsInput;
	@ViewInject(R.id.btn_search)
	private Button btnAddGoodsSearch;
	@ViewInject(R.id.flowlayout_history)
	private FlowLayout2 flowlayout_history;
	@ViewInject(R.id.ll_history)
	private LinearLayout ll_history;
	@ViewInject(R.id.txt_clear)
	private TextView tvClear;
	@ViewInject(R.id.mRecyclerView)
	private RecyclerView mRecyclerView;

	private ReserveHistoryAdapter reserveHistoryAdapter;
	/**
	 * History entries shown in the flow layout. Later code clears and refills this same list in
	 * place, then notifies `reserveHistoryAdapter`.
	 */
	private List<String> searchRecordsList = new ArrayList<String>();

	private DbUtils mDbUtils;
	private MyOnResponseListener myOnResponseListener;
	private CartypeSearchAdapter mAdapter;
	/**
	 * Results of the last successful search. `mAdapter` is built on this list, so its contents are
	 * replaced with `clear` and `addAll`, never by reassignment.
	 */
	private List<CartypeTagBean.ResultBean> carList = new ArrayList<>();

	/**
	 * Key under which this screen's search history is stored, added, filtered and deleted in
	 * `mDbUtils`.
	 */
	private static final String CARTYPE = "carType";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clinet_carrype_search);
		ViewUtils.inject(this);
		mDbUtils = new DbUtils(getBaseContext());
		Mutils.setThemeRoundBg(btnAddGoodsSearch);

		mAdapter = new CartypeSearchAdapter(this, carList);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mAdapter);

		// The listener is registered on `netUtil` before any request can be sent, so every
		// response from `getData` reaches this screen.
		myOnResponseListener = new MyOnResponseListener();
		netUtil.setmOnResponseNetFinishListener(myOnResponseListener);
		initData();
		setListener();

		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// When `Constant.CARTYPENEWS` is "1", the chosen row's `carTypeId` goes to
				// `ChooseCarBandActivity2`. Otherwise its `carTagId` is sent as `parentId` to
				// `ChooseCarBandActivity`. Both screens also get the name and image path.
				if ("1".equals(Constant.CARTYPENEWS)) {
					Intent intent = new Intent(ClinetCarTypeSearchActivity.this, ChooseCarBandActivity2.class);
					intent.putExtra("carTypeId", carList.get(position).getCarTypeId());
					intent.putExtra("carTypeName", carList.get(position).getCarTypeName());
					intent.putExtra("imgPath", carList.get(position).getUrl());
					startActivity(intent);
				} else {
					Intent intent = new Intent(ClinetCarTypeSearchActivity.this, ChooseCarBandActivity.class);
					intent.putExtra("parentId", carList.get(position).getCarTagId());
					intent.putExtra("carTypeName", carList.get(position).getCarTypeName());
					intent.putExtra("imgPath", carList.get(position).getUrl());
					startActivity(intent);
				}
			}
		});

		KeyboardUtils.showSoftInput();
	}

	@Override
	public void onClick(View v) {
		// Repeated quick taps are dropped before any branch runs.
		if (ZCUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
			case R.id.ib_back:
				finish();
				break;
			case R.id.btn_search:
				// An empty box shows the "enter car series name" prompt and sends no request.
				// Whitespace-only text is not trimmed here, so it is stored and searched.
				if (TextUtils.isEmpty(etAddGoodsInput.getText().toString())) {
					ZCUtils.showMsg(this, "请输入车系名称");
					return;
				}
				mDbUtils.addHistory(CARTYPE, etAddGoodsInput.getText().toString());
				getData();
				break;
			case R.id.txt_clear:
				showAlertDialog();
				mTextViewMsg.setText("是否清空历史记录？");
				break;
			case R.id.iv_search_clear:
				etAddGoodsInput.setText("");
				iv_search_clear.setVisibility(View.GONE);
				ll_history.setVisibility(View.VISIBLE);
				mRecyclerView.setVisibility(View.GONE);
				break;
			case R.id.btn_alert_no:
				alertDialog.dismiss();
				break;
			case R.id.btn_alert_ok:
				alertDialog.dismiss();
				// The same OK button serves any dialog. The message text set in the `txt_clear`
				// case is what selects clearing history over `finishAllActivity`.
				if (mTextViewMsg.getText().toString().equals("是否清空历史记录？")) {
					searchRecordsList.clear();
					reserveHistoryAdapter.notifyDataSetChanged();
					// The on-screen list is emptied first, then the stored history for `CARTYPE`
					// is deleted.
					mDbUtils.deleteAllHistory(CARTYPE);
				} else {
					activityManager.finishAllActivity();
				}
				break;
		}
	}

	/**
	 * Sends the current input as `queryContent`. The reply arrives in `MyOnResponseListener`,
	 * which dismisses the progress dialog shown here.
	 */
	private void getData() {
		KeyboardUtils.hideSoftInput(this);
		// Dropping focus lets the focus listener bring the history panel back the next time the
		// user taps into the box.
		etAddGoodsInput.clearFocus();
		ll_history.setVisibility(View.GONE);
		mRecyclerView.setVisibility(View.VISIBLE);

		myProgressDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("queryContent", etAddGoodsInput.getText().toString());
		params.addBodyParameter("tokenId", tokenId);
		// A null shop company id is sent as an empty string, not as null.
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

		netUtil.getNetPostRequest(base_url + "/MallSearchAction.do?method=queryCarByTypeAndTag", params);
	}

	private void initData() {
		etAddGoodsInput.setHint("请输入车系名称");
		List<String> history = mDbUtils.queryHistory(CARTYPE);
		// Copies history in the reverse of the order `queryHistory` returns it. For example, [a,
		// b, c] is shown as c, b, a.
		for (int i = history.size() - 1; i >= 0; i--) {
			searchRecordsList.add(history.get(i));
		}
		reserveHistoryAdapter = new ReserveHistoryAdapter();
		flowlayout_history.setAdapter(reserveHistoryAdapter);
		reserveHistoryAdapter.setNewData(searchRecordsList);
		reserveHistoryAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseFlowLayout2Adapter adapter, View childView, int position) {
				// The entry is read before `setText`. Setting the text fires `afterTextChanged`,
				// which clears and refills `searchRecordsList`, so the code after this line reads
				// the text box, not the list.
				etAddGoodsInput.setText(searchRecordsList.get(position));
				if (!TextUtils.isEmpty(etAddGoodsInput.getText().toString().trim())) {
					mDbUtils.addHistory(CARTYPE, etAddGoodsInput.getText().toString());
				}
				getData();
			}
		});
	}

	/**
	 * Click events go to `onClick`. The watcher and focus listener keep the history panel in step
	 * with what is typed.
	 */
	private void setListener() {
		ibBack.setOnClickListener(this);
		btnAddGoodsSearch.setOnClickListener(this);
		iv_search_clear.setOnClickListener(this);
		tvClear.setOnClickListener(this);
		etAddGoodsInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence input, int start, int before, int count) {
				// The clear icon is shown whenever there is text. Hiding it on empty text is left
				// to `afterTextChanged`.
				if (TextUtils.isEmpty(input)) {
					return;
				}

				if (iv_search_clear != null) {
					iv_search_clear.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				Log.e("hel", "afterTextChanged: " + editable);
				if (etAddGoodsInput.getText().toString().equals("")) {
					iv_search_clear.setVisibility(View.GONE);
				}
				// Every edit, including clearing the box, refilters history by the full current
				// text. The adapter is then given that text as its key.
				List<String> tempList = mDbUtils.querySimlarRecord(CARTYPE, editable.toString());

				searchRecordsList.clear();
				for (int i = tempList.size() - 1; i >= 0; i--) {
					searchRecordsList.add(tempList.get(i));
				}
				reserveHistoryAdapter.setKey(editable.toString());
				reserveHistoryAdapter.notifyDataSetChanged();
			}
		});

		etAddGoodsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean isFocus) {
				// Regaining focus always switches back to the history panel. An empty box shows
				// the full history, while typed text shows only similar records.
				if (isFocus) {
					ll_history.setVisibility(View.VISIBLE);
					mRecyclerView.setVisibility(View.GONE);
					List<String> tempList;
					if (TextUtils.isEmpty(etAddGoodsInput.getText().toString())) {
						reserveHistoryAdapter.setKey("");
						tempList = mDbUtils.queryHistory(CARTYPE);
					} else {
						reserveHistoryAdapter.setKey(etAddGoodsInput.getText().toString());
						tempList = mDbUtils.querySimlarRecord(CARTYPE, etAddGoodsInput.getText().toString());
					}

					searchRecordsList.clear();
					for (int i = tempList.size() - 1; i >= 0; i--) {
						searchRecordsList.add(tempList.get(i));
					}
					reserveHistoryAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	class MyOnResponseListener implements NetUtil.OnResponseNetFinishListener {

		@Override
		public void onResponseSucceed(String result, String tag) {
			// A response that arrives after the screen starts finishing is ignored, so no dialog
			// or list is touched.
			if (isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();
			try {
				CartypeTagBean data = ParseUtils.parseJson(result, CartypeTagBean.class);
				// Only state "1" replaces the results. Any other state shows the server message
				// and leaves the previous results in place.
				if (data.getState().equals("1")) {
					carList.clear();
					carList.addAll(data.getResult());
					mAdapter.notifyDataSetChanged();
					// An empty result list is still applied, which clears the old rows, and a "no
					// data" notice is shown.
					if (carList.size() == 0) {
						ZCUtils.showMsg(ClinetCarTypeSearchActivity.this, "没有数据！");
					}
				} else {
					ZCUtils.showMsg(ClinetCarTypeSearchActivity.this, data.getMessage());
				}
			} catch (Exception e) {
				ZCUtils.showMsg(ClinetCarTypeSearchActivity.this, "数据异常，请稍候重试！");
			}
		}

		@Override
		public void onResponseFailure(String error, String tag) {
			if (isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();

			// Failure text is matched by substring: timeouts get a retry notice, "refused" gets a
			// server-check notice, and anything else is shown as is.
			if (error.contains("timed out") || error.contains("TimeoutException")) {
				ZCUtils.showMsg(ClinetCarTypeSearchActivity.this, "连接超时，请稍候重试！");
			} else if (error.contains("refused")) {
				ZCUtils.showMsg(ClinetCarTypeSearchActivity.this, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(ClinetCarTypeSearchActivity.this, error);
			}
		}

	}

}
