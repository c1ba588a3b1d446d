/*
 * Connects RectificationDetailsActivity's view fields to the views in its inflated layout, and
 * releases them later. The constructor looks up each ID in source and assigns it to the matching
 * field. Utils.findRequiredViewAsType throws when a view is absent or has another type, and names
 * the field in its message. unbind nulls those same nine fields and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class RectificationDetailsActivity_ViewBinding implements Unbinder {
  private RectificationDetailsActivity target;

  @UiThread
  public RectificationDetailsActivity_ViewBinding(RectificationDetailsActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
    target.rdzt = Utils.findRequiredViewAsType(source, R.id.rdzt, "field 'rdzt'", TextView.class);
    target.gcbh = Utils.findRequiredViewAsType(source, R.id.gcbh, "field 'gcbh'", TextView.class);
    target.zxjc = Utils.findRequiredViewAsType(source, R.id.zxjc, "field 'zxjc'", TextView.class);
    target.lrry = Utils.findRequiredViewAsType(source, R.id.lrry, "field 'lrry'", TextView.class);
    target.lrsj = Utils.findRequiredViewAsType(source, R.id.lrsj, "field 'lrsj'", TextView.class);
    target.jsdw = Utils.findRequiredViewAsType(source, R.id.jsdw, "field 'jsdw'", TextView.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationDetailsActivity target = this.target;
    // The target reference doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.rdzt = null;
    target.gcbh = null;
    target.zxjc = null;
    target.lrry = null;
    target.lrsj = null;
    target.jsdw = null;
    target.bz = null;
    target.recyclerView = null;
  }
}
