/*
 * Connects each widget field of the sale-out tyre detail activity to its layout view and sends
 * clicks on four of those views to the activity's onViewClicked. bind looks up every view by id
 * through the Finder and casts it into the matching field. For the back, clear, scan and query
 * views, it also records the view in the returned InnerUnbinder and attaches a debouncing click
 * listener. The InnerUnbinder later undoes this work: it detaches those four listeners and nulls
 * every field, and it can run only once.
 */
package com.solrinix.app.qianzhicang.allotscan;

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

/**
 * Implements ButterKnife's ViewBinder for the activity; the generic bound lets the same binder
 * also serve subclasses of that activity.
 */
public class QzcAllotSaleOutTyreDetaileActivity$$ViewBinder<T extends QzcAllotSaleOutTyreDetaileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // inflated layout, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The view is kept only so unbind can clear its listener later; the target field itself is
    // nulled separately.
    unbinder.ibBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a single tap
    // reaches onViewClicked once; the view is passed through so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The returned unbinder holds a strong reference to the activity until unbind is called.
    return unbinder;
  }

  /**
   * Overriding this lets a subclass binder return an InnerUnbinder subclass whose unbind(T) also
   * clears its own extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QzcAllotSaleOutTyreDetaileActivity> implements Unbinder {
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
      // A null target means unbind already ran, so a second call throws instead of touching views
      // that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared through the saved views rather than through the target fields, which
     * are being nulled at the same time; this runs only from unbind(), which has already checked
     * that the target is non-null.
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
