package io.dcloud.H591BDE87.utils;

import android.content.Context;
import android.content.SharedPreferences;

//本地存储
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "share_data";
    /**
     * Stays null until init() runs, so init must come before any getInstance().
     */
    private static SharedPreferencesHelper instance;
    private final SharedPreferences sp;

    private SharedPreferencesHelper(Context context) {
        // The application context is used so that this singleton holds no activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SharedPreferencesHelper(context);
    }

    public static SharedPreferencesHelper getInstance() {
        return instance;
    }

    /**
     * Stores the value under its own type (String, Integer, Boolean, Float, Long); anything else
     * is stored as its toString().
     */
    public void saveData(String key, Object data) {
        SharedPreferences.Editor editor = sp.edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            // Double and other types are stored as text, so they must be read back with a String
            // default.
            editor.putString(key, data == null ? null : data.toString());
        }
        // apply() writes to disk in the background, but the new value is readable at once.
        editor.apply();
    }

    /**
     * Reads the value with the type of the default value, which is returned when the key is absent.
     */
    public Object getData(String key, Object defValue) {
        // The default's type picks the getter. A key stored under another type throws
        // ClassCastException.
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        // A null default reads the value as a String.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }
}
