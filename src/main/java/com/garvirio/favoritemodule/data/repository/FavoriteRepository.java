/*
 * Repository contract for favorites: observe all items as LiveData, insert one, or delete by item
 * id.
 */
package com.garvirio.favoritemodule.data.repository;

import androidx.lifecycle.LiveData;

import com.garvirio.favoritemodule.data.model.FavoriteItem;

import java.util.List;

public interface FavoriteRepository {

    LiveData<List<FavoriteItem>> getAll();

    void deleteByItemId(int itemId);

    void insert(FavoriteItem favoriteItem);
}
