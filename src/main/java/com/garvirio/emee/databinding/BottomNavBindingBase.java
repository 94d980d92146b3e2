/*
 * Holds the five views of the bottom navigation layout as public final fields, assigned once from
 * the arguments a concrete binding casts out of its mapped views, while the local field count goes
 * straight to ViewDataBinding.
 */
package com.garvirio.emee.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomNavBindingBase extends ViewDataBinding {
    public final ImageView favoriteNav;
    public final ImageView homeNav;
    public final ConstraintLayout rootLayout;
    public final ImageView searchNav;
    public final ImageView settingNav;

    /**
     * Argument order must match the casts in the subclass constructor, which passes slot 4 as
     * favoriteNav and slot 1 as homeNav.
     */
    protected BottomNavBindingBase(Object _bindingComponent
            , View _root, int _localFieldCount, ImageView favoriteNav
            , ImageView homeNav, ConstraintLayout rootLayout
            , ImageView searchNav, ImageView settingNav) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteNav = favoriteNav;
        this.homeNav = homeNav;
        this.rootLayout = rootLayout;
        this.searchNav = searchNav;
        this.settingNav = settingNav;
    }

}
