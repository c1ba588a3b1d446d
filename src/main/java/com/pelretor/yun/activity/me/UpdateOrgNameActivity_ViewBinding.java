/*
 * Connects UpdateOrgNameActivity's annotated fields to views found by id in the given root view,
 * and sends clicks on the confirm button to its onViewClicked. unbind reverses this by nulling
 * every bound field and removing the click listener.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class UpdateOrgNameActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state is how a second unbind is detected.
   */
  private UpdateOrgNameActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity field is cleared.
   */
  private View enterpriseNextView;

  @UiThread
  public UpdateOrgNameActivity_ViewBinding(final UpdateOrgNameActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitle_tv, "field 'tooBarTitleTv'", TextView.class);
    target.update_org_name = Utils.findRequiredViewAsType(source, R.id.update_org_name, "field 'update_org_name'", TextView.class);
    target.update_name_before = Utils.findRequiredViewAsType(source, R.id.update_name_before, "field 'update_name_before'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Both lookups fail with the quoted field and method names if the layout lacks the view or its
    // type does not match.
    view = Utils.findRequiredView(source, R.id.enterprise_next, "field 'enterprise_next' and method 'onViewClicked'");
    target.enterprise_next = Utils.castView(view, R.id.enterprise_next, "field 'enterprise_next'", TextView.class);
    enterpriseNextView = view;
    // The debouncing listener ignores further taps that come right after one that was handled,
    // which limits repeated submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    UpdateOrgNameActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.update_org_name = null;
    target.update_name_before = null;
    target.recyclerview = null;
    target.enterprise_next = null;
    target.wait_login = null;

    enterpriseNextView.setOnClickListener(null);
    enterpriseNextView = null;
  }
}
