package com.solrinix.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Decimal arithmetic for invoice and order lines typed by the user. */
public class ComputeUtil {
    private static final int DEFAULT_SCALE = 10;

    private static BigDecimal decimal(String text) {
        return new BigDecimal(Mutils.string2double(text) + "");
    }

    public static double add(String v1, String v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double sub(String v1, String v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    public static double mul(String v1, String v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    public static double div(String v1, String v2) {
        return div(v1, v2, DEFAULT_SCALE);
    }

    /** v1 / v2 rounded half up to scale decimals; dividing by 0 gives 0. */
    public static double div(String v1, String v2, int scale) {
        if (decimal(v2).signum() == 0) {
            return 0;
        }
        return decimal(v1).divide(decimal(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** 1 when v1 is larger, 0 when equal, -1 when smaller. */
    public static int compare(double v1, double v2) {
        return BigDecimal.valueOf(v1).compareTo(BigDecimal.valueOf(v2));
    }
}
