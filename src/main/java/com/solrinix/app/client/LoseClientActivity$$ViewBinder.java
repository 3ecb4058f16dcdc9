/*
 * Wires LoseClientActivity's views to its fields and click handling, and later undoes that wiring.
 * bind looks up each view by id in the source, casts it into the matching field of the target, and
 * attaches a debouncing click listener to ten of them. Each of those listeners forwards to
 * target.onViewClicked. The ten clickable views are also recorded in an InnerUnbinder, which bind
 * returns. Calling unbind on it removes those listeners and sets every bound field back to null,
 * and it can be called only once.
 */
package com.solrinix.app.client;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

/**
 * The type parameter is bounded by LoseClientActivity so the anonymous listeners can call
 * onViewClicked and bind can write the activity's package-private fields directly.
 */
public class LoseClientActivity$$ViewBinder<T extends LoseClientActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // its listener is attached. createUnbinder is the hook that lets a subclass return its own
    // unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted description if source has no view
    // with this id, so binding stops there rather than leaving a null field. The description names
    // both the field and the click method because this view serves both.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    unbinder.ibBackView = view;
    // DebouncingOnClickListener filters clicks that arrive in rapid succession. p0 is the clicked
    // view, which onViewClicked tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression and are not recorded in
    // the unbinder, since unbinding only has to null their fields.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_comId, "field 'tv_comId' and method 'onViewClicked'");
    target.tv_comId = finder.castView(view, R.id.tv_comId, "field 'tv_comId'");
    unbinder.tvComIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_comId, "field 'iv_clear_comId' and method 'onViewClicked'");
    target.iv_clear_comId = finder.castView(view, R.id.iv_clear_comId, "field 'iv_clear_comId'");
    unbinder.ivClearComIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = finder.castView(view, R.id.btn_search, "field 'btn_search'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_1, "field 'tv_type_1' and method 'onViewClicked'");
    target.tv_type_1 = finder.castView(view, R.id.tv_type_1, "field 'tv_type_1'");
    unbinder.tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_3, "field 'tv_type_3' and method 'onViewClicked'");
    target.tv_type_3 = finder.castView(view, R.id.tv_type_3, "field 'tv_type_3'");
    unbinder.tvType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_6, "field 'tv_type_6' and method 'onViewClicked'");
    target.tv_type_6 = finder.castView(view, R.id.tv_type_6, "field 'tv_type_6'");
    unbinder.tvType6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_0, "field 'tv_type_0' and method 'onViewClicked'");
    target.tv_type_0 = finder.castView(view, R.id.tv_type_0, "field 'tv_type_0'");
    unbinder.tvType0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_totalCount = finder.castView(finder.findRequiredView(source, R.id.tv_totalCount, "field 'tv_totalCount'"), R.id.tv_totalCount, "field 'tv_totalCount'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    // The field is mSmartRefreshLayout but the layout id is sSmartRefreshLayout, matching the
    // activity's @BindView annotation.
    target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    // view_line is declared as a plain View, so it is assigned without a cast.
    target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.rl_developeSign = finder.castView(finder.findRequiredView(source, R.id.rl_developeSign, "field 'rl_developeSign'"), R.id.rl_developeSign, "field 'rl_developeSign'");
    view = finder.findRequiredView(source, R.id.tv_developeSign, "field 'tv_developeSign' and method 'onViewClicked'");
    target.tv_developeSign = finder.castView(view, R.id.tv_developeSign, "field 'tv_developeSign'");
    unbinder.tvDeveloperSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_developeSign, "field 'iv_clear_developeSign' and method 'onViewClicked'");
    target.iv_clear_developeSign = finder.castView(view, R.id.iv_clear_developeSign, "field 'iv_clear_developeSign'");
    unbinder.ivClearDeveloperSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_already = finder.castView(finder.findRequiredView(source, R.id.tv_already, "field 'tv_already'"), R.id.tv_already, "field 'tv_already'");
    target.tv_notAlready = finder.castView(finder.findRequiredView(source, R.id.tv_notAlready, "field 'tv_notAlready'"), R.id.tv_notAlready, "field 'tv_notAlready'");
    target.ll_already = finder.castView(finder.findRequiredView(source, R.id.ll_already, "field 'll_already'"), R.id.ll_already, "field 'll_already'");
    // The caller needs this object to call unbind; the binder itself keeps no reference to it.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the ten views that received click listeners, which is all that is needed
   * to reverse bind.
   */
  protected static class InnerUnbinder<T extends LoseClientActivity> implements Unbinder {
    /**
     * Stays non-null until unbind runs; the null value then serves as the already-unbound flag.
     */
    private T target;

    View ibBackView;

    View tvComIdView;

    View ivClearComIdView;

    View btnSearchView;

    View tvType1View;

    View tvType3View;

    View tvType6View;

    View tvType0View;

    View tvDeveloperSignView;

    View ivClearDeveloperSignView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so the bindings are released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the per-field work so that the protected unbind(T) still receives the live
      // target.
      target = null;
    }

    /**
     * For each clickable view the listener is cleared before its field is nulled, and fields
     * without listeners are simply nulled. After this call the activity holds none of the nineteen
     * bound views, and none of them calls back into it.
     */
    protected void unbind(final T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvComIdView.setOnClickListener(null);
      target.tv_comId = null;
      ivClearComIdView.setOnClickListener(null);
      target.iv_clear_comId = null;
      btnSearchView.setOnClickListener(null);
      target.btn_search = null;
      tvType1View.setOnClickListener(null);
      target.tv_type_1 = null;
      tvType3View.setOnClickListener(null);
      target.tv_type_3 = null;
      tvType6View.setOnClickListener(null);
      target.tv_type_6 = null;
      tvType0View.setOnClickListener(null);
      target.tv_type_0 = null;
      target.tv_totalCount = null;
      target.mRecyclerView = null;
      target.mSmartRefreshLayout = null;
      target.view_line = null;
      target.rl_developeSign = null;
      tvDeveloperSignView.setOnClickListener(null);
      target.tv_developeSign = null;
      ivClearDeveloperSignView.setOnClickListener(null);
      target.iv_clear_developeSign = null;
      target.tv_already = null;
      target.tv_notAlready = null;
      target.ll_already = null;
    }
  }
}
