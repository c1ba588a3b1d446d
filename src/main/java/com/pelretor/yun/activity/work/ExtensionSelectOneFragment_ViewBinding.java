/*
 * Binds ExtensionSelectOneFragment's save_btn from the fragment's view and sends its clicks,
 * debounced, to the fragment's onViewClicked; unbind clears the field and the listener. The
 * constructor throws an IllegalStateException if save_btn is missing or is not a Button.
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

public class ExtensionSelectOneFragment_ViewBinding implements Unbinder {
  private ExtensionSelectOneFragment target;

  private View saveBtnView;

  @UiThread
  public ExtensionSelectOneFragment_ViewBinding(final ExtensionSelectOneFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'onViewClicked'");
    target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", Button.class);
    saveBtnView = view;
    // Repeated taps that arrive before clicks are re-enabled on the main thread are dropped.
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
    ExtensionSelectOneFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save_btn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
