/*
 * Abstract binding whose only exposed member is an included full screen image binding, which the
 * subclass passes in and which is stored as a public field.
 */
package com.garvirio.emee.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentFullImageBinding extends ViewDataBinding {


    public final FullScreenImageBinding fullScreenImage;


    protected ContentFullImageBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final FullScreenImageBinding fullScreenImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fullScreenImage = fullScreenImage;
    }

}
