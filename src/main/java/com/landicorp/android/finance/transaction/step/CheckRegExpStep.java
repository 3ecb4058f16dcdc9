/*
 * Finishes with "success" when the context parameter "value" matches the pattern in "match", and
 * "fail" when either parameter is missing or the match fails.
 */
package com.landicorp.android.finance.transaction.step;

import com.landicorp.android.eptapi.utils.Log;
import com.landicorp.android.finance.transaction.TransactionContext;

/**
 * 检查参数是否符合正则表达式
 */
public class CheckRegExpStep extends AbstractStep {

    private String value;

    private String match;

    public CheckRegExpStep(String name) {
        super(name, null, false);
    }

    @Override
    protected void onExecute(TransactionContext context) {
        this.value = context.getParameter("value");
        // The pattern must cover the whole value, because String.matches anchors both ends: "\\d+"
        // accepts "123" but rejects "12a".
        this.match = context.getParameter("match");

        if(this.value == null || this.match == null) {
            Log.w("CheckRegExpStep", "param is not valid. value : " + value + " match : " + match);
            finish("fail");
        } else
            finish(this.value.matches(this.match) ? "success" : "fail");
    }
}
