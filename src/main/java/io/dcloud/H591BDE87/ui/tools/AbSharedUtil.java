/*
 * Wraps one private SharedPreferences file for reading, writing and removing int, String and
 * boolean values by key. Every method goes through getDefaultSharedPreferences, which opens the
 * file once and caches it in a static field. Each write opens its own editor and commits it
 * synchronously.
 */
package io.dcloud.H591BDE87.ui.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class AbSharedUtil {

    private static final String SHARED_PATH = "com.wshb.sp";

    /**
     * Holds the cached preferences. The first Context passed in decides which instance is cached;
     * later contexts are ignored.
     */
    private static SharedPreferences sharedPreferences = null;

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        // The check and assignment are not synchronized. Two first calls running at once may each
        // open the file, but they end with the same named store.
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(SHARED_PATH,
                    Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * 保存int类型的键值对到默认的sharedPreferences
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor sharedPreferencesEditor = AbSharedUtil
                .getDefaultSharedPreferences(context).edit();
        sharedPreferencesEditor.putInt(key, value);
        // commit writes to disk on the calling thread before returning, so a later read in any
        // call sees the value.
        sharedPreferencesEditor.commit();
    }

    /**
     * 取int类型的键值对到默认的sharedPreferences
     */
    public static int getInt(Context context, String key) {
        // A key that was never stored, or was removed, reads as 0. So a stored 0 cannot be told
        // apart from a missing key.
        return AbSharedUtil.getDefaultSharedPreferences(context).getInt(key,
                0);
    }

    /**
     * 保存String类型的键值对到默认的sharedPreferences
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor sharedPreferencesEditor = AbSharedUtil
                .getDefaultSharedPreferences(context).edit();
        sharedPreferencesEditor.putString(key, value);
        sharedPreferencesEditor.commit();
    }

    /**
     * 取String类型的键值对到默认的sharedPreferences
     */
    public static String getString(Context context, String key) {
        // Returns null for a missing key, so callers must null-check the result.
        return AbSharedUtil.getDefaultSharedPreferences(context).getString(key,
                null);
    }


    /**
     * 保存boolean类型的键值对到默认的sharedPreferences
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor sharedPreferencesEditor = AbSharedUtil
                .getDefaultSharedPreferences(context).edit();
        sharedPreferencesEditor.putBoolean(key, value);
        sharedPreferencesEditor.commit();
    }

    /**
     * 取boolean类型的键值对到默认的sharedPreferences
     */
    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {
        // Unlike getInt and getString, the caller chooses the default returned for a missing key.
        return AbSharedUtil.getDefaultSharedPreferences(context).getBoolean(
                key, defValue);
    }

    /**
     * 删除
     */
    public static void remove(Context context, String key) {
        SharedPreferences.Editor sharedPreferencesEditor = AbSharedUtil
                .getDefaultSharedPreferences(context).edit();
        sharedPreferencesEditor.remove(key);
        sharedPreferencesEditor.commit();
    }
}
