/*
 * Covers three client screens: taking a coupon in the coupon centre, the points detail list, and
 * the flash sale's goods with their cart controls. Each test opens its screen, waits for the
 * server's answer to fill the adapter, then reads rows built through the adapter's getView. The
 * two flash-sale cart tests share firstRowInCart. It waits for the cart query before touching a
 * row, so the row's quantity already reflects cart line c1.
 */
package com.solrinix.app.client;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The coupon centre, the points detail and the flash sale's goods. */
@RunWith(RobolectricTestRunner.class)
public class OffersAndPointsTest extends ClientScreens {

    /**
     * Reads the text of a TextView inside a row; the cast fails if the id names another kind of
     * view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aCouponOfTheCentreIsTakenAndThenShowsTaken() {
        RedPickCenterActivity screen = open(RedPickCenterActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("新客券(2张)", text(first, R.id.titleTv));
        assertEquals("满200元减20元", text(first, R.id.canUserMoneyTv));
        // The second coupon arrives already taken, so only the first row offers the 领取 button.
        assertEquals("已领", text(list.getAdapter().getView(1, null, list), R.id.getBt));

        assertEquals("领取", text(first, R.id.getBt));
        click(first.findViewById(R.id.getBt));
        waitForRequest("method=addRedPacktoUser", "couponsId=11");
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row is built again through getView, so the 已领 label here shows that the adapter's
        // data changed, not just the tapped view.
        assertEquals("已领", text(list.getAdapter().getView(0, null, list), R.id.getBt));
    }

    @Test
    public void pointsDetailListsTheEntriesOfThePage() {
        UserLookJifenActivity screen = open(UserLookJifenActivity.class, new Intent());
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lv_clientinfo_query)).getRefreshableView();
        int header = list.getHeaderViewsCount();
        // The pull-to-refresh list counts its header and footer views in the adapter, so 2 entries
        // means the count minus both.
        waitFor(() -> list.getAdapter().getCount() - header - list.getFooterViewsCount() == 2);
        waitForRequest("method=getUserIntegralMx", "pageNo=1");
        // header + 1 is the second entry, the points deduction of -50.
        View row = list.getAdapter().getView(header + 1, null, list);
        assertEquals("积分抵扣", text(row, R.id.titleTv));
        assertEquals("-50", text(row, R.id.jifenTv));
        assertEquals("(单号XS002)", text(row, R.id.orderTv));
    }

    @Test
    public void flashSaleListsThePeriodsGoods() {
        LimitedPromotionActivity screen = open(LimitedPromotionActivity.class, new Intent());
        waitForRequest("method=getgoodsmore", "clientSalesPolicyNewId=p1");
        ListView goods = screen.findViewById(R.id.lvPromotionGoods);
        // The footer takes a place in the count, so two goods means the count minus the footers.
        waitFor(() -> goods.getAdapter().getCount() - goods.getFooterViewsCount() == 2);
        View row = goods.getAdapter().getView(0, null, goods);
        assertEquals("205/55R16 抢购胎", text(row, R.id.item_tvName));
        assertEquals("剩余75%", text(row, R.id.item_tvBuyNumber));
    }

    /** The flash sale's first row, once the cart's line c1 (3 of g1) shows on it. */
    private View firstRowInCart(LimitedPromotionActivity screen) {
        ListView goods = screen.findViewById(R.id.lvPromotionGoods);
        waitForRequest("method=pageQuery4LimitTime");
        // The quantity comes from the cart query, so the test keeps building the row afresh until
        // it shows 3.
        waitFor(() -> "3".equals(text(goods.getAdapter().getView(0, null, goods), R.id.et_goodsNum)));
        return goods.getAdapter().getView(0, null, goods);
    }

    @Test
    public void aRowInTheCartIsDecrementedOnItsCartLine() {
        LimitedPromotionActivity screen = open(LimitedPromotionActivity.class, new Intent());
        click(firstRowInCart(screen).findViewById(R.id.rl_subtractAmount_cart));
        // A row already in the cart changes its existing cart line, c1, by -1 instead of saving a
        // new line.
        waitForRequest("method=updateNumOne", "addSign=-1", "id=c1");
    }

    @Test
    public void aClearedQuantityCountsAsNoneInTheEditDialog() {
        LimitedPromotionActivity screen = open(LimitedPromotionActivity.class, new Intent());
        click(firstRowInCart(screen).findViewById(R.id.et_goodsNum));
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText num = edit.findViewById(R.id.alert_etgoodsNum);
        assertEquals("3", num.getText().toString());
        num.setText("");
        click(edit.findViewById(R.id.ib_addAmount));
        // The cleared text is taken as 0, so pressing + gives 1 rather than 4.
        assertEquals("1", num.getText().toString());
    }
}
