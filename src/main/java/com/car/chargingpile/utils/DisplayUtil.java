package com.car.chargingpile.utils;

import android.content.Context;

/** Screen metrics helpers. */
public class DisplayUtil {
    private DisplayUtil() {
    }

    /** Screen width in pixels. */
    public static int getMobileWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Converts dp to pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
