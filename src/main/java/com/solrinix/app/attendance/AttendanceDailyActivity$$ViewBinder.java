/*
 * Attaches AttendanceDailyActivity's view fields to the views of its layout, gives seven of those
 * views a click listener that calls the activity's onViewClicked, and later undoes both. bind
 * looks up each view by resource id, casts it into the matching field of the target, and hands
 * back an InnerUnbinder. That unbinder keeps the target and the seven click-bearing views. Calling
 * its unbind clears those listeners and nulls every bound field. The unbinder allows only one
 * unbind; a second call throws.
 */
package com.solrinix.app.attendance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class AttendanceDailyActivity$$ViewBinder<T extends AttendanceDailyActivity> implements ViewBinder<T> {
  /**
   * Views are bound one by one in layout-field order. findRequiredView fails with the given
   * description when an id is absent, so a layout lacking any id stops binding at that view, and
   * the fields set before it stay assigned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created through an overridable hook so a subclass binder can supply an unbinder that clears
    // extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused only for views that get a listener, because those views must also be stored in the
    // unbinder.
    View view;
    // The description names both the field and the method so a lookup failure says which binding
    // needed the view.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // Kept so unbind can remove the listener from this exact view, even if the activity reassigns
    // or nulls its field first.
    unbinder.ibBackView = view;
    // ButterKnife's debouncing listener drops a click that comes before an earlier one has
    // finished dispatching. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler with the tapped view; the activity tells them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one expression and are not kept in the
    // unbinder.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_company, "field 'tvSelectCompany' and method 'onViewClicked'");
    target.tvSelectCompany = finder.castView(view, R.id.tv_select_company, "field 'tvSelectCompany'");
    unbinder.tvSelectCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumAll = finder.castView(finder.findRequiredView(source, R.id.tv_num_all, "field 'tvNumAll'"), R.id.tv_num_all, "field 'tvNumAll'");
    target.tvNormalLast = finder.castView(finder.findRequiredView(source, R.id.tv_normal_last, "field 'tvNormalLast'"), R.id.tv_normal_last, "field 'tvNormalLast'");
    target.tvNormalThis = finder.castView(finder.findRequiredView(source, R.id.tv_normal_this, "field 'tvNormalThis'"), R.id.tv_normal_this, "field 'tvNormalThis'");
    // This row container is bound as a field but gets no listener, so tapping it does nothing.
    target.llNormal = finder.castView(finder.findRequiredView(source, R.id.ll_normal, "field 'llNormal'"), R.id.ll_normal, "field 'llNormal'");
    target.tvWithinComLast = finder.castView(finder.findRequiredView(source, R.id.tv_withinCom_last, "field 'tvWithinComLast'"), R.id.tv_withinCom_last, "field 'tvWithinComLast'");
    target.tvWithinComThis = finder.castView(finder.findRequiredView(source, R.id.tv_withinCom_this, "field 'tvWithinComThis'"), R.id.tv_withinCom_this, "field 'tvWithinComThis'");
    target.llWithinCom = finder.castView(finder.findRequiredView(source, R.id.ll_withinCom, "field 'llWithinCom'"), R.id.ll_withinCom, "field 'llWithinCom'");
    target.tvGoOutLast = finder.castView(finder.findRequiredView(source, R.id.tv_goOut_last, "field 'tvGoOutLast'"), R.id.tv_goOut_last, "field 'tvGoOutLast'");
    target.tvGoOutThis = finder.castView(finder.findRequiredView(source, R.id.tv_goOut_this, "field 'tvGoOutThis'"), R.id.tv_goOut_this, "field 'tvGoOutThis'");
    target.llGoOut = finder.castView(finder.findRequiredView(source, R.id.ll_goOut, "field 'llGoOut'"), R.id.ll_goOut, "field 'llGoOut'");
    target.tvRestLast = finder.castView(finder.findRequiredView(source, R.id.tv_rest_last, "field 'tvRestLast'"), R.id.tv_rest_last, "field 'tvRestLast'");
    target.tvRestThis = finder.castView(finder.findRequiredView(source, R.id.tv_rest_this, "field 'tvRestThis'"), R.id.tv_rest_this, "field 'tvRestThis'");
    // Rows that open a detail screen (rest, missing, late, early, overtime) follow the listener
    // pattern used for the back button.
    view = finder.findRequiredView(source, R.id.ll_rest, "field 'llRest' and method 'onViewClicked'");
    target.llRest = finder.castView(view, R.id.ll_rest, "field 'llRest'");
    unbinder.llRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMissingLast = finder.castView(finder.findRequiredView(source, R.id.tv_missing_last, "field 'tvMissingLast'"), R.id.tv_missing_last, "field 'tvMissingLast'");
    target.tvMissingThis = finder.castView(finder.findRequiredView(source, R.id.tv_missing_this, "field 'tvMissingThis'"), R.id.tv_missing_this, "field 'tvMissingThis'");
    view = finder.findRequiredView(source, R.id.ll_missing, "field 'llMissing' and method 'onViewClicked'");
    target.llMissing = finder.castView(view, R.id.ll_missing, "field 'llMissing'");
    unbinder.llMissingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLateLast = finder.castView(finder.findRequiredView(source, R.id.tv_late_last, "field 'tvLateLast'"), R.id.tv_late_last, "field 'tvLateLast'");
    target.tvLateThis = finder.castView(finder.findRequiredView(source, R.id.tv_late_this, "field 'tvLateThis'"), R.id.tv_late_this, "field 'tvLateThis'");
    view = finder.findRequiredView(source, R.id.ll_late, "field 'llLate' and method 'onViewClicked'");
    target.llLate = finder.castView(view, R.id.ll_late, "field 'llLate'");
    unbinder.llLateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEarlyLast = finder.castView(finder.findRequiredView(source, R.id.tv_early_last, "field 'tvEarlyLast'"), R.id.tv_early_last, "field 'tvEarlyLast'");
    target.tvEarlyThis = finder.castView(finder.findRequiredView(source, R.id.tv_early_this, "field 'tvEarlyThis'"), R.id.tv_early_this, "field 'tvEarlyThis'");
    view = finder.findRequiredView(source, R.id.ll_early, "field 'llEarly' and method 'onViewClicked'");
    target.llEarly = finder.castView(view, R.id.ll_early, "field 'llEarly'");
    unbinder.llEarlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOvertimeLast = finder.castView(finder.findRequiredView(source, R.id.tv_overtime_last, "field 'tvOvertimeLast'"), R.id.tv_overtime_last, "field 'tvOvertimeLast'");
    target.tvOvertimeThis = finder.castView(finder.findRequiredView(source, R.id.tv_overtime_this, "field 'tvOvertimeThis'"), R.id.tv_overtime_this, "field 'tvOvertimeThis'");
    view = finder.findRequiredView(source, R.id.ll_overtime, "field 'llOvertime' and method 'onViewClicked'");
    target.llOvertime = finder.castView(view, R.id.ll_overtime, "field 'llOvertime'");
    unbinder.llOvertimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSummaryLast = finder.castView(finder.findRequiredView(source, R.id.tv_summary_last, "field 'tvSummaryLast'"), R.id.tv_summary_last, "field 'tvSummaryLast'");
    target.tvSummaryThis = finder.castView(finder.findRequiredView(source, R.id.tv_summary_this, "field 'tvSummaryThis'"), R.id.tv_summary_this, "field 'tvSummaryThis'");
    // Like the normal, withinCom and goOut rows, the summary rows are bound without a click
    // handler.
    target.llSummary = finder.castView(finder.findRequiredView(source, R.id.ll_summary, "field 'llSummary'"), R.id.ll_summary, "field 'llSummary'");
    target.tvNoSummaryLast = finder.castView(finder.findRequiredView(source, R.id.tv_noSummary_last, "field 'tvNoSummaryLast'"), R.id.tv_noSummary_last, "field 'tvNoSummaryLast'");
    target.tvNoSummaryThis = finder.castView(finder.findRequiredView(source, R.id.tv_noSummary_this, "field 'tvNoSummaryThis'"), R.id.tv_noSummary_this, "field 'tvNoSummaryThis'");
    target.llNoSummary = finder.castView(finder.findRequiredView(source, R.id.ll_noSummary, "field 'llNoSummary'"), R.id.ll_noSummary, "field 'llNoSummary'");
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds what bind could not write into the activity: the click-bearing views and a reference to
   * the target, used later to clear them.
   */
  protected static class InnerUnbinder<T extends AttendanceDailyActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; becoming null marks the bindings as cleared.
     */
    private T target;

    /**
     * Package-private so bind can assign these view fields directly after creating the unbinder.
     */
    View ibBackView;

    View tvSelectCompanyView;

    View llRestView;

    View llMissingView;

    View llLateView;

    View llEarlyView;

    View llOvertimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-time guard cannot be bypassed; subclasses change behaviour through
     * unbind(T) instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and makes later calls hit the guard
      // above.
      this.target = null;
    }

    /**
     * Listeners are cleared through the stored views, not through the target's fields, because
     * this method nulls those same fields as it goes. Clearing listeners and fields in the same
     * order as bind keeps each pair together.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvSelectCompanyView.setOnClickListener(null);
      target.tvSelectCompany = null;
      target.tvNumAll = null;
      target.tvNormalLast = null;
      target.tvNormalThis = null;
      target.llNormal = null;
      target.tvWithinComLast = null;
      target.tvWithinComThis = null;
      target.llWithinCom = null;
      target.tvGoOutLast = null;
      target.tvGoOutThis = null;
      target.llGoOut = null;
      target.tvRestLast = null;
      target.tvRestThis = null;
      llRestView.setOnClickListener(null);
      target.llRest = null;
      target.tvMissingLast = null;
      target.tvMissingThis = null;
      llMissingView.setOnClickListener(null);
      target.llMissing = null;
      target.tvLateLast = null;
      target.tvLateThis = null;
      llLateView.setOnClickListener(null);
      target.llLate = null;
      target.tvEarlyLast = null;
      target.tvEarlyThis = null;
      llEarlyView.setOnClickListener(null);
      target.llEarly = null;
      target.tvOvertimeLast = null;
      target.tvOvertimeThis = null;
      llOvertimeView.setOnClickListener(null);
      target.llOvertime = null;
      target.tvSummaryLast = null;
      target.tvSummaryThis = null;
      target.llSummary = null;
      target.tvNoSummaryLast = null;
      target.tvNoSummaryThis = null;
      target.llNoSummary = null;
    }
  }
}
