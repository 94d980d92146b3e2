package com.garvirio.searchmodule.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.search.core.ViewIds;

/**
 * Basic class of holding the views that appear within the result list item
 */
class SearchResultViewHolder extends RecyclerView.ViewHolder {

    final TextView titleView;
    final TextView contentView;

    /**
     * Both views are looked up once here, so binding a row does not search the view tree again.
     */
    SearchResultViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(ViewIds.itemTitle);
        contentView = itemView.findViewById(ViewIds.itemContent);
    }
}
