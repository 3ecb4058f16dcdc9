package com.solrinix.app.supportsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.google.gson.Gson;
import com.solrinix.app.bean.DiaoBoGoodsBean;
import com.solrinix.app.bean.OrdersInfo;
import com.solrinix.app.bean.OrdersInfo1;
import com.solrinix.app.bean.SalesPolicyBean;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.view.AddGoodsWindow1;
import com.solrinix.app.view.AddGoodsWindow2;
import com.solrinix.app.view.AddGoodsWindowYeWuYuan;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import testsupport.StandIn;

/** Goods search for orders and special prices, and the sales policies of a goods line. */
@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest extends SupportScreens {

    @Test
    public void orderGoodsSearchListsStockAndOpensTheAmountWindow() {
        // The client and company ids select the goods the server lists.
        Activity screen = open(AddGoodsActivity.class, new Intent().putExtra("cusId", "k1").putExtra("comId", "m1"));
        final PullToRefreshListView list = screen.findViewById(R.id.lv_add_goods);
        // count leaves the header and footer rows out, so 1 means exactly one goods row.
        waitFor(() -> count(list) == 1);
        assertEquals("朝阳 205/55R16", ((TextView) row(list, 0).findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("50", ((TextView) row(list, 0).findViewById(R.id.tv_num)).getText().toString());
        pauseBetweenTaps();
        row(list, 0).findViewById(R.id.iv_add).performClick();
        // Adding a goods line from this search opens AddGoodsWindowYeWuYuan for a result.
        assertEquals(AddGoodsWindowYeWuYuan.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void stackedPoliciesShowTheGiftOfATierWithoutAUnit() {
        // A line of goods g1 at price 300, amount 1.
        OrdersInfo line = new OrdersInfo();
        line.setGoodsId("g1");
        line.setGoodsPrice("300");
        line.setGoodsAmount(1);
        Activity screen = open(AddGoodsWindowYeWuYuan.class, new Intent().putExtra("goodsEntity1", line));
        final TextView gift = screen.findViewById(R.id.txt_gift);
        // The gift text is filled only once the policies come back from the server.
        waitFor(() -> gift.length() > 0);
        assertEquals("赠送 [气门嘴] 2 条", gift.getText().toString());
    }

    @Test
    public void specialPriceGoodsComeFromTheStaffsBrandAndOnlyStockedOnesOpen() {
        // The staff id p1 and company m1 drive the goods query.
        Activity screen = open(AddGoodsActivity2.class, new Intent().putExtra("zhiyuanId", "p1").putExtra("comId", "m1"));
        final PullToRefreshListView list = screen.findViewById(R.id.lv_add_goods);
        waitFor(() -> count(list) == 2);
        // Waits until a getGoodsInfo request carrying tagIds=tag1 has been made.
        waitForRequest("method=getGoodsInfo", "tagIds=tag1");
        pauseBetweenTaps();
        // Row 1 has zero stock, so tapping it shows a toast ("stock is 0, cannot add") and starts
        // nothing.
        row(list, 1).findViewById(R.id.iv_add).performClick();
        assertEquals("当前库存为0,不能添加!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        pauseBetweenTaps();
        // Row 0 has stock, so its add button opens AddGoodsWindow2.
        row(list, 0).findViewById(R.id.iv_add).performClick();
        assertEquals(AddGoodsWindow2.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aNewGoodsThatTheServerPassesKeepsItsAmount() {
        DiaoBoGoodsBean.ResultBean goods = new Gson().fromJson("{\"id\":\"g1\",\"name\":\"朝阳 205/55R16\",\"goodsBatchId\":\"b1\"}", DiaoBoGoodsBean.ResultBean.class);
        // The extra "num" is 10, and the amount entered below stays within it.
        Activity screen = open(AddGoodsWindow1.class, new Intent().putExtra("goodsEntity", goods).putExtra("num", "10"));
        ((EditText) screen.findViewById(R.id.et_buy_amount)).setText("3");
        ((EditText) screen.findViewById(R.id.et_editPrice)).setText("420");
        pauseBetweenTaps();
        screen.findViewById(R.id.tv_affirm).performClick();
        // Confirming finishes the screen only after the server's validation answer, so the test
        // waits for isFinishing.
        waitFor(screen::isFinishing);
        // The line comes back under "goodsInfo_0" with the entered amount 3.
        OrdersInfo1.ResultBean line = (OrdersInfo1.ResultBean) shadowOf(screen).getResultIntent().getSerializableExtra("goodsInfo_0");
        assertEquals(3, line.getNum());
    }

    @Test
    public void overStockThatTheServerWarnsOfIsSavedOnConfirm() throws IOException {
        // The temporary directory holds one action folder whose validateBeforeSave.json answers
        // with state 1 and a warning that the amount exceeds the remaining stock.
        Path data = Files.createDirectories(Files.createTempDirectory("overstock").resolve("ClientInStoreOrderDetailAction.do"));
        Files.write(data.resolve("validateBeforeSave.json"),
                "{\"state\":1,\"message\":\"购买数量已超过剩余库存，是否继续？\"}".getBytes(StandardCharsets.UTF_8));
        // Replaces the shared server with one serving only that directory, started with port 0.
        server.stop();
        server = StandIn.start(data.getParent(), 0);
        // The app reads its server address from "base_url", so the new server's address is stored
        // there before the screen opens.
        SpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("base_url", server.baseUrl());
        DiaoBoGoodsBean.ResultBean goods = new Gson().fromJson("{\"id\":\"g1\",\"name\":\"朝阳 205/55R16\",\"goodsBatchId\":\"b1\"}", DiaoBoGoodsBean.ResultBean.class);
        Activity screen = open(AddGoodsWindow1.class, new Intent().putExtra("goodsEntity", goods).putExtra("num", "10"));
        ((EditText) screen.findViewById(R.id.et_buy_amount)).setText("12");
        ((EditText) screen.findViewById(R.id.et_editPrice)).setText("420");
        pauseBetweenTaps();
        screen.findViewById(R.id.tv_affirm).performClick();
        // The warning appears as a dialog after the validation response, so the test waits until
        // it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pauseBetweenTaps();
        // Accepting the warning saves the line anyway, and the full amount of 12 is returned.
        alertOk().performClick();
        waitFor(screen::isFinishing);
        OrdersInfo1.ResultBean line = (OrdersInfo1.ResultBean) shadowOf(screen).getResultIntent().getSerializableExtra("goodsInfo_0");
        assertEquals(12, line.getNum());
    }

    @Test
    public void salesPoliciesPassedInAreListed() {
        SalesPolicyBean policy = new SalesPolicyBean();
        policy.setName("买四送一");
        policy.setPriceType("固定价格");
        ArrayList<SalesPolicyBean> policies = new ArrayList<>();
        policies.add(policy);
        // The policies are passed in as a parcelable list under "list".
        Activity screen = open(SalesPolicyActivity.class, new Intent().putParcelableArrayListExtra("list", policies));
        ListView list = screen.findViewById(R.id.lvSalesPolicy);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("买四送一", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void salesPolicyScreenWithoutPoliciesSaysSo() {
        // With no "list" extra the screen shows the toast "no promotion policy data".
        open(SalesPolicyActivity.class, new Intent());
        assertEquals("无促销政策数据", ShadowToast.getTextOfLatestToast());
    }
}
