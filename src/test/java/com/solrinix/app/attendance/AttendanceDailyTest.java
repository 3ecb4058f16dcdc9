/*
 * Drives the daily attendance screen through the shared screen harness. It opens the activity with
 * a menu title and waits for the server's totals to reach the views. It then checks the request
 * and the counts for the last and the current period. Finally it taps the leave row and inspects
 * the intent that row starts.
 */
package com.solrinix.app.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttendanceDailyTest extends OfficeScreens {

    @Test
    public void rowsShowYesterdayAndTodayAndLeaveOpensItsList() {
        AttendanceDailyActivity screen = open(AttendanceDailyActivity.class, new Intent().putExtra("menuTitle", "考勤日报"));
        final View root = screen.getWindow().getDecorView();
        // The total is filled only once the getAttendanceDaily answer has arrived, so every later
        // check waits on it; asserting earlier would read empty views.
        waitFor(() -> "12".equals(text(root, R.id.tv_num_all)));
        assertTrue(server.requests().contains("method=getAttendanceDaily"));
        assertEquals("考勤日报", text(root, R.id.tv_title));
        assertEquals("1", text(root, R.id.tv_rest_last));
        assertEquals("2", text(root, R.id.tv_rest_this));
        assertEquals("8", text(root, R.id.tv_noSummary_this));

        click(root.findViewById(R.id.ll_rest));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AttendanceDailyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请假", next.getStringExtra("state"));
    }
}
