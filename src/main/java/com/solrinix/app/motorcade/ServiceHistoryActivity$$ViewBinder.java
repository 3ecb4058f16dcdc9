/*
 * Binds the service-history screen's layout views into the activity's fields and sends clicks from
 * twelve of them to the activity's single onViewClicked handler. bind looks up each view by id
 * with findRequiredView, which throws if the id is absent, and casts it to the field's type. For
 * each clickable view it keeps the raw View in the InnerUnbinder and attaches a debouncing click
 * listener. The returned unbinder later detaches those listeners and nulls every bound field. It
 * may be called only once, because a second call throws.
 */
package com.solrinix.app.motorcade;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * 车队施工历史记录
 */
public class ServiceHistoryActivity$$ViewBinder<T extends ServiceHistoryActivity>
    implements ViewBinder<T> {
  /**
   * Writes straight into the target's fields, so those fields must stay non-private in
   * ServiceHistoryActivity. The description strings are used only in the error message when a view
   * is missing or has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Protected hook, so a subclass of this binder can return its own InnerUnbinder subclass with
    // extra cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The raw view is kept so unbind can clear its listener even after the target's field has been
    // nulled.
    unbinder.ibBackView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first
    // one, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title only receives text, so it gets no listener and the unbinder keeps no view for it.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    unbinder.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date1, "field 'tv_date1' and method 'onViewClicked'");
    target.tv_date1 = finder.castView(view, R.id.tv_date1, "field 'tv_date1'");
    unbinder.tvDate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'tv_date2' and method 'onViewClicked'");
    target.tv_date2 = finder.castView(view, R.id.tv_date2, "field 'tv_date2'");
    unbinder.tvDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_date1, "field 'iv_clear_date1' and method 'onViewClicked'");
    target.iv_clear_date1 = finder.castView(view, R.id.iv_clear_date1, "field 'iv_clear_date1'");
    unbinder.ivClearDate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    // The layout id is sSmartRefreshLayout while the field is mSmartRefreshLayout; both names must
    // be kept as they are for the lookup to succeed.
    target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    unbinder.tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three search inputs are read as text when a query is built, so they are bound without
    // listeners.
    target.et_number = finder.castView(finder.findRequiredView(source, R.id.et_number, "field 'et_number'"), R.id.et_number, "field 'et_number'");
    target.et_tag = finder.castView(finder.findRequiredView(source, R.id.et_tag, "field 'et_tag'"), R.id.et_tag, "field 'et_tag'");
    target.etDriver = finder.castView(finder.findRequiredView(source, R.id.et_driver, "field 'etDriver'"), R.id.et_driver, "field 'etDriver'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_company, "field 'iv_clear_company' and method 'onViewClicked'");
    target.iv_clear_company = finder.castView(view, R.id.iv_clear_company, "field 'iv_clear_company'");
    unbinder.ivClearCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count label and the ll_check tab row are only shown or updated by the activity, so they
    // take no click handler.
    target.tv_all_count = finder.castView(finder.findRequiredView(source, R.id.tv_all_count, "field 'tv_all_count'"), R.id.tv_all_count, "field 'tv_all_count'");
    target.ll_check = finder.castView(finder.findRequiredView(source, R.id.ll_check, "field 'll_check'"), R.id.ll_check, "field 'll_check'");
    view = finder.findRequiredView(source, R.id.tv_no_check, "field 'tv_no_check' and method 'onViewClicked'");
    target.tv_no_check = finder.castView(view, R.id.tv_no_check, "field 'tv_no_check'");
    unbinder.tvNoCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onViewClicked'");
    target.tv_check = finder.castView(view, R.id.tv_check, "field 'tv_check'");
    unbinder.tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    unbinder.tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onViewClicked'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    unbinder.tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder and call unbind when the views go away, or the listeners
    // keep referencing the activity.
    return unbinder;
  }

  /**
   * Returns an unbinder bound to the same target, which bind then fills with the clickable views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds one View for each view that received a click listener, twelve in all, matching the
   * listener assignments in bind.
   */
  @SuppressWarnings("unchecked") protected static class InnerUnbinder<T extends ServiceHistoryActivity>
      implements Unbinder {
    View ibBackView;
    View tvAddView;
    View tvDate1View;
    View tvDate2View;
    View ivClearDate1View;
    View tvCompanyView;
    View btnSearchView;
    View ivClearCompanyView;
    View tvNoCheckView;
    View tvCheckView;
    View tvAllView;
    View tvStatusView;
    /**
     * After a successful unbind this is null, and the public unbind uses that as its
     * already-cleared flag.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails fast here instead of running into the null target in the
      // protected method.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each anonymous listener captures the final target, so clearing the listeners stops the views
     * from holding the activity. Nulling the fields then stops the activity from holding the
     * views. Every view stored in bind must be cleared here.
     */
    protected void unbind(final T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvAddView.setOnClickListener(null);
      target.tv_add = null;
      tvDate1View.setOnClickListener(null);
      target.tv_date1 = null;
      tvDate2View.setOnClickListener(null);
      target.tv_date2 = null;
      ivClearDate1View.setOnClickListener(null);
      target.iv_clear_date1 = null;
      target.mRecyclerView = null;
      target.mSmartRefreshLayout = null;
      tvCompanyView.setOnClickListener(null);
      target.tvCompany = null;
      target.et_number = null;
      target.et_tag = null;
      target.etDriver = null;
      btnSearchView.setOnClickListener(null);
      target.btnSearch = null;
      ivClearCompanyView.setOnClickListener(null);
      target.iv_clear_company = null;
      target.tv_all_count = null;
      target.ll_check = null;
      tvNoCheckView.setOnClickListener(null);
      target.tv_no_check = null;
      tvCheckView.setOnClickListener(null);
      target.tv_check = null;
      tvAllView.setOnClickListener(null);
      target.tv_all = null;
      tvStatusView.setOnClickListener(null);
      target.tv_status = null;
    }
  }
}
