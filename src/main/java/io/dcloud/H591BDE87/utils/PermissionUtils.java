/*
 * Checks runtime permissions three ways: whether every listed permission is held, whether every
 * result in a request callback is a grant, and whether any permission calls for a rationale.
 */
package io.dcloud.H591BDE87.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

//动态权限工具
public class PermissionUtils {

    /**
     * Stops at the first permission not granted. An empty list returns true, since nothing is
     * missing.
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when there is at least one result and every result is a grant.
     */
    public static boolean verifyPermissions(int... grantResults) {
        // An empty array means the request was cancelled or interrupted, so it does not count as
        // granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true as soon as one permission wants a rationale; an empty list gives false.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
