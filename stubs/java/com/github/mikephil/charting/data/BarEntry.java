// Stand-in for the MPAndroidChart BarEntry: the height of one bar at x.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
