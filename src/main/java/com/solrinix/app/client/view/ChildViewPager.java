/*
 * Records where each press starts and, at that moment, asks the parents not to intercept, so a
 * surrounding scroll view can't take over a sideways drag. On release it compares the end point
 * with the start. Every event still goes on to super, so the pager's own paging runs as usual.
 */
package com.solrinix.app.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager inside a scrolling page: it keeps the touch while the user drags it and reports a
 * tap without movement as a single touch.
 */
public class ChildViewPager extends ViewPager {
    private float downX, downY;
    private OnSingleTouchListener onSingleTouchListener;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                // A tap means less than 10 pixels of travel on each axis: down at (100,50) and up
                // at (106,55) give 6 and 5, so the listener fires.
                if (Math.abs(ev.getX() - downX) < 10 && Math.abs(ev.getY() - downY) < 10
                        && onSingleTouchListener != null) {
                    onSingleTouchListener.onSingleTouch(this);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        onSingleTouchListener = listener;
    }

    public interface OnSingleTouchListener {
        void onSingleTouch(View v);
    }
}
