/*
 * Filters the content fragment's item adapter as the search text changes and copies the text into
 * the fragment's searchQuery. When filtering finishes, it shows or hides the empty-state view.
 */
package com.garvirio.personalizationmodule.ui

import android.view.View
import android.widget.SearchView

import com.garvirio.personalizationmodule.databinding.FragmentPersonalizationContentBinding

class SearchFilterListener(
    private val adapter: PersonalizationItemAdapter,
    private val fragment: PersonalizationContentFragment,
    private val binding: FragmentPersonalizationContentBinding
) : SearchView.OnQueryTextListener {

    /**
     * Returning false leaves SearchView's default handling in place.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // Android filtering runs off the main thread, and the callback toggles the empty state
        // once results are published.
        adapter.filter.filter(newText) { count ->
            updateEmptyState(adapter, binding, count)
        }
        // Null text is stored as an empty string.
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
        // The decision uses the adapter's item count after filtering, and zero rows shows the
        // empty-state layout.
        if (adapter.itemCount > 0) {
            binding.llEmptyStateSearch.visibility = View.GONE
        } else {
            binding.llEmptyStateSearch.visibility = View.VISIBLE
        }
    }
}
