/*
 * Implements SearchRepository by passing each call on to content-layer functions and converting
 * their results into the search module's model types through SearchMapper. The three list searches
 * return Rx Singles whose SearchItem lists are mapped one element at a time into SearchItem2, so
 * the order and size of the results are kept. The single-item lookups map glossary and chapter
 * entries in the same way. The navigation methods use the nav controller hosted at search_frag,
 * and the logging methods send Firebase events through AnalyticsTracker. The class holds no state
 * of its own.
 */
package com.garvirio.emee.search.presenter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import app.content.source.SessionRepositoryHolder
import app.chapter.getChapter
import app.content.chapters.searchItems
import app.data.repository.extensions.searchItemsPage
import app.content.flags.clearSectionTitle
import app.content.chapters.getGlossaryItem
import app.content.home.isCategoryActivated
import app.content.home.isSectionActivated
import app.search.content.searchNestedList
import app.search.SearchRepository
import app.search.SearchTextFormatter
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.core.entities.SearchItem
import com.garvirio.emee.content.mapper.SearchMapper
import com.garvirio.emee.ui.home.HomeFragment
import com.garvirio.emee.util.utilities.AnalyticsTracker
import com.garvirio.searchmodule.data.model.Chapter2
import com.garvirio.searchmodule.data.model.GlossaryItem2
import com.garvirio.searchmodule.data.model.SearchItem2
import de.elsevier.pflegeapp.R
import io.reactivex.Single

class SearchPresenter : SearchRepository {
    override fun searchPage(
            title: String,
            nestedListSectionTitle: String,
            subType: Int
    ): Single<List<SearchItem2>> {
        // The mapping runs only when the Single emits, and an error from searchNestedList is
        // passed downstream without reaching toNestedListItems.
        return searchNestedList(title, nestedListSectionTitle, subType).map {
            toNestedListItems(it)
        }
    }

    override fun getSearchResult(id: Int): GlossaryItem2? {
        val item = getGlossaryItem(id)
        // The return type is nullable, so callers must be ready for a null from the mapper when an
        // id has no glossary entry.
        return SearchMapper.toGlossaryItem(item)
    }

    /**
     * Logs an analytics event under the search category, with the searched-term action and the
     * word as its value.
     */
    override fun logSearchedTerm(context: Context, searchedWord: String) {
        // The category and action strings are resolved from the given context's resources on each
        // call, so they follow that context's current configuration.
        AnalyticsTracker.getInstance().logEvent(
            FirebaseAnalytics.getInstance(context),
            context.resources.getString(R.string.txt_events_category_search)
            , context.resources.getString(R.string.txt_events_action_searched_term)
            , searchedWord
        )
    }

    /**
     * Logs the searched-term-not-found action, so the reports tell these events apart from
     * logSearchedTerm's.
     */
    override fun logTermNotFound(context: Context, searchedWord: String) {
        AnalyticsTracker.getInstance().logEvent(
            FirebaseAnalytics.getInstance(context),
            context.resources.getString(R.string.txt_events_category_search)
            , context.resources.getString(R.string.txt_events_action_searched_term_not_found)
            , searchedWord
        )
    }

    override fun clearSectionTitleFlag(context: Context, id: Int) {
        clearSectionTitle(id)
    }

    override fun isSectionLocked(id: Int): Boolean {
        return isSectionActivated(id)
    }

    /**
     * True only when the session account has credentials.
     */
    override fun isUserSignedIn(): Boolean {
        // Only checks that the session repository's user is non-null; no other account field is
        // read here.
        return SessionRepositoryHolder.getSessionRepository().user != null
    }

    override fun getStringByName(context: Context, value: String): String {
        return SearchTextFormatter.getInstance().getStringByName(context, value)
    }

    /**
     * Reports category activation, while isSectionLocked reports section activation for the same id.
     */
    override fun isCategoryLocked(id: Int) = isCategoryActivated(id)

    override fun openContentDetail(activity: Activity, bundle: Bundle) {
        // The controller is found from the view with id search_frag in the activity, so that view
        // must be in the current layout. The action must also be valid from the current
        // destination, or Navigation throws.
        Navigation.findNavController(activity, R.id.search_frag)
            .navigate(R.id.action_searchHomeFragment_to_checklistFragment, bundle)
    }

    override fun getSearchItem(id: Int): Chapter2? {
        return SearchMapper.toSearchChapter(getChapter(id))
    }

    override fun loadSuggestions(title: String): Single<List<SearchItem2>> {
        return searchItems(title).map {
            toGlossaryItems(it)
        }
    }

    override fun loadPage(title: String, subType: Int): Single<List<SearchItem2>> {
        return searchItemsPage(title, subType).map {
            toCheckListItems(it)
        }
    }

    override fun openPreview(activity: Activity, bundle: Bundle) {
    }

    override fun openChapter(activity: Activity, bundle: Bundle) {
        Navigation.findNavController(activity, R.id.search_frag)
            .navigate(R.id.action_searchHomeFragment_to_glossaryFragment2, bundle)
        // After navigating, the fragment in main_frag is fetched so that the home screen's adapter
        // can be refreshed. The cast throws ClassCastException for an activity that is not an
        // AppCompatActivity, and a missing main_frag skips the refresh.
        var homeFragment =
            (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.main_frag)
        homeFragment?.let {
            // Only a HomeFragment that is the primary navigation fragment of the host's child
            // manager is refreshed; any other primary child is left as it is.
            val currentFragment = it.childFragmentManager.primaryNavigationFragment
            if (currentFragment is HomeFragment) {
                currentFragment.refreshAdapter()
            }
        }
    }

    /**
     * toGlossaryItems, toCheckListItems and toNestedListItems all map with
     * SearchMapper.toSearchItem, so an empty input list gives an empty result.
     */
    private fun toGlossaryItems(glossaryList: List<SearchItem>): List<SearchItem2> =
            glossaryList.map {
                SearchMapper.toSearchItem(it)
            }

    private fun toCheckListItems(
            checkList: List<SearchItem>
    ): List<SearchItem2> = checkList.map {
        SearchMapper.toSearchItem(it)
    }

    private fun toNestedListItems(nestedList: List<SearchItem>): List<SearchItem2> =
            nestedList.map {
                SearchMapper.toSearchItem(it)
            }
}
