/*
 * NumberPicker whose text children are restyled as they are added. Each overridden addView first
 * lets the platform add the child, then calls styleView. That gives every TextView child 14sp,
 * single-line, end-ellipsized Roboto Light text in black and makes it non-focusable. Children that
 * are not TextViews are left unchanged. The two-argument constructor is the one used when the
 * picker is inflated from XML.
 */
package com.garvirio.emee.ui.misc.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import de.elsevier.pflegeapp.R;

public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * styleView only sets fixed values, so calling it more than once for the same child gives the
     * same result.
     */
    private void styleView(View child) {
        if (child instanceof TextView) {
            TextView textView = (TextView) child;
            child.setFocusable(false);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The font is loaded for each child that is styled.
            Typeface tf = ResourcesCompat.getFont(getContext(), R.font.roboto_light);
            textView.setTypeface(tf);
            textView.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        styleView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleView(child);
    }

}
