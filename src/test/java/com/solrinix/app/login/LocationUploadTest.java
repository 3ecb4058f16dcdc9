package com.solrinix.app.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StandIn;

/** A login whose company reports locations sends the phone's place with it. */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {
    private final StandIn server = StandIn.start("core-location");

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theLoginUploadsThePhonesLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils sp = SpUtils.getInstance(app);
        sp.putBoolean("showYS", false);
        sp.putString("base_url", server.baseUrl());
        sp.putBoolean("is_setting", true);
        sp.putString("zt_id", "1");
        sp.putString("zt_name", "演示帐套");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.8);
        here.setLongitude(108.3);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_username)).setText("lisi");
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("123456");
        Thread.sleep(600); // the app drops a tap within 500 ms of the one before
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(server.requests(), StandIn.idleUntil(() -> server.requests().contains(
                "/PhoneCoordinateAction.do {method=getUpLocations, tokenId=T300"), 8000));
        assertTrue(server.requests().contains("longitude_1=108.3, latitude_1=22.8"));
    }
}
