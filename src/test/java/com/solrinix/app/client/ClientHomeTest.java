/*
 * Opens the client home twice. The first test taps each bottom tab and finds which fragment is
 * visible in the centre container. The second waits for the two dialogs shown on opening, the
 * coupon-group offer and the delivered-order reminder, and takes the offer. dialogWith picks a
 * showing dialog by a view it holds, because more than one dialog can be up at once.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.client.fragment.ClientFindFragment;
import com.solrinix.app.client.fragment.ClientNewHomeFragment4;
import com.solrinix.app.client.fragment.DiscoverFragment;
import com.solrinix.app.client.fragment.MineFragment;
import com.solrinix.app.client.fragment.ShopCarFragment;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The client home: its five tabs, the coupon group offered on opening and the receipt reminder. */
@RunWith(RobolectricTestRunner.class)
public class ClientHomeTest extends ClientScreens {

    @Test
    public void eachOfTheFiveTabsOpensItsPage() {
        ClientHomeActivity screen = open(ClientHomeActivity.class, new Intent());
        ViewGroup tabs = screen.findViewById(R.id.tab_widget);
        assertEquals(5, tabs.getChildCount());
        Class<?>[] pages = {ClientNewHomeFragment4.class, ClientFindFragment.class, DiscoverFragment.class,
                ShopCarFragment.class, MineFragment.class};
        // Tabs are tapped from last to first, so the first tab, already shown on opening, is
        // checked only after another page was shown; a tap that switched nothing would fail.
        for (int i = pages.length - 1; i >= 0; i--) {
            click(tabs.getChildAt(i));
            Fragment shown = null;
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Several page fragments can sit in the manager at once, so the shown page is the
                // one in center_layout that is not hidden; if none matches, shown stays null and
                // isInstance fails.
                if (!f.isHidden() && f.getId() == R.id.center_layout) shown = f;
            }
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(shown));
        }
    }

    @Test
    public void theOfferedCouponGroupIsTakenAndADeliveredOrderIsRecalled() {
        ClientHomeActivity screen = open(ClientHomeActivity.class, new Intent());
        waitFor(() -> dialogWith(R.id.ll_hongbao) != null && dialogWith(R.id.tv_alert_msg) != null);
        assertEquals("有订单已送达，请确认收货",
                ((TextView) dialogWith(R.id.tv_alert_msg).findViewById(R.id.tv_alert_msg)).getText().toString());
        // the centre has coupons to hand out, so the home shows its red-pack button
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_home_redpack).getVisibility());

        Dialog offer = dialogWith(R.id.ll_hongbao);
        click(offer.findViewById(R.id.ll_hongbao));
        // The coupon ids are sent with a trailing comma, 21,22, together with group g1, and the
        // check matches that exact form.
        waitForRequest("method=saveReceiveCouponGroups", "couponsId=21,22,", "couponGroupId=g1");
        RecyclerView coupons = offer.findViewById(R.id.rv_hongbao);
        waitFor(() -> coupons.getVisibility() == View.VISIBLE && coupons.getAdapter().getItemCount() == 2);
    }

    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }
}
