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



    void clearSectionTitleFlag(Context context, int subType);


    String getStringByName(Context context, String name);

    void logTermNotFound(Context context, String term);



    Chapter2 getSearchItem(int position);


    GlossaryItem2 getSearchResult(int position);


    boolean isCategoryLocked(int type);

    /**
     * openContentDetail, openChapter and openPreview each receive the activity and its saved-state Bundle.
     */
    void openContentDetail(Activity activity, Bundle savedInstanceState);
    void logSearchedTerm(Context context, String term);
    void openChapter(Activity activity, Bundle savedInstanceState);
    /**
     * searchPage searches the sub-sections of the section with that title; loadPage the top-level
     * sections of the sub type.
     */
    Single<List<SearchItem2>>searchPage(String query, String sectionTitle, int subType);
    Single<List<SearchItem2>> loadPage(String query, int subType);
    boolean isUserSignedIn();
    void openPreview(Activity activity, Bundle savedInstanceState);

    boolean isSectionLocked(int subType);
}
