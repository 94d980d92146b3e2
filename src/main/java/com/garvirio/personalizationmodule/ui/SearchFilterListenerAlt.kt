/*
 * Handles search for the fragment's branch without step content. Each text change filters the
 * adapter, updates the empty-state view when filtering completes, and stores the text in the
 * fragment's searchQuery for the click handler.
 */
package com.garvirio.personalizationmodule.ui

import android.view.View
import android.widget.SearchView

import com.garvirio.personalizationmodule.databinding.FragmentPersonalizationContentBinding

class SearchFilterListenerAlt(
    private val adapter: PersonalizationItemAdapter,
    private val fragment: PersonalizationContentFragment,
    private val binding: FragmentPersonalizationContentBinding
) : SearchView.OnQueryTextListener {

    /**
     * Returning false lets SearchView keep its default submit behaviour.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // Filtering is asynchronous, so the empty state is updated in the completion callback.
        adapter.filter.filter(newText) { count ->
            updateEmptyState(adapter, binding, count)
        }
        // An empty or null query is saved as "", which stops the click handler logging search
        // events.
        fragment.searchQuery = if (newText.isNullOrEmpty()) {
            ""
        } else {
            newText
        }
        return false
    }

    private fun updateEmptyState(
        adapter: PersonalizationItemAdapter,
        binding: FragmentPersonalizationContentBinding,
        count: Int
    ) {
        // Any remaining row hides the empty-state layout, and no rows shows it.
        if (adapter.itemCount > 0) {
            binding.llEmptyStateSearch.visibility = View.GONE
        } else {
            binding.llEmptyStateSearch.visibility = View.VISIBLE
        }
    }
}
