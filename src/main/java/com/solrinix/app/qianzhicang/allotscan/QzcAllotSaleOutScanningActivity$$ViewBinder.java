/*
 * Fills the scanning screen's view fields on the activity from the inflated layout and routes
 * seven views' taps to the activity's one onViewClicked handler. bind looks up each resource id in
 * source through the Finder, casts the view to the field's type and stores it on the target. For
 * each clickable view it also records the view on the returned unbinder. InnerUnbinder keeps those
 * views so that unbind can null every field and detach every listener. Each bind result can be
 * unbound once, and a second unbind throws.
 */
package com.solrinix.app.qianzhicang.allotscan;

import android.view.View;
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

import com.solrinix.zhichengsoft.R;

public class QzcAllotSaleOutScanningActivity$$ViewBinder<T extends com.solrinix.app.qianzhicang.allotscan.QzcAllotSaleOutScanningActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A required lookup fails with the quoted description when the id is missing from source, so
    // every id here must exist in the layout.
    target.rl_title = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    View view;
    // Clickable views stay in the local view so the same instance is cast for the field, recorded
    // on the unbinder and given the listener.
    view = (View) finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener drops taps that follow too closely on another debounced tap, then
    // forwards the rest to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.goodsNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goodsNameTv, "field 'goodsNameTv'"), R.id.goodsNameTv, "field 'goodsNameTv'");
    view = (View) finder.findRequiredView(source, R.id.telescopicTv, "field 'telescopicTv' and method 'onViewClicked'");
    target.telescopicTv = (TextView) finder.castView(view, R.id.telescopicTv, "field 'telescopicTv'");
    unbinder.telescopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.warehouseTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.warehouseTv, "field 'warehouseTv'"), R.id.warehouseTv, "field 'warehouseTv'");
    target.cargoLocationTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cargoLocationTv, "field 'cargoLocationTv'"), R.id.cargoLocationTv, "field 'cargoLocationTv'");
    target.batchTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.batchTv, "field 'batchTv'"), R.id.batchTv, "field 'batchTv'");
    target.numberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.numberTv, "field 'numberTv'"), R.id.numberTv, "field 'numberTv'");
    target.scannedNumberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scannedNumberTv, "field 'scannedNumberTv'"), R.id.scannedNumberTv, "field 'scannedNumberTv'");
    target.notScannedNumberTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.notScannedNumberTv, "field 'notScannedNumberTv'"), R.id.notScannedNumberTv, "field 'notScannedNumberTv'");
    target.saveEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.saveEt, "field 'saveEt'"), R.id.saveEt, "field 'saveEt'");
    view = (View) finder.findRequiredView(source, R.id.cleanIv, "field 'cleanIv' and method 'onViewClicked'");
    target.cleanIv = (ImageView) finder.castView(view, R.id.cleanIv, "field 'cleanIv'");
    unbinder.cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_scan, "field 'img_scan' and method 'onViewClicked'");
    target.img_scan = (ImageView) finder.castView(view, R.id.img_scan, "field 'img_scan'");
    unbinder.imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.saveTv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = (TextView) finder.castView(view, R.id.saveTv, "field 'saveTv'");
    unbinder.saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.bottomAllNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bottomAllNumTv, "field 'bottomAllNumTv'"), R.id.bottomAllNumTv, "field 'bottomAllNumTv'");
    target.bottomActualNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bottomActualNumTv, "field 'bottomActualNumTv'"), R.id.bottomActualNumTv, "field 'bottomActualNumTv'");
    target.bottomEndTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bottomEndTv, "field 'bottomEndTv'"), R.id.bottomEndTv, "field 'bottomEndTv'");
    view = (View) finder.findRequiredView(source, R.id.tireTv, "field 'tireTv' and method 'onViewClicked'");
    target.tireTv = (TextView) finder.castView(view, R.id.tireTv, "field 'tireTv'");
    unbinder.tireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TssaveTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.TssaveTv, "field 'TssaveTv'"), R.id.TssaveTv, "field 'TssaveTv'");
    target.mTelescopicLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.telescopicLl, "field 'mTelescopicLl'"), R.id.telescopicLl, "field 'mTelescopicLl'");
    // submitTv has a click handler but no field, so it is kept only on the unbinder; without that,
    // its listener could not be removed later.
    view = (View) finder.findRequiredView(source, R.id.submitTv, "method 'onViewClicked'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must hold this unbinder to release the views and listeners; nothing else keeps a
    // reference to it.
    return unbinder;
  }

  /**
   * This protected factory is the single place where the unbinder is built, so a subclass can
   * return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that received a listener, because listeners are detached
   * through these saved views rather than through target fields.
   */
  protected static class InnerUnbinder<T extends com.solrinix.app.qianzhicang.allotscan.QzcAllotSaleOutScanningActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; the null is what marks the bindings as already cleared.
     */
    private T target;

    /**
     * Each of these views is assigned in bind before its listener is set, so all seven are
     * non-null whenever unbind runs.
     */
    View ibBackView;

    View telescopicView;

    View cleanView;

    View imgScanView;

    View saveTvView;

    View tireView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated call finds target already null and throws instead of touching views a second
      // time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the field work succeeds, so an exception inside unbind(target) leaves
      // the bindings marked as still present.
      this.target = null;
    }

    /**
     * Nulls each field bound in bind and detaches each listener, so the views no longer call back
     * into the activity once it is gone.
     */
    protected void unbind(T target) {
      target.rl_title = null;
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.goodsNameTv = null;
      telescopicView.setOnClickListener(null);
      target.telescopicTv = null;
      target.warehouseTv = null;
      target.cargoLocationTv = null;
      target.batchTv = null;
      target.numberTv = null;
      target.scannedNumberTv = null;
      target.notScannedNumberTv = null;
      target.saveEt = null;
      cleanView.setOnClickListener(null);
      target.cleanIv = null;
      imgScanView.setOnClickListener(null);
      target.img_scan = null;
      saveTvView.setOnClickListener(null);
      target.saveTv = null;
      target.mRecyclerView = null;
      target.bottomAllNumTv = null;
      target.bottomActualNumTv = null;
      target.bottomEndTv = null;
      tireView.setOnClickListener(null);
      target.tireTv = null;
      target.TssaveTv = null;
      target.mTelescopicLl = null;
      submitView.setOnClickListener(null);
    }
  }
}
