/*
 * A lazily created single instance adds, on each show call, a full-size plain View over the
 * activity's content root with a TextDrawable as its background. The drawable rotates the canvas
 * by -30 degrees about its centre and repeats the text on a grid that overshoots the bounds by a
 * full width and height each way, so the slanted rows still reach the corners. Each call adds
 * another layer.
 */
package com.solrinix.app.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the given text, tiled and slanted in light grey, over an activity's content.
 */
public class Watermark {

    /**
     * Made on the first getInstance call, with no locking; it holds no state of its own.
     */
    private static Watermark sInstance;

    public static Watermark getInstance() {
        if (sInstance == null) {
            sInstance = new Watermark();
        }
        return sInstance;
    }

    public void show(Activity activity, String text) {
        // Null or empty text adds no layer.
        if (TextUtils.isEmpty(text)) return;
        ViewGroup root = activity.findViewById(android.R.id.content);
        View layer = new View(activity);
        // 14sp in pixels: with a scaledDensity of 3 the text size is 42px.
        layer.setBackground(new TextDrawable(text, activity.getResources().getDisplayMetrics().scaledDensity * 14));
        root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class TextDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String mText;

        TextDrawable(String text, float textSize) {
            mText = text;
            // Black with a low alpha, which reads as light grey over the content.
            mPaint.setColor(Color.parseColor("#20000000"));
            mPaint.setTextSize(textSize);
        }

        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();
            // Horizontal spacing is the text width plus two text sizes; text 100px wide at size 42
            // gives a 184px step.
            float step = mPaint.measureText(mText) + mPaint.getTextSize() * 2;
            // Saved and restored around the rotation so the canvas goes back to its earlier state
            // once drawing ends.
            canvas.save();
            canvas.rotate(-30, width / 2f, height / 2f);
            // Rows are six text sizes apart (252px at size 42) and run from one height above to
            // two heights below, so the rotated grid covers the whole view.
            for (float y = -height; y < height * 2; y += mPaint.getTextSize() * 6) {
                for (float x = -width; x < width * 2; x += step) {
                    canvas.drawText(mText, x, y, mPaint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the text covers only part of the bounds and lets the content
            // show through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
