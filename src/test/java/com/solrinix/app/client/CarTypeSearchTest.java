/*
 * Opens the car series search and taps search with an empty input, expecting a toast and no
 * queryCarByTypeAndTag request. It then types a series name and waits for the single result row.
 * It checks the row's label and that tapping the row starts ChooseCarBandActivity with the row's
 * tag id as parentId.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.supportsale.ChooseCarBandActivity;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Searching car series by name. */
@RunWith(RobolectricTestRunner.class)
public class CarTypeSearchTest extends ClientScreens {

    @Test
    public void searchNeedsANameThenListsSeriesThatOpenTheirBrands() {
        ClinetCarTypeSearchActivity screen = open(ClinetCarTypeSearchActivity.class, new Intent());
        click(screen.findViewById(R.id.btn_search));
        assertEquals("请输入车系名称", ShadowToast.getTextOfLatestToast());
        // requests() is one string of all requests so far, so this proves the empty search sent
        // nothing at all.
        assertFalse(server.requests().contains("queryCarByTypeAndTag"));

        ((EditText) screen.findViewById(R.id.et_input)).setText("朗逸");
        click(screen.findViewById(R.id.btn_search));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        waitForRequest("queryCarByTypeAndTag", "queryContent=朗逸");
        TextView name = row(list, 0).findViewById(R.id.tv_text);
        assertEquals("大众 朗逸", name.getText().toString());
        click(row(list, 0));
        Intent brands = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseCarBandActivity.class.getName(), brands.getComponent().getClassName());
        assertEquals("tag7", brands.getStringExtra("parentId"));
    }
}
