package com.landicorp.android.finance.transaction.step;

import com.landicorp.android.finance.transaction.TransactionContext;

/**
 * One step of a transaction. execute runs onExecute on the context and returns the result the
 * step finished with ("success", "fail" ...), or null when it did not finish.
 */
public abstract class AbstractStep {

    private final String name;

    private String result;

    /**
     * title and abortable describe the step to a flow that shows it; the steps here pass none.
     */
    public AbstractStep(String name, String title, boolean abortable) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String execute(TransactionContext context) {
        result = null;
        onExecute(context);
        return result;
    }

    protected abstract void onExecute(TransactionContext context);

    protected void finish(String result) {
        this.result = result;
    }
}
