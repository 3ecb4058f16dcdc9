/*
 * Hosts the scan fragment in a bare activity and feeds it codes through ScanUtil.deliver,
 * recording every callback in order. The first code reaches onAnalyzeSuccess and the next is
 * refused while scanning is paused. After three seconds of main-looper time, a blank code is
 * accepted again and reported through onAnalyzeFailed. The @Before media provider lets the scan
 * sound play under Robolectric.
 */
package com.solrinix.app.client.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.hmsscankit.ScanUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CaptureFragmentTest {

    @Before
    public void hostPlaysAnySound() {
        // Robolectric decodes no media: it is told the scan sound is playable, as on a phone.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // MediaInfo(duration, preparationDelay): a 100 ms clip that is ready at once.
                return new ShadowMediaPlayer.MediaInfo(100, 0);
            }
        });
    }

    @Test
    public void scannedCodeReachesCallbackThenScanningPausesThreeSeconds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CaptureFragment fragment = new CaptureFragment();
        Bundle args = new Bundle();
        args.putInt("layout_id", -1);
        fragment.setArguments(args);
        final List<String> results = new ArrayList<>();
        // Results are appended in call order, so the final string checks both which callbacks ran
        // and in what sequence.
        fragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                results.add(result);
            }

            @Override
            public void onAnalyzeFailed() {
                results.add("failed");
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertTrue(ScanUtil.deliver("T2024001"));
        // false here shows the second code was dropped during the pause, so it never reaches the
        // callback.
        assertFalse(ScanUtil.deliver("T2024002"));
        // Advances the main looper's clock by three seconds and runs the delayed tasks that fall
        // due, which ends the pause.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(ScanUtil.deliver(""));
        assertEquals("[T2024001, failed]", results.toString());
    }
}
