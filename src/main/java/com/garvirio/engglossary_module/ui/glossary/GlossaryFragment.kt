/*
 * Shows the glossary entries for one letter, which the user picks on an alphabet wheel. The
 * arguments choose one of three source modes: search, favorite or HOME. onCreate reads the
 * arguments and sets the mode. onCreateView builds the list and subscribes to the one
 * activity-scoped LiveData that matches the mode. Wheel scrolls and item moves ask
 * GlossaryPorts.glossaryPort to load a letter, and the results come back through that LiveData
 * into showEntries. viewModel.items acts as a history stack: moves push onto it, the toolbar info
 * click pops from it, and onResume empties it.
 */
package com.garvirio.engglossary_module.ui.glossary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvirio.apptoolbar.AppToolBar
import com.garvirio.apptoolbar.ToolbarInfo
import com.garvirio.engwheelcomponent_module.settings.AlphabetSettings
import com.garvirio.engwheelcomponent_module.ui.AlphabetWheel
import com.garvirio.engglossary_module.ui.glossary.render.GlossaryTitle

import app.res.ids.LayoutIds
import app.modules.glossary.ViewIds
import app.article.model.DocumentSection
import app.article.render.GlossaryPorts
import app.article.render.callback.NavigationPorts

import java.util.Collections

/***
 * This Class Displays the Glossary List and Shows the Wheel view with Alphabets and the Character
 *
 */
class GlossaryFragment : Fragment(), GlossaryItemListener {
    /**
     * Set in onCreateView. Any call to updateSelection or showEntries before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mGlossaryAdapter: GlossaryAdapter
    lateinit var mLinearLayoutManager: LinearLayoutManager
    private var rootView: View? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    var alphabetWheel: AlphabetWheel? = null
    /**
     * Set on every wheel scroll. showEntries jumps to a remembered title only while this is true.
     */
    private var scrollToSelection = false
    private var contentType = 0
    private var contentSubType = 0
    /**
     * Starts at "A", is replaced by a non-empty "title chapter" argument, and becomes empty when
     * the wheel is hidden.
     */
    private var selectedCharacter = "A"
    private val emptyString = ""
    private var lastTitle: String? = emptyString
    private var searchText = emptyString
    private var favoriteTitle = emptyString
    private var glossaryTitle = emptyString
    private var toolbarTitle = emptyString
    private val alphabetList = mutableListOf<String>()
    /**
     * The same list instance is given to the adapter, so showEntries refills it in place.
     */
    private val entries = mutableListOf<DocumentSection>()
    private var canAddFavorite = true
    private var isWheelVisible = true
    /**
     * Always one of "search", "favorite" or "HOME". It chooses which LiveData is observed and is
     * passed to every load request.
     */
    private var sourceMode = "HOME"

    /**
     * Scoped to the activity, so the items history is shared with other fragments of that
     * activity.
     */
    val viewModel: GlossaryViewModel by activityViewModels()

    /**
     * If the item is null, its sort key has no text, or it gives the letter already
     * selected, the list only scrolls to lastTitle. Otherwise the wheel moves to the new letter
     * and that letter's entries are requested in the current sourceMode.
     */
    private fun updateSelection(completeGlossaryItem: DocumentSection?) {
        val title =
            completeGlossaryItem?.let { GlossaryPorts.glossaryPort.getText(it.header.chapter) }
        // For example, with "B" selected and a target whose chapter text is "B", nothing reloads
        // and the list only scrolls.
        if (title == null || title == selectedCharacter) {
            mLinearLayoutManager.scrollToPositionWithOffset(mGlossaryAdapter.indexOfItem(lastTitle), 0)
        } else {
            selectedCharacter = title
            alphabetWheel?.setSelectedCharacter(selectedCharacter)
            // The loaded entries arrive through the observed LiveData. scrollToSelection keeps its
            // value from the last wheel scroll.
            GlossaryPorts.glossaryPort.loadGlossaryForLetter(
                title,
                contentType,
                contentSubType,
                sourceMode,
                requireContext()
            )
        }
    }

    override fun onItemMoved(completeGlossaryItem: DocumentSection?, targetItem: DocumentSection?) {
        // Clearing both titles makes showEntries fall through to lastTitle when it scrolls.
        favoriteTitle = emptyString
        searchText = emptyString
        // The moved item must be non-null, because the !! throws on null.
        viewModel.addItem(completeGlossaryItem!!)
        // A null target leaves lastTitle unchanged, and updateSelection then only scrolls to it.
        if (targetItem != null) {
            lastTitle = targetItem.header.title
        }
        updateSelection(targetItem)
    }

    override fun onItemLongClick(completeGlossaryItem: DocumentSection) {
        // The sheet opens only when the arguments did not set canAddFavorite to false.
        if (canAddFavorite) {
            val arguments = Bundle().apply {
                putInt("favoriteUserId", 0)
                putInt("favoriteItemId", completeGlossaryItem.header.id)
                putInt("type", 1)
                // This key is the same one onCreate reads for the content type.
                putInt("Current content type", completeGlossaryItem.header.type)
                putInt("subType", completeGlossaryItem.header.subType)
                // The header title must be non-null, because the !! throws on null.
                putString("title", completeGlossaryItem.header.title!!)
            }
            NavigationPorts.navigationPort.openGlossaryFavoriteSheet(arguments)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the defaults stay: HOME mode, letter "A", the wheel shown and
        // favorites allowed.
        arguments?.also { bundle ->
            contentType =
                bundle.getInt("Current content type", 0)
            contentSubType = bundle.getInt("Current content sub type", 0)
            // The value is read and then discarded.
            bundle.getInt("postion to scroll inside chapter, only for search", 0)
            searchText = bundle.getString("text of searched", emptyString)
            glossaryTitle = bundle.getString("glossary_title", emptyString)
            toolbarTitle = bundle.getString("Current toolbar item", emptyString)
            favoriteTitle = bundle.getString("title", emptyString)
            // A search text wins over a favorite title, so when both are given the mode is
            // "search".
            sourceMode = when {
                searchText != emptyString -> "search"
                favoriteTitle != emptyString -> "favorite"
                else -> "HOME"
            }
            isWheelVisible = bundle.getBoolean("isWheelVisible", true)
            canAddFavorite = bundle.getBoolean("canAddFavorite", true)
            bundle.getString("title chapter")?.also {
                // An empty "title chapter" keeps the current letter rather than clearing it.
                if (it.isNotEmpty()) {
                    selectedCharacter = bundle.getString(
                        "title chapter",
                        emptyString
                    )
                }
            }
        }
        // 26 letters plus "0-9", giving 27 entries.
        Collections.addAll(
            alphabetList,
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "0-9"
        )
        // Both settings calls run in onCreate, before onCreateView looks up the wheel.
        AlphabetSettings().updateAlphabetList(alphabetList)
        AlphabetSettings().setAlphabetMode(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutIds.listLayoutId, container, false)
        rootView?.also { rootView ->
            recyclerView = rootView.findViewById(ViewIds.glossaryList)
            progressBar = rootView.findViewById(ViewIds.progressBar)
            val noResultText: TextView = rootView.findViewById(ViewIds.noResultText)
            val entriesText: TextView = rootView.findViewById(ViewIds.entriesText)
            alphabetWheel = rootView.findViewById(ViewIds.alphabetWheel)
            val toolbar = rootView.findViewById<AppToolBar>(ViewIds.toolbar)
            mLinearLayoutManager = LinearLayoutManager(requireActivity().applicationContext)
            // The inflated layout must contain the glossaryList view, because the !! throws
            // otherwise.
            recyclerView!!.layoutManager = mLinearLayoutManager
            mGlossaryAdapter = GlossaryAdapter(
                entries,
                context
            )
            mGlossaryAdapter.setListener(this)
            recyclerView!!.adapter = mGlossaryAdapter
            // With the wheel hidden, selectedCharacter is cleared, so the wheel is later set to an
            // empty letter.
            if (!isWheelVisible) {
                alphabetWheel?.visibility = View.GONE
                selectedCharacter = emptyString
            }
            // The progress bar stays visible until the first LiveData emission reaches
            // showEntries.
            showProgress()

            // sourceMode is always one of these three values, so exactly one LiveData is observed.
            // The observation ends when the view lifecycle is destroyed.
            when (sourceMode) {
                "search" -> {
                    viewModel.searchItems.observe(
                        viewLifecycleOwner,
                        Observer<MutableList<DocumentSection>> {
                            updateSearchEntries(entriesText, noResultText, it)
                        })
                }

                "HOME" -> {
                    viewModel.homeItems.observe(
                        viewLifecycleOwner,
                        Observer<MutableList<DocumentSection>> {
                            updateHomeEntries(entriesText, noResultText, it)
                        })
                }

                "favorite" -> {
                    viewModel.favoriteItems.observe(
                        viewLifecycleOwner,
                        Observer<MutableList<DocumentSection>> {
                            updateFavoriteEntries(entriesText, noResultText, it)
                        })
                }
            }
            toolbar.setUpToolbarListener(object : AppToolBar.ToolbarListener {
                override fun getInfo(): ToolbarInfo? = null

                // Returns null when there is no search text.
                override fun getSearchText(): String? =
                    if (searchText.isNotEmpty()) searchText else null

                // Steps back through the history. For example, with items [X, Y], lastTitle
                // becomes Y's title, Y's letter is reselected and Y is removed, leaving [X]. With
                // no history left, the activity handles back.
                override fun onInfoClick() {
                    if (viewModel.items.isNotEmpty()) {
                        // lastTitle is set before updateSelection, so that a same-letter selection
                        // scrolls to this entry.
                        lastTitle = viewModel.items.last().header.title
                        updateSelection(viewModel.items.last())
                        viewModel.items.removeAt(viewModel.items.lastIndex)
                    } else {
                        activity?.onBackPressed()
                    }
                }

                override fun getTitle(): String {
                    // Falls back to glossaryTitle when no toolbar title argument was given.
                    return if (toolbarTitle != emptyString) toolbarTitle
                    else glossaryTitle
                }
            })
            alphabetWheel?.setOnWheelScrollListener { character, isItemScrolling ->
                onWheelScrolled(character!!, isItemScrolling)
            }
            // Moves the wheel to the initial or argument-given letter.
            alphabetWheel?.setSelectedCharacter(selectedCharacter)
        }
        return rootView
    }

    private fun showEntries(
        items: List<DocumentSection>?,
        entriesText: TextView,
        noResultText: TextView
    ) {
        hideProgress()
        // Resets the list to the top before it is refilled.
        recyclerView!!.scrollToPosition(0)
        entries.clear()
        // Null items leave entries empty, which shows noResultText.
        items?.also { entries.addAll(it) }
        mGlossaryAdapter.setItems(entries)
        entriesText.text = GlossaryTitle.formatCountTitle(resources, entries)
        if (entries.isEmpty()) {
            noResultText.visibility = View.VISIBLE
        } else {
            noResultText.visibility = View.GONE
            // Stops any fling in progress so that it cannot override the jump below.
            recyclerView!!.stopScroll()
            if (scrollToSelection) {
                // The scroll target is chosen in priority order: search text, then favorite title,
                // then lastTitle. This happens only after a wheel scroll with item scrolling.
                when {
                    searchText != emptyString -> {
                        mLinearLayoutManager.scrollToPositionWithOffset(
                            mGlossaryAdapter.indexOfItem(searchText),
                            0
                        )
                    }

                    favoriteTitle != emptyString -> {
                        mLinearLayoutManager.scrollToPositionWithOffset(
                            mGlossaryAdapter.indexOfItem(favoriteTitle),
                            0
                        )
                    }

                    lastTitle != emptyString -> {
                        mLinearLayoutManager.scrollToPositionWithOffset(
                            mGlossaryAdapter.indexOfItem(lastTitle),
                            0
                        )
                    }
                }
            }
        }
    }

    private fun showProgress() {
        progressBar?.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The history therefore only covers moves made since the fragment last resumed.
        viewModel.items.clear()
    }

    private fun onWheelScrolled(selectedCharacter: String, isItemScrolling: Boolean) {
        // The qualifier is needed because the parameter shadows the field.
        this@GlossaryFragment.selectedCharacter = selectedCharacter
        // Remembered so that the showEntries call for this load knows whether to jump to a title.
        scrollToSelection = isItemScrolling
        showProgress()
        GlossaryPorts.glossaryPort.loadGlossaryForLetter(
            selectedCharacter,
            contentType,
            contentSubType,
            sourceMode,
            requireContext()
        )
    }

    /**
     * The three update methods differ only in name. Each forwards its arguments unchanged to
     * showEntries.
     */
    private fun updateHomeEntries(
        entriesText: TextView,
        noResultText: TextView,
        items: MutableList<DocumentSection>?
    ) {
        showEntries(items, entriesText, noResultText)
    }

    private fun updateSearchEntries(
        entriesText: TextView,
        noResultText: TextView,
        items: MutableList<DocumentSection>?
    ) {
        showEntries(items, entriesText, noResultText)
    }

    private fun updateFavoriteEntries(
        entriesText: TextView,
        noResultText: TextView,
        items: MutableList<DocumentSection>?
    ) {
        showEntries(items, entriesText, noResultText)
    }

}
