/*
 * Connects the detail screen's layout views to its fields and routes their clicks. bind looks up
 * each required view in the source and casts it into the matching field of the target. It gives
 * the back button and the query, type and sort-order views a debouncing click listener, and each
 * listener forwards to onViewClicked. The returned InnerUnbinder keeps those four clickable views
 * so that unbind can detach their listeners and null every bound field. Unbind may run only once.
 */
package com.solrinix.app.clienttask;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class ClientTaskDetailActivity$$ViewBinder<T extends ClientTaskDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored on it as soon as that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout. Every
    // id looked up here must therefore exist in the inflated view tree.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept so that unbind can later remove the click listener from this same view.
    unbinder.view2131297080 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked, which
    // branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tv_company = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'"), R.id.tv_company, "field 'tv_company'");
    target.tv_task_name = finder.castView(finder.findRequiredView(source, R.id.tv_task_name, "field 'tv_task_name'"), R.id.tv_task_name, "field 'tv_task_name'");
    target.tv_task_type = finder.castView(finder.findRequiredView(source, R.id.tv_task_type, "field 'tv_task_type'"), R.id.tv_task_type, "field 'tv_task_type'");
    target.tv_task_circle = finder.castView(finder.findRequiredView(source, R.id.tv_task_circle, "field 'tv_task_circle'"), R.id.tv_task_circle, "field 'tv_task_circle'");
    target.tv_task_remark = finder.castView(finder.findRequiredView(source, R.id.tv_task_remark, "field 'tv_task_remark'"), R.id.tv_task_remark, "field 'tv_task_remark'");
    view = finder.findRequiredView(source, R.id.tv_query, "field 'tv_query' and method 'onViewClicked'");
    target.tv_query = finder.castView(view, R.id.tv_query, "field 'tv_query'");
    unbinder.view2131300883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    unbinder.view2131301263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderType, "field 'tv_orderType' and method 'onViewClicked'");
    target.tv_orderType = finder.castView(view, R.id.tv_orderType, "field 'tv_orderType'");
    unbinder.view2131300730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.ll_shaixuan = finder.castView(finder.findRequiredView(source, R.id.ll_shaixuan, "field 'll_shaixuan'"), R.id.ll_shaixuan, "field 'll_shaixuan'");
    // Stored without castView because the target field is declared as a plain View.
    target.view_reserve_query = finder.findRequiredView(source, R.id.view_reserve_query, "field 'view_reserve_query'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views that are needed to reverse everything bind set up.
   */
  protected static class InnerUnbinder<T extends ClientTaskDetailActivity> implements Unbinder {
    private T target;

    View view2131297080;

    View view2131300883;

    View view2131301263;

    View view2131300730;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing so the unbinder no longer refers to the activity, and a repeat call
      // is caught by the check above.
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed from the stored views before the matching target fields are nulled.
      // Each stored view is also assigned to one of the target's fields.
      view2131297080.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.tv_company = null;
      target.tv_task_name = null;
      target.tv_task_type = null;
      target.tv_task_circle = null;
      target.tv_task_remark = null;
      view2131300883.setOnClickListener(null);
      target.tv_query = null;
      view2131301263.setOnClickListener(null);
      target.tv_type = null;
      view2131300730.setOnClickListener(null);
      target.tv_orderType = null;
      target.mRecyclerView = null;
      target.ll_shaixuan = null;
      target.view_reserve_query = null;
    }
  }
}
