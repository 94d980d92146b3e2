/*
 * Concrete binding for a CoordinatorLayout root that includes one child layout, bound as
 * FullScreenImageBinding. It has no variables, so its work is bookkeeping: the constructor maps
 * the two slots and registers the child, executeBindings clears the flag and runs the child, and
 * hasPendingBindings is true while either this flag or the child reports work left.
 */
package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import de.elsevier.pflegeapp.R;

public class ContentFullImageBindingImpl extends ContentFullImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include in slot 0 is mapped into slot 1, and bindings[1] is cast to
        // FullScreenImageBinding below; the layout behind that include must produce a binding of
        // that type or the cast fails.
        sIncludes.setIncludes(0, new String[]{"content_full_image"}, new int[]{1}, new int[]{R.layout.content_full_image});
        // No views are looked up by id; the root and the include are the only two slots.
        sViewsWithIds = null;
    }

    /**
     * -1 sets every bit, so the binding counts as dirty until executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    private final CoordinatorLayout mboundView0;

    public ContentFullImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContentFullImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FullScreenImageBinding) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.fullScreenImage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.fullScreenImage);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fullScreenImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets flag value 2, then calls invalidateAll on the included binding before requestRebind runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        fullScreenImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
