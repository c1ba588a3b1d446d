/*
 * Connects NewMapFragment's view fields to the views in its inflated layout and releases them
 * again. The constructor looks up each id in the source view, casts it to the field's type, and
 * fails, naming the quoted field, when a view is missing or of the wrong type. unbind nulls the
 * same fields, and any call after the first returns early.
 */
package com.pelretor.yun.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.pelretor.yun.R;
import com.pelretor.yun.widget.SearchViewCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMapFragment_ViewBinding implements Unbinder {
  private NewMapFragment target;

  @UiThread
  public NewMapFragment_ViewBinding(NewMapFragment target, View source) {
    this.target = target;

    // `source` must be the inflated fragment_new_map view, since every id here is required.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.ll_map_search = Utils.findRequiredViewAsType(source, R.id.ll_map_search, "field 'll_map_search'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.postRefreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchViewCenter.class);
  }

  @Override
  public void unbind() {
    NewMapFragment target = this.target;
    if (target == null) {
      return;
    }
    // The target is cleared before the fields, so a second unbind stops at the null check above.
    this.target = null;

    target.tooBarTitleTv = null;
    target.mMapView = null;
    target.ll_map_search = null;
    target.recyclerView = null;
    target.postRefreshLayout = null;
    target.searchView = null;
  }

}
