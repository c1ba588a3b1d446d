/*
 * Binding base for the problem fragment layout; it has no views or variables, only the root.
 */
package com.pelretor.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentProblemBinding extends ViewDataBinding {
  protected FragmentProblemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
