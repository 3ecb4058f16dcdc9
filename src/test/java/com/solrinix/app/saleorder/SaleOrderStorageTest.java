/*
 * Checks the stock-line picker for goods g1 on order so2. Saving before any quantity is set stops
 * with a toast. Adding one to the first line asks the server for the policy price of that line's
 * batch, and the next save posts saveOrderDetail, sets result code 2 and closes the screen.
 */
package com.solrinix.app.saleorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaleOrderStorageTest extends OfficeScreens {

    @Test
    public void aLineGivenAQuantityTakesThePolicyPriceAndIsSaved() {
        SaleOrderStorageActivity screen = open(SaleOrderStorageActivity.class, new Intent()
                .putExtra("parentId", "so2").putExtra("goodsId", "g1").putExtra("goodsName", "295/80R22.5 花纹A"));
        final RecyclerView lines = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        assertTrue(server.requests().contains("method=getOrderDetailAllByGoods"));

        click(screen.findViewById(R.id.btnSave));
        // No line has a quantity yet, so the save stops here with a toast and sends nothing.
        assertEquals("没有要保存的数据", ShadowToast.getTextOfLatestToast());

        // The add button on row 0 sets its quantity to 1, which triggers the price request for
        // batch b1.
        click(row(lines, 0).findViewById(R.id.iv_item_orders_add));
        waitFor(() -> server.requests().contains("method=getGoodsPolicyPrice"));
        assertTrue(server.requests().contains("goodsBatchId=b1") && server.requests().contains("num=1"));
        click(screen.findViewById(R.id.btnSave));
        // Result code 2 is set only when the save request has answered.
        waitFor(() -> shadowOf(screen).getResultCode() == 2);
        assertTrue(server.requests().contains("/PhoneOutStoreOrderAction.do {method=saveOrderDetail"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // After a successful save the screen finishes itself.
        assertTrue(screen.isFinishing());
    }
}
