/*
 * Binds the category list layout: it finds the list view and the included nav bar's own binding,
 * and keeps the two in step. Invalidating, checking for pending work, executing bindings and
 * setting the lifecycle owner all pass on to the nav bar binding, so the host only needs to drive
 * this outer binding. The layout declares no variables, so this binding has nothing of its own to
 * bind.
 */
package com.garvirio.engrevisionqacomponent_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.engrevisionqacomponent_module.R;

/**
 * The category list (fragment_question_categories_list): the included nav bar and the list.
 */
public class FragmentQuestionCategoriesListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The include sits in the root view at index 0, and its binding goes in slot 1 of the array
    // mapBindings fills. Slot 2 holds the list. The array size of 3 passed below must cover all
    // three slots.
    sIncludes.setIncludes(0, new String[]{"layout_nav_bar"}, new int[]{1}, new int[]{R.layout.layout_nav_bar});
    sViewsWithIds.put(R.id.recycle_view_question, 2);
  }

  @NonNull
  public final LayoutNavBarBinding navBar;

  @NonNull
  public final RecyclerView recycleViewQuestion;

  private long mDirtyFlags = -1L;

  public FragmentQuestionCategoriesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentQuestionCategoriesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.navBar = (LayoutNavBarBinding) bindings[1];
    this.recycleViewQuestion = (RecyclerView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.navBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 0x1 marks a pending full rebind. The nav bar is invalidated as well, so both bind on
      // the next pass.
      mDirtyFlags = 0x1L;
    }
    navBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The binding is pending when either this binding or the nav bar has unbound changes.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return navBar.hasPendingBindings();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flushes the nav bar's pending bindings in the same pass as this binding's.
    executeBindingsOn(navBar);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included nav bar follows the same lifecycle as its parent.
    navBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
