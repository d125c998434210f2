/*
 * Room database that declares accessors for the user and search-item DAOs.
 */
package com.car.chargingpile.utils.room;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {//必须是抽象类，必须继承RoomDatabase
    public abstract UserDao userDao();

    public abstract SeachDao seachDao();

}
