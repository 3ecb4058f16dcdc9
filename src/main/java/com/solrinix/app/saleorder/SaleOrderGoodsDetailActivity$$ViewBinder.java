/*
 * Wires SaleOrderGoodsDetailActivity's view fields and its back-button click to views looked up in
 * a source, and undoes that wiring on request. bind looks up each required view by resource id,
 * casts it to the field's declared type and assigns it to the target. It then attaches a
 * debouncing click listener to the back button that forwards to the target's onViewClicked. The
 * returned InnerUnbinder keeps the target and the back-button view, so that unbind can null every
 * assigned field and detach the listener, and it allows only one call.
 */
package com.solrinix.app.saleorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.solrinix.zhichengsoft.R;

public class SaleOrderGoodsDetailActivity$$ViewBinder<T extends SaleOrderGoodsDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the back-button view can be stored on it while its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the member in the error raised when the id is absent from the
    // source or the cast to the field's type fails.
    target.tv_goodsName = finder.castView(finder.findRequiredView(source, R.id.tv_goodsName, "field 'tv_goodsName'"), R.id.tv_goodsName, "field 'tv_goodsName'");
    target.tv_comWarehouse = finder.castView(finder.findRequiredView(source, R.id.tv_comWarehouse, "field 'tv_comWarehouse'"), R.id.tv_comWarehouse, "field 'tv_comWarehouse'");
    target.tv_comStorage = finder.castView(finder.findRequiredView(source, R.id.tv_comStorage, "field 'tv_comStorage'"), R.id.tv_comStorage, "field 'tv_comStorage'");
    target.tv_batch = finder.castView(finder.findRequiredView(source, R.id.tv_batch, "field 'tv_batch'"), R.id.tv_batch, "field 'tv_batch'");
    target.tv_buyNum = finder.castView(finder.findRequiredView(source, R.id.tv_buyNum, "field 'tv_buyNum'"), R.id.tv_buyNum, "field 'tv_buyNum'");
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_money = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    target.tv_couponStyle = finder.castView(finder.findRequiredView(source, R.id.tv_couponStyle, "field 'tv_couponStyle'"), R.id.tv_couponStyle, "field 'tv_couponStyle'");
    target.tv_coupon_title = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tv_coupon_title'"), R.id.tv_coupon_title, "field 'tv_coupon_title'");
    target.tv_coupon = finder.castView(finder.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon'"), R.id.tv_coupon, "field 'tv_coupon'");
    target.tv_settle_price = finder.castView(finder.findRequiredView(source, R.id.tv_settle_price, "field 'tv_settle_price'"), R.id.tv_settle_price, "field 'tv_settle_price'");
    target.tv_settle_money = finder.castView(finder.findRequiredView(source, R.id.tv_settle_money, "field 'tv_settle_money'"), R.id.tv_settle_money, "field 'tv_settle_money'");
    target.ll_couponStyle = finder.castView(finder.findRequiredView(source, R.id.ll_couponStyle, "field 'll_couponStyle'"), R.id.ll_couponStyle, "field 'll_couponStyle'");
    target.ll_coupon = finder.castView(finder.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon'"), R.id.ll_coupon, "field 'll_coupon'");
    // The back button is looked up only to attach the click handler, so no field of the target
    // holds it.
    view = finder.findRequiredView(source, R.id.ib_baseactivity_back, "method 'onViewClicked'");
    // Kept on the unbinder because unbind needs this view to remove the listener.
    unbinder.ibBaseactivityBack = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SaleOrderGoodsDetailActivity> implements Unbinder {
    private T target;

    View ibBaseactivityBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the null check and the clearing of target always wrap the overridable
     * unbind(T); a second call finds target null and throws.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulling the fields stops the activity from holding views after unbinding.
     */
    protected void unbind(T target) {
      target.tv_goodsName = null;
      target.tv_comWarehouse = null;
      target.tv_comStorage = null;
      target.tv_batch = null;
      target.tv_buyNum = null;
      target.tv_price = null;
      target.tv_money = null;
      target.tv_couponStyle = null;
      target.tv_coupon_title = null;
      target.tv_coupon = null;
      target.tv_settle_price = null;
      target.tv_settle_money = null;
      target.ll_couponStyle = null;
      target.ll_coupon = null;

      // The listener captures the target, so detaching it stops the view from keeping a reference
      // to the activity.
      ibBaseactivityBack.setOnClickListener(null);
    }
  }
}
