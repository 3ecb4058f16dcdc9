// Stand-in for the MPAndroidChart IBarDataSet: a set of bars a BarChart can draw.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();

    String getLabel();

    boolean isDrawValuesEnabled();
}
