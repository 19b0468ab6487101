package com.seldenix.space.zh.ui.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类 .
 */
public class AbSharedUtil {

	/**
	 * Cached on first use; every later call reuses this instance, so the Context passed then is
	 * ignored.
	 */
	private static SharedPreferences sharedPreferences;

	private final static String SHARED_PATH = "com.wshb.sp";

    /**
     * 获取默认SharedPreferences实例
     * @param context
     * @return
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        // The null check is not synchronized, so two threads can both fetch here; the platform
        // returns the same preferences object for one name, so either result is usable.
        if (sharedPreferences == null)
        	sharedPreferences = context.getSharedPreferences(SHARED_PATH,
                    Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * 存放int型数据
     * @param context
     * @param key
     * @param value
     */
    public static void putInt(Context context, String key, int value) {
    	// commit() writes synchronously and blocks the calling thread until the value is on disk.
    	SharedPreferences.Editor edit = getDefaultSharedPreferences(context).edit();
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * 获取int型数据
     * @param context
     * @param key
     * @return
     */
    public static int getInt(Context context, String key) {
    	// An absent key reads as 0, the same as a stored 0.
    	return getDefaultSharedPreferences(context).getInt(key, 0);
    }

    /**
     * 存放String类型数据
     * @param context
     * @param key
     * @param value
     */
    public static void putString(Context context, String key, String value) {
    	SharedPreferences.Editor edit = getDefaultSharedPreferences(context).edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * 取String类型数据
     * @param context
     * @param key
     * @return
     */
    public static String getString(Context context, String key) {
        // An absent key returns null, so callers must handle null.
        return getDefaultSharedPreferences(context).getString(key,null);
    }

    /**
     * 存放boolean类型数据
     * @param context
     * @param key
     * @param value
     */
    public static void putBoolean(Context context, String key, boolean value) {
    	SharedPreferences.Editor edit = getDefaultSharedPreferences(context).edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * 取boolean类型数据
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {
        return getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    /**
     * 移除该key的键值对
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
    	// Removing a key that is not present leaves the file unchanged.
    	SharedPreferences.Editor edit = getDefaultSharedPreferences(context).edit();
        edit.remove(key);
        edit.commit();
    }

}
