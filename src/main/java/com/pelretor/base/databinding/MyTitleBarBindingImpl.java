/*
 * Binds my_title_bar. The constructor walks the inflated tree once through mapBindings and passes
 * the toolbar, container, back icon and title text to the parent binding. It then marks the
 * binding dirty. The layout has no variables, so setVariable and onFieldChange ignore their input
 * and executeBindings only clears the dirty flag; the views are found once and never updated from
 * here.
 */
package com.pelretor.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelretor.base.R;

/**
 * Binding of my_title_bar: its four views found by id, no variables.
 */
public class MyTitleBarBindingImpl extends MyTitleBarBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    // Gives each id'd view its slot in the bindings array. Slot 0 is the root, so the four ids
    // take slots 1 to 4.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.container, 2);
    viewsWithIds.put(R.id.backIcon, 3);
    viewsWithIds.put(R.id.titleText, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public MyTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size is 5: the root plus the four ids in viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }
  private MyTitleBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The layout's tag string has served the mapper lookup, so it is cleared here; setRootTag then
    // ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, and any nonzero value makes hasPendingBindings report true.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports true for every variable id, although nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views; clearing the flag is all that settles
      // hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
