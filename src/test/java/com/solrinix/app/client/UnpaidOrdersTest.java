/*
 * Drives the client's unpaid-orders fragment under Robolectric against the inherited server, which
 * answers each request from a JSON file. Each test hosts the fragment through openPage, waits for
 * the two orders, then acts on one row. The actions are cancelling through a confirmation dialog,
 * paying by WeChat or Alipay through the payment popup, or paying from the wallet. Assertions
 * check both the requests the screen sends, by action name and parameters, and what it shows
 * afterwards. The wallet test swaps the shared server for one serving an edited copy of the client
 * data, so the swap has to happen before the page is opened.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.client.fragment.OrderUnPayFragment;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import testsupport.StandIn;

/** The client's unpaid orders page. */
@RunWith(RobolectricTestRunner.class)
public class UnpaidOrdersTest extends ClientScreens {

    /**
     * commitNow adds the fragment synchronously, so its view exists on the next line. The count
     * removes the header and footer views the pull-to-refresh list adds, so the wait ends only
     * when exactly two orders are shown. The list request must also have carried outStoreState=0.
     */
    private ListView openPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderUnPayFragment page = new OrderUnPayFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // getRefreshableView returns the inner ListView that actually holds the rows.
        final ListView list = ((PullToRefreshListView) page.getView().findViewById(R.id.PRlistView)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        waitForRequest("phonePagedQueryByClient", "outStoreState=0");
        return list;
    }

    /**
     * Adapter positions include header views, so position 0 is the first order. For example, with
     * one header, row(list, 1) reads adapter position 2. Passing a null convertView makes the
     * adapter build a fresh row rather than reuse one.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    @Test
    public void showsUnpaidOrdersAndCancelsOneAfterAsking() {
        ListView list = openPage();
        View row = row(list, 1);
        assertEquals("KH20261202002", ((TextView) row.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_confirm).getVisibility());

        // Tapping cancel only opens the question dialog; nothing is sent until OK is pressed.
        row.findViewById(R.id.tv_cancel).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单？", ((TextView) ask.findViewById(R.id.tv_alert_msg)).getText().toString());
        ask.findViewById(R.id.btn_alert_ok).performClick();
        // o2 is the id of the second row, the one whose cancel was tapped.
        waitForRequest("cancelFinishByClient", "o2");
    }

    @Test
    public void weChatPayWithoutTheAppFailsAndTheOrderStaysUnpaid() {
        ListView list = openPage();
        // With no choice made in the popup, its default payment mode is confirmed.
        click(row(list, 0).findViewById(R.id.tv_pay));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.tv_ok));
        // The order update is sent before the WeChat step, and the WeChat step then fails because
        // no WeChat app is installed.
        waitForRequest("updateClientOrder4Pay");
        waitFor(() -> "当前微信版本不支持支付".equals(ShadowToast.getTextOfLatestToast()));
        // The row is read again after the failure and still shows the pending-payment state.
        assertEquals("待付款", ((TextView) row(list, 0).findViewById(R.id.tv_order_state)).getText().toString());
    }

    @Test
    public void alipayAnsweringUnpaidLeavesTheOrderUnpaid() {
        ListView list = openPage();
        click(row(list, 0).findViewById(R.id.tv_pay));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picks the second payment mode in the popup's RecyclerView before confirming.
        click(row((RecyclerView) popup.findViewById(R.id.mRecyclerView), 1));
        click(popup.findViewById(R.id.tv_ok));
        waitForRequest("updateClientOrder4Pay");
        // The server hands out the Alipay order; Alipay (a stand-in) answers unpaid.
        waitForRequest("getAlipayUrl", "number=KH20261201001", "id=ci1", "onlinePaymentModeId=p1");
        // The unpaid answer surfaces as the cancelled-payment toast, and the order state is left
        // unchanged.
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待付款", ((TextView) row(list, 0).findViewById(R.id.tv_order_state)).getText().toString());
    }

    @Test
    public void theWalletTakesNoMoreThanTheOrderAfterItsOnlineCut() throws IOException {
        // An order of 880 with a 50 cut online (930 before it), and 900 in the wallet: a copy of
        // the client data with these answers changed is served instead.
        Path from = Paths.get("src/test/resources/client");
        // Files.walk visits each directory before its contents, and Files.copy on a directory
        // creates an empty one. So each subdirectory exists before its files are copied, and the
        // relative paths are kept.
        Path data = Files.createTempDirectory("wallet");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Files.copy(f, data.resolve(from.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        String orders = new String(Files.readAllBytes(data.resolve("PhoneClientOrderQueryAction.do/phonePagedQueryByClient.json")), StandardCharsets.UTF_8);
        // Pairs of file path and new body; the loop below steps by two. In the orders answer, only
        // the first onlineFavourable of 0 becomes 50, and the rest of the list stays as it was.
        String[] answers = {
                "PhoneClientOrderQueryAction.do/phonePagedQueryByClient.json", orders.replaceFirst("\"onlineFavourable\":\"0\"", "\"onlineFavourable\":\"50\""),
                "MobilePhoneOrderAction.do/getSettingsBeforeClientOrder.json", "{\"state\":\"1\",\"data\":{\"BASIC_PHONE_WALLWT\":\"1\",\"GX_CLIENT_CLIENTARREARAGEQUOTA_SELECTMODE\":\"0\"}}",
                "MobilePhoneOrderAction.do/getClientOrderInfo4Pay.json", "{\"state\":\"1\",\"data\":{\"clientOrder\":{\"onlinePaySign\":\"1\"},"
                        + "\"wallet\":{\"sumLeaveMoney\":\"900\",\"sumAllArrearageMoney\":\"0\",\"sumCurrentUseMoney\":\"900\",\"onlineFavourableSignUseWallet\":\"1\"}}}",
                "MobilePhoneAction.do/pagedQueryOnLinePaymentMode4ManyComPay.json", "{\"state\":\"1\",\"result\":[{\"id\":\"p5\",\"name\":\"微信支付\",\"onLinePaymentModeId\":\"5\"},"
                        + "{\"id\":\"p99\",\"name\":\"钱包\",\"onLinePaymentModeId\":\"99\"}]}"};
        for (int i = 0; i < answers.length; i += 2) {
            Files.write(data.resolve(answers[i]), answers[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        // Port 0 lets the system pick a free port. base_url must then be rewritten, or the app
        // would keep calling the stopped server.
        server.stop();
        server = StandIn.start(data, 0);
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("base_url", server.baseUrl());

        ListView list = openPage();
        click(row(list, 0).findViewById(R.id.tv_pay));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Choosing the wallet fills in the popup's split between wallet and remaining amount.
        click(popup.findViewById(R.id.ll_wallt));

        // 930 less the 50 online cut leaves 880. The 900 in the wallet covers that, so the wallet
        // takes 880, not 900, and ￥0 is left to pay.
        assertEquals("-￥880", ((TextView) popup.findViewById(R.id.tv_wallet_div_money)).getText().toString());
        assertEquals("￥0", ((TextView) popup.findViewById(R.id.tv_needpay_money)).getText().toString());
    }
}
