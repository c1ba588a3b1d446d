/*
 * Wires the details screen's four view fields from the inflated layout and clears them again in
 * unbind. Each lookup requires its view id to be present in the layout.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class DisposeDetailsActivity_ViewBinding implements Unbinder {
  private DisposeDetailsActivity target;

  @UiThread
  public DisposeDetailsActivity_ViewBinding(DisposeDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or has
    // another type.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.too_bar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.hfTv = Utils.findRequiredViewAsType(source, R.id.hf_tv, "field 'hfTv'", TextView.class);
    target.hfTime = Utils.findRequiredViewAsType(source, R.id.hf_time, "field 'hfTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DisposeDetailsActivity target = this.target;
    // A second call finds target already null and returns, so unbinding twice does nothing more.
    if (target == null) {
      return;
    }
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;
    target.hfTv = null;
    target.hfTime = null;
  }
}
