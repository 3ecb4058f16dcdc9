/*
 * Binds the delete-tyre screen's views by resource ID into the activity's fields. Clicks on the
 * back, clear, scan and delete views all go to the single target.onViewClicked method. The
 * returned unbinder keeps those four clickable views, so it can later detach their listeners and
 * null every bound field. Unbinding works once; a second call throws.
 */
package com.solrinix.app.qianzhicang.allotscan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * Each required view is looked up in source and cast to the type of the target field it is
 * assigned to.
 */
public class QzcAllotSaleOutTyreDeleteActivity$$ViewBinder<T extends com.solrinix.app.qianzhicang.allotscan.QzcAllotSaleOutTyreDeleteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.rl_title = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    // findRequiredView throws when the ID is absent from source; the description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept on the unbinder because unbind nulls target.ibBack but still has to clear this view's
    // listener.
    unbinder.ibBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tireEt = finder.castView(finder.findRequiredView(source, R.id.tireEt, "field 'tireEt'"), R.id.tireEt, "field 'tireEt'");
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
    view = finder.findRequiredView(source, R.id.deleteTv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = finder.castView(view, R.id.deleteTv, "field 'deleteTv'");
    unbinder.deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataTv = finder.castView(finder.findRequiredView(source, R.id.dataTv, "field 'dataTv'"), R.id.dataTv, "field 'dataTv'");
    target.tsTv = finder.castView(finder.findRequiredView(source, R.id.tsTv, "field 'tsTv'"), R.id.tsTv, "field 'tsTv'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.solrinix.app.qianzhicang.allotscan.QzcAllotSaleOutTyreDeleteActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View cleanIvView;

    View imgScanView;

    View deleteTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so any later call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are cleared through the stored views rather than the target fields, because those
     * fields are set to null in this same method.
     */
    protected void unbind(T target) {
      target.rl_title = null;
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.tireEt = null;
      cleanIvView.setOnClickListener(null);
      target.cleanIv = null;
      imgScanView.setOnClickListener(null);
      target.img_scan = null;
      deleteTvView.setOnClickListener(null);
      target.deleteTv = null;
      target.dataTv = null;
      target.tsTv = null;
      target.mRecyclerView = null;
    }
  }
}
