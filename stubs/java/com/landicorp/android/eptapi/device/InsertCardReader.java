/*
 * Stand-in for the Landi terminal's contact card slot (com.landicorp.android.eptapi.device.
 * InsertCardReader), a device that is not here: a slot that holds a card when setCardExists(true)
 * put one in.
 */
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.exception.RequestException;

public class InsertCardReader {

    private static final InsertCardReader INSTANCE = new InsertCardReader();

    private volatile boolean cardExists;

    public static InsertCardReader getInstance() {
        return INSTANCE;
    }

    public boolean isCardExists() throws RequestException {
        return cardExists;
    }

    /** Inserts (true) or removes (false) the card. */
    public void setCardExists(boolean cardExists) {
        this.cardExists = cardExists;
    }
}
