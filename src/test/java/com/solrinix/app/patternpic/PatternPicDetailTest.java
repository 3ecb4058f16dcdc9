/*
 * Drives the pattern-picture detail screen, opened with a pattern id and name, through the helpers
 * it inherits from OfficeScreens: it waits for two pictures to load, checks the three-column grid
 * and the title, then deletes the second picture through its confirm dialog and checks the request
 * sent and the result code handed back.
 */
package com.solrinix.app.patternpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatternPicDetailTest extends OfficeScreens {

    @Test
    public void picturesShowThreeToARowAndADeletedOneIsSentAway() {
        PatternPicDetailActivity screen = open(PatternPicDetailActivity.class, new Intent().putExtra("id", "pt1").putExtra("name", "花纹A"));
        final RecyclerView grid = screen.findViewById(R.id.rv_pic);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("花纹A", text(screen.getWindow().getDecorView(), R.id.tv_name));

        // Row 1 is the second picture; its delete icon opens a dialog, so the OK button on the
        // latest dialog must be clicked before any request goes out.
        click(row(grid, 1).findViewById(R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The request pairs the pattern id from the intent (pt1) with the imgId of the deleted row
        // (img2); shopComId is sent empty in this setup.
        assertTrue(server.requests().contains("method=deleteFile, tokenId=token1, shopComId=, id=pt1, imgId=img2"));
        // Result code 2 is only set once the delete toast has appeared, which is why the wait
        // comes first.
        assertEquals(2, shadowOf(screen).getResultCode());
    }
}
