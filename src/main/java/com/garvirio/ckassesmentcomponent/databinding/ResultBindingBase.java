/*
 * Holds the views of a result screen layout that callers may reach, as public fields set once from
 * a subclass's constructor. Only the action button and the message text are kept out of the views
 * the constructor receives.
 */
package com.garvirio.ckassesmentcomponent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ResultBindingBase extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageText;

  protected ResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconImage, TextView titleText, TextView subtitleText,
      TextView detailText, View divider, ImageView badgeImage, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageText = messageText;
  }
}
