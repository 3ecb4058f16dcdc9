/*
 * Exercises the contract-application list and detail screens against the server inherited from
 * SupportScreens. The list loads in normal or check mode depending on the isCheck extra, and
 * tapping a row starts the detail with that row's id. The detail shows a submit button only for an
 * unfinished application. Submitting posts finishContractApply with the id and finishes the screen
 * with result code 2. A separate cycle screen lists quarterly figures and a grand total.
 */
package com.solrinix.app.contractapply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.supportsale.SupportScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContractApplyTest extends SupportScreens {

    @Test
    public void listShowsApplicationsAndOpensTheTappedOne() {
        ContractApplyListActivity screen = open(ContractApplyListActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // The list loads asynchronously, so rows are read only after the single application has
        // arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("张三轮胎店", ((TextView) row.findViewById(R.id.tv_client)).getText().toString());
        row.performClick();
        // getNextStartedActivity removes the recorded intent, so each call sees the next start
        // only once.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContractApplyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("id"));
    }

    @Test
    public void checkModeListsFromTheCheckAction() {
        // isCheck switches the list to the check action, which answers with a different client.
        ContractApplyListActivity screen = open(ContractApplyListActivity.class, new Intent().putExtra("isCheck", true));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李四汽配", ((TextView) row(list, 0).findViewById(R.id.tv_client)).getText().toString());
        assertTrue(server.requests().contains("/PhoneSellContractApplyCheckAction.do"));
    }

    @Test
    public void unfinishedDetailShowsTheContractAndSubmitsIt() {
        final ContractApplyDetailActivity screen = open(ContractApplyDetailActivity.class,
                new Intent().putExtra("id", "c1").putExtra("finishSign", "0"));
        final TextView client = screen.findViewById(R.id.tv_client);
        // Waits on the client name because the detail fills in after its request returns; the tag
        // rows come from the same answer.
        waitFor(() -> "张三轮胎店".equals(client.getText().toString()));
        RecyclerView detail = screen.findViewById(R.id.mRecyclerView);
        assertEquals("朝阳", ((TextView) row(detail, 0).findViewById(R.id.tv_tag)).getText().toString());
        View submit = screen.findViewById(R.id.btnSubmit);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        // The screen finishes only after the submit request is answered, and the result code is
        // set by then.
        waitFor(screen::isFinishing);
        assertTrue(server.requests().contains("method=finishContractApply"));
        assertTrue(server.requests().contains("id=c1"));
        assertEquals(2, shadowOf(screen).getResultCode());
    }

    @Test
    public void finishedDetailOffersNoSubmit() {
        Activity screen = open(ContractApplyDetailActivity.class, new Intent().putExtra("id", "c1").putExtra("finishSign", "1"));
        // finishSign "1" hides submit, and this is checked straight after opening with no wait on
        // the server.
        assertEquals(View.GONE, screen.findViewById(R.id.btnSubmit).getVisibility());
    }

    @Test
    public void cycleDetailShowsQuartersAndTheGrandTotal() {
        Activity screen = open(ContractApplyDetailMingxiActivity.class, new Intent().putExtra("id", "d1"));
        final TextView all = screen.findViewById(R.id.tv_all);
        // A total of 150 marks the load as done. The first row is the first quarter, with 20 in
        // its tv_num2 column.
        waitFor(() -> "150".equals(all.getText().toString()));
        View row = row((RecyclerView) screen.findViewById(R.id.mRecyclerView), 0);
        assertEquals("第一季度", ((TextView) row.findViewById(R.id.tv_quarter)).getText().toString());
        assertEquals("20", ((TextView) row.findViewById(R.id.tv_num2)).getText().toString());
    }
}
