/*
 * Lets the user pick a Bluetooth printer: it turns Bluetooth on if needed, runs device discovery,
 * lists the devices found and, after a confirmation dialog, either records a bonded device as the
 * printer or starts bonding an unbonded one. Found devices, discovery completion, adapter state
 * and bond state all arrive through mReceiver, which fills beanList and refreshes the shared list
 * adapter. The chosen device's address and name are saved under printMac and printName in SpUtils
 * and result code 2 is set. mConnectedDeviceAddress mirrors the saved address so the adapter can
 * mark that row as connected.
 */
package com.solrinix.app.saleorder;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrinix.app.BaseActivity;
import com.solrinix.app.utils.Constant;
import com.solrinix.app.utils.SpUtils;
import com.solrinix.app.utils.ToastUtil;
import com.solrinix.app.view.Dialog;
import com.solrinix.app.view.Watermark;
import com.solrinix.zhichengsoft.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BluetoothActivity2 extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    /**
     * Backing list shared with listAdapter; it is cleared only in onCreate, so a rescan adds to
     * the devices already shown.
     */
    List<BluetoothDevice> beanList = new ArrayList<>();
    private BluetoothListAdapter listAdapter;
    private BluetoothAdapter bluetoothAdapter;
    private SpUtils spUtils;
    ImageButton ib_baseactivity_back;
    RecyclerView mRecyclerView;
    TextView mScannTv;
    ProgressBar mScannProgressBar;
    TextView mScannBt;
    TextView mTsTv;
    /**
     * Address of the chosen printer, seeded from the saved printMac so the previously chosen
     * device is marked when it reappears in the list.
     */
    private String mConnectedDeviceAddress;


    /**
     * Message 1 is posted one second after enable() to check whether Bluetooth came on: if it did,
     * discovery starts, otherwise the scan button returns and the user is told to turn Bluetooth
     * on in settings. Message 2 only shows a print-failure toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (bluetoothAdapter != null) {
                        boolean isOpen = bluetoothAdapter.isEnabled();
                        if (isOpen) {
                            scannBegin();
                        } else {
                            mScannTv.setText("扫描");
                            mScannProgressBar.setVisibility(View.GONE);
                            mScannBt.setVisibility(View.VISIBLE);
                            ToastUtil.showLongToast("蓝牙开启失败，请前往设置开启蓝牙后重试");
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showLongToast("打印失败，请重试");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth2);
        mContext = this;
        Watermark.getInstance().show(this, Constant.WATERMARK);
        // Binding must follow setContentView and precede the listener calls below, since the view
        // fields are null until bound.
        ButterKnife.bind(this);
        mScannBt.setOnClickListener(this);
        ib_baseactivity_back.setOnClickListener(this);
        spUtils = SpUtils.getInstance(mContext);
        listAdapter = new BluetoothListAdapter(beanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);
        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // Register for broadcasts when discovery has finished
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        // Register the BroadcastReceiver
        registerReceiver(mReceiver, filter);


        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        beanList.clear();
        // An empty default means no printer has been chosen yet, and the adapter then marks no row
        // as connected.
        mConnectedDeviceAddress = spUtils.getString("printMac", "");
        listAdapter.setmConnectedDeviceAddress(mConnectedDeviceAddress);

        if (bluetoothAdapter == null) {
            // Device does not support Bluetooth
            ToastUtil.showLongToast("设备不支持蓝牙");
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                mScannTv.setText("正在开启蓝牙");
                mScannProgressBar.setVisibility(View.VISIBLE);
                // enable() returns before the radio is on, so the scan is deferred: the delayed
                // message 1 and the STATE_ON broadcast handled in mReceiver can each start it, and
                // the receiver was registered above so that broadcast is caught.
                bluetoothAdapter.enable();
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                scannBegin();
            }
        }

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Dialog.show(mContext, "绑定设备", "绑定" + beanList.get(position).getName() + "?", false, new Dialog.onOk() {
                    @Override
                    public void ok() {
                        try {
                            if (bluetoothAdapter != null) {
                                // Discovery is cancelled before bonding or saving, as an active
                                // scan competes with connections.
                                bluetoothAdapter.cancelDiscovery();
                            }
                            // An already bonded device is saved at once; an unbonded one only
                            // starts bonding here, and the saving happens later in mReceiver when
                            // the BOND_BONDED broadcast arrives.
                            if (beanList.get(position).getBondState() == BluetoothDevice.BOND_BONDED) {
                                mConnectedDeviceAddress = beanList.get(position).getAddress();
                                listAdapter.setmConnectedDeviceAddress(mConnectedDeviceAddress);
                                listAdapter.notifyDataSetChanged();
                                spUtils.putString("printMac", beanList.get(position).getAddress());
                                spUtils.putString("printName", beanList.get(position).getName());
                                setResult(2);
                            } else {
                                // createBond is invoked through reflection
                                Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                                // A failure of the reflective call lands in the catch below and
                                // shows a bind-failure toast.
                                createBondMethod.invoke(beanList.get(position));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showLongToast("蓝牙绑定失败,请重试");
                        }
                    }
                });
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }


    /**
     * Refetches the adapter if onCreate got none, and starts discovery only when Bluetooth is
     * enabled; when it is off, nothing on screen changes. Results come back through mReceiver.
     */
    private void scannBegin() {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (bluetoothAdapter == null) {
            // Device does not support Bluetooth
            ToastUtil.showLongToast("您的设备不支持蓝牙");
        } else {
            if (bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.startDiscovery();
                mScannBt.setVisibility(View.GONE);
                mScannProgressBar.setVisibility(View.VISIBLE);
                // During a rescan the hint stays visible when devices are already listed, and is
                // hidden when the list is empty.
                if (beanList.size() > 0) {
                    mTsTv.setVisibility(View.VISIBLE);
                } else {
                    mTsTv.setVisibility(View.GONE);
                }
                mScannTv.setText("正在扫描蓝牙设备...");
            }
        }
    }

    /**
     * Called when discovery finishes: refreshes the list, restores the scan button, and sets the
     * hint to either a choose-a-printer prompt or a none-found message depending on whether
     * beanList has entries.
     */
    private void showView() {
        listAdapter.notifyDataSetChanged();
        mScannTv.setText("扫描完成");
        mScannProgressBar.setVisibility(View.GONE);
        mScannBt.setVisibility(View.VISIBLE);
        if (beanList.size() > 0) {
            mTsTv.setText("请选择要连接的打印设备");
        } else {
            mTsTv.setText("没有搜索到任何设备");
        }
        mTsTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_baseactivity_back:
                finish();
                break;
            case R.id.scannBt:
                scannBegin();
                break;
        }
    }

    // The BroadcastReceiver that listens for discovered devices and
    // updates the views when discovery is finished
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.e("hel", device.getAddress() + "--" + device.getName() + "--" + device.getBondState() + "--" + device.getUuids());
                if (device == null) {
                    return;
                }
                if (device.getAddress() == null) {
                    return;
                }
                // BluetoothDevice equality compares addresses, so a device reported more than once
                // is listed only once.
                if (!beanList.contains(device)) {
                    beanList.add(device);
                    listAdapter.notifyDataSetChanged();
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {//搜索完成
                showView();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // The adapter's current state is read rather than the broadcast extra; turning
                // Bluetooth off while this screen is open makes it call enable() again, and
                // reaching STATE_ON starts a fresh scan.
                if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                    bluetoothAdapter.enable();
                }
                if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    scannBegin();
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                //状态改变的广播
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_BONDING:
                        ToastUtil.showLongToast("正在配对...");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        try {
                            // Mirrors the bonded branch of the item click, for devices that
                            // finished bonding after createBond; any exception here is dropped
                            // without a message.
                            mConnectedDeviceAddress = device.getAddress();
                            listAdapter.setmConnectedDeviceAddress(mConnectedDeviceAddress);
                            listAdapter.notifyDataSetChanged();
                            spUtils.putString("printMac", device.getAddress());
                            spUtils.putString("printName", device.getName());
                            BluetoothActivity2.this.setResult(2);
                        } catch (Exception e) {
                        }
                        break;
                    case BluetoothDevice.BOND_NONE:
                        Log.e("hel", "取消配对/未配对");
                        ToastUtil.showLongToast("取消配对");
                    default:
                        break;
                }
            }
        }
    };

}
