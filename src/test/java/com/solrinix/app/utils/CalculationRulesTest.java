/*
 * Pins the arithmetic, number-text and date helpers in Arith, ComputeUtil, CalculateUtil, Mutils
 * and DateUtil to exact values. String operands make 0.1 + 0.2 come out exactly 0.3. Rounding is
 * half up, and division by zero gives 0 instead of throwing. Date cases cross month ends and 29
 * February 2024, and the interval cases compare with today, so they hold on any run date.
 */
package com.solrinix.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The money, number and date rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CalculationRulesTest {
    @Test
    public void moneyIsExactAndRoundsHalfUp() {
        assertEquals(0.3, Arith.add("0.1", "0.2"), 0);
        assertEquals(1.1, Arith.sub("3.3", "2.2"), 0);
        // 2.675 is held in binary slightly below itself, so 2.68 shows the rounding does not act
        // on that exact binary value.
        assertEquals(2.68, Arith.round(2.675, 2), 0);
        assertEquals(3.33, Arith.div("10", "3", 2), 0);
        assertEquals(0, Arith.div("10", "0", 2), 0);
        // The thousands comma is dropped before adding, so "1,200" plus "0.5" gives 1200.5.
        assertEquals(1200.5, Arith.add("1,200", "0.5"), 0);
        // An empty first operand counts as 0, so 0 minus -2.5 gives 2.5.
        assertEquals(2.5f, Arith.sub2Float("", "-2.5"), 0);
        assertEquals(12.0, ComputeUtil.mul("4", "3"), 0);
        // compare gives 1 when the first value is the larger.
        assertEquals(1, ComputeUtil.compare(2.01, 2.0));
        assertEquals(0.25, CalculateUtil.div(1, 4).doubleValue(), 0);
        assertEquals(0, CalculateUtil.div(1, 0).doubleValue(), 0);
        assertEquals(120, CalculateUtil.sub("150", "30").intValue());
    }

    @Test
    public void numberTextsParseLenientlyAndDropTrailingZeros() {
        assertEquals(1200, Mutils.string2int("1,200"));
        // Text with a decimal point gives 0 rather than being cut to 5.
        assertEquals(0, Mutils.string2int("5.0"));
        assertEquals(0, Mutils.string2double(null), 0);
        assertEquals("5", Mutils.removeZero("5.0"));
        assertEquals("5.5", Mutils.removeZero("5.50"));
        assertEquals("100", Mutils.removeZero("100"));
        // Negative values are clamped to 0.
        assertEquals(0, Mutils.fu2Zero(-3), 0);
        assertEquals("12.3", Mutils.string2zero("12.30"));
        assertEquals("a,b", Mutils.qudouhao(java.util.Arrays.asList("a", "b")));
    }

    @Test
    public void periodsMoveByDayMonthAndYear() {
        // Six days before 3 March 2024 passes 29 February and lands on 26 February; with true the
        // step goes forward, from 29 February to 1 March.
        assertEquals("2024-02-26", Mutils.getxcD("2024-03-03", 6));
        assertEquals("2024-03-01", Mutils.getxcD("2024-02-29", 1, true));
        // A month step clamps to the last day, so 31 March minus one month is 29 February 2024.
        assertEquals("2024-02-29", Mutils.addMonth("2024-03-31", -1));
        assertEquals("2023-03", Mutils.addYear("2024-03-01", -1));
        assertEquals("2025-03-01", Mutils.getYm111("2024-03-01", true));
        assertEquals("2024-04-01", Mutils.getm1111111("2024-03-01", true));
        // True for tomorrow and false for today, so only dates after today count.
        assertTrue(Mutils.isBigDate(Mutils.getxcD(Mutils.getDate(), 1, true)));
        assertFalse(Mutils.isBigDate(Mutils.getDate()));
        // 28 February to 2 March 2024 is 3 days because of the leap day.
        assertEquals(3, DateUtil.differentDay("2024-02-28", "2024-03-02"));
        assertEquals(90, DateUtil.differentDaySecond("2024-01-01 10:00:00", "2024-01-01 10:01:30"));
        assertEquals("2024-02-29", DateUtil.getDate(new GregorianCalendar(2024, Calendar.MARCH, 29).getTime(), 0, -1));
    }

    @Test
    public void intervalsAreDottedBeginDashEnd() {
        // An interval is two dotted dates joined by '-', so splitting gives two parts; the month
        // interval starts on day 01.
        String[] month = DateUtil.getIntervalMonth().split("-");
        assertEquals(2, month.length);
        assertTrue(month[0].endsWith(".01"));
        assertEquals(DateUtil.getCurrentDate().replace("-", "."), DateUtil.getIntervalToday().split("-")[1]);
        String[] week = DateUtil.getIntervalWeek().split("-");
        // The week's begin and end lie 6 days apart, covering seven dates.
        assertEquals(6, DateUtil.differentDay(week[0].replace(".", "-"), week[1].replace(".", "-")));
        assertTrue(DateUtil.getIntervalLastYear().endsWith(".12.31"));
    }
}
