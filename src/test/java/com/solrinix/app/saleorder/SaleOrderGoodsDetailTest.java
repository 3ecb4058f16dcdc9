/*
 * Checks the order-line detail screen in two modes. Without isChuku it asks the order action and
 * shows a discount-rate row; with isChuku true it asks the out-store action, and for a line
 * without a discount mode both discount rows are hidden.
 */
package com.solrinix.app.saleorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaleOrderGoodsDetailTest extends OfficeScreens {

    @Test
    public void orderLineShowsItsDiscountRateRow() {
        final SaleOrderGoodsDetailActivity screen = open(SaleOrderGoodsDetailActivity.class, new Intent().putExtra("detailId", "d1"));
        final View root = screen.getWindow().getDecorView();
        // The goods name filling in marks the detail as loaded.
        waitFor(() -> !text(root, R.id.tv_goodsName).isEmpty());
        // The request log puts the action path first and then its parameters in braces, so this
        // matches both the path and the method.
        assertTrue(server.requests().contains("/PhoneOutStoreOrderAction.do {method=getOrderDetailByGoods"));
        assertTrue(server.requests().contains("id=d1"));
        assertEquals("95%", text(root, R.id.tv_coupon));
        assertEquals("折  扣  率: ", text(root, R.id.tv_coupon_title));
        assertEquals("3800", text(root, R.id.tv_settle_money));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_coupon).getVisibility());
    }

    @Test
    public void outboundLineWithoutDiscountModeHidesTheDiscountRows() {
        final SaleOrderGoodsDetailActivity screen = open(SaleOrderGoodsDetailActivity.class,
                new Intent().putExtra("detailId", "d2").putExtra("isChuku", true));
        final View root = screen.getWindow().getDecorView();
        waitFor(() -> !text(root, R.id.tv_goodsName).isEmpty());
        // The same method on the out-store path shows that isChuku picks the other action.
        assertTrue(server.requests().contains("/PhoneOutStoreAction.do {method=getOrderDetailByGoods"));
        assertEquals(View.GONE, root.findViewById(R.id.ll_coupon).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_couponStyle).getVisibility());
    }
}
