package io.dcloud.H591BDE87.utils;

import android.content.Context;

import java.util.Map;

//.NET接口签名
public class SingUtils {

    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Signs the request parameters of the .NET (v2) interfaces with the same rule as ApiSign:
     * null values dropped, "k=v&" items sorted case-insensitively, "key=" appended, upper-case MD5.
     * The caller puts the result under "sign" after every other parameter.
     */
    public static String getSing(Map<String, ?> params, Context context) {
        // context is not used. The key always comes from SIGN_KEY.
        return ApiSign.getSign(params, SIGN_KEY);
    }
}
