/*
 * Wires the views of CostTypeCarActivity to its fields and routes seven clickable views to its
 * onViewClicked method. bind looks up each required view by id and casts it into the matching
 * target field. For each clickable view it also keeps the view in the unbinder and attaches a
 * debounced click listener. InnerUnbinder later detaches those listeners and nulls every bound
 * field, and it can run only once.
 */
package com.solrinix.app.cost;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class CostTypeCarActivity$$ViewBinder<T extends com.solrinix.app.cost.CostTypeCarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every view that also gets a listener, so it must be stored in the unbinder before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are cast straight into their field and not kept in the
    // unbinder, because unbinding only has to null the field.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_car = finder.castView(finder.findRequiredView(source, R.id.ll_car, "field 'll_car'"), R.id.ll_car, "field 'll_car'");
    view = finder.findRequiredView(source, R.id.tv_comCarId_inx, "field 'tv_comCarId_inx' and method 'onViewClicked'");
    target.tv_comCarId_inx = finder.castView(view, R.id.tv_comCarId_inx, "field 'tv_comCarId_inx'");
    unbinder.tvComCarIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_motormanId_inx, "field 'tv_motormanId_inx' and method 'onViewClicked'");
    target.tv_motormanId_inx = finder.castView(view, R.id.tv_motormanId_inx, "field 'tv_motormanId_inx'");
    unbinder.tvMotormanIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_carRunWayId_inx, "field 'tv_carRunWayId_inx' and method 'onViewClicked'");
    target.tv_carRunWayId_inx = finder.castView(view, R.id.tv_carRunWayId_inx, "field 'tv_carRunWayId_inx'");
    unbinder.tvCarRunWayIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The begin and end readings and the distance view get no listener here; the activity attaches
    // its own text watchers to the two edit texts.
    target.et_beginKilometer_inx = finder.castView(finder.findRequiredView(source, R.id.et_beginKilometer_inx, "field 'et_beginKilometer_inx'"), R.id.et_beginKilometer_inx, "field 'et_beginKilometer_inx'");
    target.et_endKilometer_inx = finder.castView(finder.findRequiredView(source, R.id.et_endKilometer_inx, "field 'et_endKilometer_inx'"), R.id.et_endKilometer_inx, "field 'et_endKilometer_inx'");
    target.tv_kilometre_inx = finder.castView(finder.findRequiredView(source, R.id.tv_kilometre_inx, "field 'tv_kilometre_inx'"), R.id.tv_kilometre_inx, "field 'tv_kilometre_inx'");
    view = finder.findRequiredView(source, R.id.tv_startDate_inx, "field 'tv_startDate_inx' and method 'onViewClicked'");
    target.tv_startDate_inx = finder.castView(view, R.id.tv_startDate_inx, "field 'tv_startDate_inx'");
    unbinder.tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_person = finder.castView(finder.findRequiredView(source, R.id.ll_person, "field 'll_person'"), R.id.ll_person, "field 'll_person'");
    view = finder.findRequiredView(source, R.id.tv_stopDate_inx, "field 'tv_stopDate_inx' and method 'onViewClicked'");
    target.tv_stopDate_inx = finder.castView(view, R.id.tv_stopDate_inx, "field 'tv_stopDate_inx'");
    unbinder.tvStopDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_evectionDays_inx = finder.castView(finder.findRequiredView(source, R.id.tv_evectionDays_inx, "field 'tv_evectionDays_inx'"), R.id.tv_evectionDays_inx, "field 'tv_evectionDays_inx'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and each view that received a listener, so unbind can clear those listeners
   * without looking the views up again.
   */
  protected static class InnerUnbinder<T extends com.solrinix.app.cost.CostTypeCarActivity> implements Unbinder {
    private T target;

    /**
     * The seven View fields below are filled during bind, one for each setOnClickListener call
     * made there.
     */
    View ibBackView;

    View tvOkView;

    View tvComCarIdView;

    View tvMotormanIdView;

    View tvCarRunWayIdView;

    View tvStartDateView;

    View tvStopDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners capture the target, so clearing them before nulling the fields stops the
     * detached views from holding on to the activity.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvOkView.setOnClickListener(null);
      target.tv_ok = null;
      target.ll_car = null;
      tvComCarIdView.setOnClickListener(null);
      target.tv_comCarId_inx = null;
      tvMotormanIdView.setOnClickListener(null);
      target.tv_motormanId_inx = null;
      tvCarRunWayIdView.setOnClickListener(null);
      target.tv_carRunWayId_inx = null;
      target.et_beginKilometer_inx = null;
      target.et_endKilometer_inx = null;
      target.tv_kilometre_inx = null;
      tvStartDateView.setOnClickListener(null);
      target.tv_startDate_inx = null;
      target.ll_person = null;
      tvStopDateView.setOnClickListener(null);
      target.tv_stopDate_inx = null;
      target.tv_evectionDays_inx = null;
    }
  }
}
