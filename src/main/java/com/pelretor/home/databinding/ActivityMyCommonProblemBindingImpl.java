/*
 * Binds the common-problem layout, which includes the title bar from the base module. The static
 * tables tell mapBindings where each view goes: slot 0 for the root, slot 1 for the included title
 * bar, and slots 2 and 3 for the views found by id. The screen has no variables of its own, so its
 * job is to keep the nested title-bar binding in step by passing invalidation, pending checks, the
 * lifecycle owner and execution on to it.
 */
package com.pelretor.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.pelretor.home.BR;
import com.pelretor.home.R;

public class ActivityMyCommonProblemBindingImpl extends ActivityMyCommonProblemBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = new IncludedLayouts(4);
    // The include sits under view 0, the root, is tagged my_title_bar and takes binding slot 1.
    includedLayouts.setIncludes(0, 
        new String[] {"my_title_bar"},
        new int[] {1},
        new int[] {com.pelretor.base.R.layout.my_title_bar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tabLayout, 2);
    viewsWithIds.put(R.id.viewPager, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityMyCommonProblemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  private ActivityMyCommonProblemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one observed field: local field 0 is the title-bar binding, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
      , (com.google.android.material.tabs.TabLayout) bindings[2]
      , (com.pelretor.base.databinding.MyTitleBarBinding) bindings[1]
      , (androidx.viewpager.widget.ViewPager) bindings[3]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 marks a full rebind; the title bar is invalidated as well, so both refresh
        // together.
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Accepts every id and returns true, but stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((com.pelretor.base.databinding.MyTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.pelretor.base.databinding.MyTitleBarBinding TitleBar, int fieldId) {
    // Only a change reported for all of the title bar's fields sets flag 0x1; a change to a single
    // field returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): TitleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
