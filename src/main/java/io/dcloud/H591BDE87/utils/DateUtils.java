package io.dcloud.H591BDE87.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//日期工具
public class DateUtils {

    /**
     * Seconds since the epoch (as text) to a date text in the given pattern.
     */
    public static String timeStamp2Date(String seconds, String format) {
        // An empty text, null or the literal text "null" gives "". Any other non-number throws
        // NumberFormatException.
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        // Seconds times 1000 give the milliseconds Date expects: "1" -> 00:00:01 UTC on
        // 1970-01-01, shown in the device time zone.
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * Re-formats a date text from one pattern to another ("20991231", "yyyyMMdd", "yyyy-MM-dd" ->
     * "2099-12-31"); a text that does not parse comes back unchanged.
     */
    public static String parseServerTime(String time, String fromPattern, String toPattern) {
        try {
            Date date = new SimpleDateFormat(fromPattern).parse(time);
            return new SimpleDateFormat(toPattern).format(date);
        } catch (Exception e) {
            // Any failure, including a null text or a bad pattern, returns the input as given.
            return time;
        }
    }

    /**
     * The year this many years from now (-1 is last year), as text.
     */
    public static String getLastYear(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, offset);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /**
     * The last day of the given month (1-12) as "yyyy-MM-dd".
     */
    public static String getYearLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops today's day and time. Without it, running on the 31st and setting February
        // would roll over into March.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are 0-based, hence month - 1: (2024, 2) -> "2024-02-29".
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds.
     */
    public static long dateToStamp(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
    }

    /**
     * "yyyy-MM-dd" to milliseconds (start of that day).
     */
    public static long dateToStamp1(String time) throws ParseException {
        // Midnight of that day in the device time zone.
        return new SimpleDateFormat("yyyy-MM-dd").parse(time).getTime();
    }
}
