/*
 * Activity base over XPermissionActivity that overrides getSysTimeyymmddhhmmss to return the
 * current time as 14 digits.
 */
package io.dcloud.H591BDE87.base.activity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description:    普通的基类
 */


public abstract class NormalActivity extends XPermissionActivity {

    /**
     * 获取系统时间到秒
     */
    @Override
    public String getSysTimeyymmddhhmmss() {
        Date date = new Date();
        // Builds a new formatter on each call, using the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = dateFormat.format(date);
        return time;
    }


}
