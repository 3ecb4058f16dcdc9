/*
 * Checks the new-tire picker for client cl1. The first warehouse is chosen and its stock listed
 * with no tap. tv_ok then hands back, with result code 2, a parcelable list under "newtireList"
 * holding only the rows given a quantity.
 */
package com.solrinix.app.motorcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.app.motorcade.bean.SelectNewTireBean;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectNewTireTest extends OfficeScreens {

    @Test
    public void onlyStockRowsGivenAQuantityAreHandedBack() {
        SelectNewTireActivity screen = open(SelectNewTireActivity.class, new Intent().putExtra("clientId", "cl1"));
        final RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // the first warehouse is chosen and searched by itself
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("一号仓", text(screen.getWindow().getDecorView(), R.id.tv_cangku));
        assertTrue(server.requests().contains("method=listCurrentStore"));

        ((EditText) row(list, 1).findViewById(R.id.et_num)).setText("2");
        click(screen.findViewById(R.id.tv_ok));
        assertEquals(2, shadowOf(screen).getResultCode());
        List<SelectNewTireBean.DataBean> back = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("newtireList");
        assertEquals(1, back.size());
        assertEquals("g2", back.get(0).getGoodsId());
        assertEquals("2", back.get(0).getInputNum());
        assertEquals("A区", back.get(0).getComStorageName());
    }
}
