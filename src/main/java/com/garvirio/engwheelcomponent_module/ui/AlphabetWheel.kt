/*
 * Shows one of two wheel lists from a single inflated layout, choosing the letter wheel or the
 * word wheel from isAlphabet at construction. Both wheels read the shared alphabet list. Their
 * scroll callbacks turn a wheel position into a letter with position modulo list size, then hand
 * it to the registered listener. setSelectedCharacter replaces the active wheel's adapter and
 * moves to that letter. isAlphabet must be set and alphabet must be nonempty before construction,
 * because startPosition is computed from alphabet.size first.
 */
package com.garvirio.engwheelcomponent_module.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvirio.engwheelcomponent_module.AlphabetWheelRecyclerView
import com.garvirio.engwheelcomponent_module.IdRes
import com.garvirio.engwheelcomponent_module.LayoutRes
import com.garvirio.engwheelcomponent_module.OnWordSelectedListener
import com.garvirio.engwheelcomponent_module.WheelAdapter
import com.garvirio.engwheelcomponent_module.WordWheelAdapter
import com.garvirio.engwheelcomponent_module.WordWheelRecyclerView
import com.garvirio.engwheelcomponent_module.settings.isAlphabet

class AlphabetWheel : FrameLayout {

    private lateinit var alphabetWheelRecyclerView: AlphabetWheelRecyclerView
    lateinit var wordWheelRecyclerView: WordWheelRecyclerView
    private var wheelScrollListener: OnWordSelectedListener? = null
    // A position near the middle of the Int range that maps to the first letter
    private val startPosition =
        Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % alphabet.size + alphabet.size
    var wordWheelAdapter: WordWheelAdapter? = null
    /**
     * Stays null until setSelectedCharacter runs in alphabet mode; initViews keeps its adapter
     * only in a local.
     */
    var alphabetWheelAdapter: WheelAdapter? = null

    /**
     * Each constructor forces a non-null context and builds the child views immediately.
     */
    constructor(context: Context?) : super(context!!) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        val view =
            inflate(context, LayoutRes.layoutAlphabetWheel, null)
        // This is the first read of isAlphabet, so an unset flag throws before any view lookup.
        Log.e("is", isAlphabet.toString())
        wordWheelRecyclerView = view.findViewById(IdRes.idWordWheelRecyclerView)
        alphabetWheelRecyclerView = view.findViewById(IdRes.idAlphabetWheelRecyclerView)
        if (isAlphabet) {
            alphabetWheelRecyclerView.visibility = View.VISIBLE
            wordWheelRecyclerView.visibility = View.GONE
            val wheel = WheelAdapter(
                context, alphabet, alphabetWheelRecyclerView
            )
            alphabetWheelRecyclerView.adapter = wheel
            // Reports every position change, forwarding nothing while no listener is set.
            alphabetWheelRecyclerView.setOnScrollWheelListener { position, isSelected ->
                wheelScrollListener?.onWordSelected(
                    alphabet[position % alphabet.size], isSelected
                )
            }
            alphabetWheelRecyclerView.setSelectedPosition(startPosition)
        } else {
            alphabetWheelRecyclerView.visibility = View.GONE
            wordWheelRecyclerView.visibility = View.VISIBLE
            wordWheelAdapter = WordWheelAdapter(
                { position -> setOnItemClicked(position) },
                context,
                alphabet,
                wordWheelRecyclerView
            )
            wordWheelRecyclerView.adapter = wordWheelAdapter
            // Until a listener is registered, a position change neither scrolls nor reports a word.
            wordWheelRecyclerView.setOnScrollWheelListener { position, isSelected ->
                if (wheelScrollListener != null) {
                    // Recenters the word wheel on the new position before reporting its letter.
                    setOnItemClicked(position)
                    wheelScrollListener?.onWordSelected(
                        alphabet[position % alphabet.size], isSelected
                    )
                }
            }
            wordWheelRecyclerView.setSelectedPosition(startPosition)

        }
        // The layout was inflated without a root, so it joins this view only here.
        this.addView(view)
    }


    private fun setOnItemClicked(position: Int) {
        wordWheelRecyclerView.scrollToPosition(position)
    }


    /**
     * The wheel callbacks read this field on each call, so a new listener applies to later
     * scrolls.
     */
    fun setOnWheelScrollListener(wheelScrollListener: OnWordSelectedListener?) {
        this.wheelScrollListener = wheelScrollListener
    }

    fun setSelectedCharacter(character: String) {
        val index = alphabet.indexOf(character)

        if (isAlphabet) {
            alphabetWheelAdapter =
                WheelAdapter(context, alphabet, alphabetWheelRecyclerView)
            alphabetWheelRecyclerView.adapter = alphabetWheelAdapter
            // Index 2 selects startPosition + 2, the third letter; an absent character gives index
            // -1, which lands on the last letter.
            alphabetWheelRecyclerView.setSelectedPosition(startPosition + index)
        } else {
            wordWheelAdapter = WordWheelAdapter(
                { position -> setOnItemClicked(position) },
                context,
                alphabet,
                wordWheelRecyclerView
            )
            // Word mode resets a horizontal layout manager and selects the raw index, not an
            // offset from startPosition.
            wordWheelRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            wordWheelRecyclerView.adapter = wordWheelAdapter
            wordWheelRecyclerView.setSelectedPosition(index)
        }

    }

}
