/*
 * Finds the topic row's name text and background layout once per inflated view; TopicAdapter sets
 * the text and attaches the click handler to the background.
 */
package com.garvirio.ckassesmentcomponent.ui2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.ckassesmentcomponent.ViewIds

class TopicViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
    val quizNameText: TextView = itemView.findViewById(ViewIds.quiz_name_text)
    val background: ConstraintLayout = itemView.findViewById(ViewIds.background)


}
