package com.solrinix.app.utils;

import android.content.Context;

/**
 * Asks the device-id service (com.bun.miitmdid, a phone maker's service, here only a stand-in that
 * loads nothing) for the phone's OAID and hands it to the listener. Without the service no id
 * comes, so the listener is not called.
 */
public class MiitHelper {
    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }
}
