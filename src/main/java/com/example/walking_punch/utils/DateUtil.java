package com.example.walking_punch.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DateUtil {
    /** a / b, rounded half up to the given number of decimals. */
    public static double div(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
