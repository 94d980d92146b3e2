/*
 * Holds a category row's binding and finds its total-questions label once, so rebinding a recycled
 * row skips that lookup.
 */
package com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.engrevisionqacomponent_module.R
import com.garvirio.engrevisionqacomponent_module.databinding.QuestionCategoryItemBinding

class CategoryViewHolder(
    val binding: QuestionCategoryItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    val totalText: TextView = itemView.findViewById(R.id.Category_question_total)
}
