package com.landicorp.android.finance.transaction;

import java.util.HashMap;
import java.util.Map;

/**
 * The named parameters of one transaction, read and written by its steps.
 */
public class TransactionContext {

    private final Map<String, String> parameters = new HashMap<>();

    public String getParameter(String name) {
        return parameters.get(name);
    }

    public void setParameter(String name, String value) {
        parameters.put(name, value);
    }
}
