package com.car.chargingpile.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed SharedPreferences access. The type stored or read is chosen from the value (put) or from
 * the default value (get). Values of other types are stored as their string form.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    private SPUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * Returns the stored value, or defaultObject when the key is absent. When defaultObject is a
     * String the stored value is returned as text whatever type it was saved with.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        Object value = sp(context).getAll().get(key);
        if (value == null) {
            return defaultObject;
        }
        if (defaultObject instanceof String) {
            return String.valueOf(value);
        }
        if (defaultObject == null || defaultObject.getClass().isInstance(value)) {
            return value;
        }
        try {
            String s = String.valueOf(value);
            if (defaultObject instanceof Integer) return Integer.valueOf(s);
            if (defaultObject instanceof Long) return Long.valueOf(s);
            if (defaultObject instanceof Float) return Float.valueOf(s);
            if (defaultObject instanceof Boolean) return Boolean.valueOf(s);
        } catch (NumberFormatException ignored) {
        }
        return defaultObject;
    }
}
