/*
 * Opens the staff-position screen with a menu title and checks that the positions fetched with
 * getComPersonnelPosition end up as markers on its map. The map offers no accessor used here, so
 * the markers helper reads BaiduMap's private overlays list by reflection and keeps only the
 * Marker entries; waitFor polls that helper until two markers are present, and the markers are
 * then read back in the order the overlays list holds them.
 */
package com.solrinix.app.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.solrinix.app.OfficeScreens;
import com.solrinix.app.position.activity.PositionActivity;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PositionTest extends OfficeScreens {

    @Test
    public void staffWithACoordinateAreMarkedOnTheMap() {
        PositionActivity screen = open(PositionActivity.class, new Intent().putExtra("menuTitle", "人员定位"));
        assertEquals("人员定位", text(screen.getWindow().getDecorView(), R.id.tv_baseactivity_title));
        // The map view is taken as the first child of rl_contaner, so nothing else may be added to
        // that container before it.
        final MapView map = (MapView) ((ViewGroup) screen.findViewById(R.id.rl_contaner)).getChildAt(0);
        // the map zooms to the two with a coordinate, so each gets its own marker; the one
        // without a latitude is left out
        waitFor(() -> markers(map.getMap()).size() == 2);
        // The request is checked only after the markers exist, so it has been recorded by then.
        assertTrue(server.requests().contains("method=getComPersonnelPosition"));
        List<Marker> markers = markers(map.getMap());
        // Index 0 and 1 follow the order the overlays were added; the 1e-9 tolerance only absorbs
        // double rounding.
        assertEquals(22.80, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(108.31, markers.get(1).getPosition().longitude, 1e-9);
    }

    /** The markers the map stand-in holds. */
    private static List<Marker> markers(BaiduMap map) {
        try {
            // getDeclaredField needs the exact private field name on BaiduMap; if it is not found,
            // the lookup ends in the AssertionError below.
            Field field = BaiduMap.class.getDeclaredField("overlays");
            field.setAccessible(true);
            List<Marker> markers = new ArrayList<>();
            // The overlays list may hold other overlay types, so each entry is filtered with
            // instanceof.
            for (Object overlay : (List<?>) field.get(map)) {
                if (overlay instanceof Marker) {
                    markers.add((Marker) overlay);
                }
            }
            return markers;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so the helper needs no throws clause
            // and the test reports the cause.
            throw new AssertionError(e);
        }
    }
}
