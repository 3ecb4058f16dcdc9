/*
 * Connects PatternPicListActivity to its layout: bind finds each required view by id, casts five
 * of them into the activity's fields, and gives four others debouncing click listeners that all
 * forward to onViewClicked. Those four clickable views are kept on the returned InnerUnbinder, so
 * unbind can later clear the activity's fields and detach the listeners. Unbinding works once and
 * throws if called again.
 */
package com.solrinix.app.patternpic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

public class PatternPicListActivity$$ViewBinder<T extends PatternPicListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found, ready for removal in unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
    target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mLlCondition = finder.castView(finder.findRequiredView(source, R.id.mLlCondition, "field 'mLlCondition'"), R.id.mLlCondition, "field 'mLlCondition'");
    unbinder.ibBaseactivityBackView = finder.findRequiredView(source, R.id.ib_baseactivity_back, "method 'onViewClicked'");
    // All four listeners pass the clicked view to the same onViewClicked, which tells them apart
    // by view id; DebouncingOnClickListener filters out rapid repeat taps before doClick runs.
    unbinder.ibBaseactivityBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvSearchView = finder.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    unbinder.tvSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.tvScreenView = finder.findRequiredView(source, R.id.tvScreen, "method 'onViewClicked'");
    unbinder.tvScreenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.btnSearchView = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    unbinder.btnSearchView.setOnClickListener(new DebouncingOnClickListener() {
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

  /**
   * Holds the target and the four clickable views, because the activity keeps no fields for them
   * and unbind needs them to remove the listeners.
   */
  protected static class InnerUnbinder<T extends PatternPicListActivity> implements Unbinder {
    private T target;

    View ibBaseactivityBackView;

    View tvSearchView;

    View tvScreenView;

    View btnSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the already-unbound flag: it is set to null after the first unbind,
      // so a second call fails here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_title = null;
      target.et_name = null;
      target.mSmartRefreshLayout = null;
      target.mRecyclerView = null;
      target.mLlCondition = null;

      // Setting the listeners to null drops the anonymous listeners, each of which holds a
      // reference to the activity through the captured target.
      ibBaseactivityBackView.setOnClickListener(null);
      tvSearchView.setOnClickListener(null);
      tvScreenView.setOnClickListener(null);
      btnSearchView.setOnClickListener(null);
    }
  }
}
