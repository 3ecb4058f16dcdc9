/*
 * Connects the tyre-delete activity's fields to the views in its inflated layout and sends clicks
 * on four of those views to its onViewClicked handler. bind must run after the content view is
 * set. It finds each id in source, casts the view to the field's type and stores it on the target.
 * It then returns an InnerUnbinder that holds the clickable views. Calling unbind once on that
 * object removes the click listeners and nulls every field bind filled; a second call throws.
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

public class QzcSaleOutTyreDeleteActivity$$ViewBinder<T extends QzcSaleOutTyreDeleteActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rl_title = (RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain every id listed here; the found view is reused for both the cast and the listener.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a double tap on back or delete
    // reaches onViewClicked once; all four listeners share that handler, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tireEt = (EditText) finder.castView(finder.<View>findRequiredView(source, R.id.tireEt, "field 'tireEt'"), R.id.tireEt, "field 'tireEt'");
    view = finder.findRequiredView(source, R.id.cleanIv, "field 'cleanIv' and method 'onViewClicked'");
    target.cleanIv = (ImageView) finder.castView(view, R.id.cleanIv, "field 'cleanIv'");
    unbinder.cleanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_scan, "field 'img_scan' and method 'onViewClicked'");
    target.img_scan = (ImageView) finder.castView(view, R.id.img_scan, "field 'img_scan'");
    unbinder.imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deleteTv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = (TextView) finder.castView(view, R.id.deleteTv, "field 'deleteTv'");
    unbinder.deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataTv = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.dataTv, "field 'dataTv'"), R.id.dataTv, "field 'dataTv'");
    target.tsTv = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tsTv, "field 'tsTv'"), R.id.tsTv, "field 'tsTv'");
    target.mRecyclerView = (RecyclerView) finder.castView(finder.<View>findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target plus only the four views that got listeners; views without listeners are
   * cleared through the target's fields alone.
   */
  protected static class InnerUnbinder<T extends QzcSaleOutTyreDeleteActivity> implements Unbinder {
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
      // target is nulled after the first unbind, so this guard makes a repeat call fail instead of
      // touching a cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rl_title = null;
      // Listeners are removed through the stored views, so this works even though the matching
      // target fields are nulled in the same pass.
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
