/*
 * Checks the app's account list, more menus, version notes and about page, each built against a
 * server started from the core directory. setUp stores that server's base URL and the token T100
 * in SpUtils before any activity is built, and tearDown stops the server. The menu tests first
 * call grantLoginMenus, so that MenuUtil holds the granted menus before the screen reads them.
 */
package com.solrinix.app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.solrinix.app.bean.LoginBackBean;
import com.solrinix.app.home.MoreMenuActivity;
import com.solrinix.app.login.ZTActivity;
import com.solrinix.app.utils.MenuUtil;
import com.solrinix.app.utils.ParseUtils;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import testsupport.StandIn;

/** The hub's own screens against the server stand-in (src/test/resources/core). */
@RunWith(RobolectricTestRunner.class)
public class CoreScreensTest {
    private StandIn server;

    @Before
    public void setUp() {
        server = StandIn.start("core");
        SpUtils sp = SpUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.putString("base_url", server.baseUrl());
        // T100 is the token the core login answer gives, so calls carry the token they would carry
        // after a real login.
        sp.putString("token_id", "T100");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a TextView's text by id. A missing id gives a NullPointerException, and a view of
     * another type gives a ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The menus of the login answer, kept as the login keeps them. */
    private static void grantLoginMenus() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // directory.
        String login = new String(Files.readAllBytes(Paths.get("src/test/resources/core/LoginAction.do/applogin.json")), StandardCharsets.UTF_8);
        // The parsed login data is handed to MenuUtil.setList, which holds the grants that
        // MoreMenuActivity and MoreActivity build their lists from.
        new MenuUtil(RuntimeEnvironment.getApplication()).setList(ParseUtils.parseJson(login, LoginBackBean.class).getData());
    }

    @Test
    public void accountListReturnsThePickedAccountToLogin() {
        Activity screen = Robolectric.buildActivity(ZTActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // Waits for both accounts of the answer; position 1 is the second one.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 5000));
        list.performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(screen);
        // The pick comes back with result code 1 and the account's name and id as string extras,
        // and the screen closes itself.
        assertEquals(1, shadow.getResultCode());
        assertEquals("测试帐套", shadow.getResultIntent().getStringExtra("zt_name"));
        assertEquals("2", shadow.getResultIntent().getStringExtra("zt_id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreMenuAddsAShortcutOfItsSection() throws Exception {
        grantLoginMenus();
        // "Id" 1 is the sales section, whose first entry (销售查询) is not yet a shortcut
        Activity screen = Robolectric.buildActivity(MoreMenuActivity.class,
                new Intent().putExtra("Id", 1)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // The count is read without waiting, so the section's entries are built from MenuUtil when
        // the screen is created.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // Once the server accepts menu id 400702, the first entry's label gains the added marker.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItem(0).toString().contains("已添加"), 5000));
        assertTrue(server.requests().contains("menuIds=400702"));
        // Back press sets result code 2 with hasAdd true, so the caller knows a shortcut was
        // added.
        screen.onBackPressed();
        assertEquals(2, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("hasAdd", false));
    }

    @Test
    public void moreListsTheMessageMenusAndOpensThem() throws Exception {
        grantLoginMenus();
        Activity screen = Robolectric.buildActivity(MoreActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // getItem returns the entry's label string itself.
        assertEquals("在线留言", list.getAdapter().getItem(1));
        Thread.sleep(600); // the app drops a tap within 500 ms of the one before
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        // 400721 granted without 400722: rights level 2
        assertEquals(2, next.getIntExtra("powerId", 0));
    }

    @Test
    public void versionInfoShowsTheNotesAndTheHistory() {
        Activity screen = Robolectric.buildActivity(VersionInfoActivity.class).setup().get();
        // Title and notes come from the server, so the title is polled before the notes are read.
        assertTrue(StandIn.idleUntil(() -> "1.0 正式版".equals(text(screen, R.id.tvTitle)), 5000));
        assertEquals("销售、仓库和商城三端合一。", text(screen, R.id.tvContent));
        androidx.recyclerview.widget.RecyclerView history = screen.findViewById(R.id.recyclerview);
        assertTrue(StandIn.idleUntil(() -> history.getAdapter().getItemCount() == 2, 5000));
    }

    @Test
    public void aboutUsShowsTheCompany() {
        Activity screen = Robolectric.buildActivity(ZCMessageActivity.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> "示例路1号".equals(text(screen, R.id.tv_about_us_address)), 5000));
    }
}
