/*
 * Three thin getters, one per value type. Each fetches the default SharedPreferences on every call
 * and passes the key and default straight through.
 */
package com.quanotra.digitalclock.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the wallpaper's settings from the app's default SharedPreferences, or gives the default
 * when a key is not set.
 */
public class PrefUtils {
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        // SharedPreferences.getInt throws ClassCastException when the key holds a value of another
        // type, rather than returning defValue.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
