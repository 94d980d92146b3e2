/*
 * Handles gestures on one check list row for the adapter. It paints the row's pressed background
 * on down and restores it on a tap or long press. A long press is reported to the adapter's
 * long-press listener; a single tap toggles the adapter's selection and rebinds all rows.
 */
package com.garvirio.checklistmodule.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import app.checklist.core.ColorIds;

class CheckListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CheckListAdapter adapter;
    final CheckListViewHolder holder;
    final int position;

    CheckListGestureListener(CheckListAdapter checkListAdapter, CheckListViewHolder holder, int position){
        adapter = checkListAdapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public boolean onDown(MotionEvent event) {
        holder.rowContainer.setBackgroundColor(ContextCompat.getColor(adapter.context, ColorIds.pressedBackground));
        return super.onDown(event);
    }
    @Override
    public void onLongPress(MotionEvent e) {
        holder.rowContainer.setBackgroundColor(ContextCompat.getColor(adapter.context, ColorIds.defaultBackground));
        // setLongPressListener must have been called on the adapter before a long press reaches
        // here.
        adapter.longPressListener.onLongPress(adapter.items.get(position));
        super.onLongPress(e);
    }
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        holder.rowContainer.setBackgroundColor(ContextCompat.getColor(adapter.context, ColorIds.defaultBackground));
        // Toggle: with row 2 selected, tapping row 2 sets -1 and collapses it, while tapping row 5
        // selects 5 and the full rebind collapses row 2.
        if (position == adapter.selectedPosition) {
            adapter.setSelectedPosition(-1);
        }else{
            adapter.setSelectedPosition(position);
        }
        adapter.selectionListener.onItemSelected(adapter.items.get(position));
        adapter.notifyDataSetChanged();
        return super.onSingleTapUp(e);
    }
}
