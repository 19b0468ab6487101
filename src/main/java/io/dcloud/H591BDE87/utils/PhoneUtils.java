package io.dcloud.H591BDE87.utils;

//手机号显示
public class PhoneUtils {

    /**
     * Hides the middle four digits of an 11-digit phone number: 13812345678 -> 138****5678.
     */
    public static String encryptionPhone(String phone) {
        // Any other length, and null, come back unchanged.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
