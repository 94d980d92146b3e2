/*
 * Supplies glossary text and blocks to the content renderer. loadGlossaryForLetter runs the
 * glossary query off the main thread and pushes the results to the shared GlossarySource.subject.
 * It logs the wheel selection to analytics right away, without waiting for the query.
 */
package com.garvirio.emee.search.presenter

import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.emee.factory.GlossaryMapper
import com.garvirio.emee.util.utilities.AnalyticsTracker
import com.garvirio.engglossary_module.ui.glossary.GlossarySource
import app.article.model.DocumentSection
import app.article.render.ContentRenderer
import app.content.chapters.findGlossaryItem
import app.content.chapters.getChapterGlossary
import app.content.chapters.getChapterTitle as getItemText
import de.elsevier.pflegeapp.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class GlossaryRepositoryImpl : ContentRenderer {
    override fun getText(id: Int): String? {
        return getItemText(id)
    }

    override fun lookupBlock(id: Int?, tf: String?): DocumentSection? {
        // Returns null when no glossary item matches the id and tf pair.
        return findGlossaryItem(id, tf)?.let(GlossaryMapper::mapCompleteGlossaryItem)
    }

    /**
     * Loads the glossary items for the selected character, publishes them for the given source
     * and logs the selection as an analytics event.
     * @param selectedCharacter selected character of the glossary wheel.
     */
    override fun loadGlossaryForLetter(selectedCharacter: String, contentType: Int, contentSubType: Int, source: String, context: Context) {
        // The query and the mapping run on the io scheduler; with no observeOn, the subject also
        // receives the list on that thread.
        disposables.add(
            getChapterGlossary(selectedCharacter, contentType, contentSubType)
                .subscribeOn(Schedulers.io())
                .map { it.map(GlossaryMapper::mapCompleteGlossaryItem).toMutableList() }
                .subscribe({
                    // A one-entry map keyed by source, so one subject can carry lists for several
                    // requesters.
                    GlossarySource.subject.onNext(mapOf(source to it))
                }, {
                    // On error nothing reaches the subject, and only a non-null message is logged.
                    it.message?.let { message -> Log.d("Error", message) }

                })
        )
        // Logged immediately, before the load finishes and whether or not it succeeds.
        AnalyticsTracker.getInstance().logEvent(
            FirebaseAnalytics.getInstance(context),
            context.resources.getString(R.string.txt_events_category_dictionnary_az),
            context.resources.getString(R.string.txt_events_action_wheel),
            selectedCharacter
        )
    }

    /**
     * Holds the subscription from each load; it is initialised during construction, before any
     * method can run.
     */
    private var disposables = CompositeDisposable()
}
