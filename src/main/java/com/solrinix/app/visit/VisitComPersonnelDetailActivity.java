/*
 * Shows one staff member's client visits for a date range. initData reads the filter values from
 * the launching intent and wires up the list, the pager and the click handlers. getDataList then
 * posts the request for the current page. Replies come back through mOnResponseNetFinishListener,
 * which appends rows to listDatas, fills in the totals and the company name, and steps pageNo back
 * when a page fails. Tapping a client's name or sell number opens the client details. Tapping its
 * visit count first asks the server whether the current operator is a salesperson, then opens the
 * visit list.
 */
package com.solrinix.app.visit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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
import com.solrinix.app.bean.FindSaleBackBackBean;
import com.solrinix.app.supportsale.ClientInfoDetailNewActivity;
import com.solrinix.app.supportsale.WorkerVisitActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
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

public class VisitComPersonnelDetailActivity extends BaseActivity {
	@BindView(R.id.ib_back)
	ImageButton		ibBack;
	@BindView(R.id.tv_title)
	TextView		tvTitle;
	@BindView(R.id.tv_company)
	TextView		tvCompany;
	@BindView(R.id.tv_date1)
	TextView		tv_date1;
	@BindView(R.id.tv_comPersonnel)
	TextView		tv_comPersonnel;
	@BindView(R.id.tv_sumSellNum)
	TextView		tv_sumSellNum;
	@BindView(R.id.sSmartRefreshLayout)
	SmartRefreshLayout		mSmartRefreshLayout;
	@BindView(R.id.mRecyclerView)
	RecyclerView	mRecyclerView;


	private     String                            comId;
	private     String                            date1;
	private     String                            date2;
	private     String                            comDepartmentId;
	private     String                            comPersonnelId;
	private     String                            comPersonnelName;
	/**
	 * Backing list shared with the adapter. Rows are only appended, so pages pile up in arrival
	 * order, and the positions given to click callbacks index straight into it.
	 */
	private     List<VisitCompersonnelDetailBean.DataBean> listDatas = new ArrayList<>();
	private     VisitCompersonnelDetailAdapter             visitCompersonnelDetailAdapter;
	/**
	 * pageNo is the page last requested and totalPage is the count reported by the server. Both
	 * start at 1, so a load-more pulled before any reply arrives stops at the limit.
	 */
	private int totalPage = 1;
	private int pageNo  = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compersonnel_visit_detail);
		Watermark.getInstance().show(this, com.solrinix.app.utils.Constant.WATERMARK);
		// Views must be bound before initData, which writes to tv_comPersonnel, tv_date1 and
		// mRecyclerView.
		ButterKnife.bind(this);
		initData();
		getDataList();
	}

	private void initData() {
		Intent intent = getIntent();
		comId           = intent.getStringExtra("comId");
		date1           = intent.getStringExtra("date1");
		date2           = intent.getStringExtra("date2");
		comDepartmentId = intent.getStringExtra("comDepartmentId");
		comPersonnelId  = intent.getStringExtra("comPersonnelId");
		comPersonnelName = intent.getStringExtra("comPersonnelName");
		if (!TextUtils.isEmpty(comPersonnelName)) {
			tv_comPersonnel.setText(comPersonnelName);
		}
		if (!TextUtils.isEmpty(date1)) {
			tv_date1.setText(date1+"至"+date2);
		}
		visitCompersonnelDetailAdapter = new VisitCompersonnelDetailAdapter(listDatas);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(visitCompersonnelDetailAdapter);
		// The listener is registered here, before onCreate calls getDataList, so replies to every
		// page request reach mOnResponseNetFinishListener.
		netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
		visitCompersonnelDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				int i = view.getId();
				// The visit-count cell needs a server check first, so it passes the row position
				// to judgeHasSale instead of starting an activity directly.
				if (i == R.id.tv_bfCountAll) {//打开拜访列表
					judgeHasSale(position);
				} else if (i == R.id.tv_clientName || i == R.id.tv_sellNum) {//打开客户详情
					Intent intent = new Intent(VisitComPersonnelDetailActivity.this, ClientInfoDetailNewActivity.class);
					intent.putExtra("isadd", false);
					intent.putExtra("clientId", listDatas.get(position).getClientId());
					startActivity(intent);
				}
			}
		});

		// Pull-to-refresh is turned off; only load-more is used, and it drives the paging.
		mSmartRefreshLayout.setEnableRefresh(false);
		mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// Example: with totalPage 3, load-more requests pages 2 and 3. A fourth pull finds
				// pageNo 3 >= 3, shows the no-more toast and closes the footer after 500 ms
				// without sending a request.
				if (pageNo >= totalPage) {
					ToastUtil.showShortToast("没有更多内容了");
					mSmartRefreshLayout.finishLoadMore(500);
				} else {
					// pageNo is advanced before the request so that getDataList sends the next
					// page; the failure paths step it back.
					pageNo++;
					getDataList();
				}
			}
		});
	}

	/**
	 * Sends the intent's filter values plus the current pageNo. The result arrives in
	 * mOnResponseNetFinishListener, not here, and that listener also dismisses the progress dialog
	 * shown here.
	 */
	public void getDataList() {
		myProgressDialog.show();
		RequestParams params = new RequestParams();

		params.addBodyParameter("tokenId", tokenId);
		// null2Length0 turns a null shop id into an empty string, so the parameter is still sent.
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("pageNo", pageNo + "");
		params.addBodyParameter("date1", date1);
		params.addBodyParameter("date2", date2);
		params.addBodyParameter("comId", comId);
		params.addBodyParameter("comDepartmentId", comDepartmentId);
		params.addBodyParameter("comPersonnelId", comPersonnelId);
		netUtil.getNetPostRequest(base_url + "/PhoneHomePageAnalyseAction.do?method=listDetailComPersonnelVisit", params);
	}

	//判断是否是业务员
	private void judgeHasSale( final int position) {
		// Asks the server about the current operator, then opens WorkerVisitActivity for the
		// clicked row. position is final so the callback can read that row's client id after the
		// reply arrives.
		String URL = base_url + "/MobilePhoneAction.do?method=getInfoAboutOperator";
		Map map = new HashMap<>();
		map.put("tokenId", tokenId);
		netUtil.httpUtilsPostRequest(URL, map, new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				// The reply can arrive after the user has left this screen; in that case it is
				// dropped instead of starting an activity from a finishing one.
				if (isFinishing()) {
					return;
				}
				try {
					Intent intent = new Intent(VisitComPersonnelDetailActivity.this, WorkerVisitActivity.class);
					FindSaleBackBackBean findSaleBackBackBean = ParseUtils.parseJson(response, FindSaleBackBackBean.class);
					// Only state 2 with a non-null comPersonnelId counts as a salesperson. Any
					// other reply still opens the list, but without the operator's own id.
					if (findSaleBackBackBean.getState() == 2 && findSaleBackBackBean.getComPersonnelId() != null) {//是业务员
						intent.putExtra("isComPersonnel", true);
						intent.putExtra("comPersonnelId", findSaleBackBackBean.getComPersonnelId());
					} else {//不是业务员
						intent.putExtra("isComPersonnel", false);
					}
					// default_comPersonnelId is the staff member this screen was opened for, which
					// is separate from the operator's id set above.
					intent.putExtra("default_comPersonnelId", comPersonnelId);
					intent.putExtra("default_clientId", listDatas.get(position).getClientId());
					intent.putExtra("from", "拜访统计");
					intent.putExtra("date1", date1);
					intent.putExtra("date2", date2);

					startActivity(intent);
				} catch (Exception e) {
					// Any failure while parsing or building the intent shows the exception message
					// instead of opening the list.
					ZCUtils.showMsg(VisitComPersonnelDetailActivity.this, e.getMessage());
				}
			}
			@Override
			public void onError(Call call, Exception e, int id) {
				if (isFinishing()) return;
				ZCUtils.showMsg(VisitComPersonnelDetailActivity.this, e.getMessage());
			}
		});
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.btn_alert_ok) {//登录超时
			// Closing the timeout alert ends every activity through activityManager.
			alertDialog.dismiss();
			activityManager.finishAllActivity();
		}
	}

	private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
		@Override
		public void onResponseSucceed(String result, String emsg) {
			if (isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();
			// Any refresh or load-more animation is stopped before parsing, so the footer resets
			// whether or not the reply is valid.
			endRefresh();
			try {
				VisitCompersonnelDetailBean visitCompersonnelDetailBean = ParseUtils.parseJson(result, VisitCompersonnelDetailBean.class);
				// State "1" means success. Any other state rejects the page: pageNo steps back so
				// the next load-more retries the same page, and the server message is shown.
				if (visitCompersonnelDetailBean.getState().equals("1")) {
					totalPage = visitCompersonnelDetailBean.getTotalPage();
					tv_sumSellNum.setText(visitCompersonnelDetailBean.getSumSellNum());
					tvCompany.setText(visitCompersonnelDetailBean.getComName());
					List<VisitCompersonnelDetailBean.DataBean> data = visitCompersonnelDetailBean.getData();
					// Rows are appended, not replaced. For example, pages 1 and 2 with 20 rows
					// each leave 40 rows in listDatas.
					listDatas.addAll(data);
					// The empty notice applies only to page 1; an empty later page simply adds
					// nothing.
					if (pageNo == 1 && data.size() == 0) {
						ToastUtil.showShortToast("没有数据");
					}
					visitCompersonnelDetailAdapter.notifyDataSetChanged();
				} else {
					if (pageNo > 1) pageNo--;
					ZCUtils.showMsg(VisitComPersonnelDetailActivity.this, visitCompersonnelDetailBean.getMessage());
				}
			} catch (Exception e) {
				// Any exception while handling the reply leads to the login-timeout dialog. The
				// alertDialog null check stops a later failure from building that dialog a second
				// time.
				if (alertDialog == null) {
					showAlertDialog();
					mButtonNO.setVisibility(View.GONE);
					mTextViewMsg.setText("登录超时请重新登录");
					mButtonOK.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							activityManager.finishAllActivity();
						}
					});
				}
			}
		}

		@Override
		public void onResponseFailure(String emsg, String emsg2) {
			if (isFinishing()) {
				return;
			}
			if (myProgressDialog != null) {
				myProgressDialog.dismiss();
			}
			endRefresh();
			// Example: a failed load of page 3 sets pageNo back to 2, so the next load-more asks
			// for page 3 again. Page 1 is never decremented.
			if (pageNo > 1) pageNo--;
			// The network layer's message is matched by substring to pick a timeout notice or a
			// connection-refused notice; any other message is shown as it is.
			if (emsg.contains("timed out") || emsg.contains("TimeoutException")) {
				ZCUtils.showMsg(VisitComPersonnelDetailActivity.this, "连接超时，请稍候重试！");
			} else if (emsg.contains("refused")) {
				ZCUtils.showMsg(VisitComPersonnelDetailActivity.this, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(VisitComPersonnelDetailActivity.this, emsg);
			}
		}
	};

	@OnClick({R.id.ib_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ib_back:
				finish();
				break;
		}
	}
	/**
	 * The state is checked first so that only the animation actually running is stopped. The null
	 * checks cover calls made while the layout is not bound.
	 */
	public void endRefresh() {
		if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
			mSmartRefreshLayout.finishRefresh();
		}
		if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Loading) {
			mSmartRefreshLayout.finishLoadMore();
		}
	}
}
