/*
 * Binds the personalization steps layout, mapping the back button, title, step list and continue
 * button to public fields through the id table. It declares no variables, so its binding pass only
 * clears the dirty flag.
 */
package com.garvirio.personalizationmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.personalizationmodule.R;

/**
 * The steps screen (fragment_personalization): title, back button, list of steps and continue
 * button. It declares no variables.
 */
public class PersonalizationFragmentBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 4 follow slot 0, the root, so the array mapBindings fills has the size of 5
    // passed below. A view added to the layout needs both a new slot here and a larger size.
    sViewsWithIds.put(R.id.button_back, 1);
    sViewsWithIds.put(R.id.text_title, 2);
    sViewsWithIds.put(R.id.recycle_view_steps, 3);
    sViewsWithIds.put(R.id.button_continue, 4);
  }

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RecyclerView recycleViewSteps;

  @NonNull
  public final Button buttonContinue;

  /**
   * Every bit is set at construction, so the binding counts as pending until invalidateAll sets it
   * to 0x1 and a pass resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public PersonalizationFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private PersonalizationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.buttonBack = (ImageView) bindings[1];
    this.textTitle = (TextView) bindings[2];
    this.recycleViewSteps = (RecyclerView) bindings[3];
    this.buttonContinue = (Button) bindings[4];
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
    // There are no expressions to evaluate, so the reset is all a pass does.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Returns false for every id, since no variables are declared.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) { return false; }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
