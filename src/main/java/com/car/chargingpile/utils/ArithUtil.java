package com.car.chargingpile.utils;

import java.math.BigDecimal;

/** Exact decimal arithmetic for prices (avoids binary floating-point drift, e.g. 0.8 + 0.5 = 1.3). */
public class ArithUtil {
    private ArithUtil() {
    }

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
