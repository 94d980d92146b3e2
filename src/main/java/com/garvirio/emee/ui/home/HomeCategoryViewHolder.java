/*
 * Holds the views of one home category row, looked up once by id when the holder is created so
 * binding does not search the layout again.
 */
package com.garvirio.emee.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.elsevier.pflegeapp.R;

public class HomeCategoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public final so the adapter writes to them directly; findViewById leaves a field null if the
     * inflated layout lacks that id.
     */
    public final ImageView coverImage;
    public final ImageView lockIcon;
    public final ImageView newIndicator;
    public final TextView descriptionText;
    public final TextView subtitleText;
    public final ConstraintLayout container;

    public HomeCategoryViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.constraint_layout_home_item);
        subtitleText = itemView.findViewById(R.id.text_sub_title);
        descriptionText = itemView.findViewById(R.id.text_description);
        coverImage = itemView.findViewById(R.id.image_item);
        newIndicator = itemView.findViewById(R.id.image_new_indicator);
        View registerButton = itemView.findViewById(R.id.register_layout);
        lockIcon = itemView.findViewById(R.id.lock_icon);
    }
}
