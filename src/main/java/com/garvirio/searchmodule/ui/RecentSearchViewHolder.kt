package com.garvirio.searchmodule.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.modules.search.R

/**
 * Provide a reference to the views for each data item.
 *
 */
class RecentSearchViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    // init the item view's items
    val mRecentItemText: TextView = itemView.findViewById(R.id.txt_recent_item)

    /**
     * Each lookup runs once per holder. A missing id in the inflated layout throws here, because
     * these properties are non-null.
     */
    val mCategoryText: TextView = itemView.findViewById(R.id.category_recent_item)

    val mDeleteIcon: ImageView = itemView.findViewById(R.id.icon_delete_history)

    /**
     * Row clicks go through this container, while the delete icon has its own listener.
     */
    val itemRow: ConstraintLayout = itemView.findViewById(R.id.itemRow)


}
