/*
 * Tests the nearby-shop list. Each test first sets a last-known GPS location of 22.8, 108.3 on the
 * shadow LocationManager and then opens the screen. The first test checks that the location
 * reaches the request, that rows show the name and a distance in metres or kilometres, and that
 * one map marker is placed per shop. The second drags the refresh layout right after the first
 * page arrives and expects the next page to be appended.
 */
package com.solrinix.app.tuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapOverlays;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.solrinix.app.supportsale.SupportScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class TuokeListTest extends SupportScreens {

    @Test
    public void shopsNearTheFixAreListedAndMarkedOnTheMap() {
        TuokeListActivity screen = openAtTheFix();
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The fix's latitude is sent as latitude=22.8, so shops are queried around it.
        assertTrue(server.requests().contains("latitude=22.8"));
        assertEquals("好运汽修", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // distances in metres read as kilometres from 1000 on
        assertEquals("1.5公里", ((TextView) row(list, 0).findViewById(R.id.tv_distance)).getText().toString());
        // 800 is below 1000, so the second row keeps the metre unit.
        assertEquals("800米", ((TextView) row(list, 1).findViewById(R.id.tv_distance)).getText().toString());
        // Markers come back in the order they were added; their positions, 22.81 and 108.31, are
        // compared to a tolerance of 1e-9.
        List<Marker> markers = MapOverlays.markers(((MapView) screen.findViewById(R.id.mapView)).getMap());
        assertEquals(2, markers.size());
        assertEquals(22.81, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(108.31, markers.get(1).getPosition().longitude, 1e-9);
    }

    @Test
    public void aPullRightAfterTheFixStillLoadsTheNextPage() {
        TuokeListActivity screen = openAtTheFix();
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // the app's clock stands still here, so the pull comes within a second of the fix's request
        assertTrue(StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2, 8000));
        row(list, 1);
        View layout = screen.findViewById(R.id.sSmartRefreshLayout);
        // Down at y 500 and up at y 100 is an upward drag of 400 px, which the layout takes as a
        // pull for more.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        // Four items means the second page's two shops were added below the first two rather than
        // replacing them.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The load-more request is recognised by page_num=1 in the recorded text.
        assertTrue(server.requests().contains("page_num=1"));
    }

    /** Opens the list on a phone whose GPS fix is 22.8, 108.3. */
    private TuokeListActivity openAtTheFix() {
        // The location must be set before open so the screen finds it when it starts.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.8);
        fix.setLongitude(108.3);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return open(TuokeListActivity.class, new Intent());
    }
}
