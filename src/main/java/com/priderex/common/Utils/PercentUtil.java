/*
 * Formats num over total as a whole percentage, rounding the ratio half-up to two decimals first:
 * 2 of 3 gives 0.67, then "67".
 */
package com.priderex.common.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 计算百分比的工具类
 */
public class PercentUtil {

    public static String get(int num, int total) {

        if (total == 0) {
            throw new RuntimeException("Divisor cannot be zero");
        }
        BigDecimal b1 = BigDecimal.valueOf(num).divide(BigDecimal.valueOf(total), 2, BigDecimal.ROUND_HALF_UP);
        return new DecimalFormat("#").format(b1.doubleValue() * 100);
    }
}
