/*
 * Measures children in order, adding their widths along a line and starting a new line when the
 * next child would pass the width inside the padding; each line is as tall as its tallest child.
 * onLayout repeats the same walk with the measured sizes to place the children, so both passes
 * must keep the same wrap rule. In single-line mode, measuring stops at the first overflow and
 * layout gives the remaining children zero size. Click handling is attached as each child is
 * added.
 */
package com.solrinix.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps them into new lines, or keeps one line when
 * single line is set (children that do not fit are hidden). A tap on a child reports its index.
 */
public class AutoFlowLayout extends ViewGroup {
    private boolean singleLine;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clearViews() {
        removeAllViews();
    }

    @Override
    public void addView(final View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        // This replaces any click listener the child already had; indexOfChild is read at tap
        // time, so the index stays right after earlier children are removed.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(indexOfChild(v), v);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, nothing wraps.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 test puts a child wider than the line on a line of its own instead of
            // wrapping without end; for example, with 300 available and widths 120, 120, 120, the
            // lines are 240 and 120 wide.
            if (x > 0 && x + w > available) {
                if (singleLine) {
                    break;
                }
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            widest = Math.max(widest, x);
            lineHeight = Math.max(lineHeight, h);
        }
        // The last line's height is added after the loop, because no wrap closes it.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps within an exact or at-most size given by the parent.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge inside the padding, measured from this view's own left; x starts at the
        // left padding, so both sides are taken off.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Matches the measure test, with x shifted by the left padding.
            if (x > getPaddingLeft() && x + w > available) {
                // Once a single line is full, every later child is laid out at zero size, so it is
                // hidden but still counted by indexOfChild.
                full = singleLine;
                y += lineHeight;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            if (full) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
