package com.solrinix.app.supportsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrinix.app.bean.SalesPolicyBean;
import com.solrinix.app.view.AddGoodsWindow2;
import com.solrinix.app.view.AddGoodsWindowYeWuYuan;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Visit log and client choice, goods search for orders and special prices, sales policies. */
@RunWith(RobolectricTestRunner.class)
public class VisitAndGoodsScreensTest extends SupportScreens {

    @Test
    public void visitLogReloadsOnTheVisitScreensSignalAndShowsCounts() {
        Activity screen = open(VisitLogActivity.class, new Intent());
        screen.sendBroadcast(new Intent("com.solrinix.workervisit"));
        final PullToRefreshListView list = screen.findViewById(R.id.pl_visit_log);
        waitFor(() -> count(list) == 1);
        assertEquals("张三轮胎店", ((TextView) row(list, 0).findViewById(R.id.tv_client_name)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_visitCount)).getText().toString());
        assertTrue(server.requests().contains("method=phoneQuery"));
    }

    @Test
    public void visitClientChoiceReturnsTheTappedClient() {
        Activity screen = open(VisitSelectActivity.class, new Intent().putExtra("lat", 22.8).putExtra("log", 108.3));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.requests().contains("latitude=22.8"));
        row(list, 0).performClick();
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("k1", shadowOf(screen).getResultIntent().getStringExtra("Id"));
    }

    @Test
    public void orderGoodsSearchListsStockAndOpensTheAmountWindow() {
        Activity screen = open(AddGoodsActivity.class, new Intent().putExtra("cusId", "k1").putExtra("comId", "m1"));
        final PullToRefreshListView list = screen.findViewById(R.id.lv_add_goods);
        waitFor(() -> count(list) == 1);
        assertEquals("朝阳 205/55R16", ((TextView) row(list, 0).findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("50", ((TextView) row(list, 0).findViewById(R.id.tv_num)).getText().toString());
        row(list, 0).findViewById(R.id.iv_add).performClick();
        assertEquals(AddGoodsWindowYeWuYuan.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void specialPriceGoodsComeFromTheStaffsBrand() {
        Activity screen = open(AddGoodsActivity2.class, new Intent().putExtra("zhiyuanId", "p1").putExtra("comId", "m1"));
        final PullToRefreshListView list = screen.findViewById(R.id.lv_add_goods);
        waitFor(() -> count(list) == 1);
        waitForRequest("method=getGoodsInfo", "tagIds=tag1");
        row(list, 0).findViewById(R.id.iv_add).performClick();
        assertEquals(AddGoodsWindow2.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void salesPoliciesPassedInAreListed() {
        SalesPolicyBean policy = new SalesPolicyBean();
        policy.setName("买四送一");
        policy.setPriceType("固定价格");
        ArrayList<SalesPolicyBean> policies = new ArrayList<>();
        policies.add(policy);
        Activity screen = open(SalesPolicyActivity.class, new Intent().putParcelableArrayListExtra("list", policies));
        ListView list = screen.findViewById(R.id.lvSalesPolicy);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("买四送一", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void salesPolicyScreenWithoutPoliciesSaysSo() {
        open(SalesPolicyActivity.class, new Intent());
        assertEquals("无促销政策数据", ShadowToast.getTextOfLatestToast());
    }
}
