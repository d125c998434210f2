/*
 * Shows short toasts with the application instance from MyApp. It runs them inline on the main
 * thread, or posts them there when called from another thread.
 */
package com.car.chargingpile.utils.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.car.chargingpile.view.app.MyApp;

/** Short toasts on the application context; safe to call from any thread. */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /** Shows msg; null or empty text shows nothing. */
    public static void showMessage(final String msg) {
        // Also skips when the application instance is not yet set, so early calls do nothing
        // instead of failing.
        if (TextUtils.isEmpty(msg) || MyApp.getInstance() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    // MyApp.getInstance() is read again when the posted work runs, not captured at
                    // post time.
                    Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showNetworkError() {
        showMessage("网络连接失败，请检查网络设置");
    }
}
