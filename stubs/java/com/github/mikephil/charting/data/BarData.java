// Stand-in for the MPAndroidChart BarData: the bar sets of a BarChart, the bar width and, once
// grouped, where each group of bars starts.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;
    private boolean grouped;
    private float fromX;
    private float groupSpace;
    private float barSpace;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Puts the i-th bars of all sets side by side: group i starts at fromX + i * group width. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        grouped = true;
        this.fromX = fromX;
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
    }

    public float getGroupWidth() {
        return groupSpace + mDataSets.size() * (barWidth + barSpace);
    }

    /** The x of the centre of the bar of set {@code set} for the entry at index {@code index}. */
    public float barCenter(int set, int index) {
        if (!grouped) {
            return mDataSets.get(set).getEntryForIndex(index).getX();
        }
        return fromX + index * getGroupWidth() + groupSpace / 2 + set * (barWidth + barSpace) + barSpace / 2 + barWidth / 2;
    }
}
