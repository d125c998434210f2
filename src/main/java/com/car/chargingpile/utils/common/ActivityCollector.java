package com.car.chargingpile.utils.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Tracks the live activities (added in onCreate, removed in onDestroy) in creation order. */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every tracked activity whose class is not clazz. */
    public static void finishOtherActivity(Class<?> clazz) {
        List<Activity> copy;
        synchronized (ActivityCollector.class) {
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            if (activity.getClass() != clazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** The most recently created activity that is still running, or null. */
    public static synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }
}
