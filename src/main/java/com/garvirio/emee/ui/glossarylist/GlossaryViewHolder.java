/*
 * Holds one glossary row's title text and two icons. They are looked up once in the constructor,
 * so the adapter can bind rows without searching the item layout again.
 */
package com.garvirio.emee.ui.glossarylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.elsevier.pflegeapp.R;

public class GlossaryViewHolder extends RecyclerView.ViewHolder {
    public ImageView lockIcon;
    public ImageView newIcon;
    public TextView titleText;

    public GlossaryViewHolder(@NonNull View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.txt_title_glossary);
        lockIcon = itemView.findViewById(R.id.lock_icon);
        newIcon = itemView.findViewById(R.id.new_icon);
    }
}
