/*
 * Shows a searchable, paged list of specifications fetched from the server and records the rows
 * the user taps as selected ids and names. onCreate builds the views, loads the first page with an
 * empty name and sets result code 1 with an Intent. The search button and the pull-up listener
 * both call getDataFromNet, which uses pagerNo to decide whether to start a new list or append a
 * page. Each response sets filterHasMoreData, and onTouch reads that flag to stop further pulls.
 * Row taps pass the row and the two selection lists to inherited helpers, then store what
 * getConditionIds and getConditionNames return in that same Intent.
 */
package com.solrinix.app.supportsale;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ChoosBandkBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.ChooseBandAdapter;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**选择规格页面
 */
public class ChooseGuiGeActivity extends BaseActivity implements View.OnTouchListener {

	private PullToRefreshListView mListViewRightPop;
	private ArrayList<ChoosBandkBean.ResultBean> filterRightList;
	private ChooseBandAdapter filterRightAdapter;
	private PullToRefreshListView mLvRightPop;
	private EditText mTxtBand;
	private ImageView mIvOperateDetailDateClear1;
	private TextView mTvReportDetailSearch;
	private EditText mEtBand;
	/**
	 * Last page number requested; 0 means the next request starts a new list and asks for page 1.
	 */
	private int pagerNo;
	private TextView mTvBaseactivityTitle;
	private ImageButton mIbBaseactivityBack;
	private TextView mTvBaseactivityOperate;
	private String nameValue;
	private Intent intent;
	private boolean filterHasMoreData;    //是否有更多数据标志
	private long noMoreDownTime;    // the pull whose "no more" toast is shown

	/**
	 * Selected ids and names handed to the inherited selection helpers; bandList is also passed to
	 * the adapter after each page so it can mark the chosen rows.
	 */
	private ArrayList<String>  bandList = new ArrayList<>();
	private ArrayList<String>  bandListName  = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_band_activity);
		Watermark.getInstance().show(this, Constant.WATERMARK);
		initView();
		// Starting at 0 makes the first fetch clear the list and request page 1.
		pagerNo = 0 ;
		getDataFromNet("");

		intent = new Intent();
		// The Intent kept in the intent field is the one that row taps later fill with guigeId and
		// guigeName.
		setResult(1,intent);
		Log.e("---------", "onStop: "+ getConditionIds(bandList)+"bandListName  " + getConditionNames(bandListName));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.iv_operate_detail_date_clear1:
				mEtBand.setText("");
				break;
			case R.id.tv_report_detail_search:{
				// A new search restarts paging, so getDataFromNet clears the old rows before
				// asking for page 1 with the typed text.
				pagerNo=0;
				nameValue = mEtBand.getText().toString().trim();
				getDataFromNet(nameValue);
			}break;
		}
	}

	private void initView() {
		mEtBand = (EditText) findViewById(R.id.txt_band);
		mEtBand.setHint("请输入规格");
		mIvOperateDetailDateClear1 = (ImageView) findViewById(R.id.iv_operate_detail_date_clear1);
		mIvOperateDetailDateClear1.setOnClickListener(this);
		mTvReportDetailSearch = (TextView) findViewById(R.id.tv_report_detail_search);
		mTvReportDetailSearch.setOnClickListener(this);

		mListViewRightPop = (PullToRefreshListView) findViewById(R.id.lv_right_pop);
		filterRightList = new ArrayList<ChoosBandkBean.ResultBean>();
		filterRightAdapter = new ChooseBandAdapter(this, filterRightList);
		mListViewRightPop.setAdapter(filterRightAdapter);
		// Only pulling up at the end of the list is enabled, and it loads the next page; there is
		// no pull-down refresh.
		mListViewRightPop.setMode(PullToRefreshBase.Mode.PULL_FROM_END);// 设置上拉刷新
		mListViewRightPop.setOnRefreshListener(new MyOnRefreshListener());
		// The touch listener blocks the pull once no more pages are left; see onTouch.
		mListViewRightPop.setOnTouchListener(this);

		mListViewRightPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// For example, a tap on the first data row arrives as position 1 and reads index
				// 0.
				ChoosBandkBean.ResultBean result = filterRightList.get(position - 1); //ListView which contain PullToRefresh has extra header,so minus 1.
				setFilterCondition2(view, bandList, result);

				setFilterConditionName(view,bandListName,result);
				intent.putExtra("guigeId",getConditionIds(bandList));
				intent.putExtra("guigeName",getConditionNames(bandListName));

				Log.e("--------", "onItemClick: posotion "+ position + "bandListName  "+bandListName +"bandList  " + bandList );
			}
		});

		mIbBaseactivityBack = (ImageButton) findViewById(R.id.ib_baseactivity_back);
		mIbBaseactivityBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTvBaseactivityTitle = (TextView) findViewById(R.id.tv_baseactivity_title);
		mTvBaseactivityTitle.setText("请选择规格");
		mTvBaseactivityOperate = (TextView) findViewById(R.id.tv_baseactivity_operate);

		// These look up the same ids as mEtBand and mListViewRightPop, so both pairs refer to the
		// same views.
		mTxtBand = (EditText) findViewById(R.id.txt_band);
		mLvRightPop = (PullToRefreshListView) findViewById(R.id.lv_right_pop);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void getDataFromNet(String value) {
		// A page number of 0 marks a new search, so the old rows are cleared and the list is
		// redrawn empty before the request goes out.
		if(pagerNo==0){
			filterRightList.clear();
			filterRightAdapter.notifyDataSetChanged();
		}
		// The counter is raised before sending, so 0 becomes 1 on a new search; each failure path
		// lowers it again.
		pagerNo++;
		Log.e("------", "getDataFromNet: value" + value );

		Map<String, String> map = new HashMap<String, String>();
		map.put("tokenId", tokenId);
		map.put("standardName", value);
		map.put("pageNo", pagerNo + "");
		map.put("notForbid", "1");
		netUtil.httpUtilsPostRequest(base_url + "/MobilePhoneAction.do?method=getStandard", map, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				// A failed page is asked again by the next pull, and the pull indicator ends.
				if (isFinishing()) return;
				pagerNo--;
				mListViewRightPop.onRefreshComplete();
				ZCUtils.showMsg(ChooseGuiGeActivity.this, "连接服务器失败");
			}

			@Override
			public void onResponse(String response, int id) {
				// Responses that arrive after the screen has begun closing are dropped, so the
				// views are not touched.
				if (isFinishing()) {
					return;
				}
				Log.e("-------","onResponse:    "+response);
				ChoosBandkBean freightBean = ParseUtils.parseJson(response, ChoosBandkBean.class);
				// A state of "1" means success; any other state rolls the page back and shows the
				// server's message.
				if ("1".equals(freightBean.getState())) {
					// An empty page ends paging; addAll below then adds nothing.
					if(freightBean.getResult().size()==0){
						ZCUtils.showMsg(ChooseGuiGeActivity.this, "暂无数据");
						filterHasMoreData = false;
					} else {
						// The last page is reached when the page just fetched equals totalPage.
						// For example, with totalPage 3, pages 1 and 2 leave more data and page 3
						// ends it.
						if (freightBean.getTotalPage() == pagerNo) {
							filterHasMoreData = false;//没有更多数据
						} else {
							filterHasMoreData = true;//还有更多数据
						}
					}
					filterRightList.addAll(freightBean.getResult());
					filterRightAdapter.notifyDataSetChanged();
					mListViewRightPop.onRefreshComplete();
					// Runs after every appended page, so rows loaded later, and rows from a new
					// search, still show the current selection.
					filterRightAdapter.setChecked(bandList);
				} else {
					pagerNo--;
					mListViewRightPop.onRefreshComplete();
					ZCUtils.showMsg(ChooseGuiGeActivity.this, freightBean.getMessage());
				}
			}
		});
	}

	//上拉加载下一页
	class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			// The next page uses whatever text is in the field now, not nameValue from the last
			// search, while pagerNo keeps counting from the previous page.
			String name = mEtBand.getText().toString().trim();
			getDataFromNet(name);
		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int viewId = v.getId();
		// The pull layout gets move events only once it takes over a pull at the list's end (the
		// rows scroll inside it). Returning true consumes them while filterHasMoreData is false, so
		// no next page is pulled. It starts false, so pulls are blocked until a response reports
		// more pages. The toast shows once a pull: its moves share their down time.
		if (viewId == R.id.lv_right_pop && event.getAction() == MotionEvent.ACTION_MOVE) {
			if (!filterHasMoreData) {
				if (event.getDownTime() != noMoreDownTime) {
					noMoreDownTime = event.getDownTime();
					ToastUtil.showShortToast("无更多数据了!");
				}
				return true;
			} else {
				return false;
			}

		}
		return false;
	}
}
