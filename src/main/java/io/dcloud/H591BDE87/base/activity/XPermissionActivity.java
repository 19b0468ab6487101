/*
 * Activity base that runs a permission request and reports the outcome to a PermissionHandler. If
 * PermissionUtils reports the permissions as held, onGranted fires at once. Otherwise the handler
 * is stored, the system dialog is shown, and onRequestPermissionsResult later calls onGranted,
 * onNeverAsk or onDenied.
 */
package io.dcloud.H591BDE87.base.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import io.dcloud.H591BDE87.utils.PermissionUtils;

/**
 * @Description:    动态权限基类
 */
public abstract class XPermissionActivity extends SkiActivity {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult does not compare it,
     * so any result reaches the stored handler.
     */
    final int code = 1;
    public PermissionHandler mHandler;

    protected void requestPermission(String[] permissions, final PermissionHandler mHandler) {
        if (PermissionUtils.hasSelfPermissions(this, permissions)) {
            mHandler.onGranted();
        } else {
            // Stored only on this path; when permissions are already held, any earlier handler
            // stays in place.
            this.mHandler = mHandler;
            ActivityCompat.requestPermissions(this, permissions, code);
        }
    }

    public abstract class PermissionHandler {
        public abstract void onGranted();
        public void onDenied() {
        }
        public void onNeverAsk() {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mHandler == null) {
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            mHandler.onGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
            // shouldShowRequestPermissionRationale()返回false，视为用户选择了不再提示
            mHandler.onNeverAsk();
        } else {
            // 用户拒绝了权限，但仍可再次请求
            mHandler.onDenied();
        }
    }

}
