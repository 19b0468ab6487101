/*
 * Reports whether some installed app can open an alipays: link, which is taken to mean the Alipay
 * client is present.
 */
package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

//支付宝客户端检测
public class AliPayApiTools {

    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
