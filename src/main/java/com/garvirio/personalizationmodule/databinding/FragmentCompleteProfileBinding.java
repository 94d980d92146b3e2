/*
 * Binds the complete-profile layout by mapping its back button, two text fields, submit container
 * and submit button into public fields through the id table. It has no variables or expressions,
 * so a binding pass only clears the dirty flag. Code that holds the binding works with the views
 * through these fields.
 */
package com.garvirio.personalizationmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvirio.personalizationmodule.R;

/**
 * The complete-profile screen (fragment_register1): given and family name fields, back button and
 * the submit button in its container. It declares no variables.
 */
public class FragmentCompleteProfileBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id gets a slot in the array mapBindings fills. Slot 0 is the root, so the five views
    // need the size of 6 passed below. A new view must take the next slot, and the size must grow
    // to match.
    sViewsWithIds.put(R.id.button_back, 1);
    sViewsWithIds.put(R.id.input_edit_text_email, 2);
    sViewsWithIds.put(R.id.input_edit_text_last_name, 3);
    sViewsWithIds.put(R.id.layout_submit, 4);
    sViewsWithIds.put(R.id.button_submit, 5);
  }

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final EditText inputEditTextEmail;

  @NonNull
  public final EditText inputEditTextLastName;

  @NonNull
  public final ConstraintLayout layoutSubmit;

  @NonNull
  public final Button buttonSubmit;

  /**
   * All bits are set at first, so the binding is pending until the constructor's invalidateAll
   * sets the flag to 0x1 and a pass clears it.
   */
  private long mDirtyFlags = -1L;

  public FragmentCompleteProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentCompleteProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.buttonBack = (ImageView) bindings[1];
    this.inputEditTextEmail = (EditText) bindings[2];
    this.inputEditTextLastName = (EditText) bindings[3];
    this.layoutSubmit = (ConstraintLayout) bindings[4];
    this.buttonSubmit = (Button) bindings[5];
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
    // There is nothing to write into the views. Clearing the flag is what makes hasPendingBindings
    // return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Returns false for every id, since the layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
