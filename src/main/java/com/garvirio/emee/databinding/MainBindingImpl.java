package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.elsevier.pflegeapp.R;

public class MainBindingImpl extends MainBinding {

    /**
     * Six slots: root at 0, tab_bar included at 1, and the main, search, settings and favorites
     * frames at 2 to 5. The count of 6 passed below must match.
     */
    private static final ViewDataBinding.d sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.d(6);
        sIncludes.a(0, new String[]{"tab_bar"}, new int[]{1}, new int[]{R.layout.tab_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_frame, 2);
        sViewsWithIds.put(R.id.search_frame, 3);
        sViewsWithIds.put(R.id.settings_frame, 4);
        sViewsWithIds.put(R.id.favorites_frame, 5);
    }

    private long mDirtyFlags = -1;

    public MainBindingImpl(androidx.databinding.d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.u(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(androidx.databinding.d bindingComponent, View root, Object[] bindings) {
        // Casts follow the table, not the parameter order. favoritesFrame is the first argument
        // but comes from slot 5.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[5]
            , (BottomNavBindingBase) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            );
        z(this.tabBar);
        this.root.setTag(null);
        A(root);
        r();
    }

    /**
     * Clears own flags, then passes the tab bar binding on.
     */
    @Override
    protected void h() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.j(this.tabBar);
    }
    /**
     * Returns true while own flags are nonzero or the tab bar reports true.
     */
    @Override
    public boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabBar.q()) {
            return true;
        }
        return false;
    }

    /**
     * Sets flag value 2 and resets the tab bar with its own r before x.
     */
    @Override
    public void r() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        tabBar.r();
        x();
    }

}
