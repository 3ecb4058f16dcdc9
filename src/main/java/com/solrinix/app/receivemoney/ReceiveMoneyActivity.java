/*
 * Shows a paged list of receive-money records from a server, filtered by company, client,
 * department and personnel ids, a date range and a status pair (finishSign, checkSign). onCreate
 * presets filters from the launching intent, initData wires the list adapter, load-more and
 * response listener, and getDataList posts the current filter state. The response listener appends
 * each page to retailStoreList and updates totalPage. Status taps, search and returns from the
 * detail or edit screens reset to page 1, clear the list and fetch again. Picker screens return
 * chosen ids through onActivityResult, and a caller tag of "home" hides adding, adds formSign and
 * sends unfinished items to the detail screen.
 */
package com.solrinix.app.receivemoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

public class ReceiveMoneyActivity extends BaseActivity {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.sSmartRefreshLayout)
	SmartRefreshLayout mSmartRefreshLayout;
	@BindView(R.id.tv_add)
	TextView tv_add;
	@BindView(R.id.tv_comIds)
	TextView tv_comIds;
	@BindView(R.id.iv_clear_comIds)
	ImageView iv_clear_comIds;
	@BindView(R.id.tv_clientIds)
	TextView tv_clientIds;
	@BindView(R.id.iv_clear_clientIds)
	ImageView iv_clear_clientIds;
	@BindView(R.id.tv_date1)
	TextView tv_date1;
	@BindView(R.id.tv_date2)
	TextView tv_date2;
	@BindView(R.id.iv_clear_date1)
	ImageView iv_clear_date1;
	@BindView(R.id.tv_depIds)
	TextView tv_depIds;
	@BindView(R.id.iv_clear_depIds)
	ImageView iv_clear_depIds;
	@BindView(R.id.tv_comPersonnelIds)
	TextView tv_comPersonnelIds;
	@BindView(R.id.iv_clear_comPersonnelIds)
	ImageView iv_clear_comPersonnelIds;
	@BindView(R.id.tv_finishSign0)
	TextView tv_finishSign0;
	@BindView(R.id.tv_checkSign0)
	TextView tv_checkSign0;
	@BindView(R.id.tv_checkSign1)
	TextView tv_checkSign1;
	@BindView(R.id.tv_status_all)
	TextView tv_status_all;
	@BindView(R.id.ib_back)
	ImageButton ibBack;
	@BindView(R.id.tv_sumMoney)
	TextView tv_sumMoney;

	/**
	 * The same list instance is given to the adapter, so changes here are shown after
	 * notifyDataSetChanged. Responses append to it and every reset clears it.
	 */
	private List<ReceiveMoneyListBean.ResultBean> retailStoreList = new ArrayList<>();

	/**
	 * One-based page of the last request. totalPage starts at 1, so load-more before any response
	 * reports no more pages.
	 */
	private int pageNo = 1;
	private int totalPage = 1;

	private ReceiveMoneyListAdapter listAdapter;
	/**
	 * Status filter pair. The tabs set finishSign0 to ("0",""), checkSign0 to ("","0"), checkSign1
	 * to ("","1") and all to ("","").
	 */
	private String finishSign = "0";
	private String checkSign = "";
	/**
	 * Id filters sent as request parameters. They are empty after a clear and set from picker
	 * results in onActivityResult.
	 */
	private String comIds = "";
	private String clientIds = "";
	private String depIds = "";
	private String comPersonnelIds = "";
	/**
	 * Caller tag from the intent. "home" hides tv_add, adds formSign to requests and opens
	 * unfinished items read-only.
	 */
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receive_money);
		Watermark.getInstance().show(this, Constant.WATERMARK);
		// Must follow setContentView, since binding looks the views up in the inflated layout.
		ButterKnife.bind(this);

		String strTile = getIntent().getStringExtra("menuTitle");
		if (!TextUtils.isEmpty(strTile)) {
			tvTitle.setText(strTile);
		}

		Intent intent = getIntent();
		String date1 = intent.getStringExtra("date1");
		String date2 = intent.getStringExtra("date2");
		String comId = intent.getStringExtra("comId");
		String comName = intent.getStringExtra("comName");
		from = intent.getStringExtra("from");

		if (!TextUtils.isEmpty(from) && from.equals("home")) {
			tv_add.setVisibility(View.GONE);
		}

		// A company passed in is shown with its clear icon, so the user can remove the preset
		// filter.
		if (!TextUtils.isEmpty(comId)) {
			comIds = comId;
			tv_comIds.setText(comName);
			iv_clear_comIds.setVisibility(View.VISIBLE);
		}

		// Both dates must be present to use them, and this case also selects the checkSign1 tab.
		// With only one date the else branch runs and only date1 is filled.
		if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
			tv_date1.setText(date1);
			tv_date2.setText(date2);

			finishSign = "";
			checkSign = "1";
			tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
			tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
			tv_checkSign1.setTextColor(getResources().getColor(R.color.blue));
			tv_status_all.setTextColor(getResources().getColor(R.color.black));

		} else {
			//月初
			if (DateUtil.getCurMonth() >= 10) {
				// Pads the month to two digits: month 3 gives "-03-01" and month 11 gives
				// "-11-01". tv_date2 is left as the layout set it.
				tv_date1.setText(DateUtil.getCurYear() + "-" + DateUtil.getCurMonth() + "-01");
			} else {
				tv_date1.setText(DateUtil.getCurYear() + "-0" + DateUtil.getCurMonth() + "-01");
			}
		}

		// initData must run first; it creates listAdapter and registers the response listener that
		// getDataList's reply depends on.
		initData();
		getDataList();
	}

	private void initData() {
		listAdapter = new ReceiveMoneyListAdapter(retailStoreList);
		listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// These locals shadow the filter fields and hold the tapped row's own values.
				String finishSign = retailStoreList.get(position).getFinishSign();//是否完成
				String checkSign = retailStoreList.get(position).getCheckSign();
				// A finished row ("1") always opens the detail screen with request code 5.
				if (!TextUtils.isEmpty(finishSign) && finishSign.equals("1")) {//完成查看详情

					if (!TextUtils.isEmpty(checkSign)) {
						checkSign.equals("1");
					}

					Intent intentDetail = new Intent(ReceiveMoneyActivity.this, ReceiveMoneyDetailActivity.class);
					intentDetail.putExtra("id", retailStoreList.get(position).getId());
					intentDetail.putExtra("from", from);
					startActivityForResult(intentDetail, 5);
				} else {//编辑

					// An unfinished row opens the detail screen (code 5) when launched from home,
					// and otherwise the edit screen (code 6) with isAdd false.
					if (!TextUtils.isEmpty(from) && from.equals("home")) {
						Intent intentDetail = new Intent(ReceiveMoneyActivity.this, ReceiveMoneyDetailActivity.class);
						intentDetail.putExtra("id", retailStoreList.get(position).getId());
						intentDetail.putExtra("from", from);
						startActivityForResult(intentDetail, 5);
					} else {
						Intent intentDetail = new Intent(ReceiveMoneyActivity.this, ReceiveMoneyAddActivity.class);
						intentDetail.putExtra("id", retailStoreList.get(position).getId());
						intentDetail.putExtra("isAdd", false);
						startActivityForResult(intentDetail, 6);
					}
				}
			}
		});
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(listAdapter);
		// netUtil is inherited; registering here routes replies to every getDataList call into
		// mOnResponseNetFinishListener.
		netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);


		// Pull-to-refresh is off, so only load-more is available; a fresh first page comes from
		// filter resets and search.
		mSmartRefreshLayout.setEnableRefresh(false);
		mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// On the last page it shows a toast and ends the load animation after 500 ms,
				// leaving pageNo unchanged.
				if (pageNo >= totalPage) {
					ToastUtil.showShortToast("没有更多内容了");
					mSmartRefreshLayout.finishLoadMore(500);
					return;
				}
				// Incremented before the request; onResponseFailure steps it back if the load
				// fails.
				pageNo++;
				getDataList();
			}
		});
	}

	/**
	 * Posts the current filters and pageNo. The dates are read from the text views, so the sent
	 * range is what is displayed, and an empty field sends an empty string.
	 */
	public void getDataList() {
		myProgressDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("pageNo", pageNo + "");
		params.addBodyParameter("comIds", comIds);
		params.addBodyParameter("clientIds", clientIds);
		params.addBodyParameter("depIds", depIds);
		params.addBodyParameter("comPersonnelIds", comPersonnelIds);
		params.addBodyParameter("date1", tv_date1.getText().toString());
		params.addBodyParameter("date2", tv_date2.getText().toString());
		params.addBodyParameter("finishSign", finishSign);
		params.addBodyParameter("checkSign", checkSign);

		if (!TextUtils.isEmpty(from) && from.equals("home")) {
			// formSign is added only for the home caller; other callers omit the parameter
			// entirely.
			params.addBodyParameter("formSign", "1");
		}

		netUtil.getNetPostRequest(base_url + "/PhoneIncomeNewAction.do?method=phonePagedQuery", params);
	}

	private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
		@Override
		public void onResponseSucceed(String json, String tag) {
			// Once the activity is finishing the reply is ignored, so no dialog or view is
			// touched.
			if (isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();
			endRefresh();
			try {
				ReceiveMoneyListBean bean = ParseUtils.parseJson(json, ReceiveMoneyListBean.class);
				// State "1" marks success. Any other state shows the server's message and leaves
				// the list as it was.
				if (bean.getState().equals("1")) {
					totalPage = bean.getTotalPage();
					tv_sumMoney.setText(bean.getSumMoney());

					List<ReceiveMoneyListBean.ResultBean> list = bean.getResult();
					// Appends rather than replaces, which relies on each reset having cleared the
					// list before requesting page 1.
					retailStoreList.addAll(list);

					// The empty notice appears only for an empty first page; an empty later page
					// adds nothing silently.
					if (pageNo == 1 && list.size() == 0) {
						ToastUtil.showShortToast("没有数据");
					}

					listAdapter.notifyDataSetChanged();
				} else {
					ZCUtils.showMsg(ReceiveMoneyActivity.this, bean.getMessage());
				}
			} catch (Exception e) {
				// Any parse or field failure is treated as an expired login. The alertDialog check
				// shows the prompt only once, and its only button finishes all activities.
				if (alertDialog == null) {
					showAlertDialog();
					mButtonNO.setVisibility(View.GONE);
					mTextViewMsg.setText("登录超时请重新登录");
					mButtonOK.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							/* 结束所有activity */
							activityManager.finishAllActivity();
						}
					});
				}
			}
		}

		@Override
		public void onResponseFailure(String message, String tag) {
			if (isFinishing()) {
				return;
			}
			if (myProgressDialog != null) {
				myProgressDialog.dismiss();
			}
			endRefresh();
			// Rolls back the load-more increment: loading page 3 from page 2 sets pageNo to 3, and
			// a failure returns it to 2 so the next load-more retries page 3.
			if (pageNo > 1) {
				pageNo--;
			}
			// Maps timeout and refused-connection text to fixed messages, and shows any other
			// failure message as given.
			if (message.contains("timed out") || message.contains("TimeoutException")) {
				ZCUtils.showMsg(ReceiveMoneyActivity.this, "连接超时，请稍候重试！");
			} else if (message.contains("refused")) {
				ZCUtils.showMsg(ReceiveMoneyActivity.this, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(ReceiveMoneyActivity.this, message);
			}
		}
	};

	/**
	 * Receives every click bound by the view binder and dispatches on the view id.
	 */
	@OnClick({R.id.ib_back, R.id.tv_add, R.id.tv_comIds, R.id.tv_clientIds, R.id.iv_clear_clientIds, R.id.tv_date1, R.id.tv_date2, R.id.iv_clear_date1, R.id.tv_depIds, R.id.iv_clear_depIds, R.id.tv_comPersonnelIds, R.id.iv_clear_comPersonnelIds, R.id.tv_checkSign0, R.id.tv_checkSign1, R.id.btn_search, R.id.tv_finishSign0, R.id.tv_status_all, R.id.iv_clear_comIds})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ib_back:
				finish();
				break;
			case R.id.tv_add:
				Intent intent1 = new Intent(this, ReceiveMoneyAddActivity.class);
				startActivityForResult(intent1, 7);
				break;

			case R.id.tv_comIds://公司
				// Request codes 1 to 4 mark the company, client, department and personnel pickers,
				// which onActivityResult matches.
				Intent intentCom = new Intent(this, ClientInfoQueryActivity.class);
				intentCom.putExtra("QUERYACTIVITY", true);
				intentCom.putExtra("QUERYTITLE", "公司");
				startActivityForResult(intentCom, 1);
				break;
			case R.id.iv_clear_comIds:
				// Clearing a filter does not fetch again; it takes effect on the next search or
				// status change.
				comIds = "";
				tv_comIds.setText("");
				iv_clear_comIds.setVisibility(View.GONE);
				break;
			case R.id.tv_clientIds://客户
				Intent intentCfNormalQuery = new Intent(this, ClientInfoQueryActivity.class);
				intentCfNormalQuery.putExtra("QUERYTITLE", "客户");
				intentCfNormalQuery.putExtra("QUERYACTIVITY", true);
				// The current company id is passed so the picker can scope its choices; the
				// personnel picker also gets depIds.
				intentCfNormalQuery.putExtra("comId", comIds);
				startActivityForResult(intentCfNormalQuery, 2);
				break;
			case R.id.iv_clear_clientIds:
				clientIds = "";
				tv_clientIds.setText("");
				iv_clear_clientIds.setVisibility(View.GONE);
				break;
			case R.id.tv_date1:
				// The picker opens on the field's current text and writes the choice back into
				// that same view.
				DateTimePickDialogUtil dateTimePick = new DateTimePickDialogUtil(this, tv_date1.getText().toString());
				dateTimePick.dateTimePicKDialog(tv_date1, iv_clear_date1);
				break;
			case R.id.tv_date2:
				DateTimePickDialogUtil dateTimePick1 = new DateTimePickDialogUtil(this, tv_date2.getText().toString());
				dateTimePick1.dateTimePicKDialog(tv_date2, iv_clear_date1);
				break;
			case R.id.iv_clear_date1:
				// One icon clears both ends of the range; the next request sends empty dates.
				tv_date1.setText("");
				tv_date2.setText("");
				break;
			case R.id.tv_depIds://部门
				Intent intentDep = new Intent(this, ClientInfoQueryActivity.class);
				intentDep.putExtra("QUERYTITLE", "部门");
				intentDep.putExtra("QUERYACTIVITY", true);
				intentDep.putExtra("comId", comIds);
				startActivityForResult(intentDep, 3);
				break;
			case R.id.iv_clear_depIds:
				depIds = "";
				tv_depIds.setText("");
				iv_clear_depIds.setVisibility(View.GONE);
				break;
			case R.id.tv_comPersonnelIds://部门人员
				Intent intentPer = new Intent(this, ClientInfoQueryActivity.class);
				intentPer.putExtra("QUERYACTIVITY", true);
				intentPer.putExtra("QUERYTITLE", "职员");
				intentPer.putExtra("comId", comIds);
				intentPer.putExtra("depIds", depIds);
				startActivityForResult(intentPer, 4);
				break;
			case R.id.iv_clear_comPersonnelIds:
				comPersonnelIds = "";
				tv_comPersonnelIds.setText("");
				iv_clear_comPersonnelIds.setVisibility(View.GONE);
				break;

			case R.id.tv_finishSign0:
				// Tapping the tab already active does nothing: with finishSign "0", tapping
				// finishSign0 sends no request. tv_status_all has no such guard and always fetches
				// again.
				if (!finishSign.equals("0")) {
					finishSign = "0";
					checkSign = "";
					tv_finishSign0.setTextColor(getResources().getColor(R.color.blue));
					tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
					tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
					tv_status_all.setTextColor(getResources().getColor(R.color.black));
					// The list is cleared and the adapter notified before the request, so stale
					// rows disappear while page 1 loads.
					pageNo = 1;
					retailStoreList.clear();
					listAdapter.notifyDataSetChanged();
					getDataList();
				}
				break;
			case R.id.tv_checkSign0:
				if (!checkSign.equals("0")) {
					finishSign = "";
					checkSign = "0";
					tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
					tv_checkSign0.setTextColor(getResources().getColor(R.color.blue));
					tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
					tv_status_all.setTextColor(getResources().getColor(R.color.black));
					pageNo = 1;
					retailStoreList.clear();
					listAdapter.notifyDataSetChanged();
					getDataList();
				}
				break;
			case R.id.tv_checkSign1:
				if (!checkSign.equals("1")) {
					finishSign = "";
					checkSign = "1";
					tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
					tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
					tv_checkSign1.setTextColor(getResources().getColor(R.color.blue));
					tv_status_all.setTextColor(getResources().getColor(R.color.black));
					pageNo = 1;
					retailStoreList.clear();
					listAdapter.notifyDataSetChanged();
					getDataList();
				}
				break;
			case R.id.tv_status_all://所有
				finishSign = "";
				checkSign = "";
				tv_finishSign0.setTextColor(getResources().getColor(R.color.black));
				tv_checkSign0.setTextColor(getResources().getColor(R.color.black));
				tv_checkSign1.setTextColor(getResources().getColor(R.color.black));
				tv_status_all.setTextColor(getResources().getColor(R.color.blue));
				pageNo = 1;
				retailStoreList.clear();
				listAdapter.notifyDataSetChanged();
				getDataList();
				break;
			case R.id.btn_search:
				// Search applies the filters as they stand now, starting again from page 1.
				pageNo = 1;
				retailStoreList.clear();
				listAdapter.notifyDataSetChanged();
				getDataList();
			default:

				break;
		}
	}


	/**
	 * 结束下拉刷新，下拉加载
	 */
	public void endRefresh() {
		// Ends whichever animation is running; both response callbacks call this, so a failed load
		// does not leave the spinner active.
		if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
			mSmartRefreshLayout.finishRefresh();
		}
		if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
			mSmartRefreshLayout.finishLoadMore();
		}
	}

	/**
	 * Left empty; this screen handles clicks through onViewClicked.
	 */
	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result code 2 from a picker carries the chosen "Id" and "Name". Other result codes, such
		// as a cancel, leave the filter unchanged.
		if (requestCode == 1 && resultCode == 2) {
			comIds = data.getStringExtra("Id");
			tv_comIds.setText(data.getStringExtra("Name"));
			iv_clear_comIds.setVisibility(View.VISIBLE);
		} else if (requestCode == 2 && resultCode == 2) {
			clientIds = data.getStringExtra("Id");
			tv_clientIds.setText(data.getStringExtra("Name"));
			iv_clear_clientIds.setVisibility(View.VISIBLE);
		} else if (requestCode == 3 && resultCode == 2) {
			depIds = data.getStringExtra("Id");
			tv_depIds.setText(data.getStringExtra("Name"));
			iv_clear_depIds.setVisibility(View.VISIBLE);
		} else if (requestCode == 4 && resultCode == 2) {
			comPersonnelIds = data.getStringExtra("Id");
			tv_comPersonnelIds.setText(data.getStringExtra("Name"));
			iv_clear_comPersonnelIds.setVisibility(View.VISIBLE);
		} else if (requestCode == 5 && resultCode == 2) {//ReceiveMoneyDetailActivity 界面放回执行
			pageNo = 1;
			retailStoreList.clear();
			listAdapter.notifyDataSetChanged();
			getDataList();
		} else if (requestCode == 6 && resultCode == 2) {//ReceiveMoneyAddActivity 界面放回执行
			pageNo = 1;
			retailStoreList.clear();
			listAdapter.notifyDataSetChanged();
			getDataList();
		} else if (requestCode == 7 && resultCode == 2) {//ReceiveMoneyAddActivity 界面放回执行
			// Request code 7 is the add screen opened by tv_add; like codes 5 and 6, a result of 2
			// reloads from page 1.
			pageNo = 1;
			retailStoreList.clear();
			listAdapter.notifyDataSetChanged();
			getDataList();
		}
	}
}
