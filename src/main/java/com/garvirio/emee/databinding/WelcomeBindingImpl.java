package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.elsevier.pflegeapp.R;

public class WelcomeBindingImpl extends WelcomeBinding {

    /**
     * No includes. frame_welcome is slot 1 and the root is slot 0, giving the count of 2 passed
     * below.
     */
    private static final ViewDataBinding.d sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_welcome, 1);
    }

    private long mDirtyFlags = -1;
    /**
     * Held here because WelcomeBinding exposes no root field.
     */
    private final ConstraintLayout root;

    public WelcomeBindingImpl(androidx.databinding.d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WelcomeBindingImpl(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        A(root);
        r();
    }

    /**
     * Clears own flags only.
     */
    @Override
    protected void h() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets flag value 2, so q reports true until h runs.
     */
    @Override
    public void r() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        x();
    }

}
