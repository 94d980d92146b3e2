/*
 * Binds a list of home categories to recycler rows inflated from the item layout. Each row shows
 * texts and a cover image looked up by resource name, plus a new-indicator and a lock icon. Row
 * clicks go through onCategoryClick, which routes categories passing ActivationKt.isAnonymousZero
 * (the same test that shows the lock icon) to the click listener's onRetry and all others to its
 * onCategoryClick. setCategories swaps the list, refreshes every row and then notifies the
 * data-change listener, so both listeners must be set before rows are clicked or data is replaced.
 */
package com.garvirio.emee.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.core.entities.UserInformation;
import com.garvirio.core.entities.fromrelations.CompleteHomeCategory;
import com.garvirio.emee.callback.CategoryClickListener;
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.util.utilities.UiHelper;

import de.elsevier.pflegeapp.R;

import app.content.flags.ActivationKt;
import app.content.source.SessionRepositoryHolder;
import app.content.home.HomeCategoryQueriesKt;

import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryViewHolder> {


    /**
     * May be null, in which case getItemCount reports zero rows; individual entries may also be
     * null and are bound as blank rows.
     */
    private List<CompleteHomeCategory> categories;
    /**
     * Stays null until setClickListener is called; onCategoryClick dereferences it without a
     * check.
     */
    private CategoryClickListener clickListener;
    private Context context;
    /**
     * Must be set before setCategories, which calls it unconditionally.
     */
    private CategoryDataListener dataChangeListener;


    /**
     * Takes a raw List, so element types are unchecked here; an element that is not a
     * CompleteHomeCategory fails with a ClassCastException only when its row is bound.
     */
    public HomeCategoryAdapter(Context context, List categories) {
        this.context = context;
        this.categories = categories;
    }


    @Override
    public HomeCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemview = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_home, parent, false);
        return new HomeCategoryViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(HomeCategoryViewHolder holder, int position) {
        CompleteHomeCategory category = categories.get(position);
        // Null or hidden (hidden != 0) entries are bound empty: texts, image and icons are
        // cleared and the click listener is removed.
        if (category != null && category.getHomeCategory().getHidden() == 0) {
            holder.subtitleText.setText(UiHelper.getInstance().getStringByName(context,
                    category.getHomeCategory().getDescription()));
            holder.descriptionText.setText(UiHelper.getInstance().getStringByName(context,
                    category.getHomeCategory().getSubDescription()));
            holder.coverImage.setImageResource(UiHelper.getInstance().getDrawableId(context,
                    category.getHomeCategory().getCoverImage()));
            UserInformation information = SessionRepositoryHolder.getSessionRepository().getUser();
            // The indicator needs both a match against the revision title string, with the flag
            // argument true on any launch after the first install, and a signed-in session user;
            // otherwise it is hidden so recycled rows don't keep it.
            if (HomeCategoryQueriesKt.isCategoryMatched(category,
                    !SharedPreferenceRepository.getInstance(context).isFirstTimeInstall(),
                    context.getResources().getString(R.string.title_revision)) && information != null) {
                holder.newIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.newIndicator.setVisibility(View.GONE);
            }

            // Same activation test as onCategoryClick, so the lock icon marks exactly the rows
            // whose clicks are sent to onRetry.
            if (ActivationKt.isAnonymousZero(category.getHomeCategory().getActivated())) {
                holder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                holder.lockIcon.setVisibility(View.GONE);
            }

            // The lambda captures this position's category; rebinding a recycled holder replaces
            // the listener, so clicks never reach a stale item.
            holder.container.setOnClickListener(v -> onCategoryClick(category, v));
        } else {
            holder.subtitleText.setText(null);
            holder.descriptionText.setText(null);
            holder.coverImage.setImageDrawable(null);
            holder.newIndicator.setVisibility(View.GONE);
            holder.lockIcon.setVisibility(View.GONE);
            holder.container.setOnClickListener(null);
        }

    }

    private void onCategoryClick(CompleteHomeCategory category, View v) {
        if (ActivationKt.isAnonymousZero(category.getHomeCategory().getActivated())) {
            clickListener.onRetry();
        } else {
            clickListener.onCategoryClick(v, category);
        }
    }

    public void setClickListener(CategoryClickListener categoryClickListener) {
        this.clickListener = categoryClickListener;
    }

    public void setDataChangeListener(CategoryDataListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * notifyDataSetChanged rebinds all visible rows before the data listener runs; passing null is
     * accepted and shows an empty list.
     */
    public void setCategories(List<CompleteHomeCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
        dataChangeListener.onDataChanged();
    }

    @Override
    public int getItemCount() {
        // Guards the null list case so RecyclerView sees zero items instead of a
        // NullPointerException.
        if (categories != null) {
            return categories.size();
        }
        return 0;
    }
}
