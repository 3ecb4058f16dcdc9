/*
 * Wires the views of UseBalanceActivity. bind looks up each required view in the source by id,
 * casts it into the activity's field, and for the seven clickable ones installs a debouncing
 * listener that forwards to target.onViewClicked. The returned InnerUnbinder keeps those seven
 * clickable views so unbind can detach their listeners, then nulls every bound field on the
 * activity. Bind once per inflated layout and unbind at most once, because a second unbind throws.
 */
package com.solrinix.app.receivemoney;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class UseBalanceActivity$$ViewBinder<T extends com.solrinix.app.receivemoney.UseBalanceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so every id here must exist in activity_use_balance; the description names both the field
    // and the handler for that message.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, so a double tap calls onViewClicked once. All seven listeners
    // share that one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_depIds, "field 'tv_depIds' and method 'onViewClicked'");
    target.tv_depIds = finder.castView(view, R.id.tv_depIds, "field 'tv_depIds'");
    unbinder.tvDepIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_depIds, "field 'iv_clear_depIds' and method 'onViewClicked'");
    target.iv_clear_depIds = finder.castView(view, R.id.iv_clear_depIds, "field 'iv_clear_depIds'");
    unbinder.ivClearDepIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tagId, "field 'tv_tagId' and method 'onViewClicked'");
    target.tv_tagId = finder.castView(view, R.id.tv_tagId, "field 'tv_tagId'");
    unbinder.tvTagIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_tagId, "field 'iv_clear_tagId' and method 'onViewClicked'");
    target.iv_clear_tagId = finder.castView(view, R.id.iv_clear_tagId, "field 'iv_clear_tagId'");
    unbinder.ivClearTagIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two checkboxes, and below them the list and header, get no listener, so the unbinder
    // only nulls their fields.
    target.cb_sellBalanceSign = finder.castView(finder.findRequiredView(source, R.id.cb_sellBalanceSign, "field 'cb_sellBalanceSign'"), R.id.cb_sellBalanceSign, "field 'cb_sellBalanceSign'");
    target.cb_oldBalanceSign = finder.castView(finder.findRequiredView(source, R.id.cb_oldBalanceSign, "field 'cb_oldBalanceSign'"), R.id.cb_oldBalanceSign, "field 'cb_oldBalanceSign'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    unbinder.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_header1 = finder.castView(finder.findRequiredView(source, R.id.rl_header1, "field 'rl_header1'"), R.id.rl_header1, "field 'rl_header1'");
    // The unbinder is returned only after every lookup succeeds; a missing view throws before it
    // is handed out.
    return unbinder;
  }

  /**
   * Kept as a separate factory so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each clicked view; the views are kept here because the matching fields on
   * the activity are the ones being cleared.
   */
  protected static class InnerUnbinder<T extends com.solrinix.app.receivemoney.UseBalanceActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvDepIdsView;

    View ivClearDepIdsView;

    View tvTagIdView;

    View ivClearTagIdView;

    View btnSearchView;

    View btnSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is set null after the first unbind, so a repeat call
      // throws instead of touching already-cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before fields are cleared, so detached views keep no reference back to
     * the activity through the anonymous listeners, which capture target.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;

      tvDepIdsView.setOnClickListener(null);
      target.tv_depIds = null;

      ivClearDepIdsView.setOnClickListener(null);
      target.iv_clear_depIds = null;

      tvTagIdView.setOnClickListener(null);
      target.tv_tagId = null;

      ivClearTagIdView.setOnClickListener(null);
      target.iv_clear_tagId = null;

      target.cb_sellBalanceSign = null;
      target.cb_oldBalanceSign = null;

      btnSearchView.setOnClickListener(null);
      target.btn_search = null;

      target.mRecyclerView = null;

      btnSaveView.setOnClickListener(null);
      target.btnSave = null;

      target.rl_header1 = null;
    }
  }
}
