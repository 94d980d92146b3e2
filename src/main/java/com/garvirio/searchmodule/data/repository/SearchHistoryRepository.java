/*
 * Declares insert, read-all and delete for recent search items; getAll returns the stored list as
 * observable LiveData.
 */
package com.garvirio.searchmodule.data.repository;

import androidx.lifecycle.LiveData;

import com.garvirio.searchmodule.data.model.RecentSearchItem;

import java.util.List;

public interface SearchHistoryRepository {

    void insert(RecentSearchItem recentSearchItem);

    LiveData<List<RecentSearchItem>> getAll();

    void delete(RecentSearchItem recentSearchItem);
}
