package com.garvirio.searchmodule.ui

import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.widget.FrameLayout
import app.search.FontSpan
import com.garvirio.searchmodule.data.model.SearchItem2
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The rules under the search screen: how SearchViewModel builds and merges a query's results on
 * the shipped content, and when SearchResultAdapter sets the two fonts on a title.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {
    private lateinit var ctx: Context

    @Before
    fun wire() {
        ctx = RuntimeEnvironment.getApplication()
    }

    @Test
    fun resultsMergeGlossaryModulesThenSubTypeTwoThenOneOnATrimmedQuery() {
        val model = SearchViewModel()
        model.startSearching()
        // the query relay is subscribed to on an io thread; a query sent before that is dropped
        Thread.sleep(300)
        val published = mutableListOf<List<String>>()
        model.searchResults.observeForever { list -> published.add(list.map { "${it.type} ${it.title}" }) }
        fun results(query: String): List<String> {
            val seen = published.size
            model.submitQuery(query)
            repeat(250) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (published.size > seen) return published.last()
                Thread.sleep(20)
            }
            throw AssertionError("no results for '$query'")
        }
        // glossary items, then the sub-sections of the three module sections, then sections of
        // sub type 2, then of sub type 1
        assertEquals(listOf("1 Artery", "1 Aorta", "1 Angina pectoris", "1 Abdomen", "1 Arteria", "11 A systems approach",
            "11 Admission", "11 Angina pectoris", "11 Anämie"),
            results("  a "))
        assertEquals(listOf("12 Finding your way", "11 Fundamental procedures"), results("f"))
        // a leading œ is upper-cased, as the database only matches ASCII letters in either case
        assertEquals(listOf("11 Œdema"), results("œd"))
        assertEquals(emptyList<String>(), results("   "))
    }

    @Test
    fun titlesGetTheTwoFontsOnlyForAQueryNoLongerThanThem() {
        val adapter = SearchResultAdapter(ctx, mutableListOf())
        val holder = adapter.onCreateViewHolder(FrameLayout(ctx), 0)
        fun spans(query: String): List<List<Int>> {
            adapter.updateItems(listOf(SearchItem2(2, 0, 1, 1, 10, "Aorta", null)), query)
            adapter.onBindViewHolder(holder, 0)
            val text = holder.titleView.text as Spanned
            return text.getSpans(0, text.length, FontSpan::class.java).map { listOf(text.getSpanStart(it), text.getSpanEnd(it)) }
        }
        assertEquals(listOf(listOf(0, 2), listOf(2, 5)), spans("Ao"))
        assertEquals(emptyList<List<Int>>(), spans(""))
        assertEquals(emptyList<List<Int>>(), spans("Aortas"))
    }
}
