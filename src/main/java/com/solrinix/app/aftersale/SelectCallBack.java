/*
 * Passes a vehicle choice from a picker screen to the screens that registered on the single shared
 * instance. A screen adds itself with add and removes itself with del, and each nofity or nofity1
 * call hands the values to every listener in the order it first registered.
 */
package com.solrinix.app.aftersale;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hands a vehicle picked on QueryCarActivity / QueryCarActivity1 to every registered screen.
 */
public class SelectCallBack {
    private static final SelectCallBack INSTANCE = new SelectCallBack();
    /**
     * A set, so adding a screen that is already registered leaves a single entry.
     */
    private final Set<SelectNotify> notifies = new LinkedHashSet<>(); // a screen registers again at each onStart

    public static SelectCallBack get() {
        return INSTANCE;
    }

    public void add(SelectNotify notify) {
        notifies.add(notify);
    }

    public void del(SelectNotify notify) {
        notifies.remove(notify);
    }

    public void nofity(String carNo, String carName) {
        // Loops over a copy so that a listener calling add or del while it is being notified does
        // not break the loop.
        for (SelectNotify notify : new ArrayList<>(notifies)) {
            notify.carNotify(carNo, carName);
        }
    }

    public void nofity1(String carId, String cardNo, String driverId, String driverName, String driverPhone) {
        for (SelectNotify notify : new ArrayList<>(notifies)) {
            notify.carNotify1(carId, cardNo, driverId, driverName, driverPhone);
        }
    }

    public interface SelectNotify {
        void carNotify(String carNo, String carName);

        void carNotify1(String carId, String cardNo, String driverId, String driverName, String driverPhone);
    }
}
