/*
 * Builds MD5 request signatures. Each non-null parameter becomes a "key=value&" entry, the entries
 * are sorted case-insensitively, "key=" plus the secret is appended, and the string goes through
 * MD5Utils.MD5 and is upper-cased. converterValues turns list and map values into bracketed text
 * with map keys sorted, so nested values sign the same whatever their insertion order.
 */
package io.dcloud.H591BDE87.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

//签名
public class ApiSign {
    // 获取时间
    public static String getTime() {
        Date currentTime = new Date();
        // Uses the default time zone and locale with a 24-hour clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 使用MD5生成签名
     *
     * @param params 请求参数
     * @param key    秘钥
     * @return 签名
     */
    public static String getSignObject(Map<String, ?> params, String key) {

        // 第一步，将map中的key放入集合中,将集合中的key排序，排序后取map集合的值
        List<String> lists = new ArrayList<>();

        for ( Map.Entry<String, ?> entry : params.entrySet()) {
            // Null values are skipped, so a null entry signs the same as an absent key.
            if(entry.getValue() != null){
                lists.add(entry.getKey()+"="+converterValues(entry.getValue())+"&");
            }
        }

        int size = lists.size();
        String [] arrayToSort = lists.toArray(new String[size]);
        // Example: {b=2, A=1} with key K gives "A=1&b=2&key=K" before hashing.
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


    /***
     * 生成签名,若请求参数多层嵌套
     *
     * @param params 请求参数
     * @param key    密钥
     *
     * @return 32位的MD5加密后字符串
     */
    public static String getSign(Map<String, ?> params, String key) {

        // 第一步，将map中的key放入集合中,将集合中的key排序，排序后取map集合的值
        List<String> lists = new ArrayList<>();

        // Builds the same string and hash as getSignObject.
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if(entry.getValue() != null){
                lists.add(entry.getKey()+"="+converterValues(entry.getValue())+"&");
            }
        }

        int size = lists.size();
        String [] arrayToSort = lists.toArray(new String[size]);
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
        // Example: a list of 1 and 2 becomes "[1,2]"; elements are converted recursively.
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
            // The cast requires a HashMap, otherwise it throws ClassCastException. The TreeMap
            // copy orders keys naturally, and the key append below needs String keys.
            Map valueMap=(HashMap) valueObj;
            Map<?, ?> sortMap = new TreeMap<>((Map) valueMap);
            StringBuffer buf = new StringBuffer();
            // An empty map gives empty text, not "{}".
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
            // Cuts the trailing comma by reversing, deleting and reversing back. Example: {b=2,
            // a=1} gives "{a=1,b=2}".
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
            // Numbers and other objects are returned as they are and become text through toString
            // in the caller's concatenation.
            return valueObj;
        }
    }
}
