/*
 * Looks up the RecyclerView and SmartRefreshLayout of EjUserDetailFragment in the inflated source
 * view and stores them in its fields. unbind clears both fields; since no listeners are attached,
 * that is all it has to undo.
 */
package com.pelretor.yun.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EjUserDetailFragment_ViewBinding implements Unbinder {
  private EjUserDetailFragment target;

  @UiThread
  public EjUserDetailFragment_ViewBinding(EjUserDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.postRefreshLayout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EjUserDetailFragment target = this.target;
    // unbind can run only once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.postRefreshLayout = null;
  }
}
