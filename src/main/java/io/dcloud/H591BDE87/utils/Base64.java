/*
 * Wraps Android's Base64 with NO_WRAP, so encoded output contains no line breaks.
 */
package io.dcloud.H591BDE87.utils;

//Base64编解码
public class Base64 {

    /**
     * Returns the encoded text as a char array.
     */
    public static char[] encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP).toCharArray();
    }

    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
    }
}
