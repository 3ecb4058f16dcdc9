// Stand-in for the MPAndroidChart PieChart: draws its slices (each the share of its value) from
// the rotation angle, an optional hole, and each slice's value text (as a percent when percent
// values are on) through the data's formatter; a tap picks the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float rotationAngle = 270f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private Typeface entryLabelTypeface = Typeface.DEFAULT;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** No centre text is set in this app, so there is nothing to draw there. */
    public void setDrawCenterText(boolean enabled) {
    }

    /** The pie has no translucent ring around its hole here. */
    public void setTransparentCircleRadius(float percent) {
    }

    /** The pie is not turned by dragging here. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setDrawSliceText(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    private float total() {
        float total = 0;
        for (PieEntry entry : mData.getDataSet().getEntries()) {
            total += entry.getValue();
        }
        return total;
    }

    private RectF pie(RectF content) {
        boolean outside = mData.getDataSet().getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(content.width(), content.height()) / 2 * (outside ? 0.7f : 0.95f);
        return new RectF(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        RectF oval = pie(content);
        float radius = oval.width() / 2;
        float total = total();
        float scale = getResources().getDisplayMetrics().scaledDensity;
        float angle = rotationAngle;
        for (int i = 0; i < entries.size() && total > 0; i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            mPaint.setColor(set.getColor(i));
            mPaint.setStyle(Paint.Style.FILL);
            // Slice space is taken here as degrees of arc, half cut from each side of the slice;
            // MPAndroidChart takes it in dp, as a gap of that width between slices.
            canvas.drawArc(oval, angle + set.getSliceSpace() / 2, Math.max(0, sweep - set.getSliceSpace()), true, mPaint);
            angle += sweep;
        }
        if (drawHole) {
            mPaint.setColor(holeColor);
            canvas.drawCircle(oval.centerX(), oval.centerY(), radius * holeRadius / 100f, mPaint);
        }
        angle = rotationAngle;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        for (int i = 0; i < entries.size() && total > 0; i++) {
            PieEntry entry = entries.get(i);
            float sweep = entry.getValue() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            if (mData.isDrawValuesEnabled() && set.isDrawValuesEnabled()) {
                float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
                float r = outside ? radius * 1.2f : radius * 0.75f;
                mPaint.setColor(mData.getValueTextColor());
                mPaint.setTextSize(mData.getValueTextSize() * scale);
                mPaint.setTypeface(mData.getValueTypeface());
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mData.getValueFormatter().getPieLabel(value, entry),
                        oval.centerX() + (float) Math.cos(middle) * r, oval.centerY() + (float) Math.sin(middle) * r, mPaint);
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                mPaint.setColor(entryLabelColor);
                mPaint.setTextSize(entryLabelTextSize * scale);
                mPaint.setTypeface(entryLabelTypeface);
                canvas.drawText(entry.getLabel(), oval.centerX() + (float) Math.cos(middle) * radius * 0.5f,
                        oval.centerY() + (float) Math.sin(middle) * radius * 0.5f, mPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y, RectF content) {
        RectF oval = pie(content);
        float dx = x - oval.centerX();
        float dy = y - oval.centerY();
        float total = total();
        if (total <= 0 || Math.hypot(dx, dy) > oval.width() / 2) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - rotationAngle) % 360 + 360) % 360;
        List<PieEntry> entries = mData.getDataSet().getEntries();
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            start += entries.get(i).getValue() / total * 360f;
            if (angle < start) {
                return new Highlight(i, 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        return mData.getDataSet().getEntryForIndex((int) highlight.getX());
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }
}
