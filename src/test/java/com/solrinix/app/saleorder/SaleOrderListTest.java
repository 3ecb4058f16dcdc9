/*
 * Checks the sale-order list: two rows, the count and money totals, and a print state on each row.
 * Row 0 shows its print button and row 1 hides it. Tapping row 1 opens the order form with that
 * order's id and finish flag.
 */
package com.solrinix.app.saleorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaleOrderListTest extends OfficeScreens {

    @Test
    public void ordersShowTheirTotalsAndOnlyCheckedOnesPrint() {
        SaleOrderListActivity screen = open(SaleOrderListActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(server.requests().contains("/PhoneOutStoreOrderAction.do {method=getOutStoreOrderList"));
        View root = screen.getWindow().getDecorView();
        // Totals over both orders: 6 pieces and 5400 in money.
        assertEquals("6", text(root, R.id.tv_totalCount));
        assertEquals("5400", text(root, R.id.tv_totalMoney));
        assertEquals("(未打印)", text(row(list, 0), R.id.tv_isPrintSign));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_print).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_print).getVisibility());

        click(row(list, 1));
        // The started intent is read from Robolectric's queue right after the tap.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SaleOrderAddActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("so2", next.getStringExtra("id"));
        assertEquals("0", next.getStringExtra("finishSign"));
    }
}
