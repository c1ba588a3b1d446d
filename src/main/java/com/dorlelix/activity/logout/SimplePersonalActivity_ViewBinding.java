/*
 * Binds a SimplePersonalActivity to its layout: five text views are looked up by id into the
 * activity's fields, and get_phone_code, back and submit_btn get click listeners that forward the
 * clicked view to target.onViewClicked. The three clicked views are kept in fields so unbind can
 * detach their listeners before clearing everything.
 */
package com.dorlelix.activity.logout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class SimplePersonalActivity_ViewBinding implements Unbinder {
  private SimplePersonalActivity target;

  private View view2131296983;

  private View view2131296561;

  private View view2131296673;

  @UiThread
  public SimplePersonalActivity_ViewBinding(SimplePersonalActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimplePersonalActivity_ViewBinding(final SimplePersonalActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.toobar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", TextView.class);
    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", TextView.class);
    // get_phone_code is looked up once as a View and then cast, because the same view is both a
    // bound field and a click target.
    view = Utils.findRequiredView(source, R.id.get_phone_code, "field 'get_phone_code' and method 'onViewClicked'");
    target.get_phone_code = Utils.castView(view, R.id.get_phone_code, "field 'get_phone_code'", TextView.class);
    view2131296983 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimplePersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.phone_view = null;
    target.phone_code = null;
    target.get_phone_code = null;
    target.desc = null;

    // Detaching the listeners matters because each one captures target and would otherwise keep
    // the activity reachable from its views.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
  }
}
