/*
 * Checks the balance picker for client cl1 and income in2. A balance that was already used arrives
 * checked with its amount. Checking one more balance without an amount blocks the save with a
 * toast; once an amount is given, the save returns the total and an encoded list of the checked
 * balances.
 */
package com.solrinix.app.receivemoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UseBalanceTest extends OfficeScreens {

    @Test
    public void checkedBalancesAreSummedAndHandedBack() {
        UseBalanceActivity screen = open(UseBalanceActivity.class, new Intent().putExtra("clientId", "cl1").putExtra("incomeId", "in2"));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // a balance already used arrives checked with its amount
        assertEquals("100", ((EditText) row(list, 0).findViewById(R.id.et_input)).getText().toString());

        // Checking the second balance while leaving its amount empty is what triggers the toast on
        // save.
        click(row(list, 1).findViewById(R.id.img_check));
        click(screen.findViewById(R.id.btnSave));
        assertEquals("请输入本次冲账", ShadowToast.getTextOfLatestToast());

        ((EditText) row(list, 1).findViewById(R.id.et_input)).setText("20.5");
        click(screen.findViewById(R.id.btnSave));
        // With both amounts filled in, the screen sets result code 2 at once.
        assertEquals(2, shadowOf(screen).getResultCode());
        Intent back = shadowOf(screen).getResultIntent();
        // 100 from the first balance plus the 20.5 typed in gives 120.5.
        assertEquals("120.5", back.getStringExtra("moneys"));
        // Each checked balance contributes its name, id and amount, joined by the same separator
        // and ended by a comma, in row order.
        assertEquals("2024年返利dd21ddx1dd21dd100dd21dd,运费返还dd21ddx2dd21dd20.5dd21dd,", back.getStringExtra("balanceIdsMoneys"));
    }
}
