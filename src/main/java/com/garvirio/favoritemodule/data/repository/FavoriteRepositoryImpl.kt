/*
 * Implements FavoriteRepository on top of the DAO from FavoriteDatabaseProvider's shared instance.
 * Reads return the DAO's LiveData unchanged. Inserts and deletes run on the RxJava io scheduler
 * without waiting, so these methods return before the write finishes and give the caller no
 * result.
 */
package com.garvirio.favoritemodule.data.repository

import androidx.lifecycle.LiveData
import com.garvirio.favoritemodule.data.FavoriteDatabaseProvider
import com.garvirio.favoritemodule.data.model.FavoriteItem
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FavoriteRepositoryImpl() : FavoriteRepository {

    override fun getAll(): LiveData<List<FavoriteItem>> =
        FavoriteDatabaseProvider.getInstance().favoriteDao().getAll()

    override fun insert(favoriteItem: FavoriteItem) {
        // Subscribing with no callbacks starts the write at once; completion is observed on the
        // main thread, but nothing is done there.
        Completable.fromAction {  FavoriteDatabaseProvider.getInstance().favoriteDao().insert(favoriteItem) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    override fun deleteByItemId(itemId: Int) {
        Completable.fromAction {  FavoriteDatabaseProvider.getInstance().favoriteDao().deleteByItemId(itemId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }
}
