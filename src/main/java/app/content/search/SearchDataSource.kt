package app.content.search

import app.res.layout.SettingsPorts
import com.garvirio.searchmodule.data.model.SearchItem2
import io.reactivex.Single

/**
 * The search screen's queries, run by the installed navigation port on the content database:
 * glossary items by title, the sub-sections of the section with the given title, and the
 * top-level sections of a sub type.
 */
object SearchDataSource {
    fun search(query: String): Single<List<SearchItem2>> = SettingsPorts.navigationPort.loadSuggestions(query)

    fun searchModule(query: String, sectionTitle: String, subType: Int): Single<List<SearchItem2>> =
        SettingsPorts.navigationPort.searchPage(query, sectionTitle, subType)

    fun searchByType(query: String, subType: Int): Single<List<SearchItem2>> =
        SettingsPorts.navigationPort.loadPage(query, subType)
}
