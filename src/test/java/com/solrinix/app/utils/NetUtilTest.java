/*
 * Tests NetUtil's POST. send registers a listener that writes the answer and its url into a shared
 * two-slot array, posts tokenId=t1 and polls until the url slot is filled. With a warehouse type
 * and id set in Constant, the post also carries switchRadiateAreaId. With none set, no switch
 * parameter is sent, and a missing answer reaches onResponseFailure.
 */
package com.solrinix.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lidroid.xutils.http.RequestParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started under
     * the name base.
     */
    private final StandIn server = StandIn.start("base");
    /**
     * Slot 0 holds the answer or the word failure and slot 1 the url; the wait checks slot 1
     * because both callbacks set it.
     */
    private final String[] answer = new String[2];

    @After
    public void stop() {
        server.stop();
        // These are static fields, so they are reset to empty after every test to keep one test's
        // warehouse out of the next.
        Constant.DEFAULT_SHOP_HOUSEAREATYPE = "";
        Constant.DEFAULT_SHOP_HOUSEAREAID = "";
    }

    private void send(NetUtil netUtil, String url) {
        netUtil.setmOnResponseNetFinishListener(new NetUtil.OnResponseNetFinishListener() {
            @Override
            public void onResponseSucceed(String result, String url) {
                answer[0] = result;
                answer[1] = url;
            }

            @Override
            public void onResponseFailure(String s, String url) {
                answer[0] = "failure";
                answer[1] = url;
            }
        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("tokenId", "t1");
        netUtil.getNetPostRequest(url, params);
        assertTrue(StandIn.idleUntil(() -> answer[1] != null, 10000));
    }

    @Test
    public void postCarriesPickedWarehouseAndAnswerReachesListenerWithItsUrl() {
        // Type radiateArea with id 77 becomes the body parameter switchRadiateAreaId=77.
        Constant.DEFAULT_SHOP_HOUSEAREATYPE = "radiateArea";
        Constant.DEFAULT_SHOP_HOUSEAREAID = "77";
        String url = server.baseUrl() + "/NetTestAction.do?method=check";
        send(new NetUtil(), url);
        assertEquals("{\"state\":\"1\",\"message\":\"ok\"}", answer[0].trim());
        assertEquals(url, answer[1]);
        assertTrue(server.requests(), server.requests().contains("switchRadiateAreaId=77"));
        assertTrue(server.requests().contains("tokenId=t1"));
    }

    @Test
    public void missingAnswerGoesToFailureWithoutSwitchIdForNoWarehouse() {
        String url = server.baseUrl() + "/NetTestAction.do?method=none";
        send(new NetUtil(), url);
        assertEquals("failure", answer[0]);
        // No warehouse was set, so no parameter containing switch is sent.
        assertTrue(!server.requests().contains("switch"));
    }
}
