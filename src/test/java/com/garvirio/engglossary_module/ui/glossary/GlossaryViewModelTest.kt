/*
 * Publishes maps straight into GlossarySource.subject and checks which LiveData of a fresh
 * GlossaryViewModel gets each list. The map key picks the LiveData, and assertSame shows that the
 * very same list instance is passed on. Keys missing from a map leave the other LiveData as they
 * were. Every publish idles the main looper, where the values are delivered.
 */
package com.garvirio.engglossary_module.ui.glossary

import android.os.Looper
import app.article.model.DocumentSection
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GlossaryViewModelTest {
    @Test
    fun publishedListsReachTheLiveDataOfTheirSourceFavoriteFirst() {
        val viewModel = GlossaryViewModel()
        val favorite = mutableListOf<DocumentSection>()
        val search = mutableListOf<DocumentSection>()
        val home = mutableListOf<DocumentSection>()
        fun publish(map: Map<String, MutableList<DocumentSection>>) {
            GlossarySource.subject.onNext(map)
            shadowOf(Looper.getMainLooper()).idle()
        }

        publish(mapOf("search" to search, "favorite" to favorite))
        assertSame(favorite, viewModel.favoriteItems.value)
        // With both keys in one map, only the favorite list is published and the search LiveData
        // stays unset.
        assertNull(viewModel.searchItems.value)
        publish(mapOf("HOME" to home))
        assertSame(home, viewModel.homeItems.value)
        // a search list leaves the favorite and home ones
        publish(mapOf("search" to search))
        assertSame(search, viewModel.searchItems.value)
        assertSame(favorite, viewModel.favoriteItems.value)
        assertSame(home, viewModel.homeItems.value)
    }
}
