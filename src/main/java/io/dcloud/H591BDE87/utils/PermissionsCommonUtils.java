package io.dcloud.H591BDE87.utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import es.dmoral.toasty.Toasty;

//权限申请
public class PermissionsCommonUtils {

    public interface OnGrantedListener {
        void onGranted();
    }

    /**
     * Runs the listener when every permission is held; otherwise tells the user what the
     * permissions are for and asks the system for them.
     */
    public static void request(Activity activity, String[] permissions, String description, OnGrantedListener listener) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // Runs at once on the calling thread.
            listener.onGranted();
        } else {
            Toasty.info(activity, "需要" + description + "权限").show();
            // The listener is not kept. The answer comes to the activity's
            // onRequestPermissionsResult under request code 1.
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }
}
