/*
 * Validates phone numbers, passwords and digit strings with regular expressions. It also checks
 * whether the current time of day falls inside a daily window, and reaches the application's
 * resources through SwapSpaceApplication's context.
 */
package io.dcloud.H591BDE87.utils;

import android.content.res.Resources;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;

import java.util.Calendar;

//通用校验与资源
public class CommonUtils {

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean validatePhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isMobileNO(String phone) {
        return validatePhoneNumber(phone);
    }

    /**
     * 6 - 16 letters and digits, with at least one of each.
     */
    public static boolean validatePhonePass(String password) {
        // The two lookaheads reject text that is all digits or all letters, so abc123 passes while
        // 123456 and abcdef fail.
        return password != null && password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    }

    public static boolean isNumber(String str) {
        // Needs at least one digit and nothing else, so the empty text, a sign or a decimal point
        // gives false.
        return str != null && str.matches("\\d+");
    }

    /**
     * Whether the current time of day lies between two "HH:mm" times (both ends included).
     */
    public static boolean isInTimeRange(String beginTime, String endTime) {
        Calendar now = Calendar.getInstance();
        // Both ends and the current time become minutes since midnight, so 08:30 is 510. The begin
        // time must not be later than the end time, or no moment matches.
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return current >= minutes(beginTime) && current <= minutes(endTime);
    }

    private static int minutes(String time) {
        // Expects "HH:mm". Text without a colon, or with non-digit parts, throws instead of
        // returning.
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    public static Resources getResources() {
        return SwapSpaceApplication.getContext().getResources();
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }
}
