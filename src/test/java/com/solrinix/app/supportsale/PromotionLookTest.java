/*
 * A Robolectric test of the outstore check screen's promotions. It stores a "diy_id" setting,
 * opens the screen on order dd1, and waits for its two goods rows after the list header. For each
 * row it taps the total-discount label and waits for a request to that row's method with its id.
 * It then waits until the dialog's list holds the expected number of promotions.
 */
package com.solrinix.app.supportsale;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An order's rows open their promotions (the dealer whose id the login gave shows them). */
@RunWith(RobolectricTestRunner.class)
public class PromotionLookTest extends SupportScreens {

    @Test
    public void theTotalDiscountOfAnInStoreAndAnOutStoreRowOpensItsPromotions() {
        // The id is stored before the screen opens, so the screen finds it when it loads.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("diy_id", "296887433");
        OutStorageCheckActivity screen = open(OutStorageCheckActivity.class,
                new Intent().putExtra("outStorageId", "dd1").putExtra("checkSign", "0").putExtra("tag", 1));
        ListView goods = screen.findViewById(R.id.lv_detail);
        // Adapter positions include the header views, so data rows start at this offset.
        int header = goods.getHeaderViewsCount();
        waitFor(() -> goods.getAdapter().getCount() == header + 2);
        // Row 0 (in store) is looked up with getLookCxzc and expects 2 promotions. Row 1 (out
        // store) is looked up with getLookCxzc1 and expects 1.
        String[] methods = {"method=getLookCxzc,", "method=getLookCxzc1,"};
        int[] rows = {2, 1};
        for (int i = 0; i < 2; i++) {
            TextView total = goods.getAdapter().getView(header + i, null, goods).findViewById(R.id.allMoneyTilteTv);
            assertEquals("总优惠 >", total.getText().toString());
            total.performClick();
            // Row i is detail d(i+1), so the ids are d1 and d2.
            waitForRequest(methods[i], "id=d" + (i + 1));
            // The promotions appear in the most recent dialog.
            ListView promotions = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
            // Copied into a local so that the lambda can use it.
            int n = rows[i];
            waitFor(() -> promotions.getAdapter().getCount() == n);
        }
    }
}
