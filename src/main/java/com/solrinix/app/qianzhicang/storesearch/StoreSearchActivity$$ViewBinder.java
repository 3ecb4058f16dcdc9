/*
 * Looks up each view of the StoreSearchActivity layout by id, casts it to its field's type and
 * stores it on the activity. It also wires nine clickable views to the activity's single
 * onViewClicked handler through debouncing listeners. bind returns an InnerUnbinder that records
 * those nine views, so unbind can later detach their listeners and null every field bind assigned.
 * bind must run after the activity's content view is set, because findRequiredView throws when an
 * id is not found in it. unbind may run only once per bind.
 */
package com.solrinix.app.qianzhicang.storesearch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * T is bounded to StoreSearchActivity so bind can assign its package-visible view fields directly,
 * and a subclass of the activity can reuse this binder.
 */
public class StoreSearchActivity$$ViewBinder<T extends StoreSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found. createUnbinder is the hook a subclass binder can override to return an extended
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rl_title = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    // view is reused for every id that also gets a click listener, because the raw View must be
    // kept on the unbinder apart from the cast field.
    View view;
    // The third argument only describes the binding in the exception message raised when the id is
    // missing or the cast fails.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the current one
    // has been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners forward to the same onViewClicked, which tells the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_company, "field 'tv_select_company' and method 'onViewClicked'");
    target.tv_select_company = (TextView) finder.castView(view, R.id.tv_select_company, "field 'tv_select_company'");
    unbinder.selectCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_com, "field 'iv_clear_com' and method 'onViewClicked'");
    target.iv_clear_com = (ImageView) finder.castView(view, R.id.iv_clear_com, "field 'iv_clear_com'");
    unbinder.clearComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no listener are not recorded on the unbinder, since unbinding them only needs
    // the field set to null.
    target.et_goodsName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_goodsName, "field 'et_goodsName'"), R.id.et_goodsName, "field 'et_goodsName'");
    view = finder.findRequiredView(source, R.id.tv_select_house, "field 'tv_select_house' and method 'onViewClicked'");
    target.tv_select_house = (TextView) finder.castView(view, R.id.tv_select_house, "field 'tv_select_house'");
    unbinder.selectHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_house, "field 'iv_clear_house' and method 'onViewClicked'");
    target.iv_clear_house = (ImageView) finder.castView(view, R.id.iv_clear_house, "field 'iv_clear_house'");
    unbinder.clearHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_storage, "field 'tv_select_storage' and method 'onViewClicked'");
    target.tv_select_storage = (TextView) finder.castView(view, R.id.tv_select_storage, "field 'tv_select_storage'");
    unbinder.selectStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_storage, "field 'iv_clear_storage' and method 'onViewClicked'");
    target.iv_clear_storage = (ImageView) finder.castView(view, R.id.iv_clear_storage, "field 'iv_clear_storage'");
    unbinder.clearStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_query, "field 'tv_query' and method 'onViewClicked'");
    target.tv_query = (TextView) finder.castView(view, R.id.tv_query, "field 'tv_query'");
    unbinder.queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_revocation stays a plain View with no cast, so any view type in the layout is accepted
    // for this id.
    target.view_revocation = finder.findRequiredView(source, R.id.view_revocation, "field 'view_revocation'");
    // The layout id sSmartRefreshLayout differs from the field name mSmartRefreshLayout, so
    // renaming either one must keep the pair matched.
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sumNum1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sumNum1, "field 'tv_sumNum1'"), R.id.tv_sumNum1, "field 'tv_sumNum1'");
    target.tv_sumNum2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sumNum2, "field 'tv_sumNum2'"), R.id.tv_sumNum2, "field 'tv_sumNum2'");
    target.tv_sumOnRoadNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sumOnRoadNum, "field 'tv_sumOnRoadNum'"), R.id.tv_sumOnRoadNum, "field 'tv_sumOnRoadNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the nine clickable views, so their listeners can be removed without
   * looking the views up again.
   */
  protected static class InnerUnbinder<T extends StoreSearchActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is recognised.
     */
    private T target;

    /**
     * Each View field here pairs with one setOnClickListener call in bind. If bind threw before
     * filling all of them, unbind would throw NullPointerException on the missing one.
     */
    View ibBackView;

    View selectCompanyView;

    View clearComView;

    View selectHouseView;

    View clearHouseView;

    View selectStorageView;

    View clearStorageView;

    View queryView;

    View btnSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws here instead of failing later on already-cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is forgotten only after the nulling completes, so an exception inside
      // unbind(target) leaves the bindings marked as still present.
      unbind(target);
      this.target = null;
    }

    /**
     * Detaching each listener drops the anonymous listener's reference to the activity, and
     * nulling each field releases the view. A subclass that overrides this must call super to keep
     * both steps.
     */
    protected void unbind(T target) {
      target.rl_title = null;
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      selectCompanyView.setOnClickListener(null);
      target.tv_select_company = null;
      clearComView.setOnClickListener(null);
      target.iv_clear_com = null;
      target.et_goodsName = null;
      selectHouseView.setOnClickListener(null);
      target.tv_select_house = null;
      clearHouseView.setOnClickListener(null);
      target.iv_clear_house = null;
      selectStorageView.setOnClickListener(null);
      target.tv_select_storage = null;
      clearStorageView.setOnClickListener(null);
      target.iv_clear_storage = null;
      queryView.setOnClickListener(null);
      target.tv_query = null;
      target.view_revocation = null;
      target.mSmartRefreshLayout = null;
      target.mRecyclerView = null;
      btnSearchView.setOnClickListener(null);
      target.btn_search = null;
      target.tv_sumNum1 = null;
      target.tv_sumNum2 = null;
      target.tv_sumOnRoadNum = null;
    }
  }
}
