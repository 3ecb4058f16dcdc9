package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solrinix.app.client.fragment.ClientFindFragment;
import com.solrinix.app.client.fragment.ClientNewHomeFragment4;
import com.solrinix.app.client.fragment.DiscoverFragment;
import com.solrinix.app.client.fragment.MineFragment;
import com.solrinix.app.client.fragment.ShopCarFragment;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client home: its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class ClientHomeTest extends ClientScreens {

    @Test
    public void eachOfTheFiveTabsOpensItsPage() {
        ClientHomeActivity screen = open(ClientHomeActivity.class, new Intent());
        ViewGroup tabs = screen.findViewById(R.id.tab_widget);
        assertEquals(5, tabs.getChildCount());
        Class<?>[] pages = {ClientNewHomeFragment4.class, ClientFindFragment.class, DiscoverFragment.class,
                ShopCarFragment.class, MineFragment.class};
        for (int i = pages.length - 1; i >= 0; i--) {
            click(tabs.getChildAt(i));
            Fragment shown = null;
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (!f.isHidden() && f.getId() == R.id.center_layout) shown = f;
            }
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(shown));
        }
    }
}
