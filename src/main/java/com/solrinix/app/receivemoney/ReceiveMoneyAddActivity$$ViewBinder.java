/*
 * Connects the receipt screen's layout to its fields for ButterKnife. bind looks up each required
 * view by id in source, casts it to the field's type and assigns it to target. For clickable views
 * it also installs a debouncing listener that forwards to target.onViewClicked. The views that
 * carry listeners are kept in the returned InnerUnbinder, which later removes all 15 listeners and
 * nulls all 24 bound fields on the target. bind must run once the layout exists, and unbind may
 * run only once.
 */
package com.solrinix.app.receivemoney;

import android.view.View;
import android.widget.Button;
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

public class ReceiveMoneyAddActivity$$ViewBinder<T extends com.solrinix.app.receivemoney.ReceiveMoneyAddActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView and then cast with castView, so a missing id or a
   * view of the wrong type fails here. The failure is not postponed to the first use of the field.
   * The steps follow one fixed sequence, and the local view variable is reused between them.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only to build the error message when the id is absent or the
    // cast fails. It names both the field and the click method tied to this view.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The unbinder keeps its own reference to the view. It needs this to remove the listener
    // later, after the target's field has already been set to null.
    unbinder.ibBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the handling of the previous one
    // has been released. A fast double tap on a button that sends a request therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data get a field and no listener, so the unbinder does not need to
    // remember them.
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
    view = finder.findRequiredView(source, R.id.tv_depIds, "field 'tv_depIds' and method 'onViewClicked'");
    target.tv_depIds = finder.castView(view, R.id.tv_depIds, "field 'tv_depIds'");
    unbinder.tvDepIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comPersonnelIds, "field 'tv_comPersonnelIds' and method 'onViewClicked'");
    target.tv_comPersonnelIds = finder.castView(view, R.id.tv_comPersonnelIds, "field 'tv_comPersonnelIds'");
    unbinder.tvComPersonnelIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clientIds, "field 'tv_clientIds' and method 'onViewClicked'");
    target.tv_clientIds = finder.castView(view, R.id.tv_clientIds, "field 'tv_clientIds'");
    unbinder.tvClientIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tagId, "field 'tv_tagId' and method 'onViewClicked'");
    target.tv_tagId = finder.castView(view, R.id.tv_tagId, "field 'tv_tagId'");
    unbinder.tvTagIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_tagId, "field 'iv_clear_tagId' and method 'onViewClicked'");
    target.iv_clear_tagId = finder.castView(view, R.id.iv_clear_tagId, "field 'iv_clear_tagId'");
    unbinder.ivClearTagIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_leaveArrearageMoney = finder.castView(finder.findRequiredView(source, R.id.tv_leaveArrearageMoney, "field 'tv_leaveArrearageMoney'"), R.id.tv_leaveArrearageMoney, "field 'tv_leaveArrearageMoney'");
    target.tv_leaveSellBalanceMoney = finder.castView(finder.findRequiredView(source, R.id.tv_leaveSellBalanceMoney, "field 'tv_leaveSellBalanceMoney'"), R.id.tv_leaveSellBalanceMoney, "field 'tv_leaveSellBalanceMoney'");
    target.tv_leaveOldBalanceMoney = finder.castView(finder.findRequiredView(source, R.id.tv_leaveOldBalanceMoney, "field 'tv_leaveOldBalanceMoney'"), R.id.tv_leaveOldBalanceMoney, "field 'tv_leaveOldBalanceMoney'");
    target.tv_leaveOtherBalanceMoney = finder.castView(finder.findRequiredView(source, R.id.tv_leaveOtherBalanceMoney, "field 'tv_leaveOtherBalanceMoney'"), R.id.tv_leaveOtherBalanceMoney, "field 'tv_leaveOtherBalanceMoney'");
    // Both list views, mRecyclerView and rv_money, are bound as plain fields. The activity
    // attaches their layout managers and adapters itself.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_add_one, "field 'btn_add_one' and method 'onViewClicked'");
    target.btn_add_one = finder.castView(view, R.id.btn_add_one, "field 'btn_add_one'");
    unbinder.btnAddOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_current_data = finder.castView(finder.findRequiredView(source, R.id.ll_current_data, "field 'll_current_data'"), R.id.ll_current_data, "field 'll_current_data'");
    target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.iv_clear_depIds, "field 'iv_clear_depIds' and method 'onViewClicked'");
    target.iv_clear_depIds = finder.castView(view, R.id.iv_clear_depIds, "field 'iv_clear_depIds'");
    unbinder.ivClearDepIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_comPersonnelIds, "field 'iv_clear_comPersonnelIds' and method 'onViewClicked'");
    target.iv_clear_comPersonnelIds = finder.castView(view, R.id.iv_clear_comPersonnelIds, "field 'iv_clear_comPersonnelIds'");
    unbinder.ivClearComPersonnelIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_clientIds, "field 'iv_clear_clientIds' and method 'onViewClicked'");
    target.iv_clear_clientIds = finder.castView(view, R.id.iv_clear_clientIds, "field 'iv_clear_clientIds'");
    unbinder.ivClearClientIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_money = finder.castView(finder.findRequiredView(source, R.id.rv_money, "field 'rv_money'"), R.id.rv_money, "field 'rv_money'");
    target.ll_qiankuan = finder.castView(finder.findRequiredView(source, R.id.ll_qiankuan, "field 'll_qiankuan'"), R.id.ll_qiankuan, "field 'll_qiankuan'");
    // iv_clear_date is bound only for its click: it has no field on the target. The unbinder's
    // reference is therefore the only handle kept for it.
    view = finder.findRequiredView(source, R.id.iv_clear_date, "method 'onViewClicked'");
    unbinder.ivClearDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind to release the listeners and fields.
    return unbinder;
  }

  /**
   * Factory hook: a subclass can return its own InnerUnbinder subtype that clears more state
   * through unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views. The target is nulled after the first unbind, which
   * makes a second call detectable.
   */
  protected static class InnerUnbinder<T extends com.solrinix.app.receivemoney.ReceiveMoneyAddActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvSaveView;

    View tvCommitView;

    View tvDateView;

    View tvComIdsView;

    View tvDepIdsView;

    View tvComPersonnelIdsView;

    View tvClientIdsView;

    View tvTagIdView;

    View ivClearTagIdView;

    View btnAddOneView;

    View ivClearDepIdsView;

    View ivClearComPersonnelIdsView;

    View ivClearClientIdsView;

    View ivClearDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails loudly instead of silently touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the per-field work so the state check above catches any later call.
      target = null;
    }

    /**
     * Each clickable view has its listener removed before the matching field is nulled, and
     * display-only fields are simply nulled. Once this returns, the target holds no view and no
     * view holds a callback into the target.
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
      tvDepIdsView.setOnClickListener(null);
      target.tv_depIds = null;
      tvComPersonnelIdsView.setOnClickListener(null);
      target.tv_comPersonnelIds = null;
      tvClientIdsView.setOnClickListener(null);
      target.tv_clientIds = null;
      tvTagIdView.setOnClickListener(null);
      target.tv_tagId = null;
      ivClearTagIdView.setOnClickListener(null);
      target.iv_clear_tagId = null;
      target.tv_leaveArrearageMoney = null;
      target.tv_leaveSellBalanceMoney = null;
      target.tv_leaveOldBalanceMoney = null;
      target.tv_leaveOtherBalanceMoney = null;
      target.mRecyclerView = null;
      btnAddOneView.setOnClickListener(null);
      target.btn_add_one = null;
      target.ll_current_data = null;
      target.tv_number = null;
      ivClearDepIdsView.setOnClickListener(null);
      target.iv_clear_depIds = null;
      ivClearComPersonnelIdsView.setOnClickListener(null);
      target.iv_clear_comPersonnelIds = null;
      ivClearClientIdsView.setOnClickListener(null);
      target.iv_clear_clientIds = null;
      target.rv_money = null;
      target.ll_qiankuan = null;
      // iv_clear_date has no target field, so removing its listener is the only step for it.
      ivClearDateView.setOnClickListener(null);
    }
  }
}
