package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.client.fragment.OrderUnPayFragment;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The client's unpaid orders page. */
@RunWith(RobolectricTestRunner.class)
public class UnpaidOrdersTest extends ClientScreens {

    @Test
    public void showsUnpaidOrdersAndCancelsOneAfterAsking() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderUnPayFragment page = new OrderUnPayFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        final ListView list = ((PullToRefreshListView) page.getView().findViewById(R.id.PRlistView)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        waitForRequest("phonePagedQueryByClient", "outStoreState=0");

        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("KH20261202002", ((TextView) row.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_confirm).getVisibility());

        row.findViewById(R.id.tv_cancel).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单？", ((TextView) ask.findViewById(R.id.tv_alert_msg)).getText().toString());
        ask.findViewById(R.id.btn_alert_ok).performClick();
        waitForRequest("cancelFinishByClient", "o2");
    }
}
