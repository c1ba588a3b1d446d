/*
 * Looks up the notice activity's five view fields by resource id under a root view and assigns
 * them, then nulls them again on unbind. The one-argument constructor uses the window's decor view
 * as that root, so the content view must already be set.
 */
package com.dorlelix.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.pelretor.yun.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NoticeAuthActivity_ViewBinding implements Unbinder {
  private NoticeAuthActivity target;

  @UiThread
  public NoticeAuthActivity_ViewBinding(NoticeAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeAuthActivity_ViewBinding(NoticeAuthActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the expected type, naming the
    // field in the message.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.content_view = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'content_view'", TextView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAuthActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.content_view = null;
    target.radio = null;
    target.back_btn = null;
    target.next_btn = null;
  }
}
