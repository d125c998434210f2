/*
 * Sends debug, error and info messages to Log under the given tag or the default one. Nothing is
 * logged while enabled is false.
 */
package com.car.chargingpile.utils.common;

import android.util.Log;

/** Thin wrapper over android.util.Log that tolerates null messages. */
public class LogUtil {
    private static final String TAG = "ChargingPile";
    /**
     * Public and mutable: setting it to false silences every method here until it is set back.
     */
    public static boolean enabled = true;

    private LogUtil() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }
}
