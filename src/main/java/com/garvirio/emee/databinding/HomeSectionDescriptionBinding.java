/*
 * Binds a HomeSection to a header with a title and description: setVariable stores the section and
 * sets dirty bit 0, and executeBindings then chooses text colors and a description string from the
 * section's content subtype. Only the INTRODUCTION_ANATOMY subtype gets grey text and
 * description_4_figures; every other subtype, and a null section, gets white text and
 * description_19_figures.
 */
package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvirio.core.entities.HomeSection;
import com.garvirio.emee.BR;

import app.glossary.model.GlossaryType;
import de.elsevier.pflegeapp.R;

public class HomeSectionDescriptionBinding extends HomeSectionBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view ids are mapped; the constructor casts slot 0 to the section layout, slot 1 to the
     * title and slot 2 to the description.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long mDirtyFlags;

    public HomeSectionDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private HomeSectionDescriptionBinding(DataBindingComponent bindingComponent,
                                          View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1;
        this.sectionLayout.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one synchronized block means a setVariable landing
        // during binding leaves its bit set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int colorDynamicSectionTextColorRes = 0;
        String stringValue = null;
        HomeSection homeSection = this.section;
        Object sectionContentSubType = null;
        boolean subTypeIsIntroduction = false;
        int dynamicSectionTextColorRes = 0;
        // bit 0: section changed, bit 2: full invalidation
        long sectionDirty = dirtyFlags & 5;
        if (sectionDirty != 0) {
            if (homeSection != null) {
                sectionContentSubType = homeSection.getContentSubType();
            }
            // Compared with ==; with no section the subtype stays null, so the white branch is
            // taken.
            subTypeIsIntroduction = sectionContentSubType == GlossaryType.INTRODUCTION_ANATOMY;
            if (sectionDirty != 0) {
                if (subTypeIsIntroduction) {
                    dirtyFlags = dirtyFlags | 16 | 64 | 256;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 32 | 128;
                }
            }
            // Each color is resolved against its own view's resources.
            dynamicSectionTextColorRes = subTypeIsIntroduction ? getColorFromResource(this.titleView, R.color.grey_text_color) : getColorFromResource(this.titleView, R.color.white);
            colorDynamicSectionTextColorRes = subTypeIsIntroduction ? getColorFromResource(this.descriptionView, R.color.grey_text_color) : getColorFromResource(this.descriptionView, R.color.white);
            stringValue = this.descriptionView.getResources().getString(subTypeIsIntroduction ? R.string.description_4_figures : R.string.description_19_figures);
        }
        // Views are touched only when the section changed or after invalidateAll; a pass with
        // neither bit leaves them as they are.
        if ((5 & dirtyFlags) != 0) {
            this.titleView.setTextColor(dynamicSectionTextColorRes);
            this.descriptionView.setTextColor(colorDynamicSectionTextColorRes);
            TextViewBindingAdapter.setText(this.descriptionView, stringValue);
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
            // Bit 2 means full invalidation and lies within the mask 5, so the first pass after
            // construction applies colors and text even before any section is set.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.section != variableId) {
            return false;
        }
        // A value that is not a HomeSection throws ClassCastException here, before any dirty bit
        // is set.
        this.section = (HomeSection) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
