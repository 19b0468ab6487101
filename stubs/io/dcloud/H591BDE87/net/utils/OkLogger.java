// Stand-in for the app's copy of OkGo 3's OkLogger (the member net/interceptor/HttpLoggingInterceptor uses).
package io.dcloud.H591BDE87.net.utils;

import android.util.Log;

public class OkLogger {

    /**
     * Always logs, unlike OkGo, which prints only when logging is enabled.
     */
    public static void printStackTrace(Throwable t) {
        Log.w("OkGo", t);
    }
}
