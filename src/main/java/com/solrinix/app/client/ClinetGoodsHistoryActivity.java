/*
 * Runs a goods search screen: the user types a name or taps a stored history entry, and the screen
 * opens `ClientAddGoodsActivity` with that text, then finishes. History is read, filtered and
 * cleared in the local store under the key `Constant.USERNAME`. Each typed change refilters
 * `searchRecordsList` and refreshes the flow-layout adapter. Both search paths enforce the same
 * minimum length from `OverNumSp`, log a tracking entry and pass an optional `comId` from the
 * starting intent.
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
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.ReserveHistoryAdapter;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.OverNumSp;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.TrackwareUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

import mdb.DbUtils;

import ysn.com.view.flowlayout2.FlowLayout2;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;

/**
 * Goods search and history screen that hands the chosen query to the goods list screen and closes
 * itself.
 */
public class ClinetGoodsHistoryActivity extends BaseActivity {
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
	@ViewInject(R.id.txt_clear)
	private TextView tvClear;

	private ReserveHistoryAdapter reserveHistoryAdapter;
	private List<String> searchRecordsList = new ArrayList<String>();

	private DbUtils mDbUtils;
	/**
	 * Optional company id from the launching intent. It is forwarded only when non-empty.
	 */
	private String comId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clinet_goods_history);
		ViewUtils.inject(this);
		comId = getIntent().getStringExtra("comId");
		mDbUtils = new DbUtils(getBaseContext());
		Mutils.setThemeRoundBg(btnAddGoodsSearch);
		initData();
		setListener();
	}

	@Override
	public void onClick(View v) {
		if (ZCUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
			case R.id.ib_back:
				finish();
				break;
			case R.id.btn_search:
				// The trimmed length must reach `OverNumSp.getETNum`. For example, with a minimum
				// of 2, the input " a " trims to length 1 and is refused with a message showing 2.
				if (etAddGoodsInput.getText().toString().trim().length() < OverNumSp.getETNum(this)) {
					ZCUtils.showMsg(this, "输入的内容不能少于" + OverNumSp.getETNum(this) + "个字");
					return;
				}
				// Only the length check runs before this point. With a minimum of 0, an empty box
				// passes, is not stored, and still opens the goods screen with an empty query.
				if (!"".equals(etAddGoodsInput.getText().toString())) {
					mDbUtils.addHistory(Constant.USERNAME, etAddGoodsInput.getText().toString());
				}

				// The tracking entry is skipped for whitespace-only input, though such input still
				// reaches the goods screen.
				if (!TextUtils.isEmpty(etAddGoodsInput.getText().toString().trim())) {
					TrackwareUtil trackwareUtil = new TrackwareUtil(getBaseContext());
					trackwareUtil.addList(0, "首页", "搜索", "", "", 0, 0, etAddGoodsInput.getText().toString(), "");
				}

				Intent intent = new Intent(this, ClientAddGoodsActivity.class);
				intent.putExtra("cusId", SpUtils.getInstance(this).getString("correlation_id", ""));
				if (!TextUtils.isEmpty(comId)) {
					intent.putExtra("comId", comId);
				}
				intent.putExtra("goods", etAddGoodsInput.getText().toString());
				// Fixed extras tell the goods screen that the search came from the home-page
				// search entry.
				intent.putExtra("falsePrice", true);
				intent.putExtra("source", "首页");
				intent.putExtra("sourceDetail", "搜索");
				startActivity(intent);
				// The screen is closed so that going back from the goods list skips this screen.
				finish();
				break;
			// After any text has been typed, `onTextChanged` replaces this icon's click listener,
			// so this case only runs before that.
			case R.id.iv_search_clear:
				etAddGoodsInput.setText("");
				break;
			case R.id.txt_clear:
				showAlertDialog();
				mTextViewMsg.setText("是否清空历史记录？");
				break;
			case R.id.btn_alert_no:
				alertDialog.dismiss();
				break;
			case R.id.btn_alert_ok:
				alertDialog.dismiss();
				// The dialog message text decides whether OK clears the history or calls
				// `finishAllActivity`.
				if (mTextViewMsg.getText().toString().equals("是否清空历史记录？")) {
					searchRecordsList.clear();
					reserveHistoryAdapter.notifyDataSetChanged();
					mDbUtils.deleteAllHistory(Constant.USERNAME);
				} else {
					activityManager.finishAllActivity();
				}
				break;
		}
	}

	private void initData() {
		etAddGoodsInput.setHint("请输入商品名称");
		List<String> history = mDbUtils.queryHistory(Constant.USERNAME);
		// Shows history in the reverse of the order `queryHistory` returns it, so [a, b, c]
		// appears as c, b, a.
		for (int i = history.size() - 1; i >= 0; i--) {
			searchRecordsList.add(history.get(i));
		}
		reserveHistoryAdapter = new ReserveHistoryAdapter();
		flowlayout_history.setAdapter(reserveHistoryAdapter);
		reserveHistoryAdapter.setNewData(searchRecordsList);
		reserveHistoryAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseFlowLayout2Adapter adapter, View childView, int position) {
				// The tapped entry is saved again before the length check. A record shorter than
				// the minimum is therefore re-saved even though the search is refused.
				if (!TextUtils.isEmpty(searchRecordsList.get(position))) {
					mDbUtils.addHistory(Constant.USERNAME, searchRecordsList.get(position));
				}
				if (searchRecordsList.get(position).trim().length() < OverNumSp.getETNum(ClinetGoodsHistoryActivity.this)) {
					ZCUtils.showMsg(ClinetGoodsHistoryActivity.this, "输入的内容不能少于" + OverNumSp.getETNum(ClinetGoodsHistoryActivity.this) + "个字");
					return;
				}

				// Unlike the button path, this path does not check for whitespace-only text before
				// tracking.
				TrackwareUtil trackwareUtil = new TrackwareUtil(getBaseContext());
				trackwareUtil.addList(0, "首页", "搜索", "", "", 0, 0, searchRecordsList.get(position), "");

				Intent intent = new Intent(ClinetGoodsHistoryActivity.this, ClientAddGoodsActivity.class);
				intent.putExtra("cusId", SpUtils.getInstance(ClinetGoodsHistoryActivity.this).getString("correlation_id", ""));
				if (!TextUtils.isEmpty(comId)) {
					intent.putExtra("comId", comId);
				}
				intent.putExtra("goods", searchRecordsList.get(position));
				intent.putExtra("falsePrice", true);
				intent.putExtra("source", "首页");
				intent.putExtra("sourceDetail", "搜索");
				startActivity(intent);
				// Both search paths finish this screen after starting the goods screen.
				finish();
			}
		});
	}

	private void setListener() {
		ibBack.setOnClickListener(this);
		btnAddGoodsSearch.setOnClickListener(this);
		iv_search_clear.setOnClickListener(this);
		tvClear.setOnClickListener(this);
		etAddGoodsInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence input, int start, int before, int count) {
				if (TextUtils.isEmpty(input)) {
					return;
				}
				if (iv_search_clear != null) {
					iv_search_clear.setVisibility(View.VISIBLE);
					// Replaces the activity-level click handling for the clear icon. The new
					// listener empties the box and hides the icon, which then triggers
					// `afterTextChanged` to show all similar records for empty text.
					iv_search_clear.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (etAddGoodsInput != null) {
								etAddGoodsInput.getText().clear();
								iv_search_clear.setVisibility(View.GONE);
							}
						}
					});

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
				// Each edit refilters history by the full current text and passes that text to the
				// adapter as its key. The list is rebuilt newest-first, in the same reversed order
				// as `initData`.
				List<String> tempList = mDbUtils.querySimlarRecord(Constant.USERNAME, editable.toString());

				searchRecordsList.clear();
				for (int i = tempList.size() - 1; i >= 0; i--) {
					searchRecordsList.add(tempList.get(i));
				}
				reserveHistoryAdapter.setKey(editable.toString());
				reserveHistoryAdapter.notifyDataSetChanged();
			}
		});

	}
}
