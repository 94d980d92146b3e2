/*
 * Binds three variables to a row with an icon, a title and a badge: primaryFlag (dirty bit 1)
 * drives the icon, label (bit 2) the title, and secondaryFlag (bit 4) the badge, with bit 8 as
 * full invalidation. setVariable records one value and its bit, then requests a rebind;
 * executeBindings snapshots and clears the mask under the lock and updates only views whose bits
 * are set.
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

import com.garvirio.emee.BR;

import de.elsevier.pflegeapp.R;

public class ToggleItemBinding extends ToggleItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Arrow and divider fill slots 4 and 5; the constructor casts slot 0 to the root, 1 to the
        // title, 2 to the badge and 3 to the icon.
        viewsWithIds.put(R.id.arrow_right, 4);
        viewsWithIds.put(R.id.divider_bottom, 5);
    }

    public ToggleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ToggleItemBinding(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.badgeView.setTag(null);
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
        Boolean isRead = this.primaryFlag;
        String labelValue = this.label;
        Boolean visibility = this.secondaryFlag;
        int iconViewPrimaryFlagViewVISIBLEViewINVISIBLE = 0;
        boolean visibility_ = false;
        boolean visibility_2 = false;
        int iconViewSecondaryFlagViewVISIBLEViewGONE = 0;
        // bit 0: primaryFlag, bit 1: label, bit 2: secondaryFlag, bit 3: full invalidation
        long primaryDirty = dirtyFlags & 9;
        // Mask 9 is the primaryFlag bit plus full invalidation; for example, a mask of 2 after
        // setting only the label skips both visibility steps and rewrites just the title.
        if (primaryDirty != 0) {
            // A null flag unboxes to false.
            visibility_ = safeUnbox(isRead);
            if (primaryDirty != 0) {
                if (visibility_) {
                    dirtyFlags = dirtyFlags | 32;
                } else {
                    dirtyFlags = dirtyFlags | 16;
                }
            }
            // 0 shows the icon and 8 is View.GONE, so a false or null primaryFlag removes the icon
            // from layout.
            iconViewPrimaryFlagViewVISIBLEViewINVISIBLE = visibility_ ? 0 : 8;
        }
        if ((12 & dirtyFlags) != 0) {
            visibility_2 = safeUnbox(visibility);
            if ((12 & dirtyFlags) != 0) {
                if (visibility_2) {
                    dirtyFlags = dirtyFlags | 128;
                } else {
                    dirtyFlags = dirtyFlags | 64;
                }
            }
            // The badge follows the same rule with secondaryFlag: true gives 0 (View.VISIBLE),
            // false or null gives 8 (View.GONE).
            if (visibility_2) {
                iconViewSecondaryFlagViewVISIBLEViewGONE = 0;
            } else {
                iconViewSecondaryFlagViewVISIBLEViewGONE = 8;
            }
        }
        if ((9 & dirtyFlags) != 0) {
            this.iconView.setVisibility(iconViewPrimaryFlagViewVISIBLEViewINVISIBLE);
        }
        if ((10 & dirtyFlags) != 0) {
            // A null label clears the title text.
            this.titleView.setText(labelValue);
        }
        if ((12 & dirtyFlags) != 0) {
            this.badgeView.setVisibility(iconViewSecondaryFlagViewVISIBLEViewGONE);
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
            // Bit 8 lies in all three masks 9, 10 and 12, so a full invalidation updates the icon,
            // title and badge together.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        long flag;
        // Each id maps to one bit, ORed into the mask so bits from earlier calls not yet bound are
        // kept; unknown ids return false without a rebind.
        if (BR.primaryFlag == variableId) {
            this.primaryFlag = (Boolean) variable;
            flag = 1;
        } else if (BR.label == variableId) {
            this.label = (String) variable;
            flag = 2;
        } else if (BR.secondaryFlag == variableId) {
            this.secondaryFlag = (Boolean) variable;
            flag = 4;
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
