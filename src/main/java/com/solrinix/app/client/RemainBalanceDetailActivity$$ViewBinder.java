/*
 * Binds the five detail text views and the back-button click of RemainBalanceDetailActivity, then
 * hands back an Unbinder that undoes both. bind looks up each view by id, casts it and assigns it
 * to the activity's field. The back button gets a click listener that forwards to onViewClicked,
 * and that button is kept on the unbinder so unbind can detach it later. An unbinder can be used
 * once; a second unbind throws.
 */
package com.solrinix.app.client;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class RemainBalanceDetailActivity$$ViewBinder<T extends RemainBalanceDetailActivity> implements ViewBinder<T>
{
  @Override public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is created first so the back-button view can be stored on it before it is
    // returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description if the layout lacks this id, so every
    // field here is non-null after bind.
    target.tv_dates = finder.castView(finder.findRequiredView(source, R.id.tv_dates, "field 'tv_dates'"), R.id.tv_dates, "field 'tv_dates'");
    target.tv_numbers = finder.castView(finder.findRequiredView(source, R.id.tv_numbers, "field 'tv_numbers'"), R.id.tv_numbers, "field 'tv_numbers'");
    target.tv_unbalanceTypeName = finder.castView(finder.findRequiredView(source, R.id.tv_unbalanceTypeName, "field 'tv_unbalanceTypeName'"), R.id.tv_unbalanceTypeName, "field 'tv_unbalanceTypeName'");
    target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    target.tv_remark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'"), R.id.tv_remark, "field 'tv_remark'");
    View view;
    view = finder.findRequiredView(source, R.id.ib_baseactivity_back, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener from this exact view.
    unbinder.view = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RemainBalanceDetailActivity> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is read into a local and the field nulled after clearing, so a repeated unbind
      // hits the null check and throws IllegalStateException.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears every bound field and the listener so the unbound activity no longer reaches these
     * views.
     */
    protected void unbind(T target) {
      target.tv_dates = null;
      target.tv_numbers = null;
      target.tv_unbalanceTypeName = null;
      target.tv_money = null;
      target.tv_remark = null;

      view.setOnClickListener(null);
    }
  }
}
