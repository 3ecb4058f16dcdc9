/*
 * Hosts ChoiceFragment in a plain FragmentActivity and waits for the brand grid that
 * searchAllCondition fills. It taps the grid's last cell to open ChoiceBrandFragment and ticks two
 * brands there before confirming. It then checks that the filter shows their names joined by a
 * comma and that the picker has been removed.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrinix.app.client.fragment.ChoiceBrandFragment;
import com.solrinix.app.client.fragment.ChoiceFragment;
import com.solrinix.app.view.HeaderGridView;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods filter: its brand grid and the full brand list behind "查看全部". */
@RunWith(RobolectricTestRunner.class)
public class GoodsFilterTest extends ClientScreens {

    @Test
    public void fullBrandListHandsTheTickedBrandsBackToTheFilter() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The frame takes the center_layout id, the container the client home shows its pages in,
        // so the filter sits in a host laid out as in the app.
        FrameLayout center = new FrameLayout(host);
        center.setId(R.id.center_layout);
        host.setContentView(center);
        ChoiceFragment filter = new ChoiceFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.center_layout, filter).commitNow();
        final HeaderGridView brands = filter.getView().findViewById(R.id.gvBrand);
        waitFor(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 9);
        waitForRequest("searchAllCondition");

        // The grid holds 9 cells, and the last one is the cell that opens the full list, so cell 8
        // is built straight from the adapter and tapped.
        View more = brands.getAdapter().getView(8, null, brands);
        assertEquals("查看全部 >", ((TextView) more.findViewById(R.id.item_tvName)).getText().toString());
        click(more);
        host.getSupportFragmentManager().executePendingTransactions();
        // Once the pending transaction has run, the picker is the second fragment in the manager,
        // after the filter itself.
        final ChoiceBrandFragment picker = (ChoiceBrandFragment) host.getSupportFragmentManager().getFragments().get(1);
        final ListView list = picker.getView().findViewById(R.id.lv_choice);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        list.setItemChecked(0, true);
        // Positions 0 and 9 are the first and last of the ten brands, and their names come back in
        // that order.
        list.setItemChecked(9, true);
        click(picker.getView().findViewById(R.id.btn_choice_ok));
        host.getSupportFragmentManager().executePendingTransactions();

        assertEquals("米其林,朝阳", ((TextView) filter.getView().findViewById(R.id.tvBrand)).getText().toString());
        assertFalse(picker.isAdded());
    }
}
