/*
 * Butterknife binding for ContractApplyListActivity: bind looks up each required view in the
 * source, casts it into the matching activity field, and gives the clickable ones a
 * DebouncingOnClickListener that forwards every click to target.onViewClicked. Each view that gets
 * a listener is also stored on an InnerUnbinder, which bind returns. The unbinder later uses those
 * stored views to detach the listeners and null the activity's fields. bind must run after the
 * layout exists, and unbind may be called only once.
 */
package com.solrinix.app.contractapply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

/**
 * T is bounded by ContractApplyListActivity so the code can assign its package-visible view fields
 * and call onViewClicked directly.
 */
public class ContractApplyListActivity$$ViewBinder<T extends ContractApplyListActivity> implements ViewBinder<T> {
  /**
   * Builds the result in one pass: it creates the unbinder, then for each id it finds the view,
   * casts it into the field, stores it on the unbinder and attaches a listener. The quoted
   * description names the field or method in the error Butterknife raises when an id is missing
   * from the source.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // tv_title only gets a field and no listener, so the unbinder does not keep it.
    target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // The single local view is reused for both the field cast and the listener, and is then
    // overwritten by the next lookup.
    view = (View) finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'onViewClicked'");
    target.tv_date1 = (TextView) finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
    // Keeping the view here lets unbind clear its listener even after the activity field has been
    // nulled.
    unbinder.tvDate1View = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap does not run
    // onViewClicked twice, for example starting two picker screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'onViewClicked'");
    target.tv_date2 = (TextView) finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
    unbinder.tvDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_client, "field 'tv_client' and method 'onViewClicked'");
    target.tv_client = (TextView) finder.castView(view, R.id.tv_client, "field 'tv_client'");
    unbinder.tvClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_clear_client, "field 'iv_clear_client' and method 'onViewClicked'");
    target.iv_clear_client = (ImageView) finder.castView(view, R.id.iv_clear_client, "field 'iv_clear_client'");
    unbinder.ivClearClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_template, "field 'tv_template' and method 'onViewClicked'");
    target.tv_template = (TextView) finder.castView(view, R.id.tv_template, "field 'tv_template'");
    unbinder.tvTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_clear_template, "field 'iv_clear_template' and method 'onViewClicked'");
    target.iv_clear_template = (ImageView) finder.castView(view, R.id.iv_clear_template, "field 'iv_clear_template'");
    unbinder.ivClearTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are only needed as fields, so they get no listener and are not stored on
    // the unbinder.
    target.et_number = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_number, "field 'et_number'"), R.id.et_number, "field 'et_number'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mLlCondition = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLlCondition, "field 'mLlCondition'"), R.id.mLlCondition, "field 'mLlCondition'");
    target.ll_check = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_check, "field 'll_check'"), R.id.ll_check, "field 'll_check'");
    view = (View) finder.findRequiredView(source, R.id.tv_has_checked, "field 'tv_has_checked' and method 'onViewClicked'");
    target.tv_has_checked = (TextView) finder.castView(view, R.id.tv_has_checked, "field 'tv_has_checked'");
    unbinder.tvHasCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_no_check, "field 'tv_no_check' and method 'onViewClicked'");
    target.tv_no_check = (TextView) finder.castView(view, R.id.tv_no_check, "field 'tv_no_check'");
    unbinder.tvNoCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
    unbinder.tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button, the two window buttons, the search button and the date-clear icon are bound
    // only for clicks. The unbinder is the only holder of these references.
    view = (View) finder.findRequiredView(source, R.id.ib_baseactivity_back, "method 'onViewClicked'");
    unbinder.ibBaseactivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvScreen, "method 'onViewClicked'");
    unbinder.tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_clear_date, "method 'onViewClicked'");
    unbinder.ivClearDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder holds the target until unbind is called.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass of this binder can supply its own InnerUnbinder subclass
   * with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target activity plus the fourteen views that received click listeners. unbind needs
   * these views to clear the listeners.
   */
  protected static class InnerUnbinder<T extends ContractApplyListActivity> implements Unbinder {
    private T target;

    View tvDate1View;

    View tvDate2View;

    View tvClientView;

    View ivClearClientView;

    View tvTemplateView;

    View ivClearTemplateView;

    View tvHasCheckedView;

    View tvNoCheckView;

    View tvAllView;

    View ibBaseactivityBackView;

    View tvSearchView;

    View tvScreenView;

    View btnSearchView;

    View ivClearDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and marks the bindings as cleared.
      target = null;
    }

    /**
     * Clears each stored listener and nulls each field bound in bind. Every view stored in bind
     * must be cleared here, or its listener keeps a reference to the activity.
     */
    protected void unbind(final T target) {
      target.tv_title = null;
      tvDate1View.setOnClickListener(null);
      target.tv_date1 = null;
      tvDate2View.setOnClickListener(null);
      target.tv_date2 = null;
      tvClientView.setOnClickListener(null);
      target.tv_client = null;
      ivClearClientView.setOnClickListener(null);
      target.iv_clear_client = null;
      tvTemplateView.setOnClickListener(null);
      target.tv_template = null;
      ivClearTemplateView.setOnClickListener(null);
      target.iv_clear_template = null;
      target.et_number = null;
      target.mSmartRefreshLayout = null;
      target.mRecyclerView = null;
      target.mLlCondition = null;
      target.ll_check = null;
      tvHasCheckedView.setOnClickListener(null);
      target.tv_has_checked = null;
      tvNoCheckView.setOnClickListener(null);
      target.tv_no_check = null;
      tvAllView.setOnClickListener(null);
      target.tv_all = null;
      ibBaseactivityBackView.setOnClickListener(null);
      tvSearchView.setOnClickListener(null);
      tvScreenView.setOnClickListener(null);
      btnSearchView.setOnClickListener(null);
      ivClearDateView.setOnClickListener(null);
    }
  }
}
