/*
 * Binds a Section and a Boolean visibility flag to a list row: setVariable stores either value and
 * sets its own dirty bit (1 for section, 2 for the flag), and executeBindings applies only the
 * parts whose bits, or the full-invalidation bit 4, are set. The title comes from the section's
 * getTitle, and the icon is shown or removed from layout depending on the flag.
 */
package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvirio.core.entities.Section;
import com.garvirio.emee.BR;

import de.elsevier.pflegeapp.R;

public class SectionItemBinding extends SectionItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // Arrow and divider ids fill slots 3 and 4; the constructor casts slot 0 to the root, 1 to
        // the title and 2 to the icon.
        viewsWithIds.put(R.id.arrow_right, 3);
        viewsWithIds.put(R.id.divider_bottom, 4);
    }

    public SectionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private SectionItemBinding(DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Section homeSection = this.section;
        Boolean visibility = this.visibleFlag;
        String str = null;
        int iconViewModelVisibleFlagViewVISIBLEViewGONE = 0;
        boolean visibility_ = false;
        // bit 0: section, bit 1: visibleFlag, bit 2: full invalidation
        long titleDirty = dirtyFlags & 5;
        // With a null section the title is set to null, clearing the text view rather than keeping
        // an old title.
        if (titleDirty != 0 && homeSection != null) {
            str = homeSection.getTitle();
        }
        if ((6 & dirtyFlags) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag hides the icon.
            visibility_ = safeUnbox(visibility);
            if ((6 & dirtyFlags) != 0) {
                if (visibility_) {
                    dirtyFlags = dirtyFlags | 16;
                } else {
                    dirtyFlags = dirtyFlags | 8;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE; GONE also frees the icon's space in the row.
            iconViewModelVisibleFlagViewVISIBLEViewGONE = visibility_ ? 0 : 8;
        }
        // Mask 6 covers the flag bit and full invalidation, while mask 5 below covers the section
        // bit and full invalidation, so changing only the flag leaves the title untouched.
        if ((6 & dirtyFlags) != 0) {
            this.iconView.setVisibility(iconViewModelVisibleFlagViewVISIBLEViewGONE);
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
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
            // 4 is the full-invalidation bit, within both masks 5 and 6, so the first pass sets
            // both title and icon.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        long flag;
        // An id other than section or visibleFlag returns false with no state change and no
        // rebind.
        if (BR.section == variableId) {
            this.section = (Section) variable;
            flag = 1;
        } else if (BR.visibleFlag == variableId) {
            this.visibleFlag = (Boolean) variable;
            flag = 2;
        } else {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= flag;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
