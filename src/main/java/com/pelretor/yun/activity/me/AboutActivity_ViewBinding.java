/*
 * Fills AboutActivity's fields by id when constructed and empties them in unbind. Each clickable
 * row is found once as a plain View, cast into its typed field, and also kept in a private field
 * here. unbind nulls the activity's fields first and still needs those views to remove the
 * listener. A required lookup throws when an id is missing or the view is not the expected
 * LinearLayout or TextView, and a second unbind throws.
 */
package com.pelretor.yun.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

/**
 * Binds AboutActivity's title, version text and five rows; each row's click goes to
 * onViewClicked.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View xieyiView;

  private View zcView;

  private View logoutView;

  private View versionLogView;

  private View versionView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The decor view is the root of the whole window, so ids are searched across the activity's
    // layout, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.about_version = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'about_version'", TextView.class);
    // One listener instance serves all five rows; onViewClicked receives the tapped view and has
    // to tell the rows apart by it.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The message names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'll_xieyi' and method 'onViewClicked'");
    target.ll_xieyi = Utils.castView(view, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
    xieyiView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_zc, "field 'll_zc' and method 'onViewClicked'");
    target.ll_zc = Utils.castView(view, R.id.ll_zc, "field 'll_zc'", LinearLayout.class);
    zcView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'll_logout' and method 'onViewClicked'");
    target.ll_logout = Utils.castView(view, R.id.ll_logout, "field 'll_logout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_version_log, "field 'll_version_log' and method 'onViewClicked'");
    target.ll_version_log = Utils.castView(view, R.id.ll_version_log, "field 'll_version_log'", LinearLayout.class);
    versionLogView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'll_version' and method 'onViewClicked'");
    target.ll_version = Utils.castView(view, R.id.ll_version, "field 'll_version'", LinearLayout.class);
    versionView = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.about_version = null;
    target.ll_xieyi = null;
    target.ll_zc = null;
    target.ll_logout = null;
    target.ll_version_log = null;
    target.ll_version = null;

    // Each row's listener is removed, ending its hold on the activity, before the saved view is
    // dropped.
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    zcView.setOnClickListener(null);
    zcView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    versionLogView.setOnClickListener(null);
    versionLogView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
