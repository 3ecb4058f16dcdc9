/*
 * Tests the two full-screen media pagers, each built from an intent carrying its items and a start
 * position. BannerPicActivity shows a 1-based counter that follows the ViewPager, so position 1 of
 * three reads 2/3. BannerVideoActivity lists VideoMultyItem pages in a RecyclerView whose view
 * type is each item's number: 1 for the video and 2 for the image here. Both screens finish when
 * their back control is tapped.
 */
package com.solrinix.app.view.bannervideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BannerScreensTest {

    @Test
    public void picturePagerOpensAtThePositionAndCountsPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerPicActivity.class)
                .putStringArrayListExtra("imgUrls", new ArrayList<>(Arrays.asList(
                        "http://127.0.0.1:1/a.jpg", "localfile:///sdcard/b.jpg", "GoodsAction.do?method=img&id=3")))
                .putExtra("position", 1);
        BannerPicActivity activity = Robolectric.buildActivity(BannerPicActivity.class, intent).setup().get();
        TextView counter = activity.findViewById(R.id.item_number_tv);
        assertEquals("2/3", counter.getText().toString());
        ViewPager pager = activity.findViewById(R.id.preview_pager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // Moving the pager to index 2 updates the counter to 3/3 at once, without idling the
        // looper.
        assertEquals("3/3", counter.getText().toString());
        activity.findViewById(R.id.rlBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mixedPagerShowsVideoAndImagePagesFromTheIndex() {
        ArrayList<VideoMultyItem> items = new ArrayList<>(Arrays.asList(
                new VideoMultyItem("http://127.0.0.1:1/v.mp4", 1), new VideoMultyItem("http://127.0.0.1:1/p.jpg", 2)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerVideoActivity.class)
                .putExtra("imgUrls", items).putExtra("index", 1).putExtra("goodsName", "轮胎 205/55R16");
        BannerVideoActivity activity = Robolectric.buildActivity(BannerVideoActivity.class, intent).setup().get();
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("轮胎 205/55R16", ((TextView) activity.findViewById(R.id.tv_goodsName)).getText().toString());
        RecyclerView pages = activity.findViewById(R.id.bannerRv);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(1, pages.getAdapter().getItemViewType(0));
        assertEquals(2, pages.getAdapter().getItemViewType(1));
        activity.findViewById(R.id.ibBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
