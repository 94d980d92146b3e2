/*
 * A RecyclerView that stores a selected position and notifies a listener. The position changes
 * only through setSelectedPosition, and this class does no scroll tracking or snapping of its own.
 */
package com.garvirio.engwheelcomponent_module;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class WordWheelRecyclerView extends RecyclerView {

    private int selectedPosition;

    private OnScrollWheelListener scrollWheelListener;

    public WordWheelRecyclerView(Context context) {
        this(context, null);
    }

    public WordWheelRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordWheelRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Fixed size tells RecyclerView that adapter changes do not alter this view's own
        // dimensions.
        this.setHasFixedSize(true);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnScrollWheelListener(OnScrollWheelListener listener) {
        this.scrollWheelListener = listener;
    }

    /**
     * Notifies the listener on every call with smoothly=true, even when the position is unchanged.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;

        if(scrollWheelListener != null) {
            scrollWheelListener.onPositionChanged(selectedPosition, true);
        }

    }

}
