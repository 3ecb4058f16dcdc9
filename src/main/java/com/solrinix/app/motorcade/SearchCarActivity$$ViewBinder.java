/*
 * Binds the search-vehicle screen's views and click handlers into SearchCarActivity, then undoes
 * that binding. bind looks up each view by id in the source, casts it and stores it in the
 * matching field of the activity. Every clickable view also gets a listener that forwards to
 * onViewClicked, and that view is recorded in the returned unbinder. Later, unbind uses those
 * recorded views to remove the listeners, then nulls the activity's view fields; it may run only
 * once.
 */
package com.solrinix.app.motorcade;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

/**
 * The bound type is generic so that subclasses of the activity can reuse the same binding code.
 */
public class SearchCarActivity$$ViewBinder<T extends SearchCarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field and method, so the error raised for a missing id says
    // what needed that view.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // Using a debouncing listener stops a quick double tap from running onViewClicked twice; every
    // clickable view below shares the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title only receives text, so it gets no listener and is not kept in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    unbinder.tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both text fields are read by the activity each time a search request is built.
    view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
    target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
    view = finder.findRequiredView(source, R.id.et_tag, "field 'et_tag'");
    target.et_tag = finder.castView(view, R.id.et_tag, "field 'et_tag'");
    view = finder.findRequiredView(source, R.id.tv_cartype, "field 'tvCartype' and method 'onViewClicked'");
    target.tvCartype = finder.castView(view, R.id.tv_cartype, "field 'tvCartype'");
    unbinder.tvCartypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and its refresh layout are only fields; paging is driven by the activity's
    // load-more listener.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_clear_company, "field 'iv_clear_company' and method 'onViewClicked'");
    target.iv_clear_company = finder.castView(view, R.id.iv_clear_company, "field 'iv_clear_company'");
    unbinder.ivClearCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_cartype, "field 'iv_clear_cartype' and method 'onViewClicked'");
    target.iv_clear_cartype = finder.castView(view, R.id.iv_clear_cartype, "field 'iv_clear_cartype'");
    unbinder.ivClearCartypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    // The search button has no field on the activity, so the unbinder holds the only reference
    // that can later remove its listener.
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target plus each view that received a click listener.
   */
  protected static class InnerUnbinder<T extends SearchCarActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null marks the bindings as already cleared.
     */
    private T target;

    View ibBackView;

    View tvCompanyView;

    View tvCartypeView;

    View ivClearCompanyView;

    View ivClearCartypeView;

    View btnSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here instead of touching views that have already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners and fields are cleared before the target is dropped, because the cleanup needs
      // the target.
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the target's fields, which are
     * being nulled here, and the search button can only be reached this way.
     */
    protected void unbind(final T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvCompanyView.setOnClickListener(null);
      target.tvCompany = null;
      target.et_number = null;
      target.et_tag = null;
      tvCartypeView.setOnClickListener(null);
      target.tvCartype = null;
      target.mRecyclerView = null;
      target.mSmartRefreshLayout = null;
      ivClearCompanyView.setOnClickListener(null);
      target.iv_clear_company = null;
      ivClearCartypeView.setOnClickListener(null);
      target.iv_clear_cartype = null;
      target.tv_count = null;
      btnSearchView.setOnClickListener(null);
    }
  }
}
