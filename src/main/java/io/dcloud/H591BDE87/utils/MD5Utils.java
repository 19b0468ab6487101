/*
 * Hashes a string with MD5 over its UTF-8 bytes and writes the 16-byte digest as 32 lower-case hex
 * characters.
 */
package io.dcloud.H591BDE87.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

//MD5加密
public class MD5Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; the signers upper-case it themselves.
     */
    public static String MD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0-255, so each byte prints as exactly two digits: -1 becomes ff
                // and 10 becomes 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on every Java platform, so this branch is not reached in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
