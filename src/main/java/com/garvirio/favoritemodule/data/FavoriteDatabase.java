/*
 * Abstract Room database type whose one accessor returns the favorites DAO.
 */
package com.garvirio.favoritemodule.data;

import androidx.room.RoomDatabase;

import com.garvirio.favoritemodule.data.dao.FavoriteDao;

public abstract class FavoriteDatabase extends RoomDatabase {

    public abstract FavoriteDao favoriteDao();
}
