/*
 * Opens open order so2 and checks its client, total, single goods line and the required mark on
 * the send mode. It then saves and reads the saveOrder request line for the order, client and
 * send-mode ids. After the save the button label changes, a success toast shows and result code 2
 * is set.
 */
package com.solrinix.app.saleorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaleOrderAddTest extends OfficeScreens {

    @Test
    public void anOpenOrderShowsItsLinesAndIsSaved() {
        SaleOrderAddActivity screen = open(SaleOrderAddActivity.class, new Intent().putExtra("id", "so2").putExtra("finishSign", "0"));
        final RecyclerView lines = screen.findViewById(R.id.mRecyclerView);
        // The single line appears only after the order has loaded, so the header fields below are
        // read after that.
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        View root = screen.getWindow().getDecorView();
        assertEquals("平安物流", text(root, R.id.tv_client));
        assertEquals("1600", text(root, R.id.tv_totalMoney));
        assertEquals("12R22.5 花纹B", text(row(lines, 0), R.id.tv_goodsName));
        // the send mode is required by the settings, so its mark shows
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_sendMode_must).getVisibility());

        click(root.findViewById(R.id.btnSave));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Keeps only the first saveOrder request's parameters, up to the line end.
        String save = server.requests().split("method=saveOrder")[1].split("\n")[0];
        assertTrue(save, save.contains("id=so2") && save.contains("clientId=cl1") && save.contains("sendModeId=sm1"));
        // After a successful save the button reads as a modify button instead of save.
        assertEquals("修改", text(root, R.id.btnSave));
        assertEquals(2, shadowOf(screen).getResultCode());
    }
}
