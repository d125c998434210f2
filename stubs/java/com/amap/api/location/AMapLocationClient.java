// Stand-in for the AMap location SDK (com.amap.api.location), which needs its servers/GPS and no registry here serves: only what this app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports one fix per startLocation() on the main looper. The position is read from the system
 * properties chargingpile.location.lat / .lng / .city (default: 39.9087, 116.3975, 北京市).
 */
public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private Runnable pending;

    /** As in the SDK, a client can only be made once the privacy notice was shown and agreed to. */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("AMap privacy compliance: call updatePrivacyShow and updatePrivacyAgree first");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        final AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(number("chargingpile.location.lat", 39.9087));
        fix.setLongitude(number("chargingpile.location.lng", 116.3975));
        fix.setCity(System.getProperty("chargingpile.location.city", "北京市"));
        fix.setTime(System.currentTimeMillis());
        pending = () -> {
            pending = null;
            if (listener != null) listener.onLocationChanged(fix);
        };
        handler.post(pending);
    }

    public void stopLocation() {
        if (pending != null) handler.removeCallbacks(pending);
        pending = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static double number(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
