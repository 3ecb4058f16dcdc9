/*
 * Connects StorageSizeActivity's layout views to its fields and routes four of those views' clicks
 * to its onViewClicked method. bind looks up each required view in source by resource id, casts it
 * and assigns it to the matching field on the target. Views that also get a click listener are
 * recorded on the InnerUnbinder that bind returns. Calling unbind on that object later clears
 * every assigned field and detaches those listeners. The object is good for exactly one unbind
 * call.
 */
package com.solrinix.app.qianzhicang.storagesize;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

public class StorageSizeActivity$$ViewBinder<T extends StorageSizeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any view is bound so that each clickable view can be recorded
    // on it as it is found; unbind needs those references to detach the listeners after the target
    // fields are nulled.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception if the id is absent from source, and the quoted
    // description is what that failure message reports, so every view bound here must exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The raw view is kept on the unbinder as well as in target.ibBack, because unbind nulls the
    // field before it could be used to remove the listener.
    viewBinding.ibBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on back, search
    // or the condition picker fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views forward to the same onViewClicked, which tells them apart by
        // view id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_condition_title, "field 'tv_select_condition_title'");
    target.tv_select_condition_title = (TextView) finder.castView(view, R.id.tv_select_condition_title, "field 'tv_select_condition_title'");
    view = finder.findRequiredView(source, R.id.tv_select_condition, "field 'tv_select_condition' and method 'onViewClicked'");
    target.tv_select_condition = (TextView) finder.castView(view, R.id.tv_select_condition, "field 'tv_select_condition'");
    viewBinding.tvSelectConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_condition, "field 'iv_clear_condition' and method 'onViewClicked'");
    target.iv_clear_condition = (ImageView) finder.castView(view, R.id.iv_clear_condition, "field 'iv_clear_condition'");
    viewBinding.ivClearConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout id sSmartRefreshLayout is bound to the field mSmartRefreshLayout; renaming either
    // side means changing both this lookup and its cast.
    view = finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
    viewBinding.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return viewBinding;
  }

  /**
   * Kept protected and overridable so a subclass of this binder can return its own InnerUnbinder
   * subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the four views that received click listeners, which are exactly the
   * views unbind must detach.
   */
  protected static class InnerUnbinder<T extends StorageSizeActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvSelectConditionView;

    View ivClearConditionView;

    View btnSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws here instead of failing
      // on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned and removes the listeners from the four stored views, so
     * the activity no longer receives clicks through them.
     */
    protected void unbind(T target) {
      target.rl_title = null;
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.tv_select_condition_title = null;
      tvSelectConditionView.setOnClickListener(null);
      target.tv_select_condition = null;
      ivClearConditionView.setOnClickListener(null);
      target.iv_clear_condition = null;
      target.mSmartRefreshLayout = null;
      target.mRecyclerView = null;
      btnSearchView.setOnClickListener(null);
      target.btn_search = null;
    }
  }
}
