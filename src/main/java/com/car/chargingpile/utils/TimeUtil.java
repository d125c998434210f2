package com.car.chargingpile.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time formatting helpers. */
public class TimeUtil {
    private TimeUtil() {
    }

    /** Seconds to "HH:mm:ss"; hours are not wrapped at 24 and negatives give "00:00:00". */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00:00";
        }
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }

    /** Formats date with a SimpleDateFormat pattern, e.g. "yyyyMMddHHmmss". */
    public static String dateFormatToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
