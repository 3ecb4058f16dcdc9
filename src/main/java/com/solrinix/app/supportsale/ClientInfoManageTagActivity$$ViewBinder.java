/*
 * Binds ClientInfoManageTagActivity's views for ButterKnife. It assigns the refresh layout, list
 * and add-button fields, and wires tv_add and ib_back to onViewClicked through debouncing click
 * listeners. The returned unbinder keeps both clickable views so it can detach their listeners and
 * clear the fields later.
 */
package com.solrinix.app.supportsale;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

public class ClientInfoManageTagActivity$$ViewBinder<T extends ClientInfoManageTagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the layout has no view with this id, so a missing view fails at
    // bind time rather than later on use.
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = (TextView) finder.castView(view, R.id.tv_add, "field 'tv_add'");
    // The view is kept on the unbinder so its listener can still be removed after the target's
    // field has been cleared.
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ib_back gets only a click listener and no field, so only its view is stored for unbinding.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    unbinder.ibBackView = view;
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

  protected static class InnerUnbinder<T extends ClientInfoManageTagActivity> implements Unbinder {
    private T target;

    View tvAddView;

    View ibBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the bound fields and detaches both click listeners so the views no longer call into
     * the activity.
     */
    protected void unbind(T target) {
      target.mSmartRefreshLayout = null;
      target.mRecyclerView = null;
      tvAddView.setOnClickListener(null);
      target.tv_add = null;
      ibBackView.setOnClickListener(null);
    }
  }
}
