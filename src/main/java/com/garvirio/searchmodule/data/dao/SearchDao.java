package com.garvirio.searchmodule.data.dao;

import androidx.lifecycle.LiveData;

import com.garvirio.searchmodule.data.model.RecentSearchItem;

import java.util.List;

/**
 * Dao class for searches
 */
public interface SearchDao {

    /**
     * Insert a recent search item in the table, replacing an existing one
     * @param searchItem the recent search that was clicked
     */
    void insert(RecentSearchItem searchItem);

    /**
     * Query to return recent search items
     * @param limit max number of items to return
     * @return recent search items
     */
    LiveData<List<RecentSearchItem>> getRecentSearches(int limit);

    /**
     * Delete a recent search item from the database
     * @param deleteableItem recent search item that was removed
     */
    void delete(RecentSearchItem deleteableItem);

}
