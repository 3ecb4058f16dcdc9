/*
 * Connects QzcAllotSaleScanOutActivity's view fields to the views of its layout and routes the
 * clicks of nine of them to the activity's onViewClicked. bind looks each view up by id, casts it
 * to the field's type and assigns it. For each clickable view it also records the View in an
 * InnerUnbinder and installs a click listener. The returned InnerUnbinder later reverses this
 * work: it detaches those listeners and nulls every field that bind set, and it can be used only
 * once.
 */
package com.solrinix.app.qianzhicang.allotscan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Typed on T so a subclass of the activity can reuse the same bindings; every field name it writes
 * must exist on the activity with the type it is cast to here.
 */
public class QzcAllotSaleScanOutActivity$$ViewBinder<T extends QzcAllotSaleScanOutActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail, with
   * the quoted field and method names in the error; castView likewise fails when the view's type
   * differs from the field's.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first because each clickable view is stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rl_title = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    // view is reused for every view that has a click handler, since that View must both be kept
    // for the unbinder and be given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener drops a click that comes too quickly after another, then calls
    // doClick; all nine handlers forward to the single onViewClicked, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_deldte, "field 'tv_deldte' and method 'onViewClicked'");
    target.tv_deldte = (TextView) finder.castView(view, R.id.tv_deldte, "field 'tv_deldte'");
    unbinder.tvDeldteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_number_client = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_number_client, "field 'et_number_client'"), R.id.et_number_client, "field 'et_number_client'");
    view = finder.findRequiredView(source, R.id.iv_clear_number_client, "field 'iv_clear_number_client' and method 'onViewClicked'");
    target.iv_clear_number_client = (ImageView) finder.castView(view, R.id.iv_clear_number_client, "field 'iv_clear_number_client'");
    unbinder.ivClearNumberClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    // The field and the id have different names here (mSmartRefreshLayout and
    // sSmartRefreshLayout), so searching by one name will not find the other.
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSubmitLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.submitLayout, "field 'mSubmitLayout'"), R.id.submitLayout, "field 'mSubmitLayout'");
    target.mAllNumTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.allNumTv, "field 'mAllNumTv'"), R.id.allNumTv, "field 'mAllNumTv'");
    view = finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'onViewClicked'");
    target.tv_date1 = (TextView) finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
    unbinder.tvDate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'onViewClicked'");
    target.tv_date2 = (TextView) finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
    unbinder.tvDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_date1, "field 'iv_clear_date1' and method 'onViewClicked'");
    target.iv_clear_date1 = (ImageView) finder.castView(view, R.id.iv_clear_date1, "field 'iv_clear_date1'");
    unbinder.ivClearDate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_company, "field 'tv_select_company' and method 'onViewClicked'");
    target.tv_select_company = (TextView) finder.castView(view, R.id.tv_select_company, "field 'tv_select_company'");
    unbinder.tvSelectCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_com, "field 'iv_clear_com' and method 'onViewClicked'");
    target.iv_clear_com = (ImageView) finder.castView(view, R.id.iv_clear_com, "field 'iv_clear_com'");
    unbinder.ivClearComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num_title, "field 'tv_num_title'"), R.id.tv_num_title, "field 'tv_num_title'");
    // The caller keeps this unbinder; its unbind removes the listeners set above.
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an InnerUnbinder subclass that also clears its own
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views so they can be released later; target becomes null
   * after the first unbind, which marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends QzcAllotSaleScanOutActivity> implements Unbinder {
    private T target;

    /**
     * These nine fields keep the views that got click listeners, so unbind detaches listeners from
     * the views themselves rather than from whatever the target's fields hold by then.
     */
    View ibBackView;

    View tvDeldteView;

    View ivClearNumberClientView;

    View tvDate1View;

    View tvDate2View;

    View ivClearDate1View;

    View tvSelectCompanyView;

    View ivClearComView;

    View btnSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed; subclasses extend the protected unbind(T)
     * instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      // A second call throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that throws, the bindings still count as
      // live.
      this.target = null;
    }

    /**
     * Undoes bind in the same order. For each clickable view, its listener is removed before the
     * field is nulled; every other field is simply nulled, so the activity stops holding its
     * views.
     */
    protected void unbind(T target) {
      target.rl_title = null;
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvDeldteView.setOnClickListener(null);
      target.tv_deldte = null;
      target.et_number_client = null;
      ivClearNumberClientView.setOnClickListener(null);
      target.iv_clear_number_client = null;
      target.mRecyclerView = null;
      target.mSmartRefreshLayout = null;
      target.mSubmitLayout = null;
      target.mAllNumTv = null;
      tvDate1View.setOnClickListener(null);
      target.tv_date1 = null;
      tvDate2View.setOnClickListener(null);
      target.tv_date2 = null;
      ivClearDate1View.setOnClickListener(null);
      target.iv_clear_date1 = null;
      tvSelectCompanyView.setOnClickListener(null);
      target.tv_select_company = null;
      ivClearComView.setOnClickListener(null);
      target.iv_clear_com = null;
      btnSearchView.setOnClickListener(null);
      target.btn_search = null;
      target.tv_num_title = null;
    }
  }
}
