/*
 * Looks up the monthly detail screen's views by resource id, stores them in the activity's fields,
 * and sends clicks on the back button, month label and filter label to the activity's
 * onViewClicked. bind returns an InnerUnbinder that keeps those three clickable views. Its unbind
 * detaches their listeners and nulls every bound field, and it can run only once.
 */
package com.solrinix.app.attendance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class AttendanceMonthlyDetailActivity$$ViewBinder<T extends AttendanceMonthlyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AttendanceMonthlyDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The required lookup means every bound field is set once bind returns; the description string
    // names the field and method for the lookup's error message.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The view is kept on the unbinder so its click listener can still be removed after the target
    // field is nulled.
    unbinder.ibBackView = view;
    // The debouncing listener drops a rapid repeat, so a double tap on back reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onViewClicked'");
    target.tvSelectDate = finder.castView(view, R.id.tv_select_date, "field 'tvSelectDate'");
    unbinder.tvSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaysAll = finder.castView(finder.findRequiredView(source, R.id.tv_days_all, "field 'tvDaysAll'"), R.id.tv_days_all, "field 'tvDaysAll'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_condition, "field 'tv_condition' and method 'onViewClicked'");
    target.tv_condition = finder.castView(view, R.id.tv_condition, "field 'tv_condition'");
    unbinder.tvConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected AttendanceMonthlyDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AttendanceMonthlyDetailActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttendanceMonthlyDetailActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvSelectDateView;

    View tvConditionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so the bindings are cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the target fields, because this
     * same pass sets those fields to null.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvSelectDateView.setOnClickListener(null);
      target.tvSelectDate = null;
      target.tvDaysAll = null;
      target.mRecyclerView = null;
      tvConditionView.setOnClickListener(null);
      target.tv_condition = null;
    }
  }
}
