/*
 * Binds the views of QzcSaleOutTyreDetaileActivity's layout into its package-private fields
 * through Butter Knife's Finder. Clicks on four of those views (back, clean, scan and query) go to
 * the activity's single onViewClicked handler through debounced listeners. bind must run after the
 * layout is inflated, because every lookup is required. It returns an InnerUnbinder that keeps the
 * four clickable views, so unbind can detach their listeners and null every field bind set. A
 * second unbind throws instead of clearing again.
 */
package com.solrinix.app.qianzhicang.tirescan;

import android.view.View;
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

import com.solrinix.zhichengsoft.R;

public class QzcSaleOutTyreDetaileActivity$$ViewBinder<T extends QzcSaleOutTyreDetaileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as it is bound.
    // Subclasses can override createUnbinder to supply their own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails, quoting the field description, if the id is missing from the source,
    // and castView checks the view against the field's declared type. Every field below uses the
    // same pair.
    target.rl_title = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    View view;
    // Kept in a local because one view serves three uses: the target field, the unbinder's record
    // and the click listener.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled, so
    // a double tap runs onViewClicked once. All four listeners call the same handler, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.goodsNameTv = finder.castView(finder.findRequiredView(source, R.id.goodsNameTv, "field 'goodsNameTv'"), R.id.goodsNameTv, "field 'goodsNameTv'");
    target.warehouseTv = finder.castView(finder.findRequiredView(source, R.id.warehouseTv, "field 'warehouseTv'"), R.id.warehouseTv, "field 'warehouseTv'");
    target.cargoLocationTv = finder.castView(finder.findRequiredView(source, R.id.cargoLocationTv, "field 'cargoLocationTv'"), R.id.cargoLocationTv, "field 'cargoLocationTv'");
    target.batchTv = finder.castView(finder.findRequiredView(source, R.id.batchTv, "field 'batchTv'"), R.id.batchTv, "field 'batchTv'");
    target.numberTv = finder.castView(finder.findRequiredView(source, R.id.numberTv, "field 'numberTv'"), R.id.numberTv, "field 'numberTv'");
    target.scannedNumberTv = finder.castView(finder.findRequiredView(source, R.id.scannedNumberTv, "field 'scannedNumberTv'"), R.id.scannedNumberTv, "field 'scannedNumberTv'");
    target.notScannedNumberTv = finder.castView(finder.findRequiredView(source, R.id.notScannedNumberTv, "field 'notScannedNumberTv'"), R.id.notScannedNumberTv, "field 'notScannedNumberTv'");
    target.queryEt = finder.castView(finder.findRequiredView(source, R.id.queryEt, "field 'queryEt'"), R.id.queryEt, "field 'queryEt'");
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
    view = finder.findRequiredView(source, R.id.queryTv, "field 'queryTv' and method 'onViewClicked'");
    target.queryTv = finder.castView(view, R.id.queryTv, "field 'queryTv'");
    unbinder.queryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_list_title = finder.castView(finder.findRequiredView(source, R.id.tv_list_title, "field 'tv_list_title'"), R.id.tv_list_title, "field 'tv_list_title'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.TssaveTv = finder.castView(finder.findRequiredView(source, R.id.TssaveTv, "field 'TssaveTv'"), R.id.TssaveTv, "field 'TssaveTv'");
    return unbinder;
  }

  /**
   * Hook for subclass binders; the default unbinder holds only the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QzcSaleOutTyreDetaileActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    /**
     * Held on the unbinder rather than read back from the target, so the listener can still be
     * removed through this reference.
     */
    View ibBackView;

    View cleanIvView;

    View imgScanView;

    View queryTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Read into a local so the null check, the clearing and the reset all work on one value.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before target is nulled, so if a clearing step throws, the target
      // stays set.
      unbind(target);
      this.target = null;
    }

    /**
     * First removes the click listeners from the four saved views, which drops the anonymous
     * listeners' references to the target. Then it nulls each bound field so the activity no
     * longer holds its views. A subclass can override this to clear extra bindings.
     */
    protected void unbind(T target) {
      target.rl_title = null;
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.goodsNameTv = null;
      target.warehouseTv = null;
      target.cargoLocationTv = null;
      target.batchTv = null;
      target.numberTv = null;
      target.scannedNumberTv = null;
      target.notScannedNumberTv = null;
      target.queryEt = null;
      cleanIvView.setOnClickListener(null);
      target.cleanIv = null;
      imgScanView.setOnClickListener(null);
      target.img_scan = null;
      queryTvView.setOnClickListener(null);
      target.queryTv = null;
      target.tv_list_title = null;
      target.mRecyclerView = null;
      target.TssaveTv = null;
    }
  }
}
