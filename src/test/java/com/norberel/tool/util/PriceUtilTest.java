/*
 * Pins PriceUtil's conversions between decimal amounts and whole hundredths, along with its scale,
 * rounding and null rules. assertEquals on BigDecimal uses equals, which also compares scale, so
 * "12.3" and "12.30" would not match.
 */
package com.norberel.tool.util;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class PriceUtilTest {

    @Test
    void ride100MultipliesExactlyAndCutsTheFraction() {
        // In plain double arithmetic 0.29 * 100 is 28.999999999999996, which would cut to 28.
        // Getting 29 shows the product is formed exactly before the fraction is dropped, and 0.015
        // gives 1.5, cut to 1.
        assertEquals(Integer.valueOf(29), PriceUtil.ride100(0.29));
        assertEquals(Integer.valueOf(123450), PriceUtil.ride100(1234.5));
        assertEquals(Integer.valueOf(1), PriceUtil.ride100(0.015));
        assertEquals(Integer.valueOf(12345600), PriceUtil.ride100(123456.00));
    }

    @Test
    void reduce100DividesAndRoundsHalfDown() {
        // 1234 / 100 = 12.34 rounds to 12.3, and 1225 gives 12.25, which half-down takes to 12.2.
        assertEquals(new BigDecimal("12.3"), PriceUtil.reduce100(1234));
        assertEquals(new BigDecimal("12.2"), PriceUtil.reduce100(1225));
        assertThrows(NullPointerException.class, () -> PriceUtil.reduce100(null));
    }

    @Test
    void roundingModesOnExactHalves() {
        assertEquals(new BigDecimal("3"), PriceUtil.toScaleZero(2.5));
        assertEquals(new BigDecimal("3"), PriceUtil.toScaleZero(new BigDecimal("2.5")));
        // The same 0.25 rounds down to 0.2 as a Double but up to 0.3 as a BigDecimal, and 1.125
        // goes to 1.12 with toScaleTwo but to 1.13 with retain2.
        assertEquals(Double.valueOf(0.2), PriceUtil.toScaleOne(0.25));
        assertEquals(new BigDecimal("0.3"), PriceUtil.toScaleOneBigDecimal(0.25));
        assertEquals(new BigDecimal("1.12"), PriceUtil.toScaleTwo(new BigDecimal("1.125")));
        assertEquals(new BigDecimal("1.13"), PriceUtil.retain2(new BigDecimal("1.125")));
        assertEquals(new BigDecimal("5.00"), PriceUtil.toScaleTwo(5));
        // expand100 and bigDecimal2Str cut rather than round: 12.345 becomes 1234 and 12.99
        // becomes "12".
        assertEquals(Integer.valueOf(1234), PriceUtil.expand100(new BigDecimal("12.345")));
        assertEquals("12", PriceUtil.bigDecimal2Str(new BigDecimal("12.99")));
    }

    @Test
    void nullAndUnparsableInputs() {
        assertNull(PriceUtil.toScaleZero((Double) null));
        assertNull(PriceUtil.toScaleTwoBigDecimal(null));
        // An empty or non-numeric string gives null instead of throwing, while toScaleOne, below,
        // throws on null.
        assertNull(PriceUtil.toScaleTwo(""));
        assertNull(PriceUtil.toScaleTwo("12a"));
        assertEquals(BigDecimal.ZERO, PriceUtil.double2BigDecimal(null));
        assertEquals("0", PriceUtil.bigDecimal2Str(null));
        assertThrows(NullPointerException.class, () -> PriceUtil.toScaleOne(null));
    }
}
