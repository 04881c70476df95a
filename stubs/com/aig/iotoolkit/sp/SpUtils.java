package com.aig.iotoolkit.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the outside preferences helper: one SharedPreferences file. The save methods
 * write at once when their last argument is true.
 */
public class SpUtils {

    private static final String FILE_NAME = "twister_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static void write(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        saveInt(context, key, value, false);
    }

    public static void saveInt(Context context, String key, int value, boolean commit) {
        write(prefs(context).edit().putInt(key, value), commit);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        saveBoolean(context, key, value, false);
    }

    public static void saveBoolean(Context context, String key, boolean value, boolean commit) {
        write(prefs(context).edit().putBoolean(key, value), commit);
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }
}
