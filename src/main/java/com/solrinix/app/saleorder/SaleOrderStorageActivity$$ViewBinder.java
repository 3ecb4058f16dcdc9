/*
 * Binds views from SaleOrderStorageActivity's layout to its fields, and sends clicks on seven
 * views to its single onViewClicked method. The ButterKnife Finder looks up each id in the given
 * source. bind() fills the fields and keeps every clickable view in an InnerUnbinder so its
 * listener can be removed later, then returns that unbinder. unbind() clears the activity's fields
 * and those listeners. The unbinder holds the activity until unbind() runs, and a second unbind()
 * throws.
 */
package com.solrinix.app.saleorder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * The type bound lets a subclass of the activity reuse these bindings.
 */
public class SaleOrderStorageActivity$$ViewBinder<T extends com.solrinix.app.saleorder.SaleOrderStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source. castView then checks that the view
    // fits the field's declared type.
    target.tv_goodsName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_goodsName, "field 'tv_goodsName'"), R.id.tv_goodsName, "field 'tv_goodsName'");
    View view;
    // The description string names both the field and the handler, so a failure message says what
    // needed this view.
    view = finder.findRequiredView(source, R.id.tv_comWarehouse, "field 'tv_comWarehouse' and method 'onViewClicked'");
    target.tv_comWarehouse = finder.castView(view, R.id.tv_comWarehouse, "field 'tv_comWarehouse'");
    unbinder.tvComWarehouseView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it resets, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven handlers pass the clicked view through, and onViewClicked tells them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_comWarehouse, "field 'iv_clear_comWarehouse' and method 'onViewClicked'");
    target.iv_clear_comWarehouse = finder.castView(view, R.id.iv_clear_comWarehouse, "field 'iv_clear_comWarehouse'");
    unbinder.ivClearComWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comStorage, "field 'tv_comStorage' and method 'onViewClicked'");
    target.tv_comStorage = finder.castView(view, R.id.tv_comStorage, "field 'tv_comStorage'");
    unbinder.tvComStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_comStorage, "field 'iv_clear_comStorage' and method 'onViewClicked'");
    target.iv_clear_comStorage = finder.castView(view, R.id.iv_clear_comStorage, "field 'iv_clear_comStorage'");
    unbinder.ivClearComStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields that have no click handler are only looked up and cast; nothing for them is stored in
    // the unbinder.
    target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.tv_totalCount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_totalCount, "field 'tv_totalCount'"), R.id.tv_totalCount, "field 'tv_totalCount'");
    target.tv_totalMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tv_totalMoney, "field 'tv_totalMoney'"), R.id.tv_totalMoney, "field 'tv_totalMoney'");
    target.tv_totalCoupon = finder.castView(finder.<View>findRequiredView(source, R.id.tv_totalCoupon, "field 'tv_totalCoupon'"), R.id.tv_totalCoupon, "field 'tv_totalCoupon'");
    target.tv_totalResult = finder.castView(finder.<View>findRequiredView(source, R.id.tv_totalResult, "field 'tv_totalResult'"), R.id.tv_totalResult, "field 'tv_totalResult'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    unbinder.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity. It is looked up only to attach the click
    // handler, so only the unbinder keeps a reference to it.
    view = finder.findRequiredView(source, R.id.ib_baseactivity_back, "method 'onViewClicked'");
    unbinder.ibBaseactivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the clickable views found in bind so their listeners can be detached later.
   */
  protected static class InnerUnbinder<T extends com.solrinix.app.saleorder.SaleOrderStorageActivity> implements Unbinder {
    private T target;

    View tvComWarehouseView;

    View ivClearComWarehouseView;

    View tvComStorageView;

    View ivClearComStorageView;

    View btnSearchView;

    View btnSaveView;

    View ibBaseactivityBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check turns a second call into a
      // clear error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each field that bind set and detaches the stored listeners, so the views stop calling
     * back into the activity.
     */
    protected void unbind(T target) {
      target.tv_goodsName = null;
      tvComWarehouseView.setOnClickListener(null);
      target.tv_comWarehouse = null;
      ivClearComWarehouseView.setOnClickListener(null);
      target.iv_clear_comWarehouse = null;
      tvComStorageView.setOnClickListener(null);
      target.tv_comStorage = null;
      ivClearComStorageView.setOnClickListener(null);
      target.iv_clear_comStorage = null;
      btnSearchView.setOnClickListener(null);
      target.btn_search = null;
      target.mRecyclerView = null;
      target.tv_totalCount = null;
      target.tv_totalMoney = null;
      target.tv_totalCoupon = null;
      target.tv_totalResult = null;
      btnSaveView.setOnClickListener(null);
      target.btnSave = null;
      ibBaseactivityBackView.setOnClickListener(null);
    }
  }
}
