/*
 * Shows one favorite in a list row: the title is rendered from HTML, the category line is a label
 * keyed by the item's content type and id, and taps go to a FavoriteItemListener. A tap first asks
 * the favorite port whether the item's section or its parent category is locked, then calls
 * onLockedItemClick or onItemClick. A long press always calls onItemLongClick.
 */
package com.garvirio.favoritemodule.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import app.labels.Labels
import app.labels.R
import app.bridge.BridgePorts

import com.garvirio.favoritemodule.data.model.FavoriteItem

class FavoriteItemViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.item_favorite, parent, false)) {
    private var favoriteItemText: TextView = itemView.findViewById(R.id.txt_favorite_item)
    private var categoryText: TextView = itemView.findViewById(R.id.txt_favorite_category)
    private var itemRowView:View = itemView.findViewById(R.id.itemRow)

    fun bind(
        favorite: FavoriteItem,
        onFavoriteItemClickListener: FavoriteItemListener
    ) {
        // Flag 0 is legacy mode, so markup in the title shows as styled text rather than literal
        // tags.
        favoriteItemText.text = HtmlCompat.fromHtml(favorite.title, 0)
        // Type and id are joined with no separator; for example, type A and id 7 give the key
        // itemContentA7.
        categoryText.text = Labels.getLabel(
            BridgePorts.getAppContext(),
            "itemContent${favorite.contentType}${favorite.contentId}"
        )

        // Listeners are set again on every bind, so a recycled row always acts on the favorite it
        // now shows.
        itemRowView.setOnClickListener{
            onRowClick(favorite,onFavoriteItemClickListener,it)
        }
        itemRowView.setOnLongClickListener{
            onRowLongClick(onFavoriteItemClickListener,favorite,it)
        }


    }

    // Unavailable content or parent asks the listener to refresh instead of opening the item.
    private fun onRowClick(
        favorite: FavoriteItem,
        onFavoriteItemClickListener: FavoriteItemListener,
        it: View?
    ){
        val isLocked = (BridgePorts.getFavoritePort().isSectionLocked(favorite.contentId)
                || BridgePorts.getFavoritePort().isCategoryLocked(favorite.parentId))
        when(isLocked){
            true->{ onFavoriteItemClickListener.onLockedItemClick()

            }
            false->{ onFavoriteItemClickListener.onItemClick(favorite)

            }
        }

    }

    private fun onRowLongClick(
        onFavoriteItemClickListener: FavoriteItemListener,
        favorite: FavoriteItem,
        it: View?
    ): Boolean {
        onFavoriteItemClickListener.onItemLongClick(favorite)
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true
    }
}
