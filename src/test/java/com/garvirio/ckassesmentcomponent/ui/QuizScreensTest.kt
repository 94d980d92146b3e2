/*
 * Exercises the quiz list, question and result fragments under Robolectric, with a navigation port
 * that records the name and bundle of each call. install binds that port and gives the controller
 * a nav bar before each test. show adds a fragment, with an optional serialized topic, and lets
 * the main looper settle. The tests act through clicks and raw touches, and each hand-off from one
 * screen to the next is observed in the recorded calls rather than by real navigation.
 */
package com.garvirio.ckassesmentcomponent.ui

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.ckassesmentcomponent.HomeNavBarController
import com.garvirio.ckassesmentcomponent.ViewIds
import com.garvirio.ckassesmentcomponent.data.PFCKChoice
import com.garvirio.ckassesmentcomponent.data.PFCKQuestion
import com.garvirio.ckassesmentcomponent.data.PFCKTopic
import com.garvirio.ckassesmentcomponent.homeNavBar
import com.garvirio.ckassesmentcomponent.navigation.FragmentCallbacks
import com.garvirio.ckassesmentcomponent.navigation.integrate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The quiz screens in a plain activity, with the content database and the app's assessment
 * repository installed by MedicalApplication, and a recording navigation port.
 */
@RunWith(RobolectricTestRunner::class)
class QuizScreensTest {
    /**
     * Recorded in call order; each test starts with an empty list because JUnit creates a new
     * instance per test.
     */
    private val calls = mutableListOf<Pair<String, Bundle?>>()
    private lateinit var activity: AppCompatActivity

    @Before
    fun install() {
        // The port is bound before any fragment is shown, so every navigation call from the
        // screens lands in calls.
        integrate {
            navigator.bindPort(object : FragmentCallbacks {
                override fun finishQuiz(args: Bundle?) { calls += "finish" to args }
                override fun showResult(args: Bundle?) { calls += "result" to args }
                override fun retryQuiz(args: Bundle?) { calls += "retry" to args }
                override fun startQuiz(args: Bundle?) { calls += "question" to args }
            })
        }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Gives the controller a plain layout as its nav bar before any screen runs; the tests
        // read the visibility the screens set through homeNavBar.
        HomeNavBarController().setNavBar(ConstraintLayout(activity))
    }

    private fun show(fragment: Fragment, topic: PFCKTopic? = null): View {
        // With no topic the arguments are null, which the list fragment accepts.
        fragment.arguments = topic?.let { Bundle().apply { putSerializable("topic", it) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        return fragment.requireView()
    }

    /**
     * Advances the virtual clock by 100 ms, so short delayed posts run as well as queued ones.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Reads the RecyclerView's attached children, so it returns only the rows currently laid out,
     * in screen order.
     */
    private fun rows(root: View, id: Int): List<View> =
        root.findViewById<RecyclerView>(id).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * UP follows DOWN by 10 ms at the same point, which makes a short press rather than a long
     * one.
     */
    private fun tap(row: View) {
        val time = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
        settle()
    }

    /**
     * The hint is derived from the body; for example choice("Rub", true, 2) gets the hint "hint
     * Rub".
     */
    private fun choice(body: String, right: Boolean, id: Int) = PFCKChoice("hint $body", body, right, id)

    @Test
    fun quizListShowsTheDatabaseTopicsAndHandsThePickedOneToThePort() {
        val root = show(QuizListFragment())

        assertEquals(View.VISIBLE, homeNavBar.visibility)
        assertEquals("Thema wählen", text(root, com.garvirio.apptoolbar.R.id.title))
        val topics = rows(root, ViewIds.recyclerView)
        assertEquals(listOf("Hygiene", "Vital signs"), topics.map { text(it, ViewIds.quiz_name_text) })

        topics[1].performClick()
        val (call, bundle) = calls.single()
        assertEquals("question", call)
        assertEquals("Vital signs", (bundle!!.getSerializable("topic") as PFCKTopic).topicName)
    }

    @Test
    fun questionsAreCheckedOneAfterTheOtherAndTheLastLeadsToTheResult() {
        // The questions are listed b then a, yet "a: first" is asked first, so the fragment
        // reorders them before asking.
        val topic = PFCKTopic(
            listOf(
                PFCKQuestion(listOf(choice("Yes", true, 3), choice("No", false, 4)), "b: second"),
                PFCKQuestion(listOf(choice("Wash", false, 1), choice("Rub", true, 2), choice("Wait", false, 5)), "a: first")
            ), "9", "Hands"
        )
        val root = show(QuestionFragment(), topic)
        val check = root.findViewById<Button>(ViewIds.primaryButton)
        val next = root.findViewById<Button>(ViewIds.secondaryButton)

        assertEquals(View.GONE, homeNavBar.visibility)
        assertEquals("a: first", text(root, ViewIds.footerText))
        assertEquals("1 von 2", text(root, ViewIds.headerText))
        var choices = rows(root, ViewIds.itemList)
        assertEquals(listOf("Wash", "Rub", "Wait"), choices.map { text(it, ViewIds.ansewr_name_text) })
        // The check button stays disabled until a choice is tapped.
        assertFalse(check.isEnabled)

        tap(choices[0])
        assertTrue(check.isEnabled)
        check.performClick()
        settle()
        choices = rows(root, ViewIds.itemList)
        // the wrong pick and the right answer are marked; every hint shows
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), choices.map { it.findViewById<View>(ViewIds.selected_image).visibility })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), choices.map { it.findViewById<View>(ViewIds.hint_text).visibility })
        // After checking, the two buttons swap: next appears, and check becomes INVISIBLE, so it
        // keeps its place in the layout.
        assertEquals(View.VISIBLE, next.visibility)
        assertEquals(View.INVISIBLE, check.visibility)

        next.performClick()
        settle()
        assertEquals("b: second", text(root, ViewIds.footerText))
        assertEquals("2 von 2", text(root, ViewIds.headerText))
        // Moving on resets the check button for the new question.
        assertFalse(check.isEnabled)
        tap(rows(root, ViewIds.itemList)[0])
        check.performClick()
        // Checking the last question does not navigate; the following next sends showResult with
        // the same topic.
        assertTrue(calls.isEmpty())
        next.performClick()

        val (call, bundle) = calls.single()
        assertEquals("result", call)
        assertEquals(topic, bundle!!.getSerializable("topic"))

        // back from the result rebuilds the view, which starts the topic again
        val fragment = activity.supportFragmentManager.fragments.single()
        // Detaching and attaching destroys and recreates the fragment's view, and that is enough
        // to restart the quiz at question 1.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertEquals("1 von 2", text(fragment.requireView(), ViewIds.headerText))
    }

    @Test
    fun resultRetriesTheTopicOrFinishes() {
        // The result screen is shown with a topic that has no questions; its two controls are
        // pressed in order, retry first and then finish.
        val topic = PFCKTopic(emptyList(), "1", "Hygiene")
        val root = show(ResultFragment(), topic)

        // The message text acts as the retry control and the action button as finish. Retry
        // carries the topic, while finish sends an empty bundle rather than null.
        root.findViewById<View>(ViewIds.messageText).performClick()
        root.findViewById<View>(ViewIds.actionButton).performClick()

        assertEquals(listOf("retry", "finish"), calls.map { it.first })
        assertEquals(topic, calls[0].second!!.getSerializable("topic"))
        assertTrue(calls[1].second!!.isEmpty)
    }
}
