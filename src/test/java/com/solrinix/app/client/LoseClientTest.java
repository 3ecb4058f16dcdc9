/*
 * Checks the lost-client screen against the test server, which reports 4 clients and answers 2
 * rows per page. One test pulls up twice. The first pull appends page 2. The second pull comes at
 * the end of a full list and must end in the no-more-content toast with no page 3 request. The
 * other test picks another date range and expects the list to be reloaded from page 1 rather than
 * appended to.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Lost clients: the list, its date ranges and its pages. */
@RunWith(RobolectricTestRunner.class)
public class LoseClientTest extends ClientScreens {

    @Test
    public void listsLostClientsPageByPageUntilTheLastPage() {
        LoseClientActivity screen = open(LoseClientActivity.class, new Intent().putExtra("menuTitle", "流失客户"));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        waitForRequest("listLoseClient", "pageNo=1");
        // The total is the server's count, not the number of rows loaded, so it reads 4 while only
        // 2 rows show.
        assertEquals("4", ((TextView) screen.findViewById(R.id.tv_totalCount)).getText().toString());
        assertEquals("安捷轮胎", ((TextView) row(list, 1).findViewById(R.id.tv_client_name)).getText().toString());

        SmartRefreshLayout refresh = screen.findViewById(R.id.sSmartRefreshLayout);
        pullUp(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        waitForRequest("listLoseClient", "pageNo=2");
        // the next pull comes at the end of the list
        list.scrollToPosition(3);
        // Waits until layout has put the last row at the bottom edge, because the pull-up must
        // happen with nothing left to scroll.
        waitFor(() -> !list.canScrollVertically(1));
        pullUp(refresh);
        assertEquals("没有更多内容了", ShadowToast.getTextOfLatestToast());
        // With 4 of 4 rows loaded, the pull gets only the toast, so page 3 is never requested.
        assertFalse(server.requests().contains("pageNo=3"));
    }

    @Test
    public void anotherDateRangeStartsAgainAtPageOne() {
        LoseClientActivity screen = open(LoseClientActivity.class, new Intent().putExtra("menuTitle", "流失客户"));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(screen.findViewById(R.id.tv_type_3));
        waitForRequest("listLoseClient", "pageNo=1", "dateType=3");
        // Two rows rather than four shows that the new range replaced the list instead of adding
        // to it.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }
}
