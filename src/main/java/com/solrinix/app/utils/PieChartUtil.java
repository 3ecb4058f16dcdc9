/*
 * Sets up MPAndroidChart pie charts with a fixed look and fills them from a list of entries.
 * getPitChart hands out one shared instance that keeps the type given to setType and the context
 * of the last call. The type therefore stays in force for later charts until changed, and has to
 * be set before setPieChart. For an empty list, setPieChart shows a no-data message. Otherwise it
 * styles the chart and legend, builds a data set whose colors depend on type, and attaches a
 * formatter that labels slices with percentages. Type 3 gives a full pie in two colors, type 2
 * labels slices with raw value and unit, and other types give a ring.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.solrinix.app.view.CustomPieChart;
import com.solrinix.app.view.MyMarkerView;
import com.solrinix.zhichengsoft.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PieChartUtil {
    /**
     * Created on the first getPitChart call and reused after that.
     */
    private static PieChartUtil pieChartUtil;

    /**
     * Read by setPieChart and by the formatter at draw time, so a later setType also changes the
     * labels of charts already set up once they redraw.
     */
    private int type;
    /**
     * Set by setPieChart and read by getColors2 and getColors3, so it has to be assigned before
     * either of them runs.
     */
    private Context context;

    public static PieChartUtil getPitChart() {
        if (pieChartUtil == null) {
            pieChartUtil = new PieChartUtil();
        }
        return pieChartUtil;
    }

    public void setType(int type) {
        this.type = type;
    }

    //设置饼状图
    public void setPieChart(Context context, CustomPieChart mChart, ArrayList<PieEntry> mEntries, boolean isShowLegend, String unit) {
        // An empty list clears the chart and returns before context or any styling is touched; a
        // null list throws here.
        if (mEntries.isEmpty()){
            notShowNoDataText(mChart);
            return;
        }
        // Must come before getColors2 or getColors3 below, which resolve colors through this
        // context.
        this.context = context;
        MyMarkerView mv = new MyMarkerView(context, R.layout.custom_marker_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        //饼状图
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        //拖动减速摩擦系数
        mChart.setDragDecelerationFrictionCoef(0.95f);
        //中间文字// 显示文字描述
        mChart.setDrawCenterText(false);
        //设置环形图
        if (type == 3) {
            mChart.setDrawHoleEnabled(false);
        } else {
            mChart.setDrawHoleEnabled(true);
            mChart.setHoleRadius(70f);
        }
        //margin
        mChart.setExtraOffsets(0, 20f, 0, 20);
        //起始角度
        mChart.setRotationAngle(0);
        //是否允许旋转
        mChart.setRotationEnabled(true);
        //点击的时候是否高亮显示
        mChart.setHighlightPerTapEnabled(true);
        Legend mLegend = mChart.getLegend();
        if (isShowLegend) {
            //是否显示标识
            mLegend.setEnabled(true);
            //设置显示在下面还是上面
            mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            //是否显示在内部
            mLegend.setDrawInside(false);
            //设置标识的方向
            mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
            mLegend.setWordWrapEnabled(true);
        } else {
            mLegend.setEnabled(false);
        }
        mLegend.setXEntrySpace(0);
        mLegend.setYEntrySpace(0);
        mLegend.setYOffset(0f);
        mLegend.setXOffset(0f);
        //设置标识的文字颜色
        mLegend.setTextColor(Color.parseColor("#a1a1a1"));
        //标识的文字大小
        mLegend.setTextSize(10f);

        //设置描述
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelColor(Color.BLUE);
        mChart.setEntryLabelTextSize(12f);
        mChart.setEntryLabelTypeface(Typeface.DEFAULT);
        //设置数据
        PieDataSet set = new PieDataSet(mEntries, "");

        if (type == 3) {
            //设置线长度
            set.setValueLinePart1Length(1f);
        } else {
            //设置线长度
            set.setValueLinePart1Length(0.4f);
        }
        set.setValueLinePart2Length(0.2f);
        //设置临近两个线之间的距离
        set.setValueLinePart1OffsetPercentage(40);
        set.setValueLineColor(Color.parseColor("#000000"));
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        set.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //线颜色与饼item颜色一致
        set.setUsingSliceColorAsValueLineColor(true);
        //设置item之间的格挡
        set.setSliceSpace(1f);
        set.setDrawValues(true);
        //设置选中是拉伸大小
        set.setSelectionShift(5f);
        // getColors3 gives two colors and getColors2 twenty-five; the library reuses colors in
        // order once slices outnumber them, so in type 3 a third slice gets the first color again.
        if (type == 3) {
            //颜色
            set.setColors(getColors3());
        } else {
            //颜色
            set.setColors(getColors2());
        }
        PieData data = new PieData(set);
        data.setValueTextSize(11f);
        mChart.setData(data);
        //取消 数据的突出显示
        mChart.highlightValues(null);
        // Set after setData on the same data object; invalidate then redraws the chart with these
        // labels.
        data.setValueFormatter(new TestDefaultValueFormatter(unit));
        mChart.invalidate();
    }
    //设置饼状图
    public void setPieChart(Context context, PieChart mChart, ArrayList<PieEntry> mEntries, boolean isShowLegend, String unit) {
        if (mEntries.isEmpty()){
            notShowNoDataText(mChart);
            return;
        }
        this.context = context;
        MyMarkerView mv = new MyMarkerView(context, R.layout.custom_marker_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
        //饼状图
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        //拖动减速摩擦系数
        mChart.setDragDecelerationFrictionCoef(0.95f);
        //中间文字// 显示文字描述
        mChart.setDrawCenterText(false);
        //设置环形图
        if (type == 3) {
            mChart.setDrawHoleEnabled(false);
        } else {
            mChart.setDrawHoleEnabled(true);
            mChart.setHoleRadius(70f);
        }
        //margin
        mChart.setExtraOffsets(0, 20f, 0, 20);
        //起始角度
        mChart.setRotationAngle(0);
        //是否允许旋转
        mChart.setRotationEnabled(true);
        //点击的时候是否高亮显示
        mChart.setHighlightPerTapEnabled(true);
        Legend mLegend = mChart.getLegend();
        if (isShowLegend) {
            //是否显示标识
            mLegend.setEnabled(true);
            //设置显示在下面还是上面
            mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            //是否显示在内部
            mLegend.setDrawInside(false);
            //设置标识的方向
            mLegend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
            mLegend.setWordWrapEnabled(true);
        } else {
            mLegend.setEnabled(false);
        }
        mLegend.setXEntrySpace(0);
        mLegend.setYEntrySpace(0);
        mLegend.setYOffset(0f);
        mLegend.setXOffset(0f);
        //设置标识的文字颜色
        mLegend.setTextColor(Color.parseColor("#a1a1a1"));
        //标识的文字大小
        mLegend.setTextSize(10f);

        //设置描述
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelColor(Color.BLUE);
        mChart.setEntryLabelTextSize(12f);
        mChart.setEntryLabelTypeface(Typeface.DEFAULT);
        //设置数据
        PieDataSet set = new PieDataSet(mEntries, "");

        if (type == 3) {
            //设置线长度
            set.setValueLinePart1Length(1f);
        } else {
            //设置线长度
            set.setValueLinePart1Length(0.4f);
        }
        set.setValueLinePart2Length(0.2f);
        //设置临近两个线之间的距离
        set.setValueLinePart1OffsetPercentage(40);
        set.setValueLineColor(Color.parseColor("#000000"));
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        set.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //线颜色与饼item颜色一致
        set.setUsingSliceColorAsValueLineColor(true);
        //设置item之间的格挡
        set.setSliceSpace(1f);
        set.setDrawValues(true);
        //设置选中是拉伸大小
        set.setSelectionShift(5f);
        if (type == 3) {
            //颜色
            set.setColors(getColors3());
        } else {
            //颜色
            set.setColors(getColors2());
        }
        PieData data = new PieData(set);
        data.setValueTextSize(11f);
        mChart.setData(data);
        //取消 数据的突出显示
        mChart.highlightValues(null);
        data.setValueFormatter(new TestDefaultValueFormatter(unit));
        mChart.invalidate();

    }
    /**
     * Clearing first removes data left by an earlier call, so the chart shows the message instead
     * of old slices.
     */
    private void notShowNoDataText(Chart mChart){
        mChart.clear();
        mChart.notifyDataSetChanged();
        mChart.setNoDataText("暂无数据");
        mChart.setNoDataTextColor(Color.GRAY);
        mChart.invalidate();
    }
    /**
     * An inner class, so it reads the outer type at the moment a label is drawn, not when the
     * formatter is created.
     */
    private class TestDefaultValueFormatter extends ValueFormatter {
        /**
         * decimalformat formatting
         */
        private DecimalFormat mFormat;
        private String unit;

        public TestDefaultValueFormatter(String unit) {
            this.unit = unit;
            // Grouping commas and two decimals: 1234.5 is formatted as 1,234.50 before
            // Mutils.removeZero is applied.
            this.mFormat = new DecimalFormat("###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value) {
            // Appends a percent sign, since values arrive as percentages.
            return Mutils.removeZero(mFormat.format(value)) + "%";
        }

        @Override
        public String getPieLabel(float value, PieEntry pieEntry) {
            pieEntry.getValue();
            // Type 2 shows the entry's raw value and unit. Value 30 with unit kg gives 30.0kg,
            // then a comma and the percent text. Other types show the entry's label in front of
            // the percent instead.
            if (type == 2) {
                return pieEntry.getValue() + unit + "," + getFormattedValue(value);
            }
            return pieEntry.getLabel() + "," + getFormattedValue(value);
        }

    }

    /**
     * Resolves the 25 color resources in order into color ints through the stored context.
     */
    private ArrayList<Integer> getColors2() {
        ArrayList<Integer> tempColor = new ArrayList<>();
        int[] colorsId = {R.color.new_colors01, R.color.new_colors02, R.color.new_colors03
                , R.color.new_colors04, R.color.new_colors05, R.color.new_colors06
                , R.color.color07, R.color.color08, R.color.color09
                , R.color.color10, R.color.color11, R.color.color12
                , R.color.color13, R.color.color14, R.color.color15
                , R.color.color16, R.color.color17, R.color.color18
                , R.color.color19, R.color.color20, R.color.color21
                , R.color.color22, R.color.color23, R.color.color24
                , R.color.color25};
        for (int i = 0; i < 25; i++) {
            int index = i % 25;
            tempColor.add(context.getResources().getColor(colorsId[index]));
        }
        return tempColor;
    }

    /**
     * Two colors for type 3 charts, used in this order.
     */
    private ArrayList<Integer> getColors3() {
        ArrayList<Integer> tempColor = new ArrayList<>();

        int[] colorsId = {R.color.new_colors02, R.color.color12};
        for (int i = 0; i < 2; i++) {
            int index = i % 2;
            tempColor.add(context.getResources().getColor(colorsId[index]));
        }
        return tempColor;
    }
}
