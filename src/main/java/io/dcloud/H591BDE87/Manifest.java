/*
 * Permission name constants for the app, usable from code instead of literal strings.
 */
package io.dcloud.H591BDE87;

public final class Manifest {
    public static final class permission {
        public static final String HARDWARE_TEST = "android.permission.HARDWARE_TEST";
        public static final String JPUSH_MESSAGE = "io.dcloud.H591BDE87.permission.JPUSH_MESSAGE";
    }
}
