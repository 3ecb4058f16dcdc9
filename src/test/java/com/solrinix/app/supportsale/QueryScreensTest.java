package com.solrinix.app.supportsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.bean.ReserveTypePojo;
import com.solrinix.app.bean.SaleListBean;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The query screens: stock, orders, market summary, sales detail and promotion policies. */
@RunWith(RobolectricTestRunner.class)
public class QueryScreensTest extends SupportScreens {

    @Test
    public void stockQueryListsGoodsTotalsAndSearchesByName() {
        // The menu title is passed as the screen's heading.
        ReserveQueryActivity screen = open(ReserveQueryActivity.class, new Intent().putExtra("menuTitle", "库存查询"));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("朝阳 205/55R16", ((TextView) row(list, 0).findViewById(R.id.tv_shop_name)).getText().toString());
        // The stock total of the listed goods is 60.
        assertEquals("60", ((TextView) screen.findViewById(R.id.tv_reservequery_amount)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_input)).setText("朝阳");
        pauseBetweenTaps();
        screen.findViewById(R.id.btn_search).performClick();
        // The search request carries the typed name as goodsShortName.
        waitForRequest("method=phonePagedQuery", "goodsShortName=朝阳");
    }

    @Test
    public void stockNextPageKeepsTheSearchOnScreen() {
        ReserveQueryActivity screen = open(ReserveQueryActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // typed but not searched: the next page still belongs to the list shown
        ((EditText) screen.findViewById(R.id.et_input)).setText("朝阳");
        // A drag from y 500 up to y 100 on the refresh layout loads the next page.
        View layout = screen.findViewById(R.id.sSmartRefreshLayout);
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        // The page-2 request keeps an empty goodsShortName, because the typed text was never
        // searched.
        waitForRequest("pageNo=2", "goodsShortName=,");
    }

    @Test
    public void stockCategoryGridAddsTheGrandTotalAndOpensACategory() {
        ReserveQueryActivity screen = open(ReserveQueryActivity.class, new Intent());
        final GridView grid = screen.findViewById(R.id.gvReserveType);
        // The grid's adapter is set only after the categories load.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // tyres and fittings are non-zero, zero categories are left out, and the total starts a
        // new row of the two-column grid after a blank cell
        assertEquals("轮胎类", ((ReserveTypePojo) grid.getAdapter().getItem(0)).getName());
        assertEquals("配件类", ((ReserveTypePojo) grid.getAdapter().getItem(1)).getName());
        // The blank cell at position 2 has no item.
        assertNull(grid.getAdapter().getItem(2));
        assertEquals("总合计", ((ReserveTypePojo) grid.getAdapter().getItem(3)).getName());
        // Tapping the first category opens StockDetailActivity with nature "tyre".
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tyre", next.getStringExtra("nature"));
    }

    @Test
    public void orderQueryListsOrdersWithTotalsAndOpensOne() {
        OrderQueryActivity screen = open(OrderQueryActivity.class, new Intent());
        final PullToRefreshListView list = screen.findViewById(R.id.lv_query_orders);
        waitFor(() -> count(list) == 1);
        View row = row(list, 0);
        assertEquals("张三轮胎店", ((TextView) row.findViewById(R.id.tv_client)).getText().toString());
        // The summary line shows the money total of the listed orders.
        assertEquals("1600", ((TextView) screen.findViewById(R.id.tv_order_query_money)).getText().toString());
        ListView inner = list.getRefreshableView();
        pauseBetweenTaps();
        // ListView positions count the header views, so the first data row is at the header count.
        inner.performItemClick(row, inner.getHeaderViewsCount(), 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewOrdersDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the order id o1.
        assertEquals("o1", next.getStringExtra("id"));
    }

    @Test
    public void marketCollectWithDatesQueriesAtOnceAndListsTheGroups() {
        // With both dates passed in, the screen queries at once and does not wait for a choice.
        NewMarketCollectActivity screen = open(NewMarketCollectActivity.class,
                new Intent().putExtra("date1", "2024-01-01").putExtra("date2", "2024-01-31"));
        final PullToRefreshListView list = screen.findViewById(R.id.lv_market_query);
        waitFor(() -> count(list) == 1);
        assertEquals("朝阳", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // The summary comes from getSellInfo1.
        assertTrue(server.requests().contains("method=getSellInfo1"));
    }

    @Test
    public void saleDetailAddsUpQuantityAndMoney() {
        SaleListBean.SaleInfoEntity sale = new Gson().fromJson(
                "{\"id\":\"s1\",\"number\":\"XS001\",\"client\":\"张三轮胎店\"}", SaleListBean.SaleInfoEntity.class);
        // The sale entity with id s1 is passed, together with the "from" label.
        SaleQueryDetailActivity screen = open(SaleQueryDetailActivity.class, new Intent().putExtra("Entity", sale).putExtra("from", "销售明细"));
        final TextView amount = screen.findViewById(R.id.tv_sale_amount);
        // The quantity total over the two detail rows is 6.
        waitFor(() -> "6".equals(amount.getText().toString()));
        assertEquals(2, ((ListView) screen.findViewById(R.id.lv_detail)).getAdapter().getCount());
        // Only the leading digits are compared, since the money text may carry decimals.
        assertTrue(((TextView) screen.findViewById(R.id.tv_sale_money)).getText().toString().startsWith("2200"));
        assertEquals("张三轮胎店", ((TextView) screen.findViewById(R.id.tv_sale_detail_client)).getText().toString());
        assertTrue(server.requests().contains("id=s1"));
    }

    @Test
    public void promotionPolicyShowsItsClientsAndPolicies() {
        // Policy p1 is loaded by its id.
        PromotionPolicyDetailActivity screen = open(PromotionPolicyDetailActivity.class, new Intent().putExtra("id", "p1"));
        final PullToRefreshListView list = screen.findViewById(R.id.lvDispatchList);
        waitFor(() -> count(list) == 1);
        assertTrue(((TextView) screen.findViewById(R.id.tvClientName)).getText().toString().contains("李四汽配"));
        // Tapping a row opens PromotionPolicyChildActivity with that row's id, sp1.
        row(list, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PromotionPolicyChildActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sp1", next.getStringExtra("id"));
    }
}
