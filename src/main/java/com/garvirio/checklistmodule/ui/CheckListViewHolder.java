/*
 * Holds the views of one check list row, found once by id in the constructor. The adapter uses
 * them to set the title, swap the expanded and collapsed icons, fill the sub-items container and
 * attach touch handling to the row container.
 */
package com.garvirio.checklistmodule.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.checklist.ViewIds;

public class CheckListViewHolder extends RecyclerView.ViewHolder {
    ImageView collapsedIcon;
    ImageView expandedIcon;
    public TextView titleText;
    LinearLayout subItemsContainer;
    RelativeLayout rowContainer;
    public CheckListViewHolder(View v, Context mContext) {
        super(v);
        titleText = (TextView) v.findViewById(ViewIds.titleText);
        expandedIcon = (ImageView) v.findViewById(ViewIds.expandedIcon);
        collapsedIcon = (ImageView) v.findViewById(ViewIds.collapsedIcon);
        subItemsContainer = (LinearLayout) v.findViewById(ViewIds.subItemsContainer);
        rowContainer = (RelativeLayout) v.findViewById(ViewIds.rowContainer);
    }
}
