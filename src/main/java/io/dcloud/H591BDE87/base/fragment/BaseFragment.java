/*
 * Fragment base with helpers shared by subclasses. It opens activities with a fixed slide
 * transition, formats the current time in three patterns and reads the status bar height. It also
 * runs permission requests through a stored handler and reads store and dot user numbers from
 * SwapSpaceApplication. The permission flow mirrors XPermissionActivity but asks through the
 * fragment. The application lookups need the fragment to be attached to an Activity.
 */
package io.dcloud.H591BDE87.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.dcloud.H591BDE87.R;
import io.dcloud.H591BDE87.app.SwapSpaceApplication;
import io.dcloud.H591BDE87.bean.dot.DotUserInfoBean;
import io.dcloud.H591BDE87.bean.merchant.StoreInfoBean;
import io.dcloud.H591BDE87.utils.PermissionUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description: Fragment 的基类
 */
public class BaseFragment extends Fragment {

    /**
     * Holds the runtime class name, so each subclass that uses it logs under its own name.
     */
    String TAG = getClass().getName();

    /**
     * context must be an Activity, or the cast for overridePendingTransition throws
     * ClassCastException. The transition is applied right after startActivity, as that call
     * requires.
     */
    public void goToActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }

    public void goToActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
        ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }

    /**
     * 获取系统时间到秒
     */
    public String getSysTimeyymmddhhmmss() {
        Date date = new Date();
        // Digits only, 14 of them, in the device's default time zone; Base2Fragment passes this
        // string to CommanParameter.getParameterData.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = dateFormat.format(date);
        return time;
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss", the form the spike list countdown parses.
     */
    public String getSysTimeyymmddhhmmssSpikeTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The current time as "yyyy/MM/dd HH:mm:ss", the form the goods detail spike countdown parses.
     */
    public String getSysTimeyymmddhhmmssSpikeTimeDetail() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Stays 0 if any reflective step throws, so callers get 0 rather than an exception.
        int result = 0;
        try {
            // Reads the framework's private dimen id for status_bar_height by reflection, then
            // resolves it as a pixel size through this fragment's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

    /**
     * Request code for requestPermissions; onRequestPermissionsResult does not check it.
     */
    final int code = 1;
    public PermissionHandlerFragment mHandler;

    protected void requestPermission(String[] permissions, final PermissionHandlerFragment mHandler) {
        if (PermissionUtils.hasSelfPermissions(getActivity(), permissions)) {
            mHandler.onGranted();
        } else {
            // A later request made before a result arrives replaces the stored handler. Asked by the
            // fragment, so that the answer comes back to this fragment's onRequestPermissionsResult.
            this.mHandler = mHandler;
            requestPermissions(permissions, code);
        }
    }

    public abstract class PermissionHandlerFragment {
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

        // onGranted runs if verifyPermissions accepts the results; otherwise the rationale check
        // separates never-ask from a plain denial.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            mHandler.onGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(getActivity(), permissions)) {
            // shouldShowRequestPermissionRationale()返回false，视为用户选择了不再提示
            mHandler.onNeverAsk();
        } else {
            // 用户拒绝了权限，但仍可再次请求
            mHandler.onDenied();
        }
    }

    public String getStoreNumber() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        return "" + swapSpaceApplication.getLoginReturnMerchantBean().getStoreSysno();
    }

    public StoreInfoBean getStoreInfo() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        // Cast from getMerchantInfo; a null result is returned as null by both branches.
        StoreInfoBean storeInfo = (StoreInfoBean) swapSpaceApplication.getMerchantInfo();
        if (storeInfo != null) {
            return storeInfo;
        } else {
            return null;
        }

    }

    /**
     * Example: a DotUserInfoBean with user number 42 gives "42". When the application holds no
     * such bean, the result is an empty string.
     */
    public String getDotNumber() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        if (swapSpaceApplication != null) {
            DotUserInfoBean loginReturnBean = swapSpaceApplication.getDotUserInfoBean();
            if (loginReturnBean != null) {
                return "" + loginReturnBean.getUserSysNo();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
}
