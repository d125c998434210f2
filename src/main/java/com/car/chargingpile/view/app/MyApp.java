package com.car.chargingpile.view.app;

import android.app.Application;

import androidx.room.Room;

import com.car.chargingpile.utils.room.AppDatabase;

/** Application class: global instance and the lazily opened Room database. */
public class MyApp extends Application {
    public static final String DB_NAME = "charging_pile.db";
    private static MyApp instance;
    private volatile AppDatabase appDatabase;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The single Room database. Callers query it on the main thread, so main-thread queries are
     * allowed; an older schema is dropped and recreated rather than migrated.
     */
    public AppDatabase getAppDatabase() {
        if (appDatabase == null) {
            synchronized (this) {
                if (appDatabase == null) {
                    appDatabase = Room.databaseBuilder(this, AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return appDatabase;
    }
}
