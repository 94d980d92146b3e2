/*
 * Room database type exposing user data only through getUserDao.
 */
package com.garvirio.user_database;

import androidx.room.RoomDatabase;

public abstract class UserDataBase extends RoomDatabase {
    public abstract UserDao getUserDao();
}
