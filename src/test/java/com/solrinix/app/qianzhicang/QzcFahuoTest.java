/*
 * Drives the front-warehouse delivery screens against a StandIn server started per test, with
 * base_url and token_id written into SpUtils first so the screens reach it. Most checks wait
 * through shows, which polls a TextView until it holds the expected text, and read back what was
 * sent through asked, which picks the last recorded request line for a method. The list test hands
 * its selection on to ScanOutActivity2, the detail test prices a bill again as logistics choices
 * arrive through WLCallBack and an activity result, and the last two tests cover the scan-out
 * confirmation and the order shipment.
 */
package com.solrinix.app.qianzhicang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.aftersale.WLCallBack;
import com.solrinix.app.qianzhicang.fahuo.ScanOutActivity2;
import com.solrinix.app.qianzhicang.fahuo.WareHouseDeliveryActivity2;
import com.solrinix.app.qianzhicang.fahuo.WareHouseDeliveryMingXiActivity2;
import com.solrinix.app.qianzhicang.orderfahuo.OrderSendScanOutActivity;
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

/**
 * The delivery screens against the stand-in's answers (qzc/PhoneOutStoreOrderChoiceAction.do,
 * qzc/MobilePhoneSendGoodsAction.do): the out-store list, a bill's detail with its phone and
 * freight look-ups and the saved delivery, the scan-out and the order shipment.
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
        // A phone is in touch mode, where a list selects no row on its own.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns false instead of failing when the text does not appear within ten seconds, so
     * callers wrap it in assertTrue.
     */
    private static boolean shows(Activity a, int id, String text) {
        return StandIn.idleUntil(() -> text.equals(((TextView) a.findViewById(id)).getText().toString()), 10000);
    }

    /** The stand-in's line of the last request for this method: path and form fields. */
    private String asked(String method) {
        // Starts empty, so a method never asked yields "", and the contains checks on it fail
        // instead of throwing.
        String found = "";
        for (String line : server.requests().split("\n")) {
            // Requiring a comma or closing brace after the method name keeps a longer name with
            // the same prefix from matching; each later match overwrites the one before, so the
            // last request wins.
            if (line.contains("method=" + method + ",") || line.contains("method=" + method + "}")) found = line;
        }
        return found;
    }

    @Test
    public void deliveryListShowsTheUnsentBillsAndHandsOnTheSelected() {
        WareHouseDeliveryActivity2 a = Robolectric.buildActivity(WareHouseDeliveryActivity2.class).setup().get();
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.mListView)).getRefreshableView();
        // The recorded requests serve as the failure message if the list never fills.
        assertTrue(server.requests(), StandIn.idleUntil(() -> list.getAdapter().getCount() == 3, 10000));
        // The query must carry endSign=0, the filter this test ties to bills not yet sent.
        assertTrue(asked("getWareHouseQueryOrder").contains("endSign=0"));

        ((CheckBox) a.findViewById(R.id.allSelectCb)).setChecked(true);
        // Selecting all counts two bills; shows polls because the totals may change after the box
        // is checked.
        assertTrue(shows(a, R.id.danjuNum, "2"));
        assertTrue(shows(a, R.id.fahuoNum, "6"));
        // Confirming hands the selected bill numbers, joined by commas, to the scan-out screen.
        a.findViewById(R.id.tv_confirm_deliver).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanOutActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("FH001,FH002", next.getStringExtra("number"));

        // the list's header row comes first: position 2 is the second bill
        list.performItemClick(null, 2, 0);
        // The clicked bill's id and its send state are passed on as extras.
        next = shadowOf(a).getNextStartedActivity();
        assertEquals("52", next.getStringExtra("id"));
        assertEquals("已发货", next.getStringExtra("hassend"));
    }

    @Test
    public void deliveryDetailPricesTheBillAndSavesTheDelivery() {
        // The same id and hassend pair that the list hands on, here for bill 51.
        Intent intent = new Intent(app, WareHouseDeliveryMingXiActivity2.class).putExtra("id", "51").putExtra("hassend", "未发货");
        WareHouseDeliveryMingXiActivity2 a = Robolectric.buildActivity(WareHouseDeliveryMingXiActivity2.class, intent).setup().get();
        // The plain reads that follow rely on the counts and freight already being filled by the
        // time the bill number shows.
        assertTrue(server.requests(), shows(a, R.id.orderIdTv, "单号：FH001"));
        assertEquals("4", ((TextView) a.findViewById(R.id.tv_this_num)).getText().toString());
        // each line's freight times what it still sends: 2 x 3 + 5 x 1
        assertEquals("11", ((TextView) a.findViewById(R.id.txt_yinfuyunfei)).getText().toString());

        // a logistics company picked: its destination phone and prices come back, 3 x 3 + 6 x 1
        WLCallBack.get().nofity("w1", "顺丰", "95338");
        // The freight must change from its first value once the prices for the chosen company come
        // back.
        assertTrue(server.requests(), shows(a, R.id.txt_yinfuyunfei, "15"));
        assertTrue(shows(a, R.id.daohuoEt, "0571-88880000"));
        // getPhone sends every line's detail id, each followed by a comma, plus the bill id as
        // outStoreId.
        assertTrue(asked("getPhone"), asked("getPhone").contains("detailId=511,512,") && asked("getPhone").contains("outStoreId=51"));

        // a logistics network picked: the lines are priced again, 4 x 3 + 1.5 x 1
        a.findViewById(R.id.wdEt).performClick();
        // The network choice arrives as an activity result with code 2, carrying the network's Id
        // and Name extras.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 2, new Intent().putExtra("Id", "n1").putExtra("Name", "城东网点"));
        // Waiting on the new total shows that the lines were priced again and not left at the
        // company's prices.
        assertTrue(server.requests(), shows(a, R.id.txt_yinfuyunfei, "13.5"));

        a.findViewById(R.id.tv_confirm_deliver).performClick();
        // isFinishing turns true once the save has gone through and the screen closes itself.
        assertTrue(server.requests(), StandIn.idleUntil(a::isFinishing, 10000));
        assertEquals("发货完成", ShadowToast.getTextOfLatestToast());
        // The screen finishes with result code 2, as the other screens in these tests do after a
        // save.
        assertEquals(2, shadowOf(a).getResultCode());
        // Only the token is checked in the save request's line.
        assertTrue(asked("sumitDataForWhd").contains("tokenId=tk"));
    }

    @Test
    public void deliveryConfirmCollectsTheOrdersPricesThemAndSubmits() {
        // The bill numbers and the logistics company come from the caller, so the screen loads
        // both orders and prices them without any pick.
        Intent intent = new Intent(app, ScanOutActivity2.class).putExtra("number", "FH001,FH003").putExtra("wlid", "w1").putExtra("wlname", "顺丰");
        ScanOutActivity2 a = Robolectric.buildActivity(ScanOutActivity2.class, intent).setup().get();
        // allNumTv holds the total quantity of the two orders.
        assertTrue(server.requests(), shows(a, R.id.allNumTv, "7"));
        // the freight of both orders for the handed logistics company: 12.5 + 8
        assertTrue(server.requests(), shows(a, R.id.txt_fahuomoney, "20.50"));
        // getYunFei sends the handed numbers as given, with no trailing comma, and the company id
        // as freightComId.
        assertTrue(asked("getYunFei"), asked("getYunFei").contains("number=FH001,FH003") && asked("getYunFei").contains("freightComId=w1"));

        // an order already listed is not asked again
        ((TextView) a.findViewById(R.id.orderEt)).setText("FH003");
        // A number already in the list is refused on the spot with a toast, so it is read without
        // polling.
        a.findViewById(R.id.addBt).performClick();
        assertEquals("重复添加", ShadowToast.getTextOfLatestToast());

        // okBt submits the collected orders through sumitScanOut and closes the screen with result
        // code 2.
        a.findViewById(R.id.okBt).performClick();
        assertTrue(server.requests(), StandIn.idleUntil(a::isFinishing, 10000));
        assertEquals("确认完成", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(a).getResultCode());
        assertTrue(asked("sumitScanOut").contains("tokenId=tk"));
    }

    @Test
    public void orderShipmentListsTheHandedOrdersAndPricesThemForThePickedCompany() {
        Intent intent = new Intent(app, OrderSendScanOutActivity.class).putExtra("number", "FH001,FH003");
        OrderSendScanOutActivity a = Robolectric.buildActivity(OrderSendScanOutActivity.class, intent).setup().get();
        // Here the total carries its label in the text, unlike ScanOutActivity2, so the whole
        // string is compared.
        assertTrue(server.requests(), shows(a, R.id.allNumTv, "数量合计：7"));
        // the logistics picker offers the companies of the listed orders
        a.findViewById(R.id.selectWlLayout).performClick();
        // comid lists one company id per listed order, c1 twice here, each followed by a comma.
        assertEquals("c1,c1,", shadowOf(a).getNextStartedActivity().getStringExtra("comid"));

        // The company is picked through the WLCallBack singleton rather than through an activity
        // result.
        WLCallBack.get().nofity("w1", "顺丰", "95338");
        assertTrue(server.requests(), shows(a, R.id.txt_fahuomoney, "20.50"));
        // every listed order is priced
        assertTrue(asked("getYunFei"), asked("getYunFei").contains("number=FH001,FH003,"));
    }
}
