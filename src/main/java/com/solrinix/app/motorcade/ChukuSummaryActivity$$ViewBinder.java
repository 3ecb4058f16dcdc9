/*
 * Binds the views of a ChukuSummaryActivity by looking up each id in `source`, casting it and
 * storing it in the matching field of `target`. The back button and company text get click
 * listeners that forward to `target.onViewClicked`. `bind` returns an InnerUnbinder that keeps
 * those two clickable views, so `unbind` can later detach their listeners and null every bound
 * field. `unbind` works once per bind; a second call throws.
 */
package com.solrinix.app.motorcade;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

public class ChukuSummaryActivity$$ViewBinder<T extends ChukuSummaryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // `findRequiredView` fails if the id is absent, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The raw view is kept so its listener can still be removed after `target.ibBack` has been
    // cleared.
    viewBinding.backView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one `doClick`, so the activity
    // sees a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    viewBinding.companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_cartag, "field 'tvCartag'");
    target.tvCartag = finder.castView(view, R.id.tv_cartag, "field 'tvCartag'");
    view = finder.findRequiredView(source, R.id.tv_cartype, "field 'tvCartype'");
    target.tvCartype = finder.castView(view, R.id.tv_cartype, "field 'tvCartype'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the two views that carry listeners; `target` doubles as the "still bound"
   * flag.
   */
  protected static class InnerUnbinder<T extends ChukuSummaryActivity> implements Unbinder {
    private T target;

    View backView;

    View companyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means `unbind` already ran, so calling it twice throws instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are detached through the recorded views before the fields are nulled.
      backView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      companyView.setOnClickListener(null);
      target.tvCompany = null;
      target.tvNumber = null;
      target.tvCartag = null;
      target.tvCartype = null;
      target.mRecyclerView = null;
      target.mSmartRefreshLayout = null;
    }
  }
}
