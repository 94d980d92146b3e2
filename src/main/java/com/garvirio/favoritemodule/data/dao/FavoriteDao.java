/*
 * Declares the favorites store operations: insert one item, delete by item id, and observe every
 * item as LiveData.
 */
package com.garvirio.favoritemodule.data.dao;

import androidx.lifecycle.LiveData;

import com.garvirio.favoritemodule.data.model.FavoriteItem;

import java.util.List;

public interface FavoriteDao {

    void insert(FavoriteItem favorite);

    void deleteByItemId(int itemId);

    LiveData<List<FavoriteItem>> getAll();

}
