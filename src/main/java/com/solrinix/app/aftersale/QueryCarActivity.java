/*
 * Lets the user pick a vehicle from a paged server list, filtered by the number typed in the
 * search box, and reports the choice back before closing. getData posts one page request, and its
 * callbacks drop any response that is not from the newest request. A successful response advances
 * Page, so pulling up loads the next page until allPager is passed. When the search box is empty,
 * cars read from the local DbUtils store are pinned to the top of the list. Tapping a row saves
 * that car to the store with addCar, passes it to SelectCallBack and finishes.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.BaseSingleActivity;
import com.solrinix.app.bean.QueryCarBean;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mdb.DbUtils;

import okhttp3.Call;

public class QueryCarActivity extends BaseSingleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Button mSearchButton;
	private EditText mSearchEt;
	private ImageView mCleanIv;
	/**
	 * Number of the next page to request; it starts at 1 and rises only after a successful
	 * response.
	 */
	private int Page = 1;
	/**
	 * Total page count from the last successful response; it is compared with Page before loading
	 * more.
	 */
	private int allPager = 1;
	/**
	 * Raised by one on each request; a callback whose captured number no longer matches is stale
	 * and does nothing.
	 */
	private int requestSeq = 0;
	private List<QueryCarBean.ResultBean> beanList = new ArrayList<QueryCarBean.ResultBean>();
	private PullToRefreshListView mPullToRefreshListView;
	private Context context;
	private ClientInfoQueryAdapter myListAdapter;
	/**
	 * Local car cache, read once in onCreate before the first request so the merge in onResponse
	 * can use it.
	 */
	List<QueryCarBean.ResultBean> dbList = new ArrayList<QueryCarBean.ResultBean>();
	private DbUtils mDbUtils;
	private ProgressBar mProgressBar;
	String comID;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_querycar);
		BarUtils.setStatusBarColor(this, 0);
		context = this;
		initView();
		mDbUtils = new DbUtils(context);
		myListAdapter = new ClientInfoQueryAdapter();
		mPullToRefreshListView.setAdapter(myListAdapter);
		// Only pull-up from the list end is enabled, which loads more pages rather than refreshing
		// the top.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mPullToRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉刷新");
		mPullToRefreshListView.setOnRefreshListener(new MyOnRefreshListener());
		mPullToRefreshListView.setOnItemClickListener(this);

		// The cache must be filled before getData runs, or the first page would be shown without
		// pinned cars.
		dbList.clear();
		dbList.addAll(mDbUtils.queryCar());

		comID = getIntent().getStringExtra("comid");
		getData();
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		// Only a first-page load hides the list behind the spinner; later pages keep the current
		// rows visible.
		if (Page == 1) {
			mProgressBar.setVisibility(View.VISIBLE);
			mPullToRefreshListView.setVisibility(View.GONE);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("tokenId", SpUtils.getInstance(this).getString("token_id", ""));
		params.put("num", "" + mSearchEt.getText().toString());
		params.put("comId", TextUtils.isEmpty(comID) ? "" : comID);
		params.put("pageNo", "" + Page);
		// For example, if search is tapped twice, requests 1 and 2 are sent; when the reply to 1
		// arrives, requestSeq is 2, so it is ignored.
		final int seq = ++requestSeq;
		netUtil.httpUtilsPostRequest(Murl.getCar(context), params, new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				// 返回错误
				if (isFinishing() || seq != requestSeq) {
					return;
				}
				mProgressBar.setVisibility(View.GONE);
				mPullToRefreshListView.setVisibility(View.VISIBLE);
				mPullToRefreshListView.onRefreshComplete();
				ZCUtils.showMsg(context, "无法连接服务器");
			}

			@Override
			public void onResponse(String response, int id) {
				// 返回成功
				if (isFinishing() || seq != requestSeq) {
					return;
				}
				mProgressBar.setVisibility(View.GONE);
				// Page is still 1 here for a new search because it is incremented only below, so
				// old rows are cleared before the new rows are added.
				if (Page == 1) {
					beanList.clear();
				}
				try {

					QueryCarBean bean = new Gson().fromJson(response, QueryCarBean.class);
					if ("1".equals(bean.getState())) {
						// Page advances only when state is "1", so a failed page is requested
						// again with the same number.
						Page++;
						allPager = bean.getTotalPage();

						if (bean.getResult() != null && bean.getResult().size() > 0) {
							beanList.addAll(bean.getResult());

							// Removes every server row whose id matches a cached car, then inserts
							// the cached cars at the front in cache order. For example, rows
							// [A,B,C] with cache [C,X] become [C,X,A,B]. On page 2, [C,X,A,B] plus
							// new rows [D,C] becomes [C,X,A,B,D], so pinned cars are never
							// duplicated.
							if (TextUtils.isEmpty(mSearchEt.getText().toString())) {// 搜索内容为空时，用缓存内容覆盖
								for (int i = 0; i < dbList.size(); i++) {
									for (int j = beanList.size() - 1; j >= 0; j--) {
										if (beanList.get(j).getId().equals(dbList.get(i).getId())) {
											beanList.remove(j);
										}
									}
								}
								for (int i = 0; i < dbList.size(); i++) {
									beanList.add(i, dbList.get(i));
								}
							}
							
							myListAdapter.notifyDataSetChanged();
							// The list is made visible only here, so a first page with no rows
							// leaves it hidden.
							mPullToRefreshListView.setVisibility(View.VISIBLE);
						} else {
							ZCUtils.showMsg(context, "无内容");
						}
					} else {
						ZCUtils.showMsg(context, "" + bean.getMessage());
					}
				} catch (Exception e) {
					ZCUtils.showMsg(context, "出现了一些问题，请稍候重试");
				}
				// The pull-up indicator is closed after one second for every response, whether it
				// parsed or not.
				mPullToRefreshListView.postDelayed(new Runnable() {

					@Override
					public void run() {
						mPullToRefreshListView.onRefreshComplete();
					}
				}, 1000);
			}
		});
	}


	private void initView() {
		mSearchButton = (Button) findViewById(R.id.btn_search);
		mSearchEt = (EditText) findViewById(R.id.et_input);
		mCleanIv = (ImageView) findViewById(R.id.iv_search_clear);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lv_clientinfo_query);
		mProgressBar = (ProgressBar) findViewById(R.id.progress);

		mSearchButton.setOnClickListener(this);
		mCleanIv.setOnClickListener(this);
		mCleanIv.setVisibility(View.VISIBLE);
		
		ImageButton mBackButton = (ImageButton) findViewById(R.id.ib_baseactivity_back);
		mBackButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_baseactivity_back:
			finish();
			break;
		case R.id.btn_search:
			// Resetting to page 1 makes the response replace the list with the new search.
			Page = 1;
			getData();
			break;
		case R.id.iv_search_clear:
			// Clearing the text does not send a new request.
			mSearchEt.setText("");
			break;

		default:
			break;
		}
	}

	/**
	 * 列表条目点击 回调
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// One is subtracted from position to index beanList, so position 0 is not treated as a
		// car. The chosen car is stored for the pinned section of later searches.
		mDbUtils.addCar(beanList.get(position-1),"1");

		SelectCallBack.get().nofity(beanList.get(position-1).getId(), beanList.get(position-1).getName());
		finish();
	}

	/**
	 * 自定义item
	 */
	private static class ViewHolder {
		public TextView textView;

	}

	/**
	 * 上拉加载监听
	 */
	private class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			// 加载更多
			if (Page <= allPager) {
				// Page holds the next page number. For example, with allPager 3, Page reaches 4
				// after the third page, and the user sees the no-more message instead.
				getData();
			} else {
				ZCUtils.showMsg(context, "没有更多内容了");
				mPullToRefreshListView.postDelayed(new Runnable() {

					@Override
					public void run() {
						mPullToRefreshListView.onRefreshComplete();
					}
				}, 1000);
			}
		}
	}

	/**
	 * 列表数据填充 适配器
	 */
	class ClientInfoQueryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			View view;
			// A new row is inflated only when no recycled view is given; a recycled row reuses the
			// holder stored in its tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				view = View.inflate(context, R.layout.item_filter_textview, null);
				viewHolder.textView = (TextView) view.findViewById(R.id.tv_item_filter);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
				view = convertView;
			}
			viewHolder.textView.setText("" + beanList.get(position).getName());
			return view;
		}

	}
}
