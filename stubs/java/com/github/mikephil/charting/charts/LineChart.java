// Stand-in for the MPAndroidChart LineChart: draws each data set as a line through its entries;
// a tap picks the nearest point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class LineChart extends BarLineChartBase<ChartData<? extends DataSet<? extends Entry>>> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] dataBounds() {
        // Y bounds start at 0, so zero is always in the drawn range; MPAndroidChart fits the y
        // axis to the data's own minimum and maximum.
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, 0, 0};
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY());
                b[3] = Math.max(b[3], e.getY());
            }
        }
        if (b[0] >= b[1]) {
            b[0] = b[0] > b[1] ? 0 : b[0] - 1;
            b[1] = b[0] + 2;
        }
        return b;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        mPaint.setStrokeWidth(3);
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            List<? extends Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                canvas.drawCircle(px(e.getX()), py(e.getY()), 4, mPaint);
                if (i > 0) {
                    Entry p = entries.get(i - 1);
                    canvas.drawLine(px(p.getX()), py(p.getY()), px(e.getX()), py(e.getY()), mPaint);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y, RectF content) {
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            List<? extends Entry> entries = mData.getDataSets().get(s).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                double d = Math.hypot(px(entries.get(i).getX()) - x, py(entries.get(i).getY()) - y);
                if (d < bestDistance) {
                    bestDistance = d;
                    // The highlight's x is the entry's index in its set; in MPAndroidChart it is
                    // the entry's x value.
                    best = new Highlight(i, s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        return mData.getDataSets().get(highlight.getDataSetIndex()).getEntryForIndex((int) highlight.getX());
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
    }
}
