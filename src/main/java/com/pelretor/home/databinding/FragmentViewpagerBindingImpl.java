/*
 * Binds the view-pager fragment layout to a ViewPagerViewModel and an optional adapter. Setters
 * and list changes set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags under the lock and reads the view model's item binding, items, page titles and
 * page-change command. It hands the first three, with the adapter, to
 * BindingCollectionAdapters.setAdapter and attaches the command as a scroll listener. The items
 * list is observed as local field 0, so a change to that list alone starts a new pass.
 */
package com.pelretor.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelretor.home.BR;
import com.pelretor.home.R;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentViewpagerBindingImpl extends FragmentViewpagerBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // Only the tabs are found by id, at slot 2; the view pager takes slot 1 and the root slot 0,
    // which makes three slots in all.
    viewsWithIds.put(R.id.tabs, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  private FragmentViewpagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.google.android.material.tabs.TabLayout) bindings[2]
      , (androidx.viewpager.widget.ViewPager) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 stands for a full rebind and falls inside both masks in executeBindings, so
        // every binding is applied again.
        mDirtyFlags = 0x8L;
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
    // Returns false for any id other than adapter or viewModel, so the caller can tell that the
    // variable was not used.
    if (BR.adapter == variableId) {
      setAdapter((com.pelretor.home.adapter.ViewPagerBindingAdapter) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.pelretor.home.viewmodel.ViewPagerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable com.pelretor.home.adapter.ViewPagerBindingAdapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.pelretor.home.viewmodel.ViewPagerViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((androidx.databinding.ObservableList<com.pelretor.home.viewmodel.ItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.pelretor.home.viewmodel.ItemViewModel> ViewModelItems, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying the flags and then clearing them under the lock lets setters called during this
      // pass set fresh bits for the next one.
      mDirtyFlags = 0;
    }
    com.pelretor.home.adapter.ViewPagerBindingAdapter adapter = this.adapter;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPageChangeCommand = null;
    ItemBinding viewModelItemBinding = null;
    BindingViewPagerAdapter.PageTitles viewModelPageTitleProvider = null;
    com.pelretor.home.viewmodel.ViewPagerViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableList<com.pelretor.home.viewmodel.ItemViewModel> viewModelItems = null;

    if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.pageChangeCommand
                viewModelPageChangeCommand = viewModel.pageChangeCommand;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.pageTitleProvider
                viewModelPageTitleProvider = viewModel.pageTitleProvider;
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
        // Points local field 0 at the current items list, or at null when there is no view model,
        // so onChangeViewModelItems reacts only to the list now shown.
        updateRegistration(0, viewModelItems);
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // Any dirty bit reruns this step; for example, a change to the adapter alone (0x2) still
        // passes the view model's items and titles again.
        BindingCollectionAdapters.setAdapter(this.viewPager, viewModelItemBinding, viewModelItems, adapter, viewModelPageTitleProvider);
    }
    // Mask 0xc holds only the viewModel and full-rebind bits, so a change of 0x1 or 0x2 alone
    // leaves the scroll command as it was, since 0x2 & 0xc is 0.
    if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.viewpager.ViewAdapter.onScrollChangeCommand(this.viewPager, null, viewModelPageChangeCommand, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.items
      flag 1 (0x2L): adapter
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
