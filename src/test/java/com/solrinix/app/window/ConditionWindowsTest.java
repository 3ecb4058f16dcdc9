/*
 * Tests the popup condition pickers, each shown over the content view of a bare Activity built for
 * the test instance. Listener callbacks append to the shared heard list, so each test ends by
 * comparing heard's text with the expected order of reports. The latest popup is fetched from the
 * shadow application to reach its content and to check whether it still shows. The compound window
 * also talks to a StandIn server. Two tests sleep past a 500 ms double-tap guard before tapping.
 */
package com.solrinix.app.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.bean.PopuItemBean;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.window.bicondition.BiconditionWindow;
import com.solrinix.app.window.compound.CompoundConditionWindow;
import com.solrinix.app.window.columncondition.ColumnConditionWindow;
import com.solrinix.app.window.downList.DownListWindow;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ConditionWindowsTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity and no window state
     * carries over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View anchor = activity.findViewById(android.R.id.content);
    private final List<String> heard = new ArrayList<>();

    /**
     * Measures and places the popup content at 1080 by 1920, so the RecyclerView creates child
     * views that getChildAt can return.
     */
    private static void layOut(View content) {
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
    }

    /**
     * After each show call this returns the window just shown, which lets later asserts read its
     * state.
     */
    private PopupWindow shown() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void biconditionKeepsTheTwoNewestPicksAndReportsThemOnConfirm() {
        final BiconditionWindow window = new BiconditionWindow(activity);
        // Each entry is a label and a key joined by '+'; on confirm the listener reads labels
        // joined by '/' and keys by ','.
        window.setCondition(new String[]{"类型+type", "口寸+mouthSize", "区域+area"});
        window.setOnClickSearchListener(new BiconditionWindow.OnClickSearchListener() {
            @Override
            public void onClick(View view) {
                heard.add(window.getConditionName() + "=" + window.getCondition());
            }
        });
        window.show(anchor, 0, 0);
        View content = shown().getContentView();
        GridView grid = content.findViewById(R.id.gv_filter);
        // Picks positions 1 and 2, mouthSize and area.
        grid.performItemClick(grid, 1, 1);
        grid.performItemClick(grid, 2, 2);
        content.findViewById(R.id.tv_confirm_filter).performClick();
        // Tapping position 2 again drops area, so the second confirm reports only mouthSize.
        grid.performItemClick(grid, 2, 2);
        content.findViewById(R.id.tv_confirm_filter).performClick();
        assertEquals("[口寸/区域=mouthSize,area, 口寸=mouthSize]", heard.toString());
        content.findViewById(R.id.tv_cancel_filter).performClick();
        assertFalse(shown().isShowing());
    }

    @Test
    public void singleChoiceWindowsReportTheTappedRow() {
        final ColumnConditionWindow column = new ColumnConditionWindow(activity);
        column.initCondition(new String[]{"全部", "已审核"});
        column.setOnClickWindowListener(new ColumnConditionWindow.OnClickWindowListener() {
            @Override
            public void onClick(View view) {
                heard.add(column.getSelectCondition());
            }
        });
        column.show(anchor, 0, 0);
        ListView list = shown().getContentView().findViewById(R.id.window_lvConditionList);
        // Row views come straight from the adapter, so no layout pass is needed; tapping row 1
        // reports its text.
        list.getAdapter().getView(1, null, list).performClick();

        // A second window is shown after the first, and shown() now returns this one.
        final DownListWindow down = new DownListWindow(activity);
        down.initCondition(new String[]{"现金", "转账"});
        down.setOnClickWindowListener(new DownListWindow.OnClickWindowListener() {
            @Override
            public void onClick(View view) {
                heard.add(down.getSelectCondition());
            }
        });
        down.show(anchor, 0, 0);
        View content = shown().getContentView();
        list = content.findViewById(R.id.window_lvConditionList);
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("[已审核, 现金]", heard.toString());
        content.findViewById(R.id.item_btnCancel).performClick();
        assertFalse(shown().isShowing());
    }

    @Test
    public void searchWindowPairsToggleAndExcludeEachOther() {
        SearchWindow window = new SearchWindow(activity);
        window.setOnClickSearchListener(new SearchWindow.OnClickSearchListener() {
            @Override
            public void onClick(View v) {
                heard.add("enter");
            }
        });
        window.show(anchor, 0, 0);
        View content = shown().getContentView();
        // Submit and not-submit form a pair: not-submit gives 0, submit gives 1, and tapping
        // submit again clears the state to empty.
        content.findViewById(R.id.window_btnNoSubmit).performClick();
        assertEquals("0", window.getSelectState("提交"));
        content.findViewById(R.id.window_btnSubmit).performClick();
        assertEquals("1", window.getSelectState("提交"));
        content.findViewById(R.id.window_btnSubmit).performClick();
        assertEquals("", window.getSelectState("提交"));
        // The settled button gives 1 for its pair, while a pair name the window does not know
        // gives empty.
        content.findViewById(R.id.window_btnSettled).performClick();
        assertEquals("1", window.getSelectState("结算"));
        assertEquals("", window.getSelectState("未知"));
        content.findViewById(R.id.window_btnEnter).performClick();
        assertEquals("[enter]", heard.toString());
        // Enter reports to the listener but leaves the window open.
        assertTrue(shown().isShowing());
    }

    @Test
    public void compoundWindowLoadsTheFirstConditionsValuesAndConfirmsTheCheckedOnes() throws InterruptedException {
        // The window fetches its values from this server, so its url is written to SpUtils before
        // the window is built.
        StandIn server = StandIn.start("views");
        try {
            SpUtils.getInstance(activity).putString("base_url", server.baseUrl());
            final CompoundConditionWindow window = new CompoundConditionWindow(activity);
            window.setLeftCondition(new String[]{"公司"});
            window.setOnClickWindowListener(new CompoundConditionWindow.OnClickWindowListener() {
                public void onClear(View view) {
                }

                public void onEnter(View view) {
                    heard.add(window.getConditionIds("公司"));
                }

                public void onSearch(View view) {
                }

                public void onClick(View view) {
                }
            });
            window.show(anchor, 0, 0);
            // Runs main-looper tasks due within the next 600 ms before the content is read.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            View content = shown().getContentView();
            ListView list = ((PullToRefreshListView) content.findViewById(R.id.window_lvRightCondition)).getRefreshableView();
            // The list has header views, so its adapter is a HeaderViewListAdapter and the
            // window's own adapter is unwrapped to count the values.
            final ListAdapter values = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
            assertTrue(StandIn.idleUntil(new BooleanSupplier() {
                @Override
                public boolean getAsBoolean() {
                    return values.getCount() == 2;
                }
            }, 5000));
            assertTrue(server.requests().contains("getComList"));
            Thread.sleep(600); // a tap within 500 ms of an earlier one is dropped as a double tap
            // Tapping value 1 checks it, and confirm then reports its id, 9, for the condition.
            values.getView(1, null, list).performClick();
            content.findViewById(R.id.window_tvConfirm).performClick();
            assertEquals("[9]", heard.toString());
        } finally {
            // The server is stopped even when an assert fails, since this test starts its own.
            server.stop();
        }
    }

    @Test
    public void popRvWindowReportsATapAtOnceOrOnlyThroughItsButton() throws InterruptedException {
        final PopRvWindow window = new PopRvWindow(activity);
        window.setOnClickSearchListener(new PopRvWindow.OnClickSearchListener() {
            @Override
            public void onClick(int selectedPosition) {
                heard.add("" + selectedPosition);
            }
        });
        // Three rows with position 0 as the starting selection.
        window.setPopDatas(Arrays.asList(new PopuItemBean("全部", ""), new PopuItemBean("未审核", "0"), new PopuItemBean("已审核", "1")), 0);
        window.show(anchor);
        // Sleeping past 500 ms keeps the first row tap from being dropped as a double tap.
        Thread.sleep(600);
        View content = shown().getContentView();
        RecyclerView rows = content.findViewById(R.id.pop_recycler);
        layOut(content);
        // Without the button, tapping row 2 reports 2 at once and closes the window.
        rows.getChildAt(2).performClick();
        assertFalse(shown().isShowing());

        // With the button shown, a row tap only selects; the report and the close come from
        // btn_ok.
        window.showButton(true);
        window.show(anchor);
        Thread.sleep(600); // a second tap within 500 ms is dropped as a double tap
        // The same content view is reused for the second show, so it is laid out again before its
        // rows are read.
        layOut(content);
        rows.getChildAt(1).performClick();
        assertTrue(shown().isShowing());
        content.findViewById(R.id.btn_ok).performClick();
        assertFalse(shown().isShowing());
        // 2 comes from the direct tap, then 1 through the button.
        assertEquals("[2, 1]", heard.toString());
    }
}
