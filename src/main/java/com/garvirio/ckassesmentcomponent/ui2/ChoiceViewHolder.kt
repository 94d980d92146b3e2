/*
 * Looks up the choice row's hint text, answer text, background layout and selection image once per
 * inflated view, so ChoiceAdapter can restyle them on each bind without repeated lookups.
 */
package com.garvirio.ckassesmentcomponent.ui2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.ckassesmentcomponent.ViewIds

class ChoiceViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
    val hintText: TextView = itemView.findViewById(ViewIds.hint_text)
    val answerNameText: TextView = itemView.findViewById(ViewIds.ansewr_name_text)
    val backgroundLayout: ConstraintLayout = itemView.findViewById(ViewIds.background_question)
    val selectedImage: ImageView = itemView.findViewById(ViewIds.selected_image)


}
