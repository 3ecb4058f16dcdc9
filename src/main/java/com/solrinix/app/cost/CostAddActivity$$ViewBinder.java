/*
 * Wires CostAddActivity to its layout: bind looks up each required view by id, stores nine of them
 * into the activity's fields, and points clicks on seven views at the single onViewClicked method.
 * Those seven views are also recorded on an InnerUnbinder, which bind returns; calling its unbind
 * detaches the listeners and nulls the fields, and a second call throws.
 */
package com.solrinix.app.cost;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * T is bounded by CostAddActivity so that target's package-visible view fields and onViewClicked
 * can be reached directly.
 */
public class CostAddActivity$$ViewBinder<T extends com.solrinix.app.cost.CostAddActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks; each accepted click reaches
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    unbinder.tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    unbinder.tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comIds, "field 'tv_comIds' and method 'onViewClicked'");
    target.tv_comIds = finder.castView(view, R.id.tv_comIds, "field 'tv_comIds'");
    unbinder.tvComIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_remark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'"), R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.tv_file, "field 'tv_file' and method 'onViewClicked'");
    target.tv_file = finder.castView(view, R.id.tv_file, "field 'tv_file'");
    unbinder.tvFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    // btn_add_one has no field in the activity, so only its view and listener are kept.
    view = finder.findRequiredView(source, R.id.btn_add_one, "method 'onViewClicked'");
    unbinder.btnAddOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the seven clickable views until unbind; a null target marks the bindings
   * as already cleared.
   */
  protected static class InnerUnbinder<T extends com.solrinix.app.cost.CostAddActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvSaveView;

    View tvCommitView;

    View tvDateView;

    View tvComIdsView;

    View tvFileView;

    View btnAddOneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled only after unbind(target) returns, so if that call throws the bindings
      // still count as live.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Detaches each stored listener and nulls the matching field; the views stay referenced by
     * this object until it is dropped.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvSaveView.setOnClickListener(null);
      target.tv_save = null;
      tvCommitView.setOnClickListener(null);
      target.tv_commit = null;
      tvDateView.setOnClickListener(null);
      target.tv_date = null;
      tvComIdsView.setOnClickListener(null);
      target.tv_comIds = null;
      target.et_remark = null;
      tvFileView.setOnClickListener(null);
      target.tv_file = null;
      target.mRecyclerView = null;
      btnAddOneView.setOnClickListener(null);
    }
  }
}
