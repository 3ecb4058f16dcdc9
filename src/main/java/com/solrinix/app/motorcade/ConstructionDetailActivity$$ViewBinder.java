/*
 * Looks up the views of a ConstructionDetailActivity layout, stores each one in a field of the
 * activity, and sends clicks on eight of them to the activity's onViewClicked. It can later undo
 * all of that. bind resolves each id through the Finder against the given source and casts the
 * view to the field's type. For each clickable view it also records the view in an InnerUnbinder,
 * so the listener can still be removed after the activity's field is cleared. The returned
 * unbinder is the only handle for clearing the bindings, and it works once; a second unbind
 * throws.
 */
package com.solrinix.app.motorcade;

import android.view.View;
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

import com.solrinix.app.view.HeaderGridView;
import com.solrinix.zhichengsoft.R;

import ysn.com.view.flowlayout2.FlowLayout2;

/**
 * The type parameter lets the same binder serve ConstructionDetailActivity or any subclass of it,
 * since every assignment goes through fields declared on that activity type.
 */
public class ConstructionDetailActivity$$ViewBinder<T extends com.solrinix.app.motorcade.ConstructionDetailActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView and castView, so a layout that lacks one of these ids, or
   * has it on a different view type, makes bind throw. The quoted strings only name the field or
   * method in that error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so each clickable view can be stored in it as
    // soon as it is found.
    ConstructionDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view2131297080;
    // The description names both the field and onViewClicked, so a missing view is reported as
    // breaking the click handler too.
    view2131297080 = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = finder.<ImageButton>castView(view2131297080, R.id.ib_back, "field 'ibBack'");
    // The view is kept here as well as on the target because unbind nulls the target field and
    // still needs this reference to detach the listener.
    unbinder.view2131297080 = view2131297080;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable step runs on
    // the main thread, so a quick double tap does not call onViewClicked twice.
    view2131297080.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views share this one handler, so the activity must tell them apart
        // by the id of v.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are only assigned to the target and are not recorded in the
    // unbinder; unbind releases them just by nulling the field.
    target.tvTitle = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDate = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvNumber = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.tvThisNumber = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_this_number, "field 'tvThisNumber'"), R.id.tv_this_number, "field 'tvThisNumber'");
    target.tvCartag = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_cartag, "field 'tvCartag'"), R.id.tv_cartag, "field 'tvCartag'");
    target.tvClient = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_client, "field 'tvClient'"), R.id.tv_client, "field 'tvClient'");
    target.tvCompany = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
    target.tv_install = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_install, "field 'tv_install'"), R.id.tv_install, "field 'tv_install'");
    target.tvDriver = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_driver, "field 'tvDriver'"), R.id.tv_driver, "field 'tvDriver'");
    target.tvPhone = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.tvLastDistance = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_last_distance, "field 'tvLastDistance'"), R.id.tv_last_distance, "field 'tvLastDistance'");
    target.tvCurrentDistance = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_current_distance, "field 'tvCurrentDistance'"), R.id.tv_current_distance, "field 'tvCurrentDistance'");
    target.tvRemark = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
    // castView checks that the found view really is a RecyclerView before the field gets it, so a
    // wrong view type fails here rather than later in the activity.
    target.rvService = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.rv_service, "field 'rvService'"), R.id.rv_service, "field 'rvService'");
    target.tv_baofei = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_baofei, "field 'tv_baofei'"), R.id.tv_baofei, "field 'tv_baofei'");
    // HeaderGridView is the app's own view class, and the cast is checked the same way as for
    // platform views.
    target.uploadGridView = finder.<HeaderGridView>castView(finder.<View>findRequiredView(source, R.id.grid_upload_pictures, "field 'uploadGridView'"), R.id.grid_upload_pictures, "field 'uploadGridView'");
    target.rvNew = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.rv_new, "field 'rvNew'"), R.id.rv_new, "field 'rvNew'");
    target.ll_baofei = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_baofei, "field 'll_baofei'"), R.id.ll_baofei, "field 'll_baofei'");
    // The operate view follows the same pattern as the back button: a field assignment, a stored
    // reference in the unbinder, and a debounced click listener.
    View view2131300714;
    view2131300714 = finder.findRequiredView(source, R.id.tv_operate, "field 'tv_operate' and method 'onViewClicked'");
    target.tv_operate = finder.<TextView>castView(view2131300714, R.id.tv_operate, "field 'tv_operate'");
    unbinder.view2131300714 = view2131300714;
    view2131300714.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_driver_aff = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.img_driver_aff, "field 'img_driver_aff'"), R.id.img_driver_aff, "field 'img_driver_aff'");
    target.ll_driver_aff = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_driver_aff, "field 'll_driver_aff'"), R.id.ll_driver_aff, "field 'll_driver_aff'");
    View view2131299893;
    // The cancel view is wired the same way, so its clicks also reach onViewClicked, which must
    // branch on the id.
    view2131299893 = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = finder.<TextView>castView(view2131299893, R.id.tv_cancel, "field 'tv_cancel'");
    unbinder.view2131299893 = view2131299893;
    view2131299893.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLunwei = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_lunwei, "field 'tvLunwei'"), R.id.tv_lunwei, "field 'tvLunwei'");
    View view2131300273;
    // The good-name text view takes clicks as well as showing text.
    view2131300273 = finder.findRequiredView(source, R.id.tv_goodname, "field 'tvGoodname' and method 'onViewClicked'");
    target.tvGoodname = finder.<TextView>castView(view2131300273, R.id.tv_goodname, "field 'tvGoodname'");
    unbinder.view2131300273 = view2131300273;
    view2131300273.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvType = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    // Assignments happen in order. If a later lookup throws, the fields set before it stay set,
    // and no unbinder is returned that could clear them.
    target.etBarCode = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_barCode, "field 'etBarCode'"), R.id.et_barCode, "field 'etBarCode'");
    target.etTyreNum = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_tyreNum, "field 'etTyreNum'"), R.id.et_tyreNum, "field 'etTyreNum'");
    View view2131301341;
    // The work-service date view is clickable, unlike the edit fields around it.
    view2131301341 = finder.findRequiredView(source, R.id.tv_workServiceDates, "field 'tvWorkServiceDates' and method 'onViewClicked'");
    target.tvWorkServiceDates = finder.<TextView>castView(view2131301341, R.id.tv_workServiceDates, "field 'tvWorkServiceDates'");
    unbinder.view2131301341 = view2131301341;
    view2131301341.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCurrPatternDepth = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_currPatternDepth, "field 'etCurrPatternDepth'"), R.id.et_currPatternDepth, "field 'etCurrPatternDepth'");
    target.etPressure = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_pressure, "field 'etPressure'"), R.id.et_pressure, "field 'etPressure'");
    View view2131300648;
    // Both next-date views below are clickable, each with its own listener instance and its own
    // field in the unbinder.
    view2131300648 = finder.findRequiredView(source, R.id.tv_nextFacadeCheckDate, "field 'tvNextFacadeCheckDate' and method 'onViewClicked'");
    target.tvNextFacadeCheckDate = finder.<TextView>castView(view2131300648, R.id.tv_nextFacadeCheckDate, "field 'tvNextFacadeCheckDate'");
    unbinder.view2131300648 = view2131300648;
    view2131300648.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view2131300651;
    view2131300651 = finder.findRequiredView(source, R.id.tv_nextSetupDate, "field 'tvNextSetupDate' and method 'onViewClicked'");
    target.tvNextSetupDate = finder.<TextView>castView(view2131300651, R.id.tv_nextSetupDate, "field 'tvNextSetupDate'");
    unbinder.view2131300651 = view2131300651;
    view2131300651.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridUploadServicePictures = finder.<HeaderGridView>castView(finder.<View>findRequiredView(source, R.id.grid_upload_service_pictures, "field 'gridUploadServicePictures'"), R.id.grid_upload_service_pictures, "field 'gridUploadServicePictures'");
    target.llService = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_service, "field 'llService'"), R.id.ll_service, "field 'llService'");
    View view2131297172;
    // img_scan is the only ImageView here that gets a click listener; the four arrow images bound
    // next do not.
    view2131297172 = finder.findRequiredView(source, R.id.img_scan, "field 'img_scan' and method 'onViewClicked'");
    target.img_scan = finder.<ImageView>castView(view2131297172, R.id.img_scan, "field 'img_scan'");
    unbinder.view2131297172 = view2131297172;
    view2131297172.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_arrow1 = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.img_arrow1, "field 'img_arrow1'"), R.id.img_arrow1, "field 'img_arrow1'");
    target.img_arrow2 = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.img_arrow2, "field 'img_arrow2'"), R.id.img_arrow2, "field 'img_arrow2'");
    target.img_arrow3 = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.img_arrow3, "field 'img_arrow3'"), R.id.img_arrow3, "field 'img_arrow3'");
    target.img_arrow4 = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.img_arrow4, "field 'img_arrow4'"), R.id.img_arrow4, "field 'img_arrow4'");
    target.ll_sign_affire = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_sign_affire, "field 'll_sign_affire'"), R.id.ll_sign_affire, "field 'll_sign_affire'");
    target.ll_newtire = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_newtire, "field 'll_newtire'"), R.id.ll_newtire, "field 'll_newtire'");
    // FlowLayout2 comes from an external library, and it is bound with the same required lookup
    // and checked cast.
    target.flowlayout_service = finder.<FlowLayout2>castView(finder.<View>findRequiredView(source, R.id.flowlayout_service, "field 'flowlayout_service'"), R.id.flowlayout_service, "field 'flowlayout_service'");
    target.flowlayoutAsk = finder.<FlowLayout2>castView(finder.<View>findRequiredView(source, R.id.flowlayout_ask, "field 'flowlayoutAsk'"), R.id.flowlayout_ask, "field 'flowlayoutAsk'");
    target.ll_goods = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_goods, "field 'll_goods'"), R.id.ll_goods, "field 'll_goods'");
    // The caller must keep this unbinder to release the views; bind keeps no reference to it.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass that overrides
   * unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the eight clickable views, which are needed to detach listeners once the
   * target's fields are gone.
   */
  protected static class InnerUnbinder<T extends com.solrinix.app.motorcade.ConstructionDetailActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    /**
     * These view fields are package-visible so bind can assign them directly while it looks views
     * up.
     */
    View view2131297080;

    View view2131300714;

    View view2131299893;

    View view2131300273;

    View view2131301341;

    View view2131300648;

    View view2131300651;

    View view2131297172;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind; after the first call target is null, so a second call
      // fails here instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // target is cleared only after the fields are cleared. If unbind(target) throws, target
      // stays set and a later call will try again.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned and removes the eight click listeners. Each listener
     * captures target, so removing it stops the view from keeping the activity reachable.
     */
    protected void unbind(T target) {
      // The listener is removed through the stored view, because the next line nulls the
      // activity's own reference to it.
      view2131297080.setOnClickListener(null);
      target.ibBack = null;
      target.tvTitle = null;
      target.tvDate = null;
      target.tvNumber = null;
      target.tvThisNumber = null;
      target.tvCartag = null;
      target.tvClient = null;
      target.tvCompany = null;
      target.tv_install = null;
      target.tvDriver = null;
      target.tvPhone = null;
      target.tvLastDistance = null;
      target.tvCurrentDistance = null;
      target.tvRemark = null;
      target.rvService = null;
      target.tv_baofei = null;
      target.uploadGridView = null;
      target.rvNew = null;
      target.ll_baofei = null;
      // Each stored clickable view has its listener removed just before its matching target field
      // is nulled, in the same order bind assigned them.
      view2131300714.setOnClickListener(null);
      target.tv_operate = null;
      target.img_driver_aff = null;
      target.ll_driver_aff = null;
      view2131299893.setOnClickListener(null);
      target.tv_cancel = null;
      target.tvLunwei = null;
      view2131300273.setOnClickListener(null);
      target.tvGoodname = null;
      target.tvType = null;
      target.etBarCode = null;
      target.etTyreNum = null;
      view2131301341.setOnClickListener(null);
      target.tvWorkServiceDates = null;
      target.etCurrPatternDepth = null;
      target.etPressure = null;
      view2131300648.setOnClickListener(null);
      target.tvNextFacadeCheckDate = null;
      view2131300651.setOnClickListener(null);
      target.tvNextSetupDate = null;
      target.gridUploadServicePictures = null;
      target.llService = null;
      // img_scan is the last of the eight stored views to have its listener removed.
      view2131297172.setOnClickListener(null);
      target.img_scan = null;
      target.img_arrow1 = null;
      target.img_arrow2 = null;
      target.img_arrow3 = null;
      target.img_arrow4 = null;
      target.ll_sign_affire = null;
      target.ll_newtire = null;
      target.flowlayout_service = null;
      target.flowlayoutAsk = null;
      // After this line, every view reference that bind put on the target has been dropped; the
      // unbinder itself still holds the eight clickable views.
      target.ll_goods = null;
    }
  }
}
