/*
 * Turns typed query text into combined search results for the UI and manages the recent-search
 * history. Queries passed to submitQuery go into a relay. startSearching debounces them, drops
 * repeats and switch-maps each one into a search that zips six data-source lookups into one list.
 * That list lands in the searchResults LiveData on the main thread. startSearching must run before
 * submitted queries produce results, because the relay has no subscriber until then and a
 * PublishRelay does not replay earlier values. History calls go to the shared recent-search
 * repository, and onCleared disposes the search subscription.
 */
package com.garvirio.searchmodule.ui;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garvirio.searchmodule.data.model.RecentSearchItem;
import com.garvirio.searchmodule.data.model.SearchItem2;
import com.garvirio.searchmodule.data.repository.RecentSearchRepositoryProvider;

import app.content.search.SearchDataSource;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View model that helps to manage search related states. It also provides a convenient point for
 * search UI to communicate with data and storage.
 */
public class SearchViewModel extends ViewModel {
    /**
     * Holds the text shown in the search box; setQueryText writes it with setValue, so it must be
     * called on the main thread.
     */
    private MutableLiveData<String> queryText = new MutableLiveData<>();
    /**
     * Latest combined result list; only publishResults writes it, and always on the main thread.
     */
    private MutableLiveData<List<SearchItem2>> searchResults = new MutableLiveData<>();
    /**
     * Entry point of the search pipeline; values accepted before startSearching subscribes are
     * dropped.
     */
    private PublishRelay<String> queryRelay = PublishRelay.create();
    /**
     * Created by startSearching and disposed in onCleared.
     */
    private Disposable searchDisposable;

    /**
     * Type codes passed to searchByType; searchResultSecondType below is requested with firstType
     * and searchResultFirstType with secondType.
     */
    private static int firstType = 1;
    private static int secondType = 2;

    /**
     * Empty queries, such as whitespace-only input after submitQuery trims it, short-circuit to
     * one empty list, so searchAll only ever sees a non-empty query and its charAt(0) cannot fail.
     */
    private ObservableSource <List<SearchItem2>> searchSource(String query) throws Exception {
        if (query.isEmpty()) {
            // ignore empty search values and return an empty search result observer
            return Observable.just(new ArrayList<SearchItem2>());
        } else {
            return searchAll(query);
        }
    }


    @SuppressLint("NewApi")
    private Observable<List<SearchItem2>> searchAll(String query) {
        // Replaces a leading é, œ, ö or ü with the character whose code is cast in that branch and
        // keeps the rest of the query; any other first letter, and accents later in the string,
        // pass through unchanged.
        if(query.charAt(0)=='é'){
            query = ""+(char)201+(query.substring(1));
        }else if(query.charAt(0)=='œ'){
            query = ""+(char)338+(query.substring(1));
        }else if(query.charAt(0)=='ö'){
            query = ""+(char)214+(query.substring(1));
        }else if(query.charAt(0)=='ü'){
            query = ""+(char)220+(query.substring(1));
        }

        // Six lookups with the same query: a general search, three module searches by title and
        // number (the first and third both use number 1), and two searches by type code.
        final Single<List<SearchItem2>> resultOfNormalSearch = SearchDataSource.INSTANCE.search(query);
        final Single<List<SearchItem2>> searchResultModuleOne
                = SearchDataSource.INSTANCE.searchModule(query, "Fundamental procedures", 1);
        final Single<List<SearchItem2>> searchResultModuleTwo
                = SearchDataSource.INSTANCE.searchModule(query, "A systems approach", 2);
        final Single<List<SearchItem2>> searchResultModuleThree
                = SearchDataSource.INSTANCE.searchModule(query, "Clinical Placement", 1);

        final Single<List<SearchItem2>> searchResultSecondType
                = SearchDataSource.INSTANCE.searchByType(query, firstType);

        final Single<List<SearchItem2>> searchResultFirstType
                = SearchDataSource.INSTANCE.searchByType(query, secondType);


        // combine searche results
        return Single.zip(resultOfNormalSearch,
                searchResultModuleOne,
                searchResultModuleTwo,
                searchResultModuleThree,
                searchResultSecondType,
                searchResultFirstType,
                (resultOne,
                 resultSecond,
                 resultThird,
                 resultFour,
                 resultFive,
                 resultSix) -> {
                    // Concatenates in a fixed order: general results, modules one to three, then
                    // the lookup made with secondType, then the one made with firstType, keeping
                    // duplicates across lookups; zip emits only once all six succeed.
                    List<SearchItem2> total = new ArrayList<>();
                    total.addAll(resultOne);
                    total.addAll(resultSecond);
                    total.addAll(resultThird);
                    total.addAll(resultFour);
                    total.addAll(resultSix);
                    total.addAll(resultFive);

                    return total;
                }).toObservable();
    }

    /**
     * publishes the results to observers
     */
    private void publishResults(List<SearchItem2> list) throws Exception {
        // setValue requires the main thread, which observeOn(AndroidSchedulers.mainThread()) in
        // startSearching provides.
        searchResults.setValue(list);
    }

    /**
     * clean up dispoasables
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (searchDisposable != null) {
            // Stops the pipeline so nothing is published after the view model is cleared.
            searchDisposable.dispose();
        }
    }

    /**
     * insert user search queries to database
     */
    void addToHistory(RecentSearchItem item) {
        // Runs on the caller's thread; any threading is left to the repository.
        RecentSearchRepositoryProvider.getRepository().insert(item);
    }


    /**
     * Perform search after a debounce
     *
     */
    void startSearching() {
        // A query reaches the search only after 100 ms with no newer one, so quickly typing "a",
        // "ab", "abc" searches once for "abc". distinctUntilChanged then skips a repeat of the
        // last searched query. switchMap drops a search still running when a new query arrives.
        // onErrorReturnItem turns a failed search into an empty list, so the relay subscription
        // stays alive.
        searchDisposable = queryRelay
                .debounce(100, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .switchMap(searchQuery -> Observable.wrap(searchSource(searchQuery))
                        .onErrorReturnItem(new ArrayList<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> publishResults(list));
    }

    /**
     * ensures that most recently searched on top of search history
     */
    void refreshHistoryItem(RecentSearchItem item) {
        // fromAction only defers the delete; nothing reaches the repository until the chain below
        // is subscribed.
        Completable remove = Completable.fromAction(() -> RecentSearchRepositoryProvider.getRepository().delete(item));


        // Runs at once on the caller's thread, before either deferred action, so both the delete
        // and the re-insert see the new date.
        item.setDate(new Date());
        //  update date and insert again
        Completable add = Completable.fromAction(() -> RecentSearchRepositoryProvider.getRepository().insert(item));

        // Delete, log, insert and log run strictly in that order on the single-thread scheduler,
        // which also orders them against other refreshes; an error in the delete ends the chain
        // before the insert.
        remove
                .andThen(Completable.fromAction(() -> Log.d("db actions", "Delete finished")))
                .andThen(add)
                .andThen(Completable.fromAction(() -> Log.d("db actions", "Insert finished")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.single())
                .subscribe();
    }

    /**
     * Delete search item from user's search history
     */
    void removeFromHistory(RecentSearchItem item) {
        // Runs synchronously on the caller's thread, unlike refreshHistoryItem.
        RecentSearchRepositoryProvider.getRepository().delete(item);
    }

    LiveData<List<SearchItem2>> getSearchResults() {
        return searchResults;
    }

    LiveData<String> getQueryText() {
        return queryText;
    }

    /**
     * Trimming makes " cell " and "cell" the same query for distinctUntilChanged, and turns
     * whitespace-only input into the empty string that searchSource answers with no results.
     */
    void submitQuery(String query) {
        queryRelay.accept(query.trim());
    }

    /**
     * Returns whatever LiveData the repository provides on each call.
     */
    LiveData<List<RecentSearchItem>> getHistory() {
        return RecentSearchRepositoryProvider.getRepository().getAll();
    }

    void setQueryText(String text) {
        queryText.setValue(text);
    }
}
