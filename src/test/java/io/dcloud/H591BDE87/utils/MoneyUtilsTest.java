package io.dcloud.H591BDE87.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Amounts shown and sent by the order screens: two decimals, half up, no binary noise. */
public class MoneyUtilsTest {

    @Test
    public void roundsHalfUpToTwoDecimals() {
        assertEquals("29.7", MoneyUtils.formatDouble(9.9 * 3));
        assertEquals("12.35", MoneyUtils.formatDouble(12.345));
        assertEquals("12", MoneyUtils.formatDouble(12.0));
        assertEquals("29.7", MoneyUtils.saveOneBitTwoRound(9.9 * 3));
        assertEquals("12.0", MoneyUtils.saveOneBitTwoRound(12));
        assertEquals("1.10", MoneyUtils.formatDoubles(1.1));
        assertEquals("12.5", MoneyUtils.subZeroAndDot("12.50"));
    }
}
