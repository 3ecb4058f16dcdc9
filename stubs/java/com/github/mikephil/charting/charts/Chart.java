// Stand-in for the MPAndroidChart Chart: a view that holds its data and draws it plainly, with
// a legend, a description and, while there is no data, the no-data text. A tap picks the value
// under it and shows the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private MarkerView marker;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private Highlight highlighted;
    private float touchX;
    private float touchY;
    private final float[] extraOffsets = new float[4];

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getDataSetCount() == 0;
    }

    public void setDescription(Description desc) {
        // Only the text and the enabled flag are copied into this chart's own description, so the
        // text colour and size of the description passed in are dropped, whereas the library keeps
        // the description object that is passed in.
        description.setText(desc.getText());
        description.setEnabled(desc.isEnabled());
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Fling deceleration has no use in a chart that does not scroll. */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Picks the first of these values (null or none: nothing picked). */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** The value under this point of the view, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y, RectF content);

    protected abstract Entry getEntryForHighlight(Highlight highlight);

    protected abstract void drawData(Canvas canvas, RectF content);

    /** The legend's keys: labels, and their colours in the same order. */
    protected abstract void legendEntries(List<String> labels, List<Integer> colors);

    private RectF contentRect() {
        float legendHeight = legend.isEnabled() ? legend.getTextSize() * 3 : 0;
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        return new RectF(getPaddingLeft() + extraOffsets[0],
                getPaddingTop() + extraOffsets[1] + (top ? legendHeight : 0),
                getWidth() - getPaddingRight() - extraOffsets[2],
                getHeight() - getPaddingBottom() - extraOffsets[3] - (top ? 0 : legendHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) {
            return false;
        }
        // Only the finger lifting is handled, with no drag, zoom or double-tap gestures, and
        // tapping an already picked value picks it again rather than clearing it, as the library's
        // touch listener does.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTap) {
            touchX = event.getX();
            touchY = event.getY();
            highlighted = getHighlightByTouchPoint(touchX, touchY, contentRect());
            if (highlighted != null && marker != null) {
                marker.refreshContent(getEntryForHighlight(highlighted), highlighted);
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (isEmpty()) {
            mPaint.setColor(noDataTextColor);
            mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawData(canvas, contentRect());
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
        if (description.isEnabled() && description.getText().length() > 0) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            mPaint.setColor(description.getTextColor());
            mPaint.setTextSize(description.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - 4, getHeight() - getPaddingBottom() - 4, mPaint);
        }
        if (highlighted != null && marker != null && marker.getWidth() > 0) {
            // The marker is drawn at the point that was touched, whereas the library places it at
            // the picked value's position on the chart.
            marker.draw(canvas, touchX, touchY);
        }
    }

    private void drawLegend(Canvas canvas) {
        List<String> labels = new java.util.ArrayList<>();
        List<Integer> colors = new java.util.ArrayList<>();
        legendEntries(labels, colors);
        float size = legend.getTextSize() * getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float width = 0;
        for (String label : labels) {
            width += size * 1.5f + mPaint.measureText(label == null ? "" : label) + legend.getXEntrySpace() + size;
        }
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - width) / 2
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - width - getPaddingRight()
                : getPaddingLeft();
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? getPaddingTop() + size * 1.5f
                : getHeight() - getPaddingBottom() - size;
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setColor(colors.get(i));
            canvas.drawRect(x, y - size, x + size, y, mPaint);
            x += size * 1.5f;
            String label = labels.get(i) == null ? "" : labels.get(i);
            mPaint.setColor(legend.getTextColor());
            canvas.drawText(label, x, y, mPaint);
            x += mPaint.measureText(label) + legend.getXEntrySpace() + size;
        }
    }
}
