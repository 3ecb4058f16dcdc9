/*
 * Checks four supporting screens against the support server: the special-price check, the
 * out-storage check, the goods receipt list and the shipment detail. The two check screens load
 * their order, then approve it through a button and a confirmation dialog, and the test waits for
 * the check request with that order's id. The receipt list opens the tapped shipment and reloads
 * on return, keeping each tab's rows apart. The shipment detail confirms receipt and marks itself
 * received.
 */
package com.solrinix.app.supportsale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.bean.ConfirmGoodsBean;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.StandIn;

/** Special-price check, out-storage check and goods receipt. */
@RunWith(RobolectricTestRunner.class)
public class CheckScreensTest extends SupportScreens {

    /**
     * Waits before each tap, as the other taps in this class do, and then clicks the OK button of
     * the open dialog.
     */
    private static void confirm() {
        pauseBetweenTaps();
        alertOk().performClick();
    }

    @Test
    public void specialPriceApplyShowsItsGoodsAndIsChecked() {
        SpecialCheckDetailsActivity screen = open(SpecialCheckDetailsActivity.class, new Intent().putExtra("outStorageId", "ap1"));
        final TextView client = screen.findViewById(R.id.tv_client_name);
        // The client name filling in marks the order as loaded.
        waitFor(() -> "张三轮胎店".equals(client.getText().toString()));
        ListView goods = screen.findViewById(R.id.lv_detail);
        // The adapter count includes header views, so one goods row plus the headers is expected.
        assertEquals(1 + goods.getHeaderViewsCount(), goods.getAdapter().getCount());
        Button check = screen.findViewById(R.id.btn_revocationorders);
        assertEquals("审核", check.getText().toString());
        pauseBetweenTaps();
        check.performClick();
        confirm();
        // waitForRequest takes the path and then parameters that must all show up in the logged
        // requests.
        waitForRequest("/PhoneSpecialPriceApplyCheckAction.do", "method=check", "id=ap1");
    }

    @Test
    public void outStorageOrderShowsItsRowsAndIsChecked() {
        OutStorageCheckActivity screen = open(OutStorageCheckActivity.class,
                new Intent().putExtra("outStorageId", "ck1").putExtra("checkSign", "0"));
        final TextView client = screen.findViewById(R.id.tv_cus_name);
        waitFor(() -> "张三轮胎店".equals(client.getText().toString()));
        ListView goods = screen.findViewById(R.id.lv_detail);
        assertEquals(1 + goods.getHeaderViewsCount(), goods.getAdapter().getCount());
        pauseBetweenTaps();
        screen.findViewById(R.id.btn_revocationorders).performClick();
        confirm();
        waitForRequest("/PhoneOutStoreCheckAction.do", "method=check", "id=ck1");
    }

    @Test
    public void receiptListOpensTheShipmentTapped() {
        ConfirmGoodsActivity screen = open(ConfirmGoodsActivity.class, new Intent());
        final PullToRefreshListView list = screen.findViewById(R.id.mListView);
        waitFor(() -> count(list) == 1);
        ListView inner = list.getRefreshableView();
        // The position is offset by the header count, so this taps the first data row; 0 is passed
        // as the row id.
        inner.performItemClick(row(list, 0), inner.getHeaderViewsCount(), 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmGoodsXqingActvity.class.getName(), next.getComponent().getClassName());
        // The tapped shipment is passed whole under the extra "abc", and its number identifies it.
        assertEquals("FH001", ((ConfirmGoodsBean.ResultBean) next.getSerializableExtra("abc")).getNumber());
    }

    @Test
    public void receiptListReloadsOnReturnWithoutMixingTabs() {
        ActivityController<ConfirmGoodsActivity> screen = Robolectric.buildActivity(ConfirmGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmGoodsActivity.class)).setup();
        final PullToRefreshListView list = screen.get().findViewById(R.id.mListView);
        waitFor(() -> count(list) == 1);
        // back from the detail screen the list reloads; the other tab, tapped while that reload
        // is under way, lists its own rows alone
        screen.pause().stop().restart().resume();
        // Switches tab while that reload is still under way.
        screen.get().findViewById(R.id.confirmgoodsTv).performClick();
        // Waits for the other tab's request, marked by clientInStoreSign=1.
        waitForRequest("method=getOrderListByApp", "clientInStoreSign=1");
        waitFor(() -> count(list) == 1);
        // The condition is never true, so this always idles the full 500 ms, giving a late reply
        // time to land; its result is ignored.
        StandIn.idleUntil(() -> false, 500);
        // Still one row, so the earlier tab's reload did not add its rows to this tab.
        assertEquals(1, count(list));
    }

    @Test
    public void shipmentDetailListsGoodsAndConfirmsReceipt() {
        // Builds the shipment bean from JSON with just an id, a number and a send type, the fields
        // this screen is given.
        ConfirmGoodsBean.ResultBean shipment = new Gson().fromJson(
                "{\"id\":\"r1\",\"number\":\"FH001\",\"sendGoodsType\":\"0\"}", ConfirmGoodsBean.ResultBean.class);
        ConfirmGoodsXqingActvity screen = open(ConfirmGoodsXqingActvity.class,
                new Intent().putExtra("abc", shipment).putExtra("abcde", "0"));
        final ListView goods = screen.findViewById(R.id.mListView);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 1);
        TextView ok = screen.findViewById(R.id.okTv);
        ok.performClick();
        // The confirm text changes to received only after the receive call returns.
        waitFor(() -> "已收货".equals(ok.getText().toString()));
        waitForRequest("method=buildReceiveGoodsByApp", "id=r1");
    }
}
