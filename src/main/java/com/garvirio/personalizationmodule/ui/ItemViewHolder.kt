/*
 * Holds the data binding of one personalization item row so the item adapter can fill it.
 */
package com.garvirio.personalizationmodule.ui

import androidx.recyclerview.widget.RecyclerView
import com.garvirio.personalizationmodule.databinding.PersonalizationItemBinding

class ItemViewHolder(itemBinding: PersonalizationItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    val binding: PersonalizationItemBinding = itemBinding
}
