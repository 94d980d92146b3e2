package com.garvirio.searchmodule.data;

import androidx.room.RoomDatabase;

import com.garvirio.searchmodule.data.dao.SearchDao;

/**
 * Search app Room database class
 * NOTE: All data stored on local device
 */
public abstract class SearchDatabase extends RoomDatabase {
    /**
     * SearchDatabase_Impl supplies this, creating at most one SearchDao per database instance.
     */
    public abstract SearchDao getSearchDao();
}
