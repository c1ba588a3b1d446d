/*
 * Maps the layout id of my_title_bar to MyTitleBarBindingImpl, and maps that layout's tag string
 * back to the layout id, for the data-binding runtime. getDataBinder builds a binding only when
 * the view's tag matches "layout/my_title_bar_0". getLayoutId does the reverse lookup, and
 * collectDependencies hands the library's base-adapter mapper to the merging parent. All the
 * tables are static and are filled once, when their class loads.
 */
package com.pelretor.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelretor.base.databinding.MyTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the binding class of this module's one layout, my_title_bar (included by the home
 * module's screens). Its tag, resource id and local id must stay in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MYTITLEBAR = 1;

  /**
   * Maps a layout resource id to this module's local id; SparseIntArray.get gives 0 for an id that
   * was never put here, and the check below reads 0 as "not this module's layout".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.my_title_bar, LAYOUT_MYTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_MYTITLEBAR) {
        // The tag must match exactly, so a view carrying any other tag string is rejected with an
        // exception rather than bound.
        if ("layout/my_title_bar_0".equals(tag)) {
          return new MyTitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_title_bar is invalid. Received: " + tag);
      }
    }
    // Reached for any layout id not in layoutIds, such as one from another module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // None of this module's layouts is bound from several root views, so this form always returns
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same "no layout" value that layoutIds uses.
    Integer tmpVal = LayoutIdHolder.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdHolder.brIdMap.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the map is filled only when convertBrIdToString first touches it.
   */
  private static class BrIdHolder {
    static final SparseArray<String> brIdMap = new SparseArray<String>(1);

    static {
      brIdMap.put(0, "_all");
    }
  }

  /**
   * Filled lazily, the same way, on the first getLayoutId call.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(1);

    static {
      layoutIdMap.put("layout/my_title_bar_0", R.layout.my_title_bar);
    }
  }
}
