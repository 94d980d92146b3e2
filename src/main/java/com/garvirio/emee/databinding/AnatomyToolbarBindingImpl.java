/*
 * Concrete binding for the anatomy toolbar layout, which has no includes, variables or observed
 * fields. It finds four views by position, keeps a dirty flag, and clears that flag in
 * executeBindings without setting any view values, so its only effect is to report whether a
 * rebind is pending.
 */
package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.elsevier.pflegeapp.R;

public class AnatomyToolbarBindingImpl extends AnatomyToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so null is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the back icon, the title and the info icon; slot 0 is the root, which
        // gives the count of 4 passed below.
        sViewsWithIds.put(R.id.icon_back_anatomy, 1);
        sViewsWithIds.put(R.id.title_anatomy, 2);
        sViewsWithIds.put(R.id.icon_info_anatomy, 3);
    }

    private long mDirtyFlags = -1;

    public AnatomyToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AnatomyToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag the layout put on the root for mapping, before setRootTag stores this
        // binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets flag value 2. There is no child to call invalidateAll on.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
