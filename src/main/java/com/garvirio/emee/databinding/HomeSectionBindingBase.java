/*
 * Holds the section layout, its title and description text views, and the HomeSection variable
 * that subclasses read when binding; the views are fixed at construction, while section stays null
 * until a subclass sets it.
 */
package com.garvirio.emee.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvirio.core.entities.HomeSection;

public abstract class HomeSectionBindingBase extends ViewDataBinding {
    public final TextView descriptionView;
    public final ConstraintLayout sectionLayout;
    public final TextView titleView;
    protected HomeSection section;

    protected HomeSectionBindingBase(Object _bindingComponent
            , View _root, int _localFieldCount, ConstraintLayout sectionLayout
            , TextView titleView, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionLayout = sectionLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }


}
