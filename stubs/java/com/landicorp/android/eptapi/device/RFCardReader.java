/*
 * Stand-in for the Landi terminal's contactless card reader (com.landicorp.android.eptapi.device.
 * RFCardReader), a device that is not here: a field that holds a card when setExists(true) put one
 * in.
 */
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.exception.RequestException;

public class RFCardReader {

    private static final RFCardReader INSTANCE = new RFCardReader();

    private volatile boolean exists;

    public static RFCardReader getInstance() {
        return INSTANCE;
    }

    public boolean exists() throws RequestException {
        return exists;
    }

    /** Brings a card into the field (true) or takes it away (false). */
    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
