/*
 * Covers four client money screens, each opened with its own intent and checked once the server's
 * answer has filled its list or field. The first test reads the wallet rows. The second checks the
 * balance list asked for the shown month and its tap into a rebate detail. The third reads one
 * row's rebate detail, and the fourth lists the tyre numbers of a customer order.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client's money screens: wallet, balance and an order's tyre numbers. */
@RunWith(RobolectricTestRunner.class)
public class BalanceScreensTest extends ClientScreens {

    @Test
    public void walletShowsBalanceAndEachCompanysRow() {
        final WalletActivity screen = open(WalletActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1250.50", ((TextView) screen.findViewById(R.id.tv_wallet_balance)).getText().toString());
        assertEquals("二店", ((TextView) row(list, 1).findViewById(R.id.tv_comName)).getText().toString());
    }

    @Test
    public void balanceAsksForThisMonthAndOpensRebateDetail() {
        final RemainBalanceActivity screen = open(RemainBalanceActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The expected month is read from the date the screen shows, not from the clock, so the
        // check holds on any run day; splitting on "-" keeps the second field, which the request
        // must carry as month=.
        String date = ((TextView) screen.findViewById(R.id.tv_date)).getText().toString();
        waitForRequest("findClientBalanceUseDetail", "month=" + date.split("-")[1]);
        assertEquals("880.00", ((TextView) screen.findViewById(R.id.tv_leaveMoneySum)).getText().toString());

        // Both outcomes are checked: row 1 starts nothing, while row 0 opens the rebate detail
        // with its id b1.
        row(list, 1).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        row(list, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(RemainBalanceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b1", detail.getStringExtra("id"));
    }

    @Test
    public void rebateDetailOfOneBalanceRow() {
        RemainBalanceDetailActivity screen = open(RemainBalanceDetailActivity.class, new Intent().putExtra("id", "b1"));
        final TextView money = screen.findViewById(R.id.tv_money);
        waitFor(() -> "600.00".equals(money.getText().toString()));
        waitForRequest("findClientBalanceCSDetail", "id=b1");
        assertEquals("销售返利", ((TextView) screen.findViewById(R.id.tv_unbalanceTypeName)).getText().toString());
    }

    @Test
    public void tyreNumbersOfACustomerOrder() {
        Intent intent = new Intent().putExtra("id", "o7").putExtra("source", "客户下单");
        final ClientTyreNumActivity screen = open(ClientTyreNumActivity.class, intent);
        final ListView list = screen.findViewById(R.id.lvTyreNum);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The source text put in the intent reaches the server as source=1, so the screen turns
        // that order source into a code before it calls phoneSearchTyreNumByOrder.
        waitForRequest("phoneSearchTyreNumByOrder", "id=o7", "source=1");
        // Row 1 is built straight from the adapter with getView, so the check does not depend on
        // the ListView having been laid out.
        TextView tyreNum = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_tyre_num);
        assertEquals("TN0002", tyreNum.getText().toString());
    }
}
