/*
 * Declares the views of a topic layout as public fields, along with the topic variable that a
 * subclass binds into them. The subclass supplies the views through the constructor and implements
 * setTopic to store the topic and schedule a rebind.
 */
package com.garvirio.ckassesmentcomponent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvirio.ckassesmentcomponent.data.PFCKTopic;

public abstract class TopicBindingBase extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Each view argument comes from a slot the subclass found in the layout; the fields are final,
   * so they stay fixed for the binding's life.
   */
  protected TopicBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, TextView topicTitle, ImageView topicImage,
      ProgressBar progressBar, TextView headerText, TextView footerText, RecyclerView itemList,
      NestedScrollView contentScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.topicTitle = topicTitle;
    this.topicImage = topicImage;
    this.progressBar = progressBar;
    this.headerText = headerText;
    this.footerText = footerText;
    this.itemList = itemList;
  }

  public abstract void setTopic(@Nullable PFCKTopic topic);

  @Nullable
  public PFCKTopic getTopic() {
    return topic;
  }

  /**
   * Written by the subclass's setTopic and read by getTopic; it is null until a topic is set.
   */
  @Nullable
  protected PFCKTopic topic;
}
