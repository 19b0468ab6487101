/*
 * Checks whether a context can still be used for an image request. An Activity, or a
 * ContextWrapper whose base context is an Activity, fails once that activity is null, finishing or
 * destroyed.
 */
package io.dcloud.H591BDE87.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isDestroy((Activity) contextWrapper.getBaseContext());
            }
        }
        // Any other context, such as the application context, passes as valid.
        return true;
    }

    /**
     * 判断Activity是否为空、正在结束或已销毁
     */
    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }
        return false;
    }
}
