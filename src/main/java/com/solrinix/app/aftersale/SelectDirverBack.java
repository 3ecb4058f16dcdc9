/*
 * Passes a driver choice, as id, name and phone, to every screen registered on the shared
 * instance, in the order they first registered.
 */
package com.solrinix.app.aftersale;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hands a driver picked on QueryDriverActivity to every registered screen.
 */
public class SelectDirverBack {
    private static final SelectDirverBack INSTANCE = new SelectDirverBack();
    /**
     * Adding the same listener twice collapses to one entry, so that listener hears each choice
     * only once.
     */
    private final Set<SelectDirverNotify> notifies = new LinkedHashSet<>(); // a screen registers again at each onStart

    public static SelectDirverBack get() {
        return INSTANCE;
    }

    public void add(SelectDirverNotify notify) {
        notifies.add(notify);
    }

    public void del(SelectDirverNotify notify) {
        notifies.remove(notify);
    }

    public void nofity(String driverId, String driverName, String driverPhone) {
        // Iterates over a snapshot so listeners may unregister themselves inside driverCall.
        for (SelectDirverNotify notify : new ArrayList<>(notifies)) {
            notify.driverCall(driverId, driverName, driverPhone);
        }
    }

    public interface SelectDirverNotify {
        void driverCall(String driverId, String driverName, String driverPhone);
    }
}
