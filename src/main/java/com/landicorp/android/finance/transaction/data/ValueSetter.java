package com.landicorp.android.finance.transaction.data;

import com.landicorp.android.finance.transaction.TransactionContext;

/**
 * Stores a value a step made into the transaction context.
 */
public interface ValueSetter {

    void setValue(TransactionContext context, String value);
}
