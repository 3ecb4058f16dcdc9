/*
 * Wires the scanning screen's layout views into the activity's fields and routes taps on six of
 * them to the activity's onViewClicked. bind runs in layout order, finding each view by id,
 * casting it to the field's type and storing it on the target. For each clickable view it also
 * attaches a debouncing click listener and keeps the View in the returned InnerUnbinder. Calling
 * unbind on that object later removes those six listeners and nulls every bound field, and it can
 * run only once.
 */
package com.solrinix.app.tirescan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * T is the activity type, or a subclass of it, whose package-visible view fields are assigned
 * directly, so each field named here must exist on it.
 */
public class SaleOutScanningActivity$$ViewBinder<T extends com.solrinix.app.tirescan.SaleOutScanningActivity>
  implements ViewBinder<T>
{

  /**
   * Any required id that is missing from the inflated layout makes findRequiredView throw, and a
   * view of the wrong type makes castView throw. In either case bind stops partway and no unbinder
   * is returned to the caller.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target); //创建解绑器

    // Reused for the six clickable views so that one lookup feeds the field, the unbinder's
    // reference and the listener, rather than searching for the same id twice.
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");//获取id为R.id.ib_back的view
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");//获取id为R.id.ib_back的控件
    // The unbinder keeps its own reference because unbind clears the listener through it and then
    // nulls the activity's field.
    unbinder.ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {//设置控件的点击事件
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single expression and need no
    // unbinder reference, because they have no listener to remove.
    target.tvTitle = finder.castView(
      (View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.goodsNameTv = finder.castView(
      (View)finder.findRequiredView(source, R.id.goodsNameTv, "field 'goodsNameTv'"), R.id.goodsNameTv, "field 'goodsNameTv'");

    view = finder.findRequiredView(source, R.id.telescopicTv, "field 'telescopicTv' and method 'onViewClicked'");
    target.telescopicTv = finder.castView(view, R.id.telescopicTv, "field 'telescopicTv'");
    unbinder.telescopicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.warehouseTv = finder.castView(
      (View)finder.findRequiredView(source, R.id.warehouseTv, "field 'warehouseTv'"), R.id.warehouseTv, "field 'warehouseTv'");
    target.cargoLocationTv = finder.castView(
      (View)finder.findRequiredView(source, R.id.cargoLocationTv, "field 'cargoLocationTv'"), R.id.cargoLocationTv, "field 'cargoLocationTv'");
    target.batchTv = finder.castView(
      (View)finder.findRequiredView(source, R.id.batchTv, "field 'batchTv'"), R.id.batchTv, "field 'batchTv'");
    target.numberTv = finder.castView(
      (View)finder.findRequiredView(source, R.id.numberTv, "field 'numberTv'"), R.id.numberTv, "field 'numberTv'");
    target.scannedNumberTv = finder.castView(
      (View)finder.findRequiredView(source, R.id.scannedNumberTv, "field 'scannedNumberTv'"), R.id.scannedNumberTv, "field 'scannedNumberTv'");
    target.notScannedNumberTv = finder.castView(
      (View)finder.findRequiredView(source, R.id.notScannedNumberTv, "field 'notScannedNumberTv'"), R.id.notScannedNumberTv, "field 'notScannedNumberTv'");
    target.saveEt = finder.castView(
      (View)finder.findRequiredView(source, R.id.saveEt, "field 'saveEt'"), R.id.saveEt, "field 'saveEt'");
    view = finder.findRequiredView(source, R.id.cleanIv, "field 'cleanIv' and method 'onViewClicked'");

    target.cleanIv = finder.castView(view, R.id.cleanIv, "field 'cleanIv'");
    unbinder.cleanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_scan, "field 'img_scan' and method 'onViewClicked'");

    target.img_scan = finder.castView(view, R.id.img_scan, "field 'img_scan'");
    unbinder.imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.saveTv, "field 'saveTv' and method 'onViewClicked'");

    target.saveTv = finder.castView(view, R.id.saveTv, "field 'saveTv'");
    unbinder.saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = finder.castView(
      (View)finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.bottomAllNumTv = finder.castView(
      (View)finder.findRequiredView(source, R.id.bottomAllNumTv, "field 'bottomAllNumTv'"), R.id.bottomAllNumTv, "field 'bottomAllNumTv'");
    target.bottomActualNumTv = finder.castView(
      (View)finder.findRequiredView(source, R.id.bottomActualNumTv, "field 'bottomActualNumTv'"), R.id.bottomActualNumTv, "field 'bottomActualNumTv'");
    target.bottomEndTv = finder.castView(
      (View)finder.findRequiredView(source, R.id.bottomEndTv, "field 'bottomEndTv'"), R.id.bottomEndTv, "field 'bottomEndTv'");
    // Same pattern as the other clickable views: every tap on any of them reaches the one
    // onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tireTv, "field 'tireTv' and method 'onViewClicked'");

    target.tireTv = finder.castView(view, R.id.tireTv, "field 'tireTv'");
    unbinder.tireTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TssaveTv = finder.castView(
      (View)finder.findRequiredView(source, R.id.TssaveTv, "field 'TssaveTv'"), R.id.TssaveTv, "field 'TssaveTv'");
    // The field name differs from the layout id, so the description strings name the field for the
    // error message while the lookup uses R.id.telescopicLl.
    target.mTelescopicLl = finder.castView(
      (View)finder.findRequiredView(source, R.id.telescopicLl, "field 'mTelescopicLl'"), R.id.telescopicLl, "field 'mTelescopicLl'");
    // The caller must keep this unbinder to release the views; it is the only holder of the six
    // clickable View references.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply a subclass of InnerUnbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target){
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends SaleOutScanningActivity>
    implements Unbinder
  {
    /**
     * A null target marks the bindings as already cleared; the public unbind checks this before
     * doing any work.
     */
    private T target;
    View ibBackView;
    View telescopicTvView;
    View cleanIvView;
    View imgScanView;
    View saveTvView;
    View tireTvView;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind() {
      //如果target为空，说明已经解绑过，抛出异常
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is nulled only after unbind(T) returns, so if clearing throws partway, the
      // unbinder still counts as bound.
      unbind(this.target);
      this.target = null;
    }

    /**
     * Expects bind to have completed, because it calls setOnClickListener on all six stored views
     * without null checks.
     */
    protected void unbind(T target) {
      //将点击监听置空，并释放控件引用
      this.ibBackView.setOnClickListener(null);
      target.ibBack = null;

      target.tvTitle = null;
      target.goodsNameTv = null;

      this.telescopicTvView.setOnClickListener(null);
      target.telescopicTv = null;
      target.warehouseTv = null;
      target.cargoLocationTv = null;
      target.batchTv = null;
      target.numberTv = null;
      target.scannedNumberTv = null;
      target.notScannedNumberTv = null;
      target.saveEt = null;

      this.cleanIvView.setOnClickListener(null);
      target.cleanIv = null;

      this.imgScanView.setOnClickListener(null);
      target.img_scan = null;

      this.saveTvView.setOnClickListener(null);
      target.saveTv = null;
      target.mRecyclerView = null;
      target.bottomAllNumTv = null;
      target.bottomActualNumTv = null;
      target.bottomEndTv = null;

      this.tireTvView.setOnClickListener(null);
      target.tireTv = null;
      target.TssaveTv = null;
      target.mTelescopicLl = null;
    }
  }
}
