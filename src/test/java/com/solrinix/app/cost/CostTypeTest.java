/*
 * Checks the cost-type sub-forms, which hand their entries back to the caller with result code 2.
 * The car form works out the distance from the start and end kilometres and refuses OK without a
 * plate. The same activity titled for salesperson cost shows the person section and asks for a
 * start date first. The debit-accounting form shows its rows according to the sign extras and
 * needs a statistic chosen when assistantStatSign is 1.
 */
package com.solrinix.app.cost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CostTypeTest extends OfficeScreens {

    @Test
    public void carCostWorksOutTheDistanceAndNeedsACar() {
        CostTypeCarActivity screen = open(CostTypeCarActivity.class, new Intent().putExtra("title", "车辆费用"));
        ((EditText) screen.findViewById(R.id.et_beginKilometer_inx)).setText("1200");
        ((EditText) screen.findViewById(R.id.et_endKilometer_inx)).setText("1530");
        // 1530 − 1200 = 330 is shown right after the text is set, with no button tapped.
        assertEquals("330", text(screen.getWindow().getDecorView(), R.id.tv_kilometre_inx));
        click(screen.findViewById(R.id.tv_ok));
        // No comCarId_inx extra means no plate is chosen, so OK stops at this toast.
        assertEquals("请选择车牌号", ShadowToast.getTextOfLatestToast());

        screen = open(CostTypeCarActivity.class, new Intent().putExtra("title", "车辆费用")
                .putExtra("comCarId_inx", "car1").putExtra("comCarName", "桂A12345"));
        ((EditText) screen.findViewById(R.id.et_beginKilometer_inx)).setText("100");
        ((EditText) screen.findViewById(R.id.et_endKilometer_inx)).setText("150");
        // With the car passed in, OK succeeds: 150 − 100 returns "50" as kilometre_inx, and the
        // car id comes back unchanged.
        click(screen.findViewById(R.id.tv_ok));
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("50", shadowOf(screen).getResultIntent().getStringExtra("kilometre_inx"));
        assertEquals("car1", shadowOf(screen).getResultIntent().getStringExtra("comCarId_inx"));
    }

    @Test
    public void salespersonCostNeedsItsDates() {
        // The title alone selects the salesperson layout.
        CostTypeCarActivity screen = open(CostTypeCarActivity.class, new Intent().putExtra("title", "业务员费用"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_person).getVisibility());
        click(screen.findViewById(R.id.tv_ok));
        assertEquals("请选择起始日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void debitAccountingShowsOnlyItsSignedRowsAndNeedsThem() {
        CostTypeDetailActivity screen = open(CostTypeDetailActivity.class, new Intent().putExtra("title", "借方辅助核算")
                .putExtra("assistantStatSign", "1").putExtra("assistantItemSign", "1")
                .putExtra("productId", "it1").putExtra("productName", "办公"));
        // With both signs "1", item 1 is hidden, item 3 is shown, and the passed product name
        // appears in tv_content4.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_item1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_item3).getVisibility());
        assertEquals("办公", text(screen.getWindow().getDecorView(), R.id.tv_content4));
        click(screen.findViewById(R.id.tv_ok));
        assertEquals("请选择统计", ShadowToast.getTextOfLatestToast());

        // Without assistantStatSign, the product alone is enough, and its id is returned.
        screen = open(CostTypeDetailActivity.class, new Intent().putExtra("title", "借方辅助核算")
                .putExtra("assistantItemSign", "1").putExtra("productId", "it1").putExtra("productName", "办公"));
        click(screen.findViewById(R.id.tv_ok));
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("it1", shadowOf(screen).getResultIntent().getStringExtra("productId"));
    }

}
