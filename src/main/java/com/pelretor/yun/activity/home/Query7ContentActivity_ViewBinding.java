/*
 * Connects a Query7ContentActivity to its layout. The constructor looks up the toolbar title
 * TextView and the ImageView in the source view and stores them in the activity's fields, and
 * unbind clears both fields again.
 */
package com.pelretor.yun.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class Query7ContentActivity_ViewBinding implements Unbinder {
  private Query7ContentActivity target;

  @UiThread
  public Query7ContentActivity_ViewBinding(Query7ContentActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.iv_query7 = Utils.findRequiredViewAsType(source, R.id.iv_query7, "field 'iv_query7'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Query7ContentActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.iv_query7 = null;
  }
}
