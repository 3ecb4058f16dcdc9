/*
 * Opens two kinds of screen. A repair claim passed as an extra asks the server for its judgement
 * result and lists five stages, with the reached ones (state "1") ahead of the others. Two pickers
 * are checked by the result they set. The single picker answers code 100 with the tapped entry's
 * id and name. The multi picker starts from a comma-separated list of names, toggles the tapped
 * rows and answers code 2 with the ticked names.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.arrears.NoNetConditionActivity;
import com.solrinix.app.arrears.NoNetBean;
import com.solrinix.app.arrears.NoNetConditionMulActivity;
import com.solrinix.app.arrears.NoNetMulAdapter;
import com.solrinix.app.client.bean.ThreePackBean;
import com.solrinix.app.client.bean.ThreePackDetaiPojo;
import com.solrinix.app.client.repaire.RepairePackDetailActivity;
import com.solrinix.zhichengsoft.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A repair claim's progress, and the fixed-list picker. */
@RunWith(RobolectricTestRunner.class)
public class RepairAndPickTest extends ClientScreens {

    @Test
    public void repairClaimShowsFiveStagesReachedOnesFirst() {
        ThreePackBean.ResultEntity claim = new ThreePackBean.ResultEntity();
        claim.setModelId("m9");
        claim.setTyreNum("TN77");
        // The claim goes in as a serializable extra; only its modelId is checked in the request.
        final RepairePackDetailActivity screen = open(RepairePackDetailActivity.class,
                new Intent().putExtra("details", claim));
        final ListView list = screen.findViewById(R.id.lvDetail);
        // The adapter is only there once the answer has been read, so null is checked first.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        waitForRequest("getJudgeResult", "modelId=m9");
        String[] states = new String[5];
        String[] infos = new String[5];
        for (int i = 0; i < 5; i++) {
            ThreePackDetaiPojo stage = (ThreePackDetaiPojo) list.getAdapter().getItem(i);
            states[i] = stage.getState();
            infos[i] = stage.getStateInfo();
        }
        // Two stages are reached and three are not, and the reached ones stand first.
        assertEquals("[1, 1, 0, 0, 0]", java.util.Arrays.toString(states));
        assertEquals("已受理", infos[1]);
        assertEquals("鉴定单已处理", infos[4]);
    }

    @Test
    public void pickerAnswersTheChosenEntryWithCode100() {
        NoNetConditionActivity screen = open(NoNetConditionActivity.class, new Intent().putExtra("type", 3));
        ListView list = screen.findViewById(R.id.listView);
        // Asserted right after opening with no wait, so this list is filled while the screen is
        // created.
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 with id 1 picks the second entry, whose id is "1".
        list.performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(100, shadow.getResultCode());
        assertEquals("1", shadow.getResultIntent().getStringExtra("id"));
        assertEquals("调拨", shadow.getResultIntent().getStringExtra("name"));
    }

    @Test
    public void multiPickerKeepsGivenChoicesTogglesTappedOnesAndAnswersThem() {
        NoNetConditionMulActivity screen = open(NoNetConditionMulActivity.class,
                new Intent().putExtra("title", "单据类型").putExtra("ids", "入库,盘亏"));
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        List<NoNetBean> types = ((NoNetMulAdapter) list.getAdapter()).getData();
        assertEquals(10, types.size());
        // Starting from 入库 and 盘亏, these two taps end with 入库 and 出库 ticked. So one tap clears a
        // given choice and the other adds a new one.
        click(row(list, 5));
        click(row(list, 2));
        StringBuilder ticked = new StringBuilder();
        for (NoNetBean type : types) {
            if (type.isSelect()) ticked.append(type.getName()).append(',');
        }
        // Names are joined in list order, each followed by a comma, including the last.
        assertEquals("入库,出库,", ticked.toString());

        click(screen.findViewById(R.id.tv_baseactivity_operate));
        assertEquals(2, shadowOf(screen).getResultCode());
        // The answer carries the same string, trailing comma included, and the screen finishes.
        assertEquals("入库,出库,", shadowOf(screen).getResultIntent().getStringExtra("ids"));
        assertTrue(screen.isFinishing());
    }
}
