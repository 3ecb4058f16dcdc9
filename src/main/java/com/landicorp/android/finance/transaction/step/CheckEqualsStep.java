/*
 * Compares the context parameters "left" and "right" as strings and finishes with "success" when
 * they are equal, "fail" otherwise.
 */
package com.landicorp.android.finance.transaction.step;

import com.landicorp.android.finance.transaction.TransactionContext;

public class CheckEqualsStep extends AbstractStep {

    private String left;

    private String right;

    public CheckEqualsStep(String name) {
        super(name, null, false);
    }

    @Override
    protected void onExecute(TransactionContext context) {
        left = context.getParameter("left");
        right = context.getParameter("right");

        // Two missing parameters count as equal, while exactly one missing is a mismatch.
        if(left == null && right == null)
            finish("success");
        else if(left == null || right == null)
            finish("fail");
        else
            finish(left.equals(right) ? "success" : "fail");
    }
}
