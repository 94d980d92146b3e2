/*
 * Holds the data binding of one step row so the step adapter can fill and style it.
 */
package com.garvirio.personalizationmodule.ui

import androidx.recyclerview.widget.RecyclerView
import com.garvirio.personalizationmodule.databinding.PersonalizationStepBinding

class StepViewHolder(itemBinding: PersonalizationStepBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    val binding: PersonalizationStepBinding = itemBinding
}
