/*
 * Concrete binding for the sign-in layout, with no includes, variables or observed fields. It maps
 * eight slots by id, passes them to SignInBinding in that class's parameter order, clears the
 * root's layout tag and marks itself dirty; executeBindings only resets the flag, so it changes no
 * view.
 */
package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.elsevier.pflegeapp.R;

public class SignInBindingImpl extends SignInBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order of these puts and slot 0 is the root, so the mapBindings
        // count is 8.
        sViewsWithIds.put(R.id.logo_survivemed_signin_ul, 1);
        sViewsWithIds.put(R.id.img_validation_signin_ul, 2);
        sViewsWithIds.put(R.id.txt_description_signin_ul, 3);
        sViewsWithIds.put(R.id.layout_btn_signin_ul, 4);
        sViewsWithIds.put(R.id.text_signin_ul, 5);
        sViewsWithIds.put(R.id.txt_use_without_account, 6);
        sViewsWithIds.put(R.id.txt_finish_later, 7);
    }

    private long mDirtyFlags = -1;

    public SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is 2, 4, 1, 0, 5, 3, 7, 6 to match the parameter list; for example, the
        // validation image from slot 2 goes first and the root from slot 0 goes fourth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // root was set by the base class from slot 0, so it is already non-null here.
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
