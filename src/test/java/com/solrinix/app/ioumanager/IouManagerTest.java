/*
 * Checks that only a signed IOU opens a page. Tapping the unsigned row 1 starts nothing. Tapping
 * the signed row 0 first requests getQysUrl, then opens the web view with the returned address and
 * the title set to IOU details.
 */
package com.solrinix.app.ioumanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.app.WebviewCustomerActivity;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IouManagerTest extends OfficeScreens {

    @Test
    public void onlyASignedIouOpensItsSignedPage() {
        IouManagerActivity screen = open(IouManagerActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("顺风车队", text(row(list, 0), R.id.tv_client));
        assertEquals("已签署", text(row(list, 0), R.id.tv_qysState));

        click(row(list, 1));
        // An unsigned row starts nothing, not even a request, so there is nothing to wait for.
        assertNull(shadowOf(screen).getNextStartedActivity());
        click(row(list, 0));
        // The start waits on the getQysUrl answer. peek leaves the intent in place, so the get
        // below still returns it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(server.requests().contains("method=getQysUrl"));
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewCustomerActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://sign.example/iou/i1", web.getStringExtra("url"));
        assertEquals("欠条详情", web.getStringExtra("title"));
    }
}
