/*
 * Binds one personalization item row. The container and title are found through binding tags and
 * the selected indicator through the id table, and the title shows the bound item's title. setItem
 * or setVariable stores the item, flags it and schedules a rebind. executeBindings then writes the
 * title on the next pass.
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
import com.garvirio.personalizationmodule.data.model.PersonalizationItem;

/**
 * An item row (personalization_item): the row, the item's title (bound to item) and the selected
 * indicator.
 */
public class PersonalizationItemBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the indicator needs the table. Slots 0 and 1, the container and the title, come from
    // binding tags, and the size of 3 passed below covers all three views.
    sViewsWithIds.put(R.id.selected_indicator, 2);
  }

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView selectedIndicator;

  @NonNull
  private final TextView itemTitle;

  @Nullable
  private PersonalizationItem item;

  /**
   * 0x1: item changed, 0x2: full rebind.
   */
  private long mDirtyFlags = -1L;

  public PersonalizationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private PersonalizationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.itemContainer = (ConstraintLayout) bindings[0];
    this.itemContainer.setTag(null);
    this.itemTitle = (TextView) bindings[1];
    this.itemTitle.setTag(null);
    // The indicator has no expression, so executeBindings never writes to it.
    this.selectedIndicator = (ImageView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void setItem(@Nullable PersonalizationItem item) {
    // The item is stored before the flag is set, so the pass that requestRebind starts binds the
    // new item.
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.MAX_ITEM);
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
    // Mask 0x3 combines the item-changed flag (0x1) and the full-rebind flag (0x2). Example: a
    // fresh binding has flags 0x2 from invalidateAll, so the first pass sets the title, to null if
    // no item has been set yet.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(itemTitle, item == null ? null : item.getTitle());
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than the item variable's is refused with false, and the item stays as it was.
    if (BindingVariables.MAX_ITEM != variableId) {
      return false;
    }
    setItem((PersonalizationItem) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
