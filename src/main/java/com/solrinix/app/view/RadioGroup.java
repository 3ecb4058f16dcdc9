/*
 * After inflation, walks the whole child tree and gives every RadioButton, at any depth, one
 * shared listener. When a button turns checked, that listener walks the tree again to uncheck
 * every other RadioButton, then reports the checked button's id to the group's listener. Only
 * buttons present when inflation finishes are found; views added later get no listener.
 */
package com.solrinix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose buttons may sit in nested layouts: checking one unchecks the others and
 * reports the checked id.
 */
public class RadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener mListener;
    /**
     * Set while uncheckOthers runs, so any check change it sets off in other buttons is ignored
     * instead of starting another sweep.
     */
    private boolean mChanging;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecks report nothing: a switch from button A to B unchecks A inside the sweep,
            // where A's false event returns here, and only B's id is reported, once.
            if (mChanging || !isChecked) return;
            mChanging = true;
            uncheckOthers(RadioGroup.this, button);
            mChanging = false;
            if (mListener != null) mListener.onCheckedChanged(RadioGroup.this, button.getId());
        }
    };

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist, so buttons declared in nested layouts are all reached.
        listen(this);
    }

    private void listen(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(mChildListener);
            } else if (child instanceof ViewGroup) {
                listen((ViewGroup) child);
            }
        }
    }

    /**
     * Compares by reference, so only the button that was just checked keeps its state.
     */
    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton && child != checked) {
                ((RadioButton) child).setChecked(false);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }
}
