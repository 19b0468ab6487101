package com.seldenix.space.zh.utils;

/**
 * Helpers of the push message receiver.
 */
public class ExampleUtil {

    /** True for null, "" and blank text. */
    public static boolean isEmpty(String s) {
        // trim() drops only characters up to U+0020, so other Unicode spaces count as text.
        return s == null || s.trim().length() == 0;
    }
}
