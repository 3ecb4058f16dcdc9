package com.solrinix.app.qianzhicang;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solrinix.app.qianzhicang.fahuo.ScanOutActivity2;
import com.solrinix.app.qianzhicang.fahuo.WareHouseDeliveryActivity2;
import com.solrinix.app.qianzhicang.fahuo.WareHouseDeliveryMingXiActivity2;
import com.solrinix.app.qianzhicang.orderfahuo.OrderSendScanOutActivity;
import com.solrinix.app.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/**
 * The delivery screens ask addresses that Murl gives no path (the code names none), so the
 * stand-in has no answer for them: these tests check what each screen asks on opening.
 */
@RunWith(RobolectricTestRunner.class)
public class QzcFahuoTest {
    private StandIn server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start("qzc");
        app = RuntimeEnvironment.getApplication();
        SpUtils.getInstance(app).putString("base_url", server.baseUrl());
        SpUtils.getInstance(app).putString("token_id", "tk");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean asked(String... fields) {
        return StandIn.idleUntil(() -> {
            for (String f : fields) {
                if (!server.requests().contains(f)) return false;
            }
            return true;
        }, 10000);
    }

    @Test
    public void deliveryListAsksForUnsentBillsByNumber() {
        Robolectric.buildActivity(WareHouseDeliveryActivity2.class).setup();
        assertTrue(server.requests(), asked("endSign=0", "orderColumn=number", "pageNo=1"));
    }

    @Test
    public void deliveryDetailAsksForItsBill() {
        // A phone is in touch mode, where a list selects no row on its own.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = new Intent(app, WareHouseDeliveryMingXiActivity2.class).putExtra("id", "51").putExtra("hassend", "0");
        Robolectric.buildActivity(WareHouseDeliveryMingXiActivity2.class, intent).setup();
        assertTrue(server.requests(), asked("id=51"));
    }

    @Test
    public void deliveryConfirmAsksForTheHandedOrders() {
        Intent intent = new Intent(app, ScanOutActivity2.class).putExtra("number", "FH001");
        Robolectric.buildActivity(ScanOutActivity2.class, intent).setup();
        assertTrue(server.requests(), asked("number=FH001"));
    }

    @Test
    public void orderShipmentAsksForTheHandedOrders() {
        Intent intent = new Intent(app, OrderSendScanOutActivity.class).putExtra("number", "DD001,DD002");
        Robolectric.buildActivity(OrderSendScanOutActivity.class, intent).setup();
        assertTrue(server.requests(), asked("number=DD001,DD002"));
    }
}
