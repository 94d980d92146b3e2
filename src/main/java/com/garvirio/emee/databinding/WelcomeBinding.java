/*
 * Abstract binding for a welcome layout with one FrameLayout; it keeps no view fields and forwards
 * only the root and the field count to ViewDataBinding.
 */
package com.garvirio.emee.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WelcomeBinding extends ViewDataBinding {





    protected WelcomeBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final FrameLayout frameWelcome
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
