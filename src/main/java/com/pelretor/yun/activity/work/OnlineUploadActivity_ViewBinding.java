/*
 * Wires OnlineUploadActivity's toolbar title, RecyclerView and three buttons (select_file,
 * save_file and cancel_file) from the given source view. All three buttons share the target's
 * onViewClicked, which has to branch on the clicked view's id. unbind clears the five fields,
 * removes the three listeners, and throws if it has already run. A missing id or wrong view type
 * stops the constructor with an IllegalStateException.
 */
package com.pelretor.yun.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class OnlineUploadActivity_ViewBinding implements Unbinder {
  private OnlineUploadActivity target;

  /**
   * The three button references are held only so unbind can remove their listeners after the
   * target's fields are set to null.
   */
  private View selectFileView;

  private View saveFileView;

  private View cancelFileView;

  @UiThread
  public OnlineUploadActivity_ViewBinding(final OnlineUploadActivity target, View source) {
    this.target = target;

    View view;
    target.tooBarTitleTv = Utils.findRequiredViewAsType(source, R.id.tooBarTitleTv, "field 'tooBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_file, "field 'select_file' and method 'onViewClicked'");
    target.select_file = Utils.castView(view, R.id.select_file, "field 'select_file'", Button.class);
    selectFileView = view;
    // Debounced: a tap that lands before clicks are re-enabled on the main thread is dropped. The
    // re-enable flag is shared, so it covers all three buttons together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is bound as a plain field with no listener attached here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_file, "field 'save_file' and method 'onViewClicked'");
    target.save_file = Utils.castView(view, R.id.save_file, "field 'save_file'", Button.class);
    saveFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    OnlineUploadActivity target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBarTitleTv = null;
    target.select_file = null;
    target.recyclerview = null;
    target.save_file = null;
    target.cancel_file = null;

    // Listeners are removed through the references held in this class, because the target's fields
    // were already set to null above.
    selectFileView.setOnClickListener(null);
    selectFileView = null;
    saveFileView.setOnClickListener(null);
    saveFileView = null;
    cancelFileView.setOnClickListener(null);
    cancelFileView = null;
  }
}
