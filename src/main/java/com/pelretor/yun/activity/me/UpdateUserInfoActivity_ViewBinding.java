/*
 * Connects UpdateUserInfoActivity's fields to views found under the given source view, and routes
 * clicks on the commit view to onViewClicked. The constructor must run before the activity uses
 * any bound field. unbind reverses it by clearing every bound field and detaching the click
 * listener.
 */
package com.pelretor.yun.activity.me;

import com.pelretor.yun.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.widget.ClearEditText;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder{
  private UpdateUserInfoActivity target;
  /**
   * Held separately from target.commitTv so that unbind can still detach the listener after the
   * target's fields have been nulled.
   */
  private View commitView;

  @UiThread
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view has another type. A layout change therefore surfaces here at bind time.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source
        , R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source
        , R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source
        , R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.update_user_phone = Utils.findRequiredViewAsType(source
        , R.id.update_user_phone, "field 'update_user_phone'", ClearEditText.class);
    target.update_name_before = Utils.findRequiredViewAsType(source
        , R.id.update_name_before, "field 'update_name_before'", ClearEditText.class);
    target.update_phone_before = Utils.findRequiredViewAsType(source
        , R.id.update_phone_before, "field 'update_phone_before'", ClearEditText.class);
    target.update_user_name = Utils.findRequiredViewAsType(source
        , R.id.update_user_name, "field 'update_user_name'", ClearEditText.class);
    View source1 = Utils.findRequiredView(source
        , R.id.commit, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(source1
        , R.id.commit, "field 'commitTv'", TextView.class);
    commitView = source1;
    // The debouncing listener drops a repeated click that arrives before it re-arms. This keeps a
    // fast double tap from running onViewClicked twice.
    source1 .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // target is set to null just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.ll_name = null;
    target.ll_phone = null;
    target.update_user_phone = null;
    target.update_name_before = null;
    target.update_phone_before = null;
    target.update_user_name = null;
    target.commitTv = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
