/*
 * Shows a list of Section rows in a RecyclerView where at most one row, the one at
 * selectedPosition, is expanded to show two levels of child sections. Each bind attaches a fresh
 * gesture detector to the row. Its listener changes selectedPosition on a tap and calls
 * notifyDataSetChanged, so every row is rebound: the old row collapses and the new one expands.
 * Child sections are fetched from the check list builder at bind time and rendered through
 * addSectionRecursive, using the inflater saved when a holder was created.
 */
package com.garvirio.checklistmodule.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.checklist.CheckListModuleIntegrationKt;
import app.checklist.core.ColorIds;
import app.checklist.core.FontIds;
import app.checklist.LayoutIds;
import app.checklist.model.Section;
import app.checklist.model.mapping.PFContentUtilityKt;

import java.util.ArrayList;
import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListViewHolder> {
    final Context context;
    /**
     * -1 means no row is expanded; any other value is the adapter position of the single expanded
     * row.
     */
    int selectedPosition = -1;
    List<Section> items;
    final SelectionListener selectionListener;
    /**
     * Saved in inflateViewHolder and used by bindItem to render sub-sections, so a holder must be
     * created before any expanded bind; RecyclerView creates holders before binding them.
     */
    private LayoutInflater inflater;
    LongPressListener longPressListener;
    public CheckListAdapter(Context context, List<Section> items, SelectionListener selectionListener) {
        this.context = context;
        this.items = items;
        this.selectionListener = selectionListener;
    }

    /**
     * Replaces the whole list and rebinds every row; selectedPosition is kept, so it then refers
     * to whatever Section sits at that index in the new list.
     */
    void setItems(List<Section> items){
        this.items =items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    int getSelectedPosition(){
        return selectedPosition;
    }
    /**
     * Index of item in the current list, as the check list builder's getSectionIndex computes it.
     */
    int findPosition(Section item){
        return CheckListModuleIntegrationKt.getCheckListBuilder().getSectionIndex(items, item);
    }
    public void bindItem(final CheckListViewHolder holder, int position) {
        holder.titleText.setText(items.get(position).getTitle());
        setupTouchListener(holder, position);
        if (position == selectedPosition) {
            holder.expandedIcon.setVisibility(View.VISIBLE);
            holder.collapsedIcon.setVisibility(View.GONE);
            holder.subItemsContainer.setVisibility(View.VISIBLE);
            holder.titleText.setTypeface(ResourcesCompat.getFont(context, FontIds.selectedTitle), Typeface.NORMAL);
            // Holders are recycled, so views left from an earlier bind are cleared before the
            // children are rendered again.
            holder.subItemsContainer.removeAllViews();
            List<Section> strings = new ArrayList<>();
            // Load two levels of children for the expanded section before rendering them
            for (Section checkListSection: new ArrayList<>(CheckListModuleIntegrationKt.getCheckListBuilder().getItemsForSection(items.get(position).getId().intValue()))){
                checkListSection.setSections(CheckListModuleIntegrationKt.getCheckListBuilder().getItemsForSection(checkListSection.getId()));
                strings.add(checkListSection);
            }
            // The section at position gets the freshly loaded children, replacing any it held,
            // before addSectionRecursive walks them starting at depth 0.
            items.get(position).setSections(strings);
            PFContentUtilityKt.addSectionRecursive(items.get(position), 0, inflater, holder.subItemsContainer);
        } else {
            // Only clears when a recycled holder still carries sub-views from an expanded bind.
            if (holder.subItemsContainer.getChildCount() > 0) {
                holder.subItemsContainer.removeAllViews();
            }
            holder.titleText.setTypeface(ResourcesCompat.getFont(context, FontIds.defaultTitle), Typeface.NORMAL);
            holder.subItemsContainer.setVisibility(View.GONE);
            holder.expandedIcon.setVisibility(View.GONE);
            holder.collapsedIcon.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Creates a row from LayoutIds.checkListItem and keeps an inflater from the parent's context
     * for later sub-section rendering.
     */
    public CheckListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.checkListItem, parent, false);
        return new CheckListViewHolder(view, context);
    }

    void setLongPressListener(LongPressListener longPressListener){
        this.longPressListener = longPressListener;
    }

    void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener(final CheckListViewHolder holder, final int position) {
        final GestureDetector gestureDetector = new GestureDetector(context, new CheckListGestureListener(CheckListAdapter.this, holder, position));
        View.OnTouchListener gestureListener = (v, event) -> {
            gestureDetector.onTouchEvent(event);
            // Cancel and up both restore the default background that onDown changed to the pressed
            // colour, covering gestures that end without a tap or long press.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                holder.rowContainer.setBackgroundColor(ContextCompat.getColor(context, ColorIds.defaultBackground));
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                holder.rowContainer.setBackgroundColor(ContextCompat.getColor(context, ColorIds.defaultBackground));
            }
            v.invalidate();
            // Returning false leaves the event unconsumed, so the row's own touch handling still
            // runs.
            return false;
        };
        holder.rowContainer.setOnTouchListener(gestureListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckListViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public CheckListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
