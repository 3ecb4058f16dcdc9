/*
 * Gives exact results for subtraction, multiplication and division through BigDecimal. Text inputs
 * are first read as double by Mutils.string2double and turned back into text, so 0.1 becomes
 * exactly 0.1 rather than its binary expansion.
 */
package com.solrinix.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Decimal arithmetic that hands back BigDecimal, for rates and distances. */
public class CalculateUtil {
    private static BigDecimal decimal(String text) {
        return new BigDecimal(Mutils.string2double(text) + "");
    }

    public static BigDecimal sub(String v1, String v2) {
        return decimal(v1).subtract(decimal(v2));
    }

    public static BigDecimal mul(String v1, String v2) {
        return decimal(v1).multiply(decimal(v2));
    }

    /** v1 / v2 to 10 decimals; dividing by 0 gives 0. */
    public static BigDecimal div(double v1, double v2) {
        // Dividing by zero returns 0 instead of throwing ArithmeticException; for example, div(1,
        // 3) gives 0.3333333333.
        if (v2 == 0) {
            return BigDecimal.ZERO;
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 10, RoundingMode.HALF_UP);
    }

    public static double round(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
