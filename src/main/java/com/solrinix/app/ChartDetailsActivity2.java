/*
 * Shows a sales analysis screen. A scrolling header holds the totals, a pie chart and a top-ten
 * label list, and below it a paged RecyclerView lists the detail rows. onCreate builds the views,
 * reads the intent extras, wires the listeners and then sends the first request. Every request
 * goes selectSendInfo → getRegionData → netUtil POST, and the reply arrives in
 * mOnResponseNetFinishListener. That listener rebuilds the chart and totals only for page 1 and
 * appends detail rows on every page. Changing the sort, the condition or the time window resets
 * pageNo to 1 and clears detailDatas before requesting again; load-more raises pageNo and rolls it
 * back on failure.
 */
package com.solrinix.app;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lidroid.xutils.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrinix.app.adapter.ChartLableAdapter;
import com.solrinix.app.adapter.ClientSaleSortAdapter;
import com.solrinix.app.bean.AnalysisRegionBean;
import com.solrinix.app.bean.ChartLableBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.DateUtil;
import com.solrinix.app.utils.Mutils;
import com.solrinix.app.utils.NetUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.utils.ZCUtils;
import com.solrinix.app.view.CustomPieChart;
import com.solrinix.app.view.MyListview;
import com.solrinix.app.view.MyMarkerView;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.app.window.downList.DownListWindow;
import com.solrinix.zhichengsoft.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Function : 图表详情
 */
public class ChartDetailsActivity2 extends BaseActivity {
    /**
     * Tag written into the inherited condition field before each request, so that the response
     * switch knows how to parse the reply; it is the only tag this screen uses.
     */
    private static final int REGION_DATA = 1;
    /**
     * Rows shown under the header; it is passed to ClientSaleSortAdapter in initView and is never
     * reassigned. Pages are appended to it in place, and it is cleared whenever a new query starts
     * from page 1.
     */
    private List<AnalysisRegionBean.DetailResult> detailDatas = new ArrayList<>();
    private ImageButton mIbBack;
    private TextView tvSearch;
    private TextView tvTimeInterval;
    private LinearLayout mLlCondition;
    private LinearLayout mLlSearch;
    private LinearLayout mLlTimeInterval;

    private CompoundConditionWindow mCompoundConditionWindow;
    private DownListWindow mDownListWindow;

    private String mTitle;
    /**
     * Label of the chosen interval, sent as dateType; it must match one of the DownListWindow
     * labels or "自定义".
     */
    private String mTimeInterval;
    /**
     * Start and end joined by a single '-', each date using '.' as its separator; selectSendInfo
     * needs both halves, and a string without '-' makes dates[1] throw.
     */
    private String mStrTime;

    private TextView mTvOrderMoney;
    private TextView mTvOrderNumber;
    private TextView mTvGoodsNumber;

    private CustomPieChart mPcPieChart;
    private TextView mTvSortOrdeMoney;
    private MyListview mLvChartLable;
    private ChartLableAdapter mAdapter2;
    private RecyclerView mRecyclerView;
    private ClientSaleSortAdapter mAdapter;
    /**
     * Read from the intent with a default of 1; it decides which of areaId, cityId or
     * comPersonnelId carries mIds.
     */
    private int mConditionType;//条件类型：0 职员，1 区域，其他 市
    /**
     * Ids picked in the condition window; it starts empty, so the first request sends an empty id
     * filter.
     */
    private String mIds="";
    private String mComId="";
    /**
     * Chart palette switch: "1" uses the two-color getColors, "2" the four-color getColors1; it is
     * set in the response before getData runs.
     */
    private String colorType="1";
    private TextView mTvMoney;
    /**
     * Every name/value pair of the latest page-1 result, sorted by value in descending order; only
     * the first ten go to the header list, and the full list is passed on by tv_more.
     */
    private List<ChartLableBean> chartLables = new ArrayList<>();
    private TextView tv_more;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 1-based page sent to the server; totalPage comes from each successful reply and bounds
     * load-more.
     */
    private int pageNo = 1;
    /**
     * "1" or "2", toggled by tvSortOrdeMoney and sent as sortBy.
     */
    private String sortBy = "1";
    private int totalPage = 1;
    /**
     * Total from the last page-1 reply, forwarded to ChartDetailsListActivity.
     */
    private String sumMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_details2);
        initView();
        initData();
        setListener();

        // Runs after setListener so that the netUtil response listener is already attached when
        // the reply comes back.
        selectSendInfo();
    }

    private void initView() {
        mIbBack = (ImageButton) findViewById(R.id.ibBack);
        mSmartRefreshLayout =  findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mAdapter = new ClientSaleSortAdapter(detailDatas);
        // The header is inflated separately and added to the adapter, so the totals and chart
        // scroll with the list; its views must therefore be found on this view, not on the
        // activity.
        View view = View.inflate(this, R.layout.chart_detail2_header, null);
        tvTimeInterval =  view.findViewById(R.id.tvTimeInterval);
        tvSearch = view.findViewById(R.id.tvSearch);
        mLlCondition =  view.findViewById(R.id.llCondition);
        mLlSearch = view.findViewById(R.id.llSearch);
        mLlTimeInterval =  view.findViewById(R.id.llTimeInterval);
        mTvOrderMoney = view.findViewById(R.id.tvOrderMoney);
        mTvOrderNumber =  view.findViewById(R.id.tvOrderNumber);
        mTvGoodsNumber =  view.findViewById(R.id.tvGoodsNumber);
        mPcPieChart =  view.findViewById(R.id.pcPieChart);
        mTvSortOrdeMoney =  view.findViewById(R.id.tvSortOrdeMoney);
        mTvMoney = view.findViewById(R.id.tvMoney);
        mLvChartLable =  view.findViewById(R.id.lvChartLable);
        tv_more= view.findViewById(R.id.tv_more);
        mAdapter.addHeaderView(view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initData() {

        mTitle = getIntent().getStringExtra("title");
        mTimeInterval = getIntent().getStringExtra("timeInterval");
        mStrTime =  getIntent().getStringExtra("strTime");
        // A missing extra falls back to 1, the region mode.
        mConditionType = getIntent().getIntExtra("conditionType",1);
        mComId=getIntent().getStringExtra("comId");


        tvTimeInterval.setText(mTimeInterval);

        mCompoundConditionWindow = new CompoundConditionWindow(this);
        // The left label comes from getCondition; onEnter passes the same string back to
        // getConditionIds, so the two must stay in step.
        mCompoundConditionWindow.setLeftCondition(new String[]{getCondition()});
        mCompoundConditionWindow.showSearchTie(true);

        mDownListWindow = new DownListWindow(this);
        // These eight labels are matched one by one in mOnClickWindowListener2 to choose a
        // DateUtil interval.
        mDownListWindow.initCondition(new String[]{"今日", "昨日", "本周", "上周", "本月", "上月", "本年", "去年"});

        mAdapter2 = new ChartLableAdapter(getBaseContext());
        mLvChartLable.setAdapter(mAdapter2);

        mPcPieChart.setNoDataText("暂无数据");

        // Pull-to-refresh is off; the layout is used only for load-more paging.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On the last page it only shows a toast and ends the load-more animation after
                // 500 ms; otherwise pageNo is raised before the request so that getRegionData
                // sends the next page.
                if (pageNo >= totalPage) {
                    ToastUtil.showShortToast("没有更多内容了");
                    mSmartRefreshLayout.finishLoadMore(500);
                } else {
                    pageNo++;
                    selectSendInfo();
                }
            }
        });

    }

    private void setListener() {
        mIbBack.setOnClickListener(this);
        mLlSearch.setOnClickListener(this);
        mLlTimeInterval.setOnClickListener(this);
        mTvSortOrdeMoney.setOnClickListener(this);
        tv_more.setOnClickListener(this);

        mCompoundConditionWindow.setOnClickWindowListener(mOnClickWindowListener);
        mDownListWindow.setOnClickWindowListener(mOnClickWindowListener2);
        netUtil.setmOnResponseNetFinishListener(mOnResponseNetFinishListener);
    }

    /**
     * Returns a fixed label: type 0 gives the staff label, type 1 the region label, and any other
     * value the city label.
     */
    public String getCondition() {
        String condition;
        if (mConditionType == 0) {
            condition = "职员(4)";
        } else if(mConditionType == 1){
            condition = "区域";
        } else {
            condition = "市";
        }
        return condition;
    }

    private void selectSendInfo() {
        // The dialog is dismissed in both response callbacks.
        myProgressDialog.show();
        String[] dates = mStrTime.split("-");
        String showType;
        String comPersonnelId = "";
        String areaId = "";
        String cityId = "";
        // Only the parameter that matches the mode receives mIds; the other two stay empty
        // strings, and showType tells the server which mode is meant.
        int conditionType = mConditionType;
        if(conditionType==0) {
            comPersonnelId = mIds;
            showType = "业务员";
        } else if(conditionType==1){
            areaId = mIds;
            showType = "区域";
        } else {
            cityId=mIds;
            showType = "市";
        }

        // Each half has its dots turned into dashes, so "a.b.c-d.e.f" becomes the pair "a-b-c" and
        // "d-e-f".
        getRegionData(mTimeInterval, dates[0].replaceAll("\\.","-"), dates[1].replaceAll("\\.","-"), showType,
                areaId, cityId, comPersonnelId);
    }

    /**
     * Builds one PieEntry per value, taking the label from the same index in names, so names must
     * be at least as long as values; empty lists give a data set with no entries.
     */
    private PieData getData(List<String> names, List<String> values) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new PieEntry(Mutils.string2float(values.get(i)), names.get(i)));
        }
        // Empty label, so no data-set name shows in the legend.
        PieDataSet set = new PieDataSet(entries, "");
        /** 设置饼图中每一项Slice之间的间隔*/
        set.setSliceSpace(0f);
        /** 当饼图被选中时，饼图向外扩展的长度*/
        set.setSelectionShift(5f);

        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        set.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //扇区颜色
        if (colorType.equals("1")) {
            set.setColors(getColors());
        } else if (colorType.equals("2")) {
            set.setColors(getColors1());
        }
        set.setValueLinePart1Length(0.4f);
        set.setValueLinePart2Length(0.2f);
        //设置饼状图Item文字和数据百分比的位置问题
        set.setValueLinePart1OffsetPercentage(40f);
        //值连线的颜色设置为黑色
        set.setValueLineColor(Color.parseColor("#000000"));
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        set.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // When true, the library draws each value line in its slice's color, so the black line
        // color set above is overridden.
        set.setUsingSliceColorAsValueLineColor(true);
        // These calls repeat earlier ones, and the later values win: the slice gap ends up at 1f.
        set.setSliceSpace(1f);
        set.setDrawValues(true);
        set.setSelectionShift(5);
        PieData data = new PieData(set);
        // Because initPieChart turns on percent values, the numbers given to this formatter are
        // already percentages.
        data.setValueFormatter(new TestDefaultValueFormatter(""));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(Typeface.DEFAULT);
        data.setDrawValues(true);
        return data;
    }

    /**
     * Formats slice values with grouping and two decimals plus "%": 12.5 gives "12.50%" and
     * 1234.567 gives "1,234.57%".
     */
    private class TestDefaultValueFormatter extends ValueFormatter {
        public DecimalFormat mFormat;
        private String unit;

        public TestDefaultValueFormatter(String unit) {
            this.unit = unit;
            mFormat = new DecimalFormat("###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value) {
            //拿到数据加上百分号，再显示出来
            return mFormat.format(value) + "%";
        }

        /**
         * The label is the entry name, a comma and the formatted percent, for example
         * "East,12.50%".
         */
        @Override
        public String getPieLabel(float value, PieEntry pieEntry) {
            pieEntry.getValue();
            //拿到当前的标题，再加上 值
            return pieEntry.getLabel() + ","+getFormattedValue(value);
        }
    }

    /**
     * Draws the given data with a marker view and percent values: slices of 30 and 10 show as
     * 75.00% and 25.00%.
     */
    private void initPieChart(PieChart chart, PieData data) {
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        //使能饼状图的事件点击效果
        chart.setTouchEnabled(true);
        //使用显示百分比
        chart.setUsePercentValues(true);
        //设置饼状图的描述
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        //设置中间显示文字
        chart.setDrawCenterText(true);
        //设置中间的颜色
        chart.setHoleColor(Color.WHITE);
        // 设置外边绘制的大小
        chart.setExtraOffsets(10.f, 10.f, 10.f, 10.f);
        //设置饼状图中间空心的半径
        chart.setHoleRadius(60f);
        //饼状图的半透明边界的位置
        chart.setTransparentCircleRadius(63f);
        //饼状图是否可旋转
        chart.setRotationEnabled(true);
        //饼状图初始旋转角度
        chart.setRotationAngle(0);
        //是否绘制slice上面的文字
        chart.setDrawSliceText(false);
        //饼状图slice文字的颜色
        chart.setEntryLabelColor(R.color.black);

        // 图例
        Legend l = chart.getLegend();
        //设置图例文字颜色
        l.setTextColor(Color.parseColor("#8E8C8D"));
        //设置图例的位置
        //水平位置居左
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        data.setValueTextSize(11f);
        chart.setData(data);
        // Clears any highlight left from the previous data before redrawing.
        chart.highlightValues(null);
        chart.invalidate();
    }

    /**
     * Returns the two palette colors in order, since i % length equals i here; the library reuses
     * colors in turn when there are more slices than colors.
     */
    private ArrayList<Integer> getColors() {
        //饼图的颜色在这里修改
        final int[] ATTRIBUTED_COLORS = new int[]{R.color.colors1, R.color.colors2};
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < ATTRIBUTED_COLORS.length; i++) {
            colors.add(getResources().getColor(ATTRIBUTED_COLORS[i % ATTRIBUTED_COLORS.length]));
        }
        return colors;
    }

    /**
     * Four-color palette, chosen when a reply has more than two results.
     */
    private ArrayList<Integer> getColors1() {
        final int[] ATTRIBUTED_COLORS = new int[]{R.color.colors3, R.color.colors4, R.color.colors5,R.color.colors6};
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < ATTRIBUTED_COLORS.length; i++) {
            colors.add(getResources().getColor(ATTRIBUTED_COLORS[i % ATTRIBUTED_COLORS.length]));
        }
        return colors;
    }

    /**
     * 获取区域销售详情图表
     */
    private void getRegionData(String timeInterval, String sTime, String eTime, String showType,
                               String areaId, String cityId, String comPersonnelId) {
        // 标记当前请求类型
        condition = REGION_DATA;
        // The endpoint is added to the inherited base_url, and the inherited tokenId goes in the
        // body.
        String method = "/MobilePhoneAnalyseAction.do?method=searchSellInfoOfClient";
        String url = base_url + method;

        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", tokenId);
        params.addBodyParameter("pageNo", ""+pageNo);
        params.addBodyParameter("shopComId", StringUtils.null2Length0(Constant.DEFAULT_SHOP_COMID));
        params.addBodyParameter("dateType", timeInterval);
        params.addBodyParameter("comId", mComId);

        // Only the custom interval sends explicit dates; for the preset labels the computed start
        // and end are not sent.
        if ("自定义".equals(timeInterval)) {
            params.addBodyParameter("date1", sTime);
            params.addBodyParameter("date2", eTime);
        }
        params.addBodyParameter("showType", showType);
        params.addBodyParameter("areaId", areaId);
        params.addBodyParameter("cityId", cityId);
        params.addBodyParameter("comPersonnelId", comPersonnelId);

        params.addBodyParameter("fromSign", "1");

        params.addBodyParameter("sortBy", sortBy);

        netUtil.getNetPostRequest(url, params);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ibBack) {
            finish();
        } else if (id == R.id.llSearch) {
            // Highlights the tapped tab and resets the other one before the popup opens.
            tvSearch.setTextColor(getResources().getColor(R.color.cc));
            tvTimeInterval.setTextColor(getResources().getColor(R.color.text_color_base));
            mCompoundConditionWindow.show(mLlCondition, 0, 5);
        } else if (id == R.id.llTimeInterval) {
            tvSearch.setTextColor(getResources().getColor(R.color.text_color_base));
            tvTimeInterval.setTextColor(getResources().getColor(R.color.cc));
            mDownListWindow.show(mLlTimeInterval, 10, 20);
        } else if (id == R.id.tvSortOrdeMoney) {
            // Any value other than "1" goes back to "1" with the down arrow; "1" becomes "2" with
            // the up arrow.
            if(sortBy.equals("1")){
                sortBy = "2";
                mTvSortOrdeMoney.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_up,0);
            }else{
                sortBy = "1";
                mTvSortOrdeMoney.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_down,0);
            }
            // Without the reset and clear, rows in the new order would be appended after the old
            // ones on a later page.
            pageNo=1;
            detailDatas.clear();
            selectSendInfo();
        } else if (id == R.id.tv_more) {
            Intent intent = new Intent(this,ChartDetailsListActivity.class);
            intent.putExtra("sumMoney",sumMoney);
            intent.putExtra("title",mTitle);
            intent.putExtra("moneyTitle",mTvMoney.getText().toString());
            intent.putExtra("mConditionType",mConditionType);
            // Passes the full sorted list, not just the ten shown, together with the total and
            // titles.
            intent.putExtra("chartLables",(Serializable)chartLables);
            startActivity(intent);
        }
    }


    private NetUtil.OnResponseNetFinishListener mOnResponseNetFinishListener = new NetUtil.OnResponseNetFinishListener() {
        @Override
        public void onResponseSucceed(String json,String more) {
            // Ignores replies that arrive while the activity is finishing.
            if(isFinishing()){
                return;
            }
            myProgressDialog.dismiss();

            try {
                switch (condition) {
                    case REGION_DATA:
                        final AnalysisRegionBean mAnalysisRegionBean2 = ParseUtils.parseJson(json, AnalysisRegionBean.class);
                        // State 1 marks success; other states show the server message.
                        if (mAnalysisRegionBean2.getState() == 1) {

                            // Totals, chart and label list change only for the first page; later
                            // pages just append detail rows.
                            if(pageNo == 1) {
                                List<String> names = new ArrayList<>();
                                List<String> values = new ArrayList<>();

                                chartLables.clear();
                                // With no results, the label list is emptied and the chart is
                                // given an entry-less data set, so old slices do not remain.
                                if(mAnalysisRegionBean2.getResult().size()==0) {
                                    mAdapter2.setDataList(chartLables,mAnalysisRegionBean2.getSumMoney());
                                    initPieChart(mPcPieChart, getData(names, values));
                                }else {
                                    // More than two results switch to the four-color palette;
                                    // colorType is set before getData so the slices and the label
                                    // adapter get the same palette. For example, three results use
                                    // colors3 to colors6.
                                    if(mAnalysisRegionBean2.getResult().size()>2){
                                        mAdapter2.setColors(getColors1());
                                        colorType="2";
                                    }else{
                                        mAdapter2.setColors(getColors());
                                        colorType="1";
                                    }

                                    for (int i = 0; i < mAnalysisRegionBean2.getResult().size(); i++) {
                                        names.add(mAnalysisRegionBean2.getResult().get(i).getName());
                                        // Commas are removed for parsing, so "1,234.50" becomes
                                        // "1234.50", while the label beans keep the original text;
                                        // the chart keeps the server order, and only chartLables
                                        // is sorted.
                                        values.add(mAnalysisRegionBean2.getResult().get(i).getValue().replaceAll(",", ""));

                                        ChartLableBean bean = new ChartLableBean();
                                        bean.setName(mAnalysisRegionBean2.getResult().get(i).getName());
                                        bean.setValue(mAnalysisRegionBean2.getResult().get(i).getValue());
                                        chartLables.add(bean);
                                    }
                                    // Compares the parsed values with o2 first, which gives
                                    // descending order.
                                    Comparator<ChartLableBean> comparator = new Comparator<ChartLableBean>() {
                                        @Override
                                        public int compare(ChartLableBean o1, ChartLableBean o2) {
                                            // 降序
                                            return Double.compare(Mutils.string2double(o2.getValue().replaceAll(",", "")),
                                                    Mutils.string2double(o1.getValue().replaceAll(",", "")));
                                        }
                                    };

                                    // 排序
                                    Collections.sort(chartLables,comparator);
                                    initPieChart(mPcPieChart, getData(names, values));
                                    sumMoney = mAnalysisRegionBean2.getSumMoney();

                                    // For example, twelve results show the top ten (a subList view
                                    // of chartLables) and reveal "more"; ten or fewer show all of
                                    // them and hide it.
                                    if(mAnalysisRegionBean2.getResult().size()>10){
                                        List<ChartLableBean> subList = chartLables.subList(0, 10);

                                        mAdapter2.setDataList(subList,mAnalysisRegionBean2.getSumMoney());
                                        tv_more.setVisibility(View.VISIBLE);
                                    }else{
                                        mAdapter2.setDataList(chartLables,mAnalysisRegionBean2.getSumMoney());
                                        tv_more.setVisibility(View.GONE);
                                    }

                                }

                                mTvOrderMoney.setText(mAnalysisRegionBean2.getSumMoney());

                                mTvOrderNumber.setText(mAnalysisRegionBean2.getSumOrderNum());
                                mTvGoodsNumber.setText(mAnalysisRegionBean2.getSumNum());
                            }

                            // Every successful page ends the load-more animation, updates
                            // totalPage and appends its rows.
                            mSmartRefreshLayout.finishLoadMore();
                            totalPage = mAnalysisRegionBean2.getTotalPage();
                            List<AnalysisRegionBean.DetailResult> detailResult = mAnalysisRegionBean2.getDetailResult();
                            detailDatas.addAll(detailResult);

                            // The detail adapter receives the total with each page.
                            mAdapter.setSumMoney(mAnalysisRegionBean2.getSumMoney());
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // Undoes the load-more increment so that the next attempt asks for the
                            // same page again; pageNo never drops below 1.
                            mSmartRefreshLayout.finishLoadMore();
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            ZCUtils.showMsg(ChartDetailsActivity2.this, mAnalysisRegionBean2.getMessage());
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any exception while handling the reply ends in the same rollback and a re-login
                // message; the dialog is built only while alertDialog is null, and OK finishes all
                // activities.
                mSmartRefreshLayout.finishLoadMore();
                if (pageNo > 1) {
                    pageNo--;
                }
                if (alertDialog == null) {

                    myProgressDialog.dismiss();
                    showAlertDialog();
                    mButtonNO.setVisibility(View.GONE);
                    mTextViewMsg.setText("登录超时请重新登录");
                    mButtonOK.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            activityManager.finishAllActivity();
                        }
                    });
                }
            }
        }

        @Override
        public void onResponseFailure(String msg,String more) {
            if(isFinishing()){
                return;
            }
            mSmartRefreshLayout.finishLoadMore();
            if (pageNo > 1) {
                pageNo--;
            }

            myProgressDialog.dismiss();
            if (msg.contains("timed out")||msg.contains("TimeoutException")) {
                ZCUtils.showMsg(ChartDetailsActivity2.this, "连接超时，请稍候重试！");
            } else if (msg.contains("refused")) {
                ZCUtils.showMsg(ChartDetailsActivity2.this, "检查服务器是否开启");
            } else {
                ZCUtils.showMsg(ChartDetailsActivity2.this, msg);
            }
        }
    };

    private CompoundConditionWindow.OnClickWindowListener mOnClickWindowListener = new CompoundConditionWindow.OnClickWindowListener() {
        @Override
        public void onSearch(View view) {

        }

        @Override
        public void onEnter(View view) {
            // Fetches the ids for the current condition label and restarts the query from page 1
            // with an empty row list.
            mCompoundConditionWindow.dismiss();
            String conditionType = getCondition();
            mIds = mCompoundConditionWindow.getConditionIds(conditionType);

            pageNo=1;
            detailDatas.clear();
            selectSendInfo();
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void onClear(View view) {

        }
    };

    /**
     * Maps the chosen label to a DateUtil interval; a label outside the eight leaves mStrTime as
     * it was. The query then restarts from page 1 with an empty row list.
     */
    private DownListWindow.OnClickWindowListener mOnClickWindowListener2 = new DownListWindow.OnClickWindowListener() {
        @Override
        public void onClick(View view) {
            mDownListWindow.dismiss();
            mTimeInterval = mDownListWindow.getSelectCondition();
            if ("今日".equals(mTimeInterval)) {
                mStrTime = DateUtil.getIntervalToday();
            } else if ("昨日".equals(mTimeInterval)) {
                mStrTime = DateUtil.getIntervalYesterday();
            } else if ("本周".equals(mTimeInterval)) {
                mStrTime = DateUtil.getIntervalWeek();
            } else if ("上周".equals(mTimeInterval)) {
                mStrTime = DateUtil.getIntervalLastWeek();
            } else if ("本月".equals(mTimeInterval)) {
                mStrTime = DateUtil.getIntervalMonth();
            } else if ("上月".equals(mTimeInterval)) {
                mStrTime = DateUtil.getIntervalLastMonth();
            } else if ("本年".equals(mTimeInterval)) {
                mStrTime = DateUtil.getIntervalYear();
            } else if ("去年".equals(mTimeInterval)) {
                mStrTime = DateUtil.getIntervalLastYear();
            }
            tvTimeInterval.setText(mTimeInterval);

            pageNo=1;
            detailDatas.clear();
            selectSendInfo();
        }
    };
}
