/*
 * A ViewPager whose page swiping can be turned off, and which can show a list of bitmaps as one
 * ImageView page each. The only state is the swipeEnabled flag. setEnabled writes it, isEnabled
 * reads it, and both touch hooks check it before handing the event to the normal ViewPager code.
 */
package com.garvirio.emee.ui.misc.views.viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class CustomViewPager extends ViewPager {

    /**
     * Starts true, so a new pager swipes normally until setEnabled(false) is called.
     */
    boolean swipeEnabled = true;
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is false, this returns false without calling super, so the pager never
        // intercepts a drag and touches still reach the page's child views.
        return this.swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.swipeEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean isEnabled() {
        return swipeEnabled;
    }

    @Override
    public void setEnabled(boolean enable) {
        // Only the flag changes; super.setEnabled is not called, so the view keeps its normal
        // enabled state.
        swipeEnabled = enable;
    }

    /**
     * Shows the bitmaps as pages, one image each.
     */
    public void setImageBitmap(final List<Bitmap> bitmaps) {
        // The adapter reads the given list each time it is asked for a count or a page, so the
        // list's size decides how many pages exist.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return bitmaps.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so matching the
                // two by identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setImageBitmap(bitmaps.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }
}
