/*
 * Shows each personalization step as a row whose visibility, lock state and value text come from
 * the user metadata map. A row is laid out only when isUnlocked is true and isCompleted is false;
 * otherwise it collapses to zero size. isDependencySatisfied separately enables the row or
 * recolors it with a lock icon, and clicks pass the row position and shown value to the listener.
 * The fragment calls isUnlocked and isCompleted too, so changing them also changes which steps
 * drive its continue button.
 */
package com.garvirio.personalizationmodule.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.personalizationmodule.LayoutIds
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import com.garvirio.personalizationmodule.databinding.PersonalizationStepBinding
import com.garvirio.personalizationmodule.utility.ItemClickListener

class PersonalizationStepAdapter(
    stepsList: List<PersonalizationStep>,
    private var userMetaData: Map<String, Any>,
) : RecyclerView.Adapter<StepViewHolder>() {

    private var steps: List<PersonalizationStep>? = stepsList

    private var listener: ItemClickListener? = null

    /**
     * Captured from the first inflated row so locked rows can be restored to the layout's own text
     * colors when rebound.
     */
    private var defaultTitleColors: ColorStateList? = null
    private var defaultValueColors: ColorStateList? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val binding: PersonalizationStepBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.itemPersonalizationStep, parent, false)
        if (defaultTitleColors == null) {
            defaultTitleColors = binding.textTitle.textColors
            defaultValueColors = binding.textValue.textColors
        }
        return StepViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        val viewHolderStep = steps!![position]
        holder.binding.setStep(viewHolderStep)
        val isUnlocked = isUnlocked(viewHolderStep, userMetaData)
        val isCompleted = isCompleted(viewHolderStep, userMetaData)
        val isDependencySatisfied = isDependencySatisfied(viewHolderStep, userMetaData)

        if (isUnlocked && !isCompleted) {
            holder.binding.layoutStep.visibility = View.VISIBLE
            holder.binding.layoutStep.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        } else {
            holder.binding.layoutStep.visibility = View.GONE
            // Setting zero size as well as GONE keeps hidden rows from taking space in the list.
            holder.binding.layoutStep.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
        // A step can be visible yet locked when its unlockedWhen dependency has no value.
        holder.binding.layoutStep.isEnabled = isDependencySatisfied
        holder.binding.layoutStep.isClickable = isDependencySatisfied
        if (!isDependencySatisfied) {
            holder.binding.lockIndicator.visibility = View.VISIBLE
            holder.binding.textTitle.setTextColor(Color.parseColor("#9aa3a6"))
            holder.binding.textValue.setTextColor(Color.parseColor("#9aa3a6"))
        } else {
            holder.binding.lockIndicator.visibility = View.GONE
            defaultTitleColors?.let { holder.binding.textTitle.setTextColor(it) }
            defaultValueColors?.let { holder.binding.textValue.setTextColor(it) }
        }

        // The stored answer is an item id; the row shows that item's title, or the placeholder
        // when no item has that id.
        if (userMetaData[viewHolderStep.id] != null) {
            holder.binding.textValue.text = viewHolderStep.items.find {
                it.id == userMetaData[viewHolderStep.id]
            }?.title ?: viewHolderStep.placeholder
            viewHolderStep.items.find {
                it.id == userMetaData[viewHolderStep.id]
            }?.title
        } else {
            holder.binding.textValue.text = viewHolderStep.placeholder
        }


        holder.binding.layoutStep.setOnClickListener {
            // adapterPosition is read at click time, so it reflects the row's current place.
            listener?.onStepClicked(it, holder.adapterPosition, holder.binding.textValue.text.toString())
        }
    }

    override fun getItemCount(): Int = steps?.size ?: 0

    fun setItemClickListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    fun setSteps(newSteps: List<PersonalizationStep>?) {
        steps = newSteps
        notifyDataSetChanged()
    }

    /*
    Check the visibility of the step with respect to its dependency with described by VisibleWhen key-value pair
     */
    fun isUnlocked(step: PersonalizationStep, metaData: Map<String, Any>): Boolean {
        // Each entry is split at its first underscore into key and value, e.g. role_student
        // unlocks when metaData[role] equals the string student; an empty list never unlocks.
        return step.visibleWhen?.any {
            metaData[it.substringBefore("_")] == it.substringAfter("_")
        } ?: true // Always unlocked if no visibleWhen
    }

    /*
   Check if the step is completed that can be skipped
    */
    fun isCompleted(step: PersonalizationStep, metaData: Map<String, Any>): Boolean {
        // A missing key turns into the text null, so an entry like key_null matches it; the
        // comparison ignores case.
        return step.skipWhen?.any {
            metaData[it.substringBefore("_")].toString().equals(it.substringAfter("_"), ignoreCase = true)
        } ?: false // Never completed if no skipWhen
    }

    /**
     * Satisfied when unlockedWhen is absent or its id has a non-null value in the metadata.
     */
    private fun isDependencySatisfied(step: PersonalizationStep, userMetaData: Map<String, Any>): Boolean {
        return step.unlockedWhen?.let { dependencyId ->
            userMetaData[dependencyId] != null
        } ?: true
    }
}
