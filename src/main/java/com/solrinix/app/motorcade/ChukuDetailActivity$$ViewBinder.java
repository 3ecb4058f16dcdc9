/*
 * Connects ChukuDetailActivity to its layout. bind looks up each required view through the Finder,
 * casts it into the activity field for that id, and routes taps on the back button and the company
 * text to onViewClicked. Views are bound in a fixed sequence, and a missing required view makes
 * findRequiredView throw at that point. InnerUnbinder holds the activity plus the two clickable
 * views, so unbind can remove both listeners and null every field, and it refuses a second call.
 */
package com.solrinix.app.motorcade;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

public class ChukuDetailActivity$$ViewBinder<T extends ChukuDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so clickable views can be recorded on it during the lookups.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // Debounced, so only one tap of a quick burst reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1'");
    target.tv_date1 = finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'tv_date2'");
    target.tv_date2 = finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
    // tv_company is both assigned to a field and given a click listener, so its view is also kept
    // on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'onViewClicked'");
    target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    unbinder.tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_cartag, "field 'tv_cartag'");
    target.tv_cartag = finder.castView(view, R.id.tv_cartag, "field 'tv_cartag'");
    view = finder.findRequiredView(source, R.id.tv_driver, "field 'tv_driver'");
    target.tv_driver = finder.castView(view, R.id.tv_driver, "field 'tv_driver'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    target.tv_person = finder.castView(view, R.id.tv_person, "field 'tv_person'");
    view = finder.findRequiredView(source, R.id.tv_product, "field 'tv_product'");
    target.tv_product = finder.castView(view, R.id.tv_product, "field 'tv_product'");
    // btn_search only receives a field; no listener is attached here.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    // The layout id and the field name differ. Binding goes by id, so renaming either side must
    // keep this pair in step.
    view = finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChukuDetailActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvCompanyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so the second call fails instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners come off through the views saved during bind, so they are cleared even though the
     * activity's references to those views are nulled here.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.tv_date1 = null;
      target.tv_date2 = null;
      tvCompanyView.setOnClickListener(null);
      target.tv_company = null;
      target.tv_number = null;
      target.tv_cartag = null;
      target.tv_driver = null;
      target.tv_person = null;
      target.tv_product = null;
      target.btn_search = null;
      target.mRecyclerView = null;
      target.mSmartRefreshLayout = null;
    }
  }
}
