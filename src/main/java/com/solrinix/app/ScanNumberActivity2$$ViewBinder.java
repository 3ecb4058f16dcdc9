/*
 * Wires the views of ScanNumberActivity2's layout into its fields and routes clicks on four of
 * them to its onViewClicked method. It uses ButterKnife's Finder to look up and cast each view by
 * resource id. bind fills each field in layout order and returns an InnerUnbinder that keeps the
 * four clickable views. Calling unbind on that object detaches those click listeners and nulls
 * every bound field, and it may run only once per bind.
 */
package com.solrinix.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * The generic bound lets the same binder fill any ScanNumberActivity2 subclass as well as the
 * activity itself.
 */
public class ScanNumberActivity2$$ViewBinder<T extends ScanNumberActivity2> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found.
        ScanNumberActivity2$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the id is missing from source, so
        // every view bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rl_title'");
        view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
        // The view is kept on the unbinder so its listener can still be removed after the target
        // field is nulled.
        unbinder.viewIbBack = view;
        // DebouncingOnClickListener drops a further click that arrives before the first one has
        // been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
        target.et_input = (EditText) finder.castView(view, R.id.et_input, "field 'et_input'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
        unbinder.viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
        target.tv_ok = (TextView) finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        unbinder.viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onViewClicked'");
        target.btn_add = (Button) finder.castView(view, R.id.btn_add, "field 'btn_add'");
        unbinder.viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        return unbinder;
    }

    /**
     * A subclass binder can override this factory hook to return its own unbinder that carries
     * extra views.
     */
    protected ScanNumberActivity2$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ScanNumberActivity2$$ViewBinder.InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind runs; bind sets all four view fields, and they must be
     * non-null when unbind runs.
     */
    protected static class InnerUnbinder<T extends ScanNumberActivity2> implements Unbinder {
        private T target;

        View viewIbBack;

        View viewIvClear;

        View viewTvOk;

        View viewBtnAdd;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The method is final so the once-only guard cannot be bypassed: a second call finds
         * target null and throws.
         */
        @Override public final void unbind() {
            final T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Listeners are cleared through the stored views rather than through the target fields, in
         * the same order as bind.
         */
        protected void unbind(T target) {
            target.rl_title = null;
            viewIbBack.setOnClickListener(null);
            target.ibBack = null;
            target.tvTitle = null;
            target.et_input = null;
            viewIvClear.setOnClickListener(null);
            target.iv_clear = null;
            viewTvOk.setOnClickListener(null);
            target.tv_ok = null;
            viewBtnAdd.setOnClickListener(null);
            target.btn_add = null;
            target.mRecyclerView = null;
        }
    }
}
