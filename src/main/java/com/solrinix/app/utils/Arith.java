package com.solrinix.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on amount texts, so that money sums carry no binary rounding error.
 * An empty or unparsable text counts as 0.
 */
public class Arith {
    private static BigDecimal decimal(String text) {
        return new BigDecimal(Mutils.string2double(text) + "");
    }

    public static double add(String v1, String v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double sub(String v1, String v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    public static float sub2Float(String v1, String v2) {
        return decimal(v1).subtract(decimal(v2)).floatValue();
    }

    public static double mul(String v1, String v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /** v1 / v2 rounded half up to scale decimals; dividing by 0 gives 0. */
    public static double div(String v1, String v2, int scale) {
        if (decimal(v2).signum() == 0) {
            return 0;
        }
        return decimal(v1).divide(decimal(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** v1 / v2 to 10 decimals; dividing by 0 gives 0. */
    public static double div(double v1, double v2) {
        return div(v1, v2, 10);
    }

    public static double div(double v1, double v2, int scale) {
        return div(v1 + "", v2 + "", scale);
    }

    /** Rounded half up to scale decimals. */
    public static double round(double v, int scale) {
        return new BigDecimal(Double.toString(v)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
