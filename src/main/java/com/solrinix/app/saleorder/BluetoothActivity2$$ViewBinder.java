/*
 * Connects BluetoothActivity2's view fields to the inflated layout and later releases them. bind
 * looks up each required view by id in source, casts it to the field's type and assigns it, then
 * returns an InnerUnbinder that holds the activity. Calling unbind on that object nulls the same
 * six fields and drops its reference, so a second call fails.
 */
package com.solrinix.app.saleorder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class BluetoothActivity2$$ViewBinder<T extends BluetoothActivity2> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, through the overridable createUnbinder hook.
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView throws if the id is missing from source; the quoted field name is used
        // only in that error message.
        target.ib_baseactivity_back = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.ib_baseactivity_back, "field 'ib_baseactivity_back'"), R.id.ib_baseactivity_back, "field 'ib_baseactivity_back'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mScannTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scannTv, "field 'mScannTv'"), R.id.scannTv, "field 'mScannTv'");
        target.mScannProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.scannProgressBar, "field 'mScannProgressBar'"), R.id.scannProgressBar, "field 'mScannProgressBar'");
        target.mScannBt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scannBt, "field 'mScannBt'"), R.id.scannBt, "field 'mScannBt'");
        target.mTsTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tsTv, "field 'mTsTv'"), R.id.tsTv, "field 'mTsTv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }


    protected static class InnerUnbinder<T extends BluetoothActivity2> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the already-unbound flag: it is cleared after the fields are
            // nulled, so a repeat call throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.ib_baseactivity_back = null;
            target.mRecyclerView = null;
            target.mScannTv = null;
            target.mScannProgressBar = null;
            target.mScannBt = null;
            target.mTsTv = null;
        }

    }
}
