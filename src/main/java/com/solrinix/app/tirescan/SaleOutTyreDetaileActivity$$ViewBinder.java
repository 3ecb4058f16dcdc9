/*
 * Binds the views of the sale-out tyre detail screen to the activity's fields, wires up its click
 * handlers, and can later undo both. bind looks up each required view in the source by its id,
 * casts it to the field's type and stores it on the target. Four views (back button, clear icon,
 * scan icon and query button) also get a debounced click listener that forwards to the target's
 * onViewClicked. Those four views are kept in the returned InnerUnbinder, whose unbind detaches
 * their listeners and nulls every bound field, and which may run only once.
 */
package com.solrinix.app.tirescan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class SaleOutTyreDetaileActivity$$ViewBinder<T extends SaleOutTyreDetaileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source; the quoted description names
    // the field and handler, so that error points at the binding that failed.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept so that unbind can still detach this listener after target.ibBack has been set to null.
    unbinder.ibBackView = view;
    // The debouncing listener collapses rapid repeated taps into one call. All four clickable
    // views share the single onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are just looked up and cast. The unbinder keeps no reference to them
    // because nothing is attached to them.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.goodsNameTv, "field 'goodsNameTv'");
    target.goodsNameTv = finder.castView(view, R.id.goodsNameTv, "field 'goodsNameTv'");
    view = finder.findRequiredView(source, R.id.warehouseTv, "field 'warehouseTv'");
    target.warehouseTv = finder.castView(view, R.id.warehouseTv, "field 'warehouseTv'");
    view = finder.findRequiredView(source, R.id.cargoLocationTv, "field 'cargoLocationTv'");
    target.cargoLocationTv = finder.castView(view, R.id.cargoLocationTv, "field 'cargoLocationTv'");
    view = finder.findRequiredView(source, R.id.batchTv, "field 'batchTv'");
    target.batchTv = finder.castView(view, R.id.batchTv, "field 'batchTv'");
    view = finder.findRequiredView(source, R.id.numberTv, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.numberTv, "field 'numberTv'");
    view = finder.findRequiredView(source, R.id.scannedNumberTv, "field 'scannedNumberTv'");
    target.scannedNumberTv = finder.castView(view, R.id.scannedNumberTv, "field 'scannedNumberTv'");
    view = finder.findRequiredView(source, R.id.notScannedNumberTv, "field 'notScannedNumberTv'");
    target.notScannedNumberTv = finder.castView(view, R.id.notScannedNumberTv, "field 'notScannedNumberTv'");
    view = finder.findRequiredView(source, R.id.queryEt, "field 'queryEt'");
    target.queryEt = finder.castView(view, R.id.queryEt, "field 'queryEt'");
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
    view = finder.findRequiredView(source, R.id.tv_list_title, "field 'tv_list_title'");
    target.tv_list_title = finder.castView(view, R.id.tv_list_title, "field 'tv_list_title'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.TssaveTv, "field 'TssaveTv'");
    target.TssaveTv = finder.castView(view, R.id.TssaveTv, "field 'TssaveTv'");
    // Returned so the bindings can be released later through unbind.
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SaleOutTyreDetaileActivity> implements Unbinder {
    /**
     * Set to null by the first unbind, so a null value here means the bindings are already
     * cleared.
     */
    private T target;

    View ibBackView;

    View cleanIvView;

    View imgScanView;

    View queryTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is detached through the saved view reference before the matching field is
     * nulled, so those views stop calling back into the activity. The field order follows bind.
     */
    protected void unbind(T target) {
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
