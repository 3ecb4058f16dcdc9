// Stand-in for the MPAndroidChart AxisBase: an axis's lines, grid, label count and formatter,
// and its lowest value.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter = new ValueFormatter();
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = 1f;
    protected int mGridColor = Color.LTGRAY;
    protected float mGridLineWidth = 1f;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected Float mAxisMinimum;

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter == null ? new ValueFormatter() : formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setLabelCount(int count) {
        // The count is stored as given; MPAndroidChart clamps it to between 2 and 25.
        mLabelCount = count;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public boolean isAxisMinimumSet() {
        return mAxisMinimum != null;
    }

    public float getAxisMinimum() {
        // With no minimum set this gives 0, where MPAndroidChart gives the minimum worked out from
        // the data.
        return mAxisMinimum == null ? 0 : mAxisMinimum;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public int getLabelCount() {
        return mLabelCount;
    }
}
