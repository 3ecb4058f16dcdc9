/*
 * Binds the views of the QzcSaleOutScanningActivity layout to that activity's fields and sends
 * clicks on six of them to its onViewClicked. bind looks up each view by resource id in source,
 * casts it to the field's type and stores it on the target. For each clickable view it also
 * records the view on the unbinder and attaches a debouncing listener. The returned InnerUnbinder
 * undoes this work: unbind detaches the six listeners, nulls every bound field, and can run only
 * once.
 */
package com.solrinix.app.qianzhicang.tirescan;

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

/**
 * T is bounded by the activity type, so subclasses of the activity can use this binder; the binder
 * writes the activity's non-private fields directly.
 */
public class QzcSaleOutScanningActivity$$ViewBinder<T extends com.solrinix.app.qianzhicang.tirescan.QzcSaleOutScanningActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it while it is
    // being bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from source, and castView checks the view against
    // the field's type; the quoted description is used only in their error messages.
    target.rl_title = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    // Reused for each view that also gets a click listener, because that view is needed again
    // after the cast.
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // A separate reference is kept so unbind can still remove the listener after target.ibBack has
    // been set to null.
    unbinder.ibBackView = view;
    // All six listeners forward to the same onViewClicked, which dispatches on the view id; the
    // debouncing base class drops a repeat click that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.goodsNameTv = finder.castView(finder.findRequiredView(source, R.id.goodsNameTv, "field 'goodsNameTv'"), R.id.goodsNameTv, "field 'goodsNameTv'");
    view = finder.findRequiredView(source, R.id.telescopicTv, "field 'telescopicTv' and method 'onViewClicked'");
    target.telescopicTv = finder.castView(view, R.id.telescopicTv, "field 'telescopicTv'");
    unbinder.telescopicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.warehouseTv = finder.castView(finder.findRequiredView(source, R.id.warehouseTv, "field 'warehouseTv'"), R.id.warehouseTv, "field 'warehouseTv'");
    target.cargoLocationTv = finder.castView(finder.findRequiredView(source, R.id.cargoLocationTv, "field 'cargoLocationTv'"), R.id.cargoLocationTv, "field 'cargoLocationTv'");
    target.batchTv = finder.castView(finder.findRequiredView(source, R.id.batchTv, "field 'batchTv'"), R.id.batchTv, "field 'batchTv'");
    target.numberTv = finder.castView(finder.findRequiredView(source, R.id.numberTv, "field 'numberTv'"), R.id.numberTv, "field 'numberTv'");
    target.scannedNumberTv = finder.castView(finder.findRequiredView(source, R.id.scannedNumberTv, "field 'scannedNumberTv'"), R.id.scannedNumberTv, "field 'scannedNumberTv'");
    target.notScannedNumberTv = finder.castView(finder.findRequiredView(source, R.id.notScannedNumberTv, "field 'notScannedNumberTv'"), R.id.notScannedNumberTv, "field 'notScannedNumberTv'");
    // Only bound here; the activity attaches its own text watcher to this field later.
    target.saveEt = finder.castView(finder.findRequiredView(source, R.id.saveEt, "field 'saveEt'"), R.id.saveEt, "field 'saveEt'");
    view = finder.findRequiredView(source, R.id.cleanIv, "field 'cleanIv' and method 'onViewClicked'");
    target.cleanIv = finder.castView(view, R.id.cleanIv, "field 'cleanIv'");
    unbinder.cleanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_scan, "field 'img_scan' and method 'onViewClicked'");
    target.img_scan = finder.castView(view, R.id.img_scan, "field 'img_scan'");
    unbinder.imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.saveTv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = finder.castView(view, R.id.saveTv, "field 'saveTv'");
    unbinder.saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the view is bound here; the activity sets its layout manager and adapter afterwards.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.bottomAllNumTv = finder.castView(finder.findRequiredView(source, R.id.bottomAllNumTv, "field 'bottomAllNumTv'"), R.id.bottomAllNumTv, "field 'bottomAllNumTv'");
    target.bottomActualNumTv = finder.castView(finder.findRequiredView(source, R.id.bottomActualNumTv, "field 'bottomActualNumTv'"), R.id.bottomActualNumTv, "field 'bottomActualNumTv'");
    target.bottomEndTv = finder.castView(finder.findRequiredView(source, R.id.bottomEndTv, "field 'bottomEndTv'"), R.id.bottomEndTv, "field 'bottomEndTv'");
    view = finder.findRequiredView(source, R.id.tireTv, "field 'tireTv' and method 'onViewClicked'");
    target.tireTv = finder.castView(view, R.id.tireTv, "field 'tireTv'");
    unbinder.tireTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TssaveTv = finder.castView(finder.findRequiredView(source, R.id.TssaveTv, "field 'TssaveTv'"), R.id.TssaveTv, "field 'TssaveTv'");
    // The field name differs from the id; lookup uses R.id.telescopicLl.
    target.mTelescopicLl = finder.castView(finder.findRequiredView(source, R.id.telescopicLl, "field 'mTelescopicLl'"), R.id.telescopicLl, "field 'mTelescopicLl'");
    // The caller must keep this unbinder to release the fields and listeners later.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder subclass that overrides unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.solrinix.app.qianzhicang.tirescan.QzcSaleOutScanningActivity> implements Unbinder {
    /**
     * Non-null only until the first unbind; afterwards null marks the bindings as cleared.
     */
    private T target;

    /**
     * Set by bind before the listener is attached, so each of these six view fields is non-null
     * once bind has completed.
     */
    View ibBackView;

    View telescopicTvView;

    View cleanIvView;

    View imgScanView;

    View saveTvView;

    View tireTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call to unbind throws, because target was cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that call throws, a retry is still
      // possible.
      this.target = null;
    }

    /**
     * Follows the order used in bind; for each clickable view the listener is removed through the
     * stored view before the field is nulled.
     */
    protected void unbind(T target) {
      target.rl_title = null;
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.goodsNameTv = null;
      telescopicTvView.setOnClickListener(null);
      target.telescopicTv = null;
      target.warehouseTv = null;
      target.cargoLocationTv = null;
      target.batchTv = null;
      target.numberTv = null;
      target.scannedNumberTv = null;
      target.notScannedNumberTv = null;
      target.saveEt = null;
      cleanIvView.setOnClickListener(null);
      target.cleanIv = null;
      imgScanView.setOnClickListener(null);
      target.img_scan = null;
      saveTvView.setOnClickListener(null);
      target.saveTv = null;
      target.mRecyclerView = null;
      target.bottomAllNumTv = null;
      target.bottomActualNumTv = null;
      target.bottomEndTv = null;
      tireTvView.setOnClickListener(null);
      target.tireTv = null;
      target.TssaveTv = null;
      target.mTelescopicLl = null;
    }
  }
}
