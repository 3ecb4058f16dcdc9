/*
 * Wires the views of SearchCarDetailActivity into its fields, routes back-button clicks to
 * onViewClicked, and returns an unbinder that reverses this. bind fills the two TextView and two
 * RecyclerView fields and keeps the back-button view in the unbinder. The unbinder's unbind clears
 * those fields and detaches the listener, and it can run only once.
 */
package com.solrinix.app.motorcade;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class SearchCarDetailActivity$$ViewBinder<T extends SearchCarDetailActivity> implements ViewBinder<T> {
  /**
   * Looks each view up by id in source and casts it to the field's type; the description string
   * names the field or method that needs that view.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_this_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_this_number, "field 'tv_this_number'"), R.id.tv_this_number, "field 'tv_this_number'");
    target.tv_cartag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cartag, "field 'tv_cartag'"), R.id.tv_cartag, "field 'tv_cartag'");
    target.rvService = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_service, "field 'rvService'"), R.id.rv_service, "field 'rvService'");
    target.rvNew = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_new, "field 'rvNew'"), R.id.rv_new, "field 'rvNew'");
    // The back-button view is held by the unbinder, not the activity, so unbind can later remove
    // its click listener.
    unbinder.ibBack = (View) finder.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    unbinder.ibBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchCarDetailActivity> implements Unbinder {
    private T target;

    View ibBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because target is set to null at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_this_number = null;
      target.tv_cartag = null;
      target.rvService = null;
      target.rvNew = null;

      ibBack.setOnClickListener(null);
    }
  }
}
