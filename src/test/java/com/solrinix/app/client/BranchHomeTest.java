/*
 * Fills the branch list that the page reads from Constant.HOME_FENGDU_BEANDATAS and hosts the page
 * in a plain FragmentActivity. It checks that branch slots show only for the branches given. It
 * then taps the second logo and checks both the started intent and the comId stored through
 * SpUtils.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.solrinix.app.client.bean.HomeFengduBean;
import com.solrinix.app.client.fragment.ClientNewHomeFragment3;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The branch home (ClientNewHomeFragment3), hosted as ClientHomeActivity hosts it; the activity
 * picks it only for one shop's server address, so the test hosts it itself.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchHomeTest extends ClientScreens {

    /**
     * The branch list is a static shared across the test process, so it is cleared after each test
     * to keep these two branches out of other pages.
     */
    @After
    public void forgetBranches() {
        Constant.HOME_FENGDU_BEANDATAS = null;
    }

    @Test
    public void showsAsManyBranchesAsTheLoginGaveAndOpensTheTappedOne() {
        List<HomeFengduBean.DatasBean> branches = new ArrayList<>();
        for (String name : new String[]{"城东店", "城西店"}) {
            HomeFengduBean.DatasBean branch = new HomeFengduBean.DatasBean();
            branch.setName(name);
            // Ids and logo urls are taken from the list size before the add, so the branches get
            // com0 and com1; the second one, tapped below, must pass com1.
            branch.setComId("com" + branches.size());
            branch.setLogoUrl("logo.do?id=" + branches.size());
            branches.add(branch);
        }
        Constant.HOME_FENGDU_BEANDATAS = branches;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClientNewHomeFragment3 page = new ClientNewHomeFragment3();
        // commitNow attaches the fragment at once, so getView on the next line already returns its
        // view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.getView();

        assertEquals("城西店", ((TextView) root.findViewById(R.id.tv_name2)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_com_2).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_com_3).getVisibility());

        click(root.findViewById(R.id.iv_logo2));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ClientHomeFendDuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com1", next.getStringExtra("comId"));
        assertEquals("com1", SpUtils.getInstance(host).getString("comId_fengdu", ""));
    }
}
