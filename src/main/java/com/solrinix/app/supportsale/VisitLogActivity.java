/*
 * Shows a paged list of visit log entries fetched from the server and lets the user narrow it by
 * compound conditions, a date range, a reply or view state and a sort order. Every query action
 * resets pageNo to 0, empties visitLists and calls getDataFromNet, which posts every current
 * condition. mOnResponseNetFinishListener appends each returned page to the same list the adapter
 * displays. Pull-up loads the next page while visitHasMoreData is true. Broadcasts go both ways: a
 * row tap sends the selected entry out, and an incoming broadcast either replaces one row in place
 * or triggers a full reload.
 */
package com.solrinix.app.supportsale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.adapter.NewAnalysisPopAdapter;
import com.solrinix.app.bean.NewAnalysisPopBean;
import com.solrinix.app.bean.VisitLogEntity;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.RadioGroup;
import com.solrinix.app.view.Watermark;
import com.solrinix.app.visit.VisitComPersonnelActivity;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.zhichengsoft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访日志
 */
public class VisitLogActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {

	/**
	 * Action of the broadcast sent from onItemClick, carrying the tapped entry's id, its look sign
	 * and its list index.
	 */
	public static final String ACTION_INTENT_VISIT_LIST = "com.solrinix.visitlists";
	private static final String TAG = VisitLogActivity.class.getSimpleName();
	@ViewInject(R.id.ll_visit_log_title)
	private LinearLayout mLlCondition;
	@ViewInject(R.id.view_visit_log)
	View viewVisitLog;
	@ViewInject(R.id.tv_visit_log_date_start)
	TextView tvVisitLogDateStart;
	@ViewInject(R.id.tv_visit_log_date_end)
	TextView tvVisitLogDateEnd;
	@ViewInject(R.id.iv_visit_log_clear)
	ImageView ivVisitLogClear;
	@ViewInject(R.id.tv_visit_log_condition_query)
	TextView tvVisitLogConditionQuery;
	@ViewInject(R.id.btn_filter)
	private TextView btnFilter;
	@ViewInject(R.id.iv_visit_log_query)
	ImageView ivVisitLogQuery;
	@ViewInject(R.id.tv_visit_log_sort)
	TextView tvVisitLogSort;
	@ViewInject(R.id.pl_visit_log)
	PullToRefreshListView plVisitLogs;
	@ViewInject(R.id.ll_total)
	private LinearLayout ll_total;
	@ViewInject(R.id.tv_date)
    private TextView tv_date;
	@ViewInject(R.id.tv_visitClientCount)
	private TextView tv_visitClientCount;
	@ViewInject(R.id.tv_visitCount)
	private TextView tv_visitCount;
	
	/**
	 * Holds the company, department, personnel, client and region selections; getDataFromNet reads
	 * their ids by label on every request.
	 */
	private CompoundConditionWindow mCompoundConditionWindow;
	private String findVisitUrl;
	/**
	 * Number of the last page requested; getDataFromNet increments it before sending, so 0 means
	 * nothing loaded yet and the first request asks for page 1.
	 */
	int pageNo = 0;
	/**
	 * Set only by a successful response; when false, pull-up shows a toast instead of requesting.
	 */
	boolean visitHasMoreData = false;
	/**
	 * Backs visitAdapter directly, so it is always cleared or appended in place and followed by
	 * notifyDataSetChanged rather than being replaced.
	 */
	List<VisitLogEntity.VisitEntity> visitLists = new ArrayList<>();
	VisitLogAdapter visitAdapter;

	private LinearLayout mFilterLayout;
	private View popFilterView;
	private PopupWindow popupFilterWindow;
	private RadioGroup rgFilter;
	private RadioButton rbAll;
	private RadioButton rbNoReplay;
	private RadioButton rbHasSee;
	private RadioButton rbNoSee;
	private Button btnConfirm1; // 筛选确定按钮

	private LinearLayout mSortLayout;
	private View popSortView;
	private PopupWindow popupSortWindow;
	private RadioGroup rgTimeSort; // 按时间排序RadioGroup
	private RadioButton rbTimeAsc; // 按时间升序RadioButton
	private RadioButton rbTimeDesc; // 按时间降序RadioButton
	private RadioButton rbTimeNoTime; // 不按时间排序RadioButton
	private RadioGroup rgClerkSort; // 按业务员排序
	private RadioButton rbClerkAsc; // 按业务员升序RadioButton
	private RadioButton rbClerkDesc; // 按业务员降序RadioButton
	private RadioButton rbNoClerk; // 不按业务员排序RadioButton
	private Button btnConfirm2; // 排序确定按钮
	private String backState = "";// 0代表未回复，1代表未查看，2代表已查看，默认为全部。
	private int sortByDate = 2; // 1：日期升序；2：日期降序；3：不排序。默认降序
	private int sortByComPersonnel = 3; // 1：人员升序；2：人员降序；3：不排序。
	private String default_comPersonnelId;// 拜访统计传入的默认业务员
	private String default_clientId;// 拜访统计传入的默认客户
	private String from; // 判断从拜访统计过来
	
	private PopupWindow popupWindowDate5;
	private NewAnalysisPopAdapter analysisPopAdapter;
	/**
	 * The list the date-range popup adapter is bound to; refilled from popDatasTime each time that
	 * popup opens.
	 */
	List<NewAnalysisPopBean> popDatas = new ArrayList<>();
	/**
	 * Preset ranges built once by initTime.
	 */
	List<NewAnalysisPopBean> popDatasTime = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ViewUtils.inject must run before initView and setListerent, which use the injected
		// views. The popups are built first because initView checks rbAll. setListerent runs last,
		// so the initial checks made earlier do not reach onCheckedChanged; the field defaults
		// must already match them.
		super.onCreate(savedInstanceState);
		initContentView(R.layout.activity_visit_log);
		Watermark.getInstance().show(this, Constant.WATERMARK);
		ViewUtils.inject(this);// 注意：如果使用xUtils的注解，Activity类，一定要加上：ViewUtils.inject(this);
		initFilterWindow();
		initpopupSortWindow();
		initPopDate5();
		initTime();
		initView();
		setListerent();
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in initView so the receiver does not outlive the activity.
		if (mBroadcastReceiver != null) {
			unregisterReceiver(mBroadcastReceiver);
		}
		super.onDestroy();
	}

	private void initView() {
		findVisitUrl = base_url
				+ "/PhoneComPersonnelWorkLogAction.do?method=phoneQuery";
		mTextViewTitle.setText("业务员拜访");
		mTextViewOperate.setVisibility(View.GONE);
		mRadioGroup.setVisibility(View.GONE);
		// Only pulling from the end is enabled, so the refresh listener is used purely for loading
		// further pages.
		plVisitLogs.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		tvVisitLogDateStart.setText(DateUtil.getCurrentDate());
		tvVisitLogDateEnd.setText(DateUtil.getCurrentDate());
		visitAdapter = new VisitLogAdapter(visitLists, this);
		plVisitLogs.setAdapter(visitAdapter);

		// Entry updates and reload requests arrive on this action and are handled by
		// mBroadcastReceiver.
		IntentFilter intentFilter = new IntentFilter("com.solrinix.workervisit");
		registerReceiver(mBroadcastReceiver, intentFilter);// 注册监听;即开始接受广播数据

		rbAll.setChecked(true);

		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		default_comPersonnelId = intent
				.getStringExtra("default_comPersonnelId");
		default_clientId = intent.getStringExtra("default_clientId");
		mCompoundConditionWindow = new CompoundConditionWindow(this);
		mCompoundConditionWindow.setLeftCondition(new String[] { "公司", "部门",
				"职员(2)", "客户(3)", "省份", "地市", "县(市)", "区域(1)" });
		mCompoundConditionWindow.showSearchTie(true);

		// Only when opened with from equal to 拜访统计 are the personnel, client and date range taken
		// from the intent; null dates become empty strings, and the range label shows 自定义 because
		// the dates are not a preset.
		if ("拜访统计".equals(from)) {
			// 拜访统计传入的默认业务员
			String[] comPersonnelId = { default_comPersonnelId };
			mCompoundConditionWindow.setDefaultCondition("职员", comPersonnelId);
			// 拜访统计传入的默认客户
			String[] clientId = { default_clientId };
			mCompoundConditionWindow.setDefaultCondition("客户", clientId);

			String date1 = intent.getStringExtra("date1");
			String date2 = intent.getStringExtra("date2");
			tv_date.setText("自定义");
			tvVisitLogDateStart.setText(StringUtils.null2Length0(date1));
			tvVisitLogDateEnd.setText(StringUtils.null2Length0(date2));
		}

	}

	private void setListerent() {
		rgTimeSort.setOnCheckedChangeListener(this);
		rgClerkSort.setOnCheckedChangeListener(this);
		btnConfirm2.setOnClickListener(this);
		rgFilter.setOnCheckedChangeListener(this);
		btnConfirm1.setOnClickListener(this);
		tvVisitLogDateStart.setOnClickListener(this);
		tvVisitLogDateEnd.setOnClickListener(this);
		ivVisitLogClear.setOnClickListener(this);
		tvVisitLogConditionQuery.setOnClickListener(this);
		btnFilter.setOnClickListener(this);
		ivVisitLogQuery.setOnClickListener(this);
		tvVisitLogSort.setOnClickListener(this);
		ll_total.setOnClickListener(this);
		tv_date.setOnClickListener(this);
		// 列表单击
		plVisitLogs.setOnItemClickListener(this);
		// Confirming in the condition window reloads from page 1; its other callbacks do nothing
		// here.
		mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
		plVisitLogs.setOnRefreshListener(mOnRefreshListener);
		netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
	}

	/**
	 * 初始化筛选弹出窗口
	 */
	private void initFilterWindow() {
		// The null check inflates and configures the window only once; the click listener and
		// alpha reset below run on every call.
		if (null == popupFilterWindow) {
			popFilterView = View.inflate(this, R.layout.pop_visitlogfilter,
					null);
			mFilterLayout = (LinearLayout) popFilterView
					.findViewById(R.id.ll_pop_comidentifyfilter);
			rgFilter = (RadioGroup) popFilterView.findViewById(R.id.rg_filter);
			rbAll = (RadioButton) popFilterView.findViewById(R.id.rb_all);
			rbNoReplay = (RadioButton) popFilterView
					.findViewById(R.id.rb_noReplay);
			rbNoSee = (RadioButton) popFilterView.findViewById(R.id.rb_noSee);
			rbHasSee = (RadioButton) popFilterView.findViewById(R.id.rb_hasSee);
			btnConfirm1 = (Button) popFilterView
					.findViewById(R.id.btn_confirm_filter);

			// 整个popView的宽和高设置
			popupFilterWindow = new PopupWindow(this);
			popupFilterWindow.setWidth(LayoutParams.FILL_PARENT);
			popupFilterWindow.setHeight(LayoutParams.FILL_PARENT);
			popupFilterWindow.setContentView(popFilterView);
			popupFilterWindow.setOutsideTouchable(true);
			popupFilterWindow.setFocusable(true);
			ColorDrawable ColorDrawablePhoto = new ColorDrawable(Color.TRANSPARENT);
			popupFilterWindow.setBackgroundDrawable(ColorDrawablePhoto);
			popupFilterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					backgroundAlpha(1f);
				}
			});
		}
		// The pop layout fills the screen, so a tap on it outside the inner controls closes the
		// window.
		mFilterLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupFilterWindow.dismiss();
			}
		});
		backgroundAlpha(1f);
	}

	/**
	 * 初始化排序弹出窗口
	 */
	private void initpopupSortWindow() {
		// Same build-once pattern as initFilterWindow. The default checks below (date descending,
		// no personnel sort) match the initial values 2 and 3 of sortByDate and
		// sortByComPersonnel.
		if (null == popupSortWindow) {
			popSortView = View.inflate(this, R.layout.pop_clocksort, null);
			mSortLayout = (LinearLayout) popSortView
					.findViewById(R.id.ll_pop_clocksort);
			rgTimeSort = (RadioGroup) popSortView.findViewById(R.id.rg_timesort);
			rbTimeAsc = (RadioButton) popSortView.findViewById(R.id.rb_time_asc);
			rbTimeDesc = (RadioButton) popSortView.findViewById(R.id.rb_time_desc);
			rbTimeNoTime = (RadioButton) popSortView.findViewById(R.id.rb_notime);
			rgClerkSort = (RadioGroup) popSortView.findViewById(R.id.rg_clerksort);
			rbClerkAsc = (RadioButton) popSortView.findViewById(R.id.rb_clerk_asc);
			rbClerkDesc = (RadioButton) popSortView.findViewById(R.id.rb_clerk_desc);
			rbNoClerk = (RadioButton) popSortView.findViewById(R.id.rb_no_clerk);
			btnConfirm2 = (Button) popSortView.findViewById(R.id.btn_confirm_sort);

			// 整个popView的宽和高设置
			popupSortWindow = new PopupWindow(this);
			popupSortWindow.setWidth(LayoutParams.FILL_PARENT);
			popupSortWindow.setHeight(LayoutParams.FILL_PARENT);
			popupSortWindow.setContentView(popSortView);
			popupSortWindow.setOutsideTouchable(true);
			popupSortWindow.setFocusable(true);
			ColorDrawable ColorDrawablePhoto = new ColorDrawable(Color.TRANSPARENT);
			popupSortWindow.setBackgroundDrawable(ColorDrawablePhoto);
			popupSortWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					backgroundAlpha(1f);
				}
			});
		}
		mSortLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupSortWindow.dismiss();
			}
		});
		backgroundAlpha(1f);
		rbTimeDesc.setChecked(true);
		rbNoClerk.setChecked(true);
	}

	private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {

		@Override
		public void onClick(View v) {
		}

		@Override
		public void onEnter(View v) {
			// Unlike the toolbar query, this path closes only the condition window before
			// reloading.
			mCompoundConditionWindow.dismiss();
			judgeNetWork();
			if (isConnected) {
				pageNo = 0;
				visitLists.clear();
				visitAdapter.notifyDataSetChanged();
				myProgressDialog.show();
				getDataFromNet();
			}
		}

		@Override
		public void onSearch(View v) {
		}

		@Override
		public void onClear(View v) {
		}
	};

	private PullToRefreshBase.OnRefreshListener<ListView> mOnRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {
		@Override
		public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
			// When no page is left, the toast and the end of the refresh animation are posted one
			// second later instead of running at once.
			if (visitHasMoreData) {
				getDataFromNet();
			} else {
				plVisitLogs.postDelayed(new Runnable() {
					@Override
					public void run() {
						ToastUtil.showShortToast("无更多数据");
						plVisitLogs.onRefreshComplete();
					}
				}, 1000);
			}
		}
	};

	private void getDataFromNet() {
		// Incrementing first means a retry after a failure asks for the same page again, because
		// both failure paths decrement pageNo. Example: page 2 fails, pageNo drops back to 1, and
		// the next pull sends 2 again.
		pageNo++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("pageNo", "" + pageNo);
		params.addBodyParameter("tokenId", tokenId);
		// refreshSign is sent only for pages after the first.
		if (pageNo > 1) {
			params.addBodyParameter("refreshSign", "1");// 加载更多页时
		}
		params.addBodyParameter("shopComId", StringUtils
				.null2Length0(Constant.DEFAULT_SHOP_COMID));
		params.addBodyParameter("comIds",
				mCompoundConditionWindow.getConditionIds("公司"));
		params.addBodyParameter("depIds",
				mCompoundConditionWindow.getConditionIds("部门"));
		params.addBodyParameter("comPersonnelIds",
				mCompoundConditionWindow.getConditionIds("职员"));
		params.addBodyParameter("clientIds",
				mCompoundConditionWindow.getConditionIds("客户"));
		params.addBodyParameter("provinceIds",
				mCompoundConditionWindow.getConditionIds("省份"));
		params.addBodyParameter("cityIds",
				mCompoundConditionWindow.getConditionIds("地市"));
		params.addBodyParameter("countyIds",
				mCompoundConditionWindow.getConditionIds("县(市)"));
		params.addBodyParameter("areaIds",
				mCompoundConditionWindow.getConditionIds("区域"));
		// The dates are read from the visible text views, so a cleared range is posted as two
		// empty strings.
		params.addBodyParameter("date1", tvVisitLogDateStart.getText()
				.toString());
		params.addBodyParameter("date2", tvVisitLogDateEnd.getText().toString());
		params.addBodyParameter("sortByComPersonnel", "" + sortByComPersonnel);
		params.addBodyParameter("sortByDate", "" + sortByDate);
		params.addBodyParameter("backState", backState);
		netUtil.getNetPostRequest(findVisitUrl, params);
	}

	private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {

		@Override
		public void onResponseSucceed(String result, String extral) {
			// Responses that arrive while the activity is finishing are ignored so that no views
			// or dialogs are touched.
			if (isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();
			try {
				VisitLogEntity visitLogEntity = ParseUtils
						.parseJson(result, VisitLogEntity.class);
				if (visitLogEntity.getState() == 1) {

					// The visit totals are filled only from the first page, since later pages
					// append to the same result set.
					if (pageNo == 1) {
                        tv_visitClientCount.setText(visitLogEntity.getVisitClientCount());
                        tv_visitCount.setText(visitLogEntity.getVisitCount());
                    }
					
					// Paging ends on an empty page or when the server's page number equals its
					// total page count. Example: totalPage 3 and pageNo 3 sets false, while pageNo
					// 2 keeps it true.
					if (visitLogEntity.getResult().size() == 0) {
						ZCUtils.showMsg(VisitLogActivity.this, "暂无数据");
						visitHasMoreData = false;
					} else if (visitLogEntity.getTotalPage() == visitLogEntity
							.getPageNo()) {
						visitHasMoreData = false;
					} else {
						visitHasMoreData = true;
					}

					visitLists.addAll(visitLogEntity.getResult());
					visitAdapter.notifyDataSetChanged();
					plVisitLogs.onRefreshComplete();

				} else {
					// A non-success state rolls back the page counter and shows the raw response
					// text.
					pageNo--;
					plVisitLogs.onRefreshComplete();
					ZCUtils.showMsg(VisitLogActivity.this, result);
				}
			} catch (Exception e) {
				// Any parse or handling exception is treated as an expired login. The dialog is
				// built only while alertDialog is null, and its OK button finishes every activity
				// through activityManager.
				if (alertDialog == null) {
					showAlertDialog();
					mButtonNO.setVisibility(View.GONE);
					mTextViewMsg.setText("登录超时请重新登录");
					mButtonOK.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							alertDialog.dismiss();
							activityManager.finishAllActivity();
						}
					});
				}
			}

		}

		@Override
		public void onResponseFailure(String result, String extral) {
			if (isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();
			// The page counter is rolled back so the same page is requested again. The failure
			// text is then matched by substring to pick a timeout message, a refused-connection
			// message or the raw text.
			pageNo--;
			plVisitLogs.onRefreshComplete();
			Log.e(TAG, "失败的原因为：" + result);
			if (result.contains("timed out")
					|| result.contains("TimeoutException")) {
				ZCUtils.showMsg(VisitLogActivity.this, "连接超时，请稍候重试！");
			} else if (result.contains("refused")) {
				ZCUtils.showMsg(VisitLogActivity.this, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(VisitLogActivity.this, result);
			}
		}
	};

	@Override
	public void onClick(View v) {
		// Rapid repeated taps are dropped before any case runs.
		if (ZCUtils.isFastClick()){
            return;
        }
		switch (v.getId()) {
		// These three cases fall through to the same action: close both popups and, if a network
		// is available, reload from page 1 with the current conditions.
		case R.id.iv_visit_log_query:
		case R.id.btn_confirm_filter:
		case R.id.btn_confirm_sort:
			popupSortWindow.dismiss();
			popupFilterWindow.dismiss();
			judgeNetWork();
			if (isConnected) {
				pageNo = 0;
				visitLists.clear();
				visitAdapter.notifyDataSetChanged();
				myProgressDialog.show();
				getDataFromNet();
			}
			break;
		case R.id.tv_visit_log_date_start:
			// The picker starts from the text already shown. Confirming a date marks the range
			// label 自定义 because the range may no longer match a preset.
			DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil(
					VisitLogActivity.this, tvVisitLogDateStart.getText()
							.toString());
			dateTimePickDialogUtil.dateTimePicKDialog(tvVisitLogDateStart, null);
			dateTimePickDialogUtil.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
				@Override
				public void onOkClickListener() {
					tv_date.setText("自定义");
				}
			});
			break;
		case R.id.tv_visit_log_date_end:
			DateTimePickDialogUtil dateTimePickDialogUtil2 = new DateTimePickDialogUtil(
					VisitLogActivity.this, tvVisitLogDateEnd.getText()
							.toString());
			dateTimePickDialogUtil2.dateTimePicKDialog(tvVisitLogDateEnd, null);
			dateTimePickDialogUtil2.setOnOkClick(new DateTimePickDialogUtil.OnOkClick() {
				@Override
				public void onOkClickListener() {
					tv_date.setText("自定义");
				}
			});
			break;
		case R.id.iv_visit_log_clear:
			// Only the dates and the label are cleared; the list reloads on the next query.
			tvVisitLogDateStart.setText("");
			tvVisitLogDateEnd.setText("");
			tv_date.setText("自定义");
			break;
		case R.id.tv_visit_log_condition_query:
			mCompoundConditionWindow.show(mLlCondition, 0, 3);
			break;
		case R.id.btn_filter:
			if (!popupFilterWindow.isShowing()) {
				PopWindowUtil.showAsDropDown(popupFilterWindow, mLlCondition,
						0, 2);
			}
			break;
		case R.id.tv_visit_log_sort:
			if (!popupSortWindow.isShowing()) {
				PopWindowUtil.showAsDropDown(popupSortWindow, mLlCondition, 0,
						2);
			}
			break;
		case R.id.ll_total:
			// Hands the current date range to the personnel view and marks the source as visitlog.
			Intent intent = new Intent(this, VisitComPersonnelActivity.class);
			intent.putExtra("date1", tvVisitLogDateStart.getText().toString());
			intent.putExtra("date2", tvVisitLogDateEnd.getText().toString());
			intent.putExtra("from", "visitlog");
			startActivity(intent);
			break;
		case R.id.tv_date:
			// Dims the host WorkerVisitActivity rather than this activity; the popup's dismiss
			// listener restores full alpha.
			WorkerVisitActivity.workerVisitActivity.setBackgroundAlpha(0.5f);
			popDatas.clear();
			popDatas.addAll(popDatasTime);
			analysisPopAdapter.notifyDataSetChanged();
			popupWindowDate5.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			break;
        case R.id.ib_baseactivity_back:
            finish();
            break;
		case R.id.btn_alert_ok:
			alertDialog.dismiss();
			activityManager.finishAllActivity();
			break;
		case R.id.btn_alert_no:
			alertDialog.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Date sorting and personnel sorting are kept exclusive. Choosing ascending or descending
		// date resets personnel to no sort (3), and choosing a personnel order sets date to no
		// sort (3). Example: tapping personnel ascending gives sortByComPersonnel 1 and sortByDate
		// 3.
		if (group.getId() == rgTimeSort.getId()) {
			if (checkedId == rbTimeAsc.getId()) {
				sortByDate = 1;
				rbNoClerk.setChecked(true);
				rbClerkDesc.setChecked(false);
				rbClerkAsc.setChecked(false);
				sortByComPersonnel = 3;
			} else if (checkedId == rbTimeDesc.getId()) {
				sortByDate = 2;
				rbNoClerk.setChecked(true);
				rbClerkDesc.setChecked(false);
				rbClerkAsc.setChecked(false);
				sortByComPersonnel = 3;
			} else if (checkedId == rbTimeNoTime.getId()) {
				// Choosing no date sort leaves the personnel choice as it was.
				sortByDate = 3;
			}
		} else if (group.getId() == rgClerkSort.getId()) {
			if (checkedId == rbNoClerk.getId()) {
				sortByComPersonnel = 3;
			} else if (checkedId == rbClerkDesc.getId()) {
				sortByComPersonnel = 2;
				rbTimeAsc.setChecked(false);
				rbTimeDesc.setChecked(false);
				rbTimeNoTime.setChecked(true);
				sortByDate = 3;
			} else if (checkedId == rbClerkAsc.getId()) {
				sortByComPersonnel = 1;
				rbTimeAsc.setChecked(false);
				rbTimeDesc.setChecked(false);
				rbTimeNoTime.setChecked(true);
				sortByDate = 3;
			}
		}

		// Checked separately from the sort groups because the same listener also serves rgFilter.
		if (group.getId() == rgFilter.getId()) {
			if (checkedId == rbAll.getId()) {
				backState = "";
			} else if (checkedId == rbNoReplay.getId()) {
				backState = "0";
			} else if (checkedId == rbNoSee.getId()) {
				backState = "1";
			} else if (checkedId == rbHasSee.getId()) {
				backState = "2";
			}
		}
	}

	// 接收拜访记录更新的广播
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		// 广播接收器
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing position defaults to -1, so the intent goes to the reload branch unless it
			// carries a non-negative index and an entry with a non-empty id.
			int position = intent.getIntExtra("position", -1);
			VisitLogEntity.VisitEntity visitEntity = intent
					.getParcelableExtra("VisitEntity");
			String default_clientId = intent.getStringExtra("default_clientId");
			boolean clickHistory = intent.getBooleanExtra("clickHistory", false);
			if (position >= 0 && visitEntity != null
					&& !TextUtils.isEmpty(visitEntity.getId())) {
				// An index past the end of the list is ignored, with no replacement and no reload.
				if (position < visitLists.size()) {
					visitLists.remove(position);
					visitLists.add(position, visitEntity);
					visitAdapter.notifyDataSetChanged();
				}
			} else {
				// With clickHistory set, the personnel condition is emptied, the client is set
				// from the intent (null becomes an empty string), and the date range is cleared
				// before the reload.
				if(clickHistory) {
					mCompoundConditionWindow.setDefaultCondition("职员", new String[]{""});
					mCompoundConditionWindow.setDefaultCondition("客户", new String[]{StringUtils.null2Length0(default_clientId)});

					tv_date.setText("自定义");
					tvVisitLogDateStart.setText("");
					tvVisitLogDateEnd.setText("");
				}
				// Unlike the other reload paths, this one does not check the network before
				// requesting.
				pageNo = 0;
				visitLists.clear();
				visitAdapter.notifyDataSetChanged();
				myProgressDialog.show();
				getDataFromNet();

			}

		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Switches WorkerVisitActivity to its first tab before broadcasting the selection.
		WorkerVisitActivity.tabhost.setCurrentTab(0);
		// 发送广播
		Intent intent = new Intent(VisitLogActivity.ACTION_INTENT_VISIT_LIST);
		// The pull-to-refresh list counts its own leading header row in position, so position - 1
		// is the index into visitLists. The same adjusted index is sent so that a later broadcast
		// can replace that row.
		intent.putExtra("logOneId", visitLists.get(position - 1).getId());
		intent.putExtra("lookSignForBack", visitLists.get(position - 1)
				.getLookSignForBack());
		intent.putExtra("position", position - 1);
		sendBroadcast(intent);
	}
	
	private void initPopDate5() {
		View view2 = getLayoutInflater().inflate(R.layout.popup_date2, null);
		// The content view takes focus so that its key listener below receives the back key and
		// can close the popup.
		view2.setFocusable(true);
		view2.setFocusableInTouchMode(true);
		// 创建一个popupwindow
		popupWindowDate5 = new PopupWindow(view2, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindowDate5.setFocusable(true);
		popupWindowDate5.setOutsideTouchable(true);
		popupWindowDate5.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WorkerVisitActivity.workerVisitActivity.setBackgroundAlpha(1.0f);
			}
		});
		popupWindowDate5.setWidth(LayoutParams.MATCH_PARENT);
		popupWindowDate5.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindowDate5.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 监听返回键关闭弹窗
		view2.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					popupWindowDate5.dismiss();
					return true;
				}
				return false;
			}

		});

		RecyclerView recyclerViewTime = (RecyclerView) view2.findViewById(R.id.recyclerViewTime);
		TextView tv_cancel = (TextView) view2.findViewById(R.id.tv_cancel);

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupWindowDate5.dismiss();
			}
		});

		// 使用默认的布局管理器
		recyclerViewTime.setLayoutManager(new LinearLayoutManager(this));
		analysisPopAdapter = new NewAnalysisPopAdapter(popDatas);
		recyclerViewTime.setAdapter(analysisPopAdapter);
		analysisPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				popupWindowDate5.dismiss();
				// The label takes the chosen name first. 自定义 stops here because coverTime gives it
				// no begin or end time; the user then picks dates by hand.
				tv_date.setText(popDatas.get(position).getName());

				if ("自定义".equals(popDatas.get(position).getName())) {
					return;
				}
				// A preset writes its dates into the range fields and reloads from page 1 if a
				// network is available.
				tvVisitLogDateStart.setText(popDatas.get(position).getBeginTime());
				tvVisitLogDateEnd.setText(popDatas.get(position).getEndTime());
				judgeNetWork();
				if (isConnected) {
					pageNo = 0;
					visitLists.clear();
					visitAdapter.notifyDataSetChanged();
					myProgressDialog.show();
					getDataFromNet();
				}
			}
		});
		popupWindowDate5.setAnimationStyle(R.style.popup_bottom_anim);
	}

	private void initTime() {
		// Cleared first so a repeated call does not duplicate the presets.
		popDatasTime.clear();
		popDatasTime.add(coverTime("当天", DateUtil.getIntervalToday()));
		popDatasTime.add(coverTime("昨天", DateUtil.getIntervalYesterday()));
		popDatasTime.add(coverTime("本月", DateUtil.getIntervalMonth()));
		popDatasTime.add(coverTime("自定义", ""));
	}

	public NewAnalysisPopBean coverTime(String name, String time) {
		NewAnalysisPopBean newAnalysisPopBean = new NewAnalysisPopBean();
		newAnalysisPopBean.setName(name);
		// 自定义 returns with only its name set, leaving begin, end and desc unset.
		if ("自定义".equals(name)) {
			return newAnalysisPopBean;
		}
		// The interval must have dots inside each date and a single dash between the two dates.
		// Example: for a string shaped Y.M.D-Y.M.D, the part before the dash becomes the begin
		// time and the part after it the end time, each rewritten as Y-M-D. The whole string is
		// kept as desc.
		newAnalysisPopBean.setBeginTime(time.split("-")[0].replaceAll("\\.", "-"));
		newAnalysisPopBean.setEndTime(time.split("-")[1].replaceAll("\\.", "-"));
		newAnalysisPopBean.setDesc(time);
		return newAnalysisPopBean;
	}
}
