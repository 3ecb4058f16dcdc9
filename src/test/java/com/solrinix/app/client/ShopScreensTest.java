/*
 * Exercises the shop's goods screens against the test server: quick order and its search, and the
 * goods detail with its batches, recommendations and rotation. It also covers paging through all
 * goods, the flash sale periods and promotions, and the order list with online payment. Last comes
 * the cart settling into a placed order. Several tests set static Constant flags and reset them in
 * finally, because those fields outlive a test and would change the screens of later tests.
 * whileTheServerIsSlow keeps the server busy while a user's steps run, so their answers arrive
 * together and the tests can check that each answer is read as the answer to its own request.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.AdapterView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.client.bean.GoodsBean;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.view.AddBatchGoodsWindow3;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The shop's goods screens: quick order, flash sale, a promotion's goods, the cart's order, the order list. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest extends ClientScreens {

    /**
     * Collects names only from GoodBean items, so header and footer entries reported by a wrapping
     * adapter are left out; one header and two goods give 2 names.
     */
    private static List<String> goodsNames(Adapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof GoodsBean.GoodBean) {
                names.add(((GoodsBean.GoodBean) adapter.getItem(i)).getGoodsName());
            }
        }
        return names;
    }

    /**
     * Runs a user's steps while the stand-in is a slow server: it first reads a held request of
     * its own, and answers the app's requests only after the steps; the answers have all come in
     * when the main looper runs on.
     */
    private void whileTheServerIsSlow(Runnable steps) throws Exception {
        // The request declares one body byte and sends none, so the server waits on this socket.
        try (Socket held = new Socket("127.0.0.1", server.port())) {
            held.getOutputStream().write("POST /held HTTP/1.1\r\nContent-Length: 1\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            // Gives the server time to take the held request before the app's requests queue
            // behind it.
            Thread.sleep(300);
            steps.run();
            // Sending the missing byte completes the held request, and reading one byte waits for
            // its reply; after that the queued requests are answered.
            held.getOutputStream().write('x');
            held.getInputStream().read();
        }
        // Leaves time for the queued answers to arrive before the test goes on.
        Thread.sleep(600);
    }

    @Test
    public void quickOrderListsTheGoodsAndSearchesByName() {
        QuickOrderActivity screen = open(QuickOrderActivity.class, new Intent());
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lvGoodsList)).getRefreshableView();
        waitFor(() -> goodsNames(list.getAdapter()).size() == 2);
        assertEquals("轮胎 205/55R16", goodsNames(list.getAdapter()).get(0));

        // A goods row opens its detail page, which shows the server's goods and stock.
        list.performItemClick(null, 1, 1);
        GoodsDetailFragmentActivity detail = open(GoodsDetailFragmentActivity.class,
                shadowOf(screen).getNextStartedActivity());
        waitForRequest("getGoodsInfo4App", "goodsId=g1", "comId=c1");
        TextView stock = detail.findViewById(R.id.tv_storeState);
        waitFor(() -> "库存:充足".equals(stock.getText().toString()));
        assertEquals("轮胎 205/55R16", ((TextView) detail.findViewById(R.id.tv_goods_name)).getText().toString());
        click(detail.findViewById(R.id.tv_join_shopp));
        // Adding to the cart saves with the same goodsId and comId the detail was asked for.
        waitForRequest("MobilePhoneShoppingCartAction.do", "method=save", "goodsId=g1", "comId=c1");

        ((EditText) screen.findViewById(R.id.etInput)).setText("215");
        click(screen.findViewById(R.id.btnSearch));
        // The search text goes to the server as goodsName.
        waitForRequest("makeQueryPage4Goods", "goodsName=215");
    }

    @Test
    public void goodsDetailGoesOnToItsPriceWhenTheWarehouseStockIsNotAnswered() {
        // This flag makes the detail ask for warehouse stock. Because the field is static, finally
        // puts it back.
        Constant.SHOWCOMEWAREHOUSE = "1";
        try {
            openDetail();
            // The stand-in has no warehouse stock here, so that request fails.
            waitForRequest("getOutOfComWarehouse", "goodsId=g1");
            waitForRequest("getEstimatedPrice", "goodsId=g1", "num=1");
            // The price is still asked for after the stock request fails, and the loading dialog
            // is dismissed rather than left showing.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Constant.SHOWCOMEWAREHOUSE = "";
        }
    }

    @Test
    public void theServersBatchesOfAGoodsWithoutBatchesReachItsDetailAndTheBatchWindow() {
        // Static like the warehouse flag, so it is reset in finally.
        Constant.ISSHOWGOODSBATCHSORT = "0";
        try {
            ViewGroup chips = openDetail().get().findViewById(R.id.afl_cotent);
            waitFor(() -> chips.getChildCount() == 2);
            // The server's two batches become two chips, the first reading 2301.
            assertEquals("2301", ((TextView) chips.getChildAt(0)).getText().toString());

            QuickOrderActivity screen = open(QuickOrderActivity.class, new Intent());
            ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lvGoodsList)).getRefreshableView();
            waitFor(() -> goodsNames(list.getAdapter()).size() == 2);
            // The check area of the first row after the headers opens the batch window.
            click(list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.rl_Check));
            waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Intent window = shadowOf(screen).getNextStartedActivity();
            assertEquals(AddBatchGoodsWindow3.class.getName(), window.getComponent().getClassName());
            // The window receives the goods entity with the server's batches, the second being
            // 2302.
            assertEquals("2302", ((GoodsBean.GoodBean) window.getSerializableExtra("goodsEntity")).getGoodsBatchSorts().get(1).getGoodsBatchSort());
        } finally {
            Constant.ISSHOWGOODSBATCHSORT = "";
        }
    }

    @Test
    public void goodsDetailScrolledToItsEndAsksTheNextPageOfRecommendations() {
        GoodsDetailFragmentActivity detail = openDetail().get();
        waitFor(() -> detail.findViewById(R.id.llRecommend).getVisibility() == View.VISIBLE);
        // The reviews, asked for with the first page, take no page of the recommendations.
        ScrollView content = detail.findViewById(R.id.sc_content);
        content.fullScroll(View.FOCUS_DOWN);
        waitFor(() -> {
            // Each poll sends another move event while the view is scrolled to its end, so the
            // screen gets a touch at the bottom.
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 300, 0));
            // (?s) lets .* cross lines, while [^\n]* keeps getrecommendGoods and pageNo=2 on one
            // line of the request log. The comma after 2 stops pageNo=20 from matching.
            return server.requests().matches("(?s).*getrecommendGoods[^\\n]*pageNo=2,.*");
        });
    }

    @Test
    public void goodsDetailSurvivesTurningTheScreen() {
        QuickOrderActivity screen = open(QuickOrderActivity.class, new Intent());
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lvGoodsList)).getRefreshableView();
        waitFor(() -> goodsNames(list.getAdapter()).size() == 2);
        list.performItemClick(null, 1, 1);
        ActivityController<GoodsDetailFragmentActivity> detail =
                Robolectric.buildActivity(GoodsDetailFragmentActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        waitForRequest("getGoodsInfo4App", "goodsId=g1");

        detail.recreate();
        TextView name = detail.get().findViewById(R.id.tv_goods_name);
        // After recreation the name is looked up again on the new instance, which must show it
        // once more.
        waitFor(() -> "轮胎 205/55R16".equals(name.getText().toString()));
    }

    @Test
    public void goodsDetailShowsTheCartCountAnsweredAfterACollectTap() throws Exception {
        QuickOrderActivity screen = open(QuickOrderActivity.class, new Intent());
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lvGoodsList)).getRefreshableView();
        // More than 2 because the list's header counts in the adapter.
        waitFor(() -> list.getAdapter().getCount() > 2);
        list.performItemClick(null, 1, 1);
        List<GoodsDetailFragmentActivity> detail = new ArrayList<>();
        // The detail's cart count is still on its way when the user leaves the loading spinner
        // with back and taps 收藏; each answer is read as its own request's.
        whileTheServerIsSlow(() -> {
            // Opened inside the steps, so its requests wait behind the held one.
            detail.add(open(GoodsDetailFragmentActivity.class, shadowOf(screen).getNextStartedActivity()));
            ShadowDialog.getLatestDialog().onBackPressed();
            click(detail.get(0).findViewById(R.id.ll_collect));
        });
        waitForRequest("saveOrCancel", "goodsId=g1");
        TextView badge = detail.get(0).findViewById(R.id.tv_goodsAmount);
        // The badge shows 2 from the cart-count answer, not a value taken from the collect answer.
        waitFor(() -> "2".equals(badge.getText().toString()));
    }

    @Test
    public void allGoodsOpenFromTheFindTabWithTheFirstFilterTabsGoods() {
        ClientHomeActivity home = open(ClientHomeActivity.class, new Intent());
        // The second tab holds tv_find_all.
        click(((ViewGroup) home.findViewById(R.id.tab_widget)).getChildAt(1));
        click(home.findViewById(R.id.tv_find_all));
        ClientAddGoodsActivity screen = open(ClientAddGoodsActivity.class, shadowOf(home).getNextStartedActivity());
        waitForRequest("getContentBySearchType", "searchType=jcTag");
        RecyclerView goods = screen.findViewById(R.id.mRecyclerView);
        // The list fills once the goods of the first filter tab are answered.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 2);
    }

    @Test
    public void allGoodsLoadTheNextPageWhileTheCartCountIsOnItsWay() throws Exception {
        ClientAddGoodsActivity screen = open(ClientAddGoodsActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // This is the adapter's own data list, so rows appended later show up in it.
        List<?> goods = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        TextView badge = screen.findViewById(R.id.tv_goodsAmount);
        waitFor(() -> goods.size() == 2 && "2".equals(badge.getText().toString()));
        // Scrolls to the end so that the pull-up asks for the next page.
        list.scrollBy(0, 10000);
        // Back from the cart the badge is counted again, and page 2 is asked for before that
        // answer comes: each answer is read as its own request's.
        whileTheServerIsSlow(() -> {
            click(screen.findViewById(R.id.rl_shopCar));
            // A RESULT_OK from the cart makes the screen count the badge again.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, null);
            pullUp(screen.findViewById(R.id.sSmartRefreshLayout));
        });
        waitForRequest("makeQueryPage4Goods", "pageNo=2");
        waitFor(() -> goods.size() >= 4);
        // Waiting for at least 4 and then asserting exactly 4 catches page 2 being appended twice.
        assertEquals(4, goods.size());
        // The badge still holds the cart count, not a number read from the page answer.
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void flashSaleShowsOnlyThePeriodsAlreadyOnShow() {
        LimitedPromotionActivity screen = open(LimitedPromotionActivity.class, new Intent());
        waitForRequest("getHomePageItemData2", "property=限时促销");
        // The row of period views is the first child of lvTimeInterval.
        ViewGroup periods = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.lvTimeInterval)).getChildAt(0);
        // p3 is shown from tomorrow on, so only p1 and p2 stand in the period row.
        waitFor(() -> periods.getChildCount() == 2);
        // A finishing screen drops the answers still on their way, so none reaches the next test.
        screen.finish();
    }

    @Test
    public void discoverListsPromotionsAndOneOpensWithItsGoods() {
        ClientHomeActivity home = open(ClientHomeActivity.class, new Intent());
        // The third tab lists promotions.
        click(((ViewGroup) home.findViewById(R.id.tab_widget)).getChildAt(2));
        ListView promotions = ((PullToRefreshListView) home.findViewById(R.id.lv_query)).getRefreshableView();
        waitFor(() -> promotions.getCount() == 2);
        promotions.performItemClick(null, 1, 1);
        SaleDetailActivity screen = open(SaleDetailActivity.class, shadowOf(home).getNextStartedActivity());
        // The chosen promotion's id, cx1, is sent to fetch its detail.
        waitForRequest("getFindData4CXDetail", "clientSalesPolicyNewId=cx1");
        AdapterView<?> grid = screen.findViewById(R.id.gv_cxGoods);
        waitFor(() -> goodsNames(grid.getAdapter()).size() == 2);
    }

    @Test
    public void myOrdersListsAllOrders() {
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent());
        waitForRequest("phonePagedQueryByClient");
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.PRlistView)).getRefreshableView();
        // The adapter is set only with the answer, so null is checked before counting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
    }

    @Test
    public void anOrderOfAllOrdersIsPaidOnShouyinbaosPage() {
        MyOrderActivity screen = open(MyOrderActivity.class, new Intent());
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.PRlistView)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        // Pay on the first order after the headers opens a popup of pay modes.
        click(list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_pay));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 2 of the popup is the mode sent as p9.
        click(row((RecyclerView) popup.findViewById(R.id.mRecyclerView), 2));
        click(popup.findViewById(R.id.tv_ok));
        waitForRequest("getShouyinbaoUrl", "orderId=ci1", "onlinePaymentModeId=p9");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.solrinix.app.WebviewCustomerActivity", page.getComponent().getClassName());
        // The web page opens with the url the server answered.
        assertEquals("http://127.0.0.1/pay/syb", page.getStringExtra("url"));
    }

    @Test
    public void cartSettlesIntoAnOrderThatIsPlacedAndSentToAlipay() {
        ClientHomeActivity home = open(ClientHomeActivity.class, new Intent());
        // The fourth tab is the cart.
        click(((ViewGroup) home.findViewById(R.id.tab_widget)).getChildAt(3));
        waitForRequest("MobilePhoneShoppingCartAction.do", "pageQuery");
        // the home's permission requests are started too: take the order that 结算 opens
        Intent[] settled = new Intent[1];
        // Settle is tapped again until it works. Each round drains all started intents and keeps
        // only the one for ShopOrderActivity.
        waitFor(() -> {
            click(home.findViewById(R.id.tv_shopcar_settle));
            for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(ShopOrderActivity.class.getName())) settled[0] = next;
            }
            return settled[0] != null;
        });
        ShopOrderActivity order = open(ShopOrderActivity.class, settled[0]);
        // The same cart line shows in all three requests; the 840.0 in the later two is 2 × 420
        // from the first.
        waitForRequest("getCompageSalesPolicyCar", "goodsId=c1_g1_2_420__,");
        waitForRequest("selectRedPack", "goodsId=g1_840.0_c1_2");
        waitForRequest("getUserIntegral", "goodsAndMoneyList=g1_840.0_c1");
        TextView points = order.findViewById(R.id.jifenTv);
        // The points text appears once getUserIntegral is answered.
        waitFor(() -> "(可用积分100)".equals(points.getText().toString()));
        // The cart's row may use coupons ("0"), so the red-pack and points rows show.
        assertEquals(View.VISIBLE, order.findViewById(R.id.redPackLayout).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.jifenLayout).getVisibility());

        // The pay modes come up; Alipay is picked, the order is saved and its Alipay order asked
        // for, and Alipay (which answers unpaid here) leaves it cancelled.
        click(order.findViewById(R.id.tv_submitOrder));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(row((RecyclerView) popup.findViewById(R.id.mRecyclerView), 0));
        click(popup.findViewById(R.id.tv_ok));
        // Picking row 0 sends pay mode m1, and the order is saved before its Alipay order is asked
        // for.
        waitForRequest("wholeSaveByClient4ShoppingCart", "onlinePaymentModeId=m1", "modelOnLinePaymentModeId=1");
        waitForRequest("getAlipayUrl", "number=KH20261217001", "id=o9");
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}
