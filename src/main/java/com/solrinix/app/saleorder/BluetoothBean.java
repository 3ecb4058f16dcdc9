/*
 * Holds a Bluetooth device's name, address and two type codes. Equality and hashing use only mac,
 * so two beans with the same address are equal, while comparison against any other type falls back
 * to identity.
 */
package com.solrinix.app.saleorder;

import java.io.Serializable;

public class BluetoothBean implements Serializable {
    public String name;
    public String mac;
    public int type;
    public int peiDuitype;

    public BluetoothBean(String name, String mac, int type, int peiDuitype) {
        this.name = name;
        this.mac = mac;
        this.type = type;
        this.peiDuitype = peiDuitype;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BluetoothBean) {
            BluetoothBean bluetoothBean = (BluetoothBean) obj;
            return this.mac.equals(bluetoothBean.mac);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return mac != null ? mac.hashCode() : 0;
    }
}
