/*
 * Forwards an error-level message and its tag to the Android system log.
 */
package io.dcloud.H591BDE87.utils.yixia.camera.util;

//日志工具，转给 android.util.Log
public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
