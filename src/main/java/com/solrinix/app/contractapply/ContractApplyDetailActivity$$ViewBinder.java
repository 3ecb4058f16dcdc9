/*
 * Connects ContractApplyDetailActivity's view fields and click handler to an inflated layout, and
 * later undoes that link. bind finds each required view in source by resource id, casts it to the
 * field's declared type and stores it on the target. The four clickable views also get a
 * debouncing listener that forwards to target.onViewClicked. Those views are kept on the
 * InnerUnbinder that bind returns, so its unbind can detach the listeners and null every field;
 * bind comes first, and unbind may run only once.
 */
package com.solrinix.app.contractapply;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.app.view.MyListview;
import com.solrinix.zhichengsoft.R;

public class ContractApplyDetailActivity$$ViewBinder<T extends com.solrinix.app.contractapply.ContractApplyDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // field in that error; castView then casts to the field's type, so a layout view of another
    // type fails here.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_com = finder.castView(finder.findRequiredView(source, R.id.tv_com, "field 'tv_com'"), R.id.tv_com, "field 'tv_com'");
    target.tv_client = finder.castView(finder.findRequiredView(source, R.id.tv_client, "field 'tv_client'"), R.id.tv_client, "field 'tv_client'");
    target.tv_template = finder.castView(finder.findRequiredView(source, R.id.tv_template, "field 'tv_template'"), R.id.tv_template, "field 'tv_template'");
    target.tv_year = finder.castView(finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'"), R.id.tv_year, "field 'tv_year'");
    target.tv_count = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'");
    target.rv_top = finder.castView(finder.findRequiredView(source, R.id.rv_top, "field 'rv_top'"), R.id.rv_top, "field 'rv_top'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.tv_reward_title = finder.castView(finder.findRequiredView(source, R.id.tv_reward_title, "field 'tv_reward_title'"), R.id.tv_reward_title, "field 'tv_reward_title'");
    target.tv_reward = finder.castView(finder.findRequiredView(source, R.id.tv_reward, "field 'tv_reward'"), R.id.tv_reward, "field 'tv_reward'");
    target.tv_other_title = finder.castView(finder.findRequiredView(source, R.id.tv_other_title, "field 'tv_other_title'"), R.id.tv_other_title, "field 'tv_other_title'");
    target.tv_other = finder.castView(finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'"), R.id.tv_other, "field 'tv_other'");
    // Kept on the unbinder so unbind can remove the listener later; for ib_back this is the only
    // reference, because the target has no field for it.
    unbinder.btnSubmitView = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(unbinder.btnSubmitView, R.id.btnSubmit, "field 'btnSubmit'");
    // Clicks go through a debouncing listener, so a second tap that arrives before the listener
    // re-enables itself is dropped and does not reach onViewClicked.
    unbinder.btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_shenhemingxi = finder.castView(finder.findRequiredView(source, R.id.ll_shenhemingxi, "field 'll_shenhemingxi'"), R.id.ll_shenhemingxi, "field 'll_shenhemingxi'");
    unbinder.liuchengtuView = finder.findRequiredView(source, R.id.txt_liuchengtu, "field 'txt_liuchengtu' and method 'onViewClicked'");
    target.txt_liuchengtu = finder.castView(unbinder.liuchengtuView, R.id.txt_liuchengtu, "field 'txt_liuchengtu'");
    unbinder.liuchengtuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv_shenhe = finder.castView(finder.findRequiredView(source, R.id.lv_shenhe, "field 'lv_shenhe'"), R.id.lv_shenhe, "field 'lv_shenhe'");
    target.llWorkFlow = finder.castView(finder.findRequiredView(source, R.id.ll_workFlow, "field 'llWorkFlow'"), R.id.ll_workFlow, "field 'llWorkFlow'");
    unbinder.workflowCommentView = finder.findRequiredView(source, R.id.tv_workflowComment, "field 'tv_workflowComment' and method 'onViewClicked'");
    target.tv_workflowComment = finder.castView(unbinder.workflowCommentView, R.id.tv_workflowComment, "field 'tv_workflowComment'");
    unbinder.workflowCommentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ib_back binds only the click method, so no target field is set and the listener is its only
    // link to the target.
    unbinder.backView = finder.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clickable views that bind found, until unbind is called.
   */
  protected static class InnerUnbinder<T extends com.solrinix.app.contractapply.ContractApplyDetailActivity> implements Unbinder {
    private T target;

    View btnSubmitView;

    View liuchengtuView;

    View workflowCommentView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target null and throws, so bindings are cleared only once; dropping the
     * target afterwards means the unbinder no longer holds the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Reverses bind: listeners are removed from the kept views and each bound field on the target
     * is set to null, so any later read of those fields gets null.
     */
    protected void unbind(T target) {
      target.tv_title = null;
      target.tv_com = null;
      target.tv_client = null;
      target.tv_template = null;
      target.tv_year = null;
      target.tv_count = null;
      target.rv_top = null;
      target.mRecyclerView = null;
      target.tv_reward_title = null;
      target.tv_reward = null;
      target.tv_other_title = null;
      target.tv_other = null;
      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
      target.ll_shenhemingxi = null;
      liuchengtuView.setOnClickListener(null);
      target.txt_liuchengtu = null;
      target.lv_shenhe = null;
      target.llWorkFlow = null;
      workflowCommentView.setOnClickListener(null);
      target.tv_workflowComment = null;
      backView.setOnClickListener(null);
    }
  }
}
