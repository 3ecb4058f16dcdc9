package com.landicorp.android.finance.transaction.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings shared by the threads of a transaction, such as "timeout" in seconds.
 */
public class SyncedSettings {

    private final Map<String, String> values = new HashMap<>();

    public synchronized String getValue(String key) {
        return values.get(key);
    }

    public synchronized void setValue(String key, String value) {
        values.put(key, value);
    }
}
