/*
 * Null-safe emptiness checks; isBlank also treats whitespace-only strings, such as "  ", as empty.
 */
package io.dcloud.H591BDE87.utils.yixia.camera.util;

//字符串工具
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
