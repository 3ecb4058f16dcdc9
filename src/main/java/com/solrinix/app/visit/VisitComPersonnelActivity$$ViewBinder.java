/*
 * Connects VisitComPersonnelActivity's annotated view fields and its shared click handler to the
 * inflated layout, and later undoes that connection. bind looks up each view by id and casts it
 * into the activity's field. For each clickable view it also records the raw view in an
 * InnerUnbinder and installs a listener that forwards to onViewClicked. The returned InnerUnbinder
 * holds the only references needed to detach those listeners. Call unbind on it after bind, and
 * only once; a second call throws.
 */
package com.solrinix.app.visit;

import android.view.View;
import android.widget.Button;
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

public class VisitComPersonnelActivity$$ViewBinder<T extends VisitComPersonnelActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView throws if the id is absent from source, and
   * castView throws if the view is not of the field's type; the quoted description names the field
   * and method in that message. Views are processed in a fixed order, so if a lookup fails,
   * binding stops part way with the earlier fields already assigned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded as soon as it is found.
    // createUnbinder is protected so a subclass can supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The same local view variable is reused for every clickable id, so it is stored in the
    // unbinder before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call. Every clickable view
    // forwards to the single onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so it is bound directly and not tracked in the unbinder.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    unbinder.tvCompanyView = view;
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
    view = finder.findRequiredView(source, R.id.tv_comDepartment, "field 'tv_comDepartment' and method 'onViewClicked'");
    target.tv_comDepartment = finder.castView(view, R.id.tv_comDepartment, "field 'tv_comDepartment'");
    unbinder.tvComDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_tv_comDepartment, "field 'iv_clear_tv_comDepartment' and method 'onViewClicked'");
    target.iv_clear_tv_comDepartment = finder.castView(view, R.id.iv_clear_tv_comDepartment, "field 'iv_clear_tv_comDepartment'");
    unbinder.ivClearTvComDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comPersonnel, "field 'tv_comPersonnel' and method 'onViewClicked'");
    target.tv_comPersonnel = finder.castView(view, R.id.tv_comPersonnel, "field 'tv_comPersonnel'");
    unbinder.tvComPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_tv_comPersonnel, "field 'iv_clear_tv_comPersonnel' and method 'onViewClicked'");
    target.iv_clear_tv_comPersonnel = finder.castView(view, R.id.iv_clear_tv_comPersonnel, "field 'iv_clear_tv_comPersonnel'");
    unbinder.ivClearTvComPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout, the list and, further down, the main container get no listener here, so
    // only their fields are set.
    target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    unbinder.tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_main = finder.castView(finder.findRequiredView(source, R.id.ll_main, "field 'll_main'"), R.id.ll_main, "field 'll_main'");
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the twelve clickable views whose listeners were set in bind. Each view
   * field is assigned in bind and read back in unbind.
   */
  protected static class InnerUnbinder<T extends VisitComPersonnelActivity> implements Unbinder {
    private T target;

    View ibBackView;

    View tvCompanyView;

    View ivClearCompanyView;

    View tvDate1View;

    View tvDate2View;

    View ivClearDate1View;

    View tvComDepartmentView;

    View ivClearTvComDepartmentView;

    View tvComPersonnelView;

    View ivClearTvComPersonnelView;

    View btnSearchView;

    View tvTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran, so a second call fails
      // fast instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releases the unbinder's own reference to the activity once the fields are cleared.
      target = null;
    }

    /**
     * Detaches each listener before nulling the matching field, so no forwarded click reaches the
     * activity after its views are cleared; non-clickable fields are simply nulled. This method is
     * protected so a subclass can extend the clearing, while the final unbind keeps the once-only
     * check.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvCompanyView.setOnClickListener(null);
      target.tvCompany = null;
      ivClearCompanyView.setOnClickListener(null);
      target.iv_clear_company = null;
      tvDate1View.setOnClickListener(null);
      target.tv_date1 = null;
      tvDate2View.setOnClickListener(null);
      target.tv_date2 = null;
      ivClearDate1View.setOnClickListener(null);
      target.iv_clear_date1 = null;
      tvComDepartmentView.setOnClickListener(null);
      target.tv_comDepartment = null;
      ivClearTvComDepartmentView.setOnClickListener(null);
      target.iv_clear_tv_comDepartment = null;
      tvComPersonnelView.setOnClickListener(null);
      target.tv_comPersonnel = null;
      ivClearTvComPersonnelView.setOnClickListener(null);
      target.iv_clear_tv_comPersonnel = null;
      btnSearchView.setOnClickListener(null);
      target.btn_search = null;
      target.mSmartRefreshLayout = null;
      target.mRecyclerView = null;
      tvTimeView.setOnClickListener(null);
      target.tv_time = null;
      target.ll_main = null;
    }
  }
}
