/*
 * Binds the activity's layout views by id into its fields and routes clicks from eight of them to
 * its onViewClicked method. bind looks up each required view through the Finder, casts it into the
 * matching target field, and attaches a DebouncingOnClickListener, which suppresses rapid repeat
 * clicks. Every clickable view is also kept on an InnerUnbinder, and bind returns that unbinder.
 * Its unbind later detaches those listeners and nulls the fields. Unbinding works once per
 * unbinder; a second call throws.
 */
package com.solrinix.app.supportsale;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

public class InvoiceAddDetailActivity2$$ViewBinder<T extends InvoiceAddDetailActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found. Without those references, unbind could not remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the handler and is used by the Finder in its
    // error if the id is missing or has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.tv_source, "field 'tv_source' and method 'onViewClicked'");
    target.tv_source = (TextView) finder.castView(view, R.id.tv_source, "field 'tv_source'");
    unbinder.tvSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_clear_source, "field 'iv_clear_source' and method 'onViewClicked'");
    target.iv_clear_source = (ImageView) finder.castView(view, R.id.iv_clear_source, "field 'iv_clear_source'");
    unbinder.ivClearSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_number only needs a field and takes no click listener, so its view is not kept on the
    // unbinder.
    target.et_number = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_number, "field 'et_number'"), R.id.et_number, "field 'et_number'");
    view = (View) finder.findRequiredView(source, R.id.tv_dates1, "field 'tv_dates1' and method 'onViewClicked'");
    target.tv_dates1 = (TextView) finder.castView(view, R.id.tv_dates1, "field 'tv_dates1'");
    unbinder.tvDates1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_dates2, "field 'tv_dates2' and method 'onViewClicked'");
    target.tv_dates2 = (TextView) finder.castView(view, R.id.tv_dates2, "field 'tv_dates2'");
    unbinder.tvDates2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_clear_date, "field 'iv_clear_date' and method 'onViewClicked'");
    target.iv_clear_date = (ImageView) finder.castView(view, R.id.iv_clear_date, "field 'iv_clear_date'");
    unbinder.ivClearDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = (Button) finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    // The refresh layout is looked up by the id sSmartRefreshLayout, while the description names
    // the field mSmartRefreshLayout.
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.tv_sumNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sumNum, "field 'tv_sumNum'"), R.id.tv_sumNum, "field 'tv_sumNum'");
    target.tv_sumMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sumMoney, "field 'tv_sumMoney'"), R.id.tv_sumMoney, "field 'tv_sumMoney'");
    target.tv_sumSingleMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sumSingleMoney, "field 'tv_sumSingleMoney'"), R.id.tv_sumSingleMoney, "field 'tv_sumSingleMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = (TextView) finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ib_back is bound only for its click handler: no field on the target receives it, so unbind
    // only clears its listener.
    view = (View) finder.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    unbinder.ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Object creation goes through this overridable method, so a subclass can return its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that received a click listener; target doubles as the "still
   * bound" flag.
   */
  protected static class InnerUnbinder<T extends InvoiceAddDetailActivity2> implements Unbinder {
    private T target;

    View tvSourceView;

    View ivClearSourceView;

    View tvDates1View;

    View tvDates2View;

    View ivClearDateView;

    View btnSearchView;

    View tvOkView;

    View ibBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails instead of dereferencing
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the protected unbind marks this unbinder as spent and drops its
      // reference to the activity.
      target = null;
    }

    /**
     * Removes each listener before nulling the field, so no view keeps an anonymous listener that
     * refers back to the activity. The order follows bind.
     */
    protected void unbind(T target) {
      tvSourceView.setOnClickListener(null);
      target.tv_source = null;

      ivClearSourceView.setOnClickListener(null);
      target.iv_clear_source = null;
      target.et_number = null;

      tvDates1View.setOnClickListener(null);
      target.tv_dates1 = null;

      tvDates2View.setOnClickListener(null);
      target.tv_dates2 = null;

      ivClearDateView.setOnClickListener(null);
      target.iv_clear_date = null;

      btnSearchView.setOnClickListener(null);
      target.btnSearch = null;
      target.mRecyclerView = null;
      target.mSmartRefreshLayout = null;
      target.tv_sumNum = null;
      target.tv_sumMoney = null;
      target.tv_sumSingleMoney = null;

      tvOkView.setOnClickListener(null);
      target.tv_ok = null;

      ibBackView.setOnClickListener(null);
    }
  }
}
