package com.solrinix.app.supportsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solrinix.app.bean.AddVisitGoodsBean;
import com.solrinix.app.bean.ClockinInfoBean;
import com.solrinix.app.bean.InvoiceAddBean2;
import com.solrinix.app.motorcade.bean.ImageBean;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Invoices, visit goods, clock-in remarks and order attachments. */
@RunWith(RobolectricTestRunner.class)
public class FormScreensTest extends SupportScreens {

    @Test
    public void invoiceSourcesArePickedTotalledNetOfTaxAndReturned() {
        // The client id passed here must reach the server; the last assertion checks it in the
        // recorded requests.
        Activity screen = open(InvoiceAddDetailActivity2.class, new Intent().putExtra("clientId", "k1"));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Rows exist only after the server's response arrives, so the test waits for both before
        // ticking them.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.cb_check).performClick();
        row(list, 1).findViewById(R.id.cb_check).performClick();
        // 113 + 452 with 13% tax: 100 + 400 before tax, 3 pieces
        assertEquals("565", ((TextView) screen.findViewById(R.id.tv_sumMoney)).getText().toString());
        assertEquals("500", ((TextView) screen.findViewById(R.id.tv_sumSingleMoney)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_sumNum)).getText().toString());
        // Unticking the second row removes its 452, so 565 − 452 leaves 113.
        row(list, 1).findViewById(R.id.cb_check).performClick();
        assertEquals("113", ((TextView) screen.findViewById(R.id.tv_sumMoney)).getText().toString());
        screen.findViewById(R.id.tv_ok).performClick();
        // Confirming finishes with result code 3 and puts the ticked sources under "selectDatas".
        assertEquals(3, shadowOf(screen).getResultCode());
        // Only the first row is still ticked, so the first returned source must be s1.
        List<?> picked = (List<?>) shadowOf(screen).getResultIntent().getSerializableExtra("selectDatas");
        assertEquals("s1", ((InvoiceAddBean2.DataBean) picked.get(0)).getSourceId());
        assertTrue(server.requests().contains("clientId=k1"));
    }

    @Test
    public void invoiceLineEditRecountsTheAmountAndReturnsTheLine() {
        // Quantity 1 of 2 at price 226 with 13% tax, so the money starts at 226.
        InvoiceAddBean2.DataBean line = new Gson().fromJson(
                "{\"goodsName\":\"双钱\",\"num\":\"2\",\"inputNum\":\"1\",\"price\":\"226\",\"money\":\"226\",\"outCess\":\"13\"}",
                InvoiceAddBean2.DataBean.class);
        Activity screen = open(InvoiceAddWindowActivity.class, new Intent().putExtra("invoiceDetail", line));
        // The add button raises the entered quantity from 1 to 2, and the money is recounted as 2
        // × 226 = 452.
        screen.findViewById(R.id.iv_add_amount).performClick();
        assertEquals("452", ((EditText) screen.findViewById(R.id.etMoney)).getText().toString().replace(".0", "").replace(".00", ""));
        // Affirming finishes with result code 1 and returns the edited line under the same
        // "invoiceDetail" key it came in with.
        screen.findViewById(R.id.tv_affirm).performClick();
        assertEquals(1, shadowOf(screen).getResultCode());
        InvoiceAddBean2.DataBean edited = (InvoiceAddBean2.DataBean) shadowOf(screen).getResultIntent().getSerializableExtra("invoiceDetail");
        assertEquals("2", edited.getInputNum());
    }

    @Test
    public void visitGoodsAreListedAndANewRowComesBackFromTheAddScreen() {
        AddVisitGoodsBean first = new Gson().fromJson("{\"typeName\":\"轮胎\",\"num\":\"4\",\"money\":\"1600\"}", AddVisitGoodsBean.class);
        ArrayList<AddVisitGoodsBean> rows = new ArrayList<>();
        rows.add(first);
        // The screen receives the existing rows, the visit id and the finish sign "1".
        VisitGoodsListActivity screen = open(VisitGoodsListActivity.class,
                new Intent().putExtra("isFinishSign", "1").putExtra("addvistList", rows).putExtra("visitId", "v1"));
        ListView list = screen.findViewById(R.id.lv_add_goods);
        assertEquals(1, list.getAdapter().getCount());
        // The title-bar action starts the add screen for a result. Its intent is captured so that
        // the form can be opened with exactly those extras, and its result is delivered back under
        // the same request.
        screen.findViewById(R.id.tv_baseactivity_operate).performClick();
        Intent add = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddVisitGoodsActivity form = open(AddVisitGoodsActivity.class, add);
        ((EditText) form.findViewById(R.id.et_type_name)).setText("机油");
        ((EditText) form.findViewById(R.id.et_num)).setText("2");
        form.findViewById(R.id.btn_confirm).performClick();
        // Hands the form's result code and intent to the list screen, which appends the new row as
        // item 1.
        shadowOf(screen).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("机油", ((AddVisitGoodsBean) list.getAdapter().getItem(1)).getTypeName());
        // a row not yet saved on the server is removed here alone
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_delete).performClick();
        // The delete asks for confirmation, and only OK removes the row.
        alertOk().performClick();
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void savedClockInIsShownReadOnly() {
        // A clock-in already saved, with no images.
        ClockinInfoBean saved = new Gson().fromJson(
                "{\"inTime\":\"08:58\",\"inAddress\":\"南宁市民族大道1号\",\"inRemark\":\"到店\",\"inImgLength\":0}", ClockinInfoBean.class);
        Activity screen = open(ClockInRemarkActivity.class, new Intent().putExtra("CLOCKININFOBEAN", saved).putExtra("CLOCKTYPE", 1));
        assertEquals("08:58", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        EditText remark = screen.findViewById(R.id.etremark);
        assertEquals("到店", remark.getText().toString());
        // A saved record cannot be edited, so the remark field is disabled.
        assertTrue(!remark.isEnabled());
    }

    @Test
    public void newClockInReturnsTheRemark() {
        // Without a CLOCKININFOBEAN extra the screen records a new clock-in from the given type,
        // time and address.
        Activity screen = open(ClockInRemarkActivity.class, new Intent().putExtra("CLOCKTYPE", 1)
                .putExtra("clockType", "in").putExtra("time", "09:00").putExtra("address", "南宁"));
        ((EditText) screen.findViewById(R.id.etremark)).setText("拜访客户");
        // The clock-in button is behind the app's double-tap guard.
        pauseBetweenTaps();
        screen.findViewById(R.id.btn_clockin).performClick();
        // The typed remark comes back with result code 1 under "remark".
        assertEquals(1, shadowOf(screen).getResultCode());
        assertEquals("拜访客户", shadowOf(screen).getResultIntent().getStringExtra("remark"));
    }

    @Test
    public void attachmentsShowInAGridAndALongPressDeletesOne() {
        ArrayList<ImageBean> images = new ArrayList<>();
        for (String id : new String[]{"i1", "i2"}) {
            ImageBean image = new ImageBean();
            image.setImgId(id);
            image.setImgUrl(server.baseUrl() + "/" + id + ".png");
            images.add(image);
        }
        OrderFileListActivity screen = open(OrderFileListActivity.class,
                new Intent().putExtra("imgList", images).putExtra("id", "o1").putExtra("type", 1));
        RecyclerView grid = screen.findViewById(R.id.mRecyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        // A long press on the second image asks whether to delete it.
        row(grid, 1).performLongClick();
        pauseBetweenTaps();
        alertOk().performClick();
        // The item leaves the grid only after the server answers, hence the wait.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        // The delete request names the image that was long-pressed.
        assertTrue(server.requests().contains("imgId=i2"));
    }
}
