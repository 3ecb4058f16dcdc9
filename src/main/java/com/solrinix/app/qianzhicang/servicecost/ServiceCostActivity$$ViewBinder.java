/*
 * Connects ServiceCostActivity's view fields to the views of its inflated layout and routes their
 * clicks to the activity. bind looks up each required view by id in source, casts it and assigns
 * it to the matching field on target. For each clickable view it also keeps the view in an
 * InnerUnbinder and installs a debouncing click listener that forwards to target.onViewClicked.
 * The returned unbinder later removes those listeners and nulls every bound field, and it may be
 * used only once.
 */
package com.solrinix.app.qianzhicang.servicecost;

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

/**
 * ButterKnife-style binder for one activity type; T lets a subclass of ServiceCostActivity reuse
 * the same bindings.
 */
public class ServiceCostActivity$$ViewBinder<T extends ServiceCostActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch variable reused for each clickable view: it must hold the found view for both the
    // cast and the listener registration.
    View view;
    // Bound without a listener; the description string only names the field in the error raised
    // when the id is missing from the layout.
    target.rl_title = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Stored so unbind can clear this listener even after target.ibBack has been set to null.
    unbinder.view2131297080 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // only once; every clickable view here shares that single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_company, "field 'tv_select_company' and method 'onViewClicked'");
    target.tv_select_company = (TextView) finder.castView(view, R.id.tv_select_company, "field 'tv_select_company'");
    unbinder.view2131301004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_com, "field 'iv_clear_com' and method 'onViewClicked'");
    target.iv_clear_com = (ImageView) finder.castView(view, R.id.iv_clear_com, "field 'iv_clear_com'");
    unbinder.view2131297693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from' and method 'onViewClicked'");
    target.tv_from = (TextView) finder.castView(view, R.id.tv_from, "field 'tv_from'");
    unbinder.view2131300250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_from, "field 'iv_clear_from' and method 'onViewClicked'");
    target.iv_clear_from = (ImageView) finder.castView(view, R.id.iv_clear_from, "field 'iv_clear_from'");
    unbinder.view2131297714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and the list are only assigned; the activity sets up their listeners and
    // adapter itself.
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'onViewClicked'");
    target.tv_date1 = (TextView) finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
    unbinder.view2131300110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'onViewClicked'");
    target.tv_date2 = (TextView) finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
    unbinder.view2131300111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_date1, "field 'iv_clear_date1' and method 'onViewClicked'");
    target.iv_clear_date1 = (ImageView) finder.castView(view, R.id.iv_clear_date1, "field 'iv_clear_date1'");
    unbinder.view2131297708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
    unbinder.view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views show the totals from each response and take no clicks.
    target.tv_ruku = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ruku, "field 'tv_ruku'"), R.id.tv_ruku, "field 'tv_ruku'");
    target.tv_chuku = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_chuku, "field 'tv_chuku'"), R.id.tv_chuku, "field 'tv_chuku'");
    target.tv_all = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'"), R.id.tv_all, "field 'tv_all'");
    // The caller must keep this unbinder to release the bindings; dropping it leaves the listeners
    // attached.
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can return its own unbinder that releases extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the nine clickable views so that teardown does not depend on the target's
   * fields, which it nulls.
   */
  protected static class InnerUnbinder<T extends ServiceCostActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; a null value marks the bindings as already released.
     */
    private T target;

    /**
     * Each of the nine View fields below is one clickable view whose listener unbind must remove.
     */
    View view2131297080;

    View view2131301004;

    View view2131297693;

    View view2131300250;

    View view2131297714;

    View view2131300110;

    View view2131300111;

    View view2131297708;

    View view2131296528;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails fast here instead of calling setOnClickListener on views that were
      // already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that method throws, target stays set.
      target = null;
    }

    /**
     * Removes each click listener through the stored view and nulls each field on the target;
     * because the views are stored, the order of these two steps does not matter.
     */
    protected void unbind(T target) {
      target.rl_title = null;
      view2131297080.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      view2131301004.setOnClickListener(null);
      target.tv_select_company = null;
      view2131297693.setOnClickListener(null);
      target.iv_clear_com = null;
      view2131300250.setOnClickListener(null);
      target.tv_from = null;
      view2131297714.setOnClickListener(null);
      target.iv_clear_from = null;
      target.mSmartRefreshLayout = null;
      target.mRecyclerView = null;
      view2131300110.setOnClickListener(null);
      target.tv_date1 = null;
      view2131300111.setOnClickListener(null);
      target.tv_date2 = null;
      view2131297708.setOnClickListener(null);
      target.iv_clear_date1 = null;
      view2131296528.setOnClickListener(null);
      target.btn_search = null;
      target.tv_ruku = null;
      target.tv_chuku = null;
      target.tv_all = null;
    }
  }
}
