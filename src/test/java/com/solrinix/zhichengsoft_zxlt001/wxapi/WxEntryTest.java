/*
 * Checks the two WeChat callback screens end to end under Robolectric. The deliver helper packs a
 * response into a bundle and hands it to the SDK's sender. Robolectric records the resulting start
 * instead of launching it, so the helper takes that intent and builds the named screen with it.
 * Each test then reads the sticky MessageEvent the screen posted, and for two of the responses
 * checks that the screen is finishing.
 */
package com.solrinix.zhichengsoft_zxlt001.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.solrinix.app.client.bean.MessageEvent;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WeChat entry screens take the response the SDK delivers, post its event and close. */
@RunWith(RobolectricTestRunner.class)
public class WxEntryTest {
    @After
    public void tearDown() {
        // The default EventBus is one shared instance that keeps sticky events between tests, so
        // without this a later test could read an event an earlier one posted.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Sends the response the way the WeChat app does and opens the screen with the intent it makes. */
    private Activity deliver(Class<? extends Activity> screen, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // The response writes its fields, errCode among them, into the bundle that the SDK carries
        // to the screen.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = screen.getName();
        args.content = "weixin://sendresp?appid=test";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric only records this start, so the intent has to be taken from the
        // application's shadow and used to build the screen by hand.
        Intent sent = shadowOf(app).getNextStartedActivity();
        // the mark WeChat itself adds to what it delivers
        sent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup runs create, start and resume, so the screen reads the intent as it would on a
        // phone.
        return Robolectric.buildActivity(screen, sent).setup().get();
    }

    @Test
    public void paidResponsePostsSuccessAndCloses() {
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Activity screen = deliver(WXPayEntryActivity.class, resp);
        // Runs whatever the screen posted to the main looper, so the event exists before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The event's name holds a number: errCode 0 comes back as 0.
        assertEquals(0, EventBus.getDefault().getStickyEvent(MessageEvent.class).getName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledPaymentPostsFailure() {
        PayResp resp = new PayResp();
        // Cancelling gives errCode -2, which the next assertion expects as event name 2.
        resp.errCode = -2;
        deliver(WXPayEntryActivity.class, resp);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, EventBus.getDefault().getStickyEvent(MessageEvent.class).getName());
    }

    @Test
    public void miniProgramResponsePostsItsEvent() {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "back";
        Activity screen = deliver(WXEntryActivity.class, resp);
        // No looper idle here, so the event must already be posted while setup runs.
        assertEquals(3, EventBus.getDefault().getStickyEvent(MessageEvent.class).getName());
        assertTrue(screen.isFinishing());
    }
}
