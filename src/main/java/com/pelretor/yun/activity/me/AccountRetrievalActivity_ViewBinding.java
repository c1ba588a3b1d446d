/*
 * Looks up the title, toolbar action and list views of an AccountRetrievalActivity by resource id
 * and stores them in its fields, then clears them on unbind. Those fields are null until this
 * constructor runs and become null again after unbind. Only one unbind is allowed per binding.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class AccountRetrievalActivity_ViewBinding implements Unbinder {
  private AccountRetrievalActivity target;

  @UiThread
  public AccountRetrievalActivity_ViewBinding(AccountRetrievalActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'tooBarTitleTv'", TextView.class);
    // The view with id complete fills tooBarEndTv, the toolbar action that opens the confirmation
    // dialog.
    target.tooBarEndTv = Utils.findRequiredViewAsType(source, R.id.complete, "field 'tooBarEndTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRetrievalActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.tooBarEndTv = null;
    target.recyclerView = null;
  }
}
