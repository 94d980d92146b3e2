package com.garvirio.searchmodule.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res.layout.ScreenIds;
import app.res.layout.SettingsPorts;
import app.search.ItemClickListener;
import app.search.SearchTextFormatter;

import com.garvirio.searchmodule.data.model.SearchItem2;

import java.util.List;

/**
 * Adapter class for binding search data to recycler list when searching
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {


    private final Context context;
    private List<SearchItem2> items;
    private ItemClickListener clickListener;
    private String query;

    /**
     * Adapter class constructor
     * @param context app context
     * @param items list of search result items
     */
    public SearchResultAdapter(Context context, List<SearchItem2> items) {
        super();
        this.context = context;
        this.items = items;
        // Starts as "" so binding never sees a null query before the first updateItems call.
        query = "";
    }

    /**
     * Logic for binding information to the view holder
     * @param holder view holder for the item adapter
     * @param position position the item appears within the list
     */
    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {

        SearchItem2 item = items.get(position);
        // Utility parse to handle formatting within the text
        holder.titleView.setText(HtmlCompat.fromHtml(item.getTitle(),0));
        if (item != null) {
            // Spans are applied only for a non-empty query no longer than the title: query "card"
            // with title "ECG" is skipped.
            if (query != null && !query.isEmpty() && item.getTitle().length() >= query.length()) {

                SearchTextFormatter.getInstance().applyTwoFontSpans(context, holder.titleView, item.getTitle(), query);

            }
        }

        // The content key is concatenated with no separator: content type 2 and sub type 5 give
        // "itemContent25".
        holder.contentView.setText(SettingsPorts.navigationPort.getStringByName(context, "itemContent" + item.getContentType() + item.getContentSubType()));
        // The lambda captures this item, and the holder position is read when the click happens.
        holder.itemView.setOnClickListener(view -> onItemClick(item, holder, view));

    }

    /**
     * Inflate the layout needed by the adapter for each of the view cells
     * @param parent parent recycler view
     * @param viewType view type for the item
     * @return new view holder inflated with the layout
     */
    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate the view (row item for the content)
        View view = LayoutInflater.from(parent.getContext()).inflate(ScreenIds.screenAltId, parent, false);

        return new SearchResultViewHolder(view);

    }

    /**
     * Helper method to set the item click listener from another class
     * @param listener click listener to set
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Update the items within the search result list
     * @param items list of new search items
     * @param query reference query for text formatting
     */
    public void updateItems(List<SearchItem2> items, String query) {
        // Keeps the given list reference rather than a copy, then refreshes.
        this.items = items;
        this.query = query;
        notifyDataSetChanged();
    }

    /**
     * Total number of items in the list
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Handles the behavior when a specific list item is clicked within the recycler view
     * @param item clicked list item
     * @param holder holder for the list item
     * @param view selected list item
     */
    private void onItemClick(SearchItem2 item, SearchResultViewHolder holder, View view) {
        // Without a listener, clicks are ignored.
        if (clickListener != null) {
            // A locked sub type or a restricted type goes to onLockedItemClick instead of opening. The
            // open is recorded only on the other path, before the listener runs.
            if (SettingsPorts.navigationPort.isSectionLocked(item.getContentSubType()) || SettingsPorts.navigationPort.isCategoryLocked(item.getType())) {
                clickListener.onLockedItemClick();
            } else {

                SettingsPorts.navigationPort.clearSectionTitleFlag(context, item.getContentSubType());
                clickListener.onItemClick(view, holder.getAdapterPosition());
            }
        }
    }


}
