/*
 * Binds LogoutStepActivity's title text and step history list by id, and sends clicks on the back
 * and revocation views to the activity's onViewClicked, which gets the clicked view so it can tell
 * them apart. Both clickable views are kept in fields so unbind can detach their listeners. unbind
 * clears the target first, so a second call throws.
 */
package com.dorlelix.activity.logout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlelix.R;

public class LogoutStepActivity_ViewBinding implements Unbinder {
  private LogoutStepActivity target;

  private View clickView1;

  private View clickView2;

  @UiThread
  public LogoutStepActivity_ViewBinding(LogoutStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutStepActivity_ViewBinding(LogoutStepActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.too_bar_title_tv, "field 'tooBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.step_history_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    clickView1 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so rapid repeat taps do not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.revocation, "method 'onViewClicked'");
    clickView2 = view;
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
    LogoutStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.recyclerView = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold through the captured target.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
  }
}
