/*
 * Runs the app's repository and extension queries against the shipped content and checks the rows
 * that come back. The rows cover home categories and their sections, a chapter with its sections,
 * paragraphs and items, glossary items, quiz topics, revision overview items and search hits.
 * LiveData results are drained by awaitValue, which keeps idling the main looper until a value
 * arrives; the other queries are read with blockingGet.
 */
package app.content.source

import app.content.chapters.getChapterGlossary
import app.content.chapters.searchItems
import app.content.chapters.loadChapterLiveData
import app.content.topics.getTopics
import app.data.repository.extensions.getItems
import app.data.repository.extensions.getSections
import app.data.repository.extensions.searchItemsPage
import app.glossary.model.SectionType
import app.overview.fetchOverview
import app.search.content.searchNestedList
import com.garvirio.core.entities.SearchItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The content queries, run through the app's own classes on the shipped database asset, wired by
 * the manifest's MedicalApplication.
 */
@RunWith(RobolectricTestRunner::class)
class ContentQueriesTest {
    @Test
    fun homeCategoriesComeInOrdreWithoutHiddenOnes() {
        // The expected list is the display order, eleven types from glossary to marketing, with
        // nothing hidden among them.
        val categories = ContentRepositoryImpl.getCompleteHomeCategories()
        assertEquals(
            listOf(
                SectionType.GLOSSARY, SectionType.DICTIONARY, SectionType.LATIN, SectionType.FACH, SectionType.SURVIVING,
                SectionType.BLOG, SectionType.YEAR_OF_NURSE, SectionType.CHECKLIST, SectionType.REVISION_CARDS,
                SectionType.CK_ASSESSMENT, SectionType.MARKETING
            ),
            categories.map { it.homeCategory.homeType }
        )
        // the glossary's hidden section is left out
        assertEquals(listOf(10, 17), categories[0].homeSectionList.map { it.subType })
    }

    @Test
    fun chapterComesWithItsSectionsParagraphsAndItems() {
        // Chapter 6 arrives as LiveData, so awaitValue must run before any field can be read.
        val chapter = awaitValue(loadChapterLiveData(6))
        assertEquals("Basic care", chapter.chapter.title)
        assertEquals(listOf("Fundamental procedures", "Washing a patient", "Positioning"), chapter.completeSectionList.map { it.section.title })
        // Index 1 is the "Washing a patient" section. Its first paragraph carries both a lead
        // content and its first item.
        val washing = chapter.completeSectionList[1].completeParagrapheList
        assertEquals("Explain each step to the patient", washing[0].completeContentList[0].content.text)
        assertEquals("Prepare warm water and towels.", washing[0].completeItemList[0].firstCompleteContent.content.text)
        assertEquals(listOf("Turn the patient every two hours.", "Check the skin for pressure sores."),
            chapter.completeSectionList[2].completeItemList.map { it.item.contents[0].text })
        // getSections(1) yields these two titles, and getItems(20) the two admission items by
        // their ids.
        assertEquals(listOf("Washing a patient", "Positioning"), getSections(1).map { it.title })
        assertEquals(listOf("i_admission_1", "i_admission_2"), getItems(20).map { it.itemID })
    }

    @Test
    fun glossaryItemsOfAChapter() {
        // Letter "A" with type 1 and sub type 10 gives the two A entries, each with its texts and
        // their cross-references.
        val items = getChapterGlossary("A", 1, 10).blockingGet()
        assertEquals(listOf("Aorta", "Artery"), items.map { it.glossaryItem.title })
        assertEquals("The main artery, leaving the left ventricle of the heart.", items[0].completeGlossaryTextList[0].glossaryText.text)
        assertEquals("g_heart", items[0].completeGlossaryTextList[0].crossRefList[0].sectionRef)
        // type 3 with sub type 30 lists the whole glossary, whatever the letter; an unknown letter gives none
        assertEquals(listOf("Arteria", "Bursa"), getChapterGlossary("Z", 3, 30).blockingGet().map { it.glossaryItem.title })
        assertEquals(emptyList<Any>(), getChapterGlossary("Z", 1, 10).blockingGet())
    }

    @Test
    fun quizTopicsComeWithQuestionsAndChoices() {
        val topics = getTopics()
        assertEquals(listOf("Hygiene", "Vital signs"), topics.map { it.name })
        // single() fails the test unless the first topic has exactly one question.
        val question = topics[0].pFCKQuestion.single()
        assertEquals("When do you clean your hands?", question.body)
        assertEquals(listOf(true, false), question.pFCKChoices.map { it.assess })
        assertEquals("Think of the moments of hand hygiene.", question.pFCKChoices[0].hint)
    }

    @Test
    fun revisionOverviewItemsComeInOrderWithQuestionsAndReferences() {
        val items = fetchOverview()
        assertEquals(listOf("Respiratory system", "Cardiovascular system"), items.map { it.overViewItem.categoryTitle })
        val questions = items[1].questionsList
        assertEquals("What is the resting heart rate of an adult?", questions[0].question)
        // The first question of the second category carries a picture reference, and the second
        // has none, so its reference is null.
        assertEquals("reference_heart", questions[0].reference.picture)
        assertNull(questions[1].reference)
    }

    @Test
    fun searchFindsGlossaryItemsSectionsAndSubsectionsByTitlePrefix() {
        fun kinds(items: List<SearchItem>) = items.map { listOf(it.id, it.userId, it.type, it.contentType, it.contentSubType) }
        // kind 1: glossary items with their type and sub type; 11: top-level sections of a sub type;
        // 12: subsections of the section that bears the given title (sections give their sub type twice)
        assertEquals(listOf(listOf(2, 0, 1, 1, 10)), kinds(searchItems("aor").blockingGet()))
        // Prefix "Adm" with sub type 1 finds section 20, reported as kind 11 with content type and
        // sub type both 1.
        assertEquals(listOf(listOf(20, 0, 11, 1, 1)), kinds(searchItemsPage("Adm", 1).blockingGet()))
        assertEquals(listOf(listOf(2, 0, 12, 1, 1)), kinds(searchNestedList("Wash", "Fundamental procedures", 1).blockingGet()))
        // A parent title that matches no section gives an empty list rather than an error.
        assertEquals(emptyList<SearchItem>(), searchNestedList("Wash", "No such section", 1).blockingGet())
    }

    private fun <T> awaitValue(data: androidx.lifecycle.LiveData<T>): T {
        // observeForever gives the LiveData an active observer without a lifecycle owner, so it
        // delivers values while the test thread waits.
        data.observeForever { }
        // Allows up to 100 rounds of idling the main looper and sleeping 50 ms, about five seconds
        // in all, before failing.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            // The non-local return ends the wait as soon as a value is set.
            data.value?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no value")
    }
}
