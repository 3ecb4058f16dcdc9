/*
 * Exercises three helpers under Robolectric. CardOutWaiter is tested against the InsertCardReader
 * and RFCardReader singletons, whose card presence the tests toggle. DataBuilder creates an object
 * by class name and fills it through its setters. SystemPropertiesProxy reads platform properties
 * with defaults. The waiter tests rely on the Waiter subclass recording the first presence check
 * during the wait call, and signalling card removal through a latch that the test awaits with a
 * timeout.
 */
package com.landicorp.android.finance.transaction.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.landicorp.android.eptapi.device.InsertCardReader;
import com.landicorp.android.eptapi.device.RFCardReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /** Counts card-out calls and remembers the first check. */
    private static class Waiter extends CardOutWaiter {
        /**
         * Counted down once by onCardOut. Awaiting it with a timeout returns true if removal was
         * reported within the wait and false otherwise.
         */
        final CountDownLatch cardOut = new CountDownLatch(1);
        /**
         * Stays null until onFirstCheck runs. The tests read it straight after starting the wait,
         * so the first check must already have happened by then.
         */
        Boolean firstCheck;

        @Override
        protected void onFirstCheck(boolean insertCard) {
            firstCheck = insertCard;
        }

        @Override
        protected void onCardOut() {
            cardOut.countDown();
        }
    }

    /**
     * The readers come from getInstance, so a presence flag set in one test would carry into the
     * next unless it is cleared here.
     */
    @After
    public void takeCardsOut() {
        InsertCardReader.getInstance().setCardExists(false);
        RFCardReader.getInstance().setExists(false);
    }

    @Test
    public void cardOutWaiterTellsWhenTheCardIsOut() throws Exception {
        InsertCardReader.getInstance().setCardExists(true);
        Waiter waiter = new Waiter();
        // A timeout of 0 does not end this wait early: the card is removed only after the call,
        // and the latch still fires within 2 seconds.
        waiter.waitInsertCardOut(0);
        assertTrue(waiter.firstCheck);
        InsertCardReader.getInstance().setCardExists(false);
        assertTrue(waiter.cardOut.await(2, TimeUnit.SECONDS));
    }

    @Test
    public void cardOutWaiterStopsOnNoCardTimeoutAndAbort() throws Exception {
        Waiter noCard = new Waiter();
        noCard.waitRFCardOut(0);
        assertFalse(noCard.firstCheck);

        RFCardReader.getInstance().setExists(true);
        Waiter timedOut = new Waiter();
        // With the card left present, a 100 ms timeout ends the wait without onCardOut, yet
        // getQueryTimes shows the reader was asked at least once.
        timedOut.waitRFCardOut(100);
        assertFalse(timedOut.cardOut.await(400, TimeUnit.MILLISECONDS));
        assertTrue(timedOut.getQueryTimes() > 0);

        Waiter aborted = new Waiter();
        aborted.waitRFCardOut(0);
        // Aborting before the card is taken out means the later removal is never reported.
        aborted.abort();
        RFCardReader.getInstance().setExists(false);
        assertFalse(aborted.cardOut.await(200, TimeUnit.MILLISECONDS));
        // A waiter whose first check found no card never reports a card-out either.
        assertFalse(noCard.cardOut.await(0, TimeUnit.MILLISECONDS));
    }

    /**
     * Public and static with the implicit no-arg constructor, so createData can build it from its
     * class name alone.
     */
    public static class Payment {
        String cardNo;
        int amount;

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    @Test
    public void dataBuilderSetsMembersThroughSetters() throws Exception {
        DataBuilder builder = new DataBuilder();
        // createData returns the new object and keeps it as the target of later setMember calls,
        // which is why the field changes on payment itself. A null value is passed on to the
        // setter.
        Payment payment = (Payment) builder.createData(Payment.class.getName());
        builder.setMember("cardNo", "6222");
        assertEquals("6222", payment.cardNo);
        builder.setMember("cardNo", null);
        assertNull(payment.cardNo);
        // Passing a boxed 5 for the int setter setAmount is expected to end in
        // NoSuchMethodException; forData here wraps an existing object instead of creating one.
        assertThrows(NoSuchMethodException.class, () -> DataBuilder.forData(payment).setMember("amount", 5));
    }

    @Test
    public void systemPropertiesProxyReadsPlatformProperties() {
        Context context = RuntimeEnvironment.getApplication();
        // The expected 35 is the SDK level this test runs at under Robolectric. For keys that do
        // not exist, each getter returns the default it was given.
        assertEquals(Integer.valueOf(35), SystemPropertiesProxy.getInt(context, "ro.build.version.sdk", 0));
        assertEquals("35", SystemPropertiesProxy.get(context, "ro.build.version.sdk"));
        assertEquals("none", SystemPropertiesProxy.get(context, "no.such.key", "none"));
        assertEquals(Long.valueOf(7), SystemPropertiesProxy.getLong(context, "no.such.key", 7));
        assertTrue(SystemPropertiesProxy.getBoolean(context, "no.such.key", true));
    }
}
