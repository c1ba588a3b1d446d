/*
 * Binds CreateTableActivity's toolbar title and routes clicks on its confirm view to the
 * activity's onViewClicked. unbind reverses both, and only once.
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

public class CreateTableActivity_ViewBinding implements Unbinder {
  private CreateTableActivity target;

  /**
   * Held only so unbind can detach the listener, because the activity gets no field for this view.
   */
  private View createTableOkView;

  @UiThread
  public CreateTableActivity_ViewBinding(CreateTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTableActivity_ViewBinding(final CreateTableActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_table_ok, "method 'onViewClicked'");
    createTableOkView = view;
    // Debounced, so repeated taps before the main thread re-enables clicks call onViewClicked just
    // once.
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
    CreateTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;

    createTableOkView.setOnClickListener(null);
    createTableOkView = null;
  }
}
