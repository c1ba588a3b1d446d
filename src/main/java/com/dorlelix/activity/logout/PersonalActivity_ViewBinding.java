/*
 * Binds a PersonalActivity to its layout: six text views are looked up by id into the activity's
 * fields, and get_phone_code, start_face, back and confirm_btn get click listeners that pass the
 * clicked view to target.onViewClicked. Those four views are kept in fields so that unbind, which
 * may run only once, can detach their listeners and then clear the activity's view fields.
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

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View view2131296983;

  private View view2131296916;

  private View view2131296561;

  private View view2131296673;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.toobar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", TextView.class);
    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", TextView.class);
    // get_phone_code is found once as a View and then cast, since the same view is both a bound
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.get_phone_code, "field 'get_phone_code' and method 'onViewClicked'");
    target.get_phone_code = Utils.castView(view, R.id.get_phone_code, "field 'get_phone_code'", TextView.class);
    view2131296983 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.face_status_view = Utils.findRequiredViewAsType(source, R.id.face_status_view, "field 'face_status_view'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_face, "method 'onViewClicked'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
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
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.phone_view = null;
    target.phone_code = null;
    target.get_phone_code = null;
    target.face_status_view = null;
    target.desc = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
  }
}
