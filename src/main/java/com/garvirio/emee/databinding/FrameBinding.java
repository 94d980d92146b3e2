/*
 * Abstract binding for a layout with one FrameLayout; it exposes no fields and passes only the
 * root and the field count upward.
 */
package com.garvirio.emee.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {




    protected FrameBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final FrameLayout mainFrame
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
