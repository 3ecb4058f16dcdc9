/*
 * Connects SelectStorageActivity's view fields to its layout. bind looks up each required view,
 * stores it on the target, wires the back button to onViewClicked and returns an unbinder that
 * reverses this. The unbinder keeps the target until unbind is called; a second call throws.
 */
package com.solrinix.app.orderaccept;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

public class SelectStorageActivity$$ViewBinder<T extends SelectStorageActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is missing from the layout; the description text
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
        // Kept so unbind can remove the listener from this exact view.
        unbinder.ibBackView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSmartRefreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
        target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        return unbinder;
    }

    /**
     * A separate factory method so a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SelectStorageActivity> implements Unbinder {
        private T target;

        View ibBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // The click listener is cleared first so the view no longer refers back to the
            // activity; then the fields are set to null.
            ibBackView.setOnClickListener(null);
            target.ibBack = null;
            target.mSmartRefreshLayout = null;
            target.mRecyclerView = null;
        }
    }
}
