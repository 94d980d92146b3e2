package com.garvirio.searchmodule.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.modules.search.R
import app.modules.search.SearchNavigator
import app.search.ItemClickListener
import app.modules.search.util.SearchClickLogger
import app.search.SearchTextFormatter
import com.garvirio.searchmodule.data.model.RecentSearchItem

/**
 * Adapter class that provides history data to a [RecyclerView] and initializes the view holders
 *
 *
 * @param recentSearchItems data models to be displayed in the recycler view
 */
class RecentSearchAdapter(val context: Context, recentSearchItems: List<RecentSearchItem>) : RecyclerView.Adapter<RecentSearchViewHolder>() {

    /**
     * This stays null until setOnItemClickListener is called. Clicks before then do nothing
     * because of the safe calls.
     */
    private var listener: ItemClickListener? = null

    /**
     * Only updateRecentSearchItems replaces this list, so a full refresh always follows a change.
     */
    var recentSearchItems: List<RecentSearchItem> = recentSearchItems
        private set

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {

        // Titles are parsed as HTML, so markup in them shows as styled text rather than literal
        // tags.
        holder.mRecentItemText.text = HtmlCompat.fromHtml(recentSearchItems[position].title, HtmlCompat.FROM_HTML_MODE_LEGACY)


        // The resource name is built by joining parts, so contentType "A" and contentSubType "B"
        // look up "itemContentAB".
        holder.mCategoryText.text = SearchTextFormatter.getInstance().getStringByName(context, "itemContent" + recentSearchItems[position].contentType + recentSearchItems[position].contentSubType)
        // action that will be triggered when the respective views are clicked
        holder.mDeleteIcon.setOnClickListener { view ->
            listener?.onItemClick(view, holder.adapterPosition)
        }


        holder.itemRow.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            SearchClickLogger.getInstance().logClick(context, view)
            // An unavailable subtype or type only triggers onLockedItemClick. Navigation and the item
            // click callback are both skipped.
            if (SearchNavigator.getInstance().isUnavailable(recentSearchItems[currentPosition].contentSubType) || SearchNavigator.getInstance().isTypeUnavailable(recentSearchItems[currentPosition].type)) {
                listener?.onLockedItemClick()
            } else {
                SearchNavigator.getInstance().handleSelection(context, recentSearchItems[currentPosition].contentSubType)
                // The callback runs after navigation has been handled and gets the holder's
                // current adapter position.
                listener?.onItemClick(view, holder.adapterPosition)
            }
        }
    }

    // Inflates the item layout and passes it to the ViewHolder constructor
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {

        val recentCardView = LayoutInflater.from(context).inflate(R.layout.recent_item,
                parent, false)
        return RecentSearchViewHolder(recentCardView)
    }


    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }


    fun updateRecentSearchItems(updatedRecentSearchedItems: List<RecentSearchItem>) {
        recentSearchItems = updatedRecentSearchedItems
        // The whole list is replaced, not merged, and every visible row is rebound.
        notifyDataSetChanged()
    }


    // counts the number of elements required from the array data model
    override fun getItemCount(): Int {
        return recentSearchItems.size
    }
}
