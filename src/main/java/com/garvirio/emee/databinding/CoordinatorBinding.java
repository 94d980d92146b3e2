/*
 * Abstract binding for a layout with no exposed views; it only hands the root and the field count
 * to ViewDataBinding.
 */
package com.garvirio.emee.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends ViewDataBinding {





    protected CoordinatorBinding(final Object bindingComponent, final View root, final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
