/*
 * Drives two analysis screens end to end against the server from StandIn.start("core"), pointing
 * the app at it through the base_url preference before each activity is built. The first test
 * opens the chart details screen with the extras it reads and waits until the server's answer
 * fills the legend. It then checks the legend order, a percentage, the pie entries and the money
 * total, and follows the more button to the list screen. The second test seeds the granted
 * analysis menus and checks that tapping an unsaved chart sends a save request for it.
 */
package com.solrinix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.solrinix.app.bean.ChartLableBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.view.CustomPieChart;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.StandIn;

/** A sales analysis: the pie of the server's slices, the legend sorted by value, the totals. */
@RunWith(RobolectricTestRunner.class)
public class ChartDetailsTest {
    /**
     * As a field initializer it runs once per test, because JUnit creates a fresh instance for
     * each one, so every test gets a new server and tearDown stops it.
     */
    private final StandIn server = StandIn.start("core");

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsThePieTheSortedLegendAndTheTotals() throws Exception {
        // Stored before the activity is built, so the requests it makes go to this server's
        // address.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("base_url", server.baseUrl());
        Intent intent = new Intent().putExtra("title", "客户销售").putExtra("timeInterval", "本月")
                .putExtra("strTime", "2026.01.01-2026.01.31").putExtra("conditionType", 1);
        Activity screen = Robolectric.buildActivity(ChartDetailsActivity2.class, intent).setup().get();
        ListView legend = screen.findViewById(R.id.lvChartLable);
        // The legend holds three slices from the server. The wait gives up after 5000 ms, so the
        // assertion fails instead of hanging.
        assertTrue(StandIn.idleUntil(() -> legend.getAdapter().getCount() == 3, 5000));
        // Legend rows come sorted by value with the largest first; the first row holds the 50.0%
        // share.
        assertEquals("华南", ((ChartLableBean) legend.getAdapter().getItem(0)).getName());
        assertEquals("华北", ((ChartLableBean) legend.getAdapter().getItem(1)).getName());
        TextView share = legend.getAdapter().getView(0, null, legend).findViewById(R.id.tv_lable_percent);
        assertEquals("50.0%", share.getText().toString());
        CustomPieChart pie = screen.findViewById(R.id.pcPieChart);
        assertEquals(3, pie.getData().getDataSet().getEntryCount());
        assertEquals("1,000.00", ((TextView) screen.findViewById(R.id.tvOrderMoney)).getText().toString());
        assertTrue(server.requests().contains("method=searchSellInfoOfClient"));

        Thread.sleep(600); // the app drops a tap within 500 ms of the one before
        screen.findViewById(R.id.tv_more).performClick();
        // The tap only records the intent, so the list screen is built from it here by hand and is
        // expected to hold the same three rows.
        Intent more = shadowOf(screen).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(ChartDetailsListActivity.class, more).setup().get();
        assertEquals(3, ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void aChartWhoseIdBeginsAGrantedOnesIdIsAddedNotDeleted() throws Exception {
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("base_url", server.baseUrl());
        // the analyses the login granted; the server's shortcuts hold 5001 alone
        Constant.ANALYSIS_MENU_IDS.add("500");
        Constant.ANALYSIS_MENU_NAMES.add("客户销售");
        Constant.ANALYSIS_MENU_IDS.add("5001");
        Constant.ANALYSIS_MENU_NAMES.add("商品销售");
        // Ids 500 and 5001 are both granted, and 500 is a prefix of 5001. With only 5001 among the
        // shortcuts, the first row must stay unchecked rather than be taken as saved.
        Activity screen = Robolectric.buildActivity(NewCustomChartActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lvChartList);
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getCount() == 2, 5000));
        CheckBox first = list.getAdapter().getView(0, null, list).findViewById(R.id.cb_chart_check);
        assertFalse(first.isChecked());
        first.performClick();
        // Tapping the unchecked box adds the chart rather than deleting it, so the save request
        // carries menuIds 500 followed by a comma.
        assertTrue(StandIn.idleUntil(() -> server.requests().contains("method=saveShortcutMenu, menuIds=500,"), 5000));
    }
}
