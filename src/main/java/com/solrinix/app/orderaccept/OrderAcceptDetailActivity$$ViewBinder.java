/*
 * Binds the detail screen's views with Butter Knife: each view is found by resource id in the
 * given source, cast, and stored in an OrderAcceptDetailActivity field. Seventeen of them also get
 * a debouncing click listener, and every one of those listeners forwards to the activity's single
 * onViewClicked method. Each clickable view is recorded in an InnerUnbinder, which bind returns.
 * Calling unbind on that object removes those listeners and clears every bound field. bind must
 * run once the views exist in the source, and unbind may run only once after that.
 */
package com.solrinix.app.orderaccept;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * The type bound T lets the same binder serve OrderAcceptDetailActivity or any subclass, since
 * only fields and the onViewClicked method of the base type are touched.
 */
public class OrderAcceptDetailActivity$$ViewBinder<T extends OrderAcceptDetailActivity> implements ViewBinder<T> {
  /**
   * target is final because every anonymous click listener below captures it. A listener therefore
   * keeps the activity reachable until unbind detaches it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is found. It is only returned after every lookup has succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // view is reused for each lookup that needs both a field and a listener, so it holds only the
    // most recent such view.
    View view;
    // findRequiredView throws if the id is not present in source, and the description string is
    // what the error message names. A layout missing this id fails at bind time, not later with a
    // null field.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type and reports a mismatch using
    // the description string. A layout change that alters a view's type must therefore be matched
    // in the activity field.
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    // The raw view is kept separately from the target field because unbind nulls the field but
    // still needs this reference to remove the listener.
    unbinder.ibBackView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // reset has run. A fast double tap therefore reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself and is the only thing onViewClicked receives. That is how
        // it can tell which of the seventeen shared-handler views was tapped.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler take a single nested find-and-cast. They are not stored in the
    // unbinder because there is no listener to remove later.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tv_com_name = finder.castView(finder.findRequiredView(source, R.id.tv_com_name, "field 'tv_com_name'"), R.id.tv_com_name, "field 'tv_com_name'");
    target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    target.tv_client = finder.castView(finder.findRequiredView(source, R.id.tv_client, "field 'tv_client'"), R.id.tv_client, "field 'tv_client'");
    target.tv_from = finder.castView(finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'"), R.id.tv_from, "field 'tv_from'");
    target.tv_payStyle = finder.castView(finder.findRequiredView(source, R.id.tv_payStyle, "field 'tv_payStyle'"), R.id.tv_payStyle, "field 'tv_payStyle'");
    target.ll_getTime = finder.castView(finder.findRequiredView(source, R.id.ll_getTime, "field 'll_getTime'"), R.id.ll_getTime, "field 'll_getTime'");
    target.tv_getTime = finder.castView(finder.findRequiredView(source, R.id.tv_getTime, "field 'tv_getTime'"), R.id.tv_getTime, "field 'tv_getTime'");
    // Same pattern as the back button: look up, cast into the field, record for unbind, then
    // attach the forwarding listener. Each of the following clickable views repeats these four
    // steps with its own id and unbinder field.
    view = finder.findRequiredView(source, R.id.tv_outDate, "field 'tv_outDate' and method 'onViewClicked'");
    target.tv_outDate = finder.castView(view, R.id.tv_outDate, "field 'tv_outDate'");
    unbinder.outDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onViewClicked'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    unbinder.areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_area, "field 'iv_clear_area' and method 'onViewClicked'");
    target.iv_clear_area = finder.castView(view, R.id.iv_clear_area, "field 'iv_clear_area'");
    unbinder.clearAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dep, "field 'tv_dep' and method 'onViewClicked'");
    target.tv_dep = finder.castView(view, R.id.tv_dep, "field 'tv_dep'");
    unbinder.depView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person' and method 'onViewClicked'");
    target.tv_person = finder.castView(view, R.id.tv_person, "field 'tv_person'");
    unbinder.personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two price options are bound as clickable views, so choosing either one also reaches
    // onViewClicked in addition to any checked-state change the widget makes itself.
    view = finder.findRequiredView(source, R.id.rb_price_1, "field 'rb_price_1' and method 'onViewClicked'");
    target.rb_price_1 = finder.castView(view, R.id.rb_price_1, "field 'rb_price_1'");
    unbinder.priceOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_price_2, "field 'rb_price_2' and method 'onViewClicked'");
    target.rb_price_2 = finder.castView(view, R.id.rb_price_2, "field 'rb_price_2'");
    unbinder.priceTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_generate gets no listener here, so its state changes never reach onViewClicked.
    target.cb_generate = finder.castView(finder.findRequiredView(source, R.id.cb_generate, "field 'cb_generate'"), R.id.cb_generate, "field 'cb_generate'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onViewClicked'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
    unbinder.detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the reference is bound. The adapter and layout manager for this list are not set in
    // this binder.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.et_remark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'"), R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.tv_return_date, "field 'tv_return_date' and method 'onViewClicked'");
    target.tv_return_date = finder.castView(view, R.id.tv_return_date, "field 'tv_return_date'");
    unbinder.returnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invoice_type, "field 'tv_invoice_type' and method 'onViewClicked'");
    target.tv_invoice_type = finder.castView(view, R.id.tv_invoice_type, "field 'tv_invoice_type'");
    unbinder.invoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_js_style, "field 'tv_js_style' and method 'onViewClicked'");
    target.tv_js_style = finder.castView(view, R.id.tv_js_style, "field 'tv_js_style'");
    unbinder.jsStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_outstore_style, "field 'tv_outstore_style' and method 'onViewClicked'");
    target.tv_outstore_style = finder.castView(view, R.id.tv_outstore_style, "field 'tv_outstore_style'");
    unbinder.outstoreStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wl_com, "field 'tv_wl_com' and method 'onViewClicked'");
    target.tv_wl_com = finder.castView(view, R.id.tv_wl_com, "field 'tv_wl_com'");
    unbinder.wlComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four summary views are bound read-only, and nothing here updates their values.
    target.tv_sumNum = finder.castView(finder.findRequiredView(source, R.id.tv_sumNum, "field 'tv_sumNum'"), R.id.tv_sumNum, "field 'tv_sumNum'");
    target.tv_sumMoney = finder.castView(finder.findRequiredView(source, R.id.tv_sumMoney, "field 'tv_sumMoney'"), R.id.tv_sumMoney, "field 'tv_sumMoney'");
    target.tv_sumDivMoney = finder.castView(finder.findRequiredView(source, R.id.tv_sumDivMoney, "field 'tv_sumDivMoney'"), R.id.tv_sumDivMoney, "field 'tv_sumDivMoney'");
    target.tv_sumJsMoney = finder.castView(finder.findRequiredView(source, R.id.tv_sumJsMoney, "field 'tv_sumJsMoney'"), R.id.tv_sumJsMoney, "field 'tv_sumJsMoney'");
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tv_operate' and method 'onViewClicked'");
    target.tv_operate = finder.castView(view, R.id.tv_operate, "field 'tv_operate'");
    unbinder.operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_date_area = finder.castView(finder.findRequiredView(source, R.id.ll_date_area, "field 'll_date_area'"), R.id.ll_date_area, "field 'll_date_area'");
    target.ll_dep_person = finder.castView(finder.findRequiredView(source, R.id.ll_dep_person, "field 'll_dep_person'"), R.id.ll_dep_person, "field 'll_dep_person'");
    target.ll_return_date = finder.castView(finder.findRequiredView(source, R.id.ll_return_date, "field 'll_return_date'"), R.id.ll_return_date, "field 'll_return_date'");
    // This view is assigned without castView because the field takes a plain View, so no type
    // check is made beyond the lookup.
    target.view_return_date = finder.findRequiredView(source, R.id.view_return_date, "field 'view_return_date'");
    target.ll_address = finder.castView(finder.findRequiredView(source, R.id.ll_address, "field 'll_address'"), R.id.ll_address, "field 'll_address'");
    // The two address options have no listener here, unlike the price options, so selecting one
    // does not call onViewClicked.
    target.rb_address_1 = finder.castView(finder.findRequiredView(source, R.id.rb_address_1, "field 'rb_address_1'"), R.id.rb_address_1, "field 'rb_address_1'");
    target.rb_address_2 = finder.castView(finder.findRequiredView(source, R.id.rb_address_2, "field 'rb_address_2'"), R.id.rb_address_2, "field 'rb_address_2'");
    target.et_tradePlace = finder.castView(finder.findRequiredView(source, R.id.et_tradePlace, "field 'et_tradePlace'"), R.id.et_tradePlace, "field 'et_tradePlace'");
    // Clickable like the other selector views, and recorded as clientPersonnelNameView so unbind
    // can detach its listener.
    view = finder.findRequiredView(source, R.id.tv_clientPersonnelName, "field 'tv_clientPersonnelName' and method 'onViewClicked'");
    target.tv_clientPersonnelName = finder.castView(view, R.id.tv_clientPersonnelName, "field 'tv_clientPersonnelName'");
    unbinder.clientPersonnelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_clientTel = finder.castView(finder.findRequiredView(source, R.id.et_clientTel, "field 'et_clientTel'"), R.id.et_clientTel, "field 'et_clientTel'");
    target.et_clientMobile = finder.castView(finder.findRequiredView(source, R.id.et_clientMobile, "field 'et_clientMobile'"), R.id.et_clientMobile, "field 'et_clientMobile'");
    target.et_clientAddress = finder.castView(finder.findRequiredView(source, R.id.et_clientAddress, "field 'et_clientAddress'"), R.id.et_clientAddress, "field 'et_clientAddress'");
    // The six arrow images are bound only as fields, so the activity can read or change them but
    // tapping one does nothing through this binder.
    target.iv_arrow_1 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_1, "field 'iv_arrow_1'"), R.id.iv_arrow_1, "field 'iv_arrow_1'");
    target.iv_arrow_2 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_2, "field 'iv_arrow_2'"), R.id.iv_arrow_2, "field 'iv_arrow_2'");
    target.iv_arrow_3 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_3, "field 'iv_arrow_3'"), R.id.iv_arrow_3, "field 'iv_arrow_3'");
    target.iv_arrow_4 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_4, "field 'iv_arrow_4'"), R.id.iv_arrow_4, "field 'iv_arrow_4'");
    target.iv_arrow_5 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_5, "field 'iv_arrow_5'"), R.id.iv_arrow_5, "field 'iv_arrow_5'");
    target.iv_arrow_6 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_6, "field 'iv_arrow_6'"), R.id.iv_arrow_6, "field 'iv_arrow_6'");
    // The last clickable view bound. Its listener is attached only after every earlier lookup has
    // passed, because any failed lookup throws before this point.
    view = finder.findRequiredView(source, R.id.tv_file, "field 'tv_file' and method 'onViewClicked'");
    target.tv_file = finder.castView(view, R.id.tv_file, "field 'tv_file'");
    unbinder.fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Returned only when all required lookups and casts succeeded, so every view field in the
    // unbinder is non-null at this point.
    return unbinder;
  }

  /**
   * Kept protected and separate from bind so a binder for a subclass can return its own
   * InnerUnbinder subclass and add more views to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds everything needed to reverse bind: the target, plus the seventeen views whose listeners
   * must be removed.
   */
  protected static class InnerUnbinder<T extends OrderAcceptDetailActivity> implements Unbinder {
    /**
     * A null value here marks the bindings as already cleared. unbind sets it to null after the
     * first successful call.
     */
    private T target;

    /**
     * These view fields are package-visible and filled in by bind only, one per view that received
     * a click listener.
     */
    View ibBackView;

    View outDateView;

    View areaView;

    View clearAreaView;

    View depView;

    View personView;

    View priceOneView;

    View priceTwoView;

    View detailView;

    View returnDateView;

    View invoiceTypeView;

    View jsStyleView;

    View outstoreStyleView;

    View wlComView;

    View operateView;

    View clientPersonnelNameView;

    View fileView;

    /**
     * Only stores the target. The view fields are assigned afterwards by bind, so an unbinder used
     * before bind finishes would hold null views.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use check and the clearing of target cannot be skipped by a subclass,
     * which overrides unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // Read into a local so the check and the clearing below both use the same reference.
      T target = this.target;
      // A second unbind call, or any call after the first, fails here rather than touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Done before this.target is cleared, so that if unbind(T) throws, the bindings are not
      // marked as cleared.
      unbind(target);
      this.target = null;
    }

    /**
     * Protected so a subclass unbinder can override it. It must clear the base bindings too, or
     * the base views and listeners stay attached.
     */
    protected void unbind(T target) {
      // Removing the listener matters because the listener captures target. Leaving it in place
      // would keep the activity reachable through the view after unbind.
      ibBackView.setOnClickListener(null);
      // Fields are nulled in the same order they were bound. Each clickable view has its listener
      // removed before or alongside clearing its field.
      target.ibBack = null;
      target.tvTitle = null;
      target.tv_com_name = null;
      target.tv_date = null;
      target.tv_number = null;
      target.tv_client = null;
      target.tv_from = null;
      target.tv_payStyle = null;
      target.ll_getTime = null;
      target.tv_getTime = null;
      outDateView.setOnClickListener(null);
      target.tv_outDate = null;
      areaView.setOnClickListener(null);
      target.tv_area = null;
      clearAreaView.setOnClickListener(null);
      target.iv_clear_area = null;
      depView.setOnClickListener(null);
      target.tv_dep = null;
      personView.setOnClickListener(null);
      target.tv_person = null;
      priceOneView.setOnClickListener(null);
      target.rb_price_1 = null;
      priceTwoView.setOnClickListener(null);
      target.rb_price_2 = null;
      // Non-clickable views need only their field nulled because bind gave them no listener to
      // remove.
      target.cb_generate = null;
      detailView.setOnClickListener(null);
      target.tv_detail = null;
      target.mRecyclerView = null;
      target.et_remark = null;
      returnDateView.setOnClickListener(null);
      target.tv_return_date = null;
      invoiceTypeView.setOnClickListener(null);
      target.tv_invoice_type = null;
      jsStyleView.setOnClickListener(null);
      target.tv_js_style = null;
      outstoreStyleView.setOnClickListener(null);
      target.tv_outstore_style = null;
      wlComView.setOnClickListener(null);
      target.tv_wl_com = null;
      target.tv_sumNum = null;
      target.tv_sumMoney = null;
      target.tv_sumDivMoney = null;
      target.tv_sumJsMoney = null;
      operateView.setOnClickListener(null);
      target.tv_operate = null;
      target.ll_date_area = null;
      target.ll_dep_person = null;
      target.ll_return_date = null;
      // Cleared like the cast fields, although it was bound as a plain View.
      target.view_return_date = null;
      target.ll_address = null;
      target.rb_address_1 = null;
      target.rb_address_2 = null;
      target.et_tradePlace = null;
      clientPersonnelNameView.setOnClickListener(null);
      target.tv_clientPersonnelName = null;
      target.et_clientTel = null;
      target.et_clientMobile = null;
      target.et_clientAddress = null;
      target.iv_arrow_1 = null;
      target.iv_arrow_2 = null;
      target.iv_arrow_3 = null;
      target.iv_arrow_4 = null;
      target.iv_arrow_5 = null;
      target.iv_arrow_6 = null;
      // Last of the seventeen listener removals. After this line no view holds a reference back to
      // the target through this binder.
      fileView.setOnClickListener(null);
      target.tv_file = null;
    }
  }
}
