/*
 * Binds a screen holding a view pager, progress bar, image, title and section layout, with an
 * included toolbar_anatomy layout that has its own AnatomyToolbarBinding. The binding has no
 * variables of its own; executeBindings, hasPendingBindings and invalidateAll each also act on the
 * toolbar binding, so rebinding this screen rebinds the toolbar as well.
 */
package com.garvirio.emee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvirio.emee.ui.misc.views.viewpager.CustomViewPager;

import de.elsevier.pflegeapp.R;

public class ViewPagerContentBinding extends HomeBinding {
    /**
     * Eight slots: the include declared on the root (slot 0) fills slot 1 with toolbar_anatomy,
     * and the layout ids below fill slots 2 to 7.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        includes.setIncludes(0, new String[]{"toolbar_anatomy"}, new int[]{1}, new int[]{R.layout.toolbar_anatomy});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_pager_picture_content, 2);
        viewsWithIds.put(R.id.progress_bar_view_pager, 3);
        viewsWithIds.put(R.id.imageView, 4);
        viewsWithIds.put(R.id.title_picture_content, 5);
        viewsWithIds.put(R.id.divider_content_section, 6);
        viewsWithIds.put(R.id.layout_content_section, 7);
    }

    public ViewPagerContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }


    private ViewPagerContentBinding(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[7]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[5]
                , (AnatomyToolbarBinding) bindings[1]
                , (CustomViewPager) bindings[2]
        );
        this.mDirtyFlags = -1;
        // The root ConstraintLayout is kept in this class rather than passed to the parent
        // constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar binding as contained in this one, so the calls below can act on it
        // as a child.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run at once within this pass instead of waiting for a
        // separate rebind of its own.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding counts as pending if either its own mask or the toolbar's state is
            // dirty.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the toolbar before requesting a rebind means the pass through
        // executeBindings above finds the toolbar dirty and rebinds it too.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
