// Stand-in for the MPAndroidChart BarLineChartBase: a chart on x/y axes. It draws the axis
// lines, grid and labels (x labels through the x axis's formatter), then the subclass's series.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /** The plotting area and the data bounds (x min, x max, y min, y max) of the last draw. */
    protected final RectF mPlot = new RectF();
    protected float[] mBounds = new float[4];

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** x min, x max, y min, y max of the data. */
    protected abstract float[] dataBounds();

    protected abstract void drawSeries(Canvas canvas);

    protected float px(float x) {
        return mPlot.left + (x - mBounds[0]) / Math.max(1e-6f, mBounds[1] - mBounds[0]) * mPlot.width();
    }

    protected float py(float y) {
        return mPlot.bottom - (y - mBounds[2]) / Math.max(1e-6f, mBounds[3] - mBounds[2]) * mPlot.height();
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        mBounds = dataBounds();
        // Only one value axis is drawn, the left one if it is enabled and otherwise the right one,
        // whereas the library can draw both y axes at once.
        YAxis valueAxis = axisLeft.isEnabled() ? axisLeft : axisRight;
        if (axisLeft.isAxisMinimumSet()) {
            mBounds[2] = axisLeft.getAxisMinimum();
        }
        if (mBounds[3] <= mBounds[2]) {
            mBounds[3] = mBounds[2] + 1;
        }
        float scale = getResources().getDisplayMetrics().scaledDensity;
        float textSize = xAxis.getTextSize() * scale;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mPlot.set(content.left + (valueAxis.isEnabled() ? textSize * 3 : 0), content.top + (bottom ? textSize / 2 : textSize * 1.5f),
                content.right - textSize, content.bottom - (bottom ? textSize * 1.5f : textSize / 2));
        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        int yCount = Math.max(1, valueAxis.getLabelCount());
        for (int i = 0; i <= yCount && valueAxis.isEnabled(); i++) {
            float value = mBounds[2] + (mBounds[3] - mBounds[2]) * i / yCount;
            if (valueAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(valueAxis.getGridColor());
                canvas.drawLine(mPlot.left, py(value), mPlot.right, py(value), mPaint);
            }
            mPaint.setColor(valueAxis.getTextColor());
            canvas.drawText(valueAxis.getValueFormatter().getAxisLabel(value, valueAxis), mPlot.left - 4, py(value) + textSize / 3, mPaint);
        }
        if (valueAxis.isEnabled() && valueAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(valueAxis.getAxisLineColor());
            canvas.drawLine(mPlot.left, mPlot.top, mPlot.left, mPlot.bottom, mPaint);
        }
        if (xAxis.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(xAxis.getGranularity(), (mBounds[1] - mBounds[0]) / Math.max(1, xAxis.getLabelCount()));
            step = (float) Math.ceil(step / xAxis.getGranularity()) * xAxis.getGranularity();
            for (float x = (float) Math.ceil(mBounds[0] / step) * step; x <= mBounds[1]; x += step) {
                mPaint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px(x), bottom ? mPlot.bottom + textSize * 1.2f : mPlot.top - textSize / 3, mPaint);
                if (xAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(xAxis.getGridColor());
                    canvas.drawLine(px(x), mPlot.top, px(x), mPlot.bottom, mPaint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(xAxis.getAxisLineColor());
                float y = bottom ? mPlot.bottom : mPlot.top;
                canvas.drawLine(mPlot.left, y, mPlot.right, y, mPaint);
            }
        }
        drawSeries(canvas);
    }
}
