package app.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.garvirio.searchmodule.data.model.Chapter2;
import com.garvirio.searchmodule.data.model.GlossaryItem2;
import com.garvirio.searchmodule.data.model.SearchItem2;

import io.reactivex.Single;

import java.util.List;

/**
 * Search data plus screen hooks; list results arrive as RxJava Single values.
 */
public interface SearchRepository {
    Single<List<SearchItem2>> loadSuggestions(String query);



    void showItem(Context context, int position);


    String getQueryText(Context context, String searchViewId);

    void saveQuery(Context context, String searchViewId);



    Chapter2 getSearchItem(int position);


    GlossaryItem2 getSearchResult(int position);


    boolean isItemSaved(int position);

    /**
     * openContentDetail, openChapter and openPreview each receive the activity and its saved-state Bundle.
     */
    void openContentDetail(Activity activity, Bundle savedInstanceState);
    void clearQuery(Context context, String searchViewId);
    void openChapter(Activity activity, Bundle savedInstanceState);
    /**
     * searchPage takes a sortBy key; loadPage pages the same query without one.
     */
    Single<List<SearchItem2>>searchPage(String query, String sortBy, int page);
    Single<List<SearchItem2>> loadPage(String query, int page);
    boolean hasQuery();
    void openPreview(Activity activity, Bundle savedInstanceState);

    boolean isItemVisible(int position);
}
