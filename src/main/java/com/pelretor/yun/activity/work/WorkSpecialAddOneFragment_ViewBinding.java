/*
 * Binds WorkSpecialAddOneFragment's save_file and cancel_file buttons and sends clicks on either
 * to the fragment's single onViewClicked, which must tell them apart by view id. unbind clears
 * both fields, detaches both listeners, and throws if it has already run.
 */
package com.pelretor.yun.activity.work;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class WorkSpecialAddOneFragment_ViewBinding implements Unbinder {
  private WorkSpecialAddOneFragment target;

  private View saveFileView;

  private View cancelFileView;

  @UiThread
  public WorkSpecialAddOneFragment_ViewBinding(final WorkSpecialAddOneFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a Button, stops the constructor with an
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.save_file, "field 'save_file' and method 'onViewClicked'");
    target.save_file = Utils.castView(view, R.id.save_file, "field 'save_file'", Button.class);
    saveFileView = view;
    // The debounce flag is shared by both buttons' listeners. A tap on either one before clicks
    // are re-enabled on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local view variable is reused for the second button. Its reference is kept in
    // cancelFileView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.cancel_file, "field 'cancel_file' and method 'onViewClicked'");
    target.cancel_file = Utils.castView(view, R.id.cancel_file, "field 'cancel_file'", Button.class);
    cancelFileView = view;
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
    WorkSpecialAddOneFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save_file = null;
    target.cancel_file = null;

    saveFileView.setOnClickListener(null);
    saveFileView = null;
    cancelFileView.setOnClickListener(null);
    cancelFileView = null;
  }
}
