/*
 * Connects CarDetailActivity to its layout. bind finds each required view through the Finder and
 * casts it into the matching activity field. It also routes taps on the back button and the
 * company text to onViewClicked. The returned InnerUnbinder keeps those two clickable views so
 * unbind can detach their listeners and null the fields again, and it holds the activity only
 * until its first unbind.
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

import com.solrinix.zhichengsoft.R;

public class CarDetailActivity$$ViewBinder<T extends CarDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before any lookup so each clickable view can be stored on it as soon as it is found.
    CarDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // The debouncing listener lets only one of several rapid taps through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_cartag, "field 'tvCartag'");
    target.tvCartag = finder.castView(view, R.id.tv_cartag, "field 'tvCartag'");
    view = finder.findRequiredView(source, R.id.rv_service, "field 'rv_service'");
    target.rv_service = finder.castView(view, R.id.rv_service, "field 'rv_service'");
    view = finder.findRequiredView(source, R.id.rv_new, "field 'rvNew'");
    target.rvNew = finder.castView(view, R.id.rv_new, "field 'rvNew'");
    // tv_company only carries a click handler and has no activity field, so the unbinder's
    // reference is the only way to clear its listener later.
    view = finder.findRequiredView(source, R.id.tv_company, "method 'onViewClicked'");
    unbinder.tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CarDetailActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvCompanyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after the first call makes any second unbind fail here instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.tvNumber = null;
      target.tvCartag = null;
      target.rv_service = null;
      target.rvNew = null;
      tvCompanyView.setOnClickListener(null);
    }
  }
}
