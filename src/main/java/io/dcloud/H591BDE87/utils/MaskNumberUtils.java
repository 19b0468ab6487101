/*
 * Replaces the middle of a number with asterisks, keeping a fixed count of leading and trailing
 * characters, through one shared mask routine.
 */
package io.dcloud.H591BDE87.utils;

//号码脱敏
public class MaskNumberUtils {

    /** 138****1234 */
    public static String maskPhone(String phone) {
        return mask(phone, 3, 4);
    }

    /** first 6 and last 4 digits kept */
    public static String maskIDCard(String idCard) {
        return mask(idCard, 6, 4);
    }

    /** last 4 digits kept */
    public static String maskBankCard(String cardNo) {
        return mask(cardNo, 0, 4);
    }

    private static String mask(String value, int head, int tail) {
        // Null, or a value no longer than head plus tail, comes back unchanged. For example, a
        // 7-character phone number stays whole.
        if (value == null || value.length() <= head + tail) {
            return value;
        }
        StringBuilder sb = new StringBuilder(value.substring(0, head));
        // Writes one asterisk per hidden character, so 13812345678 becomes 138****5678.
        for (int i = head; i < value.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(value.substring(value.length() - tail)).toString();
    }
}
