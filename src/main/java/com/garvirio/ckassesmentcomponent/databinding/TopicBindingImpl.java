/*
 * Binds a topic layout whose only expression puts the topic's name into the title text. setTopic
 * stores the topic, marks a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and writes the title only when a relevant bit was set.
 * setVariable routes the generic variable call into setTopic.
 */
package com.garvirio.ckassesmentcomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvirio.ckassesmentcomponent.Defaults;
import com.garvirio.ckassesmentcomponent.data.PFCKTopic;

public class TopicBindingImpl extends TopicBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // The title view sits in slot 1 with no ID entry here; mapBindings finds it by the tag the
    // layout gives views that carry expressions, and the constructor then clears that tag.
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.progressBar, 2);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.topicImage, 3);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.contentScroll, 4);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.footerText, 5);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.itemList, 6);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.primaryButton, 7);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.secondaryButton, 8);
    sViewsWithIds.put(com.garvirio.ckassesmentcomponent.ViewIds.headerText, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

  /**
   * Bit 0x1 marks a changed topic and bit 0x2 a full invalidate; the value -1 keeps everything
   * pending until the first run.
   */
  private long mDirtyFlags = -1L;

  public TopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0, the title at 1, and the eight IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.Button) bindings[7], (android.widget.Button) bindings[8], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.ProgressBar) bindings[2], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.core.widget.NestedScrollView) bindings[4]);
    this.topicTitle.setTag(null);
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setTopic(@Nullable PFCKTopic _topic) {
    this.topic = _topic;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, so a topic set before the first run still
      // binds in the same pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(Defaults.SIZE);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under the lock lets a setTopic that arrives during the run set its
        // bit again for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String stringValueTopicName = null;
        com.garvirio.ckassesmentcomponent.data.PFCKTopic topic = this.topic;

        // Mask 0x3 covers both bits; for example, flags 0x1 after setTopic give 0x1 & 0x3 = 1, so
        // the name is read. A null topic leaves the name null, and that null is then written to
        // the title.
        if ((dirtyFlags & 0x3L) != 0) {



                if (topic != null) {
                    // read topic.getTopicName()
                    stringValueTopicName = topic.getTopicName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicTitle, stringValueTopicName);
        }
  }
  /* flag mapping
      flag 0 (0x1L): topic
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the variable ID Defaults.SIZE is accepted; any other ID returns false and leaves the
    // binding unchanged, while a value that is not a PFCKTopic fails the cast.
    if (Defaults.SIZE != variableId) {
      return false;
    }
    setTopic((PFCKTopic) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
