/*
 * Shows answer choices in a RecyclerView and tracks which one the user tapped and, once answered,
 * which are correct and wrong. Each bound row gets a gesture detector whose single tap stores the
 * position as selected, reports it to the listener and rebinds every row. setAnswerState switches
 * to answer mode, where onBindViewHolder colours the correct and wrong rows and shows their hints
 * instead of the selection highlight. The position fields are the shared state, written by taps
 * and setAnswerState and read on each bind.
 */
package com.garvirio.ckassesmentcomponent.ui2

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.ckassesmentcomponent.DrawableIds
import com.garvirio.ckassesmentcomponent.LayoutIds
import com.garvirio.ckassesmentcomponent.assessmentPort
import com.garvirio.ckassesmentcomponent.data.PFCKChoice
import com.garvirio.ckassesmentcomponent.utility.ItemClickListener
import androidx.core.text.HtmlCompat

/**
 * Choice adapter for the select question answers.
 */
class ChoiceAdapter(private val choices: List<PFCKChoice>, private val context: Context) :
    RecyclerView.Adapter<ChoiceViewHolder>() {

    private var listener: ItemClickListener? = null
    /**
     * -1 marks no row; nothing here sets correctPosition or wrongPosition back to -1 once set.
     */
    private var selectedPosition = -1
    private var correctPosition = -1
    private var wrongPosition = -1
    private var answerMode = false

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener(holder: ChoiceViewHolder, position: Int) {
        // A new detector is built on every bind with that bind's position, so a recycled row
        // reports the position it currently shows.
        val detector = GestureDetector(context, ChoiceGestureListener(position, this, holder))
        holder.backgroundLayout.setOnTouchListener { view, motionEvent ->
            detector.onTouchEvent(motionEvent)
            view.invalidate()
            // Returning false leaves the touch unconsumed, so other handling on the view still
            // runs.
            false
        }
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val choice = choices[position]
        setupTouchListener(holder, position)
        holder.answerNameText.text = HtmlCompat.fromHtml(choice.bodyAnswer, 0)
        holder.hintText.text = HtmlCompat.fromHtml(choice.hint, 0)
        // Branch order matters: in answer mode the correct row wins over the wrong one, and the
        // selection highlight appears only outside answer mode; other rows show their hint in
        // answer mode only when assessmentPort.isEnabled() is true.
        when {
            answerMode && position == correctPosition -> {
                holder.backgroundLayout.setBackgroundResource(DrawableIds.correctBackground)
                holder.hintText.visibility = View.VISIBLE
                holder.selectedImage.visibility = View.VISIBLE
                holder.selectedImage.setImageResource(
                    DrawableIds.correctImage
                )
            }
            answerMode && position == wrongPosition -> {
                holder.backgroundLayout.setBackgroundResource(DrawableIds.wrongBackground)
                holder.hintText.visibility = View.VISIBLE
                holder.selectedImage.visibility = View.VISIBLE
                holder.selectedImage.setImageResource(
                    DrawableIds.wrongImage
                )

            }
            selectedPosition == position && !answerMode -> {
                holder.backgroundLayout.setBackgroundResource(DrawableIds.selectedBackground)
                holder.hintText.visibility = View.GONE
                holder.selectedImage.visibility = View.VISIBLE
            }
            else -> {
                holder.backgroundLayout.setBackgroundResource(DrawableIds.defaultBackground)
                holder.selectedImage.visibility = View.INVISIBLE

                if (answerMode && assessmentPort.isEnabled()) {
                    holder.hintText.visibility = View.VISIBLE
                } else {
                    holder.hintText.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.choiceLayout, parent, false)
        return ChoiceViewHolder(view)
    }

    fun setAnswerState(answerMode: Boolean, position: Int) {
        this.answerMode = answerMode
        // Example: with choices A(assess false), B(assess true), C(assess false), answering 2 sets
        // wrongPosition 2 and correctPosition 1, while answering 1 sets only correctPosition 1.
        // The first choice with assess true counts as correct, and first throws if no choice has
        // it.
        if (choices[position].assess) {
            correctPosition = position
            selectedPosition = -1
        } else {
            wrongPosition = position
            selectedPosition = -1
            correctPosition = choices.indexOf(choices.first { it.assess })
        }
        // Rebinds every row so all of them pick up the new mode and positions.
        notifyDataSetChanged()
    }

    class ChoiceGestureListener(
        private val position: Int,
        private val adapter: ChoiceAdapter,
        private val holder: ChoiceViewHolder
    ) : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return super.onDown(e)
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (position != adapter.selectedPosition) {
                adapter.selectedPosition = position
            }
            // The listener gets the position even when that row was already selected.
            adapter.listener?.onItemClick(holder.itemView, adapter.selectedPosition)

            // Every row is rebound so the previously selected row loses its highlight.
            adapter.notifyDataSetChanged()
            return super.onSingleTapUp(e)
        }
    }

    override fun getItemCount() = choices.size

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }
}
