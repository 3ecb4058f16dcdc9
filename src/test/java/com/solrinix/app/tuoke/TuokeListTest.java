package com.solrinix.app.tuoke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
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

@RunWith(RobolectricTestRunner.class)
public class TuokeListTest extends SupportScreens {

    @Test
    public void shopsNearTheFixAreListedAndMarkedOnTheMap() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.8);
        fix.setLongitude(108.3);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        TuokeListActivity screen = open(TuokeListActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(server.requests().contains("latitude=22.8"));
        assertEquals("好运汽修", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // distances in metres read as kilometres from 1000 on
        assertEquals("1.5公里", ((TextView) row(list, 0).findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("800米", ((TextView) row(list, 1).findViewById(R.id.tv_distance)).getText().toString());
        List<Marker> markers = MapOverlays.markers(((MapView) screen.findViewById(R.id.mapView)).getMap());
        assertEquals(2, markers.size());
        assertEquals(22.81, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(108.31, markers.get(1).getPosition().longitude, 1e-9);
    }
}
