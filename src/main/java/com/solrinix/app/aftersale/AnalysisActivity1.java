/*
 * Fetches per-period "人数" and "人/次" counts from an analysis service and shows them as a grouped
 * bar chart with summary figures, in day, week, month or year mode. urlTag picks both the endpoint
 * suffix and how the arrows step, beginDate and endDate carry the period, and the filter ids
 * (company, client, area, province, city, county, person, department) are shared fields that every
 * request and every detail-screen intent reads. Tabs, arrows and the popup's confirm button each
 * change that state and then call getData, whose response fills the summary texts and, through
 * addChartsData, the chart. Filter values arrive in three ways: as dates in the popup, through
 * onActivityResult for company and client, and through selectAnalysisAddresscb for area, address
 * levels, person and department. Clear buttons empty a filter without sending a new request.
 */
package com.solrinix.app.aftersale;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.bean.ClientFilterBean;
import com.solrinix.app.client.bean.AnalysisBean;
import com.solrinix.app.client.utils.PopWindowUtil;
import com.solrinix.app.supportsale.ClientInfoQueryActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateTimePickDialogUtil;
import com.solrinix.app.utils.Murl;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.SelectAnalysisAddressCallBack;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.MyDialog;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements the selection callback so results from AnalysisSelectShengActivity reach this screen
 * while it is registered (from onStart until onDestroy); one onClick handles both the main
 * screen's views and the popup's views.
 */
public class AnalysisActivity1 extends BaseActivity implements View.OnClickListener, SelectAnalysisAddressCallBack.SelectAnalysisAddressCb {
    BarChart mChartView;
    TextView mWeekTv, mMonTv, mYearTv, mDayTv;
    TextView mTitleTv, mAllPeopleTv, mmaxPersonTimeTv, msumPersonTimeTv, mavgPersonTimeTv;
    /**
     * Also the anchor the arrow buttons step from; null or empty is sent to the server as an empty
     * date1.
     */
    String beginDate = "";//开始时间
    MyDialog alertDialog;
    TextView beginTimeTv, endTimeTv, comTv, clientTv, quyuTv, shengTv, personTv, departmentTv;
    TextView shiTv, xianTv;
    String mComId, mclientId;
    ImageView backIv, mLeftDateIv, mRightDateIv;
    TextView shuaixuanTv;
    RelativeLayout rl_title;
    LinearLayout ll_max_time, ll_all_time, ll_all;
    PopupWindow popup;
    /**
     * Appended to Murl.getAnalysisUrl in getData and also tested by the arrows and the detail
     * intents; it must hold one of the four analyse4* values for those checks to match.
     */
    String urlTag = "analyse4Day";
    Context context;

    List<ClientFilterBean.ResultBean> clientFilterList = new ArrayList<>();
    /**
     * Starts null, unlike the other address ids; getData and the detail intents turn null or empty
     * into "".
     */
    String quyuID;
    String shengID = "";
    String shiID = "";
    String xianID = "";

    //每个日期类型记录一下日期
    String oldDay = "";
    /**
     * Only the arrow handlers write these, so switching back to a tab resumes at the last date
     * stepped to in that mode, or at the tab's default when none was stepped to.
     */
    String oldWeek = "";
    String oldMon = "";
    String oldYear = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis1);
        Watermark.getInstance().show(this, Constant.WATERMARK);
        context = this;
        // Must run before setCharts and getData, because both use mChartView and the response
        // handler writes to the summary TextViews bound here.
        initView();

        // The initial state matches the day tab's default: day endpoint and Mutils.getDate() as
        // the start.
        beginDate = Mutils.getDate();
        //按天统计
        urlTag = "analyse4Day";
        // Sets the data-independent look once; addChartsData adjusts the axes again on each
        // successful response.
        setCharts();
        getData();
    }

    /**
     * "正在加载..." is the text the chart shows until setData is first called.
     */
    private void setCharts() {
        Description description = new Description();
        description.setText("");
        mChartView.setDescription(description);
        XAxis xAxis = mChartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        mChartView.getAxisLeft().setEnabled(true);
        mChartView.getAxisLeft().setAxisLineWidth(0.5f);
        // #10000000 is black at a low alpha, which gives a faint axis and grid line.
        mChartView.getAxisLeft().setAxisLineColor(Color.parseColor("#10000000"));
        mChartView.getAxisLeft().setGridLineWidth(0.5f);
        mChartView.getAxisLeft().setGridColor(Color.parseColor("#10000000"));
        //去除右边坐标轴
        mChartView.getAxisRight().setEnabled(false);
        mChartView.setNoDataText("正在加载...");
        mChartView.setBackgroundColor(Color.WHITE);
    }

    /**
     * Builds one bar group per item, with index i used as the x value for both datasets and as the
     * index into xVals, so labels and bars line up by position. A null list throws on data.size(),
     * and the catch in onResponse reports it.
     */
    private void addChartsData(List<AnalysisBean.DataBean> data) {
        final ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            xVals.add("" + data.get(i).getName());
            yVals1.add(new BarEntry(i, data.get(i).getPerson()));
            yVals2.add(new BarEntry(i, data.get(i).getPersonTime()));
        }

        BarDataSet dataSet = new BarDataSet(yVals1, "人数");
        dataSet.setColor(Color.parseColor("#fdd835"));
        dataSet.setDrawValues(false);

        BarDataSet dataSet2 = new BarDataSet(yVals2, "人/次");
        dataSet2.setColor(Color.parseColor("#03a9f4"));
        dataSet2.setDrawValues(false);

        //同时添加
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        // The order of addition sets the order inside each group: the blue person-time bar is
        // drawn left of the yellow person bar.
        dataSets.add(dataSet2);
        dataSets.add(dataSet);

        BarData data1 = new BarData(dataSets);
        data1.setValueTextSize(10f);
        data1.setBarWidth(0.4f);

        XAxis xAxis = mChartView.getXAxis();
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The cast truncates toward zero; positions past the last group get an empty label
                // instead of an IndexOutOfBoundsException.
                int value1 = (int) value;
                if (value1 < xVals.size() && value1 >= 0) {
                    return xVals.get((int) value);
                }
                return "";
            }
        });
        // Granularity 1 keeps labels on whole-number positions, which are the group centres; 7 is
        // the number of labels requested.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        //左边Y轴
        YAxis leftAxis = mChartView.getAxisLeft();
        // Turns off the left grid lines that setCharts styled; a minimum of 0 makes every bar rise
        // from zero.
        leftAxis.setDrawGridLines(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        //右边Y轴
        YAxis rightAxis = mChartView.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setAxisMinimum(0f);

        mChartView.setData(data1);
        // Group width is (0.4 bar + 0.05 bar space) * 2 datasets + 0.1 group space = 1.0. Starting
        // at -0.5, group 0 spans -0.5 to 0.5 and is centred on x=0, and group i is centred on x=i
        // under label xVals[i]. Changing any of these widths breaks that alignment unless the
        // total stays 1.
        mChartView.groupBars(-0.5f, 0.1f, 0.05f);
        mChartView.invalidate();//刷新

    }

    /**
     * Sends the current period and every filter as form fields, each null or empty value becoming
     * "", so the map never holds null. The progress dialog is shown first, and both callbacks
     * dismiss it unless the activity is finishing.
     */
    private void getData() {
        myProgressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("tokenId", tokenId);
        map.put("date1", TextUtils.isEmpty(beginDate) ? "" : "" + beginDate);
        map.put("comId", TextUtils.isEmpty(mComId) ? "" : mComId);
        map.put("clientId", TextUtils.isEmpty(mclientId) ? "" : mclientId);
        map.put("areaId", TextUtils.isEmpty(quyuID) ? "" : quyuID);
        map.put("date2", TextUtils.isEmpty(endDate) ? "" : "" + endDate);
        map.put("provinceId", TextUtils.isEmpty(shengID) ? "" : "" + shengID);
        map.put("cityId", TextUtils.isEmpty(shiID) ? "" : "" + shiID);
        map.put("countyId", TextUtils.isEmpty(xianID) ? "" : "" + xianID);


        map.put("comPersonnelId", TextUtils.isEmpty(personId) ? "" : "" + personId);
        map.put("comDepartmentId", TextUtils.isEmpty(depIds) ? "" : "" + depIds);


        // The URL is the base plus urlTag, so callers must set the mode before calling getData.
        netUtil.httpUtilsPostRequest(Murl.getAnalysisUrl(context) + urlTag, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Once the activity is finishing, the callback returns without touching views or
                // the dialog.
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                ZCUtils.showMsg(context, "连接服务器失败");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                myProgressDialog.dismiss();
                Log.i("zxc", response);
                try {
                    // A malformed body, a null result or a null data list throws inside this try
                    // and goes to the catch below instead of crashing.
                    AnalysisBean analysisBean = new Gson().fromJson(response, AnalysisBean.class);
                    // State "1" marks success; any other state shows the server's message and
                    // leaves the chart and summaries as they were.
                    if ("1".equals(analysisBean.getState())) {
                        mTitleTv.setText("" + analysisBean.getTitle());
                        mAllPeopleTv.setText("" + analysisBean.getSumPerson());
                        mmaxPersonTimeTv.setText("" + analysisBean.getMaxPersonTime());
                        msumPersonTimeTv.setText("" + analysisBean.getSumPersonTime());
                        mavgPersonTimeTv.setText("" + analysisBean.getAvgPersonTime());
                        addChartsData(analysisBean.getData());
                    } else {
                        ZCUtils.showMsg(context, "" + analysisBean.getMessage());
                    }
                } catch (Exception e) {
                    // The chart shows this text only while it holds no data, so it appears when a
                    // load fails before any successful one.
                    mChartView.setNoDataText("加载失败");
                    ZCUtils.showMsg(context, "出现了一些问题，请稍候再试");
                }
            }
        });

    }

    /**
     * Binds the main-screen views and routes their clicks to onClick; the popup's views are bound
     * later, in showDialog.
     */
    private void initView() {
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        ll_max_time = (LinearLayout) findViewById(R.id.ll_max_time);
        ll_all_time = (LinearLayout) findViewById(R.id.ll_all_time);
        mChartView = (BarChart) findViewById(R.id.barChart);
        mYearTv = (TextView) findViewById(R.id.yearTv);
        mMonTv = (TextView) findViewById(R.id.monTv);
        mWeekTv = (TextView) findViewById(R.id.weekTv);
        mDayTv = (TextView) findViewById(R.id.dayTv);
        mTitleTv = (TextView) findViewById(R.id.titleTv);
        mAllPeopleTv = (TextView) findViewById(R.id.allPeopleTv);
        mmaxPersonTimeTv = (TextView) findViewById(R.id.maxPersonTimeTv);
        msumPersonTimeTv = (TextView) findViewById(R.id.sumPersonTimeTv);
        mavgPersonTimeTv = (TextView) findViewById(R.id.avgPersonTimeTv);
        shuaixuanTv = (TextView) findViewById(R.id.shuaixuanTv);
        backIv = (ImageView) findViewById(R.id.backIv);
        mLeftDateIv = (ImageView) findViewById(R.id.leftDateIv);
        mRightDateIv = (ImageView) findViewById(R.id.rightDateIv);

        mYearTv.setOnClickListener(this);
        mMonTv.setOnClickListener(this);
        mWeekTv.setOnClickListener(this);
        mDayTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        shuaixuanTv.setOnClickListener(this);
        mLeftDateIv.setOnClickListener(this);
        mRightDateIv.setOnClickListener(this);
        ll_all.setOnClickListener(this);
        ll_max_time.setOnClickListener(this);
        ll_all_time.setOnClickListener(this);
    }

    /**
     * Each tab case follows the same pattern: set urlTag, restyle the four tabs so only the chosen
     * one is highlighted, pick a start date, clear endDate, then refetch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.weekTv:
                urlTag = "analyse4Week";
                mDayTv.setTextColor(Color.parseColor("#212121"));
                mWeekTv.setTextColor(getResources().getColor(R.color.blue));
                mMonTv.setTextColor(Color.parseColor("#212121"));
                mYearTv.setTextColor(Color.parseColor("#212121"));

                // The day and year tabs are the rounded ends and swap between blue and white
                // drawables; the week and month tabs in the middle swap between a tinted colour
                // and a transparent one.
                mWeekTv.setBackgroundColor(Color.parseColor("#200098de"));
                mDayTv.setBackgroundResource(R.drawable.shap_analysis_leftradiowhite);
                mMonTv.setBackgroundColor(Color.parseColor("#00ffffff"));
                mYearTv.setBackgroundResource(R.drawable.shap_analysis_rightradiowhite);

                // With no remembered week, the start comes from today through Mutils.getxcD with
                // 6.
                beginDate = TextUtils.isEmpty(oldWeek) ? Mutils.getxcD(Mutils.getDate(), 6) : oldWeek;
                // Clearing endDate keeps a range chosen in the popup from carrying into the tab's
                // default period.
                endDate = "";
                getData();
                Log.i("zxc", beginDate);
                break;
            case R.id.dayTv:
                urlTag = "analyse4Day";
                mDayTv.setTextColor(getResources().getColor(R.color.blue));
                mWeekTv.setTextColor(Color.parseColor("#212121"));
                mMonTv.setTextColor(Color.parseColor("#212121"));
                mYearTv.setTextColor(Color.parseColor("#212121"));

                mDayTv.setBackgroundResource(R.drawable.shap_analysis_leftradioblue);
                mYearTv.setBackgroundResource(R.drawable.shap_analysis_rightradiowhite);
                mWeekTv.setBackgroundColor(Color.parseColor("#00ffffff"));
                mMonTv.setBackgroundColor(Color.parseColor("#00ffffff"));

                // With no remembered day, the start is Mutils.getDate().
                beginDate = TextUtils.isEmpty(oldDay) ? Mutils.getDate() : oldDay;
                endDate = "";
                getData();
                Log.i("zxc", beginDate);
                break;
            case R.id.monTv:
                urlTag = "analyse4Month";
                mDayTv.setTextColor(Color.parseColor("#212121"));
                mWeekTv.setTextColor(Color.parseColor("#212121"));
                mMonTv.setTextColor(getResources().getColor(R.color.blue));
                mYearTv.setTextColor(Color.parseColor("#212121"));

                // With no remembered month, the start is Mutils.addMonth applied with -1 to
                // Mutils.getDate().
                beginDate = TextUtils.isEmpty(oldMon) ? Mutils.addMonth(Mutils.getDate(), -1) : oldMon;

                mMonTv.setBackgroundColor(Color.parseColor("#200098de"));
                mWeekTv.setBackgroundColor(Color.parseColor("#00ffffff"));
                mDayTv.setBackgroundResource(R.drawable.shap_analysis_leftradiowhite);
                mYearTv.setBackgroundResource(R.drawable.shap_analysis_rightradiowhite);
                endDate = "";
                getData();
                Log.i("zxc", beginDate);
                break;
            case R.id.yearTv:
                urlTag = "analyse4Year";
                mDayTv.setTextColor(Color.parseColor("#212121"));
                mWeekTv.setTextColor(Color.parseColor("#212121"));
                mMonTv.setTextColor(Color.parseColor("#212121"));
                mYearTv.setTextColor(getResources().getColor(R.color.blue));
                // With no remembered year, "-01" is appended to Mutils.addYear applied with -1,
                // the same form the back arrow produces.
                beginDate = TextUtils.isEmpty(oldYear) ? Mutils.addYear(Mutils.getDate(), -1) + "-01" : oldYear;

                mMonTv.setBackgroundColor(Color.parseColor("#00ffffff"));
                mWeekTv.setBackgroundColor(Color.parseColor("#00ffffff"));
                mDayTv.setBackgroundResource(R.drawable.shap_analysis_leftradiowhite);
                mYearTv.setBackgroundResource(R.drawable.shap_analysis_rightradioblue);
                endDate = "";
                getData();
                Log.i("zxc", beginDate);
                break;

            case R.id.shuaixuanTv:
                showDialog();
                break;

            // Closes the popup without applying its dates; company, client and address selections
            // already written to fields stay in place.
            case R.id.cencleBt:
                popup.dismiss();
                break;

            case R.id.okBt:
                // The range is read from the popup's text views, so whatever text they hold
                // becomes date1 and date2; urlTag is left unchanged.
                beginDate = beginTimeTv.getText().toString();
                endDate = endTimeTv.getText().toString();
                popup.dismiss();
                getData();
                break;
            case R.id.leftDateIv:
                // Only the branch matching urlTag runs. Each one stores the new start in that
                // mode's remembered field, so returning to the tab later resumes here.
                if (urlTag.equals("analyse4Week")) {
                    beginDate = Mutils.getxcD(beginDate, 7);
                    oldWeek = beginDate;
                }
                if (urlTag.equals("analyse4Day")) {
                    beginDate = Mutils.getxcD(beginDate, 1);
                    oldDay = beginDate;
                }
                if (urlTag.equals("analyse4Month")) {
                    beginDate = Mutils.addMonth(beginDate, -1);
                    oldMon = beginDate;
                }
                if (urlTag.equals("analyse4Year")) {
                    // The year step backward appends "-01" again to what Mutils.addYear returns.
                    beginDate = Mutils.addYear(beginDate, -1);
                    beginDate += "-01";
                    oldYear = beginDate;
                }
                endDate = "";
                getData();
                break;
            case R.id.rightDateIv:
                // Snapshot of the start and all four remembered dates, so a rejected step can be
                // undone exactly.
                String prevDate = beginDate, prevDay = oldDay, prevWeek = oldWeek, prevMon = oldMon, prevYear = oldYear;
                if (urlTag.equals("analyse4Month")) {
                    beginDate = Mutils.getm1111111(beginDate, true);
                    oldMon = beginDate;
                }
                if (urlTag.equals("analyse4Year")) {
                    beginDate = Mutils.getYm111(beginDate, true);
                    oldYear = beginDate;
                }
                if (urlTag.equals("analyse4Week")) {
                    beginDate = Mutils.getxcD(beginDate, 7, true);
                    oldWeek = beginDate;
                }
                if (urlTag.equals("analyse4Day")) {
                    beginDate = Mutils.getxcD(beginDate, 1, true);
                    oldDay = beginDate;
                }
                // When Mutils.isBigDate returns true for the stepped date, every snapshot value is
                // restored and a message is shown. The method then returns before endDate is
                // cleared or getData is called, so no request goes out.
                if (Mutils.isBigDate(beginDate)) {
                    beginDate = prevDate; oldDay = prevDay; oldWeek = prevWeek; oldMon = prevMon; oldYear = prevYear;
                    ZCUtils.showMsg(context, "已经到底了");
                    return;
                }

                endDate = "";
                getData();
                break;
            case R.id.beginTime:
                // DateTimePickDialogUtil gets the view's current text and the view itself; okBt
                // later reads whatever text that view holds.
                new DateTimePickDialogUtil(this, beginTimeTv.getText().toString()).dateTimePicKDialog(beginTimeTv, null);
                break;
            case R.id.endTime:
                new DateTimePickDialogUtil(this, endTimeTv.getText().toString()).dateTimePicKDialog(endTimeTv, null);
                break;

            case R.id.comTv:
                //公司名称
                Intent intent1 = new Intent(this, ClientInfoQueryActivity.class);
                // Request code 2 means company; onActivityResult matches it together with result
                // code 2 to fill mComId and comName.
                intent1.putExtra("QUERYACTIVITY", true);
                intent1.putExtra("QUERYTITLE", "公司");
                startActivityForResult(intent1, 2);
                break;
            case R.id.clientTv:
                //客户
                Intent intent = new Intent(this, ClientInfoQueryActivity.class);
                // Request code 1 means client, and the current mComId goes along, which may be
                // null or empty.
                intent.putExtra("QUERYTITLE", "客户");
                intent.putExtra("comId", mComId);
                intent.putExtra("QUERYACTIVITY", true);

                startActivityForResult(intent, 1);
                break;

            case R.id.quyuTv:
                //区域
                Intent intent2 = new Intent(context, AnalysisSelectShengActivity.class);
                // Tag "0" means area. selectAnalysisAddresscb uses the tag values "0" to "5" to
                // decide which filter a result fills. This picker is started with startActivity,
                // so its choice comes back only through that callback.
                intent2.putExtra("comId", mComId);
                intent2.putExtra("tag", "0");
                startActivity(intent2);
                break;
            case R.id.shengTv:
                //地址
                Intent address1 = new Intent(context, AnalysisSelectShengActivity.class);
                address1.putExtra("comId", mComId);
                address1.putExtra("tag", "1");
                startActivity(address1);
                break;
            case R.id.shiTv:
                //地址
                Intent address2 = new Intent(context, AnalysisSelectShengActivity.class);
                // The city picker receives the chosen province ids, and the county picker also
                // receives the city ids, so these pickers work from the earlier selections.
                address2.putExtra("comId", mComId);
                address2.putExtra("tag", "2");
                address2.putExtra("provinceIds", shengID);
                startActivity(address2);
                break;
            case R.id.xianTv:
                //地址
                Intent address3 = new Intent(context, AnalysisSelectShengActivity.class);
                address3.putExtra("comId", mComId);
                address3.putExtra("tag", "3");
                address3.putExtra("provinceIds", shengID);
                address3.putExtra("cityIds", shiID);
                startActivity(address3);
                break;
            // Each clear case resets the text, id and name of one filter only. No request is sent,
            // so the change applies at the next okBt, tab or arrow press.
            case R.id.cleanComTv:
                comTv.setText("");
                comName = "";
                mComId = "";
                break;
            case R.id.cleanClientTv:
                clientTv.setText("");
                cusName = "";
                mclientId = "";

                break;
            case R.id.cleanaddressTv:
                shengTv.setText("");
                shengID = "";
                shengName = "";
                break;
            case R.id.cleanquyuTv:
                quyuName = "";
                quyuID = "";
                quyuTv.setText("");
                break;
            case R.id.cleanShiTv:
                shiTv.setText("");
                shiID = "";
                shiName = "";

                break;
            case R.id.cleanXianTv:
                xianTv.setText("");
                xianID = "";
                xianName = "";
                break;
            // Unlike the other clear cases, this one empties beginDate and endDate themselves at
            // once, not only the popup text.
            case R.id.cleardate:
                beginTimeTv.setText("");
                endTimeTv.setText("");
                beginDate = "";
                endDate = "";
                break;
            // Opens the detail list with the same filters getData sends, plus a type derived from
            // urlTag; searchType 1, 2 and 3 tell apart the three summary areas. No dates are
            // passed.
            case R.id.ll_all:
                //总计 去列表
                Intent allIntent = new Intent(context, AnalysisActivity1Detail.class);
                allIntent.putExtra("comId", TextUtils.isEmpty(mComId) ? "" : mComId);
                allIntent.putExtra("clientId", TextUtils.isEmpty(mclientId) ? "" : mclientId);
                allIntent.putExtra("comPersonnelId", TextUtils.isEmpty(personId) ? "" : "" + personId);
                allIntent.putExtra("comDepartmentId", TextUtils.isEmpty(depIds) ? "" : "" + depIds);
                allIntent.putExtra("areaId", TextUtils.isEmpty(quyuID) ? "" : quyuID);
                allIntent.putExtra("provinceId", TextUtils.isEmpty(shengID) ? "" : "" + shengID);
                allIntent.putExtra("cityId", TextUtils.isEmpty(shiID) ? "" : "" + shiID);
                allIntent.putExtra("countyId", TextUtils.isEmpty(xianID) ? "" : "" + xianID);
                // Maps analyse4Month, analyse4Year, analyse4Week and analyse4Day to MONTH, YEAR,
                // WEEK and DAY; for any other urlTag no type extra is put.
                if (urlTag.equals("analyse4Month")) {
                    allIntent.putExtra("type", "MONTH");
                } else if (urlTag.equals("analyse4Year")) {
                    allIntent.putExtra("type", "YEAR");
                } else if (urlTag.equals("analyse4Week")) {
                    allIntent.putExtra("type", "WEEK");
                } else if (urlTag.equals("analyse4Day")) {
                    allIntent.putExtra("type", "DAY");
                }
                allIntent.putExtra("searchType", 1);
                startActivity(allIntent);
                break;
            case R.id.ll_max_time:
                //量多
                Intent maxTimeIntent = new Intent(context, AnalysisActivity1Detail.class);
                maxTimeIntent.putExtra("comId", TextUtils.isEmpty(mComId) ? "" : mComId);
                maxTimeIntent.putExtra("clientId", TextUtils.isEmpty(mclientId) ? "" : mclientId);
                maxTimeIntent.putExtra("comPersonnelId", TextUtils.isEmpty(personId) ? "" : "" + personId);
                maxTimeIntent.putExtra("comDepartmentId", TextUtils.isEmpty(depIds) ? "" : "" + depIds);
                maxTimeIntent.putExtra("areaId", TextUtils.isEmpty(quyuID) ? "" : quyuID);
                maxTimeIntent.putExtra("provinceId", TextUtils.isEmpty(shengID) ? "" : "" + shengID);
                maxTimeIntent.putExtra("cityId", TextUtils.isEmpty(shiID) ? "" : "" + shiID);
                maxTimeIntent.putExtra("countyId", TextUtils.isEmpty(xianID) ? "" : "" + xianID);
                if (urlTag.equals("analyse4Month")) {
                    maxTimeIntent.putExtra("type", "MONTH");
                } else if (urlTag.equals("analyse4Year")) {
                    maxTimeIntent.putExtra("type", "YEAR");
                } else if (urlTag.equals("analyse4Week")) {
                    maxTimeIntent.putExtra("type", "WEEK");
                } else if (urlTag.equals("analyse4Day")) {
                    maxTimeIntent.putExtra("type", "DAY");
                }
                maxTimeIntent.putExtra("searchType", 2);
                startActivity(maxTimeIntent);
                break;
            case R.id.ll_all_time:
                //次数 平均
                Intent allTimeIntent = new Intent(context, AnalysisActivity1Detail.class);
                allTimeIntent.putExtra("comId", TextUtils.isEmpty(mComId) ? "" : mComId);
                allTimeIntent.putExtra("clientId", TextUtils.isEmpty(mclientId) ? "" : mclientId);
                allTimeIntent.putExtra("comPersonnelId", TextUtils.isEmpty(personId) ? "" : "" + personId);
                allTimeIntent.putExtra("comDepartmentId", TextUtils.isEmpty(depIds) ? "" : "" + depIds);
                allTimeIntent.putExtra("areaId", TextUtils.isEmpty(quyuID) ? "" : quyuID);
                allTimeIntent.putExtra("provinceId", TextUtils.isEmpty(shengID) ? "" : "" + shengID);
                allTimeIntent.putExtra("cityId", TextUtils.isEmpty(shiID) ? "" : "" + shiID);
                allTimeIntent.putExtra("countyId", TextUtils.isEmpty(xianID) ? "" : "" + xianID);
                if (urlTag.equals("analyse4Month")) {
                    allTimeIntent.putExtra("type", "MONTH");
                } else if (urlTag.equals("analyse4Year")) {
                    allTimeIntent.putExtra("type", "YEAR");
                } else if (urlTag.equals("analyse4Week")) {
                    allTimeIntent.putExtra("type", "WEEK");
                } else if (urlTag.equals("analyse4Day")) {
                    allTimeIntent.putExtra("type", "DAY");
                }
                allTimeIntent.putExtra("searchType", 3);
                startActivity(allTimeIntent);
                break;
            case R.id.personTv:
                //负责人
                Intent personIntent = new Intent(context, AnalysisSelectShengActivity.class);
                // The person picker (tag "4") receives the current depIds; the department picker
                // (tag "5") receives only its tag.
                personIntent.putExtra("tag", "4");
                personIntent.putExtra("depIds", depIds);

                startActivity(personIntent);
                break;
            case R.id.cleanPersonTv:
                //负责人
                personTv.setText("");
                personId = "";
                personName="";
                break;
            case R.id.departmentTv:
                Intent departmentIntent = new Intent(context, AnalysisSelectShengActivity.class);
                departmentIntent.putExtra("tag", "5");
                startActivity(departmentIntent);
                break;
            case R.id.cleanDepartmentTv:
                departmentTv.setText("");
                depIds = "";
                department="";
                break;
        }
    }

    /**
     * Person and department ids, plus display names for each filter; the names are kept so
     * showDialog can refill a newly inflated popup.
     */
    String depIds = "";
    String personId = "";
    String shengName="", shiName="", xianName="", quyuName="";
    String department="", personName="";


    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and removing only in onDestroy keeps this activity registered while the
        // pickers it started are in front, so their selections reach selectAnalysisAddresscb.
        SelectAnalysisAddressCallBack.get().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelectAnalysisAddressCallBack.get().del(this);
    }

    /**
     * Mutils.qudouhao collapses the id list and the name list into single strings, and the tag
     * picks which filter receives them; tag must be non-null and unknown tags change nothing. The
     * popup TextViews written here exist only after showDialog has run, and the pickers are opened
     * from those popup views, so that order holds when results arrive.
     */
    @Override
    public void selectAnalysisAddresscb(List<String> ids, List<String> names, String tag) {


        if (tag.equals("1")) {
            shengName = Mutils.qudouhao(names);
            shengID = Mutils.qudouhao(ids);
            shengTv.setText(Mutils.qudouhao(names));
        }
        if (tag.equals("2")) {
            shiName = Mutils.qudouhao(names);
            shiID = Mutils.qudouhao(ids);
            shiTv.setText(Mutils.qudouhao(names));
        }
        if (tag.equals("3")) {
            xianName = Mutils.qudouhao(names);
            xianID = Mutils.qudouhao(ids);
            xianTv.setText(Mutils.qudouhao(names));
        }
        if (tag.equals("4")) {//人员
            personName = Mutils.qudouhao(names);
            personTv.setText(personName);
            personId = Mutils.qudouhao(ids);
        }

        if (tag.equals("5")) {//部门
            department = Mutils.qudouhao(names);
            departmentTv.setText(department);
            depIds = Mutils.qudouhao(ids);
        }
        if (tag.equals("0")) {//区域
            quyuID = Mutils.qudouhao(ids);
            quyuName = Mutils.qudouhao(names);
            quyuTv.setText("" + quyuName);
        }
    }

    /**
     * Inflates a new popup on every call and points the popup fields at its views, replacing
     * references from any earlier popup. It then refills the texts from the stored dates and names
     * so the popup shows the current filter state.
     */
    private void showDialog() {
        View outerView = LayoutInflater.from(context)
                .inflate(R.layout.popup_analysis, null);
        beginTimeTv = (TextView) outerView.findViewById(R.id.beginTime);
        endTimeTv = (TextView) outerView.findViewById(R.id.endTime);
        TextView cencleBt = (TextView) outerView.findViewById(R.id.cencleBt);
        TextView okBt = (TextView) outerView.findViewById(R.id.okBt);
        comTv = (TextView) outerView.findViewById(R.id.comTv);
        clientTv = (TextView) outerView.findViewById(R.id.clientTv);
        quyuTv = (TextView) outerView.findViewById(R.id.quyuTv);
        shengTv = (TextView) outerView.findViewById(R.id.shengTv);
        personTv = (TextView) outerView.findViewById(R.id.personTv);
        departmentTv = (TextView) outerView.findViewById(R.id.departmentTv);
        TextView cleanDep = (TextView) outerView.findViewById(R.id.cleanDepartmentTv);
        TextView cleanper = (TextView) outerView.findViewById(R.id.cleanPersonTv);
        TextView cleanaddress = (TextView) outerView.findViewById(R.id.cleanaddressTv);
        TextView cleanq = (TextView) outerView.findViewById(R.id.cleanquyuTv);
        TextView cleancom = (TextView) outerView.findViewById(R.id.cleanComTv);
        TextView cleancli = (TextView) outerView.findViewById(R.id.cleanClientTv);
        ImageView cleandate = (ImageView) outerView.findViewById(R.id.cleardate);
        TextView cleanShiTv = (TextView) outerView.findViewById(R.id.cleanShiTv);
        shiTv = (TextView) outerView.findViewById(R.id.shiTv);
        TextView cleanXianTv = (TextView) outerView.findViewById(R.id.cleanXianTv);
        xianTv = (TextView) outerView.findViewById(R.id.xianTv);
        cleanper.setOnClickListener(this);
        cleanDep.setOnClickListener(this);
        cleanShiTv.setOnClickListener(this);
        cleancom.setOnClickListener(this);
        cleancli.setOnClickListener(this);
        cleanXianTv.setOnClickListener(this);
        cleanq.setOnClickListener(this);
        cleanaddress.setOnClickListener(this);
        cleandate.setOnClickListener(this);

        cencleBt.setOnClickListener(this);
        cleandate.setOnClickListener(this);
        okBt.setOnClickListener(this);
        personTv.setOnClickListener(this);
        departmentTv.setOnClickListener(this);
        comTv.setOnClickListener(this);
        clientTv.setOnClickListener(this);
        quyuTv.setOnClickListener(this);
        shengTv.setOnClickListener(this);
        beginTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        shiTv.setOnClickListener(this);
        xianTv.setOnClickListener(this);

        // Refilled from stored state rather than from any earlier popup, which is discarded.
        beginTimeTv.setText("" + beginDate);
        endTimeTv.setText("" + endDate);
        quyuTv.setText("" + quyuName);
        comTv.setText("" + comName);
        clientTv.setText("" + cusName);
        shengTv.setText("" + shengName);
        shiTv.setText("" + shiName);
        xianTv.setText("" + xianName);
        personTv.setText("" + personName);
        departmentTv.setText("" + department);

        // The width comes from the display width and the height is MATCH_PARENT; focusable true
        // lets the popup take input. PopWindowUtil places it under the title bar with offsets 0
        // and 5.
        popup = new PopupWindow(outerView, getWindow().getWindowManager().getDefaultDisplay().getWidth(), WindowManager.LayoutParams.MATCH_PARENT, true);
        PopWindowUtil.showAsDropDown(popup, rl_title, 0, 5);
    }


    /**
     * Company and client display names, and the range end sent as date2; tabs and arrows clear
     * endDate, and only okBt or the cleardate case otherwise changes it.
     */
    String comName = "", cusName = "", endDate = "";


    /**
     * Result code 2 from ClientInfoQueryActivity marks a selection: request code 1 fills the
     * client and request code 2 fills the company. A null intent throws on getStringExtra before
     * any field changes, and the empty catch leaves the filter as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 1 && resultCode == 2) {
                mclientId = data.getStringExtra("Id");
                cusName = data.getStringExtra("Name");
                clientTv.setText("" + cusName);
            } else if (requestCode == 2 && resultCode == 2) {
                mComId = data.getStringExtra("Id");
                comName = data.getStringExtra("Name");
                comTv.setText("" + comName);
            }
        } catch (Exception e) {
        }
    }
}
