package com.car.chargingpile.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** String storage in its own SharedPreferences file. */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "charging_pile_sp";

    private SharePreferenceUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** The stored string, or "" when none is stored. */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }
}
