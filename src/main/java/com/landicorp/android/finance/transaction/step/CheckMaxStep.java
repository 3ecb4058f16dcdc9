/*
 * Parses the context parameters "max" and "value" as ints and finishes with "success" when value
 * does not exceed max. Missing or unparsable input logs a warning and ends in "fail".
 */
package com.landicorp.android.finance.transaction.step;

import com.landicorp.android.eptapi.utils.Log;
import com.landicorp.android.finance.transaction.TransactionContext;

public class CheckMaxStep  extends AbstractStep {

    private String max;

    private String value;

    public CheckMaxStep(String name) {
        super(name, null, false);
    }

    @Override
    protected void onExecute(TransactionContext context) {
        this.value = context.getParameter("value");
        this.max = context.getParameter("max");
        if(this.value == null || this.max == null) {
            Log.w("CheckMaxStep", "param is not valid. value : " + value + " max : " + max);
            finish("fail");
        } else {
            try {
                // Both must fit in an int: max "10" with value "5" succeeds, and so do equal
                // numbers, while "1.5" or a number beyond 2147483647 raises NumberFormatException
                // and fails.
                int v1 = Integer.parseInt(this.max);
                int v2 = Integer.parseInt(this.value);
                finish((v1 >= v2) ? "success" : "fail");
            } catch(NumberFormatException e) {
                Log.w("CheckMaxStep", " number format error ");
                finish("fail");
            }
        }
    }
}
