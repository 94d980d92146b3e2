/*
 * Binds one category row: the title text view shows the bound category's title, or nothing when no
 * category is set. setCategory or setVariable marks the category dirty and schedules a rebind.
 * executeBindings then writes the text during the binding pass.
 */
package com.garvirio.engrevisionqacomponent_module.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvirio.engrevisionqacomponent_module.BR;
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategory;

/**
 * A category row (question_category_item): the row, whose title shows the bound category's title.
 */
public class QuestionCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout categoryRow;

  @NonNull
  private final TextView titleText;

  @Nullable
  private QuestionCategory category;

  /**
   * 0x1: category changed, 0x2: full rebind.
   */
  private long mDirtyFlags = -1L;

  public QuestionCategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No id table is needed: the row and the title are reached through their binding tags, at
    // slots 0 and 1 of a two-slot array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private QuestionCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.categoryRow = (ConstraintLayout) bindings[0];
    // Tags are cleared once mapBindings has used them to find the views.
    this.categoryRow.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public QuestionCategory getCategory() {
    return category;
  }

  public void setCategory(@Nullable QuestionCategory category) {
    // The field is set before the flag, so the pass that requestRebind schedules reads the new
    // category.
    this.category = category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.category);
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
    // Mask 0x3 covers both flags, so a category change (0x1) or a full rebind (0x2) rewrites the
    // title. Example: after construction the flags are 0x2, so with no category set the title is
    // set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(titleText, category == null ? null : category.getCategoryTitle());
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id is refused with false, which tells the caller this layout has no such variable.
    if (BR.category != variableId) {
      return false;
    }
    setCategory((QuestionCategory) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
