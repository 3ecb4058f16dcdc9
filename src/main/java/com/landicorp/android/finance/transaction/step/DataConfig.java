package com.landicorp.android.finance.transaction.step;

import com.landicorp.android.finance.transaction.TransactionContext;

/**
 * One piece of data a step reads: the context parameter valueName, null while it is unset.
 */
public class DataConfig {

    private final String valueName;

    public DataConfig(String valueName) {
        this.valueName = valueName;
    }

    public String getValue(TransactionContext context) {
        return context.getParameter(valueName);
    }
}
