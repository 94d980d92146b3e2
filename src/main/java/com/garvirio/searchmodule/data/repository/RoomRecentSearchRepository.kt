/*
 * Implements search history over the shared database's searchDao. Inserts and deletes are
 * fire-and-forget Completables on RxJava's single-thread scheduler, so writes leave the caller's
 * thread and run one at a time in submission order. getAll returns the DAO's LiveData, limited to
 * SearchHomeFragment.RECENT_SEARCH_LIST_SIZE entries.
 */
package com.garvirio.searchmodule.data.repository

import androidx.lifecycle.LiveData
import com.garvirio.searchmodule.data.SearchDatabaseProvider
import com.garvirio.searchmodule.data.model.RecentSearchItem
import com.garvirio.searchmodule.ui.SearchHomeFragment
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RoomRecentSearchRepository : SearchHistoryRepository
{
    override fun insert(recentRecentSearchItem: RecentSearchItem)
    {
        val completable = Completable.fromAction {
            SearchDatabaseProvider.getDatabase().searchDao.insert(recentRecentSearchItem)
        }

        // subscribeOn places the DAO call on the single scheduler. observeOn moves only the
        // completion signal to the main thread. The Disposable is discarded, so the write cannot
        // be cancelled.
        completable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.single())
            .subscribe()
    }

    override fun getAll(): LiveData<List<RecentSearchItem>> =
        SearchDatabaseProvider.getDatabase().searchDao.getRecentSearches(SearchHomeFragment.RECENT_SEARCH_LIST_SIZE)

    override fun delete(recentRecentSearchItem: RecentSearchItem)
    {
        val completable = Completable.fromAction {
            SearchDatabaseProvider
                .getDatabase().searchDao
                .delete(recentRecentSearchItem)
        }

        completable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.single())
            .subscribe()
    }
}
