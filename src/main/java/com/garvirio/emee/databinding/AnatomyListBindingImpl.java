package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.elsevier.pflegeapp.R;

/**
 * Three slots: root at 0, toolbar_anatomy included at 1, and the recycler view at 2. The count of
 * 3 passed below must match.
 */
public class AnatomyListBindingImpl extends AnatomyListBinding {

    private static final ViewDataBinding.d sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.d(3);
        sIncludes.a(0, new String[]{"toolbar_anatomy"}, new int[]{1}, new int[]{R.layout.toolbar_anatomy});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_list_section_anatomy, 2);
    }

    private long mDirtyFlags = -1;
    private final ConstraintLayout root;

    public AnatomyListBindingImpl(androidx.databinding.d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AnatomyListBindingImpl(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
        // bindings[1] must be the toolbar binding, matching index 1 in the include table.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (AnatomyToolbarBinding) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        z(this.toolbar);
        A(root);
        r();
    }

    /**
     * Clears own flags, then passes the toolbar binding on.
     */
    @Override
    protected void h() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.j(this.toolbar);
    }
    /**
     * Returns true while own flags are nonzero or the toolbar reports true.
     */
    @Override
    public boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.q()) {
            return true;
        }
        return false;
    }

    /**
     * Sets flag value 2 and calls r on the toolbar before x runs.
     */
    @Override
    public void r() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        toolbar.r();
        x();
    }

}
