/*
 * Opens the in-store totals screen grouped by type against the "logistics" data. It checks that
 * the two rows sum to 12, that only one column is labelled (as type) while the second is hidden,
 * and that type=type was sent. setUp stores the base URL and token before the activity is built,
 * and tearDown stops the server.
 */
package com.solrinix.app.instoreall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class InstoreAllTest {
    private StandIn server;

    @Before
    public void setUp() {
        server = StandIn.start("logistics");
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.getInstance(app).putString("base_url", server.baseUrl());
        SpUtils.getInstance(app).putString("token_id", "tk");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void totalsByTypeShowWithTheNamedColumnOnly() {
        InstoreAllActivity a = Robolectric.buildActivity(InstoreAllActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // Fails the test if two rows have not loaded within 5000 ms.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals("12", ((TextView) a.findViewById(R.id.tv_sumNum)).getText().toString());
        assertEquals("类型", ((TextView) a.findViewById(R.id.tv_name1)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_name2).getVisibility());
        assertTrue(server.requests().contains("type=type"));
    }
}
