/*
 * Tests the car service work-order form through the open, click, row, text, waitFor and server
 * members inherited from OfficeScreens. pickCar answers for the car list by taking the form's
 * pending start-for-result and handing back result code 2 with a car Id, after which the form
 * loads that car's wheels. The tests cover three cases: the save rule that needs a serviced wheel,
 * a first save followed by an update, and a car change dropping the earlier choice.
 */
package com.solrinix.app.motorcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConstructionAddTest extends OfficeScreens {

    /** Taps the car field and hands back the car that the car list returns. */
    private static void pickCar(ConstructionAddActivity screen, String id) {
        click(screen.findViewById(R.id.tv_selectcar));
        // The car list is only started for a result, never run; receiveResult replays its reply
        // into the form's result handler.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, 2, new Intent().putExtra("Id", id));
    }

    @Test
    public void aServicedWheelOfThePickedCarIsSaved() {
        ConstructionAddActivity screen = open(ConstructionAddActivity.class, new Intent());
        final View root = screen.getWindow().getDecorView();
        final ViewGroup services = screen.findViewById(R.id.flowlayout_service);
        // Both the reasons request and two service tags in the flow layout are awaited before any
        // tap.
        waitFor(() -> server.requests().contains("method=listChakraChangeReason") && services.getChildCount() == 2);

        click(root.findViewById(R.id.tv_save));
        // With no car picked the save is refused, and the toast is there at once without any wait.
        assertEquals("请先选择服务轮位", ShadowToast.getTextOfLatestToast());

        pickCar(screen, "car1");
        final RecyclerView wheels = screen.findViewById(R.id.rv_service);
        waitFor(() -> wheels.getAdapter().getItemCount() == 1);
        assertEquals("桂B55555", text(root, R.id.tv_cartag));

        // ll_1 is the first wheel position of axle row 0. Marking it and then the first service
        // tag gives the save something to send.
        click(row(wheels, 0).findViewById(R.id.ll_1));
        click(services.getChildAt(0));
        click(root.findViewById(R.id.tv_save));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests().contains("/PhoneCarTeamWorkOrderAction.do {method=doWholeSave"));
        // The saved order's number from the answer is shown, and the form sets result code 2 for
        // its caller.
        assertEquals("SG009", text(root, R.id.tv_number));
        assertEquals(2, shadowOf(screen).getResultCode());

        // the saved order has its id now: saving again updates it, the token in the address's query
        click(root.findViewById(R.id.tv_save));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests().contains("/PhoneCarTeamWorkOrderAction.do {method=doWholeUpdate, tokenId=token1"));
    }

    @Test
    public void anotherCarDropsTheWheelsOfTheFirst() {
        ConstructionAddActivity screen = open(ConstructionAddActivity.class, new Intent());
        final ViewGroup services = screen.findViewById(R.id.flowlayout_service);
        waitFor(() -> server.requests().contains("method=listChakraChangeReason") && services.getChildCount() == 2);
        pickCar(screen, "car1");
        final RecyclerView wheels = screen.findViewById(R.id.rv_service);
        waitFor(() -> wheels.getAdapter().getItemCount() == 1);
        click(row(wheels, 0).findViewById(R.id.ll_1));
        click(services.getChildAt(0));

        // the first car's serviced wheel is not saved with the next car
        final Object firstCarsWheels = ((BaseQuickAdapter<?, ?>) wheels.getAdapter()).getItem(0);
        pickCar(screen, "car2");
        // The earlier row is compared by identity, so the wait ends once the adapter holds a new
        // row object for car2.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) wheels.getAdapter()).getItem(0) != firstCarsWheels);
        click(screen.findViewById(R.id.tv_save));
        // The save fails the same check as before any car was picked, and no save request is made.
        assertEquals("请先选择服务轮位", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("method=doWholeSave"));
    }
}
