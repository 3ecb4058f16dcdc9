/*
 * Wires the activity's views and click handlers for ButterKnife: bind looks up each required view
 * in the source by id, casts it into the matching field on the target, and gives the back and
 * search buttons debouncing click listeners that both call onViewClicked. The returned
 * InnerUnbinder keeps the two clickable views so unbind can detach their listeners. It also nulls
 * the target's view fields and drops its own target reference, so a second unbind call throws.
 */
package com.solrinix.app.aftersale;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

public class AnalysisActivity1Detail$$ViewBinder<T extends AnalysisActivity1Detail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first because the clickable views found below are stored on it
    // rather than on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.et_client_phone = finder.castView(finder.findRequiredView(source, R.id.et_client_phone, "field 'et_client_phone'"), R.id.et_client_phone, "field 'et_client_phone'");
    target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.tv_sum_title = finder.castView(finder.findRequiredView(source, R.id.tv_sum_title, "field 'tv_sum_title'"), R.id.tv_sum_title, "field 'tv_sum_title'");
    target.tv_sum = finder.castView(finder.findRequiredView(source, R.id.tv_sum, "field 'tv_sum'"), R.id.tv_sum, "field 'tv_sum'");
    target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    // Only the click handler needs this view, so it is held by the unbinder, which lets unbind
    // remove the listener later.
    unbinder.ibBaseactivityBack = finder.findRequiredView(source, R.id.ib_baseactivity_back, "method 'onViewClicked'");
    // ButterKnife's debouncing listener filters rapid repeat taps, so onViewClicked does not fire
    // twice for one burst of clicks.
    unbinder.ibBaseactivityBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.btnSearch = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    unbinder.btnSearch.setOnClickListener(new DebouncingOnClickListener() {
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

  protected static class InnerUnbinder<T extends AnalysisActivity1Detail> implements Unbinder {
    private T target;

    View ibBaseactivityBack;

    View btnSearch;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; clearing twice is rejected rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs while target is still set and the stored views are still non-null, so the final unbind
     * must call this before nulling target.
     */
    protected void unbind(T target) {
      target.et_client_phone = null;
      target.tv_date = null;
      target.tv_sum_title = null;
      target.tv_sum = null;
      target.mSmartRefreshLayout = null;
      target.mRecyclerView = null;

      // Detaching the listeners releases the anonymous listeners, which capture the activity.
      ibBaseactivityBack.setOnClickListener(null);
      btnSearch.setOnClickListener(null);
    }
  }
}
