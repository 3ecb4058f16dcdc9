/*
 * Checks client pickers, client totals, client tags, a condition picker, three list pickers, page
 * handling on the size picker, a reason picker and the visit client choice. Each test opens one
 * screen against the support server, waits until its list has the expected rows, and then taps
 * rows or buttons. It then checks the result the screen hands back or the request it sent. The tap
 * helper clicks list items the way ListView counts them, with header views first; the pickers
 * share one helper because they differ only in class, request and result key.
 */
package com.solrinix.app.supportsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import testsupport.StandIn;

/** Client pickers (visit client choice too) and client information screens. */
@RunWith(RobolectricTestRunner.class)
public class ClientScreensTest extends SupportScreens {

    /**
     * ListView item positions count header views first, so the header count is added to the data
     * position.
     */
    private static void tap(PullToRefreshListView list, int position) {
        ListView inner = list.getRefreshableView();
        inner.performItemClick(row(list, position), inner.getHeaderViewsCount() + position, 0);
    }

    @Test
    public void clientPickerHandsTheTappedClientBack() {
        ClientInfoQueryActivity screen = open(ClientInfoQueryActivity.class,
                new Intent().putExtra("QUERYACTIVITY", true).putExtra("QUERYTITLE", "客户"));
        final PullToRefreshListView list = screen.findViewById(R.id.lv_clientinfo_query);
        waitFor(() -> count(list) == 2);
        assertEquals("李四汽配", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        tap(list, 1);
        // A tap in query mode finishes the screen straight away with the chosen client.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("k2", result.getStringExtra("Id"));
        assertEquals("李四汽配", result.getStringExtra("Name"));
    }

    @Test
    public void clientTotalsDrillFromProvinceToCity() {
        ClientInfoTotalActivity screen = open(ClientInfoTotalActivity.class, new Intent());
        final PullToRefreshListView list = screen.findViewById(R.id.lv_clientinfo_query);
        waitFor(() -> count(list) == 1);
        // Tapping the province row replaces the list with that province's cities.
        row(list, 0).performClick();
        // The list stays at one row, so the test also waits for the city name before it counts the
        // drill-down as done.
        waitFor(() -> count(list) == 1 && "南宁".equals(((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString()));
        assertTrue(((TextView) screen.findViewById(R.id.tvInfo)).getText().toString().contains("广西"));
        // The province id from the tapped row goes with the city request.
        waitForRequest("method=getCityClientSum", "provinceId=45");
    }

    @Test
    public void manageTagsShowADateHeaderAndItsTags() {
        Activity screen = open(ClientInfoManageTagActivity.class, new Intent().putExtra("clientId", "k1"));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the date header and row 1 the first tag under it.
        assertEquals("2024-01-09", ((TextView) row(list, 0).findViewById(R.id.tv_dates)).getText().toString());
        assertEquals("主营轮胎", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(server.requests().contains("clientId=k1"));
    }

    @Test
    public void conditionSelectionKeepsThePickedAndReturnsTheChecked() {
        Activity screen = open(ConditionSelectionActivity.class, new Intent().putExtra("title", "仓管")
                .putExtra("id", "o1").putExtra("ids", "m1").putExtra("names", "王仓管"));
        final PullToRefreshListView list = screen.findViewById(R.id.lvCondition);
        waitFor(() -> count(list) == 2);
        assertTrue(server.requests().contains("id=o1"));
        // the manager picked before stays checked; the one the server adds starts unchecked
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cb_check)).isChecked());
        assertTrue(!((CheckBox) row(list, 1).findViewById(R.id.cb_check)).isChecked());
        // Tapping the unchecked row checks it; confirm returns result code 2.
        row(list, 1).performClick();
        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals(2, shadowOf(screen).getResultCode());
        // Ids and names are joined with commas in list order, the earlier pick first.
        assertEquals("m1,m2", shadowOf(screen).getResultIntent().getStringExtra("Ids"));
        assertEquals("王仓管,赵仓管", shadowOf(screen).getResultIntent().getStringExtra("Names"));
    }

    /**
     * Each picker must list two rows with the second named as below, send the given request and
     * return b2 under the given key when that row is tapped.
     */
    private void pickerListsAndReturnsTheTapped(Class<? extends Activity> picker, String request, String idExtra) {
        Activity screen = open(picker, new Intent());
        final PullToRefreshListView list = screen.findViewById(R.id.lv_right_pop);
        waitFor(() -> count(list) == 2);
        assertEquals("双钱", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(server.requests().contains(request));
        tap(list, 1);
        assertEquals("b2", shadowOf(screen).getResultIntent().getStringExtra(idExtra));
    }

    @Test
    public void brandPickerListsBrands() {
        pickerListsAndReturnsTheTapped(ChooseBandActivity.class, "method=getTag", "bandId");
    }

    @Test
    public void departmentPickerListsDepartments() {
        // The department picker returns its id under the same "bandId" key as the brand picker.
        pickerListsAndReturnsTheTapped(ChooseBuMenActivity.class, "method=getDepList", "bandId");
    }

    @Test
    public void sizePickerListsSizes() {
        pickerListsAndReturnsTheTapped(ChooseGuiGeActivity.class, "method=getStandard", "guigeId");
    }

    @Test
    public void sizePickerAsksAFailedPageAgain() {
        ChooseGuiGeActivity screen = open(ChooseGuiGeActivity.class, new Intent());
        final PullToRefreshListView list = screen.findViewById(R.id.lv_right_pop);
        waitFor(() -> count(list) == 2);
        // The port is kept so the server can come back at the same address as the stored base URL.
        int port = server.port();
        server.stop();
        // Pulling up while the server is down must end in the connection-failure toast.
        pullUp(list);
        waitFor(() -> "连接服务器失败".equals(ShadowToast.getTextOfLatestToast()));
        // the server is back: the next pull asks page 2 again, not page 3
        server = StandIn.start(Paths.get("src/test/resources/support"), port);
        pullUp(list);
        // Four rows means the two of page 1 plus two more from page 2.
        waitFor(() -> count(list) == 4);
        // pageNo=2 in the log shows the failed page was asked for again, not skipped.
        assertTrue(server.requests().contains("pageNo=2"));
    }

    @Test
    public void sizePickerPulledPastItsLastPageSaysSoOnce() {
        ChooseGuiGeActivity screen = open(ChooseGuiGeActivity.class, new Intent());
        final PullToRefreshListView list = screen.findViewById(R.id.lv_right_pop);
        waitFor(() -> count(list) == 2);
        // a person's pull up from the list's end, through the window as a finger's moves come
        View window = screen.getWindow().getDecorView();
        // Receives the list's x and y position in the window, so the touch points below fall on
        // the list.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Toasts shown so far are counted first, so only those from this gesture are measured.
        int shown = ShadowToast.shownToastCount();
        long t = SystemClock.uptimeMillis();
        // The finger goes down at x 50, 10 px above the list's bottom edge.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, at[1] + list.getHeight() - 10, 0));
        // Ten moves, each 15 px higher and 10 ms later, lift the finger 150 px in all.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, at[1] + list.getHeight() - 10 - i * 15, 0));
        }
        // It lifts at 160 px above the bottom at 110 ms, 10 px beyond the last move.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 50, at[1] + list.getHeight() - 160, 0));
        // Exactly one new toast, although the gesture sent ten moves.
        assertEquals(1, ShadowToast.shownToastCount() - shown);
        assertEquals("无更多数据了!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reasonPickerReopenedKeepsTheEarlierPicks() {
        // Flag 1 makes the brand picker list reasons, and names gives the earlier picks, so row 0
        // arrives checked.
        Activity screen = open(ChooseBandActivity.class, new Intent().putExtra("flag", 1).putExtra("names", "价格高,路途远"));
        final PullToRefreshListView list = screen.findViewById(R.id.lv_right_pop);
        waitFor(() -> count(list) == 3);
        assertTrue(server.requests().contains("method=getJcNotCooperationReason"));
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.cb_check)).isChecked());
        // an earlier pick tapped is taken out, a new one is added
        tap(list, 1);
        tap(list, 2);
        screen.findViewById(R.id.tv_baseactivity_operate).performClick();
        // In this mode the confirm sets result code 55.
        assertEquals(55, shadowOf(screen).getResultCode());
        // r1 stays and r3 is added, while r2 is gone; the names follow in the same order.
        assertEquals("r1,r3", shadowOf(screen).getResultIntent().getStringExtra("bandId"));
        assertEquals("价格高,已有供货商", shadowOf(screen).getResultIntent().getStringExtra("names"));
    }

    @Test
    public void visitClientChoiceReturnsTheTappedClient() {
        // The location extras are sent with the request, as latitude=22.8 in the log shows.
        Activity screen = open(VisitSelectActivity.class, new Intent().putExtra("lat", 22.8).putExtra("log", 108.3));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.requests().contains("latitude=22.8"));
        row(list, 0).performClick();
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("k1", shadowOf(screen).getResultIntent().getStringExtra("Id"));
    }
}
