/*
 * Reports whether the WeChat package is installed by asking the package manager for its info; a
 * failed lookup means not installed.
 */
package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.content.pm.PackageManager;

//微信客户端检测
public class WebChatUtils {

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
