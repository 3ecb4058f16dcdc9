/*
 * Checks the car search list: its count label, and that tapping a row starts
 * SearchCarDetailActivity with that car's id.
 */
package com.solrinix.app.motorcade;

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
public class SearchCarTest extends OfficeScreens {

    @Test
    public void carsListAndATapOpensThatCar() {
        SearchCarActivity screen = open(SearchCarActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The label reads 3 while two rows are loaded, so it shows a total from the answer, not
        // the row count.
        assertEquals("3", text(screen.getWindow().getDecorView(), R.id.tv_count));
        click(row(list, 1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchCarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("car2", next.getStringExtra("id"));
    }
}
