/*
 * Displays a list of HomeSection entries as glossary rows, each titled by looking up the section's
 * title through UiHelper.getStringByName. onBindViewHolder sets the lock and "new" icons and
 * attaches a click handler for the row. That handler passes clicks to onGlossaryItemClick. If
 * isAnonymousZeroFor is true for the section, the click goes to onLockedClick; otherwise it goes
 * to onItemClick with the row's current position. Clicks are dropped until setListener has been
 * called.
 */
package com.garvirio.emee.ui.glossarylist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.flags.isAnonymousZeroFor
import app.content.home.hasSectionTitle
import com.garvirio.core.entities.HomeSection
import com.garvirio.emee.util.utilities.UiHelper
import de.elsevier.pflegeapp.R

class GlossaryListAdapter(private val context: Context, private val glossaries : List<HomeSection>) : RecyclerView.Adapter<GlossaryViewHolder> () {
    /**
     * Stays null until setListener runs, and while it is null every row click is ignored.
     */
    private var listener : GlossaryItemListener? = null
    private fun onGlossaryItemClick(currentItem: HomeSection, holder: GlossaryViewHolder, view:View) {
        if (listener!= null) {
            // This is the same check that shows the lock icon during binding, so a row with the
            // lock icon reports onLockedClick without a position.
            if (isAnonymousZeroFor(currentItem.activated)) {
                listener?.onLockedClick()
            }
            else {
                // Position is read at click time rather than captured at bind, so it follows later
                // moves; the click is ignored while it is NO_POSITION during a pending update.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION)
                    listener!!.onItemClick(view, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlossaryViewHolder {
        val view= LayoutInflater.from(parent.context)
            .inflate(R.layout.item_glossary,parent,false)
        return GlossaryViewHolder(view)
    }

    override fun onBindViewHolder(holder: GlossaryViewHolder, position: Int) {
        val currentItem = glossaries[position]
        holder.titleText.text = UiHelper.getInstance()
            .getStringByName(context, currentItem.title)
        // Locked sections show only the lock icon; the "new" badge is checked for unlocked ones
        if (isAnonymousZeroFor(currentItem.activated)) {
            holder.lockIcon.visibility = View.VISIBLE
        }
        else {
            // Visibility is set explicitly because recycled holders may still show the icon from a
            // row bound earlier.
            holder.lockIcon.visibility = View.GONE
            if (hasSectionTitle(currentItem.title!!))
                holder.newIcon.visibility = View.VISIBLE
            else
                holder.newIcon.visibility = View.GONE
        }

        // Each bind replaces the holder's previous click listener, so the handler always holds the
        // item that is currently bound.
        holder.itemView.setOnClickListener {
            onGlossaryItemClick(currentItem,holder,it)
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setListener(listener: GlossaryItemListener){
        this.listener=listener
    }

    override fun getItemCount(): Int {
        return glossaries.size
    }
}
