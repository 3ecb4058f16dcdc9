// Stand-in for the MPAndroidChart PieDataSet: the slices of a pie, their colours, the gap
// between them and where their value texts go.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float sliceSpace;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    /** Label texts go with the value texts here. */
    public void setXValuePosition(ValuePosition position) {
    }

    /** Selected slices are not pulled out here. */
    public void setSelectionShift(float shift) {
    }

    /** The value texts sit beside their slices without connector lines here. */
    public void setValueLinePart1Length(float length) {
    }

    public void setValueLinePart2Length(float length) {
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
    }

    public void setValueLineColor(int color) {
    }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) {
    }
}
