/*
 * A RecyclerView that works as a snapping wheel along one axis, laying items out with a
 * LinearLayoutManager. On every scroll it restyles and scales its children, so the child nearest
 * the middle looks selected. When scrolling stops, it scrolls that child to the exact center and
 * reports its adapter position to the OnScrollWheelListener. A tap on any other child is turned
 * into a smooth scroll that centers that child. The scroll listener and the touch dispatch share
 * the flags snapPending, userDragging, scrollState and lastTouchTime, and setOrientation must run
 * before anything else, because it creates the helper and the layout manager.
 */
package com.garvirio.engwheelcomponent_module;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AlphabetWheelRecyclerView extends RecyclerView {

    /**
     * Its queue is cleared on detach, so nothing posted to it runs after the view leaves the
     * window.
     */
    private final Handler handler = new Handler();
    LinearLayoutManager layoutManager;
    /**
     * When true, the next IDLE state snaps to the center child, and taps are not turned into
     * center scrolls.
     */
    private boolean snapPending = false;
    /**
     * Set when scrolling enters SETTLING and cleared at IDLE, so it marks a fling in progress
     * rather than a finger drag.
     */
    private boolean userDragging = false;
    private int scrollState = 0;
    /**
     * Time in milliseconds of the last event passed to dispatchTouchEvent, used to detect events
     * less than 20 ms apart.
     */
    private long lastTouchTime = 0;
    /**
     * The last reported adapter position, starting at 0; notifySelectionChanged compares against
     * it so that only real changes are reported.
     */
    private int selectedPosition;
    private Orientation orientation = Orientation.HORIZONTAL;
    private AlphabetWheelRecyclerView.OrientationHelper orientationHelper;

    private OnScrollWheelListener scrollWheelListener;

    public AlphabetWheelRecyclerView(Context context) {
        this(context, null);
    }

    public AlphabetWheelRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphabetWheelRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Uses the system display density and truncates the result; for example, 56 dp at density 2.75
     * gives 154 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private void initListeners() {
        final ViewTreeObserver rcvTreeObserver = getViewTreeObserver();
        rcvTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Drives snapping. A drag marks a snap as pending, a fling sets userDragging, and IDLE
        // centers the nearest child and reports the selection.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case SCROLL_STATE_DRAGGING:
                        if (!userDragging) {
                            snapPending = true;
                        }
                        break;
                    // A snap scroll starts a new DRAGGING/SETTLING/IDLE cycle, which ends once the
                    // center child sits exactly on the center.
                    case SCROLL_STATE_IDLE:
                        if (snapPending) {
                            smoothScrollToView(getCenterView());
                        }
                        snapPending = false;
                        userDragging = false;
                        // A ratio above 0 means the center child is still off the middle, so it is
                        // centered again even when no snap was pending.
                        if (getCenterView() != null && getDistanceRatio(getCenterView()) > 0) {
                            smoothScrollToView(getCenterView());
                        }
                        notifySelectionChanged();
                        break;
                    case SCROLL_STATE_SETTLING:
                        userDragging = true;
                        break;
                }
                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Restyling runs on every scroll frame, so sizes and scales follow the motion
                // continuously.
                updateChildStyles();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Returns the child whose center on the active axis is nearest to the given coordinate, or
     * null when there are no children. With a center of 540 and child centers at 400 and 560, the
     * distances are -140 and 20, so the second child wins. On a tie the earlier child is kept, and
     * a child is taken only if its distance is below 9999 px.
     */
    private View findChildNearest(int center) {
        if (getChildCount() <= 0) {
            return null;
        }

        int minDistance = 9999;

        View view = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distanceToCenter = (int) orientationHelper.getCenter(child) - center;
            if (Math.abs(distanceToCenter) < Math.abs(minDistance)) {
                minDistance = distanceToCenter;
                view = child;
            }
        }
        return view;
    }

    /**
     * Absolute distance from the view center, divided by the view center plus the child size. With
     * a width of 1080 (c=540) and a 150 px child centered at 690, the ratio is 150/690 ≈ 0.217.
     */
    private float getDistanceRatio(View child) {
        float c = (float) getCenterLocation();
        float t = orientationHelper.getCenter(child);
        return (Math.max(c, t) - Math.min(c, t)) / (c + (float) orientationHelper.getSize(child));
    }

    /**
     * Positive when the child lies right of or below the middle; the sign is passed straight to
     * smoothScrollByOffset.
     */
    private int getOffsetFromCenter(View child) {
        return (int) orientationHelper.getCenter(child) - getCenterLocation();
    }

    private void init() {
        setHasFixedSize(true);
        // Runs before initListeners, because the listeners rely on orientationHelper and the
        // layout manager that setOrientation creates.
        setOrientation(orientation);
        initListeners();
    }

    private void notifySelectionChanged() {
        View centerView = getCenterView();
        int currentSelectedPosition = getChildAdapterPosition(centerView);
        // The listener is told only when the centered position differs from the stored one, and it
        // always gets smoothly=false.
        if (currentSelectedPosition != selectedPosition) {
            selectedPosition = currentSelectedPosition;
            if (scrollWheelListener != null) {
                // Scroll-driven changes report smoothly=false.
                scrollWheelListener.onPositionChanged(selectedPosition, false);
            }
        }
    }

    private void smoothScrollToView(View view) {
        if (view == null) {
            return;
        }
        // Stopping first makes the new scroll replace any fling in progress; for a child centered
        // at 690 with a center of 540, it scrolls by 150.
        stopScroll();
        int offsetToScroll = getOffsetFromCenter(view);
        if (offsetToScroll != 0) {
            smoothScrollByOffset(offsetToScroll);
        }
    }

    /**
     * Each child is assumed to be a LinearLayout whose first child is a TextView, as WheelAdapter
     * builds them.
     */
    private void updateChildStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            View v = findChildNearest(getCenterLocation());

            if (child == v) {
                // The center child becomes 56x56 dp with the active color, at text size 39 for
                // "0-9", 25 for the special label and 30 otherwise. Other children become 45x56 dp
                // with the inactive color, at size 20 for the special label and 30 otherwise.
                LinearLayout linearLayout = (LinearLayout) child;
                if (linearLayout != null) {
                    TextView selectedTextView = (TextView) linearLayout.getChildAt(0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(56), dpToPx(56));
                    selectedTextView.setLayoutParams(params);
                    selectedTextView.setGravity(Gravity.CENTER);
                    selectedTextView.setTextColor(getResources().getColor(ColorRes.colorActive));
                    int textSize;
                    if (selectedTextView.getText().toString().equals("0-9")) {
                        textSize = 39;
                    } else if (selectedTextView.getText().toString().equals(getResources().getString(StringRes.stringSpecialLabel))) {
                        textSize = 25;
                    } else {
                        textSize = 30;
                    }
                    selectedTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                }
            } else {
                LinearLayout linearLayout = (LinearLayout) child;
                if (linearLayout != null) {
                    TextView unselectedTextView = (TextView) linearLayout.getChildAt(0);
                    LinearLayout.LayoutParams paramsX = new LinearLayout.LayoutParams(dpToPx(45), dpToPx(56));
                    unselectedTextView.setLayoutParams(paramsX);
                    unselectedTextView.setGravity(Gravity.CENTER);
                    unselectedTextView.setTextColor(getResources().getColor(ColorRes.colorInactive));
                    int textSize;
                    if (unselectedTextView.getText().toString().equals(getResources().getString(StringRes.stringSpecialLabel))) {
                        textSize = 20;
                    } else {
                        textSize = 30;
                    }
                    unselectedTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                }
            }

            // Children shrink the farther they are from the center.
            float midpointOffset = (float) getDistanceRatio(child);
            // A ratio of 0 gives scale 1, and a ratio of 0.217 gives 1 - 0.99 × 0.217 ≈ 0.785.
            float scale = 1.0f - 0.99F * midpointOffset;
            if (child != null) {
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        }
    }

    /**
     * Half the measured size on the active axis, rounded down, so 1081 gives 540; it is 0 before
     * the first measure.
     */
    private int getCenterLocation() {
        int parentSize = orientation == Orientation.VERTICAL ? getMeasuredHeight() : getMeasuredWidth();
        return parentSize / 2;
    }

    private View getCenterView() {
        int centerLocation = getCenterLocation();

        return findChildNearest(centerLocation);
    }

    public void smoothScrollByOffset(int dx) {
        if (orientation == Orientation.VERTICAL) {
            super.smoothScrollBy(0, dx);
        } else {
            super.smoothScrollBy(dx, 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        long currentTime = System.currentTimeMillis();
        // Events less than 20 ms apart while a fling flag is set during a drag mark a snap as
        // pending.
        if (userDragging && scrollState == SCROLL_STATE_DRAGGING && currentTime - lastTouchTime < 20) {
            snapPending = true;
        }
        lastTouchTime = currentTime;

        float touchPoint = orientation == Orientation.VERTICAL ? ev.getY() : ev.getX();
        View view = findChildNearest((int) touchPoint);
        // On release over a child that is not centered, with no snap pending, the event is
        // consumed and that child is scrolled to the center.
        if (!snapPending && ev.getAction() == MotionEvent.ACTION_UP && view != getCenterView()) {
            smoothScrollToView(view);
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float touchPoint = orientation == Orientation.VERTICAL ? event.getY() : event.getX();
        View view = findChildNearest((int) touchPoint);
        // Every event that lands off the center child is intercepted, so item views never receive
        // those touches.
        if (view != getCenterView()) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setOnScrollWheelListener(OnScrollWheelListener listener) {
        this.scrollWheelListener = listener;
    }

    /**
     * Replaces the helper and the layout manager together, so both always use the same axis.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        orientationHelper = new AlphabetWheelRecyclerView.OrientationHelper(orientation);
        this.layoutManager = new LinearLayoutManager(getContext(), this.orientation.getValue(), false);
        setLayoutManager(layoutManager);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Places the item three positions earlier (or the first item) at the leading edge, leaving
        // the target fourth from that edge when possible. The listener gets smoothly=true.
        this.layoutManager.scrollToPositionWithOffset(Math.max(0, position - 3), 0);
        if (scrollWheelListener != null) {
            scrollWheelListener.onPositionChanged(selectedPosition, true);
        }
    }

    /**
     * Each value carries the LinearLayoutManager orientation constant that setOrientation passes
     * to the layout manager.
     */
    public enum Orientation {
        HORIZONTAL(LinearLayoutManager.HORIZONTAL),
        VERTICAL(LinearLayoutManager.VERTICAL);

        int value;

        Orientation(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Maps a child's start, size and center to the x or y axis, so the wheel's math works the same
     * either way.
     */
    private static class OrientationHelper {
        private final AlphabetWheelRecyclerView.Orientation orientation;

        public OrientationHelper(AlphabetWheelRecyclerView.Orientation orientation) {
            this.orientation = orientation;
        }

        /**
         * For example, a child starting at 615 that is 150 px wide has its center at 690.
         */
        public float getCenter(View child) {
            return getStart(child) + (float) getSize(child) / 2;
        }

        /**
         * getX/getY include translation, so positions reflect the child as it is drawn.
         */
        public float getStart(View child) {
            float start;
            if (orientation == Orientation.VERTICAL) start = child.getY();
            else start = child.getX();
            return start;
        }

        public int getSize(View child) {
            int size;
            if (orientation == Orientation.VERTICAL) size = child.getHeight();
            else size = child.getWidth();
            return size;
        }
    }
}
