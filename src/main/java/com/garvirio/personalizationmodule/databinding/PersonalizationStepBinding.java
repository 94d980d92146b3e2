/*
 * Binds one personalization step to a row layout. Setting the step, directly or through
 * setVariable with the MAX_STEP id, marks the binding dirty and requests a rebind; executeBindings
 * later writes the step's title into textTitle. The dirty bits in mDirtyFlags are read and written
 * under the instance lock, and executeBindings takes and clears them in one step, so a change made
 * during a pass is kept for the next one. executeBindings writes only the title; textValue and
 * lockIndicator are only looked up.
 */
package com.garvirio.personalizationmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvirio.personalizationmodule.BindingVariables;
import com.garvirio.personalizationmodule.R;
import com.garvirio.personalizationmodule.data.model.PersonalizationStep;

/**
 * A step row (personalization_step): the row, the step's title (bound to step), its value and the
 * lock indicator.
 */
public class PersonalizationStepBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.text_value, 2);
    sViewsWithIds.put(R.id.lock_indicator, 3);
  }

  @NonNull
  public final ConstraintLayout layoutStep;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final ImageView lockIndicator;

  @Nullable
  private PersonalizationStep step;

  /**
   * 0x1: step changed, 0x2: full rebind.
   */
  private long mDirtyFlags = -1L;

  public PersonalizationStepBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills four slots. The id table puts text_value in slot 2 and lock_indicator in
    // slot 3, so the private constructor's casts depend on that slot order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PersonalizationStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.layoutStep = (ConstraintLayout) bindings[0];
    this.layoutStep.setTag(null);
    this.textTitle = (TextView) bindings[1];
    this.textTitle.setTag(null);
    this.textValue = (TextView) bindings[2];
    this.lockIndicator = (ImageView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  public void setStep(@Nullable PersonalizationStep step) {
    this.step = step;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.MAX_STEP);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 covers both a step change and a full rebind. The title is therefore written on the
    // first pass (the flags start at -1, then invalidateAll sets 0x2) and after each setStep. A
    // null step clears the title.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(textTitle, step == null ? null : step.getTitle());
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingVariables.MAX_STEP != variableId) {
      return false;
    }
    setStep((PersonalizationStep) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
