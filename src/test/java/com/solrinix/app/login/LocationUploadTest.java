/*
 * Logs in through LoginActivity against a StandIn server over "core-location" data and checks how
 * the login handles location. logIn seeds SpUtils with the settings the login screen needs, grants
 * fine location, fills in the credentials and taps login. The first test sets a GPS last-known
 * location and expects a getUpLocations request carrying the token and those coordinates. The
 * second serves an edited login answer without locating hours and expects HomeActivity to be
 * started anyway.
 */
package com.solrinix.app.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.solrinix.app.home.HomeActivity;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import testsupport.StandIn;

/** A login whose company reports locations sends the phone's place with it. */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which tearDown
     * stops.
     */
    private final StandIn server = StandIn.start("core-location");

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity logIn(String baseUrl) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils sp = SpUtils.getInstance(app);
        // These preferences are set before the activity is built so the login screen finds them
        // when it starts.
        sp.putBoolean("showYS", false);
        sp.putString("base_url", baseUrl);
        sp.putBoolean("is_setting", true);
        sp.putString("zt_id", "1");
        sp.putString("zt_name", "演示帐套");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_username)).setText("lisi");
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("123456");
        Thread.sleep(600); // the app drops a tap within 500 ms of the one before
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void theLoginUploadsThePhonesLocation() throws Exception {
        // The expected request lists these as longitude_1=108.3 and latitude_1=22.8.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.8);
        here.setLongitude(108.3);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        logIn(server.baseUrl());
        // server.requests() is the failure message, so a timeout shows everything that was sent.
        assertTrue(server.requests(), StandIn.idleUntil(() -> server.requests().contains(
                "/PhoneCoordinateAction.do {method=getUpLocations, tokenId=T300"), 8000));
        assertTrue(server.requests().contains("longitude_1=108.3, latitude_1=22.8"));
    }

    /** A company that reports locations but sets no hours still logs in. */
    @Test
    public void aLoginWithoutLocatingHoursOpensHome() throws Exception {
        Path dir = Files.createTempDirectory("core-location");
        Files.createDirectories(dir.resolve("LoginAction.do"));
        // Removing the exact text, trailing comma included, keeps the JSON valid. If the text is
        // not found, replace returns it unchanged.
        Files.writeString(dir.resolve("LoginAction.do/applogin.json"), Files.readString(
                Paths.get("src/test/resources/core-location/LoginAction.do/applogin.json"))
                .replace("\"beginTime\":\"00:00\",\"endTime\":\"23:59\",", ""));
        // The server gets a PrintStream over a null output stream, which discards everything
        // written to it.
        StandIn noHours = StandIn.start(dir, 0, new PrintStream(OutputStream.nullOutputStream()));
        try {
            Activity login = logIn(noHours.baseUrl());
            assertTrue(StandIn.idleUntil(() -> {
                Intent next = shadowOf(login).peekNextStartedActivity();
                return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
            }, 8000));
        } finally {
            noHours.stop();
        }
    }
}
