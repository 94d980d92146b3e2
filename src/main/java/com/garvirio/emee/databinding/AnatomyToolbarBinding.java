/*
 * Abstract binding for the anatomy toolbar layout, built from a back icon, an info icon, a title
 * and the root ConstraintLayout; of these, only the root layout is exposed, as the public field
 * root.
 */
package com.garvirio.emee.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AnatomyToolbarBinding extends ViewDataBinding {


    public final ConstraintLayout root;


    protected AnatomyToolbarBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ImageView iconBackAnatomy
        , final ImageView iconInfoAnatomy
        , final TextView titleAnatomy
        , final ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
    }

}
