/*
 * Checks the payment list: after its two orders load, it shows the summed amount and each row's
 * number and status, and which screen a tap starts depends on the row, the detail for the first
 * and the edit form for the second.
 */
package com.solrinix.app.pay;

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
public class PayListTest extends OfficeScreens {

    @Test
    public void finishedOrdersOpenTheirDetailAndOthersTheirForm() {
        PayListActivity screen = open(PayListActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The sum is shown outside the list, so it is read from the window's decor view.
        assertEquals("8000", text(screen.getWindow().getDecorView(), R.id.tv_sumMoney));
        assertEquals("FK001", text(row(list, 0), R.id.tv_number));
        assertEquals("未审核", text(row(list, 0), R.id.tv_status));

        // getNextStartedActivity removes the intent it returns, so the second tap's intent below
        // is read on its own.
        click(row(list, 0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("f1", detail.getStringExtra("id"));
        click(row(list, 1));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayAddActivity.class.getName(), edit.getComponent().getClassName());
        // Reading with a default of true makes the check fail when the extra is absent, so the
        // form must be told explicitly that it edits rather than adds.
        assertEquals(false, edit.getBooleanExtra("isAdd", true));
    }
}
