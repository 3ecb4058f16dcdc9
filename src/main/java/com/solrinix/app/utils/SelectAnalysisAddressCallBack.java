/*
 * Passes an area selection to every registered listener: screens add themselves, a picker calls
 * notifyALl with the chosen ids, names and tag, and each listener gets the same lists in the order
 * it was added.
 */
package com.solrinix.app.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the areas picked on AnalysisSelectShengActivity (ids, names and the picker's tag) to every
 * registered screen.
 */
public class SelectAnalysisAddressCallBack {
    private static final SelectAnalysisAddressCallBack INSTANCE = new SelectAnalysisAddressCallBack();
    private final List<SelectAnalysisAddressCb> callbacks = new ArrayList<>();

    public static SelectAnalysisAddressCallBack get() {
        return INSTANCE;
    }

    public void add(SelectAnalysisAddressCb cb) {
        callbacks.add(cb);
    }

    public void del(SelectAnalysisAddressCb cb) {
        callbacks.remove(cb);
    }

    public void notifyALl(List<String> ids, List<String> names, String tag) {
        // Loops over a copy so a listener may call del during the callback without a
        // ConcurrentModificationException; add does not check for duplicates, so a listener added
        // twice is called twice.
        for (SelectAnalysisAddressCb cb : new ArrayList<>(callbacks)) {
            cb.selectAnalysisAddresscb(ids, names, tag);
        }
    }

    public interface SelectAnalysisAddressCb {
        void selectAnalysisAddresscb(List<String> ids, List<String> names, String tag);
    }
}
