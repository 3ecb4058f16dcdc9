/*
 * Connects a VisitComPersonnelDetailActivity to its layout: bind finds each required view in the
 * source, casts it into the matching activity field and sends back-button clicks to onViewClicked,
 * then returns an InnerUnbinder that undoes all of this. The unbinder keeps its own reference to
 * the back-button view, so it can still detach the listener after the activity fields are nulled.
 * Each unbinder can be used only once.
 */
package com.solrinix.app.visit;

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

public class VisitComPersonnelDetailActivity$$ViewBinder<T extends VisitComPersonnelDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the back-button view can be recorded on it as soon as it is
    // found. createUnbinder is the hook a subclass can override to supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and the method, and it appears in the error reported
    // if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a burst of taps on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
    target.tv_date1 = finder.castView(finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1'"), R.id.tv_date1, "field 'tv_date1'");
    target.tv_comPersonnel = finder.castView(finder.findRequiredView(source, R.id.tv_comPersonnel, "field 'tv_comPersonnel'"), R.id.tv_comPersonnel, "field 'tv_comPersonnel'");
    target.tv_sumSellNum = finder.castView(finder.findRequiredView(source, R.id.tv_sumSellNum, "field 'tv_sumSellNum'"), R.id.tv_sumSellNum, "field 'tv_sumSellNum'");
    target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VisitComPersonnelDetailActivity> implements Unbinder {
    private T target;

    View ibBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so each unbinder is single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // The listener is cleared through the kept view reference rather than target.ibBack, because
      // that field is set to null just below.
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.tvCompany = null;
      target.tv_date1 = null;
      target.tv_comPersonnel = null;
      target.tv_sumSellNum = null;
      target.mSmartRefreshLayout = null;
      target.mRecyclerView = null;
    }
  }
}
