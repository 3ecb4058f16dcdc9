/*
 * Four tests over the client-task screens, each opening one screen, waiting for the server's
 * answer and then reading views or started intents. The first covers the task list and its tap
 * into a task's progress. The second covers the task-type popup that refilters the list. The
 * others check the progress screen's totals and its mixed title and client rows, and the
 * completion screen's totals and pie chart.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.clienttask.ClientTaskActivity;
import com.solrinix.app.clienttask.ClientTaskDetailActivity;
import com.solrinix.app.clienttask.MultipleTaskItemBean;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Client tasks: the task list, one task's progress by staff and client, and task completion. */
@RunWith(RobolectricTestRunner.class)
public class ClientTaskTest extends ClientScreens {

    @Test
    public void taskListOpensTheTappedTasksProgress() {
        ClientTaskActivity screen = open(ClientTaskActivity.class, new Intent());
        final ListView list = ((PullToRefreshListView) screen.findViewById(R.id.mListView)).getRefreshableView();
        // The pull-to-refresh ListView counts its header and footer views in the adapter, so both
        // are subtracted to count only task rows.
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        waitForRequest("makePageQuery4ClientMisson", "pageNo=1");
        // The first task row sits after the headers, so its position equals the header count; the
        // detail gets the task's id and its whole play cycle as one string.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClientTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("m1", detail.getStringExtra("Taskid"));
        assertEquals("2026-12-01～2026-12-31", detail.getStringExtra("Playcycle"));
    }

    @Test
    public void taskTypesOfTheServerFilterTheList() {
        ClientTaskActivity screen = open(ClientTaskActivity.class, new Intent());
        click(screen.findViewById(R.id.txt_tasktype));
        // The task types appear in a popup window, reached through the application's latest popup
        // rather than through the activity's views.
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView second = types.findViewById(R.id.btn_type);
        // The button's label is set only when the server's task types arrive, so the test waits
        // for it before tapping.
        waitFor(() -> "回款任务".equals(second.getText().toString()));
        assertEquals(View.GONE, types.findViewById(R.id.btn_koucun).getVisibility());
        click(second);
        waitForRequest("makePageQuery4ClientMisson", "type=回款任务");
    }

    @Test
    public void progressShowsTotalsRatesAndOneRowPerClient() {
        ClientTaskDetailActivity screen = open(ClientTaskDetailActivity.class,
                new Intent().putExtra("Taskid", "m1").putExtra("TaskName", "12月销量任务"));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        waitForRequest("analyseClientMission", "id=m1");
        // Finish rates are shown with one decimal and a percent sign, so a zero rate reads 0.0%.
        assertEquals("40.0%", ((TextView) screen.findViewById(R.id.tv_sumNumFinishRate)).getText().toString());
        assertEquals("0.0%", ((TextView) screen.findViewById(R.id.tv_sumReturnMoneyFinishRate)).getText().toString());
        assertEquals("顺达汽修", ((TextView) row(list, 2).findViewById(R.id.tv_client_name)).getText().toString());
        // Item 0 of the BaseQuickAdapter is a TITLE row, so the three items are a title followed
        // by client rows, with the checked client at index 2.
        assertEquals(MultipleTaskItemBean.TITLE, ((MultipleTaskItemBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getItemType());
    }

    @Test
    public void taskCompletionShowsTotalsThePieOfDoneAndRemainingAndTheRows() {
        ClientTaskFinishActivity screen = open(ClientTaskFinishActivity.class, new Intent());
        waitForRequest("getClientMissionTaskComplete", "type=1");
        RecyclerView rows = screen.findViewById(R.id.rv_detail);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("100", ((TextView) screen.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("60%", ((TextView) screen.findViewById(R.id.tv_rate)).getText().toString());
        PieDataSet pie = ((PieChart) screen.findViewById(R.id.pcPieChart)).getData().getDataSet();
        // The first slice is the done share and the second the remaining share, 60 and 40, which
        // add up to 100 and match the 60% shown.
        assertEquals(60f, pie.getEntryForIndex(0).getValue(), 0f);
        assertEquals(40f, pie.getEntryForIndex(1).getValue(), 0f);
    }
}
