/*
 * Checks the printer picker. Found devices are listed once each, an unnamed one under a fallback
 * title, with a pairing state on every row. Picking a row and confirming the dialog marks it
 * connected, stores its address and name in SpUtils and sets result code 2. A second test destroys
 * the screen first and then checks that a later bond broadcast stores nothing.
 */
package com.solrinix.app.saleorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.app.OfficeScreens;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.zhichengsoft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class BluetoothActivity2Test extends OfficeScreens {

    @Test
    public void listsTheFoundPrintersAndKeepsTheChosenOne() {
        BluetoothAdapter.getDefaultAdapter().enable();
        BluetoothActivity2 screen = open(BluetoothActivity2.class, new Intent());
        BluetoothDevice bonded = device("00:11:22:33:44:55", "打印机A", BluetoothDevice.BOND_BONDED);
        // This device has a null name, so its row must show the fallback title.
        BluetoothDevice other = device("66:77:88:99:AA:BB", null, BluetoothDevice.BOND_NONE);
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, bonded));
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        // The bonded device is reported a second time; the list still ends with two rows, so a
        // repeated address is not added again.
        screen.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, bonded));
        // The discovery-finished broadcast is what the prompt text is checked after.
        screen.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        final RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("请选择要连接的打印设备", text(screen.getWindow().getDecorView(), R.id.tsTv));
        assertEquals("打印机A", text(row(list, 0), R.id.titleTv));
        assertEquals("已配对", text(row(list, 0), R.id.okTv));
        assertEquals("未知设备", text(row(list, 1), R.id.titleTv));
        assertEquals("未配对", text(row(list, 1), R.id.okTv));

        click(row(list, 0));
        // Presses the positive button of the confirmation dialog that the row tap opened.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The row's state text turns to connected only after the connection step ends, so it is
        // polled rather than read at once.
        waitFor(() -> "已连接".equals(text(row(list, 0), R.id.okTv)));
        SpUtils sp = SpUtils.getInstance(screen);
        assertEquals("00:11:22:33:44:55", sp.getString("printMac", ""));
        assertEquals("打印机A", sp.getString("printName", ""));
        assertEquals(2, shadowOf(screen).getResultCode());
    }

    @Test
    public void aLeftScreenNoLongerTakesADeviceBondedLater() {
        BluetoothAdapter.getDefaultAdapter().enable();
        ActivityController<BluetoothActivity2> controller = Robolectric.buildActivity(BluetoothActivity2.class).setup();
        BluetoothActivity2 screen = controller.get();
        // The activity is taken through pause, stop and destroy before the broadcast, as when the
        // user has left the screen.
        controller.pause().stop().destroy();
        BluetoothDevice later = device("00:11:22:33:44:55", "打印机A", BluetoothDevice.BOND_BONDED);
        // Sent through the application context, because the activity is already destroyed.
        screen.getApplicationContext().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, later));
        // Idling the main looper delivers any pending broadcast before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The empty default comes back, so nothing was stored for the later bond.
        assertEquals("", SpUtils.getInstance(screen).getString("printMac", ""));
    }

    /**
     * Builds a shadow device with the given address, name (null allowed) and bond state.
     */
    private static BluetoothDevice device(String address, String name, int bondState) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(bondState);
        return device;
    }
}
