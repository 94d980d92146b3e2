/*
 * Concrete binding for the full screen image layout, with no includes, variables or observed
 * fields. The constructor maps eight slots by id, hands them to the base class in its parameter
 * order, and marks the binding dirty; executeBindings only clears the flag, so no view value is
 * set here.
 */
package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.elsevier.pflegeapp.R;

public class FullScreenImageBindingImpl extends FullScreenImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot index in bindings; slot 0 is the root, so seven ids give the
        // count of 8 used below. The casts in the private constructor depend on these indexes: for
        // example, slot 4 is the close icon and slot 1 is the ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_full_screen, 1);
        sViewsWithIds.put(R.id.constraint_layout_full_image, 2);
        sViewsWithIds.put(R.id.header_image_full_screen, 3);
        sViewsWithIds.put(R.id.close_full_image, 4);
        sViewsWithIds.put(R.id.divider_content_section_top, 5);
        sViewsWithIds.put(R.id.divider_content_section_footer, 6);
        sViewsWithIds.put(R.id.txt_title_full_image, 7);
    }

    private long mDirtyFlags = -1;

    public FullScreenImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FullScreenImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order rather than slot order: 4,
        // 2, 6, 5, 3, 0, 7, 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (ViewPager) bindings[1]
            );
        // The base class stored slot 0 in root, so the tag is cleared on the mapped root layout.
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
     * Sets flag value 1, so hasPendingBindings reports true until executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
