// Stand-in for the com.dinuscxj.progressbar CircleProgressBar: a progress bar drawn as a ring
// that fills clockwise with the progress, the percentage in its middle.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setIndeterminate(false);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The stroke width, the grey and blue ring colours and the text size are fixed here, and
        // the custom XML attributes that the library's view reads for them are ignored.
        float stroke = Math.max(4, Math.min(getWidth(), getHeight()) / 10f);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        float fraction = getMax() > 0 ? (float) getProgress() / getMax() : 0;
        paint.setColor(Color.parseColor("#1E88E5"));
        canvas.drawArc(oval, -90, 360 * fraction, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(oval.height() / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(Math.round(fraction * 100) + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
