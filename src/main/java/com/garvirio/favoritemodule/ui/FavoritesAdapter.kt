/*
 * Binds each FavoriteItem in the list it was given to a FavoriteItemViewHolder and passes every
 * holder the same listener. The adapter never copies the list. Its owner changes the list in place
 * and must then call a notify method before rows update.
 */
package com.garvirio.favoritemodule.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.favoritemodule.data.model.FavoriteItem

class FavoritesAdapter(
    private val favoritesList: ArrayList<FavoriteItem>,
    private val onFavoriteItemClickListener: FavoriteItemListener
): RecyclerView.Adapter<FavoriteItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        parent.context
            .let { LayoutInflater.from(it) }
            .let { FavoriteItemViewHolder(it, parent) }

    override fun getItemCount() = favoritesList.size
    override fun onBindViewHolder(holder: FavoriteItemViewHolder, index: Int) {
        favoritesList[index].let { favorite ->
            holder.bind(favorite, onFavoriteItemClickListener)
        }
    }

}
