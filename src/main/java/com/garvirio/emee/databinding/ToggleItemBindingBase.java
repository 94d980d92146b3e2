/*
 * Holds the root layout, icon, title and badge views of a toggle row as public final fields, with
 * the label and two Boolean flags that the concrete binding sets through setVariable and reads in
 * executeBindings.
 */
package com.garvirio.emee.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleItemBindingBase extends ViewDataBinding {
    public final ImageView badgeView;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    protected String label;
    protected Boolean primaryFlag;
    protected Boolean secondaryFlag;

    /**
     * The subclass passes views in slot order 4, 0, 5, 3, 1, 2, so the icon comes from slot 3, the
     * title from slot 1 and the badge from slot 2.
     */
    protected ToggleItemBindingBase(Object _bindingComponent
            , View _root, int _localFieldCount, ImageView arrowRight
            , ConstraintLayout rootLayout, LinearLayout dividerBottom
            , ImageView iconView, TextView titleView, ImageView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.badgeView = badgeView;
    }


}
