/*
 * Binds the account and password text views, the next button, the toolbar title and the loading
 * indicator of DirectorLoginByAccountActivity, and sends next-button clicks to the activity's
 * onViewClicked. The clicked view is kept in the binding as well as in nextTv. unbind nulls nextTv
 * on the activity first, yet still needs the view afterwards to remove its listener.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelretor.yun.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DirectorLoginByAccountActivity_ViewBinding implements Unbinder {
  private DirectorLoginByAccountActivity target;

  /**
   * The same view as target.nextTv, kept here for unbind.
   */
  private View viewNextTv;

  @UiThread
  public DirectorLoginByAccountActivity_ViewBinding(DirectorLoginByAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectorLoginByAccountActivity_ViewBinding(final DirectorLoginByAccountActivity target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    viewNextTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.wait_login = Utils.findRequiredViewAsType(source, R.id.wait_login, "field 'wait_login'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectorLoginByAccountActivity target = this.target;
    // Throws if the bindings were already cleared, so each binding may be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.password = null;
    target.nextTv = null;
    target.tooBarTitleTv = null;
    target.wait_login = null;

    viewNextTv.setOnClickListener(null);
    viewNextTv = null;
  }
}
