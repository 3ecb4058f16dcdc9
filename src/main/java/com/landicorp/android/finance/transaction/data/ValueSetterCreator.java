package com.landicorp.android.finance.transaction.data;

/**
 * Builds the setter that stores a value as the context parameter valueName.
 */
public class ValueSetterCreator {

    public static ValueSetter create(final String valueName) {
        return (context, value) -> context.setParameter(valueName, value);
    }
}
