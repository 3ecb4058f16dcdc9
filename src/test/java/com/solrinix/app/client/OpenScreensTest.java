package com.solrinix.app.client;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Screens whose server address the app doesn't know yet (Murl gives the bare server address):
 * they open and stay open when the stand-in has no answer.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenScreensTest extends ClientScreens {

    @Test
    public void screensOpenWithoutTheirAnswer() {
        Class<?>[] screens = {UserLookJifenActivity.class, RedPickCenterActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity open = open((Class<Activity>) screen, new Intent());
            waitFor(() -> !server.requests().isEmpty());
            assertFalse(screen.getSimpleName(), open.isFinishing());
        }
    }
}
