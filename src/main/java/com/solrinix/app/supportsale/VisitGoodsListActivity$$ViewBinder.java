/*
 * Wires click handling for five views of a VisitGoodsListActivity: bind looks each view up by id
 * in source, attaches a debouncing listener that forwards the click to target.onClick, and stores
 * the view on an InnerUnbinder. Only listeners are set here; no field of the target is assigned.
 * The returned unbinder later detaches those listeners, and it can do so only once.
 */
package com.solrinix.app.supportsale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class VisitGoodsListActivity$$ViewBinder<T extends VisitGoodsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that each view found below can be kept on it and have its
    // listener cleared later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source, and the
    // description text goes into that error.
    view = finder.findRequiredView(source, R.id.ib_baseactivity_back, "method 'onClick'");
    unbinder.ibBaseactivityBack = view;
    // The debouncing wrapper drops a click that arrives before the previous click's reset has run
    // on the main thread, then passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baseactivity_title, "method 'onClick'");
    unbinder.tvBaseactivityTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baseactivity_button, "method 'onClick'");
    unbinder.tvBaseactivityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baseactivity_operate, "method 'onClick'");
    unbinder.tvBaseactivityOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_add_goods, "method 'onClick'");
    unbinder.lvAddGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VisitGoodsListActivity> implements Unbinder {
    private T target;

    View ibBaseactivityBack;

    View tvBaseactivityTitle;

    View tvBaseactivityButton;

    View tvBaseactivityOperate;

    View lvAddGoods;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target serves as the bound flag: it is non-null until the first unbind and null
      // afterwards, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Setting each listener to null drops the anonymous listeners, which hold target, so these
     * views no longer reference the activity.
     */
    protected void unbind(T target) {
      ibBaseactivityBack.setOnClickListener(null);
      tvBaseactivityTitle.setOnClickListener(null);
      tvBaseactivityButton.setOnClickListener(null);
      tvBaseactivityOperate.setOnClickListener(null);
      lvAddGoods.setOnClickListener(null);
    }
  }
}
