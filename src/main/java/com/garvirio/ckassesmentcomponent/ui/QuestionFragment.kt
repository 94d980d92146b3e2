/*
 * Steps through one topic's questions one at a time and, after the last one, hands the topic on to
 * the result screen. onCreateView reads the topic from navigation args and shows the question at
 * currentIndex. Picking a choice enables the check button, checking reveals answer state and shows
 * the next button, and next either advances or calls navigationPort.showResult. The handlers share
 * currentIndex, selectedAnswer and the adapter, and showQuestion rebuilds the adapter and button
 * states for every question. navigationPort must be bound before the last next click.
 */
package com.garvirio.ckassesmentcomponent.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.ckassesmentcomponent.LayoutIds
import com.garvirio.ckassesmentcomponent.ResourceIds
import com.garvirio.ckassesmentcomponent.data.PFCKQuestion
import com.garvirio.ckassesmentcomponent.databinding.TopicBindingBase
import com.garvirio.ckassesmentcomponent.homeNavBar
import com.garvirio.ckassesmentcomponent.navigation.navigationPort
import com.garvirio.ckassesmentcomponent.ui2.ChoiceAdapter
import com.garvirio.ckassesmentcomponent.utility.BaseFragment

class QuestionFragment : BaseFragment() {

    private val args: QuestionFragmentArgs by navArgs()

    /**
     * Zero-based position in questions. As a field it outlives a recreated view, and onCreateView
     * keeps it unless it is out of range.
     */
    private var currentIndex = 0

    lateinit var questionText: TextView
    lateinit var progressText: TextView
    lateinit var recyclerview: RecyclerView
    lateinit var buttonCheckAnswers: Button
    lateinit var buttonNext: Button
    lateinit var adapter: ChoiceAdapter
    /**
     * Filled in onCreateView from the topic args, sorted by question body.
     */
    private var questions: List<PFCKQuestion> = emptyList()
    lateinit var progressBar: ProgressBar
    lateinit var closeImage: ImageView
    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * With 3 questions and index 2, the index becomes 3 and 3 <= 2 fails, so the result screen
     * opens instead of a fourth question.
     */
    private fun onNextClicked(view: View) {
        currentIndex += 1
        if (currentIndex <= questions.size - 1) {
            showQuestion(questions[currentIndex])
        } else {
            val bundle = Bundle().also {
                // The same topic goes under "topic" so the result screen can offer a retry of it.
                it.putSerializable("topic", args.topic)
            }
            navigationPort.showResult(bundle)
        }
    }

    private fun onCheckAnswersClicked(view: View) {
        // The check button is enabled only in onAnswerSelected, so a choice index is recorded by
        // the time this runs.
        adapter.setAnswerState(true, selectedAnswer)
        buttonNext.visibility = View.VISIBLE
        buttonCheckAnswers.visibility = View.INVISIBLE
    }

    private fun setupAnswerSelection() {
        // This has to be rerun after each new ChoiceAdapter, because the listener lives on the
        // adapter instance.
        adapter.setListener { v, index -> onAnswerSelected(v, index) }
    }

    /**
     * Stays -1 until the first choice is picked and is not reset between questions. Only a new
     * pick overwrites it.
     */
    private var selectedAnswer: Int = -1
    private fun onAnswerSelected(view: View, index: Int) {
        buttonCheckAnswers.isEnabled = true
        // White text marks the enabled state, and showQuestion turns it back to black.
        buttonCheckAnswers.setTextColor(Color.parseColor("#FFFFFFFF"))
        selectedAnswer = index
    }

    private fun showQuestion(currentQuestion: PFCKQuestion) {
        questionText.text = HtmlCompat.fromHtml(currentQuestion.body, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The counter is one-based, so index 0 of 5 questions is shown as 1 of 5.
        progressText.text =
            resources.getString(ResourceIds.QUIZ_PROGRESS, currentIndex + 1, questions.size)
        val choices = currentQuestion.choices
        // A fresh adapter for each question drops the previous listener and answer state.
        adapter = ChoiceAdapter(choices, requireContext())

        progressBar.progress = currentIndex + 1
        progressBar.max = questions.size
        recyclerview.adapter = adapter
        setupAnswerSelection()
        // Next stays hidden until answers are checked, and check stays disabled until a choice is
        // picked.
        buttonNext.visibility = View.INVISIBLE
        buttonCheckAnswers.visibility = View.VISIBLE
        buttonCheckAnswers.isEnabled = false
        buttonCheckAnswers.setTextColor(Color.parseColor("#000000"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hides the shared bar while a quiz runs. QuizListFragment makes it visible again.
        homeNavBar.visibility = View.GONE

        val binding = DataBindingUtil.inflate<TopicBindingBase>(
            inflater, LayoutIds.QUESTION, container, false
        ).apply {
            topic = args.topic
        }

        // The order is by body text, not the topic's own list order.
        questions = args.topic.questions.sortedBy { it.body }

        recyclerview = binding.itemList
        closeImage = binding.topicImage
        progressBar = binding.progressBar
        buttonCheckAnswers = binding.primaryButton
        buttonNext = binding.secondaryButton
        progressText = binding.headerText
        questionText = binding.footerText

        recyclerview.isNestedScrollingEnabled = false



        // After the last next click the index equals the list size. If the view is rebuilt, for
        // example on returning here, it restarts at 0.
        if (currentIndex >= questions.size) currentIndex = 0
        showQuestion(questions[currentIndex])

        closeImage.setOnClickListener { this.onBackClicked(it) }
        buttonNext.setOnClickListener { this.onNextClicked(it) }
        buttonCheckAnswers.setOnClickListener { this.onCheckAnswersClicked(it) }

       recyclerview.layoutManager =  LinearLayoutManager(context)
        setupAnswerSelection()
        return binding.root
    }
}
