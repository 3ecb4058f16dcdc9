/*
 * Connects each view of the tire-selection layout to the matching field of SelectNewTireActivity
 * and sends clicks on eleven of those views to the activity's single onViewClicked handler. bind
 * finds every view through the Finder, casts it to the field's declared type and stores it on the
 * target. Each view that also gets a click listener is recorded on an InnerUnbinder, so the
 * listener can be removed later. Calling unbind on the returned Unbinder removes those listeners
 * and nulls all fifteen bound fields, and it can be called only once.
 */
package com.solrinix.app.motorcade;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

public class SelectNewTireActivity$$ViewBinder<T extends com.solrinix.app.motorcade.SelectNewTireActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so all fifteen ids must exist in the inflated
   * layout. The description string passed with each id names the field, and the handler method
   * where there is one, for the error raised when a view is missing or has the wrong type.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found. createUnbinder is the protected hook that lets a subclass supply its
    // own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The raw view is kept, not the activity field, so unbind can still detach this listener after
    // the field has been nulled.
    unbinder.ibBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The clicked
    // view is passed on so onViewClicked can tell the eleven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle only needs its field set, so it gets no listener and is not recorded on the
    // unbinder.
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cangku, "field 'tv_cangku' and method 'onViewClicked'");
    target.tv_cangku = (TextView) finder.castView(view, R.id.tv_cangku, "field 'tv_cangku'");
    unbinder.tvCangkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = (TextView) finder.castView(view, R.id.tv_type, "field 'tv_type'");
    unbinder.tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag' and method 'onViewClicked'");
    target.tv_tag = (TextView) finder.castView(view, R.id.tv_tag, "field 'tv_tag'");
    unbinder.tvTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guige, "field 'tv_guige' and method 'onViewClicked'");
    target.tv_guige = (TextView) finder.castView(view, R.id.tv_guige, "field 'tv_guige'");
    unbinder.tvGuigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_cangku, "field 'iv_clear_cangku' and method 'onViewClicked'");
    target.iv_clear_cangku = (ImageView) finder.castView(view, R.id.iv_clear_cangku, "field 'iv_clear_cangku'");
    unbinder.ivClearCangkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_type, "field 'iv_clear_type' and method 'onViewClicked'");
    target.iv_clear_type = (ImageView) finder.castView(view, R.id.iv_clear_type, "field 'iv_clear_type'");
    unbinder.ivClearTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_tag, "field 'iv_clear_tag' and method 'onViewClicked'");
    target.iv_clear_tag = (ImageView) finder.castView(view, R.id.iv_clear_tag, "field 'iv_clear_tag'");
    unbinder.ivClearTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_guige, "field 'iv_clear_guige' and method 'onViewClicked'");
    target.iv_clear_guige = (ImageView) finder.castView(view, R.id.iv_clear_guige, "field 'iv_clear_guige'");
    unbinder.ivClearGuigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    // The layout id is sSmartRefreshLayout while the field is mSmartRefreshLayout. The lookup uses
    // the id, and the description uses the field name.
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.sSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClicked'");
    target.tv_ok = (TextView) finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
    unbinder.btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_goodsName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_goodsName, "field 'et_goodsName'"), R.id.et_goodsName, "field 'et_goodsName'");
    // The returned unbinder holds the target and the eleven clickable views until unbind is
    // called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until the first unbind. After that target is null, and any further call to
   * unbind throws.
   */
  protected static class InnerUnbinder<T extends com.solrinix.app.motorcade.SelectNewTireActivity> implements Unbinder {
    private T target;

    /**
     * This field and the ten View fields below store the clickable views found in bind, one per
     * listener to detach.
     */
    View ibBackView;

    View tvCangkuView;

    View tvTypeView;

    View tvTagView;

    View tvGuigeView;

    View ivClearCangkuView;

    View ivClearTypeView;

    View ivClearTagView;

    View ivClearGuigeView;

    View tvOkView;

    View btnSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from holding on to the activity after its
      // bindings are cleared.
      target = null;
    }

    /**
     * Listeners are removed through the stored views, not through the target fields, so nulling a
     * field here never prevents its listener from being detached. The method is protected so a
     * subclass can clear extra bindings.
     */
    protected void unbind(T target) {
      ibBackView.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      tvCangkuView.setOnClickListener(null);
      target.tv_cangku = null;
      tvTypeView.setOnClickListener(null);
      target.tv_type = null;
      tvTagView.setOnClickListener(null);
      target.tv_tag = null;
      tvGuigeView.setOnClickListener(null);
      target.tv_guige = null;
      ivClearCangkuView.setOnClickListener(null);
      target.iv_clear_cangku = null;
      ivClearTypeView.setOnClickListener(null);
      target.iv_clear_type = null;
      ivClearTagView.setOnClickListener(null);
      target.iv_clear_tag = null;
      ivClearGuigeView.setOnClickListener(null);
      target.iv_clear_guige = null;
      // Views that never got a listener only need their fields cleared.
      target.mRecyclerView = null;
      target.mSmartRefreshLayout = null;
      tvOkView.setOnClickListener(null);
      target.tv_ok = null;
      btnSearchView.setOnClickListener(null);
      target.btn_search = null;
      target.et_goodsName = null;
    }
  }
}
