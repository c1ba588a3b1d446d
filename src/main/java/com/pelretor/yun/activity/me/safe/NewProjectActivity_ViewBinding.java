/*
 * Binds the views of NewProjectActivity's layout into the activity's fields and routes clicks on
 * three of them to its onViewClicked method. The constructor looks up each required view by id,
 * casts it, and stores it on the target. For gclb, szqh and qrtj it also keeps the view here and
 * attaches a click listener. unbind must be called at most once after construction: it nulls the
 * target's fields and detaches those three listeners.
 */
package com.pelretor.yun.activity.me.safe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class NewProjectActivity_ViewBinding implements Unbinder {
  private NewProjectActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; szqhView and qrtjView
   * serve the same purpose.
   */
  private View gclbView;

  private View szqhView;

  private View qrtjView;

  @UiThread
  public NewProjectActivity_ViewBinding(NewProjectActivity target, View source) {
    this.target = target;

    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    target.xmmc = Utils.findRequiredViewAsType(source, R.id.xmmc, "field 'xmmc'", EditText.class);
    target.xmbh = Utils.findRequiredViewAsType(source, R.id.xmbh, "field 'xmbh'", EditText.class);
    target.jsdw = Utils.findRequiredViewAsType(source, R.id.jsdw, "field 'jsdw'", EditText.class);
    View view;
    // The description string goes into the exception thrown when the id is absent from source, so
    // a missing layout view fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.gclb, "field 'gclb' and method 'onViewClicked'");
    target.gclb = Utils.castView(view, R.id.gclb, "field 'gclb'", TextView.class);
    gclbView = view;
    // The debouncing listener filters rapid repeated taps before it forwards the view to
    // onViewClicked, which must tell the three views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.szqh, "field 'szqh' and method 'onViewClicked'");
    target.szqh = Utils.castView(view, R.id.szqh, "field 'szqh'", TextView.class);
    szqhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xmdz = Utils.findRequiredViewAsType(source, R.id.xmdz, "field 'xmdz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.qrtj, "field 'qrtj' and method 'onViewClicked'");
    target.qrtj = Utils.castView(view, R.id.qrtj, "field 'qrtj'", TextView.class);
    qrtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProjectActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.xmmc = null;
    target.xmbh = null;
    target.jsdw = null;
    target.gclb = null;
    target.szqh = null;
    target.xmdz = null;
    target.qrtj = null;

    // The anonymous listeners capture the activity, so removing them drops that reference once the
    // binding is cleared.
    gclbView.setOnClickListener(null);
    gclbView = null;
    szqhView.setOnClickListener(null);
    szqhView = null;
    qrtjView.setOnClickListener(null);
    qrtjView = null;
  }
}
