package com.car.chargingpile.utils;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.car.chargingpile.view.app.MyApp;

/** Runtime permission checks against the application context. */
public class YMTPermissionCheckUtil {
    private YMTPermissionCheckUtil() {
    }

    /** True when the app currently holds permission. */
    public static boolean checkSelfPermission(String permission) {
        return ContextCompat.checkSelfPermission(MyApp.getInstance(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
