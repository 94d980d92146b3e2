/*
 * Checks, under Robolectric, that QuestionMapper flattens categories into one ordered list of
 * questions, each carrying its category's title, order and total. It also checks that the resource
 * lookups give nothing back for a name with no drawable, or for a picture that cannot be loaded.
 */
package com.garvirio.engrevisionqacomponent_module

import android.content.Context
import com.garvirio.emee.util.utilities.OverviewMapper
import com.garvirio.engrevisionqacomponent_module.d.a.QuestionMapper
import com.garvirio.engrevisionqacomponent_module.d.b.Question
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionAnswer
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategory
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionReference
import com.garvirio.engrevisionqacomponent_module.util.ResourceHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RevisionRulesTest {
    @Test
    fun categoriesFlattenInOrderCarryingTheirTitleOrderAndTotal() {
        val ref = QuestionReference("Heart rate", null)
        // The middle category is empty, so the expected list goes from the two Heart questions
        // straight to q3: an empty category adds no row, and Lungs keeps its own order value 2.
        val categories = listOf(
            QuestionCategory("Heart", listOf(QuestionAnswer("q1", "a1", 0, ref), QuestionAnswer("q2", "a2", 1, null)), 0, 2),
            QuestionCategory("Empty", emptyList(), 1, 0),
            QuestionCategory("Lungs", listOf(QuestionAnswer("q3", "a3", 0, null)), 2, 1)
        )
        assertEquals(
            listOf(
                Question("q1", "a1", 0, ref, "Heart", 0, 2),
                Question("q2", "a2", 1, null, "Heart", 0, 2),
                Question("q3", "a3", 0, null, "Lungs", 2, 1)
            ),
            QuestionMapper().toQuestions(categories)
        )
    }

    @Test
    fun unknownDrawablesAndPicturesThatCannotLoadGiveNothing() {
        val context: Context = RuntimeEnvironment.getApplication()
        assertEquals(R.drawable.reference_heart, ResourceHelper.getDrawableId(context, "reference_heart"))
        // An unknown name yields 0 rather than throwing, which is the value the resource system
        // uses for no identifier.
        assertEquals(0, ResourceHelper.getDrawableId(context, "no_such_picture"))
        // no encrypted picture ships: the loader's own error path hands back null
        assertEquals(listOf(null), OverviewMapper.getInstance().loadBitmaps(context, listOf("reference_heart")))
    }
}
