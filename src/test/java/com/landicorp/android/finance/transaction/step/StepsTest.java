/*
 * Runs the transaction step classes directly against a TransactionContext filled with string
 * parameters, and checks what each execute returns, "success" or "fail", plus what MakeValueStep
 * writes back. Two helpers build the inputs: context turns name/value pairs into parameters, and
 * makeValue builds a step that writes to the parameter "out" from a list of source parameter
 * names. The tests cover passing checks, mismatches, missing or malformed parameters, and how
 * MakeValueStep joins, skips and extends values.
 */
package com.landicorp.android.finance.transaction.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.landicorp.android.finance.transaction.TransactionContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StepsTest {

    /**
     * Reads the varargs as alternating name and value, so context("a", "12") sets parameter a to
     * 12. An odd count makes namesAndValues[i + 1] run past the array and throw
     * ArrayIndexOutOfBoundsException, and no arguments give an empty context.
     */
    private static TransactionContext context(String... namesAndValues) {
        TransactionContext context = new TransactionContext();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            context.setParameter(namesAndValues[i], namesAndValues[i + 1]);
        }
        return context;
    }

    /**
     * Every step built here writes to the parameter "out", which the tests read back. Each name
     * adds one DataConfig, and values are joined in the order the names are given, so "a","b"
     * yields 1234.
     */
    private static MakeValueStep makeValue(String... valueNames) {
        MakeValueStep step = new MakeValueStep("make", "out");
        for (String valueName : valueNames) {
            step.addDataConfig(new DataConfig(valueName));
        }
        return step;
    }

    @Test
    public void stepsRunOnATransactionContext() {
        assertEquals("success", new CheckEqualsStep("equals").execute(context("left", "6222", "right", "6222")));
        assertEquals("success", new CheckMaxStep("max").execute(context("max", "100", "value", "99")));
        assertEquals("success", new CheckRegExpStep("regexp").execute(context("value", "123", "match", "\\d+")));
        TransactionContext context = context("a", "12", "b", "34");
        assertEquals("success", makeValue("a", "b").execute(context));
        assertEquals("1234", context.getParameter("out"));
    }

    @Test
    public void checkStepsFailOnMismatchAndMissingParameters() {
        assertEquals("fail", new CheckEqualsStep("equals").execute(context("left", "a", "right", "b")));
        // Two missing sides count as equal and pass, while one missing side fails.
        assertEquals("success", new CheckEqualsStep("equals").execute(context()));
        assertEquals("fail", new CheckEqualsStep("equals").execute(context("right", "a")));
        // The bound is inclusive: a value equal to max passes and one above it fails. A missing or
        // non-numeric value fails rather than throwing.
        assertEquals("success", new CheckMaxStep("max").execute(context("max", "10", "value", "10")));
        assertEquals("fail", new CheckMaxStep("max").execute(context("max", "10", "value", "11")));
        assertEquals("fail", new CheckMaxStep("max").execute(context("max", "10")));
        assertEquals("fail", new CheckMaxStep("max").execute(context("max", "10", "value", "x")));
        // The pattern has to match the whole value, since "12a" fails against \\d+ even though it
        // begins with digits. Without a match parameter the check fails.
        assertEquals("fail", new CheckRegExpStep("regexp").execute(context("value", "12a", "match", "\\d+")));
        assertEquals("fail", new CheckRegExpStep("regexp").execute(context("value", "12")));
    }

    @Test
    public void makeValueSkipsMissingValuesAndExtends() {
        TransactionContext context = context("a", "12", "b", "34");
        MakeValueStep extended = makeValue("a", "none", "b");
        extended.setExtend("true");
        assertEquals("success", extended.execute(context));
        // With extend set, each character becomes the two hex digits of its character code. "12"
        // gives 3132 and "34" gives 3334, and the absent parameter none adds nothing, so the
        // result is 31323334.
        assertEquals("31323334", context.getParameter("out"));

        TransactionContext empty = context();
        // When no configured value is present, the step still succeeds but sets no "out"
        // parameter. A step with no DataConfig at all also succeeds.
        assertEquals("success", makeValue("none").execute(empty));
        assertNull(empty.getParameter("out"));
        assertEquals("success", new MakeValueStep("make", "out").execute(empty));
    }
}
