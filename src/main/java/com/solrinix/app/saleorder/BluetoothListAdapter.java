/*
 * Renders each discovered BluetoothDevice with its name, its address and a status label. The
 * status comes from the bond state plus the address set through setmConnectedDeviceAddress, which
 * the activity updates before calling notifyDataSetChanged.
 */
package com.solrinix.app.saleorder;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrinix.zhichengsoft.R;

import java.util.List;

public class BluetoothListAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {
    private String mConnectedDeviceAddress;

    public void setmConnectedDeviceAddress(String mConnectedDeviceAddress) {
        this.mConnectedDeviceAddress = mConnectedDeviceAddress;
    }

    public BluetoothListAdapter(List<BluetoothDevice> list) {
        super(R.layout.rvitem_bluetooth, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {
        String name = item.getName();
        // A null or empty name shows an unknown-device placeholder; the address gets the same
        // treatment below.
        if (name == null) {
            name = "未知设备";
        } else {
            name = item.getName();
        }
        helper.setText(R.id.titleTv, TextUtils.isEmpty(name) ? "未知设备" : name);

        String address = item.getAddress();
        if (address == null) {
            address = "未知地址";
        } else {
            address = item.getAddress();
        }
        address = TextUtils.isEmpty(address) ? "未知地址" : address;
        helper.setText(R.id.macTv, address);

        TextView statusTv = helper.getView(R.id.okTv);

        // There are three cases: bonded with an address equal to the saved one shows connected in
        // green; bonded otherwise shows paired in blue; not bonded, including while bonding, shows
        // unpaired. An empty saved address never matches.
        if (item.getBondState() == BluetoothDevice.BOND_BONDED) {
            if (!TextUtils.isEmpty(mConnectedDeviceAddress) && address.equals(mConnectedDeviceAddress)) {
                statusTv.setText("已连接");
                statusTv.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                statusTv.setText("已配对");
                statusTv.setTextColor(mContext.getResources().getColor(R.color.blue));
            }
        } else {
            statusTv.setTextColor(mContext.getResources().getColor(R.color.wordcolor));
            statusTv.setText("未配对");
        }
    }
}
