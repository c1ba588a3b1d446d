/*
 * Binds this fragment's save button to its field and sends its clicks to onViewClicked. unbind
 * reverses both. saveBtnView holds the same view as the field, so the listener can still be
 * removed once the field has been nulled.
 */
package com.pelretor.yun.activity.work.constructor;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelretor.yun.R;

public class EjDeclarationDetailTwoFragment_ViewBinding implements Unbinder {
  private EjDeclarationDetailTwoFragment target;

  private View saveBtnView;

  @UiThread
  public EjDeclarationDetailTwoFragment_ViewBinding(final EjDeclarationDetailTwoFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if source lacks save_btn; castView on the next line throws if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'onViewClicked'");
    target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", Button.class);
    saveBtnView = view;
    // Repeat clicks that arrive before the main thread has handled the current click are dropped
    // by the debouncing listener.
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
    EjDeclarationDetailTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save_btn = null;

    // Clearing the listener releases the listener's hold on the fragment, so the button no longer
    // keeps it reachable.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
