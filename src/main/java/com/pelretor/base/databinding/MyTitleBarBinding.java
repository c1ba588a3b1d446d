/*
 * Holds direct references to the four views of the title-bar layout so that other bindings can
 * include it, such as the common-problem screen's. The constructor passes its first three
 * arguments to ViewDataBinding and stores the views.
 */
package com.pelretor.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class MyTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  protected MyTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, LinearLayout container, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.container = container;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
