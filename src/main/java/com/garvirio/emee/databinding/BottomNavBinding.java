/*
 * Binds the bottom navigation layout: the public constructor maps the root view into a five-slot
 * array, and the private one casts each slot into the four icon views and the root
 * ConstraintLayout, then marks itself dirty and schedules a rebind. It holds no variables, so
 * setVariable rejects every id and executeBindings only clears the dirty flag.
 */
package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.elsevier.pflegeapp.R;

public class BottomNavBinding extends BottomNavBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Layout ids map to slots 1 through 4 of the bindings array; the constructor casts slot 0 to
     * the root layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        viewsWithIds.put(R.id.home_nav, 1);
        viewsWithIds.put(R.id.search_nav, 2);
        viewsWithIds.put(R.id.setting_nav, 3);
        viewsWithIds.put(R.id.favorite_nav, 4);
    }

    public BottomNavBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root plus the four navigation icons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private BottomNavBinding(DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]);
        // Every bit is set until invalidateAll, below, replaces the mask with the single
        // full-invalidation bit.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
