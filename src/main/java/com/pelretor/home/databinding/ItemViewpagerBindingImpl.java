/*
 * Binds one view-pager page: the root and the button come from two binding slots that have no ids,
 * and an ItemViewModel set through setItem supplies the button's text and click command. setItem
 * marks bit 0x1 and requests a rebind. executeBindings clears the flags and, if the item bit or
 * the full-rebind bit is set, writes both values, using null when no item is set. No observable
 * fields are registered, so a later change inside the item needs a new setItem or invalidateAll.
 */
package com.pelretor.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelretor.home.BR;

public class ItemViewpagerBindingImpl extends ItemViewpagerBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ItemViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }
  private ItemViewpagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero observed fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.button.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The page variable is matched by the viewModel id and stored as item; any other id returns
    // false.
    if (BR.viewModel == variableId) {
      setItem((com.pelretor.home.viewmodel.ItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.pelretor.home.viewmodel.ItemViewModel Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pelretor.home.viewmodel.ItemViewModel item = this.item;
    java.lang.String itemText = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand itemOnClick = null;

    // Mask 0x3 covers the item bit and the full-rebind bit set by invalidateAll, so either one
    // rewrites the button.
    if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.text
                itemText = item.text;
                // read item.onItemClick
                itemOnClick = item.onItemClick;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.button, itemText);
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.button, itemOnClick, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
