package io.dcloud.H591BDE87.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

//金额格式化
public class MoneyUtils {

    /**
     * Rounds half up to two decimals and drops trailing zeros: 12.50 -> "12.5", 12.0 -> "12",
     * 9.9 * 3 -> "29.7".
     */
    public static String formatDouble(double d) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 rounds to 2.68, not
        // 2.67.
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Always two decimals, rounded half up: 12.5 -> "12.50".
     */
    public static String formatDoubles(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Rounds half up to two decimals and keeps at least one: 12 -> "12.0", 29.700000000000003 ->
     * "29.7", 12.345 -> "12.35".
     */
    public static String saveOneBitTwoRound(double d) {
        // Going back through a double drops trailing zeros but keeps one decimal: 12.50 -> "12.5".
        return String.valueOf(BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue());
    }

    /**
     * A whole number without its ".0" (5.0 -> "5"), any other value as it is (5.25 -> "5.25").
     */
    public static String doubleTrans1(double d) {
        if (Math.round(d) - d == 0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    /**
     * Removes trailing zeros and a trailing dot from a decimal text: "12.50" -> "12.5", "12.00" -> "12".
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf(".") > 0) {
            // Runs only when a dot follows the first character, so "100" keeps its zeros. The $
            // anchor makes the lazy 0+? take every trailing zero.
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * An amount given as text with two decimals, rounded half up: "12.5" -> "12.50"; an empty
     * text stays as it is.
     */
    public static String formatMoney(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return amount;
        }
        // Non-numeric text such as "abc" throws NumberFormatException.
        return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
