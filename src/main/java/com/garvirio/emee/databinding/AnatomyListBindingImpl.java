/*
 * Concrete binding for the anatomy list layout, with no variables or observed fields: it maps the
 * root view, the RecyclerView and the included toolbar layout, then tracks only a dirty flag.
 * Executing this binding also runs the toolbar binding, and invalidating it also invalidates the
 * toolbar, so the two stay in step.
 */
package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.elsevier.pflegeapp.R;

public class AnatomyListBindingImpl extends AnatomyListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 is the root that contains the include; the toolbar_anatomy layout fills slot 1,
        // so bindings[1] is its AnatomyToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar_anatomy"}, new int[]{1}, new int[]{R.layout.toolbar_anatomy});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id and lands in slot 2, which gives three slots in total
        // and matches the count passed to mapBindings.
        sViewsWithIds.put(R.id.recyclerview_list_section_anatomy, 2);
    }

    private long mDirtyFlags = -1;
    private final ConstraintLayout root;

    public AnatomyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnatomyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (AnatomyToolbarBinding) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Marks this binding as the toolbar's container, so rebind requests from the toolbar go
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets flag value 2 and calls invalidateAll on the toolbar before requestRebind runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
