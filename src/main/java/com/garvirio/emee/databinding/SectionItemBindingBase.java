/*
 * Keeps the root layout, icon and title views of a section row as public final fields, plus the
 * section and visibility-flag variables that the concrete binding sets in setVariable and reads in
 * executeBindings.
 */
package com.garvirio.emee.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvirio.core.entities.Section;

public abstract class SectionItemBindingBase extends ViewDataBinding {
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    /**
     * Both variables start null; the subclass treats a null flag as false and a null section as no
     * title.
     */
    protected Section section;
    protected Boolean visibleFlag;

    protected SectionItemBindingBase(Object _bindingComponent
            , View _root, int _localFieldCount, ImageView arrowRight
            , ConstraintLayout rootLayout, LinearLayout dividerBottom
            , ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
    }


}
