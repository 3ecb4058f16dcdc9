/*
 * Checks the pattern-picture list: once its two patterns load, the first row shows the pattern's
 * name and picture count, and tapping the second row starts the detail screen with that pattern's
 * id and name, the same two extras the detail test opens that screen with.
 */
package com.solrinix.app.patternpic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternPicListTest extends OfficeScreens {

    @Test
    public void patternsListTheirPictureCountAndOpenTheirPictures() {
        PatternPicListActivity screen = open(PatternPicListActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // The row checks below need both rows bound, so the wait is on the adapter count rather
        // than on a fixed time.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("花纹A", text(row(list, 0), R.id.tv_name));
        assertEquals("3", text(row(list, 0), R.id.tv_num));
        // Row 1 is the second pattern, so the extras must come from pt2 and not from the first
        // row.
        click(row(list, 1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PatternPicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pt2", next.getStringExtra("id"));
        assertEquals("花纹B", next.getStringExtra("name"));
    }
}
