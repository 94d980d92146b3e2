/*
 * Binds the opt-in layout, mapping the check box, its container and the text into public fields
 * through the id table. It has no variables or expressions, so it only tracks whether a pass is
 * pending and clears that flag on each pass.
 */
package com.garvirio.personalizationmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvirio.personalizationmodule.R;

/**
 * The opt-in screen (fragment_optin): the opt-in check box and the container that goes on, with
 * its text. It declares no variables.
 */
public class FragmentOptinBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These are slots 1 to 3 of the array mapBindings fills, with slot 0 the root, which gives the
    // size of 4 passed below.
    sViewsWithIds.put(R.id.optin_check_box, 1);
    sViewsWithIds.put(R.id.optin_container, 2);
    sViewsWithIds.put(R.id.optin_text, 3);
  }

  @NonNull
  public final CheckBox optinCheckBox;

  @NonNull
  public final ConstraintLayout optinContainer;

  @NonNull
  public final TextView optinText;

  /**
   * Starts with all bits set. invalidateAll then sets it to 0x1, and the first pass clears it to
   * 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentOptinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentOptinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.optinCheckBox = (CheckBox) bindings[1];
    this.optinContainer = (ConstraintLayout) bindings[2];
    this.optinText = (TextView) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The reset is the whole pass, because no expression reads a variable.
      mDirtyFlags = 0;
    }
  }

  /**
   * Every id is refused, so setting any variable on this binding has no effect and returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
