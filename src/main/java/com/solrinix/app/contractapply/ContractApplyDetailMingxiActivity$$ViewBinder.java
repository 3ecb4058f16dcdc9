/*
 * Connects a ContractApplyDetailMingxiActivity to its layout. It looks up the recycler view and
 * the total text view by id and stores them in the activity's fields, then routes clicks on the
 * back button to onViewClicked. The returned unbinder undoes these steps later: it clears both
 * fields and removes the click listener from the back button.
 */
package com.solrinix.app.contractapply;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class ContractApplyDetailMingxiActivity$$ViewBinder<T extends ContractApplyDetailMingxiActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so a renamed or missing
    // view shows up at once rather than as a later null field.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    // The back button is kept on the unbinder because unbind needs this same view to remove its
    // listener.
    unbinder.ibBackView = view;
    // The debouncing listener drops a second click that arrives while an earlier one is still
    // being handled, so one quick double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ContractApplyDetailMingxiActivity> implements Unbinder {
    private T target;

    View ibBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once; target is set to null afterwards, so a second call reaches this
      // check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.tv_all = null;

      // Removing the listener stops the anonymous click handler from keeping the target activity
      // in memory.
      ibBackView.setOnClickListener(null);
    }
  }
}
