/*
 * Binds PrintTicketActivity's toolbar title view when the layout is attached and clears it on
 * unbind. A second unbind throws rather than silently doing nothing.
 */
package com.pelretor.yun.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class PrintTicketActivity_ViewBinding implements Unbinder {
  private PrintTicketActivity target;

  @UiThread
  public PrintTicketActivity_ViewBinding(PrintTicketActivity target, View source) {
    this.target = target;

    // Throws, naming tooBarTitleTv, if the layout lacks this id or holds a non-TextView there.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PrintTicketActivity target = this.target;
    // Fails fast on repeated unbind because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
  }
}
