/*
 * Exercises the front-warehouse order-send screen and the client-info form against a StandIn
 * server started for each test. Each test points the app at that server by writing base_url and
 * token_id into SpUtils before any activity is built, and tearDown stops it again. The order-send
 * tests select rows through the select-all box, read the counts and check the order numbers handed
 * to the scan-out screen. The client tests load, edit and save a client, check that a save without
 * a name is refused, and check that the client list's add button opens an empty form.
 */
package com.solrinix.app.qianzhicang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solrinix.app.qianzhicang.clientinfo.QzcClientInfoDetailActivity;
import com.solrinix.app.qianzhicang.orderfahuo.OrderSendActivity;
import com.solrinix.app.qianzhicang.orderfahuo.OrderSendScanOutActivity;
import com.solrinix.app.supportsale.ClientInfoListActivity;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class QzcDeliveryAndClientTest {
    private StandIn server;
    private Application app;

    @Before
    public void setUp() {
        // A new server in each test keeps server.requests() limited to what that test's screens
        // asked.
        server = StandIn.start("qzc");
        app = RuntimeEnvironment.getApplication();
        // Written before buildActivity, so the screens find the server address and token when they
        // first load.
        SpUtils.getInstance(app).putString("base_url", server.baseUrl());
        SpUtils.getInstance(app).putString("token_id", "tk");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Assumes the id names a TextView in the activity; any other view type fails with a
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void orderSendSumsWhatTheSelectedOrdersStillSendAndHandsThemOn() {
        OrderSendActivity a = Robolectric.buildActivity(OrderSendActivity.class).setup().get();
        // Waiting for the pageQuery request makes sure the list is being fetched before any
        // selection starts.
        assertTrue(StandIn.idleUntil(() -> server.requests().contains("method=pageQuery"), 10000));
        CheckBox all = a.findViewById(R.id.allSelectCb);
        // Select-all is applied again on every poll, so rows that arrive after an earlier check
        // are selected too; the wait ends once the order count (danjuNum) reads 2.
        assertTrue(StandIn.idleUntil(() -> {
            all.setChecked(true);
            return "2".equals(text(a, R.id.danjuNum));
        }, 10000));
        // (10 - 4) + (3 - 0)
        assertEquals("9", text(a, R.id.fahuoNum));

        // Confirming hands the selected order numbers on to the scan-out screen.
        a.findViewById(R.id.tv_confirm_deliver).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderSendScanOutActivity.class.getName(), next.getComponent().getClassName());
        // The numbers are joined with commas, with no trailing comma, in the order the orders
        // appear.
        assertEquals("DD001,DD002", next.getStringExtra("number"));
    }

    @Test
    public void orderSendUncheckingSelectAllDropsOrdersListedOnSeveralRows() {
        // DD001 is listed on two rows
        OrderSendActivity a = Robolectric.buildActivity(OrderSendActivity.class).setup().get();
        CheckBox all = a.findViewById(R.id.allSelectCb);
        assertTrue(StandIn.idleUntil(() -> {
            all.setChecked(true);
            return "2".equals(text(a, R.id.danjuNum));
        }, 10000));

        // Unchecking must drop every selected row, including both rows of DD001, so the count
        // falls to 0 and nothing is left behind.
        all.setChecked(false);
        assertEquals("0", text(a, R.id.danjuNum));
        a.findViewById(R.id.tv_confirm_deliver).performClick();
        // With nothing selected, the confirm still starts the next screen, and the number extra is
        // an empty string, not null.
        assertEquals("", shadowOf(a).getNextStartedActivity().getStringExtra("number"));
    }

    @Test
    public void clientInfoLoadsTheClientAndSavesTheEditedFields() {
        Intent intent = new Intent(app, QzcClientInfoDetailActivity.class).putExtra("clientId", "k1");
        // The clientId extra makes the form load an existing client; built without it, as in the
        // last test, the form starts empty.
        QzcClientInfoDetailActivity a = Robolectric.buildActivity(QzcClientInfoDetailActivity.class, intent).setup().get();
        // The name field is filled only after the client's answer arrives, so this wait also
        // covers the company name that is read next.
        assertTrue(StandIn.idleUntil(() -> "张记轮胎".equals(text(a, R.id.et_client_name)), 10000));
        assertEquals("城东前置仓", text(a, R.id.tv_company_name));

        ((EditText) a.findViewById(R.id.et_linkPersonnel)).setText("李四");
        // The screen drops a tap that comes within 500 ms of the last one (ZCUtils.isFastClick).
        StandIn.idleUntil(() -> false, 600);
        a.findViewById(R.id.btn_save).performClick();
        // The message puts the last toast and the recorded requests in front, so a timed-out wait
        // shows what actually happened.
        assertTrue(ShadowToast.getTextOfLatestToast() + server.requests(), StandIn.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The fields loaded from the client are sent back unchanged alongside the edited one.
        assertTrue(server.requests(), server.requests().contains("method=save4App, name=张记轮胎, developeSignId=1, comId=c1"));
        // The edited person and the client id are checked as separate substrings, so only their
        // presence is required, not their place in the line.
        assertTrue(server.requests().contains("linkPersonnel=李四"));
        assertTrue(server.requests().contains("id=k1"));
    }

    @Test
    public void developClientsAddButtonOpensTheFrontWarehouseClientFormForANewClient() {
        // as home's 发展客户 menu (400917) opens the list
        Intent intent = new Intent(app, ClientInfoListActivity.class).putExtra("isQzc", true).putExtra("addBttag", "1");
        // isQzc and addBttag are the extras the list needs for its operate button to open the
        // front-warehouse client form.
        ClientInfoListActivity list = Robolectric.buildActivity(ClientInfoListActivity.class, intent).setup().get();
        list.findViewById(R.id.tv_baseactivity_operate).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(QzcClientInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        // No clientId extra means the form opens for a new client.
        assertEquals(null, next.getStringExtra("clientId"));
    }

    @Test
    public void clientInfoRefusesToSaveWithoutAName() {
        // Built without an intent extra, so the form loads no client and its name stays empty.
        QzcClientInfoDetailActivity a = Robolectric.buildActivity(QzcClientInfoDetailActivity.class).setup().get();
        // Waits past the 500 ms tap guard, so the save tap below is not dropped.
        StandIn.idleUntil(() -> false, 600);
        // An empty name is caught on the tap itself, so the toast can be read at once without
        // polling.
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("门店名称不能为空", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so no save4App may appear in the log.
        assertTrue(!server.requests().contains("save4App"));
    }
}
