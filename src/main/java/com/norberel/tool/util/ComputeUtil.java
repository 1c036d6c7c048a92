package com.norberel.tool.util;

import java.math.BigDecimal;

/**
 * @description 精确计算工具类
 */
public class ComputeUtil {

    /**
     * The exact product of the two values' decimal texts, so 0.29 * 100 gives 29.0.
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
