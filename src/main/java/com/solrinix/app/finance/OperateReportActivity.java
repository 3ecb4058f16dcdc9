/*
 * Shows an operating report for a chosen company, optional department and date, summed by day,
 * month or year, and opens breakdown screens for its figures. onCreate injects the views, routes
 * every click to onClick and, if the network check passes, posts the first query. After that, the
 * day, month and year tabs and the search button post again through getDataForNet. The reply comes
 * back in MyOnResponseListener, which fills the figures, relabels the balance headings for the
 * current period and hides the arrow of each figure that is zero. Those arrows gate the detail
 * rows: onClick opens a detail screen only for a row whose arrow is visible, passing the current
 * date text, comId, depId and queryFor.
 */
package com.solrinix.app.finance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ReportDetailBean;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.util.Calendar;

/**
 * 运营报表
 *
 */
public class OperateReportActivity extends BaseActivity {
	/**
	 * Holds the selected date as shown text. The placeholder "选择时间" means no date, and both
	 * onClick and getDataForNet turn it into an empty date parameter.
	 */
	@ViewInject(R.id.tv_operate_report_date)
	TextView tvOperateChooseDate;//日期
	@ViewInject(R.id.iv_operate_date_clear)
	ImageView ivOperateDateClear;
	@ViewInject(R.id.tv_operate_search)
	TextView tvOperateSearch;//查询按钮
	@ViewInject(R.id.ll_report_content)
	LinearLayout llReportContent;

	/**
	 * Last company id accepted in onActivityResult. A new pick equal to it leaves the company
	 * label and department untouched. It starts null, so the first pick always takes effect.
	 */
	private String beforeComId;//选择公司时用
	/**
	 * Company id sent with every query and detail screen. It is preset from the company_id
	 * preference only when a saved company name exists; otherwise it stays null until the user
	 * picks a company.
	 */
	private String comId;
	@ViewInject(R.id.tv_operate_report_com)
	TextView tvOperateChooseCom;//选择公司

	/**
	 * Department id, where empty means no department filter. It is cleared whenever the company
	 * changes or the clear icon is tapped.
	 */
	private String depId = "";
	@ViewInject(R.id.tv_operate_report_dep)
	TextView tvOperateChooseDep;//选择部门
	@ViewInject(R.id.iv_clear)
	ImageView ivClear;

	/**
	 * Period sent as queryFor: "day", "month" or "year", set by the three tabs. It also selects
	 * which heading set onResponseSucceed writes.
	 */
	private String queryFor = "day";//日合报
	@ViewInject(R.id.tv_day_query)
	TextView tvChooseDay;
	@ViewInject(R.id.tv_moon_query)
	TextView tvChooseMoon;
	@ViewInject(R.id.tv_year_query)
	TextView tvChooseYear;

	@ViewInject(R.id.sv_content_view)
	ScrollView scContentView;
	/**
	 * The three below views mark the active tab; the tab cases in onClick keep exactly one
	 * visible, matching queryFor.
	 */
	@ViewInject(R.id.report_below_view1)
	View viewBelow1;
	@ViewInject(R.id.report_below_view2)
	View viewBelow2;
	@ViewInject(R.id.report_below_view3)
	View viewBelow3;

	/**
	 * Built in initData from base_url; it must be set before getDataForNet posts.
	 */
	private String reportQueryUrl;
	/**
	 * Registered with netUtil in initView, so it exists before the first request goes out.
	 */
	private MyOnResponseListener myOnResponseListener;
	/**
	 * Date text as last read from the date view. It is rebuilt on each click and each query, so
	 * detail screens get whatever the view shows at tap time.
	 */
	private String date;
	@ViewInject(R.id.tv_report_type)
	TextView tvAmountName;//金额名字
	/**
	 * These eight headings are rewritten after each successful reply according to queryFor, so the
	 * labels always describe the period of the figures shown.
	 */
	@ViewInject(R.id.tv_storeNum4MonthBegin)
	TextView tvTitle1;//月初库存数量
	@ViewInject(R.id.tv_storeMoney4MonthBegin)
	TextView tvTitle2;//月初库存金额
	@ViewInject(R.id.tv_storeNum)
	TextView tvTitle3;//当前库存数量
	@ViewInject(R.id.tv_storeMoney)
	TextView tvTitle4;//当前库存金额
	@ViewInject(R.id.tv_YSZK4MonthBegin)
	TextView tvTitle5;//月初应收账款
	@ViewInject(R.id.tv_YSZK)
	TextView tvTitle6;//当前应收账款
	@ViewInject(R.id.tv_KCXJ)
	TextView tvTitle7;//当前库存现金
	@ViewInject(R.id.tv_YHCK)
	TextView tvTitle8;//当前银行存款
	//序号
	@ViewInject(R.id.iv_report1)
	ImageView iv1;//1
	@ViewInject(R.id.iv_report2)
	ImageView iv2;//2
	@ViewInject(R.id.iv_report3)
	ImageView iv3;//3
	@ViewInject(R.id.iv_report4)
	ImageView iv4;//4
	@ViewInject(R.id.iv_report5)
	ImageView iv5;//5
	@ViewInject(R.id.iv_report6)
	ImageView iv6;//6
	@ViewInject(R.id.iv_report7)
	ImageView iv7;//7
	@ViewInject(R.id.iv_report8)
	ImageView iv8;//8
	@ViewInject(R.id.iv_report9)
	ImageView iv9;//9
	@ViewInject(R.id.iv_report10)
	ImageView iv10;//10
	@ViewInject(R.id.iv_report11)
	ImageView iv11;//11
	@ViewInject(R.id.iv_report12)
	ImageView iv12;//12
	@ViewInject(R.id.iv_report13)
	ImageView iv13;//13
	//进货数量和金额
	@ViewInject(R.id.tv_inStoreNum_number)
	TextView tvinStoreNumnumber;
	@ViewInject(R.id.rl_inStoreNum_detail)
	RelativeLayout rlinStoreNum;
	@ViewInject(R.id.tv_inStoreMoney_number)
	TextView tvinStoreMoneynumber;
	@ViewInject(R.id.rl_inStoreMoney_detail)
	RelativeLayout rlinStoreMoney;
	//付款金额
	@ViewInject(R.id.tv_payMoney_number)
	TextView tvpayMoneynumber;
	@ViewInject(R.id.rl_payMoney_detail)
	RelativeLayout rlpayMoney;
	//工厂返利和工厂三包返利
	@ViewInject(R.id.tv_manuBalanceMoney_number)
	TextView tvmanuBalanceMoneynumber;
	@ViewInject(R.id.rl_manuBalanceMoney_detail)
	RelativeLayout rlmanuBalanceMoney;
	@ViewInject(R.id.tv_oldManuBalanceMoney_number)
	TextView tvoldManuBalanceMoneynumber;
	@ViewInject(R.id.rl_oldManuBalanceMoney_detail)
	RelativeLayout rloldManuBalanceMoney;
	//出货数量和金额
	@ViewInject(R.id.tv_outStoreNum_number)
	TextView tvoutStoreNumnumber;
	@ViewInject(R.id.rl_outStoreNum_detail)
	RelativeLayout rloutStoreNum;
	@ViewInject(R.id.tv_outStoreMoney_number)
	TextView tvoutStoreMoneynumber;
	@ViewInject(R.id.rl_outStoreMoney_detail)
	RelativeLayout rloutStoreMoney;
	//收入金额
	@ViewInject(R.id.tv_incomeMoney_number)
	TextView tvincomeMoneynumber;
	@ViewInject(R.id.rl_incomeMoney_detail)
	RelativeLayout rlincomeMoney;
	//客户返利和三包返利
	@ViewInject(R.id.tv_clientBlanceMoney_number)
	TextView tvclientBlanceMoneynumber;
	@ViewInject(R.id.rl_clientBlanceMoney_detail)
	RelativeLayout rlclientBlanceMoney;
	@ViewInject(R.id.tv_oldClientBalanceMoney_number)
	TextView tvoldClientBalanceMoneynumber;
	@ViewInject(R.id.rl_oldClientBalanceMoney_detail)
	RelativeLayout rloldClientBalanceMoney;
	//费用
	@ViewInject(R.id.tv_chargeMoney_number)
	TextView tvchargeMoneynumber;
	@ViewInject(R.id.rl_chargeMoney_detail)
	RelativeLayout rlchargeMoney;

	/**
	 * Reused for each screen started from onClick; only the latest one is kept.
	 */
	Intent intent;
	//销售成本
	@ViewInject(R.id.tv_outStoreCostMoney_number)
	TextView tvoutStoreCostMoneynumber;
	@ViewInject(R.id.rl_outStoreCostMoney_detail)
	RelativeLayout rloutStoreCostMoney;
	//销售毛利
	@ViewInject(R.id.tv_outStoreProfit_number)
	TextView tvoutStoreProfitnumber;
	@ViewInject(R.id.rl_outStoreProfit_detail)
	RelativeLayout rloutStoreProfit;
	//期初留存利润
	@ViewInject(R.id.tv_oldProfit_number)
	TextView tv_oldProfit_number;
	@ViewInject(R.id.tv_retainedProfits_number)
	TextView tvretainedProfitsnumber;
	//库存、应收账款、现金、银行存款
	@ViewInject(R.id.tv_storeNum4MonthBegin_number)
	TextView tvstoreNum4MonthBeginnumber;
	@ViewInject(R.id.tv_storeMoney4MonthBegin_number)
	TextView tvstoreMoney4MonthBeginnumber;
	@ViewInject(R.id.tv_storeNum_number)
	TextView tvstoreNumnumber;
	@ViewInject(R.id.tv_storeMoney_number)
	TextView tvstoreMoneynumber;
	@ViewInject(R.id.tv_YSZK4MonthBegin_number)
	TextView tvYSZK4MonthBeginnumber;
	@ViewInject(R.id.tv_YSZK_number)
	TextView tvYSZKnumber;
	@ViewInject(R.id.tv_KCXJ_number)
	TextView tvKCXJnumber;
	@ViewInject(R.id.tv_YHCK_number)
	TextView tvYHCKnumber;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.activity_operate_report);
		Watermark.getInstance().show(this, Constant.WATERMARK);
		// Order matters here. Views must be injected before initView touches them, and initView
		// registers the response listener and initData builds the URL before getDataForNet can
		// post. The first query runs only when judgeNetWork sets isConnected.
		ViewUtils.inject(this);
		initView();
		initData();
		setListerent();
		judgeNetWork();
		if (isConnected) {
			getDataForNet();
		}
	}

	private void initView() {
		mRadioGroup.setVisibility(View.GONE);
		mTextViewTitle.setText(getIntent().getStringExtra("menuTitle"));
		// Report content starts hidden and only appears after a reply with state 1.
		llReportContent.setVisibility(View.GONE);
		viewBelow1.setVisibility(View.VISIBLE);
		viewBelow2.setVisibility(View.GONE);
		viewBelow3.setVisibility(View.GONE);

		tv_help.setVisibility(View.VISIBLE);

		myOnResponseListener = new MyOnResponseListener();
		netUtil.setmOnResponseNetFinishListener(myOnResponseListener);

		// 当前日期
		Calendar date = Calendar.getInstance();
		// Calendar months count from 0, hence the +1. Parts are not zero-padded, so month 3, day 9
		// of year Y gives "Y-3-9".
		int yearStr = date.get(Calendar.YEAR);
		int monthStr = date.get(Calendar.MONTH) + 1;
		int dayStr = date.get(Calendar.DAY_OF_MONTH);
		String localDate = yearStr + "-" + monthStr + "-" + dayStr;
		this.date = localDate;
		tvOperateChooseDate.setText(localDate);

		// Restores the last company saved under company_name and company_id. Without a saved name,
		// comId stays null and both company and department show blank.
		if (!TextUtils.isEmpty(SpUtils.getInstance(OperateReportActivity.this).getString("company_name", ""))) {//默认显示上一次选择的公司
			tvOperateChooseCom.setText(SpUtils.getInstance(OperateReportActivity.this).getString("company_name", ""));
			comId = SpUtils.getInstance(OperateReportActivity.this).getString("company_id", "");
		} else {
			tvOperateChooseCom.setText("");
			tvOperateChooseDep.setText("");
		}

	}

	private void initData() {
		reportQueryUrl = base_url
				+ "/ManageReportFormAction.do?method=phoneQuery4App";
	}

	private void setListerent() {
		mImageButton.setOnClickListener(this);
		tv_help.setOnClickListener(this);

		tvOperateChooseDate.setOnClickListener(this);//日期
		tvOperateSearch.setOnClickListener(this);//查询
		tvOperateChooseCom.setOnClickListener(this);//选公司
		tvOperateChooseDep.setOnClickListener(this);//选部门
		ivClear.setOnClickListener(this);
		//日合报，月合报，年合报
		tvChooseDay.setOnClickListener(this);
		tvChooseMoon.setOnClickListener(this);
		tvChooseYear.setOnClickListener(this);
		ivOperateDateClear.setOnClickListener(this);
		//1-12
		rlinStoreNum.setOnClickListener(this);
		rlinStoreMoney.setOnClickListener(this);
		rlpayMoney.setOnClickListener(this);
		rlmanuBalanceMoney.setOnClickListener(this);
		rloldManuBalanceMoney.setOnClickListener(this);
		rloutStoreNum.setOnClickListener(this);
		rloutStoreMoney.setOnClickListener(this);
		rlincomeMoney.setOnClickListener(this);
		rlclientBlanceMoney.setOnClickListener(this);
		rloldClientBalanceMoney.setOnClickListener(this);

		rlchargeMoney.setOnClickListener(this);
		//销售成本，毛利
		rloutStoreCostMoney.setOnClickListener(this);
		rloutStoreProfit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// date is refreshed before the fast-click check, so even a dropped click updates it. The
		// detail cases below read this value.
		if (tvOperateChooseDate.getText().equals("选择时间")) {
			date="";
		} else {
			date = tvOperateChooseDate.getText().toString();
		}
		// Rapid repeat taps are filtered here and return without any handling.
		if (ZCUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
			case R.id.ib_baseactivity_back:
				finish();
				break;
			case R.id.tv_operate_report_date:
				// The picker receives the date view, its current text and the placeholder text.
				DateTimePickDialogUtil dateTimePickDialogUtil = new DateTimePickDialogUtil(OperateReportActivity.this,
						tvOperateChooseDate.getText().toString());
				dateTimePickDialogUtil.setHintText("选择时间");
				dateTimePickDialogUtil.dateTimePicKDialog(tvOperateChooseDate, null);
				break;
			case R.id.tv_operate_search:
				// Search checks connectivity first; the three tabs below post without that check.
				judgeNetWork();
				if (isConnected) {
					getDataForNet();
				}
				break;
			case R.id.tv_operate_report_com:
				// Request code 1 makes onActivityResult treat the returned Id and Name as the
				// company.
				intent = new Intent(OperateReportActivity.this, ClientInfoQueryActivity.class);
				intent.putExtra("QUERYACTIVITY", true);
				intent.putExtra("ISNEWGETCOM", true);
				intent.putExtra("QUERYTITLE", "公司");
				startActivityForResult(intent, 1);
				break;
			case R.id.tv_operate_report_dep:
				// The department list is requested for the current comId under request code 2, so
				// it depends on a company having been set.
				intent = new Intent(OperateReportActivity.this, ClientInfoQueryActivity.class);
				intent.putExtra("QUERYACTIVITY", true);
				intent.putExtra("ISNEWGETCOM", true);
				intent.putExtra("comId", comId);
				intent.putExtra("QUERYTITLE", "部门");
				startActivityForResult(intent, 2);
				break;
			case R.id.iv_clear:
				// Clearing the department widens the next query to the whole company; the icon
				// hides until another department is picked.
				depId = "";
				tvOperateChooseDep.setText("");
				ivClear.setVisibility(View.GONE);
				break;
			case R.id.iv_operate_date_clear:
				// Restoring the placeholder makes the next query and detail screens send an empty
				// date.
				tvOperateChooseDate.setText("选择时间");
				ivOperateDateClear.setVisibility(View.GONE);
				break;
			case R.id.tv_day_query:
				// Each tab sets queryFor, moves the indicator and requeries at once, so the
				// figures and headings follow the selected tab.
				queryFor = "day";
				viewBelow1.setVisibility(View.VISIBLE);
				viewBelow2.setVisibility(View.INVISIBLE);
				viewBelow3.setVisibility(View.INVISIBLE);
				getDataForNet();
				break;
			case R.id.tv_moon_query:
				queryFor = "month";
				viewBelow1.setVisibility(View.INVISIBLE);
				viewBelow2.setVisibility(View.VISIBLE);
				viewBelow3.setVisibility(View.INVISIBLE);
				getDataForNet();
				break;
			case R.id.tv_year_query:
				queryFor = "year";
				viewBelow1.setVisibility(View.INVISIBLE);
				viewBelow2.setVisibility(View.INVISIBLE);
				viewBelow3.setVisibility(View.VISIBLE);
				getDataForNet();
				break;
			case R.id.rl_inStoreNum_detail://1
				// A hidden arrow means this figure was "0" or "0.00" in the last reply, so the tap
				// is ignored. Each detail case sends the same extras: type names the figure, name
				// is the screen title, and date, comId, depId and queryFor describe the query.
				if ((iv1.getVisibility() == View.INVISIBLE)) {
					break;
				}
				intent = new Intent(OperateReportActivity.this, ReportDetailActivity.class);
				intent.putExtra("type", "inStoreNum");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "进货量明细");
				startActivity(intent);
				break;
			case R.id.rl_inStoreMoney_detail://2
				if (iv2.getVisibility() == View.INVISIBLE) {
					break;
				}
				intent = new Intent(OperateReportActivity.this, ReportDetailActivity.class);
				intent.putExtra("type", "inStoreMoney");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "进货金额明细");
				startActivity(intent);
				break;
			case R.id.rl_payMoney_detail://3
				if (iv3.getVisibility() == View.INVISIBLE) {
					break;
				}
				intent = new Intent(OperateReportActivity.this, ReportDetailActivity.class);
				intent.putExtra("type", "payMoney");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "付款金额明细");
				startActivity(intent);
				break;
			case R.id.rl_manuBalanceMoney_detail://4
				if (iv4.getVisibility() == View.INVISIBLE) {
					break;
				}
				intent = new Intent(OperateReportActivity.this, ReportDetailActivity.class);
				intent.putExtra("type", "manuBalanceMoney");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "工厂返利明细");
				startActivity(intent);
				break;
			case R.id.rl_oldManuBalanceMoney_detail://5
				if (iv5.getVisibility() == View.INVISIBLE) {
					break;
				}
				intent = new Intent(OperateReportActivity.this, ReportDetailActivity.class);
				intent.putExtra("type", "oldManuBalanceMoney");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "工厂理赔三包明细");
				startActivity(intent);
				break;
			case R.id.rl_outStoreNum_detail://6
				if (iv6.getVisibility() == View.INVISIBLE) {
					break;
				}
				intent = new Intent(OperateReportActivity.this, ReportDetailActivity.class);
				intent.putExtra("type", "outStoreNum");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "销售量明细");
				startActivity(intent);
				break;
			case R.id.rl_outStoreMoney_detail://7
				if (iv7.getVisibility() == View.INVISIBLE) {
					break;
				}
				intent = new Intent(OperateReportActivity.this, ReportDetailActivity.class);
				intent.putExtra("type", "outStoreMoney");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "销售额明细");
				startActivity(intent);
				break;
			case R.id.rl_incomeMoney_detail://8
				if (iv8.getVisibility() == View.INVISIBLE) {
					break;
				}
				intent = new Intent(OperateReportActivity.this, ReportDetailActivity.class);
				intent.putExtra("type", "incomeMoney");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "回款额明细");
				startActivity(intent);
				break;
			case R.id.rl_clientBlanceMoney_detail://9
				if (iv9.getVisibility() == View.INVISIBLE) {
					break;
				}
				intent = new Intent(OperateReportActivity.this, ReportDetailActivity.class);
				intent.putExtra("type", "clientBlanceMoney");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "客户返利明细");
				startActivity(intent);
				break;
			case R.id.rl_oldClientBalanceMoney_detail://10
				if (iv10.getVisibility() == View.INVISIBLE) {
					break;
				}
				intent = new Intent(OperateReportActivity.this, ReportDetailActivity.class);
				intent.putExtra("type", "oldClientBalanceMoney");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "客户理赔三包明细");
				startActivity(intent);
				break;
			case R.id.rl_outStoreCostMoney_detail://11
				if (iv11.getVisibility() == View.INVISIBLE) {
					break;
				}
				intent = new Intent(OperateReportActivity.this, ReportDetailActivity.class);
				intent.putExtra("type", "outStoreCostMoney");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "销售成本明细");
				startActivity(intent);
				break;
			case R.id.rl_outStoreProfit_detail://12
				if (iv12.getVisibility() == View.INVISIBLE) {
					break;
				}
				// Gross profit and expense rows open their own screens instead of
				// ReportDetailActivity, but with the same set of extras.
				intent = new Intent(OperateReportActivity.this, SaleofMaoriActivity.class);
				intent.putExtra("type", "outStoreProfit");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "销售毛利明细");
				startActivity(intent);
				break;
			case R.id.rl_chargeMoney_detail://13
				if (iv13.getVisibility() == View.INVISIBLE) {
					break;
				}
				intent = new Intent(OperateReportActivity.this, SaleFeiYongActivity.class);
				intent.putExtra("type", "chargeMoney");
				intent.putExtra("date", date);
				intent.putExtra("comId", comId);
				intent.putExtra("depId", depId);
				intent.putExtra("queryFor", queryFor);
				intent.putExtra("name", "费用明细");
				startActivity(intent);
				break;
			case R.id.tv_help: {
				// The help dialog is local and closed by its own OK button. It is separate from
				// the inherited alertDialog used by the two cases below.
				View viewInflate = View.inflate(this, R.layout.view_alertdialog3, null);
				TextView tvMsg = (TextView) viewInflate.findViewById(R.id.tv_alert_msg);
				tvMsg.setText("库存不包含商品类型性质是礼品的");
				Button ok = (Button) viewInflate.findViewById(R.id.btn_alert_ok);
				final MyDialog alertDialog=new MyDialog(OperateReportActivity.this, 0, 0, viewInflate,R.style.dialog);
				alertDialog.setCancelable(true);
				alertDialog.show();
				ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						alertDialog.dismiss();
					}
				});
				break;
			}

			case R.id.btn_alert_ok:
				// Closes the inherited alertDialog and then finishes every activity through
				// activityManager.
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode 2 is the picker's selection result; any other result leaves all fields
		// unchanged.
		if (requestCode == 1) {//所属公司
			if (resultCode == 2) {
				// comId is updated even when it matches beforeComId; only the label change and
				// department reset are skipped then. Changing company clears the department,
				// because the department list was requested with the old comId.
				comId = data.getStringExtra("Id");// 公司ID
				if (!comId.equals(beforeComId)) {
					beforeComId = comId;
					String company_name = data.getStringExtra("Name");// 公司名称
					tvOperateChooseCom.setText(company_name);
					depId="";
					tvOperateChooseDep.setText("");
				}
			}
		} else if (requestCode == 2) {// 部门
			if (resultCode == 2) {
				// Picking a department shows the clear icon, which iv_clear hides again.
				depId = data.getStringExtra("Id");// 部门ID
				String dep_name = data.getStringExtra("Name");// 部门名称
				tvOperateChooseDep.setText(dep_name);
			     ivClear.setVisibility(View.VISIBLE);
			}
		}
	}

	private void getDataForNet() {
		// The progress dialog is dismissed by MyOnResponseListener on success or failure, unless
		// the activity is finishing.
		myProgressDialog.show();
		RequestParams params = new RequestParams();
		// 时间
		if (tvOperateChooseDate.getText().equals("选择时间")) {
			date="";
		} else {
			date = tvOperateChooseDate.getText().toString();
		}
		params.addBodyParameter("date", date);
		// comId can be null here when no company was saved or picked, and depId is "" without a
		// department. StringUtils.null2Length0 sends a null shop company constant as an empty
		// string.
		params.addBodyParameter("comId", comId);
		params.addBodyParameter("depId", depId);
		params.addBodyParameter("queryFor", queryFor);
		params.addBodyParameter("tokenId", tokenId);
		params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));

		// The reply arrives asynchronously through the listener registered in initView.
		netUtil.getNetPostRequest(reportQueryUrl, params);
	}

	@Override
	protected void onDestroy() {
		// Drops this activity's reference to the listener. The callbacks also check isFinishing,
		// so late replies do not touch views.
		myOnResponseListener = null;
		super.onDestroy();
	}

	/**
	 * Turns the report reply into screen state. State 1 fills the figures, state 0 shows the
	 * server message, and any exception is treated as an expired login.
	 */
	class MyOnResponseListener implements
			NetUtil.OnResponseNetFinishListener {
		@Override
		public void onResponseSucceed(String result, String requestCode) {
			if (isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();
			try {
				ReportDetailBean parseResultBean = ParseUtils.parseJson(result,ReportDetailBean.class);
				if (parseResultBean.getState() == 1) {
					llReportContent.setVisibility(View.VISIBLE);
					// All arrows are reset to visible first, since an earlier reply may have
					// hidden some. Each one is hidden again below only if its figure is zero.
					iv1.setVisibility(View.VISIBLE);
					iv2.setVisibility(View.VISIBLE);
					iv3.setVisibility(View.VISIBLE);
					iv4.setVisibility(View.VISIBLE);
					iv5.setVisibility(View.VISIBLE);
					iv6.setVisibility(View.VISIBLE);
					iv7.setVisibility(View.VISIBLE);
					iv8.setVisibility(View.VISIBLE);
					iv9.setVisibility(View.VISIBLE);
					iv10.setVisibility(View.VISIBLE);
					iv11.setVisibility(View.VISIBLE);
					iv12.setVisibility(View.VISIBLE);
					iv13.setVisibility(View.VISIBLE);
					scContentView.fullScroll(ScrollView.FOCUS_UP);
					tvinStoreNumnumber.setText(parseResultBean.getInStoreNum());
					// The zero test is a literal string match: "0" and "0.00" hide the arrow,
					// while "0.0" or "-0.00" keep it. A null figure throws here and is handled by
					// the catch branch.
					if (parseResultBean.getInStoreNum().equals("0") || parseResultBean.getInStoreNum().equals("0.00")) {
						iv1.setVisibility(View.INVISIBLE);
					}
					tvinStoreMoneynumber.setText(parseResultBean.getInStoreMoney());
					if (parseResultBean.getInStoreMoney().equals("0")
							|| parseResultBean.getInStoreMoney().equals("0.00")) {
						iv2.setVisibility(View.INVISIBLE);
					}
					tvpayMoneynumber.setText(parseResultBean.getPayMoney());
					if (parseResultBean.getPayMoney().equals("0") || parseResultBean.getPayMoney().equals("0.00")) {
						iv3.setVisibility(View.INVISIBLE);
					}
					tvmanuBalanceMoneynumber.setText(parseResultBean.getManuBalanceMoney());
					if (parseResultBean.getManuBalanceMoney().equals("0") || parseResultBean.getManuBalanceMoney().equals("0.00")) {
						iv4.setVisibility(View.INVISIBLE);
					}
					tvoldManuBalanceMoneynumber.setText(parseResultBean.getOldManuBalanceMoney());
					if (parseResultBean.getOldManuBalanceMoney().equals("0") || parseResultBean.getOldManuBalanceMoney().equals("0.00")) {
						iv5.setVisibility(View.INVISIBLE);
					}
					tvoutStoreNumnumber.setText(parseResultBean.getOutStoreNum());
					if (parseResultBean.getOutStoreNum().equals("0") || parseResultBean.getOutStoreNum().equals("0.00")) {
						iv6.setVisibility(View.INVISIBLE);
					}
					tvoutStoreMoneynumber.setText(parseResultBean.getOutStoreMoney());
					if (parseResultBean.getOutStoreMoney().equals("0") || parseResultBean.getOutStoreMoney().equals("0.00")) {
						iv7.setVisibility(View.INVISIBLE);
					}
					tvincomeMoneynumber.setText(parseResultBean.getIncomeMoney());
					if (parseResultBean.getIncomeMoney().equals("0") || parseResultBean.getIncomeMoney().equals("0.00")) {
						iv8.setVisibility(View.INVISIBLE);
					}
					tvclientBlanceMoneynumber.setText(parseResultBean.getClientBlanceMoney());
					if (parseResultBean.getClientBlanceMoney().equals("0") || parseResultBean.getClientBlanceMoney().equals("0.00")) {
						iv9.setVisibility(View.INVISIBLE);
					}
					tvoldClientBalanceMoneynumber.setText(parseResultBean.getOldClientBalanceMoney());
					if (parseResultBean.getOldClientBalanceMoney().equals("0")
							|| parseResultBean.getOldClientBalanceMoney()
							.equals("0.00")) {
						iv10.setVisibility(View.INVISIBLE);
					}
					tvoutStoreCostMoneynumber.setText(parseResultBean.getOutStoreCostMoney());
					if (parseResultBean.getOutStoreCostMoney().equals("0")
							|| parseResultBean.getOutStoreCostMoney().equals("0.00")) {
						iv11.setVisibility(View.INVISIBLE);
					}
					tvoutStoreProfitnumber.setText(parseResultBean.getOutStoreProfit());
					if (parseResultBean.getOutStoreProfit().equals("0")
							|| parseResultBean.getOutStoreProfit().equals("0.00")) {
						iv12.setVisibility(View.INVISIBLE);
					}
					tvchargeMoneynumber.setText(parseResultBean.getChargeMoney());
					// 期初留存利润：接口有返回时才显示
					if(!TextUtils.isEmpty(parseResultBean.getOldProfit())){
						tv_oldProfit_number.setText(parseResultBean.getOldProfit());
					} else {
						tv_oldProfit_number.setText("");
					}
					if (parseResultBean.getChargeMoney().equals("0")
							|| parseResultBean.getChargeMoney().equals("0.00")) {
						iv13.setVisibility(View.INVISIBLE);
					}
					// Retained profit and the eight balance figures below get no arrow and no
					// detail screen.
					tvretainedProfitsnumber.setText(parseResultBean.getRetainedProfits());
					// 日月初库存数量STORENUM4MONTHBEGIN
					tvstoreNum4MonthBeginnumber.setText(parseResultBean.getStoreNum4MonthBegin());
					// 日月初库存金额STOREMONEY4MONTHBEGIN
					tvstoreMoney4MonthBeginnumber.setText(parseResultBean.getStoreMoney4MonthBegin());
					// 日当前库存数量STORENUM
					tvstoreNumnumber.setText(parseResultBean.getStoreNum());
					// 日当前库存金额STOREMONEY
					tvstoreMoneynumber.setText(parseResultBean.getStoreMoney());
					// 月初应收账款YSZK4MONTHBEGIN
					tvYSZK4MonthBeginnumber.setText(parseResultBean.getYSZK4MonthBegin());
					// 当前应收账款YSZK
					tvYSZKnumber.setText(parseResultBean.getYSZK());
					// 当前库存现金KCXJ
					tvKCXJnumber.setText(parseResultBean.getKCXJ());
					// 当前银行存款YHCK
					tvYHCKnumber.setText(parseResultBean.getYHCK());
					// 显示表头
					if (queryFor.equals("day")) {
						// Day uses month-start and current balances, month uses month-start and
						// month-end balances, and year uses year-start and year-end balances.
						tvAmountName.setText("日合报");
						tvTitle1.setText("月初库存数量");
						tvTitle2.setText("月初库存金额");
						tvTitle3.setText("当前库存数量");
						tvTitle4.setText("当前库存金额");
						tvTitle5.setText("月初应收账款");
						tvTitle6.setText("当前应收账款");
						tvTitle7.setText("当前库存现金");
						tvTitle8.setText("当前银行存款");
					} else if (queryFor.equals("month")) {
						tvAmountName.setText("月合报");
						tvTitle1.setText("月初库存数量");
						tvTitle2.setText("月初库存金额");
						tvTitle3.setText("月末库存数量");
						tvTitle4.setText("月末库存金额");
						tvTitle5.setText("月初应收账款");
						tvTitle6.setText("月末应收账款");
						tvTitle7.setText("月末库存现金");
						tvTitle8.setText("月末银行存款");
					} else if (queryFor.equals("year")) {
						tvAmountName.setText("年合报");
						tvTitle1.setText("年初库存数量");
						tvTitle2.setText("年初库存金额");
						tvTitle3.setText("年末库存数量");
						tvTitle4.setText("年末库存金额");
						tvTitle5.setText("年初应收账款");
						tvTitle6.setText("年末应收账款");
						tvTitle7.setText("年末库存现金");
						tvTitle8.setText("年末银行存款");
					}
				} else if (parseResultBean.getState() == 0) {
					// State 0 hides the content and shows the server message. Any other state
					// leaves the content as it was, with only the progress dialog closed.
					llReportContent.setVisibility(View.INVISIBLE);
					ZCUtils.showMsg(OperateReportActivity.this,parseResultBean.getMessage());
				}
			} catch (Exception e) {
				// Any exception, including a reply that is not valid JSON, is taken as a login
				// timeout. The alertDialog null check shows the prompt only once, and its OK
				// button finishes all activities.
				if (alertDialog == null) {
					showAlertDialog();
					mButtonNO.setVisibility(View.GONE);
					mTextViewMsg.setText("登录超时请重新登录");
					mButtonOK.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							activityManager.finishAllActivity();// 退出所有Activity
						}
					});
				}
			}
		}

		@Override
		public void onResponseFailure(String reString, String requestCode) {
			if (isFinishing()) {
				return;
			}
			myProgressDialog.dismiss();
			llReportContent.setVisibility(View.INVISIBLE);
			// Error text is matched by substring. For example, "SocketTimeoutException" contains
			// "TimeoutException" and gets the timeout message, "Connection refused" gets the
			// server check, and anything else is shown raw.
			if (reString.contains("timed out") || reString.contains("TimeoutException")) {
				ZCUtils.showMsg(OperateReportActivity.this, "连接超时，请稍候重试！");
			} else if (reString.contains("refused")) {
				ZCUtils.showMsg(OperateReportActivity.this, "检查服务器是否开启");
			} else {
				ZCUtils.showMsg(OperateReportActivity.this, reString);
			}
		}
	}
}
