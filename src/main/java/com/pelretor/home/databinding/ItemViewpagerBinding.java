/*
 * Holds the single button of a view-pager page layout and the bindable ItemViewModel whose text
 * and click command the Impl subclass applies to that button.
 */
package com.pelretor.home.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelretor.home.viewmodel.ItemViewModel;

public abstract class ItemViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected ItemViewModel item;

  protected ItemViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
