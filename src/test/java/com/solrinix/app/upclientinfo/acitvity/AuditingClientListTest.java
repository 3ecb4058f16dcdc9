/*
 * Tests the list of pending client-information applications, using the SupportScreens helpers to
 * open the screen, wait for rows and requests, and pull the list up. One test checks the first
 * row's name and application type. It also checks that the row's submit control sends
 * finish4AppForClientModify with id a1. The other test pulls up after the first page and expects
 * pageNo=2 and a second row.
 */
package com.solrinix.app.upclientinfo.acitvity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.supportsale.SupportScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuditingClientListTest extends SupportScreens {

    @Test
    public void applicationsAreListedAndOneIsSubmitted() {
        AuditingClientListActivity screen = open(AuditingClientListActivity.class, new Intent());
        final PullToRefreshListView list = screen.findViewById(R.id.lvClientInfo);
        waitFor(() -> count(list) == 1);
        View row = row(list, 0);
        assertEquals("新客户汽修", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("新增申请", ((TextView) row.findViewById(R.id.tv_apply_type)).getText().toString());
        // The submit control sits inside the row, so the tap goes to that row's own view.
        row.findViewById(R.id.tv_submit).performClick();
        waitForRequest("method=finish4AppForClientModify", "id=a1");
    }

    @Test
    public void theNextPageIsAddedBelowTheFirst() {
        AuditingClientListActivity screen = open(AuditingClientListActivity.class, new Intent());
        final PullToRefreshListView list = screen.findViewById(R.id.lvClientInfo);
        waitFor(() -> count(list) == 1);
        pullUp(list);
        waitForRequest("method=phonePageQuery4ClientModify", "pageNo=2");
        // The second row appears only once the page-2 answer is added, so this wait follows the
        // request wait.
        waitFor(() -> count(list) == 2);
    }
}
