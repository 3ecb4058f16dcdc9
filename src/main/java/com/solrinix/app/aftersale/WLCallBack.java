package com.solrinix.app.aftersale;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hands a logistics company picked on QueryWLActivity to every registered screen.
 */
public class WLCallBack {
    private static final WLCallBack INSTANCE = new WLCallBack();
    private final Set<WlNotify> notifies = new LinkedHashSet<>(); // a screen registers again at each onStart

    public static WLCallBack get() {
        return INSTANCE;
    }

    public void add(WlNotify notify) {
        notifies.add(notify);
    }

    public void del(WlNotify notify) {
        notifies.remove(notify);
    }

    public void nofity(String id, String name, String tel) {
        for (WlNotify notify : new ArrayList<>(notifies)) {
            notify.wlNotify(id, name, tel);
        }
    }

    public interface WlNotify {
        void wlNotify(String id, String name, String tel);
    }
}
