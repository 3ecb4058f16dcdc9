/*
 * Checks the receipt form in edit mode and in new mode, using the OfficeScreens helpers open,
 * waitFor, row, text and click together with the server's request log. The edit test loads receipt
 * r2, changes the first line's amount and saves, then reads that one wholeUpdate request line. The
 * new-receipt test saves an empty form and expects a toast and no wholeSave request.
 */
package com.solrinix.app.receivemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiveMoneyAddTest extends OfficeScreens {

    @Test
    public void anEditedReceiptPostsItsLines() {
        ReceiveMoneyAddActivity screen = open(ReceiveMoneyAddActivity.class,
                new Intent().putExtra("id", "r2").putExtra("isAdd", false));
        final View root = screen.getWindow().getDecorView();
        final RecyclerView lines = screen.findViewById(R.id.mRecyclerView);
        // Waits for both the two lines and the getAllNewMoney request, so the checks below see the
        // screen after both loads.
        waitFor(() -> lines.getAdapter().getItemCount() == 2 && server.requests().contains("method=getAllNewMoney"));
        assertEquals("单号：SK002", text(root, R.id.tv_number));
        assertEquals("平安物流", text(root, R.id.tv_clientIds));
        // the balance button shows on a rebate line only
        assertEquals(View.GONE, row(lines, 0).findViewById(R.id.btn_balanceIdsMoney).getVisibility());
        assertEquals(View.VISIBLE, row(lines, 1).findViewById(R.id.btn_balanceIdsMoney).getVisibility());

        ((EditText) row(lines, 0).findViewById(R.id.et_money)).setText("450");
        click(root.findViewById(R.id.tv_save));
        // Result code 2 is set only after the update call, so waiting on both covers the whole
        // save.
        waitFor(() -> server.requests().contains("method=wholeUpdate") && shadowOf(screen).getResultCode() == 2);
        // Keeps the text after the first wholeUpdate marker, up to the line end, which is that one
        // request's parameters.
        String update = server.requests().split("method=wholeUpdate")[1].split("\n")[0];
        // The suffixes number the lines from 1: money_1 carries the first line's edited 450, and
        // balanceIdsMoney_2 belongs to the second line, the rebate one.
        assertTrue(update, update.contains("incomeNewId=r2") && update.contains("money_1=450") && update.contains("balanceIdsMoney_2=x1_100"));
    }

    @Test
    public void aNewReceiptIsCheckedBeforeItIsSent() {
        ReceiveMoneyAddActivity screen = open(ReceiveMoneyAddActivity.class, new Intent());
        waitFor(() -> server.requests().contains("method=isBuyFinanceModule"));
        click(screen.findViewById(R.id.tv_save));
        // Saving with no company chosen stops at this toast before any request is made.
        assertEquals("请选择公司", ShadowToast.getTextOfLatestToast());
        assertTrue(!server.requests().contains("method=wholeSave"));
    }
}
