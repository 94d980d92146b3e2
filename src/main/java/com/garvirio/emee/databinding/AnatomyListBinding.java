/*
 * Abstract binding for a layout with a RecyclerView and an included anatomy toolbar; subclasses
 * pass both views in, and the toolbar binding is exposed as a public field.
 */
package com.garvirio.emee.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AnatomyListBinding extends ViewDataBinding {



    public final AnatomyToolbarBinding toolbar;


    protected AnatomyListBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final RecyclerView recyclerviewListSectionAnatomy
        , final AnatomyToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

}
