/*
 * Lists the selectable answers of one personalization step and filters them by search text.
 * allItems keeps the full list while items holds what is displayed; the filter swaps items and
 * refreshes, and binding marks the row whose title equals selectedValue. Item clicks report the
 * title to the listener, and searches with no hits for the country or university steps are logged
 * through the personalization port.
 */
package com.garvirio.personalizationmodule.ui

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.personalizationmodule.LayoutIds
import com.garvirio.personalizationmodule.data.model.PersonalizationItem
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import com.garvirio.personalizationmodule.databinding.PersonalizationItemBinding
import com.garvirio.personalizationmodule.integration.PersonalizationPortRegistry
import com.garvirio.personalizationmodule.utility.ItemClickListener
import java.util.Locale

class PersonalizationItemAdapter(
    step: PersonalizationStep,
    itemsList: List<PersonalizationItem>,
    userMetaData: Map<String, Any>,
    selectedValue: String?
) : RecyclerView.Adapter<ItemViewHolder>(), Filterable {

    var step: PersonalizationStep = step
        private set

    var selectedValue: String? = selectedValue
        private set

    /**
     * Full unfiltered list; the filter always searches this one, never the current items.
     */
    private var allItems: List<PersonalizationItem>? = itemsList

    var items: List<PersonalizationItem>? = itemsList

    private var userMetaData: Map<String, Any> = userMetaData

    private var listener: ItemClickListener? = null

    @SuppressLint("RestrictedApi")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items!![position]
        holder.binding.setItem(item)
        // Each bind resets the indicator first, since recycled holders may still show it from a
        // previous row.
        holder.binding.selectedIndicator.visibility = View.INVISIBLE

        Log.e("visible", selectedValue.toString())
        if (selectedValue != "") {
            // If several items share the selected title, only the first found is marked, as its
            // index is compared with this position.
            val selectedItem = items!!.find { it.title == selectedValue }

            val listVisibilityFlag = this.isItemAtPosition(selectedItem, position)

            Log.e("visible", listVisibilityFlag.toString())
            if(listVisibilityFlag) holder.binding.selectedIndicator.visibility = View.VISIBLE else holder.binding.selectedIndicator.visibility = View.INVISIBLE
        }

        // The click reports the item's title, not its position, so it stays correct after
        // filtering.
        holder.binding.itemContainer.setOnClickListener{
            listener?.onItemClicked(it, item.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: PersonalizationItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.itemPersonalization, parent, false)
        return ItemViewHolder(binding)
    }

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(sequence: CharSequence?): FilterResults {
                val charSequenceString = sequence.toString()
                // An empty query restores the full list, e.g. after clearing the search box.
                val filteredItems = if (charSequenceString.isEmpty()) {
                    allItems
                } else {
                    val filteredList = ArrayList<PersonalizationItem>()
                    for (item in allItems!!) {
                        // Both checks are case-insensitive substring matches, so ger matches
                        // Germany.
                        if (item.title.lowercase(Locale.ROOT).contains(charSequenceString.lowercase(Locale.ROOT)) ||
                            item.title.contains(charSequenceString, ignoreCase = true)
                        ) {
                            filteredList.add(item)
                        }
                    }
                    filteredList
                }

                return FilterResults().apply {
                    values = filteredItems
                }.also {
                    // Only non-empty queries with zero matches are logged, and only for the step
                    // ids country and university, with the query text in the event name.
                    if (filteredItems!!.isEmpty() && charSequenceString.isNotEmpty()) {
                        when (step.id) {
                            "country" -> PersonalizationPortRegistry.getPort().logEvent("Country searched & not found", name = "notfound_country_$charSequenceString")
                            "university" -> PersonalizationPortRegistry.getPort().logEvent("University searched & not found", name = "notfound_university_$charSequenceString")
                        }
                    }
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
                // Replaces the displayed list with the filter output and redraws all rows.
                items = results?.values as List<PersonalizationItem>?
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Compares by list index, so a null or absent item gives -1 and never matches.
     */
    private fun isItemAtPosition(item: PersonalizationItem?, position: Int): Boolean {
        return this.items!!.indexOf(item) == position
    }
}
