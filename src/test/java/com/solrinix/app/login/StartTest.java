/*
 * Drives the app's start-up screens under Robolectric against a StandIn server, and checks which
 * activity each screen starts next and what the server was asked. serve picks the server's answers
 * by directory name and seeds SpUtils. The login test then feeds the started intent to
 * HomeActivity to reach the menus. nextStarted polls for the next started activity, and tap spaces
 * clicks apart. The server field is the only shared state: serve overwrites it, and tearDown stops
 * whichever server it holds.
 */
package com.solrinix.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solrinix.app.HaiNanDaChiSplashActivity;
import com.solrinix.app.KaiRenSplashActivity;
import com.solrinix.app.NanningzhiyiSplashActivity;
import com.solrinix.app.SplashActivity;
import com.solrinix.app.XingLiDeSplashActivity;
import com.solrinix.app.YudelongSplashActivity;
import com.solrinix.app.client.ClientHomeActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.home.HomeActivity;
import com.solrinix.app.home.MoreMenuActivity;
import com.solrinix.app.ledger.activity.LedgerListActivity;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

/**
 * The start: the splash screens (the version check) to the login, the login sent to the server to
 * the home screen, and the home's menus to their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Stays null in the test that builds the splash without a network, since that test never calls
     * serve; tearDown checks for that.
     */
    private StandIn server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /**
     * Starts a server for the named directory and returns the app's SpUtils with that server's
     * base URL and account set. It overwrites the server field without stopping an earlier server,
     * so a caller that serves more than once must stop each one itself, as the splash loop does.
     */
    private SpUtils serve(String dir) throws java.io.IOException {
        server = StandIn.start(dir);
        SpUtils sp = SpUtils.getInstance(RuntimeEnvironment.getApplication());
        // as the splash stores a server the first time, and as the privacy dialog was once agreed to
        sp.putString("ip_histry", SpUtils.SceneList2String(new java.util.ArrayList<>()));
        sp.putBoolean("showYS", false);
        sp.putString("base_url", server.baseUrl());
        sp.putBoolean("is_setting", true);
        sp.putString("zt_id", "1");
        sp.putString("zt_name", "演示帐套");
        return sp;
    }

    /**
     * Polls through StandIn.idleUntil for up to 8000 ms until the shadow application gives an
     * intent that names a component. Each getNextStartedActivity call takes the intent off the
     * queue, so an intent without a component is dropped and the next one is examined. On timeout
     * the last poll's result, possibly null, is returned, which is why callers assert on it. The
     * one-element array exists because the lambda can only write to a local through a container.
     */
    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        StandIn.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent() != null, 8000);
        return next[0];
    }

    private static void tap(View v) throws InterruptedException {
        Thread.sleep(600); // the app drops a tap within 500 ms of the one before
        v.performClick();
    }

    @Test
    public void everySplashChecksTheVersionAndGoesToLogin() throws Exception {
        // Every splash class runs in one test. Each pass serves a new server and stops it at the
        // end, so each version-request check reads only that pass's requests.
        for (Class<? extends Activity> splash : new Class[]{SplashActivity.class, KaiRenSplashActivity.class,
                NanningzhiyiSplashActivity.class, XingLiDeSplashActivity.class, YudelongSplashActivity.class,
                HaiNanDaChiSplashActivity.class}) {
            serve("core");
            Robolectric.buildActivity(splash).setup();
            Intent next = nextStarted();
            assertNotNull(splash.getSimpleName(), next);
            assertEquals(splash.getSimpleName(), LoginActivity.class.getName(), next.getComponent().getClassName());
            // requests() is one string searched for a fragment, so other requests the splash makes
            // don't affect the check.
            assertTrue(server.requests().contains("method=appOpen4ServiceVersion"));
            server.stop();
        }
    }

    @Test
    public void withoutANetworkTheSplashStillGoesToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anotherVersionOnTheServerAsksForTheUpdate() throws Exception {
        // core-update answers the version check with version 2.0, which the splash stores before
        // showing the update dialog instead of moving on.
        SpUtils sp = serve("core-update");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 8000));
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_msg);
        assertEquals("发现了新版本，请立即更新", msg.getText().toString());
        assertEquals("2.0", sp.getString("version", ""));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void loginSendsTheUserAndOpensTheGrantedMenus() throws Exception {
        SpUtils sp = serve("core");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_username)).setText("zhangsan");
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("123456");
        // The remember box is ticked before the login, and the stored pwd and is_rem are checked
        // after it.
        tap(login.findViewById(R.id.cb_login_rempwd));
        tap(login.findViewById(R.id.btn_login));
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The user and password typed above and the account id "1" set by serve must all appear in
        // one request fragment.
        assertTrue(server.requests().contains("username=zhangsan, password=123456, accountId=1"));
        assertEquals("T100", sp.getString("token_id", ""));
        assertEquals("123456", sp.getString("pwd", ""));
        assertTrue(sp.getBoolean("is_rem", false));

        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        GridView sales = home.findViewById(R.id.gv_home_supportsale);
        // The grid is not filled at creation, so the test polls until it holds the two sales menus
        // of the core answer.
        assertTrue(StandIn.idleUntil(() -> sales.getAdapter() != null && sales.getAdapter().getCount() == 2, 8000));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llAuditing).getVisibility());
        GridView auditing = home.findViewById(R.id.gvAuditing);
        // the auditing shortcut shows the count of waiting items the server gave
        assertTrue(StandIn.idleUntil(() -> {
            // A view for item 0 is made from the adapter instead of reading a grid child, so no
            // layout pass is needed to see the badge.
            View badge = auditing.getAdapter().getView(0, null, auditing).findViewById(R.id.tv_home_menu_badge);
            return badge.getVisibility() == View.VISIBLE && "2".equals(((TextView) badge).getText().toString());
        }, 8000));
        // A null view still reaches the grid's item listener for position 0. The start is read
        // right after the click, so this menu starts its screen without waiting on the server.
        sales.performItemClick(null, 0, 0);
        assertEquals(LedgerListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home.findViewById(R.id.gxlLayout));
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreMenuActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("Id", 0));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        serve("core-badpwd");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_username)).setText("zhangsan");
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("wrong");
        tap(login.findViewById(R.id.btn_login));
        // The toast shows the text from the core-badpwd answer, and the login stays open.
        assertTrue(StandIn.idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aClientAccountGoesToTheClientHome() throws Exception {
        serve("core-client");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_username)).setText("jia");
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        Intent next = nextStarted();
        assertEquals(ClientHomeActivity.class.getName(), next.getComponent().getClassName());
        // A client account makes the login ask for getClientsInfo and open the client home, and
        // the client's company id ends up in the static Constant field.
        assertTrue(server.requests().contains("method=getClientsInfo"));
        assertEquals("C1", Constant.DEFAULT_SHOP_COMID);
    }
}
