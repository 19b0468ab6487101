package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;

//微信分享文件工具
public class Utils {

    //判断当前支持微信版本是否支持发送文件
    public static boolean checkVersionValid(Context context, IWXAPI api) {
        // Compares the API level the installed WeChat client reports with a fixed minimum; file
        // sharing counts as supported only at or above it.
        return api.getWXAppSupportAPI() >= 0x27000D00;
    }

    //判断当前适配版本
    public static boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Content URI of the file through the app's FileProvider, readable by WeChat; null when the
     * file is missing.
     */
    public static String getFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        // The authority must match a FileProvider declared by the app, or getUriForFile throws
        // IllegalArgumentException, as it does for a file outside the provider's paths.
        Uri fileUri = FileProvider.getUriForFile(context, "io.dcloud.H591BDE87.fileprovider", file);
        // The read grant to the WeChat package lets it open the content URI.
        context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return fileUri.toString();
    }
}
