package io.dcloud.H591BDE87.utils;

import java.util.HashMap;
import java.util.Map;

//公共请求参数
public class CommanParameter {

    /**
     * Common parameters of the .NET interfaces: the request time ("yyyyMMddHHmmss").
     */
    public static Map getParameterData(String timestamp) {
        // The returned HashMap can be changed, so callers can add their own parameters to it.
        Map<String, String> map = new HashMap<>();
        map.put("timestamp", timestamp);
        return map;
    }

    /**
     * Common parameters of the Java interfaces: the request time ("yyyyMMddHHmmss").
     */
    public static Map getParameterData2(String timestamp) {
        // Builds the same single-entry map as getParameterData.
        Map<String, String> map = new HashMap<>();
        map.put("timestamp", timestamp);
        return map;
    }
}
