/*
 * Keeps the title TextView of one item_fach row, looked up once when the holder is created instead
 * of on every bind.
 */
package com.garvirio.emee.ui.survive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.elsevier.pflegeapp.R;

public class FachItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public FachItemViewHolder(View view) {

        super(view);

        titleView = view.findViewById(R.id.txt_title_fach);


    }
}
