/*
 * Binds each QuestionCategory to a row inflated from question_category_item through data binding.
 * It fills the row's total label from a per-language string resource and forwards row taps, with
 * the tapped position, to an external clickListener. setItems can swap the whole list later and
 * redraw every row.
 */
package com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.text.StringLookup
import com.garvirio.engrevisionqacomponent_module.R
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategory
import com.garvirio.engrevisionqacomponent_module.databinding.QuestionCategoryItemBinding
import com.garvirio.engrevisionqacomponent_module.util.ItemClickListener

class CategoryAdapter( itemList: List<QuestionCategory>):
    RecyclerView.Adapter<CategoryViewHolder>() {
    /**
     * Nullable so setItems can clear it; getItemCount then reports 0.
     */
    private var items: List<QuestionCategory>? = itemList

    var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding: QuestionCategoryItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.question_category_item,
                parent,
                false)

        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // The resource name is built from the current CategoryStore language, so with language
        // code X the string total_questions_X is looked up and formatted with the category's
        // totalQuestions.
        holder.totalText.text = holder
            .itemView
            .resources
            .getString(
                StringLookup.getResourceId(
                    holder.itemView.context,
                    "total_questions_" + CategoryStore.language.code
                ),
                items!![position].totalQuestions
            )
        holder.binding.category = items!![position]

        holder.binding.categoryRow.setOnClickListener { view ->
            handleItemClick(
                this,
                holder,
                view
            )
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    fun setItems(categories: List<QuestionCategory>?) {
        this.items = categories
        notifyDataSetChanged()

    }

    private fun handleItemClick(
        adapter: CategoryAdapter,
        holder: CategoryViewHolder,
        view: View
    ) {
        // adapterPosition is read when the tap happens, so it reflects the current data even if
        // the row was bound earlier; nothing happens while clickListener is null.
        adapter.clickListener?.onItemClick(view, holder.adapterPosition)
    }

}
