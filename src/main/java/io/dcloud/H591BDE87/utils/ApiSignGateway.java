/*
 * Builds gateway request signatures. getSignAll flattens the parameters into a sorted String map,
 * writing map values as JSON and nulls as "". It then removes "sign" and "class" and re-serializes
 * a non-empty "data" JSON with its top-level keys sorted. Finally it picks a signing key from the
 * environment flag and type and passes both to getOtherSign. getOtherSign hashes the sorted
 * "key=value&" string plus "key=..." with MD5Utils.MD5 and upper-cases the result. The
 * five-argument overload first merges the common timestamp and sysId parameters into the caller's
 * map.
 */
package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.H591BDE87.app.SwapSpaceApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;

//签名
public class ApiSignGateway {

    /**
     * 全部参数都参与签名的签名算法
     *
     * @param params
     * @param type 签名类型
     *
     * @return 返回签名
     */
    public static String getSignAll(Map<String, Object> params, Context context, int type, String token) {

        Log.e("==", "getSignAll: 签名用的token");
        // The TreeMap keeps keys in natural order, though getOtherSign re-sorts them
        // case-insensitively anyway.
        TreeMap<String, String> treeMap = new TreeMap<>();
        Set<String> keySet = params.keySet();
        for (String key : keySet) {
            Object o = params.get(key);
            if (o instanceof Map) {
                // Map values are signed as fastjson JSON text rather than through converterValues.
                String jsonString = JSON.toJSONString(o);
                treeMap.put(key, jsonString);
            }else {
                // Null becomes "", so a key with a null value still signs, as "key=&".
                treeMap.put(key, params.get(key) == null ? "" : params.get(key).toString());
            }
        }
        // Removed after flattening, so a "sign" or "class" entry in params never enters the signed
        // string.
        treeMap.remove("sign");
        treeMap.remove("class");
        if(!StringUtils.isEmpty(treeMap.get("data"))){
            // Copying the parsed object into a TreeMap sorts its top-level keys before it is
            // written back as JSON; nested objects are copied as they are.
            JSONObject jsonObject = JSONObject.parseObject(treeMap.get("data"));
            TreeMap<String, Object> objectTreeMap = new TreeMap<>();

            for (String key : jsonObject.keySet()) {
                objectTreeMap.put(key, jsonObject.get(key));
            }
            String j = JSONObject.toJSONString(objectTreeMap);
            treeMap.put("data", j);

        }

        SwapSpaceApplication app = (SwapSpaceApplication) context.getApplicationContext();
        // Key choice in production: type 2 uses the upper-cased MD5 of token, a colon and the
        // production literal, and any other type uses the production literal. Outside production:
        // type 2 uses the same prefix with the test literal, type 1 uses the test literal, and any
        // other type uses the production literal.
        String key = "YOUR_TEST_SIGN_KEY";
        if(UrlUtils.isProductionEnvironment){
            if(type == 2){
                // token is hashed only when type is 2; other types ignore it.
                String MD5Str = MD5Utils.MD5(token).toUpperCase();

                key = MD5Str + ":"+ "YOUR_PROD_SIGN_KEY";
            }else {
                key = "YOUR_PROD_SIGN_KEY";
            }
        }else {
            if(type == 2){
                String MD5Str = MD5Utils.MD5(token).toUpperCase();

                key = MD5Str + ":"+ "YOUR_TEST_SIGN_KEY";

                // Logs a fixed message only; the key itself is not printed.
                Log.e("===","getSignAll 签名用的  key");
            }else if(type != 1){
                key = "YOUR_PROD_SIGN_KEY";
            }
        }
        String sign = getOtherSign(treeMap, key);
        return sign;
    }

    /**
     * 网关签名规则
     * @param params
     * @param isCommon 是否加入网关公共参数
     * @return
     */
    public static String getSignAll(Map<String, Object> params, Context context, int type, String token, boolean isCommon) {
        Log.e("==", "getSignAll: 签名用的token");
        if (isCommon) {
            // putAll writes into the caller's map, so timestamp and sysId stay in it after the
            // call and replace any values already under those keys.
            params.putAll(getGatewayCommanParameter());
        }

        // From here on, the steps and the key choice match the four-argument getSignAll.
        TreeMap<String, String> treeMap = new TreeMap<>();
        Set<String> keySet = params.keySet();
        for (String key : keySet) {
            Object o = params.get(key);
            if (o instanceof Map) {
                String jsonString = JSON.toJSONString(o);
                treeMap.put(key, jsonString);
            }else {
                treeMap.put(key, params.get(key) == null ? "" : params.get(key).toString());
            }
        }
        treeMap.remove("sign");
        treeMap.remove("class");
        if(!StringUtils.isEmpty(treeMap.get("data"))){
            JSONObject jsonObject = JSONObject.parseObject(treeMap.get("data"));
            TreeMap<String, Object> objectTreeMap = new TreeMap<>();

            for (String key : jsonObject.keySet()) {
                objectTreeMap.put(key, jsonObject.get(key));
            }
            String j = JSONObject.toJSONString(objectTreeMap);
            treeMap.put("data", j);

        }

        SwapSpaceApplication app = (SwapSpaceApplication) context.getApplicationContext();
        String key = "YOUR_TEST_SIGN_KEY";
        if(UrlUtils.isProductionEnvironment){
            if(type == 2){
                String MD5Str = MD5Utils.MD5(token).toUpperCase();

                key = MD5Str + ":"+ "YOUR_PROD_SIGN_KEY";
            }else {
                key = "YOUR_PROD_SIGN_KEY";
            }
        }else {
            if(type == 2){
                String MD5Str = MD5Utils.MD5(token).toUpperCase();

                key = MD5Str + ":"+ "YOUR_TEST_SIGN_KEY";

                Log.e("===","getSignAll 签名用的  key");
            }else if(type != 1){
                key = "YOUR_PROD_SIGN_KEY";
            }
        }
        String sign = getOtherSign(treeMap, key);
        return sign;
    }

    // 网关签名
    public static String getOtherSign(Map<String, String> params, String key) {

        // 第一步，将map中的key放入集合中,将集合中的key排序，排序后取map集合的值
        List<String> lists = new ArrayList<>();

        for ( Map.Entry<String, String> entry : params.entrySet()) {
            // Values coming from getSignAll are never null, so this check matters only for other
            // callers. For String values, converterValues returns the value unchanged.
            if(entry.getValue() != null){
                lists.add(entry.getKey()+"="+converterValues(entry.getValue())+"&");
            }
        }

        int size = lists.size();
        String [] arrayToSort = lists.toArray(new String[size]);
        // Example: {b=2, A=1} with key K hashes "A=1&b=2&key=K".
        Arrays.sort(arrayToSort, String.CASE_INSENSITIVE_ORDER);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(arrayToSort[i]);
        }

        //拼接字符串（签名字符串部分）
        String result = sb.toString() + "key=" + key;;

        // 第二步，对拼接后的字符串使用MD5加密
        result = MD5Utils.MD5(result).toUpperCase();
        return result;
    }


    /**
     * 若请求参数多层嵌套，将请求参数转为字符串
     */
    private static Object converterValues(Object valueObj) {
        if(valueObj instanceof List) {
            List<?> list = (List<?>) valueObj;
            int size = list.size();
            StringBuffer buffer = new StringBuffer("[");
            for(int i=0;i<size;i++){
                buffer.append(converterValues(list.get(i)));
                if(i<size-1){
                    buffer.append(",");
                }
            }
            buffer.append("]");
            return buffer;
        }
        else if(valueObj instanceof Map) {
            // Same rules as the converter in ApiSign: a Map value must be a HashMap, an empty one
            // gives empty text, and the trailing comma is cut before the closing brace.
            Map valueMap=(HashMap) valueObj;
            Map<?, ?> sortMap = new TreeMap<>((Map) valueMap);
            StringBuffer buf = new StringBuffer();
            if(sortMap.size()>0){

                buf.append("{");
            }
            for(Map.Entry<?, ?> entry:sortMap.entrySet()){
                Object subObj=converterValues(entry.getValue());

                buf.append((String)entry.getKey());
                buf.append("=");
                buf.append(subObj);
                buf.append(",");
            }
            if(buf.length()>1){
                buf.reverse();
                buf.delete(0,1);//去掉末尾的","
                buf.reverse();
                buf.append("}");
            }
            return buf;
        }
        else if(valueObj instanceof String){
            return (String)valueObj;
        }

        else{
            return valueObj;
        }
    }


    /**
     * 获取网关公共参数
     * @return
     */
    public static Map getGatewayCommanParameter() {
        Map<String, Object> map = new HashMap<>();
        // The timestamp has second precision in the device's default time zone, so calls within
        // the same second give the same value.
        map.put("timestamp",getGatewayTimeyymmddhhmmss());
        // A fixed value, sent as a string.
        map.put("sysId","2009");
        return map;
    }

    public static String getGatewayTimeyymmddhhmmss() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }
}
