/*
 * Connects LogoutEntranceActivity's annotated fields and click handler to the views found under a
 * root view, and undoes this on unbind. The constructor looks up each required id, casts the view
 * to the field's type and stores it on the target. back_btn and next_btn also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and are kept in view7f0900e1 and
 * view7f09051b so unbind can detach those listeners.
 */
package com.dorlelix.activity.logout;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class LogoutEntranceActivity_ViewBinding implements Unbinder {
  private LogoutEntranceActivity target;

  private View view7f0900e1;

  private View view7f09051b;

  @UiThread
  public LogoutEntranceActivity_ViewBinding(LogoutEntranceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutEntranceActivity_ViewBinding(final LogoutEntranceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooTbar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.isOK = Utils.findRequiredViewAsType(source, R.id.is_ok, "field 'isOK'", RadioButton.class);
    target.isOKTextView = Utils.findRequiredViewAsType(source, R.id.is_ok_text_view, "field 'isOKTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'onViewClicked'");
    target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", TextView.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onViewClicked'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", TextView.class);
    view7f09051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LogoutEntranceActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.isOK = null;
    target.isOKTextView = null;
    target.back_btn = null;
    target.next_btn = null;

    // Removing the listeners drops their references to the activity along with the field
    // references above.
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
  }
}
