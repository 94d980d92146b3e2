/*
 * Adapter that feeds an AlphabetWheelRecyclerView an endless run of labels by cycling through a
 * list of strings. Each row is a centered LinearLayout holding a single TextView with the wheel
 * font. At bind time the label is colored by comparing its adapter position with the wheel's
 * selected position; the wheel then restyles the rows as it scrolls.
 */
package com.garvirio.engwheelcomponent_module;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

public class WheelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final AlphabetWheelRecyclerView wheelView;
    private final List<String> items;

    public WheelAdapter(Context context, List<String> items, AlphabetWheelRecyclerView wheelView) {
        this.context = context;
        this.items = items;
        this.wheelView = wheelView;
    }

    // Effectively endless so the wheel can keep scrolling around the items.
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WheelViewHolder mHolder = (WheelViewHolder) holder;
        // Wraps the position around the list; with 26 items, position 27 shows item 1. An empty
        // list makes the modulo throw ArithmeticException.
        mHolder.label.setText(items.get(position %  items.size()));
        updateItemColor(mHolder.label, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout linearLayout = new LinearLayout(parent.getContext());
        TextView label = new TextView(parent.getContext());
        label.setId(IdRes.idWheelItemText);
        // The 45 dp size applies only until the wheel's first restyle sets 30, 25, 20 or 39.
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 45);
        label.setTypeface(ResourcesCompat.getFont(context, FontRes.fontWheelLabel));

        linearLayout.addView(label);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setGravity(Gravity.CENTER);
        return new WheelViewHolder(linearLayout);
    }

    /**
     * Compares raw adapter positions, not list indexes, so with a selection of 27 only position 27
     * is active, not the other positions that show the same item.
     */
    public void updateItemColor(TextView label, int position) {

        int colorRes;
        if (wheelView.getSelectedPosition() == (position))
            colorRes = context.getResources().getColor(ColorRes.colorActive);
        else colorRes = context.getResources().getColor(ColorRes.colorInactive);
        label.setTextColor(colorRes);
    }

    /**
     * Expects itemView to be a ViewGroup whose first child is the TextView label.
     */
    protected static class WheelViewHolder extends RecyclerView.ViewHolder {

        protected TextView label;

        public WheelViewHolder(View itemView) {
            super(itemView);
            ViewGroup wrapper = (ViewGroup) itemView;
            label = (TextView) wrapper.getChildAt(0);
        }

    }
}
