/*
 * Binds NoDataActivity's toolbar title to its view when constructed and nulls it on unbind;
 * construction fails if the layout lacks tooBarTitleTv, and a second unbind throws.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class NoDataActivity_ViewBinding implements Unbinder {
  private NoDataActivity target;

  @UiThread
  public NoDataActivity_ViewBinding(NoDataActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
  }


  @Override
  public void unbind() {
    NoDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
  }
}
