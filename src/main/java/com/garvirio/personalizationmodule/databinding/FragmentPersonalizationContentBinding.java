/*
 * Binds one personalization step's content. The id table maps the back card, search field, item
 * list and empty-search layout to public fields, and the step title text view is filled from the
 * bound step. setStepData or setVariable stores the step, marks it dirty and schedules a rebind.
 * executeBindings then writes the step's title, or null when no step is set.
 */
package com.garvirio.personalizationmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.personalizationmodule.BindingVariables;
import com.garvirio.personalizationmodule.R;
import com.garvirio.personalizationmodule.data.model.PersonalizationStep;

/**
 * The items of one step (fragment_personalization_content): back card, the step's title (bound to
 * stepData), search field, list of items and the empty-search hint.
 */
public class FragmentPersonalizationContentBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 is left out of the table, because the title view is found through its binding tag: an
    // expression sets its text. Slots run up to 5, hence the size of 6 passed below.
    sViewsWithIds.put(R.id.card_back, 2);
    sViewsWithIds.put(R.id.search_personalization, 3);
    sViewsWithIds.put(R.id.recycle_view_items, 4);
    sViewsWithIds.put(R.id.ll_empty_state_search, 5);
  }

  @NonNull
  public final CardView cardBack;

  @NonNull
  public final SearchView searchPersonalization;

  @NonNull
  public final RecyclerView recycleViewItems;

  @NonNull
  public final LinearLayout llEmptyStateSearch;

  @NonNull
  private final TextView stepTitle;

  @Nullable
  private PersonalizationStep stepData;

  /**
   * 0x1: stepData changed, 0x2: full rebind.
   */
  private long mDirtyFlags = -1L;

  public FragmentPersonalizationContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentPersonalizationContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.stepTitle = (TextView) bindings[1];
    this.stepTitle.setTag(null);
    this.cardBack = (CardView) bindings[2];
    this.searchPersonalization = (SearchView) bindings[3];
    this.recycleViewItems = (RecyclerView) bindings[4];
    this.llEmptyStateSearch = (LinearLayout) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setStepData(@Nullable PersonalizationStep stepData) {
    this.stepData = stepData;
    synchronized(this) {
      // The step is stored before the flag is set, so the scheduled pass sees it.
      mDirtyFlags |= 0x1L;
    }
    // This is the same id that setVariable accepts, so both routes report the change under one id.
    notifyPropertyChanged(BindingVariables.MAX_STEP);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 0x2 is a full rebind, kept apart from the step-changed flag 0x1.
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
    // Mask 0x3 joins the step-changed flag (0x1) and the full-rebind flag (0x2). Example:
    // setStepData on a bound view sets the flags to 0x1. Since 0x1 & 0x3 is not zero, the title is
    // rewritten, and a null step sets it to null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(stepTitle, stepData == null ? null : stepData.getTitle());
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false and leaves the step unchanged.
    if (BindingVariables.MAX_STEP != variableId) {
      return false;
    }
    setStepData((PersonalizationStep) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
