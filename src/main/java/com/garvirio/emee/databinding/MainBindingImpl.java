/*
 * Concrete binding for the main screen layout, with no variables or observed fields. The
 * constructor maps seven slots, registers the included tab bar as a child and marks both bindings
 * dirty. executeBindings clears the flag and runs the tab bar's bindings in the same pass, and
 * hasPendingBindings reports true while either binding has work left. invalidateAll likewise
 * resets the tab bar before it asks for a rebind.
 */
package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import de.elsevier.pflegeapp.R;

public class MainBindingImpl extends MainBinding {

    /**
     * Seven slots: root at 0, tab_bar included at 1, the main, search, settings and favorites
     * frames at 2 to 5 and the snackbar container at 6. The count of 7 passed below must match.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // setIncludes is called on index 0 because the include sits directly under the root view;
        // bindings[1] receives the tab bar's binding, which is cast to BottomNavBindingBase.
        sIncludes.setIncludes(0, new String[]{"tab_bar"}, new int[]{1}, new int[]{R.layout.tab_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_frame, 2);
        sViewsWithIds.put(R.id.search_frame, 3);
        sViewsWithIds.put(R.id.settings_frame, 4);
        sViewsWithIds.put(R.id.favorites_frame, 5);
        sViewsWithIds.put(R.id.snackbar_container, 6);
    }

    private long mDirtyFlags = -1;

    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow MainBinding's parameter order, so favorites from slot 5 comes
        // first, then the tab bar from slot 1 and the root from slot 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[5]
            , (BottomNavBindingBase) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (CoordinatorLayout) bindings[6]
            );
        // This runs before invalidateAll, so the tab bar's own rebind request there goes through
        // this binding instead of being scheduled separately.
        setContainedBinding(this.tabBar);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.tabBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets flag value 2 and resets the tab bar with its own invalidateAll before requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        tabBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
