/*
 * Checks the fleet screens that show cars and their wheels and that pick a car for a caller, each
 * opened with open against the OfficeScreens server. Each test waits for a RecyclerView to reach
 * the row count of the answer, then reads row views by id or taps a row. The pickers are judged by
 * the result they set: code 2, with the car id under "id".
 */
package com.solrinix.app.motorcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotorcadeTest extends OfficeScreens {

    @Test
    public void carDetailShowsTheWheelsAxleByAxle() {
        CarDetailActivity screen = open(CarDetailActivity.class, new Intent());
        final RecyclerView wheels = screen.findViewById(R.id.rv_service);
        // Each row is one axle with wheel positions ll_1 to ll_4, so two rows mean two axles.
        waitFor(() -> wheels.getAdapter().getItemCount() == 2);
        View axle1 = row(wheels, 0);
        assertEquals("295/80R22.5", text(axle1, R.id.tv_1));
        // an axle of two wheels hides the other two positions
        assertEquals(View.GONE, axle1.findViewById(R.id.ll_3).getVisibility());
        // The second axle shows its fourth position, so it holds four wheels.
        assertEquals(View.VISIBLE, row(wheels, 1).findViewById(R.id.ll_4).getVisibility());
    }

    @Test
    public void carPickerPagesAndHandsBackTheTappedCar() {
        ChukuDetailActivity screen = open(ChukuDetailActivity.class, new Intent());
        final RecyclerView cars = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> cars.getAdapter().getItemCount() == 2);
        assertEquals("桂A12345", text(row(cars, 0), R.id.tv_cartag));
        // page 2 of 2 is appended after page 1; a third load asks for nothing more
        pullUp((SmartRefreshLayout) screen.findViewById(R.id.sSmartRefreshLayout));
        // Four rows mean page 2 was added after page 1 rather than replacing it.
        waitFor(() -> cars.getAdapter().getItemCount() == 4);
        assertTrue(server.requests().contains("pageNo=2"));
        // Row 1 is car2, and the picker finishes once the result is set.
        click(row(cars, 1));
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("car2", shadowOf(screen).getResultIntent().getStringExtra("id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void carSummaryHandsBackTheTappedCar() {
        ChukuSummaryActivity screen = open(ChukuSummaryActivity.class, new Intent());
        final RecyclerView cars = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> cars.getAdapter().getItemCount() == 2);
        click(row(cars, 0));
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("car1", shadowOf(screen).getResultIntent().getStringExtra("id"));
    }

    @Test
    public void searchCarDetailMarksFittedWheelsAsSaved() {
        // The car id in the "id" extra is sent as clientCarId.
        SearchCarDetailActivity screen = open(SearchCarDetailActivity.class, new Intent().putExtra("id", "car1"));
        final RecyclerView goods = screen.findViewById(R.id.rv_new);
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertTrue(server.requests().contains("clientCarId=car1"));
        assertEquals("桂B55555", text(screen.getWindow().getDecorView(), R.id.tv_cartag));
        assertEquals("295/80R22.5 花纹A", text(row(goods, 0), R.id.tv_goodsName));
        View axle = row((RecyclerView) screen.findViewById(R.id.rv_service), 0);
        // a wheel with a tire is saved (green), an empty one is grey
        assertEquals(0xFF43A047, ((ColorDrawable) axle.findViewById(R.id.ll_1).getBackground()).getColor());
        assertEquals(0xFFBDBDBD, ((ColorDrawable) axle.findViewById(R.id.ll_2).getBackground()).getColor());
    }
}
