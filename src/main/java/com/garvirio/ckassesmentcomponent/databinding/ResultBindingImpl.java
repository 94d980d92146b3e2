/*
 * Binds a result layout that has no data variables. The static table gives each found view a slot,
 * and the constructor casts those slots into the base class fields. The dirty flag only tracks
 * whether the one rebind requested at creation has run.
 */
package com.garvirio.ckassesmentcomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ResultBindingImpl extends ResultBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.badgeImage, 1);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.subtitleText, 2);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.detailText, 3);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.divider, 4);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.actionButton, 5);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.titleText, 6);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.messageText, 7);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.iconImage, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public ResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 is the array length: the root plus the eight IDs in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast index must match the table above; for example, slot 5 holds the view with the
    // actionButton ID, and a mismatch would fail the cast or bind the wrong view.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[5], (android.widget.ImageView) bindings[8], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.view.View) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[7]);
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding has.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions exist, so running the bindings only clears the flag, after which
        // hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
