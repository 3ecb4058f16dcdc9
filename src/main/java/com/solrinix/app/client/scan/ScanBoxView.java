/*
 * Draws each frame from fields set beforehand. The size and barcode setters only store values,
 * while init and setBorderRect also invalidate, so a change made through the setters alone appears
 * at the next redraw. init sets the stroke style; until it runs, the paint keeps Android's default
 * fill style.
 */
package com.solrinix.app.client.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scan frame over the camera preview: a box of the given size, with a line across its middle in
 * barcode mode, and the border of the last code found.
 */
public class ScanBoxView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRectWidth;
    private int mRectHeight;
    private boolean mIsBarcode;
    private Rect mBorderRect;

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRectWidth(int rectWidth) {
        mRectWidth = rectWidth;
    }

    public void setRectHeight(int rectHeight) {
        mRectHeight = rectHeight;
    }

    public void setmIsBarcode(boolean isBarcode) {
        mIsBarcode = isBarcode;
    }

    public void init() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        invalidate();
    }

    public void setBorderRect(Rect borderRect) {
        mBorderRect = borderRect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box is clamped to the view and centred: in a 1080x1920 view, a 600x600 box gets left
        // 240 and top 660.
        int width = Math.min(mRectWidth, getWidth());
        int height = Math.min(mRectHeight, getHeight());
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        mPaint.setColor(Color.GREEN);
        canvas.drawRect(left, top, left + width, top + height, mPaint);
        if (mIsBarcode) {
            canvas.drawLine(left, top + height / 2f, left + width, top + height / 2f, mPaint);
        }
        if (mBorderRect != null) {
            mPaint.setColor(Color.YELLOW);
            // The border rect is drawn in view coordinates exactly as given, not relative to the
            // box.
            canvas.drawRect(mBorderRect, mPaint);
        }
    }
}
