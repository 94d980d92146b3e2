/*
 * Shows HomeSection titles as a RecyclerView list. Each title is a string resource name that
 * UiHelper resolves with the given context. Row clicks go to an optional ItemClickListener
 * together with the row's adapter position.
 */
package com.garvirio.emee.ui.survive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.core.entities.HomeSection;
import com.garvirio.emee.callback.ItemClickListener;
import com.garvirio.emee.util.utilities.UiHelper;

import de.elsevier.pflegeapp.R;

import java.util.List;

public class FachListAdapter extends RecyclerView.Adapter<FachItemViewHolder> {

    private List<HomeSection> sections;

    private  Context context;

    private   ItemClickListener itemClickListener;

    public FachListAdapter(Context context, List<HomeSection> sections) {

        this.context= context;
        this.sections = sections;

    }

    /**
     * getAdapterPosition is read at click time, so the value follows later changes to the list. It
     * is RecyclerView.NO_POSITION (-1) if the row is no longer bound.
     */
    private void onItemClicked(FachItemViewHolder holder, View view) {
        // Until setItemClickListener is called, clicks are ignored.
        if (itemClickListener != null)
            itemClickListener.onItemClick(view, holder.getAdapterPosition());

    }

    @Override
    public void onBindViewHolder(FachItemViewHolder holder, int position) {


        HomeSection section = sections.get(position);

        // For a null entry nothing is set, so a recycled holder keeps the text and click listener
        // from its earlier row.
        if (section != null) {
            holder.titleView.setText(UiHelper.getInstance().getStringByName(context, section.getTitle()));
            holder.itemView.setOnClickListener(sectionClick-> {
                onItemClicked(holder, sectionClick);

            });
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly.
        return sections.size();
    }

    @Override
    public FachItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View items = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fach, parent, false);

        return new FachItemViewHolder(items);
    }

    public void setItemClickListener(ItemClickListener itemClickListener){

        this.itemClickListener=itemClickListener;
    }
}
