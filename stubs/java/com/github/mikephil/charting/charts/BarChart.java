// Stand-in for the MPAndroidChart BarChart: draws each set's bars, side by side once grouped;
// a tap picks the bar under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Groups the data's bars (see BarData.groupBars) and redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected float[] dataBounds() {
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, 0, 0};
        float half = mData.getBarWidth() / 2;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                b[0] = Math.min(b[0], mData.barCenter(s, i) - half);
                b[1] = Math.max(b[1], mData.barCenter(s, i) + half);
                b[2] = Math.min(b[2], set.getEntryForIndex(i).getY());
                b[3] = Math.max(b[3], set.getEntryForIndex(i).getY());
            }
        }
        if (b[0] > b[1]) {
            b[0] = 0;
            b[1] = 1;
        }
        return b;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            mPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                float center = mData.barCenter(s, i);
                float y = set.getEntryForIndex(i).getY();
                canvas.drawRect(px(center - half), py(Math.max(y, 0)), px(center + half), py(Math.min(y, 0)), mPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y, RectF content) {
        float half = mData.getBarWidth() / 2;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float center = mData.barCenter(s, i);
                if (x >= px(center - half) && x <= px(center + half)) {
                    // The highlight's x holds the entry's index, which getEntryForHighlight reads
                    // back as an index, and the touch's y is not checked, whereas in the library a
                    // highlight's x is the entry's x value.
                    return new Highlight(i, s);
                }
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        return mData.getDataSets().get(highlight.getDataSetIndex()).getEntryForIndex((int) highlight.getX());
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        for (IBarDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
    }
}
