/*
 * Binds a ScanNumberActivity's layout views into its fields and sends clicks on four of them to
 * the activity's onViewClicked. bind looks up each required view by id through the Finder, casts
 * it to the field's type and assigns it to the target. For each clickable view it also keeps the
 * view on an InnerUnbinder, so the listener can be removed later. The returned unbinder must be
 * used once: unbind clears listeners and fields, then drops the target, and a second call throws.
 */
package com.solrinix.app.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class ScanNumberActivity$$ViewBinder<T extends com.solrinix.app.home.ScanNumberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rl_title = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
    View view;
    // The description names both the field and the click method, so a lookup error for this id
    // refers to both uses of the view.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The view is kept here, apart from target.ibBack, so unbind can still reach it to clear its
    // listener after the field is nulled.
    unbinder.view2131297080 = view;
    // Each of the four listeners forwards the clicked view to the same onViewClicked, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.et_input = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_input, "field 'et_input'"), R.id.et_input, "field 'et_input'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
    target.iv_clear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
    unbinder.view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save0, "field 'tv_save0' and method 'onViewClicked'");
    target.tv_save0 = (TextView) finder.castView(view, R.id.tv_save0, "field 'tv_save0'");
    unbinder.view2131300989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save1, "field 'tv_save1' and method 'onViewClicked'");
    target.tv_save1 = (TextView) finder.castView(view, R.id.tv_save1, "field 'tv_save1'");
    unbinder.view2131300990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tsTv gets no listener, so no unbinder field is kept for it.
    target.tsTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tsTv, "field 'tsTv'"), R.id.tsTv, "field 'tsTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and the four clickable views whose listeners must be cleared. A
   * view with no listener needs no field here.
   */
  protected static class InnerUnbinder<T extends com.solrinix.app.home.ScanNumberActivity> implements Unbinder {
    private T target;

    View view2131297080;

    View view2131297681;

    View view2131300989;

    View view2131300990;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails instead of clearing
      // fields on nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target here is what makes any later unbind() call hit the check above.
      target = null;
    }

    /**
     * Each listener is removed just before its field is nulled, in the same order as bind; views
     * without a listener only have their field cleared.
     */
    protected void unbind(T target) {
      target.rl_title = null;
      view2131297080.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.et_input = null;
      view2131297681.setOnClickListener(null);
      target.iv_clear = null;
      view2131300989.setOnClickListener(null);
      target.tv_save0 = null;
      view2131300990.setOnClickListener(null);
      target.tv_save1 = null;
      target.tsTv = null;
    }
  }
}
