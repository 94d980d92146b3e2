package com.garvirio.emee.ui.misc.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off. setEnabled and isEnabled read and write only
 * swipeEnabled and never change the view's own enabled state.
 */
public class CustomViewPager extends ViewPager {

    boolean swipeEnabled = true;
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, touches are never intercepted, so child views still get them.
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
        swipeEnabled = enable;
    }
}
