/*
 * Checks the receipt list: two rows, their summed amount and the client on the first row. A tap on
 * a finished receipt opens its detail screen with its id, and a tap on another receipt opens the
 * edit form.
 */
package com.solrinix.app.receivemoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReceiveMoneyTest extends OfficeScreens {

    @Test
    public void finishedReceiptsOpenTheirDetailAndOthersTheirForm() {
        ReceiveMoneyActivity screen = open(ReceiveMoneyActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1500", text(screen.getWindow().getDecorView(), R.id.tv_sumMoney));
        assertEquals("顺风车队", text(row(list, 0), R.id.tv_client));

        click(row(list, 0));
        // getNextStartedActivity takes the intent off Robolectric's queue, so the later call sees
        // only the second tap's intent.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReceiveMoneyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r1", detail.getStringExtra("id"));
        click(row(list, 1));
        assertEquals(ReceiveMoneyAddActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
