/*
 * Maps layout resource ids to the binding classes of this module. getDataBinder turns a layout id
 * into a local number from 1 to 5 through layoutIds, checks the root view's tag against the
 * expected "layout/<name>_0" string and builds the matching Impl class. getLayoutId does the
 * reverse lookup from tag to layout id, and convertBrIdToString names variable ids. Layouts not
 * listed here give null or 0, which leaves them to the mappers returned by collectDependencies.
 */
package com.pelretor.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelretor.home.databinding.ActivityMyCommonProblemBindingImpl;
import com.pelretor.home.databinding.FragmentProblemBindingImpl;
import com.pelretor.home.databinding.FragmentTelphoneBindingImpl;
import com.pelretor.home.databinding.FragmentViewpagerBindingImpl;
import com.pelretor.home.databinding.ItemViewpagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local case numbers used in the switch below; the
   * capacity of 5 matches the five entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.activity_my_common_problem, 1);
    layoutIds.put(R.layout.fragment_problem, 2);
    layoutIds.put(R.layout.fragment_telphone, 3);
    layoutIds.put(R.layout.fragment_viewpager, 4);
    layoutIds.put(R.layout.item_viewpager, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers, from the base module and from the libraries this module uses, so that their
    // layouts and variable ids are resolved alongside these.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelretor.base.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 map to "_all", "adapter" and "viewModel"; SparseArray gives null for any other
    // id.
    return BrIdHolder.brIdMap.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table, so a layout from another
    // module skips the block and gets null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout cannot be matched to its variant, so a missing tag is an error
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_my_common_problem_0".equals(tag)) {
            return new ActivityMyCommonProblemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_common_problem is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_problem_0".equals(tag)) {
            return new FragmentProblemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_problem is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_telphone_0".equals(tag)) {
            return new FragmentTelphoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_telphone is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_viewpager_0".equals(tag)) {
            return new FragmentViewpagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/item_viewpager_0".equals(tag)) {
            return new ItemViewpagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the HashMap and is returned as 0, the same value used for a
    // null tag.
    Integer tmpVal = LayoutIdHolder.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Only the first view's tag is checked, and the switch has no cases, so a listed layout still
    // ends with null once its tag is present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Because this is a nested holder class, the map is built only when convertBrIdToString first
   * touches it.
   */
  private static class BrIdHolder {
    static final SparseArray<String> brIdMap = new SparseArray<String>(3);

    static {
      brIdMap.put(0, "_all");
      brIdMap.put(1, "adapter");
      brIdMap.put(2, "viewModel");
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(5);

    static {
      layoutIdMap.put("layout/activity_my_common_problem_0", R.layout.activity_my_common_problem);
      layoutIdMap.put("layout/fragment_problem_0", R.layout.fragment_problem);
      layoutIdMap.put("layout/fragment_telphone_0", R.layout.fragment_telphone);
      layoutIdMap.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      layoutIdMap.put("layout/item_viewpager_0", R.layout.item_viewpager);
    }
  }
}
