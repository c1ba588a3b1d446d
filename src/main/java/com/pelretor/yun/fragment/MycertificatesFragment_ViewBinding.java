/*
 * Binds MycertificatesFragment's list and refresh layout into its fields and clears them again in
 * unbind, which throws if called twice.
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

public class MycertificatesFragment_ViewBinding implements Unbinder {
  private MycertificatesFragment target;

  @UiThread
  public MycertificatesFragment_ViewBinding(MycertificatesFragment target, View source) {
    this.target = target;

    // The layout ids are recyclerview and post_refresh_layout, while the fields are recyclerView
    // and postRefreshLayout. Renaming either side means updating this lookup; the quoted text only
    // names the field in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.postRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refresh_layout, "field 'postRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MycertificatesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.postRefreshLayout = null;
  }
}
