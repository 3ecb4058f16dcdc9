/*
 * Connects SaleOrderAddActivity's view fields and its single click handler to the views of a
 * layout, and later undoes that connection. bind looks up each view by resource id through the
 * Finder and casts it into the matching field of the target. For clickable views it also installs
 * a debouncing listener that forwards to target.onViewClicked. Each view given a listener is also
 * stored in an InnerUnbinder, which bind returns. Calling unbind on that object clears those
 * listeners and nulls the bound fields; a second call throws. bind must run once the layout
 * exists, because a missing or mistyped view throws at once.
 */
package com.solrinix.app.saleorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

/**
 * Binder for SaleOrderAddActivity or any subclass of it, since T is bounded by that type. One
 * instance can bind many targets: it keeps no state of its own, and all per-binding state lives in
 * the InnerUnbinder that each bind call creates.
 */
public class SaleOrderAddActivity$$ViewBinder<T extends SaleOrderAddActivity> implements ViewBinder<T> {
  /**
   * Resolves every view from source in one fixed order and assigns it into target. Any failure
   * aborts the whole bind, leaving some fields set and the rest untouched. Finder decides how
   * source is searched, so the same code serves whatever container the activity's layout lives in.
   * The returned Unbinder is the only handle that can later release these bindings, so callers
   * must keep it.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup, because each view that gets a click listener is recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Display-only view with no listener, so it is not recorded in the unbinder. findRequiredView
    // throws if the id is absent, and castView throws if the view does not fit the field's type.
    // The quoted text only names the member in that error message.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    // One local reused for every clickable view. Its value is copied into the unbinder before the
    // next lookup overwrites it, so each assignment below must keep that order.
    View view;
    // The description names both the field and the handler, so an error message for a missing
    // tv_print says which of the two needed it.
    view = finder.findRequiredView(source, R.id.tv_print, "field 'tv_print' and method 'onViewClicked'");
    target.tv_print = finder.castView(view, R.id.tv_print, "field 'tv_print'");
    // Kept in the unbinder because target.tv_print is nulled during unbind. The unbinder's own
    // reference still lets it clear the listener afterwards.
    unbinder.tvPrintView = view;
    // In Butterknife, DebouncingOnClickListener drops a click that arrives before a previous
    // debounced click has been re-enabled on the main thread. This stops a fast double tap from
    // running onViewClicked twice. The anonymous class captures target, so the view holds the
    // activity until this listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in this method calls the same handler with the clicked view.
        // onViewClicked therefore has to tell the views apart itself, for example by their id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern repeats for each clickable view: look it up, cast it into the field, record it
    // in the unbinder, then attach a forwarding listener.
    view = finder.findRequiredView(source, R.id.tv_com, "field 'tv_com' and method 'onViewClicked'");
    target.tv_com = finder.castView(view, R.id.tv_com, "field 'tv_com'");
    unbinder.tvComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_com, "field 'iv_clear_com' and method 'onViewClicked'");
    target.iv_clear_com = finder.castView(view, R.id.iv_clear_com, "field 'iv_clear_com'");
    unbinder.ivClearComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_date is clickable, while tv_number just after it is only assigned and never gets a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    unbinder.tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click handling here, so neither the unbinder nor unbind touches this view beyond nulling
    // the field.
    target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_client, "field 'tv_client' and method 'onViewClicked'");
    target.tv_client = finder.castView(view, R.id.tv_client, "field 'tv_client'");
    unbinder.tvClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_client, "field 'iv_clear_client' and method 'onViewClicked'");
    target.iv_clear_client = finder.castView(view, R.id.iv_clear_client, "field 'iv_clear_client'");
    unbinder.ivClearClientView = view;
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
    view = finder.findRequiredView(source, R.id.iv_clear_comDepartment, "field 'iv_clear_comDepartment' and method 'onViewClicked'");
    target.iv_clear_comDepartment = finder.castView(view, R.id.iv_clear_comDepartment, "field 'iv_clear_comDepartment'");
    unbinder.ivClearComDepartmentView = view;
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
    view = finder.findRequiredView(source, R.id.iv_clear_comPersonnel, "field 'iv_clear_comPersonnel' and method 'onViewClicked'");
    target.iv_clear_comPersonnel = finder.castView(view, R.id.iv_clear_comPersonnel, "field 'iv_clear_comPersonnel'");
    unbinder.ivClearComPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendMode, "field 'tv_sendMode' and method 'onViewClicked'");
    target.tv_sendMode = finder.castView(view, R.id.tv_sendMode, "field 'tv_sendMode'");
    unbinder.tvSendModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_sendMode, "field 'iv_clear_sendMode' and method 'onViewClicked'");
    target.iv_clear_sendMode = finder.castView(view, R.id.iv_clear_sendMode, "field 'iv_clear_sendMode'");
    unbinder.ivClearSendModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sellSettlementWay, "field 'tv_sellSettlementWay' and method 'onViewClicked'");
    target.tv_sellSettlementWay = finder.castView(view, R.id.tv_sellSettlementWay, "field 'tv_sellSettlementWay'");
    unbinder.tvSellSettlementWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_sellSettlementWay, "field 'iv_clear_sellSettlementWay' and method 'onViewClicked'");
    target.iv_clear_sellSettlementWay = finder.castView(view, R.id.iv_clear_sellSettlementWay, "field 'iv_clear_sellSettlementWay'");
    unbinder.ivClearSellSettlementWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_phone is only cast into its field; any typing or focus handling for it is not set up
    // here.
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.tv_base, "field 'tv_base' and method 'onViewClicked'");
    target.tv_base = finder.castView(view, R.id.tv_base, "field 'tv_base'");
    unbinder.tvBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_base, "field 'iv_clear_base' and method 'onViewClicked'");
    target.iv_clear_base = finder.castView(view, R.id.iv_clear_base, "field 'iv_clear_base'");
    unbinder.ivClearBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next six views are display or input fields with no listener: two editors and four totals
    // labels. Each still throws if missing, so every one must exist in the layout.
    target.et_address = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'et_address'"), R.id.et_address, "field 'et_address'");
    target.et_remark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'"), R.id.et_remark, "field 'et_remark'");
    target.tv_totalCount = finder.castView(finder.findRequiredView(source, R.id.tv_totalCount, "field 'tv_totalCount'"), R.id.tv_totalCount, "field 'tv_totalCount'");
    target.tv_totalMoney = finder.castView(finder.findRequiredView(source, R.id.tv_totalMoney, "field 'tv_totalMoney'"), R.id.tv_totalMoney, "field 'tv_totalMoney'");
    target.tv_sumCostTotal = finder.castView(finder.findRequiredView(source, R.id.tv_sumCostTotal, "field 'tv_sumCostTotal'"), R.id.tv_sumCostTotal, "field 'tv_sumCostTotal'");
    target.tv_sumMaoli = finder.castView(finder.findRequiredView(source, R.id.tv_sumMaoli, "field 'tv_sumMaoli'"), R.id.tv_sumMaoli, "field 'tv_sumMaoli'");
    // tv_addGoods, btnSave, btnSubmit and btn_cancelfinish all go through the same onViewClicked,
    // so the handler's branch for each id decides what they do.
    view = finder.findRequiredView(source, R.id.tv_addGoods, "field 'tv_addGoods' and method 'onViewClicked'");
    target.tv_addGoods = finder.castView(view, R.id.tv_addGoods, "field 'tv_addGoods'");
    unbinder.tvAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    unbinder.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    unbinder.btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancelfinish, "field 'btn_cancelfinish' and method 'onViewClicked'");
    target.btn_cancelfinish = finder.castView(view, R.id.btn_cancelfinish, "field 'btn_cancelfinish'");
    unbinder.btnCancelfinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A RecyclerView-typed field, judging by castView's target type; an adapter or layout manager
    // is not set here. The three layout fields after it are plain containers with no listener.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    target.ll_fengdu = finder.castView(finder.findRequiredView(source, R.id.ll_fengdu, "field 'll_fengdu'"), R.id.ll_fengdu, "field 'll_fengdu'");
    target.ll_zc = finder.castView(finder.findRequiredView(source, R.id.ll_zc, "field 'll_zc'"), R.id.ll_zc, "field 'll_zc'");
    view = finder.findRequiredView(source, R.id.tv_invoiceType, "field 'tv_invoiceType' and method 'onViewClicked'");
    target.tv_invoiceType = finder.castView(view, R.id.tv_invoiceType, "field 'tv_invoiceType'");
    unbinder.tvInvoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_invoiceType, "field 'iv_clear_invoiceType' and method 'onViewClicked'");
    target.iv_clear_invoiceType = finder.castView(view, R.id.iv_clear_invoiceType, "field 'iv_clear_invoiceType'");
    unbinder.ivClearInvoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_radiateArea, "field 'tv_radiateArea' and method 'onViewClicked'");
    target.tv_radiateArea = finder.castView(view, R.id.tv_radiateArea, "field 'tv_radiateArea'");
    unbinder.tvRadiateAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_radiateArea, "field 'iv_clear_radiateArea' and method 'onViewClicked'");
    target.iv_clear_radiateArea = finder.castView(view, R.id.iv_clear_radiateArea, "field 'iv_clear_radiateArea'");
    unbinder.ivClearRadiateAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logisticsCom, "field 'tv_logisticsCom' and method 'onViewClicked'");
    target.tv_logisticsCom = finder.castView(view, R.id.tv_logisticsCom, "field 'tv_logisticsCom'");
    unbinder.tvLogisticsComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_logisticsCom, "field 'iv_clear_logisticsCom' and method 'onViewClicked'");
    target.iv_clear_logisticsCom = finder.castView(view, R.id.iv_clear_logisticsCom, "field 'iv_clear_logisticsCom'");
    unbinder.ivClearLogisticsComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A container, not a text view, receives a click listener here. The whole ll_expend area
    // therefore acts as one tap target, while tv_expend and iv_expend inside it are bound without
    // listeners.
    view = finder.findRequiredView(source, R.id.ll_expend, "field 'll_expend' and method 'onViewClicked'");
    target.ll_expend = finder.castView(view, R.id.ll_expend, "field 'll_expend'");
    unbinder.llExpendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two sit without listeners; a tap on them reaches onViewClicked only if the click
    // propagates to ll_expend.
    target.tv_expend = finder.castView(finder.findRequiredView(source, R.id.tv_expend, "field 'tv_expend'"), R.id.tv_expend, "field 'tv_expend'");
    target.iv_expend = finder.castView(finder.findRequiredView(source, R.id.iv_expend, "field 'iv_expend'"), R.id.iv_expend, "field 'iv_expend'");
    view = finder.findRequiredView(source, R.id.tv_linkPersonnel, "field 'tv_linkPersonnel' and method 'onViewClicked'");
    target.tv_linkPersonnel = finder.castView(view, R.id.tv_linkPersonnel, "field 'tv_linkPersonnel'");
    unbinder.tvLinkPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_linkPersonnel, "field 'iv_clear_linkPersonnel' and method 'onViewClicked'");
    target.iv_clear_linkPersonnel = finder.castView(view, R.id.iv_clear_linkPersonnel, "field 'iv_clear_linkPersonnel'");
    unbinder.ivClearLinkPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through rl_base, every view is assigned with no listener: the _zc editors, the
    // _must markers, and the base-section views. All of them are still required.
    target.et_phone_zc = finder.castView(finder.findRequiredView(source, R.id.et_phone_zc, "field 'et_phone_zc'"), R.id.et_phone_zc, "field 'et_phone_zc'");
    target.et_address_zc = finder.castView(finder.findRequiredView(source, R.id.et_address_zc, "field 'et_address_zc'"), R.id.et_address_zc, "field 'et_address_zc'");
    target.et_remark_zc = finder.castView(finder.findRequiredView(source, R.id.et_remark_zc, "field 'et_remark_zc'"), R.id.et_remark_zc, "field 'et_remark_zc'");
    target.et_summary_zc = finder.castView(finder.findRequiredView(source, R.id.et_summary_zc, "field 'et_summary_zc'"), R.id.et_summary_zc, "field 'et_summary_zc'");
    target.tv_sendMode_must = finder.castView(finder.findRequiredView(source, R.id.tv_sendMode_must, "field 'tv_sendMode_must'"), R.id.tv_sendMode_must, "field 'tv_sendMode_must'");
    target.tv_sellSettlementWay_must = finder.castView(finder.findRequiredView(source, R.id.tv_sellSettlementWay_must, "field 'tv_sellSettlementWay_must'"), R.id.tv_sellSettlementWay_must, "field 'tv_sellSettlementWay_must'");
    target.tv_invoiceType_must = finder.castView(finder.findRequiredView(source, R.id.tv_invoiceType_must, "field 'tv_invoiceType_must'"), R.id.tv_invoiceType_must, "field 'tv_invoiceType_must'");
    target.tv_radiateArea_must = finder.castView(finder.findRequiredView(source, R.id.tv_radiateArea_must, "field 'tv_radiateArea_must'"), R.id.tv_radiateArea_must, "field 'tv_radiateArea_must'");
    target.ll_cost_maoli = finder.castView(finder.findRequiredView(source, R.id.ll_cost_maoli, "field 'll_cost_maoli'"), R.id.ll_cost_maoli, "field 'll_cost_maoli'");
    target.tv_title_base = finder.castView(finder.findRequiredView(source, R.id.tv_title_base, "field 'tv_title_base'"), R.id.tv_title_base, "field 'tv_title_base'");
    target.tv_must_base = finder.castView(finder.findRequiredView(source, R.id.tv_must_base, "field 'tv_must_base'"), R.id.tv_must_base, "field 'tv_must_base'");
    target.rl_base = finder.castView(finder.findRequiredView(source, R.id.rl_base, "field 'rl_base'"), R.id.rl_base, "field 'rl_base'");
    // tv_delete is the last view bound to both a field and the handler.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    unbinder.tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the click handler only: the activity has no field for this view, so the unbinder's
    // reference is the only one kept here. The description therefore mentions just the method.
    view = finder.findRequiredView(source, R.id.ib_baseactivity_back, "method 'onViewClicked'");
    unbinder.ibBaseactivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Returned only after every lookup succeeds; a failure above throws before the caller gets any
    // handle.
    return unbinder;
  }

  /**
   * Overridable hook, so a binder for a subclass of the activity can return its own InnerUnbinder
   * subclass that releases extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus one reference per view that received a listener, so unbind can reach
   * those views even after the target's fields are nulled. bind fills its package-visible fields
   * directly.
   */
  protected static class InnerUnbinder<T extends SaleOrderAddActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Setting it to null is what marks the
     * bindings as released.
     */
    private T target;

    /**
     * One field per clickable view, in the order bind records them. A view added to bind with a
     * listener needs a matching field here and a matching clear in unbind(T).
     */
    View tvPrintView;

    View tvComView;

    View ivClearComView;

    View tvDateView;

    View tvClientView;

    View ivClearClientView;

    View tvComDepartmentView;

    View ivClearComDepartmentView;

    View tvComPersonnelView;

    View ivClearComPersonnelView;

    View tvSendModeView;

    View ivClearSendModeView;

    View tvSellSettlementWayView;

    View ivClearSellSettlementWayView;

    View tvBaseView;

    View ivClearBaseView;

    View tvAddGoodsView;

    View btnSaveView;

    View btnSubmitView;

    View btnCancelfinishView;

    View tvInvoiceTypeView;

    View ivClearInvoiceTypeView;

    View tvRadiateAreaView;

    View ivClearRadiateAreaView;

    View tvLogisticsComView;

    View ivClearLogisticsComView;

    View llExpendView;

    View tvLinkPersonnelView;

    View ivClearLinkPersonnelView;

    View tvDeleteView;

    /**
     * The back button's only reference in this code; unbind uses it to clear the listener.
     */
    View ibBaseactivityBackView;

    /**
     * Only bind, through createUnbinder, is expected to call this, and the view fields are filled
     * in afterwards.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only guard cannot be bypassed by a subclass; subclasses override
     * unbind(T) instead.
     */
    @Override public final void unbind() {
      // A second call finds target already null and throws IllegalStateException rather than
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Runs before target is cleared, because unbind(T) needs the target to null its fields. If
      // it throws, target stays set and another call may retry.
      unbind(target);
      target = null;
    }

    /**
     * Releases every binding made in bind. It uses the views held by this object for listeners and
     * the target's fields for the rest. A subclass overriding this should call super so none of
     * these steps are skipped.
     */
    protected void unbind(T target) {
      // Views without listeners only need the target's field nulled.
      target.tv_title = null;
      // Removing the listener drops the captured reference to target, so a view that outlives this
      // screen no longer keeps the activity reachable. After this, clicks on tv_print do nothing.
      tvPrintView.setOnClickListener(null);
      target.tv_print = null;
      tvComView.setOnClickListener(null);
      target.tv_com = null;
      ivClearComView.setOnClickListener(null);
      target.iv_clear_com = null;
      tvDateView.setOnClickListener(null);
      target.tv_date = null;
      // tv_number had no listener, so it has no unbinder field to clear.
      target.tv_number = null;
      tvClientView.setOnClickListener(null);
      target.tv_client = null;
      ivClearClientView.setOnClickListener(null);
      target.iv_clear_client = null;
      tvComDepartmentView.setOnClickListener(null);
      target.tv_comDepartment = null;
      ivClearComDepartmentView.setOnClickListener(null);
      target.iv_clear_comDepartment = null;
      tvComPersonnelView.setOnClickListener(null);
      target.tv_comPersonnel = null;
      ivClearComPersonnelView.setOnClickListener(null);
      target.iv_clear_comPersonnel = null;
      tvSendModeView.setOnClickListener(null);
      target.tv_sendMode = null;
      ivClearSendModeView.setOnClickListener(null);
      target.iv_clear_sendMode = null;
      tvSellSettlementWayView.setOnClickListener(null);
      target.tv_sellSettlementWay = null;
      ivClearSellSettlementWayView.setOnClickListener(null);
      target.iv_clear_sellSettlementWay = null;
      // et_phone only gets its field nulled, matching how bind set it up.
      target.et_phone = null;
      tvBaseView.setOnClickListener(null);
      target.tv_base = null;
      ivClearBaseView.setOnClickListener(null);
      target.iv_clear_base = null;
      target.et_address = null;
      target.et_remark = null;
      // The four totals labels and the containers further down are simple field clears, with no
      // listener step.
      target.tv_totalCount = null;
      target.tv_totalMoney = null;
      target.tv_sumCostTotal = null;
      target.tv_sumMaoli = null;
      tvAddGoodsView.setOnClickListener(null);
      target.tv_addGoods = null;
      btnSaveView.setOnClickListener(null);
      target.btnSave = null;
      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
      btnCancelfinishView.setOnClickListener(null);
      target.btn_cancelfinish = null;
      target.mRecyclerView = null;
      target.ll_bottom = null;
      target.ll_fengdu = null;
      target.ll_zc = null;
      tvInvoiceTypeView.setOnClickListener(null);
      target.tv_invoiceType = null;
      ivClearInvoiceTypeView.setOnClickListener(null);
      target.iv_clear_invoiceType = null;
      tvRadiateAreaView.setOnClickListener(null);
      target.tv_radiateArea = null;
      ivClearRadiateAreaView.setOnClickListener(null);
      target.iv_clear_radiateArea = null;
      tvLogisticsComView.setOnClickListener(null);
      target.tv_logisticsCom = null;
      ivClearLogisticsComView.setOnClickListener(null);
      target.iv_clear_logisticsCom = null;
      // The container with a listener is cleared like the others; its two child views just below
      // only lose their fields.
      llExpendView.setOnClickListener(null);
      target.ll_expend = null;
      target.tv_expend = null;
      target.iv_expend = null;
      tvLinkPersonnelView.setOnClickListener(null);
      target.tv_linkPersonnel = null;
      ivClearLinkPersonnelView.setOnClickListener(null);
      target.iv_clear_linkPersonnel = null;
      // From here to rl_base, each line reverses a field-only binding from bind, in the same
      // order.
      target.et_phone_zc = null;
      target.et_address_zc = null;
      target.et_remark_zc = null;
      target.et_summary_zc = null;
      target.tv_sendMode_must = null;
      target.tv_sellSettlementWay_must = null;
      target.tv_invoiceType_must = null;
      target.tv_radiateArea_must = null;
      target.ll_cost_maoli = null;
      target.tv_title_base = null;
      target.tv_must_base = null;
      target.rl_base = null;
      // Last field-and-listener pair; after this, each view that bind gave a listener has had it
      // removed except the back button, handled next.
      tvDeleteView.setOnClickListener(null);
      target.tv_delete = null;
      // No target field exists for this view, so clearing the listener is the whole release. The
      // unbinder's own view fields are not nulled, so they still hold their views until this
      // object is discarded.
      ibBaseactivityBackView.setOnClickListener(null);
    }
  }
}
